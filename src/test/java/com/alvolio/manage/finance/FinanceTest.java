/*
 * Covers the finance area reached from the tab with id tab_comment, and the report tab. Each test
 * creates its own owner and store, logs in, and walks the menus with tapRow from AreaTestCase. The
 * receiving account is set up by one of two routes. accountForm goes through the first-use start
 * screen and fills the add-account form up to the SMS-code request. financeHome instead saves the
 * account with a direct server call, so its tests begin on the finance home. Results are checked
 * against screen text, the server's bank, collection, dept and order rows, and the URL placed in
 * the intent that opens a web page.
 */
package com.alvolio.manage.finance;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.financialmanage.AddReceiveAccountActivity;
import com.alvolio.manage.activity.financialmanage.FinancialManageActivity;
import com.alvolio.manage.activity.financialmanage.StartFinancialActivity;
import com.alvolio.manage.activity.financialmanage.EnablePayActivity;
import com.alvolio.manage.activity.financialmanage.ReceiveAccountActivity;
import com.alvolio.manage.activity.common.HorizontalWebActivity;
import com.alvolio.manage.activity.common.WebActivity;
import com.alvolio.manage.util.SPUtil;
import android.view.View;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Finance and reports. */
public class FinanceTest extends AreaTestCase {

    private MainActivity operateTab() {
        createOwner("60120000073", "secret1", "Finance Kitchen");
        // openTab waits until the store and the collection-account permission are loaded, then
        // switches tabs.
        return openTab(loginToMain("60120000073", "secret1"), R.id.tab_comment);
    }

    /** Operate ▸ Finance with no account yet ▸ start: the new personal account filled in, its SMS code asked for. */
    private AddReceiveAccountActivity accountForm() {
        MainActivity main = operateTab();
        tapRow(main.findViewById(R.id.recyclerView), string(R.string.financial_manage));
        // The start screen's confirm button leads on to the add-account form.
        tap(next(StartFinancialActivity.class).findViewById(R.id.btn_sure));
        AddReceiveAccountActivity form = next(AddReceiveAccountActivity.class);
        type(form, R.id.item_receive_account_name, "Ali Bin Abu");
        type(form, R.id.item_receive_account_bank, "Harbour Bank");
        type(form, R.id.item_sub_bank, "Jalan Besar");
        type(form, R.id.item_bank_account, "1234567890");
        type(form, R.id.item_bank_mobile, "60129990000");
        // The code is requested after the bank mobile is typed, so callers can read the code
        // issued for that same number with smsCode.
        tap(form.findViewById(R.id.item_get_code));
        return form;
    }

    /** Operate ▸ Finance with no account yet ▸ start ▸ add a personal account with its online-payment merchant, verified by SMS code. */
    @Test
    public void firstReceivingAccountIsVerifiedAndSaved() {
        AddReceiveAccountActivity form = accountForm();
        tap(form, string(R.string.online_pay)); // shows the merchant rows
        type(form, R.id.item_business_number, "M0001");
        type(form, R.id.item_secret_key, "k3y");
        // The code is looked up for the number typed into the bank mobile field.
        type(form, R.id.et_phone_code, smsCode("60129990000", 0));
        tap(form.findViewById(R.id.item_save));

        // Arriving at the finance home shows the save went through; the stored row is then checked
        // field by field.
        next(FinancialManageActivity.class);
        JSONObject bank = server.rows("bank").get(0);
        assertEquals("Ali Bin Abu", bank.getString("account_name"));
        assertEquals("M0001", bank.getString("business_number"));
        assertEquals("1234567890", bank.getString("bank_account"));
        assertEquals("0", bank.getString("account_type"));
    }

    /** A wrong SMS code is refused by the server and nothing is saved. */
    @Test
    public void wrongCodeSavesNoAccount() {
        AddReceiveAccountActivity form = accountForm();
        // A code the server never issued, so the server must refuse it.
        type(form, R.id.et_phone_code, "000000x");
        tap(form.findViewById(R.id.item_save));
        // The refusal arrives as a toast after the server replies, so the test polls the toast
        // text.
        idleUntil("the refusal", () -> toast().contains("Wrong verification code"));
        assertTrue(server.rows("bank").isEmpty());
    }

    /** Saves an account for the store the way the add-account screen does, before the owner logs in. */
    private void accountSaved(String token) {
        // The call is made with the token that createOwner returned, which stores the account for
        // that owner's store without any screen.
        post(18091, "apis/financial3/saveDepBankInfo", new JSONObject().fluentPut("token", token).fluentPut("account_type", "0")
                .fluentPut("account_name", "Ali Bin Abu").fluentPut("bank_name", "Harbour Bank").fluentPut("depart_bank_name", "Jalan Besar")
                .fluentPut("bank_account", "1234567890").fluentPut("relation_mobile", "60129990000").fluentPut("sts", "0"));
    }

    private FinancialManageActivity financeHome() {
        // The account therefore exists before loginToMain, so the finance home opens directly
        // instead of the start screen.
        accountSaved(createOwner("60120000074", "secret1", "Finance Kitchen"));
        MainActivity main = openTab(loginToMain("60120000074", "secret1"), R.id.tab_comment);
        tapRow(main.findViewById(R.id.recyclerView), string(R.string.financial_manage));
        return next(FinancialManageActivity.class);
    }

