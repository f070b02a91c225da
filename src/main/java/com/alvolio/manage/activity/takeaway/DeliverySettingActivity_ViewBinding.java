/*
 * Binds DeliverySettingActivity's only view field, the top bar, from the given root and clears it
 * again in unbind. A second unbind throws because target is already null. No click listeners are
 * attached, so unbind only has to clear the field.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class DeliverySettingActivity_ViewBinding<T extends DeliverySettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeliverySettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with id topBar or it is not a QMUITopBarLayout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;

    this.target = null;
  }
}
