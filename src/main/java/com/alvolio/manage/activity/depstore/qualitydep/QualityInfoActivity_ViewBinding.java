/*
 * Connects QualityInfoActivity's annotated fields to views found by id under a source view, and
 * routes taps on the state, city, map location, area code and save views to its onViewClicked. The
 * constructor does every lookup at once and keeps the five clickable views so unbind can detach
 * their listeners. unbind clears every field it set and the target, and a second call throws.
 */
package com.alvolio.manage.activity.depstore.qualitydep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

/**
 * Typed on T so the same bindings apply to a subclass of the activity.
 */
public class QualityInfoActivity_ViewBinding<T extends QualityInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View tvZhouView;

  private View tvCityView;

  private View mapLocationView;

  private View areaCodeView;

  private View itemSaveView;

  @UiThread
  public QualityInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has the wrong class, so a layout mismatch shows up at bind time rather than as a null
    // field later.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.selectDeptName = Utils.findRequiredViewAsType(source, R.id.select_dept_name, "field 'selectDeptName'", ItemSelectedAndEditView.class);
    // Clickable views are found first and then cast, so the same instance fills the field and
    // receives the listener; the description also names the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // before the ClickUtil check in onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlZhou = Utils.findRequiredViewAsType(source, R.id.rl_zhou, "field 'rlZhou'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.selectDeptPostCode = Utils.findRequiredViewAsType(source, R.id.select_dept_post_code, "field 'selectDeptPostCode'", ItemSelectedAndEditView.class);
    view = Utils.findRequiredView(source, R.id.map_location, "field 'mapLocation' and method 'onViewClicked'");
    target.mapLocation = Utils.castView(view, R.id.map_location, "field 'mapLocation'", TextView.class);
    mapLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectDeptTel = Utils.findRequiredViewAsType(source, R.id.select_dept_tel, "field 'selectDeptTel'", ItemSelectedAndEditView.class);
    target.selectDeptEmail = Utils.findRequiredViewAsType(source, R.id.select_dept_email, "field 'selectDeptEmail'", ItemSelectedAndEditView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", ItemSelectedAndEditView.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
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
    // Guards against a second unbind, which would otherwise run into the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so any code using them later sees null.
    target.mTopBar = null;
    target.selectDeptName = null;
    target.tvZhou = null;
    target.rlZhou = null;
    target.tvCity = null;
    target.rlCity = null;
    target.etStreet = null;
    target.selectDeptPostCode = null;
    target.mapLocation = null;
    target.areaCode = null;
    target.selectDeptTel = null;
    target.selectDeptEmail = null;
    target.contactPerson = null;
    target.itemSave = null;

    // Removing the listeners stops the views from referencing the target through the anonymous
    // listeners.
    tvZhouView.setOnClickListener(null);
    tvZhouView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    mapLocationView.setOnClickListener(null);
    mapLocationView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;

    // Clearing target marks this binder as used, which the check at the start relies on.
    this.target = null;
  }
}
