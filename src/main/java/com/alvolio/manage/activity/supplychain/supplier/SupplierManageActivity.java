/*
 * Lists the current department's suppliers with paging, filters and deletion. Filter state lives
 * in four fields: selectPos from the top settlement tags, drawerSelectPos from the status tags in
 * the end-side drawer, and selectName and selectCode, which are copied from the drawer's text
 * fields when OK is pressed. Reloads are started with onRefresh, and loadListData and getListData
 * turn that state into request parameters. Responses go to initData, which fills mList, the list
 * shared with SupplierAdapter. Item taps either open the edit screen or confirm and send a delete,
 * and one event bus message type resets the drawer filters and reloads.
 */
package com.alvolio.manage.activity.supplychain.supplier;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.SupplierAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.SupplierResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//供应商管理页
@Route(path = "/supplier/manage/activity")
public class SupplierManageActivity extends BaseVcListActivity  {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.flow_select_time)
    TagFlowLayout flowSelectTime;
    @BindView(R.id.brush_select)
    TextView brushSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ed_supplier_name)
    EditText edSupplierName;
    @BindView(R.id.et_supplier_code)
    EditText etSupplierCode;
    @BindView(R.id.flow_status)
    TagFlowLayout flowStatus;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ok)
    TextView ok;
    SupplierAdapter mAdapter;
    /**
     * Backing list handed to SupplierAdapter; it is changed in place (cleared, appended to,
     * removed from), so the adapter shows the changes after notifyDataSetChanged.
     */
    List<SupplierResponse.ListBean> mList = new ArrayList<>();
    /**
     * Index into the settlement tags; 0 is the first tag and means no settle_method filter.
     */
    private int selectPos = 0;//结算方式筛选
    /**
     * Index into the drawer status tags; 0 means no status filter, and any other value is sent as
     * the index minus one.
     */
    private int drawerSelectPos = 0;//侧边抽屉筛选
    private String selectName = "";//供应商名
    private String selectCode = "";//供应商编号
    /**
     * Adapter of the drawer status tags, kept as a field so reset can repaint it; the settlement
     * tag adapter is only a local in initFlowLayout.
     */
    private TagAdapter tagAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_manage;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The back arrow goes through doOnBackPressed, so an open drawer is closed first instead
        // of leaving the page.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.supplier_manage));
        //右边添加供应商按钮
        TextView btn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        btn.setText(getString(R.string.add_supplier));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = DensityUtils.dip2px(mActivity, 15);
        mTopBar.addRightView(btn, R.id.right_btn, params);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the filter drawer, then opens the add screen without any edit extras,
                // unlike the row tap in initRv.
                closeDrawer();
                //新增供应商
                ARouter.getInstance()
                        .build("/add/supplier/activity")
                        .navigation();
            }
        });
    }

    @OnClick({R.id.brush_select, R.id.reset, R.id.ok})
    public void onViewClicked(View view) {
        // Taps that ClickUtil judges to be double clicks are ignored, on top of the debouncing
        // done by the binding's listeners.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.brush_select:
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.reset:
                //重置数据
                edSupplierName.setText("");
                etSupplierCode.setText("");
                selectName = "";
                selectCode = "";
                drawerSelectPos = 0;
                if (tagAdapter!=null) tagAdapter.notifyDataChanged();
                closeDrawer();
                onRefresh(mRefreshLayout);
                break;
            case R.id.ok:
                // The typed text is copied into the filter fields only here. The status tag chosen
                // in the drawer is already in drawerSelectPos, so all three drawer filters take
                // effect together on this reload.
                selectName = edSupplierName.getText().toString();
                selectCode = etSupplierCode.getText().toString();
                closeDrawer();
                onRefresh(mRefreshLayout);
                break;
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();//通讯类型
        L.d(TAG, type + "=====" + event.getObj().toString());
        switch (type) {
            case EventBusBean.PULISH_SUPPLIER_LIST:
                // The views are checked for null first. Clicking reset reuses its branch in
                // onViewClicked to clear the drawer filters and reload the list.
                if (mRefreshLayout != null && reset != null) {
                    reset.performClick();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // rlRefreshLayout and regEvent are base-class fields, assigned before super.initView()
        // runs so that call already sees them.
        rlRefreshLayout=mRefreshLayout;
        regEvent = true;
        super.initView();
        // The adapter is created before the first load so initData has an adapter to notify; this
        // first request uses the default filters, all 0 or empty.
        initRv();
        onRefresh(mRefreshLayout);
        initFlowLayout();
        initDrawerFlow();
    }

    @Override
    public void doOnBackPressed() {
        // Back closes an open drawer and stays on the page; the page is left only when the drawer
        // is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void closeDrawer(){
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {
        //网络请求数据
        if (SPUtil.getCurentDept() == null) {
            doFinal();
            return;
        }
        // The request's page_num is one less than page, e.g. page 1 is sent as 0.
        getListData(page - 1, pageSize);
    }

    private void initRv() {
        // The adapter shares mList itself, so positions in the click callback index directly into
        // mList.
        mAdapter = new SupplierAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                switch (view.getId()) {
                    // The delete area only asks for confirmation; the delete request is sent from
                    // the dialog's confirm callback.
                    case R.id.item_delete_layout:
                        showDelDialog(position);
                        break;
                    case R.id.item_swipe_layout:
                        // A tap on the row opens the same screen as the add button, but in edit
                        // mode with the tapped supplier passed along.
                        ARouter.getInstance()
                                .build("/add/supplier/activity")
                                .withBoolean("K_MATTER_EDIT", true)
                                .withSerializable("K_CURENT_SUPPLY", mList.get(position))
                                .navigation();
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
    }

    private void initFlowLayout() {
        List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.tag_type_1));
        stringList.add(getString(R.string.cash_on_delivery));
        stringList.add(getString(R.string.day_account));
        stringList.add(getString(R.string.month_account));

        // This local shadows the field of the same name: the click listener below repaints this
        // settlement adapter, while the field keeps the drawer one.
        TagAdapter tagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox btn = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.item_flow_tag, flowSelectTime, false);
                btn.setText(s);
                // Only the tag at selectPos is shown checked and bold, so the tags act as a single
                // choice.
                boolean checked = selectPos == position;
                btn.setChecked(checked);
                btn.setTypeface(checked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return btn;
            }
        };
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //让点击事件只有选中一个有效
                selectPos = position;
                // Unlike the drawer tags, picking a settlement tag reloads the list at once.
                tagAdapter.notifyDataChanged();
                onRefresh(mRefreshLayout);
                return true;
            }
        };
        flowSelectTime.setAdapter(tagAdapter);
        flowSelectTime.setOnTagClickListener(onTagClickListener);
    }

    private void initDrawerFlow() {
        List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.tag_type_1));
        stringList.add(getString(R.string.start_use));
        stringList.add(getString(R.string.stop_use));

        tagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox btn = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, flowStatus, false);
                btn.setText(s);
                boolean checked = drawerSelectPos == position;
                btn.setChecked(checked);
                return btn;
            }
        };
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only records and repaints the choice; the list is filtered by it on the next
                // reload, such as the one OK starts.
                drawerSelectPos = position;
                if (tagAdapter!=null) tagAdapter.notifyDataChanged();
                return true;
            }
        };
        flowStatus.setAdapter(tagAdapter);
        flowStatus.setOnTagClickListener(onTagClickListener);
    }

    //供应商删除
    private void showDelDialog(int position) {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.confirm));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(getString(R.string.del_supplier));
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // The item is read at confirm time, using the position captured when the dialog
                // was opened.
                SupplierResponse.ListBean data = mList.get(position);
                if (data != null) {
                    delete(data, position);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        customTipsDialog.show();
    }

    private void delete(SupplierResponse.ListBean data, int position) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", data.getId());
        paramsMap.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        paramsMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(paramsMap, "delSupplier", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> object) {
                L.d("成功返回数据" + object.getData());
                // A code of 1 or more counts as success; otherwise the server's message is shown.
                if (object.getCode() >= 1) {
                    //返回数据正常
                    ToastUtils.showTipsSuccess(getString(R.string.delete_success));
                    if (mList != null && mAdapter != null) {
                        // The deleted supplier is removed locally and the list redrawn, without
                        // fetching the list again.
                        mList.remove(mList.get(position));
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, object.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand on error, so the HUD is hidden and doFinal runs on
                // this path too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }


    private void initData(SupplierResponse object) {
        List<SupplierResponse.ListBean> list = object.getList();
        // isRefresh comes from the base class: a refresh replaces the list and re-enables loading
        // more, while any other page is appended.
        if (isRefresh) {
            mList.clear();
            if (mRefreshLayout!=null)mRefreshLayout.setNoMoreData(false);
        }

        if (list != null && list.size() > 0) {
            mList.addAll(list);
        } else {
            // An empty or missing page marks that there is no more data; for example, a refresh
            // that returns no suppliers leaves an empty list with loading more turned off.
            if (mRefreshLayout!=null)mRefreshLayout.setNoMoreData(true);
        }
        if (mAdapter!=null)mAdapter.notifyDataSetChanged();
    }

    private void getListData(int page, int pSize) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page_num", page);
        paramsMap.put("page_size", 20);
        paramsMap.put("supplier_code", selectCode);
        paramsMap.put("supplier_brief_name", selectName);
        // Example: selectPos 2 sends settle_method "2", and drawerSelectPos 2 sends status "1",
        // because drawerSelectPos - 1 + "" subtracts before concatenating; position 0 sends an
        // empty string for either field, meaning no filter.
        paramsMap.put("settle_method", selectPos == 0 ? "" : selectPos + "");
        paramsMap.put("status", drawerSelectPos == 0 ? "" : drawerSelectPos - 1 + "");
        paramsMap.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        paramsMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(paramsMap, "getSupplierList", new BaseVpObserver<BaseObj<SupplierResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<SupplierResponse> object) {
                L.d("成功返回数据" + object.getData());
                // Data is applied only when the code is 1 or more and data is present; null data
                // leaves the list as it was.
                if (object.getCode() >= 1) {
                    //返回数据正常
                    SupplierResponse data = object.getData();
                    if (data != null) {//返回数据不为空
                        initData(data);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, object.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

}
