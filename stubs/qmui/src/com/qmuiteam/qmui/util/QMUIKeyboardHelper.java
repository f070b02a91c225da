// Stand-in for QMUI 1.x QMUIKeyboardHelper: reports when the soft keyboard of an activity opens or closes.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class QMUIKeyboardHelper {

    /**
     * The keyboard counts as open when the visible part of the window is at least this many dp
     * shorter than the window.
     */
    private static final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;

    /**
     * Watches the activity's window layout and calls the listener each time the keyboard opens or
     * closes. The listener is removed when it returns true.
     */
    public static void setVisibilityEventListener(final Activity activity,
                                                  final KeyboardVisibilityEventListener listener) {
        final View root = activity.findViewById(android.R.id.content).getRootView();
        final int threshold = QMUIDisplayHelper.dp2px(activity, KEYBOARD_VISIBLE_THRESHOLD_DP);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasOpen = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int heightDiff = root.getHeight() - visible.height();
                boolean isOpen = heightDiff > threshold;
                if (isOpen == wasOpen) {
                    return;
                }
                wasOpen = isOpen;
                if (listener.onVisibilityChanged(isOpen, heightDiff)) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public interface KeyboardVisibilityEventListener {
        /**
         * @return true to stop listening
         */
        boolean onVisibilityChanged(boolean isOpen, int heightDiff);
    }
}
