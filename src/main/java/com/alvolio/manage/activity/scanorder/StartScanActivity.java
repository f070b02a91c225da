/*
 * Shows the screen that offers to switch on scan ordering. The confirm button opens the
 * order-model page with K_CODE set to "0", and the next-time item goes back. The button is enabled
 * only when the stored permissions include the QR-order switch key.
 */
package com.alvolio.manage.activity.scanorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.SPUtil;

@Route(path = "/start/scan/activity")
public class StartScanActivity extends BaseVcActivity {

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_next_time)
    TextView itemNextTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_scan;
    }

    @Override
    protected void initTitle() {
        // A disabled button does not receive clicks, so without this permission the btn_sure case
        // in onViewClicked is never reached.
        if (!SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SWITCH.getKey())) {
            btnSure.setEnabled(false);
        } else {
            btnSure.setEnabled(true);
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @OnClick({R.id.btn_sure, R.id.item_next_time})
    public void onViewClicked(View view) {
        // A repeated tap on the same view is caught by the double-click check and dropped before
        // any navigation happens.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                // The order-model page receives K_CODE as the string "0".
                ARouter.getInstance().build("/order/model/activity").withString("K_CODE", "0").navigation();
                break;
            case R.id.item_next_time:
                doOnBackPressed();
                break;
        }
    }
}
