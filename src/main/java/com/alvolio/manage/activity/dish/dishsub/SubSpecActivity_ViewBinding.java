/*
 * Connects SubSpecActivity to its layout: finds the top bar, save text and RecyclerView in the
 * source view, and sends save clicks through a debouncing listener to onViewClicked. unbind clears
 * those fields and the listener.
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

public class SubSpecActivity_ViewBinding<T extends SubSpecActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the save view so that unbind can detach its click listener.
   */
  private View view2131297403;

  @UiThread
  public SubSpecActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleGuige = Utils.findRequiredViewAsType(source, R.id.recycle_guige, "field 'recycleGuige'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemSave = null;
    target.recycleGuige = null;

    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
