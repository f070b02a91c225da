/*
 * Wires four views of a ChangePhoneActivity layout to that activity's onViewClicked and detaches
 * them again on unbind. No fields of the activity are set. Instead each looked-up view is kept in
 * a field of this binding so unbind can remove its listener. All four clicks go to the same
 * method, which receives the clicked view and can tell them apart by id.
 */
package com.alvolio.manage.activity.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.manage.R;

public final class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    private View view2131297120;

    private View view2131297629;

    private View view2131297630;

    private View view2131296438;

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_get_code, "method 'onViewClicked'");
        view2131297120 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous debounced click, across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
        view2131297629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
        view2131297630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each listener releases its anonymous class, which holds target, before the view
        // reference is forgotten.
        view2131297120.setOnClickListener(null);
        view2131297120 = null;
        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131297630.setOnClickListener(null);
        view2131297630 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;

        target = null;
    }
}
