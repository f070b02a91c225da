/*
 * Connects SelectPointDishActivity's four annotated view fields to views found in the given
 * source, and sends clicks on the save button and the select-all checkbox to its onViewClicked.
 * The click listeners are debounced, and the bound views are kept so unbind can detach those
 * listeners. unbind nulls every field and reference, and a second call throws because target is
 * already null.
 */
package com.alvolio.manage.activity.dish.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SelectPointDishActivity_ViewBinding<T extends SelectPointDishActivity> implements Unbinder {
  protected T target;

  private View btnSaveBoundView;

  private View checkTypeBoundView;

  @UiThread
  public SelectPointDishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These required lookups fail with the quoted description if the id is missing or the view has
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerviewAddTaste = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_taste, "field 'recyclerviewAddTaste'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    // Kept so unbind can remove this listener without looking the view up again.
    btnSaveBoundView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_type, "field 'checkType' and method 'onViewClicked'");
    target.checkType = Utils.castView(view, R.id.check_type, "field 'checkType'", CheckBox.class);
    checkTypeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerviewAddTaste = null;
    target.btnSave = null;
    target.checkType = null;

    // The listeners are cleared before the views are dropped, so they no longer keep the activity
    // reachable through target.
    btnSaveBoundView.setOnClickListener(null);
    btnSaveBoundView = null;
    checkTypeBoundView.setOnClickListener(null);
    checkTypeBoundView = null;

    this.target = null;
  }
}
