/*
 * Turns on membership for the current department with cross-store membership enabled, or lets the
 * user leave without turning it on. Taps on the confirm button and on the "next time" item both go
 * through onViewClicked, which ignores double clicks. Confirming sends updateDepSettingSingle with
 * member_sts and member_across_store both set to "1". On a success code it writes the same two
 * values into the cached department config, opens the member manager route and closes this screen.
 */
package com.alvolio.manage.activity.member;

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
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/start/member/action/activity")
public class StartMemberActionActivity extends BaseVcActivity {

    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_next_time)
    TextView itemNextTime;

    @Override
    protected void initView() {
        // Sets the base class's regEvent flag; StartMemberSetingActivity posts an event carrying
        // this class's simple name after its own successful update.
        regEvent = true;
    }
    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate so that btnSure and itemNextTime are assigned and
        // their click listeners attached through StartMemberActionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_sure, R.id.item_next_time})
    public void onViewClicked(View view) {
        // ClickUtil flags a repeated tap as a double click and it is dropped, so one fast double
        // tap cannot send the request twice.
        if (ClickUtil.getInstance().isDoubleClick(view))return;
        switch (view.getId()) {
            case R.id.btn_sure:
                startMember();
                break;
            case R.id.item_next_time:
                doOnBackPressed();
                break;
        }
    }

    private void startMember(){
        Map<String,String> params = new HashMap<>();
        params.put("member_sts","1");
        params.put("member_across_store","1");
        // dep_id comes from the department cached in SPUtil; appending an empty string turns the
        // ID into the text the string map needs.
        params.put("dep_id",SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token",SPUtil.getToken());
        HttpUtil.sendRequest(params, "updateDepSettingSingle", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据"+data.getData());
                // Only code 1 counts as success; any other code shows the server's msg and leaves
                // this screen open so the user can retry.
                if(data.getCode() == 1){
                    DepConfigResponse mDepConfigResponse = SPUtil.getDepConfig();
                    // With no cached config nothing is written locally, but navigation to the
                    // member manager still happens.
                    if(null != mDepConfigResponse){
                        mDepConfigResponse.setMember_sts("1");
                        mDepConfigResponse.setMember_across_store("1");
                        SPUtil.setDepConfig(mActivity,mDepConfigResponse.toString());
                    }
                    ARouter.getInstance().build("/member/manager/activity").navigation();
                    doOnBackPressed();
                }else {
                    ToastUtils.showTipsFail(mActivity,data.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                // onComplete is called by hand so the HUD is also hidden after a failed request,
                // not only after a normal finish.
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }
            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_member_action;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
