// Stand-in for QMUI 1.x QMUIWindowInsetLayout: a FrameLayout that hands the window insets to every child, not just the first.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class QMUIWindowInsetLayout extends FrameLayout {

    public QMUIWindowInsetLayout(Context context) {
        this(context, null);
    }

    public QMUIWindowInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        WindowInsets own = onApplyWindowInsets(insets);
        if (own.isConsumed()) {
            return own;
        }
        // Each child with fitsSystemWindows pads itself by the same insets.
        boolean consumed = false;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).dispatchApplyWindowInsets(insets).isConsumed()) {
                consumed = true;
            }
        }
        return consumed ? insets.consumeSystemWindowInsets() : insets;
    }
}
