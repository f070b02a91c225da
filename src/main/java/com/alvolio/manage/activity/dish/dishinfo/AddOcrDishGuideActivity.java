/*
 * Lets the user photograph or pick a printed menu, runs it through an OCR service and opens the
 * recognised dishes in the OCR dish list screen. A tap on the confirm button checks camera and
 * storage permissions and then opens the picture selector. The picked image comes back in
 * onActivityResult, is Base64-encoded and sent by getPictureRecognition. The response text is
 * parsed into MenuInfo entries, and the list and the current department id are routed to
 * "/ocr/dishlist/activity". The department id comes from SPUtil in initView and stays -1 when no
 * department is stored.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.helper.scanmenu.Decompose_Menu;
import com.alvolio.manage.helper.scanmenu.MenuInfo;
import com.alvolio.manage.net.api.CustomApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.PhotoOcrRequest;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.OcrMenuResponse;
import com.alvolio.manage.util.Base64Utils;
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
 * ocr识别菜式
 */
@Route(path = "/guide/ocr/dish/add/activity")
public class AddOcrDishGuideActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared again by the
     * binding's unbind.
     */
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.btnSure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_check_tips)
    CheckBox itemCheckTips;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Stays -1 unless SPUtil holds a current department; it is forwarded unchanged as
     * K_CURENT_DEPT_ID.
     */
    private int mDeptId = -1;
    private DeptListResponse curentDept = null;

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.add_dish_type5));
    }

    @Override
    protected void initView() {
        regEvent = true;
        curentDept = SPUtil.getCurentDept();
        if(curentDept != null){
            mDeptId = curentDept.getDep_ID();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * EasyPermissions calls this method again after every permission for this request code is
     * granted, so the gallery opens without a second tap. That is why onPermissionsGranted can
     * stay empty.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            // The request code must match the one in @AfterPermissionGranted, or the method is not
            // called again after the user grants access.
            EasyPermissions.requestPermissions(this, "拍照录菜需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture selector's request code is handled, and resultCode is not checked. A
        // null data intent simply does nothing.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST) && data != null) {
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is read, and only its compressed path, so an item
            // without a compressed path ends in the error toast below.
            String picturePath = resultList.get(0).getCompressPath();
            L.d("picturePath==" + picturePath);
            if (StringUtils.isNotEmpty(picturePath)) {
                String base64Image = Base64Utils.ImageToBase64ByLocal(picturePath);
                L.d("base64Image==" + base64Image);
                getPictureRecognition(base64Image);
            } else {
                ToastUtils.showTipsFail(mActivity,getString(R.string.error_pic));
            }
        }
    }

    /**
     * ocr识别图片
     *
     * @param imageBase 图片base64的编码
     */
    private void getPictureRecognition(String imageBase) {
        // An empty encoding sends no request and only shows the picture error.
        if (StringUtils.isEmpty(imageBase)) {
            ToastUtils.showTipsFail(mActivity,getString(R.string.error_pic));
            return;
        }
        PhotoOcrRequest request = new PhotoOcrRequest(imageBase);
        // These four options are switched on for the OCR request; the service decides what they
        // change in the returned content.
        request.setCharInfo(true);
        request.setTable(true);
        request.setProb(true);
        request.setRotate(true);

        // The base URL and app code select the OCR endpoint. The interface method picked in
        // selectM builds the actual call from the request.
        HttpUtil.sendRequest("https://ocrapi-advanced.taobao.com/", "YOUR_APP_CODE", new HttpUtil.CostomMethodSelect<OcrMenuResponse>() {
            @Override
            public Observable<OcrMenuResponse> selectM(CustomApiService service) {
                return service.getPictureRecognition(request);
            }
        }).subscribeWith(new ResourceObserver<OcrMenuResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD is shown on subscription and hidden only in onComplete, which onError
                // also calls.
                showHUD(getString(R.string.identifying));
            }

            @Override
            public void onNext(OcrMenuResponse ocrMenuResponse) {
                L.json("ocr识别结果==>",ocrMenuResponse);
                // A null response or empty content counts as a failed recognition: a toast is
                // shown and no navigation happens.
                if(ocrMenuResponse == null || StringUtils.isEmpty(ocrMenuResponse.getContent())){
                    ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                    return;
                }
                // The parsed list is passed to the next screen as a Serializable, so the List that
                // Decompose_Menu returns must be serializable or the cast fails. The extra keys
                // must match the ones OcrDishListActivity reads in initTitle.
                List<MenuInfo> menuListFromContent = Decompose_Menu.getMenuListFromContent(ocrMenuResponse.getContent());
                if(menuListFromContent == null || menuListFromContent.size() <= 0){
                    ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                    return;
                }

                //需要保存一个识别标示符
                if(itemCheckTips!=null){
                    // The inverse of the check box is stored, so a ticked box saves false, and the
                    // value is saved only after a successful recognition.
                    SPUtil.setOcrGuide(!itemCheckTips.isChecked());
                }
                //跳转到识别出来的列表
                ARouter.getInstance().build("/ocr/dishlist/activity")
                        .withSerializable("K_OCR_MENU_LIST",(Serializable) menuListFromContent)
                        .withInt("K_CURENT_DEPT_ID",mDeptId)
                        .navigation();
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    //选择本地图片
    private void goSelectLibrary() {
        // The selection comes back through onActivityResult, which only handles
        // PictureConfig.CHOOSE_REQUEST.
        mActivity.selectGalary(1, true, true, true, true, false, true,false);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only for permissions the user has permanently denied. After
        // an ordinary denial nothing happens, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the system result lets EasyPermissions route it to the callbacks above and to
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ocr_dish_guide;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @OnClick({R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // The permission check decides whether the gallery opens now or after the user
                // grants access.
                requestCodePhotoLibraryPermissions();
                break;
            default:
                break;
        }
    }

}
