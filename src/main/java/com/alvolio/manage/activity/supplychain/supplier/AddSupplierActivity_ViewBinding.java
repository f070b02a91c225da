/*
 * Connects the add-supplier screen's layout to its activity. The constructor looks up each
 * required view in the source view, casts it and stores it in the activity's fields. It also wires
 * the start-use, stop-use and save views to the activity's single onViewClicked handler through
 * debouncing listeners. unbind() undoes all of this by clearing the fields, detaching the three
 * listeners and dropping the target, and it can run only once per binding.
 */
package com.alvolio.manage.activity.supplychain.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddSupplierActivity_ViewBinding<T extends AddSupplierActivity> implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  protected T target;

  /**
   * Holds the start_use view so unbind() can detach its click listener; the next two fields do the
   * same for stop_use and save.
   */
  private View view2131298211;

  private View view2131298225;

  private View view2131298106;

  @UiThread
  public AddSupplierActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent from
    // source or the view has another type, so the layout must contain every one of these ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.supplierCode = Utils.findRequiredViewAsType(source, R.id.supplier_code, "field 'supplierCode'", ItemSelectedAndEditView.class);
    target.supplierSimpleName = Utils.findRequiredViewAsType(source, R.id.supplier_simple_name, "field 'supplierSimpleName'", ItemSelectedAndEditView.class);
    target.supplierAllName = Utils.findRequiredViewAsType(source, R.id.supplier_all_name, "field 'supplierAllName'", ItemSelectedAndEditView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", ItemSelectedAndEditView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", ItemSelectedAndEditView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ItemSelectedAndEditView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ItemSelectedAndEditView.class);
    target.descrip = Utils.findRequiredViewAsType(source, R.id.descrip, "field 'descrip'", EditText.class);
    // Clickable views are fetched once as a plain View, cast for the field, and also kept untyped
    // so unbind() can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.start_use, "field 'startUse' and method 'onViewClicked'");
    target.startUse = Utils.castView(view, R.id.start_use, "field 'startUse'", CheckBox.class);
    view2131298211 = view;
    // All three clickable views route to target.onViewClicked, which tells them apart by the
    // clicked view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_use, "field 'stopUse' and method 'onViewClicked'");
    target.stopUse = Utils.castView(view, R.id.stop_use, "field 'stopUse'", CheckBox.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131298106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target was set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.supplierCode = null;
    target.supplierSimpleName = null;
    target.supplierAllName = null;
    target.accountType = null;
    target.contactPerson = null;
    target.phone = null;
    target.address = null;
    target.descrip = null;
    target.startUse = null;
    target.stopUse = null;
    target.save = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // anonymous listeners that reference target.
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131298106.setOnClickListener(null);
    view2131298106 = null;

    this.target = null;
  }
}
