package com.alvolio.manage.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.alvolio.manage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Screenshot of a whole scroll view shown in a dialog, with a button that saves it as a picture.
 */
public class FMYImgUtil {

    private FMYImgUtil() {
    }

    /**
     * The dialog shows contentView with the screenshot in ivContent. A tap on ivDownload saves it
     * as name.jpg in the app's pictures folder, adds it to the gallery and closes the dialog.
     */
    public static Dialog getScreenDialog(final Activity activity, final String name, View contentView,
                                         ImageView ivContent, ImageView ivDownload, ScrollView scrollView) {
        final Bitmap bitmap = shotScrollView(scrollView);
        ivContent.setImageBitmap(bitmap);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, name + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
                    ToastUtils.showTipsSuccess(activity.getString(R.string.save_success));
                } catch (Exception e) {
                    L.e("FMYImgUtil", e.toString());
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Draws the scroll view's full content, not just the visible part, on white.
     */
    private static Bitmap shotScrollView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Each child draws in its own coordinates, so the scroll position does not matter.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            child.draw(canvas);
            canvas.translate(0, child.getHeight());
        }
        return bitmap;
    }
}
