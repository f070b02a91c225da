/*
 * Finds StaffLevelActivity's eight views by id under the given root, casts each to its declared
 * type and assigns it to the activity's field. A missing id or a wrong type fails in the
 * constructor. No listeners are attached here; clicks are set up in the activity itself. unbind()
 * nulls the same eight fields.
 */
package com.alvolio.manage.activity.employ.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class StaffLevelActivity_ViewBinding<T extends StaffLevelActivity> implements Unbinder {

  /**
   * Set to null once unbind() finishes; that null is the marker for bindings already cleared.
   */
  protected T target;

  @UiThread
  public StaffLevelActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'mTopBar'",
        QMUITopBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout,
        "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.titleSingleStore = Utils.findRequiredViewAsType(view, R.id.title_single_store,
        "field 'titleSingleStore'", TextView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(view, R.id.recyclerView1,
        "field 'mRecyclerView1'", RecyclerView.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(view, R.id.item_layout1, "field 'itemLayout1'",
        QMUILinearLayout.class);
    target.titleOtherStore = Utils.findRequiredViewAsType(view, R.id.title_other_store,
        "field 'titleOtherStore'", TextView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(view, R.id.recyclerView2,
        "field 'mRecyclerView2'", RecyclerView.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(view, R.id.item_layout2, "field 'itemLayout2'",
        QMUILinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it before this.target is nulled
    // at the end.
    T target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // After these assignments, StaffLevelActivity's null checks in initData and onEvent are what
    // keep a late network response or event from touching the views.
    target.mTopBar = null;
    target.mRefreshLayout = null;
    target.titleSingleStore = null;
    target.mRecyclerView1 = null;
    target.itemLayout1 = null;
    target.titleOtherStore = null;
    target.mRecyclerView2 = null;
    target.itemLayout2 = null;

    this.target = null;
  }
}
