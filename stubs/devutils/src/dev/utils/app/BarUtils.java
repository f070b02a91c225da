// Stand-in for DevUtils' dev.utils.app.BarUtils (only what the app calls).
package dev.utils.app;

import android.content.res.Resources;

import dev.DevUtils;

public final class BarUtils {

    private BarUtils() {
    }

    /**
     * The status bar height in pixels, from the system dimension; 0 when there is none.
     */
    public static int getStatusBarHeight() {
        Resources resources = DevUtils.getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
