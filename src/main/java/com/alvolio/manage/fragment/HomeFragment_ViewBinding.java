/*
 * Looks up the views of a home screen inside a given root view, stores them in fields of a
 * HomeFragment target, and sends clicks on five of them to the target's single onViewClicked
 * method. The constructor does every lookup and every listener setup in one pass. It keeps each
 * clickable view in a private field so that unbind can detach its listener later. unbind then
 * clears every bound field, the five listeners and the target, and any later call to unbind throws
 * IllegalStateException.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.StateButton;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Held until unbind runs; a null value here is the only sign that the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * The five private view fields each hold a view that was given a click listener, so unbind can
   * remove that listener without looking the view up again.
   */
  private View view2131297423;

  private View view2131297195;

  private View view2131296750;

  private View view2131296748;

  private View view2131297407;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    // The lookup and the cast are separate steps because this one view both fills a field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.item_selecct_dept, "field 'itemSelecctDept' and method 'onViewClicked'");
    target.itemSelecctDept = Utils.castView(view, R.id.item_selecct_dept, "field 'itemSelecctDept'", TextView.class);
    view2131297423 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, so a fast double
    // tap reaches onViewClicked once. All five listeners call the same method, which must tell the
    // views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_look_detail, "field 'itemLookDetail' and method 'onViewClicked'");
    target.itemLookDetail = Utils.castView(view, R.id.item_look_detail, "field 'itemLookDetail'", TextView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemTotalAmount = Utils.findRequiredViewAsType(source, R.id.item_total_amount, "field 'itemTotalAmount'", TextView.class);
    target.itemTotalOrderNum = Utils.findRequiredViewAsType(source, R.id.item_total_order_num, "field 'itemTotalOrderNum'", TextView.class);
    target.itemTotalPersonNum = Utils.findRequiredViewAsType(source, R.id.item_total_person_num, "field 'itemTotalPersonNum'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_select_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.float_bubble, "field 'floatBubble' and method 'onViewClicked'");
    target.floatBubble = Utils.castView(view, R.id.float_bubble, "field 'floatBubble'", StateButton.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "field 'flMessage' and method 'onViewClicked'");
    target.flMessage = Utils.castView(view, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", Banner.class);
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.items_smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llTotalPersonNum = Utils.findRequiredViewAsType(source, R.id.ll_total_person_num, "field 'llTotalPersonNum'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.itemHeadMenuRecycle = Utils.findRequiredViewAsType(source, R.id.item_head_menu_recycle, "field 'itemHeadMenuRecycle'", RecyclerView.class);
    target.itemBottomRecomendRecycle = Utils.findRequiredViewAsType(source, R.id.item_bottom_recomend_recycle, "field 'itemBottomRecomendRecycle'", RecyclerView.class);
    // item_scan is bound only for its click and has no field on the target, so view2131297407 is
    // the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.item_scan, "method 'onViewClicked'");
    view2131297407 = view;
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
    // Guards against a second unbind, since the target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field means the fragment no longer holds references to views once its
    // hierarchy is discarded.
    target.layoutHome = null;
    target.itemSelecctDept = null;
    target.itemLookDetail = null;
    target.itemTotalAmount = null;
    target.itemTotalOrderNum = null;
    target.itemTotalPersonNum = null;
    target.itemLayout = null;
    target.floatBubble = null;
    target.flMessage = null;
    target.llTopTitle = null;
    target.banner = null;
    target.itemScroll = null;
    target.mRefreshLayout = null;
    target.llTotalPersonNum = null;
    target.llBanner = null;
    target.itemHeadMenuRecycle = null;
    target.itemBottomRecomendRecycle = null;

    // Each anonymous listener captures target, so removing the listeners also drops each view's
    // path back to the fragment.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;

    // Cleared last so that the checks above still see the target during this call, and any later
    // call fails the guard.
    this.target = null;
  }
}
