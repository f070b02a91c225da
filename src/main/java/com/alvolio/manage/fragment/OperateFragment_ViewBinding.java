/*
 * Binds the views of an OperateFragment's layout to its fields and sends clicks on the
 * item_selecct_dept view to the fragment's onViewClicked. The constructor must run on the inflated
 * layout before the fragment reads those fields. unbind clears them again, using the kept click
 * view and target, which are the state the two calls share.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

public class OperateFragment_ViewBinding<T extends OperateFragment> implements Unbinder {
  protected T target;

  private View view2131297423;

  @UiThread
  public OperateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_selecct_dept, "field 'itemSelecctDept' and method 'onViewClicked'");
    target.itemSelecctDept = Utils.castView(view, R.id.item_selecct_dept, "field 'itemSelecctDept'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed on, so the fragment's handler receives the view that
        // fired.
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mjoyMall = Utils.findRequiredViewAsType(source, R.id.mjoy_mall, "field 'mjoyMall'", LinearLayout.class);
    target.materailMall = Utils.findRequiredViewAsType(source, R.id.materail_mall, "field 'materailMall'", LinearLayout.class);
    target.itemLine1 = Utils.findRequiredView(source, R.id.item_line1, "field 'itemLine1'");
    target.itemLine2 = Utils.findRequiredView(source, R.id.item_line2, "field 'itemLine2'");
    target.itemLine3 = Utils.findRequiredView(source, R.id.item_line3, "field 'itemLine3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSelecctDept = null;
    target.recyclerView = null;
    target.mjoyMall = null;
    target.materailMall = null;
    target.itemLine1 = null;
    target.itemLine2 = null;
    target.itemLine3 = null;

    // Removing the listener drops its reference to the target, so the fragment can be released.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;

    this.target = null;
  }
}
