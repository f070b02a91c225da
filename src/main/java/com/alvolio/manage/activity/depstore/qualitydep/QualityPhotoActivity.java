/*
 * Lets the user pick, crop and upload two photos, then saves them into the quality record passed
 * in by the intent, in the record's gate-photo and inner-photo fields. A click on either photo
 * area sets `type` to 0 or 1 and goes through a camera and storage permission check to the gallery
 * picker. onActivityResult shows the compressed image in the matching ImageView and uploads it,
 * and a successful upload stores the returned link in imgs[type]. savePhoto needs both slots
 * filled, adds department, company and token to the record and submits it. On success it posts an
 * EventBus event and leaves the page. `type` links the click, the picker result and the upload
 * reply, so it must still name the right slot when the upload answers.
 */
package com.alvolio.manage.activity.depstore.qualitydep;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under the path shown, so other screens open it by route. It implements
 * PermissionCallbacks so EasyPermissions reports permission results back here.
 */
@Route(path = "/quality/photo/activity")
public class QualityPhotoActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.mTopBar)
            QMUITopBarLayout mTopBar;

    /**
     * Shows the existing or newly picked photo for slot 0; a click on it or on its frame selects
     * slot 0.
     */
    @BindView(R.id.img_person_dep_photo)//门店门头
            ImageView imgPersonDepPhoto;
    @BindView(R.id.person_dep_photo)
    FrameLayout personDepPhoto;


    /**
     * Opens the enlarged preview at index 0 of imgIndoorDep.
     */
    @BindView(R.id.license_card_example)
    TextView licenseCardExample;

    /**
     * Shows the photo for slot 1; a click on it or on its frame selects slot 1.
     */
    @BindView(R.id.img_dep_indoor_photo)
    ImageView imgDepIndoorPhoto;
    @BindView(R.id.dep_indoor_photo)
    FrameLayout depIndoorPhoto;

    /**
     * Opens the enlarged preview at index 1 of imgIndoorDep.
     */
    @BindView(R.id.id_card_example)
    TextView idCardExample;

    @BindView(R.id.item_save)
    TextView itemSave;


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was denied with "don't ask again". An
        // ordinary denial does nothing here, so the next click asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls the callbacks above and the
        // @AfterPermissionGranted method; without this, neither fires.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // QualityPhotoActivity_ViewBinding; those fields stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(R.string.quality_txt3);
        // The record may be absent from the intent; initView checks for null before reading it.
        qualityBean = (QualityBean) getIntent().getSerializableExtra("K_QUALITY_INFO");
    }

    @Override
    protected void initView() {
        // Both existing photos load only when the gate photo is non-empty. This fills the
        // ImageViews only: imgs stays empty, so saving still needs both photos uploaded during
        // this visit.
        if (qualityBean != null && StringUtils.isNotEmpty(qualityBean.getApplicant_dept_gate_photo())) {
            ImageLoaderHelper.getInstance().loadDefault(mActivity, qualityBean.getApplicant_dept_gate_photo(), imgPersonDepPhoto);
            ImageLoaderHelper.getInstance().loadDefault(mActivity, qualityBean.getDept_inner_photo(), imgDepIndoorPhoto);
        }
        // Two placeholder entries give imgIndoorDep the indices 0 and 1 that the two example links
        // pass to ScaleImageBean.
        imgIndoorDep.add("");
        imgIndoorDep.add("");
    }

    /**
     * Slot being edited, 0 or 1. It is set on click and read later by onActivityResult to pick the
     * ImageView and by the upload reply to pick the imgs index.
     */
    private int type = 0;
    /**
     * Uploaded image links by slot, written only by a successful upload; savePhoto requires both
     * to be non-empty.
     */
    private String[] imgs = new String[2];
    QualityBean qualityBean;

    @OnClick({R.id.img_person_dep_photo, R.id.person_dep_photo, R.id.license_card_example, R.id.img_dep_indoor_photo, R.id.dep_indoor_photo, R.id.id_card_example, R.id.item_save})
    public void onViewClicked(View view) {

        // A tap that ClickUtil reports as a double click is ignored, so a quick repeat does not
        // open a second picker or send a second save.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_person_dep_photo:
            case R.id.person_dep_photo:
                // Set before the permission request, so the rerun after the system dialog still
                // targets the same slot.
                type = 0;
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.license_card_example:
                share(view, new ScaleImageBean(0, imgIndoorDep));
                break;
            case R.id.img_dep_indoor_photo:
            case R.id.dep_indoor_photo:
                type = 1;
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.id_card_example:
                share(view, new ScaleImageBean(1, imgIndoorDep));
                break;
            case R.id.item_save:
                savePhoto();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a result other than RESULT_OK, so neither the views nor imgs
        // change.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode in goSelectLibrary means the first entry is the picked
                    // image.
                    LocalMedia media = selectList.get(0);
                    // The picker runs with compress(true), so the compressed path is the file to
                    // show and upload; if that path is empty, nothing is shown or uploaded.
                    String path = media.getCompressPath();
                    if (StringUtils.isNotEmpty(path)) {
                        ImageView photo = imgPersonDepPhoto;
                        // Slot 0 goes to the first photo view; any other value goes to the indoor
                        // view.
                        if (type == 0) {
                            photo = imgPersonDepPhoto;
                        } else {
                            photo = imgDepIndoorPhoto;
                        }
                        ImageLoaderHelper.getInstance().loadDefault(mActivity, path, photo);
                        // The preview changes before the upload. imgs[type] changes only if the
                        // server answers with code 1.
                        uploadImage(path);
                    }
                    break;

            }
        }
    }

    //相册调用

    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With both permissions already held, the picker opens at once. Otherwise EasyPermissions
        // asks, and on a full grant it calls this method again, which then reaches
        // goSelectLibrary.
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限",
                    PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    /**
     * Opens the image gallery for exactly one picture, with a camera button. The crop frame starts
     * at a 2:1 ratio and can be dragged freely, and compression skips images under 100 KB. The
     * result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void goSelectLibrary() {
        int maxSelectNum = 1;
        int imageSpanCount = 4;
        //参数很多，根据需要添加
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)//主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(imageSpanCount)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(304, 160)// glide 加载宽高，越小图片列表越流畅，
                .withAspectRatio(2, 1)
                .hideBottomControls(false)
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
                .recordVideoSecond(40)//录制视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /***
     * 上传
     * @param path
     */
    private void uploadImage(String path) {
        // The HUD opens in onStart and closes in either onError or onComplete. Only one of those
        // two ends a request, so it closes once per upload.
        HttpUtil.uploadImageFile(mActivity, new File(path))
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(@NonNull BaseObj<Object> baseObj) {
                        //上传成功时 msg 为图片链接
                        if (baseObj.getCode() == 1) {
                            // On code 1, msg holds the image link. type is read when the reply
                            // arrives, not when the upload began.
                            imgs[type] = baseObj.getMsg();
                        } else {
                            // Any other code shows the server message and leaves the slot as it
                            // was.
                            ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        hideHUD();
                    }

                    @Override
                    public void onComplete() {
                        L.d("===上传完成====");
                        hideHUD();
                    }
                });
    }


    /**
     * Holds only the two placeholder entries added in initView and serves as the image list for
     * the example previews.
     */
    List<String> imgIndoorDep = new ArrayList<>();

    private void savePhoto() {
        // Slots are checked in order. The first empty one shows its warning and stops the save
        // before anything is sent.
        if (StringUtils.isEmpty(imgs[0])) {
            ToastUtils.showTipsWarning(getString(R.string.enter_person_dep_photo));
            return;
        }

        if (StringUtils.isEmpty(imgs[1])) {
            ToastUtils.showTipsWarning(getString(R.string.enter_dep_indoor_photo));
            return;
        }

        // The uploaded links replace whatever photo links the record arrived with.
        qualityBean.setApplicant_dept_gate_photo(imgs[0]);
        qualityBean.setDept_inner_photo(imgs[1]);

        //最终提交数据
        qualityBean.setDep_id(SPUtil.getCurentDept().getDep_ID());
        qualityBean.setCompany_id(SPUtil.getLoginInfo().getCompany_id());
        qualityBean.setToken(SPUtil.getToken());
        //网络请求，提交选择的照片。
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<QualityBean>() {
            @Override
            public Observable<BaseObj<QualityBean>> selectM(ApiService service) {
                return service.saveQuilityInfo(qualityBean);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<QualityBean>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(@NonNull BaseObj<QualityBean> baseObj) {
                        L.d("成功返回数据" + String.valueOf(baseObj.getData()));
                        // On code 1, PULISH_QUALITY_REVIEW is posted with an empty payload so
                        // subscribed screens can react, then this page closes. Other codes show
                        // the server message and keep the page open.
                        if (baseObj.getCode() == 1) {
                            EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_QUALITY_REVIEW, ""));
                            doOnBackPressed();
                        } else {
                            ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        L.e("==>点评门店审核信息");
                        // On a network failure the page stays open with the record already
                        // updated, so tapping save again resends it.
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
