/*
 * Looks up FinancialManageActivity's top bar and list under source and stores them in the
 * activity's fields. unbind nulls both fields, so the activity holds no views after it. The
 * constructor must run on the UI thread after the layout is set.
 */
package com.alvolio.manage.activity.financialmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Connects FinancialManageActivity's top bar and list to the views under source.
 */
public class FinancialManageActivity_ViewBinding<T extends FinancialManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinancialManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
