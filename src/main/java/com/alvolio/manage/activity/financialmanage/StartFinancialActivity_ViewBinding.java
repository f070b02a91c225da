/*
 * Binds StartFinancialActivity's confirm button and "next time" text from the source view and
 * routes clicks on both to the activity's single onViewClicked(View). Each view is looked up,
 * cast, stored on the target and kept in a private field so unbind can later remove its listener.
 * unbind clears the target fields, detaches both listeners and nulls target; calling it twice
 * throws IllegalStateException.
 */
package com.alvolio.manage.activity.financialmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class StartFinancialActivity_ViewBinding<T extends StartFinancialActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the btn_sure listener.
   */
  private View view2131296438;

  private View view2131297294;

  @UiThread
  public StartFinancialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the uncast View also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view through, and the activity switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_next_time, "field 'itemNextTime' and method 'onViewClicked'");
    target.itemNextTime = Utils.castView(view, R.id.item_next_time, "field 'itemNextTime'", TextView.class);
    view2131297294 = view;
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
    // After the first unbind target is null, so this check stops a second call from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnSure = null;
    target.itemNextTime = null;

    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;

    // Cleared last, after the fields and listeners, since it is what the guard above tests.
    this.target = null;
  }
}
