/*
 * Binds the two views of the start-takeaway layout into a StartTakeawayActivity and sends clicks
 * on both to its onViewClicked, then undoes all of it in unbind. For each view the constructor
 * finds it by id, casts it into the target's field, keeps the raw view so its listener can be
 * cleared later, and attaches a click listener. unbind works once per binding; a second call
 * throws.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class StartTakeawayActivity_ViewBinding<T extends StartTakeawayActivity> implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View btnSureView;

  private View itemNextTimeView;

  @UiThread
  public StartTakeawayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // Debouncing drops a rapid repeat click, so onViewClicked does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_next_time, "field 'itemNextTime' and method 'onViewClicked'");
    target.itemNextTime = Utils.castView(view, R.id.item_next_time, "field 'itemNextTime'", TextView.class);
    itemNextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSure = null;
    target.itemNextTime = null;

    // Removing the listeners drops the anonymous classes that still reference the target.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    itemNextTimeView.setOnClickListener(null);
    itemNextTimeView = null;

    this.target = null;
  }
}
