/*
 * Connects a fragment's fields to the views in its inflated layout, and connects clicks on those
 * views to the fragment. The constructor looks up each view by id under the given root and assigns
 * it to the matching field on the target. For ten of the views it also attaches a listener that
 * sends the click to target.onViewClicked. It stores those ten views so that unbind() can later
 * detach their listeners. unbind() then clears every bound field and forgets the target, which
 * means it can run only once.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.manage.R;
import com.alvolio.manage.widget.CircularImageView;

public class MySelfFragment_ViewBinding<T extends MySelfFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind() sets this to null, and that null is how a
   * second unbind() call is detected.
   */
  protected T target;

  /**
   * Each of the ten view fields below holds a view that received a click listener, so unbind() can
   * detach it. Views bound with no listener (itemAccount, layoutHome, itemCurentStore,
   * itemBusiness, itemStore) are not kept here.
   */
  private View view2131296923;

  private View view2131296890;

  private View view2131297063;

  private View view2131296949;

  private View view2131297129;

  private View view2131297574;

  private View view2131296887;

  private View view2131297192;

  private View view2131297146;

  private View view2131297064;

  @UiThread
  public MySelfFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", TextView.class);
    // The description names both the field and the method, so a lookup failure says what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.item_avatar, "field 'itemAvatar' and method 'onViewClicked'");
    // castView checks that the view found is a CircularImageView before it is assigned to the
    // field.
    target.itemAvatar = Utils.castView(view, R.id.item_avatar, "field 'itemAvatar'", CircularImageView.class);
    view2131296923 = view;
    // Every clickable item sends its click to the same target.onViewClicked and passes the clicked
    // view as the argument. The debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_account_manage, "field 'itemAccountManage' and method 'onViewClicked'");
    target.itemAccountManage = Utils.castView(view, R.id.item_account_manage, "field 'itemAccountManage'", TextView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_dept_list, "field 'itemDeptList' and method 'onViewClicked'");
    target.itemDeptList = Utils.castView(view, R.id.item_dept_list, "field 'itemDeptList'", TextView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_business_qualification, "field 'itemBusinessQualification' and method 'onViewClicked'");
    target.itemBusinessQualification = Utils.castView(view, R.id.item_business_qualification, "field 'itemBusinessQualification'", TextView.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_help_center, "field 'itemHelpCenter' and method 'onViewClicked'");
    target.itemHelpCenter = Utils.castView(view, R.id.item_help_center, "field 'itemHelpCenter'", TextView.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_use_feedback, "field 'itemUseFeedback' and method 'onViewClicked'");
    target.itemUseFeedback = Utils.castView(view, R.id.item_use_feedback, "field 'itemUseFeedback'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about_us, "field 'itemAboutUs' and method 'onViewClicked'");
    target.itemAboutUs = Utils.castView(view, R.id.item_about_us, "field 'itemAboutUs'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_login_out, "field 'itemLoginOut' and method 'onViewClicked'");
    target.itemLoginOut = Utils.castView(view, R.id.item_login_out, "field 'itemLoginOut'", TextView.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound with no listener, so they have no stored field and unbind() does
    // not touch them.
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    target.itemCurentStore = Utils.findRequiredViewAsType(source, R.id.item_curent_store, "field 'itemCurentStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_language, "field 'itemLanguage' and method 'onViewClicked'");
    target.itemLanguage = Utils.castView(view, R.id.item_language, "field 'itemLanguage'", TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_dept_list2, "field 'itemDeptList2' and method 'onViewClicked'");
    // This view is assigned as a plain View without castView, so the field accepts whatever widget
    // type sits at this id.
    target.itemDeptList2 = view;
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBusiness = Utils.findRequiredViewAsType(source, R.id.item_business, "field 'itemBusiness'", TextView.class);
    target.itemStore = Utils.findRequiredViewAsType(source, R.id.item_store, "field 'itemStore'", TextView.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because the first call already
   * cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the destroyed view tree be freed while the fragment object itself
    // stays alive.
    target.itemAccount = null;
    target.itemAvatar = null;
    target.itemAccountManage = null;
    target.itemDeptList = null;
    target.itemBusinessQualification = null;
    target.itemHelpCenter = null;
    target.itemUseFeedback = null;
    target.itemAboutUs = null;
    target.itemLoginOut = null;
    target.layoutHome = null;
    target.itemCurentStore = null;
    target.itemLanguage = null;
    target.itemDeptList2 = null;
    target.itemBusiness = null;
    target.itemStore = null;

    // The anonymous listeners capture target, so each one is detached before its view reference is
    // dropped. Otherwise the views would keep the fragment reachable.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;

    // Cleared last, so any earlier step still works with a non-null target.
    this.target = null;
  }
}
