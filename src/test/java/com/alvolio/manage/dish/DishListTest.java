package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.select.DishListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 36: browse dishes and take them off sale. */
public class DishListTest extends DishTestCase {

    @Test
    public void takeAllDishesOffSale() {
        owner();
        seedDish("Laksa", "12.00");
        DishListActivity list = openFromDishMenu(activityOf(), R.string.dish_list, DishListActivity.class);
        idleUntil("the dish in the list", () -> find(list.getWindow().getDecorView(), "Laksa") != null);
        tap(list.findViewById(R.id.item_checked_all));
        tap(list.findViewById(R.id.item_down_dish));
        tapInDialog(list.getString(R.string.down_dish1));
        toastShown(list.getString(R.string.down_dish_success));
        idleUntil("the dish gone from the on-sale tab", () -> find(list.getWindow().getDecorView(), "Laksa") == null);
        assertEquals("1", server.rows("dish").get(0).getString("curr_sts"));
    }
}
