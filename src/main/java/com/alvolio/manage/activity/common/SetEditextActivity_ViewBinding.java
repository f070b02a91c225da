/*
 * Binds SetEditextActivity's annotated fields to views found by id in the source view, and routes
 * clicks on the close icon and the save button to onViewClicked. The constructor looks up each
 * required view and casts it, failing if a view is missing or of the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners, null every field and drop the target.
 */
package com.alvolio.manage.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class SetEditextActivity_ViewBinding<T extends SetEditextActivity> implements Unbinder {
  protected T target;

  private View ivCloseClickView;

  private View saveClickView;

  @UiThread
  public SetEditextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.tb_set_text, "field 'mTopBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The close icon is both a field and a click target, so the found view is cast for the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemMaxSize = Utils.findRequiredViewAsType(source, R.id.item_max_size, "field 'itemMaxSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.etContent = null;
    target.ivClose = null;
    target.itemLayout = null;
    target.itemMaxSize = null;
    target.save = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    this.target = null;
  }
}
