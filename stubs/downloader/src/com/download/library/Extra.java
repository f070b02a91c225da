// Stand-in for Downloader's com.download.library.Extra: the settings of a download, handed to
// the listeners with each callback.
package com.download.library;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    protected Context mContext;
    protected String mUrl;
    protected File mFile;
    protected String mAuthority;
    protected final Map<String, String> mHeaders = new LinkedHashMap<>();
    protected int mRetry = 0;
    protected long mDownloadTimeOut = Long.MAX_VALUE;
    protected boolean mForceDownload = false;
    protected boolean mQuickProgress = false;
    protected boolean mAutoOpen = false;
    protected boolean mEnableIndicator = false;
    protected boolean mParallelDownload = false;
    protected boolean mUniquePath = true;

    public String getUrl() {
        return mUrl;
    }

    public File getFile() {
        return mFile;
    }
}
