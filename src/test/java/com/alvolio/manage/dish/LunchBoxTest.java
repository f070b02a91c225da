/*
 * Adds a paper lunch box priced 0.80 from the takeaway box list. It checks the list row and a
 * server box row, with the price kept as the text "0.80".
 */
package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.lunchbox.AddLunchBoxActivity;
import com.alvolio.manage.activity.dish.lunchbox.LunchBoxActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Takeaway lunch boxes. */
public class LunchBoxTest extends DishTestCase {

    @Test
    public void addLunchBoxShowsInBoxList() {
        LunchBoxActivity boxes = openFromDishMenu(ownerAtHome(), R.string.takeaway_lunch_box, LunchBoxActivity.class);
        tap(boxes, R.string.add_lunch_box);
        AddLunchBoxActivity add = next(AddLunchBoxActivity.class);
        type(add.findViewById(R.id.item_name), "Paper box");
        type(add.findViewById(R.id.item_price), "0.80");
        tap(add.findViewById(R.id.save));
        // After the success toast the list shows the new box with no activity result passed back,
        // unlike the add-on and unit screens.
        waitToast(add.getString(R.string.add_success));
        see(boxes, "Paper box");
        assertTrue(server.rows("box").stream().anyMatch(b -> "Paper box".equals(b.getString("box_name"))
                && "0.80".equals(b.getString("box_price"))));
    }
}
