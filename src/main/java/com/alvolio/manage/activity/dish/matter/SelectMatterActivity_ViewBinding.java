/*
 * Connects SelectMatterActivity's annotated fields to the views of its layout and routes clicks on
 * btn_save and item_tips to onViewClicked. The constructor looks up each view by id and fails with
 * a message naming the field when a view is missing or has the wrong type. unbind later clears the
 * same fields and listeners, and it may run only once.
 */
package com.alvolio.manage.activity.dish.matter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.IosSwitch;

public class SelectMatterActivity_ViewBinding<T extends SelectMatterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View btnSaveView;

  private View itemTipsView;

  @UiThread
  public SelectMatterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerviewAddMatter = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_matter, "field 'recyclerviewAddMatter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the last one, before the
    // activity's own ClickUtil check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addSwitch = Utils.findRequiredViewAsType(source, R.id.add_switch, "field 'addSwitch'", IosSwitch.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    target.textviewPrice = Utils.findRequiredViewAsType(source, R.id.textview_price, "field 'textviewPrice'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.checkCheck = Utils.findRequiredViewAsType(source, R.id.check_check, "field 'checkCheck'", CheckBox.class);
    target.itemEdit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'itemEdit'", ImageView.class);
    // item_tips is bound to both a field and the onViewClicked method, like btn_save.
    view = Utils.findRequiredView(source, R.id.item_tips, "field 'itemTips' and method 'onViewClicked'");
    target.itemTips = Utils.castView(view, R.id.item_tips, "field 'itemTips'", ImageView.class);
    itemTipsView = view;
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
    // target is nulled at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerviewAddMatter = null;
    target.btnSave = null;
    target.addSwitch = null;
    target.itemLayout = null;
    target.textviewName = null;
    target.textviewPrice = null;
    target.llMain = null;
    target.checkCheck = null;
    target.itemEdit = null;
    target.itemTips = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    itemTipsView.setOnClickListener(null);
    itemTipsView = null;

    this.target = null;
  }
}
