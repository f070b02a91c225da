package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.util.LanguageUtils;

/**
 * Notice that one ordering way (store or table) must stay on, with a single OK button that sends
 * onClickSure. Built in code.
 */
public class ChooseOneDialog extends BaseDialog<ChooseOneDialog> {

    private CustomMsgDialogListener mCustomMsgDialogListener = null;

    public ChooseOneDialog(Context context) {
        super(context);
    }

    public void setCustomMsgDialogListener(CustomMsgDialogListener mCustomMsgDialogListener) {
        this.mCustomMsgDialogListener = mCustomMsgDialogListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        TextView msgView = new TextView(mContext);
        msgView.setText("zh".equals(LanguageUtils.getCurentLocalLanguage())
                ? "请至少保留一种点餐方式：门店点餐或桌台点餐"
                : "Keep at least one way of ordering on: in store or at the table");
        msgView.setTextSize(15);
        msgView.setTextColor(Color.parseColor("#333333"));
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(padding, padding, padding, padding);
        root.addView(msgView);

        TextView sureView = new TextView(mContext);
        sureView.setText(R.string.sure_text);
        sureView.setTextSize(16);
        sureView.setTextColor(Color.parseColor("#F46F24"));
        sureView.setGravity(Gravity.CENTER);
        root.addView(sureView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomMsgDialogListener != null) {
                    mCustomMsgDialogListener.onClickSure();
                }
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void setUiBeforShow() {

    }
}
