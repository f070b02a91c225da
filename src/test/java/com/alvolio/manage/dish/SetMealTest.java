package com.alvolio.manage.dish;

import android.view.View;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishinfo.AddDishTypeActivity;
import com.alvolio.manage.activity.dish.meal.AddMealActivity;
import com.alvolio.manage.activity.dish.select.SelectDishListActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 44: a fixed set meal made of an existing dish. */
public class SetMealTest extends DishTestCase {

    @Test
    public void addFixedSetMeal() {
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        seedDish("Laksa", "12.00");
        tap(type.findViewById(R.id.item_layout4));
        AddMealActivity meal = next(AddMealActivity.class);
        ((ItemSelectedAndEditView) meal.findViewById(R.id.item_meal_name)).getEt_value().setText("Lunch set");
        ((ItemSelectedAndInputDecimalView) meal.findViewById(R.id.item_meal_price)).getEt_value().setText("15.00");
        tap(meal.findViewById(R.id.item_add_dish));
        SelectDishListActivity picker = next(SelectDishListActivity.class);
        tap(((View) see(picker, "Laksa").getParent()).findViewById(R.id.item_checked));
        tap(picker.findViewById(R.id.item_sure));
        returnResult(meal, picker);
        tap(meal.findViewById(R.id.item_save));
        waitToast(meal.getString(R.string.add_success));
        assertTrue(server.rows("dish").toString(), server.rows("dish").stream().anyMatch(d -> "Lunch set".equals(d.getString("dish_name"))
                && "3".equals(d.getString("weight_spec"))));
    }
}
