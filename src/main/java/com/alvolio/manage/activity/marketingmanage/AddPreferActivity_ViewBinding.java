/*
 * Connects AddPreferActivity's view fields to its layout and later releases them. The constructor
 * is meant for the UI thread; it looks up each id under source and stores the view on the target.
 * Each clickable view is also kept in a private field and given a debouncing listener that
 * forwards to target.onViewClicked. unbind reverses this: it nulls the target's fields, detaches
 * those listeners and drops the target, so each binding can be unbound only once.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the coupon form's fields. The tip icon, both validity checkboxes, the two date rows and
 * the confirm button also get a debouncing click listener that calls onViewClicked.
 */
public class AddPreferActivity_ViewBinding<T extends AddPreferActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second call is detected.
   */
  protected T target;

  /**
   * Holds the first validity checkbox so unbind can clear its listener. The five fields after it
   * do the same for the other clickable views.
   */
  private View view2131297015;

  private View view2131297016;

  private View view2131297402;

  private View view2131297105;

  private View view2131297533;

  private View view2131296438;

  /**
   * source must contain every id below with the stated type. A missing id or a wrong type throws,
   * and the quoted field description names the field at fault in the message.
   */
  @UiThread
  public AddPreferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the target's field
    // and also kept for unbind.
    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.etMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'etMan'", EditText.class);
    target.etJian = Utils.findRequiredViewAsType(source, R.id.et_jian, "field 'etJian'", EditText.class);
    target.etShiyong = Utils.findRequiredViewAsType(source, R.id.et_shiyong, "field 'etShiyong'", ItemSelectedAndEditView.class);
    target.etLingqu = Utils.findRequiredViewAsType(source, R.id.et_lingqu, "field 'etLingqu'", ItemSelectedAndEditView.class);
    target.etZhang = Utils.findRequiredViewAsType(source, R.id.et_zhang, "field 'etZhang'", ItemSelectedAndEditView.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_check_youxiaoqi1, "field 'itemCheckYouxiaoqi1' and method 'onViewClicked'");
    target.itemCheckYouxiaoqi1 = Utils.castView(view, R.id.item_check_youxiaoqi1, "field 'itemCheckYouxiaoqi1'", CheckBox.class);
    view2131297015 = view;
    // DebouncingOnClickListener lets one click through, then ignores further clicks until a
    // re-enable it posts to the main thread has run. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the single onViewClicked handler has to tell the six views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_youxiaoqi2, "field 'itemCheckYouxiaoqi2' and method 'onViewClicked'");
    target.itemCheckYouxiaoqi2 = Utils.castView(view, R.id.item_check_youxiaoqi2, "field 'itemCheckYouxiaoqi2'", CheckBox.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_satart_date, "field 'itemSatartDate' and method 'onViewClicked'");
    target.itemSatartDate = Utils.castView(view, R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_end_date, "field 'itemEndDate' and method 'onViewClicked'");
    target.itemEndDate = Utils.castView(view, R.id.item_end_date, "field 'itemEndDate'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound without listeners.
    target.itemAfterSettime = Utils.findRequiredViewAsType(source, R.id.item_after_settime, "field 'itemAfterSettime'", LinearLayout.class);
    target.dayStart = Utils.findRequiredViewAsType(source, R.id.day_start, "field 'dayStart'", ItemSelectedAndEditView.class);
    target.dayValid = Utils.findRequiredViewAsType(source, R.id.day_valid, "field 'dayValid'", ItemSelectedAndEditView.class);
    target.flowTime = Utils.findRequiredViewAsType(source, R.id.flow_time, "field 'flowTime'", TagFlowLayout.class);
    // The tip icon is the only ImageView in this binding that receives clicks.
    view = Utils.findRequiredView(source, R.id.item_tip, "field 'itemTip' and method 'onViewClicked'");
    target.itemTip = Utils.castView(view, R.id.item_tip, "field 'itemTip'", ImageView.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three switches get no click listener from this binding.
    target.switchUseable = Utils.findRequiredViewAsType(source, R.id.switch_useable, "field 'switchUseable'", IosSwitch.class);
    target.switchPre = Utils.findRequiredViewAsType(source, R.id.switch_pre, "field 'switchPre'", IosSwitch.class);
    target.switchOther = Utils.findRequiredViewAsType(source, R.id.switch_other, "field 'switchOther'", IosSwitch.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar is looked up under id topbar and gets no listener.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding clears the fields, then the listeners, then the target. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field keeps the activity from holding its views after unbind.
    target.llMain = null;
    target.etMan = null;
    target.etJian = null;
    target.etShiyong = null;
    target.etLingqu = null;
    target.etZhang = null;
    target.llSelectTime = null;
    target.itemCheckYouxiaoqi1 = null;
    target.itemCheckYouxiaoqi2 = null;
    target.itemSatartDate = null;
    target.itemEndDate = null;
    target.itemAfterSettime = null;
    target.dayStart = null;
    target.dayValid = null;
    target.flowTime = null;
    target.itemTip = null;
    target.switchUseable = null;
    target.switchPre = null;
    target.switchOther = null;
    target.btnSure = null;
    target.mTopBar = null;

    // Each listener is removed before its field is nulled. Removing it drops the view's hold on
    // the anonymous listener and, through that listener, on the target.
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    // Cleared last, so only a completed unbind marks the binding as released.
    this.target = null;
  }
}
