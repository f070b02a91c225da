/*
 * Binds the scanner activity's views and routes taps on both torch views to its onViewClicked. The
 * constructor finds each required view by id and stores it on the target. It also keeps the two
 * clickable views in its own fields, so that unbind can remove their listeners before clearing the
 * target's fields and the target.
 */
package com.alvolio.manage.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class ScanCodeActivity_ViewBinding<T extends ScanCodeActivity> implements Unbinder {
    protected T target;

    private View tvShoudianView;
    private View llShoudianView;

    @UiThread
    public ScanCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);

        // findRequiredView followed by castView, rather than one typed lookup, keeps the raw View
        // for the listener and for unbind.
        View tv_shoudian = Utils.findRequiredView(source, R.id.tv_shoudian, "field 'tvShoudian' and method 'onViewClicked'");
        target.tvShoudian = Utils.castView(tv_shoudian, R.id.tv_shoudian, "field 'tvShoudian'", TextView.class);
        tvShoudianView = tv_shoudian;
        // DebouncingOnClickListener passes the click on to doClick. Both views call the same
        // target method, which branches on the view id.
        tv_shoudian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View ll_shoudian = Utils.findRequiredView(source, R.id.ll_shoudian, "field 'llShoudian' and method 'onViewClicked'");
        target.llShoudian = Utils.castView(ll_shoudian, R.id.ll_shoudian, "field 'llShoudian'", LinearLayout.class);
        llShoudianView = ll_shoudian;
        ll_shoudian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first one nulled the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mZBarView = null;
        target.mTopBar = null;
        target.tvShoudian = null;
        target.llShoudian = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the activity.
        tvShoudianView.setOnClickListener(null);
        tvShoudianView = null;

        llShoudianView.setOnClickListener(null);
        llShoudianView = null;

        this.target = null;
    }
}
