/*
 * Connects the views of AddMaterailTypeActivity's layout to its fields and routes clicks on the
 * two save buttons to its onViewClicked. The constructor does every lookup at once and keeps the
 * two clickable views so unbind can detach their listeners. unbind then clears every field and may
 * be called only once.
 */
package com.alvolio.manage.activity.supplychain.basic.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddMaterailTypeActivity_ViewBinding<T extends AddMaterailTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View itemSaveClickView;

  private View itemSaveAndAddClickView;

  @UiThread
  public AddMaterailTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from source or the view has another type, and
    // the quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemName2 = Utils.findRequiredViewAsType(source, R.id.item_name2, "field 'itemName2'", ItemSelectedAndEditView.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only findRequiredView is used here, since the divider field is a plain View and needs no
    // cast.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    itemSaveAndAddClickView = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.itemName = null;
    target.itemName2 = null;
    target.itemSave = null;
    target.itemLine = null;
    target.itemSaveAndAdd = null;

    // The listeners are removed so the views no longer reach back to the activity through them.
    itemSaveClickView.setOnClickListener(null);
    itemSaveClickView = null;
    itemSaveAndAddClickView.setOnClickListener(null);
    itemSaveAndAddClickView = null;

    this.target = null;
  }
}
