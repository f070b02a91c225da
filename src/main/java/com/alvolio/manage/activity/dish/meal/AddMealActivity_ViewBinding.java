/*
 * Connects an AddMealActivity to the views of its layout. The constructor looks up each view by id
 * inside a source view and stores it in the matching field of the target. For the clickable views
 * it also installs a debouncing click listener that forwards to target.onViewClicked. Those
 * clickable views are kept a second time in private fields of this binder, so unbind can still
 * detach their listeners after it has cleared the target's fields. The binder is built once and
 * unbound once, and a second unbind throws because the target reference is cleared at its end.
 */
package com.alvolio.manage.activity.dish.meal;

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
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;
import com.alvolio.manage.widget.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets the same binder serve AddMealActivity or any subclass of it. The bound
 * fields are assigned directly, so they must be visible from this package rather than private.
 */
public class AddMealActivity_ViewBinding<T extends AddMealActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind. Its null state is what marks the
   * binder as already unbound.
   */
  protected T target;

  /**
   * This field and the sixteen below it each hold one view that was given a click listener. They
   * are used only by unbind, to remove that listener once the target's own fields are already
   * null.
   */
  private View view2131296896;

  private View view2131296435;

  private View view2131296436;

  private View view2131297072;

  private View view2131297287;

  private View view2131297204;

  private View view2131296980;

  private View view2131296981;

  private View view2131296909;

  private View view2131297403;

  private View view2131297404;

  private View view2131296984;

  private View view2131296985;

  private View view2131296905;

  private View view2131296907;

  private View view2131297546;

  private View view2131297548;

  @UiThread
  public AddMealActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field on the target and a
    // listener.
    View view;
    // findRequiredViewAsType does the lookup and the checked cast in one call. Views that take no
    // click listener are bound this way and get no private field here.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemMealName = Utils.findRequiredViewAsType(source, R.id.item_meal_name, "field 'itemMealName'", ItemSelectedAndEditView.class);
    target.itemZhucima = Utils.findRequiredViewAsType(source, R.id.item_zhucima, "field 'itemZhucima'", ItemSelectedAndEditView.class);
    target.itemOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_original_price, "field 'itemOriginalPrice'", TextView.class);
    // For clickable views, lookup and cast are split. findRequiredView returns a plain View that
    // can be stored and given a listener, and castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.item_add_dish, "field 'itemAddDish' and method 'onViewClicked'");
    target.itemAddDish = Utils.castView(view, R.id.item_add_dish, "field 'itemAddDish'", TextView.class);
    view2131296896 = view;
    // The anonymous listener captures the final target parameter, so every installed listener
    // holds a reference to the activity until unbind removes it. A debouncing listener drops
    // further clicks until its reset is posted back to the main thread, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seventeen listeners call this same method with the clicked view. onViewClicked
        // therefore has to tell them apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // lineAddMeal is only needed as a plain View, so it is looked up without a type cast.
    target.lineAddMeal = Utils.findRequiredView(source, R.id.line_add_meal, "field 'lineAddMeal'");
    target.recycleDishList = Utils.findRequiredViewAsType(source, R.id.recycle_dish_list, "field 'recycleDishList'", RecyclerView.class);
    target.itemMealPrice = Utils.findRequiredViewAsType(source, R.id.item_meal_price, "field 'itemMealPrice'", ItemSelectedAndInputDecimalView.class);
    // CheckBox toggles its own checked state as part of performing the click, before the click
    // listener runs. onViewClicked therefore already sees the new checked value of btnStatus1 or
    // btnStatus2.
    view = Utils.findRequiredView(source, R.id.btn_status_1, "field 'btnStatus1' and method 'onViewClicked'");
    target.btnStatus1 = Utils.castView(view, R.id.btn_status_1, "field 'btnStatus1'", CheckBox.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_status_2, "field 'btnStatus2' and method 'onViewClicked'");
    target.btnStatus2 = Utils.castView(view, R.id.btn_status_2, "field 'btnStatus2'", CheckBox.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The arrow image is made clickable here too. It is bound as an ImageView, so it must be one
    // in the layout.
    view = Utils.findRequiredView(source, R.id.item_detail_arrow, "field 'itemDetailArrow' and method 'onViewClicked'");
    target.itemDetailArrow = Utils.castView(view, R.id.item_detail_arrow, "field 'itemDetailArrow'", ImageView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more_setting, "field 'itemMoreSetting' and method 'onViewClicked'");
    target.itemMoreSetting = Utils.castView(view, R.id.item_more_setting, "field 'itemMoreSetting'", LinearLayout.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logo is bound as RoundImageView, so in the layout this id must be that widget or a
    // subclass of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.item_meal_logo, "field 'itemMealLogo' and method 'onViewClicked'");
    target.itemMealLogo = Utils.castView(view, R.id.item_meal_logo, "field 'itemMealLogo'", RoundImageView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to feedbackHead the views are bound as fields only; clicks on them do not reach
    // onViewClicked through this binder.
    target.itemMealCode = Utils.findRequiredViewAsType(source, R.id.item_meal_code, "field 'itemMealCode'", ItemSelectedAndEditView.class);
    target.itemMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_member_price, "field 'itemMemberPrice'", ItemSelectedAndInputDecimalViewMember.class);
    target.itemDishKucun = Utils.findRequiredViewAsType(source, R.id.item_dish_kucun, "field 'itemDishKucun'", ItemSelectedAndEditView.class);
    target.etDishDescrip = Utils.findRequiredViewAsType(source, R.id.et_dish_descrip, "field 'etDishDescrip'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    // The two shoumai check boxes get the same forwarding listener as the status boxes.
    view = Utils.findRequiredView(source, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1' and method 'onViewClicked'");
    target.itemCheckIsShoumai1 = Utils.castView(view, R.id.item_check_is_shoumai1, "field 'itemCheckIsShoumai1'", CheckBox.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2' and method 'onViewClicked'");
    target.itemCheckIsShoumai2 = Utils.castView(view, R.id.item_check_is_shoumai2, "field 'itemCheckIsShoumai2'", CheckBox.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_shoumai, "field 'itemAddShoumai' and method 'onViewClicked'");
    target.itemAddShoumai = Utils.castView(view, R.id.item_add_shoumai, "field 'itemAddShoumai'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The time text views, the flow layout and the containers are bound as fields only. Any
    // listeners or adapters they use must be set on the target after this constructor returns.
    target.itemShowmaiTimeDay = Utils.findRequiredViewAsType(source, R.id.item_showmai_time_day, "field 'itemShowmaiTimeDay'", TextView.class);
    target.itemShowmaiTime = Utils.findRequiredViewAsType(source, R.id.item_showmai_time, "field 'itemShowmaiTime'", TextView.class);
    target.llShoumaiTime = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time, "field 'llShoumaiTime'", LinearLayout.class);
    target.flowAddShoumai = Utils.findRequiredViewAsType(source, R.id.flow_add_shoumai, "field 'flowAddShoumai'", TagFlowLayout.class);
    target.llShoumaiTimeCheckedContent = Utils.findRequiredViewAsType(source, R.id.ll_shoumai_time_checked_content, "field 'llShoumaiTimeCheckedContent'", LinearLayout.class);
    target.llAddDishDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_dish_detail, "field 'llAddDishDetail'", LinearLayout.class);
    // Save and save-and-add are separate views with separate private fields, yet they feed the
    // same handler, which must branch on the view to decide what follows the save.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    // itemScroll is looked up as a support NestedScrollView, so the layout must use that class or
    // a subclass of it.
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
    // The two meal-type check boxes, like the other CheckBoxes, toggle before onViewClicked is
    // called.
    view = Utils.findRequiredView(source, R.id.item_check_meal_type1, "field 'itemCheckMealType1' and method 'onViewClicked'");
    target.itemCheckMealType1 = Utils.castView(view, R.id.item_check_meal_type1, "field 'itemCheckMealType1'", CheckBox.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_meal_type2, "field 'itemCheckMealType2' and method 'onViewClicked'");
    target.itemCheckMealType2 = Utils.castView(view, R.id.item_check_meal_type2, "field 'itemCheckMealType2'", CheckBox.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTypeGuding = Utils.findRequiredViewAsType(source, R.id.ll_type_guding, "field 'llTypeGuding'", LinearLayout.class);
    // Each add button (must-select and self-select) sits just before the RecyclerView that it sits
    // beside in the binding order. Both buttons forward to onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.item_add_must_select_dish, "field 'itemAddMustSelectDish' and method 'onViewClicked'");
    target.itemAddMustSelectDish = Utils.castView(view, R.id.item_add_must_select_dish, "field 'itemAddMustSelectDish'", TextView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleMustSelectDishList = Utils.findRequiredViewAsType(source, R.id.recycle_must_select_dish_list, "field 'recycleMustSelectDishList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_add_self_select_dish, "field 'itemAddSelfSelectDish' and method 'onViewClicked'");
    target.itemAddSelfSelectDish = Utils.castView(view, R.id.item_add_self_select_dish, "field 'itemAddSelfSelectDish'", TextView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleSelfSelectDishList = Utils.findRequiredViewAsType(source, R.id.recycle_self_select_dish_list, "field 'recycleSelfSelectDishList'", RecyclerView.class);
    target.llTypeZixuan = Utils.findRequiredViewAsType(source, R.id.ll_type_zixuan, "field 'llTypeZixuan'", LinearLayout.class);
    target.itemMinMaxPrice = Utils.findRequiredViewAsType(source, R.id.item_min_max_price, "field 'itemMinMaxPrice'", TextView.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The two tip icons are the last clickable views. Their private fields are the last ones
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.item_tips_must_select, "field 'itemTipsMustSelect' and method 'onViewClicked'");
    target.itemTipsMustSelect = Utils.castView(view, R.id.item_tips_must_select, "field 'itemTipsMustSelect'", ImageView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tips_self_select, "field 'itemTipsSelfSelect' and method 'onViewClicked'");
    target.itemTipsSelfSelect = Utils.castView(view, R.id.item_tips_self_select, "field 'itemTipsSelfSelect'", ImageView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local, so the checks and assignments below work on one reference
    // while this.target is cleared only at the very end.
    T target = this.target;
    // A repeated call finds null here and fails at once instead of dereferencing null views
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field set by the constructor, so the activity stops holding the views after
    // unbinding.
    target.mTopBar = null;
    target.itemMealName = null;
    target.itemZhucima = null;
    target.itemOriginalPrice = null;
    target.itemAddDish = null;
    target.lineAddMeal = null;
    target.recycleDishList = null;
    target.itemMealPrice = null;
    target.btnStatus1 = null;
    target.btnStatus2 = null;
    target.itemDetailArrow = null;
    target.itemMoreSetting = null;
    target.itemMealLogo = null;
    target.itemMealCode = null;
    target.itemMemberPrice = null;
    target.itemDishKucun = null;
    target.etDishDescrip = null;
    target.feedbackHead = null;
    target.itemCheckIsShoumai1 = null;
    target.itemCheckIsShoumai2 = null;
    target.itemAddShoumai = null;
    target.itemShowmaiTimeDay = null;
    target.itemShowmaiTime = null;
    target.llShoumaiTime = null;
    target.flowAddShoumai = null;
    target.llShoumaiTimeCheckedContent = null;
    target.llAddDishDetail = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.itemScroll = null;
    target.itemCheckMealType1 = null;
    target.itemCheckMealType2 = null;
    target.llTypeGuding = null;
    target.itemAddMustSelectDish = null;
    target.recycleMustSelectDishList = null;
    target.itemAddSelfSelectDish = null;
    target.recycleSelfSelectDishList = null;
    target.llTypeZixuan = null;
    target.itemMinMaxPrice = null;
    target.llTopContent = null;
    target.llMain = null;
    target.itemTipsMustSelect = null;
    target.itemTipsSelfSelect = null;

    // Listeners are removed through the binder's private copies because the target's fields were
    // nulled just above. Dropping each listener also drops the captured target it holds, so the
    // views no longer keep the activity reachable.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    // Cleared last, after every view has been released, so the guard at the top of unbind rejects
    // any later call.
    this.target = null;
  }
}
