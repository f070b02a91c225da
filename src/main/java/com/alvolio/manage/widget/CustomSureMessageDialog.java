/*
 * Builds a confirm dialog with an optional title, an optional message, a sure label and two cancel
 * controls (a text label and an icon), and reports the user's choice to a CustomMsgDialogListener.
 * Callers store texts, visibility flags and the listener through the setters, then show the
 * dialog. onCreateView inflates and binds the layout, and setUiBeforShow copies the stored values
 * into the views and wires the clicks. Every click notifies the listener, if there is one, and
 * then dismisses.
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
import com.alvolio.manage.util.StringUtils;

public class CustomSureMessageDialog extends BaseDialog<CustomSureMessageDialog> {

    @BindView(R.id.item_cancel)
    TextView itemCancel;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * With these empty defaults, a dialog shown without setTitle or setMsg hides those rows, and
     * its sure and cancel labels are blank.
     */
    private String mTitle = "";
    private String mMsg = "";
    private String mSureText = "";
    private String mCancelText = "";
    /**
     * Both cancel controls stay visible unless switched off.
     */
    private boolean mShowCancel = true;
    private boolean mShowIvCancel = true;

    /**
     * May stay null; the clicks then only dismiss the dialog.
     */
    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    public CustomSureMessageDialog(Context context) {
        super(context);
    }

    public CustomMsgDialogListener getCustomMsgDialogListener() {
        return mCustomMsgDialogListener;
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener mCustomMsgDialogListener) {
        this.mCustomMsgDialogListener = mCustomMsgDialogListener;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Like the other setters, this only stores the value, which reaches the view when
     * setUiBeforShow runs, so a call made after showing is not displayed.
     */
    public void setTitle(String title) {
        mTitle = title;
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
        // Asks for the dialog at full width (scale 1.0).
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_sure_message, null);
        // Fills the @BindView fields from the inflated layout; setUiBeforShow dereferences them,
        // so this must run first.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // An empty title is set to GONE rather than left blank, so it takes no space; the message
        // row below follows the same rule.
        if (StringUtils.isNotEmpty(mTitle)) {
            itemTitle.setVisibility(View.VISIBLE);
            itemTitle.setText(mTitle);
        } else {
            itemTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(mMsg)) {
            itemMsg.setVisibility(View.VISIBLE);
            itemMsg.setText(mMsg);
        } else {
            itemMsg.setVisibility(View.GONE);
        }
        // Button labels are applied even when empty.
        itemSure.setText(mSureText);
        itemCancel.setText(mCancelText);
        itemCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        ivCancel.setVisibility(mShowIvCancel ? View.VISIBLE : View.GONE);

        // The listener is notified before dismiss, so it runs while the dialog is still showing.
        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });
        // The close icon also reports onClickCancel, so the listener cannot tell it apart from the
        // cancel text.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickCancel();
                }
                dismiss();
            }
        });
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
