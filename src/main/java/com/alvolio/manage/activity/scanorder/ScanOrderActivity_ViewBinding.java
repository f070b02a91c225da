/*
 * Wires ScanOrderActivity's annotated fields to the views under a root view and routes clicks on
 * the two switch checkboxes to onViewClicked. The constructor looks up each view by id through
 * Utils and fails if a view is missing or has the wrong type. The two checkbox views are kept in
 * fields so that unbind can detach their listeners. unbind reverses every step, after which the
 * activity's view fields are null.
 */
package com.alvolio.manage.activity.scanorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;

public class ScanOrderActivity_ViewBinding<T extends ScanOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View view2131296533;

  private View view2131296536;

  @UiThread
  public ScanOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.check_takeaway_no, "field 'checkTakeawayNo' and method 'onViewClicked'");
    target.checkTakeawayNo = Utils.castView(view, R.id.check_takeaway_no, "field 'checkTakeawayNo'", CheckBox.class);
    view2131296533 = view;
    // DebouncingOnClickListener adds its own filter on rapid clicks, on top of the ClickUtil check
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_takeaway_yes, "field 'checkTakeawayYes' and method 'onViewClicked'");
    target.checkTakeawayYes = Utils.castView(view, R.id.check_takeaway_yes, "field 'checkTakeawayYes'", CheckBox.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target reference is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTime = null;
    target.orderAmount = null;
    target.orderNumber = null;
    target.itemLayout = null;
    target.mTopBar = null;
    target.recyclerView = null;
    target.checkTakeawayNo = null;
    target.checkTakeawayYes = null;
    target.llSwitch = null;

    // Removing the listeners drops the anonymous classes that still hold the target, so the views
    // no longer point back to the activity.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;

    this.target = null;
  }
}
