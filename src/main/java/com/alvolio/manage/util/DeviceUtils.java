package com.alvolio.manage.util;

import android.os.Build;

/**
 * Device facts sent at login and logged at start.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Build.SERIAL; newer systems answer "unknown" to apps without the phone-state permission.
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceSerial() {
        return Build.SERIAL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
