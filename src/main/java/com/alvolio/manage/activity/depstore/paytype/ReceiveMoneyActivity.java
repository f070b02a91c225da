/*
 * Shows the payment types a department or store can accept and saves which ones are ticked. The
 * department id comes from the launching intent in initTitle, and initView builds the list and
 * starts loading. Loading runs as a chain: requestDepConfig fetches the department config, and on
 * success getPayType fetches the full catalogue. initData then fills mList for the current
 * language and ticks each entry whose id, or one of whose e-wallet children's ids, appears in the
 * config's stored pay_type JSON. Taps toggle entries in mList, and save posts the ticked entries
 * back and closes the page on success.
 */
package com.alvolio.manage.activity.depstore.paytype;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PayTypeAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.PayTypeResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款类型
 */

@Route(path = "/receive/money/activity")
public class ReceiveMoneyActivity extends BaseVcListActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    /**
     * Stays -1 when the intent carries no id, and requestDepConfig then loads nothing.
     */
    private int mDeptId = -1;
    /**
     * Shared with PayTypeAdapter, so it is cleared and refilled in place rather than replaced, and
     * the adapter sees each change after notifyDataSetChanged.
     */
    private List<PayTypeResponse.PayTypeBean> mList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager = null;
    private PayTypeAdapter mAdapter = null;
    /**
     * Set only by requestDepConfig; initData reads its pay_type to restore earlier selections.
     */
    private DepConfigResponse mDepConfigResponse = null;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_money;
    }

    @Override
    protected void initView() {
        // Assigned before super.initView() so the inherited field already holds this layout when
        // the base initialisation runs.
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        // The list is loaded once through the request chain, not by pull-to-refresh or paging.
        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadMore(false);

        initRecyclerView();
        requestDepConfig();
    }

    @Override
    protected void initTitle() {

        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.receive_type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty because refresh and load-more are disabled and data arrives through
     * requestDepConfig and getPayType instead.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int loadType) {

    }

    @OnClick({R.id.item_sure, R.id.ll_bottom_title_menu})
    public void onViewClicked(View view) {
        // Repeated taps caught by ClickUtil are dropped, so one tap starts at most one save
        // request.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        // Both the sure item and the bottom menu do the same thing: save.
        switch (view.getId()) {
            case R.id.item_sure:
            case R.id.ll_bottom_title_menu:
                save();//保存
                break;
        }
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);

        mAdapter = new PayTypeAdapter(mActivity, mList);
        // Tapping the row and tapping a child view both toggle the same top-level entry.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkOne(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                checkOne(position);
            }
        });
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Flips only the top-level bean at this position; its e-wallet children keep their own checked
     * state. The whole list is then redrawn.
     */
    private void checkOne(int index) {
        PayTypeResponse.PayTypeBean table = mList.get(index);
        if (table != null) {
            table.setChecked(!table.getChecked());//反选
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化收款类型数据，并勾选门店已配置的类型
     */
    private void initData(PayTypeResponse response) {

        // "en" selects the en_US list and "zh" the zh_CN list; any other locale falls through to
        // the ms_MY list.
        String locale = SPUtil.getLocaleStr();//当前语言环境


        // Cleared first so that a repeated load does not append a second copy of the catalogue.
        mList.clear();
        if (locale.equals("en")) {
            //英文
            mList.addAll(response.getEn_US());
        } else if (locale.equals("zh")) {
            //中文
            mList.addAll(response.getZh_CN());
        } else {
            //马来文
            mList.addAll(response.getMs_MY());
        }

        // Flat set of stored ids, top-level and e-wallet ones mixed. For example, stored
        // [{"id":A,"e_wallet":[{"id":B}]}] gives [A, B]. Lookups use equals, so stored ids must
        // match catalogue ids in both type and value.
        List<Object> tempList = new ArrayList<>();
        if (mDepConfigResponse != null && StringUtils.isNotEmpty(mDepConfigResponse.getPay_type())) {
            List<PayTypeResponse.PayTypeBean> selectedList = JSON.parseArray(mDepConfigResponse.getPay_type(), PayTypeResponse.PayTypeBean.class);
            if (selectedList != null && selectedList.size() > 0) {
                for (PayTypeResponse.PayTypeBean bean : selectedList) {
                    tempList.add(bean.getId());

                    if (bean.getE_wallet() != null && bean.getE_wallet().size() > 0) {
                        for (PayTypeResponse.PayTypeBean elcBean : bean.getE_wallet()) {
                            tempList.add(elcBean.getId());
                        }
                    }

                }
            }
        }


        // A top-level entry is ticked if its own id is stored or if any of its wallet children is
        // stored. So with only child B stored, B and its parent both end up checked.
        if (mList != null && mList.size() > 0) {
            for (PayTypeResponse.PayTypeBean bean : mList) {
                if (tempList.contains(bean.getId())) {
                    //包含了
                    bean.setChecked(true);
                }

                if (bean.getE_wallet() != null && bean.getE_wallet().size() > 0) {
                    for (PayTypeResponse.PayTypeBean elcBean : bean.getE_wallet()) {
                        if (tempList.contains(elcBean.getId())) {
                            elcBean.setChecked(true);
                            bean.setChecked(true);
                        }
                    }
                }

            }
        }


        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Copies only id, dict, note and checked, so the saved JSON carries no other catalogue
        // fields.
        List<PayTypeResponse.PayTypeBean> temp = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (PayTypeResponse.PayTypeBean bean : mList) {
                if (bean.getChecked()) {
                    //将选中的第一级类型保存
                    PayTypeResponse.PayTypeBean baseBean = new PayTypeResponse.PayTypeBean(bean.getId(), bean.getDict(), bean.getNote(), bean.getChecked());

                    // Only ticked children are copied; each saved parent gets this list even when
                    // it is empty.
                    List<PayTypeResponse.PayTypeBean> elcPayList = new ArrayList<>();
                    if (bean.getE_wallet() != null && bean.getE_wallet().size() > 0) {
                        for (PayTypeResponse.PayTypeBean elcbean : bean.getE_wallet()) {
                            if (elcbean.getChecked()) {
                                //将选中的第二级结构类型保存
                                PayTypeResponse.PayTypeBean elcBaseBean = new PayTypeResponse.PayTypeBean(elcbean.getId(), elcbean.getDict(), elcbean.getNote(), elcbean.getChecked());
                                elcPayList.add(elcBaseBean);
                            }
                        }
                    }

                    baseBean.setE_wallet(elcPayList);

                    //电子支付选中了，并且有子集也选中
                    if (bean.getId().equals(StringUtils.payWallet)) {
                        if (elcPayList.size() > 0) {
                            temp.add(baseBean);
                        }
                    } else {
                        temp.add(baseBean);
                    }


                }
            }
        }

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("dep_id", mDeptId);
        // pay_type is sent as a JSON string, not a nested object, and an empty selection is sent
        // as "[]". This is the same string initData parses back on the next visit.
        mMap.put("pay_type", JSON.toJSONString(temp));
        mMap.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService api) {
                return api.setPayType(mMap);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                // Only code 1 counts as success here; the page closes after the success toast.
                if (response.getCode() == 1) {
                    //请求成功
                    ToastUtils.showTipsSuccess(getString(R.string.save_success));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // In RxJava a stream that errors does not complete, so onComplete is called by
                // hand to hide the HUD opened in onStart.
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
     * 获取部门信息
     */
    private void requestDepConfig() {
        // Nothing is loaded without a department id, so the list stays empty.
        if (mDeptId == -1) {
            return;
        }
        DeptIdRequest mRequest = new DeptIdRequest(mDeptId);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService api) {
                return api.selectDepConfig(mRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> response) {
                // This request succeeds only on code 1, while getPayType accepts any code of 1 or
                // more.
                if (response.getCode() == 1) {
                    mDepConfigResponse = response.getData();
                    if (mDepConfigResponse != null) {
                        // The catalogue is fetched only after the config has arrived, so initData
                        // can tick the stored selections against it.
                        getPayType();//获取收款方式
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取收款方式
     */
    private void getPayType() {
        BaseRequest mRequest = new BaseRequest();
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<PayTypeResponse>() {
            @Override
            public Observable<BaseObj<PayTypeResponse>> selectM(ApiService api) {
                return api.getPayType(mRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<PayTypeResponse>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PayTypeResponse> response) {
                // Any code of 1 or more is taken as success; the data is applied only when it is
                // non-null.
                if (response.getCode() >= 1) {
                    //请求成功
                    PayTypeResponse payTypeResponse = response.getData();
                    if (payTypeResponse != null) {
                        initData(payTypeResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Routes through onComplete so the HUD is hidden and doFinal runs on failure as
                // well.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }
}
