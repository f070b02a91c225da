/*
 * Connects AddSalePreferActivity's view fields to a layout and releases them again. The
 * constructor binds twenty-four fields on the target. Each clickable view is also kept in a
 * private field, with a debouncing listener that forwards to target.onViewClicked. unbind clears
 * the target's fields, detaches those listeners and forgets the target, and it may run only once.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the sale-discount screen's views. The edit and the detail layout carry the same ids, so
 * this one binding serves both. Seven of the views also send their clicks to onViewClicked.
 */
public class AddSalePreferActivity_ViewBinding<T extends AddSalePreferActivity> implements Unbinder {
  /**
   * The bound screen, null once unbind has run. The listeners capture the constructor's parameter
   * rather than this field, so clearing this field alone would not free the screen from the views.
   */
  protected T target;

  /**
   * Holds the itemCheckYes checkbox so unbind can take its listener off. The six fields after it
   * do the same for the other clickable views.
   */
  private View view2131297014;

  private View view2131296986;

  private View view2131297803;

  private View view2131296980;

  private View view2131296981;

  private View view2131296909;

  private View view2131297403;

  /**
   * Meant for the UI thread. Binding stops at the first id that is missing or of the wrong type,
   * and the fields set before that point stay as they are.
   */
  @UiThread
  public AddSalePreferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so that it can be cast into a field and also stored for
    // unbind.
    View view;
    // Every lookup is required: a layout without one of these ids makes construction throw.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", ItemSelectedAndEditView.class);
    target.llItemS = Utils.findRequiredViewAsType(source, R.id.ll_item_s, "field 'llItemS'", LinearLayout.class);
    // etRate and rateHint are plain lookups, and the text field takes no listener here.
    target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
    target.rateHint = Utils.findRequiredViewAsType(source, R.id.rate_hint, "field 'rateHint'", TextView.class);
    // Clicked views are kept in their own fields so unbind can take the listeners off.
    view = Utils.findRequiredView(source, R.id.item_check_yes, "field 'itemCheckYes' and method 'onViewClicked'");
    // itemCheckYes and itemCheckNo both forward to onViewClicked, which receives the tapped box
    // and so can tell yes from no by id.
    target.itemCheckYes = Utils.castView(view, R.id.item_check_yes, "field 'itemCheckYes'", CheckBox.class);
    view2131297014 = view;
    // The debouncing listener lets one click pass and ignores others until a re-enable it posts to
    // the main thread has run. The gate is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_no, "field 'itemCheckNo' and method 'onViewClicked'");
    target.itemCheckNo = Utils.castView(view, R.id.item_check_no, "field 'itemCheckNo'", CheckBox.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the whole llSelectType row takes clicks and is cast as a LinearLayout, while
    // itemSelectNotDish is bound plainly.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemSelectNotDish = Utils.findRequiredViewAsType(source, R.id.item_select_not_dish, "field 'itemSelectNotDish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1' and method 'onViewClicked'");
    target.itemCheckIsShoumai1 = Utils.castView(view, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1'", CheckBox.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // itemAddShoumai takes clicks, but the flowAddShoumai tag layout bound next gets no listener.
    view = Utils.findRequiredView(source, R.id.item_add_shoumai, "field 'itemAddShoumai' and method 'onViewClicked'");
    target.itemAddShoumai = Utils.castView(view, R.id.item_add_shoumai, "field 'itemAddShoumai'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowAddShoumai = Utils.findRequiredViewAsType(source, R.id.flow_add_shoumai, "field 'flowAddShoumai'", TagFlowLayout.class);
    target.itemShowmaiTimeDay = Utils.findRequiredViewAsType(source, R.id.item_showmai_time_day, "field 'itemShowmaiTimeDay'", TextView.class);
    target.itemShowmaiTime = Utils.findRequiredViewAsType(source, R.id.item_showmai_time, "field 'itemShowmaiTime'", TextView.class);
    target.llShoumaiTime = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time, "field 'llShoumaiTime'", LinearLayout.class);
    // itemClickRoot is a RelativeLayout bound without a listener from this binding.
    target.itemClickRoot = Utils.findRequiredViewAsType(source, R.id.item_click_root, "field 'itemClickRoot'", RelativeLayout.class);
    // The dish list is bound to the mRecyclerView field under id recyclerview_dish.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dish, "field 'mRecyclerView'", RecyclerView.class);
    target.llSalePreferTimeCheckedContent = Utils.findRequiredViewAsType(source, R.id.ll_sale_prefer_time_checked_content, "field 'llSalePreferTimeCheckedContent'", LinearLayout.class);
    target.llSaleContent = Utils.findRequiredViewAsType(source, R.id.ll_sale_content, "field 'llSaleContent'", LinearLayout.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    // itemSave is the last clickable view and shares the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemTips is an ImageView bound with no listener.
    target.itemTips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'itemTips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field is nulled, so code that touches a view after unbind sees null.
    target.mTopBar = null;
    target.llMain = null;
    target.itemName = null;
    target.llItemS = null;
    target.etRate = null;
    target.rateHint = null;
    target.itemCheckYes = null;
    target.itemCheckNo = null;
    target.llSelectType = null;
    target.itemSelectNotDish = null;
    target.itemCheckIsShoumai1 = null;
    target.itemCheckIsShoumai2 = null;
    target.itemAddShoumai = null;
    target.flowAddShoumai = null;
    target.itemShowmaiTimeDay = null;
    target.itemShowmaiTime = null;
    target.llShoumaiTime = null;
    target.itemClickRoot = null;
    target.mRecyclerView = null;
    target.llSalePreferTimeCheckedContent = null;
    target.llSaleContent = null;
    target.llBottomTitleMenu = null;
    target.itemSave = null;
    target.itemTips = null;

    // Each listener is removed before its holder is nulled. Otherwise the view would keep the
    // anonymous listener and, through it, the activity.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    // Set to null last, which arms the state check for a repeat call.
    this.target = null;
  }
}
