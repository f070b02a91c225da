/*
 * Looks up the widgets of a StoreSetActivity layout by resource id, assigns each one to a field on
 * that activity, and sends clicks from some of them to the activity's single onViewClicked method.
 * The constructor does all of the finding and wiring in one pass over the given root view. It also
 * keeps each widget that gets a listener in a private field of this object. unbind undoes both
 * steps: it nulls the activity's widget fields, removes the listeners through the kept views, and
 * then drops the target. The required call order is construct once, then unbind at most once,
 * because a second unbind throws.
 */
package com.alvolio.manage.activity.depstore.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSettingTitleView;
import com.alvolio.manage.widget.OrderNumView;

/**
 * Implements ButterKnife's Unbinder. T may be StoreSetActivity or any subclass of it, so the field
 * assignments and the onViewClicked calls resolve against that subclass instance.
 */
public class StoreSetActivity_ViewBinding<T extends StoreSetActivity> implements Unbinder {
    /**
     * The bound activity. It stays non-null from construction until unbind finishes, and unbind
     * uses its null value to detect a repeated call. It is protected, so a subclass binding can
     * reach it.
     */
    protected T target;
    /**
     * This field and the others down to settlementTimeTipView each keep a widget that was given a
     * click listener, so unbind can remove it later. Widgets bound without a listener, such as the
     * layouts and title items, are reached only through the target's fields and have no copy here.
     */
    private View checkTableView;
    private View itemTipsCheckTableView;
    private View checkCallNumberView;
    private View itemTipsCheckCallNumberView;
    private View checkCompatibleModeView;
    private View itemTipsCheckCompatibleModeView;
    private View itemAddTimeView;
    private View tvSettlementTimeView;
    private View checkBackMoney1View;
    private View checkBackMoney2View;
    private View checkBackMoney3View;
    private View checkNoZoreView;
    private View checkClearFenView;
    private View itemTipsCheckClearFenView;
    private View checkClearJiaoView;
    private View itemTipsCheckClearJiaoView;
    private View checkClearYuanView;
    private View itemTipsCheckClearYuanView;
    private View checkClearQujianView;
    private View itemTipsCheckClearQujianView;
    private View checkClearShoudongView;
    private View itemTipsCheckClearShoudongView;
    private View checkOrderingNoView;
    private View checkOrderingYesView;
    private View btnSaveView;
    private View checkJoinTable1View;
    private View checkJoinTable2View;
    private View checkJoinTable3View;
    private View checkJoinTable4View;
    private View settlementTimeTipView;

