/*
 * Binds OrderModelActivity's list and next button from the source view and routes clicks on next
 * to the activity's no-argument onViewClicked. The button is kept in a private field so unbind can
 * detach its listener. unbind nulls both target fields, removes the listener and clears target, so
 * a second call throws IllegalStateException.
 */
package com.alvolio.manage.activity.guide.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class OrderModelActivity_ViewBinding<T extends OrderModelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the next button's listener.
   */
  private View view2131297895;

  @UiThread
  public OrderModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", QMUIRoundButton.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so this check stops a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.next = null;

    view2131297895.setOnClickListener(null);
    view2131297895 = null;

    // Cleared last, since the guard above depends on it.
    this.target = null;
  }
}
