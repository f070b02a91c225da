/*
 * Covers Me-tab actions that reach outside the app's own screens: a web back-office login
 * confirmed from a scanned code, feedback with an uploaded photo, the About screen and the
 * help-centre page. Each test creates an owner and logs in through main(). The checks then read
 * the server's rows, the toasts, or the intents and extras the app started. The scanner and the
 * photo picker are not run; their results are handed back by the test.
 */
package com.alvolio.manage.account;

import com.alvolio.manage.AppTestCase;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.ScanCodeActivity;
import com.alvolio.manage.activity.common.WebActivity;
import com.alvolio.manage.activity.login.SystemInfoActivity;
import com.alvolio.manage.activity.userback.UserBackActivity;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.util.SPUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web back-office QR login, feedback, About, help centre. */
public class MeTest extends AppTestCase {

    /**
     * Shared start for every test: a fresh owner with the store Harbour Kitchen, logged in and on
     * the main screen.
     */
    private MainActivity main(String phone) {
        createOwner(phone, "secret1", "Harbour Kitchen");
        MainActivity main = loginToMain(phone, "secret1");
        drain();
        return main;
    }

    /** The home scan icon opens the scanner; a scanned back-office code is checked, then confirmed. */
    @Test
    public void scanWebBackOfficeCodeLogsItIn() {
        MainActivity main = main("60133000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main, R.id.item_scan);
        // Only the intent the app sent is checked here; the scanner's answer is fed back by hand
        // on the next step.
        Intent scan = nextIntent();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The result reaches the main screen with request code 10010 and the scanned text in the
        // content extra.
        shadowOf(main).receiveResult(scan, 10010, new Intent().putExtra("content", "LOGIN_INFO_7f3a9c"));
        // The wait ends only when the first qrlogin row exists and its status is confirmed; the
        // row alone is not enough.
        idleUntil("the code confirmed", () -> !server.rows("qrlogin").isEmpty()
                && "confirmed".equals(server.rows("qrlogin").get(0).getString("status")));
        JSONObject code = server.rows("qrlogin").get(0);
        assertEquals("LOGIN_INFO_7f3a9c", code.getString("qrcode"));
        // The confirmed code is tied to the logged-in owner's user id.
        assertEquals(server.rows("user").get(0).get("id"), code.get("user_id"));
        waitToast("success");
    }

    /** Feedback with text and a photo: the photo is uploaded and the feedback saved with its URL. */
    @Test
    public void sendFeedbackWithPhoto() throws IOException {
        MainActivity main = main("60133000002");
        tab(main, R.id.tab_self);
        tap(main, R.id.item_use_feedback);
        UserBackActivity back = next(UserBackActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = back.findViewById(R.id.recyclerView);
        // The add button sits in the first cell of the photo grid.
        tap(photos.getChildAt(0).findViewById(R.id.item_add_img));
        Intent picker = nextIntent(PictureSelectorActivity.class);
        returnPhoto(back, picker, "receipt.png");
        idleUntil("the photo uploaded", () -> !server.rows("file").isEmpty());
        // After the file row appears, the main looper is idled once more, so work queued by the
        // upload's answer runs before the form is filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // item_check_2 is the option that must be stored as question_type 1, as the assertion
        // below requires.
        tap(back, R.id.item_check_2);
        type(back, R.id.et_content, "The printer skips the table number");
        type(back, R.id.et_phone, "60133000002");
        type(back, R.id.et_email, "owner@example.com");
        tap(back, R.id.btn_commit);
        // Submitting is asynchronous, and the test treats the screen finishing as the end of the
        // submit.
        idleUntil("the feedback closed", back::isFinishing);
        List<JSONObject> saved = server.rows("feedback");
        assertEquals(1, saved.size());
        assertEquals("The printer skips the table number", saved.get(0).getString("question_detail"));
        assertEquals("1", saved.get(0).getString("question_type"));
        assertTrue(saved.get(0).getString("question_url").endsWith("/receipt.png"));
    }

    /** The phone number is required; nothing is sent without it. */
    @Test
    public void feedbackWithoutPhoneIsNotSent() {
        MainActivity main = main("60133000003");
        tab(main, R.id.tab_self);
        tap(main, R.id.item_use_feedback);
        UserBackActivity back = next(UserBackActivity.class);
        type(back, R.id.et_content, "Hello");
        type(back, R.id.et_email, "owner@example.com");
        tap(back, R.id.btn_commit);
        // The expected toast is read from the app's enter_the_mobile string, so the check follows
        // the active locale.
        waitToast(back.getString(R.string.enter_the_mobile));
        assertTrue(server.rows("feedback").isEmpty());
    }

    /** About shows the app name and its version. */
    @Test
    public void aboutShowsAppAndVersion() throws PackageManager.NameNotFoundException {
        MainActivity main = main("60133000004");
        tab(main, R.id.tab_self);
        tap(main, R.id.item_about_us);
        SystemInfoActivity about = next(SystemInfoActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.item_app_name));
        // The expected version is read from the package manager rather than written into the test,
        // and the label only has to contain it.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(text(about, R.id.item_verson_name).contains(version));
    }

    /** The help centre opens the web page with the session token and the language. */
    @Test
    public void helpCentreOpensWebPage() {
        MainActivity main = main("60133000005");
        tab(main, R.id.tab_self);
        tap(main, R.id.item_help_center);
        WebActivity web = next(WebActivity.class);
        // The whole URL must match: H5Url.BASE_H5_URL, the help route, the current token and
        // lang=en in that order. Any change to the route or to the parameter order breaks this
        // equality.
        assertEquals(H5Url.BASE_H5_URL + "help.html#/help?token=" + SPUtil.getToken() + "&lang=en", web.getIntent().getStringExtra("URL"));
    }
}
