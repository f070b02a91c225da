/*
 * Checks what the owner sees on and from the main screen after login. This covers the dashboard
 * filled from server rows added before login, the materials mall link on the Operate tab, and the
 * update prompt that downloads the APK. Rows and settings are placed straight into the server
 * before loginToMain, so the screen's first load already has them. now() gives the server's time
 * layout, and pager() finds the banner's ViewPager inside its container.
 */
package com.alvolio.manage.home;

import com.alvolio.manage.AppTestCase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.WebActivity;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard, the materials mall, the update prompt and APK download. */
public class HomeTest extends AppTestCase {

    private static String now() {
        // The same layout the order and message rows store their times in, so rows stamped with it
        // count as today's.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Depth-first search that returns the first ViewPager in the tree, or null when there is none.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(k));
                if (found != null) return found;
            }
        return null;
    }

    /** Today's receipts from the store's orders, the banner, the unread bubble and the owner's tiles. */
    @Test
    public void homeDashboardShowsTodayBannerUnreadAndTiles() {
        createOwner("60155000001", "secret1", "Harbour Kitchen");
        JSONObject store = server.rows("dept").get(0);
        // Two orders of 60.25 and 28.25 with two persons each get ids 1 and 2. The dashboard
        // should then show 2 orders, 4 persons and 88.50 in total.
        for (double amount : new double[]{60.25, 28.25})
            server.rows("order").add(new JSONObject().fluentPut("id", server.rows("order").size() + 1).fluentPut("dep_id", store.get("dep_ID"))
                    .fluentPut("company_id", store.get("company_id")).fluentPut("real_count", amount).fluentPut("person_num", 2)
                    .fluentPut("create_time", now()).fluentPut("pay_time", now()));
        // One banner row, so the banner pager's adapter should count exactly 1.
        server.rows("banner").add(new JSONObject().fluentPut("id", 1).fluentPut("path", "http://www.server.example:18091/files/banner.png"));
        // One message for the store with read "0" makes the unread bubble visible.
        server.rows("message").add(new JSONObject().fluentPut("id", 1).fluentPut("dep_id", store.get("dep_ID"))
                .fluentPut("company_id", store.get("company_id")).fluentPut("msg_type_father", "0").fluentPut("msg_type", "14")
                .fluentPut("read", "0").fluentPut("create_time", now()));
        MainActivity main = loginToMain("60155000001", "secret1");
        idleUntil("today's orders", () -> {
            // Each poll advances the main looper 200 ms, so work the dashboard has posted with a
            // delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "2".equals(text(main, R.id.item_total_order_num));
        });
        // Two more seconds of main-looper time pass before the person count and amount are read,
        // beyond what the order-count wait covered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("4", text(main, R.id.item_total_person_num));
        assertTrue(text(main, R.id.item_total_amount), text(main, R.id.item_total_amount).contains("88.50"));
        idleUntil("the banner", () -> pager(main.findViewById(R.id.item_banner)).getAdapter() != null
                && pager(main.findViewById(R.id.item_banner)).getAdapter().getCount() == 1);
        idleUntil("the unread bubble", () -> main.findViewById(R.id.float_bubble).getVisibility() == View.VISIBLE);
        RecyclerView tiles = main.findViewById(R.id.item_head_menu_recycle);
        assertNotNull(findText(tiles, main.getString(R.string.store_manage1)));
        assertNotNull(findText(tiles, main.getString(R.string.dish_manage1)));
        assertNotNull(findText(tiles, main.getString(R.string.more_action)));
    }

    /** The materials mall on the Operate tab opens the web page for the current store. */
    @Test
    public void materialsMallOpensWebPage() {
        createOwner("60155000002", "secret1", "Harbour Kitchen");
        MainActivity main = loginToMain("60155000002", "secret1");
        drain();
        tab(main, R.id.tab_comment);
        tap(main, R.id.materail_mall);
        WebActivity web = next(WebActivity.class);
        int dep = server.rows("dept").get(0).getIntValue("dep_ID");
        // Exact match: the base H5 address, the materialMall page, the current token, the store id
        // and lang=en, in this order.
        assertEquals(H5Url.BASE_H5_URL + "materialMall.html#/materialMall?token=" + SPUtil.getToken() + "&dep_ID=" + dep + "&lang=en",
                web.getIntent().getStringExtra("URL"));
    }

    /** A newer version in the login reply prompts on the main screen; "update now" downloads the APK from the stand-in. */
    @Test
    public void updatePromptDownloadsApk() {
        // The version settings are put on the server before the owner exists, so the login reply
        // offers version 3.2.0 with the note Faster menus.
        server.settings().fluentPut("versionCode", 86).fluentPut("versionName", "3.2.0").fluentPut("upgrade_info", "Faster menus")
                .fluentPut("upgrade_time", "2026-12-01").fluentPut("apkUrl", "http://www.server.example:18000");
        createOwner("60155000003", "secret1", "Harbour Kitchen");
        MainActivity main = loginToMain("60155000003", "secret1");
        // The upgrade note identifies the prompt among dialogs, since only the latest showing
        // dialog is examined.
        idleUntil("the update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Faster menus") != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The title ends with the versionName from the server settings.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().endsWith(" 3.2.0"));
        tap(dialog.findViewById(R.id.item_sure));
        // The download is expected under the app's external cache directory at
        // download/apk/manager.apk.
        File apk = new File(main.getExternalCacheDir() + "/download/apk/manager.apk");
        // The dialog closing marks the end of the download, after which the file must not be
        // empty.
        idleUntil("the APK downloaded", () -> !dialog.isShowing());
        assertTrue(apk.length() > 0);
    }
}
