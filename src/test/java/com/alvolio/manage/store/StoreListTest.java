/*
 * Covers the store list opened from the self tab: reordering stores by drag, switching the current
 * store from home's popup, copying a dish to another store, and clearing a store's data. Each test
 * starts from ownerWithTwoStores. That helper creates an owner with a first store and posts a
 * second store straight to the server, so the server's dept rows hold the first store at index 0
 * and the second at index 1. The owner's session token is kept in a field for later direct posts.
 * Results are checked in the server's rows, while screens are only used to drive the steps.
 */
package com.alvolio.manage.store;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.depstore.cleardata.ClearDataActivity;
import com.alvolio.manage.activity.depstore.cleardata.ClearDataLogActivity;
import com.alvolio.manage.activity.depstore.depinfo.DepListActivity;
import com.alvolio.manage.activity.depstore.sycdepinfo.SycDishActivity;
import com.alvolio.manage.activity.login.LoginActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** The store list and its order, switching stores, copying dishes, clearing a store's data. */
public class StoreListTest extends StoreTestCase {

    /**
     * This field holds the session token from createOwner. ownerWithTwoStores sets it, and
     * copyingDishesToAnotherStore reuses it to post a dish directly.
     */
    private String token;

    private MainActivity ownerWithTwoStores() {
        token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
        // The second store is added on the server directly, before home opens, so the app first
        // sees it when it loads the owner's stores.
        post(18091, "apis/dept/post/appdeptAdd", new JSONObject().fluentPut("token", token).fluentPut("dep_comp_name", "Hill Cafe"));
        return ownerAtHome();
    }

    private DepListActivity storeList(MainActivity main) {
        tab(main, R.id.tab_self);
        tap(main, R.id.item_dept_list);
        DepListActivity list = next(DepListActivity.class);
        // Waiting to see the second store ensures that the list has both rows before a test uses
        // row positions or row buttons.
        see(list, "Hill Cafe");
        return list;
    }

    @Test
    public void draggingAStoreSavesTheNewOrder() throws Exception {
        DepListActivity list = storeList(ownerWithTwoStores());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The touch helper is a private field of the screen, and its callback is a private field
        // of the support library's ItemTouchHelper, so both are read by reflection. The drag is
        // then played straight through the callback instead of through touch events.
        Field helperField = DepListActivity.class.getDeclaredField("mItemTouchHelper");
        helperField.setAccessible(true);
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callbackField.get(helperField.get(list));
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0), second = rv.findViewHolderForAdapterPosition(1);
        // The select, move and clear calls follow the order a real drag produces; clearView ends
        // the drag, and only after it does the test wait for the new order on the server.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(rv, first, second);
        drag.clearView(rv, first);
        // After the move, the second store is first (sort 0) and the first store is second (sort
        // 1).
        idleUntil("the new order stored", () -> server.rows("dept").stream().anyMatch(d -> "Hill Cafe".equals(d.getString("dep_comp_name")) && d.getIntValue("sort") == 0));
        assertEquals(1, server.rows("dept").stream().filter(d -> "Harbour Kitchen".equals(d.getString("dep_comp_name"))).findFirst().get().getIntValue("sort"));
    }

    @Test
    public void pickingAnotherStoreMakesItCurrent() {
        MainActivity main = ownerWithTwoStores();
        tap(main, R.id.item_selecct_dept);
        // The store picker is a popup window, not a dialog, so its view is found through
        // Robolectric's shadow of the application's latest popup.
        tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Hill Cafe");
        // The owner's cur_dep must become the dep_ID of the second dept row, the store just
        // picked.
        idleUntil("Hill Cafe chosen on the server", () -> server.rows("user").get(0).getIntValue("cur_dep")
                == server.rows("dept").get(1).getIntValue("dep_ID"));
        assertEquals("Hill Cafe", ((TextView) main.findViewById(R.id.item_selecct_dept)).getText().toString());
    }

    @Test
    public void copyingDishesToAnotherStore() {
        MainActivity main = ownerWithTwoStores();
        // The dish is created on the server with the owner's token before the store list opens.
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", token).fluentPut("dish_name", "Laksa").fluentPut("dish_price", "12"));
        DepListActivity list = storeList(main);
        // findViewById on the list returns the first matching view it reaches, which here is the
        // copy button of the first row.
        tap(list.findViewById(R.id.recyclerView).findViewById(R.id.item_syc_dish));
        SycDishActivity syc = next(SycDishActivity.class);
        ((CheckBox) syc.findViewById(R.id.item_check_dish_info)).setChecked(true);
        tap(syc, R.id.btn_save);
        // Saving asks twice: first the dialog's item_sure button, then a second dialog's btn_sure
        // button.
        tap(dialog().findViewById(R.id.item_sure));
        tap(dialog().findViewById(R.id.btn_sure));
        int hill = server.rows("dept").get(1).getIntValue("dep_ID");
        // The copy is found as a dish row whose dep_id is the second store's id and whose name is
        // the dish's.
        idleUntil("Laksa in Hill Cafe", () -> server.rows("dish").stream().anyMatch(d -> d.getIntValue("dep_id") == hill && "Laksa".equals(d.getString("dish_name"))));
        idleUntil("the copy screen closed", syc::isFinishing);
    }

    @Test
    public void clearingStoreDataNeedsPasswordAndCodeThenLogsOut() {
        DepListActivity list = storeList(ownerWithTwoStores());
        tap(list.findViewById(R.id.recyclerView).findViewById(R.id.item_clear_data));
        ClearDataActivity clear = next(ClearDataActivity.class);
        // Saving with nothing entered must fail with the enter-password toast.
        tap(clear, R.id.btn_save);
        assertEquals(clear.getString(R.string.enter_account_pass), toast());
        type(clear.findViewById(R.id.item_pass), PASSWORD);
        tap(clear, R.id.item_get_code);
        // The wait needs more than one SMS row, so a single earlier row cannot satisfy it before
        // the code is read.
        idleUntil("the SMS code", () -> smsCode(PHONE) != null && server.rows("sms").size() > 1);
        type(clear.findViewById(R.id.et_phone_code), smsCode(PHONE));
        tap(clear, R.id.btn_save);
        tap(dialog().findViewById(R.id.btn_sure));
        // Clearing ends the session: the next screen is the login, and one clearlog row records
        // the clearing.
        next(LoginActivity.class);
        assertEquals(1, server.rows("clearlog").size());

        // After logging in again, the clear-data screen's right button opens the log, which must
        // list the module of the recorded row.
        MainActivity main = loginToMain(PHONE, PASSWORD);
        list = storeList(main);
        tap(list.findViewById(R.id.recyclerView).findViewById(R.id.item_clear_data));
        clear = next(ClearDataActivity.class);
        tap(clear, R.id.right_btn);
        ClearDataLogActivity log = next(ClearDataLogActivity.class);
        see(log, server.rows("clearlog").get(0).getString("module"));
    }
}
