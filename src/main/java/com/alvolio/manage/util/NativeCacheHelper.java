package com.alvolio.manage.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Disk cache of serialized objects, one file per key under the app's cache folder.
 */
public class NativeCacheHelper {

    private final File cacheDir;

    private NativeCacheHelper(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Every helper of the same app reads and writes the same folder.
     */
    public static NativeCacheHelper get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "NativeCache");
        if (!dir.exists()) dir.mkdirs();
        return new NativeCacheHelper(dir);
    }

    private File fileOf(String key) {
        // The hash keeps keys with path characters usable as file names.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        cacheDir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            L.e("NativeCacheHelper", e.toString());
        }
    }

    /**
     * Null when nothing is stored under the key or the file cannot be read back.
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            L.e("NativeCacheHelper", e.toString());
            return null;
        }
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
