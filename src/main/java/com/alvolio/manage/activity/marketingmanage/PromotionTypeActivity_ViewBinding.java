/*
 * Connects a PromotionTypeActivity to its inflated views. The constructor finds the top bar and
 * five buttons inside the given root view, stores them in the activity's fields, and routes every
 * button's clicks to the activity's single onViewClicked method. The view fields keep the clicked
 * views so that unbind can detach their listeners later. unbind clears every reference, and a
 * second call throws.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class PromotionTypeActivity_ViewBinding<T extends PromotionTypeActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. After that it is null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  private View view2131297396;

  private View view2131297398;

  private View view2131297401;

  private View view2131297397;

  private View view2131297399;

  @UiThread
  public PromotionTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception that names the field when the id is not found under
    // source, so every bound id must exist in the inflated layout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_sale, "field 'itemSale' and method 'onViewClicked'");
    target.itemSale = Utils.castView(view, R.id.item_sale, "field 'itemSale'", Button.class);
    view2131297396 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after an accepted one. All
    // five buttons share onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sale_compotion, "field 'itemSaleCompotion' and method 'onViewClicked'");
    target.itemSaleCompotion = Utils.castView(view, R.id.item_sale_compotion, "field 'itemSaleCompotion'", Button.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sale_tejia, "field 'itemSaleTejia' and method 'onViewClicked'");
    target.itemSaleTejia = Utils.castView(view, R.id.item_sale_tejia, "field 'itemSaleTejia'", Button.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sale_2, "field 'itemSale2' and method 'onViewClicked'");
    target.itemSale2 = Utils.castView(view, R.id.item_sale_2, "field 'itemSale2'", Button.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sale_maizeng, "field 'itemSaleMaizeng' and method 'onViewClicked'");
    target.itemSaleMaizeng = Utils.castView(view, R.id.item_sale_maizeng, "field 'itemSaleMaizeng'", Button.class);
    view2131297399 = view;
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
    // A cleared target means unbind already ran, so a repeated call stops here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemSale = null;
    target.itemSaleCompotion = null;
    target.itemSaleTejia = null;
    target.itemSale2 = null;
    target.itemSaleMaizeng = null;

    // Listeners are detached through the stored view fields, because the activity's own fields
    // were nulled just above.
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;

    // Clearing the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
