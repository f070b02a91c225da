/*
 * Paints a frame layout's background as a rounded gradient whose two colours changeBg replaces.
 * The drawable is created once and reused by every change.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Member card face: a rounded gradient background that may hold the card's texts as children.
 */
public class ColorCardView extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();

    public ColorCardView(Context context) {
        this(context, null);
    }

    public ColorCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        background.setCornerRadius(10 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    public void changeBg(int startColor, int endColor) {
        // The array order is start colour then end colour, which follows the left-to-right
        // orientation set in the constructor.
        background.setColors(new int[]{startColor, endColor});
        invalidate();
    }
}
