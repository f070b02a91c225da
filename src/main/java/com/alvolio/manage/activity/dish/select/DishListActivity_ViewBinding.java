/*
 * Binds a DishListActivity to its inflated layout. The constructor finds each view by resource id
 * under source, casts it to the type the activity field declares and stores it on the activity.
 * Each clickable view also gets a debounced listener that forwards the click to the activity's
 * single onViewClicked(View), and is kept in a private field here. That private copy lets unbind()
 * detach the listener after the activity's fields are nulled. Construct on the main thread once
 * the layout is in place, and call unbind() once when the views go away; a second call throws.
 */
package com.alvolio.manage.activity.dish.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.InputFromEndDecimalEditTextMember;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets this binding serve DishListActivity or a subclass, because it only
 * touches fields and the onViewClicked method that DishListActivity declares.
 */
public class DishListActivity_ViewBinding<T extends DishListActivity> implements Unbinder {
  /**
   * The activity receiving the views. The constructor sets it, and unbind() clears it to null and
   * uses that null to detect a repeated unbind.
   */
  protected T target;

  /**
   * Holds the left tab view apart from target.btnTabLeft, so unbind() can still remove its click
   * listener after the activity field is nulled. Each private View field below does the same for
   * its own clickable view.
   */
  private View btnTabLeftView;

  private View btnTabCenterView;

  private View btnTabCenter2View;

  private View btnTabRightView;

  private View btnExcelInView;

  private View btnExcelOutView;

  private View itemSelectView;

  private View addDishGroupView;

  private View flGroupView;

  private View itemYujingView;

  private View itemAddDishView;

  private View itemTaocanView;

  private View itemCheckedAllView;

  private View itemDownDishView;

  private View itemDeleteDishView;

  private View llSelectDishGroupView;

  private View resetView;

  private View okView;

  private View itemRightArrowView;

