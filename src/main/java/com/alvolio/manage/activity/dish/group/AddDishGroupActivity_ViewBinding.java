/*
 * Connects AddDishGroupActivity's five view fields to its layout and releases them again. The
 * constructor looks up each id under source and assigns the result to target. unbind sets the same
 * fields back to null.
 */
package com.alvolio.manage.activity.dish.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class AddDishGroupActivity_ViewBinding<T extends AddDishGroupActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddDishGroupActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field when the id is missing or the view has
        // a different type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTopBar = null;
        target.mRecyclerView = null;
        target.llMain = null;
        target.mRefreshLayout = null;
        target.windowContent = null;

        // Clearing target marks the binding as released.
        this.target = null;
    }
}
