/*
 * A ProgressBar whose one- and two-argument constructors pass the platform's horizontal progress
 * bar style attribute as the default style, so it draws as a bar unless a caller gives another
 * style.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * ProgressBar that defaults to the horizontal bar style instead of the spinner.
 */
public class HorizontalProgressBar extends ProgressBar {

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
