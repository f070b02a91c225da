// Stand-in for AgentWeb's com.just.agentweb.IWebLayout: supplies the layout that hosts the
// WebView and the WebView itself.
package com.just.agentweb;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    @NonNull
    ViewGroup getLayout();

    @Nullable
    WebView getWebView();
}
