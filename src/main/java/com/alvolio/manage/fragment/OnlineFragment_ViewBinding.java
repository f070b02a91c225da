/*
 * Connects an OnlineFragment's views to its fields and its click handler, and later removes those
 * connections. The constructor finds each required view in the source hierarchy by id, casts it to
 * the field's type and assigns it on the target. The department selector also gets a debounced
 * click listener that passes the click to onViewClicked. unbind clears every field and the
 * listener, and may run only once.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.youth.banner.Banner;

public class OnlineFragment_ViewBinding<T extends OnlineFragment> implements Unbinder {
  protected T target;

  private View view2131297423;

  @UiThread
  public OnlineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error ButterKnife raises when this
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.item_selecct_dept, "field 'itemSelecctDept' and method 'onViewClicked'");
    target.itemSelecctDept = Utils.castView(view, R.id.item_selecct_dept, "field 'itemSelecctDept'", TextView.class);
    // The view is kept here as well as on the target because unbind nulls the target's field
    // before it detaches the listener.
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSelecctDept = null;
    target.recyclerView = null;
    target.itemLayout = null;
    target.banner = null;

    view2131297423.setOnClickListener(null);
    view2131297423 = null;

    this.target = null;
  }
}
