/*
 * Wires the member search screen's cancel and search views to its onViewClicked handler through
 * debouncing listeners, and detaches both in unbind. No view fields of the target are assigned;
 * the two views are kept only so they can be cleaned up.
 */
package com.alvolio.manage.activity.member;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

/**
 * 搜索会员
 */
public final class MembersSearchActivity_ViewBinding implements Unbinder {
    private MembersSearchActivity target;

    private View firstClickView;
    private View itemSearchView;

    @UiThread
    public MembersSearchActivity_ViewBinding(final MembersSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        firstClickView = view;
        // Both listeners pass the clicked view to the same onViewClicked method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_search, "method 'onViewClicked'");
        itemSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException instead of touching
        // the released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        firstClickView.setOnClickListener(null);
        firstClickView = null;
        itemSearchView.setOnClickListener(null);
        itemSearchView = null;

        this.target = null;
    }
}
