/*
 * Connects ProvideChainActivity's annotated fields to views found under a source view and forwards
 * clicks on item_min and item_max to its onViewClicked. The constructor does all lookups and keeps
 * the two clickable views in fields so unbind can detach their listeners. unbind then clears the
 * target's view fields and can run only once per binding.
 */
package com.alvolio.manage.activity.supplychain.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class ProvideChainActivity_ViewBinding<T extends ProvideChainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the item_min click listener; view2131297200 does the same for
   * item_max.
   */
  private View view2131297282;

  private View view2131297200;

  @UiThread
  public ProvideChainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is missing or of
    // another type, so every id used here must exist in the layout with a matching class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemMenuRecycle1 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle1, "field 'itemMenuRecycle1'", RecyclerView.class);
    target.itemMenuRecycle2 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle2, "field 'itemMenuRecycle2'", RecyclerView.class);
    // item_min is looked up and cast in two steps because it serves both as a field and as a click
    // source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.item_min, "field 'itemMin' and method 'onViewClicked'");
    target.itemMin = Utils.castView(view, R.id.item_min, "field 'itemMin'", TextView.class);
    view2131297282 = view;
    // ButterKnife's debouncing listener passes each accepted click on to the activity's handler
    // together with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_max, "field 'itemMax' and method 'onViewClicked'");
    target.itemMax = Utils.castView(view, R.id.item_max, "field 'itemMax'", TextView.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemMenuRecycle0 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle0, "field 'itemMenuRecycle0'", RecyclerView.class);
    target.llBasicSetting = Utils.findRequiredViewAsType(source, R.id.ll_basic_setting, "field 'llBasicSetting'", LinearLayout.class);
    target.llInventoryManagement = Utils.findRequiredViewAsType(source, R.id.ll_inventory_management, "field 'llInventoryManagement'", LinearLayout.class);
    target.llInventoryData = Utils.findRequiredViewAsType(source, R.id.ll_inventory_data, "field 'llInventoryData'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.itemMenuRecycle1 = null;
    target.itemMenuRecycle2 = null;
    target.itemMin = null;
    target.itemMax = null;
    target.itemLayout = null;
    target.itemMenuRecycle0 = null;
    target.llBasicSetting = null;
    target.llInventoryManagement = null;
    target.llInventoryData = null;
    target.llMain = null;

    // Listeners are detached after the target's fields are cleared; the stored view fields here
    // still point at the views.
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
