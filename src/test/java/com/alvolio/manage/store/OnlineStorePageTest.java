/*
 * Tests the listed store's page. Each test builds an owner through direct posts to the fake server
 * and writes check_sts 4 into the quality row so the store counts as listed. It then logs in and
 * opens the store-info page from the data tab. The first test adds a gallery photo, an e-menu
 * dish, business hours and a linked store, checking the dept and quality rows. The second saves
 * the service details without hours, and the third edits the state, street and type in the store's
 * info. resultBack carries a closed screen's result to its opener by hand.
 */
package com.alvolio.manage.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.depstore.comment.CommentActivity;
import com.alvolio.manage.activity.depstore.depabount.BusinessHoursActivity;
import com.alvolio.manage.activity.depstore.depinfo.AddOtherStoreActivity;
import com.alvolio.manage.activity.depstore.depinfo.DeptInfoActivity;
import com.alvolio.manage.activity.depstore.service.ServiceFacilityActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The listed store's online page: a photo, a recommended dish, business hours and a linked store. */
public class OnlineStorePageTest extends StoreTestCase {

    /** Hands the screen's result back to the one that opened it, as the system does when it closes. */
    private void resultBack(Activity opener, Activity closed) {
        // Waits for the closed screen to finish first, so its result code and intent are final
        // when read.
        idleUntil("the screen closed", closed::isFinishing);
        // The intent the opener started for result is taken so that receiveResult pairs the result
        // with that request.
        Intent started = shadowOf(opener).getNextStartedActivityForResult().intent;
        shadowOf(opener).receiveResult(started, shadowOf(closed).getResultCode(), parcelled(shadowOf(closed).getResultIntent()));
    }

    @Test
    public void photoDishHoursAndLinkedStoreAreSaved() throws IOException {
        // The token from createOwner authorises every direct post below.
        String token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        // A second store is added so that it can be picked as the linked store later.
        post(18091, "apis/dept/post/appdeptAdd", new JSONObject().fluentPut("token", token).fluentPut("dep_comp_name", "Hill Cafe"));
        // Row 0 is the owner's first store, and its dep_ID scopes the dish groups looked up below.
        int dep = server.rows("dept").get(0).getIntValue("dep_ID");
        // The store's "Menu" group becomes the parent of the new "Mains" group.
        Object menu = server.rows("dish_type").stream().filter(g -> g.getIntValue("dep_id") == dep && "Menu".equals(g.getString("type_name"))).findFirst().get().get("id");
        post(18091, "apis/dish/type/put/add", new JSONObject().fluentPut("token", token).fluentPut("dep_id", dep)
                .fluentPut("father_id", menu).fluentPut("type_name", "Mains").fluentPut("type_name_en", "Mains"));
        Object mains = server.rows("dish_type").stream().filter(g -> "Mains".equals(g.getString("type_name"))).findFirst().get().get("id");
        // This dish is the one picked for the e-menu later.
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", token).fluentPut("dep_id", dep).fluentPut("dish_name", "Laksa")
                .fluentPut("dish_price", "12").fluentPut("dish_second_type", mains).fluentPut("for_suits", 0));
        // Quality row 0 is expected to exist once this call returns, since the next line reads it.
        post(18091, "apis/comment/dept/post/find", new JSONObject().fluentPut("token", token));
        // Status 4 is written straight into the row, so the page opens as listed without going
        // through review.
        server.rows("quality").get(0).put("check_sts", "4");
        MainActivity main = ownerAtHomeLoggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tab(main, R.id.tab_data);
        tap(main, main.getString(R.string.dept_info));
        CommentActivity page = next(CommentActivity.class);

        // a photo of the store, from the gallery
        RecyclerView pics = page.findViewById(R.id.recyclerView_dept_pic);
        // The photo grid fills in later, and its first child holds the add button.
        idleUntil("the photo slot", () -> pics.getChildCount() > 0);
        tap(pics.getChildAt(0).findViewById(R.id.item_add_img));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        returnPhoto(page, picker, "front.png");
        // dep_images may be null or an array, so it is turned into a string before the file name
        // is looked for.
        idleUntil("the photo on the page", () -> String.valueOf(server.rows("dept").get(0).get("dep_images")).contains("front.png"));

