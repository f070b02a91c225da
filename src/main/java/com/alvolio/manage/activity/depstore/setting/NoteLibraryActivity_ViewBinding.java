/*
 * Binds NoteLibraryActivity's eight view fields from its layout. It sends clicks on the add and
 * save buttons to onViewClicked, which tells them apart by id. unbind clears the fields and both
 * listeners and may be called only once.
 */
package com.alvolio.manage.activity.depstore.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NoteLibraryActivity_ViewBinding<T extends NoteLibraryActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can detect that the binding is already used up.
   */
  protected T target;

  /**
   * Kept apart from the activity's fields so unbind can still remove their listeners after those
   * fields are cleared.
   */
  private View rightBtnAddServeView;
  private View btnSaveView;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing from source
   * or the view has the wrong type.
   */
  @UiThread
  public NoteLibraryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.etValueServe = Utils.findRequiredViewAsType(source, R.id.et_value_serve, "field 'etValueServe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_btn_addServe, "field 'rightBtnAddServe' and method 'onViewClicked'");
    target.rightBtnAddServe = Utils.castView(view, R.id.right_btn_addServe, "field 'rightBtnAddServe'", TextView.class);
    rightBtnAddServeView = view;
    // Rapid repeat taps are ignored, so a double tap on add produces one add and one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowTasteTag = Utils.findRequiredViewAsType(source, R.id.flow_taste_tag, "field 'flowTasteTag'", TagFlowLayout.class);
    target.llCategoryItem = Utils.findRequiredViewAsType(source, R.id.ll_category_item, "field 'llCategoryItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerView = null;
    target.textTitle = null;
    target.etValueServe = null;
    target.rightBtnAddServe = null;
    target.flowTasteTag = null;
    target.llCategoryItem = null;
    target.btnSave = null;

    // Removing the listeners drops their reference to the activity.
    rightBtnAddServeView.setOnClickListener(null);
    rightBtnAddServeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // The binding is used up after this, and binding again needs a new instance.
    this.target = null;
  }
}
