/*
 * Shows a menu of ways to add dishes to the current store, showing each option only when the
 * stored permissions allow it, and sends taps to other screens by route path. The three plain dish
 * options open one add screen with a type of 0, 1 or 2, and the set-meal option opens a meal
 * screen. The photo option either opens a guide or, once camera and storage permissions are held,
 * opens the picture picker. The picked image is read as Base64 and sent to an OCR service, and the
 * returned text is split into a menu list that goes, with the store id, to a list screen. mDeptId,
 * read in initView, travels with every add route, and mOcrObserver is kept so onDestroy can
 * dispose the request.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.helper.scanmenu.Decompose_Menu;
import com.alvolio.manage.helper.scanmenu.MenuInfo;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.CustomApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.PhotoOcrRequest;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.OcrMenuResponse;
import com.alvolio.manage.util.Base64Utils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe:添加分类
 */
@Route(path = "/type/dish/add/activity")
public class AddDishTypeActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;
    @BindView(R.id.item_layout3)
    QMUILinearLayout itemLayout3;
    @BindView(R.id.item_layout4)
    QMUILinearLayout itemLayout4;
    @BindView(R.id.item_layout5)
    QMUILinearLayout itemLayout5;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_sperator)
    LinearLayout llSperator;
    /**
     * Store read from SPUtil in initView; it stays null when none is saved.
     */
    private DeptListResponse curentDept = null;
    /**
     * Store id passed to every add screen; it stays -1 when no current store is saved.
     */
    private int mDeptId = -1;
    /**
     * The running OCR request, kept so it can be disposed; null until a picture has been sent.
     */
    private ResourceObserver<OcrMenuResponse> mOcrObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dish_type;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.add_dish_type));
   }
    @Override
    protected void initView() {
        regEvent = true;
        curentDept = SPUtil.getCurentDept();
        if (curentDept != null){
            mDeptId = curentDept.getDep_ID();
        }
        initQmui();
        initAuthPage();
    }

    /**
     * The three dish options, the separator and the photo option all follow the add/modify product
     * key, while itemLayout4, the set-meal option, follows the set-meal key. GONE is used, so a
     * hidden option also takes no space.
     */
    private void initAuthPage() {
        itemLayout1.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey())?View.VISIBLE:View.GONE);
        itemLayout2.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey())?View.VISIBLE:View.GONE);
        itemLayout3.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey())?View.VISIBLE:View.GONE);
        llSperator.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey())?View.VISIBLE:View.GONE);
        itemLayout5.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey())?View.VISIBLE:View.GONE);
        itemLayout4.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_SET_MEAL.getKey())?View.VISIBLE:View.GONE);
    }

    /**
     * Gives all five option cards the same corner radius, shadow elevation and shadow alpha.
     */
    private void initQmui() {
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
        itemLayout3.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
        itemLayout4.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
        itemLayout5.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation,QMLayoutConstance.mShadowAlpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the OCR callbacks from showing toasts, touching the HUD or starting
        // navigation after the activity is gone.
        if (mOcrObserver != null) {
            mOcrObserver.dispose();
        }
        super.onDestroy();
    }


    /**
     * EasyPermissions calls this method again once every requested permission is granted. The
     * first call therefore either opens the picker at once or asks for the permissions, and the
     * picker opens after they are granted.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "拍照录菜需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A settings dialog appears only when a permission was denied permanently; an ordinary denial
     * does nothing.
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
    /**
     * Hands the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied and reruns the annotated request method when all permissions are
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void goSelectLibrary() {
        mActivity.selectGalary(1,true,true,true,true,false,true,false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker result is handled; other request codes and a null data Intent
        // are ignored, and resultCode is not checked.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null){
                    // Only the first selected item is used, and only its compressed path; an empty
                    // path shows the picture error and nothing is sent.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//图片选择结果回调
                    //打印日志,打印压缩后的图片地址
                    String picturePath = selectList.get(0).getCompressPath();
                    L.d("picturePath==" + picturePath);
                    if (StringUtils.isNotEmpty(picturePath)){
                        // The file is read into a Base64 string, the form PhotoOcrRequest takes.
                        String base64Image = Base64Utils.ImageToBase64ByLocal(picturePath);
                        L.d("base64Image==" + base64Image);
                        getPictureRecognition(base64Image);
                    }else {
                        ToastUtils.showTipsFail(mActivity,getString(R.string.error_pic));
                    }
                }
                break;
        }
    }
    /**
     * Rejects an empty Base64 string before any request, then asks for OCR with the character
     * info, table, probability and rotation options all on. A non-empty result is split into menu
     * items that open the OCR dish list screen together with mDeptId.
     */
    private void getPictureRecognition(String base64Image){

        if (StringUtils.isEmpty(base64Image)){
            ToastUtils.showTipsFail(mActivity,getString(R.string.error_pic));
            return;
        }
        final PhotoOcrRequest request=new PhotoOcrRequest(base64Image);
        request.setCharInfo(true);
        request.setTable(true);
        request.setProb(true);
        request.setRotate(true);
        // HttpUtil builds the service for the given base address and app code, and the callback
        // picks which call to make; subscribeWith returns the observer itself, so it can be stored
        // for disposal.
        mOcrObserver = HttpUtil.<OcrMenuResponse>sendRequest("https://ocrapi-advanced.taobao.com/","YOUR_APPCODE", new HttpUtil.CostomMethodSelect<OcrMenuResponse>() {
            @Override
            public Observable<OcrMenuResponse> selectM(CustomApiService customApiService) {
                return customApiService.getPictureRecognition(request);
            }
        }).subscribeWith(new ResourceObserver<OcrMenuResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD(getString(R.string.identifying));
            }

            @Override
            public void onNext(OcrMenuResponse ocrMenuResponse) {
                L.json("ocr识别结果==>",ocrMenuResponse);
                // A null response, empty content or content that yields no menu items all end in
                // the same failure toast. The list is cast to Serializable so it can travel as a
                // route extra.
                if (ocrMenuResponse != null && !StringUtils.isEmpty(ocrMenuResponse.getContent())) {
                    List<MenuInfo> mMenusList = Decompose_Menu.getMenuListFromContent(ocrMenuResponse.getContent());
                    if (mMenusList == null || mMenusList.size()<=0){
                        ToastUtils.showTipsFail(mActivity,getString(R.string.identifying_fail));
                    }else {
                        ARouter.getInstance()
                                .build("/ocr/dishlist/activity")
                                .withSerializable("K_OCR_MENU_LIST",(Serializable)mMenusList)
                                .withInt("K_CURENT_DEPT_ID",mDeptId)
                                .navigation();
                    }

                }else {
                    ToastUtils.showTipsFail(mActivity,getString(R.string.identifying_fail));
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                ToastUtils.showTipsFail(mActivity,getString(R.string.identifying_fail));
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


    /**
     * All five option views share this handler, which first drops a tap that ClickUtil treats as a
     * double click, then routes by view id.
     */
    @OnClick({R.id.item_layout1, R.id.item_layout2, R.id.item_layout3, R.id.item_layout4, R.id.item_layout5})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            // The three dish options open the same add screen and differ only in K_CURENT_TYPE:
            // item_layout1 sends 0, item_layout2 sends 1 and item_layout3 sends 2.
            case R.id.item_layout1:
                ARouter.getInstance()
                        .build("/dish/add/activity")
                        .withInt("K_CURENT_TYPE",0)
                        .withInt("K_CURENT_DEPT_ID",mDeptId)
                        .navigation();
                break;
            case R.id.item_layout2:
                ARouter.getInstance()
                        .build("/dish/add/activity")
                        .withInt("K_CURENT_TYPE",1)
                        .withInt("K_CURENT_DEPT_ID",mDeptId)
                        .navigation();
                break;
            case R.id.item_layout3:
                ARouter.getInstance()
                       .build("/dish/add/activity")
                       .withInt("K_CURENT_TYPE",2)
                       .withInt("K_CURENT_DEPT_ID",mDeptId)
                       .navigation();

                break;
            case R.id.item_layout4://套餐
                ARouter.getInstance().build("/meal/add/activity").withInt("K_CURENT_DEPT_ID",mDeptId).navigation();

                break;
            case R.id.item_layout5://拍照录菜
                // While SPUtil reports the OCR guide flag, a tap opens the guide screen; otherwise
                // the permission check runs and the picker opens once permissions are held.
                if (SPUtil.getOcrGuide()){
                    ARouter.getInstance()
                            .build("/guide/ocr/dish/add/activity")
                            .navigation();
                }else {
                    requestCodePhotoLibraryPermissions();
                }

                break;
        }
    }
}
