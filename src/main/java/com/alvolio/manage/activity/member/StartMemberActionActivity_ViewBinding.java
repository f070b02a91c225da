/*
 * Connects StartMemberActionActivity to its layout. The constructor finds the confirm button and
 * the "next time" item in the source view, stores them in the activity's fields and routes their
 * clicks to onViewClicked through DebouncingOnClickListener. Both views are also kept here so
 * unbind can remove their listeners. unbind works once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.alvolio.manage.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class StartMemberActionActivity_ViewBinding<T extends StartMemberActionActivity> implements Unbinder {
  protected T target;

  private View view2131296438;

  private View view2131297294;

  @UiThread
  public StartMemberActionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing from the layout, and the description string
    // names the field and method in that error.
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

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;

    this.target = null;
  }
}
