/*
 * Offers to turn on takeaway delivery for the current department. The confirm button is enabled
 * only for users holding the online store delivery management permission, and a tap sends an open
 * request with delivery_sts "1". On code 1 the activity opens the takeaway management screen with
 * K_CODE 1 and closes itself; the other button just closes it.
 */
package com.alvolio.manage.activity.takeaway;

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
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/start/takeaway/activity")
public class StartTakeawayActivity extends BaseVcActivity {

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_next_time)
    TextView itemNextTime;

    /**
     * Stays -1 when no current department is stored, and is then sent as dep_id.
     */
    private int mDeptId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_takeaway;
    }

    @Override
    protected void initTitle() {
        // The permission is checked once, when the title is set up, and is not re-checked later on
        // this screen.
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_DELIVERY_MGT.getKey())) {
            btnSure.setEnabled(true);
        } else {
            btnSure.setEnabled(false);
        }
    }

    @Override
    protected void initView() {
        // The department comes from stored state, not from the launching intent.
        regEvent = true;
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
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
        // Taps that ClickUtil flags as double clicks are dropped, so a quick second tap does not
        // send another open request.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                enableTakeaway();
                break;
            case R.id.item_next_time:
                doOnBackPressed();
                break;
        }
    }

    /**
     * Opens delivery for mDeptId with the stored token; the HUD is shown from onStart until
     * completion or failure.
     */
    private void enableTakeaway() {
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("delivery_sts", "1");
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService service) {
                return service.openDly(request);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    // Only code 1 counts as success. Any other code shows the server message and
                    // stays on this screen.
                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() == 1) {
                            // Navigates before leaving, so the management screen opens in place of
                            // this one.
                            ARouter.getInstance().build("/takeaway/manage/activity")
                                    .withInt("K_CODE", 1).navigation();
                            doOnBackPressed();
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    // The timeout tip is shown before onComplete hides the HUD. onComplete is
                    // called by hand because RxJava sends no onComplete after onError.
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

}
