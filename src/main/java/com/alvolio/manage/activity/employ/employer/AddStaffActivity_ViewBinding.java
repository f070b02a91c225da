/*
 * Wires the add-staff screen's layout into an AddStaffActivity instance. The constructor looks up
 * each required view in source by id, casts it to the field's type and stores it on the target.
 * Six of those views also get a debounced click listener that forwards to target.onViewClicked.
 * unbind() reverses this: it nulls every target field, detaches the six listeners and drops its
 * own target reference, so it can run only once per binding. The constructor runs on the UI thread
 * after the layout exists, because a missing id or a wrong view type fails right there with an
 * exception.
 */
package com.alvolio.manage.activity.employ.employer;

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
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.CircularImageView;
import com.alvolio.manage.widget.ItemPassView;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

public class AddStaffActivity_ViewBinding<T extends AddStaffActivity> implements Unbinder {
  /**
   * Held so unbind() can clear the same activity's fields; it is null after unbind(), which is how
   * a second unbind() call is detected.
   */
  protected T target;

  /**
   * Clickable views are also kept here, apart from the target's fields, so unbind() can still
   * reach and detach their listeners after it has nulled those fields.
   */
  private View itemMoreSettingView;

  private View itemStaffLogoView;

  private View itemCheckSex1View;

  private View itemCheckSex2View;

  private View itemSaveView;

  private View itemSaveAndAddView;

  /**
   * source is the root searched for every id; the quoted descriptions only appear in the exception
   * thrown when a view is missing or has the wrong type, e.g. a layout without R.id.item_pass
   * fails naming field 'itemPass'.
   */
  @UiThread
  public AddStaffActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first, so the same instance can be
    // cast for the field, remembered for unbind() and given a listener.
    View view;
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemStaffLevel = Utils.findRequiredViewAsType(source, R.id.item_staff_level, "field 'itemStaffLevel'", ItemSelectedAndEditView.class);
    target.itemStaffName = Utils.findRequiredViewAsType(source, R.id.item_staff_name, "field 'itemStaffName'", ItemSelectedAndEditView.class);
    target.itemTelPhone = Utils.findRequiredViewAsType(source, R.id.item_tel_phone, "field 'itemTelPhone'", ItemSelectedAndEditView.class);
    target.itemPass = Utils.findRequiredViewAsType(source, R.id.item_pass, "field 'itemPass'", ItemPassView.class);
    target.itemSurePass = Utils.findRequiredViewAsType(source, R.id.item_sure_pass, "field 'itemSurePass'", ItemPassView.class);
    target.itemDetailArrow = Utils.findRequiredViewAsType(source, R.id.item_detail_arrow, "field 'itemDetailArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_more_setting, "field 'itemMoreSetting' and method 'onViewClicked'");
    target.itemMoreSetting = Utils.castView(view, R.id.item_more_setting, "field 'itemMoreSetting'", LinearLayout.class);
    itemMoreSettingView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled; every clickable view here calls the same onViewClicked, which tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_staff_logo, "field 'itemStaffLogo' and method 'onViewClicked'");
    target.itemStaffLogo = Utils.castView(view, R.id.item_staff_logo, "field 'itemStaffLogo'", CircularImageView.class);
    itemStaffLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_sex1, "field 'itemCheckSex1' and method 'onViewClicked'");
    target.itemCheckSex1 = Utils.castView(view, R.id.item_check_sex1, "field 'itemCheckSex1'", CheckBox.class);
    itemCheckSex1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_sex2, "field 'itemCheckSex2' and method 'onViewClicked'");
    target.itemCheckSex2 = Utils.castView(view, R.id.item_check_sex2, "field 'itemCheckSex2'", CheckBox.class);
    itemCheckSex2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemIdCard = Utils.findRequiredViewAsType(source, R.id.item_id_card, "field 'itemIdCard'", ItemSelectedAndEditView.class);
    target.llAddStaffDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_staff_detail, "field 'llAddStaffDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    itemSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemAvatarTitle = Utils.findRequiredViewAsType(source, R.id.itemAvatarTitle, "field 'itemAvatarTitle'", TextView.class);
    target.itemSexTitle = Utils.findRequiredViewAsType(source, R.id.itemSexTitle, "field 'itemSexTitle'", TextView.class);
    // This id comes from the com.luck.picture.lib R class rather than the app's own R, so the
    // layout must use that library's recyclerView id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.windowContent = Utils.findRequiredViewAsType(source, R.id.window_content, "field 'windowContent'", QMUIWindowInsetLayout.class);
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", ItemSelectedAndEditView.class);
    target.itemText1 = Utils.findRequiredViewAsType(source, R.id.item_text1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, R.id.item_text2, "field 'itemText2'", TextView.class);
  }

  /**
   * Clears the activity's view fields so they no longer point into a layout that is being torn
   * down.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding is single-use: a second unbind() finds target already null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemStaffLevel = null;
    target.itemStaffName = null;
    target.itemTelPhone = null;
    target.itemPass = null;
    target.itemSurePass = null;
    target.itemDetailArrow = null;
    target.itemMoreSetting = null;
    target.itemStaffLogo = null;
    target.itemCheckSex1 = null;
    target.itemCheckSex2 = null;
    target.itemIdCard = null;
    target.llAddStaffDetail = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.itemAvatarTitle = null;
    target.itemSexTitle = null;
    target.mRecyclerView = null;
    target.llFace = null;
    target.windowContent = null;
    target.itemEmail = null;
    target.itemText1 = null;
    target.itemText2 = null;

    // Listeners are removed because each anonymous listener captures target; left attached, they
    // would keep the activity reachable from its views.
    itemMoreSettingView.setOnClickListener(null);
    itemMoreSettingView = null;
    itemStaffLogoView.setOnClickListener(null);
    itemStaffLogoView = null;
    itemCheckSex1View.setOnClickListener(null);
    itemCheckSex1View = null;
    itemCheckSex2View.setOnClickListener(null);
    itemCheckSex2View = null;
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    itemSaveAndAddView.setOnClickListener(null);
    itemSaveAndAddView = null;

    // Cleared last, after all the work above has run, so the guard at the top only trips once
    // unbinding has fully completed.
    this.target = null;
  }
}
