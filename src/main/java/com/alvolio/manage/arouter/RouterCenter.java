/*
 * Holds the app's navigation helpers: static methods that build ARouter paths and either start an
 * activity or return a fragment built for a path. Activity routes attach extras under IntentKV
 * keys, or the plain "URL" and "tip" keys for web pages. The scan route starts for a result with a
 * request code. Fragment getters cast ARouter's result to the support-library Fragment.
 */
package com.alvolio.manage.arouter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import java.io.Serializable;

/**
 * 页面跳转管理类
 */
public class RouterCenter implements Serializable {

//     ***********************活动间的跳转**************************
    //主界面


    public static void toMainActivity() {
        // Sends no tab extra, so the main activity falls back to its own default tab.
        ARouter.getInstance().build("/main/activity")
                .navigation();
    }

    public static void toMainActivity(int index) {
        ARouter.getInstance().build("/main/activity")
                .withInt(IntentKV.K_TAB_CHECKED, index)
                .navigation();
    }

    //WebActivity
    public static void toWebActivity(String appID, boolean flag) {
        // Passes an empty tip, so the portrait web page receives "" rather than no tip extra.
        toWebActivity(appID, flag, "");
    }

    public static void toWebActivity(String appID, boolean flag, String tip) {
        // flag selects the route. true opens /web/activity with the URL and tip. false opens
        // /horizontal/web/activity with the URL only, and any tip is dropped.
        if(flag) {
            ARouter.getInstance().build("/web/activity")
                    .withString("URL", appID)
                    .withString("tip", tip)
                    .navigation();
        }else {
            ARouter.getInstance().build("/horizontal/web/activity")
                    .withString("URL", appID)
                    .navigation();
        }
    }

    //ScanCodeActivity
    public static void toScanCodeActivity(Activity activity, boolean ...tag) {
        // K_CODE is true only when no tag is passed. toScanCodeActivity(a) sends true, and
        // toScanCodeActivity(a, false) sends false, because only the argument count is checked.
        // The result returns to the activity under ACTIVITY_REQUEST_CODE_SCAN.
        ARouter.getInstance().build("/scancode/activity")
                .withBoolean(IntentKV.K_CODE, tag.length<1)
                .navigation(activity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SCAN);
    }
    //LoginActivity
    public static void toLoginActivity() {
        ARouter.getInstance().build("/login/activity")
                .navigation();
    }

    public static void toSplashLoginActivity() {
        ARouter.getInstance().build("/splash/login/activity")
                .navigation();
    }


    //***********************用于app内的fragment进行跳转**************************

    public static Fragment getHomeFragment() {
        // Each fragment getter builds its path and casts navigation's result to the support
        // Fragment. The class registered for the path must extend that Fragment type, or the cast
        // fails.
        return (Fragment) ARouter.getInstance().build("/home/fragment")
                .navigation();
    }

    public static Fragment getCommentFragment() {
        return (Fragment) ARouter.getInstance().build("/comment/fragment")
                .navigation();
    }

    public static Fragment getOperateFragment() {
        return (Fragment) ARouter.getInstance().build("/operate/fragment")
                .navigation();
    }

    public static Fragment getOnlineFragment() {
        return (Fragment) ARouter.getInstance().build("/online/fragment")
                .navigation();
    }

    public static Fragment getOpenFragment() {
        return (Fragment) ARouter.getInstance().build("/open/fragment")
                .navigation();
    }
    /**
     * The review and result fragments share the /quality/ path prefix but are separate routes.
     */
    public static Fragment getReviewFragment() {
        return (Fragment) ARouter.getInstance().build("/quality/review/fragment")
                .navigation();
    }
    public static Fragment getResultFragment() {
        return (Fragment) ARouter.getInstance().build("/quality/result/fragment")
                .navigation();
    }

    public static Fragment getDataFragment() {
        return (Fragment) ARouter.getInstance().build("/data/fragment")
                .navigation();
    }

    public static Fragment getSelfFragment() {
        return (Fragment) ARouter.getInstance().build("/self/fragment")
                .navigation();
    }

}
