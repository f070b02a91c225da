/*
 * Connects PayTypeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in the source view and assigns it to the matching target field. It sets
 * a debouncing click listener on the check-all row, the save button and the add-card button, and
 * each one forwards to onViewClicked. The clickable views are also kept in this object's own
 * fields so unbind can remove their listeners. unbind clears every target field and listener, and
 * it must be called only once.
 */
package com.alvolio.manage.activity.depstore.paytype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

/**
 * Holds the target activity until unbind; the three View fields keep the clickable views only so
 * their listeners can be removed later.
 */
public class PayTypeActivity_ViewBinding<T extends PayTypeActivity> implements Unbinder {
  protected T target;

  private View itemCheckLayoutView;

  private View itemSureView;

  private View itemRightView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes the lookup throw,
   * naming the field in the message.
   */
  @UiThread
  public PayTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerCategory'", RecyclerView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemCheck = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'itemCheck'", ImageView.class);
    // This view is looked up first, then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.item_check_layout, "field 'itemCheckLayout' and method 'onViewClicked'");
    target.itemCheckLayout = Utils.castView(view, R.id.item_check_layout, "field 'itemCheckLayout'", LinearLayout.class);
    itemCheckLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_right, "field 'itemRight' and method 'onViewClicked'");
    target.itemRight = Utils.castView(view, R.id.item_right, "field 'itemRight'", TextView.class);
    itemRightView = view;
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
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerCategory = null;
    target.itemText = null;
    target.itemCheck = null;
    target.itemCheckLayout = null;
    target.recyclerView = null;
    target.itemSure = null;
    target.itemRight = null;

    // Removes the listeners first so the views no longer call into the activity.
    itemCheckLayoutView.setOnClickListener(null);
    itemCheckLayoutView = null;
    itemSureView.setOnClickListener(null);
    itemSureView = null;
    itemRightView.setOnClickListener(null);
    itemRightView = null;

    this.target = null;
  }
}
