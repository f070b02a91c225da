/*
 * Looks up DepListActivity's four required views by id and stores them in its @BindView fields,
 * and unbind sets those fields back to null. No listeners are attached here. A view that is
 * missing or of the wrong type makes the constructor throw, naming the field.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepListActivity_ViewBinding<T extends DepListActivity> implements Unbinder {
    protected T target;


    @UiThread
    public DepListActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(view, com.alvolio.manage.R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        // The id comes from the same R class that the activity's @BindView on mRecyclerView uses,
        // so the lookup and the annotation agree.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, com.alvolio.manage.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.windowContent = Utils.findRequiredViewAsType(view, com.alvolio.manage.R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of the first unbind, so a second call fails here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTopBar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.windowContent = null;

        this.target = null;
    }
}
