package com.alvolio.manage.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Notch (cut-out) checks for the vendors that exposed them before Android P, and the padding that
 * keeps content clear of the notch in landscape.
 */
public class NotchPhoneHelper {

    private NotchPhoneHelper() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static Boolean HasNotchVivo(Activity activity) {
        try {
            Class<?> c = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method get = c.getMethod("isFeatureSupport", int.class);
            // 0x20 is the vendor's notch feature flag.
            return (Boolean) get.invoke(c, 0x20);
        } catch (Exception e) {
            return false;
        }
    }

    public static Boolean hasNotchAtHuawei(Activity activity) {
        try {
            Class<?> c = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = c.getMethod("hasNotchInScreen");
            return (Boolean) get.invoke(c);
        } catch (Exception e) {
            return false;
        }
    }

    public static Boolean HasNotchOPPO(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static Boolean HasNotchXiaoMi() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            return (Integer) get.invoke(c, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * In landscape a notched screen gets a left padding of the status bar height on the content
     * view; otherwise the padding is removed. type is the brand index set by the caller (1 vivo,
     * 2 Huawei, 3 OPPO, 4 Xiaomi, 0 other) and is only logged.
     */
    public static void onConfigurationChanged(Activity activity, Boolean isNotch, int type, ViewGroup content) {
        int padding = 0;
        if (isNotch && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            padding = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        }
        L.d("NotchPhoneHelper", "type=" + type + ", notch=" + isNotch + ", padding=" + padding);
        content.setPadding(padding, content.getPaddingTop(), content.getPaddingRight(), content.getPaddingBottom());
    }
}
