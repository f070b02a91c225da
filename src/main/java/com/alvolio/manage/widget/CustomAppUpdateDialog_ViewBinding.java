/*
 * Connects CustomAppUpdateDialog's view fields and its click handler to a view tree inflated from
 * the dialog's layout. The constructor looks up each id in the source view, fails if a required
 * view is missing, stores each view in the target's package-visible fields, and attaches debounced
 * listeners that send both buttons to onViewClicked. unbind undoes this exactly once: it clears
 * the fields and listeners, and throws if called again.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

public class CustomAppUpdateDialog_ViewBinding<T extends CustomAppUpdateDialog> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the listener after it has
   * nulled those fields.
   */
  private View itemCancelView;

  private View itemSureView;

  @UiThread
  public CustomAppUpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.apkSize = Utils.findRequiredViewAsType(source, R.id.apk_size, "field 'apkSize'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.betaUpgradeFeature = Utils.findRequiredViewAsType(source, R.id.beta_upgrade_feature, "field 'betaUpgradeFeature'", TextView.class);
    View cancelView = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(cancelView, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    itemCancelView = cancelView;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View sureView = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(sureView, R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureView = sureView;
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here instead
    // of running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateTime = null;
    target.apkSize = null;
    target.imageview = null;
    target.tvTitle = null;
    target.betaUpgradeFeature = null;
    target.itemCancel = null;
    target.itemSure = null;

    itemCancelView.setOnClickListener(null);
    itemCancelView = null;
    itemSureView.setOnClickListener(null);
    itemSureView = null;

    this.target = null;
  }
}
