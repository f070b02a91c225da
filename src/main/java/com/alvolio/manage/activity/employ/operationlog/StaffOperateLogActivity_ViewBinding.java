/*
 * Binds StaffOperateLogActivity's annotated fields to views in the given source view by id, and
 * routes clicks on the close icon and the search button to its onViewClicked. unbind reverses all
 * of it.
 */
package com.alvolio.manage.activity.employ.operationlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

/**
 * target is held until unbind sets it to null, and a null target marks the bindings as already
 * cleared.
 */
public class StaffOperateLogActivity_ViewBinding<T extends StaffOperateLogActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners.
   */
  private View view2131297612;

  private View view2131297419;

  @UiThread
  public StaffOperateLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing from the layout or the view
    // has a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131297612 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before the activity's own
    // ClickUtil check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemLayoutSearch = Utils.findRequiredViewAsType(source, R.id.item_layout_search, "field 'itemLayoutSearch'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_search, "field 'itemSearch' and method 'onViewClicked'");
    target.itemSearch = Utils.castView(view, R.id.item_search, "field 'itemSearch'", TextView.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of passing a null target on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.etSearch = null;
    target.ivClose = null;
    target.itemLayoutSearch = null;
    target.itemSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;

    this.target = null;
  }
}
