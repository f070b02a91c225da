/*
 * Connects a DishSettingActivity to its layout. The constructor looks up each required view in
 * source by id, casts it to the field's type and assigns it to the target's field. It also gives
 * the two add buttons and the save button debouncing listeners that all forward to onViewClicked.
 * Those three views are kept so unbind can detach their listeners, null every bound field and then
 * drop the target.
 */
package com.alvolio.manage.activity.scanorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class DishSettingActivity_ViewBinding<T extends DishSettingActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose for the second add button and the save button.
   */
  private View view2131296896;

  private View view2131296897;

  private View view2131297403;

  @UiThread
  public DishSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the
    // expected type, so the layout must contain every bound id.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_add_dish, "field 'itemAddDish' and method 'onViewClicked'");
    target.itemAddDish = Utils.castView(view, R.id.item_add_dish, "field 'itemAddDish'", TextView.class);
    view2131296896 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one has
    // been handled, and the activity adds its own double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleNoShowDishList = Utils.findRequiredViewAsType(source, R.id.recycle_no_show_dish_list, "field 'recycleNoShowDishList'", RecyclerView.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_add_dish2, "field 'itemAddDish2' and method 'onViewClicked'");
    target.itemAddDish2 = Utils.castView(view, R.id.item_add_dish2, "field 'itemAddDish2'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleRecomDishList = Utils.findRequiredViewAsType(source, R.id.recycle_recom_dish_list, "field 'recycleRecomDishList'", RecyclerView.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemAddDish = null;
    target.recycleNoShowDishList = null;
    target.itemLayout1 = null;
    target.itemAddDish2 = null;
    target.recycleRecomDishList = null;
    target.itemLayout2 = null;
    target.itemSave = null;
    target.llBottomTitleMenu = null;

    // Listeners are removed before the references are cleared, so the views no longer hold a
    // listener that points to the activity.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
