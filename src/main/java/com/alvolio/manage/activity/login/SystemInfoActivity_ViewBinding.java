/*
 * Connects the views of SystemInfoActivity's layout to its fields and disconnects them again. The
 * constructor looks up six views under source by id and casts each to its field's type, failing on
 * a missing or mistyped view. unbind nulls the same fields once and then drops the target.
 */
package com.alvolio.manage.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SystemInfoActivity_ViewBinding<T extends SystemInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown if the view is absent or of the wrong
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemAppName = Utils.findRequiredViewAsType(source, R.id.item_app_name, "field 'itemAppName'", TextView.class);
    target.itemVersonName = Utils.findRequiredViewAsType(source, R.id.item_verson_name, "field 'itemVersonName'", TextView.class);
    target.itemDevelop = Utils.findRequiredViewAsType(source, R.id.item_develop, "field 'itemDevelop'", TextView.class);
    target.itemDevelopTime = Utils.findRequiredViewAsType(source, R.id.item_develop_time, "field 'itemDevelopTime'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemAppName = null;
    target.itemVersonName = null;
    target.itemDevelop = null;
    target.itemDevelopTime = null;
    target.itemLayout = null;

    this.target = null;
  }
}
