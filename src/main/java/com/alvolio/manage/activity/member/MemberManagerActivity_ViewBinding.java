/*
 * Connects the member manager screen to its layout. The constructor looks up each required view in
 * source, casts it and assigns it to the matching field of target, and gives look_detail a
 * debouncing listener that forwards to onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.alvolio.manage.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class MemberManagerActivity_ViewBinding<T extends MemberManagerActivity> implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind call sees null and throws IllegalStateException.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View lookDetailView;

    @UiThread
    public MemberManagerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.itemMenuRecycle1 = Utils.findRequiredViewAsType(source, R.id.item_menu_recycle1, "field 'itemMenuRecycle1'", RecyclerView.class);
        View view;
        // The untyped lookup is used here because the raw view is also needed for the listener and
        // for lookDetailView, and it is cast separately for the field.
        view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'onViewClicked'");
        target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", QMUIRoundButton.class);
        lookDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.itemTodayNum = Utils.findRequiredViewAsType(source, R.id.item_today_num, "field 'itemTodayNum'", TextView.class);
        target.numConsume = Utils.findRequiredViewAsType(source, R.id.num_consume, "field 'numConsume'", TextView.class);
        target.numRecharge = Utils.findRequiredViewAsType(source, R.id.num_recharge, "field 'numRecharge'", TextView.class);
        target.itemTodayLayout = Utils.findRequiredViewAsType(source, R.id.item_today_layout, "field 'itemTodayLayout'", RelativeLayout.class);
    }

    /**
     * Subclasses overriding unbind must call this version, which clears every bound field and the
     * listener before dropping target.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.itemMenuRecycle1 = null;
        target.lookDetail = null;
        target.itemTodayNum = null;
        target.numConsume = null;
        target.numRecharge = null;
        target.itemTodayLayout = null;

        lookDetailView.setOnClickListener(null);
        lookDetailView = null;

        this.target = null;
    }
}
