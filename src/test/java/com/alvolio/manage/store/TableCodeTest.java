/*
 * Drives the scan-to-order setup as a store owner, from the home card through the guide screens to
 * generating a table's QR code, and checks what lands on the test server and in the started
 * intents. Before the run the backend gets an area, a table A1 and business model 1. The code is
 * then styled, saved, shared through a chooser and mailed to a saved address. The test server's
 * rows are the shared state; each server-side effect is awaited with idleUntil because the app's
 * requests complete asynchronously.
 */
package com.alvolio.manage.store;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.depstore.table.CodeStyleActivity;
import com.alvolio.manage.activity.depstore.table.GenerateCodeActivity;
import com.alvolio.manage.activity.depstore.table.OperateCodeActivity;
import com.alvolio.manage.activity.guide.scan.CodeModelActivity;
import com.alvolio.manage.activity.guide.scan.OrderModelActivity;
import com.alvolio.manage.activity.guide.scan.ScanModelActivity;
import com.alvolio.manage.activity.scanorder.StartScanActivity;

import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Generating a table's QR code in a chosen style, saving, sharing and e-mailing it. */
public class TableCodeTest extends StoreTestCase {

    /** The file provider keeps the roots it found in a static; each test has its own cache directory. */
    @Before
    public void freshFileProvider() throws Exception {
        // The field is private, so it is read reflectively; if the support library has no such
        // field, getDeclaredField throws and every test here fails in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void generatedTableCodeIsSavedSharedAndEmailed() {
        String token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        // The area must exist first, because the table's position_id below is read from the first
        // position row.
        post(18091, "apis/table/post/tableposadd", new JSONObject().fluentPut("token", token).fluentPut("name", "Hall"));
        post(18091, "apis/table/post/tableadd", new JSONObject().fluentPut("token", token).fluentPut("tb_name", "A1")
                .fluentPut("seat_number", 4).fluentPut("position_id", server.rows("position").get(0).get("id")));
        // a store that seats its guests at tables (business model 1)
        post(18091, "apis/dept/config/update", new JSONObject().fluentPut("token", token).fluentPut("business_model", "1"));
        // Logging in after all the backend posts means the screens opened afterwards see the area,
        // table A1 and the business model.
        MainActivity main = loginToMain(PHONE, PASSWORD);

        // Each next() returns the activity that the previous tap started, so the guide screens
        // must be stepped through in this order.
        tapHomeCard(main, main.getString(R.string.scan_order));
        StartScanActivity start = next(StartScanActivity.class);
        tap(start, R.id.btn_sure);
        OrderModelActivity order = next(OrderModelActivity.class);
        tap(order, R.id.next);
        ScanModelActivity scan = next(ScanModelActivity.class);
        tap(scan, R.id.next);
        CodeModelActivity codeModel = next(CodeModelActivity.class);
        tap(codeModel, R.id.next);

        GenerateCodeActivity generate = next(GenerateCodeActivity.class);
        see(generate, "A1");
        // Selecting all includes A1, the store's only table.
        tap(generate, R.id.selcect_all);
        tap(generate, R.id.next);
        CodeStyleActivity style = next(CodeStyleActivity.class);
        // the second tab keeps both tabs on screen, so the owner can go back to the first
        tap(style, R.id.btn_right);
        tap(style, R.id.btn_left);
        tap(style, R.id.code_style_2);
        type(style.findViewById(R.id.et_extral), "Scan to order");
        tap(style, R.id.next);

        OperateCodeActivity operate = next(OperateCodeActivity.class);
        // The stored code is "T", the store's dep_ID, a dash and the table's tb_id; for example,
        // dep_ID 5 and tb_id 12 give "T5-12".
        assertEquals("T" + server.rows("dept").get(0).get("dep_ID") + "-" + server.rows("table").get(0).get("tb_id"),
                server.rows("table").get(0).getString("qr_code"));
        // the owner lets the app write to storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Saving writes an image to storage, which is why the permissions are granted before the
        // tap.
        tap(operate, R.id.item_save);
        idleUntil("the code saved", () -> dialog().findViewById(R.id.btn_sure).isShown());
        tap(dialog().findViewById(R.id.btn_sure));
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the shared file
        // travels as its EXTRA_STREAM Uri.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(file);
        // The file is named qrcode-<dep_ID>.png; the same last segment is later expected at the
        // end of the mail text.
        assertEquals("qrcode-" + server.rows("dept").get(0).get("dep_ID") + ".png", file.getLastPathSegment());

        // and e-mailed to the owner's saved address: the mail carries the code's address on the stand-in
        post(18091, "apis/dept/mail/updateUserMail", new JSONObject().fluentPut("token", token)
                .fluentPut("mail", "owner@harbour.example").fluentPut("isdefault", "0"));
        tap(operate, R.id.item_email);
        // The dialog fills the address from the server, so the test waits until the saved address
        // appears before confirming.
        idleUntil("the saved address", () -> "owner@harbour.example".equals(((TextView) dialog().findViewById(R.id.et_content)).getText().toString()));
        tap(dialog().findViewById(R.id.btn_sure));
        // A matching mail row needs both the saved address and a text ending in the shared file's
        // name.
        idleUntil("the code e-mailed", () -> server.rows("mail").stream().anyMatch(m -> "owner@harbour.example".equals(m.getString("mail"))
                && m.getString("text").endsWith(file.getLastPathSegment())));
        idleUntil("the mail confirmed", () -> operate.getString(R.string.send_to_email_success).equals(toast()));
    }
}
