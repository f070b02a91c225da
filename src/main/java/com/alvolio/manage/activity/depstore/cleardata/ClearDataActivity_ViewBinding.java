/*
 * Connects ClearDataActivity's annotated fields to views found under the given source view and
 * sends clicks on nine of them to onViewClicked. Each clickable view is also kept in a field of
 * its own, so unbind can remove its listener. unbind sets every bound field on the activity to
 * null and then drops the target, so a second call throws.
 */
package com.alvolio.manage.activity.depstore.cleardata;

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
import com.alvolio.manage.widget.ItemPassView;

/**
 * T lets the same binding serve the activity or a subclass of it.
 */
public class ClearDataActivity_ViewBinding<T extends ClearDataActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener later.
   */
  private View view2131296963;

  private View view2131296967;

  private View view2131297007;

  private View view2131297008;

  private View view2131297009;

  private View view2131297105;

  private View view2131297120;

  private View view2131297402;

  private View view2131296429;

  /**
   * Runs on the UI thread. findRequiredView fails with the quoted field description when an id is
   * missing from the layout, so removing any of these ids from the layout breaks the screen as
   * soon as it binds.
   */
  @UiThread
  public ClearDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Each clickable view follows the same steps: find it, cast it to the field's type, keep the
    // view, and attach a listener. The debouncing listener drops clicks that come right after one
    // it has just passed on, on top of the activity's own double-click check.
    view = Utils.findRequiredView(source, R.id.item_check_type1, "field 'itemCheckType1' and method 'onViewClicked'");
    target.itemCheckType1 = Utils.castView(view, R.id.item_check_type1, "field 'itemCheckType1'", CheckBox.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_type2, "field 'itemCheckType2' and method 'onViewClicked'");
    target.itemCheckType2 = Utils.castView(view, R.id.item_check_type2, "field 'itemCheckType2'", CheckBox.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_all, "field 'itemCheckAll' and method 'onViewClicked'");
    target.itemCheckAll = Utils.castView(view, R.id.item_check_all, "field 'itemCheckAll'", CheckBox.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_custom_time, "field 'itemCheckCustomTime' and method 'onViewClicked'");
    target.itemCheckCustomTime = Utils.castView(view, R.id.item_check_custom_time, "field 'itemCheckCustomTime'", CheckBox.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_satart_date, "field 'itemSatartDate' and method 'onViewClicked'");
    target.itemSatartDate = Utils.castView(view, R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_end_date, "field 'itemEndDate' and method 'onViewClicked'");
    target.itemEndDate = Utils.castView(view, R.id.item_end_date, "field 'itemEndDate'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in a single step and are not kept here.
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_check_type3, "field 'itemCheckType3' and method 'onViewClicked'");
    target.itemCheckType3 = Utils.castView(view, R.id.item_check_type3, "field 'itemCheckType3'", CheckBox.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemCurentAccount = Utils.findRequiredViewAsType(source, R.id.item_curent_account, "field 'itemCurentAccount'", TextView.class);
    target.itemPass = Utils.findRequiredViewAsType(source, R.id.item_pass, "field 'itemPass'", ItemPassView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_get_code, "field 'itemGetCode' and method 'onViewClicked'");
    target.itemGetCode = Utils.castView(view, R.id.item_get_code, "field 'itemGetCode'", TextView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // By the end of the constructor every annotated field on the activity has been set, so the
    // activity can use them from then on.
    target.llCheckTypeData = Utils.findRequiredViewAsType(source, R.id.ll_checkType_data, "field 'llCheckTypeData'", LinearLayout.class);
  }

  /**
   * Call at most once; subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets the activity's view fields back to null, the same state they were in before binding.
    target.mTopBar = null;
    target.itemCheckType1 = null;
    target.itemCheckType2 = null;
    target.itemCheckAll = null;
    target.itemCheckCustomTime = null;
    target.itemSatartDate = null;
    target.itemEndDate = null;
    target.llSelectDate = null;
    target.itemCheckType3 = null;
    target.itemCurentAccount = null;
    target.itemPass = null;
    target.etPhoneCode = null;
    target.itemGetCode = null;
    target.llPhoneCode = null;
    target.btnSave = null;
    target.llCheckTypeData = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    // Clearing the target last lets the null check above catch any later call.
    this.target = null;
  }
}
