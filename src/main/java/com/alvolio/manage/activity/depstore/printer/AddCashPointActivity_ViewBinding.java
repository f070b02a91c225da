/*
 * Looks up the views of AddCashPointActivity's layout inside a given root view, stores each one in
 * a field of the activity, and sends clicks on six of them to the activity's single
 * onViewClicked(View) method. The constructor does every lookup in one pass on the UI thread.
 * Butter Knife's Utils helpers throw as soon as an id is missing or a view has the wrong class, so
 * binding stops at the first failure and earlier fields stay set. References to the clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind may run
 * only once: it clears every activity field, then removes the listeners, then drops the target.
 */
package com.alvolio.manage.activity.depstore.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

/**
 * The type parameter lets a subclass of AddCashPointActivity be bound by the same code, since only
 * the fields and the onViewClicked method it inherits are used.
 */
public class AddCashPointActivity_ViewBinding<T extends AddCashPointActivity> implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, which uses null to
     * tell that it has already run.
     */
    protected T target;

    /**
     * Each ...ClickView field holds the same view object that was cast into the matching activity
     * field. unbind nulls that activity field first, so it needs this copy to clear the listener.
     */
    private View itemCheckWidth58ClickView;
    private View itemCheckWidth80ClickView;
    private View itemSaveClickView;
    private View itemSaveAndAddClickView;
    private View itemTipsClickView;
    private View itemTipsTitleClickView;

    /**
     * target is final so the anonymous listeners can capture it; each listener keeps a reference
     * to the activity until unbind removes it.
     */
    @UiThread
    public AddCashPointActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every clickable element: the view is found once without a type, so the same
        // instance is both cast into the activity field and given a listener.
        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ItemSelectedAndEditView.class);
        target.inputZhongduanhao = Utils.findRequiredViewAsType(source, R.id.input_zhongduanhao, "field 'inputZhongduanhao'", ItemSelectedAndEditView.class);
        target.inputMiyao = Utils.findRequiredViewAsType(source, R.id.input_miyao, "field 'inputMiyao'", ItemSelectedAndEditView.class);
        // The description names both the field and the handler method, so an error for a missing
        // view says where the view is used.
        view = Utils.findRequiredView(source, R.id.item_check_width_58, "field 'itemCheckWidth58' and method 'onViewClicked'");
        target.itemCheckWidth58 = Utils.castView(view, R.id.item_check_width_58, "field 'itemCheckWidth58'", CheckBox.class);
        itemCheckWidth58ClickView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been dispatched, so a quick double tap calls onViewClicked once. The raw view is passed
        // on, and onViewClicked tells the callers apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_width_80, "field 'itemCheckWidth80' and method 'onViewClicked'");
        target.itemCheckWidth80 = Utils.castView(view, R.id.item_check_width_80, "field 'itemCheckWidth80'", CheckBox.class);
        itemCheckWidth80ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views that get no listener are looked up and type-checked in a single call.
        target.llCardWidth = Utils.findRequiredViewAsType(source, R.id.ll_card_width, "field 'llCardWidth'", LinearLayout.class);
        target.itemNumBtn = Utils.findRequiredViewAsType(source, R.id.item_num_btn_print, "field 'itemNumBtn'", CustomShopButton.class);
        target.recyclerviewReceipt = Utils.findRequiredViewAsType(source, R.id.recyclerview_receipt, "field 'recyclerviewReceipt'", RecyclerView.class);
        // Save and save-and-add go to the same onViewClicked as the width checkboxes and the tips
        // views; only the view passed in differs.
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
        // The id item_msg_tips is stored in the field itemTips. The id and the field name differ,
        // so a search for one will not find the other.
        view = Utils.findRequiredView(source, R.id.item_msg_tips, "field 'itemTips' and method 'onViewClicked'");
        target.itemTips = Utils.castView(view, R.id.item_msg_tips, "field 'itemTips'", ImageView.class);
        itemTipsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tips_title, "field 'itemTipsTitle' and method 'onViewClicked'");
        target.itemTipsTitle = Utils.castView(view, R.id.item_tips_title, "field 'itemTipsTitle'", TextView.class);
        itemTipsTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // itemCheckFe, itemCheckZw and their Edit versions get no listener in this binding, unlike
        // the two width checkboxes, so their clicks never reach onViewClicked from here.
        target.itemCheckFe = Utils.findRequiredViewAsType(source, R.id.item_check_fe, "field 'itemCheckFe'", CheckBox.class);
        target.itemCheckZw = Utils.findRequiredViewAsType(source, R.id.item_check_zw, "field 'itemCheckZw'", CheckBox.class);
        target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
        target.itemCheckFeEdit = Utils.findRequiredViewAsType(source, R.id.item_check_fe_edit, "field 'itemCheckFeEdit'", CheckBox.class);
        target.itemCheckZwEdit = Utils.findRequiredViewAsType(source, R.id.item_check_zw_edit, "field 'itemCheckZwEdit'", CheckBox.class);
        target.llSelectTypeEdit = Utils.findRequiredViewAsType(source, R.id.ll_select_type_edit, "field 'llSelectTypeEdit'", LinearLayout.class);
    }

    /**
     * Releases the binding. CallSuper means a subclass binding that overrides this method must
     * call this version too.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws here, before it would reach the
        // click-view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls all twenty activity fields set by the constructor, so activity code that uses them
        // after unbinding fails with a NullPointerException instead of touching the views.
        target.mTopBar = null;
        target.inputName = null;
        target.inputZhongduanhao = null;
        target.inputMiyao = null;
        target.itemCheckWidth58 = null;
        target.itemCheckWidth80 = null;
        target.llCardWidth = null;
        target.itemNumBtn = null;
        target.recyclerviewReceipt = null;
        target.itemSave = null;
        target.itemSaveAndAdd = null;
        target.llBottomTitleMenu = null;
        target.itemTips = null;
        target.itemTipsTitle = null;
        target.itemCheckFe = null;
        target.itemCheckZw = null;
        target.llSelectType = null;
        target.itemCheckFeEdit = null;
        target.itemCheckZwEdit = null;
        target.llSelectTypeEdit = null;

        // Listeners are removed through the saved click views because the matching activity fields
        // were just nulled. Removing them also drops each listener's captured reference to the
        // activity.
        itemCheckWidth58ClickView.setOnClickListener(null);
        itemCheckWidth58ClickView = null;
        itemCheckWidth80ClickView.setOnClickListener(null);
        itemCheckWidth80ClickView = null;
        itemSaveClickView.setOnClickListener(null);
        itemSaveClickView = null;
        itemSaveAndAddClickView.setOnClickListener(null);
        itemSaveAndAddClickView = null;
        itemTipsClickView.setOnClickListener(null);
        itemTipsClickView = null;
        itemTipsTitleClickView.setOnClickListener(null);
        itemTipsTitleClickView = null;

        // Cleared last so the guard at the top treats any later call as a repeat.
        this.target = null;
    }
}
