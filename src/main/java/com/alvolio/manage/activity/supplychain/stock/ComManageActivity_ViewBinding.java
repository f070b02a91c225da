/*
 * Binds the views of a ComManageActivity screen into the activity's fields: a top bar, a
 * refreshable list, a drawer layout, tag flows, invoice-number and remark inputs, and a checkbox.
 * Five text views (brush select, start time, stop time, reset and ok) also get click listeners,
 * and all of them forward to the activity's single onViewClicked, which receives the tapped view.
 * Those five views are kept in fields here so unbind can detach their listeners after it nulls
 * every target field. unbind then drops the target, so a second call fails.
 */
package com.alvolio.manage.activity.supplychain.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over ComManageActivity so the fields are assigned on the concrete subclass type.
 */
public class ComManageActivity_ViewBinding<T extends ComManageActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view only so its listener can be detached in
   * unbind. The constructor sets them in this order: brush select, start time, stop time, reset,
   * ok.
   */
  private View view2131296396;

  private View view2131298210;

  private View view2131298224;

  private View view2131298073;

  private View view2131297905;

  /**
   * Runs on the UI thread. Every lookup is required, so if any id is missing from source or names
   * a view of another class, construction fails with the quoted field description.
   */
  @UiThread
  public ComManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.flowSelectTime = Utils.findRequiredViewAsType(source, R.id.flow_select_time, "field 'flowSelectTime'", TagFlowLayout.class);
    // Fetched as a plain View first so the same object can be cast into the typed field and also
    // kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.brush_select, "field 'brushSelect' and method 'onViewClicked'");
    target.brushSelect = Utils.castView(view, R.id.brush_select, "field 'brushSelect'", TextView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.invoiceNumLabel = Utils.findRequiredViewAsType(source, R.id.invoice_num_label, "field 'invoiceNumLabel'", TextView.class);
    target.invoiceNum = Utils.findRequiredViewAsType(source, R.id.invoice_num, "field 'invoiceNum'", EditText.class);
    target.invoiceLayoutLabel = Utils.findRequiredViewAsType(source, R.id.invoice_layout_label, "field 'invoiceLayoutLabel'", RelativeLayout.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", TextView.class);
    // Start and stop time share one handler with every other click view here, so onViewClicked has
    // to branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131298210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_time, "field 'stopTime' and method 'onViewClicked'");
    target.stopTime = Utils.castView(view, R.id.stop_time, "field 'stopTime'", TextView.class);
    view2131298224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.styleLabel = Utils.findRequiredViewAsType(source, R.id.style_label, "field 'styleLabel'", TextView.class);
    target.flowStyle = Utils.findRequiredViewAsType(source, R.id.flow_style, "field 'flowStyle'", TagFlowLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Reset and ok also go to onViewClicked, each through its own debouncing listener, which
    // filters rapid repeat taps before forwarding them.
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
    // Each lookup searches source on its own, so the order of the lookups does not change the
    // result.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.autoOut3 = Utils.findRequiredViewAsType(source, R.id.auto_out3, "field 'autoOut3'", CheckBox.class);
  }

  /**
   * An override must call this method, since only here are the fields, listeners and target
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise reach the views already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;
    target.flowSelectTime = null;
    target.brushSelect = null;
    target.recyclerView = null;
    target.srlLayout = null;
    target.invoiceNumLabel = null;
    target.invoiceNum = null;
    target.invoiceLayoutLabel = null;
    target.timeLabel = null;
    target.startTime = null;
    target.stopTime = null;
    target.styleLabel = null;
    target.flowStyle = null;
    target.etRemark = null;
    target.reset = null;
    target.ok = null;
    target.drawerLayout = null;
    target.autoOut3 = null;

    // Detaching the listeners removes the views' references to the anonymous classes that capture
    // target.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131298210.setOnClickListener(null);
    view2131298210 = null;
    view2131298224.setOnClickListener(null);
    view2131298224 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;

    // Clearing target last makes any later unbind throw at the guard.
    this.target = null;
  }
}
