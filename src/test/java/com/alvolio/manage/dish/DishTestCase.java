package com.alvolio.manage.dish;

import android.app.Activity;

import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.MoreActionActivity;

/** Steps of the dish and scan-to-order tests: the entries of the dish menu. */
public abstract class DishTestCase extends AppTestCase {

    /** Opens a grid entry of the dish-management screen (home tile "Dishes"). */
    protected <T extends Activity> T openFromDishMenu(Activity main, int entry, Class<T> screen) {
        tap(main, R.string.dish_manage1);
        Activity more = next(MoreActionActivity.class);
        tap(more, entry);
        return next(screen);
    }
}
