/*
 * Binds CommentFragment's fields to views in its layout and routes the store picker's clicks to
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * assigns it to the target. The picker click goes through a debouncing listener. unbind nulls the
 * fields and the stored view's listener, and a second call throws IllegalStateException.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alvolio.manage.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131297423;

  @UiThread
  public CommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is the one reported if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.item_selecct_dept, "field 'itemSelecctDept' and method 'onViewClicked'");
    target.itemSelecctDept = Utils.castView(view, R.id.item_selecct_dept, "field 'itemSelecctDept'", TextView.class);
    view2131297423 = view;
    // DebouncingOnClickListener calls doClick, which hands the view to the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    target.middleTab = Utils.findRequiredViewAsType(source, R.id.middle_tab, "field 'middleTab'", SmartTabLayout.class);
    target.topViewpager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemSelecctDept = null;
    target.layoutHome = null;
    target.middleTab = null;
    target.topViewpager = null;

    view2131297423.setOnClickListener(null);
    view2131297423 = null;

    this.target = null;
  }
}
