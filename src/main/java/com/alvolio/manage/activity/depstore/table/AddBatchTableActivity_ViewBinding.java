/*
 * Links the view fields of an AddBatchTableActivity to views found under a root view and routes
 * clicks on the save and add-position views to its onViewClicked. The constructor fails when a
 * required id is missing or has the wrong type. unbind clears every field, detaches both listeners
 * and drops the target, and a second call throws.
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
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddBatchTableActivity_ViewBinding<T extends AddBatchTableActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null and so marks the bindings cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the save view.
   */
  private View view2131297403;

  private View view2131296323;

  @UiThread
  public AddBatchTableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field when the id is absent or the view is not of the given
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemPositionName = Utils.findRequiredViewAsType(source, R.id.item_position_name, "field 'itemPositionName'", ItemSelectedAndEditView.class);
    target.itemTableNumber = Utils.findRequiredViewAsType(source, R.id.item_table_number, "field 'itemTableNumber'", ItemSelectedAndEditView.class);
    target.itemTableNum = Utils.findRequiredViewAsType(source, R.id.item_table_num, "field 'itemTableNum'", ItemSelectedAndEditView.class);
    // Looked up once and used both as the field value and as the view that gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked, which also runs
    // its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_position, "field 'addPosition' and method 'onViewClicked'");
    target.addPosition = Utils.castView(view, R.id.add_position, "field 'addPosition'", TextView.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.llLeftAddPosition = Utils.findRequiredViewAsType(source, R.id.ll_left_add_position, "field 'llLeftAddPosition'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemPositionName = null;
    target.itemTableNumber = null;
    target.itemTableNum = null;
    target.itemSave = null;
    target.llBottomTitleMenu = null;
    target.llMain = null;
    target.addPosition = null;
    target.recyclerviewCategory = null;
    target.llLeftAddPosition = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;

    this.target = null;
  }
}
