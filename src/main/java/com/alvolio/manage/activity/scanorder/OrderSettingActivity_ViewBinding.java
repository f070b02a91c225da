/*
 * Binds the widgets of the order-settings screen from a view hierarchy to the fields of an
 * OrderSettingActivity, and routes taps on chosen widgets to that activity's single
 * onViewClicked(View) handler. The constructor does all the work once: it looks up each view by
 * resource id, casts it to the declared field type, stores it on the activity and, for clickable
 * widgets, attaches a debouncing listener. The binding keeps the activity and every clickable view
 * so that unbind() can later null the activity's fields and detach those listeners. Construction
 * must come first, and unbind() may run at most once after it.
 */
package com.alvolio.manage.activity.scanorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSettingTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the link between one activity instance and its views for the lifetime of the screen. The
 * type parameter lets a subclass of OrderSettingActivity be bound with the same code.
 */
public class OrderSettingActivity_ViewBinding<T extends OrderSettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(); a null value is how unbind() tells
   * that the bindings were already released.
   */
  protected T target;

  /**
   * Each private View field here keeps a widget that received a click listener, separate from the
   * activity's own field of the same name, so unbind() can detach the listener from the exact view
   * it was set on.
   */
  private View checkTypeCanhou;

  private View checkedAutoClear;

  private View checkTypeCanqian;

  private View checkTypeOnlyOrder;

  private View checkQiantaiPay;

  private View checkWarterPay;

  private View checkBannerYes;

  private View checkBannerNo;

  private View itemAddImg;

  private View imgBanner;

  private View rightBtnAddServe;

  private View rightBtn;

  private View btnSave;

  private View checkOrderTable;

  private View checkOrderDep;

  private View orderStyleShoudong;

  private View orderStyleAuto;

  private View makeBillShoudong;

  private View makeBillAuto;

  private View checkEn;

  private View checkZh;

  private View checkMs;

  /**
   * Unlike most of its neighbours this one is a LinearLayout container, not a CheckBox; it still
   * gets a listener.
   */
  private View timeOutRejectLayout;

  private View checkNo;

  private View checkYes;

  /**
   * Must run on the UI thread with a source hierarchy that holds every id below. A missing id or a
   * view of the wrong class makes the ButterKnife lookup throw, naming the field from the
   * description string, so a layout change that drops or retypes a widget fails here at bind time
   * instead of later.
   */
  @UiThread
  public OrderSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain bindings use a single lookup-and-cast call and get no listener; only fields that also
    // feed onViewClicked take the two-step path with the shared local below.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.itemSettingTitleScanFun = Utils.findRequiredViewAsType(source, R.id.item_setting_title_scan_fun, "field 'itemSettingTitleScanFun'", ItemSettingTitleView.class);
    // Reused for each clickable widget: it carries the uncast view from lookup to the cast, to the
    // private field and to setOnClickListener.
    View view;
    // The description names both the field and the method so an error message says which binding
    // failed and that a click handler depended on it.
    view = Utils.findRequiredView(source, R.id.check_type_canhou, "field 'checkTypeCanhou' and method 'onViewClicked'");
    target.checkTypeCanhou = Utils.castView(view, R.id.check_type_canhou, "field 'checkTypeCanhou'", CheckBox.class);
    // Stored before the listener is attached, so unbind() can reach this view even if the activity
    // later reassigns its own checkTypeCanhou field.
    checkTypeCanhou = view;
    // The ButterKnife debouncing listener drops a further click that arrives before the main
    // thread has run again after the previous one, so a fast double tap on these widgets produces
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget in this constructor forwards here with itself as the argument, so
        // the activity must tell them apart by v, typically by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checked_auto_clear, "field 'checkedAutoClear' and method 'onViewClicked'");
    target.checkedAutoClear = Utils.castView(view, R.id.checked_auto_clear, "field 'checkedAutoClear'", CheckBox.class);
    checkedAutoClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_type_canqian, "field 'checkTypeCanqian' and method 'onViewClicked'");
    target.checkTypeCanqian = Utils.castView(view, R.id.check_type_canqian, "field 'checkTypeCanqian'", CheckBox.class);
    checkTypeCanqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_type_only_order, "field 'checkTypeOnlyOrder' and method 'onViewClicked'");
    target.checkTypeOnlyOrder = Utils.castView(view, R.id.check_type_only_order, "field 'checkTypeOnlyOrder'", CheckBox.class);
    checkTypeOnlyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_qiantai_pay, "field 'checkQiantaiPay' and method 'onViewClicked'");
    target.checkQiantaiPay = Utils.castView(view, R.id.check_qiantai_pay, "field 'checkQiantaiPay'", CheckBox.class);
    checkQiantaiPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_warter_pay, "field 'checkWarterPay' and method 'onViewClicked'");
    target.checkWarterPay = Utils.castView(view, R.id.check_warter_pay, "field 'checkWarterPay'", CheckBox.class);
    checkWarterPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Banner section: the title row and the tips layout are bound without listeners, while the
    // yes/no checkboxes, the add-image row and the banner image below all forward clicks.
    target.itemSettingTitleHomeBanner = Utils.findRequiredViewAsType(source, R.id.item_setting_title_home_banner, "field 'itemSettingTitleHomeBanner'", ItemSettingTitleView.class);
    target.llBannerTips = Utils.findRequiredViewAsType(source, R.id.ll_banner_tips, "field 'llBannerTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_banner_yes, "field 'checkBannerYes' and method 'onViewClicked'");
    target.checkBannerYes = Utils.castView(view, R.id.check_banner_yes, "field 'checkBannerYes'", CheckBox.class);
    checkBannerYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_banner_no, "field 'checkBannerNo' and method 'onViewClicked'");
    target.checkBannerNo = Utils.castView(view, R.id.check_banner_no, "field 'checkBannerNo'", CheckBox.class);
    checkBannerNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A LinearLayout row is made clickable here, so a tap anywhere in it reaches onViewClicked
    // rather than only a child view.
    view = Utils.findRequiredView(source, R.id.item_add_img, "field 'itemAddImg' and method 'onViewClicked'");
    target.itemAddImg = Utils.castView(view, R.id.item_add_img, "field 'itemAddImg'", LinearLayout.class);
    itemAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner ImageView also forwards taps, so the activity sees clicks both on the add-image
    // row and on the image itself.
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onViewClicked'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    imgBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.itemSettingTitleHujiaoSetting = Utils.findRequiredViewAsType(source, R.id.item_setting_title_hujiao_setting, "field 'itemSettingTitleHujiaoSetting'", ItemSettingTitleView.class);
    // Text inputs are only bound; no listener is attached, so their contents are read by the
    // activity when it needs them, for example on save.
    target.etValueServe = Utils.findRequiredViewAsType(source, R.id.et_value_serve, "field 'etValueServe'", EditText.class);
    // The resource id is right_btn_addServe while the field is rightBtnAddServe; both must match
    // the layout and the activity exactly or the lookup or assignment fails.
    view = Utils.findRequiredView(source, R.id.right_btn_addServe, "field 'rightBtnAddServe' and method 'onViewClicked'");
    target.rightBtnAddServe = Utils.castView(view, R.id.right_btn_addServe, "field 'rightBtnAddServe'", TextView.class);
    rightBtnAddServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tag container bound as a field only; any tag click handling is not set up in this
    // constructor.
    target.flowServeTag = Utils.findRequiredViewAsType(source, R.id.flow_serve_tag, "field 'flowServeTag'", TagFlowLayout.class);
    target.itemSettingTitleHujiaoJiange = Utils.findRequiredViewAsType(source, R.id.item_setting_title_hujiao_jiange, "field 'itemSettingTitleHujiaoJiange'", ItemSettingTitleView.class);
    // A second text button, distinct from rightBtnAddServe, bound to its own id and routed to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etValueTimeDd = Utils.findRequiredViewAsType(source, R.id.et_value_time_dd, "field 'etValueTimeDd'", EditText.class);
    // The scroll container is bound only as a field, so the activity can work with it directly.
    target.nesScroll = Utils.findRequiredViewAsType(source, R.id.nes_scroll, "field 'nesScroll'", NestedScrollView.class);
    // The save button goes through the same handler as every checkbox, so saving is one branch
    // inside onViewClicked rather than a separate method.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Order-target, order-style and bill-making options each come as a pair of checkboxes; pairing
    // them into exclusive choices is up to onViewClicked, since nothing here links them.
    view = Utils.findRequiredView(source, R.id.check_order_table, "field 'checkOrderTable' and method 'onViewClicked'");
    target.checkOrderTable = Utils.castView(view, R.id.check_order_table, "field 'checkOrderTable'", CheckBox.class);
    checkOrderTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_dep, "field 'checkOrderDep' and method 'onViewClicked'");
    target.checkOrderDep = Utils.castView(view, R.id.check_order_dep, "field 'checkOrderDep'", CheckBox.class);
    checkOrderDep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_style_shoudong, "field 'orderStyleShoudong' and method 'onViewClicked'");
    target.orderStyleShoudong = Utils.castView(view, R.id.order_style_shoudong, "field 'orderStyleShoudong'", CheckBox.class);
    orderStyleShoudong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_style_auto, "field 'orderStyleAuto' and method 'onViewClicked'");
    target.orderStyleAuto = Utils.castView(view, R.id.order_style_auto, "field 'orderStyleAuto'", CheckBox.class);
    orderStyleAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_bill_shoudong, "field 'makeBillShoudong' and method 'onViewClicked'");
    target.makeBillShoudong = Utils.castView(view, R.id.make_bill_shoudong, "field 'makeBillShoudong'", CheckBox.class);
    makeBillShoudong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_bill_auto, "field 'makeBillAuto' and method 'onViewClicked'");
    target.makeBillAuto = Utils.castView(view, R.id.make_bill_auto, "field 'makeBillAuto'", CheckBox.class);
    makeBillAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Language section: the title row is bound without a listener and the three language
    // checkboxes that follow each forward clicks.
    target.itemSettingDefaultLanguage = Utils.findRequiredViewAsType(source, R.id.item_setting_default_language, "field 'itemSettingDefaultLanguage'", ItemSettingTitleView.class);
    view = Utils.findRequiredView(source, R.id.check_en, "field 'checkEn' and method 'onViewClicked'");
    target.checkEn = Utils.castView(view, R.id.check_en, "field 'checkEn'", CheckBox.class);
    checkEn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_zh, "field 'checkZh' and method 'onViewClicked'");
    target.checkZh = Utils.castView(view, R.id.check_zh, "field 'checkZh'", CheckBox.class);
    checkZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_ms, "field 'checkMs' and method 'onViewClicked'");
    target.checkMs = Utils.castView(view, R.id.check_ms, "field 'checkMs'", CheckBox.class);
    checkMs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view is bound without a listener while its enclosing layout, bound next, takes the
    // click, so taps on the text reach the handler through the container.
    target.timeOutReject = Utils.findRequiredViewAsType(source, R.id.time_out_reject, "field 'timeOutReject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_out_reject_layout, "field 'timeOutRejectLayout' and method 'onViewClicked'");
    target.timeOutRejectLayout = Utils.castView(view, R.id.time_out_reject_layout, "field 'timeOutRejectLayout'", LinearLayout.class);
    timeOutRejectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch gets no listener in this constructor; it is only assigned to the activity's
    // field.
    target.dishAutoSwitch = Utils.findRequiredViewAsType(source, R.id.dish_auto_switch, "field 'dishAutoSwitch'", IosSwitch.class);
    // Seven QMUILinearLayout containers (itemLayout and itemLayout1 through itemLayout6) are bound
    // as plain fields; itemLayout6 is bound last, after the halal checkboxes.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemLayout1 = Utils.findRequiredViewAsType(source, R.id.item_layout1, "field 'itemLayout1'", QMUILinearLayout.class);
    target.itemLayout2 = Utils.findRequiredViewAsType(source, R.id.item_layout2, "field 'itemLayout2'", QMUILinearLayout.class);
    target.itemLayout3 = Utils.findRequiredViewAsType(source, R.id.item_layout3, "field 'itemLayout3'", QMUILinearLayout.class);
    target.itemLayout4 = Utils.findRequiredViewAsType(source, R.id.item_layout4, "field 'itemLayout4'", QMUILinearLayout.class);
    target.itemLayout5 = Utils.findRequiredViewAsType(source, R.id.item_layout5, "field 'itemLayout5'", QMUILinearLayout.class);
    // Halal section: a title row plus a no/yes pair of checkboxes that both forward to
    // onViewClicked.
    target.itemSettingHalal = Utils.findRequiredViewAsType(source, R.id.item_setting_halal, "field 'itemSettingHalal'", ItemSettingTitleView.class);
    view = Utils.findRequiredView(source, R.id.check_no, "field 'checkNo' and method 'onViewClicked'");
    target.checkNo = Utils.castView(view, R.id.check_no, "field 'checkNo'", CheckBox.class);
    checkNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_yes, "field 'checkYes' and method 'onViewClicked'");
    target.checkYes = Utils.castView(view, R.id.check_yes, "field 'checkYes'", CheckBox.class);
    checkYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemLayout6 = Utils.findRequiredViewAsType(source, R.id.item_layout6, "field 'itemLayout6'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of running on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field on the activity drops its references to the views; any later use
    // of these fields in the activity sees null, so bound views must not be touched after
    // unbind().
    target.mTopBar = null;
    target.itemSettingTitleScanFun = null;
    target.checkTypeCanhou = null;
    target.checkedAutoClear = null;
    target.checkTypeCanqian = null;
    target.checkTypeOnlyOrder = null;
    target.checkQiantaiPay = null;
    target.checkWarterPay = null;
    target.itemSettingTitleHomeBanner = null;
    target.llBannerTips = null;
    target.checkBannerYes = null;
    target.checkBannerNo = null;
    target.itemAddImg = null;
    target.imgBanner = null;
    target.llBanner = null;
    target.itemSettingTitleHujiaoSetting = null;
    target.etValueServe = null;
    target.rightBtnAddServe = null;
    target.flowServeTag = null;
    target.itemSettingTitleHujiaoJiange = null;
    target.rightBtn = null;
    target.etValueTimeDd = null;
    target.nesScroll = null;
    target.btnSave = null;
    target.llMain = null;
    target.checkOrderTable = null;
    target.checkOrderDep = null;
    target.orderStyleShoudong = null;
    target.orderStyleAuto = null;
    target.makeBillShoudong = null;
    target.makeBillAuto = null;
    target.itemSettingDefaultLanguage = null;
    target.checkEn = null;
    target.checkZh = null;
    target.checkMs = null;
    target.timeOutReject = null;
    target.timeOutRejectLayout = null;
    target.dishAutoSwitch = null;
    target.itemLayout = null;
    target.itemLayout1 = null;
    target.itemLayout2 = null;
    target.itemLayout3 = null;
    target.itemLayout4 = null;
    target.itemLayout5 = null;
    target.itemSettingHalal = null;
    target.checkNo = null;
    target.checkYes = null;
    target.itemLayout6 = null;

    // Each listener captured the final target from the constructor, so clearing it removes the
    // view's path back to the activity; the private field is then nulled so the binding no longer
    // holds the view either.
    checkTypeCanhou.setOnClickListener(null);
    checkTypeCanhou = null;
    checkedAutoClear.setOnClickListener(null);
    checkedAutoClear = null;
    checkTypeCanqian.setOnClickListener(null);
    checkTypeCanqian = null;
    checkTypeOnlyOrder.setOnClickListener(null);
    checkTypeOnlyOrder = null;
    checkQiantaiPay.setOnClickListener(null);
    checkQiantaiPay = null;
    checkWarterPay.setOnClickListener(null);
    checkWarterPay = null;
    checkBannerYes.setOnClickListener(null);
    checkBannerYes = null;
    checkBannerNo.setOnClickListener(null);
    checkBannerNo = null;
    itemAddImg.setOnClickListener(null);
    itemAddImg = null;
    imgBanner.setOnClickListener(null);
    imgBanner = null;
    rightBtnAddServe.setOnClickListener(null);
    rightBtnAddServe = null;
    rightBtn.setOnClickListener(null);
    rightBtn = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
    checkOrderTable.setOnClickListener(null);
    checkOrderTable = null;
    checkOrderDep.setOnClickListener(null);
    checkOrderDep = null;
    orderStyleShoudong.setOnClickListener(null);
    orderStyleShoudong = null;
    orderStyleAuto.setOnClickListener(null);
    orderStyleAuto = null;
    makeBillShoudong.setOnClickListener(null);
    makeBillShoudong = null;
    makeBillAuto.setOnClickListener(null);
    makeBillAuto = null;
    checkEn.setOnClickListener(null);
    checkEn = null;
    checkZh.setOnClickListener(null);
    checkZh = null;
    checkMs.setOnClickListener(null);
    checkMs = null;
    // The container that took the listener is cleared here, while the timeOutReject text view it
    // wraps needs no detaching because it never had one.
    timeOutRejectLayout.setOnClickListener(null);
    timeOutRejectLayout = null;
    checkNo.setOnClickListener(null);
    checkNo = null;
    checkYes.setOnClickListener(null);
    checkYes = null;

    // Cleared last, after all views are released, so the null check at the top guards any later
    // call.
    this.target = null;
  }
}
