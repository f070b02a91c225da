/*
 * Connects a department-details form to a BaseDeptInfoFragment by storing twenty-five views found
 * in the layout into the fragment's fields. Seven of those views, including the logo, the region
 * and city rows, the area code and the confirm button, send taps to onViewClicked. The constructor
 * looks up each view by id, casts it to the field's type and, for clickable ones, keeps a private
 * reference. unbind must follow exactly once: it nulls the fields, detaches the seven listeners
 * and clears target. Calling unbind again throws IllegalStateException.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedView;
import com.alvolio.manage.widget.RoundImageView;
import com.alvolio.manage.widget.ThreeStateCheckbox;

public class BaseDeptInfoFragment_ViewBinding<T extends BaseDeptInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * Each of these seven private fields mirrors a clickable fragment field, so unbind can remove
   * the listener after that field has been cleared.
   */
  private View itemDeptLogoView;

  private View tvZhouView;

  private View rlZhouView;

  private View tvCityView;

  private View rlCityView;

  private View btnSureView;

  private View areaCodeView;

  /**
   * Every id looked up below must exist in source with a compatible view type, or Utils throws
   * IllegalStateException naming the field. The binding therefore fails as soon as the layout and
   * the fragment disagree.
   */
  @UiThread
  public BaseDeptInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_dept_logo, "field 'itemDeptLogo' and method 'onViewClicked'");
    target.itemDeptLogo = Utils.castView(view, R.id.item_dept_logo, "field 'itemDeptLogo'", RoundImageView.class);
    itemDeptLogoView = view;
    // DebouncingOnClickListener ignores extra taps while one click is still pending, so repeated
    // taps on the logo call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectDeptName = Utils.findRequiredViewAsType(source, R.id.select_dept_name, "field 'selectDeptName'", ItemSelectedAndEditView.class);
    // The text view tvZhou and the layout rlZhou each get their own listener. A tap on either
    // reaches onViewClicked, but with a different view id, so the handler has to handle both ids.
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhou, "field 'rlZhou' and method 'onViewClicked'");
    target.rlZhou = Utils.castView(view, R.id.rl_zhou, "field 'rlZhou'", RelativeLayout.class);
    rlZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city pair works like the region pair above: tvCity and rlCity are both clickable and
    // both report to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etStreet and the ItemSelectedAndEditView and ItemSelectedView rows below are bound for
    // reading and writing only. They get no listener here, so any input handling happens
    // elsewhere.
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.selectDeptPostCode = Utils.findRequiredViewAsType(source, R.id.select_dept_post_code, "field 'selectDeptPostCode'", ItemSelectedAndEditView.class);
    target.selectDeptTel = Utils.findRequiredViewAsType(source, R.id.select_dept_tel, "field 'selectDeptTel'", ItemSelectedAndEditView.class);
    target.selectDeptEmail = Utils.findRequiredViewAsType(source, R.id.select_dept_email, "field 'selectDeptEmail'", ItemSelectedAndEditView.class);
    target.selectDeptStatusType = Utils.findRequiredViewAsType(source, R.id.select_dept_status_type, "field 'selectDeptStatusType'", ItemSelectedView.class);
    target.selectDeptType = Utils.findRequiredViewAsType(source, R.id.select_dept_type, "field 'selectDeptType'", ItemSelectedView.class);
    target.selectMainType = Utils.findRequiredViewAsType(source, R.id.select_main_type, "field 'selectMainType'", ItemSelectedView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // checkPrintLogo is bound as a plain field. Its type is a ThreeStateCheckbox, so code reading
    // its state cannot assume a simple checked or unchecked value.
    target.checkPrintLogo = Utils.findRequiredViewAsType(source, R.id.check_print_logo, "field 'checkPrintLogo'", ThreeStateCheckbox.class);
    // The area code text is the last of the seven clickable views; its private copy is removed in
    // unbind together with the others.
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemDeptLogoTitle = Utils.findRequiredViewAsType(source, R.id.item_dept_logo_title, "field 'itemDeptLogoTitle'", TextView.class);
    target.itemDeptAddressTitle = Utils.findRequiredViewAsType(source, R.id.item_dept_address_title, "field 'itemDeptAddressTitle'", TextView.class);
    // Unlike the region and city pairs, the start and end time rows are bound without click
    // listeners, so taps on them do not reach onViewClicked through this binding.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.itemDeptPhoneTitle = Utils.findRequiredViewAsType(source, R.id.item_dept_phone_title, "field 'itemDeptPhoneTitle'", TextView.class);
  }

  /**
   * CallSuper requires a subclass overriding unbind to call this method so the fragment's
   * references are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard keeps unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here. A field added there must also be added
    // here, or the fragment keeps that view alive after its view is destroyed.
    target.itemDeptLogo = null;
    target.selectDeptName = null;
    target.tvZhou = null;
    target.rlZhou = null;
    target.tvCity = null;
    target.rlCity = null;
    target.etStreet = null;
    target.selectDeptPostCode = null;
    target.selectDeptTel = null;
    target.selectDeptEmail = null;
    target.selectDeptStatusType = null;
    target.selectDeptType = null;
    target.selectMainType = null;
    target.btnSure = null;
    target.llMain = null;
    target.mRefreshLayout = null;
    target.checkPrintLogo = null;
    target.areaCode = null;
    target.itemDeptLogoTitle = null;
    target.itemDeptAddressTitle = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.itemDeptPhoneTitle = null;

    // Removing the listeners drops the anonymous classes that hold target, so the detached views
    // no longer point back to the fragment.
    itemDeptLogoView.setOnClickListener(null);
    itemDeptLogoView = null;
    tvZhouView.setOnClickListener(null);
    tvZhouView = null;
    rlZhouView.setOnClickListener(null);
    rlZhouView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;

    // Cleared last so a repeated unbind hits the guard above.
    this.target = null;
  }
}
