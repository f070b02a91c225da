package com.alvolio.manage.dish;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.dish.taste.AddTasteActivity;
import com.alvolio.manage.activity.dish.taste.SelectTasteActivity;

/** Steps of the dish and scan-to-order tests: the entries of the dish menu. */
public abstract class DishTestCase extends AppTestCase {

    /** Opens a grid entry of the dish-management screen (home tile "Dishes"). */
    protected <T extends Activity> T openFromDishMenu(Activity main, int entry, Class<T> screen) {
        tap(main, R.string.dish_manage1);
        Activity more = next(MoreActionActivity.class);
        tap(more, entry);
        return next(screen);
    }

    /** From the taste list, adds the taste "Sweetness" with the option "Less sugar" and comes back. */
    protected void addSweetness(SelectTasteActivity tastes) {
        tap(tastes, R.string.add_taste);
        AddTasteActivity add = next(AddTasteActivity.class);
        type(add, R.id.taste_name, "Sweetness");
        RecyclerView options = add.findViewById(R.id.recyclerview_add_taste);
        idleUntil("the blank option row", () -> options.getChildCount() > 0);
        type(options.getChildAt(0).findViewById(R.id.et_value), "Less sugar");
        tap(add.findViewById(R.id.btn_save));
        waitToast(add.getString(R.string.save_success));
        returnResult(tastes, add);
    }
}
