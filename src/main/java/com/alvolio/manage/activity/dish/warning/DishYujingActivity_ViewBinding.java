/*
 * Connects DishYujingActivity's annotated fields and onViewClicked to the views under a given
 * root. The constructor looks up each id in source, casts it to the field's type and assigns it.
 * For the six clickable ids it also keeps the view privately and installs a listener that forwards
 * to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.alvolio.manage.activity.dish.warning;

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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.TextProgressBar;

public class DishYujingActivity_ViewBinding<T extends DishYujingActivity> implements Unbinder {
  /**
   * The activity being filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener installed on btn_set; the five fields below do the
   * same for the other clickable views.
   */
  private View view2131296433;

  private View view2131296515;

  private View view2131296516;

  private View view2131296545;

  private View view2131296546;

  private View view2131296429;

  @UiThread
  public DishYujingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a typed field and a listener on the same
    // object.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.textViewLow100 = Utils.findRequiredViewAsType(source, R.id.textView_low100, "field 'textViewLow100'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", TextProgressBar.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", QMUIRoundButton.class);
    view2131296433 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_open1, "field 'checkOpen1' and method 'onViewClicked'");
    target.checkOpen1 = Utils.castView(view, R.id.check_open1, "field 'checkOpen1'", CheckBox.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_open2, "field 'checkOpen2' and method 'onViewClicked'");
    target.checkOpen2 = Utils.castView(view, R.id.check_open2, "field 'checkOpen2'", CheckBox.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields get no listener; only their text is read when saving.
    target.kucunValue = Utils.findRequiredViewAsType(source, R.id.kucun_value, "field 'kucunValue'", EditText.class);
    target.guqinValue = Utils.findRequiredViewAsType(source, R.id.guqin_value, "field 'guqinValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_type_intent, "field 'checkTypeIntent' and method 'onViewClicked'");
    target.checkTypeIntent = Utils.castView(view, R.id.check_type_intent, "field 'checkTypeIntent'", CheckBox.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_type_mobile, "field 'checkTypeMobile' and method 'onViewClicked'");
    target.checkTypeMobile = Utils.castView(view, R.id.check_type_mobile, "field 'checkTypeMobile'", CheckBox.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDownView = Utils.findRequiredViewAsType(source, R.id.down_view, "field 'mDownView'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these is what lets the activity's null checks drop responses that arrive after
    // unbinding.
    target.mTopBar = null;
    target.textViewLow100 = null;
    target.progressBar = null;
    target.itemLayout = null;
    target.btnSet = null;
    target.checkOpen1 = null;
    target.checkOpen2 = null;
    target.kucunValue = null;
    target.guqinValue = null;
    target.checkTypeIntent = null;
    target.checkTypeMobile = null;
    target.btnSave = null;
    target.mDownView = null;
    target.llMain = null;

    // Each listener holds the target, so removing them keeps the views from referencing the
    // activity after unbinding.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    // Cleared last, after every listener is removed, marking this binding as used up.
    this.target = null;
  }
}
