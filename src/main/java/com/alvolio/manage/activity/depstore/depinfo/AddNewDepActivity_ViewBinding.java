/*
 * Binds AddNewDepActivity's views by id into its fields, and routes clicks on the home and save
 * buttons to its single onViewClicked method, which tells them apart by view id. unbind sets every
 * field to null, removes both click listeners and drops the activity reference, so it can run only
 * once.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class AddNewDepActivity_ViewBinding<T extends AddNewDepActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the home button so unbind can remove its listener.
   */
  private View view2131297131;

  /**
   * Keeps the save button so unbind can remove its listener.
   */
  private View view2131297403;

  @UiThread
  public AddNewDepActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.item1Circle = Utils.findRequiredViewAsType(source, R.id.item_1_circle, "field 'item1Circle'", TextView.class);
    target.item1Right = Utils.findRequiredView(source, R.id.item_1_right, "field 'item1Right'");
    target.item1Text = Utils.findRequiredViewAsType(source, R.id.item_1_text, "field 'item1Text'", TextView.class);
    target.item2Left = Utils.findRequiredView(source, R.id.item_2_left, "field 'item2Left'");
    target.item2Circle = Utils.findRequiredViewAsType(source, R.id.item_2_circle, "field 'item2Circle'", TextView.class);
    target.item2Right = Utils.findRequiredView(source, R.id.item_2_right, "field 'item2Right'");
    target.item2Text = Utils.findRequiredViewAsType(source, R.id.item_2_text, "field 'item2Text'", TextView.class);
    target.item3Left = Utils.findRequiredView(source, R.id.item_3_left, "field 'item3Left'");
    target.item3Circle = Utils.findRequiredViewAsType(source, R.id.item_3_circle, "field 'item3Circle'", TextView.class);
    target.item3Text = Utils.findRequiredViewAsType(source, R.id.item_3_text, "field 'item3Text'", TextView.class);
    target.actFragment = Utils.findRequiredViewAsType(source, R.id.act_fragment, "field 'actFragment'", FrameLayout.class);
    View view;
    // The one lookup serves both the field and the click listener, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.item_home, "field 'itemHome' and method 'onViewClicked'");
    target.itemHome = Utils.castView(view, R.id.item_home, "field 'itemHome'", TextView.class);
    view2131297131 = view;
    // ButterKnife's debouncing listener ignores further clicks until it resets after the current
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    // The save button shares onViewClicked with the home button; the switch there on view id
    // separates them.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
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
    // After the first unbind target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.item1Circle = null;
    target.item1Right = null;
    target.item1Text = null;
    target.item2Left = null;
    target.item2Circle = null;
    target.item2Right = null;
    target.item2Text = null;
    target.item3Left = null;
    target.item3Circle = null;
    target.item3Text = null;
    target.actFragment = null;
    target.itemHome = null;
    target.itemLine = null;
    target.itemSave = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which hold the
    // activity through target.
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
