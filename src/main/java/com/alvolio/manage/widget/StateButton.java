package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button with a rounded solid background and a 1dp border whose colors are set in code. The
 * corners are half the height, so a short button is a pill and a square one a dot.
 */
public class StateButton extends AppCompatButton {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = Math.max(1, (int) getResources().getDisplayMetrics().density);
        background.setColor(Color.TRANSPARENT);
        background.setStroke(strokeWidth, Color.TRANSPARENT);
        setBackground(background);
    }

    public void setNormalBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setNormalStrokeColor(int color) {
        background.setStroke(strokeWidth, color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(Math.min(w, h) / 2f);
    }
}
