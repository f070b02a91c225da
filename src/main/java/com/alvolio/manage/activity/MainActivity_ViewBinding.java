package com.alvolio.manage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.manage.R;
import com.alvolio.manage.widget.StateButton;

/**
 * Binds the main screen's fragment container, the floating bubble and both bottom navigation
 * bars. No clicks are bound here; the tabs use the navigation bars' own listeners.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a layout lacking one of these views throws here, before any tab is set up.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.floatBubble = Utils.findRequiredViewAsType(source, R.id.float_bubble, "field 'floatBubble'", StateButton.class);
    target.mBottomNavigationView1 = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view1, "field 'mBottomNavigationView1'", BottomNavigationView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.floatBubble = null;
    target.mBottomNavigationView1 = null;
    target.mBottomNavigationView = null;

    this.target = null;
  }
}
