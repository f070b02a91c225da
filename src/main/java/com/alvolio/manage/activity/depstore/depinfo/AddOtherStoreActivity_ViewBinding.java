/*
 * Connects AddOtherStoreActivity's layout to the activity's view fields and sends clicks on the
 * save item to the activity's onViewClicked. The constructor fills the fields and attaches the
 * listener, and unbind undoes both. The constructor must get the activity's root view and run on
 * the UI thread. After one unbind the target is null, so a second call throws
 * IllegalStateException.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class AddOtherStoreActivity_ViewBinding<T extends AddOtherStoreActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still remove the click listener after the target's itemSave field has
     * been set to null.
     */
    private View itemSaveView;
    @UiThread
    public AddOtherStoreActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(view, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.businessRv = Utils.findRequiredViewAsType(view, R.id.business_rv, "field 'businessRv'", RecyclerView.class);
        target.layoutScroll = Utils.findRequiredViewAsType(view, R.id.layout_scroll, "field 'layoutScroll'", NestedScrollView.class);
        // The view is looked up once without a type, then used both as the itemSave field and as
        // the click source, so the error text names both the field and the method.
        View view2 = Utils.findRequiredView(view, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
        target.itemSave = Utils.castView(view2, R.id.item_save, "field 'itemSave'", TextView.class);
        itemSaveView = view2;
        // The debouncing listener ignores clicks that come too soon after one it has accepted, so
        // a fast double tap calls onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTopBar = null;
        target.layoutEmpty = null;
        target.businessRv = null;
        target.layoutScroll = null;
        target.itemSave = null;

        // Removing the listener drops the anonymous class's reference to target, so the save view
        // no longer holds on to the activity.
        itemSaveView.setOnClickListener(null);
        itemSaveView = null;

        this.target = null;
    }
}
