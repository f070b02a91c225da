/*
 * Lists the storehouses of the user's current department in a paged, pull-to-refresh list, with a
 * side drawer that filters by code and name. Adding and editing both open the storehouse form with
 * request code 101. onActivityResult sends the returned pair to one add endpoint and passes a row
 * id only when a row was being edited, which the pos field tracks. Deleting first asks the server
 * whether the row may go, then asks the user to confirm, and removes the row locally once the
 * server reports success. Every request carries the department id and the stored token.
 */
package com.alvolio.manage.activity.supplychain.basic.storage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.StorageAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.StorageResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仓库管理
 */
@Route(path = "/storage/manage/activity")
public class StorageManageActivity extends BaseVcListActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.brush_select)
    TextView brushSelect;
    @BindView(R.id.et_storage_code)
    EditText etStorageCode;
    @BindView(R.id.ed_storage_name)
    EditText edStorageName;

    /**
     * Shared by the adapter and the network callbacks; the positions that item clicks and the
     * delete dialog pass in are indexes into this list.
     */
    StorageAdapter mAdapter;
    List<StorageResponse.StorageBean> mList = new ArrayList<>();

    /**
     * -1 means the next form result is an add; a value of zero or more is the index in mList of
     * the row being edited.
     */
    private int pos = -1;

    /**
     * Stays empty when no current department is stored, and is then sent as an empty string.
     */
    private String dep_id = "";

    /**
     * Filters sent with each list request; they change only when the drawer's OK button is
     * pressed.
     */
    String code = "";
    String name = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage_manage;
    }

    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(R.string.storage_manage));

        // The add button is inflated from a layout and placed at the right of the title bar with a
        // 15 dp right margin.
        TextView tvRight = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        tvRight.setText(getString(R.string.add_storage));
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.rightMargin = DensityUtils.dip2px(mActivity, 15f);
        topbar.addRightView(tvRight, R.id.right_btn, params1);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is reset so that onActivityResult treats the form's result as a new
                // storehouse, even after an earlier edit was cancelled.
                closeDrawer();
                pos = -1;
                ARouter.getInstance().build("/add/storage/activity")
                        .withString("K_NAME", "")
                        .withString("K_CODE", "")
                        .navigation(StorageManageActivity.this, 101);
            }
        });

        if (SPUtil.getCurentDept() != null) {
            dep_id = SPUtil.getCurentDept().getDep_ID() + "";
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Set before super.initView() runs, so the base list setup can read the refresh layout and
        // the event flag.
        this.rlRefreshLayout = srlLayout;
        this.regEvent = true;
        super.initView();
        // The adapter must exist before the first refresh, because loadListData notifies mAdapter.
        initRv();
        onRefresh(srlLayout);
    }

    @Override
    public void doOnBackPressed() {
        // Back first closes an open filter drawer and leaves the screen only when the drawer is
        // already shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches both add and edit navigations, and the form always attaches an intent when
        // it returns RESULT_OK.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("K_NAME");
            String code = data.getStringExtra("K_CODE");
            //进来是修改  修改 需要回传id   否则都是添加
            addStorage(pos>=0?mList.get(pos).getId():"", code, name);
            //重置编辑位置
            pos = -1;
        }
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @OnClick({R.id.brush_select, R.id.reset, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brush_select:
                //点击刷子，显示筛选功能
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
                break;
            case R.id.reset:
                //重置
                etStorageCode.setText("");
                edStorageName.setText("");
                break;
            case R.id.ok:
                //关闭筛选布局
                closeDrawer();
                // The drawer inputs are copied into the filter fields before the refresh, so the
                // new request uses them.
                name = edStorageName.getText().toString();
                code = etStorageCode.getText().toString();
                //刷新界面
                onRefresh(srlLayout);
                break;
            default:
                break;
        }
    }


    @Override
    public void loadListData(SmartRefreshLayout layout, int curPageNo, int pageSize) {
        // A first-page load empties the list and redraws at once, so old rows do not stay on
        // screen while the request runs.
        if (curPageNo == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The page number is shifted down by one for the request, so page 1 is sent as page_num 0
        // and page 2 as 1.
        getStorageList(curPageNo - 1, pageSize);
    }

    private void initRv() {
        mAdapter = new StorageAdapter(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //双击过滤
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_delete_layout:
                        //删除
                        checkCanDelete(position);
                        break;

                    case R.id.item_swipe_layout:
                        //修改
                        pos = position;
                        ARouter.getInstance().build("/add/storage/activity")
                                .withString("K_NAME", mList.get(position).getStorehouse_name())
                                .withString("K_CODE", mList.get(position).getStorehouse_code())
                                .navigation(StorageManageActivity.this, 101);
                        break;

                    default:
                        break;
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
    }

    private void checkCanDelete(int position) {
        // The adapter position indexes mList directly, since the adapter was built on this same
        // list.
        StorageResponse.StorageBean storageBean = mList.get(position);
        if (storageBean == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", storageBean.getId());
        map.put("dep_id", dep_id);
        map.put("flag", "1");
        map.put("token", SPUtil.getToken());

        // The server's reply decides the next step: a positive code blocks deletion and shows a
        // tip, while zero or a negative code opens the confirmation dialog.
        HttpUtil.sendRequest2(map, "checkCanDelete", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> getBeanBaseResult) {
                L.d("成功返回数据" + getBeanBaseResult.getData());
                if (getBeanBaseResult.getCode() > 0) {

                    showTipsDialog(getString(R.string.cannot_delete_store));

                } else {
                    showDelDialog(position);
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                // onError and onComplete are exclusive end events for an observer, so onError
                // calls onComplete itself to run the shared cleanup; here that cleanup is empty.
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showDelDialog(int position) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure_text));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.del_store));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // The row is fetched again when the user confirms, and nothing is deleted if that
                // slot holds null.
                StorageResponse.StorageBean listBean = mList.get(position);
                if (listBean == null) return;
                delStorage(position);
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Sends the code and name filters with the department and token; the observer shows a loading
     * indicator until the request ends.
     */
    private void getStorageList(int curPageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("page_num", curPageNo);
        map.put("page_size", 20);
        map.put("storehouse_code", code);
        map.put("storehouse_name", name);
        map.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map));
        HttpUtil.sendRequest2(map, "getStorehouseList", new BaseVpObserver<BaseObj<StorageResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<StorageResponse> getBeanBaseResult) {
                L.d("成功返回数据" + getBeanBaseResult.getData());
                // A code of 1 or more means success; on success a null data field leaves the list
                // unchanged.
                if (getBeanBaseResult.getCode() >= 1) {
                    StorageResponse data = getBeanBaseResult.getData();
                    if (data != null) {
                        initData(data);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, getBeanBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete here makes sure doFinal() and hiding the loading indicator
                // also run when the request fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
                mActivity.hideHUD();
            }
        });
    }

    private void initData(StorageResponse bean) {
        // On a refresh the old rows are dropped and loading more is turned back on before the new
        // page is added.
        if (isRefresh) {
            mList.clear();
            if (srlLayout != null) {
                srlLayout.setNoMoreData(false);
            }
        }
        // An empty or missing page marks the end; for example, a third page with no rows stops any
        // further load-more requests.
        if (bean.getList() == null || bean.getList().isEmpty()) {
            //已加载全部数据，不能再上拉加载了
            if (srlLayout != null) {
                srlLayout.setNoMoreData(true);
            }
        } else {
            mList.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void addStorage(String id, String storehouseCode, String storehouseName) {
        //请求返回前编辑位置已被重置，先记下是否为修改
        final boolean isModify = pos >= 0;
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        // The id is empty for a new storehouse and holds the row's id for an edit, so one endpoint
        // serves both.
        map.put("id", id);//仓库id
        map.put("storehouse_code", storehouseCode);
        map.put("storehouse_name", storehouseName);
        map.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map));
        HttpUtil.sendRequest2(map, "addStorehouse", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> getBeanBaseResult) {
                L.d("成功返回数据" + getBeanBaseResult.getData());
                if (getBeanBaseResult.getCode() >= 1) {
                    // A full reload brings in the added or changed row instead of patching mList
                    // by hand.
                    onRefresh(srlLayout);
                    if (isModify) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, getBeanBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so the loading indicator also hides on failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    private void delStorage(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        // The id is read from the list at send time, using the position captured when the dialog
        // was opened.
        map.put("id", mList.get(position).getId());//仓库id
        map.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map));
        HttpUtil.sendRequest2(map, "delStorehouse", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> getBeanBaseResult) {
                L.d("成功返回数据" + getBeanBaseResult.getData());
                if (getBeanBaseResult.getCode() >= 1) {
                    // The row is removed from the local list without a reload; the remaining rows
                    // shift up one place.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, getBeanBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete so the loading indicator is hidden after a failed delete.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
