// Stand-in for Downloader's com.download.library.DownloadListener: start and end of a download,
// called on the main thread.
package com.download.library;

import android.net.Uri;

public interface DownloadListener {

    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /**
     * throwable is null on success, else a DownloadException. Returning true tells the library
     * the result was handled, so a finished file is not opened by it.
     */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
