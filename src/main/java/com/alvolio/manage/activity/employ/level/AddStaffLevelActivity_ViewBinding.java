/*
 * Looks up each view that AddStaffLevelActivity needs by id under the given root, casts it to its
 * declared type and stores it in the activity's field. Four of those views (save, save-and-add and
 * the two store check boxes) also get a debounced click listener that forwards to the one
 * target.onViewClicked method, which must tell them apart by the clicked view's id. The raw
 * references to those four views are kept so unbind() can detach their listeners. unbind() then
 * nulls every field it set and may run only once.
 */
package com.alvolio.manage.activity.employ.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddStaffLevelActivity_ViewBinding<T extends AddStaffLevelActivity> implements Unbinder {

  /**
   * Cleared to null at the end of unbind(), and unbind() uses that null as its "already cleared"
   * check.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views apart from the target's fields, so
   * unbind() can still reach them to remove their listeners.
   */
  private View saveView;

  private View saveAndAddView;

  private View checkSingleStoreView;

  private View checkOtherStoreView;

  @UiThread
  public AddStaffLevelActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'mTopBar'",
        QMUITopBarLayout.class);
    // Looked up as a plain View first, so the same instance can be stored for unbind() and given a
    // listener before it is cast; the description names both the field and the method for the
    // lookup-failure message.
    View view1 = Utils.findRequiredView(view, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view1, R.id.item_save, "field 'itemSave'", TextView.class);
    saveView = view1;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a double tap on save does not run onViewClicked twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save-and-add goes through the same onViewClicked as save, so that method separates them by
    // view id.
    View view2 = Utils.findRequiredView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view2, R.id.item_save_and_add,
        "field 'itemSaveAndAdd'", TextView.class);
    saveAndAddView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemStoreRangeTitle = Utils.findRequiredViewAsType(view, R.id.item_store_range_title,
        "field 'itemStoreRangeTitle'", TextView.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(view, R.id.ll_bottom_title_menu,
        "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemLevelName = Utils.findRequiredViewAsType(view, R.id.item_level_name,
        "field 'itemLevelName'", ItemSelectedAndEditView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView,
        "field 'mRecyclerView'", RecyclerView.class);
    // The two check boxes are wired to onViewClicked like the buttons; the check state is read
    // from the fields bound here.
    View view3 = Utils.findRequiredView(view, R.id.item_check_single_store, "field 'itemCheckSingleStore' and method 'onViewClicked'");
    target.itemCheckSingleStore = Utils.castView(view3, R.id.item_check_single_store,
        "field 'itemCheckSingleStore'", CheckBox.class);
    checkSingleStoreView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.item_check_other_store, "field 'itemCheckOtherStore' and method 'onViewClicked'");
    target.itemCheckOtherStore = Utils.castView(view4, R.id.item_check_other_store,
        "field 'itemCheckOtherStore'", CheckBox.class);
    checkOtherStoreView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRangeStore = Utils.findRequiredViewAsType(view, R.id.ll_range_store,
        "field 'llRangeStore'", LinearLayout.class);
    target.middleTab = Utils.findRequiredViewAsType(view, R.id.middle_tab, "field 'middleTab'",
        SmartTabLayout.class);
    target.topViewpager = Utils.findRequiredViewAsType(view, R.id.top_viewpager,
        "field 'topViewpager'", ViewPager.class);
    target.llLevelHead = Utils.findRequiredViewAsType(view, R.id.ll_level_head, "field 'llLevelHead'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Works on a local copy because this.target is set to null only after every field has been
    // cleared.
    T target = this.target;
    // A second unbind() call fails here instead of running into the listener views that the first
    // call already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTopBar = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.itemStoreRangeTitle = null;
    target.llBottomTitleMenu = null;
    target.itemLevelName = null;
    target.mRecyclerView = null;
    target.itemCheckSingleStore = null;
    target.itemCheckOtherStore = null;
    target.llRangeStore = null;
    target.middleTab = null;
    target.topViewpager = null;
    target.llLevelHead = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    saveView.setOnClickListener(null);
    saveView = null;
    saveAndAddView.setOnClickListener(null);
    saveAndAddView = null;
    checkSingleStoreView.setOnClickListener(null);
    checkSingleStoreView = null;
    checkOtherStoreView.setOnClickListener(null);
    checkOtherStoreView = null;

    this.target = null;
  }
}
