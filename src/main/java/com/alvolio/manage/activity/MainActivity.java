/*
 * Serves as the app's main screen after login. It hosts the bottom-tab fragments in one frame,
 * preloads reference data from the server into SPUtil storage, and reacts to EventBus messages
 * posted by other screens. initView runs startup in a fixed order: upgrade check, tab choice from
 * the launching intent, navigation setup, push-token binding and the store list fetch, followed by
 * dictionary and review fetches delayed 500 ms through mHandler. State shared between methods
 * lives partly in fields (current fragment, selected tab id, onLineTag) and partly in SPUtil,
 * where the stored current store and permission flags decide which of the two navigation bars is
 * shown and which fragment the data tab builds. Most network calls share one shape: build a
 * parameter map with the stored token, send it through HttpUtil, save the payload on a success
 * code, and otherwise toast the server message.
 */
package com.alvolio.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.RegistActivity;
import com.alvolio.manage.activity.login.ResetPassActivity;
import com.alvolio.manage.activity.login.SplashActivity;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.AreaBean;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.PayBean;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.net.response.ApkUpgradeInfo;
import com.alvolio.manage.net.response.AuthoritiesBean;
import com.alvolio.manage.net.response.CateTypeResponse;
import com.alvolio.manage.net.response.CityListResponse;
import com.alvolio.manage.net.response.DeptAllResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.DictItemResponse;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.util.BottomNavigationViewHelper;
import com.alvolio.manage.util.FileUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomAppUpdateDialog;
import com.alvolio.manage.widget.StateButton;

import dev.utils.app.ActivityUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under /main/activity, so it can be opened by route path as well as by
 * class.
 */
