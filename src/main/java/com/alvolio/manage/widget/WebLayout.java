/*
 * Gives AgentWeb its page layout. It inflates a SmartRefreshLayout from fragment_twk_web with
 * pull-to-refresh and load-more both off, and hands out that wrapper together with the WebView
 * found inside it by id.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class WebLayout implements IWebLayout {
    private Activity mActivity;
    private final SmartRefreshLayout mTwinklingRefreshLayout;
    private WebView mWebView = null;

    public WebLayout(Activity activity){
        this.mActivity = activity;
        // Inflated with no parent, so the group is left unattached for the caller to add where it
        // needs it.
        mTwinklingRefreshLayout = (SmartRefreshLayout)LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web,null);
        mTwinklingRefreshLayout.setEnableLoadMore(false);
        mTwinklingRefreshLayout.setEnableRefresh(false);
        mWebView = mTwinklingRefreshLayout.findViewById(R.id.webView);
    }

    @Override
    public @NonNull
    ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Override
    public @Nullable WebView getWebView() {
        return mWebView;
    }
}
