/*
 * Builds a tips dialog with a message, a sure label and two cancel controls (a text label and an
 * icon), and reports the user's choice to a CustomMsgDialogListener. A line view is shown and
 * hidden together with the cancel label. The setters only store values. onCreateView inflates and
 * binds the layout, and setUiBeforShow copies the values into the views and attaches the click
 * handlers. Each handler notifies the listener when one is set and then dismisses.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;

public class CustomTipsDialog extends BaseDialog<CustomTipsDialog> {

    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.item_line)
    View itemLine;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * There is no title here, and an empty message is still shown, just blank.
     */
    private String mMsg = "";
    private String mSureText = "";
    private String mCancelText = "";
    private boolean mShowCancel = true;
    private boolean mShowIvCancel = true;

    /**
     * Optional; when it is null, the buttons only dismiss.
     */
    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    public CustomTipsDialog(Context context) {
        super(context);
    }

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener mCustomMsgDialogListener) {
        this.mCustomMsgDialogListener = mCustomMsgDialogListener;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * Stored only; it reaches the view when setUiBeforShow runs, so set it before showing.
     */
    public void setMsg(String msg) {
        mMsg = msg;
    }

    public String getSureText() {
        return mSureText;
    }

    public void setSureText(String sureText) {
        mSureText = sureText;
    }

    public String getCancelText() {
        return mCancelText;
    }

    public void setCancelText(String cancelText) {
        mCancelText = cancelText;
    }

    public boolean getShowCancel() {
        return mShowCancel;
    }

    public void setShowCancel(boolean show) {
        mShowCancel = show;
    }

    public boolean getShowIvCancel() {
        return mShowIvCancel;
    }

    public void setShowIvCancel(boolean show) {
        mShowIvCancel = show;
    }

    @Override
    public View onCreateView() {
        // Full-width dialog (scale 1.0).
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_tips, null);
        // Must run before setUiBeforShow, which dereferences the bound fields.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // The text is set without an empty check, so the message view stays visible even when mMsg
        // is empty.
        itemMsg.setText(mMsg);
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);
        itemCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        // The line view follows mShowCancel, so hiding the cancel text hides it too.
        itemLine.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        ivCancel.setVisibility(mShowIvCancel ? View.VISIBLE : View.GONE);

        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });
        // The close icon also reports onClickCancel, so the listener treats both cancel controls
        // alike.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });
        // Notifying before dismiss lets the listener act while the dialog is still on screen.
        itemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickSure();
                }
                dismiss();
            }
        });
    }
}
