/*
 * Fills UnitManageActivity's topbar, recyclerview and mRefreshLayout fields from the layout, and
 * stops with an error if any of them is missing or of the wrong type. No click handlers are bound
 * here, so unbind only nulls the three fields and then target.
 */
package com.alvolio.manage.activity.supplychain.basic.unit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class UnitManageActivity_ViewBinding<T extends UnitManageActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat unbind call is detected.
     */
    protected T target;

    @UiThread
    public UnitManageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // This uses the same numeric id as the field's @BindView annotation in the activity, so
        // both paths resolve the same view.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131298202, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topbar = null;
        target.recyclerview = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
