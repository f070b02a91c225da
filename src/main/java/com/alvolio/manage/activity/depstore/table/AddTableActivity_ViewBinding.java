/*
 * Connects an AddTableActivity's layout to the activity's fields and click handler, and later
 * disconnects them. The constructor looks up each required view by id under source, casts it and
 * stores it in the target. Four of these views (save, save-and-add, add-position, next) also get a
 * listener that forwards to target.onViewClicked, and this binder keeps them in its own fields.
 * unbind nulls every target field, removes those four listeners and drops the target, so it must
 * follow construction and may run only once.
 */
package com.alvolio.manage.activity.depstore.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddTableActivity_ViewBinding<T extends AddTableActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View itemSaveView;

  private View itemSaveAndAddView;

  private View addPositionView;

  private View nextView;

  @UiThread
  public AddTableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemPositionName = Utils.findRequiredViewAsType(source, R.id.item_position_name, "field 'itemPositionName'", ItemSelectedAndEditView.class);
    target.itemTableName = Utils.findRequiredViewAsType(source, R.id.item_table_name, "field 'itemTableName'", ItemSelectedAndEditView.class);
    target.itemTableNum = Utils.findRequiredViewAsType(source, R.id.item_table_num, "field 'itemTableNum'", ItemSelectedAndEditView.class);
    View view;
    // The description string goes into the exception Utils throws when the id is absent or the
    // view has the wrong type, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    // Each listener passes on the clicked view, so onViewClicked tells the four buttons apart by
    // id; the debouncing base ignores further clicks until the main thread runs the reset it posts
    // after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    itemSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_position, "field 'addPosition' and method 'onViewClicked'");
    target.addPosition = Utils.castView(view, R.id.add_position, "field 'addPosition'", TextView.class);
    addPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.llLeftAddPosition = Utils.findRequiredViewAsType(source, R.id.ll_left_add_position, "field 'llLeftAddPosition'", LinearLayout.class);
    target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated call instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemPositionName = null;
    target.itemTableName = null;
    target.itemTableNum = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.llMain = null;
    target.addPosition = null;
    target.next = null;
    target.recyclerviewCategory = null;
    target.llLeftAddPosition = null;
    target.windowContent = null;

    // The anonymous listeners capture the target, so clearing them stops these views from keeping
    // the activity reachable.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    itemSaveAndAddView.setOnClickListener(null);
    itemSaveAndAddView = null;
    addPositionView.setOnClickListener(null);
    addPositionView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Marks this binder as cleared for the check at the top of unbind.
    this.target = null;
  }
}
