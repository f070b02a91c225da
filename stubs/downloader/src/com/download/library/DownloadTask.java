// Stand-in for Downloader's com.download.library.DownloadTask: one download, set up in a chain of
// setters and run by DownloadImpl; getStatus tells where it stands.
package com.download.library;

import android.content.Context;

import java.io.File;

import okhttp3.Call;

public class DownloadTask extends Extra {
    public static final int STATUS_NEW = 1000;
    public static final int STATUS_PENDDING = 1001;
    public static final int STATUS_DOWNLOADING = 1002;
    public static final int STATUS_PAUSED = 1003;
    public static final int STATUS_SUCCESSFUL = 1004;
    public static final int STATUS_PAUSING = 1005;
    public static final int STATUS_ERROR = 1006;
    public static final int STATUS_CANCELED = 1007;

    volatile int mStatus = STATUS_NEW;
    DownloadListenerAdapter mListener;
    volatile Call mCall;
    volatile boolean mPauseRequested = false;
    volatile boolean mCancelRequested = false;
    boolean mStartReported = false;
    long mBeginTime = 0;

    public int getStatus() {
        return mStatus;
    }

    public DownloadTask setDownloadListenerAdapter(DownloadListenerAdapter adapter) {
        mListener = adapter;
        return this;
    }

    public DownloadTask setUrl(String url) {
        mUrl = url;
        return this;
    }

    public DownloadTask setContext(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
        return this;
    }

    /**
     * Kept as set; this stand-in shows no notification.
     */
    public DownloadTask setEnableIndicator(boolean enableIndicator) {
        mEnableIndicator = enableIndicator;
        return this;
    }

    /**
     * Extra attempts after a network error.
     */
    public DownloadTask setRetry(int retry) {
        mRetry = retry;
        return this;
    }

    /**
     * Progress on every chunk read instead of about once a second.
     */
    public DownloadTask setQuickProgress(boolean quickProgress) {
        mQuickProgress = quickProgress;
        return this;
    }

    /**
     * Opens the finished file (unless onResult returns true), with no MD5 check.
     */
    public DownloadTask autoOpenIgnoreMD5() {
        mAutoOpen = true;
        return this;
    }

    public DownloadTask addHeader(String name, String value) {
        mHeaders.put(name, value);
        return this;
    }

    /**
     * Longest time in milliseconds the whole download may take.
     */
    public DownloadTask setDownloadTimeOut(long downloadTimeOut) {
        mDownloadTimeOut = downloadTimeOut;
        return this;
    }

    /**
     * Kept as set; this stand-in downloads over one connection.
     */
    public DownloadTask setParallelDownload(boolean enable) {
        mParallelDownload = enable;
        return this;
    }

    /**
     * The target file, and the FileProvider authority used to open it.
     */
    public DownloadTask setFile(File file, String authority) {
        mFile = file;
        mAuthority = authority;
        return this;
    }

    /**
     * Downloads even when the target file already exists.
     */
    public DownloadTask setForceDownload(boolean forceDownload) {
        mForceDownload = forceDownload;
        return this;
    }
}
