/*
 * Binds the AddDishTypeActivity layout into the activity's fields and makes each of the five
 * option cards call onViewClicked when tapped. The constructor finds each view in source by id and
 * casts it. It also keeps the five clickable views in view2131297149 through view2131297153, in
 * the order item_layout1 to item_layout5. unbind clears every bound field and detaches those five
 * listeners; it may run only once, since a second call finds target null and throws.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class AddDishTypeActivity_ViewBinding<T extends AddDishTypeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null marks the bindings as released.
   */
  protected T target;

  private View view2131297149;

  private View view2131297150;

  private View view2131297151;

  private View view2131297152;

  private View view2131297153;

  @UiThread
  public AddDishTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view has another type, so
    // every listed view must exist in the layout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_layout1, "field 'itemLayout1' and method 'onViewClicked'");
    target.itemLayout1 = Utils.castView(view, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    view2131297149 = view;
    // The same listener shape serves all five cards. Each passes on the tapped view so
    // onViewClicked picks the action by id, and the debouncing base drops a tap that follows
    // another too closely. The activity's own ClickUtil check then runs inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout2, "field 'itemLayout2' and method 'onViewClicked'");
    target.itemLayout2 = Utils.castView(view, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout3, "field 'itemLayout3' and method 'onViewClicked'");
    target.itemLayout3 = Utils.castView(view, R.id.item_layout3, "field 'itemLayout3'", QMUILinearLayout.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout4, "field 'itemLayout4' and method 'onViewClicked'");
    target.itemLayout4 = Utils.castView(view, R.id.item_layout4, "field 'itemLayout4'", QMUILinearLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout5, "field 'itemLayout5' and method 'onViewClicked'");
    target.itemLayout5 = Utils.castView(view, R.id.item_layout5, "field 'itemLayout5'", QMUILinearLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llMain and llSperator get no listener, so they need no view field of their own; the activity
    // only shows or hides llSperator.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.llSperator = Utils.findRequiredViewAsType(source, R.id.ll_sperator, "field 'llSperator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check above makes a second call fail with an exception instead of reaching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemLayout1 = null;
    target.itemLayout2 = null;
    target.itemLayout3 = null;
    target.itemLayout4 = null;
    target.itemLayout5 = null;
    target.llMain = null;
    target.llSperator = null;

    // Detaching each listener releases the target that the anonymous listener captured, so the
    // views no longer keep the activity reachable.
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;

    this.target = null;
  }
}
