/*
 * A dialog for choosing how a reply is sent and editing its text. The caller sets the type (0, 1
 * or 2) and the content before showing. setUiBeforShow then picks one of two layouts from the
 * type, installs the checkbox listeners and starts mirroring the edit field into content.
 * setWithType makes the two checkboxes behave as a pair, and on confirm the current type and
 * content go to the listener. Non-empty content is required unless the type is 0.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.interfaces.CustomReplySettingListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

/**
 * 回复设置弹窗
 */
public class CustomReplySettingDialog extends BaseDialog<CustomReplySettingDialog> {

    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_check_shoudong)
    CheckBox itemCheckShoudong;
    @BindView(R.id.item_check_zidong)
    CheckBox itemCheckZidong;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.reply_head)
    RelativeLayout replyHead;
    // 0 手动，1 自动，2 呼叫服务员
    private int curentType = 1;
    /**
     * Holds the trimmed field text once the user edits; a value from setContent is shown as given.
     */
    private String content = "";
    private CustomReplySettingListener customReplySettingListener = null;

    public CustomReplySettingDialog(Activity context) {
        super(context);
    }

    public int getCurentType() {
        return curentType;
    }

    public void setCurentType(int curentType) {
        this.curentType = curentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CustomReplySettingListener getCustomReplySettingListener() {
        return customReplySettingListener;
    }

    public void setCustomReplySettingListener(CustomReplySettingListener customReplySettingListener) {
        this.customReplySettingListener = customReplySettingListener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_reply_setting, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // A CheckBox toggles itself before onClick runs; setWithType then sets both boxes again,
        // so tapping the already checked box leaves it checked and the pair acts like radio
        // buttons.
        itemCheckShoudong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curentType = 0;
                setWithType();
            }
        });
        itemCheckZidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curentType = 1;
                setWithType();
            }
        });
        // Type 2 skips setWithType, so neither checkbox is set here, and llCheck is hidden; stored
        // content is shown with the cursor at its end.
        if (curentType == 2) {//呼叫服务员，不需要选择自动还是手动
            itemTitle.setText(mContext.getString(R.string.reply));
            llCheck.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(content)) {
                etContent.setText(content);
                etContent.setSelection(content.length());
            }
            replyHead.setVisibility(View.VISIBLE);
        } else {//需要选择自动还是手动
            itemTitle.setText(mContext.getString(R.string.reply_setting));
            llCheck.setVisibility(View.VISIBLE);
            // Any type other than 0, 1 or 2 also lands here, but setWithType changes nothing for
            // it.
            setWithType();
        }
        // The watcher is added after the initial setText, so that call does not run it; later
        // setText calls from setWithType do, rewriting content in trimmed form.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String curText = s.toString().trim();
                // For example, typing "  hi " stores "hi", so confirm sends the trimmed text.
                content = curText;
            }
        });
    }

    /**
     * 根据手动还是自动设置界面显示
     */
    private void setWithType() {
        // Auto mode restores the stored content into the field and shows replyHead; manual mode
        // hides replyHead but leaves content untouched.
        if (curentType == 1) {
            if (StringUtils.isNotEmpty(content)) {
                etContent.setText(content);
                etContent.setSelection(content.length());
            }
            itemCheckShoudong.setChecked(false);
            itemCheckZidong.setChecked(true);
            replyHead.setVisibility(View.VISIBLE);
        } else if (curentType == 0) {
            itemCheckShoudong.setChecked(true);
            itemCheckZidong.setChecked(false);
            replyHead.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure://确定
                // For example, type 1 with a field of only spaces leaves content "" and shows the
                // warning; type 0 passes even when empty, and the listener still gets whatever
                // content holds.
                if (curentType != 0 && StringUtils.isEmpty(content)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.enter_the_reply_content));
                    return;
                }
                if (customReplySettingListener != null) {
                    customReplySettingListener.onClickSure(curentType, content);
                }
                dismiss();
                break;
            case R.id.iv_cancel://取消
                if (customReplySettingListener != null) {
                    customReplySettingListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
