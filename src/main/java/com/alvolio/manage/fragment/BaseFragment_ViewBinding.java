/*
 * Looks up BaseFragment's title TextView under source into baseFragmentTitle, and nulls it again
 * on unbind.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

/**
 * Binds the title view of BaseFragment. The fragment keeps the returned Unbinder and calls it in
 * onDestroyView.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This is a required lookup: it throws if the layout has no base_fragment_title view, or if
    // that view is not a TextView.
    target.baseFragmentTitle = Utils.findRequiredViewAsType(source, R.id.base_fragment_title, "field 'baseFragmentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseFragmentTitle = null;

    this.target = null;
  }
}
