/*
 * Robolectric tests that drive the takeaway screens of the management app against the test server
 * inherited from AreaTestCase. Each test makes an owner, seeds server rows through post calls or
 * by editing rows directly, logs in to MainActivity and taps through the screens. It then checks
 * the server's stored rows, SPUtil values or the URL handed to a web screen. home() and
 * dashboard() are the shared setup, and they fill the token and dep fields. createOwnerToken()
 * must run before home() when a test needs the owner's token for seeding first; home() then reuses
 * that owner instead of making a second one.
 */
package com.alvolio.manage.takeaway;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.HorizontalWebActivity;
import com.alvolio.manage.activity.common.WebActivity;
import com.alvolio.manage.activity.takeaway.BusinessSettingActivity;
import com.alvolio.manage.activity.takeaway.CountSettingActivity;
import com.alvolio.manage.activity.takeaway.DeliverySettingActivity;
import com.alvolio.manage.activity.takeaway.DeliveryTimeActivity;
import com.alvolio.manage.activity.takeaway.StartTakeawayActivity;
import com.alvolio.manage.activity.takeaway.TakeawayManageActivity;
import com.alvolio.manage.finance.AreaTestCase;
import com.alvolio.manage.activity.financialmanage.EnablePayActivity;
import com.alvolio.manage.activity.financialmanage.FinancialManageActivity;
import com.alvolio.manage.activity.takeaway.ImageManageActivity;
import com.alvolio.manage.activity.takeaway.DishManageActivity;
import com.alvolio.manage.activity.takeaway.AddTakeawayDishActivity;
import com.alvolio.manage.activity.dish.group.AddDishGroupActivity;
import com.alvolio.manage.activity.dish.dishtag.SpecManageActivity;
import com.alvolio.manage.activity.common.SetEditextActivity;
import com.alvolio.manage.activity.takeaway.SelectDishActivity;
import com.alvolio.manage.activity.takeaway.PaySettingActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import com.alvolio.manage.util.SPUtil;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Takeaway. */
public class TakeawayTest extends AreaTestCase {
    /**
     * Owner token set by home(), either the preset one or a freshly created owner.
     */
    private String token;
    /**
     * dep_ID of the first dept row, read in home(); the report and settlement URL checks expect it
     * as the dep_ID parameter.
     */
    private int dep;

    /** An owner whose store passed the online review (the vendor's step); takeaway opened or not. */
    private MainActivity home(String phone, boolean opened) {
        // JUnit builds a fresh instance per test, so presetToken is non-null only if this test
        // called createOwnerToken() earlier.
        token = presetToken != null ? presetToken : createOwner(phone, "secret1", "Takeaway Kitchen");
        // Takes the first dept row as this owner's store; the later order seeding and URL checks
        // rely on the same row.
        dep = server.rows("dept").get(0).getIntValue("dep_ID");
        post(18091, "apis/comment/dept/post/find", new JSONObject().fluentPut("token", token));
        // Sets the first quality row's check_sts to "4" directly on the server, which the method's
        // doc treats as the store having passed review.
        server.rows("quality").get(0).put("check_sts", "4");
        // Only an opened store gets delivery_sts "1", so the takeaway tile leads to the dashboard
        // rather than to StartTakeawayActivity.
        if (opened) post(18092, "apis/delivery/openDly", new JSONObject().fluentPut("token", token).fluentPut("delivery_sts", "1"));
        MainActivity main = loginToMain(phone, "secret1");
        // Screens opened later read the config and review info from SPUtil, so this waits until
        // login has stored both.
        idleUntil("the store's settings", () -> SPUtil.getDepConfig() != null && SPUtil.getReviewInfo() != null);
        return main;
    }

    /**
     * Shortcut for tests that start on the dashboard: an opened store, then the takeaway tile.
     */
    private TakeawayManageActivity dashboard(String phone) {
        MainActivity main = home(phone, true);
        tapTile(main);
        return next(TakeawayManageActivity.class);
    }

    /** Home ▸ takeaway before it is opened ▸ open: delivery is switched on and the dashboard opens. */
    @Test
    public void takeawayIsOpened() {
        MainActivity main = home("60120000088", false);
        tapTile(main);
        // With delivery not yet opened, the tile leads to the start screen; its confirm button is
        // what switches delivery on.
        tap(next(StartTakeawayActivity.class).findViewById(R.id.btn_sure));
        next(TakeawayManageActivity.class);
        // The confirm tap must have written delivery_sts "1" onto the first config row.
        assertEquals("1", server.rows("config").get(0).getString("delivery_sts"));
    }

