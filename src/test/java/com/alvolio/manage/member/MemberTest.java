/*
 * Exercises the member programme and promotion screens end to end on top of EmployTestCase. The
 * backend is seeded either through call to the endpoints the app uses or by adding rows to
 * server.rows directly. Most tests register an owner, seed members or levels, reach a screen
 * through memberCentre or fromCentre, drive it with tap and type, and then check both the text
 * shown and the stored rows. memberCentre switches member_sts on and logs in, so it has to run
 * after registerOwner and after any seeding the screens should show. Helpers such as newPromotion,
 * promotions and memberDetail bundle these multi-screen paths.
 */
package com.alvolio.manage.member;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.ScanCodeActivity;
import com.alvolio.manage.activity.member.AddMemberActivity;
import com.alvolio.manage.activity.member.MemberDetailActivity;
import com.alvolio.manage.activity.member.MemberManagerActivity;
import com.alvolio.manage.activity.member.StartMemberActionActivity;
import com.alvolio.manage.activity.member.level.AddLevelActivity;
import com.alvolio.manage.activity.member.recharge.RechargeActivity;
import com.alvolio.manage.activity.member.recharge.RechargeCashActivity;
import com.alvolio.manage.activity.member.recharge.RechargeConfirmActivity;
import com.alvolio.manage.activity.member.recharge.RechargeSuccessActivity;
import com.alvolio.manage.activity.member.record.BalanceRecordActivity;
import com.alvolio.manage.activity.member.record.RecordConsumeActivity;
import com.alvolio.manage.activity.member.record.ScoreRecordActivity;
import com.alvolio.manage.activity.member.level.LevelActivity;
import com.alvolio.manage.activity.member.record.MembersCardManageActivity;
import com.alvolio.manage.activity.member.setting.MemberSetActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;
import com.alvolio.manage.activity.marketingmanage.AddPreferActivity;
import com.alvolio.manage.activity.marketingmanage.AddSaleSecondPromotionActivity;
import com.alvolio.manage.activity.marketingmanage.AddSaleTejiaActivity;
import com.alvolio.manage.activity.marketingmanage.PreferDetailActivity;
import com.alvolio.manage.activity.marketingmanage.PromotionActivity;
import com.alvolio.manage.activity.marketingmanage.PromotionTypeActivity;
import com.alvolio.manage.activity.member.sms.SmsActivity;
import com.alvolio.manage.activity.member.sms.SmsConfirmActivity;
import com.alvolio.manage.activity.member.sms.SmsRechargeActivity;
import com.alvolio.manage.activity.member.sms.SmsSendActivity;
import com.alvolio.manage.activity.member.sms.SmsSettingActivity;
import com.alvolio.manage.employ.EmployTestCase;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member programme, members, levels, recharge, records, SMS and promotions. */
public class MemberTest extends EmployTestCase {

    /** Operate tab, "Affiliate marketing". */
    private void memberMarketing(MainActivity main) {
        tap(main, R.id.tab_comment);
        // The entry is found by its localized label on the tab that was just tapped.
        tap(main, main.getString(R.string.affiliate_marketing));
    }


    /** A screen the member centre opens from one of its entries. */
    private <T extends Activity> T fromCentre(int entry, Class<T> screen) {
        // memberCentre logs in again on every call, so each use of fromCentre starts from a fresh
        // MainActivity and member centre.
        tap(memberCentre(), entry);
        return next(screen);
    }

    /**
     * Seeds a level through the backend endpoint before any screen loads, with discount_type "0"
     * and the company id of the first dept row.
     */
    private void addLevel(String name) {
        call("company/member/post/addMemLevel", new JSONObject().fluentPut("dep_id", storeId()).fluentPut("level_name", name)
                .fluentPut("discount_type", "0").fluentPut("company_id", server.rows("dept").get(0).get("company_id")));
    }

    /**
     * The add endpoint takes the store under dept_id, not the dep_id used for levels. Members
     * seeded here get sex "0" and a fixed birthday.
     */
    private void addMember(String phone, String name) {
        call("company/member/post/add", new JSONObject().fluentPut("dept_id", storeId()).fluentPut("phone", phone)
                .fluentPut("nick_name", name).fluentPut("sex", "0").fluentPut("birthday", "1990-05-01").fluentPut("company_id", server.rows("dept").get(0).get("company_id")));
    }

