/*
 * Edits a department's member points settings. initTitle reads the department id from the intent,
 * and initView requests that department's config. The success callback fills the five inputs from
 * the config; when member points are off, it locks them and hides save. Saving reads the inputs
 * back, checks the withdrawal limit and posts the values with the session token. On success it
 * tells the department list through EventBus to reload and then closes. mDeptId and
 * mDepConfigResponse carry the state between these steps.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠管理
 */

@Route(path = "/manage/prefer/activity")
public class PreferManageActivity extends BaseVcActivity {


    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_charge)
    EditText itemCharge;
    @BindView(R.id.item_socre)
    EditText itemSocre;
    @BindView(R.id.item_first_open)
    EditText itemFirstOpen;
    @BindView(R.id.item_one_score)
    EditText itemOneScore;
    @BindView(R.id.item_no_more_order)
    EditText itemNoMoreOrder;
    @BindView(R.id.ll_discount_detail)
    LinearLayout llDiscountDetail;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * -1 means no department id was passed; then no config is loaded, although save still sends
     * -1.
     */
    private int mDeptId = -1;
    /**
     * Set only from a successful response; initData reads it and runs only once it is non-null.
     */
    private DepConfigResponse mDepConfigResponse = null;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.member_points));
    }

    @Override
    protected void initView() {
        // The inputs stay empty until the config request returns.
        requestDepConfig();
    }

    private void requestDepConfig() {
        // With no department there is nothing to ask for, so the form stays blank.
        if (mDeptId == -1)
            return;
        final DeptIdRequest under100Request = new DeptIdRequest(mDeptId);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {

                @Override
                public Observable<BaseObj<DepConfigResponse>> selectM(ApiService apiService) {
                    return apiService.selectDepConfig(under100Request);
                }
            }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {


                @Override
                public void onNextSuccess(BaseObj<DepConfigResponse> depConfigResponseBaseObj) {
                    // Code 1 marks success; any other code shows the server's message and leaves
                    // the form unchanged.
                    if (depConfigResponseBaseObj.getCode() == 1) {
                        mDepConfigResponse = depConfigResponseBaseObj.getData();
                        if (mDepConfigResponse != null) {
                            initData();
                        }
                    } else {
                        ToastUtils.showTipsFail(mActivity, depConfigResponseBaseObj.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    // Called directly because an Rx observer ends with either onError or
                    // onComplete, never both; here onComplete is empty, so the call only matters
                    // if it later gains work.
                    onComplete();
                    ToastUtils.showTimeOut(mActivity);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    private void initData() {
        // The callback can arrive after the activity is gone, and then nothing is written.
        if (mActivity == null)
            return;

        mDepConfigResponse.getDiscount_status();
        mDepConfigResponse.getIs_member_points();
        int each_cost = mDepConfigResponse.getEach_cost();
        int each_cost_points = mDepConfigResponse.getEach_cost_points();
        int opening_points = mDepConfigResponse.getOpening_points();
        int deduct_one_coin_points = mDepConfigResponse.getDeduct_one_coin_points();
        double withdrawal_not_more_than_order = mDepConfigResponse.getWithdrawal_not_more_than_order();

        // Zero or negative values appear as empty fields rather than "0"; for example, each_cost
        // 10 shows "10" and 0 shows "".
        itemCharge.setText(each_cost > 0 ? each_cost + "" : "");
        itemSocre.setText(each_cost_points > 0 ? each_cost_points + "" : "");
        itemFirstOpen.setText(opening_points > 0 ? opening_points + "" : "");
        itemOneScore.setText(deduct_one_coin_points > 0 ? deduct_one_coin_points + "" : "");
        // The double is turned into text before formatMoneyNoPre, so a limit of 12.5 is passed in
        // as "12.5".
        itemNoMoreOrder.setText(withdrawal_not_more_than_order > 0 ? StringUtils.formatMoneyNoPre(withdrawal_not_more_than_order + "") : "");

        // points settings are read-only unless member points are enabled
        if (!StringUtils.getStringText(mDepConfigResponse.getIs_member_points()).equals("1")) {
            itemCharge.setEnabled(false);
            itemSocre.setEnabled(false);
            itemFirstOpen.setEnabled(false);
            itemOneScore.setEnabled(false);
            itemNoMoreOrder.setEnabled(false);
            // INVISIBLE keeps the button's space in the layout but stops it from taking taps.
            btnSave.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prefer_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({
        R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_save:
            // Fast repeated taps are dropped so that one save sends one request.
            if (ClickUtil.getInstance().isDoubleClick(view))
                return;
            saveData();
            break;
        }
    }

    private void saveData() {
        final String charge = itemCharge.getText().toString().trim();
        final String socre = itemSocre.getText().toString().trim();
        final String open = itemFirstOpen.getText().toString().trim();
        final String one = itemOneScore.getText().toString().trim();
        final String order = itemNoMoreOrder.getText().toString().trim();

        final Map<String, Object> request = new HashMap<>();
        request.put("dept_id", mDeptId);
        // Both switches are sent as "1" on every save, whatever values the loaded config held.
        request.put("discount_status", "1");
        request.put("is_member_points", "1");
        // An empty field is sent as 0; anything else is parsed as an int.
        request.put("each_cost", StringUtils.isEmpty(charge) ? 0 : Integer.valueOf(charge));
        request.put("each_cost_points", StringUtils.isEmpty(socre) ? 0 : Integer.valueOf(socre));
        request.put("opening_points", StringUtils.isEmpty(open) ? 0 : Integer.valueOf(open));
        request.put("deduct_one_coin_points", StringUtils.isEmpty(one) ? 0 : Integer.valueOf(one));

        final float wb = StringUtils.isEmpty(order) ? 0 : StringUtils.formatMoneyFloat(order);
        // The withdrawal limit must lie between 0 and 100 inclusive; 120, for example, shows the
        // warning "0~100" and sends nothing.
        if (wb > 100 || wb < 0) {
            ToastUtils.showTipsWarning(0 + "~" + 100);
            return;
        }
        request.put("withdrawal_not_more_than_order", wb);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {

                @Override
                public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                    return apiService.setPreferManage(request);
                }
            }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

                @Override
                protected void onStart() {
                    super.onStart();
                    // The HUD stays up until onComplete, which the error path also calls.
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<Object> depConfigResponseBaseObj) {
                    if (depConfigResponseBaseObj.getCode() == 1) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));

                        // Tells the department list to reload so it shows the new settings, then
                        // closes this page.
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT, ""));
                        doOnBackPressed();
                    } else {
                        ToastUtils.showTipsFail(mActivity, depConfigResponseBaseObj.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    // As in the config request, but here the call also hides the HUD, which a
                    // failure would otherwise leave on screen.
                    onComplete();
                    ToastUtils.showTimeOut(mActivity);
                }

                @Override
                public void onComplete() {
                    hideHUD();
                }
            });


    }
}
