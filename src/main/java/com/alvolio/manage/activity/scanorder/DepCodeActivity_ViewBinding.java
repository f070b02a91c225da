/*
 * Connects DepCodeActivity's annotated fields to views in the given layout and routes clicks on
 * the bind item to onViewClicked; unbind later clears those fields and the listener.
 */
package com.alvolio.manage.activity.scanorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.alvolio.manage.R;

public class DepCodeActivity_ViewBinding<T extends DepCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the bind item.
   */
  private View view2131296934;

  @UiThread
  public DepCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_bind, "field 'itemBind' and method 'onViewClicked'");
    target.itemBind = Utils.castView(view, R.id.item_bind, "field 'itemBind'", QMUIRoundRelativeLayout.class);
    view2131296934 = view;
    // DebouncingOnClickListener limits rapid repeat taps, so a quick double tap does not open two
    // dialogs or scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemTitle = null;
    target.itemImg = null;
    target.itemText = null;
    target.itemBind = null;
    target.itemLayout = null;

    view2131296934.setOnClickListener(null);
    view2131296934 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
