package com.alvolio.manage.face;

import android.app.Activity;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Face pictures live in one "face" folder of the app's files; they are temporary and removed when
 * the staff screens close.
 */
public class ImageSaveUtil {

    private ImageSaveUtil() {
    }

    private static File faceDir(Activity activity) {
        File dir = activity.getExternalFilesDir("face");
        if (dir == null) dir = new File(activity.getFilesDir(), "face");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Path of the named picture in the face folder; the file itself need not exist yet.
     */
    public static String getFaceFilePath(Activity activity, String name) {
        return new File(faceDir(activity), name).getPath();
    }

    public static void deleteFaceFile(Activity activity) {
        File[] files = faceDir(activity).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Lets the media store index the picture.
     */
    public static void AlbumScan(Activity activity, String path) {
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }
}
