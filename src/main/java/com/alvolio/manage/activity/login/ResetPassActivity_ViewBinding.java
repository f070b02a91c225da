/*
 * Looks up the reset-password screen's views under source, stores them in the activity's fields
 * and routes the clickable ones to target.onViewClicked through debounced listeners. Construction
 * must come first. unbind then clears the activity fields, removes the listeners through the kept
 * views and finally drops target. Every lookup is required, so a layout that lacks one of these
 * ids, or uses another widget type for it, fails at construction.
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

/**
 * Binds thirteen reset-password fields. Seven of them also get click listeners and are kept in the
 * view fields below so unbind can detach them.
 */
public class ResetPassActivity_ViewBinding<T extends ResetPassActivity> implements Unbinder {
  /**
   * Null only after unbind. The check at the top of unbind relies on this.
   */
  protected T target;

  /**
   * One field per clicked view, declared in the order the constructor binds them: back, select
   * account, login, register, get code, then the two show-password icons.
   */
  private View view2131297609;

  private View view2131297632;

  private View view2131296424;

  private View view2131296426;

  private View view2131297120;

  private View view2131297629;

  private View view2131297630;

  @UiThread
  public ResetPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clicked view, so that the same view can be stored both in the target field
    // and in its kept field.
    View view;
    // All seven listeners call the same onViewClicked(View), which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297609 = view;
    // Debouncing stops a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account field is bound for the activity to use. No listener is attached to it.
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
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // btnLogin and btnRegist are cast to QMUIRoundButton, so the layout must use that widget for
    // both ids or the cast throws.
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
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // itemGetCode is a TextView that takes clicks through the same handler as the image and button
    // views.
    view = Utils.findRequiredView(source, R.id.item_get_code, "field 'itemGetCode' and method 'onViewClicked'");
    target.itemGetCode = Utils.castView(view, R.id.item_get_code, "field 'itemGetCode'", TextView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etPass and etRePass get no listener. Only ivSeePass1 and ivSeePass2, bound after them, take
    // clicks.
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.et_re_pass, "field 'etRePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass_1, "field 'ivSeePass1' and method 'onViewClicked'");
    target.ivSeePass1 = Utils.castView(view, R.id.iv_see_pass_1, "field 'ivSeePass1'", ImageView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_pass_2, "field 'ivSeePass2' and method 'onViewClicked'");
    target.ivSeePass2 = Utils.castView(view, R.id.iv_see_pass_2, "field 'ivSeePass2'", ImageView.class);
    view2131297630 = view;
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
    // Calling unbind a second time throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirteen target fields are cleared before the listeners are removed. Once unbind
    // returns, the activity holds no view from this binding.
    target.ivBack = null;
    target.etAccount = null;
    target.ivSelectAccount = null;
    target.llPhoneCode = null;
    target.btnLogin = null;
    target.btnRegist = null;
    target.llMain = null;
    target.etPhoneCode = null;
    target.itemGetCode = null;
    target.etPass = null;
    target.etRePass = null;
    target.ivSeePass1 = null;
    target.ivSeePass2 = null;

    // Each listener is detached before its field is dropped, since the field is the only handle to
    // that view here.
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;

    // Dropping target last makes any later unbind fail the check at the top.
    this.target = null;
  }
}
