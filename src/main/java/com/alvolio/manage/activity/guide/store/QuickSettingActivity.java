/*
 * Final screen of the quick store setup. It reads the business-model code left in
 * StringUtils.quick, hides the item text when that code is 0, and broadcasts finish events naming
 * the four earlier setup screens. While quick holds anything but -1, the back action is swallowed
 * and only logged. Tapping Next routes to /dep/info/activity, resets quick to -1 and then runs the
 * back action, which now passes through to the base class.
 */
package com.alvolio.manage.activity.guide.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速开店设置界面
 */
@Route(path = "/quick/setting/activity")
public class QuickSettingActivity extends BaseVcActivity {

    /**
     * -1 is the only value for which back is allowed; initView overwrites it with
     * StringUtils.quick.
     */
    private int quick = -1;

    @BindView(R.id.item_text)
    TextView itemText;

    @BindView(R.id.next)
    QMUIRoundButton next;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_setting;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        regEvent = true;
        quick = StringUtils.quick;
        if (quick == 0) {
            itemText.setVisibility(View.GONE);
        }
        // Each event carries an earlier setup screen's simple class name under
        // PULISH_FINNISH_ACTIVITY, one post per screen.
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, CreateDepActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, DepNumActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, DepModelActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, MainBusinessActivity.class.getSimpleName()));
    }

    @Override
    public void doOnBackPressed() {
        // For example, after DepModelActivity stored 2, quick is 2 and back only logs; once
        // onViewClicked sets -1, the base back handling runs.
        if (quick == -1) {
            super.doOnBackPressed();
        } else {
            Logger.d("快速开店中，不允许返回！");
        }

    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public boolean isFullWindow() {
        return true;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        ARouter.getInstance().build("/dep/info/activity").navigation();
        // Resetting before doOnBackPressed is required; without it the override would only log,
        // and the base back handling would not run.
        quick = -1;
        doOnBackPressed();
    }


}
