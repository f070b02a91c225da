/*
 * Connects an AddWorkSchemeActivity to its layout: the constructor finds every required view under
 * the root, casts it to the expected widget type and stores it on the activity. It attaches one
 * debouncing click listener to each clickable view, and each listener forwards to the activity's
 * onViewClicked. Fifteen views take clicks: two scheme-type check boxes, two save buttons, seven
 * week tags, one more check box and three calendar header views. unbind clears every activity
 * field and every listener, and may run only once.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedWithContentView;
import com.alvolio.manage.widget.ItemWeekTag;

public class AddWorkSchemeActivity_ViewBinding<T extends AddWorkSchemeActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Raw handles to each view that got a listener, kept only so unbind can remove those listeners;
   * views bound without a listener need no handle here.
   */
  private View itemCheckSchemeType1View;
  private View itemCheckSchemeType2View;
  private View itemSaveView;
  private View itemSaveAndAddView;
  private View itemWeekTag1View;
  private View itemWeekTag2View;
  private View itemWeekTag3View;
  private View itemWeekTag4View;
  private View itemWeekTag5View;
  private View itemWeekTag6View;
  private View itemWeekTag7View;
  private View itemCheckedView;
  private View itemLeftView;
  private View itemMonthYearView;
  private View itemRightView;

  /**
   * Must run on the main thread; an id missing from the layout, or present with a different widget
   * type, makes this constructor throw with the fields assigned so far already set.
   */
  @UiThread
  public AddWorkSchemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    // Looked up as a plain View first so the one reference can be cast for the field, given a
    // listener and saved for unbind; the quoted text names both uses in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.item_check_scheme_type1, "field 'itemCheckSchemeType1' and method 'onViewClicked'");
    // A CheckBox toggles itself before its click listener runs, so onViewClicked already sees the
    // new checked state.
    target.itemCheckSchemeType1 = Utils.castView(view, R.id.item_check_scheme_type1, "field 'itemCheckSchemeType1'", CheckBox.class);
    itemCheckSchemeType1View = view;
    // Each listener captures the final target parameter rather than reading this.target, so it
    // reaches the activity until unbind takes the listener off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second scheme-type box goes to the same handler as the first; the activity can tell them
    // apart only by the View it receives.
    view = Utils.findRequiredView(source, R.id.item_check_scheme_type2, "field 'itemCheckSchemeType2' and method 'onViewClicked'");
    target.itemCheckSchemeType2 = Utils.castView(view, R.id.item_check_scheme_type2, "field 'itemCheckSchemeType2'", CheckBox.class);
    itemCheckSchemeType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four scheme rows get no listener, so unbind only has to clear their fields.
    target.itemSchemeName = Utils.findRequiredViewAsType(source, R.id.item_scheme_name, "field 'itemSchemeName'", ItemSelectedAndEditView.class);
    target.itemSchemeWorker = Utils.findRequiredViewAsType(source, R.id.item_scheme_worker, "field 'itemSchemeWorker'", ItemSelectedWithContentView.class);
    target.itemSchemeShift = Utils.findRequiredViewAsType(source, R.id.item_scheme_shift, "field 'itemSchemeShift'", ItemSelectedWithContentView.class);
    target.itemSchemePeriod = Utils.findRequiredViewAsType(source, R.id.item_scheme_period, "field 'itemSchemePeriod'", ItemSelectedWithContentView.class);
    // Both save buttons share onViewClicked; which one was pressed is known only from the View
    // passed in.
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired exactly like save; only the id differs.
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    itemSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers and the time row are bound as fields only, without a listener.
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llPaiban = Utils.findRequiredViewAsType(source, R.id.ll_paiban, "field 'llPaiban'", LinearLayout.class);
    target.itemSchemeTime = Utils.findRequiredViewAsType(source, R.id.item_scheme_time, "field 'itemSchemeTime'", ItemSelectedWithContentView.class);
    target.llGuding = Utils.findRequiredViewAsType(source, R.id.ll_guding, "field 'llGuding'", LinearLayout.class);
    // The seven week tags follow the same pattern, one listener each, all forwarding to
    // onViewClicked with the tapped tag as argument.
    view = Utils.findRequiredView(source, R.id.item_week_tag1, "field 'itemWeekTag1' and method 'onViewClicked'");
    target.itemWeekTag1 = Utils.castView(view, R.id.item_week_tag1, "field 'itemWeekTag1'", ItemWeekTag.class);
    itemWeekTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week_tag2, "field 'itemWeekTag2' and method 'onViewClicked'");
    target.itemWeekTag2 = Utils.castView(view, R.id.item_week_tag2, "field 'itemWeekTag2'", ItemWeekTag.class);
    itemWeekTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week_tag3, "field 'itemWeekTag3' and method 'onViewClicked'");
    target.itemWeekTag3 = Utils.castView(view, R.id.item_week_tag3, "field 'itemWeekTag3'", ItemWeekTag.class);
    itemWeekTag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week_tag4, "field 'itemWeekTag4' and method 'onViewClicked'");
    target.itemWeekTag4 = Utils.castView(view, R.id.item_week_tag4, "field 'itemWeekTag4'", ItemWeekTag.class);
    itemWeekTag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week_tag5, "field 'itemWeekTag5' and method 'onViewClicked'");
    target.itemWeekTag5 = Utils.castView(view, R.id.item_week_tag5, "field 'itemWeekTag5'", ItemWeekTag.class);
    itemWeekTag5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week_tag6, "field 'itemWeekTag6' and method 'onViewClicked'");
    target.itemWeekTag6 = Utils.castView(view, R.id.item_week_tag6, "field 'itemWeekTag6'", ItemWeekTag.class);
    itemWeekTag6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_week_tag7, "field 'itemWeekTag7' and method 'onViewClicked'");
    target.itemWeekTag7 = Utils.castView(view, R.id.item_week_tag7, "field 'itemWeekTag7'", ItemWeekTag.class);
    itemWeekTag7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The single itemChecked box is wired like the scheme-type boxes, so its handler also runs
    // after the toggle.
    view = Utils.findRequiredView(source, R.id.item_checked, "field 'itemChecked' and method 'onViewClicked'");
    target.itemChecked = Utils.castView(view, R.id.item_checked, "field 'itemChecked'", CheckBox.class);
    itemCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemLeft, itemMonthYear and itemRight each get their own listener, like the views above.
    view = Utils.findRequiredView(source, R.id.item_left, "field 'itemLeft' and method 'onViewClicked'");
    target.itemLeft = Utils.castView(view, R.id.item_left, "field 'itemLeft'", ImageView.class);
    itemLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_month_year, "field 'itemMonthYear' and method 'onViewClicked'");
    target.itemMonthYear = Utils.castView(view, R.id.item_month_year, "field 'itemMonthYear'", TextView.class);
    itemMonthYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_right, "field 'itemRight' and method 'onViewClicked'");
    target.itemRight = Utils.castView(view, R.id.item_right, "field 'itemRight'", ImageView.class);
    itemRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar and its layout are bound last, without listeners.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared so the activity no longer holds views after
    // teardown; a field missed here would keep its reference to that view.
    target.mTopBar = null;
    target.itemCheckSchemeType1 = null;
    target.itemCheckSchemeType2 = null;
    target.itemSchemeName = null;
    target.itemSchemeWorker = null;
    target.itemSchemeShift = null;
    target.itemSchemePeriod = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.llPaiban = null;
    target.itemSchemeTime = null;
    target.llGuding = null;
    target.itemWeekTag1 = null;
    target.itemWeekTag2 = null;
    target.itemWeekTag3 = null;
    target.itemWeekTag4 = null;
    target.itemWeekTag5 = null;
    target.itemWeekTag6 = null;
    target.itemWeekTag7 = null;
    target.itemChecked = null;
    target.itemLeft = null;
    target.itemMonthYear = null;
    target.itemRight = null;
    target.mCalendarView = null;
    target.calendarLayout = null;

    // Each listener holds the activity through its captured target, so removing it is what
    // releases that link; the handle is dropped right after.
    itemCheckSchemeType1View.setOnClickListener(null);
    itemCheckSchemeType1View = null;
    itemCheckSchemeType2View.setOnClickListener(null);
    itemCheckSchemeType2View = null;
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    itemSaveAndAddView.setOnClickListener(null);
    itemSaveAndAddView = null;
    // Week tag listeners are cleared in the same order they were set.
    itemWeekTag1View.setOnClickListener(null);
    itemWeekTag1View = null;
    itemWeekTag2View.setOnClickListener(null);
    itemWeekTag2View = null;
    itemWeekTag3View.setOnClickListener(null);
    itemWeekTag3View = null;
    itemWeekTag4View.setOnClickListener(null);
    itemWeekTag4View = null;
    itemWeekTag5View.setOnClickListener(null);
    itemWeekTag5View = null;
    itemWeekTag6View.setOnClickListener(null);
    itemWeekTag6View = null;
    itemWeekTag7View.setOnClickListener(null);
    itemWeekTag7View = null;
    // Each setOnClickListener(null) here needs its handle still set; the guard above ensures that,
    // since a first unbind nulls the handles together with target.
    itemCheckedView.setOnClickListener(null);
    itemCheckedView = null;
    itemLeftView.setOnClickListener(null);
    itemLeftView = null;
    itemMonthYearView.setOnClickListener(null);
    itemMonthYearView = null;
    itemRightView.setOnClickListener(null);
    itemRightView = null;

    // Nulled last; from here on any unbind call stops at the guard.
    this.target = null;
  }
}
