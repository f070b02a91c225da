/*
 * Binds the guide screen's confirm button and next-time text, and gives both a debouncing listener
 * that forwards to onViewClicked, where the clicked view's id picks the action. The two view
 * fields exist so unbind can strip those listeners before it nulls the target's fields and clears
 * target. After that, another unbind throws.
 */
package com.alvolio.manage.activity.supplychain.firstguide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class StartSupplyActivity_ViewBinding<T extends StartSupplyActivity> implements Unbinder {
  protected T target;

  private View view2131296438;

  private View view2131297294;

  @UiThread
  public StartSupplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both bound views are also click targets, so each is fetched once with findRequiredView and
    // then type-checked by castView; no separate typed lookup is needed.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnSure = null;
    target.itemNextTime = null;

    // The listeners are removed first, so neither view keeps a listener that still points at the
    // cleared target.
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;

    this.target = null;
  }
}
