/*
 * Connects DepInfoActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor looks up each id in source and fails with a message naming the field
 * when a view is missing or has the wrong type. Six clickable views each get a debouncing listener
 * that passes the tapped view to onViewClicked, which switches on its id. They are both state
 * controls, both city controls, the area-code label and the next button. unbind reverses all of
 * this and can be called only once.
 */
package com.alvolio.manage.activity.guide.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class DepInfoActivity_ViewBinding<T extends DepInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here, apart from the target's field, so unbind can detach its
   * listener after clearing the field.
   */
  private View tvZhouView;

  private View rlZhouView;

  private View tvCityView;

  private View rlCityView;

  private View areaCodeView;

  private View nextView;

  @UiThread
  public DepInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler are only looked up and cast.
    target.selectDeptName = Utils.findRequiredViewAsType(source, R.id.select_dept_name, "field 'selectDeptName'", ItemSelectedAndEditView.class);
    // Clickable views are looked up once and then cast, so the same View both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on because one handler serves all six views and tells them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhou, "field 'rlZhou' and method 'onViewClicked'");
    target.rlZhou = Utils.castView(view, R.id.rl_zhou, "field 'rlZhou'", RelativeLayout.class);
    rlZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", QMUIRoundButton.class);
    nextView = view;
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
    // target is nulled at the end, so a second unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.selectDeptName = null;
    target.tvZhou = null;
    target.rlZhou = null;
    target.tvCity = null;
    target.rlCity = null;
    target.etStreet = null;
    target.areaCode = null;
    target.selectDeptTel = null;
    target.next = null;

    // Listeners are removed as well as fields cleared, so the views no longer point back at the
    // activity.
    tvZhouView.setOnClickListener(null);
    tvZhouView = null;
    rlZhouView.setOnClickListener(null);
    rlZhouView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
