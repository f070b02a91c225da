package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.matter.AddMatterActivity;
import com.alvolio.manage.activity.dish.matter.SelectMatterActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 41: add-ons (extra charges). */
public class MatterTest extends DishTestCase {

    @Test
    public void addAddOnShowsInChargeList() {
        SelectMatterActivity charges = openFromDishMenu(ownerAtHome(), R.string.charge_manage, SelectMatterActivity.class);
        tap(charges, R.string.add_matter);
        AddMatterActivity add = next(AddMatterActivity.class);
        ((ItemSelectedAndEditView) add.findViewById(R.id.select_name)).getEt_value().setText("Egg");
        ((ItemSelectedAndInputDecimalView) add.findViewById(R.id.select_price)).getEt_value().setText("1.50");
        tap(add.findViewById(R.id.btn_save));
        waitToast(add.getString(R.string.save_sucess));
        returnResult(charges, add);
        see(charges, "Egg");
        assertTrue(server.rows("matter").stream().anyMatch(m -> "Egg".equals(m.getString("add_name"))));
    }
}
