/*
 * Shows a full-width confirmation dialog with a message, a confirm button and two optional cancel
 * controls, a text button and an icon. Callers set the message, button texts, visibility flags and
 * listener through plain setters, which only store the values. When the dialog is about to be
 * shown, setUiBeforShow copies them onto the views bound in onCreateView. Each button first
 * notifies the listener, if one is set, and then dismisses the dialog.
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

public class TakeoutDialog extends BaseDialog<TakeoutDialog> {


    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Defaults are empty texts, both cancel controls visible and no listener; values changed after
     * setUiBeforShow has run do not reach the views, since only that method copies them.
     */
    private String mMsg="";
    private String mSureText="";
    private String mCancelText="";
    private boolean mShowCancel=true;
    private boolean mShowIvCancel=true;
    private CustomMsgDialogListener mCustomMsgDialogListener=null;

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener customMsgDialogListener) {
        mCustomMsgDialogListener = customMsgDialogListener;
    }

    public String getMsg() {
        return mMsg;
    }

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

    public void setShowCancel(boolean showCancel) {
        mShowCancel = showCancel;
    }

    public boolean getShowIvCancel() {
        return mShowIvCancel;
    }

    public void setShowIvCancel(boolean showIvCancel) {
        mShowIvCancel = showIvCancel;
    }

    public TakeoutDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Requests the full available width from the base dialog before the content view is built.
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_take_out, null);
        // Binding fills the annotated view fields from the inflated layout; setUiBeforShow
        // dereferences those fields, so it depends on this having run first.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        itemMsg.setText(mMsg);
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);

        // GONE rather than INVISIBLE, so a hidden control takes no space in the layout.
        itemCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        ivCancel.setVisibility(mShowIvCancel ? View.VISIBLE : View.GONE);

        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one every button still dismisses the dialog.
                if(mCustomMsgDialogListener!=null){
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });

        // The icon behaves exactly like the text cancel button, so both report onClickCancel
        // before dismissing.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCustomMsgDialogListener!=null){
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });

        itemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCustomMsgDialogListener!=null){
                    mCustomMsgDialogListener.onClickSure();
                }
                dismiss();
            }
        });

    }
}
