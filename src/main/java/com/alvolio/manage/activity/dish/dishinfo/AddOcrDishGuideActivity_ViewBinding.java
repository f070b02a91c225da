/*
 * Connects AddOcrDishGuideActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's field, and routes clicks on the confirm button to onViewClicked
 * through a debouncing listener. unbind undoes all of this, and a second call throws
 * IllegalStateException.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class AddOcrDishGuideActivity_ViewBinding<T extends AddOcrDishGuideActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept so that unbind can remove its click listener.
   */
  private View btnSureView;

  @UiThread
  public AddOcrDishGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps starts only one
    // permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.itemCheckTips = Utils.findRequiredViewAsType(source, R.id.item_check_tips, "field 'itemCheckTips'", CheckBox.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.btnSure = null;
    target.itemCheckTips = null;
    target.llMain = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
