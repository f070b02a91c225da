/*
 * Connects a CustomPreferTimeDialog to its inflated layout. It stores the two buttons, the
 * container and the two edit fields on the dialog, and gives the confirm and cancel buttons
 * debounced listeners that call onViewClicked. It keeps those two buttons so unbind can detach
 * their listeners. unbind then nulls the five dialog fields and its own target, and a second call
 * throws.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class CustomPreferTimeDialog_ViewBinding <T extends CustomPreferTimeDialog> implements Unbinder {
    protected T target;
    private View view2131296438;
    private View view2131297611;

    /**
     * A missing id or a wrong view type makes the lookup throw, so the layout must contain all
     * five ids with matching types.
     */
    @UiThread
    public CustomPreferTimeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
        view2131296438 = view;
        // The anonymous listener captures target, so the button keeps the dialog reachable until
        // unbind removes the listener.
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
        // The edit fields are bound as fields only; nothing here watches their text.
        target.etLingqu= Utils.findRequiredViewAsType(source, R.id.et_lingqu, "field 'etLingqu'", EditText.class);
        target.etYouxiaoqi= Utils.findRequiredViewAsType(source, R.id.et_youxiaoqi, "field 'etYouxiaoqi'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // this.target becomes null at the end of unbind, which is what makes a repeated call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnSure = null;
        target.itemDialogLayout = null;
        target.ivCancel = null;
        target.etLingqu = null;
        target.etYouxiaoqi = null;

        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131297611.setOnClickListener(null);
        view2131297611 = null;

        this.target = null;
    }
}
