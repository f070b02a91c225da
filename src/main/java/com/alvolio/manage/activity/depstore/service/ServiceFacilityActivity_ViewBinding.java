/*
 * Connects ServiceFacilityActivity to its layout through ButterKnife. The constructor looks up
 * seventeen views in the source view and stores each one in the activity's fields. It also sends
 * clicks on five of them to the activity's single onViewClicked handler. unbind undoes all of this
 * and may run only once for each binding.
 */
package com.alvolio.manage.activity.depstore.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ServiceFacilityActivity_ViewBinding<T extends ServiceFacilityActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which marks this binding as
   * used up.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after it has cleared those fields.
   */
  private View itemSaveView;
  private View delDepTagView;
  private View addDepTagView;
  private View addFacilityHoursView;
  private View addOtherStoreView;

  /**
   * Runs on the main thread after the layout is inflated. Each findRequired call throws
   * IllegalStateException naming the field when its id is missing from source. The cast throws the
   * same way when the view has another type. So a layout change that removes or retypes a view
   * shows up here, at bind time.
   */
  @UiThread
  public ServiceFacilityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The description string is used only in the error message. It names the handler as well
    // because this view is also wired for clicks.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, across all such
    // listeners. A double tap therefore produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share this handler, and the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.etDepTag = Utils.findRequiredViewAsType(source, R.id.et_dep_tag, "field 'etDepTag'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_dep_tag, "field 'delDepTag' and method 'onViewClicked'");
    target.delDepTag = Utils.castView(view, R.id.del_dep_tag, "field 'delDepTag'", ImageView.class);
    delDepTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_dep_tag, "field 'addDepTag' and method 'onViewClicked'");
    target.addDepTag = Utils.castView(view, R.id.add_dep_tag, "field 'addDepTag'", TextView.class);
    addDepTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowDepTag = Utils.findRequiredViewAsType(source, R.id.flow_dep_tag, "field 'flowDepTag'", TagFlowLayout.class);
    target.facilityHoursRv = Utils.findRequiredViewAsType(source, R.id.facility_hours_rv, "field 'facilityHoursRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_facility_hours, "field 'addFacilityHours' and method 'onViewClicked'");
    target.addFacilityHours = Utils.castView(view, R.id.add_facility_hours, "field 'addFacilityHours'", TextView.class);
    addFacilityHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.facilityPeople = Utils.findRequiredViewAsType(source, R.id.facility_people, "field 'facilityPeople'", EditText.class);
    target.facilityArea = Utils.findRequiredViewAsType(source, R.id.facility_area, "field 'facilityArea'", EditText.class);
    target.flowPrivateRoom = Utils.findRequiredViewAsType(source, R.id.flow_private_room, "field 'flowPrivateRoom'", TagFlowLayout.class);
    target.flowPayType = Utils.findRequiredViewAsType(source, R.id.flow_pay_type, "field 'flowPayType'", TagFlowLayout.class);
    target.flowWifi = Utils.findRequiredViewAsType(source, R.id.flow_wifi, "field 'flowWifi'", TagFlowLayout.class);
    target.flowPark = Utils.findRequiredViewAsType(source, R.id.flow_park, "field 'flowPark'", TagFlowLayout.class);
    target.storeIntroduce = Utils.findRequiredViewAsType(source, R.id.store_introduce, "field 'storeIntroduce'", EditText.class);
    target.otherStoreRv = Utils.findRequiredViewAsType(source, R.id.other_store_rv, "field 'otherStoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_other_store, "field 'addOtherStore' and method 'onViewClicked'");
    target.addOtherStore = Utils.castView(view, R.id.add_other_store, "field 'addOtherStore'", TextView.class);
    addOtherStoreView = view;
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
    // Reads target into a local. A second call finds null and throws instead of silently doing
    // nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields lets the view tree be released even if the activity
    // object outlives it.
    target.mTopBar = null;
    target.itemSave = null;
    target.etDepTag = null;
    target.delDepTag = null;
    target.addDepTag = null;
    target.flowDepTag = null;
    target.facilityHoursRv = null;
    target.addFacilityHours = null;
    target.facilityPeople = null;
    target.facilityArea = null;
    target.flowPrivateRoom = null;
    target.flowPayType = null;
    target.flowWifi = null;
    target.flowPark = null;
    target.storeIntroduce = null;
    target.otherStoreRv = null;
    target.addOtherStore = null;

    // Each anonymous listener holds target, so the listeners are removed too; otherwise the views
    // would keep the activity reachable.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    delDepTagView.setOnClickListener(null);
    delDepTagView = null;
    addDepTagView.setOnClickListener(null);
    addDepTagView = null;
    addFacilityHoursView.setOnClickListener(null);
    addFacilityHoursView = null;
    addOtherStoreView.setOnClickListener(null);
    addOtherStoreView = null;

    // After this the binding cannot be reused, and binding again needs a new instance.
    this.target = null;
  }
}
