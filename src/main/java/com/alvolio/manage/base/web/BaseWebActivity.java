package com.alvolio.manage.base.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcWebActivity;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.WebLayout;

/**
 * 网页页面基类: 标题栏与 WebView, 子类给出地址与提示文字
 */
public abstract class BaseWebActivity extends BaseVcWebActivity {

    protected QMUITopBarLayout mTopBar;
    protected WebView mWebView;

    public abstract String getUrl();

    /**
     * Shown in a popup from the "?" button of the top bar; an empty tip shows no button.
     */
    public abstract String getTipText();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        if (StringUtils.isNotEmpty(getTipText())) {
            Button tipButton = mTopBar.addRightTextButton("?", R.id.right_btn);
            tipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipsPopuWindow(getTipText(), v);
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The page sits in the refresh layout of WebLayout, with pulling turned off there.
        WebLayout webLayout = new WebLayout(this);
        FrameLayout container = findViewById(R.id.fl_web);
        container.addView(webLayout.getLayout(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView = webLayout.getWebView();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this page rather than in a browser, and the page title becomes the title.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTopBar.setTitle(title);
            }
        });
        mWebView.loadUrl(getUrl());
    }
}
