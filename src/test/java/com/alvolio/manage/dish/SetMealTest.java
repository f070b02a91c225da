/*
 * Builds set meals from the add-dish screen. newSetMeal opens the form with Laksa seeded, names
 * it, prices it 15.00 and sets code S1. The fixed-meal test searches the dish picker, clears the
 * search, picks Laksa and checks the saved dish's fields. The group test adds a group to choose
 * from, attaches it, detaches it so that saving is refused, and then deletes the group.
 */
package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishinfo.AddDishTypeActivity;
import com.alvolio.manage.activity.dish.meal.AddMealActivity;
import com.alvolio.manage.activity.dish.meal.AddMealGroupActivity;
import com.alvolio.manage.activity.dish.meal.SelectMealGroupActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Set meals, fixed or with groups to choose from. */
public class SetMealTest extends DishTestCase {

    @Test
    public void addFixedSetMeal() {
        AddMealActivity meal = newSetMeal("Lunch set");
        // Satay is seeded once the form is open, so the picker loaded next lists both dishes.
        seedDish("Satay", "8.00");
        tap(meal.findViewById(R.id.item_add_dish));
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        see(picker, "Laksa");
        type(picker, R.id.et_search, "Satay");
        tap(picker.findViewById(R.id.item_search));
        // Searching for Satay must hide Laksa, and ivClose then clears the search so Laksa can be
        // ticked.
        idleUntil("only Satay found", () -> findText(laidOut(picker.getWindow().getDecorView()), "Laksa") == null);
        tap(picker.findViewById(R.id.ivClose));
        tapRow(picker, "Laksa", R.id.item_checked);
        tap(picker.findViewById(R.id.item_sure));
        // The picker's choice returns to the form as an activity result.
        returnResult(meal, picker);
        tap(meal.findViewById(R.id.item_save));
        waitToast(meal.getString(R.string.add_success));
        // The set meal is stored as a dish row with price 15.00, code S1, weight_spec "3", and
        // suits_desc "Laksa 1", which is the chosen dish followed by its count.
        assertTrue(server.rows("dish").toString(), server.rows("dish").stream().anyMatch(d -> "Lunch set".equals(d.getString("dish_name"))
                && "3".equals(d.getString("weight_spec")) && "15.00".equals(d.getString("dish_price")) && "S1".equals(d.getString("dish_code"))
                && "Laksa 1".equals(d.getString("suits_desc"))));
    }

    @Test
    public void groupsToChooseFromAreCountedRemovedAndDeleted() {
        AddMealActivity meal = newSetMeal("Pick set");
        // item_check_meal_type2 switches the form to groups to choose from, which is where the
        // add-group entry is used.
        tap(meal.findViewById(R.id.item_check_meal_type2));
        tap(meal.findViewById(R.id.item_add_self_select_dish));
        SelectMealGroupActivity groups = next(SelectMealGroupActivity.class);
        tap(groups, R.string.add_meal_group);
        AddMealGroupActivity group = next(AddMealGroupActivity.class);
        type(group, R.id.item_meal_name, "Mains pick");
        tap(group.findViewById(R.id.item_select_dish));
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        tapRow(picker, "Laksa", R.id.item_checked);
        tap(picker.findViewById(R.id.item_sure));
        returnResult(group, picker);
        tap(group.findViewById(R.id.item_sure));
        waitToast(group.getString(R.string.add_success));
        // With one dish offered and one to choose, the group row reads "Chosen 1 of 1".
        see(groups, "Chosen 1 of 1");
        // The group is ticked before leaving by the back button, which returns the choice to the
        // form.
        tapRow(groups, "Mains pick", R.id.item_checked);
        tap(groups.findViewById(R.id.qmui_topbar_item_left_back));
        returnResult(meal, groups);

        see(meal, "Chosen 1 of 1");
        // On the form, btn_edit on the group's row removes the group from this set meal while the
        // group itself stays in the group list.
        tapRow(meal, "Mains pick", R.id.btn_edit);
        idleUntil("the group removed from the set meal", () -> findText(laidOut(meal.getWindow().getDecorView()), "Mains pick") == null);
        tap(meal.findViewById(R.id.item_save));
        // With no group attached the save is refused with the please_add_self_select_dish toast,
        // so no set meal is stored.
        waitToast(meal.getString(R.string.please_add_self_select_dish));

        tap(meal.findViewById(R.id.item_add_self_select_dish));
        groups = next(SelectMealGroupActivity.class);
        tapRow(groups, "Mains pick", R.id.item_del);
        tap(dialog().findViewById(R.id.btn_sure));
        waitToast(groups.getString(R.string.delete_success));
        // Deleting from the group list empties the team rows, and since the earlier save was
        // refused there is no "Pick set" dish either.
        assertEquals(0, server.rows("team").size());
        assertTrue(server.rows("dish").stream().noneMatch(d -> "Pick set".equals(d.getString("dish_name"))));
    }

    /** A store with the dish Laksa; its new set meal form, named and priced. */
    private AddMealActivity newSetMeal(String name) {
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        // Laksa is seeded before the set meal type is chosen, so it is already there when the
        // form's dish pickers load.
        seedDish("Laksa", "12.00");
        tap(type, R.string.add_dish_type4);
        AddMealActivity meal = next(AddMealActivity.class);
        type(meal, R.id.item_meal_name, name);
        type(meal, R.id.item_meal_price, "15.00");
        // The code field sits under the more-settings section, which has to be opened before S1
        // can be typed.
        tap(meal.findViewById(R.id.item_more_setting));
        type(meal, R.id.item_meal_code, "S1");
        return meal;
    }
}
