/*
 * Connects StaffListActivity to its layout. The constructor looks up each bound view in source by
 * id, casts it to the field's type and stores it in the target, and gives five of them click
 * listeners that forward to onViewClicked. The views carrying listeners are kept in their own
 * fields so unbind can detach those listeners later. unbind clears every field it set; after that
 * target is null and a second call throws.
 */
package com.alvolio.manage.activity.employ.employer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

/**
 * T lets the binding serve StaffListActivity or a subclass of it.
 */
public class StaffListActivity_ViewBinding<T extends StaffListActivity> implements Unbinder {
  protected T target;

  /**
   * view2131297612 and the four fields below hold the clickable views (ivClose, itemSearch and the
   * three tabs) only so that unbind can remove their listeners.
   */
  private View view2131297612;

  private View view2131297419;

  private View view2131296442;

  private View view2131296439;

  private View view2131296443;

  @UiThread
  public StaffListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The view is found once as a plain View so it can be both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297612 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, on top of the
    // ClickUtil check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemLayoutSearch = Utils.findRequiredViewAsType(source, R.id.item_layout_search, "field 'itemLayoutSearch'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_search, "field 'itemSearch' and method 'onViewClicked'");
    target.itemSearch = Utils.castView(view, R.id.item_search, "field 'itemSearch'", TextView.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_left, "field 'btnTabLeft' and method 'onViewClicked'");
    target.btnTabLeft = Utils.castView(view, R.id.btn_tab_left, "field 'btnTabLeft'", CheckBox.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLineLeft is declared as a plain View, so no cast is needed.
    target.vLineLeft = Utils.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    view = Utils.findRequiredView(source, R.id.btn_tab_center, "field 'btnTabCenter' and method 'onViewClicked'");
    target.btnTabCenter = Utils.castView(view, R.id.btn_tab_center, "field 'btnTabCenter'", CheckBox.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLineRight = Utils.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    view = Utils.findRequiredView(source, R.id.btn_tab_right, "field 'btnTabRight' and method 'onViewClicked'");
    target.btnTabRight = Utils.castView(view, R.id.btn_tab_right, "field 'btnTabRight'", CheckBox.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopIndicator = Utils.findRequiredViewAsType(source, R.id.ll_top_indicator, "field 'llTopIndicator'", LinearLayout.class);
    target.itemEmployNum = Utils.findRequiredViewAsType(source, R.id.item_employ_num, "field 'itemEmployNum'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails this check, because the last step of unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.etSearch = null;
    target.ivClose = null;
    target.itemLayoutSearch = null;
    target.itemSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.btnTabLeft = null;
    target.vLineLeft = null;
    target.btnTabCenter = null;
    target.vLineRight = null;
    target.btnTabRight = null;
    target.llTopIndicator = null;
    target.itemEmployNum = null;
    target.llMain = null;

    // The listeners are removed so these views no longer call into a target that is being
    // released.
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;

    this.target = null;
  }
}