  @UiThread
  public DishListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemText0 = Utils.findRequiredViewAsType(source, R.id.item_text0, "field 'itemText0'", TextView.class);
    // Reused for each clickable view. The found View stays untyped for the listener and the
    // private field, while target receives the cast reference.
    View view;
    // The quoted description is used only in the exception message when R.id.btn_tab_left cannot
    // be found under source.
    view = Utils.findRequiredView(source, R.id.btn_tab_left, "field 'btnTabLeft' and method 'onViewClicked'");
    target.btnTabLeft = Utils.castView(view, R.id.btn_tab_left, "field 'btnTabLeft'", CheckBox.class);
    btnTabLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one is released on
    // a later main-thread pass. So a fast double tap on any bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into this one method with the clicked View, so the activity
        // must tell the cases apart by view id, and a new clickable view here needs its own case
        // there. For a CheckBox the listener runs after the box has toggled, so isChecked()
        // already reports the new state.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_center, "field 'btnTabCenter' and method 'onViewClicked'");
    target.btnTabCenter = Utils.castView(view, R.id.btn_tab_center, "field 'btnTabCenter'", CheckBox.class);
    btnTabCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_center_2, "field 'btnTabCenter2' and method 'onViewClicked'");
    target.btnTabCenter2 = Utils.castView(view, R.id.btn_tab_center_2, "field 'btnTabCenter2'", CheckBox.class);
    btnTabCenter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_right, "field 'btnTabRight' and method 'onViewClicked'");
    target.btnTabRight = Utils.castView(view, R.id.btn_tab_right, "field 'btnTabRight'", CheckBox.class);
    btnTabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one get no listener and no private copy; unbind() only nulls them on
    // target.
    target.itemTotalDishNum = Utils.findRequiredViewAsType(source, R.id.item_total_dish_num, "field 'itemTotalDishNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_excel_in, "field 'btnExcelIn' and method 'onViewClicked'");
    target.btnExcelIn = Utils.castView(view, R.id.btn_excel_in, "field 'btnExcelIn'", QMUIRoundButton.class);
    btnExcelInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_excel_out, "field 'btnExcelOut' and method 'onViewClicked'");
    target.btnExcelOut = Utils.castView(view, R.id.btn_excel_out, "field 'btnExcelOut'", QMUIRoundButton.class);
    btnExcelOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select, "field 'itemSelect' and method 'onViewClicked'");
    target.itemSelect = Utils.castView(view, R.id.item_select, "field 'itemSelect'", ImageView.class);
    itemSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are only found here. Adapters and layout managers are the activity's
    // to set after binding.
    target.recyclerviewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_items, "field 'recyclerviewItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_dish_group, "field 'addDishGroup' and method 'onViewClicked'");
    target.addDishGroup = Utils.castView(view, R.id.add_dish_group, "field 'addDishGroup'", TextView.class);
    addDishGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.llLeftAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_left_add_group, "field 'llLeftAddGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_group, "field 'flGroup' and method 'onViewClicked'");
    target.flGroup = Utils.castView(view, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    flGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_yujing, "field 'itemYujing' and method 'onViewClicked'");
    target.itemYujing = Utils.castView(view, R.id.item_yujing, "field 'itemYujing'", ImageView.class);
    itemYujingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_dish, "field 'itemAddDish' and method 'onViewClicked'");
    target.itemAddDish = Utils.castView(view, R.id.item_add_dish, "field 'itemAddDish'", ImageView.class);
    itemAddDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_taocan, "field 'itemTaocan' and method 'onViewClicked'");
    target.itemTaocan = Utils.castView(view, R.id.item_taocan, "field 'itemTaocan'", ImageView.class);
    itemTaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRightBall = Utils.findRequiredViewAsType(source, R.id.ll_right_ball, "field 'llRightBall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_checked_all, "field 'itemCheckedAll' and method 'onViewClicked'");
    target.itemCheckedAll = Utils.castView(view, R.id.item_checked_all, "field 'itemCheckedAll'", CheckBox.class);
    itemCheckedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_down_dish, "field 'itemDownDish' and method 'onViewClicked'");
    target.itemDownDish = Utils.castView(view, R.id.item_down_dish, "field 'itemDownDish'", TextView.class);
    itemDownDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so target.itemLine is assigned a plain View.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    view = Utils.findRequiredView(source, R.id.item_delete_dish, "field 'itemDeleteDish' and method 'onViewClicked'");
    target.itemDeleteDish = Utils.castView(view, R.id.item_delete_dish, "field 'itemDeleteDish'", TextView.class);
    itemDeleteDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.etDishName = Utils.findRequiredViewAsType(source, R.id.et_dish_name, "field 'etDishName'", EditText.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.itemSelectDishGroup = Utils.findRequiredViewAsType(source, R.id.item_select_dish_group, "field 'itemSelectDishGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_dish_group, "field 'llSelectDishGroup' and method 'onViewClicked'");
    target.llSelectDishGroup = Utils.castView(view, R.id.ll_select_dish_group, "field 'llSelectDishGroup'", LinearLayout.class);
    llSelectDishGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tag flows and the two price fields are only looked up. Any selection or input
    // handling for them has to be attached by the activity after binding.
    target.flowDishType = Utils.findRequiredViewAsType(source, R.id.flow_dish_type, "field 'flowDishType'", TagFlowLayout.class);
    target.flowBackGroundPrinter = Utils.findRequiredViewAsType(source, R.id.flow_back_ground_printer, "field 'flowBackGroundPrinter'", TagFlowLayout.class);
    target.flowDishTag = Utils.findRequiredViewAsType(source, R.id.flow_dish_tag, "field 'flowDishTag'", TagFlowLayout.class);
    target.flowSellTime = Utils.findRequiredViewAsType(source, R.id.flow_sell_time, "field 'flowSellTime'", TagFlowLayout.class);
    // If the layout declares a class other than InputFromEndDecimalEditTextMember for et_price_1
    // or et_price_2, the cast fails here at bind time.
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.et_price_1, "field 'etPrice1'", InputFromEndDecimalEditTextMember.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_price_2, "field 'etPrice2'", InputFromEndDecimalEditTextMember.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each search starts from source and covers the whole tree under it. So drawer_layout can be
    // bound after views nested inside it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
    view = Utils.findRequiredView(source, R.id.item_right_arrow, "field 'itemRightArrow' and method 'onViewClicked'");
    target.itemRightArrow = Utils.castView(view, R.id.item_right_arrow, "field 'itemRightArrow'", ImageView.class);
    itemRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrintSelect = Utils.findRequiredViewAsType(source, R.id.ll_print_select, "field 'llPrintSelect'", LinearLayout.class);
    target.llSelectExcel = Utils.findRequiredViewAsType(source, R.id.ll_select_excel, "field 'llSelectExcel'", LinearLayout.class);
    target.llAllSelectContent = Utils.findRequiredViewAsType(source, R.id.ll_all_select_content, "field 'llAllSelectContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. Null means unbind() already ran, so a second call fails
    // here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled first. The listeners below are reached through the private
    // copies, which is why those copies exist.
    target.mTopBar = null;
    target.itemText0 = null;
    target.btnTabLeft = null;
    target.btnTabCenter = null;
    target.btnTabCenter2 = null;
    target.btnTabRight = null;
    target.itemTotalDishNum = null;
    target.btnExcelIn = null;
    target.btnExcelOut = null;
    target.itemSelect = null;
    target.recyclerviewItems = null;
    target.addDishGroup = null;
    target.recyclerviewCategory = null;
    target.llLeftAddGroup = null;
    target.flGroup = null;
    target.itemYujing = null;
    target.itemAddDish = null;
    target.itemTaocan = null;
    target.llRightBall = null;
    target.itemCheckedAll = null;
    target.itemDownDish = null;
    target.itemLine = null;
    target.itemDeleteDish = null;
    target.llBottomTitleMenu = null;
    target.layoutHome = null;
    target.label1 = null;
    target.etDishName = null;
    target.label2 = null;
    target.itemSelectDishGroup = null;
    target.llSelectDishGroup = null;
    target.flowDishType = null;
    target.flowBackGroundPrinter = null;
    target.flowDishTag = null;
    target.flowSellTime = null;
    target.etPrice1 = null;
    target.etPrice2 = null;
    target.reset = null;
    target.ok = null;
    target.drawerLayout = null;
    target.llMain = null;
    target.windowContent = null;
    target.itemRightArrow = null;
    target.llPrintSelect = null;
    target.llSelectExcel = null;
    target.llAllSelectContent = null;

    // Each anonymous listener captured target as the final constructor parameter. Removing the
    // listener drops that hold, so a view that outlives the activity no longer keeps it reachable.
    btnTabLeftView.setOnClickListener(null);
    btnTabLeftView = null;
    btnTabCenterView.setOnClickListener(null);
    btnTabCenterView = null;
    btnTabCenter2View.setOnClickListener(null);
    btnTabCenter2View = null;
    btnTabRightView.setOnClickListener(null);
    btnTabRightView = null;
    btnExcelInView.setOnClickListener(null);
    btnExcelInView = null;
    btnExcelOutView.setOnClickListener(null);
    btnExcelOutView = null;
    itemSelectView.setOnClickListener(null);
    itemSelectView = null;
    addDishGroupView.setOnClickListener(null);
    addDishGroupView = null;
    flGroupView.setOnClickListener(null);
    flGroupView = null;
    itemYujingView.setOnClickListener(null);
    itemYujingView = null;
    itemAddDishView.setOnClickListener(null);
    itemAddDishView = null;
    itemTaocanView.setOnClickListener(null);
    itemTaocanView = null;
    itemCheckedAllView.setOnClickListener(null);
    itemCheckedAllView = null;
    itemDownDishView.setOnClickListener(null);
    itemDownDishView = null;
    itemDeleteDishView.setOnClickListener(null);
    itemDeleteDishView = null;
    llSelectDishGroupView.setOnClickListener(null);
    llSelectDishGroupView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
    itemRightArrowView.setOnClickListener(null);
    itemRightArrowView = null;

    // Cleared last, so the guard above rejects any later unbind() call.
    this.target = null;
  }
}
