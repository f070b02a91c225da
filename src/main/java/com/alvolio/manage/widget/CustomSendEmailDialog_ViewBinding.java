/*
 * Connects a CustomSendEmailDialog to its inflated layout. The constructor stores six views in the
 * dialog's fields and routes clicks on four of them to onViewClicked. The text box and the layout
 * container are only looked up. unbind clears the fields, detaches the listeners and drops the
 * target, and throws if called a second time.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

/**
 * Keeps the four clickable views so that unbind can remove their click listeners after the
 * dialog's fields are cleared.
 */
public class CustomSendEmailDialog_ViewBinding<T extends CustomSendEmailDialog> implements Unbinder {
    protected T target;

    private View itemCheckedView;
    private View btnCancelView;
    private View btnSureView;
    private View ivCancelView;

    @UiThread
    public CustomSendEmailDialog_ViewBinding(final T target, View source) {
        this.target = target;
        // Required view field, checked type for automatic cast.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View itemCheckedClickView = Utils.findRequiredView(source, R.id.item_checked, "field 'itemChecked' and method 'onViewClicked'");
        target.itemChecked = Utils.castView(itemCheckedClickView, R.id.item_checked, "field 'itemChecked'", CheckBox.class);
        itemCheckedView = itemCheckedClickView;
        // This click listener is separate from the checked-change listener the dialog attaches
        // later. A CheckBox click toggles its state first, then this handler calls onViewClicked.
        itemCheckedClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnCancelClickView = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(btnCancelClickView, R.id.btn_cancel, "field 'btnCancel'", QMUIRoundButton.class);
        btnCancelView = btnCancelClickView;
        btnCancelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnSureClickView = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(btnSureClickView, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
        btnSureView = btnSureClickView;
        btnSureClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        T target = this.target;
        // A null target means unbind has already run, so a repeat call fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etContent = null;
        target.itemChecked = null;
        target.btnCancel = null;
        target.btnSure = null;
        target.itemDialogLayout = null;
        target.ivCancel = null;

        // Detaching the click listeners stops the views from calling into a dialog whose fields
        // are now null.
        itemCheckedView.setOnClickListener(null);
        itemCheckedView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;

        this.target = null;
    }
}