    /** The dashboard shows today's takeaway orders; switching takeaway off is stored; the overview page opens. */
    @Test
    public void dashboardShowsTodayAndSwitchesTakeaway() {
        // has_delivery starts at "1", so the later tap on the off switch has to change it to "0".
        post(18092, "apis/delivery/setdlyStatus", new JSONObject().fluentPut("token", createOwnerToken("60120000089")).fluentPut("has_delivery", "1"));
        // Seeds one takeaway order of 36.8 dated today on the owner's store; it goes straight into
        // the order rows, bypassing any API.
        server.rows("order").add(new JSONObject().fluentPut("id", 9101).fluentPut("dep_id", server.rows("dept").get(0).get("dep_ID"))
                .fluentPut("order_type", "dly").fluentPut("should_count", 36.8).fluentPut("create_time", today()));
        MainActivity main = home("60120000089", true);
        tapTile(main);
        TakeawayManageActivity dashboard = next(TakeawayManageActivity.class);
        // Once the count shows "1", the seeded order has been loaded.
        idleUntil("today's order count", () -> "1".equals(text(dashboard, R.id.item_total_order_num)));
        // Gives the main looper two more simulated seconds before the amount is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // startsWith accepts both "36.8" and a formatted "36.80"; the text itself is the failure
        // message.
        assertTrue(text(dashboard, R.id.item_total_amount), text(dashboard, R.id.item_total_amount).startsWith("36.8"));

        tap(dashboard.findViewById(R.id.check_takeaway_off));
        // Waits on the server row rather than the UI, because the switch's result only matters
        // once stored.
        idleUntil("takeaway off stored", () -> "0".equals(server.rows("config").get(0).getString("has_delivery")));

        tap(dashboard.findViewById(R.id.item_look_detail));
        String url = nextIntent(WebActivity.class).getStringExtra("URL");
        // The detail page URL must carry the current token, the store's dep from home() and
        // type=1.
        assertTrue(url, url.contains("report.html#/report?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&type=1"));
    }

    /** Business settings ▸ delivery time slots, a business-hours row's times and the minimum order are stored;
     *  saving again without visiting the delivery times keeps them. */
    @Test
    public void businessSettingsAndDeliveryTimeAreSaved() {
        TakeawayManageActivity dashboard = dashboard("60120000090");
        tap(dashboard.findViewById(R.id.menu_business_setting).findViewById(R.id.ll_item_menu));
        BusinessSettingActivity settings = next(BusinessSettingActivity.class);
        tap(settings.findViewById(R.id.delivery_time));
        DeliveryTimeActivity time = next(DeliveryTimeActivity.class);
        // The intent that started the time screen, kept so returnTo can bring the settings screen
        // back afterwards.
        Intent started = lastStarted;
        // This 45 is later checked as send_time, which is saved by the business settings save.
        type(time, R.id.edit_delivery_time, "45");
        RecyclerView slots = time.findViewById(R.id.delivery_time_rv);
        // Calls find for a row containing ":" on each poll, then waits until the slot list has
        // rows.
        idleUntil("the time slots", () -> { find(slots, ":"); return slots.getChildCount() > 0; });
        tap(slots.getChildAt(0));
        tap(time.findViewById(R.id.item_save));
        // The slot choice alone is stored by the time screen's save, as delivery_time.
        idleUntil("the slots stored", () -> server.rows("config").get(0).get("delivery_time") != null);
        returnTo(settings, time, started);

        // The added business-hours row is then found by the default times it shows, "10:15" and
        // "10:45".
        tap(settings.findViewById(R.id.business_time_add));
        RecyclerView hours = settings.findViewById(R.id.business_time);
        tap(find(hours, "10:15").findViewById(R.id.tv_start_time));
        pick("11:00");
        tap(find(hours, "10:45").findViewById(R.id.tv_end_time));
        pick("21:30");
        type(settings, R.id.edit_least_price, "20");
        tap(settings.findViewById(R.id.item_save));
        // start_send_amount arriving as "20" shows the whole settings save went through.
        idleUntil("the settings stored", () -> "20".equals(server.rows("config").get(0).getString("start_send_amount")));
        assertEquals("45", server.rows("config").get(0).getString("send_time"));
        // business_hours is stored as a JSON array string; the first entry's start and end join as
        // "11:00" + "-" + "21:30".
        JSONObject row = JSON.parseArray(server.rows("config").get(0).getString("business_hours")).getJSONObject(0);
        assertEquals("11:00-21:30", row.getString("start") + "-" + row.getString("end"));

        // saved again without a visit to the delivery times, the stored time stays
        idleUntil("the dashboard reloaded", () -> "45".equals(SPUtil.getDepConfig().getSend_time()));
        // Reopens settings from the same dashboard instance after its config reload.
        tap(dashboard.findViewById(R.id.menu_business_setting).findViewById(R.id.ll_item_menu));
        BusinessSettingActivity again = next(BusinessSettingActivity.class);
        type(again, R.id.edit_least_price, "25");
        tap(again.findViewById(R.id.item_save));
        idleUntil("the new minimum stored", () -> "25".equals(server.rows("config").get(0).getString("start_send_amount")));
        // send_time must still be "45" even though this screen's save never visited the delivery
        // times.
        assertEquals("45", server.rows("config").get(0).getString("send_time"));
    }

