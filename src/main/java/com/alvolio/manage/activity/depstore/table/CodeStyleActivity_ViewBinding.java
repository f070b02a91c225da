/*
 * Binds the views of a CodeStyleActivity layout to that activity's fields and sends clicks on five
 * of them to its onViewClicked method. Later it undoes both steps when unbind is called. The
 * constructor looks up each id under the source view, checks it against the field's declared type
 * and assigns it to the target. For the five clickable views it also keeps its own reference, so
 * unbind can remove their listeners after the target's fields are nulled. unbind may run only
 * once, because it sets target to null and a second call throws.
 */
package com.alvolio.manage.activity.depstore.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;

public class CodeStyleActivity_ViewBinding<T extends CodeStyleActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null at the end of unbind and serves as the
   * marker that bindings were already cleared.
   */
  protected T target;

  /**
   * The raw clickable views are held here as well as in the target's fields, because unbind nulls
   * the target's fields first and still needs these references to detach listeners.
   */
  private View codeStyle1View;

  private View codeStyle2View;

  private View nextView;

  private View btnLeftView;

  private View btnRightView;

  /**
   * Every lookup is a required one, so a layout missing any of these ids, or holding a view of
   * another type, makes construction fail instead of leaving a null field.
   */
  @UiThread
  public CodeStyleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    View view;
    // The lookup and the cast are split so the uncast View can be stored in codeStyle1View and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.code_style_1, "field 'codeStyle1' and method 'onViewClicked'");
    target.codeStyle1 = Utils.castView(view, R.id.code_style_1, "field 'codeStyle1'", CheckBox.class);
    codeStyle1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so quick repeat taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method and pass the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_style_2, "field 'codeStyle2' and method 'onViewClicked'");
    target.codeStyle2 = Utils.castView(view, R.id.code_style_2, "field 'codeStyle2'", CheckBox.class);
    codeStyle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etExtral = Utils.findRequiredViewAsType(source, R.id.et_extral, "field 'etExtral'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", CheckBox.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", CheckBox.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only assigned to fields; none of them gets a click listener, so
    // unbind only nulls them.
    target.imgNoStyle = Utils.findRequiredViewAsType(source, R.id.img_no_style, "field 'imgNoStyle'", ImageView.class);
    target.layoutStyle2 = Utils.findRequiredViewAsType(source, R.id.layout_style2, "field 'layoutStyle2'", LinearLayout.class);
    target.layoutStyle1 = Utils.findRequiredViewAsType(source, R.id.layout_style1, "field 'layoutStyle1'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.style1Image = Utils.findRequiredViewAsType(source, R.id.style1_image, "field 'style1Image'", ImageView.class);
    target.style1Title = Utils.findRequiredViewAsType(source, R.id.style1_title, "field 'style1Title'", TextView.class);
    target.style1Layout = Utils.findRequiredViewAsType(source, R.id.style1_layout, "field 'style1Layout'", FrameLayout.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    target.style2Title = Utils.findRequiredViewAsType(source, R.id.style2_title, "field 'style2Title'", TextView.class);
    target.style2Image = Utils.findRequiredViewAsType(source, R.id.style2_image, "field 'style2Image'", ImageView.class);
    target.bgLayout2Content = Utils.findRequiredViewAsType(source, R.id.bg_layout2_content, "field 'bgLayout2Content'", ImageView.class);
    target.style2ScanTo = Utils.findRequiredViewAsType(source, R.id.style2_scan_to, "field 'style2ScanTo'", ImageView.class);
    target.style2Icon1 = Utils.findRequiredViewAsType(source, R.id.style2_icon_1, "field 'style2Icon1'", ImageView.class);
    target.style2Icon2 = Utils.findRequiredViewAsType(source, R.id.style2_icon_2, "field 'style2Icon2'", ImageView.class);
    target.style2Icon3 = Utils.findRequiredViewAsType(source, R.id.style2_icon_3, "field 'style2Icon3'", ImageView.class);
    target.bgLayout2Bottom = Utils.findRequiredViewAsType(source, R.id.bg_layout2_bottom, "field 'bgLayout2Bottom'", LinearLayout.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
    target.itemLayout3 = Utils.findRequiredViewAsType(source, R.id.item_layout3, "field 'itemLayout3'", LinearLayout.class);
    target.itemLayout4 = Utils.findRequiredViewAsType(source, R.id.item_layout4, "field 'itemLayout4'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, per the CallSuper annotation.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a
    // NullPointerException on the listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.codeStyle1 = null;
    target.codeStyle2 = null;
    target.etExtral = null;
    target.next = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.imgNoStyle = null;
    target.layoutStyle2 = null;
    target.layoutStyle1 = null;
    target.recyclerView = null;
    target.itemLayout = null;
    target.style1Image = null;
    target.style1Title = null;
    target.style1Layout = null;
    target.itemLayout1 = null;
    target.style2Title = null;
    target.style2Image = null;
    target.bgLayout2Content = null;
    target.style2ScanTo = null;
    target.style2Icon1 = null;
    target.style2Icon2 = null;
    target.style2Icon3 = null;
    target.bgLayout2Bottom = null;
    target.itemLayout2 = null;
    target.itemLayout3 = null;
    target.itemLayout4 = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable after unbind.
    codeStyle1View.setOnClickListener(null);
    codeStyle1View = null;
    codeStyle2View.setOnClickListener(null);
    codeStyle2View = null;
    nextView.setOnClickListener(null);
    nextView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    // Clearing target last lets the guard above reject any later call to unbind.
    this.target = null;
  }
}
