/*
 * Runs a store's scan-to-order screen. The screen shows business hours, an order amount and count,
 * a yes/no switch pair and a permission-filtered list of settings entries that open other routes.
 * On start it reads the current department from SPUtil and fires three independent requests. The
 * department-config reply sets depConfigResponse and isOpen, which the switch, the list items'
 * check flags and the item clicks all read. A switch tap sends an update request and changes the
 * shown state only after the server answers code 1, and an event-bus message reloads the config.
 */
package com.alvolio.manage.activity.scanorder;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.adapter.ScanOrderAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ScanOrderBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.ScanHomeData;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this ARouter path, so other screens open it by path rather than by class.
 */
@Route(path = "/scan/order/activity")
public class ScanOrderActivity extends BaseVcActivity {
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.mTopBar)
    Toolbar mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initRv from mList, and setEnable refreshes it after changing every item's check
     * flag.
     */
    private ScanOrderAdapter mAdapter;

    /**
     * The current department, read from SPUtil in initView; while it is null, getScanOrder,
     * getHomeData and setScanOrder return without sending anything.
     */
    DeptListResponse deptListResponse;
    /**
     * Null until getScanOrder succeeds; until then item clicks are ignored and setIsOpen does
     * nothing, so the switch cannot change state locally.
     */
    DepConfigResponse depConfigResponse;

    /**
     * Mirrors the department's scan_order value and is true only when that value is exactly "1".
     */
    boolean isOpen = false;

    /**
     * Rows for the list, rebuilt by initAuth according to the user's permissions, so a row's
     * position depends on which permissions are held.
     */
    private List<ScanOrderBean> mList = new ArrayList<>();
    @BindView(R.id.check_takeaway_no)
    CheckBox checkTakeawayNo;
    @BindView(R.id.check_takeaway_yes)
    CheckBox checkTakeawayYes;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;

    @Override
    protected void initTitle() {
        setSupportActionBar(mTopBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow goes through the same doOnBackPressed path as the back key.
        mTopBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons, with the 0.2 alpha applied where the device cannot darken them.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_order;
    }

    @Override
    protected void initView() {
        // Turns on event-bus delivery so onEvent receives messages for this screen.
        regEvent = true;
        removeAct();
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        // initAuth must fill mList before initRv hands it to the adapter, and the adapter must
        // exist before setCheckTakeaway, because setEnable calls notifyDataSetChanged on it.
        initAuth();
        initRv();
        // Starts in the closed state (isOpen is false here) until the config request reports the
        // real value.
        checkTakeawayYes.setChecked(isOpen);
        checkTakeawayNo.setChecked(!isOpen);
        setCheckTakeaway();

        // Must be set before the requests below, since getScanOrder and getHomeData return early
        // when it is null.
        deptListResponse = SPUtil.getCurentDept();
        getScanOrder();
        getHomeData();
        getOpenTime();

    }

    @Override
    protected void onEvent(BaseEventbusBean e) {
        super.onEvent(e);
        int type = e.getType();
        L.d(TAG, type + "=====" + e.getObj().toString());
        if (EventBusBean.PULISH_SCAN_ORDER_INFO == type) {
            getScanOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Clicking a CheckBox toggles it before this runs, so each branch resets the box and lets the
     * server reply decide the final state through setIsOpen.
     */
    @OnClick({R.id.check_takeaway_no, R.id.check_takeaway_yes})
    public void onViewClicked(View view) {
        // A repeated click on the same view within ClickUtil's interval is dropped, which keeps
        // one tap from sending two requests.
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.check_takeaway_yes:
                // Puts the box back to the current state so it only turns on after setScanOrder
                // succeeds; the request is sent even when the switch is already open.
                checkTakeawayYes.setChecked(isOpen);
                setScanOrder("1");
                break;
            case R.id.check_takeaway_no:
                // Checked now means it was unchecked before the tap, i.e. the user asks to close;
                // the tick is removed and closing happens only if the dialog is confirmed.
                if (checkTakeawayNo.isChecked()) {
                    checkTakeawayNo.setChecked(false);
                    closeDialog(new CustomMsgDialogListener() {
                        @Override
                        public void onClickSure() {
                            setScanOrder("0");
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
                } else {
                    // The tap unchecked an already selected "no", so it is re-checked to keep
                    // exactly one side of the pair selected.
                    checkTakeawayNo.setChecked(true);
                }
                break;
        }
    }

    /**
     * Finishes every open activity except MainActivity and this screen, so back navigation from
     * here returns to the main screen.
     */
    private void removeAct() {
        StringUtils.first = 1;
        List<Class<?>> actList = new ArrayList<>();
        actList.add(MainActivity.class);
        actList.add(ScanOrderActivity.class);
        BaseApplication.getAppContext().getActivityControl().finishiAllExcept(actList);
    }

    /**
     * The same switch permission shows or hides the switch row, both checkboxes and the summary
     * layout together.
     */
    private void initAuth() {
        llSwitch.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SWITCH.getKey()) ? View.VISIBLE : View.GONE);
        checkTakeawayYes.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SWITCH.getKey()) ? View.VISIBLE : View.GONE);
        checkTakeawayNo.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SWITCH.getKey()) ? View.VISIBLE : View.GONE);
        itemLayout.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SWITCH.getKey()) ? View.VISIBLE : View.GONE);
        // Cleared first so a second call does not append duplicate rows.
        mList.clear();
        if (SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_TABLE_QR_CODE_SETTING.getKey())) {
            mList.add(new ScanOrderBean(R.mipmap.icon_scan_order_1,
                    getString(R.string.scan_code),
                    getString(R.string.scan_code_hint),
                    "1"));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_PRODUCT_SETTING.getKey())) {
            mList.add(new ScanOrderBean(R.mipmap.icon_scan_order_2,
                    getString(R.string.dish_setting),
                    getString(R.string.dish_setting_hint),
                    "1"));
        }
        // The receive-type row is added for every user, so the list always has at least one row
        // and this row is the only unconditional one.
        mList.add(new ScanOrderBean(R.mipmap.icon_scan_order_3,
                getString(R.string.receive_type),
                getString(R.string.receive_type_hint),
                "1"));
        if (SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SETTING.getKey())) {
            mList.add(new ScanOrderBean(R.mipmap.icon_scan_order_4,
                    getString(R.string.store_set_title),
                    getString(R.string.store_set_hint),
                    "1"));
        }
    }

    /**
     * Item clicks are mapped back to the full four-row order before choosing a route.
     */
    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScanOrderAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScanOrderBean item = mList.get(position);
                // Every destination needs config values, so clicks are dropped until the config
                // has loaded.
                if (depConfigResponse == null) return;
                // The destination is chosen by list position, shifted past the entries that
                // initAuth left out for missing permissions.
                int index = position;
                if (!SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_TABLE_QR_CODE_SETTING.getKey())) index++;
                // With neither permission, position 0 (receive type) becomes 1 after the first
                // check and 2 after this one, which opens the pay route; the index >= 1 test keeps
                // position 0 at 0 when only the product row is missing and position 0 is the
                // QR-code row.
                if (!SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_PRODUCT_SETTING.getKey()) && index >= 1) index++;
                switch (index) {
                    case 0:
                        ARouter.getInstance().build("/order/model/activity").withString("K_CODE", depConfigResponse.getScan_type()).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/dish/setting/activity").navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/scan/pay/activity").withInt("K_CURENT_DEPT_ID", depConfigResponse.getDep_id()).navigation();
                        break;
                    default:
                        // The store-settings row lands here at index 3, and it receives the whole
                        // config object.
                        ARouter.getInstance().build("/order/setting/activity").withSerializable("K_CODE", depConfigResponse).navigation();
                        break;

                }

            }
        });
    }

    /**
     * Confirmation dialog for closing; touching outside cannot dismiss it, so the user must pick
     * sure or cancel, and only sure runs the listener's action.
     */
    private void closeDialog(CustomMsgDialogListener customMsgDialogListener) {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.close_yes));
        customTipsDialog.setCancelText(getString(R.string.close_no));
        customTipsDialog.setMsg(getString(R.string.close_req));
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(customMsgDialogListener);
        customTipsDialog.show();
    }

    /**
     * 扫码点餐:0表示关闭，1表示开启
     */
    private void setCheckTakeaway() {
        // Maps the boolean onto the "1"/"0" strings that the list items store.
        if (isOpen) {
            setEnable("1");
        } else {
            setEnable("0");
        }
    }

    /**
     * Every row gets the same flag, then the whole list is redrawn; mAdapter must already exist.
     */
    private void setEnable(String isCheck) {
        for (ScanOrderBean bean : mList) {
            bean.setCheck(isCheck);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setIsOpen(String open) {
        // Both checks are needed: after unbind the views are null, and without a config there is
        // no object to record the new value in.
        if (checkTakeawayYes == null || depConfigResponse == null) {
            return;
        }
        if (open.equals("1")) {
            checkTakeawayYes.setChecked(true);
            checkTakeawayNo.setChecked(false);
            isOpen = true;
            // Keeps the cached config in step, so later navigation to the settings route passes
            // the new state.
            depConfigResponse.setScan_order("1");
        } else {
            checkTakeawayYes.setChecked(false);
            checkTakeawayNo.setChecked(true);
            isOpen = false;
            depConfigResponse.setScan_order("0");
        }
        // Pushes the new state to every list row.
        setCheckTakeaway();
    }

    /**
     * 数值滚动动画（金额格式）
     */
    private void startAnimationFloat(TextView itemTextView, float start, float end, int timeLen) {
        // Animates from start to end over timeLen milliseconds, writing each frame's value through
        // formatMoneyNoPre; the null check skips frames once the view is gone.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(timeLen);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (itemTextView != null) {
                    itemTextView.setText(StringUtils.formatMoneyNoPre(animation.getAnimatedValue().toString()));
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * 数值滚动动画
     */
    private void startAnimation(TextView itemTextView, int start, int end, int timeLen) {
        // Integer variant: each frame writes the animated value as plain text, with no money
        // formatting.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(timeLen);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (itemTextView != null) {
                    itemTextView.setText(animation.getAnimatedValue().toString());
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Called after each successful config fetch to persist the config and sync the switch and
     * list.
     */
    private void initData() {
        if (depConfigResponse != null) {
            // Stored as the object's toString text, so SPUtil holds whatever that method produces.
            SPUtil.setDepConfig(mActivity, depConfigResponse.toString());
        }
        // A null config, an empty scan_order or any value other than "1" all count as closed.
        isOpen = depConfigResponse != null && StringUtils.isNotEmpty(depConfigResponse.getScan_order()) && depConfigResponse.getScan_order().equals("1");
        // Skipped when the views are already unbound, e.g. if the reply arrives after the screen
        // is gone.
        if (checkTakeawayYes != null) {
            checkTakeawayYes.setChecked(isOpen);
            checkTakeawayNo.setChecked(!isOpen);
            setCheckTakeaway();
        }
    }

    @Override
    protected String getCurentPageName() {
        // No page name is reported for this screen.
        return null;
    }

    /**
     * 更新 扫码点餐开关
     */
    private void setScanOrder(final String open) {
        // Without a department there is no dep_id to send, so the tap has no effect.
        if (deptListResponse == null) return;
        Map map = new HashMap<>();
        map.put("token", SPUtil.getToken());
        map.put("dep_id", deptListResponse.getDep_ID());
        map.put("scan_order", open);
        Observable<BaseObj<Object>> o = HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService httpService) {
                return httpService.updateScan(map);
            }
        });
        addDisposable(o.subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                // Only code 1 changes local state; any other code shows the server's message and
                // leaves the switch as it was.
                if (response.getCode() == 1) {
                    setIsOpen(open);
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // RxJava delivers either onError or onComplete, never both, so onError calls
                // onComplete itself to hide the HUD that onStart showed; the other requests below
                // do the same.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * 查询部门配置
     */
    private void getScanOrder() {
        // Fetches the department config that drives the switch state and item navigation.
        if (deptListResponse == null) return;
        DeptIdRequest under100Request = new DeptIdRequest(deptListResponse.getDep_ID());
        Observable<BaseObj<DepConfigResponse>> o = HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService httpService) {
                return httpService.selectDepConfig(under100Request);
            }
        });
        addDisposable(o.subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> response) {
                if (response.getCode() == 1) {
                    // The reply replaces any earlier config, and initData then resets isOpen and
                    // the views from it.
                    depConfigResponse = response.getData();
                    initData();
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * 获得营业时间
     */
    private void getOpenTime() {
        // Reads the department from SPUtil on each access rather than using deptListResponse.
        if (SPUtil.getCurentDept() == null) return;
        Map req = new HashMap<>();
        req.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        req.put("company_id", SPUtil.getCurentDept().getFaher_ID());
        req.put("token", SPUtil.getToken());
        Observable<BaseObj<DepConfigResponse>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService httpService) {
                return httpService.getRedisDeptConfigInfo(req);
            }
        });
        addDisposable(observable.subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> response) {
                if (response.getCode() == 1) {
                    DepConfigResponse data = response.getData();
                    if (data != null) {
                        // Builds a line such as "<business hours label>  09:00-22:00" from the
                        // start and end times, each passed through StringUtils.getStringText.
                        StringBuilder builder = new StringBuilder();
                        builder.append(getString(R.string.business_hours)).append("  ");
                        builder.append(StringUtils.getStringText(data.getOpen_time_start())).append("-");
                        builder.append(StringUtils.getStringText(data.getOpen_time_end()));
                        itemTime.setText(builder.toString());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * 营业数据
     */
    private void getHomeData() {
        // Loads the order amount and order count shown in the summary layout.
        if (deptListResponse == null) return;
        Map map = new HashMap<>();
        map.put("token", SPUtil.getToken());
        map.put("dep_id", deptListResponse.getDep_ID());
        Observable<BaseObj<ScanHomeData>> observable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<ScanHomeData>() {
            @Override
            public Observable<BaseObj<ScanHomeData>> selectM(ApiService httpService) {
                return httpService.scanHomeData(map);
            }
        });
        addDisposable(observable.subscribeWith(new BaseVpObserver<BaseObj<ScanHomeData>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ScanHomeData> response) {
                if (response.getCode() == 1) {
                    // A code-1 reply with no data leaves the summary texts unchanged.
                    if (response.getData() == null) return;
                    // The amount goes through formatTwo, while the count is shown as its plain
                    // toString text.
                    orderAmount.setText(StringUtils.formatTwo(response.getData().getConsumer_count()));
                    orderNumber.setText(response.getData().getConsumer_num().toString());
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

}
