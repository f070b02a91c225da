/*
 * Connects a CustomReplySettingDialog to its inflated layout. The constructor stores both
 * checkboxes, the edit field, replyHead, the two buttons, the container, the title and llCheck on
 * the dialog. It attaches debounced listeners that forward confirm and cancel clicks to
 * onViewClicked. Only those two buttons are kept here, since they are the only views this class
 * gives listeners. unbind detaches them, nulls all nine dialog fields and clears its own target.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class CustomReplySettingDialog_ViewBinding <T extends CustomReplySettingDialog> implements Unbinder {
    protected T target;
    private View view2131296438;
    private View view2131297611;

    @UiThread
    public CustomReplySettingDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // The checkboxes get no listener here; the dialog sets its own in setUiBeforShow, and
        // unbind does not remove those.
        target.itemCheckShoudong = Utils.findRequiredViewAsType(source, R.id.item_check_shoudong, "field 'itemCheckShoudong'", CheckBox.class);
        target.itemCheckZidong = Utils.findRequiredViewAsType(source, R.id.item_check_zidong, "field 'itemCheckZidong'", CheckBox.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.replyHead = Utils.findRequiredViewAsType(source, R.id.reply_head, "field 'replyHead'", RelativeLayout.class);
        View view;
        // The lookup throws if the id is missing, with a message naming both the field and the
        // method, so a layout without btn_sure fails when the dialog is bound rather than when it
        // is clicked.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view2131297611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call finds target null and throws, since the end of this method clears it.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemCheckShoudong = null;
        target.itemCheckZidong = null;
        target.etContent = null;
        target.replyHead = null;
        target.btnSure = null;
        target.itemDialogLayout = null;
        target.ivCancel = null;
        target.itemTitle = null;
        target.llCheck = null;

        // Detaching the listeners drops the path from each button, through the captured target,
        // back to the dialog.
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131297611.setOnClickListener(null);
        view2131297611 = null;

        this.target = null;
    }
}
