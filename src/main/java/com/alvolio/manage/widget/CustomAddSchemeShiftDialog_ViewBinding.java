/*
 * Connects a CustomAddSchemeShiftDialog to its inflated layout and later disconnects it. The
 * constructor looks up each required view in source and stores it in the dialog's field. For the
 * seven clickable views, it routes taps through a DebouncingOnClickListener to onViewClicked and
 * keeps each view so unbind can detach it. unbind clears the dialog's fields and listeners, then
 * drops the target, so a second call throws IllegalStateException.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

/**
 * The type parameter lets a subclass of the dialog reuse these bindings.
 */
public class CustomAddSchemeShiftDialog_ViewBinding<T extends CustomAddSchemeShiftDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; the dialog's own fields are cleared
   * separately.
   */
  private View tvStartTimeClick;
  private View rlStartTimeClick;
  private View tvEndTimeClick;
  private View rlEndTimeClick;
  private View btnCancelClick;
  private View btnSureClick;
  private View ivCancelClick;

  /**
   * Must run on the main thread. A missing id makes the lookup throw, and the description string
   * in the message names the field and method involved.
   */
  @UiThread
  public CustomAddSchemeShiftDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Views without a click handler are found and cast in one step.
    target.itemShiftName = Utils.findRequiredViewAsType(source, R.id.item_shift_name, "field 'itemShiftName'", ItemSelectedAndEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClick = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // on Sure reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    rlEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemAgreeTime = Utils.findRequiredViewAsType(source, R.id.item_agree_time, "field 'itemAgreeTime'", ItemSelectedAndEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", QMUIRoundButton.class);
    btnCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call through to it.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemShiftName = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.itemAgreeTime = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    // Removes each listener before dropping the reference, so these views no longer call into the
    // dialog.
    tvStartTimeClick.setOnClickListener(null);
    tvStartTimeClick = null;
    rlStartTimeClick.setOnClickListener(null);
    rlStartTimeClick = null;
    tvEndTimeClick.setOnClickListener(null);
    tvEndTimeClick = null;
    rlEndTimeClick.setOnClickListener(null);
    rlEndTimeClick = null;
    btnCancelClick.setOnClickListener(null);
    btnCancelClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
    ivCancelClick.setOnClickListener(null);
    ivCancelClick = null;

    // Cleared last, which is what makes a repeated call fail the check above.
    this.target = null;
  }
}
