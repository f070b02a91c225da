/*
 * Binds CustomTipsDialog's six view fields for ButterKnife. The constructor resolves each id in
 * the inflated layout and assigns the view to the dialog, and unbind clears the fields once.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;

public class CustomTipsDialog_ViewBinding<T extends CustomTipsDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CustomTipsDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout; the quoted name is used in that
    // message.
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    target.itemSure = Utils.findRequiredViewAsType(source, R.id.item_sure, "field 'itemSure'", TextView.class);
    target.itemMsg = Utils.findRequiredViewAsType(source, R.id.item_msg, "field 'itemMsg'", TextView.class);
    // The line view is looked up untyped because its field is a plain View; the other lookups also
    // check the class.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCancel = null;
    target.itemSure = null;
    target.itemMsg = null;
    target.itemLine = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    this.target = null;
  }
}
