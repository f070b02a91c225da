/*
 * Connects an AddEmployAttendanceActivity to the views under a given root, then undoes that
 * connection. The constructor looks up each required view by id and casts it to the type of the
 * target's field. It also attaches debouncing click listeners to the two save buttons, and these
 * listeners forward to the target's onViewClicked. Both button views are kept in this object so
 * unbind can detach their listeners. unbind works once: it nulls the target's fields, clears the
 * listeners and drops the target, and any later call throws.
 */
package com.alvolio.manage.activity.employ.attendance;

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
import com.alvolio.manage.widget.ItemSelectedView;

public class AddEmployAttendanceActivity_ViewBinding<T extends AddEmployAttendanceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the target's itemSave field is
   * nulled separately.
   */
  private View itemSaveView;

  private View itemSaveAndAddView;

  @UiThread
  public AddEmployAttendanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemEmployName = Utils.findRequiredViewAsType(source, R.id.item_employ_name, "field 'itemEmployName'", TextView.class);
    target.itemStartTime = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'itemStartTime'", ItemSelectedView.class);
    target.itemEndTime = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'itemEndTime'", ItemSelectedView.class);
    // The view is fetched as a plain View first so one reference can be cast into itemSave, stored
    // for listener removal and given a listener; a missing id makes the required lookup fail with
    // this description.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    // Both save buttons route to the same onViewClicked, which can tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    itemSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails here instead of
    // dereferencing the cleared button views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemEmployName = null;
    target.itemStartTime = null;
    target.itemEndTime = null;
    target.itemSave = null;
    target.itemLine = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.llMain = null;

    // Clearing the listeners breaks the reference from each retained view, through its anonymous
    // listener, back to the activity.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    itemSaveAndAddView.setOnClickListener(null);
    itemSaveAndAddView = null;

    this.target = null;
  }
}
