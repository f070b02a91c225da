/*
 * Central toast helpers in two families. The show, showShort, showLong and showCenter methods
 * build platform Toasts and do nothing while the static isShow is false. The showTips* methods
 * build styled Toasty toasts from the application context, ignore both isShow and any Context
 * argument, and use the short duration, except the loading variant, which passes a drawable and no
 * duration. showTimeOut checks connectivity through NetUtils and routes the matching message
 * through showTipsError.
 */
package com.alvolio.manage.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.alvolio.manage.R;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.toast.Toasty;

/**
 * fileName : ToastUtils
 * description : Toast统一管理类
 */
public class ToastUtils {

    /**
     * Global switch read only by the plain Toast methods; the showTips* methods show whatever its
     * value.
     */
    public static boolean isShow = true;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, and
     * construction throws if that thread has no looper.
     */
    private static Handler mHandler=new Handler();

    /**
     * 私有化构造方法，该类不能实例化
     */
    private ToastUtils() {
        // Throwing here also blocks creating instances by reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(Context context, CharSequence message) {
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(Context context, int message) {
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(Context context, CharSequence message) {
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(Context context, int message) {
        if (isShow)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示Toast时间
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (isShow)
            Toast.makeText(context, message, duration).show();
    }

    /**
     * 自定义显示Toast时间
     */
    public static void show(Context context, int message, int duration) {
        if (isShow)
            Toast.makeText(context, message, duration).show();
    }

    /**
     * Shows at the default toast position using the application context, and only while isShow is
     * true.
     */
    public static void showCenter(String msg) {
        if (isShow)
            Toast.makeText(BaseApplication.getAppContext(), msg,Toast.LENGTH_SHORT).show();
    }

    public static void showTimeOut(Context context) {
        // A live connection means the request timed out, so the timeout text is shown; otherwise
        // the no-network text is shown.
        if (NetUtils.isNetConnected(context)) {
            showTipsError(context, context.getString(R.string.request_time_out));
        } else {
            showTipsError(context, context.getString(R.string.request_no_net_work));
        }

    }


    public static void showTipsLoading(Context context, String msg) {
        // Uses a fixed mipmap icon with the application context; the context argument is not used.
        Toasty.normal(BaseApplication.getAppContext(), msg, BaseApplication.getAppContext().getResources().getDrawable(R.mipmap.icon_table_time)).show();
    }





    /**
     * The context argument is ignored here and in the other Context-taking showTips methods.
     */
    public static void showTipsSuccess(Context context, String msg) {
        Toasty.success(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Builds the same error toast as showTipsError.
     */
    public static void showTipsFail(Context context, String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsWarning(Context context, String msg) {
        Toasty.warning(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsInfo(Context context, String msg) {
        Toasty.info(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }


    public static void showTipsError(Context context, String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The String-only overloads below match their Context-taking twins above.
     */
    public static void showTipsLoading(String msg) {
        Toasty.normal(BaseApplication.getAppContext(), msg, BaseApplication.getAppContext().getResources().getDrawable(R.mipmap.icon_table_time)).show();
    }





    public static void showTipsSuccess(String msg) {
        Toasty.success(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsFail(String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsWarning(String msg) {
        Toasty.warning(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsInfo(String msg) {
        Toasty.info(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }


    public static void showTipsError(String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }


}
