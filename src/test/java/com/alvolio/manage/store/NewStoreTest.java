/*
 * Drives the app through creating a second store and checks what the fake server stored.
 * newStoreProfile walks from the home tab to the store list, through the business-type screen and
 * its dialog, to the new store's profile form, and both tests start from there. One test fills and
 * saves the profile, then the business info, and checks the dept row, the config row and the store
 * list. The other saves an empty form and expects a toast and no new row.
 */
package com.alvolio.manage.store;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.depstore.depinfo.AddNewDepActivity;
import com.alvolio.manage.activity.depstore.depinfo.DepListActivity;
import com.alvolio.manage.activity.guide.store.MainBusinessActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import com.alibaba.fastjson.JSONObject;


import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** An owner creates another store from the store list. */
public class NewStoreTest extends StoreTestCase {

    /** From the store list's "add store" through the business type and store model, to the store's profile step. */
    private AddNewDepActivity newStoreProfile() {
        MainActivity main = ownerAtHome();
        tab(main, R.id.tab_self);
        tap(main, R.id.item_dept_list);
        DepListActivity list = next(DepListActivity.class);
        // The owner's first store must already be listed before adding. It is the one dept row the
        // second test still expects at its end.
        see(list, "Harbour Kitchen");
        tap(list, R.id.right_btn);

        MainBusinessActivity business = next(MainBusinessActivity.class);
        // with a single store the screen first explains running several stores
        tap(dialog().findViewById(R.id.btn_sure));
        tap(business, R.id.next);
        AddNewDepActivity add = next(AddNewDepActivity.class);
        tap(add, R.id.item_home);
        return add;
    }

    @Test
    public void creatingAnotherStoreShowsItInTheList() {
        AddNewDepActivity add = newStoreProfile();
        type(add, R.id.select_dept_name, "Hill Cafe");
        // The tap is inside the condition, so it is repeated on each check until a picker dialog
        // shows, as the states may not be ready at the first tap.
        idleUntil("the states", () -> { tap(add, R.id.rl_zhou); return dialogShowing(); });
        confirmPicker();
        type(add, R.id.et_street, "2 Jalan Bukit");
        type(add, R.id.select_dept_tel, "0344445555");
        tap(add, R.id.item_save);
        // Index 1 is the new store, since row 0 is the owner's first one.
        idleUntil("Hill Cafe stored", () -> server.rows("dept").size() == 2);
        JSONObject hill = server.rows("dept").get(1);
        assertEquals("Hill Cafe", hill.getString("dep_comp_name"));

        // the last step loads the new store's business info (its start number comes from the store's settings)
        idleUntil("the business info loaded", () -> add.findViewById(R.id.select_start_num) != null
                && "1".equals(((ItemSelectedAndEditView) add.findViewById(R.id.select_start_num)).getValue()));
        type(add, R.id.select_company_name, "Hill Cafe Sdn Bhd");
        type(add, R.id.select_bussiness_code, "202601234567");
        tap(add, R.id.item_save);
        DepListActivity after = next(DepListActivity.class);
        see(after, "Hill Cafe");
        int dep = hill.getIntValue("dep_ID");
        // The new dept row's dep_ID is the key into the config rows. findFirst().get() throws if
        // no config row was written for that store.
        assertEquals("Hill Cafe Sdn Bhd", server.rows("config").stream().filter(c -> c.getIntValue("dep_id") == dep).findFirst().get().getString("company_name"));
    }

    @Test
    public void storeWithoutNameIsNotCreated() {
        AddNewDepActivity add = newStoreProfile();
        // Waits for the loaded form so that the save tap meets the name check, not a half-built
        // screen.
        idleUntil("the profile step", () -> add.findViewById(R.id.select_dept_name) != null);
        tap(add, R.id.item_save);
        assertEquals(add.getString(R.string.enter_the_dept_name), toast());
        assertEquals(1, server.rows("dept").size());
    }
}
