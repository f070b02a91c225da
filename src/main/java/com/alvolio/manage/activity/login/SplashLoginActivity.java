/*
 * Launch variant that skips the stored-login check and always routes to login, reusing the
 * parent's layout and empty title.
 */
package com.alvolio.manage.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.manage.arouter.RouterCenter;

/**
 * 启动页（进入登录）：直接打开登录页，随启动页一起由登录页关闭
 */
@Route(path = "/splash/login/activity")
public class SplashLoginActivity extends SplashActivity {

    @Override
    protected void initView() {
        regEvent = true;
        // Reports the parent's simple class name as its tag.
        TAG = SplashActivity.class.getSimpleName();
        RouterCenter.toLoginActivity();
    }
}
