/*
 * Android screen that either creates a staff record or edits an existing one, chosen by an intent
 * flag read in initTitle. initView loads the login's account type, then fills or clears the form,
 * builds the level picker and starts its server fetch, and wires the face-image grid; when
 * StringUtils.quick is not -1 it also prefills the phone and shows a two-page guide. Face images
 * live in three shared structures: facePaths drives the grid, oldFaceData maps files decoded from
 * server data back to their records, and face64Datas holds base64 of new captures, while removals
 * of loaded images push their server ids into deteFaceData. saveData validates the form, builds
 * one request map that includes face additions and deletions, and posts it to the add or update
 * endpoint, then either leaves or resets to an empty add form.
 */
package com.alvolio.manage.activity.employ.employer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddFaceImageAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.face.ImageSaveUtil;
import com.alvolio.manage.interfaces.AddFaceImageAdapterListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.OnSettingTitleTipsClickListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.FaceDataBean;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.net.response.StaffLevelResponse;
import com.alvolio.manage.util.Base64Utils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.HiddenAnimUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CircularImageView;
import com.alvolio.manage.widget.CustomAddLevelBottomSheet;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.ItemPassView;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Opened through ARouter by this path; callers pass the department id, an optional
 * StaffInfoResponse, the edit flag and the title as extras, and initData and setCanEdit read the
 * fields filled from them.
 */
