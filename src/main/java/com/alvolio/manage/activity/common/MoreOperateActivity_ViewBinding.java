/*
 * Connects the views of a MoreOperateActivity layout to that activity's fields and clears them
 * again later. The constructor looks up each view by resource id inside the given source view and
 * stores it in the matching target field. unbind resets those same fields to null and drops the
 * target, so a binding is created once and unbound at most once.
 */
package com.alvolio.manage.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;

/**
 * Generic over T so the same binding also serves subclasses of MoreOperateActivity, assigning the
 * fields they inherit.
 */
public class MoreOperateActivity_ViewBinding<T extends MoreOperateActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MoreOperateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if an id is missing from the inflated layout or the view is not
        // of the given class, the library call fails at once, and the quoted field text goes into
        // that error message.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemStoreManageTitle = Utils.findRequiredViewAsType(source, R.id.item_store_manage_title, "field 'itemStoreManageTitle'", TextView.class);
        target.itemDishManageTitle = Utils.findRequiredViewAsType(source, R.id.item_dish_manage_title, "field 'itemDishManageTitle'", TextView.class);
        target.itemLoyerManageTitle = Utils.findRequiredViewAsType(source, R.id.item_loyer_manage_title, "field 'itemLoyerManageTitle'", TextView.class);
        target.itemMenuRecycle1 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle1, "field 'itemMenuRecycle1'", RecyclerView.class);
        target.itemMenuRecycle2 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle2, "field 'itemMenuRecycle2'", RecyclerView.class);
        target.itemMenuRecycle3 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle3, "field 'itemMenuRecycle3'", RecyclerView.class);
        target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
        target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout_1, "field 'itemLayout1'", QMUILinearLayout.class);
        target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout_2, "field 'itemLayout2'", QMUILinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTopBar = null;
        target.itemStoreManageTitle = null;
        target.itemDishManageTitle = null;
        target.itemLoyerManageTitle = null;
        target.itemMenuRecycle1 = null;
        target.itemMenuRecycle2 = null;
        target.itemMenuRecycle3 = null;
        target.windowContent = null;
        target.itemLayout = null;
        target.itemLayout1 = null;
        target.itemLayout2 = null;

        this.target = null;
    }
}
