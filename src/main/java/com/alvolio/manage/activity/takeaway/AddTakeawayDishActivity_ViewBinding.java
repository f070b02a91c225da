/*
 * Binds the views of AddTakeawayDishActivity's layout to the activity's fields, sends clicks on
 * twenty of them to the activity's single onViewClicked handler, and undoes all of it in unbind.
 * The constructor looks up each id under the source view, casts it to the field's type and assigns
 * it on the target. For each clickable view it also keeps the view in a private field, so that
 * unbind can later remove the listener. The constructor must finish before the activity touches
 * any bound field. unbind may run only once, because a second call finds target already null and
 * throws IllegalStateException.
 */
package com.alvolio.manage.activity.takeaway;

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
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;
import com.alvolio.manage.widget.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is generic so that a subclass of the activity can be bound by this same class; the bounds
 * check on T is what lets the constructor assign the activity's fields directly.
 */
public class AddTakeawayDishActivity_ViewBinding<T extends AddTakeawayDishActivity> implements Unbinder {
  /**
   * Non-null from the constructor until the end of unbind; unbind relies on this null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view found in the constructor, only so that
   * unbind can clear its listener. The numeric suffixes are the names as they stand; lookups go
   * through the R.id constants, not through these names.
   */
  private View view2131297403;

  private View view2131297404;

  private View view2131296435;

  private View view2131296436;

  private View view2131297287;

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

