/*
 * Generated ButterKnife binder for BusinessHoursActivity. It finds the top bar, the save and add
 * text views and the recycler view in source and assigns them to the activity's fields. The save
 * and add views also receive debouncing click listeners that call onViewClicked. unbind nulls the
 * fields, removes those two listeners, releases the stored views and the target, and throws on a
 * second call.
 */
package com.alvolio.manage.activity.depstore.depabount;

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

public class BusinessHoursActivity_ViewBinding<T extends BusinessHoursActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save view so unbind can remove its click listener.
   */
  private View view2131297403;

  /**
   * Holds the add view so unbind can remove its click listener.
   */
  private View view2131296894;

  @UiThread
  public BusinessHoursActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    View view;
    // findRequiredView followed by castView is used here so the same view can be both stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, which
    // has its own double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.businessRv = Utils.findRequiredViewAsType(source, R.id.business_rv, "field 'businessRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_add, "field 'itemAdd' and method 'onViewClicked'");
    target.itemAdd = Utils.castView(view, R.id.item_add, "field 'itemAdd'", TextView.class);
    view2131296894 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemSave = null;
    target.businessRv = null;
    target.itemAdd = null;

    // The listeners are detached before the view references are dropped, so later clicks do not
    // reach an unbound activity.
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;

    this.target = null;
  }
}
