/*
 * Lets a store manager edit a takeaway store's announcement, top banner, menu banner and a grid of
 * environment photos, starting from the department config cached in SPUtil. Tapping a banner or
 * grid cell records the target slot in type (and index for cells), checks camera and storage
 * permissions, then opens a single-image picker with crop and compression. The compressed file is
 * previewed, uploaded, and the server's reply message is stored as that slot's image reference.
 * Saving posts everything in one request, broadcasts an EventBus notice and closes the screen. The
 * type and index fields are shared by the click handlers, the picker result and the upload
 * callback.
 */
package com.alvolio.manage.activity.takeaway;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.ImgManageAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述：图片管理
 */
@Route(path = "/image/manage/activity")
public class ImageManageActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.store_announcement)
    EditText storeAnnouncement;
    @BindView(R.id.img_top_banner)
    QMUIRadiusImageView imgTopBanner;
    @BindView(R.id.layout_top_banner)
    FrameLayout layoutTopBanner;
    @BindView(R.id.img_menu_banner)
    QMUIRadiusImageView imgMenuBanner;
    @BindView(R.id.layout_menu_banner)
    FrameLayout layoutMenuBanner;
    @BindView(R.id.store_environment_rv)
    RecyclerView storeEnvironmentRv;
    @BindView(R.id.item_save)
    TextView itemSave;

    /**
     * Backed by mList, so every change to mList must be followed by a notify call on this adapter
     * before the grid shows it.
     */
    private ImgManageAdapter mAdapter;

    /**
     * Image references returned by a successful upload; they stay null until that banner is
     * uploaded on this screen, and save() sends them as they are.
     */
    private String menuBannerImg;
    private String topBannerImg;

    /**
     * Read twice per pick, in onActivityResult for the preview and in the upload callback for
     * where to store the result.
     */
    private int type = 0;//0 顶部图片  1 菜单图片  2 环境图片
    /**
     * Grid cell to overwrite when type is 2, taken from the tapped position.
     */
    private int index = 0;
    /**
     * Environment image references, one string per grid cell; an empty string marks a cell with no
     * image yet.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Maximum announcement length in characters; initUI raises it to 200 when the stored locale is
     * "en".
     */
    int length = 50;

    /**
     * Cached department config loaded in initTitle; initData returns early when it is null.
     */
    DepConfigResponse depConfig;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_manage;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.img_manage));

        // Loaded here so initData can fill the form from it.
        depConfig = SPUtil.getDepConfig();
    }

    @Override
    protected void initView() {
        // initUI must come first, because initData calls notifyDataSetChanged on the adapter that
        // initUI creates.
        initUI();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // ImageManageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_top_banner, R.id.layout_menu_banner, R.id.item_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_top_banner:
                // The slot is recorded before permissions are requested, because the picker result
                // only carries the image, not which banner was tapped.
                type = 0;
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.layout_menu_banner:
                type = 1;
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.item_save:
                save();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker is handled; maxSelectNum is 1, so the first
        // item is the only one.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String picPath = selectList.get(0).getCompressPath();
            // With no compressed path, nothing is previewed or uploaded. For type 2 no local
            // preview is drawn; the grid cell updates only after the upload returns its reference.
            if (StringUtils.isNotEmpty(picPath)) {
                if (type == 0) {
                    ImageLoaderHelper.getInstance().loadDefault(mActivity, picPath, imgTopBanner);
                } else if (type == 1) {
                    ImageLoaderHelper.getInstance().loadDefault(mActivity, picPath, imgMenuBanner);
                }
                uploadImage(picPath);
            }
        }
    }

    private void initUI() {
        // Environment photos are laid out three per row.
        storeEnvironmentRv.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter = new ImgManageAdapter(this, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any cell tap switches the shared slot to environment mode and remembers the
                // cell, so the upload result replaces exactly that entry.
                type = 2;
                index = position;
                requestCodePhotoLibraryPermissions();
            }
        });
        storeEnvironmentRv.setAdapter(mAdapter);

        // Example: with locale "en" the announcement accepts 200 characters; any other locale
        // keeps the 50-character limit.
        if (SPUtil.getLocaleStr().equals("en")) {
            length = 200;
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(length) {
        }};
        storeAnnouncement.setFilters(filters);
    }

    private void initData() {
        if (depConfig == null) return;

        storeAnnouncement.setText(StringUtils.getStringText(depConfig.getDelivery_dep_notice()));

        if (StringUtils.isNotEmpty(depConfig.getDelivery_top_banner())) {
            ImageLoaderHelper.getInstance().loadDefault(mActivity, depConfig.getDelivery_top_banner(), imgTopBanner);
        }
        if (StringUtils.isNotEmpty(depConfig.getDelivery_menu_banner())) {
            ImageLoaderHelper.getInstance().loadDefault(mActivity, depConfig.getDelivery_menu_banner(), imgMenuBanner);
        }
        // The environment field holds a JSON array of strings. When it is empty or "[]", six empty
        // cells are added instead so the grid still has slots to tap.
        if (StringUtils.isNotEmpty(depConfig.getDelivery_dep_environment()) && !"[]".equals(depConfig.getDelivery_dep_environment())) {
            List<String> cargo = JSON.parseArray(StringUtils.getStringText(depConfig.getDelivery_dep_environment()), String.class);
            mList.addAll(cargo);
        } else {
            for (int i = 0; i < 6; i++) {
                mList.add("");
            }
        }

        // One refresh after mList is filled from either branch.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called directly from clicks, and called again by EasyPermissions through the annotation once
     * all requested permissions are granted, so the picker opens in both cases.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] params = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //有权限
        if (EasyPermissions.hasPermissions(mActivity, params)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限",
                    PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, params);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows a dialog leading to the app settings; an ordinary denial
        // does nothing, and the user can tap again.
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
        // Passing the system result to EasyPermissions is what triggers the callbacks above and
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void goSelectLibrary() {
        // The picked image comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST, with
        // a cropped, compressed copy available through getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)//主题样式(不设置为默认样式)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(304, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(2, 1)// int 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(40)//录制视频秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uploads the picked file and, on success, stores the returned reference in the slot chosen by
     * the current type and index.
     */
    private void uploadImage(String picPath) {
        File file = new File(picPath);
        addDisposable(HttpUtil.uploadDlyImageFile(mActivity, file).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                // Code 1 means success, and the message then carries the stored image reference;
                // any other code puts error text in the message, which is shown to the user.
                if (obj.getCode() == 1) {
                    if (type == 0) {
                        topBannerImg = obj.getMsg();
                    } else if (type == 1) {
                        menuBannerImg = obj.getMsg();
                    } else {
                        // Requires mList to hold at least index + 1 entries, which holds because
                        // index always comes from a tapped grid position.
                        mList.set(index, obj.getMsg());
                        mAdapter.notifyItemChanged(index);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Hidden here as well as in onComplete, because RxJava ends a stream with either
                // onError or onComplete, never both.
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
     * Sends the announcement, both banner references and the environment list in one request.
     * Example: mList ["a", ""] is sent as the JSON text ["a",""].
     */
    private void save() {
        String announcement = storeAnnouncement.getText().toString();

        Map<String, Object> request = new HashMap<>();
        // The department id and token come from the stored session rather than from this screen.
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("delivery_dep_notice", announcement);
        request.put("delivery_top_banner", topBannerImg);
        request.put("delivery_menu_banner", menuBannerImg);
        request.put("delivery_dep_environment", JSON.toJSONString(mList));
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService apiService) {
                return apiService.dlyImgManage(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));

                    // Notifies other screens that the takeaway department config changed, before
                    // this screen closes.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_TAKEAWAY_DEP_CONFIG, ""));

                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());

                // Calls onComplete to hide the HUD, since RxJava never calls onComplete after
                // onError.
                onComplete();

                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }
}
