/*
 * Connects AddReceiveAccountActivity's annotated fields to the views under a given root and
 * forwards taps on five of them to onViewClicked. The constructor looks up each id in source,
 * checks its type and stores it on the target. The clickable views are also kept in their own
 * fields so that unbind can detach their listeners. unbind then clears the target's fields and
 * those listeners, and may be called only once.
 */
package com.alvolio.manage.activity.financialmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

/**
 * Generic over T so the same binding also serves subclasses of the activity.
 */
public class AddReceiveAccountActivity_ViewBinding<T extends AddReceiveAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds one clickable view from the constructor until unbind removes its listener
   * and drops it.
   */
  private View view2131296989;

  private View view2131296990;

  private View view2131297120;

  private View view2131297403;

  private View view2131297148;

  /**
   * findRequiredView, findRequiredViewAsType and castView throw IllegalStateException when an id
   * is missing from source or the view has the wrong type, with the quoted field name in the
   * message. A layout lacking any of these ids therefore fails here rather than later.
   */
  @UiThread
  public AddReceiveAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_check_personal, "field 'itemCheckPersonal' and method 'onViewClicked'");
    target.itemCheckPersonal = Utils.castView(view, R.id.item_check_personal, "field 'itemCheckPersonal'", CheckBox.class);
    view2131296989 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once. The activity's ClickUtil check
    // adds its own guard for the code and save buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_public, "field 'itemCheckPublic' and method 'onViewClicked'");
    target.itemCheckPublic = Utils.castView(view, R.id.item_check_public, "field 'itemCheckPublic'", CheckBox.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    target.itemReceiveAccountName = Utils.findRequiredViewAsType(source, R.id.item_receive_account_name, "field 'itemReceiveAccountName'", ItemSelectedAndEditView.class);
    target.itemReceiveAccountCompany = Utils.findRequiredViewAsType(source, R.id.item_receive_account_company, "field 'itemReceiveAccountCompany'", ItemSelectedAndEditView.class);
    target.itemReceiveAccountBusinessNum = Utils.findRequiredViewAsType(source, R.id.item_receive_account_business_num, "field 'itemReceiveAccountBusinessNum'", ItemSelectedAndEditView.class);
    target.itemReceiveAccountBank = Utils.findRequiredViewAsType(source, R.id.item_receive_account_bank, "field 'itemReceiveAccountBank'", ItemSelectedAndEditView.class);
    target.itemSubBank = Utils.findRequiredViewAsType(source, R.id.item_sub_bank, "field 'itemSubBank'", ItemSelectedAndEditView.class);
    target.itemBankAccount = Utils.findRequiredViewAsType(source, R.id.item_bank_account, "field 'itemBankAccount'", ItemSelectedAndEditView.class);
    target.itemBankMobile = Utils.findRequiredViewAsType(source, R.id.item_bank_mobile, "field 'itemBankMobile'", ItemSelectedAndEditView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_get_code, "field 'itemGetCode' and method 'onViewClicked'");
    target.itemGetCode = Utils.castView(view, R.id.item_get_code, "field 'itemGetCode'", TextView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", ItemSelectedAndEditView.class);
    target.itemBusinessNumber = Utils.findRequiredViewAsType(source, R.id.item_business_number, "field 'itemBusinessNumber'", ItemSelectedAndEditView.class);
    target.itemSecretKey = Utils.findRequiredViewAsType(source, R.id.item_secret_key, "field 'itemSecretKey'", ItemSelectedAndEditView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    // The activity's ipay88 later sets this view's listener to null; once it has run, taps here no
    // longer reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onViewClicked'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    view2131297148 = view;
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
    // The null check makes a second unbind fail with an exception instead of touching views that
    // were already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views be released while the activity object lives on;
    // code that reads them afterwards, such as startTimer, sees null.
    target.mTopBar = null;
    target.itemCheckPersonal = null;
    target.itemCheckPublic = null;
    target.llSelectType = null;
    target.itemReceiveAccountName = null;
    target.itemReceiveAccountCompany = null;
    target.itemReceiveAccountBusinessNum = null;
    target.itemReceiveAccountBank = null;
    target.itemSubBank = null;
    target.itemBankAccount = null;
    target.itemBankMobile = null;
    target.etPhoneCode = null;
    target.itemGetCode = null;
    target.llPhoneCode = null;
    target.itemSave = null;
    target.llBottomTitleMenu = null;
    target.itemEmail = null;
    target.itemBusinessNumber = null;
    target.itemSecretKey = null;
    target.itemImg = null;
    target.itemText = null;
    target.itemLayout = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // target and would keep it reachable through its view.
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;

    // Clearing target last marks the binding as spent, which the null check at the start of unbind
    // relies on.
    this.target = null;
  }
}
