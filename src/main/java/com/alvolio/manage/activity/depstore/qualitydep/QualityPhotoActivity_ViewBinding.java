/*
 * Connects QualityPhotoActivity to its layout. The constructor finds each required view in the
 * source view, casts it into the matching activity field and attaches a DebouncingOnClickListener
 * to the seven clickable ones, each forwarding to onViewClicked. The clickable views are also kept
 * in private fields so unbind can remove their listeners. unbind then clears the activity's fields
 * and the target.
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
 * Generic over T so a subclass of QualityPhotoActivity is bound with the same code.
 */
public class QualityPhotoActivity_ViewBinding<T extends QualityPhotoActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131296847;

  private View view2131297948;

  private View view2131297702;

  private View view2131296841;

  private View view2131296608;

  private View view2131296822;

  private View view2131297403;

  @UiThread
  public QualityPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, findRequiredViewAsType
    // throws with the quoted field name in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Lookup and cast are split so the same View can fill the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_person_dep_photo, "field 'imgPersonDepPhoto' and method 'onViewClicked'");
    target.imgPersonDepPhoto = Utils.castView(view, R.id.img_person_dep_photo, "field 'imgPersonDepPhoto'", ImageView.class);
    view2131296847 = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread. This comes before the ClickUtil check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_dep_photo, "field 'personDepPhoto' and method 'onViewClicked'");
    target.personDepPhoto = Utils.castView(view, R.id.person_dep_photo, "field 'personDepPhoto'", FrameLayout.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_card_example, "field 'licenseCardExample' and method 'onViewClicked'");
    target.licenseCardExample = Utils.castView(view, R.id.license_card_example, "field 'licenseCardExample'", TextView.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dep_indoor_photo, "field 'imgDepIndoorPhoto' and method 'onViewClicked'");
    target.imgDepIndoorPhoto = Utils.castView(view, R.id.img_dep_indoor_photo, "field 'imgDepIndoorPhoto'", ImageView.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dep_indoor_photo, "field 'depIndoorPhoto' and method 'onViewClicked'");
    target.depIndoorPhoto = Utils.castView(view, R.id.dep_indoor_photo, "field 'depIndoorPhoto'", FrameLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_example, "field 'idCardExample' and method 'onViewClicked'");
    target.idCardExample = Utils.castView(view, R.id.id_card_example, "field 'idCardExample'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is wired the same way, so it shares onViewClicked and both click filters.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    view2131297403 = view;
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
    // A second call throws instead of passing silently, because target is set to null at the end
    // of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to the views.
    target.mTopBar = null;
    target.imgPersonDepPhoto = null;
    target.personDepPhoto = null;
    target.licenseCardExample = null;
    target.imgDepIndoorPhoto = null;
    target.depIndoorPhoto = null;
    target.idCardExample = null;
    target.itemSave = null;

    // Listeners are removed before the references go, so the views can no longer call back into
    // the activity.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;

    this.target = null;
  }
}
