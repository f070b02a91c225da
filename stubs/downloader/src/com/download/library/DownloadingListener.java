// Stand-in for Downloader's com.download.library.DownloadingListener: progress of a download.
package com.download.library;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface DownloadingListener {

    /**
     * usedTime is in milliseconds since the download started.
     */
    void onProgress(String url, long downloaded, long length, long usedTime);

    /**
     * Marks a callback that runs on the main thread.
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }
}