@Route(path = "/main/activity")
public class MainActivity extends BaseVcActivity {
    public static final int MESSAGE_CHECK_VERSION = -1003;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.float_bubble)
    StateButton floatBubble;
    /**
     * Two bottom bars exist and only one is visible at a time: mBottomNavigationView when any
     * online-store permission is set, mBottomNavigationView1 otherwise (see
     * selectBottomNavigationView). Both feed the same switchTab.
     */
    @BindView(R.id.bottom_navigation_view1)
    BottomNavigationView mBottomNavigationView1;
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;
    /**
     * Time in milliseconds of the last back press that showed the exit warning. It starts at 0, so
     * the first back press always shows the warning.
     */
    private long mExitTime;
    private List<Fragment> mFragmentList;
    private BaseVpFragment mHomeFragment;
    /**
     * The fragment currently shown. hideFragment hides it at the start of every tab switch, and
     * switchTab then replaces it with the chosen tab's fragment, which may be null if routing
     * returned nothing.
     */
    private BaseVpFragment mCurrentFragment;
    /**
     * Fragment for tab_comment, kept in the FragmentManager under the tag TAG_FRAGMENT_OPERATE.
     */
    private BaseVpFragment mCommentFragment;
    /**
     * Fragment for tab_data. Unlike the other tabs it is removed and rebuilt on every selection,
     * so that the current onLineTag picks its type.
     */
    private BaseVpFragment mDataFragment;
    /**
     * Fragment for tab_report, kept under the tag TAG_FRAGMENT_DATA.
     */
    private BaseVpFragment mReportFragment;
    private BaseVpFragment mMySelfFragment;

    /**
     * Holds a color resource id, not a color value, and is passed to the int overload of
     * initImmersionBar. Every non-home tab sets it to R.color.transparent.
     */
    private int mCurrentStatusBarColor = R.color.colorBg; //状态栏颜色
    /**
     * Menu item id of the tab to select. It starts at tab_home, is replaced by the intent extra in
     * getCheckedTab, and is changed later by tab events and by getQualityInfo(1).
     */
    private int defaultChecked = R.id.tab_home; //底部当前选中项

    private final int MESSAGE_GET_DICT = 10020;
    private final int MESSAGE_GET_REVIEW = 10021;
    /**
     * Message that clears curentAuthDepId one second after chooseDeptAuth sends a request.
     */
    private final int MESSAGE_RESET_AUTH_TIME = -10010; //避免频繁触发角色请求
    /**
     * Chooses which fragment tab_data builds: 1 gives the review fragment, 2 the result fragment,
     * 3 the online fragment, and any other value the open fragment. It is set by getQualityInfo
     * from the review status and by the PULISH_ONLINE_TAB event.
     */
    private int onLineTag = 0; //线上门店消息
    /**
     * Color string used only for the home tab. initImmersionBar(String) overwrites it, so
     * returning to home reuses the last string color set.
     */
    private String mStatusBarColor = "#00FE813C";

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {

        // Runs before super.onResume. If the application's activity tracker reports some other
        // activity as current, that one is dropped from the tracker, and this instance is then
        // recorded as the main activity.
        Activity currentAtivity = BaseApplication.getAppContext().getActivityControl().getCurrentAtivity();
        if (currentAtivity!=null&&!(currentAtivity instanceof MainActivity)){
            BaseApplication.getAppContext().getActivityControl().removeActivity(currentAtivity);
        }
        BaseApplication.getAppContext().getActivityControl().setMainAtivity(this);
        // Posts one PULISH_FINNISH_ACTIVITY event per login-flow screen, each carrying that
        // screen's simple class name as its payload. This happens on every resume, not only the
        // first one.
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, SplashActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, LoginActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, RegistActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, ResetPassActivity.class.getSimpleName()));


        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        regEvent = true;

        // Order matters: getCheckedTab must fill defaultChecked from the intent before
        // initBottomNavigationView selects that tab and calls switchTab with it.
        checkUpgrade();
        initFragment();
        getCheckedTab();
        initBottomNavigationView();
        bindToken();

        // The store list is fetched at once. Its success refreshes the stored current store, which
        // getQualityInfo waits for and getSupplyTag reads.
        getDeptList();

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            L.e(TAG, "=====" + intent.getExtras().toString());
        }

        // Both jobs are posted 500 ms later rather than run now. getDict does nothing without a
        // non-empty token, and getQualityInfo keeps re-posting itself every 500 ms until a current
        // store and a token exist.
        mHandler.sendEmptyMessageDelayed(MESSAGE_GET_DICT, 500);
        mHandler.sendEmptyMessageDelayed(MESSAGE_GET_REVIEW, 500);
        // These two run immediately. getPayType adds dep_id only if a current store is already
        // stored at this moment, so on a first launch it may go without one.
        getAreaCode();
        getPayType();
    }

    /**
     * Reads upgrade info already cached in SPUtil, with no network request here; null means
     * nothing is cached and no dialog appears. Example: a cached versionCode of 86 is above 85 and
     * shows the dialog, while 85 shows nothing.
     */
    private void checkUpgrade() {
        ApkUpgradeInfo apkUpgradeInfo = SPUtil.getApkUpgradeInfo();
        if (apkUpgradeInfo == null) return;
        //85为当前版本号
        if (apkUpgradeInfo.getVersionCode() > 85) {
            //显示升级的弹出框
            showCustomAppUpdateDialog(apkUpgradeInfo);
        }
    }

    /**
     * Builds the download URL from H5Url.BASE_URL and the version name; for example a version name
     * of 2.1.0 gives BASE_URL + "/app/download/2.1.0/manager.apk". The dialog cannot be dismissed
     * by back or by an outside tap, and the mustUpdate flag is passed through unchanged.
     */
    private void showCustomAppUpdateDialog(ApkUpgradeInfo apkUpgradeInfo) {
        String apkUrl = H5Url.BASE_URL + "/app/download/" + apkUpgradeInfo.getVersionName() + "/manager.apk";
        CustomAppUpdateDialog appUpdateDialog = new CustomAppUpdateDialog(mActivity);
        appUpdateDialog.setCancelable(false);
        appUpdateDialog.setCanceledOnTouchOutside(false);
        appUpdateDialog.setApkUrl(apkUrl);
        appUpdateDialog.setMustUpdate(apkUpgradeInfo.getMustUpdate());
        appUpdateDialog.setVersionName(apkUpgradeInfo.getVersionName());
        appUpdateDialog.setInfo(apkUpgradeInfo.getUpgrade_info());
        appUpdateDialog.setTime(apkUpgradeInfo.getUpgrade_time());
        appUpdateDialog.show();
    }

    @Override
    protected void onEvent(BaseEventbusBean eventBusBean) {
        super.onEvent(eventBusBean);
        int type = eventBusBean.getType();
        L.d(TAG, type + "=====" + eventBusBean.getObj().toString());
        // The payload is read as text and parsed into a menu item id. Selecting it on the bar that
        // matches the current permissions fires that bar's listener, which runs switchTab.
        if (EventBusBean.PULISH_CURENT_SELECT_TAB == type) {
            defaultChecked = Integer.valueOf(eventBusBean.getObj().toString());
            if (getonLinePermission()) {
                mBottomNavigationView.setSelectedItemId(defaultChecked);
            } else {
                mBottomNavigationView1.setSelectedItemId(defaultChecked);
            }
        } else if (EventBusBean.PULISH_DEPT_LIST == type) {//更新门店列表
            getDeptList();
        } else if (EventBusBean.PULISH_DEPT_LIST_SORT == type) {
            refreshDepSort();
        } else if (EventBusBean.PULISH_ONLINE_TAB == type) {//收到新消息
            onLineTag = (Integer) eventBusBean.getObj();
            defaultChecked = R.id.tab_data;
            if (getonLinePermission()) {
                mBottomNavigationView.setSelectedItemId(defaultChecked);
            }

        } else if (EventBusBean.PULISH_ONLINE_QUALITY_INFO == type) {//评价门店 -获取信息
            getQualityInfo(0);
        } else if (EventBusBean.PULISH_ONLINE_PAGE == type) {
            getQualityInfo(1);
        } else if (EventBusBean.PULISH_DISH_TAG == type) {
            getDishTagDict(1, "DISH_TAG");
        } else if(EventBusBean.PULISH_DEPT_CHANGE ==type){
            initCurentStore();
        }

    }

    /**
     * Reloads the DISH_TAG list for the newly chosen store, but only when a current store is
     * stored. Passing 1 makes listeners receive PULISH_DISH_LIST_TAG after the save.
     */
    private void initCurentStore() {
        if (SPUtil.getCurentDept() == null) {
            return;
        }
        getDishTagDict(1, "DISH_TAG");
    }

    /**
     * 根据已保存的门店列表更新当前门店数据
     */
    private void refreshDepSort() {
        // Returns without posting anything when no list is cached. With a current store, the
        // stored copy is replaced by the list entry with the same Dep_ID; for example, a stored
        // store 7 with an old name becomes list entry 7 with its new name. Without a match the
        // stored store is kept as it is.
        List<DeptListResponse> deptList = SPUtil.getDeptList();
        if (deptList == null) return;
        DeptListResponse curentDept = SPUtil.getCurentDept();
        if (curentDept != null) {
            for (DeptListResponse item : deptList) {
                //更新当前店
                if (curentDept.getDep_ID() == item.getDep_ID()) {
                    SPUtil.setCurentDept(mActivity, item);
                    break;
                }
            }
        }
        //通知刷新数据
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_OPERATE, ""));
        // These four refresh events are posted even when there is no current store, in the same
        // order getDeptList uses.
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT, ""));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT4, ""));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT5, ""));
    }

    @Override
    protected void initImmersionBar() {
        // Uses the inherited statusBarColor value with the same builder chain as the two public
        // overloads below.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使状态栏透明度加深
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * Sends nothing when the stored token is empty. When a token exists it fires five dictionary
     * requests in parallel, each saved under its own key.
     */
    private void getDict() {
        if (StringUtils.isNotEmpty(SPUtil.getToken())) {
            getCateType();
            getMainType();
            getArea();
            getCity();
            getDictByType("1", "KEY_DICT_INCOME");
            getDictByType("11", "KEY_DICT_INCOME_SELECT");
            getDictByType("2", "KEY_DICT_OUTCOME");
            getDictByType("22", "KEY_DICT_OUTCOME_SELECT");
            getDictByType("5", "KEY_DICT_PANDIAN");
        }
    }

    /**
     * Goes through sendRequest2 with the method name getDictList. Success here is any code of at
     * least 1, while most other requests in this class require exactly 1. A null data list leaves
     * the stored dictionary for that key unchanged.
     */
    private void getDictByType(String flag, String key) {
        Map<String, String> maps = new HashMap<>();
        maps.put("flag", flag);
        maps.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(maps, "getDictList", new BaseVpObserver<BaseObj<List<DictItemResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                // Each of the five parallel dictionary calls shows the HUD on start and hides it
                // in onComplete.
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DictItemResponse>> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() >= 1) {
                    List<DictItemResponse> outcomeCategorys = response.getData();
                    if(outcomeCategorys!=null) {
                        //按key保存字典
                        SPUtil.setDictByKey(key, outcomeCategorys);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava delivers either onError or onComplete, never both, so onComplete is
                // called by hand to hide the HUD on failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    /**
     * Registers the device push token with the server, with mobile_type fixed at "1".
     */
    private void bindToken() {
        String token = SPUtil.getToken();
        String pushToken = SPUtil.getPushToken();
        Map<String, String> mapTemp = new HashMap<>();
        mapTemp.put("mobile_token", pushToken);
        mapTemp.put("mobile_type", "1");

        // The map is written to a log file before the token check, so it is logged even when no
        // request is sent.
        FileUtils.saveLogFile("androidToken", mapTemp);

        // Both the login token and the push token must be non-empty for the request to go out.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(pushToken)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile_token", pushToken);
        map.put("mobile_type", "1");
        map.put("token", token);

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updatePushToken(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> response) {

                // Only a failure code is reported; success is silent.
                if (response.getCode() != 1) {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete below is empty, so this call adds nothing beyond the timeout toast.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * tagName goes out as dict_type, and the result is always saved through setTagSpec. With tag
     * 1, PULISH_DISH_LIST_TAG is posted after saving; every call in this class passes 1. dep_id is
     * added only when a current store exists.
     */
    private void getDishTagDict(int tag, String tagName) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", SPUtil.getToken());
        requestMap.put("dict_type", tagName);
        if (SPUtil.getCurentDept() != null) {
            requestMap.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        }
        addDisposable(
                HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<TagBean>>() {
                    @Override
                    public Observable<BaseObj<List<TagBean>>> selectM(ApiService apiService) {
                        return apiService.tagspeclist(requestMap);
                    }
                }).subscribeWith(new BaseVpObserver<BaseObj<List<TagBean>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<TagBean>> response) {
                        L.d("成功返回数据" + String.valueOf(response.getData()));
                        if (response.getCode() == 1) {
                            if(response.getData()!=null) {
                                List<TagBean> baseBeans = response.getData();
                                SPUtil.setTagSpec(baseBeans);
                                if (tag == 1) {
                                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DISH_LIST_TAG, ""));
                                }
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, with no toast, so a failed tag load is
                        // invisible to the user.
                        L.e(TAG, e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Fetches catering types with an empty BaseRequest and saves them through setCateType. A null
     * payload saves nothing, and errors are logged only.
     */
    private void getCateType() {
        final BaseRequest baseRequest = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<CateTypeResponse>() {
            @Override
            public Observable<BaseObj<CateTypeResponse>> selectM(ApiService apiService) {
                return apiService.getcateringtype(baseRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CateTypeResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<CateTypeResponse> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    if(response.getData()!=null) {
                        CateTypeResponse cateTypeResponse = response.getData();
                        //保存餐饮类型

                        SPUtil.setCateType(mActivity, cateTypeResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>获取餐饮类型");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the generic dictlist endpoint with dict_type MAIN_OPEN_STATUS and saves the result
     * through setMainType.
     */
    private void getMainType() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dict_type", "MAIN_OPEN_STATUS");
        requestMap.put("token", SPUtil.getToken());
        addDisposable(
                HttpUtil.sendRequest(new HttpUtil.MethodSelect<CateTypeResponse>() {
                    @Override
                    public Observable<BaseObj<CateTypeResponse>> selectM(ApiService apiService) {
                        return apiService.dictlist(requestMap);
                    }
                }).subscribeWith(new BaseVpObserver<BaseObj<CateTypeResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<CateTypeResponse> response) {
                        L.d("成功返回数据" + String.valueOf(response.getData()));
                        if (response.getCode() == 1) {
                            if(response.getData()!=null) {
                                CateTypeResponse cateTypeResponse = response.getData();
                                //保存主营业态
                                SPUtil.setMainType(cateTypeResponse);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        L.e("==>获取主营业态");

                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Fetches business-area data and saves it through setArea; errors are logged without a toast.
     */
    private void getArea() {
        final BaseRequest baseRequest = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<AreaBean>>() {
            @Override
            public Observable<BaseObj<List<AreaBean>>> selectM(ApiService apiService) {
                return apiService.getareainfo(baseRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<AreaBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();


            }

            @Override
            public void onNextSuccess(BaseObj<List<AreaBean>> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    if(response.getData()!=null) {
                        List<AreaBean> areaBeanDicts = response.getData();
                        //保存商圈类型
                        SPUtil.setArea(mActivity, areaBeanDicts);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>获取商圈");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the city list and saves it through setCityList; errors are logged without a toast.
     */
    private void getCity() {
        final BaseRequest baseRequest = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<CityListResponse>() {
            @Override
            public Observable<BaseObj<CityListResponse>> selectM(ApiService apiService) {
                return apiService.getCityList(baseRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CityListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<CityListResponse> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    if(response.getData()!=null) {
                        CityListResponse cityListResponse = response.getData();
                        //保存城市列表
                        SPUtil.setCityList(mActivity, cityListResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>获取城市列表");

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Saves the full store list, then re-syncs the stored current store from it, so later reads of
     * SPUtil.getCurentDept see fresh fields.
     */
    private void getDeptList() {
        final BaseRequest baseRequest = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DeptAllResponse>() {
            @Override
            public Observable<BaseObj<DeptAllResponse>> selectM(ApiService apiService) {
                return apiService.getDeptList(baseRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DeptAllResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<DeptAllResponse> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    if(response.getData()!=null) {
                        DeptAllResponse deptAllResponses = response.getData();
                        if (deptAllResponses != null) {
                            List<DeptListResponse> data = deptAllResponses.getList();
                            //保存门店列表
                            SPUtil.setDeptList(mActivity, data);
                            DeptListResponse curentDept = SPUtil.getCurentDept();
                            // Matches by Dep_ID and stops at the first hit. For example, if the
                            // current store has id 7 and the list holds ids 3, 7 and 9, entry 7
                            // replaces the stored one. If no entry matches, the old current store
                            // stays.
                            if (curentDept != null && data != null) {
                                for (DeptListResponse item : data) {
                                    //更新当前店
                                    if (curentDept.getDep_ID() == item.getDep_ID()) {
                                        SPUtil.setCurentDept(mActivity, item);
                                        break;
                                    }
                                }
                            }
                            //通知刷新数据
                            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_OPERATE, ""));
                            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT, ""));
                            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT4, ""));
                            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT5, ""));

                            EventBus.getDefault().post(new BaseEventbusBean(10015, ""));
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>获取门店列表");
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Throttle marker for chooseDeptAuth: -1 means free, and a positive value means a request went
     * out within the last second. A request for store 0 sets it to 0, which does not block the
     * next call.
     */
    private int curentAuthDepId = -1;

    /**
     * Loads permission flags for the given store. Example: a call for store 12 at t=0 sends and
     * sets the marker to 12; a call for 15 at t=500 ms returns early; the handler resets the
     * marker at t=1000 ms, so a call at t=1200 ms goes through.
     */
    public void chooseDeptAuth(int deptID) {
        L.d(TAG, "chooseDeptAuth=" + deptID);
        if (curentAuthDepId > 0) {
            return;
        }
        //门店ID为0时，未登录或用户类型为空或为"1"则不请求
        if (deptID == 0 && (SPUtil.getLoginInfo() == null ||
                StringUtils.isEmpty(SPUtil.getLoginInfo().getUserType()) ||
                SPUtil.getLoginInfo().getUserType().equals("1"))) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", SPUtil.getToken());
        requestMap.put("dep_id", deptID);
        curentAuthDepId = deptID;
        mHandler.sendEmptyMessageDelayed(MESSAGE_RESET_AUTH_TIME, 1000);

        HttpUtil.sendRequest(requestMap, "chooseDepAuth", new BaseVpObserver<BaseObj<List<AuthoritiesBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AuthoritiesBean>> response) {
                if (response.getCode() == 1) {
                    List<AuthoritiesBean> auths = response.getData();
                    // A null or empty list leaves the stored permissions, the supply state and the
                    // bar visibility untouched.
                    if (auths != null && auths.size() > 0) {
                        saveAuth(auths);
                    }
                } else {
                    ToastUtils.showTipsFail(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Calls onComplete to hide the HUD, because RxJava skips onComplete after an
                // error.
                onComplete();
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

                hideHUD();
            }
        });
    }

    /**
     * Each authority becomes one stored boolean, true only when isChosen is exactly "1";
     * authorities missing from the list keep their earlier value. The flags are saved before
     * PULISH_CHANGE_AUTH is posted, and before the supply check and bar switch, so all of these
     * read the new values.
     */
    private void saveAuth(List<AuthoritiesBean> auths) {
        for (AuthoritiesBean item : auths) {
            boolean check = (StringUtils.isNotEmpty(item.getIsChosen()) && item.getIsChosen().equals("1"));
            SPUtil.setPermissions(item.getAuthority(), check);
        }
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_CHANGE_AUTH, ""));
        getSupplySetting();
        //权限修改后刷新底部tab标签
        selectBottomNavigationView();
    }

    /**
     * Requests the supply tag only when the stored flag says supply has not started, a current
     * store exists, and at least one of the eleven stock permissions is set. Once getSupplyTag
     * stores true, later calls skip the request.
     */
    private void getSupplySetting() {
        //是否开启供应链系统
        if (!SPUtil.getHasStartSupply()) {
            if (SPUtil.getCurentDept() != null) {
                if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_SUPPLIER_MGT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_MATERIAL_MGT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_IMPORT_MGT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_EXPORT_MGT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_INVENTORY_MGT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_TRANSFER_MGT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_COST_CART_MGT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_STOCK_STATEMENT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_INVENTORY_LOSS_PROFIT_STATEMENT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_IN_OUT_DETAIL_REPORT.getKey()) ||
                        SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_CONSUMPTION_STATISTICS.getKey())) {
                    getSupplyTag();
                }
            }
        }
    }

    /**
     * Precondition: a current store must be stored, because its id is read without a check;
     * getSupplySetting, its only caller, checks this first. company_id is sent only when login
     * info exists.
     */
    private void getSupplyTag() {
        Map requestMap = new HashMap<>();
        if (SPUtil.getLoginInfo() != null) {
            requestMap.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        }
        requestMap.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        requestMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(requestMap, "getSupplyTag", new BaseVpObserver<BaseObj<Object>>() {


            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                // Any code above 0 counts as supply started; the response data itself is ignored.
                SPUtil.setHasStartSupply(response.getCode() > 0);
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initBottomNavigationView() {

        //取消BottomNavigationView在item被点击后的闪动效果
        mBottomNavigationView.setItemIconTintList(null);
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);
        // Selecting before the listener is attached does not run switchTab. The explicit
        // switchTab(defaultChecked) below shows the first fragment exactly once.
        mBottomNavigationView.setSelectedItemId(defaultChecked);

        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switchTab(item.getItemId());
                return true;
            }
        });

        mBottomNavigationView1.setItemIconTintList(null);
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView1);
        mBottomNavigationView1.setSelectedItemId(defaultChecked);

        // Both bars route to the same switchTab, so whichever bar is visible drives the same set
        // of fragments.
        mBottomNavigationView1.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switchTab(item.getItemId());
                return true;
            }
        });

        switchTab(defaultChecked);
        // Starts with the online bar visible whatever the permissions are.
        // selectBottomNavigationView corrects this after saveAuth has stored the permissions.
        mBottomNavigationView1.setVisibility(View.GONE);
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    private void selectBottomNavigationView() {
        // The null checks cover a call that arrives before view binding or after the views are
        // gone.
        if (getonLinePermission()) {
            if (mBottomNavigationView != null)
                mBottomNavigationView.setVisibility(View.VISIBLE);
            if (mBottomNavigationView1 != null)
                mBottomNavigationView1.setVisibility(View.GONE);
        } else {
            if (mBottomNavigationView1 != null)
                mBottomNavigationView1.setVisibility(View.VISIBLE);
            if (mBottomNavigationView != null)
                mBottomNavigationView.setVisibility(View.GONE);
        }
    }

    private boolean getonLinePermission() {
        // True when any of the four online-store permissions is stored as granted.
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_REVIEW_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_DELIVERY_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_PRE_ORDERING_MGT.getKey())) {
            return true;
        }
        return false;
    }


    private void switchTab(int itemId) {
        // All tab changes run in one transaction: hide the current fragment, find or create the
        // target, then show it and commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        if (itemId == R.id.tab_home) {
            // Looks the fragment up by tag in the FragmentManager first, so an instance the
            // manager already holds is reused. Only a newly routed fragment is added to the frame.
            mHomeFragment = (BaseVpFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_HOME");
            if (mHomeFragment == null) {
                mHomeFragment = (BaseVpFragment) RouterCenter.getHomeFragment();
                if (mHomeFragment != null) {
                    transaction.add(R.id.frame_layout, mHomeFragment, "TAG_FRAGMENT_HOME");
                }
            }
            mCurrentFragment = mHomeFragment;
            // Home uses the string color overload with mStatusBarColor; every other tab uses the
            // transparent color resource.
            initImmersionBar(mStatusBarColor);
        } else if (itemId == R.id.tab_comment) {
            mCommentFragment = (BaseVpFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_OPERATE");
            if (mCommentFragment == null) {
                mCommentFragment = (BaseVpFragment) RouterCenter.getOperateFragment();
                if (mCommentFragment != null)
                    transaction.add(R.id.frame_layout, mCommentFragment, "TAG_FRAGMENT_OPERATE");
            }
            mCurrentFragment = mCommentFragment;
            mCurrentStatusBarColor = R.color.transparent;
            initImmersionBar(mCurrentStatusBarColor);

        } else if (itemId == R.id.tab_data) {
            // The old data fragment is always removed and a new one is built, so a changed
            // onLineTag takes effect. For example, after onLineTag becomes 2 the next selection
            // shows the result fragment. The same tag, TAG_FRAGMENT_ONLINE, is reused.
            if (mDataFragment != null) {
                transaction.remove(mDataFragment);
            }
            switch (onLineTag) {
                case 1:
                    mDataFragment = (BaseVpFragment) RouterCenter.getReviewFragment();
                    break;
                case 2:
                    mDataFragment = (BaseVpFragment) RouterCenter.getResultFragment();
                    break;
                case 3:
                    mDataFragment = (BaseVpFragment) RouterCenter.getOnlineFragment();
                    break;
                default:
                    mDataFragment = (BaseVpFragment) RouterCenter.getOpenFragment();
                    break;
            }

            if (mDataFragment != null) {
                transaction.add(R.id.frame_layout, mDataFragment, "TAG_FRAGMENT_ONLINE");
            }
            mCurrentFragment = mDataFragment;
            mCurrentStatusBarColor = R.color.transparent;
            initImmersionBar(mCurrentStatusBarColor);
        } else if (itemId == R.id.tab_self) {
            mMySelfFragment = (BaseVpFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_SELF");
            if (mMySelfFragment == null) {
                mMySelfFragment = (BaseVpFragment) RouterCenter.getSelfFragment();
                if (mMySelfFragment != null)
                    transaction.add(R.id.frame_layout, mMySelfFragment, "TAG_FRAGMENT_SELF");
            }
            mCurrentFragment = mMySelfFragment;
            mCurrentStatusBarColor = R.color.transparent;
            initImmersionBar(mCurrentStatusBarColor);
        } else if (itemId == R.id.tab_report) {
            mReportFragment = (BaseVpFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_DATA");
            if (mReportFragment == null) {
                mReportFragment = (BaseVpFragment) RouterCenter.getDataFragment();
                if (mReportFragment != null) {
                    transaction.add(R.id.frame_layout, mReportFragment, "TAG_FRAGMENT_DATA");
                }
            }
            mCurrentFragment = mReportFragment;
            mCurrentStatusBarColor = R.color.transparent;
            initImmersionBar(mCurrentStatusBarColor);
        }
        // If the chosen tab's fragment is null, nothing is shown and the previous fragment stays
        // hidden. commitAllowingStateLoss lets switches triggered by events still commit after the
        // state has been saved.
        if (mCurrentFragment != null) {
            //设置为显示状态
            mCurrentFragment.showCurentPage(true);
            transaction.show(mCurrentFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Takes a color resource id and leaves mStatusBarColor untouched.
     */
    public void initImmersionBar(int statusBarColor) {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使状态栏透明度加深
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * Takes a color string and stores it, so the home tab keeps using it on later switches.
     */
    public void initImmersionBar(String statusBarColor) {
        this.mStatusBarColor = statusBarColor;
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使状态栏透明度加深
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    private void hideFragment(FragmentTransaction transaction) {

        // The page is told it is hidden before the transaction hides it, mirroring
        // showCurentPage(true) in switchTab.
        if (mCurrentFragment != null) {
            //设置为隐藏状态
            mCurrentFragment.showCurentPage(false);
            transaction.hide(mCurrentFragment);
        }
    }

    private void getCheckedTab() {
        // Reads the K_TAB_CHECKED extra and falls back to tab_home when it is absent.
        defaultChecked = getIntent().getIntExtra("K_TAB_CHECKED", R.id.tab_home);
    }

    private void initFragment() {

        mFragmentList = new ArrayList<>();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Binding runs after super.onCreate, because the ids resolve against the activity's
        // content view.
        ButterKnife.bind(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture-picker result: only the first item's compressed path is read, and it is only
        // logged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = result.get(0);
            String picturePath = localMedia.getCompressPath();//压缩后
            L.d("picturePath==" + picturePath);

        } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SCAN && data != null) {
            String content = data.getStringExtra("content");
            L.d("MainActivity scan: " + StringUtils.getStringText(content));
            if (StringUtils.isEmpty(content)) {
                return;
            }
            if (content.contains("LOGIN_INFO_")) {
                checkCode(content);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime at 0, a press at t=10000 ms is more than 2000 ms later, so
            // it warns and stores 10000. A second press at t=11500 ms is only 1500 ms later and
            // calls ActivityUtils.startHomeActivity. Returning true consumes the key, so back
            // never reaches the default handling.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {

                ToastUtils.showTipsWarning(getString(R.string.login_out_again));
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.startHomeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending message, so delayed dictionary loads, review retries and the auth
        // reset do not run after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that builds the activity. It is the single scheduler for all three
     * message kinds below.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_RESET_AUTH_TIME:
                    curentAuthDepId = -1;
                    break;
                case MESSAGE_GET_DICT:
                    getDict();
                    break;
                // Part of a retry loop: getQualityInfo re-posts this message every 500 ms until
                // its preconditions hold.
                case MESSAGE_GET_REVIEW:
                    getQualityInfo(0);
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * A value of 0 for next only refreshes the stored review state and onLineTag; 1 also selects
     * tab_data afterwards. Without a current store or with a null token it retries after 500 ms,
     * with no retry limit.
     */
    private void getQualityInfo(int next) {
        if (SPUtil.getCurentDept() == null || SPUtil.getToken() == null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_GET_REVIEW, 500);
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        requestMap.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<QualityBean>() {
            @Override
            public Observable<BaseObj<QualityBean>> selectM(ApiService apiService) {
                return apiService.getQuilityInfo(requestMap);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<QualityBean> response) {

                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    QualityBean qualityBean = response.getData();
                    // The review info is stored as the bean's toString, or as the empty string
                    // when the payload is null.
                    String info = "";
                    if (qualityBean != null) {
                        info = qualityBean.toString();
                    }
                    SPUtil.setReviewInfo(MainActivity.this, info);
                    //页面初始化时判断跳转哪个页面
                    if (qualityBean != null && StringUtils.isNotEmpty(qualityBean.getCheck_sts())) {
                        if (qualityBean.getCheck_sts().equals("0")) {
                            onLineTag = 1;//待审核
                        } else if (qualityBean.getCheck_sts().equals("4")) {
                            onLineTag = 3;
                        } else {
                            onLineTag = 2;//审核结果
                        }
                    } else {
                        onLineTag = 0;
                    }
                    // Selecting on the bar that matches the permissions fires switchTab, which
                    // rebuilds the data fragment from the onLineTag just set.
                    if (next == 1) {
                        defaultChecked = R.id.tab_data;
                        if (getonLinePermission()) {
                            mBottomNavigationView.setSelectedItemId(defaultChecked);
                        } else {
                            mBottomNavigationView1.setSelectedItemId(defaultChecked);
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>点评门店审核信息");
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches phone area codes. On code 1 the list is saved as returned, even when it is null.
     */
    private void getAreaCode() {

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<AreaCode>>() {
            @Override
            public Observable<BaseObj<List<AreaCode>>> selectM(ApiService apiService) {
                return apiService.getAreaCode(requestMap);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<AreaCode>>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AreaCode>> response) {

                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    List<AreaCode> areaCodes = response.getData();
                    SPUtil.setAreaCode(MainActivity.this, areaCodes);
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>电话区号");
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Fetches all payment types, for the current store when one exists, and saves them on code 1.
     */
    private void getPayType() {
        Map<String, Object> requestMap = new HashMap<>();
        if (SPUtil.getCurentDept() != null) {
            requestMap.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        }
        requestMap.put("token", SPUtil.getToken());
        addDisposable(
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PayBean>>() {
            @Override
            public Observable<BaseObj<List<PayBean>>> selectM(ApiService apiService) {
                return apiService.getAllPayType(requestMap);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<PayBean>>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PayBean>> response) {

                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    SPUtil.setPayTypeList(MainActivity.this, response.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>支付方式");
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        })
        );

    }

    /**
     * First step of the QR web login: the scanned code is checked with checkQRcode through
     * sendLoginRequest. Only a code of 1 goes on to webLogin with the same text.
     */
    private void checkCode(final String qrcode) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SPUtil.getToken());
        requestMap.put("qrcode", qrcode);
        addDisposable(
        HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.checkQRcode(requestMap);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {

                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    webLogin(qrcode);
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>电话区号");
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        })
        );
    }

    /**
     * Second step: checkQRcodeToken is sent with the same token and QR code. On code 1 the server
     * message is shown as a success toast, and the HUD covers the request.
     */
    private void webLogin(final String qrcode) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SPUtil.getToken());
        requestMap.put("qrcode", qrcode);
        addDisposable(
        HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.checkQRcodeToken(requestMap);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {

                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    ToastUtils.showTipsSuccess(response.getMsg());

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so the HUD is hidden on failure too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        })
        );
    }


}
