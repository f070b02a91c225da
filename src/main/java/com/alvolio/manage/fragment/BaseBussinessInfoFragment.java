/*
 * Shows one department's business settings in a pull-to-refresh form, lets the user edit them and
 * saves them back to the server. The arguments read in onCreateView fill mDeptId and from, and
 * initView starts a refresh that reaches loadListData. loadListData fetches the record with
 * getBussinessData, and initData copies it into the views. checkSst is the single source for the
 * two SST checkboxes: initData, the click handler and setCheckSST all read or write it. saveData
 * validates the form, posts a map of fields and broadcasts an EventBus event when the server
 * returns code 1.
 */
package com.alvolio.manage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvc.BaseVcListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.BussinessInfoResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through ARouter at this path; the int arguments "mDeptId" and "from" pick the department
 * to load and whether the save button shows.
 */
@Route(path = "/base/business/info/fragment")
public class BaseBussinessInfoFragment extends BaseVcListFragment {

    @BindView(R.id.select_company_name)
    ItemSelectedAndEditView selectCompanyName;
    @BindView(R.id.select_bussiness_code)
    ItemSelectedAndEditView selectBussinessCode;
    @BindView(R.id.select_sc_code)
    ItemSelectedAndEditView selectScCode;
    @BindView(R.id.check_sst_6)
    CheckBox checkSst6;
    @BindView(R.id.check_sst_0)
    CheckBox checkSst0;
    @BindView(R.id.input_sc_value)
    InputFromEndDecimalEditText inputScValue;
    @BindView(R.id.select_start_num)
    ItemSelectedAndEditView selectStartNum;
    @BindView(R.id.et_extral_info)
    EditText etExtralInfo;
    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.item_sst_rate_title)
    TextView itemSstRateTitle;
    @BindView(R.id.item_sc_rate_title)
    TextView itemScRateTitle;
    @BindView(R.id.item_end_percent)
    TextView itemEndPercent;
    @BindView(R.id.item_switch)
    IosSwitch itemSwitch;
    @BindView(R.id.item_switch_layout)
    LinearLayout itemSwitchLayout;
    private String curentDeptLogo = "";
    /**
     * Only 0 or 6 is ever assigned; setCheckSST turns it into the checked state of the two SST
     * boxes, and saveData sends it as taxes_rate.
     */
    private int checkSst = 0;//default is 0
    private BaseVcActivity mActivity = null;
    Unbinder unbinder;
    /**
     * -1 means there is no department to load, so the fetch is skipped and SST defaults to 0; a
     * bundle without the key gives 0 from getInt, so -1 remains only when there are no arguments.
     */
    private int mDeptId = -1;
    /**
     * A value of 1 hides the save button in initAuthPage; any other value shows it.
     */
    int from = 0;
    private BussinessInfoResponse mBussinessInfoResponse = null;
    /**
     * Read from stored permissions in initAuthPage; false disables every input, the switch and the
     * save button.
     */
    private boolean hasEditDepAuth = true;


    /**
     * Arguments are read before super.onCreateView inflates the layout, and ButterKnife binds only
     * after inflation so that the view ids exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDeptId = bundle.getInt("mDeptId");
            from = bundle.getInt("from", 0);
            L.d(TAG, "mDeptId==>" + mDeptId);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_bussiness_info;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * page and size are ignored because one record is loaded whole; without a department id the
     * refresh indicator is simply stopped.
     */
    @Override
    public void loadListData(SmartRefreshLayout rlRefreshLayout, int page, int size) {
        if (mDeptId == -1) {
            doFinal();
            return;
        }
        getBussinessData();
    }

    /**
     * The null check covers completions that arrive after onDestroyView has unbound the layout.
     */
    private void doFinal() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    protected void initTitle() {
    }

    /**
     * regEvent and rlRefreshLayout are assigned before super.initView so they are already set when
     * the base setup runs. The host activity must be a BaseVcActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    protected void initView() {
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        mRefreshLayout.setEnableLoadMore(false);
        mActivity = (BaseVcActivity) getActivity();
        onRefresh(mRefreshLayout);
        if(mDeptId ==-1){
            //自建的时候直接设置SST为0就可以了
            setCheckSST();
        }
        initAuthPage();
    }

    /**
     * The listener links the cost-rate value to the take-out switch: a value above zero such as
     * 5.00 shows the switch row and turns it on, while 0.00 hides the row and turns it off.
     */
    private void initAuthPage() {
        btnSure.setVisibility(from ==1 ? View.GONE:View.VISIBLE);
        hasEditDepAuth = SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey());
        selectCompanyName.setEnabled(hasEditDepAuth);
        selectBussinessCode.setEnabled(hasEditDepAuth);
        selectScCode.setEnabled(hasEditDepAuth);
        itemSstRateTitle.setEnabled(hasEditDepAuth);
        checkSst6.setEnabled(hasEditDepAuth);
        checkSst0.setEnabled(hasEditDepAuth);
        itemScRateTitle.setEnabled(hasEditDepAuth);
        inputScValue.setEnabled(hasEditDepAuth);
        itemEndPercent.setEnabled(hasEditDepAuth);
        btnSure.setEnabled(hasEditDepAuth);
        itemSwitch.setEnabled(hasEditDepAuth);
        inputScValue.setInputFromEndDecimalTextChangeListener(new InputFromEndDecimalTextChangeListener() {
            @Override
            public void afterTextChange(BigDecimal content) {
                // compareTo ignores scale, so "0" and "0.00" both count as zero and hide the
                // switch row.
                if (content.compareTo(new BigDecimal("0.00"))==1) {
                    itemSwitchLayout.setVisibility(View.VISIBLE);
                    itemSwitch.setChecked(true);
                }else {
                    itemSwitchLayout.setVisibility(View.GONE);
                    itemSwitch.setChecked(false);
                }
            }
        });
    }

    /**
     * The HUD is shown in onStart and hidden in onComplete. A reply counts as success only when
     * code is 1 and data is non-null; any other code shows the server message.
     */
    private void getBussinessData() {
        DeptRequest request = new DeptRequest(mDeptId);
        HttpUtil.
                sendRequest(new HttpUtil.MethodSelect<BussinessInfoResponse>() {
                    @Override
                    public Observable<BaseObj<BussinessInfoResponse>> selectM(ApiService mApiService) {
                        return mApiService.getBussinessInfo(request);
                    }
                }).subscribeWith(new BaseVpObserver<BaseObj<BussinessInfoResponse>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        mActivity.showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<BussinessInfoResponse> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() == 1) {
                            mBussinessInfoResponse = obj.getData();
                            if (mBussinessInfoResponse != null) {
                                initData(mBussinessInfoResponse);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // RxJava does not call onComplete after onError, so it is called here to
                        // hide the HUD and stop the refresh.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mActivity.hideHUD();
                        doFinal();
                    }
                });
    }

    /**
     * The early return keeps a late reply from writing into views that have already been unbound.
     */
    private void initData(BussinessInfoResponse infoResponse) {
        if (selectCompanyName == null) {
            return;
        }
        selectCompanyName.setValue(StringUtils.getStringText(infoResponse.getCompany_name()));
        selectBussinessCode.setValue(StringUtils.getStringText(infoResponse.getBusiness_register_num()));
        selectScCode.setValue(StringUtils.getStringText(infoResponse.getServer_rate_num()));
        // Any positive tax rate selects the 6 box (10 gives checkSst 6); null or zero selects 0.
        if (infoResponse.getTaxes_rate() != null && infoResponse.getTaxes_rate() > 0) {
            checkSst = 6;
        } else {
            checkSst = 0;
        }
        setCheckSST();
        String s = "";
        // A null or negative cost rate leaves the field empty, so the -1 that saveData sends for
        // an empty field shows as blank again.
        if (infoResponse.getCost_rate() != null && infoResponse.getCost_rate() >= 0.0f) {
            s = StringUtils.formatMoneyNoPre(""+infoResponse.getCost_rate());
        }else {
            s = "";
        }
        inputScValue.setText(s);
        inputScValue.setSelection(s.length());
        s = "";
        // A billing number of 0 is shown as an empty value, not "0".
        if (infoResponse.getBilling_number() != 0) {
            s = "" + infoResponse.getBilling_number();
        }else {
            s = "";
        }
        selectStartNum.setValue(s);
        String stringText = StringUtils.getStringText(infoResponse.getPrint_info());
        etExtralInfo.setText(stringText);
        etExtralInfo.setSelection(stringText.length());
        // Set after the cost-rate text, so the stored take-out flag ("1" is on) decides the switch
        // even when the text listener changed it first.
        itemSwitch.setChecked(StringUtils.getStringText(infoResponse.getTake_out_service_charge()).equals("1"));
    }

    /**
     * Both boxes are set from one value, so they behave like a radio pair; a value other than 0 or
     * 6 would leave both unchecked.
     */
    private void setCheckSST() {
        checkSst0.setChecked(checkSst == 0);
        checkSst6.setChecked(checkSst == 6);
    }

    /**
     * A CheckBox toggles itself before this runs, so tapping the checked 6 box would clear it;
     * resetting checkSst and calling setCheckSST checks it again.
     */
    @OnClick({R.id.check_sst_6, R.id.check_sst_0, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_sst_6:
                checkSst = 6;
                setCheckSST();
                break;
            case R.id.check_sst_0:
                checkSst = 0;
                setCheckSST();
                break;
            case R.id.btn_sure:
                // A rapid second tap on save returns early, so only one save request goes out.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                saveData();
                break;
        }

    }

    /**
     * Company name and registration number are required. The service-rate number may be empty. A
     * cost rate outside 0–100 is refused with a warning, for example 150 or -3, and nothing is
     * sent.
     */
    private void saveData() {
        String cpName = selectCompanyName.getValue();
        if (StringUtils.isEmpty(cpName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_company_name));
            return;
        }
        String bussinessCode = selectBussinessCode.getValue();
        if (StringUtils.isEmpty(bussinessCode)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_bussiness_code));
            return;
        }
        String scCode = selectScCode.getValue();
        String cost_rate = inputScValue.getText().toString().trim();
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("company_name", cpName);
        request.put("business_register_num", bussinessCode);
        request.put("server_rate_num", StringUtils.getStringText(scCode));
        request.put("take_out_service_charge", itemSwitch.getSwitchState() ? "1" : "0");
        if (checkSst == 6) {
            request.put("taxes_rate", 6);
        } else {
            request.put("taxes_rate", 0);
        }
        if (StringUtils.isNotEmpty(cost_rate)) {
            float costRateFloat = Float.valueOf(cost_rate);
            if (costRateFloat > 100 || costRateFloat < 0) {
                ToastUtils.showTipsWarning("0~100");
                return;
            }
            request.put("cost_rate", costRateFloat);
        } else {
            // -1 tells the server there is no cost rate; initData shows any negative value as
            // blank.
            request.put("cost_rate", -1);
        }
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService mApiService) {
                return mApiService.addbusiness(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                    // The event lets other subscribers react to the saved settings; this fragment
                    // does not reload itself.
                    EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_UPDATE_DEPT_BUSSINESS_SUCCESS, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Called by hand for the same reason as in the load request, so the HUD is hidden
                // after an error.
                onComplete();
            }

            @Override
            public void onComplete() {
                // This only hides the HUD, because a save does not use the refresh indicator.
                mActivity.hideHUD();
            }
        });
    }

    @Override
    public void doSave() {
        super.doSave();
        saveData();
    }
}
