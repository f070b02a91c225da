/*
 * Binds DataFragment's fields to views in its layout: three layout blocks, a refresh layout, a
 * time label, four total or amount labels, another layout and three recycler views. Two views, the
 * store picker text and the tip image, also get debouncing click listeners, and both call the same
 * onViewClicked. That method therefore has to tell them apart by view id. unbind nulls every bound
 * field, removes both click listeners, and throws IllegalStateException if it is called again
 * after the target has been cleared.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class DataFragment_ViewBinding<T extends DataFragment> implements Unbinder {
  protected T target;

  /**
   * The store picker view, held so that unbind can remove its listener.
   */
  private View view2131297423;

  /**
   * The tip image view, held for the same reason.
   */
  private View view2131297533;

  @UiThread
  public DataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.item_selecct_dept, "field 'itemSelecctDept' and method 'onViewClicked'");
    target.itemSelecctDept = Utils.castView(view, R.id.item_selecct_dept, "field 'itemSelecctDept'", TextView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType lookup fails with the quoted field description if the id is
    // missing or has another type.
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
    target.itemLayout3 = Utils.findRequiredViewAsType(source, R.id.item_layout3, "field 'itemLayout3'", QMUILinearLayout.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    // The tip image shares onViewClicked with the picker, so both taps arrive at one method.
    view = Utils.findRequiredView(source, R.id.item_tip, "field 'itemTip' and method 'onViewClicked'");
    target.itemTip = Utils.castView(view, R.id.item_tip, "field 'itemTip'", ImageView.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.income_total, "field 'incomeTotal'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.paidTotal = Utils.findRequiredViewAsType(source, R.id.paid_total, "field 'paidTotal'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemMenuRecycle1 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle1, "field 'itemMenuRecycle1'", RecyclerView.class);
    target.itemMenuRecycle2 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle2, "field 'itemMenuRecycle2'", RecyclerView.class);
    target.itemMenuRecycle3 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle3, "field 'itemMenuRecycle3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemSelecctDept = null;
    target.layoutHome = null;
    target.itemLayout1 = null;
    target.itemLayout2 = null;
    target.itemLayout3 = null;
    target.srlLayout = null;
    target.itemTime = null;
    target.itemTip = null;
    target.incomeTotal = null;
    target.orderAmount = null;
    target.paidTotal = null;
    target.orderNum = null;
    target.itemLayout = null;
    target.itemMenuRecycle1 = null;
    target.itemMenuRecycle2 = null;
    target.itemMenuRecycle3 = null;

    // Both listeners are removed so the views no longer call back into the fragment after
    // unbinding.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;

    this.target = null;
  }
}
