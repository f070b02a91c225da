/*
 * Shows a business-data dashboard: four summary figures, the store's settlement time, and up to
 * three grids of report tiles chosen from the role permissions that SPUtil reports. Stores saved
 * in SPUtil fill a popup picker. Picking a store saves it, has MainActivity apply that store's
 * permissions, posts EventBus events to other screens and starts a refresh, which reaches getData
 * through loadListData. A tile tap formats the token, the store id and the current language into
 * an H5Url template and opens it in a web page. EventBus events rebuild either the store picker or
 * the tile grids.
 */
package com.alvolio.manage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.adapter.MenuItemAdapter;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.MenuItemBean;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.MenuItemAdapterListener;
import com.alvolio.manage.interfaces.MenuItemListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.mvp.contract.DataContract;
import com.alvolio.manage.mvp.presenter.DataPresenter;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.ReportBean;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 数据
 */
@Route(path = "/data/fragment")
public class DataFragment extends BaseVpListFragment<DataContract.View, DataContract.Presenter> implements DataContract.View, EasyPermissions.PermissionCallbacks {


    /**
     * Header views and cards are bound by ButterKnife in onCreateView and released through
     * unbinder in onDestroyView, so none of them can be used outside that window.
     */
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.income_total)
    TextView incomeTotal;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.paid_total)
    TextView paidTotal;
    @BindView(R.id.item_layout3)
    QMUILinearLayout itemLayout3;
    @BindView(R.id.item_menu_recycle1)
    RecyclerView itemMenuRecycle1;
    @BindView(R.id.item_menu_recycle2)
    RecyclerView itemMenuRecycle2;
    @BindView(R.id.item_menu_recycle3)
    RecyclerView itemMenuRecycle3;
    @BindView(R.id.item_tip)
    ImageView itemTip;
    @BindView(R.id.item_selecct_dept)
    TextView itemSelecctDept;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * Holds the binding created in onCreateView; onDestroyView releases it after
     * super.onDestroyView returns.
     */
    Unbinder unbinder;

    /**
     * Set in initView by casting getActivity(), so the host must be a MainActivity or the cast
     * throws ClassCastException; the adapters, popup, HUD and permission handling all go through
     * it.
     */
    private MainActivity mActivity = null;

    /************************************* 标题 ***********************************************************/

    private boolean hasDeptList = false;
    /**
     * Replaced by SPUtil.getDeptList() each time initNormalPopupIfNeed runs, so it can become
     * null; until then it is the empty initial list, which keeps the store-compare tile hidden.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    /**
     * Store names in the same order as deptListResponseList, so a popup position indexes both
     * lists to the same store.
     */
    private List<String> deptList = null;
    private TestAdapter mAllDeptListAdapter = null;
    /**
     * The selected store, or null until initNormalPopupIfNeed finds stores; tile taps that open a
     * page do nothing while it is null.
     */
    private DeptListResponse curentDept = null;

    /**
     * Built only when at least one store exists, which is why onViewClicked checks it for null
     * before showing it.
     */
    private QMUIPopup mNormalAllPopup;

    private MenuItemListener mMenuItemListener = null;

    /**
     * Each adapter keeps the list instance it was created with, so initAuthPage clears and refills
     * these lists in place rather than assigning new ones; a new list would not reach the adapter.
     */
    private MenuItemAdapter mMenuItemAdapter1 = null;
    private MenuItemAdapter mMenuItemAdapter2 = null;
    private MenuItemAdapter mMenuItemAdapter3 = null;

    private List<MenuItemBean.MenuItem> menuItemList1 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList2 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList3 = new ArrayList<>();

    /**
     * regEvent and rlRefreshLayout are set before super.initView so they already hold their values
     * when it runs. mActivity must be set before initRv and initNormalPopupIfNeed, which pass it
     * to adapters and views.
     */
    @Override
    protected void initView() {
        regEvent = true;
        rlRefreshLayout = srlLayout;
        super.initView();
        mActivity = (MainActivity) getActivity();
        // Only pull-to-refresh is used; loadListData ignores paging, so a load-more step would
        // just repeat the same two requests.
        srlLayout.setEnableLoadMore(false);
        initUI();
        initRv();
        // On this first call deptListResponseList is still empty, so the store-compare tile is not
        // added here; it shows only when initAuthPage runs again after initNormalPopupIfNeed has
        // loaded the stores.
        initAuthPage();
        initNormalPopupIfNeed();
    }


    /**
     * The base handling runs first. The payload's toString is logged, so every event reaching here
     * needs a non-null payload; the ones posted in this class carry "" or a store. A store-list
     * event rebuilds the picker and selection, and a permission-change event rebuilds the tile
     * grids.
     */
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int code = event.getType();
        L.d(TAG, code + "=====" + event.getObj().toString());
        if (EventBusBean.PULISH_DEPT_LIST_FRAGMENT5 == code) {
            initNormalPopupIfNeed();
        } else if (EventBusBean.PULISH_CHANGE_AUTH == code) {
            initAuthPage();
        }
    }


    /*********************************** 数据 *********************************************/

    private void initListener(MenuItemBean.MenuItem bean) {
        // Any tile tap with no stores asks the user to add one instead of opening a report.
        if (!hasDeptList) {
            showAddDeptDialog();
            return;
        }
        // The tile is identified by its icon resource id, so each icon added in initAuthPage must
        // appear here to do anything on tap. Page cases pass the token first, then the store id,
        // then any extra arguments the template needs.
        switch (bean.getTopImg()) {
            case R.mipmap.icon_bussiness_overview://营业概览
                if (curentDept != null) {
                    // This template takes more arguments than the others: token, store id, 0, the
                    // language and two empty strings, in that order.
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_BUSSINESS_OVERVIEW, SPUtil.getToken(), curentDept.getDep_ID(), 0, LanguageUtils.getCurentLocalLanguage(), "", ""), true, getString(R.string.business_topbar_tip));
                }
                break;
            case R.mipmap.icon_order_detail://订单明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_ORDER_DETAIL, SPUtil.getToken(), curentDept.getDep_ID(), 0, LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
            case R.mipmap.icon_time_analysis://时段分析
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_TIME_ANALYSIS, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
            case R.mipmap.icon_payment_analysis://支付分析
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_PAYMENT_ANALYSIS, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
                break;
            case R.mipmap.icon_refund_detail://退菜明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_REFUND_DETAIL, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
            // Tapping this icon, or the gift and data-overview icons, shows a placeholder toast
            // and opens no page.
            case R.mipmap.icon_refund_report://退菜原因
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_prefer_report://优惠明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_PREFER_REPORT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
            case R.mipmap.icon_dish_add_report://加料明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_DISH_ADD_REPORT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
            case R.mipmap.icon_give_report://赠菜明细
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_taste_report://口味明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_TASTE_REPORT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
            case R.mipmap.icon_product_type://商品类别明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_PRODUCT_REPORT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
            case R.mipmap.icon_dept_compare://门店对比
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_DEPT_COMPARE, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
                break;
            case R.mipmap.icon_data_overview: //数据概览
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_dish_sales_report://商品销售明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_DISH_SALES_REPORT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
                break;
        }
    }


    /**
     * All four cards get the same corner radius, shadow elevation and shadow alpha from
     * QMLayoutConstance.
     */
    private void initUI() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout3.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }


    /**
     * Builds the three tile grids, four columns each. Every click listener drops a repeated fast
     * tap and a null item before passing the tile to initListener.
     */
    private void initRv() {
        mMenuItemAdapter1 = new MenuItemAdapter(mActivity, menuItemList1);
        mMenuItemAdapter1.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem bean) {
                //限制快速点击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                initListener(bean);
            }
        });
        // Nested scrolling is turned off so the grid moves with the rest of the page rather than
        // scrolling inside it.
        itemMenuRecycle1.setNestedScrollingEnabled(false);
        itemMenuRecycle1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle1.setAdapter(mMenuItemAdapter1);

        mMenuItemAdapter2 = new MenuItemAdapter(mActivity, menuItemList2);
        mMenuItemAdapter2.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem bean) {
                //限制快速点击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                initListener(bean);
            }
        });
        itemMenuRecycle2.setNestedScrollingEnabled(false);
        itemMenuRecycle2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle2.setAdapter(mMenuItemAdapter2);


        mMenuItemAdapter3 = new MenuItemAdapter(mActivity, menuItemList3);
        mMenuItemAdapter3.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem bean) {
                //限制快速点击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                initListener(bean);
            }
        });
        itemMenuRecycle3.setNestedScrollingEnabled(false);
        itemMenuRecycle3.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle3.setAdapter(mMenuItemAdapter3);
    }


    /**
     * Rebuilds all three grids from the current permissions; the order of the add calls is the
     * order the tiles appear in. It is safe to call again later, since each list is cleared first
     * and the adapter is only notified once it exists.
     */
    private void initAuthPage() {
        menuItemList1.clear();
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_DASHBOARD.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.bussiness_overview), R.mipmap.icon_bussiness_overview));
        }

        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_ORDER_DETAILS.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.order_detail), R.mipmap.icon_order_detail));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_HOURLY_REPORTS.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.time_analysis), R.mipmap.icon_time_analysis));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_PAYMENT_MODE_REPORTS.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.payment_analysis), R.mipmap.icon_payment_analysis));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_REFUND_REPORTS.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.refund_detail), R.mipmap.icon_refund_detail));
        }


        // Added with no permission check, so list 1 always has at least this tile and card 1 is
        // never hidden.
        menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.prefer_report), R.mipmap.icon_prefer_report));
        itemLayout1.setVisibility(menuItemList1.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter1 != null) {
            mMenuItemAdapter1.notifyDataSetChanged();
        }


        // The sales and category tiles share one permission, and the add-on and taste tiles are
        // always added, so card 2 always shows at least two tiles.
        menuItemList2.clear();
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_PRODUCT_SALES_REPORTS.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_sales_report), R.mipmap.icon_dish_sales_report));
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.product_type), R.mipmap.icon_product_type));
        }
        //不受权限控制
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_is_jialiao1), R.mipmap.icon_dish_add_report));
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.taste_select), R.mipmap.icon_taste_report));

        itemLayout2.setVisibility(menuItemList2.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter2 != null) {
            mMenuItemAdapter2.notifyDataSetChanged();
        }


        // The compare tile needs both the permission and more than one store. With one store the
        // list stays empty and card 3 is GONE, even when the permission is granted.
        menuItemList3.clear();
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_STORE_COMPARISON.getKey())) {
            if (deptListResponseList != null && deptListResponseList.size() > 1) {
                menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.dept_compare), R.mipmap.icon_dept_compare));
            }
        }
        itemLayout3.setVisibility(menuItemList3.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter3 != null) {
            mMenuItemAdapter3.notifyDataSetChanged();
        }
    }


    //初始化所有部分的popupwindow
    private void initNormalPopupIfNeed() {
        // Rebuilds the picker from the stores saved in SPUtil each time it runs, replacing the
        // name list, the adapter and the popup.
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        if (deptListResponseList != null && deptListResponseList.size() > 0) {
            for (DeptListResponse bean : deptListResponseList) {
                deptList.add(bean.getDep_comp_name());
            }
            hasDeptList = true;
            mAllDeptListAdapter = new TestAdapter("1", mActivity, deptList);
            curentDept = SPUtil.getCurentDept();
            // With no saved store the first store is selected through setSelectDept(0), which
            // saves it and posts every store event. With a saved store only the label, the
            // highlight and publishDeptInfo are updated; nothing is saved and the five extra
            // events are not posted.
            if (curentDept == null) {
                mAllDeptListAdapter.setSelectText(deptList.get(0));
                itemSelecctDept.setText(deptList.get(0));
                setSelectDept(0);
            } else {
                mAllDeptListAdapter.setSelectText(curentDept.getDep_comp_name());
                itemSelecctDept.setText(curentDept.getDep_comp_name());
                publishDeptInfo(curentDept);
            }
            // The tapped position indexes deptList for the label and deptListResponseList for the
            // store. Tapping position 2 shows the third name and setSelectDept(2) selects the
            // third store.
            mAllDeptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //限制快速点击
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }

                    String text = deptList.get(position);
                    itemSelecctDept.setText(text);
                    mAllDeptListAdapter.setSelectText(text);
                    mAllDeptListAdapter.notifyDataSetChanged();
                    setSelectDept(position);
                    if (mNormalAllPopup != null) {
                        mNormalAllPopup.dismiss();
                    }
                }
            });
            // The popup holds the store list and an add-store button. It opens below the header
            // label, with a 5dp top margin and an upward offset of 15dp.
            mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            View view1 = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            MaxHeightRecyclerView itemSelectRecyclerView = view1.findViewById(R.id.item_select_recyclerView);
            itemSelectRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            itemSelectRecyclerView.setAdapter(mAllDeptListAdapter);
            TextView itemAddDept = view1.findViewById(R.id.item_add_dept);
            itemAddDept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //限制快速点击
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }

                    // Opens the same add-store screen as the confirm button of showAddDeptDialog,
                    // then closes the popup.
                    ARouter.getInstance().build("/main/business/activity").navigation();
                    if (mNormalAllPopup != null) {
                        mNormalAllPopup.dismiss();
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dip2px(mActivity, 5);
            view1.setLayoutParams(params);
            mNormalAllPopup.setContentView(view1);
            mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            // The dismiss listener is empty; closing the popup triggers no further work.
            mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } else {
            // With no stores, hasDeptList becomes false, so header and tile taps show the
            // add-store dialog, and the label shows the demo-store text.
            hasDeptList = false;
            itemSelecctDept.setText(getString(R.string.demo_store));
        }
    }


    /**
     * 店铺发生变化，通知各个界面更新
     *
     * @param position
     */
    private void setSelectDept(int position) {
        // Ignores a null or empty store list and any position past its end, so a stale position
        // changes nothing.
        if (deptListResponseList == null || deptListResponseList.size() == 0 || position >= deptListResponseList.size()) {
            return;
        }
        curentDept = deptListResponseList.get(position);
        if (curentDept != null) {
            // Saving comes before publishDeptInfo because getData reads the store from SPUtil
            // rather than from curentDept; the refresh started there must find the new store
            // already saved.
            SPUtil.setCurentDept(mActivity, curentDept);
            publishDeptInfo(curentDept);

            // These five events carry an empty string; other screens reload for the new store
            // themselves.
            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_OPERATE, ""));
            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_FRAGMENT4, ""));
            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_ONLINE, ""));
            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_ONLINE_QUALITY_INFO, ""));
            EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_QUALITY_REVIEW_PAGE, ""));
        }
    }


    /**
     * 店铺发生变化，通知各个界面更新
     *
     * @param deptListResponse
     */
    private void publishDeptInfo(DeptListResponse deptListResponse) {
        // The permission lookup uses the curentDept field rather than the parameter; both callers
        // pass curentDept, so they are the same store.
        mActivity.chooseDeptAuth(curentDept.getDep_ID()); //处理权限相关的信息，通知各个界面进行权限更改
        // Unlike the events in setSelectDept, this one carries the selected store as its payload.
        // Then onRefresh reloads this page for that store.
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_CHANGE, deptListResponse));
        onRefresh(srlLayout);
    }


    /**
     * start, count and isRefresh are ignored; every load reruns both requests in getData for the
     * saved store.
     */
    @Override
    public void loadListData(boolean isRefresh, SmartRefreshLayout refreshLayout, int start, int count) {
        getData();
    }

    @Override
    public DataContract.Presenter createPresenter() {
        return new DataPresenter(this, null);
    }


    /**************************************** 基本 ******************************************************/


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super.onCreateView has inflated the layout from getLayout, so the
        // @BindView fields can find their views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * When at least one denied permission is marked never-ask-again, the app-settings dialog is
     * shown so the user can grant it there; other denials are ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public DataContract.View createView() {
        return this;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_data;
    }


    /**
     * Confirm opens the add-store screen through ARouter. The dialog cannot be closed by touching
     * outside it, and cancel runs no code here.
     */
    private void showAddDeptDialog() {
        final CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.add_dept_now));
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


    /**
     * Both header controls drop repeated fast taps, and with no stores they show the add-store
     * dialog instead of the help tip or the store popup.
     */
    @OnClick({R.id.item_tip, R.id.item_selecct_dept})
    public void onViewClicked(View view) {
        //限制快速点击
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        if (!hasDeptList) {
            showAddDeptDialog();
            return;
        }

        switch (view.getId()) {
            case R.id.item_tip://帮助
                String tipDesc = getString(R.string.busniess_data_tip);
                mActivity.showTipsPopuWindow(tipDesc, itemTip);
                break;
            case R.id.item_selecct_dept: //切换门店
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.show(itemSelecctDept);
                }
                break;
        }
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Loads the summary figures and the settlement time for the store saved in SPUtil. Without
        // the dashboard permission or a saved store nothing is requested and doFinal ends the
        // refresh at once.
        if (!SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_DASHBOARD.getKey()) || SPUtil.getCurentDept() == null) {
            doFinal();
            return;
        }
        //营业数据
        Map<String, Object> request = new HashMap<>();
        // The summary request sends the store id under the key "dep_id" along with the token.
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());
        // The two requests run independently. Each shows the HUD on start and hides it and calls
        // doFinal when it ends, so doFinal can run once per request.
        Disposable disposable = HttpUtil.sendRequest(new HttpUtil.MethodSelect<ReportBean>() {
            @Override
            public Observable<BaseObj<ReportBean>> selectM(ApiService apiService) {
                return apiService.reportData(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<ReportBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ReportBean> result) {
                L.d("成功返回数据" + result.getData());
                // Only result code 1 counts as success. Net, real and should-pay totals fill
                // income, paid and order amount, and the order count fills the order number; any
                // other code shows the server message.
                if (result.getCode() == 1) {
                    ReportBean entity = result.getData();
                    if (entity != null) {
                        incomeTotal.setText(StringUtils.formatMoneyNoPre(entity.getNet_count_now()));
                        paidTotal.setText(StringUtils.formatMoneyNoPre(entity.getReal_count_now()));
                        orderAmount.setText(StringUtils.formatMoneyNoPre(entity.getShould_count_now()));
                        orderNum.setText(StringUtils.getStringZero(entity.getOrder_num_now()));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                L.e("==>点评门店审核信息");
                ToastUtils.showTimeOut(mActivity);
                // An error ends an RxJava stream without calling onComplete, so it is called here
                // by hand; otherwise the HUD would stay up and the refresh would not end.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                doFinal();
            }
        });
        // Adding the disposable to the activity ties the request's lifetime to MainActivity, not
        // to this fragment.
        mActivity.addDisposable(disposable);


        Map<String, Object> req = new HashMap<>();
        // The config request uses the key "dept_id", unlike "dep_id" in the summary request, and
        // also sends the store's parent id as company_id.
        req.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        req.put("company_id", SPUtil.getCurentDept().getFaher_ID());
        req.put("token", SPUtil.getToken());
        Disposable deptCongfig = HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService apiService) {
                return apiService.getRedisDeptConfigInfo(req);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> result) {
                if (result.getCode() == 1) {
                    DepConfigResponse entity = result.getData();
                    if (entity != null) {
                        // The settle time is shown as a whole hour. A settle_time of 5 shows the
                        // label followed by "5:00".
                        itemTime.setText(getString(R.string.set_settlement_time) + StringUtils.getStringText(entity.getSettle_time()) + ":00");
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // The HUD is hidden and the refresh ended before the timeout toast is shown.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                doFinal();
            }
        });
        mActivity.addDisposable(deptCongfig);
    }

}
