/*
 * Binds the AddSaleTejiaActivity layout: each widget is found in a root view and assigned to its
 * field on the activity, and unbind later sets those fields back to null. Ten views also get click
 * listeners, all calling target.onViewClicked(v), so that one method decides what each click does
 * from the view it is given. The clickable views are copied into private fields because unbind
 * clears the target's fields before it removes listeners. Besides the discount checkboxes, it
 * wires a custom-setting checkbox and a buyNoLimit/buyLimit pair next to editBuyLimit, and it
 * binds two RecyclerViews.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic on T so the bindings assign fields declared on AddSaleTejiaActivity for any subclass of
 * it. target stays set from the constructor until unbind, and its null state is how unbind detects
 * a repeated call.
 */
public class AddSaleTejiaActivity_ViewBinding<T extends AddSaleTejiaActivity> implements Unbinder {
    protected T target;
    /**
     * One field per view that receives a listener, ten in all. unbind reaches the listeners only
     * through these fields, so adding a clickable view means adding it both here and in unbind's
     * detach block.
     */
    private View view7f090347, view7f090348, view7f090111, view7f09039c, view7f09014f, view7f09034a, view7f090348a, view7f0902dd, view7f090018, view7f090019;

    /**
     * Call on the main thread only. Each findRequired lookup throws IllegalStateException, naming
     * the quoted field, when the id is absent or the view has the wrong class. Lookups run in
     * order, so an earlier success stays assigned, with its listener attached, if a later one
     * throws.
     */
    @UiThread
    public AddSaleTejiaActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Holds each clickable view uncast, so the same instance can go into the typed target
        // field and into the private field used by unbind.
        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", ItemSelectedAndEditView.class);
        target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
        target.rateHint = Utils.findRequiredViewAsType(source, R.id.rate_hint, "field 'rateHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1' and method 'onViewClicked'");
        target.itemCheckIsShoumai1 = Utils.castView(view, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1'", CheckBox.class);
        view7f090347 = view;
        // The debouncing listener ignores clicks while an earlier click's re-enable is still
        // posted on the main thread. The gate is shared with every other debouncing listener, so
        // rapid taps across these ten views call onViewClicked at most once per pending re-enable.
        view7f090347.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The captured target keeps the activity reachable from the view for as long as
                // this listener stays set. The passed v is the only clue onViewClicked gets about
                // which of the ten views was tapped.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2' and method 'onViewClicked'");
        target.itemCheckIsShoumai2 = Utils.castView(view, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2'", CheckBox.class);
        view7f090348 = view;
        view7f090348.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_add_shoumai, "field 'itemAddShoumai' and method 'onViewClicked'");
        target.itemAddShoumai = Utils.castView(view, R.id.item_add_shoumai, "field 'itemAddShoumai'", TextView.class);
        view7f090111 = view;
        view7f090111.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.itemShowmaiTimeDay = Utils.findRequiredViewAsType(source, R.id.item_showmai_time_day, "field 'itemShowmaiTimeDay'", TextView.class);
        target.itemShowmaiTime = Utils.findRequiredViewAsType(source, R.id.item_showmai_time, "field 'itemShowmaiTime'", TextView.class);
        target.llShoumaiTime = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time, "field 'llShoumaiTime'", LinearLayout.class);
        target.flowAddShoumai = Utils.findRequiredViewAsType(source, R.id.flow_add_shoumai, "field 'flowAddShoumai'", TagFlowLayout.class);
        target.llSalePreferTimeCheckedContent = Utils.findRequiredViewAsType(source, R.id.ll_sale_prefer_time_checked_content, "field 'llSalePreferTimeCheckedContent'", LinearLayout.class);
        target.itemSelectNotDish = Utils.findRequiredViewAsType(source, R.id.item_select_not_dish, "field 'itemSelectNotDish'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
        target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
        view7f09039c = view;
        view7f09039c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two separate lists are bound from recyclerview_dish and recyclerview_dish2. Both are
        // required, so the layout must contain both ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dish, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_dish2, "field 'mRecyclerView2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
        target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
        view7f09014f = view;
        view7f09014f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSaleContent = Utils.findRequiredViewAsType(source, R.id.ll_sale_content, "field 'llSaleContent'", LinearLayout.class);
        target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_check_zhekou, "field 'itemCheckZhekou' and method 'onViewClicked'");
        target.itemCheckZhekou = Utils.castView(view, R.id.item_check_zhekou, "field 'itemCheckZhekou'", CheckBox.class);
        view7f09034a = view;
        view7f09034a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_zhijian, "field 'itemCheckZhijian' and method 'onViewClicked'");
        target.itemCheckZhijian = Utils.castView(view, R.id.item_check_zhijian, "field 'itemCheckZhijian'", CheckBox.class);
        view7f090348a = view;
        view7f090348a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // As a CheckBox, this view has already flipped its checked state by the time onViewClicked
        // runs, so the handler reads the new state, not the old one.
        view = Utils.findRequiredView(source, R.id.item_check_custom_setting, "field 'itemCheckCustomSetting' and method 'onViewClicked'");
        target.itemCheckCustomSetting = Utils.castView(view, R.id.item_check_custom_setting, "field 'itemCheckCustomSetting'", CheckBox.class);
        view7f0902dd = view;
        view7f0902dd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", InputFromEndDecimalEditText.class);
        // buyNoLimit and buyLimit are bound as independent CheckBoxes. Nothing in this class makes
        // them mutually exclusive, so keeping them consistent is left to onViewClicked.
        view = Utils.findRequiredView(source, R.id.buy_no_limit, "field 'buyNoLimit' and method 'onViewClicked'");
        target.buyNoLimit = Utils.castView(view, R.id.buy_no_limit, "field 'buyNoLimit'", CheckBox.class);
        view7f090018 = view;
        view7f090018.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_limit, "field 'buyLimit' and method 'onViewClicked'");
        target.buyLimit = Utils.castView(view, R.id.buy_limit, "field 'buyLimit'", CheckBox.class);
        view7f090019 = view;
        view7f090019.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, unlike the two checkboxes before it. Its text is only
        // reachable through the field, and that field is null after unbind.
        target.editBuyLimit = Utils.findRequiredViewAsType(source, R.id.edit_buy_limit, "field 'editBuyLimit'", EditText.class);
        target.itemTips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'itemTips'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first successful call nulls target at the end, so a repeat lands here. Without this
        // check, it would instead fail later on a null private view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's fields first is safe only because the ten clickable views are
        // still reachable through this object's private fields below.
        target.mTopBar = null;
        target.itemName = null;
        target.etRate = null;
        target.rateHint = null;
        target.itemCheckIsShoumai1 = null;
        target.itemCheckIsShoumai2 = null;
        target.itemAddShoumai = null;
        target.itemShowmaiTimeDay = null;
        target.itemShowmaiTime = null;
        target.llShoumaiTime = null;
        target.flowAddShoumai = null;
        target.llSalePreferTimeCheckedContent = null;
        target.itemSelectNotDish = null;
        target.llSelectType = null;
        target.mRecyclerView = null;
        target.mRecyclerView2 = null;
        target.itemSave = null;
        target.llSaleContent = null;
        target.llBottomTitleMenu = null;
        target.itemCheckZhekou = null;
        target.itemCheckZhijian = null;
        target.itemCheckCustomSetting = null;
        target.etDiscount = null;
        target.buyNoLimit = null;
        target.buyLimit = null;
        target.editBuyLimit = null;
        target.itemTips = null;

        // Each pair detaches one anonymous listener, which would otherwise keep the activity alive
        // through the view, and then drops this object's own reference to that view.
        view7f090347.setOnClickListener(null);
        view7f090347 = null;
        view7f090348.setOnClickListener(null);
        view7f090348 = null;
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f09039c.setOnClickListener(null);
        view7f09039c = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f09034a.setOnClickListener(null);
        view7f09034a = null;
        view7f090348a.setOnClickListener(null);
        view7f090348a = null;
        view7f0902dd.setOnClickListener(null);
        view7f0902dd = null;
        view7f090018.setOnClickListener(null);
        view7f090018 = null;
        view7f090019.setOnClickListener(null);
        view7f090019 = null;

        // Cleared last, so the already-cleared guard reflects a finished unbind and not a partial
        // one.
        this.target = null;
    }
}
