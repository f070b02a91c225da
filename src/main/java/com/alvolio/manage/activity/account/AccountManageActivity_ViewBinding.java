/*
 * Connects AccountManageActivity's five @BindView fields to the views under a given root and
 * clears them again on unbind. The constructor looks up each view by id and type and writes it
 * into the target. unbind nulls the same fields and then drops the target, so a second unbind
 * fails.
 */
package com.alvolio.manage.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemTextView;

public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AccountManageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming the quoted field, when the id is absent from source or the view found
        // there is not of the given class.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemBusiness = Utils.findRequiredViewAsType(source, R.id.item_business, "field 'itemBusiness'", ItemTextView.class);
        target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", ItemTextView.class);
        target.itemChangeAccount = Utils.findRequiredViewAsType(source, R.id.item_change_account, "field 'itemChangeAccount'", ItemSelectedAndEditView.class);
        target.itemChangePass = Utils.findRequiredViewAsType(source, R.id.item_change_pass, "field 'itemChangePass'", ItemSelectedAndEditView.class);
    }

    /**
     * Subclass bindings that override this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of a successful unbind, so calling it twice lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.itemBusiness = null;
        target.itemAccount = null;
        target.itemChangeAccount = null;
        target.itemChangePass = null;

        this.target = null;
    }
}
