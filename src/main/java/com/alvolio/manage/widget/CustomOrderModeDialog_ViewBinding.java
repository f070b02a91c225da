/*
 * Connects a CustomOrderModeDialog to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's declared type and stores it on the dialog. For the seven
 * clickable views it also attaches a debounced listener that forwards the click to the dialog's
 * onViewClicked, and keeps its own reference to each of those views. unbind later detaches those
 * listeners, nulls every bound dialog field and clears its own target. The constructor runs once
 * on the UI thread before the dialog reads any bound field, and unbind may run only once after it.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class CustomOrderModeDialog_ViewBinding <T extends CustomOrderModeDialog> implements Unbinder {
    protected T target;
    /**
     * Each of these seven fields remembers one view that received a click listener, so unbind can
     * remove that listener without searching the layout again.
     */
    private View view2131296497;
    private View view2131296438;
    private View view2131296498;
    private View view2131296496;
    private View view2131297611;
    private View view2131296478;
    private View view2131296517;

    @UiThread
    public CustomOrderModeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        View view;
        // The one local view is reused for every clickable id; it goes into the dialog field and
        // into a listener field, so both refer to the same object.
        view = Utils.findRequiredView(source, R.id.check_dish_type_hou, "field 'checkDishTypeHou' and method 'onViewClicked'");
        target.checkDishTypeHou = Utils.castView(view, R.id.check_dish_type_hou, "field 'checkDishTypeHou'", CheckBox.class);
        view2131296497 = view;
        // The clicked view is passed on unchanged, so a single handler serves all seven views and
        // receives whichever one was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_dish_type_qian, "field 'checkDishTypeQian' and method 'onViewClicked'");
        target.checkDishTypeQian = Utils.castView(view, R.id.check_dish_type_qian, "field 'checkDishTypeQian'", CheckBox.class);
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_dish_type_hao, "field 'checkDishTypeHao' and method 'onViewClicked'");
        target.checkDishTypeHao = Utils.castView(view, R.id.check_dish_type_hao, "field 'checkDishTypeHao'", CheckBox.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and containers are bound as fields only; they get no listener, so unbind has
        // no listener to remove for them.
        target.llOrderMode = Utils.findRequiredViewAsType(source, R.id.ll_order_mode, "field 'llOrderMode'", LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.check_auto_clear_table, "field 'checkAutoClearTable' and method 'onViewClicked'");
        target.checkAutoClearTable = Utils.castView(view, R.id.check_auto_clear_table, "field 'checkAutoClearTable'", CheckBox.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_opration_clear_table, "field 'checkOprationClearTable' and method 'onViewClicked'");
        target.checkOprationClearTable = Utils.castView(view, R.id.check_opration_clear_table, "field 'checkOprationClearTable'", CheckBox.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linQintai= Utils.findRequiredViewAsType(source, R.id.lin_qintai, "field 'linQintai'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local lets the null check catch a second call: the first call sets
        // this.target to null at its end, so calling again throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any dialog code that reads these fields gets null.
        target.itemTitle = null;
        target.checkDishTypeHou = null;
        target.checkDishTypeQian = null;
        target.checkDishTypeHao = null;
        target.llOrderMode = null;
        target.btnSure = null;
        target.itemDialogLayout = null;
        target.ivCancel = null;
        target.checkAutoClearTable=null;
        target.checkOprationClearTable=null;
        target.linQintai=null;

        // Each anonymous listener captured target, so removing it breaks the path from the view
        // back to the dialog; the order of these pairs does not matter.
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131297611.setOnClickListener(null);
        view2131297611 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;

        this.target = null;
    }
}
