/*
 * Binds views from the add-cost-card layout onto fields of the target activity. It also sends
 * clicks on the two check boxes and on the save-draft and done items to the activity's single
 * onViewClicked handler. The constructor looks up each required view by id, casts it to the
 * field's type, and keeps the four clickable views so that unbind can detach their listeners.
 * unbind nulls every bound field and listener, then clears the target, so calling it a second time
 * throws.
 */
package com.alvolio.manage.activity.supplychain.costcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

public class AddCostcardActivity_ViewBinding<T extends AddCostcardActivity> implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener the constructor put on this view. The
   * same holds for the three fields below.
   */
  private View check1ClickedView;

  private View check2ClickedView;

  private View itemSaveDraftClickedView;

  private View itemDoneClickedView;

  @UiThread
  public AddCostcardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", TextView.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", TextView.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", TextView.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", InputFromEndDecimalEditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et5'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    View view;
    // findRequiredView throws if the layout lacks this id. The description string names both the
    // field and the handler for that error message.
    view = Utils.findRequiredView(source, R.id.check_1, "field 'check1' and method 'onViewClicked'");
    target.check1 = Utils.castView(view, R.id.check_1, "field 'check1'", CheckBox.class);
    check1ClickedView = view;
    // Debouncing drops rapid repeat clicks. All four listeners forward the clicked view, so
    // onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.check_2, "field 'check2'", CheckBox.class);
    check2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_save_draft, "field 'itemSaveDraft' and method 'onViewClicked'");
    target.itemSaveDraft = Utils.castView(view, R.id.item_save_draft, "field 'itemSaveDraft'", TextView.class);
    itemSaveDraftClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_done, "field 'itemDone' and method 'onViewClicked'");
    target.itemDone = Utils.castView(view, R.id.item_done, "field 'itemDone'", TextView.class);
    itemDoneClickedView = view;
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
    // The target is null only after a previous unbind, so unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.remark = null;
    target.check1 = null;
    target.check2 = null;
    target.recyclerView = null;
    target.itemSaveDraft = null;
    target.itemDone = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    check1ClickedView.setOnClickListener(null);
    check1ClickedView = null;
    check2ClickedView.setOnClickListener(null);
    check2ClickedView = null;
    itemSaveDraftClickedView.setOnClickListener(null);
    itemSaveDraftClickedView = null;
    itemDoneClickedView.setOnClickListener(null);
    itemDoneClickedView = null;

    this.target = null;
  }
}
