// Stand-in for DevUtils' dev.utils.app.AppUtils (only what the app calls).
package dev.utils.app;

import dev.DevUtils;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * A system service from the application context, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(String name) {
        try {
            return (T) DevUtils.getContext().getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }
}
