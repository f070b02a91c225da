package com.alvolio.manage.dish;

import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.taste.AddTasteActivity;
import com.alvolio.manage.activity.dish.taste.SelectTasteActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 42: tastes (flavour options). */
public class TasteTest extends DishTestCase {

    @Test
    public void addTasteWithOneOption() {
        SelectTasteActivity tastes = openFromDishMenu(ownerAtHome(), R.string.set_taste, SelectTasteActivity.class);
        idleUntil("the store's tastes", () -> ((RecyclerView) tastes.findViewById(R.id.recyclerview_add_taste)).getChildCount() > 0);
        tap(tastes, R.string.add_taste);
        AddTasteActivity add = next(AddTasteActivity.class);
        type(add, R.id.taste_name, "Sweetness");
        RecyclerView options = add.findViewById(R.id.recyclerview_add_taste);
        idleUntil("the blank option row", () -> options.getChildCount() > 0);
        type(options.getChildAt(0).findViewById(R.id.et_value), "Less sugar");
        tap(add.findViewById(R.id.btn_save));
        waitToast(add.getString(R.string.save_success));
        returnResult(tastes, add);
        see(tastes, "Sweetness");
        assertTrue(server.rows("taste").toString().contains("Less sugar"));
    }
}
