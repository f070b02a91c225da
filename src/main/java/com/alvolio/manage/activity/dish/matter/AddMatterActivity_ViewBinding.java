/*
 * Links AddMatterActivity's four view fields to the views with matching ids inside a source view,
 * and sends save-button clicks to onViewClicked. unbind clears those fields and the button's
 * listener, and a second call throws.
 */
package com.alvolio.manage.activity.dish.matter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;

public class AddMatterActivity_ViewBinding<T extends AddMatterActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the save button so unbind can remove its click listener.
   */
  private View view2131296429;

  @UiThread
  public AddMatterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, so
    // the layout must contain all four views.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.m_top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", ItemSelectedAndEditView.class);
    target.selectPrice = Utils.findRequiredViewAsType(source, R.id.select_price, "field 'selectPrice'", ItemSelectedAndInputDecimalView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, on top of the
    // activity's own ClickUtil check.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.selectName = null;
    target.selectPrice = null;
    target.btnSave = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    this.target = null;
  }
}
