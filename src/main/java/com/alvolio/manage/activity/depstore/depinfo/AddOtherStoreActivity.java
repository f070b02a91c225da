/*
 * Lets the user pick other stores to link. It fetches the store list with the saved token, leaves
 * out the store whose id matches the current store, and restores checked flags from the selection
 * passed in under "K_OTHER_STORE". Taps toggle a row's flag, and save returns the checked rows as
 * the activity result under the same key. The HUD is shown when the request starts and hidden when
 * it completes or fails.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.OtherStoreAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.OtherStoreBean;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择关联店铺
 */
@Route(path = "/add/other/store/activity")
public class AddOtherStoreActivity extends BaseVcActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.business_rv)
    RecyclerView businessRv;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.layout_scroll)
    NestedScrollView layoutScroll;
    /**
     * Backs the adapter; it is filled only from the server response.
     */
    List<OtherStoreBean> deptList = new ArrayList<>();
    /**
     * Earlier selection; initTitle replaces this empty list with the one from the intent.
     */
    List<OtherStoreBean> pause = new ArrayList<>();
    private OtherStoreAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_other_store;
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

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.add_other_store));
        pause = (List<OtherStoreBean>) getIntent().getSerializableExtra("K_OTHER_STORE");
    }

    private void initData() {
        // Copies checked flags by matching dep_id. For example, if the earlier selection holds
        // store 5 checked and the fetched list contains store 5, that row becomes checked; entries
        // with no match are dropped. break stops at the first match, so only one row per id is
        // updated.
        for (OtherStoreBean item : pause) {
            for (OtherStoreBean store : deptList) {
                if (store.getDep_id() == item.getDep_id()) {
                    store.setChecked(item.getChecked());
                    break;
                }
            }
        }
    }


    @Override
    protected void initView() {

        businessRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OtherStoreAdapter(deptList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Flips the tapped row's flag and redraws only that row.
                OtherStoreBean bean = deptList.get(position);
                if (bean.getChecked()) {
                    bean.setChecked(false);
                } else {
                    bean.setChecked(true);
                }
                mAdapter.notifyItemChanged(position);

            }
        });
        businessRv.setAdapter(mAdapter);
        getStoreList();
    }




    @OnClick(R.id.item_save)
    public void onViewClicked() {
        // Collects the checked rows in list order; an empty list is returned if none are checked.
        List<OtherStoreBean> data=new ArrayList<>();
        for (OtherStoreBean item:deptList){
            if (item.getChecked()){
               data.add(item);
            }
        }
        // Reuses the launching intent as the result data and writes the selection back under the
        // key it was read from, so the caller can pass it in again next time.
        Intent intent = getIntent();
        intent.putExtra("K_OTHER_STORE", (Serializable) data);
        // The result is set before leaving so that the caller receives it.
        setResult(RESULT_OK, intent);
        doOnBackPressed();
    }

    /**
     * 获取其他门店信息
     */
    private void getStoreList() {
        Map<String, Object> request = new HashMap<>();
        // The request carries only the stored token.
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<OtherStoreBean>>() {

            @Override
            public Observable<BaseObj<List<OtherStoreBean>>> selectM(ApiService apiService) {
                return apiService.otherdepts(request);
            }

        }).subscribeWith(new BaseVpObserver<BaseObj<List<OtherStoreBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<OtherStoreBean>> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                // A code of 1 means success; any other code shows the server's message in a toast.
                if (response.getCode() == 1) {//返回成功
                    if (response.getData() != null && mAdapter != null) {
                        for (OtherStoreBean item : response.getData()) {
                            // Leaves out the store whose id matches the current store.
                            if (item.getDep_id() != SPUtil.getCurentDept().getDep_ID()) {
                                deptList.add(item);
                            }

                        }
                        // Flags are restored only after the list is filled and before the adapter
                        // is told to redraw.
                        initData();
                        mAdapter.notifyDataSetChanged();
                        // Shows the empty layout when no stores are left after filtering, and the
                        // list otherwise.
                        if (deptList.size() > 0) {
                            layoutEmpty.setVisibility(View.GONE);
                            layoutScroll.setVisibility(View.VISIBLE);
                        } else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                            layoutScroll.setVisibility(View.GONE);
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD that onStart showed.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }


}
