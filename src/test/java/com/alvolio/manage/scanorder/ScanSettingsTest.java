/*
 * Covers the scan-to-order dashboard's dish, payment and order-setting screens for a store with
 * one table code. storeWithTableCode creates the owner, stores the token field used by later
 * posts, lets a test edit the store's config rows in place, and seeds the table. owner then signs
 * in, and dashboard taps the home card to reach ScanOrderActivity. Rows 1, 2 and 3 of its list
 * open the dish, payment and order settings. Tests act on those screens and assert on the toast
 * and on the server's dishshow or config rows.
 */
package com.alvolio.manage.scanorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;
import com.alvolio.manage.activity.financialmanage.EnablePayActivity;
import com.alvolio.manage.activity.financialmanage.FinancialManageActivity;
import com.alvolio.manage.activity.scanorder.DishSettingActivity;
import com.alvolio.manage.activity.scanorder.OrderSettingActivity;
import com.alvolio.manage.activity.scanorder.ScanOrderActivity;
import com.alvolio.manage.activity.scanorder.ScanPayActivity;
import com.alvolio.manage.finance.AreaTestCase;
import com.alvolio.manage.util.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan-to-order dashboard's dishes, payments and settings. */
public class ScanSettingsTest extends AreaTestCase {

    @Test
    public void recommendDishForScanOrdering() {
        ScanOrderActivity scan = openDashboard();
        // The dish is seeded after the dashboard opens and is expected to appear in the picker
        // opened later.
        seedDish("Laksa", "12.00");
        tapRow(scan.findViewById(R.id.recyclerView), 1);
        DishSettingActivity setting = next(DishSettingActivity.class);
        tap(setting.findViewById(R.id.item_add_dish2));
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        see(picker, "Laksa");
        // The row is taken as the parent of the text view showing the dish name, and that row's
        // own check box is tapped.
        View row = (View) findText(picker.getWindow().getDecorView(), "Laksa").getParent();
        tap(row.findViewById(R.id.item_checked));
        tap(picker.findViewById(R.id.item_sure));
        // Hands the picker's result back to the dish-setting screen, which must hold the ticked
        // dish when it saves.
        returnResult(setting, picker);
        tap(setting.findViewById(R.id.item_save));
        waitToast(setting.getString(R.string.save_success));
        // One ticked dish gives exactly one dishshow row; the rows are printed as the failure
        // message.
        assertEquals(server.rows("dishshow").toString(), 1, server.rows("dishshow").size());
    }

    /** With online collection on (Finance), payment methods ticked and saved show ticked when the screen opens again. */
    @Test
    public void savePaymentMethods() {
        MainActivity main = owner(c -> c);
        // Bank details are posted first; the online payment switch is then turned on through the
        // Finance screens.
        post(18091, "apis/financial3/saveDepBankInfo", new JSONObject().fluentPut("token", token).fluentPut("account_type", "0")
                .fluentPut("account_name", "Ali Bin Abu").fluentPut("bank_account", "1234567890"));
        openTab(main, R.id.tab_comment);
        tapRow(main.findViewById(R.id.recyclerView), string(R.string.financial_manage));
        FinancialManageActivity finance = next(FinancialManageActivity.class);
        tapRow(finance.findViewById(R.id.recyclerView), string(R.string.receive_setting));
        RecyclerView switches = next(EnablePayActivity.class).findViewById(R.id.recyclerView);
        // The switch list loads after the screen opens, so the wait holds until the online payment
        // row is there.
        idleUntil("the online payment row", () -> find(switches, string(R.string.online_pay)) != null);
        tap(find(switches, string(R.string.online_pay)).findViewById(R.id.pay_switch));
        // The switch counts as on only once the stored online-pay preference reads "1".
        idleUntil("online collection on", () -> "1".equals(SPUtil.getPayEnable("KEY_PAY_ENABLE_ONLINE")));

        // Back on the home tab the dashboard opens as in the other tests, and only the bank card
        // and e-wallet methods are ticked.
        openTab(main, R.id.tab_home);
        ScanOrderActivity scan = dashboard(main);
        ScanPayActivity pay = payMethods(scan);
        RecyclerView methods = pay.findViewById(R.id.recyclerView);
        tapRow(methods, "Bank card");
        tapRow(methods, "E-wallet");
        tap(pay.findViewById(R.id.item_sure));
        waitToast(pay.getString(R.string.save_success));

        // Reopening the payment screen rereads the saved methods, so each of the five rows is
        // checked by the drawable its check icon was built from.
        ScanPayActivity again = payMethods(scan);
        for (String method : new String[]{"Cash", "Bank card", "Member card", "On account", "E-wallet"}) {
            ImageView check = find(again.findViewById(R.id.recyclerView), method).findViewById(R.id.check_type);
            // Only the two tapped methods must show the true icon; the other three must show the
            // false one.
            boolean ticked = method.equals("Bank card") || method.equals("E-wallet");
            assertEquals(method, ticked ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false,
                    shadowOf(check.getDrawable()).getCreatedFromResId());
        }
    }

    /** With online collection off (the stand-in's default), a method's check icon, like its row, only brings the prompt back;
     * nothing is saved ticked. */
    @Test
    public void checkIconNeedsOnlineCollection() {
        // Without the Finance step, online collection stays off here.
        ScanPayActivity pay = payMethods(openDashboard());
        // the screen opens with the prompt to set up collection; the user puts it away
        dialog().onBackPressed();
        // Taps the check icon inside the bank card row, not the row itself, and the collection
        // prompt must come back.
        tapRow(pay.findViewById(R.id.recyclerView), "Bank card", R.id.check_type);
        assertTrue("the prompt again", dialogShowing());
        dialog().onBackPressed();
        tap(pay.findViewById(R.id.item_sure));
        waitToast(pay.getString(R.string.save_success));
        // The store's config row holds the saved methods as a JSON array in scan_pay_type;
        // findFirst().get() fails the test if no row matches the store.
        JSONArray saved = JSON.parseArray(server.rows("config").stream().filter(c -> c.getIntValue("dep_id") == storeId())
                .findFirst().get().getString("scan_pay_type"));
        // No saved method may have checkOut true, so neither tap ticked anything.
        assertTrue(saved.toString(), saved.stream().noneMatch(m -> ((JSONObject) m).getBooleanValue("checkOut")));
    }

