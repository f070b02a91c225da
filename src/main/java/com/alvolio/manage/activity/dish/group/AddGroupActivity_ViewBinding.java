/*
 * Connects AddGroupActivity's annotated fields and save handler to views found in a source view.
 * The constructor looks up each required view by id, casts it to the field's type and attaches a
 * debouncing listener to the save button that forwards to onViewClicked. unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.alvolio.manage.activity.dish.group;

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

public class AddGroupActivity_ViewBinding<T extends AddGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Save button held here so unbind can detach its listener.
   */
  private View view2131296429;

  @UiThread
  public AddGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemCnName = Utils.findRequiredViewAsType(source, R.id.item_cn_name, "field 'itemCnName'", ItemSelectedAndEditView.class);
    target.itemEnName = Utils.findRequiredViewAsType(source, R.id.item_en_name, "field 'itemEnName'", ItemSelectedAndEditView.class);
    // Required lookups fail with the quoted field and method description if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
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
    // target is nulled at the end, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemCnName = null;
    target.itemEnName = null;
    target.btnSave = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    this.target = null;
  }
}
