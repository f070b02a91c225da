/*
 * Switches a stock warning on from the dish list and sets its value to 5, then saves and waits for
 * the success toast. Last, it checks that the newest config row on the server holds 5 as
 * invt_warning.
 */
package com.alvolio.manage.dish;


import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.select.DishListActivity;
import com.alvolio.manage.activity.dish.warning.DishYujingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Stock-warning settings. */
public class StockWarningTest extends DishTestCase {

    @Test
    public void saveStockWarningSettings() {
        DishListActivity list = openFromDishMenu(ownerAtHome(), R.string.dish_list, DishListActivity.class);
        tap(list.findViewById(R.id.item_yujing));
        DishYujingActivity warning = next(DishYujingActivity.class);
        tap(warning.findViewById(R.id.check_open1));
        type(warning.findViewById(R.id.kucun_value), "5");
        tap(warning.findViewById(R.id.btn_save));
        waitToast(warning.getString(R.string.set_success));
        // Only the last config row is read, so an older config row with another value cannot
        // satisfy the check.
        assertEquals(5, server.rows("config").get(server.rows("config").size() - 1).getIntValue("invt_warning"));
    }
}