    @Test
    public void ownerSwitchesMemberProgrammeOn() {
        MainActivity main = ownerAtHome();
        memberMarketing(main);
        StartMemberActionActivity start = next(StartMemberActionActivity.class);
        // Confirming the start screen sets member_sts to "1" on the first config row and opens the
        // member centre.
        tap(start, R.id.btn_sure);
        next(MemberManagerActivity.class);
        assertEquals("1", server.rows("config").get(0).getString("member_sts"));
    }

    @Test
    public void memberCentreShowsTodaysNewMembers() {
        registerOwner();
        addMember("60171110001", "Aina");
        MemberManagerActivity centre = memberCentre();
        // The count is compared as text; "1" is the single member added before the centre opened.
        idleUntil("today's count", () -> "1".equals(text(centre, R.id.item_today_num)));
    }

    @Test
    public void ownerAddsMemberWithLevel() {
        registerOwner();
        addLevel("Gold");
        AddMemberActivity add = fromCentre(R.string.add_member1, AddMemberActivity.class);
        tap(add, R.id.item_level);
        // The level dialog lists levels by name; Gold is there because addLevel ran before the
        // form opened.
        tap(dialogView(), "Gold");
        // The second sex option is stored as sex "1", asserted below.
        tap(add, R.id.item_check_sex2);
        type(add, R.id.item_tel_phone, "60171110002");
        type(add, R.id.item_staff_name, "Farid");
        tap(add, R.id.item_save);
        waitToast(add.getString(R.string.add_success));
        JSONObject member = server.rows("member").get(0);
        assertEquals("60171110002", member.getString("phone"));
        // The level is stored on the member by name, under memlevelname.
        assertEquals("Gold", member.getString("memlevelname"));
        assertEquals("1", member.getString("sex"));
    }

    /** The member centre of the owner's store, which already runs the member programme. */
    private MemberManagerActivity memberCentre() {
        // Switching the programme on through the backend first makes the marketing entry open
        // MemberManagerActivity directly, not the start screen that ownerSwitchesMemberProgrammeOn
        // goes through.
        call("apis/dept/config/updateConfigSwitch", new JSONObject().fluentPut("dep_id", storeId()).fluentPut("member_sts", "1"));
        MainActivity main = loginToMain(PHONE, PASSWORD);
        memberMarketing(main);
        return next(MemberManagerActivity.class);
    }

    @Test
    public void ownerFindsMemberAndDeletesIt() {
        registerOwner();
        addMember("60171110003", "Siti");
        MembersCardManageActivity list = fromCentre(R.string.member_manage, MembersCardManageActivity.class);
        tap(list, "Siti");
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        // Waiting for the phone number shows that the detail has loaded before delete is tapped.
        waitFor(detail, "60171110003");
        tap(detail, R.id.item_delete);
        tap(dialogView(), detail.getString(R.string.confirm));
        waitToast(detail.getString(R.string.delete_success));
        assertTrue(server.rows("member").isEmpty());
    }

    @Test
    public void ownerAddsMemberLevel() {
        registerOwner();
        LevelActivity levels = fromCentre(R.string.member_level, LevelActivity.class);
        tap(levels, R.id.item_add);
        AddLevelActivity add = next(AddLevelActivity.class);
        type(add, R.id.item_level, "Platinum");
        tap(add, R.id.item_type);
        // The discount type is picked from a dialog by its localized label.
        tap(dialogView(), add.getString(R.string.discount_type_1));
        tap(add, R.id.btn_right);
        waitToast(add.getString(R.string.add_success));
        assertEquals("Platinum", server.rows("memlevel").get(0).getString("level_name"));
        // The levels list shows the new level on return, without being reopened.
        waitFor(levels, "Platinum");
    }