    /**
     * Must run on the main thread because it sets click listeners on views. Every lookup searches
     * source's hierarchy. If an id is missing, or its view is of another class, ButterKnife's
     * Utils throws IllegalStateException naming the field. The constructor then stops part way,
     * with the earlier fields already set on the target.
     */
    @UiThread
    public StoreSetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The target fields written here cannot be private, because this class sits outside
        // StoreSetActivity and assigns them directly. findRequiredViewAsType does the lookup and
        // the type check in one call.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.itemSettingTitleWorkMode = Utils.findRequiredViewAsType(source, R.id.item_setting_title_work_mode, "field 'itemSettingTitleWorkMode'", ItemSettingTitleView.class);
        // One reused local. For each click-bound widget it holds the found view while that view is
        // cast into the target field, kept in this object's field, and given a listener.
        View view;
        // The description names both the field and the method, so a failed lookup's exception
        // message points at both bindings.
        view = Utils.findRequiredView(source, R.id.check_table, "field 'checkTable' and method 'onViewClicked'");
        // castView checks that the view really is a CheckBox before assigning it. If the layout
        // swaps in another widget class, binding fails here rather than at first use.
        target.checkTable = Utils.castView(view, R.id.check_table, "field 'checkTable'", CheckBox.class);
        // Kept as a plain View so that unbind can still clear the listener after it has nulled the
        // activity's typed field.
        checkTableView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks, on any view that uses it,
        // until a reset posted to the main thread runs. A fast double tap therefore reaches
        // onViewClicked only once. The anonymous listener captures target, which is why unbind
        // must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in the constructor forwards to this same method with the clicked
                // view, so onViewClicked must tell sources apart by that view, for example by
                // getId(). A new click target needs its id handled there. For a CheckBox, Android
                // toggles the checked state before calling the listener, so isChecked() already
                // shows the new value.
                target.onViewClicked(clicked);
            }
        });
        // The tip ImageView uses the same handler as its checkbox. A tap on the icon and a tap on
        // the box arrive as different views.
        view = Utils.findRequiredView(source, R.id.item_tips_check_table, "field 'itemTipsCheckTable' and method 'onViewClicked'");
        target.itemTipsCheckTable = Utils.castView(view, R.id.item_tips_check_table, "field 'itemTipsCheckTable'", ImageView.class);
        itemTipsCheckTableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same find, cast, keep and listen sequence as the table checkbox; only the id, the target
        // field and the kept View differ.
        view = Utils.findRequiredView(source, R.id.check_call_number, "field 'checkCallNumber' and method 'onViewClicked'");
        target.checkCallNumber = Utils.castView(view, R.id.check_call_number, "field 'checkCallNumber'", CheckBox.class);
        checkCallNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each tip icon has its own kept View, so it needs its own removal line in unbind.
        view = Utils.findRequiredView(source, R.id.item_tips_check_call_number, "field 'itemTipsCheckCallNumber' and method 'onViewClicked'");
        target.itemTipsCheckCallNumber = Utils.castView(view, R.id.item_tips_check_call_number, "field 'itemTipsCheckCallNumber'", ImageView.class);
        itemTipsCheckCallNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The compatible-mode checkbox and its tip follow the same pattern. Nothing here ties the
        // three top checkboxes to one another.
        view = Utils.findRequiredView(source, R.id.check_compatible_mode, "field 'checkCompatibleMode' and method 'onViewClicked'");
        target.checkCompatibleMode = Utils.castView(view, R.id.check_compatible_mode, "field 'checkCompatibleMode'", CheckBox.class);
        checkCompatibleModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tips_check_compatible_mode, "field 'itemTipsCheckCompatibleMode' and method 'onViewClicked'");
        target.itemTipsCheckCompatibleMode = Utils.castView(view, R.id.item_tips_check_compatible_mode, "field 'itemTipsCheckCompatibleMode'", ImageView.class);
        itemTipsCheckCompatibleModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here a run of widgets is bound with no listener. None of them gets a kept View;
        // they are only assigned on the target and later nulled in unbind.
        target.itemSettingTitleStartNum = Utils.findRequiredViewAsType(source, R.id.item_setting_title_start_num, "field 'itemSettingTitleStartNum'", ItemSettingTitleView.class);
        // itemNum is an EditText, while itemNum1 to itemNum4 below are TextViews, so only itemNum
        // takes typed input among these.
        target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", EditText.class);
        target.itemNum1 = Utils.findRequiredViewAsType(source, R.id.item_num1, "field 'itemNum1'", TextView.class);
        target.itemNum2 = Utils.findRequiredViewAsType(source, R.id.item_num2, "field 'itemNum2'", TextView.class);
        target.itemNum3 = Utils.findRequiredViewAsType(source, R.id.item_num3, "field 'itemNum3'", TextView.class);
        target.itemNum4 = Utils.findRequiredViewAsType(source, R.id.item_num4, "field 'itemNum4'", TextView.class);

        // The QMUILinearLayout containers are bound by field only. Any showing, hiding or styling
        // of a section is left to the activity.
        target.llStartNum = Utils.findRequiredViewAsType(source, R.id.ll_start_num, "field 'llStartNum'", QMUILinearLayout.class);
        target.itemSettingTitleWorkTime = Utils.findRequiredViewAsType(source, R.id.item_setting_title_work_time, "field 'itemSettingTitleWorkTime'", ItemSettingTitleView.class);
        // The RecyclerView is only found and assigned. No adapter or layout manager is set here,
        // and a RecyclerView shows no items until both are attached.
        target.recyclerviewWorkTime = Utils.findRequiredViewAsType(source, R.id.recyclerview_work_time, "field 'recyclerviewWorkTime'", RecyclerView.class);
        // itemAddTime is a TextView that takes clicks through the shared handler like the
        // checkboxes.
        view = Utils.findRequiredView(source, R.id.item_add_time, "field 'itemAddTime' and method 'onViewClicked'");
        target.itemAddTime = Utils.castView(view, R.id.item_add_time, "field 'itemAddTime'", TextView.class);
        itemAddTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.llWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'llWorkTime'", QMUILinearLayout.class);
        target.itemSettingTitleSettlementTime = Utils.findRequiredViewAsType(source, R.id.item_setting_title_settlement_time, "field 'itemSettingTitleSettlementTime'", ItemSettingTitleView.class);
        // tvSettlementTime is a clickable TextView; its text is not set by this binding.
        view = Utils.findRequiredView(source, R.id.tv_settlement_time, "field 'tvSettlementTime' and method 'onViewClicked'");
        target.tvSettlementTime = Utils.castView(view, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
        tvSettlementTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The settlement-time container is field-only, unlike the TextView inside its section.
        target.llSettlementTime = Utils.findRequiredViewAsType(source, R.id.ll_settlement_time, "field 'llSettlementTime'", QMUILinearLayout.class);
        target.itemSettingTitleBackMoneySetting = Utils.findRequiredViewAsType(source, R.id.item_setting_title_back_money_setting, "field 'itemSettingTitleBackMoneySetting'", ItemSettingTitleView.class);
        // The three back-money boxes are separate CheckBoxes with separate listeners. Nothing in
        // this binding groups them, so any one-of-three rule must be kept inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.check_back_money1, "field 'checkBackMoney1' and method 'onViewClicked'");
        target.checkBackMoney1 = Utils.castView(view, R.id.check_back_money1, "field 'checkBackMoney1'", CheckBox.class);
        checkBackMoney1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_back_money2, "field 'checkBackMoney2' and method 'onViewClicked'");
        target.checkBackMoney2 = Utils.castView(view, R.id.check_back_money2, "field 'checkBackMoney2'", CheckBox.class);
        checkBackMoney2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_back_money3, "field 'checkBackMoney3' and method 'onViewClicked'");
        target.checkBackMoney3 = Utils.castView(view, R.id.check_back_money3, "field 'checkBackMoney3'", CheckBox.class);
        checkBackMoney3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // This title item only gets a field and no listener.
        target.itemSettingTitleLingtou = Utils.findRequiredViewAsType(source, R.id.item_setting_title_lingtou, "field 'itemSettingTitleLingtou'", ItemSettingTitleView.class);
        // checkNoZore has no tip icon, unlike each checkClear box after it, which is paired with
        // an ImageView bound right after the box.
        view = Utils.findRequiredView(source, R.id.check_no_zore, "field 'checkNoZore' and method 'onViewClicked'");
        target.checkNoZore = Utils.castView(view, R.id.check_no_zore, "field 'checkNoZore'", CheckBox.class);
        checkNoZoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here each checkbox and its tip icon are bound as a pair, checkbox first, with both
        // handled by the same method.
        view = Utils.findRequiredView(source, R.id.check_clear_fen, "field 'checkClearFen' and method 'onViewClicked'");
        target.checkClearFen = Utils.castView(view, R.id.check_clear_fen, "field 'checkClearFen'", CheckBox.class);
        checkClearFenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The tip icon is cast to ImageView, so replacing it with another widget class in the
        // layout fails at this line.
        view = Utils.findRequiredView(source, R.id.item_tips_check_clear_fen, "field 'itemTipsCheckClearFen' and method 'onViewClicked'");
        target.itemTipsCheckClearFen = Utils.castView(view, R.id.item_tips_check_clear_fen, "field 'itemTipsCheckClearFen'", ImageView.class);
        itemTipsCheckClearFenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_clear_jiao, "field 'checkClearJiao' and method 'onViewClicked'");
        target.checkClearJiao = Utils.castView(view, R.id.check_clear_jiao, "field 'checkClearJiao'", CheckBox.class);
        checkClearJiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tips_check_clear_jiao, "field 'itemTipsCheckClearJiao' and method 'onViewClicked'");
        target.itemTipsCheckClearJiao = Utils.castView(view, R.id.item_tips_check_clear_jiao, "field 'itemTipsCheckClearJiao'", ImageView.class);
        itemTipsCheckClearJiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_clear_yuan, "field 'checkClearYuan' and method 'onViewClicked'");
        target.checkClearYuan = Utils.castView(view, R.id.check_clear_yuan, "field 'checkClearYuan'", CheckBox.class);
        checkClearYuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tips_check_clear_yuan, "field 'itemTipsCheckClearYuan' and method 'onViewClicked'");
        target.itemTipsCheckClearYuan = Utils.castView(view, R.id.item_tips_check_clear_yuan, "field 'itemTipsCheckClearYuan'", ImageView.class);
        itemTipsCheckClearYuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The Qujian pair follows the same pattern; its checkbox has no link to the other clear
        // checkboxes in this code.
        view = Utils.findRequiredView(source, R.id.check_clear_qujian, "field 'checkClearQujian' and method 'onViewClicked'");
        target.checkClearQujian = Utils.castView(view, R.id.check_clear_qujian, "field 'checkClearQujian'", CheckBox.class);
        checkClearQujianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tips_check_clear_qujian, "field 'itemTipsCheckClearQujian' and method 'onViewClicked'");
        target.itemTipsCheckClearQujian = Utils.castView(view, R.id.item_tips_check_clear_qujian, "field 'itemTipsCheckClearQujian'", ImageView.class);
        itemTipsCheckClearQujianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The Shoudong pair is the last checkbox-and-tip pair in this block.
        view = Utils.findRequiredView(source, R.id.check_clear_shoudong, "field 'checkClearShoudong' and method 'onViewClicked'");
        target.checkClearShoudong = Utils.castView(view, R.id.check_clear_shoudong, "field 'checkClearShoudong'", CheckBox.class);
        checkClearShoudongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tips_check_clear_shoudong, "field 'itemTipsCheckClearShoudong' and method 'onViewClicked'");
        target.itemTipsCheckClearShoudong = Utils.castView(view, R.id.item_tips_check_clear_shoudong, "field 'itemTipsCheckClearShoudong'", ImageView.class);
        itemTipsCheckClearShoudongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.itemSettingTitleOrderingFun = Utils.findRequiredViewAsType(source, R.id.item_setting_title_ordering_fun, "field 'itemSettingTitleOrderingFun'", ItemSettingTitleView.class);
        // checkOrderingNo and checkOrderingYes are two independent CheckBoxes rather than a
        // RadioGroup. Both can end up checked unless onViewClicked clears the other one.
        view = Utils.findRequiredView(source, R.id.check_ordering_no, "field 'checkOrderingNo' and method 'onViewClicked'");
        target.checkOrderingNo = Utils.castView(view, R.id.check_ordering_no, "field 'checkOrderingNo'", CheckBox.class);
        checkOrderingNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_ordering_yes, "field 'checkOrderingYes' and method 'onViewClicked'");
        target.checkOrderingYes = Utils.castView(view, R.id.check_ordering_yes, "field 'checkOrderingYes'", CheckBox.class);
        checkOrderingYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The ordering and shift sections below are bound by field only.
        target.llOrderingFun = Utils.findRequiredViewAsType(source, R.id.ll_ordering_fun, "field 'llOrderingFun'", QMUILinearLayout.class);
        target.itemSettingTitleShiftFun = Utils.findRequiredViewAsType(source, R.id.item_setting_title_shift_fun, "field 'itemSettingTitleShiftFun'", ItemSettingTitleView.class);
        // The NestedScrollView is only referenced here; nothing in the binding scrolls it.
        target.nesScroll = Utils.findRequiredViewAsType(source, R.id.nes_scroll, "field 'nesScroll'", NestedScrollView.class);
        // btnSave is a TextView used as a button. Its clicks pass through the same debounced
        // handler, so a double tap before the posted reset runs calls onViewClicked once.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // itemCreditSetting is a title item with no listener.
        target.itemCreditSetting = Utils.findRequiredViewAsType(source, R.id.item_credit_setting, "field 'itemCreditSetting'", ItemSettingTitleView.class);
        target.itemSettingTitleJoinTableSetting = Utils.findRequiredViewAsType(source, R.id.item_setting_title_join_table_setting, "field 'itemSettingTitleJoinTableSetting'", ItemSettingTitleView.class);
        // The four join-table checkboxes follow the same pattern. As with the other groups,
        // nothing here makes them exclusive.
        view = Utils.findRequiredView(source, R.id.check_join_table1, "field 'checkJoinTable1' and method 'onViewClicked'");
        target.checkJoinTable1 = Utils.castView(view, R.id.check_join_table1, "field 'checkJoinTable1'", CheckBox.class);
        checkJoinTable1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_join_table2, "field 'checkJoinTable2' and method 'onViewClicked'");
        target.checkJoinTable2 = Utils.castView(view, R.id.check_join_table2, "field 'checkJoinTable2'", CheckBox.class);
        checkJoinTable2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_join_table3, "field 'checkJoinTable3' and method 'onViewClicked'");
        target.checkJoinTable3 = Utils.castView(view, R.id.check_join_table3, "field 'checkJoinTable3'", CheckBox.class);
        checkJoinTable3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_join_table4, "field 'checkJoinTable4' and method 'onViewClicked'");
        target.checkJoinTable4 = Utils.castView(view, R.id.check_join_table4, "field 'checkJoinTable4'", CheckBox.class);
        checkJoinTable4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The container is bound after its checkboxes. Lookup order does not matter, because each
        // lookup searches the whole source tree.
        target.jiinTableLayout = Utils.findRequiredViewAsType(source, R.id.jiin_table_layout, "field 'jiinTableLayout'", QMUILinearLayout.class);

        // itemLayout1 to itemLayout5 are fetched in turn; itemLayout6 is fetched later, with the
        // report widgets.
        target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
        target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
        target.itemLayout3 = Utils.findRequiredViewAsType(source, R.id.item_layout3, "field 'itemLayout3'", QMUILinearLayout.class);
        target.itemLayout4 = Utils.findRequiredViewAsType(source, R.id.item_layout4, "field 'itemLayout4'", QMUILinearLayout.class);
        target.itemLayout5 = Utils.findRequiredViewAsType(source, R.id.item_layout5, "field 'itemLayout5'", QMUILinearLayout.class);

        // settlementTimeTip is the last click-bound widget. It is bound after the layouts, and
        // unbind also removes its listener last.
        view = Utils.findRequiredView(source, R.id.settlement_time_tip, "field 'settlementTimeTip' and method 'onViewClicked'");
        target.settlementTimeTip = Utils.castView(view, R.id.settlement_time_tip, "field 'settlementTimeTip'", TextView.class);
        settlementTimeTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The remaining widgets are field-only: no kept View and no listener, so unbind only nulls
        // them on the target.
        target.itemLeft = Utils.findRequiredViewAsType(source, R.id.item_left, "field 'itemLeft'", LinearLayout.class);
        target.itemRight = Utils.findRequiredViewAsType(source, R.id.item_right, "field 'itemRight'", LinearLayout.class);
        // OrderNumView is only cast and assigned here; no listener or data is attached.
        target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", OrderNumView.class);
        target.itemSettingTitleOrderJointSetting = Utils.findRequiredViewAsType(source, R.id.item_setting_title_order_joint_setting, "field 'itemSettingTitleOrderJointSetting'", ItemSettingTitleView.class);
        target.orderJointLayout = Utils.findRequiredViewAsType(source, R.id.order_joint_layout, "field 'orderJointLayout'", QMUILinearLayout.class);

        // The report section's title, input, layout item and container are looked up together.
        target.itemReportSetting = Utils.findRequiredViewAsType(source, R.id.item_report_setting, "field 'itemReportSetting'", ItemSettingTitleView.class);
        // itemReportEmail is an EditText with no text watcher or input check attached here, so any
        // validation of its content belongs to the activity.
        target.itemReportEmail = Utils.findRequiredViewAsType(source, R.id.item_report_email, "field 'itemReportEmail'", EditText.class);
        target.itemLayout6 = Utils.findRequiredViewAsType(source, R.id.item_layout6, "field 'itemLayout6'", QMUILinearLayout.class);
        // This is the last lookup. Once the constructor returns, every required id has been found
        // and type-checked.
        target.itemReportLayout = Utils.findRequiredViewAsType(source, R.id.item_report_layout, "field 'itemReportLayout'", LinearLayout.class);
    }

    /**
     * Releases the binding. It nulls every widget field the constructor set on the target, removes
     * each listener it added, and then clears target. CallSuper means a subclass that overrides
     * unbind must call this version. After it returns the activity's bound fields are null, so
     * code that reads them will throw NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the clearing below works through the local while the field itself
        // is nulled only at the end.
        T target = this.target;
        // Rejects a second unbind. target is null only after an earlier call finished, so the
        // repeat throws this clear message instead of failing on the kept Views, which are already
        // null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulls the activity's references in the same order the constructor assigned them. The
        // views themselves stay in their hierarchy and only lose these references.
        target.mTopBar = null;
        target.llMain = null;
        target.itemSettingTitleWorkMode = null;
        target.checkTable = null;
        target.itemTipsCheckTable = null;
        target.checkCallNumber = null;
        target.itemTipsCheckCallNumber = null;
        target.checkCompatibleMode = null;
        target.itemTipsCheckCompatibleMode = null;
        target.itemSettingTitleStartNum = null;
        target.itemNum = null;
        target.itemNum1 = null;
        target.itemNum2 = null;
        target.itemNum3 = null;
        target.itemNum4 = null;
        target.llStartNum = null;
        target.itemSettingTitleWorkTime = null;
        target.recyclerviewWorkTime = null;
        target.itemAddTime = null;
        target.llWorkTime = null;
        target.itemSettingTitleSettlementTime = null;
        target.tvSettlementTime = null;
        target.llSettlementTime = null;
        target.itemSettingTitleBackMoneySetting = null;
        target.checkBackMoney1 = null;
        target.checkBackMoney2 = null;
        target.checkBackMoney3 = null;
        target.itemSettingTitleLingtou = null;
        target.checkNoZore = null;
        target.checkClearFen = null;
        target.itemTipsCheckClearFen = null;
        target.checkClearJiao = null;
        target.itemTipsCheckClearJiao = null;
        target.checkClearYuan = null;
        target.itemTipsCheckClearYuan = null;
        target.checkClearQujian = null;
        target.itemTipsCheckClearQujian = null;
        target.checkClearShoudong = null;
        target.itemTipsCheckClearShoudong = null;
        target.itemSettingTitleOrderingFun = null;
        target.checkOrderingNo = null;
        target.checkOrderingYes = null;
        target.llOrderingFun = null;
        target.itemSettingTitleShiftFun = null;
        target.nesScroll = null;
        target.btnSave = null;
        target.itemCreditSetting = null;
        target.itemSettingTitleJoinTableSetting = null;
        target.checkJoinTable1 = null;
        target.checkJoinTable2 = null;
        target.checkJoinTable3 = null;
        target.checkJoinTable4 = null;
        target.jiinTableLayout = null;
        target.itemLayout1 = null;
        target.itemLayout2 = null;
        target.itemLayout3 = null;
        target.itemLayout4 = null;
        target.itemLayout5 = null;
        target.settlementTimeTip = null;
        target.itemLeft = null;
        target.itemRight = null;
        target.itemOrderNum = null;
        target.itemSettingTitleOrderJointSetting = null;
        target.orderJointLayout = null;
        target.itemReportSetting = null;
        target.itemReportEmail = null;
        target.itemLayout6 = null;
        target.itemReportLayout = null;


        // Listeners are removed through the kept Views because the target's fields were just
        // nulled. Each removal drops the anonymous listener and, with it, that listener's
        // reference to the activity.
        checkTableView.setOnClickListener(null);
        // Nulling each kept View right after its listener is removed leaves this binding holding
        // no views once unbind returns.
        checkTableView = null;
        itemTipsCheckTableView.setOnClickListener(null);
        itemTipsCheckTableView = null;
        checkCallNumberView.setOnClickListener(null);
        checkCallNumberView = null;
        itemTipsCheckCallNumberView.setOnClickListener(null);
        itemTipsCheckCallNumberView = null;
        checkCompatibleModeView.setOnClickListener(null);
        checkCompatibleModeView = null;
        itemTipsCheckCompatibleModeView.setOnClickListener(null);
        itemTipsCheckCompatibleModeView = null;
        itemAddTimeView.setOnClickListener(null);
        itemAddTimeView = null;
        tvSettlementTimeView.setOnClickListener(null);
        tvSettlementTimeView = null;
        checkBackMoney1View.setOnClickListener(null);
        checkBackMoney1View = null;
        checkBackMoney2View.setOnClickListener(null);
        checkBackMoney2View = null;
        checkBackMoney3View.setOnClickListener(null);
        checkBackMoney3View = null;
        checkNoZoreView.setOnClickListener(null);
        checkNoZoreView = null;
        checkClearFenView.setOnClickListener(null);
        checkClearFenView = null;
        itemTipsCheckClearFenView.setOnClickListener(null);
        itemTipsCheckClearFenView = null;
        checkClearJiaoView.setOnClickListener(null);
        checkClearJiaoView = null;
        itemTipsCheckClearJiaoView.setOnClickListener(null);
        itemTipsCheckClearJiaoView = null;
        checkClearYuanView.setOnClickListener(null);
        checkClearYuanView = null;
        itemTipsCheckClearYuanView.setOnClickListener(null);
        itemTipsCheckClearYuanView = null;
        checkClearQujianView.setOnClickListener(null);
        checkClearQujianView = null;
        itemTipsCheckClearQujianView.setOnClickListener(null);
        itemTipsCheckClearQujianView = null;
        checkClearShoudongView.setOnClickListener(null);
        checkClearShoudongView = null;
        itemTipsCheckClearShoudongView.setOnClickListener(null);
        itemTipsCheckClearShoudongView = null;
        checkOrderingNoView.setOnClickListener(null);
        checkOrderingNoView = null;
        checkOrderingYesView.setOnClickListener(null);
        checkOrderingYesView = null;
        // btnSave's listener is cleared like the others, so a tap after unbind no longer reaches
        // onViewClicked.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        checkJoinTable1View.setOnClickListener(null);
        checkJoinTable1View = null;
        checkJoinTable2View.setOnClickListener(null);
        checkJoinTable2View = null;
        checkJoinTable3View.setOnClickListener(null);
        checkJoinTable3View = null;
        checkJoinTable4View.setOnClickListener(null);
        checkJoinTable4View = null;
        // This is the last kept View. A new click-bound widget needs a field, a block in the
        // constructor and a pair of lines here, or its listener would outlive the binding.
        settlementTimeTipView.setOnClickListener(null);
        settlementTimeTipView = null;

        // Set last so the guard at the top rejects any later call.
        this.target = null;
    }
}
