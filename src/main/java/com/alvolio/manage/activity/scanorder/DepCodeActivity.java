/*
 * Lets a user bind or unbind a scanned table QR code for a department and shows which state it is
 * in. On start it reads a department id from the launching intent and a cached config, then
 * fetches the department config from the server; a non-empty QR code in that response marks the
 * table as bound. Tapping the bind item either confirms and sends an unbind request, or checks
 * camera and storage permissions and opens the scanner, whose result returns through
 * onActivityResult and is sent as a bind request. The isBind flag and configData are shared by all
 * three requests and drive what dealUI shows.
 */
package com.alvolio.manage.activity.scanorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BindTableRequest;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.UnBindTableRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：扫码点餐
 */
@Route(path = "/dep/code/activity")
public class DepCodeActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.item_text)
    TextView itemText;
    @BindView(R.id.item_bind)
    QMUIRoundRelativeLayout itemBind;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    /**
     * Department config, first the cached copy from SPUtil and then the server response from
     * getScanOrder. bindDep and unBindDep take the department id from it, not from dep_id.
     */
    DepConfigResponse configData = null;
    //是否绑定
    boolean isBind = false;
    /**
     * -1 means no id was passed in the intent; getScanOrder then makes no request.
     */
    int dep_id = -1;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dep_code;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dep_code_2));

        // Order matters: dep_id and the cached config must be set before getScanOrder, which
        // returns early when dep_id is -1.
        dep_id = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        configData = SPUtil.getDepConfig();
        getScanOrder();
    }

    @Override
    protected void initView() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.item_bind)
    public void onViewClicked() {
        // When bound, a confirm dialog guards the unbind; only the sure button sends the request,
        // and cancel does nothing.
        if (isBind) {
            CustomTipsDialog builder = new CustomTipsDialog(mActivity);
            builder.setSureText(getString(R.string.check_yes));
            builder.setCancelText(getString(R.string.check_no));
            builder.setMsg(getString(R.string.is_unbind_table));
            builder.setCanceledOnTouchOutside(false);
            builder.setCustomMsgDialogListener(new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    unBindDep();
                }

                @Override
                public void onClickCancel() {

                }
            });
            builder.show();
        } else {

            // When not bound, scanning starts only once the permissions are held; bindDep then
            // runs from onActivityResult.
            requestCodeQRCodePermissions();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the scanner request code that carry a non-empty "content" extra are
        // bound; a result with null data is ignored.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SCAN && data != null) {
            String content = data.getStringExtra("content");

            if (StringUtils.isNotEmpty(content)) {
                //绑定扫描出的码
                bindDep(content);
            }

        }
    }


    /**
     * Shows the action the next tap will take: the unbind label in grey when bound, the bind label
     * in orange otherwise. Call it after every change to isBind.
     */
    private void dealUI() {
        if (isBind) {
            itemImg.setImageResource(R.mipmap.saoyisao_hei);
            itemText.setText(getString(R.string.unbind_qr_code));
            itemText.setTextColor(getResources().getColor(R.color.color808080));
        } else {
            itemImg.setImageResource(R.mipmap.saomabangding);
            itemText.setText(getString(R.string.bind_qr_code));
            itemText.setTextColor(getResources().getColor(R.color.colorFE813C));
        }
    }

    /**
     * 餐桌码绑定
     *
     * @param url
     */
    private void bindDep(String url) {
        // Without a config there is no department id to send, so the scan result is dropped
        // without a message.
        if (configData == null) {
            return;
        }
        // Sends the department id from configData and the scanned text as the code; the 0 and "2"
        // arguments are passed as they stand.
        BindTableRequest bindTableRequest = new BindTableRequest(configData.getDep_id(), url, 0, "2");
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.bindTableCode(bindTableRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> Obj) {
                L.d("成功返回数据" + Obj.getData());
                // A response code of 1 is success; any other code shows the server message and
                // leaves isBind unchanged.
                if (Obj.getCode() == 1) {

                    showDialog(getString(R.string.bind_success));
                    isBind = true;
                    dealUI();
                } else {
                    showDialog(Obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // progress HUD shown in onStart.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * 解除餐桌码绑定
     */
    private void unBindDep() {
        // Uses the same department id and constant arguments as bindDep, without a scanned code.
        UnBindTableRequest bindTableRequest = new UnBindTableRequest(configData.getDep_id(), 0, "2");
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.unBindTableCode(bindTableRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> Obj) {
                L.d("成功返回数据" + Obj.getData());
                if (Obj.getCode() == 1) {

                    showDialog(getString(R.string.unbind_success));
                    // Clears the flag so the next tap starts a scan rather than another unbind.
                    isBind = false;
                    dealUI();
                } else {
                    showDialog(Obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);

                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }


    private void getScanOrder() {
        if (dep_id == -1) {
            return;
        }
        // The config lookup is keyed by the id from the intent, not by the cached config's id.
        DeptIdRequest under100Request = new DeptIdRequest(dep_id);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService apiService) {
                return apiService.selectDepConfig(under100Request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();

            }

            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> Obj) {
                if (Obj.getCode() == 1) {
                    configData = Obj.getData();
                    if (null != configData) {
                        itemTitle.setText(StringUtils.getStringText(configData.getDep_comp_name()));
                        // Bound state comes from the server: an empty or missing qr_code gives
                        // isBind false, so the bind label in orange is shown.
                        isBind = StringUtils.isNotEmpty(configData.getQr_code());
                        dealUI();

                        // Caches the fresh config in its toString form so the next opening starts
                        // with it through SPUtil.getDepConfig.
                        SPUtil.setDepConfig(mActivity, configData.toString());
                    }


                } else {
                    // On a failure code the title and bound state stay as they were, and
                    // configData keeps the cached copy.
                    ToastUtils.showTipsFail(mActivity, Obj.getMsg());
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
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * 提示语
     *
     * @param msg
     */
    private void showDialog(String msg) {
        // Information-only dialog with one confirm button; both listener callbacks are empty, so
        // closing it has no further effect.
        CustomTipsDialog builder = new CustomTipsDialog(mActivity);
        builder.setSureText(getString(R.string.confirm));
        builder.setMsg(msg);
        builder.setCanceledOnTouchOutside(false);
        builder.setShowCancel(false);
        builder.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        builder.show();
    }

    /**
     * EasyPermissions calls this method again once the permissions for this request code are
     * granted, so the scanner opens after the grant even though onPermissionsGranted is empty.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_QRCODE)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            RouterCenter.toScanCodeActivity(mActivity);
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", PermisitionRequest.PERMISSIONS_CODE_QRCODE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which dispatches to the granted or denied
        // callbacks and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        /**
         * 若是在权限弹窗中，用户勾选了'NEVER ASK AGAIN.'或者'不在提示'，且拒绝权限。
         * 这时候，需要跳转到设置界面去，让用户手动开启。
         */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only when a permission was permanently denied; otherwise the next tap simply
            // asks again.
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }
}
