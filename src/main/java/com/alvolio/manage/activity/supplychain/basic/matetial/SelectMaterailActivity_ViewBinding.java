/*
 * Binds the material-selection activity's views from its inflated layout into the activity's
 * fields, and routes clicks on the four clickable views to the activity. The constructor looks up
 * every view by id, casts it, and stores it on the target. It keeps the clickable views in its own
 * fields so that unbind() can later detach their listeners and clear every reference it set. The
 * bind must run on the UI thread once the layout exists, and unbind() may be called only once.
 */
package com.alvolio.manage.activity.supplychain.basic.matetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.widget.ThreeStateCheckbox;

public class SelectMaterailActivity_ViewBinding<T extends SelectMaterailActivity> implements Unbinder {
  protected T target;

  /**
   * Only the four clickable views are kept here, because unbind() must remove their listeners; the
   * other views need no reference beyond the activity's field.
   */
  private View brushSelectView;

  private View btnSaveView;

  private View resetView;

  private View okView;

  @UiThread
  public SelectMaterailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup goes through a required-view helper, which throws when the id is absent from the
    // inflated layout, so the layout must contain every id bound below.
    target.mTopbar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    // The description string names both the field and the click method, so an error message can
    // point to the binding that failed.
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.brush_select, "field 'brushSelect' and method 'onViewClicked'");
    target.brushSelect = Utils.castView(view, com.alvolio.manage.R.id.brush_select, "field 'brushSelect'", TextView.class);
    brushSelectView = view;
    // Rapid repeat clicks are filtered by the debouncing listener; all four clickable views call
    // the same onViewClicked(View), so the activity must switch on the view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.srl_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, com.alvolio.manage.R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSupplierName = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.ed_supplier_name, "field 'edSupplierName'", EditText.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.recyclerType, "field 'recyclerType'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, com.alvolio.manage.R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvolio.manage.R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, com.alvolio.manage.R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The select-all box is a three-state checkbox, so the activity can show a partial state as
    // well as checked and unchecked.
    target.itemCheckAll = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_check, "field 'itemCheckAll'", ThreeStateCheckbox.class);
    target.itemText1 = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_text1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_text2, "field 'itemText2'", TextView.class);
    target.itemText3 = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_text3, "field 'itemText3'", TextView.class);
    target.itemText4 = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_text4, "field 'itemText4'", TextView.class);
    target.itemText5 = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_text5, "field 'itemText5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind(), so a second call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields means the activity holds no view references once unbinding
    // has run.
    target.mTopbar = null;
    target.brushSelect = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnSave = null;
    target.edSupplierName = null;
    target.recyclerType = null;
    target.reset = null;
    target.ok = null;
    target.drawerLayout = null;
    target.itemCheckAll = null;
    target.itemText1 = null;
    target.itemText2 = null;
    target.itemText3 = null;
    target.itemText4 = null;
    target.itemText5 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    brushSelectView.setOnClickListener(null);
    brushSelectView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