    @Test
    public void ownerSavesMemberSettings() {
        registerOwner();
        MemberSetActivity set = fromCentre(R.string.setting, MemberSetActivity.class);
        // the screen fetches the store's settings when none are cached: wait until they are shown
        idleUntil("the settings shown", () -> !text(set, R.id.item_charge).isEmpty());
        tap(set, R.id.valid_forever);
        // a fixed top-up gift: one row filled, a second added and removed again
        tap(set, R.id.recharge_fixed);
        RecyclerView gifts = set.findViewById(R.id.recyclerView);
        // With recharge_fixed chosen, row 0 is the first gift row: a top-up of 100 that gives 10,
        // which is stored below as give_amount "10".
        typeFocused(row(gifts, 0), R.id.recharge_once, "100");
        typeFocused(row(gifts, 0), R.id.free_amount, "10");
        // Adding a row and then removing the second one must leave only the first, checked below
        // as a stored array of size 1.
        tap(row(gifts, 0).findViewById(R.id.item_add));
        tap(row(gifts, 1).findViewById(R.id.item_remove));
        tap(set, R.id.save);
        // is_member_points is only present on the config row once the save has reached the
        // backend, so its key marks completion.
        idleUntil("the settings stored", () -> server.rows("config").get(0).containsKey("is_member_points"));
        JSONArray stored = JSON.parseArray(server.rows("config").get(0).getString("fix_info_json"));
        assertEquals(1, stored.size());
        assertEquals("10", stored.getJSONObject(0).getString("give_amount"));
    }

