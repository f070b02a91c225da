/*
 * Binds the views of a GenerateCodeActivity layout into that activity's fields and sends clicks on
 * three controls to its onViewClicked method. The constructor finds each view by id inside the
 * source view and casts it to the field's type. It keeps the three clickable views in private
 * fields so unbind can detach their listeners later. unbind reverses the binding and may run only
 * once, because a second call finds target null and throws.
 */
package com.alvolio.manage.activity.depstore.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GenerateCodeActivity_ViewBinding<T extends GenerateCodeActivity> implements Unbinder {
  protected T target;

  private View selectAllView;

  private View nextView;

  private View resetView;

  @UiThread
  public GenerateCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click listener; the description string names both
    // so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.selcect_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, com.alvolio.manage.R.id.selcect_all, "field 'selectAll'", CheckBox.class);
    selectAllView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
    // onViewClicked, which tells the three controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, com.alvolio.manage.R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, com.alvolio.manage.R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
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
    // target is cleared at the end of unbind, so a null here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.selectAll = null;
    target.next = null;
    target.reset = null;

    // The anonymous listeners capture target, so they are removed from the views as well as
    // nulling the field references.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    this.target = null;
  }
}
