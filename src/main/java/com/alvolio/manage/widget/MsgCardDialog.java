/*
 * Gives subclasses a card builder and a button factory that share one CustomMsgDialogListener.
 * createCard also sets the dialog's width scale to 0.8, so subclasses call it from onCreateView
 * before adding their content. Each button made by createButton reports to the listener when one
 * is set and then dismisses the dialog.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;

/**
 * Base of the small notice dialogs built in code (ChooseOneDialog, QuickDialog): a white rounded
 * card with text buttons; each button sends onClickSure or onClickCancel, then closes the dialog.
 */
public abstract class MsgCardDialog<T extends MsgCardDialog<T>> extends BaseDialog<T> {

    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    public MsgCardDialog(Context context) {
        super(context);
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener mCustomMsgDialogListener) {
        this.mCustomMsgDialogListener = mCustomMsgDialogListener;
    }

    protected LinearLayout createCard() {
        widthScale(0.8f);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The 8 dp corner radius is converted to pixels with the dialog's display metrics.
        background.setCornerRadius(8 * mDisplayMetrics.density);
        root.setBackground(background);
        return root;
    }

    /**
     * text is a string resource id, not literal text; sure picks onClickSure over onClickCancel.
     */
    protected TextView createButton(int text, int color, final boolean sure) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button still closes the dialog.
                if (mCustomMsgDialogListener != null) {
                    if (sure) {
                        mCustomMsgDialogListener.onClickSure();
                    } else {
                        mCustomMsgDialogListener.onClickCancel();
                    }
                }
                dismiss();
            }
        });
        return button;
    }

    /**
     * Left empty because onCreateView and createButton already build the whole layout and its
     * handlers.
     */
    @Override
    public void setUiBeforShow() {

    }
}
