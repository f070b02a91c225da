/*
 * Connects StartScanActivity's button and next-time text to views under the given root and sends
 * taps on both to onViewClicked through debouncing listeners. The tapped views are stored here so
 * unbind can remove their listeners, and unbind throws if called again after the bindings are
 * cleared.
 */
package com.alvolio.manage.activity.scanorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class StartScanActivity_ViewBinding<T extends StartScanActivity> implements Unbinder {
  protected T target;

  private View btnSureClick;

  private View itemNextTimeClick;

  @UiThread
  public StartScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text in the error names both
    // the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    // The view is stored so unbind can later remove its listener.
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_next_time, "field 'itemNextTime' and method 'onViewClicked'");
    target.itemNextTime = Utils.castView(view, R.id.item_next_time, "field 'itemNextTime'", TextView.class);
    itemNextTimeClick = view;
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
    // The target is cleared at the end of unbind, so this check makes a second call fail instead
    // of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnSure = null;
    target.itemNextTime = null;

    // Removing the listeners stops the views from calling the activity once the bindings are
    // cleared.
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
    itemNextTimeClick.setOnClickListener(null);
    itemNextTimeClick = null;

    this.target = null;
  }
}
