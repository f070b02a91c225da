/*
 * Binds the views of MembersRecordActivity. The constructor looks up each required view by id in
 * the source view and stores it in the matching activity field, and unbind sets those fields back
 * to null. Utils.findRequiredViewAsType fails when a view is absent or of another type, and its
 * message names the field given in quotes.
 */
package com.alvolio.manage.activity.member.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MembersRecordActivity_ViewBinding<T extends MembersRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MembersRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.scoreDescription = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.score_description, "field 'scoreDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because target is set to null at the end and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llMain = null;
    target.scoreDescription = null;

    this.target = null;
  }
}
