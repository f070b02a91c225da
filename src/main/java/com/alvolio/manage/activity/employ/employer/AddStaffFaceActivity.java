/*
 * Runs the face step of adding a staff member: it collects face photos for an already-known staff
 * record and uploads them. Tapping the add tile asks for camera and storage permission and then
 * opens a face-detection screen. That screen's result is turned into a file path, appended to
 * facePaths for the grid and encoded to Base64 into face64Datas. Saving sends every stored Base64
 * image with company, department and staff ids to addFaceData; on success it leaves the screen and
 * posts EventBus notices. When quick is not -1, the bottom buttons give way to next, back
 * navigation is refused, and a successful save routes on to a dish-add screen.
 */
package com.alvolio.manage.activity.employ.employer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddFaceImageAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.face.ImageSaveUtil;
import com.alvolio.manage.interfaces.AddFaceImageAdapterListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.FaceDataBean;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.util.Base64Utils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加员工,页面
 */
@Route(path = "/add/staff/face/activity")
public class AddStaffFaceActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {
  @BindView(R.id.topbar)
  QMUITopBarLayout mTopBar;
  @BindView(com.luck.picture.lib.R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.item_save)
  TextView itemSave;
  @BindView(R.id.next)
  TextView next;
  @BindView(R.id.item_save_and_add)
  TextView itemSaveAndAdd;
  @BindView(R.id.ll_bottom_title_menu)
  LinearLayout llBottomTitleMenu;
  /**
   * Read from K_CURENT_DEPT_ID; stays -1 when the extra is absent and is then sent as -1.
   */
  private int mDeptId = -1;
  /**
   * Staff record handed over by the previous step; if it is null, saving returns without a request
   * or a message.
   */
  private StaffInfoResponse mStaffInfo = null;
  private AddFaceImageAdapter mAdapter = null;
  /**
   * Set on each add tap; the K_FACE_NAME returned by the detect screen, not this field, decides
   * which file onActivityResult loads.
   */
  private String faceName = "";
  /**
   * Copied from StringUtils.quick; -1 is normal mode, and any other value selects quick mode.
   */
  private int quick = -1;
  /**
   * Keyed by path so a deleted thumbnail can drop its image; saveData uploads this map's values,
   * so the map, not facePaths, decides which faces are sent.
   */
  private Map<String, String> face64Datas = new HashMap<>();//人脸图片路径 -> Base64
  /**
   * Grid order; it is handed to the adapter, and every change to it is followed by
   * notifyDataSetChanged.
   */
  private List<String> facePaths = new ArrayList<>();

