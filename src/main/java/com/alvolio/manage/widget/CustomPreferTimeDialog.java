/*
 * A dialog that asks for two whole numbers from et_lingqu and et_youxiaoqi and hands them to a
 * CustomPreferTimeListener. The caller sets the initial numbers, the cancel-icon flag and the
 * listener before showing. onCreateView inflates and binds the layout, setUiBeforShow fills the
 * edit fields from the stored numbers, and onViewClicked validates and parses them on confirm. It
 * writes the results back into the same two fields, reports them and closes, while cancel only
 * notifies and closes.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.interfaces.CustomPreferTimeListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

/**
 * 设置领取和有效期
 */
public class CustomPreferTimeDialog extends BaseDialog<CustomPreferTimeDialog> {

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    /**
     * Read only in setUiBeforShow, so it must be set before the dialog is shown to have any
     * effect.
     */
    private boolean showIvCancel = true;
    /**
     * -1 marks "no value": setUiBeforShow leaves the matching edit field empty, and a confirmed
     * value of -1 is refused.
     */
    private int curentLingQu = -1;
    private int curentYouXiao = -1;
    @BindView(R.id.et_lingqu)
    EditText etLingqu;
    @BindView(R.id.et_youxiaoqi)
    EditText etYouxiaoqi;
    /**
     * May stay null; both buttons then only close the dialog.
     */
    private CustomPreferTimeListener CustomPreferTimeListener = null;

    public CustomPreferTimeDialog(Activity context) {
        super(context);
    }

    public boolean isShowIvCancel() {
        return showIvCancel;
    }

    public void setShowIvCancel(boolean showIvCancel) {
        this.showIvCancel = showIvCancel;
    }

    public int getCurentLingQu() {
        return curentLingQu;
    }

    public void setCurentLingQu(int curentLingQu) {
        this.curentLingQu = curentLingQu;
    }

    public int getCurentYouXiao() {
        return curentYouXiao;
    }

    public void setCurentYouXiao(int curentYouXiao) {
        this.curentYouXiao = curentYouXiao;
    }

    public CustomPreferTimeListener getCustomPreferTimeListener() {
        return CustomPreferTimeListener;
    }

    public void setCustomPreferTimeListener(CustomPreferTimeListener CustomPreferTimeListener) {
        this.CustomPreferTimeListener = CustomPreferTimeListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_prefer_time, null);
        // Binding must follow inflation so that setUiBeforShow and the @OnClick handler find their
        // views.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        ivCancel.setVisibility(showIvCancel ? View.VISIBLE : View.GONE);
        if (curentLingQu != -1) {
            // For example, 30 becomes "30" and the cursor goes to index 2, after the last digit.
            etLingqu.setText("" + curentLingQu);
            etLingqu.setSelection(("" + curentLingQu).length());
        }
        if (curentYouXiao != -1) {
            etYouxiaoqi.setText("" + curentYouXiao);
            etYouxiaoqi.setSelection(("" + curentYouXiao).length());
        }
    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Returns early on a repeated tap of the same view, so one confirm cannot report twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure://确定
                String lingquStr = etLingqu.getText().toString().trim();
                String youxiaoStr = etYouxiaoqi.getText().toString().trim();
                // Both strings are trimmed first, so a field holding only spaces counts as empty
                // and the dialog stays open.
                if (StringUtils.isEmpty(lingquStr) || StringUtils.isEmpty(youxiaoStr)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.enter_the_content));
                    return;
                }
                // Parsing stops at the first failure. Non-numeric or out-of-int-range input shows
                // the warning and keeps the dialog open. If only the second value fails, the first
                // is already updated.
                try {
                    curentLingQu = Integer.valueOf(lingquStr);
                    curentYouXiao = Integer.valueOf(youxiaoStr);
                } catch (Exception e) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.enter_the_content));
                    return;
                }
                // Parsing can still yield -1, the unset marker; e.g. entries "5" and "-1" store 5
                // and -1, reach the warning, and leave the dialog open with curentLingQu already
                // 5.
                if (curentLingQu != -1 && curentYouXiao != -1) {
                    if (CustomPreferTimeListener != null) {
                        CustomPreferTimeListener.onClickSure(curentLingQu, curentYouXiao);
                    }
                    // Closes only after the listener has been called; the parsed values stay
                    // available through the getters.
                    dismiss();
                } else {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.enter_the_content));
                }
                break;
            case R.id.iv_cancel://取消
                if (CustomPreferTimeListener != null) {
                    CustomPreferTimeListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
