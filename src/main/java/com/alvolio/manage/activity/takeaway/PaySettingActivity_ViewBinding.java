/*
 * Connects PaySettingActivity's annotated fields to views in its inflated layout and sends clicks
 * on three views to its onViewClicked. The constructor does every lookup and keeps the three
 * clickable views in fields of its own. unbind needs those fields to remove the listeners after
 * clearing the activity's fields. unbind can run only once, because a second call finds target
 * null and throws.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;

public class PaySettingActivity_ViewBinding<T extends PaySettingActivity> implements Unbinder {
    protected T target;

    private View view2131297491;
    private View view2131297727;
    private View view2131297148;

    @UiThread
    public PaySettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view is of another type, so a layout change that drops one of these ids breaks at
        // bind time.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
        target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
        view2131297491 = view;
        // DebouncingOnClickListener drops a tap arriving right after another, on top of the
        // ClickUtil check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu' and method 'onViewClicked'");
        target.llBottomTitleMenu = Utils.castView(view, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        view2131297727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectPayType = Utils.findRequiredViewAsType(source, R.id.select_pay_type, "field 'selectPayType'", TextView.class);
        target.seeDetail = Utils.findRequiredViewAsType(source, R.id.see_detail, "field 'seeDetail'", TextView.class);
        // This view is looked up only for its click, so no activity field points to it.
        view = Utils.findRequiredView(source, 2131297148, "method 'onViewClicked'");
        view2131297148 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.itemSure = null;
        target.llBottomTitleMenu = null;
        target.selectPayType = null;
        target.seeDetail = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view2131297491.setOnClickListener(null);
        view2131297491 = null;
        view2131297727.setOnClickListener(null);
        view2131297727 = null;
        view2131297148.setOnClickListener(null);
        view2131297148 = null;

        this.target = null;
    }
}
