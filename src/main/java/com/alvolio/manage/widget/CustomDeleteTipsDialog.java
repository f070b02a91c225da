/*
 * Shows a confirm dialog with a title, one tip line, and sure and cancel controls. Callers set
 * title and tips1 before showing it. onCreateView inflates the layout and binds its views, and
 * setUiBeforShow then styles the card and copies over only the texts that are not empty. Every
 * click goes through one handler, which drops double clicks, notifies the optional listener and
 * dismisses the dialog.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;

public class CustomDeleteTipsDialog extends BaseDialog<CustomDeleteTipsDialog> {

    //确定/取消点击监听
    private CustomMsgDialogListener CustomMsgDialogListener = null;
    //activity对象
    private Activity mActivity = null;
    /**
     * An empty value keeps the layout's own text, because setUiBeforShow copies only values that
     * are not empty.
     */
    private String title = "";
    private String tips1 = "";

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.btn_cancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.item_tips1)
    TextView itemTips1;
    public CustomDeleteTipsDialog(Activity activity) {
        super(activity);

    }

    public String getTitle() {
        return title;
    }

    /**
     * This only takes effect if it is set before the dialog is shown, because the text is read
     * once in setUiBeforShow.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips1() {
        return tips1;
    }

    public void setTips1(String tips1) {
        this.tips1 = tips1;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The constructor never sets mActivity, so getActivity returns null until this is called.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return CustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener CustomMsgDialogListener) {
        this.CustomMsgDialogListener = CustomMsgDialogListener;
    }

    @Override
    public View onCreateView() {
        // Makes the dialog as wide as the screen.
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_delete_tips, null);
        // Binding must happen here, because setUiBeforShow uses the bound fields right after.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
        // If title is empty, the layout's own title text stays; tips1 below follows the same rule.
        if(StringUtils.isNotEmpty(title)){
            dialogTitle.setText(title);
        }
        if(StringUtils.isNotEmpty(tips1)){
            itemTips1.setText(tips1);
        }
    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // This double-click check runs on top of the binding's debouncing, and a rejected click
        // neither notifies nor dismisses.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                if(CustomMsgDialogListener != null) {
                    CustomMsgDialogListener.onClickSure();
                }
                dismiss();
                break;
            case R.id.iv_cancel:
            // The close icon and the cancel button share one path: both call onClickCancel and
            // then dismiss.
            case R.id.btn_cancel:
                if(CustomMsgDialogListener != null) {
                    CustomMsgDialogListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
