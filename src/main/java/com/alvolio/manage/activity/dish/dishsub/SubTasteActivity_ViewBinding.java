/*
 * Binds the taste screen's views to fields of a SubTasteActivity. Taps on the add and save items
 * both go to the one onViewClicked method, so that method must tell the two apart by view id. The
 * constructor fills the fields and attaches the listeners. unbind reverses both steps and may run
 * only once.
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

public class SubTasteActivity_ViewBinding<T extends SubTasteActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the add item's view so that unbind can remove its click listener.
   */
  private View view2131296894;

  private View view2131297403;

  @UiThread
  public SubTasteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_add, "field 'itemAdd' and method 'onViewClicked'");
    target.itemAdd = Utils.castView(view, R.id.item_add, "field 'itemAdd'", TextView.class);
    view2131296894 = view;
    // DebouncingOnClickListener drops a tap that arrives before it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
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
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemAdd = null;
    target.recyclerView = null;
    target.itemSave = null;

    // The listeners capture target, so they are removed before the view references are dropped;
    // otherwise the views would keep the activity reachable.
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
