/*
 * Exercises the store-management settings screens: payment types, on-credit customers and their
 * records, ordering settings, the quick-note library, the receipt style and the waiter-app link.
 * The ordering-settings tests cover the settlement time, business hours and the credit switch.
 * Helper methods open each screen from home. storeManagement and orderingSettings each start with
 * a fresh owner at home, and customerDetail first creates a credit customer on the server. Saved
 * results are read from the server's config, credit, credittx and settlelog rows, and idleUntil
 * waits for the app's requests to arrive before each check.
 */
package com.alvolio.manage.store;

import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.view.View;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.common.WebActivity;
import com.alvolio.manage.activity.depstore.paytype.PayTypeActivity;
import com.alvolio.manage.activity.depstore.setting.NoteLibraryActivity;
import com.alvolio.manage.activity.depstore.setting.TipManageActivity;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.activity.depstore.credit.AddCreditActivity;
import com.alvolio.manage.activity.depstore.credit.CreditActivity;
import com.alvolio.manage.activity.depstore.credit.CreditDetailActivity;
import com.alvolio.manage.activity.depstore.credit.CreditRecordActivity;
import com.alvolio.manage.activity.depstore.setting.SettlementRecordActivity;
import com.alvolio.manage.activity.depstore.setting.StoreSetActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment types, on-credit customers, the quick-note library, the receipt style, the waiter-app page. */
public class StoreSettingsTest extends StoreTestCase {

    /** Home ▸ store management: the grid of store tiles. */
    private MoreActionActivity storeManagement() {
        MainActivity main = ownerAtHome();
        tap(main, main.getString(R.string.store_manage1));
        return next(MoreActionActivity.class);
    }

    private JSONObject config() {
        // There is no empty fallback here, unlike the profile test's version: the server must
        // already hold a config row, or get(0) throws.
        return server.rows("config").get(0);
    }

    /** Store management ▸ payment types, once the categories are listed. */
    private PayTypeActivity payTypes(MoreActionActivity more) {
        tap(more, more.getString(R.string.receive_type));
        PayTypeActivity pay = next(PayTypeActivity.class);
        // Waiting for a category name means the categories have loaded before any of them is
        // tapped.
        see(pay.findViewById(R.id.recycler_category), "E-wallet");
        return pay;
    }

    /** Shows the category's payment types on the right. */
    private void category(PayTypeActivity pay, String name) {
        tap(pay.findViewById(R.id.recycler_category), name);
    }

