/*
 * Drives the printer manager, reached through store management. The tests add cashier print
 * points, edit one whose row was deleted on the server, and add then rename a kitchen print point
 * tied to a dish. Results are checked in the fake server's point rows and in the toasts. Both
 * forms take a name, an input_zhongduanhao value and an input_miyao value. A save with no receipt
 * type, or with no dish, is first refused with a toast. printPoints opens the manager, and
 * ownerWithDish gives the kitchen test a store with one dish.
 */
package com.alvolio.manage.store;

import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.depstore.printer.AddCashPointActivity;
import com.alvolio.manage.activity.depstore.printer.AddPointActivity;
import com.alvolio.manage.activity.depstore.printer.PointManagerActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;
import com.alibaba.fastjson.JSONObject;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A kitchen print point with its dishes, and a cashier print point for the checkout receipt. */
public class PrinterTest extends StoreTestCase {

    @Test
    public void addingACashierPrintPoint() {
        PointManagerActivity points = printPoints(ownerAtHome());
        AddCashPointActivity add = cashPointForm(points, "Counter", "918273645");
        RecyclerView receipts = add.findViewById(R.id.recyclerview_receipt);
        tap(add, R.id.item_save);
        // Saving before any receipt type is ticked is refused with the tips_limit toast and stores
        // nothing.
        assertEquals(add.getString(R.string.tips_limit), toast());
        idleUntil("the receipt types", () -> receipts.getChildCount() > 0);
        // Ticks the first receipt type, which lets the next save go through.
        tap(receipts.getChildAt(0));
        tap(add, R.id.item_save);
        idleUntil("the print point stored", () -> !server.rows("point").isEmpty());
        assertEquals("Counter", server.rows("point").get(0).getString("name"));
        see(points, "Counter");

        // a second one is added too, not sent as an update
        AddCashPointActivity second = cashPointForm(points, "Bar", "918273646");
        RecyclerView free = second.findViewById(R.id.recyclerview_receipt);
        // Waits until at least two receipt types are listed, because index 1 is tapped next.
        idleUntil("the receipt types", () -> free.getChildCount() > 1);
        tap(free.getChildAt(1));
        tap(second, R.id.item_save);
        idleUntil("two print points stored", () -> server.rows("point").size() == 2);
        see(points, "Bar");
        // Two add_success toasts and no update_success toast show that both saves went through as
        // adds.
        assertEquals(2, toasts().stream().filter(add.getString(R.string.add_success)::equals).count());
        assertFalse(toasts().contains(add.getString(R.string.update_success)));
    }

    /** The form of a new cashier print point, its name and terminal typed. */
    private AddCashPointActivity cashPointForm(PointManagerActivity points, String name, String terminal) {
        tap(points, R.id.add_print_cash);
        AddCashPointActivity add = next(AddCashPointActivity.class);
        type(add, R.id.input_name, name);
        type(add, R.id.input_zhongduanhao, terminal);
        // Every cashier form here gets the same input_miyao value.
        type(add, R.id.input_miyao, "k3y");
        return add;
    }

    /** A printer deleted on another device meanwhile is not saved back by its edit. */
    @Test
    public void editingAPrinterDeletedElsewhereIsRefused() {
        MainActivity main = ownerAtHome();
        // The point is created directly on the server, so the manager lists it when opened.
        post(18091, "apis/dept/print/add", new JSONObject().fluentPut("token", token).fluentPut("name", "Counter").fluentPut("iscash", "1")
                .fluentPut("equipment", "918273645").fluentPut("secret", "k3y"));
        PointManagerActivity points = printPoints(main);
        // Tapping an existing point opens the same cashier form, filled for editing.
        tapRow(points, "Counter", R.id.ll_category_item);
        AddCashPointActivity edit = next(AddCashPointActivity.class);
        RecyclerView receipts = edit.findViewById(R.id.recyclerview_receipt);
        idleUntil("the receipt types", () -> receipts.getChildCount() > 0);
        tap(receipts.getChildAt(0));
        // Deleted on the server after the form loaded, so the save refers to a row that no longer
        // exists.
        post(18091, "apis/dept/print/delete", new JSONObject().fluentPut("token", token).fluentPut("id", server.rows("point").get(0).get("id")));
        tap(edit, R.id.item_save);
        // The server's reply text must appear as a toast, and the refused save writes no row back.
        waitToast("Printer not found");
        assertTrue(server.rows("point").isEmpty());
    }

