package com.alvolio.manage.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

/**
 * Navigation bar checks used to tell the keyboard apart from the bottom bar.
 */
public class BarUtils {

    private BarUtils() {
    }

    /**
     * Height of the bottom navigation bar in pixels, 0 when the system declares none.
     */
    public static int getBottomNavigatorHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The bar shows when the real display is taller (or wider, in landscape) than the area left to
     * the app.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }
}
