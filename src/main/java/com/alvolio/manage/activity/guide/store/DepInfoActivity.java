/*
 * Collects a new department's name, state and city, street, phone area code and phone number,
 * submits them, and then moves on in the quick store setup. initView starts two background loads:
 * the city tree for the state/city picker and the area-code list for the code picker. The pickers
 * then fill the state, city and code fields. The next button runs save, which validates, builds
 * the request on top of SPUtil.getDepMap and calls addDep. On success, getDepList fetches the
 * departments and stores the first as current, and nextTo routes to the staff or table screen
 * chosen by quick; back is ignored until then.
 */
package com.alvolio.manage.activity.guide.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.net.response.CityListResponse;
import com.alvolio.manage.net.response.DeptAllResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/dep/info/activity")
public class DepInfoActivity extends BaseVcActivity {


    @BindView(R.id.select_dept_name)
    ItemSelectedAndEditView selectDeptName;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.rl_zhou)
    RelativeLayout rlZhou;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.select_dept_tel)
    ItemSelectedAndEditView selectDeptTel;
    @BindView(R.id.next)
    QMUIRoundButton next;


    /**
     * Holds the states with their child cities, as returned by getCity. It is empty until that
     * load succeeds and is replaced wholesale, so it can also become null.
     */
    private List<CityListResponse.ChildBean> mCityList = new ArrayList<>();

    private String state = "";
    private String city = "";
    /**
     * -1 means not picked yet; save sends an id only when it differs from -1.
     */
    private int stateId = -1;
    private int cityId = -1;
    /**
     * The last area code chosen in the picker, used to preselect it and to skip an unchanged pick.
     * The submitted value is read back from the areaCode label instead.
     */
    private String code = "";

    private List<AreaCode> areaCodeList = new ArrayList<>();

    /**
     * Back-press gate: 0 blocks back, and nextTo sets it to 1 before leaving.
     */
    private int tag = 0;

    /**
     * Copied from the static StringUtils.quick. 0 sends the flow to adding staff; any other value,
     * including the default -1, sends it to adding a table.
     */
    private int quick = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dep_info;
    }

    @Override
    protected void initTitle() {
        quick = StringUtils.quick;
    }

    @Override
    protected void initView() {
        regEvent = true;

        // Both loads run in parallel and without the HUD. Until getCity finishes, taps on state or
        // city do nothing.
        getCity();

        getAreaCode();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.area_code,R.id.tv_zhou, R.id.rl_zhou,R.id.tv_city, R.id.rl_city, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhou:
            case R.id.rl_zhou:
            case R.id.tv_city:
            case R.id.rl_city:
                // Taps that come before the city list arrives, or after a failed load, are ignored
                // silently rather than opening an empty picker.
                if (mCityList == null || mCityList.size() == 0) {
                    return;
                }

                // The current state and city names are passed in so the picker can open on them.
                // The callback stores the names and ids together.
                PickerUtils.showCityBotomPicker(mActivity, mCityList, state, city, new PickerUtils.CityPickerCallBack() {
                    @Override
                    public void returnCity(CityListResponse.ChildBean parent, CityListResponse.ChildBean.Son children) {
                        state = parent.getName();
                        stateId = parent.getId();

                        city = children.getName();
                        cityId = children.getId();

                        // Only the labels are guarded; state and city are overwritten on every
                        // pick, so an empty name clears the saved choice and save will then reject
                        // it.
                        if (StringUtils.isNotEmpty(state)){
                            tvZhou.setText(state);
                        }

                        if (StringUtils.isNotEmpty(city)){
                            tvCity.setText(city);
                        }

                    }
                });
                break;

            case R.id.area_code:

                PickerUtils.showAreaCodePicker(this,areaCodeList,code,new PickerUtils.ItemPickerCallBack(){
                    @Override
                    public void returnItem(String item, int position) {

                        // The chosen position indexes areaCodeList directly, so the picker must
                        // show that list in the same order.
                        String area_code = areaCodeList.get(position).getMsg();

                        // Selecting the code already shown does nothing. On the first pick code is
                        // empty, so this check is skipped.
                        if (StringUtils.isNotEmpty(code)){

                            if (area_code.equals(code)){
                                return;
                            }
                        }

                        code = area_code;

                        areaCode.setText(StringUtils.getStringText(code));

                    }
                });

                break;
            case R.id.next:
                save();
                break;
        }
    }

    /**
     * Checks the required fields in order (name, state, city, phone) and stops at the first empty
     * one with a warning. Street is optional and may be sent empty.
     */
    private void save() {
        String deptName = selectDeptName.getValue();

        if (StringUtils.isEmpty(deptName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_name));
            return;
        }

        if (StringUtils.isEmpty(state)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_state));
            return;
        }

        if (StringUtils.isEmpty(city)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_city));
            return;
        }

        String street = etStreet.getText().toString().trim();
        String telephone = selectDeptTel.getEt_value().getText().toString().trim();

        if (StringUtils.isEmpty(telephone)){
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_phone));
            return;
        }

        // Starts from the map SPUtil.getDepMap supplies, so its existing entries are sent along
        // with the new fields unless a key here overwrites them.
        Map request = SPUtil.getDepMap();
        request.put("dep_comp_name", deptName);

        // The ids stay -1 until the picker reports a city, so this keeps unpicked ids out of the
        // request.
        if (stateId!=-1) {
            request.put("state_id", stateId);
        }

        if (cityId!=-1) {
            request.put("cityId", cityId);
        }

        request.put("dep_address",street);
        request.put("dep_phone",telephone);
        // Reads the code from the label text, not from the code field, so it sends whatever the
        // label shows.
        request.put("area_code",StringUtils.getStringText(areaCode.getText().toString()));
        request.put("token", SPUtil.getToken());

        addDep(request);

    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).statusBarColor(statusBarColor).statusBarDarkFont(true, 0.2f).autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public boolean isFullWindow() {
        return true;
    }

    @Override
    public void doOnBackPressed() {
        // Until nextTo sets tag, pressing back only logs a message and stays on this screen.
        if (tag != 0) {
            super.doOnBackPressed();
        } else {
            Logger.d("快速开店中，不允许返回！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Picks the next setup screen from quick and passes the new department id. Both routes open in
     * add mode, the staff route with an empty StaffInfoResponse and the table route with a table
     * id of -1.
     */
    private void nextTo(int deptId) {
        if (quick == 0) {
            //员工
            ARouter.getInstance()
                    .build("/add/staff/activity")
                    .withInt("K_CURENT_DEPT_ID", deptId)
                    .withSerializable("K_CURENT_STAFF_INFO", new StaffInfoResponse())
                    .withBoolean("K_MATTER_EDIT", false)
                    .withString("K_SETEDITEXT_TITLE", getString(R.string.add_staff))
                    .navigation();
        } else {
            //桌子
            ARouter.getInstance()
                    .build("/add/table/activity")
                    .withInt("K_CURENT_DEPT_ID", deptId)
                    .withInt("K_CURENT_TABLE_ID", -1)
                    .withBoolean("K_MATTER_EDIT", false)
                    .withString("K_SETEDITEXT_TITLE", getString(R.string.add_table))
                    .navigation();
        }
        // Setting tag first lets the following call pass the back gate, so the base back handling
        // runs for this screen right after the next one is started.
        tag = 1;
        doOnBackPressed();
    }

    /**
     * Called only after a successful add, and takes the first department of the returned list as
     * the new current one. If the data or list is null or empty, nothing further happens and the
     * user stays here with back still blocked.
     */
    private void getDepList() {
        BaseRequest request = new BaseRequest();

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DeptAllResponse>() {
            @Override
            public Observable<BaseObj<DeptAllResponse>> selectM(ApiService service) {
                return service.getDeptList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DeptAllResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DeptAllResponse> objBaseObj) {
                L.d("成功返回数据" + objBaseObj.getData());
                if (objBaseObj.getCode() == 1) {
                    // Each level is checked because the response may lack the data or the list.
                    if (objBaseObj.getData() != null && objBaseObj.getData().getList() != null && !objBaseObj.getData().getList().isEmpty()) {
                        List<DeptListResponse> list = objBaseObj.getData().getList();
                        SPUtil.setCurentDept(mActivity, list.get(0));
                        nextTo(list.get(0).getDep_ID());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, objBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                // onError calls onComplete itself so the HUD is hidden on failure too.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * Sends the department map. A code of 1 counts as success and chains into getDepList; any
     * other code shows the server message and leaves the form as it is for another try.
     */
    private void addDep(Map request) {
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.addNewDepInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objBaseObj) {
                L.d("成功返回数据" + objBaseObj.getData());
                if (objBaseObj.getCode() == 1) {
                    getDepList();
                } else {
                    ToastUtils.showTipsFail(mActivity, objBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * Loads the phone area codes and caches them through SPUtil.setAreaCode. It refills
     * areaCodeList in place, so the picker callback's index lookups always use this same list
     * object.
     */
    private void getAreaCode() {
        //获取电话区号
        Map<String, Object> request = new HashMap<>();
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<AreaCode>>() {
            @Override
            public Observable<BaseObj<List<AreaCode>>> selectM(ApiService service) {
                return service.getAreaCode(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<AreaCode>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AreaCode>> objBaseObj) {
                L.d("成功返回数据" + objBaseObj.getData());
                if (objBaseObj.getCode() == 1) {
                    SPUtil.setAreaCode(DepInfoActivity.this,objBaseObj.getData());
                    areaCodeList.clear();
                    areaCodeList.addAll(objBaseObj.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, objBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                L.e("==>电话区号");
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));

    }

    /**
     * Loads the state/city tree and keeps only getEn_US() of the response. Errors are only logged,
     * so the state and city taps stay inactive.
     */
    private void getCity() {
        BaseRequest request = new BaseRequest();

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<CityListResponse>() {
            @Override
            public Observable<BaseObj<CityListResponse>> selectM(ApiService service) {
                return service.getCityList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CityListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<CityListResponse> objBaseObj) {
                L.d("成功返回数据" + objBaseObj.getData());
                if (objBaseObj.getCode() == 1) {
                    if (objBaseObj.getData()!=null) {
                        mCityList = objBaseObj.getData().getEn_US();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, objBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                L.e("==>获取城市列表");
            }

            @Override
            public void onComplete() {

            }

        }));
    }
}
