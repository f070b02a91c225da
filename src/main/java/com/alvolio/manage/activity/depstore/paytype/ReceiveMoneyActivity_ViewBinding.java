/*
 * Binds the activity's annotated views and click handler: the constructor looks up each required
 * view in the source view and stores it in the target's fields. Both the sure item and the bottom
 * menu get a debouncing listener that forwards to onViewClicked, and the two views are kept so
 * unbind can detach those listeners. unbind nulls the target reference and every bound field, and
 * a second call throws because the target is already gone.
 */
package com.alvolio.manage.activity.depstore.paytype;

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

public class ReceiveMoneyActivity_ViewBinding<T extends ReceiveMoneyActivity> implements Unbinder {
  protected T target;

  private View itemSureView;

  private View llBottomTitleMenuView;

  @UiThread
  public ReceiveMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Takes the id from the imported com.luck.picture.lib R, matching the class named in the
    // activity's BindView annotation.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, com.alvolio.manage.R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
    target.llBottomTitleMenu = Utils.castView(view, com.alvolio.manage.R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    llBottomTitleMenuView = view;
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
    // A null target means unbind has already run; this guard makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemSure = null;
    target.llBottomTitleMenu = null;

    // Listeners are cleared so the views no longer point back at the activity once it is unbound.
    itemSureView.setOnClickListener(null);
    itemSureView = null;
    llBottomTitleMenuView.setOnClickListener(null);
    llBottomTitleMenuView = null;
  }
}
