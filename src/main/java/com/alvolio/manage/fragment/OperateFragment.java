/*
 * Builds the operations screen: a selector for the current entry of the saved department list, a
 * permission-filtered menu whose taps navigate with ARouter, and two mall shortcuts.
 * initNormalPopupIfNeed reads the saved list and sets curentDept. initData, initAuthPage and
 * requestDepConfig then run in that order, and requestDepConfig needs curentDept to be set.
 * Several requests store their results in fields or in SPUtil (bankInfoResponse, the department
 * config, StringUtils.first), and the menu click handler reads these later to choose a route.
 * EventBus events rebuild the selector or the menu, or reload the bank info.
 */
package com.alvolio.manage.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.adapter.OperateAdapter;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.OperateBean;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.mvp.contract.CommentContract;
import com.alvolio.manage.mvp.presenter.CommentPresenter;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.MaxHeightRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 运营
 */
@Route(path = "/operate/fragment")
public class OperateFragment extends BaseVpListFragment<CommentContract.View, CommentContract.Presenter>
        implements CommentContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Bound in onCreateView; shows the mList entries through mAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows the name of the current entry, or the placeholder string when the list is empty;
     * tapping it opens the popup or the add dialog.
     */
    @BindView(R.id.item_selecct_dept)
    TextView itemSelecctDept;

    /**
     * Set in initView; publishDeptInfo and the dialogs use it, so it must be assigned before
     * initNormalPopupIfNeed runs.
     */
    private MainActivity mActivity = null;
    private OperateAdapter mAdapter;
    /**
     * Recreated on every initNormalPopupIfNeed call that finds a non-empty list.
     */
    private TestAdapter mAllDeptListAdapter = null;
    /**
     * Reloaded from SPUtil on each popup build; its indexes line up with deptList, so a popup
     * position selects the same index here.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    /**
     * Names taken from deptListResponseList in the same order, used as the popup rows.
     */
    private List<String> deptList = null;
    /**
     * Stays null until a non-empty list has been loaded; it is not cleared when a later load finds
     * the list empty.
     */
    private QMUIPopup mNormalAllPopup;
    /**
     * Gates both the selector and the menu taps; when false they show the add dialog instead.
     */
    private boolean hasDeptList = false;//班组列表是否非空
    /**
     * Set from SPUtil or by setSelectDept; read by the promotion route, the materials mall URL and
     * requestDepConfig.
     */
    private DeptListResponse curentDept = null;
    /**
     * The same list instance is handed to OperateAdapter, so initAuthPage clears and refills it in
     * place rather than replacing it.
     */
    private List<OperateBean> mList = new ArrayList<>();
    /**
     * Filled by requestDepConfig, then overwritten from SPUtil when the member entry is tapped.
     */
    private DepConfigResponse mDepConfigResponse = null;
    @BindView(R.id.item_line1)
    View itemLine1;
    @BindView(R.id.item_line2)
    View itemLine2;
    @BindView(R.id.mjoy_mall)
    LinearLayout mjoyMall;
    @BindView(R.id.item_line3)
    View itemLine3;
    @BindView(R.id.materail_mall)
    LinearLayout materailMall;

    /**
     * @param isRefresh    是否是下拉刷新
     * @param refreshLayout 刷新控件
     * @param page         页码
     * @param pageSize     条数
     */
    @Override
    public void loadListData(boolean isRefresh, final SmartRefreshLayout refreshLayout, int page, int pageSize) {

    }

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @Override
    public CommentContract.Presenter createPresenter() {
        // Both constructor arguments are null; the requests in this fragment go straight through
        // HttpUtil.
        return new CommentPresenter(null, null);
    }

    @Override
    public CommentContract.View createView() {
        // The fragment itself implements CommentContract.View.
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_operate;
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEvent) {
        // Base handling runs first; the events that setSelectDept posts carry an empty string as
        // their object.
        super.onEvent(baseEvent);
        int type = baseEvent.getType();
        L.d(TAG, type + "=====" + baseEvent.getObj().toString());
        // If the list was republished, the popup and the current entry are rebuilt. If permissions
        // changed, the menu and mall rows are rebuilt. A financial event reloads the bank info,
        // but only when the collection account permission is held.
        if (EventBusBean.PULISH_DEPT_OPERATE == type) {
            initNormalPopupIfNeed();
        }  else if (EventBusBean.PULISH_CHANGE_AUTH == type) {
            initAuthPage();
        } else if (EventBusBean.PULISH_FINANCIAL_MANAGE == type) {//刷新收款账户信息
            if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey())) {
                getDetail();
            }
        }
    }

    /**
     * Rebuilds the menu from the current permissions, sets which mall rows are visible, and
     * refreshes the bank info that the financial route depends on.
     */
    private void initAuthPage() {
        mList.clear();
        mList.addAll(getItemData());
        // mAdapter is null until initData has run.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();

        // The first divider is shown when either mall permission is held.
        if (SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_ITEM_MALL.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_MERCHANT_SERVICE.getKey())) {//商家服务（任意一个权限，显示）
            itemLine1.setVisibility(View.VISIBLE);
        } else {
            itemLine1.setVisibility(View.GONE);
        }
        // Each mall row and its divider follow a single permission. Example: merchant service only
        // gives itemLine1, mjoyMall and itemLine2 visible, while materailMall and itemLine3 are
        // gone.
        mjoyMall.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_MERCHANT_SERVICE.getKey()) ? View.VISIBLE : View.GONE);
        itemLine2.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_MERCHANT_SERVICE.getKey()) ? View.VISIBLE : View.GONE);
        materailMall.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_ITEM_MALL.getKey()) ? View.VISIBLE : View.GONE);
        itemLine3.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_ITEM_MALL.getKey()) ? View.VISIBLE : View.GONE);

        // Without this permission bankInfoResponse is not refreshed here, so it keeps any earlier
        // value.
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey())) {
            getDetail();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        regEvent = true;
        // The host must be a MainActivity; publishDeptInfo calls chooseDeptAuth on it.
        mActivity = (MainActivity) getActivity();
        // Runs first so that curentDept is set before requestDepConfig reads it; with an empty
        // list that request is skipped.
        initNormalPopupIfNeed();
        initData();
        initAuthPage();
        requestDepConfig();
    }

    /**
     * 初始化全部班组菜单dialog
     */
    private void initNormalPopupIfNeed() {
        // A fresh names list is made on each call; the earlier adapter keeps the old one.
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        // A null or empty list builds no popup and leaves curentDept unchanged.
        if (null == deptListResponseList || deptListResponseList.size() <= 0) {
            hasDeptList = false;
            itemSelecctDept.setText(getString(R.string.demo_store));
            return;
        }

        for (DeptListResponse deptListResponse : deptListResponseList) {
            deptList.add(deptListResponse.getDep_comp_name());
        }
        hasDeptList = true;

        // A new adapter and a new popup are built on each call, replacing the earlier ones.
        mAllDeptListAdapter = new TestAdapter("1", mActivity, deptList);
        // With no saved entry, index 0 is selected, saved and announced through setSelectDept.
        // With a saved entry, its name is shown and it is republished without being saved again
        // and without the five extra events.
        curentDept = SPUtil.getCurentDept();
        if (null == curentDept) {
            mAllDeptListAdapter.setSelectText(deptList.get(0));
            itemSelecctDept.setText(deptList.get(0));
            setSelectDept(0);
        } else {
            mAllDeptListAdapter.setSelectText(curentDept.getDep_comp_name());
            itemSelecctDept.setText(curentDept.getDep_comp_name());
            publishDeptInfo(curentDept);
        }

        // The clicked position indexes deptList and deptListResponseList alike.
        mAllDeptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view are dropped by the double-click guard.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                String curClickDepName = deptList.get(position);
                itemSelecctDept.setText(curClickDepName);
                mAllDeptListAdapter.setSelectText(curClickDepName);
                mAllDeptListAdapter.notifyDataSetChanged();
                // setSelectDept saves the entry and notifies other pages before the popup closes.
                setSelectDept(position);
                if (mNormalAllPopup != null) mNormalAllPopup.dismiss();
            }
        });

        mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
        View dialogView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
        MaxHeightRecyclerView recyclerView = dialogView.findViewById(R.id.item_select_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAllDeptListAdapter);
        TextView addDept = dialogView.findViewById(R.id.item_add_dept);
        addDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) return;
                // Opens the same route as the add dialog's confirm button.
                ARouter.getInstance().build("/main/business/activity").navigation();
                if (mNormalAllPopup != null) mNormalAllPopup.dismiss();
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds a 5 dp top margin; the popup is also shifted up by 15 dp when it opens below the
        // anchor.
        layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
        dialogView.setLayoutParams(layoutParams);

        mNormalAllPopup.setContentView(dialogView);
        mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        // The dismiss listener does nothing.
        mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 切换班组逻辑
     */
    private void setSelectDept(final int index) {
        // An empty list, an index past the end or a null entry returns without saving or posting
        // anything.
        if (deptListResponseList == null || deptListResponseList.size() == 0) return;
        if (index >= deptListResponseList.size()) return;
        final DeptListResponse curBean = deptListResponseList.get(index);
        if (curBean == null) return;
        // The entry is saved before publishing, so later SPUtil.getCurentDept reads, such as the
        // one in getDetail, see the new entry.
        SPUtil.setCurentDept(mActivity, curBean);
        curentDept = curBean;
        publishDeptInfo(curBean);
        // These five events, all with an empty string as the object, are posted only on a real
        // switch, not when a saved entry is restored.
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT4, ""));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_ONLINE, ""));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_ONLINE_QUALITY_INFO, ""));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_QUALITY_REVIEW_PAGE, ""));
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT5, ""));
    }

    /**
     * 切换班组或者添加班级后的统一逻辑
     */
    private void publishDeptInfo(DeptListResponse curBean) {
        // The scan status result sets StringUtils.first, which chooses the scan-order route.
        getScanSts(curBean.getDep_ID());
        mActivity.chooseDeptAuth(curBean.getDep_ID());
        // Carries the chosen entry as the event object.
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_CHANGE, curBean));//通知所有的page跟随切换数据
    }


    /**
     * 提示添加班组
     */
    private void showAddDeptDialog() {
        // Shown when there is no list; confirm opens the add route and cancel does nothing.
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);

        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.add_dept_now));
        // Tapping outside does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                ARouter.getInstance().build("/main/business/activity").navigation();
            }

            @Override
            public void onClickCancel() {
            }
        });
        dialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, and the views are bound to it.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views must not be used after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.item_selecct_dept)
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        // With no list the add dialog is shown even though the selector is visible.
        if (!hasDeptList) {
            showAddDeptDialog();
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.item_selecct_dept:
                // When hasDeptList is true, the popup has already been built by
                // initNormalPopupIfNeed.
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.show(itemSelecctDept);
                }
                break;
        }
    }

    private void initData() {
        // The adapter shares mList, which is filled afterwards by initAuthPage.
        mAdapter = new OperateAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // The position indexes mList, the adapter's data.
                OperateBean curOperateBean = mList.get(position);
                if (curOperateBean == null) return;
                // Every menu entry needs a list to exist; otherwise the add dialog opens.
                if (!hasDeptList) {
                    showAddDeptDialog();
                    return;
                }
                // Default route, kept for the inventory entry once supply has started.
                String targetRoute = "/provide/chain/activity";
                // Entries are told apart by their icon resource id.
                switch (curOperateBean.getRes()) {
                    case R.mipmap.provide_chain2:
                        if (!SPUtil.getHasStartSupply()) {
                            targetRoute = "/start/supply/activity";
                        }
                        break;
                    case R.mipmap.market_manage2:
                        if (null != curentDept) {
                            // Passes the current entry's id and name as extras and returns,
                            // skipping the shared navigate call below.
                            ARouter.getInstance().build("/promotion/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).
                                    withString("K_CURENT_DEPT_NAME", curentDept.getDep_comp_name()).navigation();
                            return;
                        }
                        break;
                    case R.mipmap.member_manage2:
                        mDepConfigResponse = SPUtil.getDepConfig();
                        // A missing config, or member_sts other than "1", leads to the start
                        // route. Example: member_sts "1" goes to the manager route, while "0" or
                        // no saved config goes to the start route.
                        targetRoute = (null == mDepConfigResponse || !StringUtils.getStringText(mDepConfigResponse.getMember_sts()).equals("1")) ? "/start/member/action/activity" : "/member/manager/activity";
                        break;
                    case R.mipmap.online_store2:
                        // StringUtils.first is set by getScanSts and keeps its earlier value if
                        // that request fails or returns another code.
                        if (StringUtils.first == 0) {
                            targetRoute = "/start/scan/activity";
                        } else {
                            targetRoute = "/scan/order/activity";
                        }
                        break;
                    case R.mipmap.financial_manage2:
                        // bankInfoResponse is null until getDetail returns data, so before that
                        // the supply route is used.
                        targetRoute = (null == bankInfoResponse) ? "/financial/supply/activity" : "/financial/manage/activity";
                        break;
                }

                ARouter.getInstance().build(targetRoute).navigation();
            }
        });
        mjoyMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a warning toast only and navigates nowhere.
                ToastUtils.showTipsWarning("Coming soon!");
            }
        });
        materailMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != curentDept) {
                    // The URL is filled with the token, the current entry's id and the locale
                    // language; with no current entry the tap does nothing.
                    String mallUrl = String.format(H5Url.H5URL_MATERIALS_MALL_CENTER, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage());
                    RouterCenter.toWebActivity(mallUrl, true);
                }
            }
        });

    }

    /**
     * Each entry is added when any one of its permissions is held. Entries keep a fixed order
     * (scan, member, financial, inventory), so there are at most four.
     */
    private List<OperateBean> getItemData() {
        List<OperateBean> opeLitst = new ArrayList<>();
        if (SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SWITCH.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_TABLE_QR_CODE_SETTING.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_PRODUCT_SETTING.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SETTING.getKey())) {//扫码点餐
            opeLitst.add(new OperateBean(R.mipmap.online_store2, getString(R.string.scan_order)));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_MGT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_DISCOUNT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_TEXT_MESSAGE_MGT.getKey())) {//会员营销
            opeLitst.add(new OperateBean(R.mipmap.member_manage2, getString(R.string.affiliate_marketing)));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT_SETTING.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_SETTLEMENT_SETTING.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_SQL_FINANCIAL_CONNECTION.getKey())) {//财务管理
            opeLitst.add(new OperateBean(R.mipmap.financial_manage2, getString(R.string.financial_manage)));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_SUPPLIER_MGT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_MATERIAL_MGT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_IMPORT_MGT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_EXPORT_MGT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_INVENTORY_MGT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_TRANSFER_MGT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_COST_CART_MGT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_STOCK_STATEMENT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_INVENTORY_LOSS_PROFIT_STATEMENT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_IN_OUT_DETAIL_REPORT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_CONSUMPTION_STATISTICS.getKey())) {//进销存管理
            opeLitst.add(new OperateBean(R.mipmap.provide_chain2, getString(R.string.inventory_management)));
        }
        return opeLitst;
    }

    /**
     * Null until getDetail succeeds with data, and reset to null when the server returns none.
     */
    BankInfoResponse bankInfoResponse;

    private void getDetail() {
        // With no current entry or no token, no request is sent and bankInfoResponse keeps its
        // value.
        if (SPUtil.getCurentDept() == null || SPUtil.getToken() == null) {
            return;
        }
        Map<String, String> request = new HashMap<>();
        // The id is sent as a string under dep_id.
        request.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());
        HttpUtil.MethodSelect<BankInfoResponse> selectMethod = new HttpUtil.MethodSelect<BankInfoResponse>() {
            @Override
            public Observable<BaseObj<BankInfoResponse>> selectM(ApiService service) {
                return service.getDepBankInfo(request);
            }
        };
        // The HUD is shown in onStart and hidden in onComplete; onError calls onComplete itself so
        // the HUD also hides on failure.
        HttpUtil.sendRequest(selectMethod).subscribeWith(new BaseVpObserver<BaseObj<BankInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<BankInfoResponse> bankInfoResponse) {
                L.d("成功返回数据" + bankInfoResponse.getData());
                // Any code of 1 or above counts as success here, while the other two requests
                // accept only 1.
                if (bankInfoResponse.getCode() >= 1) {
                    if (bankInfoResponse.getData() == null) {
                        OperateFragment.this.bankInfoResponse = null;
                        // An empty string is saved when there is no data, and the field is
                        // cleared.
                        SPUtil.setBankInfo(mActivity, "");
                    } else {
                        OperateFragment.this.bankInfoResponse = bankInfoResponse.getData();
                        SPUtil.setBankInfo(mActivity, bankInfoResponse.getData().toString());
                    }
                } else {
                    // On a failure code, bankInfoResponse keeps its earlier value.
                    ToastUtils.showTipsFail(mActivity, bankInfoResponse.getMsg());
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
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }



    /**
     * 获取菜单配置   会员开关等
     */
    private void requestDepConfig() {
        // With no current entry nothing is sent, and mDepConfigResponse stays as it was.
        if (null == curentDept) return;
        DeptIdRequest under100Request = new DeptIdRequest(curentDept.getDep_ID());
        HttpUtil.MethodSelect<DepConfigResponse> selectMethod = new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService service) {
                return service.selectDepConfig(under100Request);
            }
        };
        HttpUtil.sendRequest(selectMethod).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> depConfigResponse) {
                // On success the config is also saved through SPUtil, which is where the member
                // route reads it.
                if (depConfigResponse.getCode() == 1) {
                    mDepConfigResponse = depConfigResponse.getData();
                    SPUtil.setDepConfig(mActivity, mDepConfigResponse.toString());
                } else {
                    ToastUtils.showTipsFail(mActivity, depConfigResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // This onComplete is empty, and no HUD is shown for this request.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取扫码点餐状态
     */
    @SuppressLint("CheckResult")
    private void getScanSts(int dep_id) {
        Map<String, Object> request = new HashMap<>();
        // This request sends the id under dept_id, whereas getDetail uses dep_id.
        request.put("dept_id", dep_id);
        request.put("token", SPUtil.getToken());
        HttpUtil.MethodSelect<Object> selectMethod = new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.getScanSts(request);
            }
        };
        HttpUtil.sendRequest(selectMethod).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD appears on each call, including every switch made through setSelectDept.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() == 1) {
                    // Null data or data printing as "[]" sets first to 0; anything else sets it to
                    // 1. Example: an empty list prints "[]", which gives 0 and the start scan
                    // route.
                    if ((response.getData() != null) && (!"[]".equals(response.getData().toString()))) {
                        StringUtils.first = 1;
                    } else {
                        StringUtils.first = 0;
                    }
                } else {
                    // A failure code leaves StringUtils.first unchanged.
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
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
            }
        });
    }

}
