package com.alvolio.manage.store;

import android.support.v7.widget.RecyclerView;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.depstore.printer.AddCashPointActivity;
import com.alvolio.manage.activity.depstore.printer.PointManagerActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 23: a cashier print point for the checkout receipt. */
public class PrinterTest extends StoreTestCase {

    @Test
    public void addingACashierPrintPoint() {
        MainActivity main = ownerAtHome();
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.printer_manage));
        PointManagerActivity points = next(PointManagerActivity.class);
        click(points, R.id.add_print_cash);
        AddCashPointActivity add = next(AddCashPointActivity.class);
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_name)).getEt_value().setText("Counter");
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_zhongduanhao)).getEt_value().setText("918273645");
        ((ItemSelectedAndEditView) add.findViewById(R.id.input_miyao)).getEt_value().setText("k3y");
        RecyclerView receipts = add.findViewById(R.id.recyclerview_receipt);
        click(add, R.id.item_save);
        assertEquals(add.getString(R.string.tips_limit), toast());
        idleUntil("the receipt types", () -> receipts.getChildCount() > 0);
        click(receipts.getChildAt(0));
        click(add, R.id.item_save);
        idleUntil("the print point stored", () -> !server.rows("point").isEmpty());
        assertEquals("Counter", server.rows("point").get(0).getString("name"));
        see(points, "Counter");
    }
}
