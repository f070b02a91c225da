/*
 * onCreateView builds the content on the card from MsgCardDialog: a bold title, a message chosen
 * by the current language, and a 48 dp row with cancel and download buttons of equal width. Both
 * buttons come from createButton, so their clicks reach whichever CustomMsgDialogListener is set
 * on the dialog.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.util.LanguageUtils;

/**
 * End of the quick store setup: offers the waiter app download. Download sends onClickSure,
 * cancel sends onClickCancel; both close the dialog. Built in code.
 */
public class QuickDialog extends MsgCardDialog<QuickDialog> {

    public QuickDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // The same 20 dp serves as the card's top padding and the message's side and bottom
        // padding, with half of it above the message.
        int padding = (int) (20 * density);
        LinearLayout root = createCard();
        // Only the top is padded, so the button row reaches the card's sides and bottom.
        root.setPadding(0, padding, 0, 0);

        TextView titleView = new TextView(mContext);
        titleView.setText(R.string.has_complete);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView msgView = new TextView(mContext);
        // Only the language code "zh" picks the Chinese text; any other value, null included, gets
        // the English one.
        msgView.setText("zh".equals(LanguageUtils.getCurentLocalLanguage())
                ? "门店已设置好。是否下载服务员端，在桌边点餐？"
                : "Your store is set up. Download the waiter app to take orders at the table?");
        msgView.setTextSize(14);
        msgView.setTextColor(Color.parseColor("#808080"));
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(padding, padding / 2, padding, padding);
        root.addView(msgView);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        TextView cancelView = createButton(R.string.cancel, Color.parseColor("#808080"), false);
        TextView sureView = createButton(R.string.down_load, Color.parseColor("#F46F24"), true);
        // Zero width with weight 1 on each button splits the row evenly between the two.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return root;
    }
}
