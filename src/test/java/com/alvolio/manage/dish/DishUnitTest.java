/*
 * Adds the unit "Bowl" through the shared text editor screen opened from the unit list. It checks
 * the list and a dict row typed DISH_UNIT_DICT.
 */
package com.alvolio.manage.dish;


import com.alvolio.manage.R;
import com.alvolio.manage.activity.common.SetEditextActivity;
import com.alvolio.manage.activity.dish.unit.DishUnitManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Dish units. */
public class DishUnitTest extends DishTestCase {

    @Test
    public void addUnitShowsInUnitList() {
        DishUnitManageActivity units = openFromDishMenu(ownerAtHome(), R.string.dish_unit1, DishUnitManageActivity.class);
        tap(units, R.string.add_unit);
        SetEditextActivity editor = next(SetEditextActivity.class);
        type(editor.findViewById(R.id.et_content), "Bowl");
        tap(editor.findViewById(R.id.save));
        // The editor hands its text back as an activity result, and returnResult delivers it to
        // the unit list, which only then shows the new unit.
        returnResult(units, editor);
        see(units, "Bowl");
        // The dict_type separates units from tags, which share the same dict rows.
        assertTrue(server.rows("dict").stream().anyMatch(d -> "Bowl".equals(d.getString("dict_value"))
                && "DISH_UNIT_DICT".equals(d.getString("dict_type"))));
    }
}
