/*
 * Shows a store's business licence and the front and back of an ID card, lets the user replace
 * each image by picking, cropping and compressing a photo, and saves the result with the store's
 * quality record. initTitle reads the QualityBean from the intent, and initView shows the images
 * it already holds. A click sets `type` (0 licence, 1 ID front, 2 ID back), passes the permission
 * check and opens the picker. onActivityResult previews the chosen file in the view picked by
 * `type` and uploads it, and the upload response stores the returned address in imgs[type].
 * savePhoto sends the record only when all three slots are filled, so `type` is shared state that
 * must not change while a pick or an upload is in progress.
 */
package com.alvolio.manage.activity.depstore.qualitydep;

import android.Manifest;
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
 * @desc:资质证件的详情信息页面
 */
@Route(path = "/quality/license/activity")
public class QualityLicenseActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.img_license_card)
    ImageView imgLicenseCard;
    @BindView(R.id.license_card)
    FrameLayout licenseCard;
    @BindView(R.id.license_card_example)
    TextView licenseCardExample;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.id_card_front)
    FrameLayout idCardFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.id_card_back)
    FrameLayout idCardBack;
    @BindView(R.id.id_card_example)
    TextView idCardExample;

    //Save
    @BindView(R.id.item_save)
    TextView itemSave;


    //图片加载的标志 0--执照  1--身份证正面图片   2--身份证反面图片
    private int type = 0;
    /**
     * Holds the two entries added in initView; index 0 is shown for the licence example and index
     * 1 for the ID card example.
     */
    List<String> imgLicense = new ArrayList<>();
    /**
     * Filled only from successful upload responses and indexed by `type`, so an image that is
     * shown from the incoming bean but not uploaded again on this page stays null and blocks
     * savePhoto.
     */
    private String[] imgs = new String[3]; //[0---执照  1--身份证正面图片   2--身份证反面图片]


    //二、点评门店具体详情实体信息（品质部才有能力修改资质证件的信息）
    QualityBean qualityBean;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_license;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        // The QualityBean read just below may be null when the extra is absent; initView then
        // skips loading any image.
        mTopBar.setTitle(R.string.quality_license);//标题名称

        //二、点评门店具体详情实体信息（品质部才有能力修改资质证件的信息）
        qualityBean = (QualityBean) getIntent().getSerializableExtra("K_QUALITY_INFO");

    }

    @Override
    protected void initView() {

        //1、加载图片
        if (qualityBean != null) {
            // Only the licence path is checked; when it is non-empty, both ID card images are also
            // loaded with whatever paths the bean holds.
            if (StringUtils.isNotEmpty(qualityBean.getBusiness_certificate_photo())) {
                ImageLoaderHelper.getInstance().loadDefault(mActivity, qualityBean.getBusiness_certificate_photo(), imgLicenseCard);
                ImageLoaderHelper.getInstance().loadDefault(mActivity, qualityBean.getFa_front(), imgIdCardFront);
                ImageLoaderHelper.getInstance().loadDefault(mActivity, qualityBean.getFa_back(), imgIdCardBack);
            }
        }

        //2、示例图片列表
        imgLicense.add("");
        // Two entries are needed because the two example clicks pass index 0 and index 1.
        imgLicense.add("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and routes the listed clicks to
        // onViewClicked through QualityLicenseActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.license_card, R.id.img_license_card,
            R.id.img_id_card_front, R.id.img_id_card_back, R.id.id_card_back,
            R.id.id_card_front, R.id.id_card_example, R.id.license_card_example, R.id.item_save})
    public void onViewClicked(View view) {
        //防止多次点击
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            // A repeated tap on the same view is dropped here, so it cannot open a second picker
            // or send a second save.
            return;
        }
        // An image and its surrounding frame map to the same slot, so tapping either one replaces
        // the same picture.
        switch (view.getId()) {
            case R.id.license_card://执照
            case R.id.img_license_card:
                type = 0;
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.license_card_example: //播放Banner图--点击执照的示例图片
                share(view, new ScaleImageBean(0, imgLicense));
                break;
            case R.id.img_id_card_front: //身份证正面
            case R.id.id_card_front:
                type = 1;
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.img_id_card_back://身份证反面
            case R.id.id_card_back:
                type = 2;
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.id_card_example://播放Banner图--点击身份证的示例图片

                // The ID card example uses the same list as the licence example and differs only
                // in the start index.
                share(view, new ScaleImageBean(1, imgLicense));
                break;
            case R.id.item_save://保存操作
                savePhoto();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK, so the preview and imgs stay
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //一、选择图片后，更新对应的图片（188：图片选择的请求码）
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker runs in single-select mode with min and max both set to 1, so the
                    // code takes the first element only.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    //是否开启压缩图片
                    String compressPath = localMedia.get(0).getCompressPath();
                    // An empty compressed path makes the pick a no-op: nothing is previewed and
                    // nothing is uploaded.
                    if (StringUtils.isNotEmpty(compressPath)) {
                        // For example, with type 1 the new picture goes into imgIdCardFront, and
                        // any value other than 0 or 1 falls through to imgIdCardBack.
                        ImageView mImageView = type == 0 ? imgLicenseCard : type == 1 ? imgIdCardFront : imgIdCardBack;
                        ImageLoaderHelper.getInstance().loadDefault(mActivity, compressPath, mImageView);
                        // The preview appears before the upload finishes, so the screen can show
                        // an image whose address never reaches imgs.
                        uploadImage(compressPath);//上传图片
                    }
                    break;
            }
        }
    }


    //打开相册权限
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When permission is granted later, EasyPermissions calls this method again through
        // @AfterPermissionGranted with the same request code, and that call opens the picker.
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            //有权限
            goSelectLibrary();


        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }


    /**
     * Left empty because the annotated requestCodePhotoLibraryPermissions handles the re-entry
     * after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only when a permission is permanently denied; an
            // ordinary denial just leaves the user on the page.
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result is what lets EasyPermissions fire the callbacks above and the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 自定义样式打开相册（单选、裁剪、压缩）
     */
    private void goSelectLibrary() {
        // The picker shows images only, allows one pick with a freely draggable 2:1 crop frame,
        // and compresses the result, leaving files under 100 KB uncompressed. It returns through
        // onActivityResult with CHOOSE_REQUEST, and the video settings have no effect on an
        // image-only gallery.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath") // 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(304, 160)// glide 加载宽高，越小图片列表越模糊
                .withAspectRatio(2, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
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


    /**
     * 上传图片
     *
     * @param imgPath 本地图片路径
     */
    private void uploadImage(String imgPath) {
        File file = new File(imgPath);
        // The HUD shows when the upload starts and is hidden in either onError or onComplete,
        // since RxJava delivers only one of them.
        HttpUtil.uploadImageFile(mActivity, file)
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        // Code 1 means the message field carries the stored image address. Any
                        // other code leaves imgs[type] at its previous value and shows the message
                        // as an error.
                        if (obj.getCode() == 1) {
                            //成功后，存储返回的图片地址
                            imgs[type] = obj.getMsg();
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // After onError, onComplete does not run, so the HUD has to be hidden here
                        // as well.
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
     * 保存图片
     */
    private void savePhoto() {
        // The three slots are checked in the order licence, front, back, and only the first
        // missing one is reported.
        if (StringUtils.isEmpty(imgs[0])) {//执照
            ToastUtils.showTipsWarning(getString(R.string.enter_license_card));
            return;
        }
        if (StringUtils.isEmpty(imgs[1])) {
            ToastUtils.showTipsWarning(getString(R.string.enter_id_card_front));
            return;
        }
        if (StringUtils.isEmpty(imgs[2])) {
            ToastUtils.showTipsWarning(getString(R.string.enter_id_card_back));
            return;
        }

        //赋值数据
        qualityBean.setBusiness_certificate_photo(imgs[0]);
        qualityBean.setFa_front(imgs[1]);
        qualityBean.setFa_back(imgs[2]);
        // The department and company ids and the token come from the session data in SPUtil and
        // are written into the same bean that is sent.
        qualityBean.setDep_id(SPUtil.getCurentDept().getDep_ID()); //网点ID
        qualityBean.setCompany_id(SPUtil.getLoginInfo().getCompany_id()); //公司ID
        qualityBean.setToken(SPUtil.getToken());

        // The MethodSelect picks which ApiService call sendRequest runs; here it posts the
        // completed bean.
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
            public void onNextSuccess(BaseObj<QualityBean> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // On success, other pages that listen for PULISH_QUALITY_REVIEW are told to
                // refresh (the payload is empty), and then this page closes; on failure the page
                // stays open with the server's message.
                if (obj.getCode() == 1) {
                    //eventbus刷新页面
                    EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_QUALITY_REVIEW, ""));
                    doOnBackPressed();
                } else
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>点评门店审核信息");
                // Any network error shows the timeout toast and keeps the page open, so the user
                // can tap save again with the same uploaded addresses.
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
