/*
 * Binds CustomerInputList for ButterKnife. The constructor resolves five views in the inflated
 * layout, and for the sure button and the close icon it also installs click listeners that forward
 * to onViewClicked. Both clickable views are kept in fields, so unbind can detach their listeners
 * after clearing the dialog's view fields.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CustomerInputList_ViewBinding<T extends CustomerInputList> implements Unbinder {
  protected T target;

  /**
   * Holds the sure button so unbind can remove its listener; view2131297611 does the same for the
   * close icon.
   */
  private View view2131296438;

  private View view2131297611;

  @UiThread
  public CustomerInputList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_title, "field 'itemTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first because it serves both the field and the click binding;
    // castView then checks that it is a QMUIRoundButton.
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, com.alvolio.manage.R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131296438 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, com.alvolio.manage.R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.recyclerView = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    // Clearing the listeners releases the anonymous listeners, which hold the final target.
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;

    this.target = null;
  }
}
