/*
 * Binds SycDishActivity's annotated view fields from the inflated layout and routes btn_save
 * clicks to onViewClicked. unbind reverses this work. The constructor looks up each required view
 * by ID and casts it, so a missing view or a view of the wrong type fails at bind time, and the
 * failure message names the field.
 */
package com.alvolio.manage.activity.depstore.sycdepinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SycDishActivity_ViewBinding<T extends SycDishActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the save button so unbind can detach its click listener.
   */
  private View view2131296429;

  @UiThread
  public SycDishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, com.alvolio.manage.R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, on top of the
    // ClickUtil check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemCheckDishInfo = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_check_dish_info, "field 'itemCheckDishInfo'", CheckBox.class);
    target.itemCheckKucunInfo = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_check_kucun_info, "field 'itemCheckKucunInfo'", CheckBox.class);
    target.itemCheckCostCard = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_check_cost_card, "field 'itemCheckCostCard'", CheckBox.class);
  }

  /**
   * Nulls every bound field and the stored target; a second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.btnSave = null;
    target.itemCheckDishInfo = null;
    target.itemCheckKucunInfo = null;
    target.itemCheckCostCard = null;

    // Detaching the listener stops the button from keeping a reference to the activity after
    // unbinding.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    this.target = null;
  }
}
