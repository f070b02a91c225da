/*
 * Looks up the four SchemeActivity views by id in the source view and stores them in the target's
 * fields; findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets
 * those fields to null and drops the target.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SchemeActivity_ViewBinding<T extends SchemeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchemeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemRecycleviewTime = Utils.findRequiredViewAsType(source, R.id.item_recycleview_time, "field 'itemRecycleviewTime'", RecyclerView.class);
    target.itemRecycleview = Utils.findRequiredViewAsType(source, R.id.item_recycleview, "field 'itemRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemTitle = null;
    target.itemRecycleviewTime = null;
    target.itemRecycleview = null;

    // Clearing target here is what makes a later unbind throw.
    this.target = null;
  }
}
