/*
 * Adds the tag "Spicy" from the tag screen's inline field, then checks the screen and a dict row
 * of type DISH_TAG.
 */
package com.alvolio.manage.dish;


import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishtag.DishTagManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Dish tags. */
public class DishTagTest extends DishTestCase {

    @Test
    public void addTagShowsAmongTags() {
        DishTagManageActivity tags = openFromDishMenu(ownerAtHome(), R.string.dish_tag_manage, DishTagManageActivity.class);
        type(tags.findViewById(R.id.et_value_serve), "Spicy");
        // No separate editor opens here, because the button beside the field adds the value
        // directly.
        tap(tags.findViewById(R.id.right_btn_addServe));
        see(tags, "Spicy");
        // Both the value and the dict_type must match, so a unit or other dictionary entry named
        // Spicy would not pass.
        assertTrue(server.rows("dict").stream().anyMatch(d -> "Spicy".equals(d.getString("dict_value"))
                && "DISH_TAG".equals(d.getString("dict_type"))));
    }
}
