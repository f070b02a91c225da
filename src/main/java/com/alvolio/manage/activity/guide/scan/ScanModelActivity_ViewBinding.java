/*
 * Connects ScanModelActivity's annotated fields and its click handler to views in its layout. The
 * constructor looks up each id in source and fails with a message naming the field if a view is
 * missing or has the wrong type. It makes the next button call onViewClicked through a debouncing
 * listener that ignores repeat taps arriving in quick succession. unbind clears those fields and
 * the listener, and a second call throws.
 */
package com.alvolio.manage.activity.guide.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ScanModelActivity_ViewBinding<T extends ScanModelActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the button.
   */
  private View nextView;

  @UiThread
  public ScanModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_title, "field 'itemTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, com.alvolio.manage.R.id.next, "field 'next'", QMUIRoundButton.class);
    nextView = view;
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
    // target is nulled at the end, so a second unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemTitle = null;
    target.recyclerView = null;
    target.next = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
