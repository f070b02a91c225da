/*
 * Shows a receive-code screen with two rounded, shadowed cards and a QR code image placed in two
 * image views. initView starts an AsyncTask that encodes a string into a bitmap off the main
 * thread and sets that bitmap on both views when done. onDestroy cancels the task if it is still
 * pending. The download button first checks the storage write permission through EasyPermissions;
 * once it is held, savePicture shows a screenshot dialog built around srlShareHead. A permanent
 * denial opens the app-settings dialog instead.
 */
package com.alvolio.manage.activity.financialmanage;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.FMYImgUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.RoundImageView;

import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 收款设置
 */
@Route(path = "/receive/setting/activity")
public class ReceiveSettingActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {
  @BindView(R.id.mTopBar)
  QMUITopBarLayout mTopBar;
  @BindView(R.id.item_qr_code_head)
  ImageView itemQrCodeHead;
  @BindView(R.id.item_avatar_head)
  RoundImageView itemAvatarHead;
  @BindView(R.id.item_layout_head)
  LinearLayout itemLayoutHead;
  @BindView(R.id.item_down_load)
  TextView itemDownLoad;
  @BindView(R.id.item_layout_left)
  QMUILinearLayout itemLayoutLeft;
  @BindView(R.id.item_qr_code_head_top)
  ImageView itemQrCodeHeadTop;
  @BindView(R.id.item_avatar_head_top)
  RoundImageView itemAvatarHeadTop;
  @BindView(R.id.item_bottom_head)
  LinearLayout itemBottomHead;
  @BindView(R.id.srl_share_head)
  ScrollView srlShareHead;
  @BindView(R.id.rl_qr_code)
  RelativeLayout rlQrCode;
  @BindView(R.id.item_layout_right)
  QMUILinearLayout itemLayoutRight;

  /**
   * The latest QR task, replaced on each createQRCode call and kept so that onDestroy can cancel
   * it.
   */
  private CreateQRCodeTask mCreateQRCodeTask = null;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_receive_setting;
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
    mTopBar.setTitle(getString(R.string.receive_setting));
  }

  @Override
  protected void initView() {
    initQMUI();
    getReceiveCode("");
    // The QR bitmap encodes the literal content passed here.
    createQRCode("1234");
  }

  private void initQMUI() {//圆角处理
    // Both cards use the shared radius, elevation and shadow alpha from QMLayoutConstance.
    itemLayoutLeft.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    itemLayoutRight.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling with interruption stops a pending encode. AsyncTask then calls onCancelled
    // instead of onPostExecute, so no bitmap is set on a destroyed screen.
    if (mCreateQRCodeTask != null && !mCreateQRCodeTask.isCancelled()) {
      mCreateQRCodeTask.cancel(true);
    }
  }

  private void getReceiveCode(String receipt_url){

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.item_qr_code_head, R.id.item_down_load, R.id.item_qr_code_head_top})
  public void onViewClicked(View view) {
    // ClickUtil filters out double taps before dispatch. Only the download id has a case, so
    // clicks on the two QR images do nothing further.
    if (ClickUtil.getInstance().isDoubleClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.item_down_load:
        requestCodeStoragePermissions();
        break;
    }
  }
  
  /**
   * EasyPermissions calls this method again once PERMISSIONS_CODE_STORAGE is granted. savePicture
   * therefore runs both when the permission is already held and right after the user grants it.
   */
  @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_STORAGE)
  private void requestCodeStoragePermissions() {
    // Request one permission
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    if (EasyPermissions.hasPermissions(this, perms)) {
      savePicture();
    } else {
      EasyPermissions.requestPermissions(this, "保存图片需要读写权限", PermisitionRequest.PERMISSIONS_CODE_STORAGE, perms);
    }
  }

  /** 展示截图*/
  private void savePicture() {
    // The dialog view is inflated without a parent. Its content and download image views are then
    // handed, together with srlShareHead, to FMYImgUtil, which returns the dialog shown here.
    View screenDialogView = View.inflate(mActivity, R.layout.layout_fmy_dialog_screen_short, null);
    ImageView img_screen_icon = screenDialogView.findViewById(R.id.iv_fwy_dialog_content_short);
    ImageView img_screen_down_load = screenDialogView.findViewById(R.id.iv_share_down_load);
    // The current time in milliseconds, as a string, passed to the dialog helper.
    String time = Calendar.getInstance().getTime().getTime() + "";
    FMYImgUtil.getScreenDialog(mActivity, time, screenDialogView, img_screen_icon, img_screen_down_load, srlShareHead)
        .show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted re-call and the
    // denied callback below.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Only a permanent denial opens the settings dialog. An ordinary denial shows nothing, and
    // tapping download again asks again.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
          .setTitle("必需权限")
          .build()
          .show();
    }
  }

  // 生成二维码图片
  private void createQRCode(String content) {
    mCreateQRCodeTask = new CreateQRCodeTask();
    mCreateQRCodeTask.execute(content);
  }

  private class CreateQRCodeTask extends AsyncTask<String, Void, Bitmap> {
    @Override
    protected Bitmap doInBackground(String... params) {
      // Runs off the main thread. The side length is 180 dp converted to pixels, for example 540
      // px at a display density of 3.
      return QRCodeEncoder.syncEncodeQRCode(params[0], BGAQRCodeUtil.dp2px(mActivity, 180));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      // A null bitmap means encoding failed and shows the create_code_fail tip. Otherwise the same
      // bitmap goes to both the top and the lower QR views, each checked for null first.
      if (bitmap != null) {
        if (itemQrCodeHeadTop != null) {
          itemQrCodeHeadTop.setImageBitmap(bitmap);
        }

        if (itemQrCodeHead != null) {
          itemQrCodeHead.setImageBitmap(bitmap);
        }
      } else {
        ToastUtils.showTipsFail(getString(R.string.create_code_fail));
      }
    }
  }
}
