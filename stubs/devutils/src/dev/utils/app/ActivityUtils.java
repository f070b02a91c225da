// Stand-in for DevUtils' dev.utils.app.ActivityUtils (only what the app calls).
package dev.utils.app;

import android.content.Intent;

import dev.DevUtils;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Goes to the launcher, leaving the app's activities as they are.
     */
    public static boolean startHomeActivity() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DevUtils.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
