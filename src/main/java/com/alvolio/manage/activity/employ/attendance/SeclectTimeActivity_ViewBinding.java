/*
 * Connects SeclectTimeActivity's fields to views under source and routes every clickable one to
 * target.onViewClicked. Fifteen fields are bound. Twelve of them get a DebouncingOnClickListener:
 * the save button, both dates, both time rows and the seven weekday boxes. Each of those twelve
 * views is also kept in its own private field here. unbind reverses this in two passes: it nulls
 * all fifteen target fields, then removes each of the twelve listeners through the kept views. It
 * clears target last.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

/**
 * Binds the time-range screen: the two dates, the start and end time rows, the seven weekday
 * checkboxes and the save button all send their clicks to onViewClicked.
 */
public class SeclectTimeActivity_ViewBinding<T extends SeclectTimeActivity> implements Unbinder {
  /**
   * The click listeners capture the constructor's final target parameter, not this field. Clearing
   * this field alone would not stop them, which is why unbind also detaches every listener.
   */
  protected T target;

  /**
   * Each of these twelve fields keeps one clicked view so unbind can reach it again to remove its
   * listener. Nothing else in this binding refers to these views.
   */
  private View view2131296429;

  private View view2131297402;

  private View view2131297105;

  private View view2131298094;

  private View view2131298085;

  private View view2131297581;

  private View view2131297582;

  private View view2131297583;

  private View view2131297584;

  private View view2131297585;

  private View view2131297586;

  private View view2131297587;

  @UiThread
  public SeclectTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clicked view. It is found untyped, cast to the field's type,
    // stored in a kept field and then given its listener.
    View view;
    // Every lookup is required, so the layout must hold all fifteen views.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The lookup is split into findRequiredView and castView so the same untyped view can be both
    // cast for the target field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled. Two quick taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this same handler. The passed view is its only way to tell
        // which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_satart_date, "field 'itemSatartDate' and method 'onViewClicked'");
    target.itemSatartDate = Utils.castView(view, R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_end_date, "field 'itemEndDate' and method 'onViewClicked'");
    target.itemEndDate = Utils.castView(view, R.id.item_end_date, "field 'itemEndDate'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time labels get no listener. Only the rows rlStartTime and rlEndTime are made clickable
    // by this binding.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weekday checkboxes are bound like the other clicked views; onViewClicked decides which
    // taps bypass its double-click check.
    view = Utils.findRequiredView(source, R.id.item_week1, "field 'itemWeek1' and method 'onViewClicked'");
    // Each weekday view is cast to CheckBox, so a layout that uses another widget type for any of
    // the seven ids makes the cast throw at construction.
    target.itemWeek1 = Utils.castView(view, R.id.item_week1, "field 'itemWeek1'", CheckBox.class);
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week2, "field 'itemWeek2' and method 'onViewClicked'");
    target.itemWeek2 = Utils.castView(view, R.id.item_week2, "field 'itemWeek2'", CheckBox.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week3, "field 'itemWeek3' and method 'onViewClicked'");
    target.itemWeek3 = Utils.castView(view, R.id.item_week3, "field 'itemWeek3'", CheckBox.class);
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week4, "field 'itemWeek4' and method 'onViewClicked'");
    target.itemWeek4 = Utils.castView(view, R.id.item_week4, "field 'itemWeek4'", CheckBox.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week5, "field 'itemWeek5' and method 'onViewClicked'");
    target.itemWeek5 = Utils.castView(view, R.id.item_week5, "field 'itemWeek5'", CheckBox.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week6, "field 'itemWeek6' and method 'onViewClicked'");
    target.itemWeek6 = Utils.castView(view, R.id.item_week6, "field 'itemWeek6'", CheckBox.class);
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week7, "field 'itemWeek7' and method 'onViewClicked'");
    target.itemWeek7 = Utils.castView(view, R.id.item_week7, "field 'itemWeek7'", CheckBox.class);
    view2131297587 = view;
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
    // A second unbind throws, because this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first and listeners second. Both passes must cover every bound
    // view, or the activity or the views keep references after unbind.
    target.mTopBar = null;
    target.btnSave = null;
    target.itemSatartDate = null;
    target.itemEndDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.itemWeek1 = null;
    target.itemWeek2 = null;
    target.itemWeek3 = null;
    target.itemWeek4 = null;
    target.itemWeek5 = null;
    target.itemWeek6 = null;
    target.itemWeek7 = null;

    // Each kept view loses its listener, which holds the target, before the kept field itself is
    // dropped.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131298085.setOnClickListener(null);
    view2131298085 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;

    this.target = null;
  }
}
