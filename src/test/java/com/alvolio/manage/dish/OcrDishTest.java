/*
 * Two tests of adding dishes from a menu photo. The first starts OcrServer, picks a small
 * generated JPEG through the picture selector, and waits until the log shows an HTTP 403 and the
 * progress dialog closes; no new screen may open after that. The second opens the recognised-lines
 * screen by its route with two prepared lines, removes one, renames and reprices the other in a
 * dialog, and checks that exactly one dish with the new values is saved. OcrServer is stopped
 * after each test.
 */
package com.alvolio.manage.dish;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishinfo.AddDishTypeActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddOcrDishGuideActivity;
import com.alvolio.manage.activity.dish.dishinfo.OcrDishListActivity;
import com.alvolio.manage.helper.scanmenu.MenuInfo;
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
import java.util.ArrayList;
import java.util.Collections;

import stubocr.OcrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Add dishes from a photo of a paper menu; the OCR gateway refuses the app's placeholder code. */
public class OcrDishTest extends DishTestCase {

    @After
    public void stopOcr() {
        // Runs after both tests, including the second one, which never starts the server.
        OcrServer.stop();
    }

    @Test
    public void menuPhotoIsRefusedByTheOcrGateway() throws Exception {
        OcrServer.start();
        // Granted before the guide is opened so the picture selector does not stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        tap(type, R.string.add_dish_type5);
        AddOcrDishGuideActivity guide = next(AddOcrDishGuideActivity.class);
        tap(guide.findViewById(R.id.btnSure));
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "menu.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 JPEG at quality 80 gives the picker a real image file, and its content is
            // never checked.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia(photo.getPath(), "image/jpeg");
        media.setCompressed(true);
        // Marks the media as already compressed, with the compressed path set to the photo itself.
        media.setCompressPath(photo.getPath());
        // Delivers the result straight to the guide with the intent the picker was started with,
        // as if the user had chosen this photo.
        shadowOf(guide).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));

        // The refusal shows only in the log, so the wait scans the logged messages for "HTTP 403".
        idleUntil("the gateway's refusal", () -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.contains("HTTP 403")));
        idleUntil("the recognising spinner gone", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // After the refusal no screen has started and the guide is still open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(guide.isFinishing());
    }

    /** The list a recognition opens, reached by its route as the app navigates there (the gateway refuses the
     * app's placeholder code, so no recognition comes back): a line removed, a line corrected, the rest saved. */
    @Test
    public void recognisedLinesAreRemovedCorrectedAndSaved() {
        ownerAtHome();
        // Each MenuInfo carries a dish name and price1, the two fields the list screen shows for a
        // line.
        ArrayList<MenuInfo> lines = new ArrayList<>();
        for (String[] line : new String[][]{{"Laksa", "12.00"}, {"Satay", "8.00"}}) {
            MenuInfo info = new MenuInfo();
            info.setDishname(line[0]);
            info.setPrice1(line[1]);
            lines.add(info);
        }
        // The K_OCR_MENU_LIST extra carries the lines and K_CURENT_DEPT_ID carries the store id to
        // the list screen.
        ARouter.getInstance().build("/ocr/dishlist/activity").withSerializable("K_OCR_MENU_LIST", lines)
                .withInt("K_CURENT_DEPT_ID", storeId()).navigation();
        OcrDishListActivity list = next(OcrDishListActivity.class);
        // The iv_jian icon on Satay's row removes that line from the list.
        tapRow(list, "Satay", R.id.iv_jian);
        idleUntil("Satay removed", () -> findText(laidOut(list.getWindow().getDecorView()), "Satay") == null);
        // Tapping Laksa's text opens the edit dialog, and dialog() is looked up afresh for each
        // field.
        tap(list, "Laksa");
        type(dialog().findViewById(R.id.et_name), "Laksa lemak");
        type(dialog().findViewById(R.id.et_price), "13.00");
        tap(dialog().findViewById(R.id.btn_sure));
        see(list, "Laksa lemak");
        tap(list.findViewById(R.id.btnSure));
        waitToast(list.getString(R.string.save_sucess));
        // Only the corrected line is saved: one dish named "Laksa lemak" priced 13.0, within
        // 0.001.
        assertEquals(server.rows("dish").toString(), 1, server.rows("dish").size());
        assertEquals("Laksa lemak", server.rows("dish").get(0).getString("dish_name"));
        assertEquals(13.0, server.rows("dish").get(0).getDoubleValue("dish_price"), 0.001);
    }
}
