/*
 * Binds AddStaffFaceActivity's top bar, face grid, bottom menu and three buttons from the inflated
 * layout. Save, next and save-and-add each get a debounced listener that calls
 * target.onViewClicked, which picks the save type by view id. unbind() nulls those fields,
 * detaches the three listeners and marks the binding as used, throwing if it is called a second
 * time.
 */
package com.alvolio.manage.activity.employ.employer;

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

public class AddStaffFaceActivity_ViewBinding<T extends AddStaffFaceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach these listeners, each of which captures target.
   */
  private View itemSaveView;

  private View nextView;

  private View itemSaveAndAddView;

  @UiThread
  public AddStaffFaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Unqualified R here is the imported com.luck.picture.lib class, so only the recyclerView id
    // comes from that library; every app id is written as com.alvolio.manage.R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, com.alvolio.manage.R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // next is bound and wired even while hidden; the activity only shows it in quick mode.
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, com.alvolio.manage.R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, com.alvolio.manage.R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    itemSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.itemSave = null;
    target.next = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;

    // Listeners are detached because each one holds target; the view references are then dropped
    // as well.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    itemSaveAndAddView.setOnClickListener(null);
    itemSaveAndAddView = null;

    this.target = null;
  }
}
