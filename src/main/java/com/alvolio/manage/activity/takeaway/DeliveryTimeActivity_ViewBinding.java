/*
 * Binds DeliveryTimeActivity's four view fields by id from the source view and routes clicks on
 * the save view to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener, and it may run only once.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class DeliveryTimeActivity_ViewBinding<T extends DeliveryTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the save view.
   */
  private View viewItemSave;

  @UiThread
  public DeliveryTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain all four views.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.deliveryTimeRv = Utils.findRequiredViewAsType(source, R.id.delivery_time_rv, "field 'deliveryTimeRv'", RecyclerView.class);
    // Looked up as a plain View first, because this one view both fills itemSave and carries the
    // click handler.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    viewItemSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.editDeliveryTime = Utils.findRequiredViewAsType(source, R.id.edit_delivery_time, "field 'editDeliveryTime'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.deliveryTimeRv = null;
    target.itemSave = null;
    target.editDeliveryTime = null;

    // Detaching the listener drops its reference to the activity as well as the view reference.
    viewItemSave.setOnClickListener(null);
    viewItemSave = null;

    this.target = null;
  }
}
