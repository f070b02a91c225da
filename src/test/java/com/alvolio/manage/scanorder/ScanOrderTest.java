/*
 * Drives a signed-in owner through the scan-to-order screens and checks what reaches the server's
 * rows. Each test starts from the home card and follows the screens by opening the next expected
 * activity. It then asserts which screen comes next, or waits on the UI and reads the config or
 * order rows. ownerAtHome lands on the first-time start screen, while ownerWithTableCode, which
 * seeds one table with a bound QR code before sign-in, lands on the dashboard.
 */
package com.alvolio.manage.scanorder;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.guide.scan.CodeModelActivity;
import com.alvolio.manage.activity.depstore.table.CodeStyleActivity;
import com.alvolio.manage.activity.guide.scan.OrderModelActivity;
import com.alvolio.manage.activity.common.ScanCodeActivity;
import com.alvolio.manage.activity.scanorder.DepCodeActivity;
import com.alvolio.manage.activity.scanorder.ScanOrderActivity;
import com.alvolio.manage.activity.scanorder.StartScanActivity;
import com.alvolio.manage.dish.DishTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switching on scan-to-order, and its dashboard. */
public class ScanOrderTest extends DishTestCase {

    @Test
    public void firstTimeSetupLeadsToStoreCodeStyle() {
        MainActivity main = ownerAtHome();
        tapHomeCard(main, main.getString(R.string.scan_order));
        StartScanActivity start = next(StartScanActivity.class);
        // The start screen's confirm leads to the order-mode choice, whose next button leads to
        // the code-mode choice and then to the store's code style.
        tap(start.findViewById(R.id.btn_sure));
        OrderModelActivity orderModel = next(OrderModelActivity.class);
        // A new store has business mode "0", which allows the store-code mode only.
        tap(orderModel.findViewById(R.id.next));
        CodeModelActivity codeModel = next(CodeModelActivity.class);
        tap(codeModel.findViewById(R.id.next));
        next(CodeStyleActivity.class);
    }

    @Test
    public void dashboardSwitchesScanOrderingOn() {
        MainActivity main = ownerWithTableCode();
        tapHomeCard(main, main.getString(R.string.scan_order));
        ScanOrderActivity scan = next(ScanOrderActivity.class);
        tap(scan.findViewById(R.id.check_takeaway_yes));
        // The yes and no boxes act as a pair: the wait holds until yes is checked and no is
        // cleared, and only then is the saved config read.
        idleUntil("the switch on", () -> ((CheckBox) scan.findViewById(R.id.check_takeaway_yes)).isChecked()
                && !((CheckBox) scan.findViewById(R.id.check_takeaway_no)).isChecked());
        // Any config row with scan_order "1" passes; the check is not narrowed to this store.
        assertTrue(server.rows("config").stream().anyMatch(c -> "1".equals(c.getString("scan_order"))));
    }

    /** The dashboard counts today's scan orders (customers place them; they reach the backend, not this app). */
    @Test
    public void dashboardCountsTodaysScanOrders() {
        MainActivity main = ownerWithTableCode();
        // Uses the same yyyy-MM-dd pattern as the create_time prefix below, so both seeded orders
        // fall on the device's current day.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Seeds orders 9101 and 9102, created at 12:01:00 and 12:02:00; the "12:0" + k time stays
        // well formed only while k is a single digit.
        for (int k = 1; k <= 2; k++)
            server.rows("order").add(new JSONObject().fluentPut("id", 9100 + k).fluentPut("dep_id", storeId()).fluentPut("order_type", "scan")
                    .fluentPut("real_count", 20).fluentPut("create_time", today + " 12:0" + k + ":00"));
        tapHomeCard(main, main.getString(R.string.scan_order));
        ScanOrderActivity scan = next(ScanOrderActivity.class);
        // Two orders with real_count 20 give an amount of 40.00 and a count of 2; the count is
        // read only after the amount shows the figures have loaded.
        idleUntil("today's figures", () -> "40.00".equals(text(scan, R.id.order_amount)));
        assertEquals("2", text(scan, R.id.order_number));
    }

    @Test
    public void bindStoreCodeByScanning() {
        // Camera and storage permissions are granted before the scanner screen is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = ownerWithTableCode();
        tapHomeCard(main, main.getString(R.string.scan_order));
        ScanOrderActivity scan = next(ScanOrderActivity.class);
        // The dashboard's first row leads into the order-mode and code-mode choices; the code-mode
        // list's second row is picked before going on to the store-code screen.
        tapRow(scan.findViewById(R.id.recyclerView), 0);
        OrderModelActivity orderModel = next(OrderModelActivity.class);
        tap(orderModel.findViewById(R.id.next));
        CodeModelActivity codeModel = next(CodeModelActivity.class);
        tapRow(codeModel.findViewById(R.id.recyclerView), 1);
        tap(codeModel.findViewById(R.id.next));
        DepCodeActivity depCode = next(DepCodeActivity.class);
        tap(depCode.findViewById(R.id.item_bind));
        ScanCodeActivity camera = next(ScanCodeActivity.class);
        // The camera read a store-code sticker.
        shadowOf(depCode).receiveResult(camera.getIntent(), 10000, new Intent().putExtra("content", "https://qr.example/s/STORE-7"));
        // Binding shows when the bind row's label turns into the unbind text; a config row must
        // then hold the scanned text as qr_code.
        idleUntil("the code bound", () -> text(depCode, R.id.item_text).equals(depCode.getString(R.string.unbind_qr_code)));
        assertTrue(server.rows("config").stream().anyMatch(c -> "https://qr.example/s/STORE-7".equals(c.getString("qr_code"))));
    }

    /** An owner whose store already has a table with a bound QR code. */
    private MainActivity ownerWithTableCode() {
        String token = createOwner("60123450002", "secret1", "Harbour Kitchen");
        // The last dept row is taken as the store createOwner just made, and its dep_ID keys the
        // seeded table.
        int store = server.rows("dept").get(server.rows("dept").size() - 1).getIntValue("dep_ID");
        server.rows("table").add(new JSONObject().fluentPut("tb_id", 9001).fluentPut("dep_id", store)
                .fluentPut("tb_name", "A1").fluentPut("qr_code", "QR-A1"));
        // Guards that the seeded table is the only table row before sign-in.
        assertEquals(1, server.rows("table").size());
        return homeOf("60123450002", "secret1", STORE);
    }
}
