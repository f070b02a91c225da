/*
 * Binds views from a layout root onto fields of a QualityReviewFragment and sends clicks on three
 * layout rows and a save item to the fragment's onViewClicked, then undoes all of it in unbind.
 * The constructor looks up each view by id and fails if one is missing or has the wrong type. It
 * stores each view on the target and keeps the clickable ones in its own fields so unbind can
 * still reach them. Each construction allows one unbind, and a second call throws.
 */
package com.alvolio.manage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class QualityReviewFragment_ViewBinding<T extends QualityReviewFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.qualityLayout1, so its listener can still be detached in unbind
   * after the target field has been nulled.
   */
  private View qualityLayout1View;

  private View qualityLayout2View;

  private View qualityLayout3View;

  private View itemSaveView;

  @UiThread
  public QualityReviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, 2131298322, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemText1 = Utils.findRequiredViewAsType(source, 2131297515, "field 'itemText1'", TextView.class);
    View view;
    // The untyped lookup is used because the raw View is needed twice: once to cast into the
    // field, and again to attach and later clear the listener. The description string names both
    // the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.quality_layout1, "field 'qualityLayout1' and method 'onViewClicked'");
    target.qualityLayout1 = Utils.castView(view, R.id.quality_layout1, "field 'qualityLayout1'", LinearLayout.class);
    qualityLayout1View = view;
    // ButterKnife's debouncing listener keeps rapid repeated taps from each reaching the handler.
    // All four clickable views share onViewClicked, so the fragment must tell them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemText2 = Utils.findRequiredViewAsType(source, 2131297518, "field 'itemText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quality_layout2, "field 'qualityLayout2' and method 'onViewClicked'");
    target.qualityLayout2 = Utils.castView(view, R.id.quality_layout2, "field 'qualityLayout2'", LinearLayout.class);
    qualityLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemText3 = Utils.findRequiredViewAsType(source, 2131297521, "field 'itemText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quality_layout3, "field 'qualityLayout3' and method 'onViewClicked'");
    target.qualityLayout3 = Utils.castView(view, R.id.quality_layout3, "field 'qualityLayout3'", LinearLayout.class);
    qualityLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297403, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, 2131297403, "field 'itemSave'", TextView.class);
    itemSaveView = view;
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
    // A null target means unbind already ran, so a second call fails loudly instead of
    // dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.itemText1 = null;
    target.qualityLayout1 = null;
    target.itemText2 = null;
    target.qualityLayout2 = null;
    target.itemText3 = null;
    target.qualityLayout3 = null;
    target.itemSave = null;

    // Listeners are removed through the locally kept views, because the target's fields were
    // nulled just above.
    qualityLayout1View.setOnClickListener(null);
    qualityLayout1View = null;
    qualityLayout2View.setOnClickListener(null);
    qualityLayout2View = null;
    qualityLayout3View.setOnClickListener(null);
    qualityLayout3View = null;
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;

    // Clearing target last marks this binding as spent, which is what the guard at the top checks.
    this.target = null;
  }
}
