package com.alvolio.manage.store;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.depstore.depinfo.AddDeptInfoActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 18: editing the store profile. */
public class StoreProfileTest extends StoreTestCase {

    @Test
    public void renamingTheStoreAndGivingItsAddress() {
        MainActivity main = ownerAtHome();
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.dep_info1));
        AddDeptInfoActivity info = next(AddDeptInfoActivity.class);
        ItemSelectedAndEditView name = info.findViewById(R.id.select_dept_name);
        idleUntil("the store loaded", () -> "Harbour Kitchen".equals(name.getValue()));
        name.getEt_value().setText("Harbour Kitchen Sentral");
        idleUntil("the states", () -> { click(info, R.id.rl_zhou); return dialogShowing(); });
        confirmPicker();
        ((ItemSelectedAndEditView) info.findViewById(R.id.select_dept_tel)).getEt_value().setText("0322223333");
        click(info, R.id.btn_sure);
        idleUntil("the new name stored", () -> "Harbour Kitchen Sentral".equals(server.rows("dept").get(0).getString("dep_comp_name")));
        assertEquals("0322223333", server.rows("dept").get(0).getString("dep_phone"));
    }
}