    /** Finance home ▸ receiving account shows the saved account; edit changes its bank account. */
    @Test
    public void receivingAccountIsShownAndEdited() {
        FinancialManageActivity home = financeHome();
        tapRow(home.findViewById(R.id.recyclerView), string(R.string.receive_account));
        ReceiveAccountActivity account = next(ReceiveAccountActivity.class);
        // The account screen fills its fields after opening, so the test waits for the account
        // name before reading the number.
        idleUntil("the account", () -> "Ali Bin Abu".equals(text(account, R.id.item_text1)));
        assertEquals("1234567890", text(account, R.id.item_text5));

        tap(account.findViewById(R.id.account_edit));
        AddReceiveAccountActivity form = next(AddReceiveAccountActivity.class);
        // The edit form arrives already filled from the saved account, as the bank name shows.
        assertEquals("Harbour Bank", ((ItemSelectedAndEditView) form.findViewById(R.id.item_receive_account_bank)).getValue());
        type(form, R.id.item_bank_account, "5550001111");
        // Editing is verified by SMS code as well, using the same bank mobile.
        tap(form.findViewById(R.id.item_get_code));
        type(form, R.id.et_phone_code, smsCode("60129990000", 0));
        tap(form.findViewById(R.id.item_save));
        // The account screen is expected to refresh on return; its field changing proves the edit
        // reached it.
        idleUntil("the new account number on screen", () -> "5550001111".equals(text(account, R.id.item_text5)));
        // One bank row after the edit means the save updated the account rather than adding
        // another.
        assertEquals(1, server.rows("bank").size());
        assertEquals("5550001111", server.rows("bank").get(0).getString("bank_account"));
    }

    /** Finance home ▸ payment settings: switching scan payment on is stored. */
    @Test
    public void scanPaymentIsSwitchedOn() {
        FinancialManageActivity home = financeHome();
        tapRow(home.findViewById(R.id.recyclerView), string(R.string.receive_setting));
        EnablePayActivity pay = next(EnablePayActivity.class);
        RecyclerView rows = pay.findViewById(R.id.recyclerView);
        tapRow(rows, string(R.string.scan_pay));
        // The row is looked up again after the tap, so the switch comes from the row as it is
        // bound now.
        View scan = find(rows, string(R.string.scan_pay));
        tap(scan.findViewById(R.id.pay_switch));
        // The first collection row turning to "1" while the second stays "0" shows that only scan
        // payment changed.
        idleUntil("the switch stored", () -> "1".equals(server.rows("collection").get(0).getString("sts")));
        assertEquals("0", server.rows("collection").get(1).getString("sts"));
    }

    /** Finance home ▸ settlements and account records open the landscape web page with the app's URL. */
    @Test
    public void settlementAndBillRecordsOpenLandscapePages() {
        FinancialManageActivity home = financeHome();
        // The store id is read from the dept row to build the expected query strings.
        int dep = server.rows("dept").get(0).getIntValue("dep_ID");
        tapRow(home.findViewById(R.id.recyclerView), string(R.string.jiesuan_record));
        String url = nextIntent(HorizontalWebActivity.class).getStringExtra("URL");
        // contains leaves the base address open. The query must still carry the token, store id,
        // hasAuth and type in this order.
        assertTrue(url, url.contains("payReport.html#/settleRecord?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&hasAuth=true&type=0"));
        tapRow(home.findViewById(R.id.recyclerView), string(R.string.account_record_center));
        url = nextIntent(HorizontalWebActivity.class).getStringExtra("URL");
        // The record-centre URL carries no hasAuth parameter.
        assertTrue(url, url.contains("payReport.html#/recordCenter?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&type=0"));
    }

    /** The report tab shows today's figures from the stored orders and opens each report page. */
    @Test
    public void reportTabShowsTodayAndOpensReports() {
        createOwner("60120000078", "secret1", "Report Kitchen");
        int dep = server.rows("dept").get(0).getIntValue("dep_ID");
        // One order stamped now, with real_count 42.5 and should_count 50, so a paid total of 42.5
        // shows it comes from real_count. The order count is 1.
        server.rows("order").add(new JSONObject().fluentPut("id", 9001).fluentPut("dep_id", dep).fluentPut("real_count", 42.5)
                .fluentPut("should_count", 50).fluentPut("person_num", 2).fluentPut("create_time", today()));
        MainActivity main = openTab(loginToMain("60120000078", "secret1"), R.id.tab_report);
        idleUntil("today's paid total", () -> text(main, R.id.paid_total).contains("42.5"));
        // startsWith lets the field hold more text after the count of 1.
        assertTrue(text(main, R.id.order_num).startsWith("1"));

        tapRow(main.findViewById(R.id.item_menu_recycle1), string(R.string.bussiness_overview));
        String url = nextIntent(WebActivity.class).getStringExtra("URL");
        assertTrue(url, url.contains("report.html#/report?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&type=0"));
        // The overview opens the portrait WebActivity, while payment analysis opens the landscape
        // HorizontalWebActivity, both with the token and store id.
        tapRow(main.findViewById(R.id.item_menu_recycle1), string(R.string.payment_analysis));
        url = nextIntent(HorizontalWebActivity.class).getStringExtra("URL");
        assertTrue(url, url.contains("report.html#/PayReport?token=" + SPUtil.getToken() + "&dep_ID=" + dep));
    }
}