    @Test
    public void addingAKitchenPrintPointForADish() {
        PointManagerActivity points = printPoints(ownerWithDish("Laksa"));
        tap(points, R.id.add_print1);
        AddPointActivity add = next(AddPointActivity.class);
        type(add, R.id.input_name, "Kitchen");
        type(add, R.id.input_zhongduanhao, "918073645");
        type(add, R.id.input_miyao, "k3y");
        tap(add, R.id.item_save);
        // A kitchen point cannot be saved until at least one dish is chosen.
        assertEquals(add.getString(R.string.input_point_dish_type), toast());

        tap(add, R.id.add_dish);
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        tapRow(picker, "Laksa", R.id.item_checked);
        tap(picker, R.id.item_sure);
        // The picker's result is delivered by hand, keyed by the picker's own intent.
        shadowOf(add).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), parcelled(shadowOf(picker).getResultIntent()));
        RecyclerView chosen = add.findViewById(R.id.recyclerview_dish);
        // Exactly one chosen dish row is expected.
        idleUntil("the chosen dishes listed", () -> chosen.getChildCount() == 1);
        assertEquals("Laksa", ((TextView) chosen.getChildAt(0).findViewById(R.id.item_info)).getText().toString());
        tap(add, R.id.item_save);
        idleUntil("the print point stored", () -> !server.rows("point").isEmpty());
        assertEquals("Kitchen", server.rows("point").get(0).getString("name"));
        assertPrintsTheDish();
        see(points, "Kitchen");

        // reopened, it shows its dish ticked and saves a new name alone
        tapRow(points, "Kitchen", R.id.ll_category_item);
        AddPointActivity edit = next(AddPointActivity.class);
        RecyclerView ticked = edit.findViewById(R.id.recyclerview_dish);
        idleUntil("its dishes listed", () -> ticked.getChildCount() == 1);
        assertEquals("Laksa", ((TextView) ticked.getChildAt(0).findViewById(R.id.item_info)).getText().toString());
        type(edit, R.id.input_name, "Hot kitchen");
        tap(edit, R.id.item_save);
        idleUntil("the new name stored", () -> "Hot kitchen".equals(server.rows("point").get(0).getString("name")));
        // There is still one row, so the rename updated the point instead of adding another.
        assertEquals(1, server.rows("point").size());
        // The rename alone keeps the dish in the point's list.
        assertPrintsTheDish();
    }

    private void assertPrintsTheDish() {
        JSONObject point = server.rows("point").get(0);
        Object dishId = server.rows("dish").get(0).get("dish_id");
        // The point prints the dish when its list has an entry whose type_id, as text, equals the
        // dish's dish_id and whose isprint is 1. Each entry is turned into a JSONObject first,
        // whatever type it was parsed as.
        assertTrue(point.toJSONString(), point.getJSONArray("list").stream().map(l -> (JSONObject) com.alibaba.fastjson.JSON.toJSON(l))
                .anyMatch(l -> String.valueOf(dishId).equals(l.getString("type_id")) && l.getIntValue("isprint") == 1));
    }

    /** An owner whose store has one dish, in a group "Mains". */
    /** Store management ▸ printers. */
    private PointManagerActivity printPoints(MainActivity main) {
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.printer_manage));
        return next(PointManagerActivity.class);
    }

    private MainActivity ownerWithDish(String dish) {
        // The dish is seeded before homeOf logs in and returns the home screen.
        registerOwner();
        seedDish(dish, "12.00");
        return homeOf(PHONE, PASSWORD, STORE);
    }
}
