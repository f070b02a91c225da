/*
 * Shows the signed-in account's profile page: phone number and avatar from the stored login info,
 * and the current store's name, parent ID and own ID from the stored department. Changing the
 * avatar runs from a permission check to the picture selector, then onActivityResult, uploadImage
 * and updateHeadImg, with the new path written back into the cached mLoginResponse. Changing the
 * language goes through a bottom picker and a confirm dialog that saves the locale and restarts
 * the activity stack. Logging out asks for confirmation, calls the server, and clears application
 * data when the request completes. A published store-change event refreshes the store fields.
 */
package com.alvolio.manage.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.application.MainApplication;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.mvp.contract.MySelfContract;
import com.alvolio.manage.mvp.presenter.MySelfPresenter;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DictUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CircularImageView;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path; the fragment acts as its own contract view and receives
 * the EasyPermissions callbacks.
 */
@Route(path = "/self/fragment")
public class MySelfFragment extends BaseVpListFragment<MySelfContract.View, MySelfContract.Presenter>
        implements MySelfContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and released by unbind in
     * onDestroyView, so code that runs outside that span must check them for null, as initData and
     * initCurentStore do.
     */
    @BindView(R.id.item_avatar)
    CircularImageView itemAvatar;
    @BindView(R.id.item_account)
    TextView itemAccount;
    @BindView(R.id.item_curent_store)
    TextView itemCurentStore;
    @BindView(R.id.item_language)
    TextView itemLanguage;
    @BindView(R.id.item_business_qualification)
    TextView itemBusinessQualification;
    @BindView(R.id.item_help_center)
    TextView itemHelpCenter;
    @BindView(R.id.item_use_feedback)
    TextView itemUseFeedback;
    @BindView(R.id.item_about_us)
    TextView itemAboutUs;
    @BindView(R.id.item_login_out)
    TextView itemLoginOut;
    @BindView(R.id.item_business)
    TextView itemBusiness;
    @BindView(R.id.item_store)
    TextView itemStore;
    @BindView(R.id.item_account_manage)
    TextView itemAccountManage;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.item_dept_list)
    TextView itemDeptList;
    /**
     * Declared as a plain View; a tap on it opens the same department list as itemDeptList.
     */
    @BindView(R.id.item_dept_list2)
    View itemDeptList2;

    /**
     * Set in initView and used as the context for dialogs, toasts, SPUtil and image loading.
     */
    private Activity mActivity = null;
    /**
     * Cached login info loaded by initData; a successful avatar upload changes its logo and saves
     * it back through SPUtil.
     */
    private LoginResponse mLoginResponse = null;
    Unbinder unbinder;

    /**
     * Display label of the current language, used as the picker's preselected item and compared in
     * its callback; it stays "English" for any stored locale other than "en" or "zh".
     */
    private String language = "English";

    @Override
    protected void initView() {
        regEvent = true;
        mActivity = getActivity();
        // The language label is read first so the picker opens on the right item, and the guide is
        // queued last, after the views have their text.
        initLanguage();
        initData();
        initCurentStore();
        initFirstIn();
    }

    private void initFirstIn() {
        // Posting to the view's queue delays the guide until after the pending layout pass, when
        // itemDeptList has the size and position the oval highlight needs.
        layoutHome.post(new Runnable() {
            @Override
            public void run() {
                showFirstInView();
            }
        });
    }

    private void showFirstInView() {
        try {
            // With alwaysShow(false) the guide is tied to the TAG label so it is meant to appear
            // only the first time; any exception is only logged, so a guide failure does not break
            // the page.
            NewbieGuide.with(this)
                    .setLabel(TAG)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(itemDeptList, HighLight.Shape.OVAL, 10)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_dept_list)
                    ).show();
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        int type = bean.getType();
        L.d(TAG, type + "=====" + bean.getObj().toString());
        // 10016: current store changed
        if (EventBusBean.PULISH_DEPT_CHANGE == type) {
            // Re-reads the stored department so the three store fields follow a change made on
            // another screen.
            initCurentStore();
        }
    }

    private void initCurentStore() {
        // Nothing changes when no department is stored; the IDs are joined with "" to turn the
        // numbers into text for the TextViews.
        DeptListResponse deptListResponse = SPUtil.getCurentDept();
        if (itemCurentStore != null && deptListResponse != null) {
            itemCurentStore.setText(deptListResponse.getDep_comp_name());
            itemBusiness.setText(deptListResponse.getFaher_ID() + "");
            itemStore.setText(deptListResponse.getDep_ID() + "");
        }
    }

    private void initLanguage() {
        // Maps the stored locale code to a picker label; for example, a stored "ms" leaves the
        // label at "English".
        String curentLang = SPUtil.getLocaleStr();
        if (curentLang.equals("en")) {   //英文
            language = "English";
        } else if (curentLang.equals("zh")) {    //中文
            language = "简体中文";
        }
    }

    /**
     * 显示需要重启APP的提示框
     */
    private void showReStartAppCustomDialog(String language) {
        // The dialog holds the app restart needed to apply a new language; nothing is saved unless
        // the user confirms.
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.confirm));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(getString(R.string.restart_app));
        customTipsDialog.setShowCancel(true);
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // The label is stored before the locale so the field matches the choice even
                // though the restart follows right away.
                MySelfFragment.this.language = language;
                if (language.equals("简体中文")) {
                    SPUtil.setLocale(mActivity, "zh");
                } else if (language.equals("English")) {
                    SPUtil.setLocale(mActivity, "en");
                } else {
                    // Any label other than the two picker entries is saved as "ms".
                    SPUtil.setLocale(mActivity, "ms");
                }
                // DictUtils is cleared before the restart, together with the locale change.
                DictUtils.clear();
                //重启App
                BaseApplication.getAppContext().getActivityControl().finishiAll();
                // All open activities are finished first, then the main activity is opened again,
                // so every screen is rebuilt under the new locale.
                RouterCenter.toMainActivity();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customTipsDialog.show();
    }

    private void initData() {
        // Also called again after an avatar upload to show the new logo; the avatar is loaded only
        // for a non-empty logo, so an empty one leaves the view as it was.
        mLoginResponse = SPUtil.getLoginInfo();
        if (mLoginResponse != null && itemAccount != null) {
            itemAccount.setText(mLoginResponse.getPhone());
            if (StringUtils.isNotEmpty(mLoginResponse.getLogo())) {
                ImageLoaderHelper.getInstance().loadAvatar(mActivity, mLoginResponse.getLogo(), itemAvatar);
            }
        }
    }

    @Override
    public MySelfContract.Presenter createPresenter() {
        // The presenter gets this fragment as its view and null as its second argument.
        return new MySelfPresenter(this, null);
    }

    @Override
    public MySelfContract.View createView() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_myself;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Left empty: this page loads no list, even though its base class is a list fragment.
     */
    @Override
    public void loadListData(boolean isRefresh, SmartRefreshLayout refreshLayout, int pindex, int psize) {

    }

    /**
     * 上传到头像返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picture selector's request is handled; a cancelled pick does
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // The first item is taken because goSelectLibrary limits the selection to
                    // exactly one image, and the compressed path is used because compression is
                    // turned on there; if that path is empty, nothing is uploaded.
                    String compressPath = localMediaList.get(0).getCompressPath();
                    if (StringUtils.isNotEmpty(compressPath)) {
                        //上传图片到服务器
                        uploadImage(compressPath);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void uploadImage(String compressPath) {
        // The HUD is shown in onStart and hidden in onComplete; because an Rx observer gets no
        // onComplete after onError, onError calls it directly so the HUD also goes away on
        // failure.
        HttpUtil.uploadImageFile(mActivity, new File(compressPath)).subscribeWith(new BaseVpObserver<BaseObj<Object>>(){
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                // On code 1 the message field carries the server path of the uploaded file, not a
                // text message.
                if (baseObj.getCode() == 1) {
                    String path = baseObj.getMsg();
                    if (StringUtils.isNotEmpty(path)) {
                        // The path is saved locally and the avatar reloaded before the server is
                        // told about the new head image; if no login info is cached, the uploaded
                        // path is dropped.
                        if (mLoginResponse != null) {
                            mLoginResponse.setLogo(path);
                            SPUtil.setLoginInfo(mActivity, mLoginResponse);
                            //更新本地登录信息
                            initData();
                            //上传到服务器
                            updateHeadImg(path);
                        }
                    }
                } else {
                    String message = baseObj.getMsg();
                    ToastUtils.showTipsFail(mActivity, message);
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
                L.d("===上传完成====");
                hideHUD();
            }
        });
    }

    /**
     * Sends the uploaded path and the token to the server; the result is only logged, with no
     * toast, and any code of 1 or more counts as success.
     */
    private void updateHeadImg(String path){
        //更新头像到服务器
        Map<String, Object> request = new HashMap<>();
        request.put("logo", path);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updateHeadImg(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> model) {
                if (model.getCode() >= 1) {
                    // getString needs an attached fragment, and the response may arrive after the
                    // user has left this page.
                    if (isAdded()) {
                        String updateImg = getString(R.string.update_success);
                        Log.d("updateHeadImg", updateImg);
                    }
                } else {
                    String msg = model.getMsg();
                    Log.d("updateHeadImg", msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                Log.d("updateHeadImg", "onError:" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Builds a request of company id, logo and token, sends it through apiService.updatePass, and
     * shows a success or failure toast; a code of 1 or more counts as success.
     */
    private void updateAvater(String logo) {
        Map<String, Object> request = new HashMap<>();
        request.put("id", SPUtil.getLoginInfo().getCompany_id());
        request.put("logo", logo);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updatePass(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> model) {
                if (model.getCode() >= 1) {
                    String updateImg = getString(R.string.update_success);
                    ToastUtils.showTipsSuccess(updateImg);
                } else {
                    String msg = model.getMsg();
                    ToastUtils.showTipsFail(mActivity, msg);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent creates the view first; binding must follow so the annotated fields point
        // into that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the references to the destroyed view so they are not used after the view
        // is gone.
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        // Returns null; this fragment reports no page name.
        return null;
    }

    /**
     * EasyPermissions calls this method again once every permission for this request code is
     * granted, so after the user allows them it runs a second time, now passes hasPermissions, and
     * opens the gallery.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        //请求打开摄像头 相机权限
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();// 去选图库
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    private void goSelectLibrary() {
        // Opens a single-image picker with the camera, a square circular crop and compression; the
        // chosen file comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)//主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(40)// 查询多少秒以内的视频
                .videoMinSecond(10)// 查询多少秒以内的视频
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(40)//录制视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 当有权限被拒绝的时候回调
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only when some permission was permanently denied; after an
        // ordinary denial nothing happens, and tapping the avatar asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    /**
     * 当有权限申请成功时的回调方法
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 当有权限申请时都会有回调(监听整个权限允许结束.)
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method when all were granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void showDialog() {
        // Confirming calls loginOut; cancelling or tapping outside closes nothing else, since
        // outside taps are disabled.
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(getActivity());
        customTipsDialog.setSureText(getString(R.string.confirm));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(getString(R.string.login_out_now));
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                loginOut();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customTipsDialog.show();
    }

    private void loginOut() {
        // Sends a bare BaseRequest; the toasts are guarded with isAdded because the fragment may
        // be detached when the reply comes.
        BaseRequest request = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService manageApi) {
                return manageApi.loginOut(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> model) {
                L.d("成功返回数据" + model.getData());
                if (model.getCode() == 1) {
                    if (isAdded()) {
                        String string = getString(R.string.login_out_success);
                        ToastUtils.showTipsSuccess(string);
                    }
                } else {
                    if (isAdded()) {
                        ToastUtils.showTipsFail(model.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                if (isAdded()) {
                    ToastUtils.showTimeOut(mActivity);
                }
            }

            @Override
            public void onComplete() {
                // Application data is cleared from onComplete, whatever the response code; this
                // observer's onError does not call onComplete, so a failed request leaves the data
                // in place.
                MainApplication.getInstance().clearData();
            }
        });
    }

    @OnClick({R.id.item_dept_list, R.id.item_use_feedback, R.id.item_account_manage, R.id.item_language,
            R.id.item_about_us, R.id.item_avatar, R.id.item_business_qualification, R.id.item_login_out, R.id.item_help_center, R.id.item_dept_list2})
    public void onViewClicked(View view) {
        // Repeated taps on the same view that ClickUtil reports as a double click are dropped
        // before any navigation or dialog.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_avatar:
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.item_business_qualification:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.id.item_dept_list:
            case R.id.item_dept_list2:
                ARouter.getInstance().build("/list/dept/activity").navigation();
                break;
            case R.id.item_account_manage:
                ARouter.getInstance().build("/account/manage/activity").navigation();
                break;
            case R.id.item_language:
                // Only Chinese and English are offered, with the current label preselected.
                List<String> list = new ArrayList<>();
                list.add("简体中文");
                list.add("English");
                PickerUtils.showBotomPicker(mActivity, list, language, new PickerUtils.StringPickerCallBack() {
                            @Override
                            public void returnString(String language) {
                                // The dialog is skipped only when the same label is picked and the
                                // stored locale is already "en" or "zh"; for example, with a
                                // stored "ms" the label reads "English", so picking English still
                                // shows the dialog and saves "en".
                                if (MySelfFragment.this.language.equals(language)
                                        && (SPUtil.getLocaleStr().equals("en") || SPUtil.getLocaleStr().equals("zh"))) {
                                    return;
                                }
                                showReStartAppCustomDialog(language);
                            }
                        }
                );
                break;
            case R.id.item_use_feedback:
                ARouter.getInstance().build("/user/fack/back/activity").navigation();
                break;
            case R.id.item_about_us:
                ARouter.getInstance().build("/info/system/activity").navigation();
                break;
            case R.id.item_help_center:
                String token = SPUtil.getToken();
                String curentLanguage = LanguageUtils.getCurentLocalLanguage();
                // The token and then the current language fill the help-centre URL format in that
                // order, and the page opens in the in-app web activity.
                String url = String.format(H5Url.H5URL_HELP_CENTER, token, curentLanguage);
                RouterCenter.toWebActivity(url, true);
                break;
            case R.id.item_login_out:
                showDialog();
                break;
            default:
                break;
        }
    }
}
