/*
 * Binds QuickSettingActivity's item text and Next button for ButterKnife, attaches a debounced
 * listener to Next that calls the target's no-argument onViewClicked, and reverses this in unbind.
 */
package com.alvolio.manage.activity.guide.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class QuickSettingActivity_ViewBinding<T extends QuickSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the Next button so unbind can clear its listener after the target's fields are nulled.
   */
  private View view2131297895;

  @UiThread
  public QuickSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks item_text or if that view is not a TextView.
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", QMUIRoundButton.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the target's handler takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemText = null;
    target.next = null;

    view2131297895.setOnClickListener(null);
    view2131297895 = null;

    this.target = null;
  }
}
