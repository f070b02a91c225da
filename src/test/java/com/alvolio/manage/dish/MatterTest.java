/*
 * Adds the add-on "Egg" priced 1.50 and confirms it on the list and in the matter rows. It then
 * reopens Egg for editing from its row icon and deletes it. Both the add screen and the edit
 * screen report back to the list through an activity result.
 */
package com.alvolio.manage.dish;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.matter.AddMatterActivity;
import com.alvolio.manage.activity.dish.matter.SelectMatterActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Add-ons (extra charges). */
public class MatterTest extends DishTestCase {

    @Test
    public void addAddOnShowsInChargeListThenDeleteIt() {
        SelectMatterActivity charges = openFromDishMenu(ownerAtHome(), R.string.charge_manage, SelectMatterActivity.class);
        tap(charges, R.string.add_matter);
        AddMatterActivity add = next(AddMatterActivity.class);
        type(add, R.id.select_name, "Egg");
        type(add, R.id.select_price, "1.50");
        tap(add.findViewById(R.id.btn_save));
        waitToast(add.getString(R.string.save_sucess));
        // returnResult passes the editor's result to the charge list so the list shows the new
        // add-on.
        returnResult(charges, add);
        see(charges, "Egg");
        assertTrue(server.rows("matter").stream().anyMatch(m -> "Egg".equals(m.getString("add_name"))));

        // the row's icon opens the add-on for editing, where it can be deleted
        tapRow(charges, "Egg", R.id.iv_delete);
        AddMatterActivity edit = next(AddMatterActivity.class);
        // On the edit screen the top bar's right button deletes the add-on.
        tap(edit.findViewById(R.id.right_btn));
        waitToast(edit.getString(R.string.delete_success));
        returnResult(charges, edit);
        // Reads the laid-out view tree, so the wait ends only after the list has redrawn without
        // Egg.
        idleUntil("the row gone", () -> findText(laidOut(charges.getWindow().getDecorView()), "Egg") == null);
        // No server row may keep the name Egg; on failure the message prints the remaining rows.
        assertTrue(server.rows("matter").toString(), server.rows("matter").stream().noneMatch(m -> "Egg".equals(m.getString("add_name"))));
    }
}
