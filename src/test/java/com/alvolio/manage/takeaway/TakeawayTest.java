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
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import com.alvolio.manage.util.SPUtil;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 88-95: takeaway. */
public class TakeawayTest extends AreaTestCase {
    private String token;
    private int dep;

    /** An owner whose store passed the online review (the vendor's step); takeaway opened or not. */
    private MainActivity home(String phone, boolean opened) {
        token = presetToken != null ? presetToken : createOwner(phone, "secret1", "Takeaway Kitchen");
        dep = server.rows("dept").get(0).getIntValue("dep_ID");
        post(18091, "apis/comment/dept/post/find", new JSONObject().fluentPut("token", token));
        server.rows("quality").get(0).put("check_sts", "4");
        if (opened) post(18092, "apis/delivery/openDly", new JSONObject().fluentPut("token", token).fluentPut("delivery_sts", "1"));
        MainActivity main = loginToMain(phone, "secret1");
        idleUntil("the store's settings", () -> SPUtil.getDepConfig() != null && SPUtil.getReviewInfo() != null);
        return main;
    }

    private TakeawayManageActivity dashboard(String phone) {
        MainActivity main = home(phone, true);
        tapTile(main);
        return next(TakeawayManageActivity.class);
    }

    /** Job 88: Home ▸ takeaway before it is opened ▸ open: delivery is switched on and the dashboard opens. */
    @Test
    public void takeawayIsOpened() {
        MainActivity main = home("60120000088", false);
        tapTile(main);
        tap(next(StartTakeawayActivity.class).findViewById(R.id.btn_sure));
        next(TakeawayManageActivity.class);
        assertEquals("1", server.rows("config").get(0).getString("delivery_sts"));
    }

