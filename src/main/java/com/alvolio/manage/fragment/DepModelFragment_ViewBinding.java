/*
 * Binds DepModelFragment's three mode checkboxes and its hint label to views in the layout. Each
 * checkbox is looked up, cast and assigned to the target, and gets a debouncing click listener
 * that calls the fragment's onViewClicked with the clicked view. The fragment switches on that
 * view's id to set the mode. unbind nulls the four fields, removes the three listeners, and throws
 * IllegalStateException if the target was already cleared by an earlier call.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

public class DepModelFragment_ViewBinding<T extends DepModelFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the three held views is the checkbox whose listener unbind must remove.
   */
  private View view2131296531;

  private View view2131296485;

  private View view2131296484;

  @UiThread
  public DepModelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is the one reported if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.check_table, "field 'checkTable' and method 'onViewClicked'");
    target.checkTable = Utils.castView(view, R.id.check_table, "field 'checkTable'", CheckBox.class);
    view2131296531 = view;
    // All three checkboxes share this pattern, so onViewClicked receives whichever box was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_call_number, "field 'checkCallNumber' and method 'onViewClicked'");
    target.checkCallNumber = Utils.castView(view, R.id.check_call_number, "field 'checkCallNumber'", CheckBox.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_both_two, "field 'checkBothTwo' and method 'onViewClicked'");
    target.checkBothTwo = Utils.castView(view, R.id.check_both_two, "field 'checkBothTwo'", CheckBox.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint label is bound without a click listener.
    target.modelCallNumberHint = Utils.findRequiredViewAsType(source, R.id.model_call_number_hint, "field 'modelCallNumberHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.checkTable = null;
    target.checkCallNumber = null;
    target.checkBothTwo = null;
    target.modelCallNumberHint = null;

    // The listeners are removed in the order they were set.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;

    this.target = null;
  }
}
