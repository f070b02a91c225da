/*
 * Lets a store edit its takeaway settings and send them to the server in one request. initView
 * reads the cached department config from SPUtil, wires the inputs, switches and business-hours
 * list, and then fills them from that config when one exists. While the user edits, switch toggles
 * and the service-tax pair set the check1..check5 flags, the business-hours rows change
 * businessList in place, and the delivery time arrives through onActivityResult. save() turns the
 * flags into "1"/"0", serialises businessList to JSON, reads both price fields and posts
 * everything with dep_id and token. On code 1 it broadcasts a config-changed event on EventBus and
 * closes the screen.
 */
package com.alvolio.manage.activity.takeaway;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.BusinessTimeAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.TimeBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.IosSwitch;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 *   外卖配置界面
 */
@Route(path = "/business/setting/activity")
public class BusinessSettingActivity extends BaseVcActivity {


    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.auto_order_open)
    IosSwitch autoOrderOpen;
    @BindView(R.id.auto_make_list_open)
    IosSwitch autoMakeListOpen;
    @BindView(R.id.print_business_tip_open)
    IosSwitch printBusinessTipOpen;
    @BindView(R.id.order_msg)
    LinearLayout orderMsg;
    @BindView(R.id.order_msg_open)
    IosSwitch orderMsgOpen;
    @BindView(R.id.business_time)
    RecyclerView businessTime;
    @BindView(R.id.business_time_add)
    TextView businessTimeAdd;
    @BindView(R.id.delivery_time)
    LinearLayout deliveryTime;
    @BindView(R.id.edit_least_price)
    EditText editLeastPrice;
    @BindView(R.id.service_tax_open)
    CheckBox serviceTaxOpen;
    @BindView(R.id.service_tax_close)
    CheckBox serviceTaxClose;
    @BindView(R.id.edit_pack_price)
    EditText editPackPrice;
    @BindView(R.id.item_tips)
    ImageView itemTips;

    /**
     * Built once in initTip; a tap on item_tips shows it under itemTips when hidden and dismisses
     * it when shown.
     */
    private QMUIPopup mNormalAllPopup;

    /**
     * check1..check4 track the four switches in the order auto accept, auto print make bill,
     * merchant bill, order info, and check5 tracks the service-tax choice. They start true and
     * stay true when depConfig is null, because initData is then skipped.
     */
    private boolean check1 = true;
    private boolean check2 = true;
    private boolean check3 = true;
    private boolean check4 = true;
    private boolean check5 = true;

    /**
     * Starts from the store's saved send_time and is set from the delivery-time screen's result;
     * save() sends it as send_time.
     */
    private String inputDeliveryTime = "";    //派送时间
    /**
     * Both prices are read from their EditTexts only inside save(); they are not kept in sync
     * while the user types.
     */
    private String inputLeastPrice = "";    //起送价格
    private String inputPackPrice = "";    //餐盒费

    /**
     * Rows shown by businessTimeAdapter; adding, removing or editing a TimeBean here and calling
     * notifyDataSetChanged is how rows refresh, and save() serialises this same list.
     */
    private List<TimeBean> businessList = new ArrayList<>();
    private BusinessTimeAdapter businessTimeAdapter;
    /**
     * Null when no config is cached; the fields then keep their defaults and the delivery-time
     * screen gets StringUtils.getStringText(null).
     */
    DepConfigResponse depConfig;


    /**
     * Single handler for the six clickable views bound by the view-binding class; it branches on
     * the view id.
     */
    @OnClick({R.id.business_time_add, R.id.delivery_time, R.id.service_tax_open, R.id.service_tax_close, R.id.item_save, R.id.item_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_time_add:
                // A new row starts at the fixed 10:15 to 10:45 and is then changed through the
                // time pickers.
                businessList.add(new TimeBean("10:15", "10:45"));
                businessTimeAdapter.notifyDataSetChanged();
                break;
            case R.id.delivery_time:
                // Passes the stored send_time, not inputDeliveryTime, as K_NAME; request code 101
                // is what onActivityResult checks to recognise the reply.
                ARouter.getInstance()
                        .build("/delivery/time/activity")
                        .withString("K_NAME", StringUtils.getStringText(depConfig != null ? depConfig.getSend_time() : null))
                        .navigation(this, 101);
                break;
            case R.id.service_tax_open:
                // The two checkboxes behave as a pair: setServiceTax checks one and unchecks the
                // other from check5.
                check5 = true;
                setServiceTax();
                break;
            case R.id.service_tax_close:
                check5 = false;
                setServiceTax();
                break;
            case R.id.item_save:
                // A repeated tap on save is ignored so the request is not sent twice.
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                save();
                break;
            case R.id.item_tips:
                // Nothing happens while the popup is still null.
                if (mNormalAllPopup != null && !mNormalAllPopup.isShowing()) {
                    mNormalAllPopup.show(itemTips);
                } else if (mNormalAllPopup != null && mNormalAllPopup.isShowing()) {
                    mNormalAllPopup.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 101 changes the delivery time; a cancelled screen
        // keeps the previous value.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                inputDeliveryTime = data.getStringExtra("K_CODE");
            }
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_settting;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.business_setting));
    }

    @Override
    protected void initView() {
        // initUI must run before initData, because initData calls businessTimeAdapter and writes
        // into views that initUI sets up; initTip builds the popup that the item_tips click uses.
        depConfig = SPUtil.getDepConfig();
        initUI();
        initTip();
        if (depConfig != null) {
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's layout.
        ButterKnife.bind(this);
    }


    private void initUI() {
        editLeastPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        editPackPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        businessTime.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over businessList, and every edit below changes that list and then
        // calls notifyDataSetChanged.
        businessTimeAdapter = new BusinessTimeAdapter(this, businessList);
        businessTime.setAdapter(businessTimeAdapter);
        businessTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The double-click check comes before the position is used, so a fast second tap
                // cannot act on a row that was already removed.
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                // The item is captured as final so the picker callbacks, which run later, update
                // this same TimeBean.
                final TimeBean item = businessList.get(position);
                switch (view.getId()) {
                    case R.id.item_delete:
                        // Removes by the adapter position of the tap, then redraws the whole list.
                        businessList.remove(position);
                        businessTimeAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_start_time:
                        PickerUtils.showSelectTimePicker(BusinessSettingActivity.this, StringUtils.getStringText(item.getStart()), new PickerUtils.StringPickerCallBack() {
                            @Override
                            public void returnString(String content) {
                                // An empty picker result leaves the start time as it was.
                                if (StringUtils.isNotEmpty(content)) {
                                    item.setStart(content);
                                    businessTimeAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;

                    case R.id.tv_end_time:
                        PickerUtils.showSelectTimePicker(BusinessSettingActivity.this, StringUtils.getStringText(item.getEnd()), new PickerUtils.StringPickerCallBack() {
                            @Override
                            public void returnString(String content) {
                                // Same rule for the end time: empty content changes nothing.
                                if (StringUtils.isNotEmpty(content)) {
                                    item.setEnd(content);
                                    businessTimeAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                }
            }
        });

        // Each switch listener only records the new state in its flag; nothing is sent until
        // save().
        autoOrderOpen.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean toggleOn) {
                check1 = toggleOn;
            }
        });
        autoMakeListOpen.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean toggleOn) {
                check2 = toggleOn;
            }
        });
        printBusinessTipOpen.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean toggleOn) {
                check3 = toggleOn;
            }
        });
        orderMsgOpen.setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean toggleOn) {
                check4 = toggleOn;
            }
        });
    }

    private void initTip() {
        // Opens below its anchor; the content gets a 5dp top margin and is moved up 15dp by the
        // negative Y offset when shown below.
        mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
        View view = View.inflate(mActivity, R.layout.layout_business_setting_tip, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
        view.setLayoutParams(layoutParams);
        mNormalAllPopup.setContentView(view);
        mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
    }

    /**
     * Fills the form from depConfig. Each flag is true only when its field equals "1", so null,
     * empty, "0" or any other value reads as off; each set* call then copies that flag onto its
     * view.
     */
    private void initData() {

        //0为关闭 1为开启
        check1 = StringUtils.isNotEmpty(depConfig.getAuto_accept()) && depConfig.getAuto_accept().equals("1");
        setAutoOrder();
        check2 = StringUtils.isNotEmpty(depConfig.getAuto_print_makebill()) && depConfig.getAuto_print_makebill().equals("1");
        setAutoMake();
        check3 = StringUtils.isNotEmpty(depConfig.getMerchant_bill()) && depConfig.getMerchant_bill().equals("1");
        setPrintTip();
        check4 = StringUtils.isNotEmpty(depConfig.getOrder_info()) && depConfig.getOrder_info().equals("1");
        setOrderMsg();

        // Hours are applied only when the stored text starts with "[", as a JSON array; otherwise
        // businessList keeps its current rows.
        if (StringUtils.isNotEmpty(depConfig.getBusiness_hours()) && depConfig.getBusiness_hours().startsWith("[")) {
            businessList.clear();
            businessList.addAll(JSON.parseArray(depConfig.getBusiness_hours(), TimeBean.class));
            businessTimeAdapter.notifyDataSetChanged();
        }
        // Starting from the stored send_time means save() resends it unchanged if the
        // delivery-time screen is never opened.
        inputDeliveryTime = StringUtils.getStringText(depConfig.getSend_time());
        editLeastPrice.setText(StringUtils.getStringText(depConfig.getStart_send_amount()));
        editPackPrice.setText(StringUtils.getStringText(depConfig.getPacking_fee()));
        // Service tax follows the same "1" rule as the switches.
        check5 = StringUtils.isNotEmpty(depConfig.getService_tax()) && depConfig.getService_tax().equals("1");
        setServiceTax();
    }

    private void setAutoOrder() {
        autoOrderOpen.setChecked(check1);
    }

    private void setAutoMake() {
        autoMakeListOpen.setChecked(check2);
    }

    private void setPrintTip() {
        printBusinessTipOpen.setChecked(check3);
    }

    private void setOrderMsg() {
        orderMsgOpen.setChecked(check4);
    }

    /**
     * Keeps the two checkboxes mutually exclusive: one is always checked and the other is not.
     */
    private void setServiceTax() {
        serviceTaxOpen.setChecked(check5);
        serviceTaxClose.setChecked(!check5);
    }

    private void save() {
        // The same "1"/"0" encoding that initData reads back.
        String auto_accept = check1 ? "1" : "0";
        String auto_print_makebill = check2 ? "1" : "0";
        String merchant_bill = check3 ? "1" : "0";
        String order_info = check4 ? "1" : "0";
        // The whole list is sent as one JSON array string, so initData's "[" check accepts it on
        // the next load; an empty list becomes "[]".
        String business_hours = JSON.toJSONString(businessList);
        inputLeastPrice = editLeastPrice.getText().toString();
        inputPackPrice = editPackPrice.getText().toString();
        String service_tax = check5 ? "1" : "0";

        Map<String, Object> request = new HashMap<>();

        // Requires a current department stored in SPUtil.
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("auto_accept", auto_accept);
        request.put("auto_print_makebill", auto_print_makebill);
        request.put("merchant_bill", merchant_bill);
        request.put("order_info", order_info);
        request.put("business_hours", business_hours);
        request.put("send_time", inputDeliveryTime);
        request.put("start_send_amount", inputLeastPrice);
        request.put("packing_fee", inputPackPrice);
        request.put("service_tax", service_tax);
        request.put("token", SPUtil.getToken());

        // The call is registered with addDisposable; the HUD shows in onStart and hides in
        // onComplete.
        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService service) {
                return service.setDlyGeneral(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {

                L.d("成功返回数据" + obj.getData());
                // Only code 1 counts as success; any other code shows the server message and keeps
                // the screen open for another try.
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                    // Other screens listening for PULISH_TAKEAWAY_DEP_CONFIG learn that the config
                    // changed; the payload is empty.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_TAKEAWAY_DEP_CONFIG, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava never calls onComplete after onError, so it is called here by hand to
                // hide the HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }
}