  @Override
  protected String getCurentPageName() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_staff_face;
  }

  @Override
  protected void initTitle() {
    quick = StringUtils.quick;
    Intent intent = getIntent();
    mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
    mStaffInfo = (StaffInfoResponse) intent.getSerializableExtra("K_CURENT_STAFF_INFO");
    // The back arrow goes through doOnBackPressed so face files are cleaned up and quick mode can
    // refuse to leave.
    mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doOnBackPressed();
      }
    });
    mTopBar.setTitle(getString(R.string.add_staff));
  }

  @Override
  protected void initView() {
    regEvent = true;

    // In quick mode, save and save-and-add are hidden, and next, which saves with type 0, is the
    // only save button.
    if (quick != -1) {
      llBottomTitleMenu.setVisibility(View.GONE);
      next.setVisibility(View.VISIBLE);
    }
    initRecyclerView();
  }

  private void initRecyclerView() {
    mAdapter = new AddFaceImageAdapter(mActivity, facePaths);
    mAdapter.setAddFaceImageAdapterListener(new AddFaceImageAdapterListener() {
      @Override
      public void onClickItem(View v, String content, int postion) {
        share(v, new ScaleImageBean(postion, facePaths));
      }

      @Override
      public void onClickDel(View v, String content, int postion) {
        // Removes by position first, then drops the Base64 stored under content; a content with no
        // map entry leaves the map unchanged.
        facePaths.remove(postion);
        if(face64Datas.containsKey(content)) {
          face64Datas.remove(content);
        }
        mAdapter.notifyDataSetChanged();
      }

      @Override
      public void onClickAdd(View v, int postion) {
        // Timestamped name, e.g. 123456 ms gives face_123456.png, so each capture request asks for
        // a distinct file.
        faceName = String.format("face_%s.png", String.valueOf(System.currentTimeMillis()));
        // Capture starts from requestFacePermissions, either at once or after the user grants
        // access.
        requestFacePermissions();
      }
    });
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and the @OnClick method from the window's views, so the layout
    // must already be in place.
    ButterKnife.bind(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the face-detection request is handled here; other request codes get only the super
    // call.
    switch (requestCode) {
      case ActivityRequestCode.ACTIVITY_REQUEST_CODE_DETECT_FACE:
        if (resultCode == RESULT_OK) {
          if (data != null) {
            String strFaceName = data.getStringExtra("K_FACE_NAME");
            // No returned name means there is no file to load, so the result is ignored.
            if (StringUtils.isEmpty(strFaceName)) return;
            String facePath = ImageSaveUtil.getFaceFilePath(mActivity, strFaceName);
            L.d(TAG,"facePath==>"+facePath);
            if (StringUtils.isNotEmpty(facePath) && facePaths != null && mAdapter != null) {
              // Once getMaxImage() paths are held, a further capture is dropped silently, e.g.
              // with a maximum of 3 and three faces already held, a fourth result adds nothing.
              if (facePaths.size() < mAdapter.getMaxImage()) {
                facePaths.add(facePath);
                mAdapter.notifyDataSetChanged();
                // Encoded at once, so saving needs no file access later; a repeated path adds a
                // second grid entry but overwrites the single map entry.
                face64Datas.put(facePath,Base64Utils.ImageToBase64ByLocal(facePath));
              }else {
                return;
              }
            }
            L.d(TAG,"facePaths==>"+ JSON.toJSONString(facePaths));
          }
        }
        break;
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    //权限回调不做处理
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> list) {
    // Only a permanent denial opens the settings dialog; after an ordinary denial nothing happens,
    // and the next add tap asks again.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
      new AppSettingsDialog.Builder(this)
              .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
              .setTitle("必需权限")
              .build()
              .show();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwards to EasyPermissions, which calls the callbacks above and, once every permission is
    // granted, runs the @AfterPermissionGranted method requestFacePermissions again.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * 保存，并退出
   */
  private void saveData(int staffSaveType) {
    // staffSaveType 0 saves and exits and 1 saves and adds another; both first need at least one
    // captured face.
    if(facePaths.size() == 0){
      ToastUtils.showTipsWarning(getString(R.string.please_add_face));
      return;
    }
    if (mStaffInfo == null) return;
    Map<String, Object> params = new HashMap<>();
    int companyId = SPUtil.getLoginInfo().getCompany_id();
    params.put("company_id", companyId);
    params.put("dep_id", mDeptId);
    params.put("user_id",mStaffInfo.getId());
    params.put("user_name", mStaffInfo.getEmploy_name());
    List<FaceDataBean> face_data = new ArrayList<>();
    if(face64Datas != null && !face64Datas.isEmpty()){
      // HashMap order, so face_data need not follow the grid order; each entry repeats the same
      // company, department and staff fields with one image.
      for(String key: face64Datas.keySet()){
        String faceData = face64Datas.get(key);
        face_data.add(new FaceDataBean(companyId, mDeptId, mStaffInfo.getId(), mStaffInfo.getEmploy_name(), faceData, "0"));
      }
    }
    params.put("face_data",face_data);
    params.put("token", SPUtil.getToken());

    HttpUtil.sendRequest(params, "addFaceData", new BaseVpObserver<BaseObj<Object>>() {
      @Override
      protected void onStart() {
        super.onStart();
        showHUD();
      }

      @Override
      public void onNextSuccess(BaseObj<Object> response) {
        // Code 1 is the only success value checked; any other code shows the server's message and
        // keeps the screen open.
        if (response.getCode() == 1) {
          ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
          if (staffSaveType == 0) {
            if (quick != -1) {
              // quick is reset before doOnBackPressed because that method only leaves the screen
              // when quick is -1; without the reset, the screen would stay open after a successful
              // quick save.
              quick = -1;
              ARouter.getInstance().build("/dish/add/activity").withInt("K_CURENT_TYPE", 0).withInt("K_CURENT_DEPT_ID", mDeptId).navigation();
            }
            doOnBackPressed();
            // The finish event carries AddStaffActivity's simple name as its target.
            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, AddStaffActivity.class.getSimpleName()));
          } else {
            doOnBackPressed();
          }
          // Both save types post the staff-list refresh event.
          EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_STAFF_LIST, ""));
        }else {
          ToastUtils.showTipsFail(mActivity, response.getMsg());
        }
      }

      @Override
      public void onError(Throwable e) {
        L.e(TAG, e.toString());
        // Calls onComplete itself so the HUD is hidden on the failure path too.
        onComplete();
        ToastUtils.showTimeOut(mActivity);
      }

      @Override
      public void onComplete() {
        hideHUD();
      }
    });
  }

  /**
   * Because of the annotation, EasyPermissions calls this method again once PERMISSIONS_CODE_FACE
   * is granted; that second call opens the camera, which is why onPermissionsGranted is empty.
   */
  @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_FACE)
  private void requestFacePermissions() {
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    if (EasyPermissions.hasPermissions(mActivity, perms)) {
      addFace();
    } else {
      EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_FACE, perms);
    }
  }

  /**
   * Opens face detection for a result under ACTIVITY_REQUEST_CODE_DETECT_FACE, which
   * onActivityResult handles.
   */
  private void addFace() {
    ARouter
            .getInstance()
            .build("/face/detect/activity")
            .withString("K_FACE_NAME", faceName)
            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_DETECT_FACE);
  }

  @OnClick({R.id.item_save, R.id.item_save_and_add,R.id.next})
  public void onViewClicked(View view) {
    // A tap that ClickUtil reports as a double click is ignored, in addition to the binding's
    // debouncing.
    if (ClickUtil.getInstance().isDoubleClick(view)) {
      return;
    }
    switch (view.getId()) {
      // 保存
      case R.id.next:
      // next falls through to the same save-and-exit path as item_save.
      case R.id.item_save:
        // 保存并退出
        saveData(0);
        break;
      case R.id.item_save_and_add:
        // 保存并继续添加
        saveData(1);
        break;
    }
  }

  @Override
  public void doOnBackPressed() {
    if (mActivity != null) {
      // Face files are deleted on every back attempt, even in quick mode, where leaving is then
      // refused; the Base64 copies in face64Datas stay in memory, so a later save still uploads
      // them.
      ImageSaveUtil.deleteFaceFile(mActivity);
    }
    if (quick == -1) {
      super.doOnBackPressed();
    } else {
      Logger.d("快速开店中，不允许返回！");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cleans up again for the case where the screen is destroyed without passing through
    // doOnBackPressed.
    if (mActivity != null) {
      ImageSaveUtil.deleteFaceFile(mActivity);
    }
  }
}
