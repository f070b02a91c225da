/*
 * Fills AddUnitActivity's topbar, unitName and save fields from the layout and wires clicks on the
 * save view to the activity's no-argument onViewClicked through a debouncing listener. unbind
 * reverses this by nulling the three fields, detaching the listener and dropping target, and it
 * throws if it is called twice.
 */
package com.alvolio.manage.activity.supplychain.basic.unit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddUnitActivity_ViewBinding<T extends AddUnitActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the save view's click listener.
     */
    private View saveView;

    @UiThread
    public AddUnitActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.unitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitName'", ItemSelectedAndEditView.class);
        // One lookup backs both the save field and its click handler. The description string names
        // both so that a failed lookup reports each use.
        View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topbar = null;
        target.unitName = null;
        target.save = null;

        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
