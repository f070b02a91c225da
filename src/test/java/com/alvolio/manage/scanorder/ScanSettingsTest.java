package com.alvolio.manage.scanorder;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;
import com.alvolio.manage.activity.scanorder.DishSettingActivity;
import com.alvolio.manage.activity.scanorder.OrderSettingActivity;
import com.alvolio.manage.activity.scanorder.ScanOrderActivity;
import com.alvolio.manage.activity.scanorder.ScanPayActivity;
import com.alvolio.manage.dish.DishTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 48 to 50: the scan-to-order dashboard's dishes, payments and settings. */
public class ScanSettingsTest extends DishTestCase {

    @Test
    public void recommendDishForScanOrdering() {
        ScanOrderActivity scan = openDashboard();
        seedDish("Laksa", "12.00");
        tapRow(scan.findViewById(R.id.recyclerView), 1);
        DishSettingActivity setting = next(DishSettingActivity.class);
        tap(setting.findViewById(R.id.item_add_dish2));
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        see(picker, "Laksa");
        View row = (View) findText(picker.getWindow().getDecorView(), "Laksa").getParent();
        tap(row.findViewById(R.id.item_checked));
        tap(picker.findViewById(R.id.item_sure));
        returnResult(setting, picker);
        tap(setting.findViewById(R.id.item_save));
        waitToast(setting.getString(R.string.save_success));
        assertEquals(server.rows("dishshow").toString(), 1, server.rows("dishshow").size());
    }

    @Test
    public void savePaymentMethods() {
        ScanOrderActivity scan = openDashboard();
        tapRow(scan.findViewById(R.id.recyclerView), 2);
        ScanPayActivity pay = next(ScanPayActivity.class);
        idleUntil("the payment methods", () -> ((android.support.v7.widget.RecyclerView) pay.findViewById(R.id.recyclerView)).getChildCount() > 0);
        tap(pay.findViewById(R.id.item_sure));
        waitToast(pay.getString(R.string.save_success));
        assertTrue(server.rows("config").stream().anyMatch(c -> c.getString("scan_pay_type") != null));
    }

    @Test
    public void saveMenuLanguage() {
        // Without online payment, saving needs table ordering alone with the order-only mode;
        // this store is a table-service one (business mode "1") set to table codes.
        ScanOrderActivity scan = openDashboard(c -> c.fluentPut("business_model", "1").fluentPut("scan_type", "1"));
        tapRow(scan.findViewById(R.id.recyclerView), 3);
        OrderSettingActivity setting = next(OrderSettingActivity.class);
        tap(setting.findViewById(R.id.check_type_only_order));
        tap(setting.findViewById(R.id.check_zh));
        tap(setting.findViewById(R.id.btn_save));
        waitToast(setting.getString(R.string.set_success));
        assertTrue(server.rows("config").stream().anyMatch(c -> "2".equals(c.getString("scan_language"))));
    }

    /** Logs in as an owner whose store has a table code, and opens the scan-to-order dashboard. */
    private ScanOrderActivity openDashboard() {
        return openDashboard(c -> c);
    }

    private ScanOrderActivity openDashboard(java.util.function.UnaryOperator<JSONObject> config) {
        token = createOwner("60123450003", "secret1", "Harbour Kitchen");
        server.rows("config").stream().filter(c -> c.getIntValue("dep_id") == storeId()).forEach(config::apply);
        server.rows("table").add(new JSONObject().fluentPut("tb_id", 9001).fluentPut("dep_id", storeId())
                .fluentPut("tb_name", "A1").fluentPut("qr_code", "QR-A1"));
        MainActivity main = homeOf("60123450003", "secret1", STORE);
        tapHomeCard(main, main.getString(R.string.scan_order));
        return next(ScanOrderActivity.class);
    }
}