    /** The delivery settings screen opens from the dashboard (it has no more than its title). */
    @Test
    public void deliverySettingsOpen() {
        TakeawayManageActivity dashboard = dashboard("60120000091");
        tap(dashboard.findViewById(R.id.menu_delivery_setting).findViewById(R.id.ll_item_menu));
        // The test checks only that the screen opens.
        next(DeliverySettingActivity.class);
    }

    /** Settlement setting shows the store's account; its settlement records open the landscape page. */
    @Test
    public void settlementAccountAndRecords() {
        // The bank account is saved before home() logs in, so the settlement screen can show it.
        post(18091, "apis/financial3/saveDepBankInfo", new JSONObject().fluentPut("token", createOwnerToken("60120000092"))
                .fluentPut("account_type", "0").fluentPut("account_name", "Ali Bin Abu").fluentPut("bank_name", "Harbour Bank")
                .fluentPut("bank_account", "1234567890"));
        TakeawayManageActivity dashboard = dashboard("60120000092");
        tap(dashboard.findViewById(R.id.menu_count_setting).findViewById(R.id.ll_item_menu));
        CountSettingActivity count = next(CountSettingActivity.class);
        // The account holder's name shows in item_text1 once the account info has loaded.
        idleUntil("the account", () -> "Ali Bin Abu".equals(text(count, R.id.item_text1)));
        tap(count.findViewById(R.id.jiesuan_record));
        String url = nextIntent(HorizontalWebActivity.class).getStringExtra("URL");
        // The records page URL carries the token, dep, hasAuth=true and type=1.
        assertTrue(url, url.contains("payReport.html#/settleRecord?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&hasAuth=true&type=1"));
    }

    /**
     * Null until createOwnerToken() runs in the current test.
     */
    private String presetToken;

    /** The owner made before the account is saved; home() then reuses it. */
    private String createOwnerToken(String phone) {
        // Stored so home() reuses this owner instead of creating another with the same phone.
        presetToken = createOwner(phone, "secret1", "Takeaway Kitchen");
        return presetToken;
    }

    /** With online collection enabled under Finance, takeaway payment methods are ticked and saved; they show ticked
     *  when the screen opens again. */
    @Test
    public void takeawayPaymentMethodIsChosen() {
        // Bank info must exist before online collection can be switched on under Finance.
        post(18091, "apis/financial3/saveDepBankInfo", new JSONObject().fluentPut("token", createOwnerToken("60120000093"))
                .fluentPut("account_type", "0").fluentPut("account_name", "Ali Bin Abu").fluentPut("bank_account", "1234567890"));
        MainActivity main = home("60120000093", true);
        // Finance is reached from the tab_comment tab's list, not from the takeaway dashboard.
        openTab(main, R.id.tab_comment);
        tapRow(main.findViewById(R.id.recyclerView), string(R.string.financial_manage));
        FinancialManageActivity finance = next(FinancialManageActivity.class);
        tapRow(finance.findViewById(R.id.recyclerView), string(R.string.receive_setting));
        EnablePayActivity enable = next(EnablePayActivity.class);
        RecyclerView switches = enable.findViewById(R.id.recyclerView);
        idleUntil("the online payment row", () -> find(switches, string(R.string.online_pay)) != null);
        tap(find(switches, string(R.string.online_pay)).findViewById(R.id.pay_switch));
        // The switch counts as on once SPUtil holds "1" under KEY_PAY_ENABLE_ONLINE.
        idleUntil("online collection on", () -> "1".equals(SPUtil.getPayEnable("KEY_PAY_ENABLE_ONLINE")));

        // Back on the home tab, the takeaway tile opens the dashboard.
        openTab(main, R.id.tab_home);
        tapTile(main);
        TakeawayManageActivity dashboard = next(TakeawayManageActivity.class);
        tap(dashboard.findViewById(R.id.menu_pay_setting).findViewById(R.id.ll_item_menu));
        PaySettingActivity pay = next(PaySettingActivity.class);
        RecyclerView methods = pay.findViewById(R.id.recyclerView);
        // More than two rows are needed because the final check reads rows 0, 1 and 2.
        idleUntil("the payment methods", () -> { find(methods, "?"); return methods.getChildCount() > 2; });
        tap(methods.getChildAt(0).findViewById(R.id.check_type));
        tap(methods.getChildAt(1).findViewById(R.id.check_type));
        tap(pay.findViewById(R.id.item_sure));
        // String.valueOf turns a missing value into "null", which fails the "[" check, so the wait
        // ends only once a JSON array string is stored.
        idleUntil("the choice stored", () -> String.valueOf(server.rows("config").get(0).getString("dly_pay_type")).startsWith("["));

        tap(dashboard.findViewById(R.id.menu_pay_setting).findViewById(R.id.ll_item_menu));
        RecyclerView again = next(PaySettingActivity.class).findViewById(R.id.recyclerView);
        idleUntil("the payment methods again", () -> { find(again, "?"); return again.getChildCount() > 2; });
        // The two tapped rows must come back ticked and the third must not: true, true, false.
        assertEquals("ticked", Arrays.asList(true, true, false), Arrays.asList(ticked(again, 0), ticked(again, 1), ticked(again, 2)));
    }

