/*
 * Connects the views of a RegistActivity layout to the activity's fields and routes their clicks.
 * The constructor looks up each view by id inside the given source view, casts it to the field's
 * type and stores it on the target. Seven of these views also get a debounced click listener that
 * calls the target's onViewClicked. The binding keeps its own references to those seven views so
 * unbind can detach their listeners, null the target's fields and then drop the target. After
 * that, a second unbind throws.
 */
package com.alvolio.manage.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind sets it to
   * null, and unbind uses that null as its already-cleared signal.
   */
  protected T target;

  /**
   * Each of these view references is held only so unbind can remove the view's click listener.
   * Views bound only as fields, such as etAccount, are not kept here.
   */
  private View ivBackView;

  private View ivSelectAccountView;

  private View itemGetCodeView;

  private View btnLoginView;

  private View btnRegistView;

  private View ivSeePass1View;

  private View ivSeePass2View;

  /**
   * Must run on the UI thread. Every lookup is required, so if a layout lacks one of these ids,
   * Utils fails here with a message that includes the field description string, rather than the
   * app failing later.
   */
  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the untyped lookup comes first so the
    // same View can be cast into the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    // That one method picks the action by the clicked view's id for all seven listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A view that needs only a field and no listener uses the single-step typed lookup and is not
    // remembered by the binding.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_account, "field 'ivSelectAccount' and method 'onViewClicked'");
    target.ivSelectAccount = Utils.castView(view, R.id.iv_select_account, "field 'ivSelectAccount'", ImageView.class);
    ivSelectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_get_code, "field 'itemGetCode' and method 'onViewClicked'");
    target.itemGetCode = Utils.castView(view, R.id.item_get_code, "field 'itemGetCode'", TextView.class);
    itemGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.et_re_pass, "field 'etRePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", QMUIRoundButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", QMUIRoundButton.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass_1, "field 'ivSeePass1' and method 'onViewClicked'");
    target.ivSeePass1 = Utils.castView(view, R.id.iv_see_pass_1, "field 'ivSeePass1'", ImageView.class);
    ivSeePass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_pass_2, "field 'ivSeePass2' and method 'onViewClicked'");
    target.ivSeePass2 = Utils.castView(view, R.id.iv_see_pass_2, "field 'ivSeePass2'", ImageView.class);
    ivSeePass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one. It releases in three stages: the target's
   * view fields, then the click listeners on the remembered views, then the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying the target to a local and checking it first makes a repeated call fail at once with
    // IllegalStateException instead of partway through the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.etAccount = null;
    target.ivSelectAccount = null;
    target.etPhoneCode = null;
    target.itemGetCode = null;
    target.llPhoneCode = null;
    target.etPass = null;
    target.etRePass = null;
    target.btnLogin = null;
    target.btnRegist = null;
    target.llMain = null;
    target.ivSeePass1 = null;
    target.ivSeePass2 = null;

    // Each listener captures the target, so detaching it here lets the activity be released even
    // if a view outlives the binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectAccountView.setOnClickListener(null);
    ivSelectAccountView = null;
    itemGetCodeView.setOnClickListener(null);
    itemGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    ivSeePass1View.setOnClickListener(null);
    ivSeePass1View = null;
    ivSeePass2View.setOnClickListener(null);
    ivSeePass2View = null;

    // Cleared last, so the check at the top only trips once everything else has been released.
    this.target = null;
  }
}
