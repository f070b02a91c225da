/*
 * ButterKnife binding for WithdrawDialog. The constructor fills the dialog's three view fields
 * from the inflated source view, and unbind sets them back to null.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;

public class WithdrawDialog_ViewBinding<T extends WithdrawDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.withdrawRv = Utils.findRequiredViewAsType(source, R.id.withdraw_rv, "field 'withdrawRv'", RecyclerView.class);
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.withdrawRv = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    this.target = null;
  }
}