    /** Whether a payment method's row shows its tick. */
    private static boolean ticked(RecyclerView methods, int row) {
        // The tick is the check_type image; Robolectric's drawable shadow reports which resource
        // it was created from.
        ImageView check = methods.getChildAt(row).findViewById(R.id.check_type);
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.icon_normal_check_true;
    }

    /** Image management: a picked banner is uploaded, and the notice and banner are stored. */
    @Test
    public void bannerAndNoticeAreSaved() throws Exception {
        TakeawayManageActivity dashboard = dashboard("60120000094");
        // Grants camera and storage up front so tapping the banner goes straight to the picture
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(dashboard.findViewById(R.id.menu_img_manage).findViewById(R.id.ll_item_menu));
        ImageManageActivity images = next(ImageManageActivity.class);
        tap(images.findViewById(R.id.layout_top_banner));
        // The picker intent is kept so the result can be delivered against it.
        Intent gallery = nextIntent(PictureSelectorActivity.class);
        // Writes a real 4 by 2 PNG into the cache dir so the upload has a file to send.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "banner.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia(picture.getPath(), "image/png");
        // The compressed path points at the same file, and the media is flagged as compressed.
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        // Hands the image screen a RESULT_OK picker result holding the single media item.
        shadowOf(images).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        // Any new file row on the server means the banner upload reached it.
        idleUntil("the banner uploaded", () -> !server.rows("file").isEmpty());
        // Lets the upload's answer update the screen before the notice is typed and saved.
        settle();
        type(images, R.id.store_announcement, "Open till 10pm");
        tap(images.findViewById(R.id.item_save));
        idleUntil("the notice stored", () -> "Open till 10pm".equals(server.rows("config").get(0).getString("delivery_dep_notice")));
        // The stored banner ends in ".png"; the full value serves as the failure message.
        assertTrue(server.rows("config").get(0).getString("delivery_top_banner"), server.rows("config").get(0).getString("delivery_top_banner").endsWith(".png"));
    }

    /** Lets the answer to the last request reach the screen. */
    private void settle() {
        // Idles the main looper repeatedly for 500 ms of wall-clock time, not simulated time.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) shadowOf(getMainLooper()).idle();
    }

