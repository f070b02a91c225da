/*
 * Binds a DeptInfoActivity to the views in its inflated layout. The constructor looks up each view
 * by resource id inside the given root, stores a typed reference in the matching activity field,
 * and attaches debounced click listeners. Every listener forwards to the one
 * target.onViewClicked(View) handler, which has to tell the clicked views apart itself. Views that
 * get a listener are also kept in this object's own fields so that unbind can detach them. unbind
 * then clears every activity field and listener and drops the target, so each binding can be
 * cleared only once.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedView;
import com.alvolio.manage.widget.RoundImageView;

/**
 * T is bounded by DeptInfoActivity, so the same binding also serves any subclass of it that uses
 * this layout.
 */
public class DeptInfoActivity_ViewBinding<T extends DeptInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is what unbind checks to
   * reject a second call.
   */
  protected T target;

  /**
   * This and the other private View fields below exist only so unbind can remove the click
   * listener from each view that received one.
   */
  private View itemDeptLogoView;

  private View itemDeptNameView;

  private View itemEditLogoView;

  private View btnStatus1View;

  private View btnStatus2View;

  private View btnStatus3View;

  private View btnSureView;

  private View itemQrCodeView;

  private View llQrCodeView;

  private View areaCodeView;

  private View tvZhouView;

  private View rlZhouView;

  private View tvCityView;

  private View rlCityView;

  private View tvStartTimeView;

  private View rlStartTimeView;

  private View tvEndTimeView;

  private View rlEndTimeView;

  /**
   * The add-tag button, like the start and end time views, is held only here and never written to
   * an activity field.
   */
  private View btnAddTagView;

  /**
   * Must run on the UI thread after the layout is inflated. Source is the root searched for each
   * id. A missing id or wrong type throws partway through, leaving the fields bound before it
   * already assigned.
   */
  @UiThread
  public DeptInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; the quoted string only
    // feeds the exception message when the id is absent.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Reused as a scratch variable for every view that needs both a field and a listener, so each
    // value is copied into its own field before the next lookup overwrites it.
    View view;
    // The description names both the field and the method because this view is used for both, and
    // the failure message reports both.
    view = Utils.findRequiredView(source, R.id.item_dept_logo, "field 'itemDeptLogo' and method 'onViewClicked'");
    // castView checks that the found view really is a RoundImageView and throws with the given
    // description if it is not.
    target.itemDeptLogo = Utils.castView(view, R.id.item_dept_logo, "field 'itemDeptLogo'", RoundImageView.class);
    itemDeptLogoView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; the view v is
    // passed on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_dept_name, "field 'itemDeptName' and method 'onViewClicked'");
    target.itemDeptName = Utils.castView(view, R.id.item_dept_name, "field 'itemDeptName'", TextView.class);
    itemDeptNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_edit_logo, "field 'itemEditLogo' and method 'onViewClicked'");
    target.itemEditLogo = Utils.castView(view, R.id.item_edit_logo, "field 'itemEditLogo'", TextView.class);
    itemEditLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain reference with no listener, like the other lookups that use
    // findRequiredViewAsType.
    target.selectDeptName = Utils.findRequiredViewAsType(source, R.id.select_dept_name, "field 'selectDeptName'", ItemSelectedAndEditView.class);
    // The three status checkboxes all report to the same handler; a CheckBox toggles its checked
    // state during performClick before the listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.btn_status_1, "field 'btnStatus1' and method 'onViewClicked'");
    target.btnStatus1 = Utils.castView(view, R.id.btn_status_1, "field 'btnStatus1'", CheckBox.class);
    btnStatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_status_2, "field 'btnStatus2' and method 'onViewClicked'");
    target.btnStatus2 = Utils.castView(view, R.id.btn_status_2, "field 'btnStatus2'", CheckBox.class);
    btnStatus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_status_3, "field 'btnStatus3' and method 'onViewClicked'");
    target.btnStatus3 = Utils.castView(view, R.id.btn_status_3, "field 'btnStatus3'", CheckBox.class);
    btnStatus3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button forwards to the same shared handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout and the main container are only referenced; any behaviour on them is set
    // up by the activity.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_qr_code, "field 'itemQrCode' and method 'onViewClicked'");
    target.itemQrCode = Utils.castView(view, R.id.item_qr_code, "field 'itemQrCode'", ImageView.class);
    itemQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the QR image and this container get listeners, so onViewClicked receives whichever of
    // the two ids was clicked.
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'onViewClicked'");
    target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views get no listener; the activity only reads or changes them through the fields
    // set here.
    target.itemQrCodeHead = Utils.findRequiredViewAsType(source, R.id.item_qr_code_head, "field 'itemQrCodeHead'", ImageView.class);
    target.itemBottomHead = Utils.findRequiredViewAsType(source, R.id.item_bottom_head, "field 'itemBottomHead'", LinearLayout.class);
    target.srlShareHead = Utils.findRequiredViewAsType(source, R.id.srl_share_head, "field 'srlShareHead'", ScrollView.class);
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    target.itemLayoutHead = Utils.findRequiredViewAsType(source, R.id.item_layout_head, "field 'itemLayoutHead'", LinearLayout.class);
    // The text view and its surrounding row are wired separately, so the handler must accept both
    // ids for the same action.
    view = Utils.findRequiredView(source, R.id.tv_zhou, "field 'tvZhou' and method 'onViewClicked'");
    target.tvZhou = Utils.castView(view, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    tvZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhou, "field 'rlZhou' and method 'onViewClicked'");
    target.rlZhou = Utils.castView(view, R.id.rl_zhou, "field 'rlZhou'", RelativeLayout.class);
    rlZhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The city pair follows the same pattern as the pair above: text and row each forward their
    // own id.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The street, post code, phone, email, type, selector, map and contact views are all
    // field-only bindings with no click handling.
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    target.selectDeptPostCode = Utils.findRequiredViewAsType(source, R.id.select_dept_post_code, "field 'selectDeptPostCode'", ItemSelectedAndEditView.class);
    target.selectDeptTel = Utils.findRequiredViewAsType(source, R.id.select_dept_tel, "field 'selectDeptTel'", ItemSelectedAndEditView.class);
    target.selectDeptEmail = Utils.findRequiredViewAsType(source, R.id.select_dept_email, "field 'selectDeptEmail'", ItemSelectedAndEditView.class);
    target.selectDeptType = Utils.findRequiredViewAsType(source, R.id.select_dept_type, "field 'selectDeptType'", ItemSelectedView.class);
    target.selectDeptShangquan = Utils.findRequiredViewAsType(source, R.id.select_dept_shangquan, "field 'selectDeptShangquan'", ItemSelectedView.class);
    target.selectDeptQingzhen = Utils.findRequiredViewAsType(source, R.id.select_dept_qingzhen, "field 'selectDeptQingzhen'", ItemSelectedView.class);
    target.mapLocation = Utils.findRequiredViewAsType(source, R.id.map_location, "field 'mapLocation'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", ItemSelectedAndEditView.class);
    // Bound for its click only: there is no activity field, so the description mentions just the
    // method and the reference is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "method 'onViewClicked'");
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start and end time each bind both the text view and its row, giving the handler four
    // separate ids to route.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "method 'onViewClicked'");
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tag, "method 'onViewClicked'");
    btnAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one so the fields and listeners set above are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the check and all clearing below work on the same reference.
    T target = this.target;
    // A second call finds target already null and fails here instead of touching views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each activity field lets the views be collected and makes use after unbind fail with
    // a NullPointerException instead of reaching detached views.
    target.mTopBar = null;
    target.itemDeptLogo = null;
    target.itemDeptName = null;
    target.itemEditLogo = null;
    target.selectDeptName = null;
    target.btnStatus1 = null;
    target.btnStatus2 = null;
    target.btnStatus3 = null;
    target.btnSure = null;
    target.mRefreshLayout = null;
    target.llMain = null;
    target.itemQrCode = null;
    target.llQrCode = null;
    target.areaCode = null;
    target.itemQrCodeHead = null;
    target.itemBottomHead = null;
    target.srlShareHead = null;
    target.rlQrCode = null;
    target.itemLayoutHead = null;
    target.tvZhou = null;
    target.rlZhou = null;
    target.tvCity = null;
    target.rlCity = null;
    target.etStreet = null;
    target.selectDeptPostCode = null;
    target.selectDeptTel = null;
    target.selectDeptEmail = null;
    target.selectDeptType = null;
    target.selectDeptShangquan = null;
    target.selectDeptQingzhen = null;
    target.mapLocation = null;
    target.contactPerson = null;

    // Each listener is an anonymous class that captured target, so clearing it removes the
    // reference from the view back to the activity before the stored view is dropped.
    itemDeptLogoView.setOnClickListener(null);
    itemDeptLogoView = null;
    itemDeptNameView.setOnClickListener(null);
    itemDeptNameView = null;
    itemEditLogoView.setOnClickListener(null);
    itemEditLogoView = null;
    btnStatus1View.setOnClickListener(null);
    btnStatus1View = null;
    btnStatus2View.setOnClickListener(null);
    btnStatus2View = null;
    btnStatus3View.setOnClickListener(null);
    btnStatus3View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    itemQrCodeView.setOnClickListener(null);
    itemQrCodeView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    tvZhouView.setOnClickListener(null);
    tvZhouView = null;
    rlZhouView.setOnClickListener(null);
    rlZhouView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    btnAddTagView.setOnClickListener(null);
    btnAddTagView = null;

    // Cleared last, after all listeners are removed; from here on any further unbind call throws.
    this.target = null;
  }
}
