/*
 * Static helpers around files, with no shared state. getPath turns a picked Uri into a readable
 * local path, trying the file scheme, then the document providers, then a generic _data query, and
 * falling back to copyToCache; those lookups log and return null on failure rather than throwing.
 * The other methods read names, dates and sizes, format byte counts, delete folder trees, ask a
 * server for a download length and append entries to a log file.
 */
package com.alvolio.manage.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.alvolio.manage.base.constants.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * File helpers: picked-file paths, names, sizes and dates, folder removal, and the app's log file.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The file need not exist; null comes back when StringUtils.isEmpty rejects the path.
     */
    public static File getFileByPath(String filePath) {
        return StringUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /**
     * Name with extension: "menu.xlsx".
     */
    public static String getFileName(File file) {
        return file == null ? null : file.getName();
    }

    /**
     * Text after the last dot of the name, "" when there is none: "menu.xlsx" gives "xlsx".
     */
    public static String getFileExtension(File file) {
        // A hidden name such as ".profile" gives "profile", and a name ending in a dot gives "".
        if (file == null) return null;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static Date getFileDate(File file) {
        // No null check: a missing file has lastModified 0, so the date is the epoch.
        return new Date(file.lastModified());
    }

    public static String getFileSize(File file) {
        // A missing file has length 0 and shows as "0B".
        return formatFileSize(file.length());
    }

    /**
     * 1536 gives "1.50KB"; below 1024 bytes it is "xB".
     */
    public static String formatFileSize(long size) {
        // Each unit starts at 1024 of the one below: 1048576 bytes gives "1.00MB"; the decimal
        // separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Deletes the folder and everything in it; a missing folder is left alone.
     */
    public static void deleteDir(File dir) {
        // A plain file is also removed: listFiles gives null for it, so only the final delete
        // runs.
        if (dir == null || !dir.exists()) return;
        File[] files = dir.listFiles();
        if (files != null) {
            // Children go first because a folder must be empty to be deleted; delete results are
            // ignored, so anything left behind silently keeps its parents.
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * Length the server announces for the file, -1 when it gives none. With isHead a HEAD
     * request is sent, otherwise a GET whose body is not read.
     */
    public static long getFileLengthNetwork(String downloadUrl, boolean isHead) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        try {
            conn.setRequestMethod(isHead ? "HEAD" : "GET");
            // Ten seconds each for connecting and reading; errors opening or connecting reach the
            // caller.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.connect();
            String length = conn.getHeaderField("Content-Length");
            try {
                // A non-numeric header also gives -1.
                return length == null ? -1 : Long.parseLong(length.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Local path of a picked file. Documents of the external storage, downloads and media
     * providers and plain file uris map to their paths; any other content uri is copied into the
     * app's cache and that copy's path is returned.
     */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:Download/a.pdf" gives the external storage root plus "/Download/a.pdf";
                // other volumes fall through to the copy.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // "raw:/storage/x.pdf" gives "/storage/x.pdf".
                    return docId.substring(4);
                }
                try {
                    // A numeric id is appended to the public downloads uri and looked up; a null
                    // result also falls through to the copy.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    String path = getDataColumn(activity, contentUri, null, null);
                    if (path != null) return path;
                } catch (NumberFormatException e) {
                    // not a numeric id, copied below
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = MediaStore.Files.getContentUri("external");
                // "image:42" yields id 42, looked up in the external Files table.
                String path = getDataColumn(activity, contentUri, "_id=?", new String[]{split[1]});
                if (path != null) return path;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = getDataColumn(activity, uri, null, null);
            // The _data path is used only when that file is actually present.
            if (path != null && new File(path).exists()) return path;
        }
        // Every case not returned above lands here, including a scheme that is neither file nor
        // content.
        return copyToCache(activity, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only _data is asked for; the cursor closes with the try, and a missing column gives
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            L.e("FileUtils", e.toString());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Fallback name when the provider reports no display name.
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getName keeps only the last path part, so the copy stays directly in the cache
                // folder; a same-named earlier copy is overwritten.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception e) {
            L.e("FileUtils", e.toString());
        }
        File file = new File(context.getCacheDir(), name);
        // Any failure, including a null stream from the resolver, is logged and turns into null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            L.e("FileUtils", e.toString());
            return null;
        }
    }

    /**
     * Appends a timestamped "key=value" line per entry to log/fileName.log in the app's files
     * folder.
     */
    public static void saveLogFile(String fileName, Map<String, String> infos) {
        File dir = new File(BaseApplication.getAppContext().getFilesDir(), "log");
        // infos is read outside the try, so a null map throws; only write failures are caught and
        // logged.
        if (!dir.exists()) dir.mkdirs();
        StringBuilder sb = new StringBuilder();
        sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).append('\n');
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        // true opens in append mode, so each call adds to the end of the same log.
        try (OutputStream out = new FileOutputStream(new File(dir, fileName + ".log"), true)) {
            out.write(sb.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            L.e("FileUtils", e.toString());
        }
    }
}
