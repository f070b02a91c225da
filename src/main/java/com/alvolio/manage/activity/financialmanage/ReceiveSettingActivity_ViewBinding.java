/*
 * Copies views out of an inflated ReceiveSettingActivity layout into fields of the target
 * activity, and sends clicks on three of them to the target's onViewClicked. The constructor finds
 * each view by id and casts it; the layout must contain every one of them. The three clickable
 * views are also kept in private fields so that unbind can remove their listeners without
 * searching again. unbind nulls the target's fields, detaches the listeners and finally clears
 * target, so a second unbind call fails.
 */
package com.alvolio.manage.activity.financialmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.RoundImageView;

public class ReceiveSettingActivity_ViewBinding<T extends ReceiveSettingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is what marks the binding
   * as already cleared.
   */
  protected T target;

  /**
   * Holds the item_layout_left view only so unbind can remove its click listener.
   */
  private View view2131297166;

  private View view2131297170;

  private View view2131297093;

  @UiThread
  public ReceiveSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that is both a field and a click source, because the
    // raw View is needed for setOnClickListener before or apart from the cast.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The description string names both the field and the handler, so a lookup failure message
    // identifies which binding broke.
    view = Utils.findRequiredView(source, R.id.item_layout_left, "field 'itemLayoutLeft' and method 'onViewClicked'");
    target.itemLayoutLeft = Utils.castView(view, R.id.item_layout_left, "field 'itemLayoutLeft'", QMUILinearLayout.class);
    view2131297166 = view;
    // Left, right and download clicks all reach the same onViewClicked, so the activity has to
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout_right, "field 'itemLayoutRight' and method 'onViewClicked'");
    target.itemLayoutRight = Utils.castView(view, R.id.item_layout_right, "field 'itemLayoutRight'", QMUILinearLayout.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on are bound as fields only and get no listener from this class.
    target.itemQrCodeHeadTop = Utils.findRequiredViewAsType(source, R.id.item_qr_code_head_top, "field 'itemQrCodeHeadTop'", ImageView.class);
    target.itemAvatarHeadTop = Utils.findRequiredViewAsType(source, R.id.item_avatar_head_top, "field 'itemAvatarHeadTop'", RoundImageView.class);
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    target.itemBottomHead = Utils.findRequiredViewAsType(source, R.id.item_bottom_head, "field 'itemBottomHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_down_load, "field 'itemDownLoad' and method 'onViewClicked'");
    target.itemDownLoad = Utils.castView(view, R.id.item_down_load, "field 'itemDownLoad'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemQrCodeHead = Utils.findRequiredViewAsType(source, R.id.item_qr_code_head, "field 'itemQrCodeHead'", ImageView.class);
    target.itemAvatarHead = Utils.findRequiredViewAsType(source, R.id.item_avatar_head, "field 'itemAvatarHead'", RoundImageView.class);
    target.itemLayoutHead = Utils.findRequiredViewAsType(source, R.id.item_layout_head, "field 'itemLayoutHead'", LinearLayout.class);
    target.srlShareHead = Utils.findRequiredViewAsType(source, R.id.srl_share_head, "field 'srlShareHead'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.itemLayoutLeft = null;
    target.itemLayoutRight = null;
    target.itemQrCodeHeadTop = null;
    target.itemAvatarHeadTop = null;
    target.rlQrCode = null;
    target.itemBottomHead = null;
    target.itemDownLoad = null;
    target.itemQrCodeHead = null;
    target.itemAvatarHead = null;
    target.itemLayoutHead = null;
    target.srlShareHead = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, so the
    // views no longer point back at the activity.
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;

    // Cleared last, after every field and listener, since the guard above depends on this field.
    this.target = null;
  }
}
