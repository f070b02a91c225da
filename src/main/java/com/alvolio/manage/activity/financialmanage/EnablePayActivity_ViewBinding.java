/*
 * Looks up EnablePayActivity's top bar and payment list under source and stores them in the
 * activity's fields. unbind clears both fields again. The constructor runs on the UI thread once
 * the layout is in place, and unbind may run only once.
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
 * Connects EnablePayActivity's top bar and payment list to the views under source.
 */
public class EnablePayActivity_ViewBinding<T extends EnablePayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnablePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws, and the message
    // names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
