/*
 * Binds the views of an activity's layout to the target's fields, and sends clicks on four of them
 * to the target's single onViewClicked method. The constructor looks up each view by id in the
 * source view, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps its own reference so that the listener can be removed later. unbind reverses all
 * of this: it nulls every target field, detaches the four listeners and drops the target, so it
 * works only once, after construction.
 */
package com.alvolio.manage.activity.supplychain.basic.matetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.InputFromEndDecimalEditTextMember;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedView;

public class AddMaterailActivity_ViewBinding<T extends AddMaterailActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that is what marks the bindings as
   * cleared and makes a second unbind throw.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener set on the startUse check box; the three view
   * fields below do the same for stopUse, save and itemQuestion.
   */
  private View view2131298211;

  private View view2131298225;

  private View view2131298106;

  private View view2131297365;

  /**
   * Must run on the main thread because it touches views. An id missing from source, or a view of
   * the wrong class, makes the lookup throw IllegalStateException naming the field from the
   * description string, so the layout must contain all twenty views.
   */
  @UiThread
  public AddMaterailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first so the same reference can fill
    // the cast field and also be stored for unbind.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.materailCode = Utils.findRequiredViewAsType(source, R.id.materail_code, "field 'materailCode'", ItemSelectedAndEditView.class);
    target.materailName = Utils.findRequiredViewAsType(source, R.id.materail_name, "field 'materailName'", ItemSelectedAndEditView.class);
    target.materailType = Utils.findRequiredViewAsType(source, R.id.materail_type, "field 'materailType'", ItemSelectedAndEditView.class);
    target.materailOne = Utils.findRequiredViewAsType(source, R.id.materail_one, "field 'materailOne'", ItemSelectedAndInputDecimalView.class);
    target.baseUnit = Utils.findRequiredViewAsType(source, R.id.base_unit, "field 'baseUnit'", ItemSelectedView.class);
    target.purchaseUnit = Utils.findRequiredViewAsType(source, R.id.purchase_unit, "field 'purchaseUnit'", ItemSelectedView.class);
    target.inventoryType = Utils.findRequiredViewAsType(source, R.id.inventory_type, "field 'inventoryType'", ItemSelectedView.class);
    target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", InputFromEndDecimalEditTextMember.class);
    // The description names both the field and onViewClicked, so the error for a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.start_use, "field 'startUse' and method 'onViewClicked'");
    target.startUse = Utils.castView(view, R.id.start_use, "field 'startUse'", CheckBox.class);
    view2131298211 = view;
    // The debouncing listener ignores any click that arrives before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked with the clicked view, so the activity
        // has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_use, "field 'stopUse' and method 'onViewClicked'");
    target.stopUse = Utils.castView(view, R.id.stop_use, "field 'stopUse'", CheckBox.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131298106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unit fields and the min and max inputs below are bound as plain fields with no listener
    // attached here.
    target.etLeftUnit = Utils.findRequiredViewAsType(source, R.id.et_left_unit, "field 'etLeftUnit'", EditText.class);
    target.itemCaigouUnit = Utils.findRequiredViewAsType(source, R.id.item_caigou_unit, "field 'itemCaigouUnit'", TextView.class);
    target.etRightUnit = Utils.findRequiredViewAsType(source, R.id.et_right_unit, "field 'etRightUnit'", EditText.class);
    target.itemBaseUnit = Utils.findRequiredViewAsType(source, R.id.item_base_unit, "field 'itemBaseUnit'", TextView.class);
    target.llChangeUnit = Utils.findRequiredViewAsType(source, R.id.ll_change_unit, "field 'llChangeUnit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_question, "field 'itemQuestion' and method 'onViewClicked'");
    target.itemQuestion = Utils.castView(view, R.id.item_question, "field 'itemQuestion'", TextView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMinNum = Utils.findRequiredViewAsType(source, R.id.et_min_num, "field 'etMinNum'", EditText.class);
    target.etMaxNum = Utils.findRequiredViewAsType(source, R.id.et_max_num, "field 'etMaxNum'", EditText.class);
  }

  /**
   * Callable once: the null check on target turns a second call into IllegalStateException.
   * Subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to views after unbind; any later
    // access to them reads null.
    target.topbar = null;
    target.materailCode = null;
    target.materailName = null;
    target.materailType = null;
    target.materailOne = null;
    target.baseUnit = null;
    target.purchaseUnit = null;
    target.inventoryType = null;
    target.etRate = null;
    target.startUse = null;
    target.stopUse = null;
    target.save = null;
    target.etLeftUnit = null;
    target.itemCaigouUnit = null;
    target.etRightUnit = null;
    target.itemBaseUnit = null;
    target.llChangeUnit = null;
    target.itemQuestion = null;
    target.etMinNum = null;
    target.etMaxNum = null;

    // Removing each listener drops the anonymous class's reference to target, and the view field
    // is then nulled so this binding holds no views.
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131298106.setOnClickListener(null);
    view2131298106 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;

    // Nulling target last is what arms the already-cleared check for any later call.
    this.target = null;
  }
}
