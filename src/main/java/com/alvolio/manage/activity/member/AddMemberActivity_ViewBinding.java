/*
 * Binds the views of an add-member screen to an AddMemberActivity and later releases them, using
 * ButterKnife helpers. The constructor looks up each view by id in the source view and stores it
 * in a field of the target. Six of the views also get debounced click listeners that all forward
 * to the target's onViewClicked, and those views are kept in this class's own fields. unbind must
 * follow the constructor and may run only once: it nulls the target's fields, detaches the six
 * listeners, and then drops the target.
 */
package com.alvolio.manage.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddMemberActivity_ViewBinding<T extends AddMemberActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * This and the five fields below keep each clickable view so that unbind can remove its listener
   * without looking the view up again.
   */
  private View view2131297072;

  private View view2131297287;

  private View view2131296993;

  private View view2131296994;

  private View view2131297403;

  private View view2131297404;

  /**
   * Every lookup is a required one, so a layout without one of these ids fails here; the quoted
   * description names the field and method in that error.
   */
  @UiThread
  public AddMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch space for each clickable view, which must be both stored on the target and
    // given a listener.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemTelPhone = Utils.findRequiredViewAsType(source, R.id.item_tel_phone, "field 'itemTelPhone'", ItemSelectedAndEditView.class);
    target.itemStaffName = Utils.findRequiredViewAsType(source, R.id.item_staff_name, "field 'itemStaffName'", ItemSelectedAndEditView.class);
    // The view is found untyped first and then cast, so the same instance goes to the target's
    // field, the saved field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.item_detail_arrow, "field 'itemDetailArrow' and method 'onViewClicked'");
    target.itemDetailArrow = Utils.castView(view, R.id.item_detail_arrow, "field 'itemDetailArrow'", ImageView.class);
    view2131297072 = view;
    // A debouncing listener ignores a further click that arrives before it has re-enabled itself
    // on the main thread, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more_setting, "field 'itemMoreSetting' and method 'onViewClicked'");
    target.itemMoreSetting = Utils.castView(view, R.id.item_more_setting, "field 'itemMoreSetting'", LinearLayout.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_sex1, "field 'itemCheckSex1' and method 'onViewClicked'");
    target.itemCheckSex1 = Utils.castView(view, R.id.item_check_sex1, "field 'itemCheckSex1'", CheckBox.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_sex2, "field 'itemCheckSex2' and method 'onViewClicked'");
    target.itemCheckSex2 = Utils.castView(view, R.id.item_check_sex2, "field 'itemCheckSex2'", CheckBox.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBirthday = Utils.findRequiredViewAsType(source, R.id.item_birthday, "field 'itemBirthday'", ItemSelectedAndEditView.class);
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", ItemSelectedAndEditView.class);
    target.etRemrk = Utils.findRequiredViewAsType(source, R.id.et_remrk, "field 'etRemrk'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    target.llAddMemberDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_member_detail, "field 'llAddMemberDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ItemSelectedAndEditView.class);
    target.itemDep = Utils.findRequiredViewAsType(source, R.id.item_dep, "field 'itemDep'", ItemSelectedAndEditView.class);
    // Bound as a plain View with no cast because only a View is needed for this field.
    target.itemDepLine = Utils.findRequiredView(source, R.id.item_dep_line, "field 'itemDepLine'");
    target.itemDepStr = Utils.findRequiredViewAsType(source, R.id.item_dep_str, "field 'itemDepStr'", TextView.class);
    target.itemMemberCode = Utils.findRequiredViewAsType(source, R.id.item_member_code, "field 'itemMemberCode'", ItemSelectedAndEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the field clearing use the same reference; a second
    // unbind throws here instead of failing partway.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target's fields stops the activity from holding on to views after it releases
    // them.
    target.mTopBar = null;
    target.itemTelPhone = null;
    target.itemStaffName = null;
    target.itemDetailArrow = null;
    target.itemMoreSetting = null;
    target.itemCheckSex1 = null;
    target.itemCheckSex2 = null;
    target.itemBirthday = null;
    target.itemEmail = null;
    target.etRemrk = null;
    target.feedbackHead = null;
    target.llAddMemberDetail = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.itemLevel = null;
    target.itemDep = null;
    target.itemDepLine = null;
    target.itemDepStr = null;
    target.itemMemberCode = null;

    // Each anonymous listener captures target, so it is removed before its view reference is
    // dropped; otherwise the view would keep the activity reachable.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;

    // Cleared last, so a repeated call is stopped by the check at the top of this method.
    this.target = null;
  }
}