    /** Dashboard ▸ payment settings, once the methods are listed. */
    private ScanPayActivity payMethods(ScanOrderActivity scan) {
        // Row 2 of the dashboard list opens payment settings; seeing the e-wallet text means the
        // methods have loaded before the caller taps rows.
        tapRow(scan.findViewById(R.id.recyclerView), 2);
        ScanPayActivity pay = next(ScanPayActivity.class);
        see(pay, "E-wallet");
        return pay;
    }

    /** A staff member whose job level has the dish settings but not the table codes: "Receive type" opens the payment settings. */
    @Test
    public void staffWithoutTableCodesOpensReceiveType() {
        storeWithTableCode(c -> c);
        // Builds a job level with a single role, the QR order product setting, chosen with "1"; no
        // table-code role is given.
        JSONArray roles = new JSONArray();
        roles.add(new JSONObject().fluentPut("role_classify", "QR order").fluentPut("role_list", new JSONArray().fluentAdd(
                new JSONObject().fluentPut("role_code", "ROLE_QRORDER_PRODUCT_SETTING").fluentPut("role_chose", "1"))));
        post(18091, "apis/company/put/classaddormodify", new JSONObject().fluentPut("token", token).fluentPut("dep_id", storeId())
                .fluentPut("class_name", "Server").fluentPut("cross_store", "0").fluentPut("manager_role_list", roles));
        // The job_level_code the server gave the new class is read back and passed as class_id for
        // the new worker.
        String level = server.rows("staffclass").stream().filter(row -> "Server".equals(row.getString("class_name")))
                .findFirst().get().getString("job_level_code");
        // The worker joins this store and the company of the first dept row, then signs in with
        // her own mobile and password.
        post(18091, "apis/company/put/workeradd", new JSONObject().fluentPut("token", token).fluentPut("dept_id", storeId())
                .fluentPut("class_id", level).fluentPut("class_name", "Server").fluentPut("employ_name", "Nora")
                .fluentPut("mobile_inf", "60129990003").fluentPut("pwd", "pass1").fluentPut("company_id", server.rows("dept").get(0).get("company_id")));
        ScanOrderActivity scan = dashboard(homeOf("60129990003", "pass1", STORE));
        // The row is found by its receive_type label instead of by position.
        tapRow(scan.findViewById(R.id.recyclerView), string(R.string.receive_type));
        next(ScanPayActivity.class);
    }

    @Test
    public void saveMenuLanguage() {
        // Without online payment, saving needs table ordering alone with the order-only mode;
        // this store is a table-service one (business mode "1") set to table codes.
        ScanOrderActivity scan = openDashboard(c -> c.fluentPut("business_model", "1").fluentPut("scan_type", "1"));
        // Row 3 of the dashboard list opens the order settings.
        tapRow(scan.findViewById(R.id.recyclerView), 3);
        OrderSettingActivity setting = next(OrderSettingActivity.class);
        tap(setting.findViewById(R.id.check_type_only_order));
        tap(setting.findViewById(R.id.check_zh));
        tap(setting.findViewById(R.id.btn_save));
        waitToast(setting.getString(R.string.set_success));
        // Ticking the zh box with the order-only mode must leave scan_language "2" in a config
        // row.
        assertTrue(server.rows("config").stream().anyMatch(c -> "2".equals(c.getString("scan_language"))));
    }

    /** Logs in as an owner whose store has a table code, and opens the scan-to-order dashboard. */
    private ScanOrderActivity openDashboard() {
        // Leaves the store's config as created.
        return openDashboard(c -> c);
    }

    /**
     * The operator edits the store's config rows before sign-in, so the dashboard opens under
     * those settings.
     */
    private ScanOrderActivity openDashboard(java.util.function.UnaryOperator<JSONObject> config) {
        return dashboard(owner(config));
    }

    /** An owner whose store has a table code, logged in. */
    private MainActivity owner(java.util.function.UnaryOperator<JSONObject> config) {
        storeWithTableCode(config);
        // Signs in with the same mobile and password that storeWithTableCode registered.
        return homeOf("60123450003", "secret1", STORE);
    }

    /** The owner's store with a table code, set up on the stand-in. */
    private void storeWithTableCode(java.util.function.UnaryOperator<JSONObject> config) {
        token = createOwner("60123450003", "secret1", "Harbour Kitchen");
        // Each config row of this store is passed to the operator, and its return value is
        // dropped, so an operator must change the row in place, as fluentPut does.
        server.rows("config").stream().filter(c -> c.getIntValue("dep_id") == storeId()).forEach(config::apply);
        // Table 9001 is tied to the current store id, giving the store one table with a bound QR
        // code.
        server.rows("table").add(new JSONObject().fluentPut("tb_id", 9001).fluentPut("dep_id", storeId())
                .fluentPut("tb_name", "A1").fluentPut("qr_code", "QR-A1"));
    }

    private ScanOrderActivity dashboard(MainActivity main) {
        // Expects the home card to open the dashboard directly, which the seeded table code
        // allows.
        tapHomeCard(main, main.getString(R.string.scan_order));
        return next(ScanOrderActivity.class);
    }
}
