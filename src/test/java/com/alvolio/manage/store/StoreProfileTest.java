/*
 * Edits the current store through store management's info screen. The profile tab covers the name,
 * state and phone, and the business-info tab covers the company name, registration number, SST
 * rate and service charge. Results are checked in the server's dept and config rows. businessTab
 * opens the info screen and returns the business page's view. The second test calls it twice so
 * that the reopened screen must show the saved values loaded back from the server.
 */
package com.alvolio.manage.store;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.depstore.depinfo.AddDeptInfoActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing the store profile and its business info. */
public class StoreProfileTest extends StoreTestCase {

    @Test
    public void renamingTheStoreAndGivingItsAddress() {
        MainActivity main = ownerAtHome();
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        tap(more, more.getString(R.string.dep_info1));
        AddDeptInfoActivity info = next(AddDeptInfoActivity.class);
        ItemSelectedAndEditView name = info.findViewById(R.id.select_dept_name);
        // The name field is filled only once the store has loaded, so the test waits for it before
        // typing over it.
        idleUntil("the store loaded", () -> "Harbour Kitchen".equals(name.getValue()));
        type(info, R.id.select_dept_name, "Harbour Kitchen Sentral");
        // The state row is tapped on each idle pass until its picker dialog shows, and then the
        // picker's entry is accepted.
        idleUntil("the states", () -> { tap(info, R.id.rl_zhou); return dialogShowing(); });
        confirmPicker();
        type(info, R.id.select_dept_tel, "0322223333");
        tap(info, R.id.btn_sure);
        idleUntil("the new name stored", () -> "Harbour Kitchen Sentral".equals(server.rows("dept").get(0).getString("dep_comp_name")));
        assertEquals("0322223333", server.rows("dept").get(0).getString("dep_phone"));
    }

    @Test
    public void savingTheBusinessInfoAndSeeingItAgain() {
        MainActivity main = ownerAtHome();
        tap(main, main.getString(R.string.store_manage1));
        MoreActionActivity more = next(MoreActionActivity.class);
        View business = businessTab(more);
        CheckBox noSst = business.findViewById(R.id.check_sst_0);
        // The no-SST box being ticked is the test's sign that the stored business info has reached
        // the page.
        idleUntil("the business info loaded", noSst::isChecked);
        type(business.findViewById(R.id.select_company_name), "Harbour Kitchen Sdn Bhd");
        type(business.findViewById(R.id.select_bussiness_code), "201901000123");
        // Ticking the 6 box is expected to store taxes_rate 6, and the 10.00 typed below is
        // expected to store cost_rate 10.0.
        tap(business.findViewById(R.id.check_sst_6));
        type(business.findViewById(R.id.input_sc_value), "10.00");
        tap(business.findViewById(R.id.btn_sure));
        idleUntil("the business info stored", () -> "Harbour Kitchen Sdn Bhd".equals(config().getString("company_name")));
        assertEquals(more.getString(R.string.save_success), toast());
        assertEquals("201901000123", config().getString("business_register_num"));
        assertEquals(6, config().getIntValue("taxes_rate"));
        assertEquals(10.0, config().getDoubleValue("cost_rate"), 0.001);
        assertEquals("1", config().getString("take_out_service_charge"));

        // Reopening the info screen makes the page show what the server sends back, not what was
        // typed before.
        View again = businessTab(more);
        ItemSelectedAndEditView company = again.findViewById(R.id.select_company_name);
        idleUntil("the business info shown", () -> "Harbour Kitchen Sdn Bhd".equals(company.getValue()));
        assertEquals("201901000123", ((ItemSelectedAndEditView) again.findViewById(R.id.select_bussiness_code)).getValue());
        assertTrue(((CheckBox) again.findViewById(R.id.check_sst_6)).isChecked());
    }

    /** Store management ▸ store info ▸ the business-info tab: its page. */
    private View businessTab(MoreActionActivity more) {
        tap(more, more.getString(R.string.dep_info1));
        AddDeptInfoActivity info = next(AddDeptInfoActivity.class);
        tap(info, info.getString(R.string.bussiness_info));
        ViewPager pager = info.findViewById(R.id.top_viewpager);
        // Both the tab switch and the fragment's view creation come later, so the wait needs page
        // 1 selected and its view made. The pager holds fragments, so the page's view is taken
        // through the adapter.
        idleUntil("the business-info page", () -> pager.getCurrentItem() == 1
                && ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(1).getView() != null);
        return ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(1).getView();
    }

    private JSONObject config() {
        // Returns an empty object while the server has no config row, so the waits get null from
        // getString instead of an index error.
        return server.rows("config").isEmpty() ? new JSONObject() : server.rows("config").get(0);
    }
}
