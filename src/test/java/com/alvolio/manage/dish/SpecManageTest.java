/*
 * Drives the spec screen from the dish menu as the owner. The test opens the add entry, types a
 * name into the shared text-editor screen and saves. It then hands the editor's result back to the
 * spec list and checks the name both on screen and among the server's dict rows.
 */
package com.alvolio.manage.dish;


import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.SetEditextActivity;
import com.alvolio.manage.activity.dish.dishtag.SpecManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Custom specs (sizes). */
public class SpecManageTest extends DishTestCase {

    @Test
    public void addSpecShowsInSpecList() {
        SpecManageActivity specs = openFromDishMenu(ownerAtHome(), R.string.special_manage, SpecManageActivity.class);
        tap(specs, R.string.dish_add_guige);
        SetEditextActivity editor = next(SetEditextActivity.class);
        type(editor.findViewById(R.id.et_content), "Large");
        tap(editor.findViewById(R.id.save));
        // The name travels back as the editor's activity result, so the spec list cannot show it
        // until that result is delivered.
        returnResult(specs, editor);
        see(specs, "Large");
        assertTrue(server.rows("dict").stream().anyMatch(d -> "Large".equals(d.getString("dict_value"))));
    }
}
