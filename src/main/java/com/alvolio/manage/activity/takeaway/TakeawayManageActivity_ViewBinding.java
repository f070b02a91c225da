/*
 * Looks up each widget of the takeaway management screen inside a source view, stores it in the
 * matching field of the target activity, and sends taps on five of them to the activity's
 * onViewClicked handlers. The constructor does every lookup and every listener attachment in one
 * pass. unbind reverses that by nulling each field and detaching each listener. The five private
 * view fields keep the clickable views so unbind can reach them without another lookup, and unbind
 * may run only once per instance.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.MenuItemView;

/**
 * The type parameter lets any subclass of the activity be bound through the same field writes.
 */
public class TakeawayManageActivity_ViewBinding<T extends TakeawayManageActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the four view fields below
   * serve the same purpose.
   */
  private View view2131296535;

  private View view2131296534;

  private View view2131296417;

  private View view2131297195;

  private View view2131296532;

  @UiThread
  public TakeawayManageActivity_ViewBinding(T target, View source) {
    // Stored first so unbind can later reach the same activity.
    this.target = target;

    // Each findRequired lookup throws if the id is absent from source or the view has a different
    // type; the quoted text names the field, and any handler, in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    View view;
    // Fetched as a plain View so one reference can both be cast into the field and be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.check_takeaway_on, "field 'checkTakeawayOn' and method 'onViewClicked'");
    target.checkTakeawayOn = Utils.castView(view, R.id.check_takeaway_on, "field 'checkTakeawayOn'", CheckBox.class);
    view2131296535 = view;
    // The debouncing listener ignores a tap that follows another too closely, so one double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_takeaway_off, "field 'checkTakeawayOff' and method 'onViewClicked'");
    target.checkTakeawayOff = Utils.castView(view, R.id.check_takeaway_off, "field 'checkTakeawayOff'", CheckBox.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layouts, menu items and text views from here on are only stored, with no listener, so
    // unbind needs no view field for them.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.menuDishManage = Utils.findRequiredViewAsType(source, R.id.menu_dish_manage, "field 'menuDishManage'", MenuItemView.class);
    target.menuDeliverySetting = Utils.findRequiredViewAsType(source, R.id.menu_delivery_setting, "field 'menuDeliverySetting'", MenuItemView.class);
    target.menuPaySetting = Utils.findRequiredViewAsType(source, R.id.menu_pay_setting, "field 'menuPaySetting'", MenuItemView.class);
    target.menuCountSetting = Utils.findRequiredViewAsType(source, R.id.menu_count_setting, "field 'menuCountSetting'", MenuItemView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    target.menuBusinessSetting = Utils.findRequiredViewAsType(source, R.id.menu_business_setting, "field 'menuBusinessSetting'", MenuItemView.class);
    target.menuImgManage = Utils.findRequiredViewAsType(source, R.id.menu_img_manage, "field 'menuImgManage'", MenuItemView.class);
    target.itemMenuOrderDetail = Utils.findRequiredViewAsType(source, R.id.item_menu_order_detail, "field 'itemMenuOrderDetail'", MenuItemView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_enable, "field 'btnEnable' and method 'onViewClicked'");
    target.btnEnable = Utils.castView(view, R.id.btn_enable, "field 'btnEnable'", QMUIRoundButton.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_look_detail, "field 'itemLookDetail' and method 'onViewClicked'");
    target.itemLookDetail = Utils.castView(view, R.id.item_look_detail, "field 'itemLookDetail'", TextView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_total_amount, "field 'itemTotalAmount'", TextView.class);
    target.itemTotalOrderNum = Utils.findRequiredViewAsType(source, R.id.item_total_order_num, "field 'itemTotalOrderNum'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_takeaway_down, "field 'checkTakeawayDown', method 'onViewClicked', and method 'onViewClicked'");
    target.checkTakeawayDown = Utils.castView(view, R.id.check_takeaway_down, "field 'checkTakeawayDown'", CheckBox.class);
    view2131296532 = view;
    // Each tap on this checkbox runs both handlers in turn: first the one taking the view, then
    // the one with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // The last three lookups, like all others, happen before the constructor returns, so the
    // activity sees every field set at once.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.itemDep = Utils.findRequiredViewAsType(source, R.id.item_dep, "field 'itemDep'", TextView.class);
    target.itemStore = Utils.findRequiredViewAsType(source, R.id.item_store, "field 'itemStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the final step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields keeps the activity from holding views of a layout that is being torn
    // down.
    target.mTopBar = null;
    target.checkTakeawayOn = null;
    target.checkTakeawayOff = null;
    target.layout1 = null;
    target.menuDishManage = null;
    target.menuDeliverySetting = null;
    target.menuPaySetting = null;
    target.menuCountSetting = null;
    target.layout2 = null;
    target.menuBusinessSetting = null;
    target.menuImgManage = null;
    target.itemMenuOrderDetail = null;
    target.layout3 = null;
    target.layout4 = null;
    target.btnEnable = null;
    target.itemLookDetail = null;
    target.itemTotalAmount = null;
    target.itemTotalOrderNum = null;
    target.itemLayout = null;
    target.checkTakeawayDown = null;
    target.llMain = null;
    target.itemDep = null;
    target.itemStore = null;

    // Detaching the listeners stops a later tap from calling handlers on a target whose fields are
    // now null.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;

    // Done last so the null check above trips only on a repeat call, never partway through this
    // one.
    this.target = null;
  }
}
