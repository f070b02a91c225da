/*
 * Wires the views of a TableManageActivity layout into the activity's fields and sends clicks on
 * the add_position and fl_group views to its onViewClicked method. The constructor finds each view
 * in source by resource id, casts it and stores it on target. It also keeps the two clickable
 * views in their own fields so unbind can detach their listeners. unbind may run once, leaving the
 * target's view fields null; a second call throws.
 */
package com.alvolio.manage.activity.depstore.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class TableManageActivity_ViewBinding<T extends TableManageActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the add_position view so unbind can remove the listener set on it.
   */
  private View view2131296323;

  /**
   * Holds the fl_group view for the same reason.
   */
  private View view2131296746;

  @UiThread
  public TableManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change breaks binding here rather than later as a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Each clickable view is fetched untyped first so the same View can both be cast into the
    // field and be given the listener.
    view = Utils.findRequiredView(source, R.id.add_position, "field 'addPosition' and method 'onViewClicked'");
    target.addPosition = Utils.castView(view, R.id.add_position, "field 'addPosition'", TextView.class);
    view2131296323 = view;
    // Both listeners pass the clicked view on, so onViewClicked tells add_position and fl_group
    // apart by id; the debouncing base drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.llLeftAddPosition = Utils.findRequiredViewAsType(source, R.id.ll_left_add_position, "field 'llLeftAddPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_group, "field 'flGroup' and method 'onViewClicked'");
    target.flGroup = Utils.castView(view, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.llMain = null;
    target.mRefreshLayout = null;
    target.addPosition = null;
    target.recyclerviewCategory = null;
    target.llLeftAddPosition = null;
    target.flGroup = null;
    target.windowContent = null;

    // Removing the listeners breaks the path from each view back to target that the anonymous
    // listener holds.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;

    this.target = null;
  }
}
