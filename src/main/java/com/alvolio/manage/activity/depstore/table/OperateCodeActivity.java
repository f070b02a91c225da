/*
 * Shows a table QR code image from the incoming GenerateCOdeResponse, then lets the user save it
 * to the app's external cache and share it, or have the server email its URL. initTitle reads the
 * intent extras and fixes downUrl and saveFile before the save or email paths use them. Saving
 * first asks for storage permission, then opens a SaveDialog that either shows an already saved
 * file or starts a download. The download reports progress to the dialog through mHandler, using
 * the shared progress and length fields. When StringUtils.first is 0, the page also pushes the
 * ordering config to the server on open, and leads to the scan-order route after the save or email
 * dialogs.
 */
package com.alvolio.manage.activity.depstore.table;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomEamilDialogListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.GenerateCOdeResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomSendEmailDialog;
import com.alvolio.manage.widget.SaveDialog;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 保存与分享
 */
@Route(path = "/operate/code/activity")
public class OperateCodeActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_save)
    TextView itemSave;//保存
    @BindView(R.id.item_email)
    TextView itemEmail;//邮件
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.scan_to_order)
    TextView scanToOrder;//扫码点单
    @BindView(R.id.code_table_name)
    TextView codeTableName;//桌号
    @BindView(R.id.code_img)
    ImageView codeImg;//二维码
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.center_three_icon)
    LinearLayout centerThreeIcon;
    @BindView(R.id.code_extral)
    TextView codeExtral;//文字提示
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.code_mjoy)
    ImageView codeMjoy;//图片
    @BindView(R.id.table_code_img)
    ImageView tableCodeImg;

    /**
     * Read from the "K_NAME" extra and may be null; then the default downUrl and the bundled style
     * image are used.
     */
    GenerateCOdeResponse bean = null;
    /**
     * Replaced in initTitle when bean carries a non-empty URL; saveFile's name and the emailed
     * text both come from this value.
     */
    String downUrl = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    File saveFile;
    /**
     * A value of 2 selects style 2 and the taller image bounds; any other value falls back to
     * style 1.
     */
    int codeStyle = 1;
    String extral = "";
    DeptListResponse deptListResponse = null;
    DepConfigResponse configData = null;
    SaveDialog dialog;
    /**
     * progress and length are written by the download callback and read by mHandler and
     * showSaveDialog. Both start at 0, so they compare equal before any download has run.
     */
    long progress;
    long length;
    /**
     * Set when the user confirms sharing in the first-use flow; onResume uses it once to navigate
     * after returning from the share chooser.
     */
    boolean isHome = false;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_code;
    }


    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle("" + getString(R.string.operate_code));
        Intent intent = getIntent();
        // The extras are read here, before initView, because initView's image choice depends on
        // bean and codeStyle.
        bean = (GenerateCOdeResponse) intent.getSerializableExtra("K_NAME");
        codeStyle = intent.getIntExtra("K_CODE", 1);
        extral = intent.getStringExtra("K_CURENT_ATTENDANCE");
        if (bean != null && StringUtils.isNotEmpty(bean.getUrl())) {
            downUrl = bean.getUrl();
        }
        // The file is named after the last path segment of downUrl: a URL ending in /codes/t1.png
        // gives t1.png. A string with no slash is kept whole, because lastIndexOf returns -1 and
        // substring then starts at 0.
        saveFile = new File(getExternalCacheDir(), downUrl.substring(downUrl.lastIndexOf("/") + 1));
        deptListResponse = SPUtil.getCurentDept();
    }

    @Override
    protected void initView() {
        // A server banner is loaded without cache, with fixed size bounds. For style 2 the height
        // is 430–432 dp; for other styles it is 360–362 dp; the width is 240–242 dp either way.
        if (bean != null && StringUtils.isNotEmpty(bean.getBanner_url())) {
            ImageLoaderHelper.getInstance().loadNoCache(mActivity, bean.getBanner_url(), tableCodeImg);
            if (codeStyle == 2) {
                tableCodeImg.setMinimumHeight(DensityUtil.dp2px(430));
                tableCodeImg.setMaxHeight(DensityUtil.dp2px(432));
            } else {
                tableCodeImg.setMinimumHeight(DensityUtil.dp2px(360));
                tableCodeImg.setMaxHeight(DensityUtil.dp2px(362));
            }
            tableCodeImg.setMinimumWidth(DensityUtil.dp2px(240));
            tableCodeImg.setMaxWidth(DensityUtil.dp2px(242));
        } else {
            int tableStyleId = R.mipmap.code_style1;
            if (codeStyle == 2) {
                tableStyleId = R.mipmap.code_style2;
            }
            tableCodeImg.setImageResource(tableStyleId);
        }

        // Only when StringUtils.first is 0 is the stored department config loaded and posted back
        // through saveModel, once per creation of this page.
        if (StringUtils.first == 0) {
            configData = SPUtil.getDepConfig();
            saveModel();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before navigating so that later resumes do not open the scan-order
        // page again.
        if (this.isHome) {
            this.isHome = false;
            ARouter.getInstance().build("/scan/order/activity").navigation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This attaches the fields and the onViewClicked listeners through
        // OperateCodeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_save, R.id.item_email})
    public void onViewClicked(View view) {
        // ClickUtil adds a second guard, on top of the binding's debouncing, so a quick double tap
        // does not open two dialogs.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.item_save:
                requestStoragePermissions();
                break;
            case R.id.item_email:
                showEmailDialog();
                break;
        }
    }

    /**
     * 申请SD读写权限
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_STORAGE)
    private void requestStoragePermissions() {
        // Because of @AfterPermissionGranted, EasyPermissions calls this method again once both
        // permissions are granted for that request code, and that second pass reaches
        // showSaveDialog.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showSaveDialog();
        } else {
            EasyPermissions.requestPermissions(this, "\u4fdd\u5b58\u6587\u4ef6\u9700\u8981\u8bfb\u5199\u6743\u9650", PermisitionRequest.PERMISSIONS_CODE_STORAGE, perms);
        }
    }

    private void download() {
        // The file is downloaded into saveFile with caching bypassed. Each progress callback
        // stores the counters and posts message 1 to mHandler, which updates the dialog on the
        // main thread.
        DownloadImpl.getInstance().with(getApplicationContext())
                .target(saveFile)
                //设置唯一任务，默认false
                .setUniquePath(false)
                //强制下载，缓存不起作用
                .setForceDownload(true)
                .url(downUrl)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @Override
                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                        super.onProgress(url, downloaded, length, usedTime);
                        Log.i(TAG, " progress:" + downloaded + ",length:" + length + ",usedTime:" + usedTime);
                        // The counters are stored before the message is sent, so the handler reads
                        // this update or a later one.
                        progress = downloaded;
                        OperateCodeActivity.this.length = length;
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }

    /**
     * The dialog cannot be closed by touching outside or by back, only by its buttons. An existing
     * non-empty file is shown as saved at once instead of being downloaded again, unless its
     * download here was left unfinished.
     */
    private void showSaveDialog() {
        dialog = new SaveDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContent(String.format(getString(R.string.file_path), saveFile.getAbsolutePath()));
        dialog.setCustomBtnDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // Sharing hands saveFile to the chooser; isHome makes onResume navigate when the
                // user comes back from it.
                share();
                if (StringUtils.first == 0) {
                    isHome = true;
                }
            }

            @Override
            public void onClickCancel() {
                // Only an unfinished download is paused: with length 2048 and progress 1500, the
                // task for downUrl is paused, while equal values leave it alone.
                if (progress != length) {
                    DownloadImpl.getInstance().pause(downUrl);
                }

                if (StringUtils.first == 0) {
                    ARouter.getInstance().build("/scan/order/activity").navigation();
                }
            }
        });
        dialog.show();
        // The dialog is shown before this check so the title and visibility changes apply to a
        // dialog that is already on screen. Slots 1 and 4 are made visible and 2 and 3 hidden, the
        // same completed state mHandler sets.
        if (saveFile.exists() && saveFile.length() > 0 && progress == length) {
            dialog.setTitle("" + getString(R.string.save_success));
            dialog.setVisibility(1, View.VISIBLE);
            dialog.setVisibility(2, View.GONE);
            dialog.setVisibility(3, View.GONE);
            dialog.setVisibility(4, View.VISIBLE);
        } else {
            download();
        }
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(getApplicationContext(), "com.alvolio.manage.fileProvider", saveFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uriForFile = Uri.fromFile(saveFile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        // The wildcard type lets any app that accepts ACTION_SEND appear in the chooser.
        intent.setType("*/*");
        startActivity(Intent.createChooser(intent, "share to "));
    }

    private void showEmailDialog() {
        // This local dialog hides the dialog field, so mHandler's progress updates never reach the
        // email dialog.
        CustomSendEmailDialog dialog = new CustomSendEmailDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setChecked(false);
        dialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String email, boolean isDefault) {
                sendToEmail(email, isDefault);
            }
        });
        dialog.show();
        // The dismiss listener runs however the dialog closes, including after a successful send.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (StringUtils.first == 0) {
                    ARouter.getInstance().build("/scan/order/activity").navigation();
                }
            }
        });
    }

    private void sendToEmail(String email, boolean isDefault) {
        // depId stays 0 when no current department is stored.
        int depId = 0;
        if (deptListResponse != null) {
            depId = deptListResponse.getDep_ID();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", depId);
        map.put("title", "TableQRcodes");
        map.put("isdefault", isDefault ? "1" : "0");
        map.put("mail", email);
        // The server gets the download URL as text, not the file itself.
        map.put("text", downUrl);
        map.put("token", SPUtil.getToken());
        // The HUD is shown on subscribe and hidden in onComplete. A response code of 1 counts as
        // success; any other code shows the server's message.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.sendEmailCode(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                if (objectBaseObj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.send_to_email_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 1, the download progress signal, is handled.
            if (msg.what == 1) {
                if (dialog != null && dialog.isShowing()) {
                    // The length > 0 guard avoids division by zero. With progress 512 and length
                    // 2048, long arithmetic gives 512*100/2048 = 25 percent without int overflow.
                    if (length > 0) {
                        dialog.setProgress((int) (progress * 100 / length));
                        // Once the counters match, the dialog switches to the same completed state
                        // that showSaveDialog uses for an existing file.
                        if (progress == length) {
                            dialog.setTitle("" + getString(R.string.save_success));
                            dialog.setVisibility(1, View.VISIBLE);
                            dialog.setVisibility(2, View.GONE);
                            dialog.setVisibility(3, View.GONE);
                            dialog.setVisibility(4, View.VISIBLE);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The showing dialog is dismissed so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Pending progress messages are dropped so the handler does not touch the dialog after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void saveModel() {
        // With no stored config, an empty DepConfigResponse is sent with only the fields set below
        // filled in.
        if (configData == null) {
            configData = new DepConfigResponse();
        }
        // configData is changed in place, so the activity's copy matches what is sent. scan_type
        // takes orderModelId and order_mode takes scanModelId, each turned into a string.
        configData.setScan_type(StringUtils.orderModelId + "");
        configData.setOrder_mode(StringUtils.scanModelId + "");
        configData.setScan_sts("1");
        configData.setToken(SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.updateconfig(configData);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                if (objectBaseObj.getCode() == 1) {
                    // On success, an event of type PULISH_ORDER_MODE with an empty payload is
                    // posted to EventBus's default bus.
                    EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_ORDER_MODE, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is called directly here because RxJava skips it after an error, and
                // it is what hides the HUD.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }
}
