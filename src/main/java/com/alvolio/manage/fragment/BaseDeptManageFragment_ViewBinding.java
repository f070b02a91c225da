/*
 * Connects a department-management screen to a BaseDeptManageFragment by storing eighteen views
 * found in the layout into the fragment's fields, including picture and dish lists, info labels
 * and a refresh layout. Five of those views send taps to onViewClicked: the edit-info text, the
 * confirm button, the service block, the add-dishes text and the show-price checkbox. The
 * constructor looks up and casts each view and keeps private references to the clickable ones.
 * unbind, called once afterwards, nulls the fields, removes those listeners and clears target.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class BaseDeptManageFragment_ViewBinding<T extends BaseDeptManageFragment> implements Unbinder {
  /**
   * Remains set between construction and unbind; unbind uses a null value to reject repeated
   * calls.
   */
  protected T target;

  /**
   * Private copies of the five clickable views, used only by unbind to detach their listeners
   * after the fragment fields are cleared.
   */
  private View itemEditDeptInfoView;

  private View btnSureView;

  private View itemLayoutDeptServiceView;

  private View itemAddDishesView;

  private View checkedShowDishPriceView;

  /**
   * Each id must be present in source with a matching type. Otherwise Utils throws
   * IllegalStateException during construction and the fragment gets no bindings.
   */
  @UiThread
  public BaseDeptManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerViewDeptPic = Utils.findRequiredViewAsType(source, R.id.recyclerView_dept_pic, "field 'recyclerViewDeptPic'", RecyclerView.class);
    target.itemLayoutDeptPic = Utils.findRequiredViewAsType(source, R.id.item_layout_dept_pic, "field 'itemLayoutDeptPic'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_edit_dept_info, "field 'itemEditDeptInfo' and method 'onViewClicked'");
    target.itemEditDeptInfo = Utils.castView(view, R.id.item_edit_dept_info, "field 'itemEditDeptInfo'", TextView.class);
    itemEditDeptInfoView = view;
    // The debouncing listener ignores clicks that arrive while one is still being handled, then
    // sends the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemDeptInfo = Utils.findRequiredViewAsType(source, R.id.item_dept_info, "field 'itemDeptInfo'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTel = Utils.findRequiredViewAsType(source, R.id.item_tel, "field 'itemTel'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.itemLayoutDeptInfo = Utils.findRequiredViewAsType(source, R.id.item_layout_dept_info, "field 'itemLayoutDeptInfo'", QMUILinearLayout.class);
    target.recyclerViewDeptDish = Utils.findRequiredViewAsType(source, R.id.recyclerView_dept_dish, "field 'recyclerViewDeptDish'", RecyclerView.class);
    target.itemLayoutDeptDish = Utils.findRequiredViewAsType(source, R.id.item_layout_dept_dish, "field 'itemLayoutDeptDish'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The whole service block, a QMUILinearLayout, takes taps. The itemEditDeptService text inside
    // the layout is bound without its own listener.
    view = Utils.findRequiredView(source, R.id.item_layout_dept_service, "field 'itemLayoutDeptService' and method 'onViewClicked'");
    target.itemLayoutDeptService = Utils.castView(view, R.id.item_layout_dept_service, "field 'itemLayoutDeptService'", QMUILinearLayout.class);
    itemLayoutDeptServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemEditDeptService = Utils.findRequiredViewAsType(source, R.id.item_edit_dept_service, "field 'itemEditDeptService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_add_dishes, "field 'itemAddDishes' and method 'onViewClicked'");
    target.itemAddDishes = Utils.castView(view, R.id.item_add_dishes, "field 'itemAddDishes'", TextView.class);
    itemAddDishesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For this CheckBox the framework toggles the checked state before calling the listener, so
    // onViewClicked reads the value the user just chose.
    view = Utils.findRequiredView(source, R.id.checked_show_dish_price, "field 'checkedShowDishPrice' and method 'onViewClicked'");
    target.checkedShowDishPrice = Utils.castView(view, R.id.checked_show_dish_price, "field 'checkedShowDishPrice'", CheckBox.class);
    checkedShowDishPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHasSelect = Utils.findRequiredViewAsType(source, R.id.item_has_select, "field 'itemHasSelect'", TextView.class);
  }

  /**
   * A subclass overriding unbind must call it, as CallSuper requires, or the references below stay
   * in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already released, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The list below must match the lookups in the constructor one for one.
    target.recyclerViewDeptPic = null;
    target.itemLayoutDeptPic = null;
    target.itemEditDeptInfo = null;
    target.itemDeptInfo = null;
    target.itemType = null;
    target.itemTel = null;
    target.itemTime = null;
    target.itemStatus = null;
    target.itemLayoutDeptInfo = null;
    target.recyclerViewDeptDish = null;
    target.itemLayoutDeptDish = null;
    target.btnSure = null;
    target.mRefreshLayout = null;
    target.itemLayoutDeptService = null;
    target.itemEditDeptService = null;
    target.itemAddDishes = null;
    target.checkedShowDishPrice = null;
    target.itemHasSelect = null;

    // The listeners capture target, so clearing them removes the last link from these views to the
    // fragment.
    itemEditDeptInfoView.setOnClickListener(null);
    itemEditDeptInfoView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    itemLayoutDeptServiceView.setOnClickListener(null);
    itemLayoutDeptServiceView = null;
    itemAddDishesView.setOnClickListener(null);
    itemAddDishesView = null;
    checkedShowDishPriceView.setOnClickListener(null);
    checkedShowDishPriceView = null;

    // Set to null last so the next call fails at the guard.
    this.target = null;
  }
}
