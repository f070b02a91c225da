/*
 * Application subclass that stores itself in a static field in onCreate, creates one
 * ActivityControl, and initialises ARouter; getAppContext returns null before onCreate has run.
 */
package com.alvolio.manage.base.constants;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Application基类：全局Context、Activity管理、路由初始化
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private ActivityControl activityControl;

    public static BaseApplication getAppContext() {
        return instance;
    }

    public ActivityControl getActivityControl() {
        return activityControl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activityControl = new ActivityControl();
        ARouter.init(this);//路由初始化
    }
}
