/*
 * Shows the payment-receiving settings screen: it loads the current department's collection
 * records from the server, turns up to three of them into toggle rows (scan, online, card) and
 * copies each record's sts into preferences. When the adapter reports a toggle, save copies each
 * row's enable value back into the record at the same index and, only if one differed, sends the
 * whole record list to the update endpoint. After a save succeeds, the preferences are rewritten.
 * After a failed save or an error, everything is reloaded from the server. The row list mList and
 * the record list infoBeanList are shared state matched purely by position.
 */
package com.alvolio.manage.activity.financialmanage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.adapter.ScanPayAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.OperateBean;
import com.alvolio.manage.base.bean.ScanPayBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CollectionInfoBean;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//接收设置
@Route(path = "/enable/pay/activity")
public class EnablePayActivity extends BaseVcActivity {
    @BindView(com.alvolio.manage.R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows bound to the adapter; row i stands for record i in infoBeanList, and save depends on
     * that positional match.
     */
    private List<ScanPayBean> mList = new ArrayList<>();
    private ScanPayAdapter mAdapter;
    /**
     * Server records as last loaded; save changes their sts in place and sends this same list
     * back.
     */
    private List<CollectionInfoBean> infoBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.alvolio.manage.R.layout.activity_enable_pay;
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
        mTopBar.setTitle(getString(com.alvolio.manage.R.string.receive_setting));
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The boolean passed to the listener is not used; save reads the current state from each
        // row's getEnable instead.
        mAdapter = new ScanPayAdapter(mList, this, new ScanPayAdapter.EnableListener() {
            @Override
            public void enable(boolean enable) {
                save();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Must be assigned before getCollectionInfo runs, since that method reads the department
        // and parent ids from it with no null check.
        deptListResponse = SPUtil.getCurentDept();
        getCollectionInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Current department taken from SPUtil in initView; supplies dep_id and company_id for the
     * load request.
     */
    DeptListResponse deptListResponse;

    /**
     * Rebuilds rows and preferences from the first three records in server order; records past the
     * third stay in infoBeanList but get no row. Example: with two records only the scan and
     * online rows are built and only the SCAN and ONLINE keys are written, leaving MJOY as it was.
     */
    private void initData(List<CollectionInfoBean> data) {
        infoBeanList.clear();
        infoBeanList.addAll(data);
        // The same operate1 list object is attached to both the scan row and the online row.
        List<OperateBean> operate1 = new ArrayList<>();//扫码支付项目
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_1, "1.00%"));
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_2, "1.00%"));
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_3, "1.00%"));
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_4, "1.00%"));
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_5, "1.00%"));
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_6, "1.5%"));
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_7, "1.00%"));
        operate1.add(new OperateBean(com.alvolio.manage.R.string.withdraw_8, "1.00%"));

        List<OperateBean> operate2 = new ArrayList<>();
        operate2.add(new OperateBean(com.alvolio.manage.R.string.withdraw_9, "1.00%"));


        // Cleared first so a reload, such as the one after a failed save, replaces rows instead of
        // appending duplicates.
        mList.clear();
        if (data.size() > 0) {
            mList.add(new ScanPayBean(0, getString(com.alvolio.manage.R.string.scan_pay),
                    getString(com.alvolio.manage.R.string.scan_pay_tip), data.get(0).getSts(), operate1));
        }
        if (data.size() > 1) {
            mList.add(new ScanPayBean(1, getString(com.alvolio.manage.R.string.online_pay),
                    getString(com.alvolio.manage.R.string.online_pay_tip), data.get(1).getSts(), operate1));
        }

        if (data.size() > 2) {
            mList.add(new ScanPayBean(2, getString(com.alvolio.manage.R.string.card_pay),
                    getString(com.alvolio.manage.R.string.card_pay_tip), data.get(2).getSts(), operate2));
        }
        mAdapter.notifyDataSetChanged();
        // Keeps the stored per-channel flags in step with what the server just returned.
        if (infoBeanList.size() > 0) {
            SPUtil.setPayEnable("KEY_PAY_ENABLE_SCAN", infoBeanList.get(0).getSts());
        }
        if (infoBeanList.size() > 1) {
            SPUtil.setPayEnable("KEY_PAY_ENABLE_ONLINE", infoBeanList.get(1).getSts());
        }
        if (infoBeanList.size() > 2) {
            SPUtil.setPayEnable("KEY_PAY_ENABLE_MJOY", infoBeanList.get(2).getSts());
        }
    }

    /**
     * 获取收款账户信息
     */
    private void getCollectionInfo() {
        final Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getToken());
        map.put("dep_id", deptListResponse.getDep_ID());
        map.put("company_id", deptListResponse.getFaher_ID());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<CollectionInfoBean>>() {


            @Override
            public Observable<BaseObj<List<CollectionInfoBean>>> selectM(ApiService apiService) {
                return apiService.getCollecitonInfo(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<CollectionInfoBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<CollectionInfoBean>> obj) {
                // Only code 1 counts as success; a null data field then leaves the current rows
                // untouched.
                if (obj.getCode() == 1) {
                    if (obj.getData() != null)
                        initData(obj.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // In RxJava, onComplete does not follow onError, so it is called here by hand to
                // hide the HUD.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }

        }));
    }

    /**
     * 保存状态
     */
    private void save() {

        // Nothing has been loaded yet, so there is nothing to compare or send.
        if (infoBeanList.isEmpty()) {
            return;
        }
        // flag stays true while every record matches its row; it flips on the first difference.
        // Example: records "1","0" against rows "1","1" set record 1 to "1", clear flag and send
        // both records.
        boolean flag = true;
        for (int i = 0; i < infoBeanList.size(); i++) {
            // There can be more records than rows, because only the first three get a row, so the
            // index is bounded by mList.
            if (mList.size() > i) {
                if (!infoBeanList.get(i).getSts().equals(mList.get(i).getEnable())) {
                    infoBeanList.get(i).setSts(mList.get(i).getEnable());
                    if (flag) flag = false;
                }
            }
        }
        if (flag) return;
        final Map<String, Object> map = new HashMap<>();
        // The full list is sent, unchanged records included.
        map.put("detail", infoBeanList);
        map.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {


            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updateCollecitonInfo(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() == 1) {
                    // Preferences are updated only on code 1. On any other result the rows and
                    // records are reloaded from the server.
                    if (infoBeanList.size() > 0) {
                        SPUtil.setPayEnable("KEY_PAY_ENABLE_SCAN", infoBeanList.get(0).getSts());
                    }
                    if (infoBeanList.size() > 1) {
                        SPUtil.setPayEnable("KEY_PAY_ENABLE_ONLINE", infoBeanList.get(1).getSts());
                    }
                    if (infoBeanList.size() > 2) {
                        SPUtil.setPayEnable("KEY_PAY_ENABLE_MJOY", infoBeanList.get(2).getSts());
                    }


                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    // The records were already changed locally before the request, so reloading
                    // restores both the records and the rows to the server's values.
                    getCollectionInfo();
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Hides the HUD, since onComplete is not delivered after an error.
                onComplete();
                // Same reload as on a failed code, undoing the local sts changes.
                getCollectionInfo();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }


        }));
    }
}
