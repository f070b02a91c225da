/*
 * Connects PreferManageActivity's fields to its layout views and sends the save button's clicks to
 * onViewClicked. The constructor finds each view by id and casts it to the field's type. It keeps
 * the save button so that unbind can detach the listener. unbind sets every field and the target
 * to null and throws if it is called a second time.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class PreferManageActivity_ViewBinding<T extends PreferManageActivity> implements Unbinder {
    protected T target;

    /**
     * Save button kept only so that unbind can remove its click listener.
     */
    private View view2131296429;

    @UiThread
    public PreferManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemCharge = Utils.findRequiredViewAsType(source, R.id.item_charge, "field 'itemCharge'", EditText.class);
        target.itemSocre = Utils.findRequiredViewAsType(source, R.id.item_socre, "field 'itemSocre'", EditText.class);
        target.itemFirstOpen = Utils.findRequiredViewAsType(source, R.id.item_first_open, "field 'itemFirstOpen'", EditText.class);
        target.itemOneScore = Utils.findRequiredViewAsType(source, R.id.item_one_score, "field 'itemOneScore'", EditText.class);
        target.itemNoMoreOrder = Utils.findRequiredViewAsType(source, R.id.item_no_more_order, "field 'itemNoMoreOrder'", EditText.class);
        target.llDiscountDetail = Utils.findRequiredViewAsType(source, R.id.ll_discount_detail, "field 'llDiscountDetail'", LinearLayout.class);
        // The button is found first and cast afterwards, because the same view backs both the
        // field and the click binding.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        view2131296429 = view;
        // The debouncing listener filters clicks that arrive in rapid succession before passing
        // one on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTopBar = null;
        target.itemCharge = null;
        target.itemSocre = null;
        target.itemFirstOpen = null;
        target.itemOneScore = null;
        target.itemNoMoreOrder = null;
        target.llDiscountDetail = null;
        target.btnSave = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbinding.
        view2131296429.setOnClickListener(null);
        view2131296429 = null;


        this.target = null;
    }
}
