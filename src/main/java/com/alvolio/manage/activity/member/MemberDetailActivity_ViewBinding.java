/*
 * Binds the views of a member-detail screen into the fields of a MemberDetailActivity and routes
 * clicks on six of them to its single onViewClicked handler. The constructor looks up each view in
 * the source hierarchy and assigns it to the target; the clickable ones also get a listener and
 * are kept in private fields. Those six fields exist so that unbind can later detach exactly the
 * listeners it attached. The constructor must run before the activity touches its view fields, and
 * unbind may run only once after it.
 */
package com.alvolio.manage.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemOrderDetailView;
import com.alvolio.manage.widget.ItemOrderDetailWithRightView;

public class MemberDetailActivity_ViewBinding<T extends MemberDetailActivity> implements Unbinder {
  /**
   * The bound activity; it is nulled by unbind, which also marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of these six fields holds a clickable view found in the constructor, so unbind can remove
   * its listener without looking the view up again.
   */
  private View view2131296927;

  private View view2131297416;

  private View view2131297556;

  private View view2131297054;

  private View view2131296942;

  private View view2131297095;

  /**
   * Lookups throw an IllegalStateException, using the quoted description, when a required view is
   * absent or has the wrong type, so a layout that lacks any of these ids fails at bind time
   * rather than later with a null field.
   */
  @UiThread
  public MemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Clickable views are fetched as plain Views first, so the same reference can be cast into the
    // typed field and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.item_balance, "field 'itemBalance' and method 'onViewClicked'");
    target.itemBalance = Utils.castView(view, R.id.item_balance, "field 'itemBalance'", ItemOrderDetailWithRightView.class);
    view2131296927 = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap does not
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_score, "field 'itemScore' and method 'onViewClicked'");
    target.itemScore = Utils.castView(view, R.id.item_score, "field 'itemScore'", ItemOrderDetailWithRightView.class);
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_total_amount, "field 'itemTotalAmount' and method 'onViewClicked'");
    target.itemTotalAmount = Utils.castView(view, R.id.item_total_amount, "field 'itemTotalAmount'", ItemOrderDetailWithRightView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are only looked up and cast; they get no stored reference because unbind
    // only has to clear the field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemTelPhone = Utils.findRequiredViewAsType(source, 2131297511, "field 'itemTelPhone'", ItemOrderDetailView.class);
    target.itemMemberName = Utils.findRequiredViewAsType(source, 2131297211, "field 'itemMemberName'", ItemOrderDetailView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", ItemOrderDetailView.class);
    target.itemBirthday = Utils.findRequiredViewAsType(source, R.id.item_birthday, "field 'itemBirthday'", ItemOrderDetailView.class);
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", ItemOrderDetailView.class);
    target.itemNote = Utils.findRequiredViewAsType(source, R.id.item_note, "field 'itemNote'", ItemOrderDetailView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, 2131297179, "field 'itemLevel'", ItemOrderDetailView.class);
    target.itemRecruitDep = Utils.findRequiredViewAsType(source, R.id.item_recruit_dep, "field 'itemRecruitDep'", ItemOrderDetailView.class);
    target.itemOtherDep = Utils.findRequiredViewAsType(source, R.id.item_other_dep, "field 'itemOtherDep'", TextView.class);
    target.itemOtherLayout = Utils.findRequiredViewAsType(source, R.id.item_other_layout, "field 'itemOtherLayout'", LinearLayout.class);
    target.itemCreateTime = Utils.findRequiredViewAsType(source, R.id.item_create_time, "field 'itemCreateTime'", ItemOrderDetailView.class);
    target.itemLastXiaofeiTime = Utils.findRequiredViewAsType(source, R.id.item_last_xiaofei_time, "field 'itemLastXiaofeiTime'", ItemOrderDetailView.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, 2131297054, "field 'itemDelete' and method 'onViewClicked'");
    target.itemDelete = Utils.castView(view, 2131297054, "field 'itemDelete'", TextView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bottom_title, "field 'itemBottomTitle' and method 'onViewClicked'");
    target.itemBottomTitle = Utils.castView(view, R.id.item_bottom_title, "field 'itemBottomTitle'", TextView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297095, "field 'itemEdit' and method 'onViewClicked'");
    target.itemEdit = Utils.castView(view, 2131297095, "field 'itemEdit'", TextView.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two fields are bound after the click handlers but do not depend on them; the
    // order of lookups has no effect on the result.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.itemMemberCode = Utils.findRequiredViewAsType(source, R.id.item_member_code, "field 'itemMemberCode'", ItemOrderDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before any field is cleared, so the assignments below still
    // reach the activity after this.target is reset.
    T target = this.target;
    // A second call finds target null and throws, which keeps unbind from running twice on the
    // same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the activity from keeping the old view hierarchy alive
    // after it is torn down.
    target.mTopBar = null;
    target.itemBalance = null;
    target.itemScore = null;
    target.itemTotalAmount = null;
    target.itemLayout = null;
    target.itemTelPhone = null;
    target.itemMemberName = null;
    target.itemSex = null;
    target.itemBirthday = null;
    target.itemEmail = null;
    target.itemNote = null;
    target.itemLevel = null;
    target.itemRecruitDep = null;
    target.itemOtherDep = null;
    target.itemOtherLayout = null;
    target.itemCreateTime = null;
    target.itemLastXiaofeiTime = null;
    target.itemLayout1 = null;
    target.itemDelete = null;
    target.itemBottomTitle = null;
    target.itemEdit = null;
    target.llMain = null;
    target.itemMemberCode = null;

    // The anonymous listeners capture the target, so removing them breaks the reference from each
    // view back to the activity; dropping the stored view then releases the view itself.
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;

    // Reset last, after all views are released, so the check above treats any later call as
    // already cleared.
    this.target = null;
  }
}
