/*
 * Connects StartMemberSetingActivity to its layout. The constructor assigns recyclerView and next
 * from the source view and routes taps on next to onViewClicked through a
 * DebouncingOnClickListener. unbind clears both fields and the listener. It throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.alvolio.manage.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class StartMemberSetingActivity_ViewBinding<T extends StartMemberSetingActivity> implements Unbinder {
  protected T target;

  private View view2131297895;

  @UiThread
  public StartMemberSetingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // recyclerView is found and cast in one step because it has no click handler; next is fetched
    // as a plain View first so the same reference can take the listener and be kept for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, com.alvolio.manage.R.id.next, "field 'next'", QMUIRoundButton.class);
    view2131297895 = view;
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

    target.recyclerView = null;
    target.next = null;

    // Removing the listener first stops the retained view from reaching the activity through the
    // anonymous listener once bindings are cleared.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;

    this.target = null;
  }
}
