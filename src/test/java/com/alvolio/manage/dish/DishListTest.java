/*
 * Two tests of the dish list reached from the dish menu. One filters two seeded dishes by a price
 * range and takes every listed dish off sale in bulk. The other opens a dish from its row, changes
 * its price and saves it. Both check the server's dish rows as well as the screen.
 */
package com.alvolio.manage.dish;

import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddDishActivity;
import com.alvolio.manage.activity.dish.select.DishListActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Browse dishes, filter them by price and take them off sale; edit a dish from its row. */
public class DishListTest extends DishTestCase {

    @Test
    public void takeTheDishesOfAPriceRangeOffSale() {
        MainActivity main = ownerAtHome();
        seedDish("Laksa", "12.00");
        seedDish("Satay", "8.00");
        DishListActivity list = openFromDishMenu(main, R.string.dish_list, DishListActivity.class);
        see(list, "Satay");
        tap(list.findViewById(R.id.item_select));
        // Tapping item_select opens the filter panel, and drawFrames lets it lay out before its
        // price fields are typed into.
        drawFrames(list);
        type(list, R.id.et_price_1, "10.00");
        type(list, R.id.et_price_2, "20.00");
        tap(list.findViewById(R.id.ok));
        // The range 10.00 to 20.00 keeps Laksa at 12.00 and drops Satay at 8.00, so the wait ends
        // once Satay is gone from the laid-out view tree.
        idleUntil("only Laksa listed", () -> findText(laidOut(list.getWindow().getDecorView()), "Satay") == null);
        see(list, "Laksa");
        tap(list.findViewById(R.id.item_checked_all));
        // Select-all must end up checked, so the off-sale action covers every dish that is listed,
        // which here is only Laksa.
        assertTrue(((CheckBox) list.findViewById(R.id.item_checked_all)).isChecked());
        tap(list.findViewById(R.id.item_down_dish));
        tapInDialog(list.getString(R.string.down_dish1));
        waitToast(list.getString(R.string.down_dish_success));
        // The rows are read in seeding order, Laksa first, so Laksa must now have curr_sts "1"
        // while Satay, outside the range, must not; on failure the message prints all rows.
        assertEquals(server.rows("dish").toString(), "1", server.rows("dish").get(0).getString("curr_sts"));
        assertNotEquals(server.rows("dish").toString(), "1", server.rows("dish").get(1).getString("curr_sts"));
    }

    @Test
    public void aDishOpenedFromItsRowIsSavedWithANewPrice() {
        MainActivity main = ownerAtHome();
        // Creates the dish through the app's add API on port 18091 with the session token and
        // store id, in a group "Mains" seeded for this test.
        post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", token).fluentPut("dep_id", storeId()).fluentPut("dish_name", "Laksa")
                .fluentPut("dish_price", "12.00").fluentPut("unit_type", "bowl").fluentPut("dish_second_type", seedGroup("Mains")).fluentPut("for_suits", 0));
        DishListActivity list = openFromDishMenu(main, R.string.dish_list, DishListActivity.class);
        tapRow(list, "Laksa", R.id.rl_item);
        AddDishActivity edit = next(AddDishActivity.class);
        ItemSelectedAndEditView name = edit.findViewById(R.id.item_dish_name);
        // The edit form fills in after it opens, so the test waits for the name before typing and
        // the loaded values cannot overwrite the new price.
        idleUntil("the dish shown", () -> "Laksa".equals(name.getValue()));
        type(edit, R.id.item_dish_price, "14.00");
        tap(edit.findViewById(R.id.item_save));
        // The price is compared as a double, so a stored 14 or 14.00 both end the wait.
        idleUntil("the new price stored", () -> server.rows("dish").get(0).getDoubleValue("dish_price") == 14.0);
        // Saving must update the existing row rather than add a second one.
        assertEquals(1, server.rows("dish").size());
    }
}
