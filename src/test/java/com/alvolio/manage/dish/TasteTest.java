/*
 * Opens the taste screen as the owner and adds a taste with one option through the shared
 * addSweetness step. It then checks the new name on screen and the option text among the server's
 * taste rows.
 */
package com.alvolio.manage.dish;

import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.taste.SelectTasteActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Tastes (flavour options). */
public class TasteTest extends DishTestCase {

    @Test
    public void addTasteWithOneOption() {
        SelectTasteActivity tastes = openFromDishMenu(ownerAtHome(), R.string.set_taste, SelectTasteActivity.class);
        // The add step runs only once the store's existing tastes have drawn at least one row, so
        // it acts on a loaded list.
        idleUntil("the store's tastes", () -> ((RecyclerView) tastes.findViewById(R.id.recyclerview_add_taste)).getChildCount() > 0);
        addSweetness(tastes);
        see(tastes, "Sweetness");
        assertTrue(server.rows("taste").toString().contains("Less sugar"));
    }
}
