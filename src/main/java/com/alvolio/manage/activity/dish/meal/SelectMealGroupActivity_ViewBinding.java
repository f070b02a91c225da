/*
 * Wires the four annotated view fields of SelectMealGroupActivity to their views in a given root
 * view, and clears them again on unbind. Each lookup finds the view by its id and casts it to the
 * field's type.
 */
package com.alvolio.manage.activity.dish.meal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class SelectMealGroupActivity_ViewBinding<T extends SelectMealGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMealGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout, so the layout must hold all four views.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.layoutHome = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Drops the reference to the activity so the binding no longer holds it.
    this.target = null;
  }
}
