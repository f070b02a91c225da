/*
 * Connects ImageManageActivity's annotated fields and click handler to views found under a given
 * root view, and clears them again on unbind. The constructor looks up each required view by id
 * and stores it in the target's field. The three clickable views also get a debouncing listener
 * that forwards to onViewClicked, and they are kept in fields so unbind can detach those
 * listeners. unbind nulls every field and can succeed only once.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class ImageManageActivity_ViewBinding<T extends ImageManageActivity> implements Unbinder {
  /**
   * Activity being bound; set to null at the end of unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131297695;

  private View view2131297679;

  private View view2131297403;

  @UiThread
  public ImageManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is missing or the view has the wrong type.
    // The quoted description names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.storeAnnouncement = Utils.findRequiredViewAsType(source, R.id.store_announcement, "field 'storeAnnouncement'", EditText.class);
    target.imgTopBanner = Utils.findRequiredViewAsType(source, R.id.img_top_banner, "field 'imgTopBanner'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_top_banner, "field 'layoutTopBanner' and method 'onViewClicked'");
    target.layoutTopBanner = Utils.castView(view, R.id.layout_top_banner, "field 'layoutTopBanner'", FrameLayout.class);
    view2131297695 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMenuBanner = Utils.findRequiredViewAsType(source, R.id.img_menu_banner, "field 'imgMenuBanner'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_menu_banner, "field 'layoutMenuBanner' and method 'onViewClicked'");
    target.layoutMenuBanner = Utils.castView(view, R.id.layout_menu_banner, "field 'layoutMenuBanner'", FrameLayout.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeEnvironmentRv = Utils.findRequiredViewAsType(source, R.id.store_environment_rv, "field 'storeEnvironmentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.storeAnnouncement = null;
    target.imgTopBanner = null;
    target.layoutTopBanner = null;
    target.imgMenuBanner = null;
    target.layoutMenuBanner = null;
    target.storeEnvironmentRv = null;
    target.itemSave = null;

    // Removing the listeners drops their references to the activity, which they captured through
    // target.
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
