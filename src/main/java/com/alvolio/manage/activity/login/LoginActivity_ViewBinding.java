/*
 * Connects LoginActivity's twenty views to its fields for ButterKnife and routes eleven clickable
 * ones to a single onViewClicked(View) handler. Each clickable view is found with
 * findRequiredView, cast into its field, kept in a private view field and given a debounced
 * listener that passes the clicked view on, so the handler must tell them apart by id. The other
 * nine views, such as the account and password inputs and the save-password checkbox, are only
 * looked up and assigned. unbind nulls all twenty fields, detaches the eleven listeners and clears
 * the target, and it can run only once.
 */
package com.alvolio.manage.activity.login;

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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * One private field per clickable view, eleven in all, each kept only so unbind can remove that
   * view's listener.
   */
  private View view2131297609;

  private View view2131297632;

  private View view2131297628;

  private View view2131297120;

  private View view2131297193;

  private View view2131297117;

  private View view2131296424;

  private View view2131296426;

  private View view2131297801;

  private View view2131297029;

  private View view2131297033;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same reference can be both
    // cast into the target field and stored for unbind.
    View view;
    // The description names both the field and the handler, so a missing iv_back reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297609 = view;
    // Every listener forwards the clicked view itself, so onViewClicked must branch on its id to
    // know whether back, login, register or another control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this throw when the id is missing from the layout or the view has another
    // type, so the layout must keep every bound id.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_account, "field 'ivSelectAccount' and method 'onViewClicked'");
    target.ivSelectAccount = Utils.castView(view, R.id.iv_select_account, "field 'ivSelectAccount'", ImageView.class);
    view2131297632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass, "field 'ivSeePass' and method 'onViewClicked'");
    target.ivSeePass = Utils.castView(view, R.id.iv_see_pass, "field 'ivSeePass'", ImageView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPass and llPhoneCode are bound as layouts with no listener.
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // itemGetCode is a TextView but is still wired as clickable to the shared handler.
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
    view = Utils.findRequiredView(source, R.id.item_login_type, "field 'itemLoginType' and method 'onViewClicked'");
    target.itemLoginType = Utils.castView(view, R.id.item_login_type, "field 'itemLoginType'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_forget_pass, "field 'itemForgetPass' and method 'onViewClicked'");
    target.itemForgetPass = Utils.castView(view, R.id.item_forget_pass, "field 'itemForgetPass'", TextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", QMUIRoundButton.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", QMUIRoundButton.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // selectLanguage and ivSelectLanguage get no listener of their own; only llSelectLanguage
    // below is wired to the handler.
    target.selectLanguage = Utils.findRequiredViewAsType(source, R.id.select_language, "field 'selectLanguage'", TextView.class);
    target.ivSelectLanguage = Utils.findRequiredViewAsType(source, R.id.iv_select_language, "field 'ivSelectLanguage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_language, "field 'llSelectLanguage' and method 'onViewClicked'");
    target.llSelectLanguage = Utils.castView(view, R.id.ll_select_language, "field 'llSelectLanguage'", LinearLayout.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save-password checkbox is bound with no click listener here.
    target.itemCheckedSavePass = Utils.findRequiredViewAsType(source, R.id.item_checked_save_pass, "field 'itemCheckedSavePass'", CheckBox.class);
    // The account and password clear controls also funnel into onViewClicked and are told apart
    // only by id.
    view = Utils.findRequiredView(source, R.id.item_clear_account, "field 'itemClearAccount' and method 'onViewClicked'");
    target.itemClearAccount = Utils.castView(view, R.id.item_clear_account, "field 'itemClearAccount'", ImageView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_clear_pass, "field 'itemClearPass' and method 'onViewClicked'");
    target.itemClearPass = Utils.castView(view, R.id.item_clear_pass, "field 'itemClearPass'", ImageView.class);
    view2131297033 = view;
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
    // A second call throws instead of reaching the listener fields, which are null after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Field nulling follows the constructor's binding order; all twenty view fields are cleared so
    // the activity drops its view references.
    target.ivBack = null;
    target.etAccount = null;
    target.ivSelectAccount = null;
    target.etPass = null;
    target.ivSeePass = null;
    target.llPass = null;
    target.etPhoneCode = null;
    target.itemGetCode = null;
    target.llPhoneCode = null;
    target.itemLoginType = null;
    target.itemForgetPass = null;
    target.btnLogin = null;
    target.btnRegist = null;
    target.llMain = null;
    target.selectLanguage = null;
    target.ivSelectLanguage = null;
    target.llSelectLanguage = null;
    target.itemCheckedSavePass = null;
    target.itemClearAccount = null;
    target.itemClearPass = null;

    // Listeners are detached before the stored views are dropped, since they capture the target
    // and would keep it reachable through the views.
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;

    // Clearing target last is what arms the guard above for any later call.
    this.target = null;
  }
}
