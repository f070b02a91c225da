/*
 * Finds each widget of the AddSaleSecondPromotionActivity layout inside a root view, stores it in
 * the matching field on the activity, and later sets those fields back to null. The constructor
 * does every lookup in one pass. Seven of the views also get a click listener, and each of those
 * listeners forwards to the same target.onViewClicked(v). Those seven views are also kept in
 * private fields, because unbind clears the target's fields first and still needs the views
 * afterwards to detach their listeners. unbind may run once per instance; a second call throws.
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
import android.widget.RelativeLayout;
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
 * Typed on T rather than on the activity class, so the same bindings fill the fields of any
 * subclass of the activity. The target reference is held until unbind and also acts as the flag
 * that shows whether unbind has already run.
 */
public class AddSaleSecondPromotionActivity_ViewBinding<T extends AddSaleSecondPromotionActivity> implements Unbinder {
    protected T target;
    /**
     * Each holds one clickable view found in the constructor. These are the only handles unbind
     * has for removing listeners, so a new clickable binding needs a field here and a matching
     * pair of lines in unbind.
     */
    private View view7f090347, view7f090348, view7f090111, view7f09039c, view7f09014f, view7f09034a, view7f090348a;

    /**
     * Must run on the main thread, since it touches views and installs listeners. Every lookup is
     * required: a missing id, or a view of another type, makes the library throw
     * IllegalStateException, and the quoted description string is what that message names. A throw
     * partway through leaves the fields and listeners set so far in place, and no Unbinder is
     * returned to clear them.
     */
    @UiThread
    public AddSaleSecondPromotionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the uncast result of findRequiredView, so one
        // object can be cast into the target's field and also kept in a private field.
        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", ItemSelectedAndEditView.class);
        target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
        target.itemClickRoot = Utils.findRequiredViewAsType(source, R.id.item_click_root, "field 'itemClickRoot'", RelativeLayout.class);
        target.llItemS = Utils.findRequiredViewAsType(source, R.id.ll_item_s, "field 'llItemS'", LinearLayout.class);
        target.rateHint = Utils.findRequiredViewAsType(source, R.id.rate_hint, "field 'rateHint'", TextView.class);
        // Clickable views take the two-step path of findRequiredView and then castView, instead of
        // findRequiredViewAsType, because the listener field keeps the uncast View.
        view = Utils.findRequiredView(source, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1' and method 'onViewClicked'");
        target.itemCheckIsShoumai1 = Utils.castView(view, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1'", CheckBox.class);
        view7f090347 = view;
        // The debouncing listener drops a click that arrives while an earlier click's re-enable is
        // still pending on the main thread. That gate is shared by every such listener, so a fast
        // double tap, or taps on two of these views at once, reaches onViewClicked only once.
        view7f090347.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, so while it stays
                // attached the view keeps the activity reachable. A single onViewClicked receives
                // clicks from all seven views and has to tell them apart by v.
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
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dish, "field 'mRecyclerView'", RecyclerView.class);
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
        // The type check here is against the custom decimal field. If the layout puts a plain
        // EditText under et_discount, the constructor throws rather than binding it.
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", InputFromEndDecimalEditText.class);
        target.itemTips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'itemTips'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag. Without this check, a second call would reach the
        // already-null private view fields and fail with a NullPointerException instead of this
        // clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Target fields are cleared before the listeners are removed. That order works only
        // because the clickable views are also held in this object's own fields.
        target.mTopBar = null;
        target.itemName = null;
        target.etRate = null;
        target.itemClickRoot = null;
        target.llItemS = null;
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
        target.itemSave = null;
        target.llSaleContent = null;
        target.llBottomTitleMenu = null;
        target.itemCheckZhekou = null;
        target.itemCheckZhijian = null;
        target.etDiscount = null;
        target.itemTips = null;

        // A null listener detaches the anonymous one and breaks the chain from view to listener to
        // activity. The field is then nulled so this object drops the view as well.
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

        // Done last, so the guard above trips only after every field and listener has been
        // cleared.
        this.target = null;
    }
}
