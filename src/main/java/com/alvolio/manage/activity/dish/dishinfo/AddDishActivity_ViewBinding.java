/*
 * Looks up each view the dish-editing screen uses inside a given view hierarchy and stores it into
 * a field of the target activity. Every clickable view among them is wired to the activity's
 * single onViewClicked(View) handler. The constructor does all lookups in one pass and keeps its
 * own reference to each clickable view. unbind later nulls the activity's fields, detaches those
 * listeners and drops the target. The shared state is the target reference plus the retained
 * clickable views, so unbind works only after the constructor has completed, and only once.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;
import com.alvolio.manage.widget.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The class is typed on T so that a subclass of AddDishActivity can also be bound and keep its
 * declared field types. Implementing Unbinder lets the owner keep this object only as something to
 * call unbind on when the screen's views go away.
 */
public class AddDishActivity_ViewBinding<T extends AddDishActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes. unbind treats null here as the sign that
     * the bindings were already cleared. The click listeners never read this field; they use the
     * constructor's final parameter instead.
     */
    protected T target;

    /**
     * Each of the following fields keeps one clickable view that received a listener in the
     * constructor. unbind needs them to reach that view again and remove the listener after the
     * matching target field has been nulled. Views bound without a click handler get no field
     * here.
     */
    private View view2131297403;
    private View view2131297404;
    private View view2131296435;
    private View view2131296436;
    private View view2131297082;
    private View view2131296969;
    private View view2131296970;
    private View view2131296971;
    private View view2131296974;
    private View view2131296975;
    private View view2131296901;
    private View view2131296976;
    private View view2131296977;
    private View view2131296902;
    private View view2131296980;
    private View view2131296981;
    private View view2131296909;
    private View view2131296978;
    private View view2131296979;
    private View view2131297895;
    private View view2131296508;
    private View view2131296509;
    private View view2131297992;
    private View view2131297993;
    private View view2131296473;
    private View view2131296639;
    private View view2131296638;

    /**
     * Must run on the main thread, because it reads and changes views. If a required id is missing
     * from source, or the view found there has another class, the library throws
     * IllegalStateException carrying the quoted description. In that case the fields assigned
     * before the failing line stay set on the target, and no binding object is returned.
     */
    @UiThread
    public AddDishActivity_ViewBinding(final T target, View source) {
        // Stored first so that unbind can reach the target later. The anonymous listeners below
        // capture the final parameter rather than this field, so they keep calling the activity
        // until their listener is removed.
        this.target = target;

        // One scratch reference is reused for every clickable view. Each one is looked up untyped,
        // cast into its target field, saved into its own retained field, and then given a
        // listener, in that order.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. The quoted string is
        // used only in the failure message: a layout without top_bar fails with a message naming
        // field 'mTopBar'.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.itemDishName = Utils.findRequiredViewAsType(source, R.id.item_dish_name, "field 'itemDishName'", ItemSelectedAndEditView.class);
        target.itemZhucima = Utils.findRequiredViewAsType(source, R.id.item_zhucima, "field 'itemZhucima'", ItemSelectedAndEditView.class);
        // For clickable views the lookup is split from the cast, because the same View must also
        // go into a retained field. The description names both the field and the handler method,
        // so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
        target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
        view2131297403 = view;
        // DebouncingOnClickListener calls doClick only while its enabled flag is set. It clears
        // the flag on a click and posts its re-enabling to the main thread. The flag is shared by
        // all such listeners, so a second tap arriving before that post runs is dropped, even on
        // another view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same onViewClicked and passes
                // the clicked view. The activity must therefore tell the sources apart itself, for
                // example by the view's id.
                target.onViewClicked(p0);
            }
        });
        // The second action button gets the same four steps. Although both save buttons reach one
        // handler, each has its own listener object and its own retained field, and unbind removes
        // each one separately.
        view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
        target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
        view2131297404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Containers and inputs bound like this get no listener and no retained field, so unbind
        // only nulls them on the target.
        target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
        target.itemDishGroup = Utils.findRequiredViewAsType(source, R.id.item_dish_group, "field 'itemDishGroup'", ItemSelectedAndEditView.class);
        // The generic lookup returns ItemSelectedAndInputDecimalView, so target.itemDishPrice must
        // be declared as that class or a supertype of it. The same holds for itemCostPrice below,
        // while itemMemberPrice uses its own member variant.
        target.itemDishPrice = Utils.findRequiredViewAsType(source, R.id.item_dish_price, "field 'itemDishPrice'", ItemSelectedAndInputDecimalView.class);
        target.itemDishUnit = Utils.findRequiredViewAsType(source, R.id.item_dish_unit, "field 'itemDishUnit'", ItemSelectedAndEditView.class);
        // btn_status_1 and btn_status_2 are CheckBoxes wired through a click listener, not a
        // checked-change listener. A CheckBox toggles its checked state before calling its click
        // listener, so onViewClicked already sees the new state.
        view = Utils.findRequiredView(source, R.id.btn_status_1, "field 'btnStatus1' and method 'onViewClicked'");
        target.btnStatus1 = Utils.castView(view, R.id.btn_status_1, "field 'btnStatus1'", CheckBox.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_status_2, "field 'btnStatus2' and method 'onViewClicked'");
        target.btnStatus2 = Utils.castView(view, R.id.btn_status_2, "field 'btnStatus2'", CheckBox.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemMoreSetting = Utils.findRequiredViewAsType(source, R.id.item_more_setting, "field 'itemMoreSetting'", LinearLayout.class);
        // castView here requires a RoundImageView, or a subclass of it, at item_dish_logo. A plain
        // ImageView in the layout at that id makes binding throw IllegalStateException.
        view = Utils.findRequiredView(source, R.id.item_dish_logo, "field 'itemDishLogo' and method 'onViewClicked'");
        target.itemDishLogo = Utils.castView(view, R.id.item_dish_logo, "field 'itemDishLogo'", RoundImageView.class);
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemDishCode = Utils.findRequiredViewAsType(source, R.id.item_dish_code, "field 'itemDishCode'", ItemSelectedAndEditView.class);
        // This CustomShopButton and the one at item_lunch_box_num further down are only looked up.
        // Neither gets a listener here, so any reaction to their taps must be set up elsewhere in
        // the activity.
        target.itemNumBtnQishou = Utils.findRequiredViewAsType(source, R.id.item_num_btn_qishou, "field 'itemNumBtnQishou'", CustomShopButton.class);
        target.itemCostPrice = Utils.findRequiredViewAsType(source, R.id.item_cost_price, "field 'itemCostPrice'", ItemSelectedAndInputDecimalView.class);
        target.itemMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_member_price, "field 'itemMemberPrice'", ItemSelectedAndInputDecimalViewMember.class);
        target.etDishDescrip = Utils.findRequiredViewAsType(source, R.id.et_dish_descrip, "field 'etDishDescrip'", EditText.class);
        // The three dish-type checkboxes each get their own listener but share the handler. As
        // with the status boxes, the checked state has already flipped when onViewClicked runs.
        view = Utils.findRequiredView(source, R.id.item_check_dish_type1, "field 'itemCheckDishType1' and method 'onViewClicked'");
        target.itemCheckDishType1 = Utils.castView(view, R.id.item_check_dish_type1, "field 'itemCheckDishType1'", CheckBox.class);
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_dish_type2, "field 'itemCheckDishType2' and method 'onViewClicked'");
        target.itemCheckDishType2 = Utils.castView(view, R.id.item_check_dish_type2, "field 'itemCheckDishType2'", CheckBox.class);
        view2131296970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_dish_type3, "field 'itemCheckDishType3' and method 'onViewClicked'");
        target.itemCheckDishType3 = Utils.castView(view, R.id.item_check_dish_type3, "field 'itemCheckDishType3'", CheckBox.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the RecyclerView is looked up. No adapter or layout manager is attached here, so
        // the activity must supply both before the list shows anything.
        target.recycleGuige = Utils.findRequiredViewAsType(source, R.id.recycle_guige, "field 'recycleGuige'", RecyclerView.class);
        // Each option pair below (jialiao, kouwei, shoumai, recommend) follows the same pattern:
        // two CheckBoxes, each with its own listener. For jialiao, kouwei and shoumai, an "add"
        // TextView with its own listener follows the pair, all routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_check_is_jialiao1, "field 'itemCheckIsJialiao1' and method 'onViewClicked'");
        target.itemCheckIsJialiao1 = Utils.castView(view, R.id.item_check_is_jialiao1, "field 'itemCheckIsJialiao1'", CheckBox.class);
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_is_jialiao2, "field 'itemCheckIsJialiao2' and method 'onViewClicked'");
        target.itemCheckIsJialiao2 = Utils.castView(view, R.id.item_check_is_jialiao2, "field 'itemCheckIsJialiao2'", CheckBox.class);
        view2131296975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The "add" entries are TextViews used as buttons. castView to TextView also accepts a
        // TextView subclass, such as a Button, in the layout.
        view = Utils.findRequiredView(source, R.id.item_add_jialiao, "field 'itemAddJialiao' and method 'onViewClicked'");
        target.itemAddJialiao = Utils.castView(view, R.id.item_add_jialiao, "field 'itemAddJialiao'", TextView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The jialiao list is bound without a listener. Clicks inside its rows are not covered by
        // this binding.
        target.recycleJialiao = Utils.findRequiredViewAsType(source, R.id.recycle_jialiao, "field 'recycleJialiao'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_check_is_kouwei1, "field 'itemCheckIsKouwei1' and method 'onViewClicked'");
        target.itemCheckIsKouwei1 = Utils.castView(view, R.id.item_check_is_kouwei1, "field 'itemCheckIsKouwei1'", CheckBox.class);
        view2131296976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_is_kouwei2, "field 'itemCheckIsKouwei2' and method 'onViewClicked'");
        target.itemCheckIsKouwei2 = Utils.castView(view, R.id.item_check_is_kouwei2, "field 'itemCheckIsKouwei2'", CheckBox.class);
        view2131296977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as the jialiao add entry, with its own retained field so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.item_add_kouwei, "field 'itemAddKouwei' and method 'onViewClicked'");
        target.itemAddKouwei = Utils.castView(view, R.id.item_add_kouwei, "field 'itemAddKouwei'", TextView.class);
        view2131296902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The shoumai pair and its add entry come before the time and tag views bound right after
        // them, which are plain lookups with no listeners.
        view = Utils.findRequiredView(source, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1' and method 'onViewClicked'");
        target.itemCheckIsShoumai1 = Utils.castView(view, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1'", CheckBox.class);
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2' and method 'onViewClicked'");
        target.itemCheckIsShoumai2 = Utils.castView(view, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2'", CheckBox.class);
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_add_shoumai, "field 'itemAddShoumai' and method 'onViewClicked'");
        target.itemAddShoumai = Utils.castView(view, R.id.item_add_shoumai, "field 'itemAddShoumai'", TextView.class);
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain TextView lookups. These names are bound to ids spelled the same way, so renaming
        // either side breaks the lookup at runtime, not at compile time.
        target.itemShowmaiTime = Utils.findRequiredViewAsType(source, R.id.item_showmai_time, "field 'itemShowmaiTime'", TextView.class);
        target.itemShowmaiTimeDay = Utils.findRequiredViewAsType(source, R.id.item_showmai_time_day, "field 'itemShowmaiTimeDay'", TextView.class);
        target.llShoumaiTime = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time, "field 'llShoumaiTime'", LinearLayout.class);
        // TagFlowLayout comes from the flowlayout library. It is only located here; its tag
        // adapter is not set by this binding.
        target.flowAddShoumai = Utils.findRequiredViewAsType(source, R.id.flow_add_shoumai, "field 'flowAddShoumai'", TagFlowLayout.class);
        target.llShoumaiTimeCheckedContent = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time_checked_content, "field 'llShoumaiTimeCheckedContent'", LinearLayout.class);
        // The two recommend checkboxes close the list of option pairs. They follow the same
        // listener pattern and are released in the same way in unbind.
        view = Utils.findRequiredView(source, R.id.item_check_is_recommend1, "field 'itemCheckIsRecommend1' and method 'onViewClicked'");
        target.itemCheckIsRecommend1 = Utils.castView(view, R.id.item_check_is_recommend1, "field 'itemCheckIsRecommend1'", CheckBox.class);
        view2131296978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_is_recommend2, "field 'itemCheckIsRecommend2' and method 'onViewClicked'");
        target.itemCheckIsRecommend2 = Utils.castView(view, R.id.item_check_is_recommend2, "field 'itemCheckIsRecommend2'", CheckBox.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A run of containers, an arrow image, the stock item and another list, all bound without
        // handlers. unbind only nulls them.
        target.llAddDishDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_dish_detail, "field 'llAddDishDetail'", LinearLayout.class);
        target.llGuigeContent = Utils.findRequiredViewAsType(source, R.id.ll_guige_content, "field 'llGuigeContent'", LinearLayout.class);
        target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
        target.llJialiaoContent = Utils.findRequiredViewAsType(source, R.id.ll_jialiao_content, "field 'llJialiaoContent'", LinearLayout.class);
        target.llKouweiContent = Utils.findRequiredViewAsType(source, R.id.ll_kouwei_content, "field 'llKouweiContent'", LinearLayout.class);
        target.itemDetailArrow = Utils.findRequiredViewAsType(source, R.id.item_detail_arrow, "field 'itemDetailArrow'", ImageView.class);
        target.itemDishKucun = Utils.findRequiredViewAsType(source, R.id.item_dish_kucun, "field 'itemDishKucun'", ItemSelectedAndEditView.class);
        target.recycleKouwei = Utils.findRequiredViewAsType(source, R.id.recycle_kouwei, "field 'recycleKouwei'", RecyclerView.class);
        target.llQishouContent = Utils.findRequiredViewAsType(source, R.id.ll_qishou_content, "field 'llQishouContent'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.flowAddDishTag = Utils.findRequiredViewAsType(source, R.id.flow_add_dish_tag, "field 'flowAddDishTag'", TagFlowLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        // The view with id next is a TextView with a click handler. It is the last clickable view
        // bound before the lunch-box group.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        view2131297895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The window-inset root and the NestedScrollView are looked up by exact class. A layout
        // that swaps in another scroll container fails here with IllegalStateException.
        target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
        target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
        target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
        // The lunch-box checkbox pair uses the same listener pattern as the option pairs above.
        // itemLunchBox and itemLunchBoxNum right after it are plain lookups.
        view = Utils.findRequiredView(source, R.id.check_lunch_box1, "field 'checkLunchBox1' and method 'onViewClicked'");
        target.checkLunchBox1 = Utils.castView(view, R.id.check_lunch_box1, "field 'checkLunchBox1'", CheckBox.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_lunch_box2, "field 'checkLunchBox2' and method 'onViewClicked'");
        target.checkLunchBox2 = Utils.castView(view, R.id.check_lunch_box2, "field 'checkLunchBox2'", CheckBox.class);
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemLunchBox = Utils.findRequiredViewAsType(source, R.id.item_lunch_box, "field 'itemLunchBox'", ItemSelectedAndEditView.class);
        target.itemLunchBoxNum = Utils.findRequiredViewAsType(source, R.id.item_lunch_box_num, "field 'itemLunchBoxNum'", CustomShopButton.class);
        target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", LinearLayout.class);
        // The id here is print_hou1, while the field is checkPrintHou1. Because the description
        // string uses the field name, a failure message names checkPrintHou1, not the id.
        view = Utils.findRequiredView(source, R.id.print_hou1, "field 'checkPrintHou1' and method 'onViewClicked'");
        target.checkPrintHou1 = Utils.castView(view, R.id.print_hou1, "field 'checkPrintHou1'", CheckBox.class);
        view2131297992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.print_hou2, "field 'checkPrintHou2' and method 'onViewClicked'");
        target.checkPrintHou2 = Utils.castView(view, R.id.print_hou2, "field 'checkPrintHou2'", CheckBox.class);
        view2131297993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // printHou is a separate id from print_hou1 and print_hou2 and is bound as a RecyclerView
        // without a listener.
        target.printHou = Utils.findRequiredViewAsType(source, R.id.print_hou, "field 'printHou'", RecyclerView.class);
        target.layoutBox = Utils.findRequiredViewAsType(source, R.id.layout_box, "field 'layoutBox'", LinearLayout.class);
        target.layoutPrint = Utils.findRequiredViewAsType(source, R.id.layout_print, "field 'layoutPrint'", LinearLayout.class);
        // changePriceSwitch is an IosSwitch located without any listener. How it reacts to
        // toggling is decided outside this binding.
        target.changePriceSwitch = Utils.findRequiredViewAsType(source, R.id.change_price_switch, "field 'changePriceSwitch'", IosSwitch.class);
        target.changePriceLayout = Utils.findRequiredViewAsType(source, R.id.change_price_layout, "field 'changePriceLayout'", LinearLayout.class);
        // findRequiredView with no type returns a plain View, so change_price_line may be any view
        // class; only its presence is checked. dishQrLine below is bound the same way.
        target.changePriceLine = Utils.findRequiredView(source, R.id.change_price_line, "field 'changePriceLine'");
        // The two hint icons, change_price_tip and dish_qr_tip, and the scan icon dish_qr_scan are
        // ImageViews with click handlers. All three reach onViewClicked like the buttons.
        view = Utils.findRequiredView(source, R.id.change_price_tip, "field 'changePriceTip' and method 'onViewClicked'");
        target.changePriceTip = Utils.castView(view, R.id.change_price_tip, "field 'changePriceTip'", ImageView.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dish_qr_tip, "field 'dishQrTip' and method 'onViewClicked'");
        target.dishQrTip = Utils.castView(view, R.id.dish_qr_tip, "field 'dishQrTip'", ImageView.class);
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The QR text field is an EditText located without a listener. It sits between the QR hint
        // and scan icons in binding order.
        target.dishQr = Utils.findRequiredViewAsType(source, R.id.dish_qr, "field 'dishQr'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dish_qr_scan, "field 'dishQrScan' and method 'onViewClicked'");
        target.dishQrScan = Utils.castView(view, R.id.dish_qr_scan, "field 'dishQrScan'", ImageView.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dishQrLayout = Utils.findRequiredViewAsType(source, R.id.dish_qr_layout, "field 'dishQrLayout'", LinearLayout.class);
        target.dishQrLine = Utils.findRequiredView(source, R.id.dish_qr_line, "field 'dishQrLine'");
        // onlySwitch is the second IosSwitch. Like changePriceSwitch, it gets no listener here.
        target.onlySwitch = Utils.findRequiredViewAsType(source, R.id.only_switch, "field 'onlySwitch'", IosSwitch.class);
        target.itemJialiao = Utils.findRequiredViewAsType(source, R.id.item_jialiao, "field 'itemJialiao'", ItemSelectedAndEditView.class);
        target.itemBox = Utils.findRequiredViewAsType(source, R.id.item_box, "field 'itemBox'", ItemSelectedAndEditView.class);
        target.itemPrint = Utils.findRequiredViewAsType(source, R.id.item_print, "field 'itemPrint'", ItemSelectedAndEditView.class);
        target.itemKouwei = Utils.findRequiredViewAsType(source, R.id.item_kouwei, "field 'itemKouwei'", ItemSelectedAndEditView.class);
        // Last lookup. If this succeeds, every field has been assigned and every listener
        // attached, which is the state unbind expects.
        target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", ItemSelectedAndEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and every clear below use the same reference.
        T target = this.target;
        // A second call throws instead of doing nothing. After a completed unbind the retained
        // view fields are already null, so the listener removal below would otherwise fail with
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every target field the constructor assigned, in the same order. Activity code that
        // touches these fields after unbind will see null.
        target.mTopBar = null;
        target.itemDishName = null;
        target.itemZhucima = null;
        target.itemSave = null;
        target.itemSaveAndAdd = null;
        target.llBottomTitleMenu = null;
        target.itemDishGroup = null;
        target.itemDishPrice = null;
        target.itemDishUnit = null;
        target.btnStatus1 = null;
        target.btnStatus2 = null;
        target.itemMoreSetting = null;
        target.itemDishLogo = null;
        target.itemDishCode = null;
        target.itemNumBtnQishou = null;
        target.itemCostPrice = null;
        target.itemMemberPrice = null;
        target.etDishDescrip = null;
        target.itemCheckDishType1 = null;
        target.itemCheckDishType2 = null;
        target.itemCheckDishType3 = null;
        target.recycleGuige = null;
        target.itemCheckIsJialiao1 = null;
        target.itemCheckIsJialiao2 = null;
        target.itemAddJialiao = null;
        target.recycleJialiao = null;
        target.itemCheckIsKouwei1 = null;
        target.itemCheckIsKouwei2 = null;
        target.itemAddKouwei = null;
        target.itemCheckIsShoumai1 = null;
        target.itemCheckIsShoumai2 = null;
        target.itemAddShoumai = null;
        target.itemShowmaiTime = null;
        target.itemShowmaiTimeDay = null;
        target.llShoumaiTime = null;
        target.flowAddShoumai = null;
        target.llShoumaiTimeCheckedContent = null;
        target.itemCheckIsRecommend1 = null;
        target.itemCheckIsRecommend2 = null;
        target.llAddDishDetail = null;
        target.llGuigeContent = null;
        target.feedbackHead = null;
        target.llJialiaoContent = null;
        target.llKouweiContent = null;
        target.itemDetailArrow = null;
        target.itemDishKucun = null;
        target.recycleKouwei = null;
        target.llQishouContent = null;
        target.llMain = null;
        target.llContent = null;
        target.flowAddDishTag = null;
        target.itemLayout = null;
        target.next = null;
        target.windowContent = null;
        target.itemScroll = null;
        target.llTopContent = null;
        target.checkLunchBox1 = null;
        target.checkLunchBox2 = null;
        target.itemLunchBox = null;
        target.itemLunchBoxNum = null;
        target.itemLayout1 = null;
        target.checkPrintHou1 = null;
        target.checkPrintHou2 = null;
        target.printHou = null;
        target.layoutBox = null;
        target.layoutPrint = null;
        target.changePriceSwitch = null;
        target.changePriceLayout = null;
        target.changePriceLine = null;
        target.changePriceTip = null;
        target.dishQrTip = null;
        target.dishQr = null;
        target.dishQrScan = null;
        target.dishQrLayout = null;
        target.dishQrLine = null;
        target.onlySwitch = null;
        target.itemJialiao = null;
        target.itemBox = null;
        target.itemPrint = null;
        target.itemKouwei = null;
        target.itemSpec = null;

        // Removing each listener drops the anonymous listener object and, with it, the captured
        // target. Then the retained reference is cleared, so this binding holds no views either.
        view2131297403.setOnClickListener(null);
        view2131297403 = null;
        view2131297404.setOnClickListener(null);
        view2131297404 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131296975.setOnClickListener(null);
        view2131296975 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
        view2131296977.setOnClickListener(null);
        view2131296977 = null;
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
        view2131297895.setOnClickListener(null);
        view2131297895 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131297992.setOnClickListener(null);
        view2131297992 = null;
        view2131297993.setOnClickListener(null);
        view2131297993 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;

        // Cleared last, after everything above has succeeded. A completed unbind is what makes the
        // check at the top reject a second call.
        this.target = null;
    }
}
