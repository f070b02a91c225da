/*
 * Shows the first-run guide with two choices. The confirm button opens the basic setup screen at
 * /set/supply/basic/activity, and the next-time link leaves through the inherited back handling.
 * initTitle is empty, so no top bar is set up here.
 */
package com.alvolio.manage.activity.supplychain.firstguide;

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
import com.alvolio.manage.util.ClickUtil;

/**
 * 创建开始的引导界面
 */
@Route(path = "/start/supply/activity")
public class StartSupplyActivity extends BaseVcActivity {


    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_next_time)
    TextView itemNextTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_supply;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Turns on the inherited regEvent flag, as SetBasicSupplyActivity also does.
        regEvent = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and the click handler are bound only after this call, which follows
        // super.onCreate.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.btn_sure, R.id.item_next_time})
    public void onViewClicked(View view) {
        // Repeat taps that ClickUtil reports are dropped, so the setup screen is not opened twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                ARouter.getInstance().build("/set/supply/basic/activity").navigation();
                break;
            case R.id.item_next_time:
                this.doOnBackPressed();
                break;
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
