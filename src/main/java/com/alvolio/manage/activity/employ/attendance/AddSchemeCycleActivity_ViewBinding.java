/*
 * Connects an AddSchemeCycleActivity to the views under a given root, then undoes that connection.
 * The constructor looks up each required view by id and casts it to the type of the target's
 * field. The save button gets a debouncing click listener that forwards to the target's
 * onViewClicked. unbind nulls those fields, detaches the listener and drops the target, so a
 * second call throws.
 */
package com.alvolio.manage.activity.employ.attendance;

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
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedWithContentView;

public class AddSchemeCycleActivity_ViewBinding<T extends AddSchemeCycleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on the save button.
   */
  private View itemSaveView;

  @UiThread
  public AddSchemeCycleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    // One reference serves three uses: it is cast into itemSave, stored for unbinding and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    // Clicks that follow one another too closely are dropped before onViewClicked, which filters
    // repeats again on its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemCycleName = Utils.findRequiredViewAsType(source, R.id.item_cycle_name, "field 'itemCycleName'", ItemSelectedAndEditView.class);
    target.itemCycleDays = Utils.findRequiredViewAsType(source, R.id.item_cycle_days, "field 'itemCycleDays'", ItemSelectedWithContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target shows unbind already ran, so the repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.itemSave = null;
    target.llBottomTitleMenu = null;
    target.itemCycleName = null;
    target.itemCycleDays = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;

    this.target = null;
  }
}
