/*
 * Connects AddMealGroupActivity's annotated fields to its layout. The constructor finds each view
 * by id in source, casts it to the field's type and stores it on the target; the find calls throw
 * if a view is missing or has the wrong type. item_sure is also routed through a debouncing click
 * listener to onViewClicked. unbind undoes all of this by nulling each field and removing that
 * listener.
 */
package com.alvolio.manage.activity.dish.meal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;

public class AddMealGroupActivity_ViewBinding<T extends AddMealGroupActivity> implements Unbinder {
  protected T target;

  /**
   * The confirm view is kept so that unbind can remove its click listener.
   */
  private View viewItemSure;

  @UiThread
  public AddMealGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
    // The view is found first and cast separately because the same view both fills the field and
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    viewItemSure = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.itemMealName = Utils.findRequiredViewAsType(source, R.id.item_meal_name, "field 'itemMealName'", ItemSelectedAndEditView.class);
    target.itemNumBtnQishou = Utils.findRequiredViewAsType(source, R.id.item_num_btn_qishou, "field 'itemNumBtnQishou'", CustomShopButton.class);
    target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'itemSwitch'", IosSwitch.class);
    target.llCanRepet = Utils.findRequiredViewAsType(source, R.id.ll_can_repet, "field 'llCanRepet'", LinearLayout.class);
    target.itemSelectDish = Utils.findRequiredViewAsType(source, R.id.item_select_dish, "field 'itemSelectDish'", ItemSelectedAndInputDecimalView.class);
    target.recycleDishList = Utils.findRequiredViewAsType(source, R.id.recycle_dish_list, "field 'recycleDishList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemScroll = null;
    target.itemSure = null;
    target.llBottomTitleMenu = null;
    target.layoutHome = null;
    target.itemMealName = null;
    target.itemNumBtnQishou = null;
    target.itemSwitch = null;
    target.llCanRepet = null;
    target.itemSelectDish = null;
    target.recycleDishList = null;

    // The listener is removed before the view reference is dropped, so the view no longer calls
    // into the activity.
    viewItemSure.setOnClickListener(null);
    viewItemSure = null;

    this.target = null;
  }
}