    private void assertTicked(PayTypeActivity pay, String type, boolean ticked) {
        // The type's label is found in the right-hand list, and the label's parent row holds the
        // tick icon.
        View row = (View) see(pay.findViewById(R.id.recyclerView), type).getParent();
        ImageView icon = row.findViewById(R.id.item_img);
        // The tick is judged by the mipmap that the icon's drawable was created from, read through
        // Robolectric's shadow; the type name serves as the failure message.
        assertEquals(type, ticked ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** Every e-wallet (the category's select-all) and UnionPay are accepted; the screen opened again shows them ticked. */
    @Test
    public void acceptingEveryEWalletAndUnionPay() {
        MoreActionActivity more = storeManagement();
        PayTypeActivity pay = payTypes(more);
        category(pay, "E-wallet");
        // The category's select-all layout ticks every type in that category at once.
        tap(pay, R.id.item_check_layout);
        category(pay, "Bank card");
        tap(pay.findViewById(R.id.recyclerView), "UnionPay");
        tap(pay, R.id.item_sure);
        waitToast(pay.getString(R.string.save_success));

        // Opening the screen again makes it show the choices loaded from the server, not the local
        // state from before the save.
        PayTypeActivity again = payTypes(more);
        category(again, "E-wallet");
        for (String wallet : new String[]{"Touch 'n Go", "Boost", "GrabPay"}) assertTicked(again, wallet, true);
        category(again, "Bank card");
        assertTicked(again, "UnionPay", true);
        // A type that was never ticked must stay unticked, which shows the save did not simply
        // tick everything.
        category(again, "Member card");
        assertTicked(again, "Member card", false);
    }

    @Test
    public void addingAnOnCreditCustomer() {
        MoreActionActivity more = storeManagement();
        PayTypeActivity pay = payTypes(more);
        category(pay, "On account");
        // The on-account category's right-hand button opens the add-customer screen.
        tap(pay, R.id.item_right);
        AddCreditActivity add = next(AddCreditActivity.class);
        type(add.findViewById(R.id.item_text1), "Tan Ah Kow");
        type(add.findViewById(R.id.item_text4), "0123334444");
        // A save without a credit limit must be refused with the enter-amount toast.
        tap(add, R.id.item_save);
        assertEquals(add.getString(R.string.enter_credit_amount), toast());
        type(add.findViewById(R.id.item_text5), "500");
        tap(add, R.id.item_save);
        idleUntil("the customer stored", () -> !server.rows("credit").isEmpty());
        assertEquals("Tan Ah Kow", server.rows("credit").get(0).getString("cust_name"));
        // The limit is stored as typed, "500", while the screens show it formatted as 500.00.
        assertEquals("500", server.rows("credit").get(0).getString("limit_amount"));
    }

    @Test
    public void editingAnOnCreditCustomerFromItsDetail() {
        CreditDetailActivity detail = customerDetail();
        see(detail, "500.00");
        tap(detail, R.id.item_edit);
        AddCreditActivity edit = next(AddCreditActivity.class);
        ItemSelectedAndEditView limit = edit.findViewById(R.id.item_text5);
        // The edit screen opens with the limit already filled in, in its two-decimal form.
        assertEquals("500.00", limit.getValue());
        type(limit, "800");
        tap(edit, R.id.item_save);
        // Only the limit changes; the customer's name must stay as it was in the stored row.
        idleUntil("the new limit stored", () -> "800".equals(credit().getString("limit_amount")));
        assertEquals("Tan Ah Kow", credit().getString("cust_name"));
        // back on the detail, which reloads the customer
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        see(detail, "800.00");
    }

    @Test
    public void deletingAnOnCreditCustomer() {
        CreditDetailActivity detail = customerDetail();
        tap(detail, R.id.item_delete);
        // The confirm button is found by its text within the dialog's decor view.
        tap(dialog().getWindow().getDecorView(), detail.getString(R.string.confirm));
        idleUntil("the customer deleted", () -> server.rows("credit").isEmpty());
        assertEquals(detail.getString(R.string.delete_success), toast());
    }

    @Test
    public void aCustomersRecordIsListedAndKeepsItFromDeletion() {
        CreditDetailActivity detail = customerDetail();
        // a bill the POS put on the customer's account
        server.rows("credittx").add(new JSONObject().fluentPut("id", 7001).fluentPut("credit_id", credit().get("id"))
                .fluentPut("dep_id", credit().get("dep_id")).fluentPut("transaction_num", "A1-0001")
                .fluentPut("transaction_time", "2026-12-01 12:30:00").fluentPut("transaction_amount", "120")
                .fluentPut("credit_amount", "120").fluentPut("discount_amount", "0").fluentPut("info_type", "0"));
        // The transaction is put straight into the server's credittx rows, tied to the customer by
        // credit_id and dep_id, so the record screen has one entry to list.
        tap(detail, R.id.credit_amount_layout);
        CreditRecordActivity record = next(CreditRecordActivity.class);
        see(record, "A1-0001");

        // With a transaction on the account, the delete is refused: the dialog shows the
        // delete-failure text and the credit row remains.
        tap(detail, R.id.item_delete);
        tap(dialog().getWindow().getDecorView(), detail.getString(R.string.confirm));
        see(dialog().getWindow().getDecorView(), detail.getString(R.string.del_fail));
        assertEquals(1, server.rows("credit").size());
    }

    /** Store management ▸ credit accounts (on-account is on) ▸ the customer Tan Ah Kow, limit 500. */
    private CreditDetailActivity customerDetail() {
        // on_account is set to "1" in the store's settings before home opens, so the credit entry
        // is there to open.
        MainActivity main = ownerAtHome(new JSONObject().fluentPut("on_account", "1"));
        // The last session row holds the token of the login just made, and the customer post uses
        // that token.
        List<JSONObject> sessions = server.rows("session");
        post(18091, "admin/oncredit/post/addOnCreditUserInfo", new JSONObject().fluentPut("token", sessions.get(sessions.size() - 1).getString("token"))
                .fluentPut("cust_type", "0").fluentPut("cycle_info", "1").fluentPut("cust_name", "Tan Ah Kow")
                .fluentPut("cust_mobile", "0123334444").fluentPut("limit_amount", "500"));
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.credit_manager));
        CreditActivity list = next(CreditActivity.class);
        tap(list.findViewById(R.id.recyclerView), "Tan Ah Kow");
        return next(CreditDetailActivity.class);
    }

    private JSONObject credit() {
        return server.rows("credit").get(0);
    }

    /** Home ▸ ordering settings, once the store's settings have loaded. */
    private StoreSetActivity orderingSettings() {
        MainActivity main = ownerAtHome();
        tap(main, main.getString(R.string.ordering_setting));
        StoreSetActivity set = next(StoreSetActivity.class);
        // No taps are made until the server holds a config row for the screen to show.
        idleUntil("the settings loaded", () -> !server.rows("config").isEmpty());
        return set;
    }

    @Test
    public void changingTheSettlementTimeIsLogged() {
        StoreSetActivity set = orderingSettings();
        tap(set, R.id.tv_settlement_time);
        // The picker's wheel is turned to 06:00 and then confirmed.
        pick("06:00");
        tap(set, R.id.btn_save);
        idleUntil("the settlement time logged", () -> !server.rows("settlelog").isEmpty());
        tap(set, R.id.settlement_time_tip);
        SettlementRecordActivity log = next(SettlementRecordActivity.class);
        // The settlement record lists the logged change, and "06" is enough to match the new time.
        see(log.findViewById(R.id.recyclerView), "06");
    }

    /** A business-hours row added under ordering settings is taken out again by its delete icon. */
    @Test
    public void aBusinessHoursRowIsAddedAndDeleted() {
        StoreSetActivity set = orderingSettings();
        RecyclerView rows = set.findViewById(R.id.recyclerview_work_time);
        tap(set, R.id.item_add_time);
        // The tap must raise the adapter's count to two rows.
        idleUntil("a second row", () -> rows.getAdapter().getItemCount() == 2);
        // The second row's view is taken from the list after it is laid out; its btn_edit is the
        // delete icon in question.
        tap(laidOut(rows).getChildAt(1).findViewById(R.id.btn_edit));
        idleUntil("back to one row", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** Credit switched on by its switch under ordering settings is saved with the store's settings. */
    @Test
    public void switchingCreditOnIsSaved() {
        StoreSetActivity set = orderingSettings();
        // The switch is looked up inside the credit item, since the switch's id alone does not
        // pick out this item.
        tap(set.findViewById(R.id.item_credit_setting).findViewById(R.id.item_switch));
        tap(set, R.id.btn_save);
        // on_account "1" in the config row means credit is on.
        idleUntil("credit stored as on", () -> "1".equals(config().getString("on_account")));
    }

    @Test
    public void addingAQuickNote() {
        MoreActionActivity more = storeManagement();
        tap(more, more.getString(R.string.note_library));
        NoteLibraryActivity notes = next(NoteLibraryActivity.class);
        see(notes, "Dish notes");
        type(notes.findViewById(R.id.et_value_serve), "No chilli");
        tap(notes, R.id.right_btn_addServe);
        // The note is looked for anywhere in the config row's text, because the test does not
        // depend on which key holds it.
        idleUntil("the note stored", () -> String.valueOf(config()).contains("No chilli"));
        see(notes, "No chilli");
    }

    /** A style picked on the style tab; back on the cash tab, the simple receipt with the service code and a note is saved. */
    @Test
    public void choosingTheSimpleReceiptWithInvoiceInfo() {
        MoreActionActivity more = storeManagement();
        tap(more, more.getString(R.string.tip_style));
        TipManageActivity tip = next(TipManageActivity.class);
        // btn_right opens the style tab, and btn_left returns to the cash tab, where the receipt
        // options are.
        tap(tip, R.id.btn_right);
        pickStyle(tip.findViewById(R.id.expandableListView), "Body");
        tap(tip, R.id.btn_left);
        tap(tip, R.id.check_tip_simplicity);
        tap(tip, R.id.check_service_code);
        type(tip.findViewById(R.id.et_extral_info), "Thank you");
        tap(tip, R.id.btn_save);
        idleUntil("the receipt settings stored", () -> "Thank you".equals(config().getString("print_info")));
        // The simple receipt is expected to be stored as settle_order_version "2", and the
        // service-code box as invoice_info SERVICE_NUMBER.
        assertEquals("2", config().getString("settle_order_version"));
        assertEquals("SERVICE_NUMBER", config().getString("invoice_info"));
    }

    /** A start number that is not a number is not saved and its field takes the focus. */
    @Test
    public void aStartNumberThatIsNotANumberIsNotSaved() {
        MoreActionActivity more = storeManagement();
        tap(more, more.getString(R.string.tip_style));
        TipManageActivity tip = next(TipManageActivity.class);
        // "abc" is not a number, so the save must stop with the focus on this field and
        // billing_number must stay at 1.
        type(tip.findViewById(R.id.select_start_num), "abc");
        tap(tip, R.id.btn_save);
        assertTrue(tip.findViewById(R.id.select_start_num).isFocused());
        assertEquals(1, config().getIntValue("billing_number"));
    }

    /** Taps the style's entry in the style list, once the list shows it. */
    private void pickStyle(ExpandableListView styles, String name) {
        // A one-element array lets the lambda pass the found entry out, since a local variable the
        // lambda captures must be effectively final.
        View[] entry = new View[1];
        idleUntil("the style " + name, () -> {
            // The list is laid out again on each pass, so the style's row exists once its data has
            // arrived.
            laidOut(styles.getRootView());
            return (entry[0] = findText(styles, name)) != null;
        });
        View row = entry[0];
        while (row.getParent() != styles) row = (View) row.getParent();
        assertTrue(name + " shown", row.isShown() && row.getHeight() > 0);
        int position = styles.getPositionForView(row);
        // performItemClick gives the list's item listener the row, its position and its id, as a
        // real click would.
        styles.performItemClick(row, position, styles.getItemIdAtPosition(position));
    }

    @Test
    public void waiterAppOpensItsDownloadPage() {
        MoreActionActivity more = storeManagement();
        tap(more, more.getString(R.string.waiter_app));
        WebActivity web = next(WebActivity.class);
        // The download page's address comes in the URL extra and must contain the token of the
        // current session.
        String url = web.getIntent().getStringExtra("URL");
        assertTrue(url, url.contains(server.rows("session").get(server.rows("session").size() - 1).getString("token")));
    }
}
