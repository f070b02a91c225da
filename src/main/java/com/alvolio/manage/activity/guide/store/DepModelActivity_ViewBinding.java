/*
 * Wires DepModelActivity's views and click handlers for ButterKnife and undoes that wiring on
 * unbind. The constructor looks up the RecyclerView and the two buttons in the source view and
 * stores them on the target. It gives next and pre debounced listeners that both call the target's
 * onViewClicked with the clicked view. The button views are kept in private fields so unbind can
 * detach their listeners after nulling the target's fields.
 */
package com.alvolio.manage.activity.guide.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class DepModelActivity_ViewBinding<T extends DepModelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the next button's listener.
   */
  private View view2131297895;

  private View view2131297985;

  @UiThread
  public DepModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if recyclerView is missing from the layout or has another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, com.alvolio.manage.R.id.next, "field 'next'", QMUIRoundButton.class);
    view2131297895 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.pre, "field 'pre' and method 'onViewClicked'");
    target.pre = Utils.castView(view, com.alvolio.manage.R.id.pre, "field 'pre'", QMUIRoundButton.class);
    view2131297985 = view;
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
    // A second unbind throws rather than dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.next = null;
    target.pre = null;

    // Listeners are removed before the views are dropped, since they capture the target and would
    // keep it reachable.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;

    this.target = null;
  }
}
