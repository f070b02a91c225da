/*
 * Binds PromotionActivity to its views: the constructor looks up the top bar, the three tabs, the
 * list and the refresh layout, storing each in the activity's field. The three tabs also send
 * their clicks to onViewClicked. unbind() undoes the same things, and it may be called only once.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class PromotionActivity_ViewBinding<T extends PromotionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the left tab view so that unbind can remove its click listener; the next two fields do
   * the same for the center and right tabs.
   */
  private View view2131296442;

  private View view2131296439;

  private View view2131296443;

  @UiThread
  public PromotionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout, and
    // the error names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_left, "field 'btnTabLeft' and method 'onViewClicked'");
    target.btnTabLeft = Utils.castView(view, R.id.btn_tab_left, "field 'btnTabLeft'", CheckBox.class);
    view2131296442 = view;
    // The debouncing listener passes a click to onViewClicked only when it is not too close to the
    // previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_center, "field 'btnTabCenter' and method 'onViewClicked'");
    target.btnTabCenter = Utils.castView(view, R.id.btn_tab_center, "field 'btnTabCenter'", CheckBox.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_right, "field 'btnTabRight' and method 'onViewClicked'");
    target.btnTabRight = Utils.castView(view, R.id.btn_tab_right, "field 'btnTabRight'", CheckBox.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.btnTabLeft = null;
    target.btnTabCenter = null;
    target.btnTabRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Listeners are removed and the view references dropped so that the views do not keep the
    // activity reachable.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;

    this.target = null;
  }
}