    /** Takeaway menu ▸ import a dine-in dish: it joins the takeaway menu and its list; a new dish with one of
     *  its two size rows taken out is stored with the other. */
    @Test
    public void dineInDishIsImported() {
        // The owner must exist first so its token can add the dish group and dish before login.
        String owner = createOwnerToken("60120000095");
        // Adds the group "Rice dishes" under the first dish_type row.
        post(18091, "apis/dish/type/put/add", new JSONObject().fluentPut("token", owner).fluentPut("type_name", "Rice dishes")
                .fluentPut("father_id", server.rows("dish_type").get(0).get("id")));
        // Adds the dine-in dish "Nasi Lemak" at 8.50, pointing it at the third dish_type row.
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", owner).fluentPut("dish_name", "Nasi Lemak")
                .fluentPut("dish_price", "8.50").fluentPut("dish_second_type", server.rows("dish_type").get(2).get("id")));
        TakeawayManageActivity dashboard = dashboard("60120000095");
        tap(dashboard.findViewById(R.id.menu_dish_manage).findViewById(R.id.ll_item_menu));
        DishManageActivity menu = next(DishManageActivity.class);
        // The sync button opens the chooser of dine-in dishes.
        tap(menu.findViewById(R.id.item_sync));
        SelectDishActivity select = next(SelectDishActivity.class);
        // The intent that started the chooser, kept so returnTo can get back to the menu screen.
        Intent started = lastStarted;
        RecyclerView dishes = select.findViewById(R.id.recyclerview_items);
        idleUntil("the dine-in dish", () -> find(dishes, "Nasi Lemak") != null);
        tap(find(dishes, "Nasi Lemak").findViewById(R.id.item_checked));
        tap(select.findViewById(R.id.item_sure));
        returnTo(menu, select, started);
        // Importing the dish sets delivery_flag "1" on the first dish row.
        idleUntil("the dish on the takeaway menu", () -> "1".equals(server.rows("dish").get(0).getString("delivery_flag")));
        RecyclerView takeaway = menu.findViewById(R.id.recyclerview_items);
        idleUntil("the dish in the takeaway list", () -> find(takeaway, "Nasi Lemak") != null);

        // a new takeaway dish with sizes: the first of its two size rows is filled in, the second taken out
        tap(menu.findViewById(R.id.item_add_dish));
        AddTakeawayDishActivity add = next(AddTakeawayDishActivity.class);
        type(add, R.id.item_dish_name, "Mee Goreng");
        tap(add.findViewById(R.id.item_dish_group));
        AddDishGroupActivity groups = next(AddDishGroupActivity.class);
        // The group list must show this exact text, with its two spaces, before a row is tapped.
        see(groups, "Rice dishes  Rice dishes");
        tapRow(groups, "Rice dishes", R.id.ll_item);
        tap(add.findViewById(R.id.item_check_dish_type2));
        // This opens the screen for managing sizes.
        tap(add.findViewById(R.id.item_guige));
        SpecManageActivity sizes = next(SpecManageActivity.class);
        // Kept so returnTo can get back to the add screen from the sizes screen.
        Intent chooser = lastStarted;
        tap(sizes, R.string.dish_add_guige);
        SetEditextActivity editor = next(SetEditextActivity.class);
        type(editor, R.id.et_content, "Large");
        tap(editor.findViewById(R.id.save));
        // Sends the editor's result back to the sizes screen so "Large" appears there.
        returnResult(sizes, editor);
        tap(sizes, "Large");
        tap(sizes.findViewById(R.id.save));
        returnTo(add, sizes, chooser);
        // The price typed here is checked below as the remaining size row's delivery_price.
        type(add, R.id.item_price, "9.90");
        // Takes out the second size row (index 1), leaving only the first.
        tap(((RecyclerView) add.findViewById(R.id.recycle_guige)).getChildAt(1).findViewById(R.id.item_delete));
        tap(add.findViewById(R.id.item_dish_unit));
        // Picks the unit row labelled with this text from the open dialog.
        tapRow(dialogView(), "碗", R.id.ll_item_unit_item);
        tap(add.findViewById(R.id.item_save));
        idleUntil("the dish stored", () -> server.rows("dish").stream().anyMatch(d -> "Mee Goreng".equals(d.getString("dish_name"))));
        // Picks the new dish by name, since the imported dish is also among the dish rows.
        JSONObject dish = server.rows("dish").stream().filter(d -> "Mee Goreng".equals(d.getString("dish_name"))).findFirst().get();
        JSONArray specs = JSON.parseArray(dish.getString("spec_detail"));
        // spec_detail must hold one entry after the removal; the array text is the failure
        // message.
        assertEquals(specs.toJSONString(), 1, specs.size());
        assertEquals("Large", specs.getJSONObject(0).getString("spec_unit"));
        assertEquals("9.90", specs.getJSONObject(0).getString("delivery_price"));
    }

    /** Taps the takeaway tile of the home tab. */
    private void tapTile(MainActivity main) {
        // Waits for the tile list of the home tab to show the takeaway tile's label before tapping
        // it.
        RecyclerView tiles = main.findViewById(R.id.item_bottom_recomend_recycle);
        idleUntil("the takeaway tile", () -> find(tiles, string(R.string.waimai)) != null);
        tap(find(tiles, string(R.string.waimai)).findViewById(R.id.item_menu));
    }
}
