package com.alvolio.manage.store;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.depstore.table.AddPositionActivity;
import com.alvolio.manage.activity.depstore.table.AddTableActivity;
import com.alvolio.manage.activity.guide.store.CreateDepActivity;
import com.alvolio.manage.activity.guide.store.DepInfoActivity;
import com.alvolio.manage.activity.guide.store.DepModelActivity;
import com.alvolio.manage.activity.guide.store.DepNumActivity;
import com.alvolio.manage.activity.guide.store.MainBusinessActivity;
import com.alvolio.manage.activity.guide.store.QuickSettingActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.employ.employer.AddStaffActivity;
import com.alvolio.manage.activity.dish.dishinfo.AddDishActivity;
import com.alvolio.manage.activity.login.SplashActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;


import static org.junit.Assert.assertEquals;

/** Job 14: an owner without a store logs in and the quick-open guide sets up the first store. */
public class QuickOpenStoreTest extends StoreTestCase {

    @Test
    public void firstLoginGuideOpensStoreWithTableStaffAndDish() {
        registerOwnerWithoutStore("60123450014", "secret1");
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("60123450014");
        ((EditText) login.findViewById(R.id.et_pass)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();

        MainBusinessActivity business = next(MainBusinessActivity.class);
        tap(business, R.id.next);
        DepModelActivity model = next(DepModelActivity.class);
        tap(model, R.id.next);
        DepNumActivity num = next(DepNumActivity.class);
        tap(num, R.id.next);
        CreateDepActivity create = next(CreateDepActivity.class);
        tap(create, R.id.next);
        QuickSettingActivity setting = next(QuickSettingActivity.class);
        tap(setting, R.id.next);

        DepInfoActivity info = next(DepInfoActivity.class);
        ((ItemSelectedAndEditView) info.findViewById(R.id.select_dept_name)).getEt_value().setText("Bayview Noodles");
        idleUntil("the states", () -> { tap(info, R.id.rl_zhou); return dialogShowing(); });
        confirmPicker();
        ((EditText) info.findViewById(R.id.et_street)).setText("1 Jalan Laut");
        ((ItemSelectedAndEditView) info.findViewById(R.id.select_dept_tel)).getEt_value().setText("0388889999");
        tap(info, R.id.next);

        AddTableActivity table = next(AddTableActivity.class);
        assertEquals("Bayview Noodles", server.rows("dept").get(0).getString("dep_comp_name"));
        tap(table, R.id.add_position);
        AddPositionActivity area = next(AddPositionActivity.class);
        ((ItemSelectedAndEditView) area.findViewById(R.id.item_position)).getEt_value().setText("Hall");
        tap(area, R.id.next);
        idleUntil("the new area chosen", () -> "Hall".equals(((ItemSelectedAndEditView) table.findViewById(R.id.item_position_name)).getValue()));
        ((ItemSelectedAndEditView) table.findViewById(R.id.item_table_name)).getEt_value().setText("A1");
        ((ItemSelectedAndEditView) table.findViewById(R.id.item_table_num)).getEt_value().setText("4");
        tap(table, R.id.next);

        AddStaffActivity staff = next(AddStaffActivity.class);
        assertEquals("A1", server.rows("table").get(0).getString("tb_name"));
        idleUntil("the default staff level", () -> !((ItemSelectedAndEditView) staff.findViewById(R.id.item_staff_level)).getValue().isEmpty());
        ((ItemSelectedAndEditView) staff.findViewById(R.id.item_staff_name)).getEt_value().setText("Mei");
        ((ItemSelectedAndEditView) staff.findViewById(R.id.item_email)).getEt_value().setText("mei@bayview.example");
        ((ItemSelectedAndEditView) staff.findViewById(R.id.item_tel_phone)).getEt_value().setText("60123450099");
        tap(staff, R.id.item_save);

        AddDishActivity dish = next(AddDishActivity.class);
        JSONObject mei = server.rows("user").get(1);
        assertEquals("Mei", mei.getString("employ_name"));
        assertEquals("1", mei.getString("default_employee"));
        assertEquals(View.VISIBLE, dish.findViewById(R.id.next).getVisibility());
    }
}
