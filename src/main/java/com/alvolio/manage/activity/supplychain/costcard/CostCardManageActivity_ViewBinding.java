/*
 * Binds CostCardManageActivity's top bar and its two card layouts, and hooks both cards to the
 * activity's onViewClicked through debouncing listeners. The two view fields keep the clickable
 * cards so unbind can remove their listeners. unbind then clears everything and refuses a second
 * call.
 */
package com.alvolio.manage.activity.supplychain.costcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class CostCardManageActivity_ViewBinding<T extends CostCardManageActivity> implements Unbinder {
  protected T target;

  private View view2131297149;

  private View view2131297150;

  @UiThread
  public CostCardManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    View view;
    // The description string names both the field and the method because this one lookup serves
    // both. It appears in the error if the view is missing or is not a QMUILinearLayout.
    view = Utils.findRequiredView(source, R.id.item_layout1, "field 'itemLayout1' and method 'onViewClicked'");
    target.itemLayout1 = Utils.castView(view, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout2, "field 'itemLayout2' and method 'onViewClicked'");
    target.itemLayout2 = Utils.castView(view, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopbar = null;
    target.itemLayout1 = null;
    target.itemLayout2 = null;

    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;

    this.target = null;
  }
}
