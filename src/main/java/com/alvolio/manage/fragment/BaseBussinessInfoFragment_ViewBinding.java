/*
 * Binds the fragment's layout to its fields and click handler. The constructor finds each required
 * view by id and writes it into the fragment's field, stopping with an exception if an id is
 * missing or has the wrong type. The constructor also routes clicks on the two SST checkboxes and
 * the save button to onViewClicked. unbind reverses this: it nulls the fields, detaches the three
 * listeners and clears target, so a second call throws. The fragment creates one binding in
 * onCreateView and calls unbind in onDestroyView.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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
import com.alvolio.manage.widget.InputFromEndDecimalEditText;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

/**
 * Generic in T so the binding also fits subclasses of the fragment.
 */
public class BaseBussinessInfoFragment_ViewBinding<T extends BaseBussinessInfoFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners.
   */
  private View checkSst6View;

  private View checkSst0View;

  private View btnSureView;

  @UiThread
  public BaseBussinessInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.selectCompanyName = Utils.findRequiredViewAsType(source, R.id.select_company_name, "field 'selectCompanyName'", ItemSelectedAndEditView.class);
    target.selectBussinessCode = Utils.findRequiredViewAsType(source, R.id.select_bussiness_code, "field 'selectBussinessCode'", ItemSelectedAndEditView.class);
    target.selectScCode = Utils.findRequiredViewAsType(source, R.id.select_sc_code, "field 'selectScCode'", ItemSelectedAndEditView.class);
    // The view is looked up untyped and then cast, because the raw View is needed both for the
    // field and for the listener reference.
    view = Utils.findRequiredView(source, R.id.check_sst_6, "field 'checkSst6' and method 'onViewClicked'");
    target.checkSst6 = Utils.castView(view, R.id.check_sst_6, "field 'checkSst6'", CheckBox.class);
    checkSst6View = view;
    // DebouncingOnClickListener filters rapid repeat clicks for all views that use it, on top of
    // the fragment's own double-click check for save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_sst_0, "field 'checkSst0' and method 'onViewClicked'");
    target.checkSst0 = Utils.castView(view, R.id.check_sst_0, "field 'checkSst0'", CheckBox.class);
    checkSst0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputScValue = Utils.findRequiredViewAsType(source, R.id.input_sc_value, "field 'inputScValue'", InputFromEndDecimalEditText.class);
    target.selectStartNum = Utils.findRequiredViewAsType(source, R.id.select_start_num, "field 'selectStartNum'", ItemSelectedAndEditView.class);
    target.etExtralInfo = Utils.findRequiredViewAsType(source, R.id.et_extral_info, "field 'etExtralInfo'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.itemSstRateTitle = Utils.findRequiredViewAsType(source, R.id.item_sst_rate_title, "field 'itemSstRateTitle'", TextView.class);
    target.itemScRateTitle = Utils.findRequiredViewAsType(source, R.id.item_sc_rate_title, "field 'itemScRateTitle'", TextView.class);
    target.itemEndPercent = Utils.findRequiredViewAsType(source, R.id.item_end_percent, "field 'itemEndPercent'", TextView.class);
    target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'itemSwitch'", IosSwitch.class);
    target.itemSwitchLayout = Utils.findRequiredViewAsType(source, R.id.item_switch_layout, "field 'itemSwitchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectCompanyName = null;
    target.selectBussinessCode = null;
    target.selectScCode = null;
    target.checkSst6 = null;
    target.checkSst0 = null;
    target.inputScValue = null;
    target.selectStartNum = null;
    target.etExtralInfo = null;
    target.feedbackHead = null;
    target.btnSure = null;
    target.llMain = null;
    target.mRefreshLayout = null;
    target.itemSstRateTitle = null;
    target.itemScRateTitle = null;
    target.itemEndPercent = null;
    target.itemSwitch = null;
    target.itemSwitchLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    checkSst6View.setOnClickListener(null);
    checkSst6View = null;
    checkSst0View.setOnClickListener(null);
    checkSst0View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
