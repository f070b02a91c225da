/*
 * Web page activity that takes its URL and tip text from the "URL" and "tip" Intent extras and
 * hands them to BaseWebActivity through getUrl and getTipText.
 */
package com.alvolio.manage.activity.common;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.manage.base.web.BaseWebActivity;

@Route(path = "/web/activity")
public class WebActivity extends BaseWebActivity {

    private String mCurentWebUrl = "";
    private String tipText = "";

    @Override
    public String getUrl() {
        return mCurentWebUrl;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // The extras are read before super.initTitle so the fields are already set when the base
        // title setup runs.
        mCurentWebUrl = intent.getStringExtra("URL");
        tipText = intent.getStringExtra("tip");
        super.initTitle();
    }

    @Override
    public String getTipText() {
        return tipText;
    }
}
