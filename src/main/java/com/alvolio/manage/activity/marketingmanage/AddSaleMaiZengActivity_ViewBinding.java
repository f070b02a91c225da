/*
 * Connects AddSaleMaiZengActivity's view fields to a layout and releases them on unbind. The
 * constructor fills the target's fields one lookup at a time. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener that forwards the click to
 * target.onViewClicked. unbind needs a fully constructed binding and runs once: it nulls every
 * target field, takes off the six listeners, then clears the target.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the buy-and-get-free screen's views for both its edit and detail layouts. Six of them
 * also route their clicks to onViewClicked, which tells them apart by id.
 */
public class AddSaleMaiZengActivity_ViewBinding<T extends AddSaleMaiZengActivity> implements Unbinder {
  /**
   * The bound screen. The listeners capture the constructor's target parameter rather than this
   * field, so clearing this field alone would not free the screen from the views.
   */
  protected T target;

  /**
   * Keeps the item_check_is_shoumai1 checkbox so unbind can remove its listener. The next five
   * fields keep the other clickable views.
   */
  private View view2131296980;

  private View view2131296981;

  private View view2131296909;

  private View view2131297403;

  private View view2131297426;

  private View view2131297434;

  /**
   * Lookups run in a fixed order and stop at the first failure. Fields set before that point stay
   * on the target, and no binding object is returned to unbind them.
   */
  @UiThread
  public AddSaleMaiZengActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup.
    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing or has another type.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", ItemSelectedAndEditView.class);
    // The description names the method as well, so an error for this id mentions both bindings.
    view = Utils.findRequiredView(source, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1' and method 'onViewClicked'");
    target.itemCheckIsShoumai1 = Utils.castView(view, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1'", CheckBox.class);
    view2131296980 = view;
    // The debouncing listener passes one click, then ignores clicks until a re-enable it posted to
    // the main thread has run. This gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view and tells the six sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2' and method 'onViewClicked'");
    target.itemCheckIsShoumai2 = Utils.castView(view, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2'", CheckBox.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag flow layout is bound without a listener.
    target.flowAddShoumai = Utils.findRequiredViewAsType(source, R.id.flow_add_shoumai, "field 'flowAddShoumai'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.item_add_shoumai, "field 'itemAddShoumai' and method 'onViewClicked'");
    target.itemAddShoumai = Utils.castView(view, R.id.item_add_shoumai, "field 'itemAddShoumai'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these containers and text views take no clicks from this binding.
    target.llSalePreferTimeCheckedContent = Utils.findRequiredViewAsType(source, R.id.ll_sale_prefer_time_checked_content, "field 'llSalePreferTimeCheckedContent'", LinearLayout.class);
    // itemBuy and itemZeng are plain EditText fields, not ItemSelectedAndEditView like itemName.
    target.itemBuy = Utils.findRequiredViewAsType(source, R.id.item_buy, "field 'itemBuy'", EditText.class);
    target.itemZeng = Utils.findRequiredViewAsType(source, R.id.item_zeng, "field 'itemZeng'", EditText.class);
    target.llBuyData = Utils.findRequiredViewAsType(source, R.id.ll_buy_data, "field 'llBuyData'", LinearLayout.class);
    target.itemShowmaiTimeDay = Utils.findRequiredViewAsType(source, R.id.item_showmai_time_day, "field 'itemShowmaiTimeDay'", TextView.class);
    target.itemShowmaiTime = Utils.findRequiredViewAsType(source, R.id.item_showmai_time, "field 'itemShowmaiTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    // The rows llSelectType and llSelectType2 stay plain, while the two text views bound after
    // them each forward clicks.
    view = Utils.findRequiredView(source, R.id.item_select_buy_dish, "field 'itemSelectBuyDish' and method 'onViewClicked'");
    target.itemSelectBuyDish = Utils.castView(view, R.id.item_select_buy_dish, "field 'itemSelectBuyDish'", TextView.class);
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectType2 = Utils.findRequiredViewAsType(source, R.id.ll_select_type2, "field 'llSelectType2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_select_zeng_dish, "field 'itemSelectZengDish' and method 'onViewClicked'");
    // Like itemSelectBuyDish, itemSelectZengDish is a TextView that forwards clicks and is kept
    // for unbind.
    target.itemSelectZengDish = Utils.castView(view, R.id.item_select_zeng_dish, "field 'itemSelectZengDish'", TextView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate RecyclerViews are bound, one for each recyclerview_ id.
    target.mRecyclerViewBuyDish = Utils.findRequiredViewAsType(source, R.id.recyclerview_buy_dish, "field 'mRecyclerViewBuyDish'", RecyclerView.class);
    target.mRecyclerViewZengDish = Utils.findRequiredViewAsType(source, R.id.recyclerview_zeng_dish, "field 'mRecyclerViewZengDish'", RecyclerView.class);
    target.llSaleContent = Utils.findRequiredViewAsType(source, R.id.ll_sale_content, "field 'llSaleContent'", LinearLayout.class);
    // The top bar is looked up under id topbar and gets no listener from this binding.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.llShoumaiTime = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time, "field 'llShoumaiTime'", LinearLayout.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first so the screen no longer reaches its views once unbound.
    target.itemName = null;
    target.itemCheckIsShoumai1 = null;
    target.itemCheckIsShoumai2 = null;
    target.flowAddShoumai = null;
    target.itemAddShoumai = null;
    target.llSalePreferTimeCheckedContent = null;
    target.itemBuy = null;
    target.itemZeng = null;
    target.llBuyData = null;
    target.itemShowmaiTimeDay = null;
    target.itemShowmaiTime = null;
    target.itemSave = null;
    target.llSelectType = null;
    target.itemSelectBuyDish = null;
    target.llSelectType2 = null;
    target.itemSelectZengDish = null;
    target.mRecyclerViewBuyDish = null;
    target.mRecyclerViewZengDish = null;
    target.llSaleContent = null;
    target.mTopBar = null;
    target.llShoumaiTime = null;
    target.llBottomTitleMenu = null;

    // Listeners are detached before the kept views are dropped.
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;

    // Cleared last, so a later unbind call hits the state check.
    this.target = null;
  }
}
