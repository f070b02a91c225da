package com.alvolio.manage.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

/**
 * Binds the activity's views and click handlers. It keeps the target until unbind(), and calling
 * unbind() a second time throws.
 */
public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
    protected T target;

    private View view2131296442;
    private View view2131296443;
    private View view2131296398;

    @UiThread
    public SystemMessageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id; the quoted text names the field in
        // that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_tab_left, "field 'btnTabLeft' and method 'onViewClicked'");
        target.btnTabLeft = Utils.castView(view, R.id.btn_tab_left, "field 'btnTabLeft'", CheckBox.class);
        view2131296442 = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding to
        // onViewClicked. The tabs and the read-all box all share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tab_right, "field 'btnTabRight' and method 'onViewClicked'");
        target.btnTabRight = Utils.castView(view, R.id.btn_tab_right, "field 'btnTabRight'", CheckBox.class);
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'mLeftRecyclerView'", RecyclerView.class);
        target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'mRightRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btnReadAll, "field 'btnReadAll' and method 'onViewClicked'");
        target.btnReadAll = Utils.castView(view, R.id.btnReadAll, "field 'btnReadAll'", CheckBox.class);
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTopSelect = Utils.findRequiredViewAsType(source, R.id.ll_top_select, "field 'llTopSelect'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind() works once: a cleared target means the bindings are already gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so async callbacks must null-check them,
        // as initIvMsg does with btnReadAll.
        target.mTopBar = null;
        target.btnTabLeft = null;
        target.btnTabRight = null;
        target.mLeftRecyclerView = null;
        target.mRightRecyclerView = null;
        target.mRefreshLayout = null;
        target.btnReadAll = null;
        target.llTopSelect = null;
        target.llMain = null;

        // Listeners are detached so the views no longer hold the activity.
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
    }
}
