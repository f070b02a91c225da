/*
 * Binds the views of an AddComActivity layout into the activity's fields and sends taps on its
 * save-draft and done views to the activity's onViewClicked. The constructor looks up each view by
 * id under the given source view and assigns it to the matching target field. It also keeps the
 * two clickable views here so their listeners can be removed later. unbind reverses all of this:
 * it nulls every target field, detaches both listeners and drops the target, so it can succeed
 * only once per binding.
 */
package com.alvolio.manage.activity.supplychain.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedView;

/**
 * The type parameter lets a subclass of AddComActivity be bound while target keeps its exact type.
 */
public class AddComActivity_ViewBinding<T extends AddComActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save-draft view, and the next field the done view, only so unbind can remove their
   * click listeners.
   */
  private View view2131297405;

  private View view2131297090;

  /**
   * Must run on the UI thread. Each required lookup fails with the quoted field description if the
   * id is absent from source or the view is not of the requested class, so a layout change that
   * drops or retypes one of these views breaks binding here.
   */
  @UiThread
  public AddComActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.comEt1 = Utils.findRequiredViewAsType(source, R.id.com_et_1, "field 'comEt1'", ItemSelectedView.class);
    target.comEt2 = Utils.findRequiredViewAsType(source, R.id.com_et_2, "field 'comEt2'", ItemSelectedView.class);
    target.comEt3 = Utils.findRequiredViewAsType(source, R.id.com_et_3, "field 'comEt3'", ItemSelectedView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ItemSelectedAndEditView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched untyped first because it is used twice: it is cast into the typed field,
    // and it is kept as a plain View so its listener can be attached now and detached later.
    view = Utils.findRequiredView(source, R.id.item_save_draft, "field 'itemSaveDraft' and method 'onViewClicked'");
    target.itemSaveDraft = Utils.castView(view, R.id.item_save_draft, "field 'itemSaveDraft'", TextView.class);
    view2131297405 = view;
    // The anonymous listener captures target and passes the tapped view to onViewClicked, which
    // must tell save-draft from done by itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_done, "field 'itemDone' and method 'onViewClicked'");
    target.itemDone = Utils.castView(view, R.id.item_done, "field 'itemDone'", TextView.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemText1 = Utils.findRequiredViewAsType(source, R.id.item_text_1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, R.id.item_text_2, "field 'itemText2'", TextView.class);
    target.itemText3 = Utils.findRequiredViewAsType(source, R.id.item_text_3, "field 'itemText3'", TextView.class);
    target.itemText4 = Utils.findRequiredViewAsType(source, R.id.item_text_4, "field 'itemText4'", TextView.class);
    target.itemText5 = Utils.findRequiredViewAsType(source, R.id.item_text_5, "field 'itemText5'", TextView.class);
    target.comEt4 = Utils.findRequiredViewAsType(source, R.id.com_et_4, "field 'comEt4'", ItemSelectedView.class);
    target.comEt5 = Utils.findRequiredViewAsType(source, R.id.com_et_5, "field 'comEt5'", ItemSelectedView.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    target.recLink = Utils.findRequiredViewAsType(source, R.id.rec_link, "field 'recLink'", TextView.class);
    target.recLinkIn = Utils.findRequiredViewAsType(source, R.id.rec_link_in, "field 'recLinkIn'", TextView.class);
    target.recLinkOut = Utils.findRequiredViewAsType(source, R.id.rec_link_out, "field 'recLinkOut'", TextView.class);
  }

  /**
   * A subclass that overrides unbind has to call this implementation, because only this method
   * releases the fields and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.comEt1 = null;
    target.comEt2 = null;
    target.comEt3 = null;
    target.remark = null;
    target.detailText = null;
    target.mRecyclerView = null;
    target.itemSaveDraft = null;
    target.itemDone = null;
    target.itemText1 = null;
    target.itemText2 = null;
    target.itemText3 = null;
    target.itemText4 = null;
    target.itemText5 = null;
    target.comEt4 = null;
    target.comEt5 = null;
    target.llBottomMenu = null;
    target.recLink = null;
    target.recLinkIn = null;
    target.recLinkOut = null;

    // Removing the listeners cuts the link from these views back to target, which the anonymous
    // classes capture.
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
