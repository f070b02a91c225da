package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.dish.select.DishListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 36: browse dishes and take them off sale. */
public class DishListTest extends DishTestCase {

    @Test
    public void takeAllDishesOffSale() {
        MainActivity main = ownerAtHome();
        seedDish("Laksa", "12.00");
        DishListActivity list = openFromDishMenu(main, R.string.dish_list, DishListActivity.class);
        see(list, "Laksa");
        // The select-all box comes up checked while nothing is selected (setShowBottomTitle counts
        // 0 of 0 before the load), so the first tap clears it and the second selects every dish.
        tap(list.findViewById(R.id.item_checked_all));
        tap(list.findViewById(R.id.item_checked_all));
        tap(list.findViewById(R.id.item_down_dish));
        tapInDialog(list.getString(R.string.down_dish1));
        waitToast(list.getString(R.string.down_dish_success));
        assertEquals(server.rows("dish").toString(), "1", server.rows("dish").get(0).getString("curr_sts"));
    }
}
