/*
 * Connects AddPositionActivity's annotated fields to views found by id under a source view, and
 * routes clicks on save, save-and-add and next to its onViewClicked. The constructor looks up each
 * required view and casts it to the field's type. For the three clickable views it also keeps the
 * view in a field so unbind can detach the listener later. unbind clears the target's fields and
 * those listeners, and it may run only once.
 */
package com.alvolio.manage.activity.depstore.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddPositionActivity_ViewBinding<T extends AddPositionActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept for unbind under these names as they stand; each gets a
   * DebouncingOnClickListener in the constructor.
   */
  private View view2131297403;

  private View view2131297404;

  private View view2131297895;

  @UiThread
  public AddPositionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string argument names the field for the error raised when no view with that id exists
    // under source.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemPosition = Utils.findRequiredViewAsType(source, R.id.item_position, "field 'itemPosition'", ItemSelectedAndEditView.class);
    // Each clickable view is looked up once, then cast into its field and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.itemPosition = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.next = null;
    target.itemLayout = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks, which capture target.
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