        // a dish on the e-menu
        tap(page, R.id.item_add_dishes);
        SelectDishListActivity dishes = next(SelectDishListActivity.class);
        View laksa = see(dishes, "Laksa");
        // The checkbox sits in the same row as the dish name, so it is found through the name
        // view's parent.
        tap(((View) laksa.getParent()).findViewById(R.id.item_checked));
        tap(dishes, R.id.item_sure);
        // The null check comes first, because getJSONArray on a missing field gives null.
        idleUntil("Laksa on the e-menu", () -> server.rows("dept").get(0).get("elecmenu") != null && !server.rows("dept").get(0).getJSONArray("elecmenu").isEmpty());
        idleUntil("Laksa shown as chosen", () -> text(page, R.id.item_has_select).contains("Laksa"));

        // business hours and a linked store
        tap(page, R.id.item_layout_dept_service);
        ServiceFacilityActivity service = next(ServiceFacilityActivity.class);
        tap(service, R.id.add_facility_hours);
        BusinessHoursActivity hours = next(BusinessHoursActivity.class);
        tap(hours, R.id.item_add);
        // Taps the entry whose text is the week11 string inside the hours list.
        tap(hours.findViewById(R.id.business_rv), hours.getString(R.string.week11));
        tap(hours, R.id.item_save);
        // The hours screen's result must reach the service screen before the linked store is
        // picked.
        resultBack(service, hours);
        tap(service, R.id.add_other_store);
        AddOtherStoreActivity others = next(AddOtherStoreActivity.class);
        tap(others, "Hill Cafe");
        tap(others, R.id.item_save);
        resultBack(service, others);
        tap(service, R.id.item_save);
        // business_time stays null until the service screen saves, so its presence marks the save.
        idleUntil("the page details saved", () -> server.rows("quality").get(0).getString("business_time") != null);
        JSONObject quality = server.rows("quality").get(0);
        // The stored value itself is the failure message, shown if "00:00" is missing from it.
        assertTrue(quality.getString("business_time"), quality.getString("business_time").contains("00:00"));
        assertTrue(quality.getString("other_depts"), quality.getString("other_depts").contains("Hill Cafe"));
        // Saving also closes the service screen.
        idleUntil("the page closed", service::isFinishing);
    }

    @Test
    public void storeDetailsNeedBusinessHours() {
        String token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        post(18091, "apis/comment/dept/post/find", new JSONObject().fluentPut("token", token));
        server.rows("quality").get(0).put("check_sts", "4");
        MainActivity main = ownerAtHomeLoggedIn();
        tab(main, R.id.tab_data);
        tap(main, main.getString(R.string.dept_info));
        CommentActivity page = next(CommentActivity.class);
        tap(page, R.id.item_layout_dept_service);
        ServiceFacilityActivity service = next(ServiceFacilityActivity.class);
        // Saving with no hours added must be refused.
        tap(service, R.id.item_save);
        assertEquals(service.getString(R.string.add_business_hour_first), toast());
        // Nothing is written: business_time is still absent after the refused save.
        assertEquals(null, server.rows("quality").get(0).get("business_time"));
    }

    @Test
    public void storeWithoutNameKeepsTheAddressGivenInItsInfo() {
        String token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        post(18091, "apis/comment/dept/post/find", new JSONObject().fluentPut("token", token));
        server.rows("quality").get(0).put("check_sts", "4");
        MainActivity main = ownerAtHomeLoggedIn();
        tab(main, R.id.tab_data);
        tap(main, main.getString(R.string.dept_info));
        CommentActivity page = next(CommentActivity.class);
        tap(page, R.id.item_edit_dept_info);
        DeptInfoActivity info = next(DeptInfoActivity.class);
        // Waits for the logo field's text to contain "O", a sign that the store's info has loaded.
        idleUntil("the store's info", () -> text(info, R.id.item_edit_logo).contains("O"));
        idleUntil("the states", () -> { tap(info, R.id.rl_zhou); return dialogShowing(); });
        confirmPicker();
        type(info, R.id.et_street, "1 Jalan Laut");
        tap(info, R.id.select_dept_type);
        confirmPicker();
        tap(info, R.id.btn_sure);
        idleUntil("the info saved", info::isFinishing);
        JSONObject quality = server.rows("quality").get(0);
        assertEquals("1 Jalan Laut", quality.getString("dep_address"));
        // The state picked in the first picker is stored as state_id, and its city as cityId.
        assertEquals(31, quality.getIntValue("state_id"));
        assertEquals(311, quality.getIntValue("cityId"));
    }

    /**
     * Logs in and waits until the home tab shows the store's name, so later tab taps meet a loaded
     * screen.
     */
    private MainActivity ownerAtHomeLoggedIn() {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        idleUntil("the store on the home tab", () -> "Harbour Kitchen".equals(text(main, R.id.item_selecct_dept)));
        return main;
    }
}
