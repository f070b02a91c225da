/*
 * Connects QualityLicenseActivity to its layout: each @BindView field is looked up under the root
 * view, and every clickable view gets a listener that forwards to onViewClicked. The click views
 * are kept in fields so that unbind can detach their listeners and clear every reference, both on
 * the activity and here.
 */
package com.alvolio.manage.activity.depstore.qualitydep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

/**
 * One instance serves one activity, from construction until unbind.
 */
public class QualityLicenseActivity_ViewBinding<T extends QualityLicenseActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps a clicked view only so that unbind can remove its listener.
   */
  private View imgLicenseCardView;

  private View licenseCardView;

  private View licenseCardExampleView;

  private View imgIdCardFrontView;

  private View idCardFrontView;

  private View imgIdCardBackView;

  private View idCardBackView;

  private View idCardExampleView;

  private View itemSaveView;

  @UiThread
  public QualityLicenseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The top bar is only assigned a field and gets no click listener.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_license_card, "field 'imgLicenseCard' and method 'onViewClicked'");
    target.imgLicenseCard = Utils.castView(view, R.id.img_license_card, "field 'imgLicenseCard'", ImageView.class);
    imgLicenseCardView = view;
    // The debouncing listener ignores a second click until the main thread re-enables clicks after
    // the first one; ClickUtil in onViewClicked applies a further per-view check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_card, "field 'licenseCard' and method 'onViewClicked'");
    target.licenseCard = Utils.castView(view, R.id.license_card, "field 'licenseCard'", FrameLayout.class);
    licenseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_card_example, "field 'licenseCardExample' and method 'onViewClicked'");
    target.licenseCardExample = Utils.castView(view, R.id.license_card_example, "field 'licenseCardExample'", TextView.class);
    licenseCardExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onViewClicked'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_front, "field 'idCardFront' and method 'onViewClicked'");
    target.idCardFront = Utils.castView(view, R.id.id_card_front, "field 'idCardFront'", FrameLayout.class);
    idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onViewClicked'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onViewClicked'");
    target.idCardBack = Utils.castView(view, R.id.id_card_back, "field 'idCardBack'", FrameLayout.class);
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_example, "field 'idCardExample' and method 'onViewClicked'");
    target.idCardExample = Utils.castView(view, R.id.id_card_example, "field 'idCardExample'", TextView.class);
    idCardExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button goes through the same onViewClicked switch as the image views.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity holds no views after unbind.
    target.mTopBar = null;
    target.imgLicenseCard = null;
    target.licenseCard = null;
    target.licenseCardExample = null;
    target.imgIdCardFront = null;
    target.idCardFront = null;
    target.imgIdCardBack = null;
    target.idCardBack = null;
    target.idCardExample = null;
    target.itemSave = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    imgLicenseCardView.setOnClickListener(null);
    imgLicenseCardView = null;
    licenseCardView.setOnClickListener(null);
    licenseCardView = null;
    licenseCardExampleView.setOnClickListener(null);
    licenseCardExampleView = null;
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;
    idCardExampleView.setOnClickListener(null);
    idCardExampleView = null;
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;

    this.target = null;
  }
}
