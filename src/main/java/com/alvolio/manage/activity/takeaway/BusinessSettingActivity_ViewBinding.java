/*
 * Connects BusinessSettingActivity's annotated fields and its click handler to the views under a
 * given root. The constructor looks up each id in source and assigns the result to the target's
 * field. For the six clickable views it also installs a debouncing listener that forwards to
 * target.onViewClicked, and keeps each of those views in a private field. unbind() undoes this by
 * nulling every target field, removing the six listeners and dropping the target, and it can
 * succeed only once.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.alvolio.manage.R;
import com.alvolio.manage.widget.IosSwitch;

/**
 * Generic in T, so a subclass of the activity can reuse these bindings.
 */
public class BusinessSettingActivity_ViewBinding<T extends BusinessSettingActivity> implements Unbinder {
  /**
   * Set from construction until unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view2131296447;

  private View view2131296605;

  private View view2131298167;

  private View view2131298166;

  private View view2131297403;

  private View view2131297535;

  @UiThread
  public BusinessSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.autoOrderOpen = Utils.findRequiredViewAsType(source, R.id.auto_order_open, "field 'autoOrderOpen'", IosSwitch.class);
    target.autoMakeListOpen = Utils.findRequiredViewAsType(source, R.id.auto_make_list_open, "field 'autoMakeListOpen'", IosSwitch.class);
    target.printBusinessTipOpen = Utils.findRequiredViewAsType(source, R.id.print_business_tip_open, "field 'printBusinessTipOpen'", IosSwitch.class);
    target.orderMsg = Utils.findRequiredViewAsType(source, R.id.order_msg, "field 'orderMsg'", LinearLayout.class);
    target.orderMsgOpen = Utils.findRequiredViewAsType(source, R.id.order_msg_open, "field 'orderMsgOpen'", IosSwitch.class);
    target.businessTime = Utils.findRequiredViewAsType(source, R.id.business_time, "field 'businessTime'", RecyclerView.class);
    // findRequiredView followed by castView lets one lookup supply both the typed field and the
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.business_time_add, "field 'businessTimeAdd' and method 'onViewClicked'");
    target.businessTimeAdd = Utils.castView(view, R.id.business_time_add, "field 'businessTimeAdd'", TextView.class);
    view2131296447 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding; every listener calls
    // the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_time, "field 'deliveryTime' and method 'onViewClicked'");
    target.deliveryTime = Utils.castView(view, R.id.delivery_time, "field 'deliveryTime'", LinearLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLeastPrice = Utils.findRequiredViewAsType(source, R.id.edit_least_price, "field 'editLeastPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.service_tax_open, "field 'serviceTaxOpen' and method 'onViewClicked'");
    target.serviceTaxOpen = Utils.castView(view, R.id.service_tax_open, "field 'serviceTaxOpen'", CheckBox.class);
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tax_close, "field 'serviceTaxClose' and method 'onViewClicked'");
    target.serviceTaxClose = Utils.castView(view, R.id.service_tax_close, "field 'serviceTaxClose'", CheckBox.class);
    view2131298166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPackPrice = Utils.findRequiredViewAsType(source, R.id.edit_pack_price, "field 'editPackPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tips, "field 'itemTips' and method 'onViewClicked'");
    target.itemTips = Utils.castView(view, R.id.item_tips, "field 'itemTips'", ImageView.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views.
    target.mTopBar = null;
    target.autoOrderOpen = null;
    target.autoMakeListOpen = null;
    target.printBusinessTipOpen = null;
    target.orderMsg = null;
    target.orderMsgOpen = null;
    target.businessTime = null;
    target.businessTimeAdd = null;
    target.deliveryTime = null;
    target.editLeastPrice = null;
    target.serviceTaxOpen = null;
    target.serviceTaxClose = null;
    target.editPackPrice = null;
    target.itemSave = null;
    target.itemTips = null;
    target.llMain = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the target.
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131298167.setOnClickListener(null);
    view2131298167 = null;
    view2131298166.setOnClickListener(null);
    view2131298166 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    // Cleared last; this null is what a later unbind call checks for.
    this.target = null;
  }
}
