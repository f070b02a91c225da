/*
 * Binds SubPrinterActivity's top bar, list and save view, and sends save clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and removes the listener; calling it
 * again throws IllegalStateException.
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SubPrinterActivity_ViewBinding<T extends SubPrinterActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the save view's click listener.
   */
  private View view2131297403;

  @UiThread
  public SubPrinterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.itemSave, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.itemSave, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so save is
    // not sent twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerView = null;
    target.itemSave = null;

    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
