/*
 * Connects an OpenFragment's two text views to its fields and sends clicks on both to
 * onViewClicked through debounced listeners. The constructor finds and casts each required view
 * and keeps it, so unbind can detach its listener after the target's fields are cleared. unbind
 * runs once only; later calls throw.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

public class OpenFragment_ViewBinding<T extends OpenFragment> implements Unbinder {
  protected T target;

  private View view2131297423;

  private View view2131297909;

  @UiThread
  public OpenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_selecct_dept, "field 'itemSelecctDept' and method 'onViewClicked'");
    target.itemSelecctDept = Utils.castView(view, R.id.item_selecct_dept, "field 'itemSelecctDept'", TextView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view variable is reused, so the first view must be stored before this lookup
    // replaces it.
    view = Utils.findRequiredView(source, R.id.open_online_dep, "field 'openOnlineDep' and method 'onViewClicked'");
    target.openOnlineDep = Utils.castView(view, R.id.open_online_dep, "field 'openOnlineDep'", TextView.class);
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSelecctDept = null;
    target.openOnlineDep = null;

    // Both listeners are removed through the kept views because the target's fields are already
    // null.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;

    this.target = null;
  }
}
