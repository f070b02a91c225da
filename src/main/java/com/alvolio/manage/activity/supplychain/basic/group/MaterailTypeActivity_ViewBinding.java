/*
 * Fills the four ButterKnife-bound view fields of the activity by resource id and clears them
 * again on unbind. Each lookup is required, so a layout missing one of these ids fails during
 * binding and does not leave a null field.
 */
package com.alvolio.manage.activity.supplychain.basic.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterailTypeActivity_ViewBinding<T extends MaterailTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaterailTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.item_save = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_save, "field 'item_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.recyclerView = null;
    target.srlLayout = null;
    target.item_save = null;

    this.target = null;
  }
}
