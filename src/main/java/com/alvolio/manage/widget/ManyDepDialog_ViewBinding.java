/*
 * Connects ManyDepDialog's annotated fields and click method to views found under source. The
 * constructor looks up each required view, casts it into the target's field and keeps the btn_sure
 * view so that unbind can remove the listener it installed. unbind clears every field and listener
 * it set and may run only once.
 */
package com.alvolio.manage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;

public class ManyDepDialog_ViewBinding<T extends ManyDepDialog> implements Unbinder {
  protected T target;

  private View view2131296438;

  @UiThread
  public ManyDepDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when btn_sure is missing, using this description in the message,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131296438 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnSure = null;
    target.itemDialogLayout = null;

    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    this.target = null;
  }
}
