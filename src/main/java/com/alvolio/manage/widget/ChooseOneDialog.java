/*
 * Supplies the body of a card dialog from its parent class: a centred message chosen by the stored
 * app language, above a full-width confirm button. All sizes come from screen density when the
 * view is created.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.util.LanguageUtils;

/**
 * Notice that one ordering way (store or table) must stay on, with a single OK button that sends
 * onClickSure. Built in code.
 */
public class ChooseOneDialog extends MsgCardDialog<ChooseOneDialog> {

    public ChooseOneDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = createCard();

        TextView msgView = new TextView(mContext);
        // Only these two texts exist; any language other than Chinese gets the English one,
        // following getCurentLocalLanguage.
        msgView.setText("zh".equals(LanguageUtils.getCurentLocalLanguage())
                ? "请至少保留一种点餐方式：门店点餐或桌台点餐"
                : "Keep at least one way of ordering on: in store or at the table");
        msgView.setTextSize(15);
        msgView.setTextColor(Color.parseColor("#333333"));
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(padding, padding, padding, padding);
        root.addView(msgView);

        TextView sureView = createButton(R.string.sure_text, Color.parseColor("#F46F24"), true);
        // At density 2 the confirm button is 96 px high.
        root.addView(sureView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        return root;
    }
}
