package com.alvolio.manage.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image files to and from Base64 text, for face and OCR uploads.
 */
public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * The file's bytes as one line of Base64, or null when the file cannot be read.
     */
    public static String ImageToBase64ByLocal(String imgFile) {
        try (InputStream in = new FileInputStream(imgFile)) {
            byte[] data = new byte[(int) new File(imgFile).length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (Exception e) {
            L.e("Base64Utils", e.toString());
            return null;
        }
    }

    /**
     * Writes the decoded bytes to imgFilePath; false when the text is not Base64 or the file
     * cannot be written.
     */
    public static boolean Base64ToImage(String imgStr, String imgFilePath) {
        try (OutputStream out = new FileOutputStream(imgFilePath)) {
            out.write(Base64.decode(imgStr, Base64.DEFAULT));
            return true;
        } catch (Exception e) {
            L.e("Base64Utils", e.toString());
            return false;
        }
    }
}
