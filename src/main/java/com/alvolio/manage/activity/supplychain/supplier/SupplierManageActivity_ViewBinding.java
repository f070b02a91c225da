/*
 * Connects the supplier list screen's layout to SupplierManageActivity. The constructor finds the
 * required views and stores them in the activity's fields, and it routes clicks on the drawer
 * toggle, reset and OK views to the activity's onViewClicked through debouncing listeners.
 * unbind() clears those fields, detaches the three listeners and drops the target, and a second
 * call throws.
 */
package com.alvolio.manage.activity.supplychain.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SupplierManageActivity_ViewBinding<T extends SupplierManageActivity> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the brush_select view, as the next two fields hold reset and ok, so unbind() can remove
   * their listeners.
   */
  private View view2131296396;

  private View view2131298073;

  private View view2131297905;

  @UiThread
  public SupplierManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw with the quoted
    // field name, so the layout must contain every id below, including the drawer's inputs.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.flowSelectTime = Utils.findRequiredViewAsType(source, R.id.flow_select_time, "field 'flowSelectTime'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.brush_select, "field 'brushSelect' and method 'onViewClicked'");
    target.brushSelect = Utils.castView(view, R.id.brush_select, "field 'brushSelect'", TextView.class);
    view2131296396 = view;
    // Toggling the drawer, resetting and confirming all go to the one onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.edSupplierName = Utils.findRequiredViewAsType(source, R.id.ed_supplier_name, "field 'edSupplierName'", EditText.class);
    target.etSupplierCode = Utils.findRequiredViewAsType(source, R.id.et_supplier_code, "field 'etSupplierCode'", EditText.class);
    target.flowStatus = Utils.findRequiredViewAsType(source, R.id.flow_status, "field 'flowStatus'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view2131298073 = view;
    // The activity's event handler also clicks this reset view from code, and performClick runs
    // this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.flowSelectTime = null;
    target.brushSelect = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.drawerLayout = null;
    target.edSupplierName = null;
    target.etSupplierCode = null;
    target.flowStatus = null;
    target.reset = null;
    target.ok = null;

    // Listeners are removed before the references are dropped, so the views no longer reference
    // target through them.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;

    this.target = null;
  }
}
