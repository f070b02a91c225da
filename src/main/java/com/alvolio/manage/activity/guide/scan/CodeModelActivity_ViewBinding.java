/*
 * Binds CodeModelActivity's title, link text, list and next button from the source view. Clicks on
 * item_text and next both go through debouncing listeners to the activity's onViewClicked(View),
 * which switches on the view id. The two clickable views are kept in private fields so unbind can
 * remove their listeners. unbind clears the four target fields and both listeners and then nulls
 * target, so any second call throws IllegalStateException.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class CodeModelActivity_ViewBinding<T extends CodeModelActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the item_text view only so unbind can detach its listener.
   */
  private View view2131297513;

  /**
   * Holds the next button for the same reason.
   */
  private View view2131297895;

  @UiThread
  public CodeModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    // The uncast View is kept because it is both stored as a field and given a listener.
    view = Utils.findRequiredView(source, R.id.item_text, "field 'itemText' and method 'onViewClicked'");
    target.itemText = Utils.castView(view, R.id.item_text, "field 'itemText'", TextView.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the title are plain fields with no click handling here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", QMUIRoundButton.class);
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
    // target is null after a completed unbind, so this rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemTitle = null;
    target.itemText = null;
    target.recyclerView = null;
    target.next = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;

    // Cleared last, since the guard at the top tests this field.
    this.target = null;
  }
}
