/*
 * Shows and edits one department record. initView loads locale-specific dictionaries from SPUtil,
 * starts a refresh that fetches the department by mDeptId and fills the form, then enables or
 * disables the controls according to the edit permission. Pickers, the logo upload and the text
 * fields write into shared fields (state and city names and ids, curentCateTypeId, mainTypeId,
 * deptType, curentDeptLogo). saveDepinfo reads those fields back, validates them, and sends an
 * update when mDeptId is known or an add when it is -1. Arguments must be read in onCreateView
 * before the base view is created and bound.
 */
package com.alvolio.manage.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvc.BaseVcListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.CateTypeResponse;
import com.alvolio.manage.net.response.CityListResponse;
import com.alvolio.manage.net.response.DeptInfoResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedView;
import com.alvolio.manage.widget.RoundImageView;
import com.alvolio.manage.widget.ThreeStateCheckbox;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path so it can be created by path, and implements
 * EasyPermissions.PermissionCallbacks so permission results are routed back to this fragment.
 */
@Route(path = "/base/dept/info/fragment")
public class BaseDeptInfoFragment extends BaseVcListFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    Unbinder unbinder;
    @BindView(R.id.item_dept_logo)
    RoundImageView itemDeptLogo;
    @BindView(R.id.select_dept_name)
    ItemSelectedAndEditView selectDeptName;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.select_dept_post_code)
    ItemSelectedAndEditView selectDeptPostCode;
    /**
     * The text shown here is what save sends as area_code, so the area-code picker writes its
     * result straight into this view.
     */
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.check_print_logo)
    ThreeStateCheckbox checkPrintLogo;
    @BindView(R.id.select_dept_tel)
    ItemSelectedAndEditView selectDeptTel;
    @BindView(R.id.select_dept_email)
    ItemSelectedAndEditView selectDeptEmail;
    @BindView(R.id.select_dept_type)
    ItemSelectedView selectDeptType;
    @BindView(R.id.rl_zhou)
    RelativeLayout rlZhou;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.select_dept_status_type)
    ItemSelectedView selectDeptStatusType;
    @BindView(R.id.select_main_type)
    ItemSelectedView selectMainType;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.item_dept_logo_title)
    TextView itemDeptLogoTitle;
    @BindView(R.id.item_dept_address_title)
    TextView itemDeptAddressTitle;
    @BindView(R.id.item_dept_phone_title)
    TextView itemDeptPhoneTitle;
    /**
     * Hidden when from is 1 and disabled when the user lacks the edit-store permission.
     */
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    /**
     * Handed to the base list fragment as rlRefreshLayout; load-more is switched off because a
     * department is a single record, not a paged list.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Value sent as dep_logo. It starts empty, is replaced by the loaded department's logo, and is
     * later replaced by the message returned from a successful upload.
     */
    private String curentDeptLogo = "";
    /**
     * Host activity, cast in initView and used for the HUD, toasts and pickers; a host that is not
     * a BaseVcActivity would throw ClassCastException at that cast.
     */
    private BaseVcActivity mActivity = null;
    //接收从上级传递过来的参数
    private int mDeptId = -1;
    /**
     * When 1, initAuthPage hides the save button, leaving the page read-only except through
     * doSave.
     */
    int from = 0;
    /**
     * Used only when creating: sent as business_model, and 1 maps clean_table_type to "1" while
     * any other value maps it to "0".
     */
    int model = 1;
    /**
     * Last successfully loaded record; the area-code picker also uses it to preselect the stored
     * code.
     */
    private DeptInfoResponse mDeptInfoResponse = null;
    /**
     * Food-category choices for the current locale; initDict replaces this reference rather than
     * copying into it.
     */
    private List<CateTypeResponse.ChildBean> cateType = new ArrayList<>();
    private List<CateTypeResponse.ChildBean> mainTypeList = new ArrayList<>();
    /**
     * Always filled from the English city list, whatever the app locale is.
     */
    private List<CityListResponse.ChildBean> mCityList = new ArrayList<>();
    /**
     * 0 or 1, matching dept_status_type1 and dept_status_type2; sent as dep_type.
     */
    private int deptType = 0;
    /**
     * Selected food-category id; -1 means none, and food_type_id is then left out of the save
     * request.
     */
    private int curentCateTypeId = -1;
    /**
     * State and city names are required by save; the ids are sent only when they are not -1, so a
     * record with names but no ids saves without state_id or cityId.
     */
    private String state = "";
    private String city = "";
    private int stateId = -1;
    private int cityId = -1;
    /**
     * Indexed by the position returned from the area-code picker, so its order must match the list
     * shown in that picker.
     */
    private List<AreaCode> areaCodeList = new ArrayList<>();
    private boolean hasEditDepAuth=true;

    @Override
    protected void initView() {
        // Both regEvent and rlRefreshLayout are set before super.initView so the base class
        // already has them when it runs.
        regEvent = true;
        this.rlRefreshLayout = mRefreshLayout;
        super.initView();
        mRefreshLayout.setEnableLoadMore(false);
        mActivity = (BaseVcActivity) getActivity();
        // Dictionaries are loaded before the refresh, so the main-type list exists when initData
        // later searches it for the loaded main_open_id.
        initDict();
        initClickListener();
        // Triggers the first load on entry without waiting for a pull gesture.
        onRefresh(mRefreshLayout);
        areaCodeList = SPUtil.getAreaCode();
        initAuthPage();
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {
        // With no department id, only the refresh spinner is stopped and no request is sent.
        if (mDeptId == -1) {
            doFinal();
            return;
        }
        // The page and pageSize arguments are ignored because one record is fetched by id.
        DeptRequest request = new DeptRequest(mDeptId);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DeptInfoResponse>() {
            @Override
            public Observable<BaseObj<DeptInfoResponse>> selectM(ApiService mService) {
                return mService.getdpdepinfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DeptInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DeptInfoResponse> obj) {
                L.d("成功返回数据" + obj.getData());
                // Code 1 is treated as success; any other code shows the server message and leaves
                // the form unchanged.
                if (obj.getCode() == 1) {
                    mDeptInfoResponse = obj.getData();
                    if (mDeptInfoResponse != null) {
                        initData();
                    }
                } else ToastUtils.showTipsFail(mActivity, obj.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // An RxJava observer receives no onComplete after onError, so it is called by hand
                // to hide the HUD and stop the refresh.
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
     * Picks the localized list by locale string: "en" gives en_US, "zh" gives zh_CN, and any other
     * value (for example "fr") falls back to ms_MY.
     */
    private void initDict() {
        CateTypeResponse maintypeData = SPUtil.getMainType();
        if (maintypeData != null) {
            // mainTypeList is cleared and refilled in place, so references to it held elsewhere
            // see the new items.
            mainTypeList.clear();
            String locale = SPUtil.getLocaleStr();
            if (locale.equals("en")) {
                mainTypeList.addAll(maintypeData.getEn_US());
            } else if (locale.equals("zh")) {
                mainTypeList.addAll(maintypeData.getZh_CN());
            } else {
                mainTypeList.addAll(maintypeData.getMs_MY());
            }
        }
        CateTypeResponse catetypeData = SPUtil.getCateType();
        if (catetypeData != null) {
            String locale = SPUtil.getLocaleStr();
            if (locale.equals("en")) {
                cateType = catetypeData.getEn_US();
            } else if (locale.equals("zh")) {
                cateType = catetypeData.getZh_CN();
            } else {
                cateType = catetypeData.getMs_MY();
            }
        }
        CityListResponse cityData = SPUtil.getCityList();
        if (cityData != null) {
            mCityList = cityData.getEn_US();
        }
        // A main type or food type passed in the arguments preselects the pickers; for an existing
        // department, initData later overwrites these values with the loaded data.
        if (mainType != null) {
            mainTypeId = mainType.getId();
            selectMainType.setValue(mainType.getDict());
        }
        if (foodType != null) {
            selectDeptType.setValue(foodType.getDict());
            curentCateTypeId = foodType.getId();
        }
    }

    private void initData() {
        // Also returns when selectDeptName is null, because ButterKnife unbinding nulls the views
        // and the response can arrive after the view is destroyed.
        if (mDeptInfoResponse == null || mDeptInfoResponse.getDep_ID() == null || selectDeptName == null)
            return;
        mDeptId = mDeptInfoResponse.getDep_ID();
        if (StringUtils.isNotEmpty(mDeptInfoResponse.getDep_logo())){
            curentDeptLogo=mDeptInfoResponse.getDep_logo();
            ImageLoaderHelper.getInstance().loadDefault(mActivity, mDeptInfoResponse.getDep_logo(), itemDeptLogo);
        }
        selectDeptName.setValue(StringUtils.getStringText(mDeptInfoResponse.getDep_comp_name()));
        if(StringUtils.isNotEmpty(mDeptInfoResponse.getDep_type())) {
            // Only the string "1" switches to the second status; any other value keeps the current
            // deptType.
            if (mDeptInfoResponse.getDep_type().equals("1")) {
                deptType = 1;
            }
        }
        String deptStateType = getString(deptType == 0 ? R.string.dept_status_type1 : R.string.dept_status_type2);
        selectDeptStatusType.setValue(deptStateType);
        this.state = StringUtils.getStringText(mDeptInfoResponse.getState_area_en());
        this.city = StringUtils.getStringText(mDeptInfoResponse.getCityAreaEn());
        selectDeptType.setValue(StringUtils.getStringText(mDeptInfoResponse.getFood_type_en()));
        mainTypeId = mDeptInfoResponse.getMain_open_id();
        // Looks up the loaded main_open_id in the localized main-type list; if nothing matches,
        // the label keeps whatever value it had before.
        for (CateTypeResponse.ChildBean maintypeBean : mainTypeList) {
            if (mainTypeId == maintypeBean.getId()) {
                selectMainType.setValue(StringUtils.getStringText(maintypeBean.getDict()));
                break;
            }
        }
        tvZhou.setText(state);
        tvCity.setText(city);
        if (StringUtils.isNotEmpty(mDeptInfoResponse.getState_id())) {
            // Integer.valueOf throws NumberFormatException for non-numeric ids, and that exception
            // would escape from the observer callback.
            stateId = Integer.valueOf(mDeptInfoResponse.getState_id());
        }
        if (StringUtils.isNotEmpty(mDeptInfoResponse.getCityId())) {
            cityId = Integer.valueOf(mDeptInfoResponse.getCityId());
        }
        if (StringUtils.isNotEmpty(mDeptInfoResponse.getPostal_code()))
            selectDeptPostCode.setValue(mDeptInfoResponse.getPostal_code());
        if(StringUtils.isNotEmpty(mDeptInfoResponse.getEmail()))
        selectDeptEmail.setValue(mDeptInfoResponse.getEmail());
        if (StringUtils.isNotEmpty(mDeptInfoResponse.getFood_type_id()))
            curentCateTypeId = Integer.valueOf(mDeptInfoResponse.getFood_type_id());
        String deptAddress = StringUtils.getStringText(mDeptInfoResponse.getDep_address());
        etStreet.setText(deptAddress);
        // Moves the cursor to the end of the loaded address so typing appends to it.
        etStreet.setSelection(deptAddress.length());
        areaCode.setText(StringUtils.getStringText(mDeptInfoResponse.getArea_code()));
        selectDeptTel.setValue(StringUtils.getStringText(mDeptInfoResponse.getDep_phone()));
        // Checked only when print_logo is exactly "1"; empty or any other value leaves the box
        // unchecked.
        checkPrintLogo.setChecked(StringUtils.isNotEmpty(mDeptInfoResponse.getPrint_logo()) && mDeptInfoResponse.getPrint_logo().equals("1")? true : false);
    }
    //判断页面权限
    private void initAuthPage(){
        // Visibility depends only on from, while the enabled state below depends on the stored
        // edit-store permission, so a visible button can still be disabled.
        btnSure.setVisibility(from==1?View.GONE:View.VISIBLE);
        hasEditDepAuth=SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey());
        itemDeptLogoTitle.setEnabled(hasEditDepAuth);
        selectDeptName.setEnabled(hasEditDepAuth);
        itemDeptAddressTitle.setEnabled(hasEditDepAuth);
        tvZhou.setEnabled(hasEditDepAuth);
        tvCity.setEnabled(hasEditDepAuth);
        etStreet.setEnabled(hasEditDepAuth);
        selectDeptPostCode.setEnabled(hasEditDepAuth);
        itemDeptPhoneTitle.setEnabled(hasEditDepAuth);
        areaCode.setEnabled(hasEditDepAuth);
        selectDeptTel.setEnabled(hasEditDepAuth);
        selectDeptEmail.setEnabled(hasEditDepAuth);
        selectDeptType.setEnabled(hasEditDepAuth);
        selectMainType.setEnabled(hasEditDepAuth);
        btnSure.setEnabled(hasEditDepAuth);

    }

    /**
     * Ends both refresh and load-more; the null check covers calls that arrive after the views
     * have been unbound.
     */
    private void doFinal() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * No title handling on this page.
     */
    @Override
    protected void initTitle() {

    }

    /**
     * Filled from the fragment arguments in onCreateView and read once by initDict to preselect
     * the two category pickers.
     */
    private CateTypeResponse.ChildBean foodType;
    private CateTypeResponse.ChildBean mainType;
    /**
     * Sent as main_open_id; it stays 0 if no argument, loaded record or picker choice sets it.
     */
    private int mainTypeId;
    private void initClickListener() {
        //选择餐厅所属
        selectDeptStatusType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                if (ClickUtil.getInstance().isDoubleClick(v))
                    return;
                // The order of this list fixes the mapping: the first string gives deptType 0 and
                // any other result gives 1.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.dept_status_type1));
                list.add(getString(R.string.dept_status_type2));
                PickerUtils.showBotomPicker(mActivity, list, selectDeptStatusType.getValue(), new PickerUtils.StringPickerCallBack() {
                    @Override
                    public void returnString(String result) {
                        selectDeptStatusType.setValue(result);
                        if (result.equals(getString(R.string.dept_status_type1)))
                            deptType = 0;
                        else deptType = 1;
                    }
                });
            }
        });
        //选择分类
        selectDeptType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v))
                    return;
                // The locale list taken from the cached dictionary can be null, and the picker is
                // skipped in that case.
                if (cateType == null)
                    return;
                PickerUtils.showBotomPicker(mActivity, cateType, selectDeptType.getValue(), new PickerUtils.CateTypeCallBack() {
                    @Override
                    public void returnCateType(CateTypeResponse.ChildBean bean) {
                        // Label and id are updated together so the saved food_type text and
                        // food_type_id stay matched.
                        selectDeptType.setValue(bean.getDict());
                        curentCateTypeId = bean.getId();
                    }
                });
            }
        });
        //选择主营分类
        selectMainType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v))
                    return;
                if (mainTypeList == null)
                    return;
                PickerUtils.showBotomPicker(mActivity, mainTypeList, selectMainType.getValue(), new PickerUtils.CateTypeCallBack() {
                    @Override
                    public void returnCateType(CateTypeResponse.ChildBean bean) {
                        // mainTypeId is what save sends; the label is display only.
                        selectMainType.setValue(bean.getDict());
                        mainTypeId = bean.getId();
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView and the ButterKnife bind.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle exists but has no mDeptId key, getInt returns 0, not -1, so the page
            // treats it as department 0; mDeptId stays -1 only when there is no bundle.
            mDeptId = bundle.getInt("mDeptId");
            from = bundle.getInt("from", 0);
            model = bundle.getInt("model", 1);
            mainType= (CateTypeResponse.ChildBean) bundle.getSerializable("K_CODE");
            foodType= (CateTypeResponse.ChildBean) bundle.getSerializable("K_NAME");
            L.d(TAG, "mDeptId==>" + mDeptId);
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; later callbacks must tolerate null view fields.
        unbinder.unbind();
    }

    /**
     * EasyPermissions calls this method again after this request code is granted, so the gallery
     * opens once the user allows both camera and storage access.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    /**
     * Opens a single-image picker with camera capture, a 1:1 freely draggable crop and
     * compression; the result returns through onActivityResult under CHOOSE_REQUEST.
     */
    private void goSelectLibrary() {
        //图片选择
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可播放视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(40)//视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // 图片选择结果回调
                // LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                String filePath = images.get(0).getCompressPath();
                // The local file is previewed at once, and then uploaded so the server can return
                // the reference that save will send.
                if(StringUtils.isNotEmpty(filePath)){
                    ImageLoaderHelper.getInstance().loadDefault(mActivity, filePath, itemDeptLogo);
                    uploadImage(filePath);
                }
            }
        }
    }
    private void uploadImage(String filePath) {
        HttpUtil.uploadImageFile(mActivity, new File(filePath))
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> t) {
                        if (t.getCode() == 1) {
                            // On success the returned message is the stored logo reference, so a
                            // save sent before the upload finishes still sends the previous logo.
                            curentDeptLogo =  t.getMsg();
                        } else ToastUtils.showTipsFail(mActivity, t.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // The HUD is hidden here directly because onComplete does not follow
                        // onError.
                        hideHUD();
                    }

                    @Override
                    public void onComplete() {
                        L.d("===上传完成====");
                        hideHUD();
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * A denial only means the gallery does not open; there is no follow-up.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @OnClick({R.id.item_dept_logo, R.id.tv_zhou, R.id.tv_city, R.id.rl_zhou, R.id.rl_city, R.id.btn_sure,R.id.area_code})
    public void onViewClicked(View view) {
        //防止快速点击
        if (ClickUtil.getInstance().isDoubleClick(view))
            return;
        // All click handling goes through the double-click guard above, so two quick taps trigger
        // a single action.
        switch (view.getId()) {
            case R.id.item_dept_logo:
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.tv_zhou:
            case R.id.rl_zhou:
            case R.id.tv_city:
            case R.id.rl_city:
                // Without a cached city list the picker cannot be built, so the click is ignored.
                if (mCityList == null || mCityList.size() == 0)
                    return;
                // The combined state and city picker is preselected with the current names.
                PickerUtils.showCityBotomPicker(mActivity, mCityList, state, city, new PickerUtils.CityPickerCallBack() {
                    @Override
                    public void returnCity(CityListResponse.ChildBean bean1, CityListResponse.ChildBean.Son bean2) {
                        // Names and ids are always stored, but each label is updated only when its
                        // name is non-empty.
                        state = bean1.getName();
                        stateId = bean1.getId();
                        city = bean2.getName();
                        cityId = bean2.getId();

                        if(StringUtils.isNotEmpty(state))
                        tvZhou.setText(state);
                        if(StringUtils.isNotEmpty(city))
                        tvCity.setText(city);
                    }
                });
                break;
            case R.id.area_code:
                // The preselection uses the loaded record's area code, not the label, so a code
                // picked earlier is not reselected when the picker is reopened.
                String code="";
                if(mDeptInfoResponse != null){
                    code=StringUtils.getStringText(mDeptInfoResponse.getArea_code());
                }
                PickerUtils.showAreaCodePicker(mActivity, areaCodeList,code, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String item, int position) {
                        // The callback position is mapped back into areaCodeList, and that entry's
                        // msg is shown as the code.
                        String codeStr=areaCodeList.get(position).getMsg();
                        areaCode.setText(StringUtils.getStringText(codeStr));
                    }
                });
                break;
            case R.id.btn_sure:
                saveDepinfo();
                break;
        }
    }

    //保存餐厅信息
    private void saveDepinfo() {
        // Checks run in order: name, state, city, then phone. The first missing value shows a
        // warning and stops the save.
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
        String deptStreet = etStreet.getText().toString().trim();
        String deptPostcode = selectDeptPostCode.getValue();
        // The phone number and email are read from the inner EditText and trimmed, while name and
        // postcode come from getValue.
        String deptTel = selectDeptTel.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(deptTel)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_dept_phone));
            return;
        }
        String deptEmail = selectDeptEmail.getEt_value().getText().toString().trim();
        // This local variable holds the category label and shadows the field, so the status flag
        // is sent through this.deptType.
        String deptType = selectDeptType.getValue();

        Map<String, Object> map = new HashMap<>();
        // An existing record is keyed by dep_ID; a new one sends business_model and
        // clean_table_type instead. For example, model 2 sends clean_table_type "0".
        if (mDeptId != -1) map.put("dep_ID", mDeptId);
        else {
            map.put("business_model", model);
            if (model == 1) map.put("clean_table_type", "1");
            else map.put("clean_table_type", "0");
        }
        map.put("dep_logo", curentDeptLogo);
        map.put("dep_comp_name", deptName);
        if (stateId != -1) map.put("state_id", stateId);
        if (cityId != -1) map.put("cityId", cityId);
        map.put("dep_address", deptStreet);
        map.put("postal_code", deptPostcode);
        map.put("dep_phone", deptTel);
        map.put("area_code",StringUtils.getStringText(areaCode.getText().toString()));
        map.put("email", deptEmail);
        map.put("dep_type", this.deptType);
        map.put("main_open_id", mainTypeId);
        map.put("food_type", deptType);
        // The category id is sent as a string, while state_id and cityId are sent as integers.
        if (curentCateTypeId != -1) map.put("food_type_id", curentCateTypeId + "");
        map.put("token", SPUtil.getToken());
        // The choice between update and add depends only on mDeptId, so a page created with id -1
        // always adds a new department.
        if (mDeptId != -1) {
            HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                @Override
                public Observable<BaseObj<Object>> selectM(ApiService mService) {
                    return mService.updateDepinfo(map);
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
                        // Tells EventBus subscribers to reload the department list.
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST, ""));
                    } else ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    onComplete();
                }

                @Override
                public void onComplete() {
                    mActivity.hideHUD();
                }
            });
        } else {
            HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                @Override
                public Observable<BaseObj<Object>> selectM(ApiService mService) {
                    return mService.addNewDepInfo(map);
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
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST, ""));
                        if(StringUtils.isNotEmpty(obj.getMsg())) {
                            // The add response's message is parsed as the new department id; a
                            // non-numeric message throws NumberFormatException inside this
                            // callback.
                            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_ADD_DEPT_SUCCESS, Integer.valueOf(obj.getMsg())));
                        }
                    } else ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    onComplete();
                }

                @Override
                public void onComplete() {
                    mActivity.hideHUD();
                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_dept_info;
    }

    /**
     * Runs the base save step and then the same validation and request as the save button.
     */
    @Override
    public void doSave() {
        super.doSave();
        saveDepinfo();
    }

    /**
     * This page reports no page name.
     */
    @Override
    protected String getCurentPageName() {
        return null;
    }
}
