package com.alvolio.manage.store;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.depstore.table.AddPositionActivity;
import com.alvolio.manage.activity.depstore.table.AddTableActivity;
import com.alvolio.manage.activity.depstore.table.TableManageActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 21: a table area and a table in it, from table management. */
public class TableTest extends StoreTestCase {

    @Test
    public void addingAnAreaThenATable() {
        MainActivity main = ownerAtHome(new JSONObject().fluentPut("business_model", "1"));
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.table_manage));
        TableManageActivity tables = next(TableManageActivity.class);
        click(tables, R.id.add_position);
        AddPositionActivity area = next(AddPositionActivity.class);
        ((ItemSelectedAndEditView) area.findViewById(R.id.item_position)).getEt_value().setText("Terrace");
        click(area, R.id.item_save);
        idleUntil("the area stored", () -> !server.rows("position").isEmpty());

        click(tables, R.id.right_btn);
        tap(dialog().getWindow().getDecorView(), tables.getString(R.string.add_table_normal));
        AddTableActivity add = next(AddTableActivity.class);
        idleUntil("the area chosen", () -> "Terrace".equals(((ItemSelectedAndEditView) add.findViewById(R.id.item_position_name)).getValue()));
        ((ItemSelectedAndEditView) add.findViewById(R.id.item_table_name)).getEt_value().setText("T1");
        ((ItemSelectedAndEditView) add.findViewById(R.id.item_table_num)).getEt_value().setText("6");
        click(add, R.id.item_save);
        idleUntil("the table stored", () -> !server.rows("table").isEmpty());
        assertEquals(server.rows("position").get(0).get("id"), server.rows("table").get(0).get("position_id"));
        see(tables, "T1");
    }
}
