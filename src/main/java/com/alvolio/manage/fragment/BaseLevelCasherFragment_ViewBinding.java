/*
 * Wires the three views of BaseLevelCasherFragment by resource id when the fragment is bound, and
 * nulls them again on unbind. The constructor fills the fields; unbind clears them once and then
 * drops the target.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

public class BaseLevelCasherFragment_ViewBinding<T extends BaseLevelCasherFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseLevelCasherFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not the stated
    // type. It names the field in the message.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView1'", RecyclerView.class);
    target.itemChecked = Utils.findRequiredViewAsType(source, R.id.item_checked, "field 'itemChecked'", CheckBox.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView1 = null;
    target.itemChecked = null;
    target.recyclerView2 = null;

    this.target = null;
  }
}
