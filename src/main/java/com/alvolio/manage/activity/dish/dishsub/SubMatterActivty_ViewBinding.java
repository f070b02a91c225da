/*
 * Binds the four views of SubMatterActivty by id and sends clicks on the add and save views to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners and
 * works once; a second call throws IllegalStateException.
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SubMatterActivty_ViewBinding<T extends SubMatterActivty> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the add view's click listener.
   */
  private View view2131296901;

  /**
   * Held so unbind can remove the save view's click listener.
   */
  private View view2131297403;

  @UiThread
  public SubMatterActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_add_jialiao, "field 'itemAddJialiao' and method 'onViewClicked'");
    target.itemAddJialiao = Utils.castView(view, R.id.item_add_jialiao, "field 'itemAddJialiao'", TextView.class);
    view2131296901 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one is handled,
    // in addition to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.itemSave, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.itemSave, "field 'itemSave'", TextView.class);
    view2131297403 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemAddJialiao = null;
    target.recyclerView = null;
    target.itemSave = null;

    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
