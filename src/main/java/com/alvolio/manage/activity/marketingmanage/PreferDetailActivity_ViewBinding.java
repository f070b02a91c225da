/*
 * Connects the view fields of PreferDetailActivity to the views in its layout and later clears
 * them. The constructor finds each view by id under the given root and casts it to the field's
 * type. unbind sets every field back to null and drops the target, so each binding can be undone
 * only once.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemTextView;

public class PreferDetailActivity_ViewBinding<T extends PreferDetailActivity> implements Unbinder {
    protected T target;

    /**
     * A missing id, or a view of another type, makes the lookup throw with the field named in the
     * message, so a layout change fails here and not later at first use.
     */
    @UiThread
    public PreferDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemYouhuiquan = Utils.findRequiredViewAsType(source, R.id.item_youhuiquan, "field 'itemYouhuiquan'", ItemTextView.class);
        target.itemFaxing = Utils.findRequiredViewAsType(source, R.id.item_faxing, "field 'itemFaxing'", ItemTextView.class);
        target.itemLingqu = Utils.findRequiredViewAsType(source, R.id.item_lingqu, "field 'itemLingqu'", ItemTextView.class);
        target.itemShiyong = Utils.findRequiredViewAsType(source, R.id.item_shiyong, "field 'itemShiyong'", ItemTextView.class);
        target.itemYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.item_youxiaoqi, "field 'itemYouxiaoqi'", TextView.class);
        target.itemShiyongtime = Utils.findRequiredViewAsType(source, R.id.item_shiyongtime, "field 'itemShiyongtime'", TextView.class);
        target.itemFading = Utils.findRequiredViewAsType(source, R.id.item_fading, "field 'itemFading'", ItemTextView.class);
        target.itemYuyue = Utils.findRequiredViewAsType(source, R.id.item_yuyue, "field 'itemYuyue'", ItemTextView.class);
        target.itemTongxiang = Utils.findRequiredViewAsType(source, R.id.item_tongxiang, "field 'itemTongxiang'", ItemTextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTopBar = null;
        target.itemYouhuiquan = null;
        target.itemFaxing = null;
        target.itemLingqu = null;
        target.itemShiyong = null;
        target.itemYouxiaoqi = null;
        target.itemShiyongtime = null;
        target.itemFading = null;
        target.itemYuyue = null;
        target.itemTongxiang = null;
        target.mRefreshLayout = null;


        // Dropping the target means this binding no longer holds a reference to the activity.
        this.target = null;
    }
}
