/*
 * Binds the storehouse form's title bar, its two input rows and its save button from the inflated
 * layout, and sends save clicks to the activity's no-argument onViewClicked(). unbind() reverses
 * each assignment and may run only once.
 */
package com.alvolio.manage.activity.supplychain.basic.storage;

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

public class AddStorageActivity_ViewBinding<T extends AddStorageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the save button's click listener.
   */
  private View saveView;

  @UiThread
  public AddStorageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.storageCode = Utils.findRequiredViewAsType(source, R.id.storage_code, "field 'storageCode'", ItemSelectedAndEditView.class);
    target.storageName = Utils.findRequiredViewAsType(source, R.id.storage_name, "field 'storageName'", ItemSelectedAndEditView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap cannot return the
    // result twice.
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
    // Because this.target is cleared at the end, a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.storageCode = null;
    target.storageName = null;
    target.save = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
