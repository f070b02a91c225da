/*
 * Connects SetBasicSupplyActivity to its views. The constructor fills the top bar, the five form
 * fields, the save button and the main layout from source, and only the save button gets a
 * debouncing click listener that calls onViewClicked. unbind nulls all eight fields, removes that
 * listener and drops the target.
 */
package com.alvolio.manage.activity.supplychain.firstguide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SetBasicSupplyActivity_ViewBinding<T extends SetBasicSupplyActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the save button's listener.
   */
  private View view2131297403;

  @UiThread
  public SetBasicSupplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type. A layout change that drops one of these ids therefore breaks the
    // screen when binding runs.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.etAddStoreNum = Utils.findRequiredViewAsType(source, R.id.et_add_store_num, "field 'etAddStoreNum'", EditText.class);
    target.etAddStoreName = Utils.findRequiredViewAsType(source, R.id.et_add_store_name, "field 'etAddStoreName'", EditText.class);
    target.etAddUnit = Utils.findRequiredViewAsType(source, R.id.et_add_unit, "field 'etAddUnit'", EditText.class);
    target.etAddUnit1 = Utils.findRequiredViewAsType(source, R.id.et_add_unit1, "field 'etAddUnit1'", EditText.class);
    target.etAddGroup = Utils.findRequiredViewAsType(source, R.id.et_add_group, "field 'etAddGroup'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.etAddStoreNum = null;
    target.etAddStoreName = null;
    target.etAddUnit = null;
    target.etAddUnit1 = null;
    target.etAddGroup = null;
    target.itemSave = null;
    target.llMain = null;

    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
