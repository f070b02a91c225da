package com.alvolio.manage.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

/**
 * Binds the preview list of ScaleImageActivity2, the only view it looks up by annotation.
 */
public class ScaleImageActivity2_ViewBinding<T extends ScaleImageActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public ScaleImageActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rvPreview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPreview = null;

    this.target = null;
  }
}
