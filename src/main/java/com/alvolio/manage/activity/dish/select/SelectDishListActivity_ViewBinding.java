/*
 * Binds a SelectDishListActivity to its layout. Required views are found by id under source and
 * cast onto the activity's fields. ivClose, itemSearch, flGroup and itemSure get debounced
 * listeners that all call the activity's onViewClicked(View). unbind() later nulls the fields and
 * detaches those listeners through private copies kept here.
 */
package com.alvolio.manage.activity.dish.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SelectDishListActivity_ViewBinding<T extends SelectDishListActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views, kept so unbind() can remove their listeners after the
   * matching activity fields are nulled.
   */
  private View ivCloseView;

  private View itemSearchView;

  private View flGroupView;

  private View itemSureView;

  @UiThread
  public SelectDishListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // etSearch gets no listener here, so any text-change or keyboard-action handling for it must
    // be added by the activity.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views route to this same method, so the activity has to branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.itemLayoutSearch = Utils.findRequiredViewAsType(source, R.id.item_layout_search, "field 'itemLayoutSearch'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_search, "field 'itemSearch' and method 'onViewClicked'");
    target.itemSearch = Utils.castView(view, R.id.item_search, "field 'itemSearch'", TextView.class);
    itemSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_items, "field 'recyclerviewItems'", RecyclerView.class);
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_group, "field 'flGroup' and method 'onViewClicked'");
    target.flGroup = Utils.castView(view, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    flGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLeftAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_left_add_group, "field 'llLeftAddGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once only; a subclass override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.etSearch = null;
    target.ivClose = null;
    target.itemLayoutSearch = null;
    target.itemSearch = null;
    target.recyclerviewItems = null;
    target.recyclerviewCategory = null;
    target.llBottomTitleMenu = null;
    target.layoutHome = null;
    target.flGroup = null;
    target.llLeftAddGroup = null;
    target.itemSure = null;

    // Detaching each listener releases its captured reference to target, so views held elsewhere
    // no longer keep the activity reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    itemSearchView.setOnClickListener(null);
    itemSearchView = null;
    flGroupView.setOnClickListener(null);
    flGroupView = null;
    itemSureView.setOnClickListener(null);
    itemSureView = null;

    // Cleared last, so the guard above rejects any further unbind() call.
    this.target = null;
  }
}
