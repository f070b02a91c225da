/*
 * Collects a feedback submission: one of four category check boxes, free text, a required phone
 * and email, and an optional picked image. Tapping the add tile checks camera and storage
 * permissions, then opens the picture selector. Its compressed paths fill imageList, which the
 * grid adapter shows, and each path starts an upload that writes the returned URL into imgUrls at
 * the path's index. Submitting validates phone and email, builds an AddFeedBackRequest from
 * curentType and the first entry of imgUrls, and closes the screen when the server answers code 1.
 * Two layout listeners, attached only when their public methods are called, track the soft
 * keyboard to scroll the form or record the keyboard height.
 */
package com.alvolio.manage.activity.userback;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddImageAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.AddImageAdapterListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddFeedBackRequest;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.util.BarUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered under the annotation's path so other screens can open it through the router; the
 * permission callbacks let EasyPermissions report grants and denials back here.
 */
@Route(path = "/user/fack/back/activity")
public class UserBackActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.item_top_layout)
    QMUILinearLayout itemTopLayout;
    @BindView(R.id.item_check_1)
    CheckBox itemCheck1;
    @BindView(R.id.item_check_2)
    CheckBox itemCheck2;
    @BindView(R.id.item_check_3)
    CheckBox itemCheck3;
    @BindView(R.id.item_check_4)
    CheckBox itemCheck4;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_commit)
    QMUIRoundButton btnCommit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    /**
     * Shared with AddImageAdapter as its data; it is only changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same list.
     */
    private List<String> imageList = null;
    private AddImageAdapter mAdapter = null;
    /**
     * Paths whose uploads have not completed yet; each upload removes its own path in onComplete,
     * and the progress HUD is hidden once this is empty.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * Uploaded URLs indexed like the paths of the latest selection; it is reallocated on every
     * pick and only index 0 is read when submitting.
     */
    private String[] imgUrls = {};
    /**
     * Handed back to the selector as preselected media, so reopening the picker shows the current
     * choice; replaced by the selector's result.
     */
    protected List<LocalMedia> selectAvatarList = new ArrayList<>();
    /**
     * Caps the picker at one image, so a selection yields at most one path and one URL slot.
     */
    private int MaxSelectImage = 1;
    /**
     * Index 0 to 3 of the checked category box; sent as the question type string.
     */
    private int curentType = 0;
    private LoginResponse mLoginResponse = null;

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.use_feedback));
    }

    /**
     * Keyboard height in pixels measured by addOnSoftKeyBoardVisibleListener; once positive, that
     * method returns without registering another listener.
     */
    public int keyboardHeight = 0;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_back;
    }

    @Override
    protected void initView() {
        itemTopLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation,
                QMLayoutConstance.mShadowAlpha);

        mLoginResponse = SPUtil.getLoginInfo();

        initEditext();
        initRecyclerView();
        // Runs last so the box for the default type 0 shows as checked when the screen opens.
        setFackType();
    }

    /**
     * Keeps the four check boxes acting as one single-choice group: the box matching curentType is
     * checked and the other three cleared; a value outside 0 to 3 leaves them unchanged.
     */
    private void setFackType() {
        switch (curentType) {
            case 0:
                itemCheck1.setChecked(true);
                itemCheck2.setChecked(false);
                itemCheck3.setChecked(false);
                itemCheck4.setChecked(false);
                break;
            case 1:
                itemCheck1.setChecked(false);
                itemCheck2.setChecked(true);
                itemCheck3.setChecked(false);
                itemCheck4.setChecked(false);
                break;
            case 2:
                itemCheck1.setChecked(false);
                itemCheck2.setChecked(false);
                itemCheck3.setChecked(true);
                itemCheck4.setChecked(false);
                break;
            case 3:
                itemCheck1.setChecked(false);
                itemCheck2.setChecked(false);
                itemCheck3.setChecked(false);
                itemCheck4.setChecked(true);
                break;
        }
    }

    private void initRecyclerView() {
        imageList = new ArrayList<>();
        mAdapter = new AddImageAdapter(mActivity, imageList);

        mAdapter.setAddImageAdapterListener(new AddImageAdapterListener() {
            @Override
            public void onClickItem(View view, String path, int pos) {
                // Opens the image preview at the tapped position over the whole displayed list.
                share(view, new ScaleImageBean(pos, imageList));
            }

            @Override
            public void onClickDel(View view, String path, int pos) {
                // The same index is removed from the selector list and the display list so they
                // stay aligned; the URL slot is blanked instead of removed, so imgUrls keeps its
                // length.
                selectAvatarList.remove(pos);
                imageList.remove(pos);
                imgUrls[pos] = "";
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickAdd(View view) {
                // The add tile goes through the permission check, which opens the picker once
                // access is granted.
                requestCodePhotoLibraryPermissions();
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        // 设置网格布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // The four-column grid matches the picker's four images per row.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves the previous selection,
        // images and URLs as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The result replaces the whole selection rather than adding to it, since the
                    // selector was seeded with the previous one.
                    selectAvatarList = PictureSelector.obtainMultipleResult(data);
                    imgPaths.clear();
                    for (LocalMedia localMedia : selectAvatarList) {
                        String path = localMedia.getCompressPath();
                        // Only media with a non-empty compressed path are shown and uploaded;
                        // compress(true) in goSelectLibrary produces that path. Example: two
                        // picked items, one without a compressed path, give one path and a
                        // one-slot imgUrls.
                        if (StringUtils.isNotEmpty(path)) {
                            imgPaths.add(path);
                        }
                    }
                    imageList.clear();
                    imageList.addAll(imgPaths);
                    // Fresh slots start as null and are filled only by successful uploads.
                    imgUrls = new String[imgPaths.size()];
                    mAdapter.notifyDataSetChanged();
                    // Each upload captures its own index and path, so results land in the right
                    // slot whatever order they finish in.
                    for (int i = 0; i < imgPaths.size(); i++) {
                        uploadImage(i, imgPaths.get(i));
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one file and stores the URL the server returns at slot pos of imgUrls.
     */
    private void uploadImage(int pos, String path) {
        HttpUtil.uploadImageFile(mActivity, new File(path))
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The HUD is shown for every upload; it is hidden by the last completing
                        // upload or by any error.
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> result) {
                        if (result.getCode() == 1) {
                            // On code 1 the server returns the uploaded URL in the message field;
                            // an empty message leaves the slot unchanged.
                            String data = result.getMsg();
                            if (StringUtils.isNotEmpty(data)) {
                                imgUrls[pos] = data;
                            }
                            L.d("imgUrls==" + JSON.toJSONString(imgUrls));
                        } else {
                            // On any other code the message is shown as the failure text and the
                            // slot keeps its previous value.
                            ToastUtils.showTipsFail(mActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An RxJava stream that errors does not reach onComplete, so the path
                        // stays in imgPaths and the HUD is hidden here instead.
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        hideHUD();
                    }

                    @Override
                    public void onComplete() {
                        L.d("===上传完成====");
                        // Removes the first equal path string, then hides the HUD only when no
                        // upload is left.
                        imgPaths.remove(path);
                        if (imgPaths.size() == 0 && mAdapter != null) {
                            hideHUD();
                        }
                    }
                });
    }

    /**
     * 请求相机和存储权限
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        // Camera access serves the selector's capture tile and storage the photos it saves; both
        // must be granted before the picker opens.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            // After the user grants both, EasyPermissions calls this annotated method again with
            // the same request code, which then reaches goSelectLibrary; that is why
            // onPermissionsGranted is left empty.
            EasyPermissions.requestPermissions(this,
                    "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    /**
     * 进入相册选择
     */
    private void goSelectLibrary() {
        // Images only, multi-select mode but limited by MaxSelectImage, compressed without
        // cropping; the result comes back in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)//主题样式设置
                .maxSelectNum(MaxSelectImage)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectAvatarList)// 是否传入已选图片
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(40)//视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings dialog; an ordinary denial does nothing, and
        // the next tap on the add tile asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions dispatch to the callbacks and to the annotated request
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and click handlers through UserBackActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 添加意见
     */
    private void addUserFackBack() {
        // The message is optional while phone and email are required; they are checked in that
        // order, so only the first missing one is reported.
        String msg = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_mobile));
            return;
        }
        String email = etEmail.getText().toString().trim();
        if (StringUtils.isEmpty(email)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_email));
            return;
        }
        AddFeedBackRequest request = new AddFeedBackRequest();
        if (StringUtils.isNotEmpty(msg)) {
            request.setQuestion_detail(msg);
        }

        // The source is always sent as "2" and the time is taken at the moment of submitting.
        request.setQuestion_source("2");
        request.setQuestion_time(TimeUtils.getTimeNow());
        request.setQuestion_type(curentType + "");
        request.setQuestion_mobile(phone);
        request.setQuestion_email(email);
        // Only index 0 is sent; it is still null if its upload has not yet succeeded.
        if (imgUrls != null && imgUrls.length > 0) {
            request.setQuestion_url(imgUrls[0]);
        }
        // MethodSelect picks which ApiService call to make; the request built above is captured
        // for that call.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addFeedBack(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                if (result.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.comit_success));
                    // A successful submission closes the screen.
                    finish();
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // The error path goes through onComplete so the HUD is hidden in both outcomes.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


    private void initEditext() {
    }

    /**
     * Set once layoutListener has scrolled for the current keyboard showing, so later layout
     * passes do not scroll again; cleared when the keyboard hides.
     */
    boolean hasChange = false;
    /**
     * Visibility seen on the previous layout pass, so the keyboard height is recorded only when it
     * changes from hidden to visible.
     */
    boolean isVisiableForLast = false;


    /**
     * Adds the same layoutListener instance that removeLayoutListener takes off, so the two calls
     * must be paired.
     */
    public void addLayoutListener() {
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * On each layout pass, decides from how much of llMain the window covers whether the keyboard
     * is up, and if so scrolls the form so the commit button rises above it.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            llMain.getWindowVisibleDisplayFrame(rect);
            //获取主界面被遮挡的高度
            int mainInvisibleHeight = llMain.getRootView().getHeight() - rect.bottom;
            L.d("mainInvisibleHeight==" + mainInvisibleHeight);
            int navigationBarHeight = 0;
            if (BarUtils.isNavigationBarShow(mActivity)) {
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d("navigationBarHeight==" + navigationBarHeight);
            }

            // Covered height above the navigation bar plus 100 px counts as a keyboard. Example:
            // bar 126, covered 900, limit 226, so the keyboard is treated as shown.
            int rangValue = navigationBarHeight + 100;
            if (mainInvisibleHeight > rangValue) {
                // 被遮挡高度超过导航栏高度加100，说明键盘被弹起

                int[] location = new int[2];
                //获取提交按钮在窗口中的位置
                btnCommit.getLocationInWindow(location);
                int distanceBtnCommit = location[1];
                // How far the button's bottom lies below the visible area. Example: top 1500,
                // height 120, visible bottom 1200 gives 420.
                int finnalDistance = distanceBtnCommit + btnCommit.getHeight() - rect.bottom;


                // Scrolls only once per keyboard showing.
                if (hasChange) {
                    return;
                }

                // A negative distance means the button is already visible, so no scroll is needed.
                if (finnalDistance < 0) {
                    return;
                }

                // Scrolls by the overlap less 200 dp; at density 1 the overlap of 420 becomes a
                // scroll of 220 px.
                llMain.scrollTo(0, finnalDistance - DensityUtils.dip2px(mActivity, 200));
                hasChange = true;


            } else {

                // Keyboard hidden: resets the flag so the next showing scrolls again, and restores
                // the original position.
                hasChange = false;
                // 软键盘已被隐藏
                llMain.scrollTo(0, 0);

            }
        }
    };


    public void addOnSoftKeyBoardVisibleListener() {
        // Returns once a height has been measured, so the listener is registered at most until a
        // measurement succeeds.
        if (keyboardHeight > 0) return;
        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //计算出可见屏幕的高度
                int displayHeight = rect.bottom - rect.top;
                //获得屏幕整体的高度
                int height = decorView.getHeight();
                //判断键盘是否弹起
                boolean visible = (double) displayHeight / height < 0.8;
                // Status bar height is read from the platform's internal dimension resource by
                // reflection; any failure leaves it at 0.
                int statusBarHeight = 0;
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Records only on the change to visible. Example: decor height 2000, visible 1100
                // (ratio 0.55, below 0.8), status bar 60, giving 840.
                if (visible && visible != isVisiableForLast) {
                    keyboardHeight = height - displayHeight - statusBarHeight;
                    // Stored through SPUtil so it outlives this screen.
                    SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                }
                isVisiableForLast = visible;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @OnClick({R.id.item_check_1, R.id.item_check_2, R.id.item_check_3, R.id.item_check_4, R.id.btn_commit})
    public void onViewClicked(View view) {
        // A category box sets its index 0 to 3 and resyncs the group; the commit button submits.
        switch (view.getId()) {
            case R.id.item_check_1:
                curentType = 0;
                setFackType();
                break;
            case R.id.item_check_2:
                curentType = 1;
                setFackType();
                break;
            case R.id.item_check_3:
                curentType = 2;
                setFackType();
                break;
            case R.id.item_check_4:
                curentType = 3;
                setFackType();
                break;

            case R.id.btn_commit:
                // Repeated taps are filtered by ClickUtil so a single submission is sent.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                addUserFackBack();
                break;
        }

    }
}
