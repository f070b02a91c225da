/*
 * Connects a CustomSelectTimeDialog to its inflated layout. The constructor looks up five views by
 * id, casts each to its declared field type and stores it in the dialog. Clicks on four of them
 * are routed to onViewClicked. unbind undoes this by clearing the dialog's fields, detaching the
 * listeners and dropping the target; a second call throws.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

/**
 * Keeps the four clickable views as well as the target so that unbind can remove their listeners
 * after the dialog's fields are cleared.
 */
public class CustomSelectTimeDialog_ViewBinding<T extends CustomSelectTimeDialog> implements Unbinder {
    protected T target;

    private View itemSatartDateView;
    private View itemEndDateView;
    private View btnSureView;
    private View ivCancelView;

    /**
     * Must run on the UI thread. Utils.findRequiredView throws IllegalStateException, naming the
     * field and method from the description string, when the id is absent from source. castView
     * throws when the view is of another type.
     */
    @UiThread
    public CustomSelectTimeDialog_ViewBinding(final T target, View source) {
        this.target = target;
        // Required view field, checked type for automatic cast.
        View itemSatartDateClickView = Utils.findRequiredView(source, R.id.item_satart_date,"field 'itemSatartDate' and method 'onViewClicked'");
        target.itemSatartDate = Utils.castView(itemSatartDateClickView, R.id.item_satart_date, "field 'itemSatartDate'", TextView.class);
        itemSatartDateView = itemSatartDateClickView;
        // The debouncing listener filters rapid repeat clicks before they reach onViewClicked,
        // which then applies its own ClickUtil check.
        itemSatartDateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View itemEndDateClickView = Utils.findRequiredView(source, R.id.item_end_date,"field 'itemEndDate' and method 'onViewClicked'");
        target.itemEndDate = Utils.castView(itemEndDateClickView, R.id.item_end_date, "field 'itemEndDate'", TextView.class);
        itemEndDateView = itemEndDateClickView;
        itemEndDateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnSureClickView = Utils.findRequiredView(source, R.id.btn_sure,"field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(btnSureClickView, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
        btnSureView = btnSureClickView;
        btnSureClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout container has no click handler, so it only gets a type-checked lookup.
        target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
        View ivCancelClickView = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(ivCancelClickView, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = ivCancelClickView;
        ivCancelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, which is why a second call fails here.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemSatartDate = null;
        target.itemEndDate = null;
        target.btnSure = null;
        target.itemDialogLayout = null;
        target.ivCancel = null;

        // Removing the listeners stops the views from calling back into a dialog whose fields are
        // now null.
        itemSatartDateView.setOnClickListener(null);
        itemSatartDateView = null;
        itemEndDateView.setOnClickListener(null);
        itemEndDateView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;

        this.target = null;
    }
}
