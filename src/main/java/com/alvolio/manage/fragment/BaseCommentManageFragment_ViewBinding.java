/*
 * Connects a comment-management screen to a BaseCommentManageFragment by storing eighteen views
 * found in the layout into the fragment's fields. Five of those views send taps to the fragment's
 * onViewClicked. The constructor runs first: it looks up each view by resource id and casts it to
 * its field's type. For each clickable view it also keeps a private reference so the listener can
 * be removed later. unbind then runs once, clearing the fragment's fields, the five listeners and
 * target, in that order.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BaseCommentManageFragment_ViewBinding<T extends BaseCommentManageFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; its null state is what makes a second
   * unbind call fail fast.
   */
  protected T target;

  /**
   * Private copy of a clickable view, kept only so unbind can still reach it to remove the
   * listener after the matching fragment field has been nulled.
   */
  private View itemSetingReplayView;

  private View btnAllCommentView;

  private View btnUnreplyCommentView;

  private View itemSatartDateView;

  private View itemEndDateView;

  /**
   * source must contain every id below: Utils.findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is missing or the view cannot be cast, so the layout and the
   * field types have to agree.
   */
  @UiThread
  public BaseCommentManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and onViewClicked, so an error for a missing view
    // points at both places that depend on this id.
    view = Utils.findRequiredView(source, R.id.item_seting_replay, "field 'itemSetingReplay' and method 'onViewClicked'");
    target.itemSetingReplay = Utils.castView(view, R.id.item_seting_replay, "field 'itemSetingReplay'", TextView.class);
    itemSetingReplayView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment gets the tapped view itself, so one handler can serve all five clickable
        // views by checking the view's id.
        target.onViewClicked(p0);
      }
    });
    target.itemRattingBarKouwei = Utils.findRequiredViewAsType(source, R.id.item_ratting_bar_kouwei, "field 'itemRattingBarKouwei'", SimpleRatingBar.class);
    target.itemRattingBarHuanjing = Utils.findRequiredViewAsType(source, R.id.item_ratting_bar_huanjing, "field 'itemRattingBarHuanjing'", SimpleRatingBar.class);
    target.itemRattingBarService = Utils.findRequiredViewAsType(source, R.id.item_ratting_bar_service, "field 'itemRattingBarService'", SimpleRatingBar.class);
    target.itemTopLayout = Utils.findRequiredViewAsType(source, R.id.item_top_layout, "field 'itemTopLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "field 'btnAllComment' and method 'onViewClicked'");
    // Since this is a CheckBox, the framework flips its checked state before the click listener
    // runs, so onViewClicked sees the new state.
    target.btnAllComment = Utils.castView(view, R.id.btn_all_comment, "field 'btnAllComment'", CheckBox.class);
    btnAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unreply_comment, "field 'btnUnreplyComment' and method 'onViewClicked'");
    target.btnUnreplyComment = Utils.castView(view, R.id.btn_unreply_comment, "field 'btnUnreplyComment'", CheckBox.class);
    btnUnreplyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowSelectTime = Utils.findRequiredViewAsType(source, R.id.flow_select_time, "field 'flowSelectTime'", TagFlowLayout.class);
    target.flowSelectLevel = Utils.findRequiredViewAsType(source, R.id.flow_select_level, "field 'flowSelectLevel'", TagFlowLayout.class);
    target.dinapingRecyclerView = Utils.findRequiredViewAsType(source, R.id.dinaping_recyclerView, "field 'dinapingRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_satart_date, "field 'itemSatartDate' and method 'onViewClicked'");
    target.itemSatartDate = Utils.castView(view, R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
    itemSatartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_end_date, "field 'itemEndDate' and method 'onViewClicked'");
    target.itemEndDate = Utils.castView(view, R.id.item_end_date, "field 'itemEndDate'", TextView.class);
    itemEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    target.itemAllScore = Utils.findRequiredViewAsType(source, R.id.item_all_score, "field 'itemAllScore'", TextView.class);
    target.itemKouweiHint = Utils.findRequiredViewAsType(source, R.id.item_kouwei_hint, "field 'itemKouweiHint'", TextView.class);
    target.itemHuanjingHint = Utils.findRequiredViewAsType(source, R.id.item_huanjing_hint, "field 'itemHuanjingHint'", TextView.class);
    target.itemServiceHint = Utils.findRequiredViewAsType(source, R.id.item_service_hint, "field 'itemServiceHint'", TextView.class);
  }

  /**
   * Marked CallSuper: a subclass overriding unbind must still call this so every field and
   * listener is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed constructor, lands here because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With these references gone, the fragment no longer keeps the old view tree reachable once
    // its view is destroyed.
    target.mRefreshLayout = null;
    target.itemSetingReplay = null;
    target.itemRattingBarKouwei = null;
    target.itemRattingBarHuanjing = null;
    target.itemRattingBarService = null;
    target.itemTopLayout = null;
    target.btnAllComment = null;
    target.btnUnreplyComment = null;
    target.flowSelectTime = null;
    target.flowSelectLevel = null;
    target.dinapingRecyclerView = null;
    target.itemSatartDate = null;
    target.itemEndDate = null;
    target.llSelectTime = null;
    target.itemAllScore = null;
    target.itemKouweiHint = null;
    target.itemHuanjingHint = null;
    target.itemServiceHint = null;

    // The anonymous listeners capture target, so removing them breaks the link from the views back
    // to the fragment.
    itemSetingReplayView.setOnClickListener(null);
    itemSetingReplayView = null;
    btnAllCommentView.setOnClickListener(null);
    btnAllCommentView = null;
    btnUnreplyCommentView.setOnClickListener(null);
    btnUnreplyCommentView = null;
    itemSatartDateView.setOnClickListener(null);
    itemSatartDateView = null;
    itemEndDateView.setOnClickListener(null);
    itemEndDateView = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
