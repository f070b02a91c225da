/*
 * Binds SubBoxActivity's top bar, lunch box row, quantity counter and save button from its layout,
 * and sends save taps to onViewClicked through a debouncing listener. unbind nulls those fields
 * and detaches the save listener, and it throws if the bindings were already cleared.
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class SubBoxActivity_ViewBinding<T extends SubBoxActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after it has cleared the target's fields.
   */
  private View itemSaveView;

  @UiThread
  public SubBoxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemLunchBox = Utils.findRequiredViewAsType(source, R.id.item_lunch_box, "field 'itemLunchBox'", ItemSelectedAndEditView.class);
    target.itemLunchBoxNum = Utils.findRequiredViewAsType(source, R.id.item_lunch_box_num, "field 'itemLunchBoxNum'", CustomShopButton.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    // This debouncing works in addition to the ClickUtil double-click check in onViewClicked.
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
    this.target = null;

    target.mTopBar = null;
    target.itemLunchBox = null;
    target.itemLunchBoxNum = null;
    target.itemSave = null;

    // Detaching the listener drops its hold on the activity, so the activity can be collected
    // after unbind.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
  }
}
