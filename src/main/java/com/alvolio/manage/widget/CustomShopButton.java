/*
 * Lays out a minus button, a count label and a plus button in one row, all built in code. count,
 * minCount and maxCount live in fields. Every setter and every step ends in refresh, which writes
 * the count to the label and dims whichever side has reached its limit. Taps never change the
 * count by themselves.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.interfaces.CustomShopButtonListener;

/**
 * "- count +" stepper built in code. The buttons only report the tap; the owner decides and then
 * calls addSucess or delSucess, which move the count within minCount..maxCount.
 */
public class CustomShopButton extends LinearLayout {

    /**
     * One shared orange is used for the outline of both buttons, the fill of plus and the text of
     * minus.
     */
    private static final int BUTTON_COLOR = Color.parseColor("#F46F24");

    private final TextView delButton;
    private final TextView countView;
    private final TextView addButton;

    private int count = 0;
    private int minCount = 0;
    /**
     * With no maximum set, the plus side never dims, since any count below Integer.MAX_VALUE
     * counts as room to grow.
     */
    private int maxCount = Integer.MAX_VALUE;
    private CustomShopButtonListener customShopButtonListener;

    public CustomShopButton(Context context) {
        this(context, null);
    }

    public CustomShopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (24 * density);

        delButton = createButton(context, "-", false);
        addButton = createButton(context, "+", true);
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setMinWidth((int) (32 * density));
        countView.setTextColor(Color.parseColor("#333333"));

        addView(delButton, new LayoutParams(size, size));
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(addButton, new LayoutParams(size, size));

        delButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing. The lowered alpha only looks disabled, so
                // taps at a limit are still reported to the listener.
                if (customShopButtonListener != null) {
                    customShopButtonListener.onClickDel();
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customShopButtonListener != null) {
                    customShopButtonListener.onClickAdd();
                }
            }
        });
        refresh();
    }

    private TextView createButton(Context context, String text, boolean filled) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // The stroke is one dp in pixels but never less than 1 px, so low-density screens still
        // show an outline.
        background.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), BUTTON_COLOR);
        background.setColor(filled ? BUTTON_COLOR : Color.TRANSPARENT);
        button.setBackground(background);
        button.setTextColor(filled ? Color.WHITE : BUTTON_COLOR);
        return button;
    }

    private void refresh() {
        countView.setText(String.valueOf(count));
        // At count 0 with minCount 0, the minus shows at 40% alpha; after one addSucess it becomes
        // fully opaque.
        delButton.setAlpha(count > minCount ? 1f : 0.4f);
        addButton.setAlpha(count < maxCount ? 1f : 0.4f);
    }

    public void setCustomShopButtonListener(CustomShopButtonListener customShopButtonListener) {
        this.customShopButtonListener = customShopButtonListener;
    }

    public int getCount() {
        return count;
    }

    /**
     * The count is not clamped to minCount..maxCount. For example, setCount(10) with a maximum of
     * 5 shows 10 and dims plus, and delSucess still steps down from 10.
     */
    public void setCount(int count) {
        this.count = count;
        refresh();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        refresh();
    }

    /**
     * Changing a limit only redraws; a current count outside the new range is kept.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
        refresh();
    }

    /**
     * One up, unless already at maxCount.
     */
    public void addSucess() {
        if (count < maxCount) {
            count++;
        }
        refresh();
    }

    /**
     * One down, unless already at minCount.
     */
    public void delSucess() {
        if (count > minCount) {
            count--;
        }
        refresh();
    }
}
