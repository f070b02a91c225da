/*
 * Binds the views of AddPointActivity's layout into the activity's fields and sends clicks on
 * twelve of them to the activity's one onViewClicked(View) method. The constructor runs once on
 * the UI thread and looks up each id inside the supplied root view. Butter Knife's Utils throws as
 * soon as an id is missing or a view is not of the expected class, leaving any earlier fields
 * already assigned. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind reverses the work in a fixed order (activity fields, then listeners, then the
 * target), and a second call throws.
 */
package com.alvolio.manage.activity.depstore.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

/**
 * Generic over AddPointActivity so the same binding serves a subclass, which inherits the bound
 * fields and onViewClicked.
 */
public class AddPointActivity_ViewBinding<T extends AddPointActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared only by unbind. A null value is how unbind detects that
     * it has already run.
     */
    protected T target;

    /**
     * There are twelve saved click views, one for each listener installed below. unbind needs them
     * because it nulls the activity's own references to these views first.
     */
    private View itemCheckYesClickView;
    private View itemCheckNoClickView;
    private View addDishClickView;
    private View itemCheckFeClickView;
    private View itemCheckZwClickView;
    private View itemCheckOpenClickView;
    private View itemCheckCloseClickView;
    private View itemSaveClickView;
    private View itemSaveAndAddClickView;
    private View itemCheckWidth58EditClickView;
    private View itemCheckWidth80EditClickView;
    private View itemTipsClickView;

    /**
     * target is final so each anonymous listener can capture it. The activity stays reachable from
     * those views until unbind removes the listeners. The annotation marks the constructor as
     * UI-thread work.
     */
    @UiThread
    public AddPointActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A scratch variable reused for every clickable view, so the instance cast into the
        // activity field is the same one that receives the listener.
        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ItemSelectedAndEditView.class);
        target.inputZhongduanhao = Utils.findRequiredViewAsType(source, R.id.input_zhongduanhao, "field 'inputZhongduanhao'", ItemSelectedAndEditView.class);
        target.inputMiyao = Utils.findRequiredViewAsType(source, R.id.input_miyao, "field 'inputMiyao'", ItemSelectedAndEditView.class);
        // Views that the activity only reads or updates are fetched and type-checked in a single
        // call. A missing id throws with the quoted field description in the message.
        target.itemNumBtn = Utils.findRequiredViewAsType(source, R.id.item_num_btn_print, "field 'itemNumBtn'", CustomShopButton.class);
        // itemCheckYes and itemCheckNo each get their own listener, but both forward to
        // onViewClicked. That method receives the clicked view and has only the view to tell the
        // two apart.
        view = Utils.findRequiredView(source, R.id.item_check_yes, "field 'itemCheckYes' and method 'onViewClicked'");
        target.itemCheckYes = Utils.castView(view, R.id.item_check_yes, "field 'itemCheckYes'", CheckBox.class);
        itemCheckYesClickView = view;
        // Debounced: a second click that lands before the first has been dispatched is dropped, so
        // a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_no, "field 'itemCheckNo' and method 'onViewClicked'");
        target.itemCheckNo = Utils.castView(view, R.id.item_check_no, "field 'itemCheckNo'", CheckBox.class);
        itemCheckNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // addDish is cast to Button. If the layout declares a different widget class under
        // add_dish, castView throws instead of assigning the field.
        view = Utils.findRequiredView(source, R.id.add_dish, "field 'addDish' and method 'onViewClicked'");
        target.addDish = Utils.castView(view, R.id.add_dish, "field 'addDish'", Button.class);
        addDishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerviewDish = Utils.findRequiredViewAsType(source, R.id.recyclerview_dish, "field 'recyclerviewDish'", RecyclerView.class);
        // For itemVolSeekBar only the field is set; this binding attaches no listener to it.
        target.itemVolSeekBar = Utils.findRequiredViewAsType(source, R.id.item_vol_seek_bar, "field 'itemVolSeekBar'", SeekBar.class);
        // Unlike the cash-point binding, itemCheckFe and itemCheckZw are clickable here and routed
        // to onViewClicked. Their Edit versions further down are bound as plain fields only.
        view = Utils.findRequiredView(source, R.id.item_check_fe, "field 'itemCheckFe' and method 'onViewClicked'");
        target.itemCheckFe = Utils.castView(view, R.id.item_check_fe, "field 'itemCheckFe'", CheckBox.class);
        itemCheckFeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_zw, "field 'itemCheckZw' and method 'onViewClicked'");
        target.itemCheckZw = Utils.castView(view, R.id.item_check_zw, "field 'itemCheckZw'", CheckBox.class);
        itemCheckZwClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // itemCheckOpen and itemCheckClose form another pair that goes to the same onViewClicked,
        // alongside the Fe/Zw pair above.
        view = Utils.findRequiredView(source, R.id.item_check_open, "field 'itemCheckOpen' and method 'onViewClicked'");
        target.itemCheckOpen = Utils.castView(view, R.id.item_check_open, "field 'itemCheckOpen'", CheckBox.class);
        itemCheckOpenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_close, "field 'itemCheckClose' and method 'onViewClicked'");
        target.itemCheckClose = Utils.castView(view, R.id.item_check_close, "field 'itemCheckClose'", CheckBox.class);
        itemCheckCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llPrintSound = Utils.findRequiredViewAsType(source, R.id.ll_print_sound, "field 'llPrintSound'", LinearLayout.class);
        // The save and save-and-add views share the single handler with every other clickable view
        // on this screen.
        view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
        target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
        itemSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
        target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
        itemSaveAndAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
        target.itemCheckFeEdit = Utils.findRequiredViewAsType(source, R.id.item_check_fe_edit, "field 'itemCheckFeEdit'", CheckBox.class);
        target.itemCheckZwEdit = Utils.findRequiredViewAsType(source, R.id.item_check_zw_edit, "field 'itemCheckZwEdit'", CheckBox.class);
        target.llSelectTypeEdit = Utils.findRequiredViewAsType(source, R.id.ll_select_type_edit, "field 'llSelectTypeEdit'", LinearLayout.class);
        // This screen binds only the Edit width checkboxes, and no itemCheckWidth58 or
        // itemCheckWidth80. Likewise, llCardWidthEdit below takes the place of llCardWidth.
        view = Utils.findRequiredView(source, R.id.item_check_width_58_edit, "field 'itemCheckWidth58Edit' and method 'onViewClicked'");
        target.itemCheckWidth58Edit = Utils.castView(view, R.id.item_check_width_58_edit, "field 'itemCheckWidth58Edit'", CheckBox.class);
        itemCheckWidth58EditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_width_80_edit, "field 'itemCheckWidth80Edit' and method 'onViewClicked'");
        target.itemCheckWidth80Edit = Utils.castView(view, R.id.item_check_width_80_edit, "field 'itemCheckWidth80Edit'", CheckBox.class);
        itemCheckWidth80EditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llCardWidthEdit = Utils.findRequiredViewAsType(source, R.id.ll_card_width_edit, "field 'llCardWidthEdit'", LinearLayout.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.llCut = Utils.findRequiredViewAsType(source, R.id.ll_cut, "field 'llCut'", LinearLayout.class);
        // The id item_msg_tips maps to the field itemTips. This is the last listener set, and
        // unbind releases this click view last as well.
        view = Utils.findRequiredView(source, R.id.item_msg_tips, "field 'itemTips' and method 'onViewClicked'");
        target.itemTips = Utils.castView(view, R.id.item_msg_tips, "field 'itemTips'", ImageView.class);
        itemTipsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Tears the binding down. CallSuper obliges an overriding subclass binding to call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind. target is nulled at the end, so a repeat call throws
        // here before it reaches the click-view fields that are already null, where it would fail
        // with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all twenty-nine activity fields set by the constructor, so activity code that
        // touches them after unbinding fails fast.
        target.mTopBar = null;
        target.inputName = null;
        target.inputZhongduanhao = null;
        target.inputMiyao = null;
        target.itemNumBtn = null;
        target.itemCheckYes = null;
        target.itemCheckNo = null;
        target.tvName = null;
        target.addDish = null;
        target.recyclerviewDish = null;
        target.itemVolSeekBar = null;
        target.itemCheckFe = null;
        target.itemCheckZw = null;
        target.itemCheckOpen = null;
        target.itemCheckClose = null;
        target.llPrintSound = null;
        target.itemSave = null;
        target.itemSaveAndAdd = null;
        target.llBottomTitleMenu = null;
        target.llSelectType = null;
        target.itemCheckFeEdit = null;
        target.itemCheckZwEdit = null;
        target.llSelectTypeEdit = null;
        target.itemCheckWidth58Edit = null;
        target.itemCheckWidth80Edit = null;
        target.llCardWidthEdit = null;
        target.llVoice = null;
        target.llCut = null;
        target.itemTips = null;

        // Each saved click view has its listener set to null before the reference is dropped. This
        // breaks the link from the view back to the activity that the listener captured.
        itemCheckYesClickView.setOnClickListener(null);
        itemCheckYesClickView = null;
        itemCheckNoClickView.setOnClickListener(null);
        itemCheckNoClickView = null;
        addDishClickView.setOnClickListener(null);
        addDishClickView = null;
        itemCheckFeClickView.setOnClickListener(null);
        itemCheckFeClickView = null;
        itemCheckZwClickView.setOnClickListener(null);
        itemCheckZwClickView = null;
        itemCheckOpenClickView.setOnClickListener(null);
        itemCheckOpenClickView = null;
        itemCheckCloseClickView.setOnClickListener(null);
        itemCheckCloseClickView = null;
        itemSaveClickView.setOnClickListener(null);
        itemSaveClickView = null;
        itemSaveAndAddClickView.setOnClickListener(null);
        itemSaveAndAddClickView = null;
        itemCheckWidth58EditClickView.setOnClickListener(null);
        itemCheckWidth58EditClickView = null;
        itemCheckWidth80EditClickView.setOnClickListener(null);
        itemCheckWidth80EditClickView = null;
        itemTipsClickView.setOnClickListener(null);
        itemTipsClickView = null;

        // Nulled last so the check at the top of unbind sees any later call as a repeat.
        this.target = null;
    }
}
