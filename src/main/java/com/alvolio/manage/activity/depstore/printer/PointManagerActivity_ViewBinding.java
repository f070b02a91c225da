/*
 * Connects PointManagerActivity's annotated fields to the views in the inflated layout and wires
 * the three add buttons to onViewClicked. The constructor looks up each view by id from source and
 * stores it in the matching field of target. It keeps the three button views in view2131296324,
 * view2131296325 and view2131296326 so that unbind can detach their listeners later. unbind then
 * nulls every field it filled, clears those listeners and drops target, so a second call throws
 * IllegalStateException.
 */
package com.alvolio.manage.activity.depstore.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;

public class PointManagerActivity_ViewBinding<T extends PointManagerActivity> implements Unbinder {
  protected T target;

  private View view2131296324;

  private View view2131296325;

  private View view2131296326;

  @UiThread
  public PointManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source, so every bound field is non-null
    // once the constructor returns.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerviewPointManager = Utils.findRequiredViewAsType(source, R.id.recyclerview_point_manager, "field 'recyclerviewPointManager'", RecyclerView.class);
    target.llPrinter1 = Utils.findRequiredViewAsType(source, R.id.ll_printer1, "field 'llPrinter1'", LinearLayout.class);
    target.recyclerviewPointManager2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_point_manager2, "field 'recyclerviewPointManager2'", RecyclerView.class);
    target.llPrinter2 = Utils.findRequiredViewAsType(source, R.id.ll_printer2, "field 'llPrinter2'", LinearLayout.class);
    // The same view is both stored in addPrint1 and given a click listener, so it is looked up
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.add_print1, "field 'addPrint1' and method 'onViewClicked'");
    target.addPrint1 = Utils.castView(view, R.id.add_print1, "field 'addPrint1'", TextView.class);
    view2131296324 = view;
    // DebouncingOnClickListener drops clicks that follow another one too closely, on top of the
    // ClickUtil check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_print2, "field 'addPrint2' and method 'onViewClicked'");
    target.addPrint2 = Utils.castView(view, R.id.add_print2, "field 'addPrint2'", TextView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_print_cash, "field 'addPrintCash' and method 'onViewClicked'");
    target.addPrintCash = Utils.castView(view, R.id.add_print_cash, "field 'addPrintCash'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerviewPointCash = Utils.findRequiredViewAsType(source, R.id.recyclerview_point_cash, "field 'recyclerviewPointCash'", RecyclerView.class);
    target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
    target.itemLine1 = Utils.findRequiredView(source, R.id.item_line1, "field 'itemLine1'");
    target.itemLine2 = Utils.findRequiredView(source, R.id.item_line2, "field 'itemLine2'");
    target.llPrinter3 = Utils.findRequiredViewAsType(source, R.id.ll_printer3, "field 'llPrinter3'", LinearLayout.class);
    target.itemLine3 = Utils.findRequiredView(source, R.id.item_line3, "field 'itemLine3'");
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first call, so this check makes a repeated unbind
    // fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.recyclerviewPointManager = null;
    target.llPrinter1 = null;
    target.recyclerviewPointManager2 = null;
    target.llPrinter2 = null;
    target.addPrint1 = null;
    target.addPrint2 = null;
    target.addPrintCash = null;
    target.recyclerviewPointCash = null;
    target.windowContent = null;
    target.itemLine1 = null;
    target.itemLine2 = null;
    target.llPrinter3 = null;
    target.itemLine3 = null;
    target.itemLayout = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the activity after unbinding.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;

    this.target = null;
  }
}