    /**
     * Unlike a lookup by adapter position, this waits until the list has more laid-out children
     * than position and returns the child at that index. The index matches the adapter position
     * only while the list is unscrolled.
     */
    private View row(RecyclerView list, int position) {
        idleUntil("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** A finger on a gift row's field focuses it before typing: the row takes what is typed only while focused. */
    private static void typeFocused(View row, int id, String text) {
        EditText field = ((ItemSelectedAndEditView) row.findViewById(id)).getEt_value();
        field.requestFocus();
        type(field, text);
    }

    // No credit has been paid for, so the server refuses to send
    @Test
    public void smsCampaignStopsAtMissingCredit() {
        registerOwner();
        addMember("60171110004", "Lim");
        SmsActivity sms = fromCentre(R.string.text_message, SmsActivity.class);
        tap(sms, R.id.sms_send);
        SmsSendActivity send = next(SmsSendActivity.class);
        type(send, R.id.sms_content_edit, "Weekend offer: 10% off");
        tap(send, R.id.btn_right);
        // The toast carries the backend's refusal, and no smslog row may be written.
        waitToast("Not enough SMS credit");
        assertTrue(server.rows("smslog").isEmpty());
    }

    // The purchase runs up to the payment, which stays unpaid
    @Test
    public void smsPurchaseStopsUnpaid() {
        registerOwner();
        SmsActivity sms = fromCentre(R.string.text_message, SmsActivity.class);
        tap(sms, R.id.sms_recharge);
        SmsRechargeActivity recharge = next(SmsRechargeActivity.class);
        // Picking a pay option by its label opens the confirm screen.
        tap(recharge, "Boost");
        SmsConfirmActivity confirm = next(SmsConfirmActivity.class);
        tap(confirm, R.id.btn_sure);
        waitToast("Not paid: no payment service is connected");
        // The order row exists even though payment never completes: 500 messages, pay_status "0".
        JSONObject order = server.rows("smsrecharge").get(0);
        assertEquals("500", order.getString("sms_count"));
        assertEquals("0", order.getString("pay_status"));
    }

    @Test
    public void ownerSavesSmsSignature() {
        registerOwner();
        SmsActivity sms = fromCentre(R.string.text_message, SmsActivity.class);
        tap(sms, R.id.sms_setting);
        SmsSettingActivity setting = next(SmsSettingActivity.class);
        // a signature longer than the 12 characters the field takes is cut to them
        type(setting, R.id.sms_signature, "HarbourKitchen1");
        assertEquals("HarbourKitch", text(setting, R.id.sms_signature));
        tap(setting, R.id.save);
        // The cut signature, not the typed one, must reach msg_sign.
        idleUntil("the signature stored", () -> "HarbourKitch".equals(server.rows("config").get(0).getString("msg_sign")));
    }

    /** From the promotions list, the form of a new promotion of one type, with the dish Laksa chosen for it. */
    private <T extends Activity> T newPromotion(PromotionActivity promotions, int type, Class<T> screen, String name) {
        tap(promotions, promotions.getString(R.string.add_promotion));
        // The promotion type is chosen by the id of its entry on the type screen.
        tap(next(PromotionTypeActivity.class), type);
        T form = next(screen);
        type(form, R.id.item_name, name);
        tap(form, R.id.ll_select_type);
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        // The dish row is found by its name, and its checkbox is tapped; Laksa exists only because
        // promotions() seeded it.
        tapRow(picker, "Laksa", R.id.item_checked);
        tap(picker, R.id.item_sure);
        // returnResult hands the picker's result back to the form, so the chosen dish shows there
        // before the form is returned.
        returnResult(form, picker);
        return form;
    }

    /** The promotions list, the owner's store selling Laksa. */
    private PromotionActivity promotions() {
        MainActivity main = ownerAtHome();
        // The dish is seeded after the owner reaches home but before the promotions screen and the
        // dish picker load, so the picker lists it.
        seedDish("Laksa", "12.00");
        tap(main, main.getString(R.string.prefer_active));
        return next(PromotionActivity.class);
    }

    /** Reloads the planned offers and taps the online/offline button of the promotion, which shows the word. */
    private void switchPromotion(PromotionActivity promotions, String name, int word) {
        // Tapping the left tab reloads the planned list, so the button reflects the last switch.
        tap(promotions, R.id.btn_tab_left);
        // The button is looked up in the parent of the view that shows the promotion's name. Its
        // text must read the given word before the tap, so the first call expects offline and the
        // second online.
        Button button = ((View) see(promotions, name).getParent()).findViewById(R.id.btn_online);
        assertEquals(promotions.getString(word), button.getText().toString());
        tap(button);
    }

    // A special-price promotion made in its form is listed online, goes offline and online again, and opens
    @Test
    public void ownerTakesPromotionOffline() {
        PromotionActivity promotions = promotions();
        AddSaleTejiaActivity add = newPromotion(promotions, R.id.item_sale_tejia, AddSaleTejiaActivity.class, "Lunch deal");
        type(add, R.id.et_rate, "80");
        tap(add, R.id.item_save);
        waitToast(add.getString(R.string.save_success));
        switchPromotion(promotions, "Lunch deal", R.string.offline);
        waitToast(promotions.getString(R.string.offline_success));
        // Each switch is checked by both its toast and the stored coupon_sts: "1" after going
        // offline and "2" after going online again.
        assertEquals("1", server.rows("salepmt").get(0).getString("coupon_sts"));
        switchPromotion(promotions, "Lunch deal", R.string.online);
        waitToast(promotions.getString(R.string.online_success));
        assertEquals("2", server.rows("salepmt").get(0).getString("coupon_sts"));
        // The list is reloaded once more before the detail is opened, so the row has its current
        // state.
        tap(promotions, R.id.btn_tab_left);
        tapRow(promotions, "Lunch deal", R.id.btn_detail);
        AddSaleTejiaActivity detail = next(AddSaleTejiaActivity.class);
        waitFor(detail, "Lunch deal");
    }

    // A second-item promotion at a fixed reduction opens again with its amount
    @Test
    public void savedSecondItemPromotionOpens() {
        PromotionActivity promotions = promotions();
        AddSaleSecondPromotionActivity add = newPromotion(promotions, R.id.item_sale_2, AddSaleSecondPromotionActivity.class, "Half off");
        // item_check_zhijian picks the fixed reduction, whose amount 5.00 must come back unchanged
        // when the promotion is reopened.
        tap(add, R.id.item_check_zhijian);
        type(add, R.id.et_discount, "5.00");
        tap(add, R.id.item_save);
        waitToast(add.getString(R.string.save_success));
        tapRow(promotions, "Half off", R.id.btn_detail);
        AddSaleSecondPromotionActivity detail = next(AddSaleSecondPromotionActivity.class);
        assertEquals("5.00", text(detail, R.id.et_discount));
    }

    /**
     * Registers the owner itself, so callers must not register again.
     */
    private MemberDetailActivity memberDetail(String phone, String name) {
        registerOwner();
        addMember(phone, name);
        MembersCardManageActivity list = fromCentre(R.string.member_manage, MembersCardManageActivity.class);
        tap(list, name);
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        waitFor(detail, phone);
        return detail;
    }

    // Recharge switched on in the member settings; the member's balance record offers it, paid in cash, then by
    // scanning the customer's pay code
    @Test
    public void ownerRechargesMemberInCashAndByScan() {
        // Camera and storage permissions are granted before the scan path, which opens
        // ScanCodeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        registerOwner();
        addMember("60171110005", "Raju");
        MemberManagerActivity centre = memberCentre();
        tap(centre, R.string.setting);
        MemberSetActivity set = next(MemberSetActivity.class);
        idleUntil("the settings shown", () -> !text(set, R.id.item_charge).isEmpty());
        // Recharge is switched on and saved first. After this save, the recharge button on the
        // balance record is asserted enabled.
        tap(set, R.id.recharge_switch);
        tap(set, R.id.save);
        waitToast(set.getString(R.string.modify_success));
        // The member centre from memberCentre is still the activity being tapped; its entry is
        // found by label.
        tap(centre, R.string.member_manage);
        tap(next(MembersCardManageActivity.class), "Raju");
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        waitFor(detail, "60171110005");
        tap(detail, R.id.item_balance);
        BalanceRecordActivity balance = next(BalanceRecordActivity.class);
        assertTrue(balance.findViewById(R.id.recharge).isEnabled());
        tap(balance, R.id.recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        type(recharge, R.id.recharge_input, "50");
        tap(recharge, recharge.getString(R.string.member_receive_type_cash));
        RechargeCashActivity cash = next(RechargeCashActivity.class);
        EditText received = cash.findViewById(R.id.et_content);
        // The received amount is appended one character at a time, like key presses. With 50 due,
        // the expected change of 10.00 implies the keys 6, 0, 0, 0 make a received amount of
        // 60.00.
        for (char key : "6000".toCharArray()) {
            received.append(String.valueOf(key));
        }
        assertEquals("10.00", text(cash, R.id.item_balance));
        tap(cash, R.id.btn_sure);
        // The member's stored amount is 50.00 after the first recharge, and one recharge row
        // records the phone.
        oneSuccessScreen("50.00");
        assertEquals("50.00", server.rows("member").get(0).getString("amount"));
        assertEquals("60171110005", server.rows("recharge").get(0).getString("member_phone"));
        // back on the recharge screen
        type(recharge, R.id.recharge_input, "30");
        tap(recharge, recharge.getString(R.string.member_receive_type_scan));
        // The scan path first asks for a pay option in a dialog, picked by its label.
        tap(dialogView(), "Boost");
        RechargeConfirmActivity confirm = next(RechargeConfirmActivity.class);
        tap(confirm, R.id.btn_sure);
        ScanCodeActivity camera = next(ScanCodeActivity.class);
        // The scan result is fed straight into the camera screen, and returnResult then passes it
        // back to the confirm screen.
        camera.onScanQRCodeSuccess("281234567890123456");
        returnResult(confirm, camera);
        oneSuccessScreen("30.00");
        // 80.00 is the 50.00 paid in cash plus the 30.00 paid by scan.
        assertEquals("80.00", server.rows("member").get(0).getString("amount"));
    }

    /** The success screen a recharge opens once the stand-in answers, with the amount; no other screen opens. */
    private void oneSuccessScreen(String amount) {
        // After the success screen shows the amount, idling the looper and finding no further
        // started activity proves that no second screen was queued.
        assertEquals(amount, text(next(RechargeSuccessActivity.class), R.id.recharge_input));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a second screen opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void balanceRecordListsEarlierRecharge() {
        registerOwner();
        addMember("60171110006", "Mei");
        // A recharge of 80 is seeded through the backend so that the balance record has an earlier
        // entry to list.
        call("company/member/post/addMemRecharge", new JSONObject().fluentPut("dep_id", storeId()).fluentPut("member_phone", "60171110006")
                .fluentPut("recharge_amount", "80").fluentPut("pay_method", "28")
                .fluentPut("company_id", server.rows("dept").get(0).get("company_id")));
        MembersCardManageActivity list = fromCentre(R.string.member_manage, MembersCardManageActivity.class);
        tap(list, "Mei");
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        tap(detail, R.id.item_balance);
        BalanceRecordActivity balance = next(BalanceRecordActivity.class);
        waitFor(balance, "80");
        // a recharge is no card payment: the description counts none, for 0.00
        assertEquals(balance.getString(R.string.balance_description, "0", "0.00"), text(balance, R.id.balance_description));
    }

    // A spend-X-save-Y coupon, listed with the coupons, opens
    @Test
    public void ownerCreatesSpendAndSaveCoupon() {
        registerOwner();
        // Seeds one opening period named Lunch, with id "1". The coupon form offers it as a choice
        // tapped by name, and the stored coupon is expected to carry service_stage "1".
        call("apis/dept/config/update", new JSONObject().fluentPut("dep_id", storeId())
                .fluentPut("open_time_json", "[{\"id\":\"1\",\"open_name\":\"Lunch\",\"open_time_start\":\"11:00\",\"open_time_end\":\"0\"}]"));
        MainActivity main = loginToMain(PHONE, PASSWORD);
        tap(main, main.getString(R.string.prefer_active));
        PromotionActivity promotions = next(PromotionActivity.class);
        tap(promotions, promotions.getString(R.string.add_promotion));
        PromotionTypeActivity types = next(PromotionTypeActivity.class);
        tap(types, R.id.item_sale_compotion);
        AddPreferActivity add = next(AddPreferActivity.class);
        // Only the first two fields are checked below, as lowest_money 100 and subtract_money 10;
        // the other three are filled so that the form can be submitted.
        type(add, R.id.et_man, "100");
        type(add, R.id.et_jian, "10");
        type(add, R.id.et_zhang, "50");
        type(add, R.id.et_lingqu, "1");
        type(add, R.id.et_shiyong, "1");
        tap(add, "Lunch");
        tap(add, R.id.btn_sure);
        waitToast(add.getString(R.string.add_success));
        JSONObject coupon = server.rows("coupon").get(0);
        assertEquals("100", coupon.getString("lowest_money"));
        assertEquals("10", coupon.getString("subtract_money"));
        assertEquals("1", coupon.getString("service_stage"));
        // The centre tab lists coupons; the new one is titled after its lowest amount, as "Spend
        // 100".
        tap(promotions, R.id.btn_tab_center);
        tapRow(promotions, "Spend 100", R.id.btn_detail);
        waitFor(next(PreferDetailActivity.class), "Lunch");
    }

    // The filter drawer narrows the list to the name typed
    @Test
    public void ownerFiltersMembersByName() {
        registerOwner();
        addMember("60171110007", "Siti");
        addMember("60171110008", "Aina");
        MembersCardManageActivity list = fromCentre(R.string.member_manage, MembersCardManageActivity.class);
        waitFor(list, "Aina");
        tap(list, R.id.brush_select);
        // drawFrames lets the opened drawer lay out before its name field is typed into.
        drawFrames(list);
        type(list, R.id.edit_member_name, "Sit");
        tap(list, R.id.ok);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The partial name Sit must match only Siti, leaving one row and no Aina.
        idleUntil("one member listed", () -> rows.getAdapter().getItemCount() == 1);
        waitFor(list, "Siti");
        assertFalse(shows(rows, "Aina"));
    }

    // The export goes to the address typed in the e-mail box, which must not be left empty
    @Test
    public void memberListIsEmailedToTypedAddress() {
        registerOwner();
        addMember("60171110009", "Siti");
        // an address kept from an earlier export, offered when the box opens
        call("apis/dept/mail/updateUserMail", new JSONObject().fluentPut("mail", "old@harbour.example").fluentPut("isdefault", "0"));
        MembersCardManageActivity list = fromCentre(R.string.member_manage, MembersCardManageActivity.class);
        waitFor(list, "Siti");
        tap(list, R.id.item_down_load);
        View box = dialogView();
        EditText address = box.findViewById(R.id.et_content);
        idleUntil("the kept address offered", () -> "old@harbour.example".equals(address.getText().toString()));
        // A single space must count as empty: confirming shows the input_email toast and writes no
        // mail row.
        type(address, " ");
        tap(box, box.getContext().getString(R.string.confirm));
        waitToast(list.getString(R.string.input_email));
        assertTrue(server.rows("mail").isEmpty());
        type(address, "owner@harbour.example");
        tap(box, box.getContext().getString(R.string.confirm));
        waitToast(list.getString(R.string.send_to_email_success));
        JSONObject mail = server.rows("mail").get(0);
        assertEquals("owner@harbour.example", mail.getString("mail"));
        // count is 1 because the store has one member to export.
        assertEquals(1, mail.getIntValue("count"));
    }

    @Test
    public void ownerEditsMemberName() {
        registerOwner();
        addLevel("Gold");
        // This member is seeded with the id of the Gold level. After the name is edited,
        // memlevelname must still read Gold, so editing keeps the level.
        call("company/member/post/add", new JSONObject().fluentPut("dept_id", storeId()).fluentPut("phone", "60171110010")
                .fluentPut("nick_name", "Siti").fluentPut("sex", "1").fluentPut("birthday", "1992-08-15").fluentPut("memlevel", server.rows("memlevel").get(0).get("id"))
                .fluentPut("company_id", server.rows("dept").get(0).get("company_id")));
        MembersCardManageActivity list = fromCentre(R.string.member_manage, MembersCardManageActivity.class);
        tap(list, "Siti");
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        waitFor(detail, "60171110010");
        tap(detail, R.id.item_edit);
        AddMemberActivity edit = next(AddMemberActivity.class);
        type(edit, R.id.item_staff_name, "Siti Aminah");
        tap(edit, R.id.item_save);
        waitToast(edit.getString(R.string.modify_success));
        JSONObject member = server.rows("member").get(0);
        assertEquals("Siti Aminah", member.getString("nick_name"));
        assertEquals("Gold", member.getString("memlevelname"));
        waitFor(list, "Siti Aminah");
    }

    /** A paid order or a points change the POS recorded for a member (the app never records them itself). */
    private JSONObject record(String table, String phone) {
        // Ids start at 9000 plus the table size, and every record carries the same fixed
        // create_time and store name.
        JSONObject row = new JSONObject().fluentPut("id", 9000 + server.rows(table).size()).fluentPut("member_phone", phone)
                .fluentPut("company_id", server.rows("dept").get(0).get("company_id")).fluentPut("dep_id", storeId())
                .fluentPut("dep_name", "Harbour Kitchen").fluentPut("create_time", "2026-03-02 12:30:00");
        server.rows(table).add(row);
        return row;
    }

    // Consumption
    @Test
    public void consumptionRecordListsMemberOrders() {
        MemberDetailActivity detail = memberDetail("60171110011", "Mei");
        // fluentPut on the returned row edits the object already in the table. The order is seeded
        // after the detail opens but before the consumption screen loads it.
        record("memorder", "60171110011").fluentPut("order_id_show", "D20260302001").fluentPut("total_price", "42.5")
                .fluentPut("order_status", 1).fluentPut("pay_type_name", "Cash");
        tap(detail, R.id.item_total_amount);
        RecordConsumeActivity records = next(RecordConsumeActivity.class);
        waitFor(records, "D20260302001");
        // The stored total of 42.5 must be shown with two decimals.
        waitFor(records, "42.50");
        waitFor(records, "Cash");
    }

    // Points
    @Test
    public void pointsRecordListsEarnedPoints() {
        MemberDetailActivity detail = memberDetail("60171110012", "Lim");
        // A points row with 15 earned and none spent, marked CONSUME.
        record("scorelog", "60171110012").fluentPut("order_show_id", "D20260302002").fluentPut("score_increase", "15")
                .fluentPut("score_consume", "0").fluentPut("mark", "CONSUME");
        tap(detail, R.id.item_score);
        ScoreRecordActivity records = next(ScoreRecordActivity.class);
        waitFor(records, "D20260302002");
        waitFor(records, "15");
        // The stored mark CONSUME is shown as the localized mark_consume string.
        waitFor(records, records.getString(R.string.mark_consume));
    }
}
