/*
 * Shows the same page as WebActivity, but requests landscape orientation before handing on to the
 * parent's orientation setup.
 */
package com.alvolio.manage.activity.common;

import android.content.pm.ActivityInfo;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 横屏网页（报表、结算记录、对账记录）：与WebActivity相同，只是横屏显示
 */
@Route(path = "/horizontal/web/activity")
public class HorizontalWebActivity extends WebActivity {

    @Override
    public void setOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.setOrientation();
    }
}
