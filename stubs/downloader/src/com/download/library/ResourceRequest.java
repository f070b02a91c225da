// Stand-in for Downloader's com.download.library.ResourceRequest: the chain started by
// DownloadImpl.with(context), ending with enqueue.
package com.download.library;

import android.content.Context;

import java.io.File;

public class ResourceRequest {
    private final DownloadTask mTask = new DownloadTask();

    ResourceRequest(Context context) {
        mTask.setContext(context);
    }

    public ResourceRequest target(File file) {
        mTask.mFile = file;
        return this;
    }

    /**
     * Kept as set.
     */
    public ResourceRequest setUniquePath(boolean uniquePath) {
        mTask.mUniquePath = uniquePath;
        return this;
    }

    public ResourceRequest setForceDownload(boolean forceDownload) {
        mTask.setForceDownload(forceDownload);
        return this;
    }

    public ResourceRequest url(String url) {
        mTask.setUrl(url);
        return this;
    }

    public DownloadTask enqueue(DownloadListenerAdapter listener) {
        mTask.setDownloadListenerAdapter(listener);
        DownloadImpl.getInstance().enqueue(mTask);
        return mTask;
    }
}
