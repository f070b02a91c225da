/*
 * Generated ButterKnife binder for CommentActivity. The constructor finds the top bar and the
 * fragment container in source and writes them into the activity's fields. findRequiredViewAsType
 * throws when a view is missing or of the wrong type. unbind nulls both fields and the target, and
 * throws if it is called again.
 */
package com.alvolio.manage.activity.depstore.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.actFragment = Utils.findRequiredViewAsType(source, R.id.act_fragment, "field 'actFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.actFragment = null;

    this.target = null;
  }
}
