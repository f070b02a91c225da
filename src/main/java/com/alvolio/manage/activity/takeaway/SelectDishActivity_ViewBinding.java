/*
 * Binds SelectDishActivity's view fields from its layout and routes clicks on four views to its
 * single onViewClicked: the close icon, the search item, the group frame and the confirm text. The
 * other looked-up views are only assigned to fields. Each clickable view is kept in a field of its
 * own so unbind can drop its listener. unbind nulls all twelve activity fields, detaches the four
 * listeners and clears target, so a second call throws.
 */
package com.alvolio.manage.activity.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SelectDishActivity_ViewBinding<T extends SelectDishActivity> implements Unbinder {
    protected T target;

    private View view2131297612;
    private View view2131297419;
    private View view2131296746;
    private View view2131297491;

    @UiThread
    public SelectDishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused as a scratch slot: each clickable lookup passes through it before being
        // cast into the activity field and copied into its own view field.
        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // findRequiredView followed by castView is used for views that are both a field and a
        // click source. The description string names both, so a missing id or wrong type reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131297612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field lookups like this one throw at bind time if the id is absent from the layout
        // or the view is not of the stated class.
        target.itemLayoutSearch = Utils.findRequiredViewAsType(source, R.id.item_layout_search, "field 'itemLayoutSearch'", QMUILinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_search, "field 'itemSearch' and method 'onViewClicked'");
        target.itemSearch = Utils.castView(view, R.id.item_search, "field 'itemSearch'", TextView.class);
        view2131297419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerviewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_items, "field 'recyclerviewItems'", RecyclerView.class);
        target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
        // llBottomTitleMenu is only a field here; no click is bound to it in this class.
        target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_group, "field 'flGroup' and method 'onViewClicked'");
        target.flGroup = Utils.castView(view, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLeftAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_left_add_group, "field 'llLeftAddGroup'", LinearLayout.class);
        // item_sure is the last clickable binding. Its listener forwards to the same
        // onViewClicked, which tells the four views apart by id.
        view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
        target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
        view2131297491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopBar = null;
        target.etSearch = null;
        target.ivClose = null;
        target.itemLayoutSearch = null;
        target.itemSearch = null;
        target.recyclerviewItems = null;
        target.recyclerviewCategory = null;
        target.llBottomTitleMenu = null;
        target.layoutHome = null;
        target.flGroup = null;
        target.llLeftAddGroup = null;
        target.itemSure = null;

        // Listeners are cleared before the view fields are nulled, since these fields are the only
        // references left to the views.
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131297491.setOnClickListener(null);
        view2131297491 = null;

        this.target = null;
    }
}
