/*
 * Attaches the tag-management screen's nine views to DishTagManageActivity fields; a missing id or
 * a view of the wrong type fails at once. Only the add button is wired to onViewClicked. unbind
 * clears every field, removes that listener and marks the binding as spent, so a second call
 * throws.
 */
package com.alvolio.manage.activity.dish.dishtag;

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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DishTagManageActivity_ViewBinding<T extends DishTagManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the add button's click listener.
   */
  private View view2131298077;

  @UiThread
  public DishTagManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.etValueServe = Utils.findRequiredViewAsType(source, R.id.et_value_serve, "field 'etValueServe'", EditText.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.right_btn_addServe, "field 'rightBtnAddServe' and method 'onViewClicked'");
    target.rightBtnAddServe = Utils.castView(view, R.id.right_btn_addServe, "field 'rightBtnAddServe'", TextView.class);
    view2131298077 = view;
    // Debouncing here stacks with the activity's own ClickUtil check, so a rapid double tap
    // triggers at most one add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowTasteTag = Utils.findRequiredViewAsType(source, R.id.flow_taste_tag, "field 'flowTasteTag'", TagFlowLayout.class);
    target.llCategoryItem = Utils.findRequiredViewAsType(source, R.id.ll_category_item, "field 'llCategoryItem'", LinearLayout.class);
    target.recyclerviewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_items, "field 'recyclerviewItems'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.textTitle = null;
    target.etValueServe = null;
    target.rightBtnAddServe = null;
    target.flowTasteTag = null;
    target.llCategoryItem = null;
    target.recyclerviewItems = null;
    target.itemLayout = null;
    target.llMain = null;

    // The listener captures target, so it is removed before the reference is dropped; otherwise
    // the button would keep the activity reachable.
    view2131298077.setOnClickListener(null);
    view2131298077 = null;

    this.target = null;
  }
}
