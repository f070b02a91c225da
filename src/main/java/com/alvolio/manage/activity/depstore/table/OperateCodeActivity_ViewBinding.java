/*
 * Binds the OperateCodeActivity layout into that activity's view fields and sends taps on the save
 * and email items to its onViewClicked method. The constructor finds each view by id inside the
 * source view, fails with a message naming the field if one is absent, and casts it to the field's
 * type. The two clickable views are kept in private fields so unbind can detach their listeners.
 * unbind then nulls every field it set and clears target, so it can run only once.
 */
package com.alvolio.manage.activity.depstore.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class OperateCodeActivity_ViewBinding<T extends OperateCodeActivity> implements Unbinder {
  protected T target;

  private View itemSaveView;

  private View itemEmailView;

  @UiThread
  public OperateCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    View view;
    // One lookup serves both the itemSave field and its click listener.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    // The debouncing listener drops rapid repeat taps before doClick passes the view on.
    // onViewClicked then picks save or email by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_email, "field 'itemEmail' and method 'onViewClicked'");
    target.itemEmail = Utils.castView(view, R.id.item_email, "field 'itemEmail'", TextView.class);
    itemEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound only as fields and get no click handling.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.scanToOrder = Utils.findRequiredViewAsType(source, R.id.scan_to_order, "field 'scanToOrder'", TextView.class);
    target.codeTableName = Utils.findRequiredViewAsType(source, R.id.code_table_name, "field 'codeTableName'", TextView.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.centerThreeIcon = Utils.findRequiredViewAsType(source, R.id.center_three_icon, "field 'centerThreeIcon'", LinearLayout.class);
    target.codeExtral = Utils.findRequiredViewAsType(source, R.id.code_extral, "field 'codeExtral'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.codeMjoy = Utils.findRequiredViewAsType(source, R.id.code_mjoy, "field 'codeMjoy'", ImageView.class);
    target.tableCodeImg = Utils.findRequiredViewAsType(source, R.id.table_code_img, "field 'tableCodeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.itemSave = null;
    target.itemEmail = null;
    target.topImg = null;
    target.scanToOrder = null;
    target.codeTableName = null;
    target.codeImg = null;
    target.codeLayout = null;
    target.centerThreeIcon = null;
    target.codeExtral = null;
    target.bottomLayout = null;
    target.codeMjoy = null;
    target.tableCodeImg = null;

    // The listeners capture target, so they are removed along with the field references.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    itemEmailView.setOnClickListener(null);
    itemEmailView = null;

    this.target = null;
  }
}
