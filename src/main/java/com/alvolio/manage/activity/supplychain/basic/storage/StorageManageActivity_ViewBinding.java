/*
 * Fills a StorageManageActivity's view fields from the inflated layout and sends clicks on the
 * brush-select, reset and ok views to the activity's single onViewClicked(View) handler. The
 * constructor finds each view by id in source and casts it to the field's type, so a missing or
 * wrongly typed view stops binding there. unbind undoes the work in reverse: it nulls the
 * activity's fields, detaches the three click listeners and drops target, so it can run only once.
 */
package com.alvolio.manage.activity.supplychain.basic.storage;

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

public class StorageManageActivity_ViewBinding<T extends StorageManageActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    protected T target;

    /**
     * These three views are kept only so unbind can remove their click listeners after the
     * activity's fields have been nulled.
     */
    private View brushSelectView;
    private View resetView;
    private View okView;

    @UiThread
    public StorageManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // One lookup serves both the field and the click handler. The description string names
        // both so that a failed lookup says what needed the view.
        View view = Utils.findRequiredView(source, com.alvolio.manage.R.id.brush_select, "field 'brushSelect' and method 'onViewClicked'");
        target.brushSelect = Utils.castView(view, com.alvolio.manage.R.id.brush_select, "field 'brushSelect'", TextView.class);
        brushSelectView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share this handler, and it receives the clicked View
                // so it can tell them apart.
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, 2131298202, "field 'srlLayout'", SmartRefreshLayout.class);
        target.edStorageName = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.ed_storage_name, "field 'edStorageName'", EditText.class);
        target.etStorageCode = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.et_storage_code, "field 'etStorageCode'", EditText.class);
        // The local view is reused for the next lookup; the brush-select view is already held in
        // brushSelectView.
        view = Utils.findRequiredView(source, com.alvolio.manage.R.id.reset, "field 'reset' and method 'onViewClicked'");
        target.reset = Utils.castView(view, com.alvolio.manage.R.id.reset, "field 'reset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.alvolio.manage.R.id.ok, "field 'ok' and method 'onViewClicked'");
        target.ok = Utils.castView(view, com.alvolio.manage.R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.drawerLayout = Utils.findRequiredViewAsType(source, com.alvolio.manage.R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of a successful unbind, so a repeat call fails here instead
        // of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topbar = null;
        target.brushSelect = null;
        target.recyclerView = null;
        target.srlLayout = null;
        target.edStorageName = null;
        target.etStorageCode = null;
        target.reset = null;
        target.ok = null;
        target.drawerLayout = null;

        // Removing the listeners breaks the link from the views to the anonymous listeners, which
        // capture target.
        brushSelectView.setOnClickListener(null);
        brushSelectView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
