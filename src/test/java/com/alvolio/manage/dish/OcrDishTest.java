package com.alvolio.manage.dish;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishinfo.AddDishTypeActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddOcrDishGuideActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubocr.OcrServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: add dishes from a photo of a paper menu; the OCR gateway refuses the app's placeholder code. */
public class OcrDishTest extends DishTestCase {

    @After
    public void stopOcr() {
        OcrServer.stop();
    }

    @Test
    public void menuPhotoIsRefusedByTheOcrGateway() throws Exception {
        OcrServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        tap(type.findViewById(R.id.item_layout5));
        AddOcrDishGuideActivity guide = next(AddOcrDishGuideActivity.class);
        tap(guide.findViewById(R.id.btnSure));
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "menu.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia(photo.getPath(), "image/jpeg");
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(guide).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));

        idleUntil("the gateway's refusal", () -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.contains("HTTP 403")));
        idleUntil("the recognising spinner gone", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(guide.isFinishing());
    }
}
