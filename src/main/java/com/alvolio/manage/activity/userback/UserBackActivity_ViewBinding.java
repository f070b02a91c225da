/*
 * Wires UserBackActivity's views: each required view is looked up in source by id, cast to its
 * field type and assigned to the target. The four category check boxes and the commit button also
 * get a DebouncingOnClickListener that forwards to onViewClicked, and are kept in the numbered
 * fields so unbind can detach those listeners. unbind clears every view field on the target, then
 * the target itself, so a second call throws.
 */
package com.alvolio.manage.activity.userback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class UserBackActivity_ViewBinding<T extends UserBackActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  private View view2131296960;

  private View view2131296961;

  private View view2131296962;

  private View view2131296959;

  private View view2131296410;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong type throws, naming the field in
   * the description string.
   */
  @UiThread
  public UserBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be both cast into its field and kept for unbinding.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_check_1, "field 'itemCheck1' and method 'onViewClicked'");
    target.itemCheck1 = Utils.castView(view, R.id.item_check_1, "field 'itemCheck1'", CheckBox.class);
    // Kept so unbind can remove this listener later.
    view2131296959 = view;
    // The debouncing listener ignores a further click until the current one has been handled, then
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_2, "field 'itemCheck2' and method 'onViewClicked'");
    target.itemCheck2 = Utils.castView(view, R.id.item_check_2, "field 'itemCheck2'", CheckBox.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_3, "field 'itemCheck3' and method 'onViewClicked'");
    target.itemCheck3 = Utils.castView(view, R.id.item_check_3, "field 'itemCheck3'", CheckBox.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_4, "field 'itemCheck4' and method 'onViewClicked'");
    target.itemCheck4 = Utils.castView(view, R.id.item_check_4, "field 'itemCheck4'", CheckBox.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", QMUIRoundButton.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemTopLayout = Utils.findRequiredViewAsType(source, R.id.item_top_layout, "field 'itemTopLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before checking, so the rest of unbind works on one reference.
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.llMain = null;
    target.itemCheck1 = null;
    target.itemCheck2 = null;
    target.itemCheck3 = null;
    target.itemCheck4 = null;
    target.etContent = null;
    target.feedbackHead = null;
    target.mRecyclerView = null;
    target.etPhone = null;
    target.etEmail = null;
    target.btnCommit = null;
    target.itemTopLayout = null;

    // Listeners are detached before the references are dropped, so the views stop forwarding
    // clicks to the activity.
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    // Clearing the target last is what makes a later unbind fail the check above.
    this.target = null;
  }
}
