/*
 * Binds the three views of WarningDishListActivity. The constructor looks each view up by id in
 * the source view and assigns it, cast to its type, to the activity's field. unbind nulls those
 * fields again. It clears the target on its first call and throws on any later call, so each
 * binder unbinds once.
 */
package com.alvolio.manage.activity.dish.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarningDishListActivity_ViewBinding<T extends WarningDishListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WarningDishListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name labels the view in the error raised when the required view is absent.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
