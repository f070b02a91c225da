/*
 * Wires MoreActionActivity's fields to views found under source when the binding is created, and
 * clears them in unbind. The constructor does thirteen lookups, each required and type-checked,
 * and stores each result in the matching field of the target. unbind may run once. It nulls the
 * same thirteen fields and then drops target, after which the activity must not use those fields.
 * No listener is attached anywhere, so unbind has nothing to detach.
 */
package com.alvolio.manage.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;

/**
 * Binds the titles and the five menu lists of the more-actions screen. Only views are bound; the
 * menu entries take their clicks through the lists' adapters.
 */
public class MoreActionActivity_ViewBinding<T extends MoreActionActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  protected T target;

  @UiThread
  public MoreActionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type.
    target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
    // The quoted third argument only names the field in the exception raised when the lookup
    // fails.
    target.itemStoreManageTitle = Utils.findRequiredViewAsType(source, R.id.item_store_manage_title, "field 'itemStoreManageTitle'", TextView.class);
    target.itemMenuRecycle1 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle1, "field 'itemMenuRecycle1'", RecyclerView.class);
    target.itemDishManageTitle = Utils.findRequiredViewAsType(source, R.id.item_dish_manage_title, "field 'itemDishManageTitle'", TextView.class);
    target.itemMenuRecycle2 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle2, "field 'itemMenuRecycle2'", RecyclerView.class);
    target.itemLoyerManageTitle = Utils.findRequiredViewAsType(source, R.id.item_loyer_manage_title, "field 'itemLoyerManageTitle'", TextView.class);
    target.itemMenuRecycle3 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle3, "field 'itemMenuRecycle3'", RecyclerView.class);
    target.itemMenuRecycle4 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle4, "field 'itemMenuRecycle4'", RecyclerView.class);
    target.itemMenuRecycle5 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle5, "field 'itemMenuRecycle5'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.itemBtn, "field 'itemBtn'", ImageView.class);
    // itemBusinessDataTitle is bound as a LinearLayout while the other titles are TextViews. The
    // layout must use a LinearLayout for that id, or the type check throws.
    target.itemBusinessDataTitle = Utils.findRequiredViewAsType(source, R.id.item_business_data_title, "field 'itemBusinessDataTitle'", LinearLayout.class);
    target.itemCompareDataTitle = Utils.findRequiredViewAsType(source, R.id.item_compare_data_title, "field 'itemCompareDataTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the activity keeps no view from this
    // binding after unbind.
    target.windowContent = null;
    target.itemStoreManageTitle = null;
    target.itemMenuRecycle1 = null;
    target.itemDishManageTitle = null;
    target.itemMenuRecycle2 = null;
    target.itemLoyerManageTitle = null;
    target.itemMenuRecycle3 = null;
    target.itemMenuRecycle4 = null;
    target.itemMenuRecycle5 = null;
    target.mTopBar = null;
    target.itemBtn = null;
    target.itemBusinessDataTitle = null;
    target.itemCompareDataTitle = null;

    // Clearing target last is what makes a later unbind fail the check at the top.
    this.target = null;
  }
}