    /** Job 89: the dashboard shows today's takeaway orders; switching takeaway off is stored; the overview page opens. */
    @Test
    public void dashboardShowsTodayAndSwitchesTakeaway() {
        post(18092, "apis/delivery/setdlyStatus", new JSONObject().fluentPut("token", createOwnerToken("60120000089")).fluentPut("has_delivery", "1"));
        server.rows("order").add(new JSONObject().fluentPut("id", 9101).fluentPut("dep_id", server.rows("dept").get(0).get("dep_ID"))
                .fluentPut("order_type", "dly").fluentPut("should_count", 36.8).fluentPut("create_time", today()));
        MainActivity main = home("60120000089", true);
        tapTile(main);
        TakeawayManageActivity dashboard = next(TakeawayManageActivity.class);
        idleUntil("today's order count", () -> "1".equals(text(dashboard, R.id.item_total_order_num)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(dashboard, R.id.item_total_amount), text(dashboard, R.id.item_total_amount).startsWith("36.8"));

        tap(dashboard.findViewById(R.id.check_takeaway_off));
        idleUntil("takeaway off stored", () -> "0".equals(server.rows("config").get(0).getString("has_delivery")));

        tap(dashboard.findViewById(R.id.item_look_detail));
        String url = nextIntent(WebActivity.class).getStringExtra("URL");
        assertTrue(url, url.contains("report.html#/report?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&type=1"));
    }

    /** Job 90: business settings ▸ delivery time slots, then the minimum order; both are stored. */
    @Test
    public void businessSettingsAndDeliveryTimeAreSaved() {
        TakeawayManageActivity dashboard = dashboard("60120000090");
        tap(dashboard.findViewById(R.id.menu_business_setting).findViewById(R.id.ll_item_menu));
        BusinessSettingActivity settings = next(BusinessSettingActivity.class);
        tap(settings.findViewById(R.id.delivery_time));
        DeliveryTimeActivity time = next(DeliveryTimeActivity.class);
        Intent started = lastStarted;
        type(time, R.id.edit_delivery_time, "45");
        RecyclerView slots = time.findViewById(R.id.delivery_time_rv);
        idleUntil("the time slots", () -> { find(slots, ":"); return slots.getChildCount() > 0; });
        tap(slots.getChildAt(0));
        tap(time.findViewById(R.id.item_save));
        idleUntil("the slots stored", () -> server.rows("config").get(0).get("delivery_time") != null);
        returnTo(settings, time, started);

        type(settings, R.id.edit_least_price, "20");
        tap(settings.findViewById(R.id.item_save));
        idleUntil("the settings stored", () -> "20".equals(server.rows("config").get(0).getString("start_send_amount")));
        assertEquals("45", server.rows("config").get(0).getString("send_time"));
    }

    /** Job 91: the delivery settings screen opens from the dashboard (it has no more than its title). */
    @Test
    public void deliverySettingsOpen() {
        TakeawayManageActivity dashboard = dashboard("60120000091");
        tap(dashboard.findViewById(R.id.menu_delivery_setting).findViewById(R.id.ll_item_menu));
        next(DeliverySettingActivity.class);
    }

    /** Job 92: settlement setting shows the store's account; its settlement records open the landscape page. */
    @Test
    public void settlementAccountAndRecords() {
        post(18091, "apis/financial3/saveDepBankInfo", new JSONObject().fluentPut("token", createOwnerToken("60120000092"))
                .fluentPut("account_type", "0").fluentPut("account_name", "Ali Bin Abu").fluentPut("bank_name", "Harbour Bank")
                .fluentPut("bank_account", "1234567890"));
        TakeawayManageActivity dashboard = dashboard("60120000092");
        tap(dashboard.findViewById(R.id.menu_count_setting).findViewById(R.id.ll_item_menu));
        CountSettingActivity count = next(CountSettingActivity.class);
        idleUntil("the account", () -> "Ali Bin Abu".equals(text(count, R.id.item_text1)));
        tap(count.findViewById(R.id.jiesuan_record));
        String url = nextIntent(HorizontalWebActivity.class).getStringExtra("URL");
        assertTrue(url, url.contains("payReport.html#/settleRecord?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&hasAuth=true&type=1"));
    }

    private String presetToken;

    /** The owner made before the account is saved; home() then reuses it. */
    private String createOwnerToken(String phone) {
        presetToken = createOwner(phone, "secret1", "Takeaway Kitchen");
        return presetToken;
    }

    /** Job 93: with online collection enabled under Finance, a takeaway payment method is chosen and stored. */
    @Test
    public void takeawayPaymentMethodIsChosen() {
        post(18091, "apis/financial3/saveDepBankInfo", new JSONObject().fluentPut("token", createOwnerToken("60120000093"))
                .fluentPut("account_type", "0").fluentPut("account_name", "Ali Bin Abu").fluentPut("bank_account", "1234567890"));
        MainActivity main = home("60120000093", true);
        openTab(main, R.id.tab_comment);
        tapRow(main.findViewById(R.id.recyclerView), string(R.string.financial_manage));
        FinancialManageActivity finance = next(FinancialManageActivity.class);
        tapRow(finance.findViewById(R.id.recyclerView), string(R.string.receive_setting));
        EnablePayActivity enable = next(EnablePayActivity.class);
        RecyclerView switches = enable.findViewById(R.id.recyclerView);
        idleUntil("the online payment row", () -> find(switches, string(R.string.online_pay)) != null);
        tap(find(switches, string(R.string.online_pay)).findViewById(R.id.pay_switch));
        idleUntil("online collection on", () -> "1".equals(SPUtil.getPayEnable("KEY_PAY_ENABLE_ONLINE")));

        openTab(main, R.id.tab_home);
        tapTile(main);
        TakeawayManageActivity dashboard = next(TakeawayManageActivity.class);
        tap(dashboard.findViewById(R.id.menu_pay_setting).findViewById(R.id.ll_item_menu));
        PaySettingActivity pay = next(PaySettingActivity.class);
        RecyclerView methods = pay.findViewById(R.id.recyclerView);
        idleUntil("the payment methods", () -> { find(methods, "?"); return methods.getChildCount() > 0; });
        tap(methods.getChildAt(0).findViewById(R.id.check_type));
        tap(pay.findViewById(R.id.item_sure));
        idleUntil("the choice stored", () -> server.rows("config").get(0).getString("dly_pay_type") != null
                && server.rows("config").get(0).getString("dly_pay_type").startsWith("["));
        JSONArray stored = JSON.parseArray(server.rows("config").get(0).getString("dly_pay_type"));
        assertTrue(stored.toJSONString(), stored.getJSONObject(0).getBooleanValue("checkOut"));
    }

    /** Job 94: image management: a picked banner is uploaded, and the notice and banner are stored. */
    @Test
    public void bannerAndNoticeAreSaved() throws Exception {
        TakeawayManageActivity dashboard = dashboard("60120000094");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(dashboard.findViewById(R.id.menu_img_manage).findViewById(R.id.ll_item_menu));
        ImageManageActivity images = next(ImageManageActivity.class);
        tap(images.findViewById(R.id.layout_top_banner));
        Intent gallery = nextIntent(PictureSelectorActivity.class);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "banner.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia(picture.getPath(), "image/png");
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        shadowOf(images).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        idleUntil("the banner uploaded", () -> !server.rows("file").isEmpty());
        settle();
        type(images, R.id.store_announcement, "Open till 10pm");
        tap(images.findViewById(R.id.item_save));
        idleUntil("the notice stored", () -> "Open till 10pm".equals(server.rows("config").get(0).getString("delivery_dep_notice")));
        assertTrue(server.rows("config").get(0).getString("delivery_top_banner"), server.rows("config").get(0).getString("delivery_top_banner").endsWith(".png"));
    }

    /** Lets the answer to the last request reach the screen. */
    private void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) shadowOf(getMainLooper()).idle();
    }

    /** Job 95: takeaway menu ▸ import a dine-in dish: it joins the takeaway menu and its list. */
    @Test
    public void dineInDishIsImported() {
        String owner = createOwnerToken("60120000095");
        post(18091, "apis/dish/type/put/add", new JSONObject().fluentPut("token", owner).fluentPut("type_name", "Rice").fluentPut("father_id", 0));
        post(18091, "apis/dish/type/put/add", new JSONObject().fluentPut("token", owner).fluentPut("type_name", "Rice dishes")
                .fluentPut("father_id", server.rows("dish_type").get(0).get("id")));
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", owner).fluentPut("dish_name", "Nasi Lemak")
                .fluentPut("dish_price", "8.50").fluentPut("dish_second_type", server.rows("dish_type").get(1).get("id")));
        TakeawayManageActivity dashboard = dashboard("60120000095");
        tap(dashboard.findViewById(R.id.menu_dish_manage).findViewById(R.id.ll_item_menu));
        DishManageActivity menu = next(DishManageActivity.class);
        tap(menu.findViewById(R.id.item_sync));
        SelectDishActivity select = next(SelectDishActivity.class);
        Intent started = lastStarted;
        RecyclerView dishes = select.findViewById(R.id.recyclerview_items);
        idleUntil("the dine-in dish", () -> find(dishes, "Nasi Lemak") != null);
        tap(find(dishes, "Nasi Lemak").findViewById(R.id.item_checked));
        tap(select.findViewById(R.id.item_sure));
        returnTo(menu, select, started);
        idleUntil("the dish on the takeaway menu", () -> "1".equals(server.rows("dish").get(0).getString("delivery_flag")));
        RecyclerView takeaway = menu.findViewById(R.id.recyclerview_items);
        idleUntil("the dish in the takeaway list", () -> find(takeaway, "Nasi Lemak") != null);
    }

    /** Taps the takeaway tile of the home tab. */
    private void tapTile(MainActivity main) {
        RecyclerView tiles = main.findViewById(R.id.item_bottom_recomend_recycle);
        idleUntil("the takeaway tile", () -> find(tiles, string(R.string.waimai)) != null);
        tap(find(tiles, string(R.string.waimai)).findViewById(R.id.item_menu));
    }
}
