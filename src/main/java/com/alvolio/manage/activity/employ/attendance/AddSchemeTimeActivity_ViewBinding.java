/*
 * Wires an AddSchemeTimeActivity to its layout: the constructor finds the top bar, list, save
 * button and bottom menu under the given root, stores them on the activity, and sends save clicks
 * to its onViewClicked. unbind reverses this and may run only once.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class AddSchemeTimeActivity_ViewBinding<T extends AddSchemeTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the listener off the save view again.
   */
  private View itemSaveView;

  @UiThread
  public AddSchemeTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View so one reference can be cast for the field, given a listener and
    // kept for unbind; a missing id throws an exception that quotes this description.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    // Debounced, so a click arriving too soon after another is dropped before it reaches the
    // activity.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.itemSave = null;
    target.llBottomTitleMenu = null;

    // Without this the view would keep the activity reachable through the listener's captured
    // target.
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;

    this.target = null;
  }
}
