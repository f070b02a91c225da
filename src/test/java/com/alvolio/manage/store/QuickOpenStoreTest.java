/*
 * Drives the first-login quick-open guide from start to finish. An owner registered with no store
 * logs in and steps through the guide's intro screens. The owner then fills in the store's info,
 * adds an area and a table, a staff member, and a dish group and dish, and ends on the home
 * screen. Each screen is taken with next(), which expects the activity that the previous tap
 * started, so the steps only work in this order. After each save, the server's rows are read to
 * check what the previous screen sent, before the test acts on the screen now open.
 */
package com.alvolio.manage.store;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.depstore.table.AddPositionActivity;
import com.alvolio.manage.activity.depstore.table.AddTableActivity;
import com.alvolio.manage.activity.guide.store.CreateDepActivity;
import com.alvolio.manage.activity.guide.store.DepInfoActivity;
import com.alvolio.manage.activity.guide.store.DepModelActivity;
import com.alvolio.manage.activity.guide.store.DepNumActivity;
import com.alvolio.manage.activity.guide.store.MainBusinessActivity;
import com.alvolio.manage.activity.guide.store.QuickSettingActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.employ.employer.AddStaffActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddDishActivity;
import com.alvolio.manage.activity.dish.group.AddDishGroupActivity;
import com.alvolio.manage.activity.dish.group.AddGroupActivity;
import com.alvolio.manage.activity.dish.select.DishListActivity;
import com.alvolio.manage.activity.depstore.printer.PointManagerActivity;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.SplashActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import android.view.View;

import org.junit.Test;


import static org.junit.Assert.assertEquals;

/** An owner without a store logs in and the quick-open guide sets up the first store. */
public class QuickOpenStoreTest extends StoreTestCase {

    @Test
    public void firstLoginGuideOpensStoreWithTableStaffAndDish() {
        // The account has no store, and the test expects the login to lead into the guide's first
        // screen rather than to home.
        registerOwnerWithoutStore("60123450014", "secret1");
        launch(SplashActivity.class);
        logIn(next(LoginActivity.class), "60123450014", "secret1");

        MainBusinessActivity business = next(MainBusinessActivity.class);
        // Each of the five intro screens is passed with its next button alone; no choice is made
        // on any of them.
        tap(business, R.id.next);
        DepModelActivity model = next(DepModelActivity.class);
        tap(model, R.id.next);
        DepNumActivity num = next(DepNumActivity.class);
        tap(num, R.id.next);
        CreateDepActivity create = next(CreateDepActivity.class);
        tap(create, R.id.next);
        QuickSettingActivity setting = next(QuickSettingActivity.class);
        tap(setting, R.id.next);

        DepInfoActivity info = next(DepInfoActivity.class);
        type(info, R.id.select_dept_name, "Bayview Noodles");
        // The state picker opens only once its list has loaded, so the row is tapped again on each
        // idle pass until a dialog is showing; the picker's entry is then confirmed.
        idleUntil("the states", () -> { tap(info, R.id.rl_zhou); return dialogShowing(); });
        confirmPicker();
        type(info, R.id.et_street, "1 Jalan Laut");
        type(info, R.id.select_dept_tel, "0388889999");
        tap(info, R.id.next);

        AddTableActivity table = next(AddTableActivity.class);
        // The store saved by the info screen is the server's first dept row, and its name must be
        // the one typed.
        assertEquals("Bayview Noodles", server.rows("dept").get(0).getString("dep_comp_name"));
        tap(table, R.id.add_position);
        AddPositionActivity area = next(AddPositionActivity.class);
        type(area, R.id.item_position, "Hall");
        tap(area, R.id.next);
        // The new area reaches the table screen's area field only after the area screen closes, so
        // the test waits for it before filling in the table.
        idleUntil("the new area chosen", () -> "Hall".equals(((ItemSelectedAndEditView) table.findViewById(R.id.item_position_name)).getValue()));
        type(table, R.id.item_table_name, "A1");
        type(table, R.id.item_table_num, "4");
        tap(table, R.id.next);

        AddStaffActivity staff = next(AddStaffActivity.class);
        assertEquals("A1", server.rows("table").get(0).getString("tb_name"));
        // The staff level field gets its default some time after the screen opens, so the test
        // waits until it is non-empty before typing the rest.
        idleUntil("the default staff level", () -> !((ItemSelectedAndEditView) staff.findViewById(R.id.item_staff_level)).getValue().isEmpty());
        type(staff, R.id.item_staff_name, "Mei");
        type(staff, R.id.item_email, "mei@bayview.example");
        type(staff, R.id.item_tel_phone, "60123450099");
        tap(staff, R.id.item_save);

        AddDishActivity dish = next(AddDishActivity.class);
        // Row 0 of the user table is the owner, so the staff member just saved is row 1, and it
        // must be marked as the default employee.
        JSONObject mei = server.rows("user").get(1);
        assertEquals("Mei", mei.getString("employ_name"));
        assertEquals("1", mei.getString("default_employee"));
        // Within the guide, the dish screen shows its next button, and the later steps rely on it.
        assertEquals(View.VISIBLE, dish.findViewById(R.id.next).getVisibility());

        // the guide has a dish group made first, then the dish saved; the dish list's tips lead to the printers
        tap(see(dish, dish.getString(R.string.know)));
        // The tip's button opens the group screen, because a dish needs a group before it can be
        // saved.
        AddGroupActivity group = next(AddGroupActivity.class);
        type(group, R.id.item_cn_name, "Noodles");
        tap(group, R.id.btn_save);
        // The group screen finishes once the group is stored; only after that is the dish's group
        // list opened, so that it includes the new group.
        idleUntil("the group stored", group::isFinishing);
        tap(dish, R.id.item_dish_group);
        AddDishGroupActivity groups = next(AddDishGroupActivity.class);
        tapRow(groups, "Noodles", R.id.ll_item);
        type(dish, R.id.item_dish_name, "Laksa");
        type(dish, R.id.item_dish_price, "12");
        tap(dish, R.id.item_dish_unit);
        // Units are offered in a dialog, and the row whose text is the given unit is tapped in it.
        tapRow(dialogView(), "碗", R.id.ll_item_unit_item);
        tap(dish, R.id.next);
        DishListActivity list = next(DishListActivity.class);
        assertEquals("Laksa", server.rows("dish").get(0).getString("dish_name"));
        // The dish list adds its tip view after it opens; the see button is tapped twice, and only
        // the second tap leads to the printer screen.
        idleUntil("the dish list's tip", () -> list.findViewById(R.id.see) != null);
        tap(list, R.id.see);
        tap(list, R.id.see);
        PointManagerActivity printers = next(PointManagerActivity.class);
        idleUntil("the printers' tip", () -> printers.findViewById(R.id.tv_kopen) != null);
        tap(printers, R.id.tv_kopen);
        MainActivity main = next(MainActivity.class);
        // The guide counts as finished once home shows the new store as the one selected.
        idleUntil("the new store at home", () -> "Bayview Noodles".equals(text(main, R.id.item_selecct_dept)));
    }
}
