/*
 * Finds the eleven views of the shift detail layout in the source view and stores them in the
 * matching ShiftDetailActivity fields. unbind clears those fields again. No click listeners are
 * attached, so unbind only nulls fields. It may be called once, because it clears its own target
 * reference last.
 */
package com.alvolio.manage.activity.employ.shift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class ShiftDetailActivity_ViewBinding<T extends ShiftDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShiftDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemShiftTime = Utils.findRequiredViewAsType(source, R.id.item_shift_time, "field 'itemShiftTime'", TextView.class);
    target.itemShiftPerson3 = Utils.findRequiredViewAsType(source, R.id.item_shift_person3, "field 'itemShiftPerson3'", TextView.class);
    target.itemShiftPerson4 = Utils.findRequiredViewAsType(source, R.id.item_shift_person4, "field 'itemShiftPerson4'", TextView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
    target.itemOrderTotalReceive = Utils.findRequiredViewAsType(source, R.id.item_order_total_receive, "field 'itemOrderTotalReceive'", TextView.class);
    target.itemHasReceiveCash = Utils.findRequiredViewAsType(source, R.id.item_has_receive_cash, "field 'itemHasReceiveCash'", TextView.class);
    target.itemHasRectAmount = Utils.findRequiredViewAsType(source, R.id.item_has_rect_amount, "field 'itemHasRectAmount'", TextView.class);
    target.itemDrawerBalance = Utils.findRequiredViewAsType(source, R.id.item_drawer_balance, "field 'itemDrawerBalance'", TextView.class);
    target.itemExtralMoneyAmount = Utils.findRequiredViewAsType(source, R.id.item_extral_money_amount, "field 'itemExtralMoneyAmount'", TextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and all the clearing steps work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemShiftTime = null;
    target.itemShiftPerson3 = null;
    target.itemShiftPerson4 = null;
    target.itemOrderNum = null;
    target.itemOrderTotalReceive = null;
    target.itemHasReceiveCash = null;
    target.itemHasRectAmount = null;
    target.itemDrawerBalance = null;
    target.itemExtralMoneyAmount = null;
    target.itemRemark = null;

    // Because target is set to null last, a second unbind throws the exception above instead of
    // running again silently.
    this.target = null;
  }
}
