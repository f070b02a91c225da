// Stand-in for Downloader's com.download.library.DownloadImpl: runs downloads over OkHttp into
// their target file, with pause (kept partial file), resume (HTTP range) and cancel; listeners
// are called on the main thread.
package com.download.library;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * This stub never shows a notification, whatever the task's settings, while the Downloader library
 * can show a download's progress and result in one.
 */
public class DownloadImpl {
    private static final String TAG = "DownloadImpl";
    private static final long PROGRESS_INTERVAL = 1000;

    private static volatile DownloadImpl sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    // Tasks by url that are queued, running or paused.
    private final Map<String, DownloadTask> mTasks = new ConcurrentHashMap<>();

    public static DownloadImpl getInstance() {
        if (sInstance == null) {
            synchronized (DownloadImpl.class) {
                if (sInstance == null) {
                    sInstance = new DownloadImpl();
                }
            }
        }
        return sInstance;
    }

    public ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }

    public void enqueue(DownloadTask task) {
        start(task, false);
    }

    /**
     * Stops the running download of url and keeps what was written; onResult gets code 1028.
     * Returns the task, or null when no download of url is running.
     */
    @SuppressWarnings("unchecked")
    public <T extends DownloadTask> T pause(String url) {
        DownloadTask task = url == null ? null : mTasks.get(url);
        if (task == null || (task.mStatus != DownloadTask.STATUS_DOWNLOADING && task.mStatus != DownloadTask.STATUS_PENDDING)) {
            return null;
        }
        task.mStatus = DownloadTask.STATUS_PAUSING;
        task.mPauseRequested = true;
        Call call = task.mCall;
        if (call != null) {
            call.cancel();
        }
        return (T) task;
    }

    /**
     * Continues a paused download of url from where it stopped.
     */
    public void resume(String url) {
        DownloadTask task = url == null ? null : mTasks.get(url);
        if (task != null && task.mStatus == DownloadTask.STATUS_PAUSED) {
            start(task, true);
        }
    }

    /**
     * Cancels every queued, running or paused download; running ones get code 1030.
     */
    public void cancelAll() {
        List<DownloadTask> tasks = new ArrayList<>(mTasks.values());
        mTasks.clear();
        for (DownloadTask task : tasks) {
            task.mCancelRequested = true;
            if (task.mStatus == DownloadTask.STATUS_PAUSED) {
                task.mStatus = DownloadTask.STATUS_CANCELED;
            }
            Call call = task.mCall;
            if (call != null) {
                call.cancel();
            }
        }
    }

    private void start(final DownloadTask task, final boolean resume) {
        if (task.mUrl == null) {
            return;
        }
        if (task.mFile == null && task.mContext != null) {
            String name = Uri.parse(task.mUrl).getLastPathSegment();
            task.mFile = new File(task.mContext.getExternalCacheDir() + "/download", name == null ? "download" : name);
        }
        task.mPauseRequested = false;
        task.mCancelRequested = false;
        task.mStatus = DownloadTask.STATUS_PENDDING;
        mTasks.put(task.mUrl, task);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runTask(task, resume);
            }
        });
    }

    private void runTask(DownloadTask task, boolean resume) {
        File file = task.mFile;
        if (!resume) {
            task.mBeginTime = System.currentTimeMillis();
            task.mStartReported = false;
            if (!task.mForceDownload && file.exists() && file.length() > 0) {
                // Already there and not forced: nothing to fetch.
                finish(task, null);
                return;
            }
        }
        if (task.mStatus == DownloadTask.STATUS_PENDDING) {
            task.mStatus = DownloadTask.STATUS_DOWNLOADING;
        }
        DownloadException error = null;
        int attempts = task.mRetry + 1;
        for (int attempt = 0; attempt < attempts; attempt++) {
            try {
                download(task, resume || attempt > 0);
                error = null;
                break;
            } catch (DownloadException e) {
                error = e;
                // Only network errors are tried again.
                if (e.getCode() != 1024) {
                    break;
                }
            }
        }
        finish(task, error);
    }

    private void download(DownloadTask task, boolean append) throws DownloadException {
        File file = task.mFile;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long existing = append && file.exists() ? file.length() : 0;

        Request.Builder builder = new Request.Builder().url(task.mUrl);
        for (Map.Entry<String, String> header : task.mHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
        }
        Request request = builder.build();
        Call call = mClient.newCall(request);
        task.mCall = call;
        checkStopped(task);

        Response response;
        try {
            response = call.execute();
        } catch (ProtocolException e) {
            throw stopOr(task, new DownloadException(1032, e.getMessage()));
        } catch (IOException e) {
            throw stopOr(task, new DownloadException(1024, e.getMessage()));
        }
        try {
            int code = response.code();
            if (code == 404) {
                throw new DownloadException(1040, "HTTP 404");
            } else if (code == 503) {
                throw new DownloadException(1283, "HTTP 503");
            } else if (code != 200 && code != 206) {
                throw new DownloadException(1025, "HTTP " + code);
            }
            if (code == 200) {
                // The server sent the whole file, so start it again.
                existing = 0;
            }
            ResponseBody body = response.body();
            long contentLength = body == null ? -1 : body.contentLength();
            final long total = contentLength < 0 ? -1 : existing + contentLength;
            if (!task.mStartReported) {
                task.mStartReported = true;
                String userAgent = request.header("User-Agent");
                String disposition = response.header("Content-Disposition");
                String mimetype = response.header("Content-Type");
                postStart(task, userAgent, disposition, mimetype, total);
            }
            if (body == null) {
                throw new DownloadException(1033, "empty body");
            }
            InputStream in = body.byteStream();
            OutputStream out;
            try {
                out = new FileOutputStream(file, existing > 0);
            } catch (IOException e) {
                throw new DownloadException(1033, e.getMessage());
            }
            long downloaded = existing;
            long lastProgress = 0;
            byte[] buffer = new byte[8192];
            try {
                while (true) {
                    int read;
                    try {
                        read = in.read(buffer);
                    } catch (IOException e) {
                        throw stopOr(task, new DownloadException(1024, e.getMessage()));
                    }
                    if (read == -1) {
                        break;
                    }
                    try {
                        out.write(buffer, 0, read);
                    } catch (IOException e) {
                        throw new DownloadException(1033, e.getMessage());
                    }
                    downloaded += read;
                    long now = System.currentTimeMillis();
                    if (now - task.mBeginTime > task.mDownloadTimeOut) {
                        throw new DownloadException(1027, "time out");
                    }
                    if (task.mQuickProgress || now - lastProgress >= PROGRESS_INTERVAL) {
                        lastProgress = now;
                        postProgress(task, downloaded, total);
                    }
                    checkStopped(task);
                }
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    // Nothing more to write.
                }
            }
            postProgress(task, downloaded, total < 0 ? downloaded : total);
        } finally {
            response.close();
        }
    }

    private void checkStopped(DownloadTask task) throws DownloadException {
        if (task.mCancelRequested) {
            throw new DownloadException(1030, "canceled");
        }
        if (task.mPauseRequested) {
            throw new DownloadException(1028, "paused");
        }
    }

    /**
     * An IO failure caused by pause or cancel is reported as such, not as a network error.
     */
    private DownloadException stopOr(DownloadTask task, DownloadException error) {
        if (task.mCancelRequested) {
            return new DownloadException(1030, "canceled");
        }
        if (task.mPauseRequested) {
            return new DownloadException(1028, "paused");
        }
        return error;
    }

    private void finish(final DownloadTask task, final DownloadException error) {
        task.mCall = null;
        if (error == null) {
            task.mStatus = DownloadTask.STATUS_SUCCESSFUL;
            mTasks.remove(task.mUrl, task);
        } else if (error.getCode() == 1028) {
            task.mStatus = DownloadTask.STATUS_PAUSED;
        } else if (error.getCode() == 1030) {
            task.mStatus = DownloadTask.STATUS_CANCELED;
            mTasks.remove(task.mUrl, task);
        } else {
            task.mStatus = DownloadTask.STATUS_ERROR;
            mTasks.remove(task.mUrl, task);
        }
        final Uri path = Uri.fromFile(task.mFile);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean handled = task.mListener != null && task.mListener.onResult(error, path, task.mUrl, task);
                if (error == null && !handled && task.mAutoOpen) {
                    open(task);
                }
            }
        });
    }

    private void postStart(final DownloadTask task, final String userAgent, final String disposition, final String mimetype, final long length) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.mListener != null) {
                    task.mListener.onStart(task.mUrl, userAgent, disposition, mimetype, length, task);
                }
            }
        });
    }

    private void postProgress(final DownloadTask task, final long downloaded, final long length) {
        final long usedTime = System.currentTimeMillis() - task.mBeginTime;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.mListener != null) {
                    task.mListener.onProgress(task.mUrl, downloaded, length, usedTime);
                }
            }
        });
    }

    /**
     * Hands the finished file to whatever app views its type.
     */
    private void open(DownloadTask task) {
        Context context = task.mContext;
        if (context == null) {
            return;
        }
        File file = task.mFile;
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null && "apk".equalsIgnoreCase(extension)) {
            mimeType = "application/vnd.android.package-archive";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && task.mAuthority != null) {
                uri = FileProvider.getUriForFile(context, task.mAuthority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // No provider for the authority, or no app for the type: the file stays where it is.
            Log.w(TAG, "cannot open " + file + ": " + e);
        }
    }
}
