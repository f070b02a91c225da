/*
 * Connects ScanPayActivity's annotated fields to views found under the given root, and sends taps
 * on three views to onViewClicked through debouncing listeners. Each tapped view is also kept in a
 * field of this class so that unbind can remove its listener. unbind clears the target's view
 * fields and the stored views; it works only once, and a second call throws IllegalStateException.
 */
package com.alvolio.manage.activity.scanorder;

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

public class ScanPayActivity_ViewBinding<T extends ScanPayActivity> implements Unbinder {
  protected T target;

  private View itemSureClick;

  private View llBottomTitleMenuClick;

  private View detailClick;

  @UiThread
  public ScanPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The find calls throw if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // item_sure is both a field and a click target, so the view is looked up once, cast for the
    // field and stored so its listener can be removed later.
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, com.alvolio.manage.R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
    target.llBottomTitleMenu = Utils.castView(view, com.alvolio.manage.R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    llBottomTitleMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectPayType = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.select_pay_type, "field 'selectPayType'", TextView.class);
    // detail has a click handler but no field, so the view is only stored and given a listener,
    // with no cast.
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.detail, "method 'onViewClicked'");
    detailClick = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemSure = null;
    target.llBottomTitleMenu = null;
    target.selectPayType = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    itemSureClick.setOnClickListener(null);
    itemSureClick = null;
    llBottomTitleMenuClick.setOnClickListener(null);
    llBottomTitleMenuClick = null;
    detailClick.setOnClickListener(null);
    detailClick = null;

    this.target = null;
  }
}
