package com.alvolio.manage.store;

import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.depstore.printer.AddCashPointActivity;
import com.alvolio.manage.activity.depstore.printer.AddPointActivity;
import com.alvolio.manage.activity.depstore.printer.PointManagerActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alibaba.fastjson.JSONObject;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: a kitchen print point with its dishes, and a cashier print point for the checkout receipt. */
public class PrinterTest extends StoreTestCase {

    @Test
    public void addingACashierPrintPoint() {
        MainActivity main = ownerAtHome();
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.printer_manage));
        PointManagerActivity points = next(PointManagerActivity.class);
        click(points, R.id.add_print_cash);
        AddCashPointActivity add = next(AddCashPointActivity.class);
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_name)).getEt_value().setText("Counter");
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_zhongduanhao)).getEt_value().setText("918273645");
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_miyao)).getEt_value().setText("k3y");
        RecyclerView receipts = add.findViewById(R.id.recyclerview_receipt);
        click(add, R.id.item_save);
        assertEquals(add.getString(R.string.tips_limit), toast());
        idleUntil("the receipt types", () -> receipts.getChildCount() > 0);
        click(receipts.getChildAt(0));
        click(add, R.id.item_save);
        idleUntil("the print point stored", () -> !server.rows("point").isEmpty());
        assertEquals("Counter", server.rows("point").get(0).getString("name"));
        see(points, "Counter");
    }

    @Test
    public void addingAKitchenPrintPointForADish() {
        MainActivity main = ownerWithDish("Laksa");
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.printer_manage));
        PointManagerActivity points = next(PointManagerActivity.class);
        click(points, R.id.add_print1);
        AddPointActivity add = next(AddPointActivity.class);
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_name)).getEt_value().setText("Kitchen");
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_zhongduanhao)).getEt_value().setText("918073645");
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_miyao)).getEt_value().setText("k3y");
        click(add, R.id.item_save);
        assertEquals(add.getString(R.string.input_point_dish_type), toast());

        click(add, R.id.add_dish);
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        View row = see(picker, "Laksa");
        while (row.findViewById(R.id.item_checked) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.item_checked));
        click(picker, R.id.item_sure);
        shadowOf(add).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView chosen = add.findViewById(R.id.recyclerview_dish);
        idleUntil("the chosen dishes listed", () -> chosen.getChildCount() == 1);
        assertEquals("Laksa", ((TextView) chosen.getChildAt(0).findViewById(R.id.item_info)).getText().toString());
        click(add, R.id.item_save);
        idleUntil("the print point stored", () -> !server.rows("point").isEmpty());
        JSONObject point = server.rows("point").get(0);
        assertEquals("Kitchen", point.getString("name"));
        Object dishId = server.rows("dish").get(0).get("dish_id");
        assertTrue(point.toJSONString(), point.getJSONArray("list").stream().map(l -> (JSONObject) com.alibaba.fastjson.JSON.toJSON(l))
                .anyMatch(l -> String.valueOf(dishId).equals(l.getString("type_id")) && l.getIntValue("isprint") == 1));
        see(points, "Kitchen");
    }

    /** An owner whose store has one dish, in a group "Mains". */
    private MainActivity ownerWithDish(String dish) {
        String token = createOwner(PHONE, PWD, "Harbour Kitchen");
        JSONObject menu = server.rows("dish_type").stream().filter(g -> "Menu".equals(g.getString("type_name"))).findFirst().get();
        post(18091, "apis/dish/type/put/add", new JSONObject().fluentPut("token", token).fluentPut("father_id", menu.get("id"))
                .fluentPut("type_name", "Mains").fluentPut("type_name_en", "Mains"));
        Object mains = server.rows("dish_type").stream().filter(g -> "Mains".equals(g.getString("type_name"))).findFirst().get().get("id");
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", token).fluentPut("dish_name", dish)
                .fluentPut("dish_price", "12.00").fluentPut("dish_second_type", mains).fluentPut("for_suits", 0));
        MainActivity main = loginToMain(PHONE, PWD);
        idleUntil("the store on the home tab", () -> {
            TextView store = main.findViewById(R.id.item_selecct_dept);
            return store != null && "Harbour Kitchen".equals(store.getText().toString());
        });
        return main;
    }
}
