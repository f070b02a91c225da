/*
 * Connects TableCodeSettingActivity's top bar and its three tappable entries to views under the
 * given root. Taps on the entries go to onViewClicked through debouncing listeners, and the three
 * views are stored so unbind can remove those listeners. unbind clears the target's fields and
 * this object's references; a second call throws IllegalStateException.
 */
package com.alvolio.manage.activity.scanorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class TableCodeSettingActivity_ViewBinding<T extends TableCodeSettingActivity> implements Unbinder {
  protected T target;

  private View generateCodeClick;

  private View tableManageClick;

  private View goMjoyBuyClick;

  @UiThread
  public TableCodeSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The top bar is found and cast in one step because it is only a field and gets no click
    // handler here.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Each entry is looked up once, cast to its field type and stored; a missing view or one of
    // the wrong type throws an error naming the field and the handler.
    view = Utils.findRequiredView(source, R.id.generate_code, "field 'generateCode' and method 'onViewClicked'");
    target.generateCode = Utils.castView(view, R.id.generate_code, "field 'generateCode'", LinearLayout.class);
    generateCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_manage, "field 'tableManage' and method 'onViewClicked'");
    target.tableManage = Utils.castView(view, R.id.table_manage, "field 'tableManage'", LinearLayout.class);
    tableManageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_mjoy_buy, "field 'goMjoyBuy' and method 'onViewClicked'");
    target.goMjoyBuy = Utils.castView(view, R.id.go_mjoy_buy, "field 'goMjoyBuy'", TextView.class);
    goMjoyBuyClick = view;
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
    // The target is cleared at the end of unbind, so this check makes a second call fail instead
    // of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.generateCode = null;
    target.tableManage = null;
    target.goMjoyBuy = null;

    // Removing the listeners stops the views from calling the activity once the bindings are
    // cleared.
    generateCodeClick.setOnClickListener(null);
    generateCodeClick = null;
    tableManageClick.setOnClickListener(null);
    tableManageClick = null;
    goMjoyBuyClick.setOnClickListener(null);
    goMjoyBuyClick = null;

    this.target = null;
  }
}
