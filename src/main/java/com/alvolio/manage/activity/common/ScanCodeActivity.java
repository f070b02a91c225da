/*
 * Scans a QR code or barcode with the camera, or decodes one from a picture picked in the album,
 * and hands the text back to the caller. The K_CODE extra chooses the scan frame and whether
 * results must be all digits, and ZBarView reports through the QRCodeView.Delegate callbacks. The
 * camera preview runs between onStart and onStop, and the scan view and sound pool are released in
 * onDestroy. A dark scene reveals a torch toggle whose state is kept in curentStatus.
 */
package com.alvolio.manage.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.RegexUtils;
import com.alvolio.manage.util.SoundPoolUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/scancode/activity")
public class ScanCodeActivity extends BaseVcActivity implements QRCodeView.Delegate {
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_shoudian)
    LinearLayout llShoudian;
    @BindView(R.id.tv_shoudian)
    TextView tvShoudian;

    private int curentStatus = 0;//0:关闭；1：开启
    // 扫描音
    private SoundPoolUtil mSoundPoolUtil;

    private boolean isQr = true;//扫码类型  二维码 or 条形码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initTitle() {
        TAG = ScanCodeActivity.class.getSimpleName();
        // Defaults to QR mode when the caller passes no K_CODE extra.
        isQr = getIntent().getBooleanExtra("K_CODE", true);
        mTopBar.addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnBackPressed();
                    }
                });

        mTopBar.setTitle("");

        mTopBar.addRightTextButton(getString(R.string.album), R.id.xiangce)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picture picker from the base class. The chosen file comes back
                        // in onActivityResult, where its compressed path is decoded.
                        selectGalary(1, true, false, false,
                                true, false, false, false);
                    }
                });
        statusBarColor = R.color.black;

        if(isQr){
            // 显示扫描二维码方形扫描框
            mZBarView.changeToScanQRCodeStyle();
        }else{
            // 显示扫描条码扫描框
            mZBarView.changeToScanBarcodeStyle();
        }
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .autoDarkModeEnable(true);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        mZBarView.setDelegate(this);

        mSoundPoolUtil = new SoundPoolUtil();
        // Loads the scan sound once here so that play can run right after a successful scan.
        mSoundPoolUtil.loadDefault(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that happens before binding or initView ran.
        if(mZBarView != null){
            mZBarView.onDestroy();
        }
        if(mSoundPoolUtil != null){
            mSoundPoolUtil.release();
        }
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);
        // An empty result only restarts recognition, so scanning carries on.
        if(StringUtils.isNotEmpty(result)){
            // In barcode mode only digit strings are accepted; the pattern would also match an
            // empty string, but that case is excluded above. For example, "690123" passes, while
            // "AB12" stops recognition, shows a warning and restarts recognition 500 ms later.
            if(!isQr && !RegexUtils.isMatch("^[0-9]*$",result)){
                mZBarView.stopSpot();
                ToastUtils.showTipsWarning(mActivity.getString(R.string.dish_qr_not_match));
                addDisposable(Flowable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The timer can fire after the screen has started closing, so it
                                // restarts recognition only while the activity is alive and the
                                // view exists.
                                if(isFinishing() || mZBarView == null){
                                    return;
                                }
                                mZBarView.startSpot();
                            }
                        }).subscribe());
            }else{
                mZBarView.stopSpot(); //停止识别
                if(mSoundPoolUtil != null){
                    mSoundPoolUtil.play();
                }

                Intent intent = new Intent();
                intent.putExtra("content",result);
                // The caller receives code 10010 with the text under "content". finish follows at
                // once, so the sound plays as the screen closes.
                setResult(10010,intent);
                finish();
            }
        }else{
            mZBarView.startSpot();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the low-light hint to the scan-box tip only once. When the scene brightens
        // again, the tip is cut back to the text that came before the hint.
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n " + getString(R.string.add_scan_code_tips);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
            //显示手电筒开关
            if(llShoudian.getVisibility() == View.GONE){
                llShoudian.setVisibility(View.VISIBLE);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
            //手电筒处于关闭状态
            if(llShoudian.getVisibility() == View.VISIBLE && curentStatus == 0){
                // Hidden only when the torch is off. With curentStatus 1 the toggle stays visible
                // in good light, so the torch can still be switched off.
                llShoudian.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Shows the scan frame again after the picker returns, whatever the result.
        mZBarView.showScanRect();
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first selected item's compressed file is decoded.
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                String path = mSelectList.get(0).getCompressPath();
                // 执行扫码识别，结果回调 onScanQRCodeSuccess(String result)
                mZBarView.decodeQRCode(path);
            }
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.ll_shoudian, R.id.tv_shoudian})
    public void onViewClicked(View view) {
        if(ClickUtil.getInstance().isDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_shoudian:
            case R.id.tv_shoudian:
                // The text and the layout both toggle the torch. Turning it off also hides the
                // toggle, which onCameraAmbientBrightnessChanged shows again the next time the
                // scene is reported dark.
                if(curentStatus == 0){
                    curentStatus = 1;
                    mZBarView.openFlashlight();

                    tvShoudian.setText(getString(R.string.tap_off));
                }else{
                    curentStatus = 0;
                    mZBarView.closeFlashlight();

                    tvShoudian.setText(getString(R.string.tap_on));
                    llShoudian.setVisibility(View.GONE);
                }
                break;
        }
    }
}
