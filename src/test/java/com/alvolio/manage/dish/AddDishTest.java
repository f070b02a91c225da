package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishinfo.AddDishActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddDishTypeActivity;
import com.alvolio.manage.activity.dish.group.AddDishGroupActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 33: add a dish with its price, group and unit. */
public class AddDishTest extends DishTestCase {

    @Test
    public void addDishIsStoredWithGroupAndUnit() {
        AddDishTypeActivity type = openFromDishMenu(ownerAtHome(), R.string.add_dish, AddDishTypeActivity.class);
        seedGroup("Mains");
        tap(type.findViewById(R.id.item_layout1));
        AddDishActivity add = next(AddDishActivity.class);
        ((ItemSelectedAndEditView) add.findViewById(R.id.item_dish_name)).getEt_value().setText("Satay");
        ((ItemSelectedAndInputDecimalView) add.findViewById(R.id.item_dish_price)).getEt_value().setText("8.00");
        tap(add.findViewById(R.id.item_dish_group).findViewById(R.id.item_click_root));
        AddDishGroupActivity groups = next(AddDishGroupActivity.class);
        see(groups, "Mains  Mains");
        tap(((android.view.View) findText(groups.getWindow().getDecorView(), "Mains  Mains").getParent()).findViewById(R.id.ll_item));
        tap(add.findViewById(R.id.item_dish_unit).findViewById(R.id.item_click_root));
        idleUntil("the unit sheet", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "碗") != null);
        tap(((android.view.View) findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "碗").getParent())
                .findViewById(R.id.ll_item_unit_item));
        tap(add.findViewById(R.id.item_save));
        waitToast(add.getString(R.string.add_success));
        assertTrue(server.rows("dish").toString(), server.rows("dish").stream().anyMatch(d -> "Satay".equals(d.getString("dish_name"))
                && "Mains".equals(d.getString("dish_second_name")) && "碗".equals(d.getString("unit_type"))));
    }
}
