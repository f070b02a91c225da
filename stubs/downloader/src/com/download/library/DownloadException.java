// Stand-in for Downloader's com.download.library.DownloadException: a failed or stopped download
// with its code (1024 network, 1025 bad response code, 1027 time-out, 1028 paused, 1030
// cancelled, 1032 too many redirects, 1033 IO error, 1040 not found, 1283 service unavailable).
package com.download.library;

public class DownloadException extends Exception {
    private final int code;

    public DownloadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
