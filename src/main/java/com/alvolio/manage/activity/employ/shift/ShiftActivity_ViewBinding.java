/*
 * Connects a ShiftActivity to its inflated layout. The constructor finds the top bar, the list,
 * the refresh layout and three text items in the source view, and stores each one in the matching
 * activity field. It sends clicks on the start-date, end-date and employee-name items to the
 * activity's one onViewClicked handler. It also keeps those three clickable views, so unbind can
 * detach their listeners. unbind may run only once, and afterwards every bound activity field is
 * null.
 */
package com.alvolio.manage.activity.employ.shift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShiftActivity_ViewBinding<T extends ShiftActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the start-date item so unbind can clear its click listener; it is set from construction
   * until unbind.
   */
  private View view2131297402;

  private View view2131297105;

  private View view2131297102;

  @UiThread
  public ShiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type, so a
    // layout that lacks any of these six views fails here instead of leaving a null field.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_satart_date, "field 'itemSatartDate' and method 'onViewClicked'");
    target.itemSatartDate = Utils.castView(view, com.alvolio.manage.R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
    view2131297402 = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on an earlier
    // one, so rapid repeated taps do not run the handler again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three items share this handler, so onViewClicked has to tell them apart by the view
        // it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_end_date, "field 'itemEndDate' and method 'onViewClicked'");
    target.itemEndDate = Utils.castView(view, com.alvolio.manage.R.id.item_end_date, "field 'itemEndDate'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_employ_name, "field 'itemEmployName' and method 'onViewClicked'");
    target.itemEmployName = Utils.castView(view, com.alvolio.manage.R.id.item_employ_name, "field 'itemEmployName'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step of unbind sets target to null, so a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemSatartDate = null;
    target.itemEndDate = null;
    target.itemEmployName = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so these views
    // no longer hold a reference to it.
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;

    this.target = null;
  }
}
