/*
 * Binds DishManageActivity's view fields by id from a source view and routes clicks on thirteen of
 * those views to the activity's single onViewClicked(View). The constructor looks up every
 * required view and throws if one is missing or has the wrong type. It then stores each clickable
 * view in a private field and wraps its handler in ButterKnife's DebouncingOnClickListener. unbind
 * nulls every target field, detaches each stored listener and clears target, so a second unbind
 * throws IllegalStateException. A binding serves one activity instance and is meant to be unbound
 * once, when its views are torn down.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class DishManageActivity_ViewBinding<T extends DishManageActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field below keeps one clickable view so that unbind can remove its listener;
   * views without a handler are not kept here.
   */
  private View viewBtnTabLeft;

  private View viewBtnTabRight;

  private View viewIvClose;

  private View viewItemSearch;

  private View viewAddDishGroup;

  private View viewFlGroup;

  private View viewItemSync;

  private View viewItemYujing;

  private View viewItemAddDish;

  private View viewItemTaocan;

  private View viewItemCheckedAll;

  private View viewItemDownDish;

  private View viewItemDeleteDish;

  /**
   * Must run on the UI thread, after the layout behind source has been inflated.
   */
  @UiThread
  public DishManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up by id and casts it; a missing id or a wrong class
    // throws, and the message names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.btnAddDish = Utils.findRequiredViewAsType(source, R.id.btn_add_dish, "field 'btnAddDish'", QMUIRoundButton.class);
    target.layoutPre = Utils.findRequiredViewAsType(source, R.id.layout_pre, "field 'layoutPre'", LinearLayout.class);
    // Clickable views are looked up as plain Views first, so the same reference can be cast into
    // the target field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_tab_left, "field 'btnTabLeft' and method 'onViewClicked'");
    target.btnTabLeft = Utils.castView(view, R.id.btn_tab_left, "field 'btnTabLeft'", CheckBox.class);
    viewBtnTabLeft = view;
    // All DebouncingOnClickListener instances share one enabled flag, so a second click on any
    // bound view before the main looper re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on so that onViewClicked can tell the thirteen sources apart,
        // presumably by id.
        target.onViewClicked(v);
      }
    });
    // Like btnTabLeft, this is a CheckBox; a click toggles its checked state before the listener
    // runs, so the handler sees the new state.
    view = Utils.findRequiredView(source, R.id.btn_tab_right, "field 'btnTabRight' and method 'onViewClicked'");
    target.btnTabRight = Utils.castView(view, R.id.btn_tab_right, "field 'btnTabRight'", CheckBox.class);
    viewBtnTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etSearch gets no handler here; only the search trigger and the close icon next to it are
    // clickable.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // itemSearch is cast to TextView but is bound the same way as the image views.
    view = Utils.findRequiredView(source, R.id.item_search, "field 'itemSearch' and method 'onViewClicked'");
    target.itemSearch = Utils.castView(view, R.id.item_search, "field 'itemSearch'", TextView.class);
    viewItemSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two item containers have no handlers; they are only assigned into the target.
    target.recyclerviewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_items, "field 'recyclerviewItems'", RecyclerView.class);
    target.itemScrollView = Utils.findRequiredViewAsType(source, R.id.item_scroll_view, "field 'itemScrollView'", NestedScrollView.class);
    // addDishGroup and flGroup, below, both lead to the same onViewClicked, so that method must
    // handle each id separately.
    view = Utils.findRequiredView(source, R.id.add_dish_group, "field 'addDishGroup' and method 'onViewClicked'");
    target.addDishGroup = Utils.castView(view, R.id.add_dish_group, "field 'addDishGroup'", TextView.class);
    viewAddDishGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerviewCategory and llLeftAddGroup are lookup-only fields with no listener kept for
    // unbinding.
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.llLeftAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_left_add_group, "field 'llLeftAddGroup'", LinearLayout.class);
    // The listener goes on the FrameLayout itself, so a tap on a child view reaches it only if
    // that child does not handle the click.
    view = Utils.findRequiredView(source, R.id.fl_group, "field 'flGroup' and method 'onViewClicked'");
    target.flGroup = Utils.castView(view, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    viewFlGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutAfter is a RelativeLayout and, like layoutPre, is assigned without a click handler.
    target.layoutAfter = Utils.findRequiredViewAsType(source, R.id.layout_after, "field 'layoutAfter'", RelativeLayout.class);
    // itemSync, itemYujing, itemAddDish and itemTaocan are all ImageViews, each with its own
    // stored listener.
    view = Utils.findRequiredView(source, R.id.item_sync, "field 'itemSync' and method 'onViewClicked'");
    target.itemSync = Utils.castView(view, R.id.item_sync, "field 'itemSync'", ImageView.class);
    viewItemSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_yujing, "field 'itemYujing' and method 'onViewClicked'");
    target.itemYujing = Utils.castView(view, R.id.item_yujing, "field 'itemYujing'", ImageView.class);
    viewItemYujing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_dish, "field 'itemAddDish' and method 'onViewClicked'");
    target.itemAddDish = Utils.castView(view, R.id.item_add_dish, "field 'itemAddDish'", ImageView.class);
    viewItemAddDish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // itemTaocan is bound the same way as the three image views before it.
    view = Utils.findRequiredView(source, R.id.item_taocan, "field 'itemTaocan' and method 'onViewClicked'");
    target.itemTaocan = Utils.castView(view, R.id.item_taocan, "field 'itemTaocan'", ImageView.class);
    viewItemTaocan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llRightBall only holds a reference; clicks go to the individual image views.
    target.llRightBall = Utils.findRequiredViewAsType(source, R.id.ll_right_ball, "field 'llRightBall'", LinearLayout.class);
    // As a CheckBox, itemCheckedAll has already flipped its checked state when onViewClicked
    // receives it.
    view = Utils.findRequiredView(source, R.id.item_checked_all, "field 'itemCheckedAll' and method 'onViewClicked'");
    target.itemCheckedAll = Utils.castView(view, R.id.item_checked_all, "field 'itemCheckedAll'", CheckBox.class);
    viewItemCheckedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // itemDownDish and itemDeleteDish are TextViews in the bottom area next to itemCheckedAll.
    view = Utils.findRequiredView(source, R.id.item_down_dish, "field 'itemDownDish' and method 'onViewClicked'");
    target.itemDownDish = Utils.castView(view, R.id.item_down_dish, "field 'itemDownDish'", TextView.class);
    viewItemDownDish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // itemLine is looked up with findRequiredView and no cast, so its target field is a plain
    // View.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    view = Utils.findRequiredView(source, R.id.item_delete_dish, "field 'itemDeleteDish' and method 'onViewClicked'");
    target.itemDeleteDish = Utils.castView(view, R.id.item_delete_dish, "field 'itemDeleteDish'", TextView.class);
    viewItemDeleteDish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three containers are assigned without handlers and end the required lookups.
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the field clearing work on a single reference.
    T target = this.target;
    // Guards against a second unbind; target becomes null only at the very end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, including the thirteen clickable views, so the
    // activity no longer holds any view.
    target.mTopBar = null;
    target.btnAddDish = null;
    target.layoutPre = null;
    target.btnTabLeft = null;
    target.btnTabRight = null;
    target.etSearch = null;
    target.ivClose = null;
    target.itemSearch = null;
    target.recyclerviewItems = null;
    target.itemScrollView = null;
    target.addDishGroup = null;
    target.recyclerviewCategory = null;
    target.llLeftAddGroup = null;
    target.flGroup = null;
    target.layoutAfter = null;
    target.itemSync = null;
    target.itemYujing = null;
    target.itemAddDish = null;
    target.itemTaocan = null;
    target.llRightBall = null;
    target.itemCheckedAll = null;
    target.itemDownDish = null;
    target.itemLine = null;
    target.itemDeleteDish = null;
    target.llBottomTitleMenu = null;
    target.layoutHome = null;
    target.llMain = null;

    // Detaching each listener removes the view's reference back to target held by the anonymous
    // DebouncingOnClickListener.
    viewBtnTabLeft.setOnClickListener(null);
    viewBtnTabLeft = null;
    viewBtnTabRight.setOnClickListener(null);
    viewBtnTabRight = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewItemSearch.setOnClickListener(null);
    viewItemSearch = null;
    viewAddDishGroup.setOnClickListener(null);
    viewAddDishGroup = null;
    // flGroup's listener is removed like the others, even though its children may remain attached
    // to the layout.
    viewFlGroup.setOnClickListener(null);
    viewFlGroup = null;
    viewItemSync.setOnClickListener(null);
    viewItemSync = null;
    viewItemYujing.setOnClickListener(null);
    viewItemYujing = null;
    viewItemAddDish.setOnClickListener(null);
    viewItemAddDish = null;
    viewItemTaocan.setOnClickListener(null);
    viewItemTaocan = null;
    // Removing the listener from the CheckBox leaves its own toggle behaviour in place.
    viewItemCheckedAll.setOnClickListener(null);
    viewItemCheckedAll = null;
    viewItemDownDish.setOnClickListener(null);
    viewItemDownDish = null;
    viewItemDeleteDish.setOnClickListener(null);
    viewItemDeleteDish = null;

    // Clearing target last marks the binding as used, so the check at the top rejects any later
    // call.
    this.target = null;
  }
}