@Route(path = "/add/staff/activity")
public class AddStaffActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_staff_logo)
    CircularImageView itemStaffLogo;
    @BindView(R.id.itemAvatarTitle)
    TextView itemAvatarTitle;
    @BindView(R.id.ll_add_staff_detail)
    LinearLayout llAddStaffDetail;
    @BindView(R.id.item_detail_arrow)
    ImageView itemDetailArrow;
    @BindView(R.id.item_more_setting)
    LinearLayout itemMoreSetting;
    @BindView(R.id.itemSexTitle)
    TextView itemSexTitle;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_email)
    ItemSelectedAndEditView itemEmail;
    @BindView(R.id.item_pass)
    ItemPassView itemPass;
    @BindView(R.id.item_sure_pass)
    ItemPassView itemSurePass;
    @BindView(R.id.item_id_card)
    ItemSelectedAndEditView itemIdCard;
    @BindView(R.id.item_staff_level)
    ItemSelectedAndEditView itemStaffLevel;
    @BindView(R.id.item_staff_name)
    ItemSelectedAndEditView itemStaffName;
    @BindView(R.id.item_telPhone)
    ItemSelectedAndEditView itemTelPhone;
    @BindView(R.id.item_check_sex_1)
    CheckBox itemCheckSex1;
    @BindView(R.id.item_check_sex_2)
    CheckBox itemCheckSex2;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.item_text1)
    TextView itemText1;
    @BindView(R.id.item_text2)
    TextView itemText2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts true, but initTitle replaces it with the intent extra, which defaults to false; the
     * "save and add" path in saveData sets it back to false to turn the screen into an add form.
     */
    private boolean isEdit = true;
    private Button mRightBtn = null;
    /**
     * Stays -1 when the extra is missing; getLevelList then skips its fetch, and the delete button
     * returns without a dialog.
     */
    private int mDeptId = -1;
    private String title = "";
    /**
     * Logo URL sent as "logo" only when non-empty; holds the staff's existing logo in edit mode
     * and is replaced by the message text of a successful upload.
     */
    private String curentLogo = "";
    protected List<LocalMedia> selectAvatarList = new ArrayList<>();
    /**
     * Level code, name and cross-store flag sent with the save; filled from mStaffInfo, from a
     * sheet pick, or by firstIn.
     */
    private String classId = "";
    private String className = "";
    private String crossStore = "0";
    /**
     * Sent unchanged with every save; only firstIn switches it to "1".
     */
    private String default_employee = "0";
    /**
     * Start as UNSPECIFIED MeasureSpecs from getViewHeight; the detail toggle then stores the
     * panel's measured height in height.
     */
    private int height = 0, width = 0;
    private StaffInfoResponse mStaffInfo = null;
    /**
     * setSex handles only 0 and 1; any other value leaves both checkboxes as they are.
     */
    private int sex = 0;//0男1女
    /**
     * Created empty in initBottomSheet and refilled in place by getLevelList, after which
     * publishData is called again.
     */
    private List<StaffLevelResponse> levelList = null;
    private CustomAddLevelBottomSheet.BottomSheetBuilder mBottomSheetBuilder = null;
    private QMUIBottomSheet mDialog = null;
    /**
     * Set from userType "0" in initAccountType; it also goes to the level sheet on every
     * publishData.
     */
    private boolean isMainAcoont = false;//是否是主账号，是才能修改账号
    /**
     * Decided in initData; it gates editing of name, email, id card, sex, avatar and level, and
     * the delete button's visibility.
     */
    private boolean canMainEdit = false;//是否可以修改其他信息
    /**
     * Local file paths shown in the face grid; the adapter receives this list at construction, so
     * each change here is followed by notifyDataSetChanged.
     */
    private List<String> facePaths = new ArrayList<>();
    private AddFaceImageAdapter mAdapter = null;
    /**
     * Generated when the add tile is tapped and passed to the detect screen; onActivityResult
     * reads a name from the K_FACE_NAME extra of the result.
     */
    private String faceName = "";
    private int userId = 0;
    private QMUIPopup mPopup = null;
    private TextView mTipsTextView = null;
    /**
     * Copied from StringUtils.quick; any value other than -1 turns on the guided flow: phone
     * prefill, default level, guide pages, forced bottom menu and blocked back navigation.
     * saveData resets it to -1 before leaving the screen.
     */
    private int quick = -1;
    /**
     * 这几个是编辑的面部数据
     */
    private List<FaceDataBean> faceData = new ArrayList<>();//服务器返回的
    /**
     * Server ids of loaded face records the user removed; each becomes a deletion entry in
     * face_data when editing is saved.
     */
    private List<String> deteFaceData = new ArrayList<>();
    /**
     * Keyed by file path, so removing a grid item can drop its pending upload.
     */
    private Map<String, String> face64Datas = new HashMap<>();//这个是要上传的参数，本地刚拍照的图片集合，
    /**
     * Keys are decoded file paths, which lets a grid removal be matched to the server record's id.
     */
    private Map<String, FaceDataBean> oldFaceData = new HashMap<>();//这个是本地上一步解析出来的图片集合

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_staff;
    }

    @Override
    protected void initTitle() {
        // Read once here; later changes to StringUtils.quick do not reach this screen.
        quick = StringUtils.quick;
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        mStaffInfo = (StaffInfoResponse) intent.getSerializableExtra("K_CURENT_STAFF_INFO");
        // The extra defaults to false, so a missing flag opens the add form even though the field
        // starts as true.
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> doOnBackPressed());
        mTopBar.setTitle(title);

        // Only edit mode creates the delete button; in add mode mRightBtn stays null, which the
        // null checks in setCanEdit and saveData allow for.
        if (isEdit) {
            mRightBtn = (Button) View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null);
            // A 50 by 25 dp button with 15 dp right and top margins, converted to pixels for the
            // top bar.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mActivity, 50), DensityUtils.dip2px(mActivity, 25));
            layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, layoutParams);
            mRightBtn.setOnClickListener(v -> {
                // isEdit can turn false after "save and add" resets the form; the button is hidden
                // then, and a tap would only leave the screen.
                if (!isEdit) {
                    doOnBackPressed();
                    return;
                } else {
                    // mStaffInfo is dereferenced here, so edit mode expects it to be set; an id of
                    // -1 for staff or department stops before the confirmation dialog.
                    if (mStaffInfo.getId() == -1 || mDeptId == -1) {
                        //异常情况
                        return;
                    }
                }
                delDialog();
            });
            // setCanEdit later sets this visibility again from canMainEdit and the delete permission.
            mRightBtn.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_DELETE.getKey()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Set on the base class before the init steps run.
        regEvent = true;
        // Must run before initData, which uses isMainAcoont to decide canMainEdit, and before the
        // level sheet is published.
        initAccountType();
        initData();
        getViewHeight();
        // Creates levelList and the sheet, then starts the level fetch; firstIn needs that list,
        // so it runs from the fetch response rather than here.
        initBottomSheet();
        initClickItemListener();
        initRecyclerView();
        // In the guided flow the phone is fetched and the guide overlay shown; the default level
        // is picked later, when the level list arrives.
        if (quick != -1) {
            getDefaultName();
            initQuick();
        }
    }

    /**
     * Picks a default level for the guided flow: the first entry whose main_receipt reads "1",
     * else the first entry. Example: levels A(0), B(1), C(1) select B; A(0), B(0) select A; an
     * empty list selects none but still locks the field, fills the passwords and sets
     * default_employee.
     */
    private void firstIn() {
        StaffLevelResponse response = levelList.isEmpty() ? null : levelList.get(0);
        for (StaffLevelResponse response1 : levelList) {
            String str = StringUtils.getStringText(response1.getMain_receipt());
            if (str.equals("1")) {
                response = response1;
                break;
            }
        }
        if (response != null) {
            classId = response.getJob_level_code();
            className = response.getClass_name();
            crossStore = response.getCross_store();
            itemStaffLevel.setValue(className);
        }

        // Locks the level picker so the guided default cannot be changed.
        itemStaffLevel.setEnabled(false);
        // A password held in StringUtils.pwd fills both fields, so the match check in saveData
        // passes without typing.
        String pwd = StringUtils.pwd;
        if (StringUtils.isNotEmpty(pwd)) {
            itemPass.setValue(pwd);
            itemSurePass.setValue(pwd);
        }
        default_employee = "1";
    }

    /**
     * Shows two guide pages over windowContent, highlighting itemText1 and then itemText2 with an
     * oval; alwaysShow is true here because this only runs when quick is not -1. Any exception is
     * only logged, so the screen still opens.
     */
    private void initQuick() {
        try {
            NewbieGuide.with(this)
                    .setLabel(TAG)
                    .anchor(windowContent)
                    .alwaysShow(quick != -1)
                    .addGuidePage(
                            GuidePage.newInstance().addHighLight(itemText1, HighLight.Shape.OVAL, 150)
                                    .setLayoutRes(R.layout.layout_firstin_staff_email))
                    .addGuidePage(GuidePage.newInstance().addHighLight(itemText2, HighLight.Shape.OVAL, 150).setLayoutRes(R.layout.layout_firstin_staff_account))
                    .show();
        } catch (Exception e) {
            Logger.d(e);
        }

    }

    /**
     * Confirmation before deletion; only the sure button calls deleteStaff, and touching outside
     * does not dismiss the dialog.
     */
    private void delDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure_text));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.delete_curent_employ));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                deleteStaff();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Posts delStaff with the staff id and token. On code 1 it toasts, posts PULISH_STAFF_LIST on
     * EventBus so list screens can refresh, and leaves through doOnBackPressed, which also clears
     * cached face files; other codes show the server message.
     */
    private void deleteStaff() {
        Map map = new HashMap();
        map.put("id", mStaffInfo.getId());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "delStaff", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                if (objectBaseObj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity,getString(R.string.delete_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_STAFF_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // RxJava ends a stream with either onError or onComplete, so onComplete is called
                // by hand here to hide the HUD.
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
     * Three-column face grid; nested scrolling is off so it scrolls with the enclosing page.
     */
    private void initRecyclerView() {
        mAdapter = new AddFaceImageAdapter(mActivity, facePaths);
        mAdapter.setAddFaceImageAdapterListener(new AddFaceImageAdapterListener() {
            @Override
            public void onClickItem(View view, String faceFilePath, int position) {
                // Opens a preview through the base class's share with the tapped index and the
                // full path list.
                share(view, new ScaleImageBean(position, facePaths));
            }

            @Override
            public void onClickDel(View view, String faceFilePath, int position) {
                // Removes by position first, then drops any pending base64 for that path so a
                // removed new capture is never uploaded; updataFaceDataStatus then records a
                // server id if the path came from loaded data.
                facePaths.remove(position);
                if (face64Datas.containsKey(faceFilePath)) {
                    face64Datas.remove(faceFilePath);
                }
                mAdapter.notifyDataSetChanged();
                //点击移除的时候把这个id加入到移除的集合中(更新时才需要这么做，本地没有id的就不用)
                updataFaceDataStatus(faceFilePath);
            }

            @Override
            public void onClickAdd(View view, int position) {
                // Names the capture face_<millis>.png; requestFacePermissions then opens the
                // detect screen or asks for camera and storage first.
                faceName = String.format("face_%s.png", String.valueOf(System.currentTimeMillis()));
                requestFacePermissions();
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Only paths decoded from server data have entries in oldFaceData, so new captures fall
     * through. Records with empty ids are skipped and a listed id is not added again, so the same
     * record yields one deletion.
     */
    private void updataFaceDataStatus(String faceFilePath) {
        if (oldFaceData != null && oldFaceData.containsKey(faceFilePath)) {
            FaceDataBean bean = oldFaceData.get(faceFilePath);
            if (bean != null) {
                if (StringUtils.isNotEmpty(bean.getId())) {
                    if (!deteFaceData.contains(bean.getId())) {
                        deteFaceData.add(bean.getId());
                    }
                }
            }
        }
    }

    private void initClickItemListener() {
        itemStaffLevel.setOnClickListener(new View.OnClickListener() {//员工级别
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the sheet is not opened twice.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                showSelectLevelDialog();
            }
        });
    }

    /**
     * Republishes the current list and account flag each time before showing; does nothing if the
     * sheet was not built.
     */
    private void showSelectLevelDialog() {
        if (mBottomSheetBuilder == null || mDialog == null) {
            return;
        }
        mBottomSheetBuilder.publishData(levelList, isMainAcoont);
        mDialog.show();
    }

    /**
     * Builds the sheet once around levelList, then starts the fetch that fills it. A pick copies
     * the level's code, name and cross-store flag into the fields saveData sends.
     */
    private void initBottomSheet() {
        levelList = new ArrayList<>();
        mBottomSheetBuilder = new CustomAddLevelBottomSheet.BottomSheetBuilder(mActivity);
        mDialog = mBottomSheetBuilder.setOnSheetItemClickListener(new CustomAddLevelBottomSheet.BottomSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, StaffLevelResponse bean) {
                // Ignores a null pick and a view that is no longer bound.
                if (bean != null && itemStaffLevel != null) {
                    classId = bean.getJob_level_code();
                    className = bean.getClass_name();
                    crossStore = bean.getCross_store();
                    itemStaffLevel.setValue(className);
                }
            }
        }).setTitle(getString(R.string.add_staff_level))
                .setData(levelList).build();
        getLevelList();
    }

    /**
     * Skipped when no department id was passed, leaving levelList empty so the sheet is blank and
     * firstIn never runs.
     */
    private void getLevelList() {
        if (mDeptId == -1) {
            return;
        }
        Map map = new HashMap();
        map.put("dep_id", mDeptId);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getLevelList", new BaseVpObserver<BaseObj<List<StaffLevelResponse>>>() {

            @Override
            public void onNextSuccess(BaseObj<List<StaffLevelResponse>> objectBaseObj) {
                if (objectBaseObj.getCode() == 1) {
                    List<StaffLevelResponse> list = objectBaseObj.getData();
                    // Refills the existing list instead of replacing it; a null data list leaves
                    // the previous entries in place.
                    if (list != null && levelList != null) {
                        levelList.clear();
                        levelList.addAll(list);

                        if (mBottomSheetBuilder != null) {
                            mBottomSheetBuilder.publishData(levelList, isMainAcoont);
                        }
                        //第一次进来默认选
                        if (quick != -1) {
                            // Runs only once data has arrived, because it reads levelList.
                            firstIn();
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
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

            }
        });
    }

    /**
     * Sends the logged-in user's phone and the token to getDefaultName and, on code 1, puts the
     * returned string into the phone field and locks it. Without login info nothing is sent. The
     * subscription is registered through addDisposable, unlike the HttpUtil.sendRequest(map, name,
     * observer) calls.
     */
    private void getDefaultName() {
        if (SPUtil.getLoginInfo() == null) {
            return;
        }
        Map request = new HashMap();
        request.put("mobile_inf", SPUtil.getLoginInfo().getPhone());
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<String>() {
            @Override
            public Observable<BaseObj<String>> selectM(ApiService apiService) {
                return apiService.getDefaultName(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<String> stringBaseObj) {
                L.d("成功返回数据" + stringBaseObj.getData());
                if (stringBaseObj.getCode() == 1) {
                    itemTelPhone.setValue(StringUtils.getStringText(stringBaseObj.getData()));
                    itemTelPhone.setEnabled(false);
                } else {
                    ToastUtils.showTipsFail(mActivity, stringBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * view高度测量
     */
    private void getViewHeight() {
        // Both specs are size 0 with UNSPECIFIED mode, letting the detail panel measure to its
        // natural size even while it is hidden.
        width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Only userType exactly "0" marks a main account; missing login info or an empty userType
     * count as non-main.
     */
    private void initAccountType() {
        LoginResponse response = SPUtil.getLoginInfo();
        if (response != null && StringUtils.isNotEmpty(response.getUserType())) {
            if (response.getUserType().equals("0")) {//主账号类型
                isMainAcoont = true;
            } else {
                isMainAcoont = false;
            }
        } else {
            isMainAcoont = false;
        }
    }

    /**
     * Fills the form from mStaffInfo in edit mode, or clears every field for a new add; it runs
     * again after "save and add", so the add branch resets what a new record needs. Returns early
     * when the views are not bound.
     */
    private void initData() {
        if (itemStaffLevel == null) {
            return;
        }
        // Edit mode with a null mStaffInfo falls into the add branch.
        if (isEdit && mStaffInfo != null) {
            userId = mStaffInfo.getId();
            classId = StringUtils.getStringText(mStaffInfo.getClass_id());//员工级别id
            className = StringUtils.getStringText(mStaffInfo.getClass_name());//员工级别名称
            crossStore = StringUtils.getStringText(mStaffInfo.getCross_store());//判断是否跨店
            itemStaffLevel.setValue(className);
            itemEmail.setValue(StringUtils.getStringText(mStaffInfo.getEmail()));
            itemStaffName.setValue(StringUtils.getStringText(mStaffInfo.getEmploy_name()));
            itemTelPhone.setValue(StringUtils.getStringText(mStaffInfo.getMobile_inf()));
            itemTelPhone.setEnabled(false);
            // Password fields start empty when editing; saveData treats both empty as keeping the
            // current password.
            itemPass.setValue("");
            itemSurePass.setValue("");
            itemPass.setVisibility(View.VISIBLE);
            itemSurePass.setVisibility(View.VISIBLE);
            curentLogo = mStaffInfo.getLogo();
            if (StringUtils.isNotEmpty(curentLogo)) {
                ImageLoaderHelper.getInstance().loadAvatar(mActivity, curentLogo, itemStaffLogo);
            }
            // Only the exact texts "女" or "Women" give female; anything else, null included, gives
            // 0.
            String sexText = mStaffInfo.getSex();
            if (StringUtils.isNotEmpty(sexText) && sexText.equals("女")) {//中文
                sex = 1;
            } else if (StringUtils.isNotEmpty(sexText) && sexText.equals("Women")) {//英文
                sex = 1;
            } else {
                sex = 0;
            }

            setSex();
            itemIdCard.setValue(StringUtils.getStringText(mStaffInfo.getId_card()));
            // The face section appears only when editing, because the records are loaded by this
            // staff's id.
            llFace.setVisibility(View.VISIBLE);
            itemSaveAndAdd.setText(getString(R.string.save_and_add_staff));
            getFaceData(userId);

            //如果是跨店员工并且是副账号，则不允许修改员工信息
            if (crossStore.equals("1") && !isMainAcoont) {
                canMainEdit = false;
            } else {
                canMainEdit = true;
            }
            itemPass.setShowRightTips(true);
            itemPass.setName(getString(R.string.pass1));
        } else {
            itemPass.setShowRightTips(false);
            itemPass.setName(getString(R.string.pass));
            canMainEdit = true;
            // Clears the level choice so a fresh add must pick one before saveData accepts it.
            classId = "";
            className = "";
            crossStore = "0";
            itemStaffLevel.setValue("");
            itemStaffName.setValue("");
            itemEmail.setValue("");
            itemTelPhone.setValue("");
            itemTelPhone.setEnabled(true);
            itemPass.setValue("");
            itemSurePass.setValue("");
            itemPass.setVisibility(View.VISIBLE);
            itemSurePass.setVisibility(View.VISIBLE);
            selectAvatarList.clear();
            curentLogo = "";
            itemStaffLogo.setImageResource(R.mipmap.icon_add_staff_logo);
            sex = 0;//0男1女
            setSex();
            itemIdCard.setValue("");
            llFace.setVisibility(View.GONE);
            itemSaveAndAdd.setText(getString(R.string.save_and_add_face));
        }
        // Runs after canMainEdit is decided, since every enabled state below depends on it.
        setCanEdit();

        // The tips icon on the password row opens a popup explaining the password rule.
        itemPass.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.update_employer_pass_tips), view);
            }
        });
    }

    /**
     * Sends the id as a string with the token. On code 1 with a non-empty list, faceData is
     * replaced and decoded to files; an empty list leaves the grid as it was.
     */
    private void getFaceData(int id) {
        Map map = new HashMap();
        map.put("id", "" + id);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getStaffFaceData", new BaseVpObserver<BaseObj<List<FaceDataBean>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<FaceDataBean>> listBaseObj) {
                if (listBaseObj.getCode() == 1) {
                    List<FaceDataBean> list = listBaseObj.getData();
                    if (list != null && list.size() > 0) {
                        faceData.clear();
                        faceData.addAll(list);
                        initFaceData();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, listBaseObj.getMsg());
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
                hideHUD();
            }
        });
    }

    /**
     * Rebuilds facePaths and oldFaceData from faceData by writing each base64 image to a file.
     * Names join the current millis and a running index, e.g. face_<millis>_0.png and
     * face_<millis>_1.png, so records decoded in the same millisecond get distinct names. The
     * index advances for every record with data, even if its path is empty or decoding fails; such
     * records are skipped.
     */
    private void initFaceData() {
        facePaths.clear();
        oldFaceData.clear();
        int index = 0;
        for (FaceDataBean bean : faceData) {
            if (bean != null && StringUtils.isNotEmpty(bean.getFace_base64())) {
                //图片以本地时间戳命名
                String name = String.format("face_%s_%d.png", String.valueOf(System.currentTimeMillis()), index++);
                String facePath = ImageSaveUtil.getFaceFilePath(mActivity, name);
                if (StringUtils.isNotEmpty(facePath)) {
                    boolean isSuc = Base64Utils.Base64ToImage(bean.getFace_base64(), facePath);
                    if (isSuc) {
                        ImageSaveUtil.AlbumScan(mActivity, facePath);
                        facePaths.add(facePath);
                        //记录加载进来的图片，一旦移除就表示被删除，提交的时候要提交删除的
                        oldFaceData.put(facePath, bean);
                    }
                }
            }
        }

        // The grid refreshes only when at least one image decoded.
        if (facePaths.size() > 0 && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The bottom save menu needs the add/modify permission and canMainEdit, but the guided flow
     * forces it visible regardless. The delete button needs canMainEdit and the delete permission.
     */
    private void setCanEdit() {
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_ADD_MOD.getKey())) {
            llBottomTitleMenu.setVisibility(canMainEdit ? View.VISIBLE : View.GONE);
        } else {
            llBottomTitleMenu.setVisibility(View.GONE);
        }
        if (quick != -1) {
            llBottomTitleMenu.setVisibility(View.VISIBLE);
        }

        if (mRightBtn != null) {
            mRightBtn.setVisibility(canMainEdit && SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_DELETE.getKey()) ? View.VISIBLE : View.GONE);
        }

        // isStaffEdit also receives null here when adding.
        itemTelPhone.setEnabled(StringUtils.isStaffEdit(mStaffInfo));//可修改则可编辑手机号，否则不能编辑
        // The level needs both canMainEdit and the same isStaffEdit check as the phone.
        itemStaffLevel.setEnabled(canMainEdit && StringUtils.isStaffEdit(mStaffInfo) ? true : false);//同手机号可配置
        itemStaffName.setEnabled(canMainEdit);
        itemEmail.setEnabled(canMainEdit);
        itemIdCard.setEnabled(canMainEdit);
        itemAvatarTitle.setEnabled(canMainEdit);
        itemSexTitle.setEnabled(canMainEdit);
        itemCheckSex1.setEnabled(canMainEdit);
        itemCheckSex2.setEnabled(canMainEdit);
    }

    private void setSex() {
        switch (sex) {
            case 0:
                itemCheckSex1.setChecked(true);
                itemCheckSex2.setChecked(false);
                break;
            case 1:
                itemCheckSex1.setChecked(false);
                itemCheckSex2.setChecked(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled picker or detect screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择图片
                    // 图片选择
                    selectAvatarList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    String path = selectAvatarList.get(0).getCompressPath();
                    // An empty compress path skips both the preview and the upload.
                    if (StringUtils.isNotEmpty(path)) {
                        ImageLoaderHelper.getInstance().loadDefault(mActivity, path, itemStaffLogo);
                        uploadImage(path);
                    }
                    break;
                case ActivityRequestCode.ACTIVITY_REQUEST_CODE_DETECT_FACE://添加人脸
                    if (data != null) {
                        String name = data.getStringExtra("K_FACE_NAME");
                        // A result without a face name returns early and changes nothing.
                        if (StringUtils.isEmpty(name)) {
                            return;
                        }
                        String facePath = ImageSaveUtil.getFaceFilePath(mActivity, name);
                        L.d(TAG, "facePath==>" + facePath);
                        if (StringUtils.isNotEmpty(facePath) && facePaths != null && mAdapter != null) {
                            // At the adapter's maximum the new capture is dropped and not queued
                            // for upload.
                            if (facePaths.size() >= mAdapter.getMaxImage()) {
                                return;
                            }
                            // Adds the capture to the grid and queues its base64 keyed by path, so
                            // a later removal can cancel it.
                            facePaths.add(facePath);
                            mAdapter.notifyDataSetChanged();
                            //这里的面部图片需要转换base64
                            face64Datas.put(facePath, Base64Utils.ImageToBase64ByLocal(facePath));
                        }
                        L.d(TAG, "facePaths==>" + JSON.toJSONString(facePaths));
                    }
                    break;
            }
        }
    }

    /**
     * 这个方法专用于上传单张图片（上传后返回一个图片链接结果）
     */
    private void uploadImage(String path) {
        // Uploads the file and, on code 1, stores the message field as the logo link for saveData.
        // On any other code or an error, curentLogo keeps its previous value.
        addDisposable(HttpUtil.uploadImageFile(mActivity, new File(path)).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                if (objectBaseObj.getCode() == 1) {
                    curentLogo = objectBaseObj.getMsg();
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so the HUD is hidden here.
                hideHUD();
            }

            @Override
            public void onComplete() {
                L.d("===上传完成====");
                hideHUD();
            }
        }));
    }


    /**
     * 权限回调，可以返回多个结果
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a permanent denial opens the app settings dialog; other denials do nothing here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to EasyPermissions, which calls the callbacks above and reruns the
        // @AfterPermissionGranted method for a granted request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * type 0 saves and leaves; type 1 saves and then resets to an add form when editing, or opens
     * the face screen when adding. Checks run in order: level, name, email, phone, then passwords;
     * the first failure shows a warning and stops.
     */
    private void saveData(int type) {
        if (StringUtils.isEmpty(itemStaffLevel.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_staff_level));
            return;
        }
        String staffName = itemStaffName.getValue();
        if (StringUtils.isEmpty(staffName)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_staff_name));
            return;
        }

        String email = itemEmail.getValue();
        if (StringUtils.isEmpty(email)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_email));
            return;
        }

        String phone = itemTelPhone.getValue();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_account));
            return;
        }

        String pass;
        // Adding needs both passwords, equal and 4 to 10 characters. Example: "abc" twice fails on
        // length, "abcd" with "abce" fails the match, "abcd" twice passes.
        if (!isEdit) {
            pass = itemPass.getValue();
            if (StringUtils.isEmpty(pass)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_pass1));
                return;
            }

            String surePass = itemSurePass.getValue();
            if (StringUtils.isEmpty(surePass)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_pass2));
                return;
            }

            if (!pass.equals(surePass)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.the_pass_inconsistent));
                return;
            }

            if (pass.length() < 4 || pass.length() > 10) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_pass));
                return;
            }

        } else {
            pass = itemPass.getValue();
            String surePass = itemSurePass.getValue();
            // Editing with both fields empty skips every check and sends an empty pwd; filling
            // either one brings in the same checks as adding.
            if (StringUtils.isNotEmpty(pass) || StringUtils.isNotEmpty(surePass)) {
                if (StringUtils.isEmpty(pass)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_pass1));
                    return;
                }

                if (StringUtils.isEmpty(surePass)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_pass2));
                    return;
                }

                if (!pass.equals(surePass)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.the_pass_inconsistent));
                    return;
                }

                if (pass.length() < 4 || pass.length() > 10) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_pass));
                    return;
                }
            }
        }

        String idCard = itemIdCard.getValue();

        Map request = new HashMap();
        request.put("dept_id", mDeptId);
        // face_data is sent only when editing with a known staff.
        if (isEdit) {
            if (mStaffInfo != null) {
                request.put("id", mStaffInfo.getId());

                // getLoginInfo is dereferenced here and below, so saving expects login info to be
                // present.
                int companyId = SPUtil.getLoginInfo().getCompany_id();
                List<FaceDataBean> face64Data = new ArrayList<>();
                //包含已删除了的face_id
                if (deteFaceData != null && deteFaceData.size() > 0) {
                    FaceDataBean bean;
                    for (String id : deteFaceData) {
                        // Deletion entries carry the server id; addition entries below carry the
                        // base64 text with a trailing "0" instead.
                        bean = new FaceDataBean(companyId, mDeptId, mStaffInfo.getId(), staffName, id);
                        face64Data.add(bean);
                    }
                }

                //包含新增的face_base64
                if (face64Datas != null && !face64Datas.isEmpty()) {
                    FaceDataBean bean;
                    // Paths are used only as keys; each map value is the base64 payload sent.
                    Set<String> set = face64Datas.keySet();
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        String id64 = face64Datas.get(str);
                        bean = new FaceDataBean(companyId, mDeptId, mStaffInfo.getId(), staffName, id64, "0");
                        face64Data.add(bean);
                    }
                }

                request.put("face_data", face64Data);
            }
        }

        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("class_id", classId);
        request.put("class_name", className);
        request.put("cross_store", crossStore);
        request.put("employ_name", staffName);
        request.put("mobile_inf", phone);
        request.put("default_employee", default_employee);
        request.put("email", email);
        request.put("pwd", pass);
        // Sex goes out as the text of a string resource, not as 0 or 1.
        request.put("sex", getString(sex == 0 ? R.string.sex_man : R.string.sex_woman));
        // Logo and id card are sent only when non-empty.
        if (StringUtils.isNotEmpty(curentLogo)) {
            request.put("logo", curentLogo);
        }
        if (StringUtils.isNotEmpty(idCard)) {
            request.put("id_card", idCard);
        }
        request.put("token", SPUtil.getToken());
        // The endpoint follows isEdit: updateStaff when editing, addStaff otherwise.
        HttpUtil.sendRequest(request, isEdit ? "updateStaff" : "addStaff", new BaseVpObserver<BaseObj<StaffInfoResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<StaffInfoResponse> staffInfoResponseBaseObj) {
                if (staffInfoResponseBaseObj.getCode() == 1) {
                    StaffInfoResponse bean = staffInfoResponseBaseObj.getData();
                    if (type == 0) {//保存
                        if (isEdit) {
                            ToastUtils.showTipsSuccess(mActivity,getString(R.string.modify_success));
                        } else {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                        }

                        // In the guided flow quick is cleared first, so the doOnBackPressed that
                        // follows can close the screen, and the dish add screen is opened.
                        if (quick != -1) {
                            quick = -1;
                            ARouter.getInstance().build("/dish/add/activity")
                                    .withInt("K_CURENT_TYPE", 0)
                                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                                    .navigation();
                        }

                        doOnBackPressed();
                    } else if (type == 1) {//保存并添加关联
                        // After an edit, the screen switches to the add form: initData runs with
                        // isEdit false and clears the fields, and the delete button is hidden.
                        if (isEdit) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                            isEdit = false;
                            if (mTopBar != null) {
                                mTopBar.setTitle(getString(R.string.add_staff));
                            }
                            initData();
                            if (mRightBtn != null) {
                                mRightBtn.setVisibility(View.GONE);
                            }
                        } else {
                            isEdit = false;
                            if (mTopBar != null) {
                                mTopBar.setTitle(getString(R.string.add_staff));
                            }
                            initData();
                            if (mRightBtn != null) {
                                mRightBtn.setVisibility(View.GONE);
                            }
                            // After an add, the face screen opens with the staff returned by the
                            // server; in the guided flow quick is reset so the back call closes
                            // this screen.
                            ARouter.getInstance().build("/add/staff/face/activity")
                                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                                    .withSerializable("K_CURENT_STAFF_INFO", bean)
                                    .navigation();
                            if (quick != -1) {
                                quick = -1;
                                doOnBackPressed();
                            }
                        }
                    }
                    // Every successful save posts PULISH_STAFF_LIST on EventBus.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_STAFF_LIST, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, staffInfoResponseBaseObj.getMsg());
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
                hideHUD();
            }
        });
    }

    /**
     * Runs again by itself once its request code is granted; camera and storage are both needed
     * before the picker opens.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // 有权限
            goSelectLibrary();
        } else {
            // 没有权限，申请权限。
            EasyPermissions.requestPermissions(this, "需要打开相机权限",
                    PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    /**
     * Same pattern as the photo request under its own code, so a grant reopens the detect screen.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_FACE)
    private void requestFacePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // 有权限
            addFace();
        } else {
            // 没有权限，申请权限。
            EasyPermissions.requestPermissions(this, "需要打开相机权限",
                    PermisitionRequest.PERMISSIONS_CODE_FACE, perms);
        }
    }

    /**
     * 跳转到照片选择
     */
    private void goSelectLibrary() {
        // Results return to onActivityResult under CHOOSE_REQUEST, where only the compressed path
        // is read, so compression has to stay enabled; the current selection is passed back in and
        // shows as already chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectAvatarList)// 是否传入已选图片 List<LocalMedia> list
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(40)//视频秒数录制 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 跳转添加面部图片页
     */
    private void addFace() {
        // This request code routes the result to the face branch of onActivityResult.
        ARouter.getInstance().build("/face/detect/activity")
                .withString("K_FACE_NAME", faceName)
                .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_DETECT_FACE);
    }

    @OnClick({R.id.item_staff_logo, R.id.item_check_sex_1, R.id.item_check_sex_2, R.id.item_more_setting, R.id.item_save, R.id.item_save_and_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_check_sex1:
                sex = 0;
                setSex();
                break;
            case R.id.item_check_sex2:
                sex = 1;
                setSex();
                break;
            // Measures the panel with the stored specs, turns the arrow to 180 when opening and
            // back to 360 when closing, then HiddenAnimUtils animates the panel to that height.
            case R.id.item_more_setting:
                llAddStaffDetail.measure(width, height);
                height = llAddStaffDetail.getMeasuredHeight();
                if (llAddStaffDetail.getVisibility() == View.GONE) {
                    itemDetailArrow.animate().setDuration(500).rotation(180).start();
                } else {
                    itemDetailArrow.animate().setDuration(500).rotation(360).start();
                }
                HiddenAnimUtils.newInstance(mActivity, height)
                        .setHideView(llAddStaffDetail)
                        .toggle();
                break;
            case R.id.item_save:
                // Repeat taps are ignored so one press sends one save request.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                saveData(0);
                break;
            case R.id.item_save_and_add:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                saveData(1);
                break;
            case R.id.item_staff_logo:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // The avatar can be changed only when other fields are editable.
                if (!canMainEdit) {
                    return;
                }
                requestCodePhotoLibraryPermissions();
                break;
        }
    }

    @Override
    public void doOnBackPressed() {
        // Cached face files are deleted on every back attempt, even in the guided flow where the
        // screen stays open.
        if (mActivity != null) {
            ImageSaveUtil.deleteFaceFile(mActivity);
        }
        // When quick is not -1, back is only logged and the screen stays open.
        if (quick == -1) {
            super.doOnBackPressed();
        } else {
            Logger.d("快速开店中，不允许返回！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes cached face files again for exits that do not go through doOnBackPressed.
        if (mActivity != null) {
            ImageSaveUtil.deleteFaceFile(mActivity);
        }
    }
}
