/*
 * Wires a CostCardActivity to its layout and later tears that wiring down. The constructor looks
 * up each required view under source, casts it and stores it in the target's fields. For the three
 * clickable views (brush_select, reset and ok), it also keeps the view and attaches a debouncing
 * listener that forwards to target.onViewClicked. unbind reverses this: it nulls every field it
 * set, detaches the three listeners and drops the target, so it may run only once per binding.
 */
package com.alvolio.manage.activity.supplychain.costcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CostCardActivity_ViewBinding<T extends CostCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the brush_select view; the other two
   * view fields play the same role for reset and ok.
   */
  private View view2131296396;

  private View view2131298073;

  private View view2131297905;

  @UiThread
  public CostCardActivity_ViewBinding(final T target, View source) {
    // The target is held for unbind, which uses a null target to detect a second call.
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.flowSelectTime = Utils.findRequiredViewAsType(source, R.id.flow_select_time, "field 'flowSelectTime'", TagFlowLayout.class);
    // One scratch variable is reused for each clickable view. findRequiredView fetches it untyped
    // so the listener can be set, and castView then checks it against the field's type; the
    // description strings go into ButterKnife's error message when a view is missing or has the
    // wrong type.
    View view;
    view = Utils.findRequiredView(source, R.id.brush_select, "field 'brushSelect' and method 'onViewClicked'");
    target.brushSelect = Utils.castView(view, R.id.brush_select, "field 'brushSelect'", TextView.class);
    view2131296396 = view;
    // All three listeners route to the same onViewClicked, which has to tell the buttons apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.edStorageName = Utils.findRequiredViewAsType(source, R.id.ed_storage_name, "field 'edStorageName'", EditText.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.etStorageCode = Utils.findRequiredViewAsType(source, R.id.et_storage_code, "field 'etStorageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.flowStyle = Utils.findRequiredViewAsType(source, R.id.flow_style, "field 'flowStyle'", TagFlowLayout.class);
    target.itemTitleDishName = Utils.findRequiredViewAsType(source, R.id.item_title_dish_name, "field 'itemTitleDishName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the binding was cleared, throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;
    target.flowSelectTime = null;
    target.brushSelect = null;
    target.recyclerView = null;
    target.srlLayout = null;
    target.label1 = null;
    target.edStorageName = null;
    target.label2 = null;
    target.etStorageCode = null;
    target.reset = null;
    target.ok = null;
    target.drawerLayout = null;
    target.statusLayout = null;
    target.flowStyle = null;
    target.itemTitleDishName = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listener and, through it, the target.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;

    this.target = null;
  }
}
