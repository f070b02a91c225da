/*
 * Connects CountSettingActivity's annotated fields to views found in the given root, and sends
 * four of those views' clicks to onViewClicked. The constructor looks up each view by id and
 * assigns it. For clickable views it also keeps a reference and attaches a listener. unbind
 * reverses this by clearing the fields, detaching the listeners, and dropping the target. It can
 * run only once.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

/**
 * The type parameter lets the same binding serve any subclass of the activity.
 */
public class CountSettingActivity_ViewBinding<T extends CountSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one clickable view so unbind can detach its listener.
   * view2131297639 holds jiesuan_record, view2131296294 holds account_edit, view2131296295 holds
   * account_record_center, and view2131297566 holds item_type.
   */
  private View view2131297639;

  private View view2131296294;

  private View view2131296295;

  private View view2131297566;

  /**
   * The required lookups fail if an id is absent or has the wrong type. The field name in each
   * message says which one failed.
   */
  @UiThread
  public CountSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.receiveBalance = Utils.findRequiredViewAsType(source, R.id.receive_balance, "field 'receiveBalance'", TextView.class);
    target.receivePendFund = Utils.findRequiredViewAsType(source, R.id.receive_pend_fund, "field 'receivePendFund'", TextView.class);
    // For a clickable view, the same lookup fills the field and is also kept for unbind. The
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.account_record_center, "field 'accountRecordCenter' and method 'onViewClicked'");
    target.accountRecordCenter = Utils.castView(view, R.id.account_record_center, "field 'accountRecordCenter'", TextView.class);
    view2131296295 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiesuan_record, "field 'jiesuanRecord' and method 'onViewClicked'");
    target.jiesuanRecord = Utils.castView(view, R.id.jiesuan_record, "field 'jiesuanRecord'", TextView.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_edit, "field 'accountEdit' and method 'onViewClicked'");
    target.accountEdit = Utils.castView(view, R.id.account_edit, "field 'accountEdit'", TextView.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemText1 = Utils.findRequiredViewAsType(source, R.id.item_text1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, R.id.item_text2, "field 'itemText2'", TextView.class);
    target.itemText3 = Utils.findRequiredViewAsType(source, R.id.item_text3, "field 'itemText3'", TextView.class);
    target.itemText4 = Utils.findRequiredViewAsType(source, R.id.item_text4, "field 'itemText4'", TextView.class);
    target.itemText5 = Utils.findRequiredViewAsType(source, R.id.item_text5, "field 'itemText5'", TextView.class);
    target.itemText6 = Utils.findRequiredViewAsType(source, R.id.item_text6, "field 'itemText6'", TextView.class);
    target.itemText1Label = Utils.findRequiredViewAsType(source, R.id.item_text1_label, "field 'itemText1Label'", TextView.class);
    target.itemText2Layout = Utils.findRequiredViewAsType(source, R.id.item_text2_layout, "field 'itemText2Layout'", LinearLayout.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    // item_type is the last clickable view. Its click opens the dine-in/takeaway popup.
    view = Utils.findRequiredView(source, R.id.item_type, "field 'itemType' and method 'onViewClicked'");
    target.itemType = Utils.castView(view, R.id.item_type, "field 'itemType'", TextView.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are cleared first, then listeners, and target is nulled last. That is how a second call
   * is detected.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.receiveBalance = null;
    target.receivePendFund = null;
    target.accountRecordCenter = null;
    target.jiesuanRecord = null;
    target.accountEdit = null;
    target.itemText1 = null;
    target.itemText2 = null;
    target.itemText3 = null;
    target.itemText4 = null;
    target.itemText5 = null;
    target.itemText6 = null;
    target.itemText1Label = null;
    target.itemText2Layout = null;
    target.itemText = null;
    target.itemType = null;

    // Removing each listener drops its reference to the activity, and nulling the field drops the
    // view.
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;

    this.target = null;
  }
}