  /**
   * Must run on the UI thread. Every lookup here is required. A missing id, or a view whose class
   * does not match the field, throws IllegalStateException with the given description in the
   * message. In that case the fields assigned before the failing line stay set and no binder is
   * returned.
   */
  @UiThread
  public AddTakeawayDishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is a scratch slot reused for every clickable element. Each one is looked up, cast into
    // the target field, stored in its private field and then given a listener, always in that
    // order, before the slot is overwritten.
    View view;
    // Fields that need no listener use findRequiredViewAsType, which finds and casts in one step
    // and keeps no reference in this binder.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemDishName = Utils.findRequiredViewAsType(source, R.id.item_dish_name, "field 'itemDishName'", ItemSelectedAndEditView.class);
    target.itemZhucima = Utils.findRequiredViewAsType(source, R.id.item_zhucima, "field 'itemZhucima'", ItemSelectedAndEditView.class);
    // findRequiredView returns the plain View, so the same reference can be cast into the field
    // and also kept for unbind. The description names both the field and onViewClicked so that an
    // error message points at both uses.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap on save does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view.
        // The activity therefore has to branch on p0's id to tell the twenty sources apart.
        target.onViewClicked(p0);
      }
    });
    // Save and save-and-add share the handler with every other clickable view here. Only their ids
    // distinguish them in onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom menu container is only bound. Its two children above carry the click handling
    // themselves.
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemDishGroup = Utils.findRequiredViewAsType(source, R.id.item_dish_group, "field 'itemDishGroup'", ItemSelectedAndEditView.class);
    target.itemDishPrice = Utils.findRequiredViewAsType(source, R.id.item_dish_price, "field 'itemDishPrice'", ItemSelectedAndInputDecimalView.class);
    target.itemDishUnit = Utils.findRequiredViewAsType(source, R.id.item_dish_unit, "field 'itemDishUnit'", ItemSelectedAndEditView.class);
    // The status boxes use click listeners rather than checked-change listeners. CompoundButton
    // toggles itself inside performClick before the listener runs, so onViewClicked sees the new
    // checked state. A programmatic setChecked does not reach onViewClicked at all.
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
    // itemMoreSetting is a LinearLayout. setOnClickListener also marks it clickable, which is what
    // lets the whole row receive taps.
    view = Utils.findRequiredView(source, R.id.item_more_setting, "field 'itemMoreSetting' and method 'onViewClicked'");
    target.itemMoreSetting = Utils.castView(view, R.id.item_more_setting, "field 'itemMoreSetting'", LinearLayout.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo image is bound as RoundImageView, so the layout must use that class or a subclass
    // here, or the cast fails at bind time.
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
    target.itemNumBtnQishou = Utils.findRequiredViewAsType(source, R.id.item_num_btn_qishou, "field 'itemNumBtnQishou'", CustomShopButton.class);
    target.itemCostPrice = Utils.findRequiredViewAsType(source, R.id.item_cost_price, "field 'itemCostPrice'", ItemSelectedAndInputDecimalView.class);
    // The cast checks the view's class, so this id must be an
    // ItemSelectedAndInputDecimalViewMember, not the plain ItemSelectedAndInputDecimalView used
    // for the sale and cost prices.
    target.itemMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_member_price, "field 'itemMemberPrice'", ItemSelectedAndInputDecimalViewMember.class);
    target.etDishDescrip = Utils.findRequiredViewAsType(source, R.id.et_dish_descrip, "field 'etDishDescrip'", EditText.class);
    // Three check boxes for dish type, each reporting to onViewClicked. Nothing in this binder
    // links them, so any one-of-three rule has to be enforced by the activity.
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
    // RecyclerViews are only bound here. No adapter or layout manager is set, so they show nothing
    // until the activity configures them.
    target.recycleGuige = Utils.findRequiredViewAsType(source, R.id.recycle_guige, "field 'recycleGuige'", RecyclerView.class);
    // Each paired yes/no box (jialiao, kouwei, shoumai, recommend) follows the same pattern as the
    // status boxes. Both boxes of a pair call onViewClicked after toggling, and nothing here
    // unchecks the other box.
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
    // The add buttons for the three sections (this one, item_add_kouwei and item_add_shoumai) are
    // TextViews. Attaching the listener is what makes them respond to taps as buttons.
    view = Utils.findRequiredView(source, R.id.item_add_jialiao, "field 'itemAddJialiao' and method 'onViewClicked'");
    target.itemAddJialiao = Utils.castView(view, R.id.item_add_jialiao, "field 'itemAddJialiao'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.item_add_kouwei, "field 'itemAddKouwei' and method 'onViewClicked'");
    target.itemAddKouwei = Utils.castView(view, R.id.item_add_kouwei, "field 'itemAddKouwei'", TextView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shoumai pair and its add button are wired like the other sections. The time rows and the
    // tag flow below are bound without listeners, so any interaction they have is set up by the
    // activity.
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
    // The ids spelled with showmai are separate views from the shoumai ones. Each field name
    // copies its id exactly as written in the layout.
    target.itemShowmaiTime = Utils.findRequiredViewAsType(source, R.id.item_showmai_time, "field 'itemShowmaiTime'", TextView.class);
    target.itemShowmaiTimeDay = Utils.findRequiredViewAsType(source, R.id.item_showmai_time_day, "field 'itemShowmaiTimeDay'", TextView.class);
    target.llShoumaiTime = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time, "field 'llShoumaiTime'", LinearLayout.class);
    target.flowAddShoumai = Utils.findRequiredViewAsType(source, R.id.flow_add_shoumai, "field 'flowAddShoumai'", TagFlowLayout.class);
    target.llShoumaiTimeCheckedContent = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time_checked_content, "field 'llShoumaiTimeCheckedContent'", LinearLayout.class);
    // The recommend pair is the last clickable group. After it, the constructor binds only
    // containers and other views that get no listener.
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
    // The remaining containers are looked up independently of each other, so their order does not
    // matter. All of them must still exist in the layout.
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
    target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call would otherwise fail with a NullPointerException on the next line. This check
    // turns it into a clear IllegalStateException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target's fields are cleared first. Any code in the activity that reads these fields
    // after unbind gets null.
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
    target.windowContent = null;

    // Each stored view loses its listener before its reference is dropped. Nulling only the field
    // would leave the listener on the view, and with it the captured target.
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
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

    // Clearing target last is what makes the already-cleared check at the top fire on a repeated
    // call.
    this.target = null;
  }
}
