/*
 * Shows the financial management menu, built from the permission flags in SPUtil, with each entry
 * identified by its icon resource id. Tapping an entry either opens a formatted web URL through
 * RouterCenter or routes to another activity by path. During view setup it also requests the
 * department's bank info and stores its string form with SPUtil.setBankInfo. Every resume posts an
 * EventBus event that carries StartFinancialActivity's simple name.
 */
package com.alvolio.manage.activity.financialmanage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.adapter.OperateAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.OperateBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/financial/manage/activity")
public class FinancialManageActivity extends BaseVcActivity {


    @BindView(com.alvolio.manage.R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<OperateBean> mList = new ArrayList<>();
    private OperateAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return com.alvolio.manage.R.layout.activity_financial_manage;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(com.alvolio.manage.R.string.financial_manage));
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Creates the adapter before showManageList fills mList, so that method's notify reaches a
        // bound adapter.
        initRecyclerView();
        showManageList();
        getDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not only the first, with PULISH_FINNISH_ACTIVITY as the event
        // type.
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, StartFinancialActivity.class.getSimpleName()));
    }

    /**
     * Refills the shared mList in place, because the adapter was built around this same list
     * object.
     */
    private void showManageList() {
        mList.clear();
        mList.addAll(getItemData());
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mAdapter = new OperateAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Repeated taps on the same view within ClickUtil's window are dropped.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                OperateBean item = mList.get(position);
                if (item == null)
                    return;
                // The icon resource id doubles as the action key, so an entry added in getItemData
                // needs a matching case here or a tap does nothing.
                switch (item.getRes()) {
                    case com.alvolio.manage.R.mipmap.icon_jiesuan_record:
                        // The template is filled in this order: token, department id, the
                        // reconciliation-center permission turned into the text "true" or "false",
                        // 0, and the current language. The entry itself is shown under the
                        // settlement-setting permission.
                        RouterCenter.toWebActivity(String.format(H5Url.H5URL_JIESUAN_RECORD,
                                SPUtil.getToken(), SPUtil.getCurentDept().getDep_ID(),
                                SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.getKey()) + "", 0,
                                LanguageUtils.getCurentLocalLanguage()), false);
                        break;
                    case com.alvolio.manage.R.mipmap.icon_receive_account:
                        ARouter.getInstance().build("/receive/account/activity").navigation();
                        break;
                    case com.alvolio.manage.R.mipmap.icon_receive_setting:
                        ARouter.getInstance().build("/enable/pay/activity").navigation();
                        break;
                    case com.alvolio.manage.R.mipmap.icon_account_record_center:
                        // Same as above but without the permission text: token, department id, 0,
                        // language.
                        RouterCenter.toWebActivity(String.format(H5Url.H5URL_ACCOUNT_RECORD_CENTER,
                                SPUtil.getToken(), SPUtil.getCurentDept().getDep_ID(), 0,
                                LanguageUtils.getCurentLocalLanguage()), false);
                        break;
                    case com.alvolio.manage.R.mipmap.icon_sql_receive:
                        // This entry only shows a warning toast and opens nothing.
                        ToastUtils.showTipsWarning("Coming soon!");
                        break;
                }
            }
        });

    }

    /**
     * Each permission that is true adds one entry, in the order checked here; with no permissions
     * the list is empty and the menu shows nothing.
     */
    private List<OperateBean> getItemData() {
        List<OperateBean> data = new ArrayList<>();
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey()))
            data.add(new OperateBean(com.alvolio.manage.R.mipmap.icon_receive_account, getString(com.alvolio.manage.R.string.receive_account)));
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT_SETTING.getKey()))
            data.add(new OperateBean(com.alvolio.manage.R.mipmap.icon_receive_setting, getString(com.alvolio.manage.R.string.receive_setting)));
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_SETTLEMENT_SETTING.getKey()))
            data.add(new OperateBean(com.alvolio.manage.R.mipmap.icon_jiesuan_record, getString(com.alvolio.manage.R.string.jiesuan_record)));
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.getKey()))
            data.add(new OperateBean(com.alvolio.manage.R.mipmap.icon_account_record_center, getString(com.alvolio.manage.R.string.account_record_center)));
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_SQL_FINANCIAL_CONNECTION.getKey()))
            data.add(new OperateBean(com.alvolio.manage.R.mipmap.icon_sql_receive, getString(com.alvolio.manage.R.string.sql_receive)));
        return data;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getDetail() {
        // No request without a department or token, since both go into the request map.
        if (SPUtil.getCurentDept() == null || SPUtil.getToken() == null)
            return;
        final Map<String, String> request = new HashMap<>();
        // Converted to text because the request map holds only String values.
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<BankInfoResponse>() {
            @Override
            public Observable<BaseObj<BankInfoResponse>> selectM(ApiService apiService) {
                return apiService.getDepBankInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<BankInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<BankInfoResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // Any code of 1 or higher counts here, and what gets stored is whatever
                // BankInfoResponse.toString returns.
                if (obj.getCode() >= 1 && obj.getData() != null)
                    SPUtil.setBankInfo(mActivity, obj.getData().toString());
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is empty and no HUD is shown for this request, so a failure is only
                // logged and the user sees no message.
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
