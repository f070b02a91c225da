/*
 * Finds the top bar, list, save button and refresh layout of a SelectTasteActivity under a root
 * view and stores them in its fields. Clicks on the save button are forwarded to onViewClicked.
 * The save button view is kept in view2131296429 so that unbind can remove its listener. unbind
 * nulls each bound field and the target, so any later call throws IllegalStateException.
 */
package com.alvolio.manage.activity.dish.taste;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class SelectTasteActivity_ViewBinding<T extends SelectTasteActivity> implements Unbinder {
  protected T target;

  private View view2131296429;

  @UiThread
  public SelectTasteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerviewAddTaste = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_taste, "field 'recyclerviewAddTaste'", RecyclerView.class);
    // btn_save is fetched once as a View, which serves both the btnSave cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerviewAddTaste = null;
    target.btnSave = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    this.target = null;
  }
}
