package com.alvolio.manage.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * Log wrapper. The one-argument methods log under the default tag; objects are logged as JSON.
 */
public class L {

    private static final String TAG = "manage";

    private L() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, msg instanceof String ? (String) msg : JSON.toJSONString(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void json(String json) {
        Log.d(TAG, JsonUtil.formatJson(String.valueOf(json)));
    }

    public static void json(String tag, Object obj) {
        // tag is the caption of the logged object, so both go to the same line.
        Log.d(TAG, tag + JSON.toJSONString(obj, true));
    }
}
