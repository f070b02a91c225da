/*
 * Drives the owner from the home screen through the dish menu's category screen to add a group
 * named "Soups" and "汤". It checks the new row on the list and the matching dish_type row on the
 * server. Each step waits for the screen that the previous tap opened.
 */
package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.dish.group.AddDishGroupActivity;
import com.alvolio.manage.activity.dish.group.AddGroupActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Dish categories, two levels. */
public class DishGroupTest extends DishTestCase {

    @Test
    public void addSecondLevelGroupShowsInCategories() {
        MainActivity main = ownerAtHome();
        tap(main, R.string.dish_manage1);
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, R.string.classify_manage);
        AddDishGroupActivity groups = next(AddDishGroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.recyclerview);
        // The add button is tapped only once the list's adapter holds exactly two first-level
        // groups, so the group list has loaded first.
        idleUntil("the first-level groups", () -> list.getAdapter().getItemCount() == 2);
        tap(groups, R.string.add_dish_group1);
        AddGroupActivity add = next(AddGroupActivity.class);
        type(add, R.id.item_cn_name, "汤");
        type(add, R.id.item_en_name, "Soups");
        tap(add.findViewById(R.id.btn_save));
        waitToast(add.getString(R.string.add_success));
        // After the success toast the add screen closes itself, and isFinishing is what shows that
        // it did.
        assertTrue(add.isFinishing());
        // The row shows the English name and the Chinese name separated by two spaces, so the
        // match needs "Soups  汤" exactly.
        see(groups, "Soups  汤");
        // The English name must also be stored as type_name_en on a server dish_type row, not only
        // shown on screen.
        assertTrue(server.rows("dish_type").stream().anyMatch(g -> "Soups".equals(g.getString("type_name_en"))));
    }
}
