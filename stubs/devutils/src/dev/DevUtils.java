// Stand-in for DevUtils' dev.DevUtils: the application context the app-level utils use. The app
// hands it none, so it is taken from the running process each time.
package dev;

import android.content.Context;

import java.lang.reflect.Method;

public final class DevUtils {

    private DevUtils() {
    }

    public static Context getContext() {
        try {
            Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Context) current.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("DevUtils: no application context", e);
        }
    }
}
