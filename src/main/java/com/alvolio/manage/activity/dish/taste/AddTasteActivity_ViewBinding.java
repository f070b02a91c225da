/*
 * Finds the views of an AddTasteActivity layout under a root view, stores them in the activity's
 * fields, and sends clicks on the add_tag and btn_save views to the activity's onViewClicked
 * method. The constructor looks up each id and casts it to the field's type. It keeps the two
 * clickable views in private fields so that unbind can later remove their listeners. unbind clears
 * everything the constructor set, and it can succeed only once.
 */
package com.alvolio.manage.activity.dish.taste;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddTasteActivity_ViewBinding<T extends AddTasteActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add_tag view only so that unbind can detach its click listener.
   */
  private View view2131296328;

  private View view2131296429;

  @UiThread
  public AddTasteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tasteName = Utils.findRequiredViewAsType(source, R.id.taste_name, "field 'tasteName'", ItemSelectedAndEditView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // add_tag is fetched once as a plain View, and that one reference serves both the rightBtn
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.add_tag, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.add_tag, "field 'rightBtn'", Button.class);
    view2131296328 = view;
    // Both clickable views forward to the same onViewClicked, so that method must tell them apart
    // by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewAddTaste = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_taste, "field 'recyclerviewAddTaste'", RecyclerView.class);
    target.selectSwitch = Utils.findRequiredViewAsType(source, R.id.select_switch, "field 'selectSwitch'", IosSwitch.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // itemSpace is looked up without a cast, so the field accepts any View type.
    target.itemSpace = Utils.findRequiredView(source, R.id.item_space, "field 'itemSpace'");
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
    target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", IosSwitch.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first call target is null, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.tasteName = null;
    target.tvName = null;
    target.rightBtn = null;
    target.btnSave = null;
    target.recyclerviewAddTaste = null;
    target.selectSwitch = null;
    target.llMain = null;
    target.itemSpace = null;
    target.itemScroll = null;
    target.enableSwitch = null;
    target.tvPrice = null;

    // Removing the listeners drops their captured reference to target, and the views no longer
    // call into an unbound activity.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;

    this.target = null;
  }
}
