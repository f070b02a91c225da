/*
 * Edits the specification rows of a dish and hands them back to the calling screen. Rows arrive as
 * a list of SpecailBean under "K_MATTER_LIST". Rows whose rec_sts is "1" go to deleteGuigeList,
 * and the rest go to guigeList, which is shown through DishGuiGeAdapter. Rows can be added,
 * removed, given a unit from a separately routed screen (request code 102), given a barcode from
 * the scanner once camera permission is granted, or made the default, which clears the default on
 * the other rows. The fields guigeIndex and posScan remember which row a pending child-screen
 * result belongs to. Save checks every visible row and returns visible plus deleted rows under
 * "guigeList" with RESULT_OK.
 */
package com.alvolio.manage.activity.dish.dishsub;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.DishGuiGeAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.OneListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * ARouter starts this screen by this path.
 */
@Route(path = "/sub/spec/activity")
public class SubSpecActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.recycle_guige)
    RecyclerView recycleGuige;

    /**
     * Index into guigeList of the row waiting for a barcode; onScan sets it before the scanner
     * opens, and the scan result is written at this index.
     */
    private int posScan = -1;
    /**
     * Stays -1 when no current department is stored; it is passed to the unit-picker screen.
     */
    private int mDeptId = -1;

    /**
     * The adapter is built on this same list instance, so changes made here show up after
     * notifyDataSetChanged.
     */
    protected List<SpecailBean> guigeList = new ArrayList<>();
    /**
     * Entries to be returned with rec_sts "1"; they are appended to the saved result and never
     * shown.
     */
    protected List<SpecailBean> deleteGuigeList = new ArrayList<>();
    protected DishGuiGeAdapter mDishGuiGeAdapter = null;
    /**
     * The row whose unit is being chosen; set in onChangeListener and filled in when request 102
     * returns.
     */
    private SpecailBean guigeIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.sub_spec));

        Intent intent = getIntent();
        // A missing or empty extra gives two blank rows (see dealData).
        dealData((List<SpecailBean>) intent.getSerializableExtra("K_MATTER_LIST"));
    }

    @Override
    protected void initView() {
        // Without a stored department, mDeptId keeps its -1 default.
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        initGuiRecycle();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_spec;
    }

    @OnClick({R.id.item_save})
    public void onViewClicked(View view) {
        // Ignores a second tap that ClickUtil treats as a double click.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save:
                save();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 matches the navigation in onChangeListener; resultCode is not checked here, only
        // that data is present.
        if (requestCode == 102 && data != null) {
            String guige = data.getStringExtra("guige");
            if (StringUtils.isNotEmpty(guige)) {
                // guigeIndex is the same object held in guigeList, so the updated unit appears
                // after the refresh.
                guigeIndex.setSpec_unit(guige);
                mDishGuiGeAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SCAN && data != null) { //扫描结果
            String content = data.getStringExtra("content");
            L.d("扫条形码 scan: " + StringUtils.getStringText(content));
            if (StringUtils.isNotEmpty(content)) {
                // Writes the barcode into the row chosen by the latest onScan call.
                guigeList.get(posScan).setBar_code(content);
                mDishGuiGeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Example: input [A with rec_sts "1", B with rec_sts "0"] gives deleteGuigeList [A] and
     * guigeList [B].
     */
    private void dealData(List<SpecailBean> datalist) {
        if (datalist != null && !datalist.isEmpty()) {
            for (SpecailBean specailBean : datalist) {
                if (StringUtils.getStringText(specailBean.getRec_sts()).equals("1")) {
                    deleteGuigeList.add(specailBean);
                } else {
                    guigeList.add(specailBean);
                }
            }
        } else {
            // With no incoming rows, the screen starts with two empty rows to fill in.
            guigeList.add(new SpecailBean());
            guigeList.add(new SpecailBean());
        }
    }

    private void save() {
        // Refuses to save when there are no visible rows.
        if (guigeList.size() <= 0) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.complete_guige_info));
            return;
        }
        for (SpecailBean specailBean : guigeList) {
            // Every visible row needs a unit and a price above zero; a row with unit "Large" and
            // price 0 blocks the save.
            if (StringUtils.isEmpty(specailBean.getSpec_unit()) || specailBean.getSpec_price() <= 0) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.complete_guige_info));
                return;
            }
        }

        // Copies guigeList so that appending the deleted rows does not add them to the list the
        // adapter displays.
        List<SpecailBean> sbean = new ArrayList<>(guigeList);
        if (deleteGuigeList != null && deleteGuigeList.size() > 0) {
            for (SpecailBean deletes : deleteGuigeList) {
                // Deleted rows (rows that arrived with rec_sts "1" and rows removed in this
                // screen) are flagged "1" so the caller can tell them apart from kept rows.
                deletes.setRec_sts("1");
            }
            sbean.addAll(deleteGuigeList);
        }
        Intent intent = new Intent();
        intent.putExtra("guigeList", (Serializable) sbean);
        this.setResult(RESULT_OK, intent);
        doOnBackPressed();
    }

    private void initGuiRecycle() {
        // The adapter shares guigeList, so every mutation below needs a notifyDataSetChanged call.
        mDishGuiGeAdapter = new DishGuiGeAdapter(false, mActivity, guigeList);
        mDishGuiGeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                SpecailBean curentSpecail = guigeList.get(position);
                if (curentSpecail == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_delete: //删除规格
                        // Keeps at least one row; deleting the last remaining row is ignored.
                        if (guigeList.size() > 1) {
                            guigeList.remove(curentSpecail);
                            // Only rows with an id above zero are queued for deletion; a row added
                            // in this screen (id 0) is simply dropped.
                            if (curentSpecail != null && curentSpecail.getId() > 0) {
                                deleteGuigeList.add(curentSpecail);
                            }
                        }
                        break;
                    case R.id.item_add_guige:
                        guigeList.add(new SpecailBean());
                        break;
                }
                // The list is refreshed after every child click, including an ignored deletion.
                if (mDishGuiGeAdapter != null) {
                    mDishGuiGeAdapter.notifyDataSetChanged();
                }
            }
        });

        mDishGuiGeAdapter.setOneListener(new OneListener<SpecailBean>() {
            @Override
            public void onChangeListener(SpecailBean t) {
                // Remembers the row so the returned unit can be written into it in
                // onActivityResult.
                guigeIndex = t;
                // Passes the whole row list and the row's current unit wrapped in TagBean; request
                // code 102 routes the reply to onActivityResult.
                ARouter.getInstance().build("/spec/manage/activity").withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_MATTER_LIST", (Serializable) guigeList)
                        .withSerializable("K_CURENT_POSITION", new TagBean(t.getSpec_unit()))
                        .navigation(mActivity, 102);

            }

            @Override
            public void onScan(int splitPos) {
                // Stores the row index first, because the scan result comes back later through
                // onActivityResult.
                posScan = splitPos;
                requestCodeQRCodePermissions();

            }

            @Override
            public void onSwitch(int splitPos, boolean isCheck) {
                // Makes the default choice exclusive: turning on row 1 of 3 sets Default_choice to
                // 0 on rows 0 and 2; turning a row off changes no other row.
                if (isCheck) {
                    for (int i = 0; i < guigeList.size(); i++) {
                        if (i != splitPos) {
                            guigeList.get(i).setDefault_choice(0);
                            mDishGuiGeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        recycleGuige.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleGuige.setAdapter(mDishGuiGeAdapter);
    }


    /**
     * EasyPermissions calls this method again once the camera request for PERMISSIONS_CODE_QRCODE
     * is granted, so the scanner opens from here.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_QRCODE)
    private void requestCodeQRCodePermissions() {
        String[] perms = {"android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            RouterCenter.toScanCodeActivity(mActivity, false);
        } else {
            // Without the camera permission, asks for it with a rationale instead of opening the
            // scanner.
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", PermisitionRequest.PERMISSIONS_CODE_QRCODE, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when the user has permanently denied the permission; an
        // ordinary denial does nothing.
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
        // Forwards the result so that EasyPermissions can run the callbacks and the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
