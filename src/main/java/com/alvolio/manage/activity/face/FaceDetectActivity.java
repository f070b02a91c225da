/*
 * Captures a face photo with the system camera and saves it as a PNG under a name given by the
 * caller. initView first checks the face SDK licence and launches the camera with request code
 * 10015 only when the licence passes. onActivityResult writes the returned bitmap to the path
 * built from faceName, sets the result with that name and closes. After any result for 10015 the
 * screen finishes. A cancel or a failed write therefore returns without this code setting
 * RESULT_OK.
 */
package com.alvolio.manage.activity.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.aip.FaceSDKManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.face.ImageSaveUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 人脸采集：人脸SDK授权通过后拍摄人脸，以K_FACE_NAME保存到人脸目录并返回该名称（请求码10014）；
 * 授权未通过时不采集，只显示SDK给出的原因
 */
@Route(path = "/face/detect/activity")
public class FaceDetectActivity extends BaseVcActivity {
    QMUITopBarLayout mTopBar;
    TextView tvTips;

    /**
     * Filled from K_FACE_NAME in initTitle. It names both the saved file and the returned extra.
     */
    private String faceName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_detect;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        faceName = getIntent().getStringExtra("K_FACE_NAME");
        mTopBar = findViewById(R.id.top_bar);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.face_detect));
    }

    @Override
    protected void initView() {
        tvTips = findViewById(R.id.tv_tips);
        FaceSDKManager faceSDKManager = FaceSDKManager.getInstance();
        // 授权未通过：不采集
        if (!faceSDKManager.isLicensed()) {
            tvTips.setText(faceSDKManager.getLicenseMessage());
            ToastUtils.showTipsFail(mActivity, faceSDKManager.getLicenseMessage());
            return;
        }
        tvTips.setText(R.string.face_detect_tips);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 10015);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code only reach the parent class, and the screen stays
        // open.
        if (requestCode != 10015) {
            return;
        }
        // A cancelled capture can come back with no intent, so data is checked before the bitmap
        // is read.
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (resultCode == RESULT_OK && bitmap != null) {
            String facePath = ImageSaveUtil.getFaceFilePath(mActivity, faceName);
            try {
                FileOutputStream out = new FileOutputStream(facePath);
                // PNG is lossless and ignores the quality value, so 100 has no effect on the
                // output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The result is set only after the stream is closed. If the write throws, the
                // caller gets no face name.
                setResult(RESULT_OK, new Intent().putExtra("K_FACE_NAME", faceName));
            } catch (IOException e) {
                L.e(TAG, e.toString());
            }
        }
        finish();
    }
}
