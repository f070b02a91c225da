// Stand-in for PictureSelector 2.x's com.luck.picture.lib.tools.PictureFileUtils: the picker's cache folder (taken,
// cropped and compressed images) and the file work done on picked images.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileUtils {

    private static final String CACHE_DIR = "picture_cache";
    /** Longest side an image is decoded at for cropping and compressing. */
    private static final int MAX_SIDE = 1920;

    private PictureFileUtils() {
    }

    /**
     * Deletes the files the picker left in its cache folder.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return dir;
    }

    /**
     * The file path of a media store item; when the store gives none, a copy in the cache folder.
     */
    public static String getPath(Context context, Uri uri, String suffix) throws IOException {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        File file = newCacheFile(context, "COPY_", suffix);
        InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes a bitmap to a JPEG file in the cache folder.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String prefix, int quality) throws IOException {
        File file = newCacheFile(context, prefix, ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Cuts the largest centred part with the aspect ratio x:y out of the image.
     */
    public static String crop(Context context, String path, int x, int y) throws IOException {
        Bitmap bitmap = decode(path);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cutWidth = width;
        int cutHeight = width * y / x;
        if (cutHeight > height) {
            cutHeight = height;
            cutWidth = height * x / y;
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
        return saveBitmap(context, cut, "CUT_", 90);
    }

    /**
     * A smaller JPEG of the image; an image under minimumCompressSize KB is returned as it is.
     */
    public static String compress(Context context, String path, int minimumCompressSize) throws IOException {
        if (new File(path).length() <= minimumCompressSize * 1024L) {
            return path;
        }
        return saveBitmap(context, decode(path), "CMP_", 80);
    }

    private static Bitmap decode(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }

    private static File newCacheFile(Context context, String prefix, String suffix) {
        return new File(getCacheDir(context), prefix + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000)
                + suffix);
    }
}
