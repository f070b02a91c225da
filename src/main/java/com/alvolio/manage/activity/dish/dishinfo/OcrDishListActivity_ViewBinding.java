/*
 * Connects OcrDishListActivity to its layout. The constructor finds each of the four required
 * views by id and assigns it to the activity's field. unbind sets those fields to null and throws
 * IllegalStateException if called a second time.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OcrDishListActivity_ViewBinding<T extends OcrDishListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OcrDishListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The unqualified R here is the picture library's, which matches the id used in the activity's
    // @BindView. The other ids are written out in full as the app's R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.itemLayout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemMenuNum = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.item_menu_num, "field 'itemMenuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.itemLayout = null;
    target.itemMenuNum = null;

    this.target = null;
  }
}
