/*
 * Binds the top bar, the three status views and the verify_btn button of a QualityResultFragment's
 * layout to its fields. Clicks on verify_btn go to the fragment's no-argument onViewClicked. Each
 * lookup throws if the id is missing or the view has the wrong type, and unbind reverses every
 * binding once.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class QualityResultFragment_ViewBinding<T extends QualityResultFragment> implements Unbinder {
  protected T target;

  private View view2131298408;

  @UiThread
  public QualityResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.verifyImg = Utils.findRequiredViewAsType(source, R.id.verify_img, "field 'verifyImg'", ImageView.class);
    target.verifyResult = Utils.findRequiredViewAsType(source, R.id.verify_result, "field 'verifyResult'", TextView.class);
    target.verifyReason = Utils.findRequiredViewAsType(source, R.id.verify_reason, "field 'verifyReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", TextView.class);
    // The button is kept so that unbind can remove this listener.
    view2131298408 = view;
    // The debouncing listener ignores a further click until the current one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because target is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.verifyImg = null;
    target.verifyResult = null;
    target.verifyReason = null;
    target.verifyBtn = null;

    view2131298408.setOnClickListener(null);
    view2131298408 = null;

    this.target = null;
  }
}
