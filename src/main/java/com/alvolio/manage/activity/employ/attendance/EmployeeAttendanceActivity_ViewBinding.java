/*
 * Connects EmployeeAttendanceActivity to its layout: the constructor finds each required view in
 * the source view, casts it and stores it in the activity's field. The start-date, end-date and
 * download views also get click listeners that forward to the activity's onViewClicked. unbind
 * undoes this: it nulls the activity's fields, detaches those listeners and can run only once.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EmployeeAttendanceActivity_ViewBinding<T extends EmployeeAttendanceActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131297402;

  private View view2131297105;

  private View view2131297093;

  @UiThread
  public EmployeeAttendanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an error naming the field when the layout lacks the id,
    // so a layout change surfaces here instead of as a later null.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.flowSelectTime = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.flow_select_time, "field 'flowSelectTime'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_satart_date, "field 'itemSatartDate' and method 'onViewClicked'");
    target.itemSatartDate = Utils.castView(view, com.alvolio.manage.R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
    view2131297402 = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_end_date, "field 'itemEndDate' and method 'onViewClicked'");
    target.itemEndDate = Utils.castView(view, com.alvolio.manage.R.id.item_end_date, "field 'itemEndDate'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectTime = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_down_load, "field 'itemDownLoad' and method 'onViewClicked'");
    target.itemDownLoad = Utils.castView(view, com.alvolio.manage.R.id.item_down_load, "field 'itemDownLoad'", TextView.class);
    view2131297093 = view;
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
    // A second call finds target already null and throws, so this runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.flowSelectTime = null;
    target.itemSatartDate = null;
    target.itemEndDate = null;
    target.llSelectTime = null;
    target.itemDownLoad = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;

    this.target = null;
  }
}
