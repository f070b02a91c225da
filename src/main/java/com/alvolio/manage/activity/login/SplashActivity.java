/*
 * Picks the first screen at launch: when a stored token and saved login info are both present it
 * routes to the main screen, otherwise to the login screen.
 */
package com.alvolio.manage.activity.login;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.manage.R;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.SPUtil;

/**
 * 启动页：已登录进入首页，否则进入登录页；登录页或首页显示后通过EventBus(-10000)关闭
 */
@Route(path = "/splash/activity")
public class SplashActivity extends BaseVcActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        regEvent = true;
        // A non-empty token alone is not enough, because missing login info also sends the user to
        // login. TextUtils.isEmpty treats a null token as empty.
        if (!TextUtils.isEmpty(SPUtil.getToken()) && SPUtil.getLoginInfo() != null) {
            RouterCenter.toMainActivity();
        } else {
            RouterCenter.toLoginActivity();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
