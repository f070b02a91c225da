/*
 * Binds the views of an activity's layout to the target's fields, and sends clicks on four text
 * views to the target's onViewClicked. The constructor performs every lookup and keeps its own
 * reference to each clickable view. unbind nulls the fields, removes those listeners and clears
 * target, after which a second unbind throws.
 */
package com.alvolio.manage.activity.supplychain.basic.matetial;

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

public class MaterailManageActivity_ViewBinding<T extends MaterailManageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach brushSelect's listener; the other three view fields do the same
   * for reset, ok and itemDownLoad.
   */
  private View view2131296396;

  private View view2131298073;

  private View view2131297905;

  private View view2131297093;

  /**
   * Runs on the main thread. A missing id or a wrong view class throws IllegalStateException
   * naming the field, so the layout needs all eleven views.
   */
  @UiThread
  public MaterailManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.flowSelectTime = Utils.findRequiredViewAsType(source, R.id.flow_select_time, "field 'flowSelectTime'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.brush_select, "field 'brushSelect' and method 'onViewClicked'");
    target.brushSelect = Utils.castView(view, R.id.brush_select, "field 'brushSelect'", TextView.class);
    view2131296396 = view;
    // Debounced: a click that arrives before the previous click's posted re-enable step has run is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which receives the clicked view so it can
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Two separate RecyclerViews are bound from different ids, this one to mRecyclerView and a
    // later one to recyclerType.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.edSupplierName = Utils.findRequiredViewAsType(source, R.id.ed_supplier_name, "field 'edSupplierName'", EditText.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recyclerType, "field 'recyclerType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.item_down_load, "field 'itemDownLoad' and method 'onViewClicked'");
    target.itemDownLoad = Utils.castView(view, R.id.item_down_load, "field 'itemDownLoad'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * One-shot: a second call finds target null and throws. Subclasses that override it must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity keeps no references to views once unbind has run.
    target.topbar = null;
    target.flowSelectTime = null;
    target.brushSelect = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.edSupplierName = null;
    target.recyclerType = null;
    target.reset = null;
    target.ok = null;
    target.drawerLayout = null;
    target.itemDownLoad = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // target.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;

    // Clearing target last arms the already-cleared check.
    this.target = null;
  }
}
