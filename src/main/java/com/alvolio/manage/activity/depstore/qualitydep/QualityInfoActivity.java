/*
 * Edits and submits a store's quality-review profile: department name, state and city, street,
 * postcode, map location, phone area code, contact, phone and email. A QualityBean arrives through
 * the intent extra, or, when it has no department name, is filled from a store-info request by
 * setQualityByDep; either way setData copies it into the views. Picker results, the map screen's
 * result and the save path all write back into that one bean, which, with the state and city name
 * and id fields, is the state the methods share. saveInfo checks the views in order, adds store,
 * company and token values from SPUtil, posts the bean, and on success posts an EventBus event and
 * closes.
 */
package com.alvolio.manage.activity.depstore.qualitydep;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.libraries.places.api.model.Place;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.AreaBean;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.CityListResponse;
import com.alvolio.manage.net.response.DeptInfoResponse;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so other screens open it by path rather than by class; a
 * caller may pass a QualityBean under the K_QUALITY_INFO extra.
 */
@Route(path = "/quality/info/activity")
public class QualityInfoActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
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
    @BindView(R.id.select_dept_post_code)
    ItemSelectedAndEditView selectDeptPostCode;
    @BindView(R.id.map_location)
    TextView mapLocation;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.select_dept_tel)
    ItemSelectedAndEditView selectDeptTel;
    @BindView(R.id.select_dept_email)
    ItemSelectedAndEditView selectDeptEmail;
    @BindView(R.id.contact_person)
    ItemSelectedAndEditView contactPerson;
    @BindView(R.id.item_save)
    TextView itemSave;

    /**
     * Cached list of states, each holding its cities; initData replaces it with the cached
     * object's list, and the state/city picker is skipped while it is null or empty.
     */
    private List<CityListResponse.ChildBean> mCityList = new ArrayList<>();
    private List<AreaBean> dictArea = new ArrayList<>();
    /**
     * Area-code choices loaded in initView; the picker callback indexes into this list, so it must
     * be the same list the picker was shown.
     */
    private List<AreaCode> areaCodeList = new ArrayList<>();

    /**
     * Working copy of the profile that every method here reads or writes; initTitle gives it a
     * value and no method sets it back to null, and it is what saveInfo sends.
     */
    QualityBean qualityBean;

    /**
     * Display names of the chosen state and city; an empty name counts as not chosen, which
     * saveInfo rejects.
     */
    private String state = "";
    private String city = "";
    /**
     * Server ids that go with the names above; they stay -1 until a picker choice or loaded data
     * supplies them, and saveInfo sends them as they are.
     */
    private int stateId = -1;   //州ID
    private int cityId = -1;    //城市ID


    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_info;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(R.string.quality_info);
        // A bean passed in by the caller takes priority over a server fetch later; a missing extra
        // yields a fresh empty bean, so later code can call its setters without null checks.
        qualityBean = (QualityBean) getIntent().getSerializableExtra("K_QUALITY_INFO");
        if (qualityBean == null) {
            qualityBean = new QualityBean();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // QualityInfoActivity_ViewBinding; those fields stay null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Cached lists load first so the state/city picker has data. A department name in the bean
        // means the caller supplied a full profile, so it is shown directly; otherwise getDepInfo
        // fetches the store and fills the views when the answer arrives.
        initData();
        if(qualityBean != null && StringUtils.isNotEmpty(qualityBean.getDept_name())){
            setData();
        } else {
            getDepInfo();
        }
        areaCodeList = SPUtil.getAreaCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 101 is the request code given to navigation for the map screen, so only that
            // screen's result is handled; a cancelled result or a missing Place leaves the
            // location unchanged.
            if (requestCode == 101) {
                if (data != null) {
                    Place place = data.getParcelableExtra("K_MAP_LOCATION_INFO");
                    if (place != null) {
                        mapLocation.setText(StringUtils.getStringText(place.getName()));
                        qualityBean.setLocation(StringUtils.getStringText(place.getName()));
                        // Coordinates are stored only when the Place has them, so a result with a
                        // name only keeps the earlier lon/lat values; latitude goes into setLan.
                        if(place.getLatLng() != null){
                            qualityBean.setLon(place.getLatLng().longitude);
                            qualityBean.setLan(place.getLatLng().latitude);
                        }
                    }

                }
            }

        }
    }

    @OnClick({R.id.tv_zhou, R.id.tv_city, R.id.map_location, R.id.area_code, R.id.item_save})
    public void onViewClicked(View view) {
        // Repeated taps on a view within ClickUtil's interval are dropped, so pickers and the map
        // screen do not open twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;  //不让多次点击
        }
        switch (view.getId()) {
            // The state and city fields open one picker that returns a state and one of its cities
            // together, so the pair always changes as a unit. Nothing opens while the cached list
            // is empty.
            case R.id.tv_zhou:
            case R.id.tv_city:
                if (mCityList == null || mCityList.size() == 0) {
                    return;
                }
                // The current names are passed in so the picker can open at the present choice.
                PickerUtils.showCityBotomPicker(QualityInfoActivity.this.mActivity,
                        mCityList, state, city, new PickerUtils.CityPickerCallBack() {
                            @Override
                            public void returnCity(CityListResponse.ChildBean childBean, CityListResponse.ChildBean.Son city) {
                                //州
                                QualityInfoActivity.this.state = childBean.getName();
                                stateId = childBean.getId();
                                //城市
                                QualityInfoActivity.this.city = city.getName();
                                cityId = city.getId();
                                if (StringUtils.isNotEmpty(state)) {
                                    tvZhou.setText(QualityInfoActivity.this.state);
                                }
                                if (StringUtils.isNotEmpty(QualityInfoActivity.this.city)) {
                                    tvCity.setText(QualityInfoActivity.this.city);
                                }
                            }
                        });
                break;
            case R.id.map_location:
                // Opens the map screen for a result; the chosen Place comes back through
                // onActivityResult with request code 101.
                ARouter.getInstance().build("/google/map/activity")
                        .navigation(this, 101);
                break;
            case R.id.area_code:
                // The current code preselects the picker's row; it stays empty when none is set.
                String defareaCode = "";
                if(qualityBean != null){
                    defareaCode = StringUtils.getStringText(qualityBean.getArea_code());
                }
                PickerUtils.showAreaCodePicker(QualityInfoActivity.this, areaCodeList, defareaCode, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String str, int index) {
                        // The stored value is the list entry's message, not the label string
                        // passed in; choosing the code already set returns early and changes
                        // nothing.
                        String areaStr = areaCodeList.get(index).getMsg();
                        if(StringUtils.isNotEmpty(qualityBean.getArea_code())){
                            if(areaStr.equals(qualityBean.getArea_code())) return;
                        }
                        qualityBean.setArea_code(areaStr);
                        areaCode.setText(StringUtils.getStringText(qualityBean.getArea_code()));

                    }
                });
                break;
            case R.id.item_save:
                saveInfo();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A null cache leaves the lists as they were; the city list is replaced by the cached
        // object's en_US list, which the click handler still checks for null or empty.
        List<AreaBean> areaListSer = SPUtil.getArea();
        if (areaListSer != null) {
            dictArea.clear();
            dictArea.addAll(areaListSer);
        }
        CityListResponse cityListRes = SPUtil.getCityList();
        if (cityListRes != null) {
            mCityList = cityListRes.getEn_US();
        }
    }

    /**
     * Copies the bean into the views and into the state/city fields, so a save without any picker
     * use still sends the loaded names and ids. It does nothing unless the bean has a department
     * name.
     */
    private void setData() {
        if (qualityBean != null && StringUtils.isNotEmpty(qualityBean.getDept_name())) {

            selectDeptName.setValue(StringUtils.getStringText(qualityBean.getDept_name()));

            //州、城市
            state = StringUtils.getStringText(qualityBean.getState_area_en());
            city = StringUtils.getStringText(qualityBean.getCityAreaEn());
            tvZhou.setText(state);
            tvCity.setText(city);
            stateId = qualityBean.getState_id();
            cityId = qualityBean.getCityId();

            String street = StringUtils.getStringText(qualityBean.getDep_address());
            etStreet.setText(street);
            // Places the cursor after the loaded text, for example at position 12 for a
            // 12-character street.
            etStreet.setSelection(street.length());

            selectDeptPostCode.setValue(StringUtils.getStringText(qualityBean.getPostal_code()));  //邮编

            mapLocation.setText(StringUtils.getStringText(qualityBean.getLocation()));
            areaCode.setText(StringUtils.getStringText(qualityBean.getArea_code()));
            contactPerson.setValue(StringUtils.getStringText(qualityBean.getContact()));
            selectDeptTel.setValue(StringUtils.getStringText(qualityBean.getDep_phone()));

            // Email is set only when present, so an empty value leaves whatever the view already
            // shows.
            if(StringUtils.isNotEmpty(qualityBean.getEmail())) {
                selectDeptEmail.setValue(qualityBean.getEmail());
            }
        }

    }

    private void saveInfo() {
        // Checks run in form order and stop at the first empty required field with one warning
        // toast, so a tap shows at most one message. Location is the only field that may be empty.
        String name = selectDeptName.getValue();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_dept_name));
            return;
        }

        //州
        if (StringUtils.isEmpty(state)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_state));
            return;
        }

        //城市
        if (StringUtils.isEmpty(city)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_city));
            return;
        }

        //街道
        String deptStreet = etStreet.getText().toString().trim();
        if (StringUtils.isEmpty(deptStreet)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_street));
            return;
        }
        //邮编
        String postCode = selectDeptPostCode.getValue();
        if (StringUtils.isEmpty(postCode)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_post_code));
            return;
        }

        //位置
        String location = mapLocation.getText().toString();

        //电话区号
        String areaCodeS = areaCode.getText().toString();
        // The area code is read from the label, not the bean, so the code that is shown is the
        // code that gets sent.
        if(StringUtils.isEmpty(areaCodeS)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_area_code));
            return;
        }
        //联系人
        String contactpersonS = contactPerson.getValue();
        if (StringUtils.isEmpty(contactpersonS)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_contact));
            return;
        }

        //手机号码
        String deptphone = selectDeptTel.getValue();
        if (StringUtils.isEmpty(deptphone)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_the_dept_phone));
            return;
        }

        //电子邮箱
        String email = selectDeptEmail.getValue();
        if(StringUtils.isEmpty(email)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_email));
            return;
        }

        // Values are written only after every check passes, so a rejected save leaves the bean as
        // it was loaded.
        qualityBean.setDept_name(name);
        qualityBean.setCityId(cityId);
        qualityBean.setState_id(stateId);
        qualityBean.setDep_address(deptStreet);
        qualityBean.setPostal_code(postCode);
        qualityBean.setContact(contactpersonS);
        qualityBean.setLocation(location);
        qualityBean.setArea_code(areaCodeS);
        qualityBean.setDep_phone(deptphone);
        qualityBean.setEmail(email);
        // Store id, company id and token come from SPUtil at save time, not from the form.
        qualityBean.setDep_id(SPUtil.getCurentDept().getDep_ID());  //当前门店
        qualityBean.setCompany_id(SPUtil.getLoginInfo().getCompany_id());
        qualityBean.setToken(SPUtil.getToken());

        // sendRequest gets its Observable from selectM, which picks the save endpoint for this
        // bean; no HUD is shown for this request.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<QualityBean>() {
            @Override
            public Observable<BaseObj<QualityBean>> selectM(ApiService apiService) {
                return apiService.saveQuilityInfo(qualityBean);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<QualityBean> t) {
                L.d("成功返回数据" + t.getData());
                // Code 1 means success: a PULISH_QUALITY_REVIEW event with an empty payload is
                // posted and the screen closes. Any other code shows the server message and keeps
                // the form open for another try.
                if (t.getCode() == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_QUALITY_REVIEW, ""));
                    QualityInfoActivity.this.doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure is shown as a timeout toast, and the form keeps what was entered.
                L.e(TAG, e.toString());//其他的... 都归结为网络异常
                L.e("==>点评门店审核信息");
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取门店信息
     */
    private void getDepInfo() {
        // Requests the current store's info by the store id cached in SPUtil.
        DeptRequest request = new DeptRequest(SPUtil.getCurentDept().getDep_ID());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DeptInfoResponse>() {
            @Override
            public Observable<BaseObj<DeptInfoResponse>> selectM(ApiService apiService) {
                return apiService.getdpdepinfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DeptInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD opened here is closed in onComplete.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DeptInfoResponse> t) {
                L.d("成功返回数据" + t.getData());
                // Only code 1 fills the form; other codes show the server message and leave the
                // views as they are.
                if (t.getCode() == 1) {
                    DeptInfoResponse deptInfoResponse = t.getData();
                    setQualityByDep(deptInfoResponse);
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());//其他的... 都归结为网络异常
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so the HUD is hidden on failure as well as on
                // success.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 设置点评门店信息
     *
     * @param deptInfoResponse
     */
    private void setQualityByDep(DeptInfoResponse deptInfoResponse) {
        // The bean is recreated if needed, then a null response returns early and leaves the form
        // unfilled.
        if (qualityBean == null) {
            qualityBean = new QualityBean();
        }
        if (deptInfoResponse == null) return;
        qualityBean.setDept_name(StringUtils.getStringText(deptInfoResponse.getDep_comp_name()));
        // 门店所属城市
        if (StringUtils.isNotEmpty(deptInfoResponse.getCityId())) {
            try {
                qualityBean.setCityId(Integer.valueOf(deptInfoResponse.getCityId()));
            }catch (Exception e){
                Logger.d(e);
            }
        }
        // All three name variants are stored; setData only displays the en ones.
        qualityBean.setCityAreaCn(StringUtils.getStringText(deptInfoResponse.getCityAreaCn()));
        qualityBean.setCityAreaEn(StringUtils.getStringText(deptInfoResponse.getCityAreaEn()));
        qualityBean.setCityAreaMy(StringUtils.getStringText(deptInfoResponse.getCityAreaMy()));

        // 门店所属州
        if (StringUtils.isNotEmpty(deptInfoResponse.getState_id())) {
            try {
                qualityBean.setState_id(Integer.valueOf(deptInfoResponse.getState_id()));
            }catch (Exception e){
                Logger.d(e);
            }
        }
        qualityBean.setState_area_cn(StringUtils.getStringText(deptInfoResponse.getState_area_cn()));
        qualityBean.setState_area_en(StringUtils.getStringText(deptInfoResponse.getState_area_en()));
        qualityBean.setState_area_my(StringUtils.getStringText(deptInfoResponse.getState_area_my()));
        //门店地址
        qualityBean.setDep_address(StringUtils.getStringText(deptInfoResponse.getDep_address()));
        //邮编
        qualityBean.setPostal_code(StringUtils.getStringText(deptInfoResponse.getPostal_code()));
        //位置
        qualityBean.setLan(deptInfoResponse.getLan());
        // Coordinates are copied straight through here, with no presence check as in the map
        // result.
        qualityBean.setLon(deptInfoResponse.getLon());
        // 联系人
        qualityBean.setContact(StringUtils.getStringText(deptInfoResponse.getDep_shopowner()));
        //区号
        qualityBean.setArea_code(StringUtils.getStringText(deptInfoResponse.getArea_code()));
        //联系人电话
        qualityBean.setDep_phone(StringUtils.getStringText(deptInfoResponse.getDep_phone()));
        //邮箱
        qualityBean.setEmail(StringUtils.getStringText(deptInfoResponse.getEmail()));
        // Pushes the filled bean into the views; setData acts only if the department name came
        // back non-empty.
        setData();
    }

}
