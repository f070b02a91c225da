/*
 * Shows and edits one store's profile. loadListData fetches the record into qualityBean and
 * initData renders it, while dictionaries cached in SPUtil (food categories, business areas,
 * cities, dial codes) feed the bottom pickers. Picker callbacks and onViewClicked write the chosen
 * names and ids into the activity's fields, and saveDepinfo reads those fields, together with the
 * views, to build the completeinfo request. A logo is picked through PictureSelector after a
 * permission check, previewed and uploaded at once, and the returned path is held until the save.
 * The global layout listeners at the end measure the soft keyboard and, once attached, scroll
 * llMain so the confirm button stays above it.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.AreaBean;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CateTypeResponse;
import com.alvolio.manage.net.response.CityListResponse;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.util.BarUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.FMYImgUtil;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedView;
import com.alvolio.manage.widget.RoundImageView;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reached through the ARouter path below. It implements the EasyPermissions callbacks because both
 * the logo picker and the QR image save first ask for runtime permissions, and those results come
 * back to this activity.
 */
@Route(path = "/info/dept/activity")
public class DeptInfoActivity extends BaseVcListActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_bottom_head)
    LinearLayout itemBottomHead;
    @BindView(R.id.select_dept_name)
    ItemSelectedAndEditView selectDeptName;
    @BindView(R.id.select_dept_type)
    ItemSelectedView selectDeptType;
    @BindView(R.id.map_location)
    TextView mapLocation;
    @BindView(R.id.contact_person)
    ItemSelectedAndEditView contactPerson;
    @BindView(R.id.select_dept_post_code)
    ItemSelectedAndEditView selectDeptPostCode;
    @BindView(R.id.select_dept_email)
    ItemSelectedAndEditView selectDeptEmail;
    @BindView(R.id.select_dept_tel)
    ItemSelectedAndEditView selectDeptTel;
    @BindView(R.id.select_dept_qingzhen)
    ItemSelectedView selectDeptQingzhen;
    @BindView(R.id.select_dept_shangquan)
    ItemSelectedView selectDeptShangquan;
    /**
     * The three status checkboxes act as one single choice. Their checked state is always
     * rewritten from curentStatus by setDeptStatus, not left to each box's own toggling.
     */
    @BindView(R.id.btn_status_1)
    CheckBox btnStatus1;
    @BindView(R.id.btn_status_2)
    CheckBox btnStatus2;
    @BindView(R.id.btn_status_3)
    CheckBox btnStatus3;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.rl_zhou)
    RelativeLayout rlZhou;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.area_code)
    TextView areaCode;
    /**
     * This ScrollView is passed to FMYImgUtil.getScreenDialog when the QR picture is saved.
     */
    @BindView(R.id.srl_share_head)
    ScrollView srlShareHead;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.item_layout_head)
    LinearLayout itemLayoutHead;
    @BindView(R.id.item_dept_logo)
    RoundImageView itemDeptLogo;
    @BindView(R.id.item_dept_name)
    TextView itemDeptName;
    @BindView(R.id.item_edit_logo)
    TextView itemEditLogo;
    @BindView(R.id.item_qr_code)
    ImageView itemQrCode;
    @BindView(R.id.item_qr_code_head)
    ImageView itemQrCodeHead;
    TextView itemReasonHead;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Logo sent as dep_logo on save. It comes from the record, or from the current store when the
     * record has none, and is replaced by the path the server returns after an upload.
     */
    private String curentDeptLogo = "";
    /**
     * Index 0, 1 or 2 of the selected status box. It is sent as curentStatus + 1, so index 1 goes
     * out as "2".
     */
    private int curentStatus = 0;
    /**
     * Category list for the current locale, chosen in initDict. It stays an empty list when no
     * categories are cached.
     */
    private List<CateTypeResponse.ChildBean> cateType = new ArrayList<>();
    private List<CityListResponse.ChildBean> mCityList = new ArrayList<>();
    /**
     * Area tree: each top-level AreaBean carries its business areas in getArea_detail. initData
     * and the business area picker both search it by id or name.
     */
    private List<AreaBean> dictArea = new ArrayList<>();
    private TagAdapter tagAdapter = null;
    private CreateQRCodeTask mCreateQRCodeTask = null;
    /**
     * Seeded in initTitle from the cached review info, then replaced by the server record in
     * loadListData. Its dept name decides whether the identity fields are locked and sent.
     */
    QualityBean qualityBean;
    private String city_area = "";           //所属商圈区域
    private String business_area = "";       //所属商圈商圈
    /**
     * -1 means no area has been resolved or picked yet. initData and the area picker overwrite
     * both ids, and business_area_id is sent on save even when it is still -1.
     */
    private int city_area_id = -1;           //所属商圈区域ID
    private int business_area_id = -1;       //所属商圈商圈ID
    /**
     * -1 means no food type is chosen. saveDepinfo refuses to submit while it is -1.
     */
    private int curentCateTypeId = -1;
    /**
     * The state and city names are passed to the city picker as its preselection. A stateId or
     * cityId of -1 is left out of the save request.
     */
    private String state = "";
    private String city = "";
    private int stateId = -1;
    private int cityId = -1;

    /**
     * Dial codes from SPUtil. The area code picker returns a position, and the code is read from
     * this list at that index.
     */
    private List<AreaCode> areaCodeList = new ArrayList<>();

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_info;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dept_info));
        // qualityBean holds this cached copy until the network record arrives, so the area code
        // picker can preselect from it earlier.
        qualityBean = SPUtil.getReviewInfo();
    }

    @Override
    protected void initView() {
        // regEvent and rlRefreshLayout are base-class fields. They are set ahead of
        // super.initView() so they are already in place when that call runs.
        regEvent =true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // The screen shows a single record, so only pull-to-refresh is kept.
        mRefreshLayout.setEnableLoadMore(false);
        // The dictionaries are loaded before the first refresh because initData looks up area
        // names in dictArea. setDeptStatus then checks the first box as the default until a record
        // says otherwise.
        initDict();
        setDeptStatus();
        intiTime();
        // Starts a refresh at once, so the record loads without a pull gesture.
        onRefresh(mRefreshLayout);
        initClickListener();
        areaCodeList = SPUtil.getAreaCode();
    }

    /**
     * Does no local encoding: the link is handed to ImageLoaderHelper as an image source for both
     * the visible QR view and the header copy. It is skipped if the views are not bound.
     */
    private void createQRCode(String content){
        if (itemQrCode != null){
                ImageLoaderHelper.getInstance().loadDefaultWidth(mActivity, content, itemQrCode);
                ImageLoaderHelper.getInstance().loadDefaultWidth(mActivity, content, itemQrCodeHead);
        }
    }

    /**
     * Encodes the first argument as a QR bitmap off the main thread.
     */
    private class CreateQRCodeTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            // The side is 100dp in pixels. On a density of 3 that is a 300 x 300 bitmap.
            return QRCodeEncoder.syncEncodeQRCode(params[0], DensityUtils.dip2px(mActivity, 100));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
        }
    }

    //展示数据
    private void initData() {
        // With no record, the else branch shows a placeholder store name and hides the QR block.
        if (qualityBean != null){
            // Once the record has a store name, the identity, address and contact fields are
            // disabled. saveDepinfo uses the same empty-name test to decide whether to send them.
            if (StringUtils.isNotEmpty(qualityBean.getDept_name())){
                selectDeptName.setEnabled(false);
                tvZhou.setEnabled(false);
                tvCity.setEnabled(false);
                rlZhou.setEnabled(false);
                rlCity.setEnabled(false);
                etStreet.setEnabled(false);
                selectDeptPostCode.setEnabled(false);
                areaCode.setEnabled(false);
                selectDeptTel.setEnabled(false);
                selectDeptEmail.setEnabled(false);
                contactPerson.setEnabled(false);
            }
            // An empty record logo falls back to the logo of the current store cached in SPUtil.
            if (StringUtils.isNotEmpty(qualityBean.getDep_logo())){
                curentDeptLogo = qualityBean.getDep_logo();
            }else{
                curentDeptLogo = SPUtil.getCurentDept().getDep_logo();
            }

            ImageLoaderHelper.getInstance().loadDefault(mActivity, curentDeptLogo, itemDeptLogo);
            itemDeptName.setText(StringUtils.getStringText(qualityBean.getDept_name()));
            // Builds the store number label. For dep_id 25 the text is "(" + the curent_store
            // string + "O25)".
            String curentStore = String.format("("+getString(R.string.curent_store)+"%s)", "O" + qualityBean.getDep_id());
            itemEditLogo.setText(curentStore);
            llQrCode.setVisibility(View.VISIBLE);
            // The QR block is shown for any record, but an image is loaded only when the store
            // link is non-empty.
            if (StringUtils.isNotEmpty(qualityBean.getDep_link())){
                createQRCode(qualityBean.getDep_link());
            }
            selectDeptName.setValue(StringUtils.getStringText(qualityBean.getDept_name()));
            state = StringUtils.getStringText(qualityBean.getState_area_en());
            city = StringUtils.getStringText(qualityBean.getCityAreaEn());
            selectDeptType.setValue(StringUtils.getStringText(qualityBean.getFood_type_en()));
            tvZhou.setText(state);
            tvCity.setText(city);
            // The ids are copied from the record so that saving without reopening the city picker
            // still sends them.
            stateId = qualityBean.getState_id();
            cityId = qualityBean.getCityId();
            mapLocation.setText(StringUtils.getStringText(qualityBean.getLocation()));
            contactPerson.setValue(StringUtils.getStringText(qualityBean.getContact()));
            if (StringUtils.isNotEmpty(qualityBean.getPostal_code())){
                selectDeptPostCode.setValue(qualityBean.getPostal_code());
            }
            if (StringUtils.isNotEmpty(qualityBean.getEmail())){
                selectDeptEmail.setValue(qualityBean.getEmail());
            }
            // Taken from the record so that an unchanged food type passes the check in
            // saveDepinfo.
            curentCateTypeId = qualityBean.getFood_type_id();
            // Only a halal value of exactly "1" shows the exist text. Null, empty or any other
            // value shows the nil text, which saveDepinfo turns back into "0".
            String halal = getString(R.string.nil);
            if (StringUtils.isNotEmpty(qualityBean.getHalal())){
               if (qualityBean.getHalal().equals("1")){
                   halal = getString(R.string.exist);
               }
            }
            selectDeptQingzhen.setValue(halal);
            // Resolves the area name by a linear scan of the top-level areas. With no match,
            // city_area keeps its earlier value.
            city_area_id = qualityBean.getCity_id();
            if (dictArea != null){
                for (AreaBean item : dictArea){
                    if (item.getArea_id() == city_area_id){
                        city_area = item.getArea_name();
                        break;
                    }
                }
            }
            // Searches each area's business areas for the id. The inner break leaves the sublist,
            // and the outer loop stops only once a name is found. For example, id 12 listed under
            // the second area is found on the second outer pass.
            business_area_id = qualityBean.getBusiness_area_id();
            if (dictArea != null){
                String area = "";
                for (AreaBean item : dictArea){
                    List<AreaBean.AreaDetailBean> area_detail = item.getArea_detail();
                    // getArea_detail must not be null here, because the inner loop iterates it
                    // directly.
                    for (AreaBean.AreaDetailBean detail : area_detail){
                        if (detail.getArea_id() == business_area_id){
                            area = detail.getArea_name();
                            break;
                        }
                    }
                    if (StringUtils.isNotEmpty(area)){
                        business_area = area;
                        break;
                    }
                }
            }
            // The picker text "area/business" is shown only when both names were resolved, so an
            // unknown id leaves the view unchanged.
            if (StringUtils.isNotEmpty(city_area) && StringUtils.isNotEmpty(business_area)){
                selectDeptShangquan.setValue(city_area+"/"+business_area);
            }
            String address = StringUtils.getStringText(qualityBean.getDep_address());
            etStreet.setText(address);
            // Places the cursor after the last character of the loaded address.
            etStreet.setSelection(address.length());
            areaCode.setText(StringUtils.getStringText(qualityBean.getArea_code()));
            selectDeptTel.setValue(StringUtils.getStringText(qualityBean.getDep_phone()));
            //店铺状态文字对应的选项序号
            String dep_sts = StringUtils.getDeptStatus(qualityBean.getDep_sts());
            if (dep_sts.equals(getString(R.string.dept_status_1))){
                curentStatus = 0;
            }else if (dep_sts.equals(getString(R.string.dept_status_2))){
                curentStatus = 1;
            }else if (dep_sts.equals(getString(R.string.dept_status_3))){
                curentStatus = 2;
            }
            setDeptStatus();

        }else{
            itemDeptName.setText(getString(R.string.dept_name));
            llQrCode.setVisibility(View.GONE);
        }
    }

    //完善信息请求
    private void saveDepinfo() {
        // A save needs both a visible type text and a type id. A text without an id, or an id with
        // empty text, stops here with a warning.
        if (StringUtils.isEmpty(selectDeptType.getValue())
                || curentCateTypeId == -1){
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.select_dept_type));
            return;
        }
        //是否清真：没有提交0，有提交1
        String halal = "0";
        // The halal flag is derived from the displayed text: the nil string gives "0", and any
        // other text, including the exist string, gives "1".
        String ada = selectDeptQingzhen.getValue();
        String nil = getString(R.string.nil);
        if (ada.equals(nil)){
            halal = "0";
        }else{
            halal = "1";
        }

        final Map<String, Object> request = new HashMap<>();
        // The store id comes from the current store in SPUtil, not from the loaded record.
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("dep_logo", curentDeptLogo);
        request.put("business_area_id", business_area_id);
        request.put("food_type_id", curentCateTypeId);
        request.put("halal", halal);
        // Converts the zero-based box index to the one-based status the request carries, for
        // example index 2 to "3".
        request.put("dep_sts", (curentStatus + 1)+"");
        // The name, address and contact fields are editable only while the store has no name (see
        // initData), so only then are they sent, under the review record's own names.
        if (qualityBean != null && StringUtils.isEmpty(qualityBean.getDept_name())){
            request.put("dept_name", selectDeptName.getValue());
            // Ids of -1 mean no state or city is known, so those keys are omitted rather than sent
            // as -1.
            if (stateId != -1) request.put("state_id", stateId);
            if (cityId != -1) request.put("cityId", cityId);
            request.put("dep_address", etStreet.getText().toString().trim());
            request.put("postal_code", selectDeptPostCode.getValue());
            request.put("area_code", StringUtils.getStringText(areaCode.getText().toString()));
            request.put("dep_phone", selectDeptTel.getValue());
            request.put("email", selectDeptEmail.getValue());
            request.put("contact", contactPerson.getValue());
        }
        request.put("token", SPUtil.getToken());
        // sendRequest takes a selector that picks the completeinfo call on the ApiService. The
        // response is then handled by the BaseVpObserver below.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.completeinfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());
                // Only code 1 counts as success. Any other code shows the server message and keeps
                // the screen open.
                if (data.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST, ""));
                    // This local copy is re-read from SPUtil, not taken from the field. Its check
                    // status is set to "3" and written back as a string before the events tell
                    // other screens to refresh the store list, the online tab (payload 3) and the
                    // base info.
                    QualityBean qualityBean = SPUtil.getReviewInfo();
                    qualityBean.setCheck_sts("3");
                    SPUtil.setReviewInfo(mActivity, qualityBean.toString());
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_ONLINE_TAB, 3));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEP_BASE_INFO, ""));
                    finish();
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                // Every transport error is reported with the same timeout toast.
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fills the picker dictionaries from the SPUtil cache. A missing cache leaves the matching
     * list as it was.
     */
    private void initDict() {
        CateTypeResponse cateTypeResponse = SPUtil.getCateType();
        if (cateTypeResponse != null){
            String local = SPUtil.getLocaleStr();
            // The locale string picks the category language: "en" uses en_US, "zh" uses zh_CN, and
            // anything else falls back to ms_MY.
            if (local.equals("en")){
                 cateType = cateTypeResponse.getEn_US();
            }else  if (local.equals("zh")){
                 cateType = cateTypeResponse.getZh_CN();
            }else{
                 cateType = cateTypeResponse.getMs_MY();
            }
        }
        List<AreaBean> area = SPUtil.getArea();
        if (area != null){
            // dictArea is cleared and refilled in place rather than reassigned, so the list object
            // other code holds stays the same.
            dictArea.clear();
            dictArea.addAll(area);
        }
        CityListResponse cityList = SPUtil.getCityList();
        if (cityList != null){
            // The city list always uses the en_US variant, whatever the locale.
            mCityList = cityList.getEn_US();
        }
    }

    private void initClickListener(){
        selectDeptType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
					// ClickUtil drops a second tap on the same view within its interval, so one
					// picker does not open twice.
					if (ClickUtil.getInstance().isDoubleClick(v)) {
						return;
					}
                if (cateType == null){

                    return;
                }
                // The picker is preselected with the current text, and the callback stores the
                // shown name and its id together so the two cannot drift apart.
                PickerUtils.showBotomPicker(mActivity, cateType, selectDeptType.getValue(), new PickerUtils.CateTypeCallBack() {
                    @Override
                    public void returnCateType(CateTypeResponse.ChildBean child) {
                        selectDeptType.setValue(child.getDict());
                        curentCateTypeId = child.getId();
                    }
                });
            }
        });

        selectDeptQingzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
					if (ClickUtil.getInstance().isDoubleClick(v)) {
						return;
					}
                // The option order is exist, then nil, and the chosen text is stored as it is
                // shown.
                List<String> str = new ArrayList<>();
                str.add(getString(R.string.exist));
                str.add(getString(R.string.nil));
                PickerUtils.showBotomPicker(mActivity, str, selectDeptQingzhen.getValue(), new PickerUtils.StringPickerCallBack() {
                    @Override
                    public void returnString(String content) {
                        selectDeptQingzhen.setValue(content);
                    }
                });
            }
        });

        //选择所属商圈
        selectDeptShangquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
					if (ClickUtil.getInstance().isDoubleClick(v)) {
						return;
					}
                // With no cached areas there is nothing to pick, so the tap is ignored.
                if (dictArea == null || dictArea.size() == 0){
                    return;
                }
                // Preselects by the current names. The callback replaces all four area fields, and
                // the label is updated only when both names are non-empty.
                PickerUtils.showAreaBotomPicker(mActivity, dictArea, city_area, business_area, new PickerUtils.AreaPickerCallBack() {
                    @Override
                    public void returnArea(AreaBean areaBean, AreaBean.AreaDetailBean areaDetailBean) {
                        city_area = areaBean.getArea_name();
                        city_area_id = areaBean.getArea_id();
                        business_area = areaDetailBean.getArea_name();
                        business_area_id = areaDetailBean.getArea_id();
                        if (StringUtils.isNotEmpty(city_area) && StringUtils.isNotEmpty(business_area)){
                            selectDeptShangquan.setValue(city_area+"/"+ business_area);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result from the text editor screen carries "content" and "position". Position 1 is the
        // store name, which also updates the header, position 3 is the phone, and any other
        // position or empty content is ignored.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_EDITEXT_CONTENT && intent != null) {
            String content = intent.getStringExtra("content");
            int itemPosition = intent.getIntExtra("position", -1);
            if (StringUtils.isNotEmpty(content) && itemPosition != -1){
                if (itemPosition == 1){
                    selectDeptName.setValue(content);
                    itemDeptName.setText(content);
                }else if (itemPosition == 3){
                    selectDeptTel.setValue(content);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 选择图片的结果回调
            List<LocalMedia> excelList = PictureSelector.obtainMultipleResult(intent);
            // Only the first selection is used, which matches the single-image setup in
            // goSelectLibrary. An empty compressed path skips both the preview and the upload.
            String compressPath = excelList.get(0).getCompressPath();
            if (StringUtils.isNotEmpty(compressPath)){
                ImageLoaderHelper.getInstance().loadDefault(mActivity,  compressPath, itemDeptLogo);
                uploadImage(compressPath);
            }
        }
    }

    /**
     * The upload shows the HUD on start and hides it on error or completion. On code 1 the server
     * message holds the new logo path, which is kept in curentDeptLogo and sent only on the next
     * save.
     */
    private void uploadImage(String path){
        HttpUtil.uploadImageFile(mActivity, new File(path)).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                if (data.getCode() == 1) {
                    curentDeptLogo = data.getMsg();
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                hideHUD();
            }

            @Override
            public void onComplete() {
                L.d("===上传完成====");
                hideHUD();            }
        });
    }

    @Override
    public void loadListData(final SmartRefreshLayout refreshLayout, int page, int pageSize) {
        // The request carries only the current store id and the token.
        Map<String, Object> data = new HashMap<>();
        data.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        data.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<QualityBean>() {
            @Override
            public Observable<BaseObj<QualityBean>> selectM(ApiService apiService) {
                return apiService.getQuilityInfo(data);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<QualityBean> data) {
                L.d("成功返回数据" + data.getData());
                // On code 1 the record replaces qualityBean and initData re-renders the whole
                // form. Other codes only show the server message.
                if (data.getCode() == 1) {
                    qualityBean = data.getData();
                    initData();
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                L.e("==>点评门店审核信息");
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void intiTime() {
    }

    private void initTagView() {
    }

    @OnClick({2131298380, 2131298096, 2131298345, 2131298083, 2131298371, 2131298094, 2131298351, 2131298085,
            2131297362, 2131297788, 2131297065, 2131297067, 2131297098, 2131296403, 2131296435, 2131296436, 2131296437,
            R.id.btn_sure, 2131296346})
    public void onViewClicked(View view) {
        // The status boxes skip the double-click guard so quick switches between statuses are not
        // swallowed. Every other view goes through ClickUtil.
        if (view.getId() == R.id.btn_status_1
                || view.getId() == R.id.btn_status_2
                || view.getId() == R.id.btn_status_3){

        }else {
					if (ClickUtil.getInstance().isDoubleClick(view)) {
						return;
					}
        }
        switch (view.getId()) {
            // A tapped CheckBox has already toggled itself, so setDeptStatus rewrites all three.
            // Tapping the checked box therefore leaves it checked.
            case R.id.btn_status_1:
                curentStatus = 0;
                setDeptStatus();
                break;

            case R.id.btn_status_2:
                curentStatus = 1;
                setDeptStatus();

                break;
            case R.id.btn_status_3:
                curentStatus = 2;
                setDeptStatus();
                break;

            //提交完成
            case R.id.btn_sure:
                saveDepinfo();
                break;

            //店铺logo
            case R.id.item_dept_logo:
            case R.id.item_dept_name:
            case R.id.item_edit_logo:
                requestCodePhotoLibraryPermissions();
                break;

            //店铺二维码
            case R.id.ll_qr_code:
            case R.id.item_qr_code:
                // Saving the QR image needs a loaded record with a non-empty store link. Otherwise
                // the tap does nothing.
                if (qualityBean == null){
                    return;
                }
                if (StringUtils.isNotEmpty(qualityBean.getDep_link())){
                    requestCodeStoragePermissions();
                }

                break;

            case R.id.rl_zhou:
            case R.id.tv_zhou:
            case R.id.rl_city:
            case R.id.tv_city:
                if (mCityList == null || mCityList.size() == 0){
                    return;
                }

                // The picker opens on the current state and city names. The callback always stores
                // both names and ids, but empty names do not overwrite the text views.
                PickerUtils.showCityBotomPicker(mActivity, mCityList, state, city,
                        new PickerUtils.CityPickerCallBack() {
                    @Override
                    public void returnCity(CityListResponse.ChildBean child, CityListResponse.ChildBean.Son son) {
                        state = child.getName();
                        stateId = child.getId();

                        city = son.getName();
                        cityId = son.getId();
                        if (StringUtils.isNotEmpty(state)){
                            tvZhou.setText(state);
                        }
                        if (StringUtils.isNotEmpty(city)){
                            tvCity.setText(city);
                        }
                    }
                });
                break;

            //选择区号
            case R.id.area_code:
                // The picker is preselected with the record's area code, or with no code when
                // there is no record.
                String curentCode = "";
                if (qualityBean != null){
                    curentCode = StringUtils.getStringText(qualityBean.getArea_code());
                }
                PickerUtils.showAreaCodePicker(this, areaCodeList, curentCode, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String content, int position) {
                        // The code is read from areaCodeList by the returned position, not from
                        // the content string. With a record, the new code is also stored in
                        // qualityBean so the next opening preselects it, and picking the same code
                        // changes nothing.
                        String code = areaCodeList.get(position).getMsg();
                        if (qualityBean == null){
                            areaCode.setText(StringUtils.getStringText(code));
                            return;
                        }
                        if (!StringUtils.isNotEmpty(qualityBean.getArea_code())){
                            qualityBean.setArea_code(code);
                            areaCode.setText(StringUtils.getStringText(qualityBean.getArea_code()));
                        }else{
                            if (!code.equals(qualityBean.getArea_code())){
                                qualityBean.setArea_code(code);
                                areaCode.setText(StringUtils.getStringText(qualityBean.getArea_code()));
                            }
                        }
                    }
                });
                break;

            default: break;
        }
    }

    /**
     * Because of the annotation, EasyPermissions calls this method again after the request with
     * this code is granted. The second call finds both permissions and opens the gallery.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // 有所需权限
            goSelectLibrary();
        } else {
            // 没有权限，开始请求权限
            EasyPermissions.requestPermissions(
                    DeptInfoActivity.this,
                    "需要打开相机权限",
                    PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY,
                    perms);
        }
    }

    //保存图片
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_STORAGE)
    private void requestCodeStoragePermissions() {
        // The same annotation pattern applies: once write access is granted, this method runs
        // again and calls savePicture.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 有所需权限
            savePicture();
        } else {
            // 没有权限，开始请求权限
            EasyPermissions.requestPermissions(
                    this,
                    "保存图片需要读写权限",
                    PermisitionRequest.PERMISSIONS_CODE_STORAGE,
                    perms);
        }
    }

    /**
     * Checks exactly one box for index 0, 1 or 2. Any other index leaves all three boxes as they
     * are.
     */
    private void setDeptStatus() {

        switch (curentStatus) {
            case 0:
                btnStatus1.setChecked(true);
                btnStatus2.setChecked(false);
                btnStatus3.setChecked(false);
                break;
            case 1:
                btnStatus1.setChecked(false);
                btnStatus2.setChecked(true);
                btnStatus3.setChecked(false);
                break;
            case 2:
                btnStatus1.setChecked(false);
                btnStatus2.setChecked(false);
                btnStatus3.setChecked(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Granted results need no handling here, because each annotated request method is called again
     * on grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in the app settings, so a dialog leads there. A
        // plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }

    }

    /**
     * Forwarding lets EasyPermissions route results to the callbacks above and to the annotated
     * request methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //保存图片到相册
    private void savePicture() {
        // Builds the save dialog from a dedicated layout. FMYImgUtil.getScreenDialog gets the
        // current time in milliseconds as a string, the dialog's two image views and srlShareHead.
        View screenShortContent = View.inflate(mActivity, R.layout.layout_fmy_dialog_screen_short, null);
        ImageView ivFwyDialogContent = (ImageView) screenShortContent.findViewById(R.id.iv_fwy_dialog_content_short);
        ImageView ivShareDownLoad = (ImageView) screenShortContent.findViewById(R.id.iv_share_down_load);
        Dialog mBtnDialog = FMYImgUtil.getScreenDialog(mActivity, Calendar.getInstance().getTime().getTime() + "", screenShortContent, ivFwyDialogContent, ivShareDownLoad, srlShareHead);
        mBtnDialog.show();
    }

    /**
     * 打开相册，单选一张图片作为店铺logo
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void goSelectLibrary() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)     // 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(null)// 是否传入已选图片 List
                .isDragFrame(true)// 是否可拖动裁剪框(固定)  true or false
                .videoMaxSecond(40)//显示多少秒以内的视频or音频也可适用
                .videoMinSecond(10)//视频最短秒数
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true)     // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)     // 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(40)//视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the QR encoding task when one exists and is still uncancelled.
        if (mCreateQRCodeTask != null && !mCreateQRCodeTask.isCancelled()) {
            mCreateQRCodeTask.cancel(true);
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    /**
     * Stays 0 until the first keyboard measurement, and addOnSoftKeyBoardVisibleListener does
     * nothing once it is above 0.
     */
    public int keyboardHeight = 0;
    /**
     * removeLayoutListener must receive this same layoutListener instance for the detach to work.
     */
    public void addLayoutListener() {
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * True while llMain is scrolled for an open keyboard. It keeps repeated layout passes from
     * scrolling again until the keyboard closes.
     */
    boolean hasChange = false;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //获取当前界面可视部分
            Rect rect = new Rect();
            llMain.getWindowVisibleDisplayFrame(rect);
            // Height hidden below the visible frame. A root of 2000px with a visible bottom of
            // 1200px gives 800px.
            int mainInvisibleHeight = llMain.getRootView().getHeight() - rect.bottom;
            L.d("mainInvisibleHeight==" + mainInvisibleHeight);
            int navigationBarHeight = 0;
            if (BarUtils.isNavigationBarShow(mActivity)) {
                //获取虚拟按键的高度
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d("navigationBarHeight==" + navigationBarHeight);
            }
            // Only hidden height above the navigation bar plus 100px counts as a keyboard. With a
            // 130px bar, more than 230px must be hidden.
            if (mainInvisibleHeight > (navigationBarHeight + 100)) {
                int[] location = new int[2];
                btnSure.getLocationInWindow(location);
                //计算方法：(txtViewTop + txtViewHeight) - (screenHeight - keyboardHeight)
                int moveHeight = (location[1] + btnSure.getHeight()) - rect.bottom;
                //键盘弹起的时候
                if (hasChange) {
                    // Already scrolled for this keyboard, so nothing is applied twice.
                    return;
                }
                // A negative value means the button bottom is already above the keyboard.
                if (moveHeight < 0) {
                    return;
                }
                // Scrolls by the overlap minus 120dp. A button bottom at 1500px over a frame
                // bottom of 1200px gives 300px, and at density 2 this becomes 300 - 240 = 60px.
                llMain.scrollTo(0, moveHeight - com.alvolio.manage.util.DensityUtils.dip2px(mActivity, 120));
                hasChange = true;
            } else {
                //键盘收起的时候
                hasChange = false;
                // Any hidden height under the threshold counts as a closed keyboard, so the scroll
                // and the flag reset.
                llMain.scrollTo(0, 0);
            }
        }
    };
    /**
     * Keyboard state from the previous layout pass, so a height is recorded only on a change from
     * hidden to shown.
     */
    boolean isVisiableForLast = false;

    /**
     * add  the onSoftKeyBoardChangeListener
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // Once a height is known, no further listener is added.
        if (keyboardHeight > 0){
            return;
        }
        final View decorView = getWindow().getDecorView();

        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect localRect = new Rect();
                decorView.getWindowVisibleDisplayFrame(localRect);
                int visibleHeight = localRect.bottom - localRect.top;
                int totalHeight = decorView.getHeight();

                // The keyboard counts as shown when under 80% of the decor view is visible. For
                // example, 1100 / 2000 = 0.55 counts as shown.
                boolean isVisible = (visibleHeight / (double)totalHeight) < .8D;
                int statusBarHeight=0;
                // The status bar height is looked up by reflection. Any failure is caught and
                // leaves it at 0, which makes the keyboard height larger by that amount.
                try {
                    //获取status_bar_height资源的ID
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Recorded only on the change from hidden to shown, and persisted through SPUtil.
                // A total of 2000px, a visible height of 1100px and a 60px status bar give 840px.
                if(isVisible && isVisible!=isVisiableForLast) {
                    keyboardHeight = totalHeight - visibleHeight - statusBarHeight;
                    SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                }
                isVisiableForLast = isVisible;
            }
        };

        // The listener stays attached, so every later layout pass runs it again.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
