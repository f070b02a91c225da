/*
 * Subclasses the download library's DownloadTask only to narrow the return type of its fluent
 * setters, so a chain of calls keeps DownloadBean as its static type. Each override delegates to
 * the parent method unchanged and casts the result back.
 */
package com.alvolio.manage.base.bean;

import android.content.Context;
import android.support.annotation.NonNull;

import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;

import java.io.File;

public class DownloadBean extends DownloadTask {

    @Override
    public DownloadBean setDownloadListenerAdapter(DownloadListenerAdapter adapter) {
        // The cast succeeds only when the parent returns this same instance; if it returned
        // another object, the call would throw ClassCastException.
        return (DownloadBean) super.setDownloadListenerAdapter(adapter);
    }

    @Override
    public DownloadBean setUrl(String mDownloadUrl) {
        return (DownloadBean) super.setUrl(mDownloadUrl);
    }

    @Override
    public DownloadBean setContext(Context context) {
        return (DownloadBean) super.setContext(context);
    }

    @Override
    public DownloadBean setEnableIndicator(boolean enableIndicator) {
        return (DownloadBean) super.setEnableIndicator(enableIndicator);
    }

    @Override
    public DownloadBean setRetry(int retry) {
        return (DownloadBean) super.setRetry(retry);
    }

    @Override
    public DownloadBean setQuickProgress(boolean quickProgress) {
        return (DownloadBean) super.setQuickProgress(quickProgress);
    }

    @Override
    public DownloadBean autoOpenIgnoreMD5() {
        return (DownloadBean) super.autoOpenIgnoreMD5();
    }

    @Override
    public DownloadBean addHeader(String name, String value) {
        return (DownloadBean) super.addHeader(name, value);
    }

    @Override
    public DownloadBean setDownloadTimeOut(long mDownloadTimeOut) {
        return (DownloadBean) super.setDownloadTimeOut(mDownloadTimeOut);
    }

    @Override
    public DownloadBean setParallelDownload(boolean enable) {
        return (DownloadBean) super.setParallelDownload(enable);
    }

    @Override
    public DownloadBean setFile(@NonNull File file, @NonNull String cover) {
        // Both parameters are marked @NonNull, so callers are expected to pass a real file and
        // cover string; the override adds no check of its own.
        return (DownloadBean) super.setFile(file, cover);
    }

    @Override
    public DownloadBean setForceDownload(boolean forceDownload) {
        return (DownloadBean) super.setForceDownload(forceDownload);
    }

}
