/*
 * Links TipManageActivity's fields to the views in its layout by id and routes clicks on five of
 * those views to onViewClicked. The constructor resolves each view from the source, casts it to
 * the field's type and stores it on the target. Clickable views are also kept in their own fields
 * so unbind can remove their listeners. unbind clears every target field and listener, then drops
 * the target, so it can run only once.
 */
package com.alvolio.manage.activity.depstore.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSettingTitleView;

public class TipManageActivity_ViewBinding<T extends TipManageActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which then refuses a second call.
   */
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View btnLeftView;

  private View btnRightView;

  private View btnSaveView;

  private View checkTipOrdinaryView;

  private View checkTipSimplicityView;

  @UiThread
  public TipManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", CheckBox.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", CheckBox.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemSettingTitleOperateTips = Utils.findRequiredViewAsType(source, R.id.item_setting_title_operate_tips, "field 'itemSettingTitleOperateTips'", ItemSettingTitleView.class);
    target.selectStartNum = Utils.findRequiredViewAsType(source, R.id.select_start_num, "field 'selectStartNum'", EditText.class);
    target.etExtralInfo = Utils.findRequiredViewAsType(source, R.id.et_extral_info, "field 'etExtralInfo'", EditText.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout_1, "field 'itemLayout1'", NestedScrollView.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout_2, "field 'itemLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    // This id comes from the R class of com.luck.picture.lib, so the layout's list must use that
    // library's recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", LinearLayout.class);
    target.checkPrintLogo = Utils.findRequiredViewAsType(source, R.id.check_print_logo, "field 'checkPrintLogo'", CheckBox.class);
    target.checkServiceCode = Utils.findRequiredViewAsType(source, R.id.check_service_code, "field 'checkServiceCode'", CheckBox.class);
    target.checkOnePrice = Utils.findRequiredViewAsType(source, R.id.check_one_price, "field 'checkOnePrice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.check_tip_ordinary, "field 'checkTipOrdinary' and method 'onViewClicked'");
    target.checkTipOrdinary = Utils.castView(view, R.id.check_tip_ordinary, "field 'checkTipOrdinary'", CheckBox.class);
    checkTipOrdinaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tip_simplicity, "field 'checkTipSimplicity' and method 'onViewClicked'");
    target.checkTipSimplicity = Utils.castView(view, R.id.check_tip_simplicity, "field 'checkTipSimplicity'", CheckBox.class);
    checkTipSimplicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the same instance once. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.itemSettingTitleOperateTips = null;
    target.selectStartNum = null;
    target.etExtralInfo = null;
    target.itemLayout1 = null;
    target.itemLayout2 = null;
    target.btnSave = null;
    target.expandableListView = null;
    target.recyclerView = null;
    target.itemText = null;
    target.checkPrintLogo = null;
    target.checkServiceCode = null;
    target.checkOnePrice = null;
    target.checkTipOrdinary = null;
    target.checkTipSimplicity = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    checkTipOrdinaryView.setOnClickListener(null);
    checkTipOrdinaryView = null;
    checkTipSimplicityView.setOnClickListener(null);
    checkTipSimplicityView = null;

    this.target = null;
  }
}
