/*
 * Connects UploadDishExcelActivity's annotated fields to the views in its layout and routes taps
 * on item_sure to onViewClicked. The constructor looks up each view by id and casts it to the
 * declared type. It also keeps item_sure's view so unbind can detach that view's listener. unbind
 * clears the same fields to release the activity's view references, and it may run only once.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class UploadDishExcelActivity_ViewBinding<T extends UploadDishExcelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.itemSure because unbind nulls the target's fields before it clears this
   * listener.
   */
  private View itemSureView;

  @UiThread
  public UploadDishExcelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemExcelLogo = Utils.findRequiredViewAsType(source, R.id.item_excel_logo, "field 'itemExcelLogo'", ImageView.class);
    target.itemFileName = Utils.findRequiredViewAsType(source, R.id.item_file_name, "field 'itemFileName'", TextView.class);
    target.itemFileDate = Utils.findRequiredViewAsType(source, R.id.item_file_date, "field 'itemFileDate'", TextView.class);
    target.itemFileSize = Utils.findRequiredViewAsType(source, R.id.item_file_size, "field 'itemFileSize'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    // When the layout lacks this id, ButterKnife throws an exception naming the field and the
    // method, rather than leaving a null to fail later.
    view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
    // double tap starts only one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.itemExcelLogo = null;
    target.itemFileName = null;
    target.itemFileDate = null;
    target.itemFileSize = null;
    target.itemLayout = null;
    target.itemSure = null;
    target.llBottomTitleMenu = null;
    target.llMain = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity.
    itemSureView.setOnClickListener(null);
    itemSureView = null;
  }
}
