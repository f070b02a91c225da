/*
 * Connects UpdatePassActivity's layout to its fields and routes clicks on the two eye icons and
 * the confirm button to onViewClicked. The constructor finds each view under source by id,
 * throwing if one is missing or of the wrong type. It keeps the three clickable views in fields so
 * unbind can detach their listeners. unbind nulls the activity's fields, removes those listeners
 * and drops the target, and may run only once.
 */
package com.alvolio.manage.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class UpdatePassActivity_ViewBinding<T extends UpdatePassActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields hold the clickable views only so unbind can clear their listeners.
   */
  private View view2131297630;

  private View view2131297631;

  private View view2131296438;

  @UiThread
  public UpdatePassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
    // One local is reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_see_pass2, "field 'ivSeePass2' and method 'onViewClicked'");
    target.ivSeePass2 = Utils.castView(view, R.id.iv_see_pass2, "field 'ivSeePass2'", ImageView.class);
    view2131297630 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another and forwards the
    // rest to onViewClicked with the clicked view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPass3 = Utils.findRequiredViewAsType(source, R.id.et_pass3, "field 'etPass3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass3, "field 'ivSeePass3' and method 'onViewClicked'");
    target.ivSeePass3 = Utils.castView(view, R.id.iv_see_pass3, "field 'ivSeePass3'", ImageView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so bindings are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.etPass2 = null;
    target.ivSeePass2 = null;
    target.etPass3 = null;
    target.ivSeePass3 = null;
    target.btnSure = null;
    target.itemLayout = null;
    target.llMain = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    this.target = null;
  }
}
