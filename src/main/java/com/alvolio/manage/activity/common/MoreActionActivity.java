/*
 * Builds a menu screen of up to five icon grids (store, dish, staff, business data and store
 * comparison). Each grid is filled only with the entries that the stored role permissions allow,
 * and tapping an entry opens the matching native screen or web report. initTitle reads the section
 * type and the bar title from the launching intent. initView then loads the current department and
 * its config, wires the five grids, requests the print point list for caching, and fills the grids
 * that type selects. Taps from every grid go through one shared dispatcher keyed on each item's
 * icon resource id, and the result of the ordering-settings screen (request 101) can update the
 * table and credit entries of the first grid.
 */
package com.alvolio.manage.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.MenuItemAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.MenuItemBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.MenuItemAdapterListener;
import com.alvolio.manage.interfaces.MenuItemListener;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registered under an ARouter path so other screens can open it through the router; callers pass
 * K_CURENT_TYPE to choose one section or all of them, and K_SETEDITEXT_TITLE for the text shown in
 * the top bar.
 */
@Route(path = "/more/action/activity")
public class MoreActionActivity extends BaseVcActivity {
    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;
    @BindView(R.id.item_store_manage_title)
    TextView itemStoreManageTitle;
    @BindView(R.id.item_menu_recycle1)
    RecyclerView itemMenuRecycle1;
    @BindView(R.id.item_dish_manage_title)
    TextView itemDishManageTitle;
    @BindView(R.id.item_menu_recycle2)
    RecyclerView itemMenuRecycle2;
    @BindView(R.id.item_loyer_manage_title)
    TextView itemLoyerManageTitle;
    @BindView(R.id.item_menu_recycle3)
    RecyclerView itemMenuRecycle3;
    @BindView(R.id.item_menu_recycle4)
    RecyclerView itemMenuRecycle4;
    @BindView(R.id.item_menu_recycle5)
    RecyclerView itemMenuRecycle5;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.itemBtn)
    ImageView itemBtn;
    /**
     * Header of the business-data grid; it is a layout rather than a text view, and the whole of
     * it is shown or hidden according to whether menuItemList4 ends up with any entries.
     */
    @BindView(R.id.item_business_data_title)
    LinearLayout itemBusinessDataTitle;
    @BindView(R.id.item_compare_data_title)
    TextView itemCompareDataTitle;
    /**
     * One adapter per grid, created in initRecycleView from the list with the same number; the
     * show methods and both result handlers call notifyDataSetChanged on it after changing that
     * list.
     */
    private MenuItemAdapter mMenuItemAdapter1 = null;
    private MenuItemAdapter mMenuItemAdapter2 = null;
    private MenuItemAdapter mMenuItemAdapter3 = null;
    private MenuItemAdapter mMenuItemAdapter4 = null;
    private MenuItemAdapter mMenuItemAdapter5 = null;

    /**
     * Items for the five grids in order: store, dish, staff, business data, store comparison. They
     * are only appended to here (and, for the credit entry, removed from) and never cleared, so
     * each show method fills its list once per initView.
     */
    private List<MenuItemBean.MenuItem> menuItemList1 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList2 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList3 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList4 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList5 = new ArrayList<>();

    private MenuItemListener mMenuItemListener = null;
    /**
     * Department read from SPUtil in initCurentDepetData; most tap targets need its id and do
     * nothing while it is null.
     */
    private DeptListResponse curentDept = null;

    /**
     * Config read alongside curentDept; only its shift-duty flag is used, and only to set
     * shiftDuty.
     */
    private DepConfigResponse curentDepConfig = null;
    /**
     * Becomes true only when the config's shift_duty value is "1"; with no config, or an empty
     * flag, it keeps its false default and the shift entry stays out of the staff grid.
     */
    boolean shiftDuty = false;

    private String title = "";

    /**
     * Section selector taken from the intent: -1 (also the default when the extra is absent) fills
     * all grids, 0 to 4 fill one grid each, and any other value fills none.
     */
    private int type = -1;

    /**
     * Stores type and title from the launching intent; initHiden later reads the type stored here
     * to decide which grids to fill. The added back arrow routes through doOnBackPressed.
     */
    @Override
    protected void initTitle() {
        Intent getIntent = getIntent();
        type = getIntent.getIntExtra("K_CURENT_TYPE", -1);
        title = getIntent.getStringExtra("K_SETEDITEXT_TITLE");
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnBackPressed();
                    }
                });
        mTopBar.setTitle(title);
    }

    /**
     * Order matters: initCurentDepetData must run before initHiden because showLoyerManageByAuth
     * reads shiftDuty, and initRecycleView must run before it so the adapters exist when the show
     * methods call notifyDataSetChanged. initPrintList only caches data and does not change any
     * grid.
     */
    @Override
    protected void initView() {
        initCurentDepetData();
        initRecycleView();
        initPrintList();
        initHiden();
    }

    /**
     * Asks the server for the department's print points with the selectPoint request and stores
     * the result through SPUtil.setPointList. The dep_id parameter falls back to -1 when no
     * current department is stored, and query_type is always sent as "1".
     */
    private void initPrintList() {
        int deptId = SPUtil.getCurentDept() != null ? SPUtil.getCurentDept().getDep_ID() : -1;
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", deptId);
        map.put("query_type", "1");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "selectPoint", new BaseVpObserver<BaseObj<List<PointResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<PointResponse>> o) {
                // A response code of 1 counts as success and replaces the cached point list; any
                // other code shows the server message in a failure toast and leaves the cache as
                // it was.
                if (o.getCode() == 1) {
                    SPUtil.setPointList(o.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every error, whatever its type, is logged under TAG and then reported to the
                // user with the timeout toast.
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
     * Sets up all five grids the same way: an adapter over the matching list, a click listener
     * that drops repeated taps and null items before passing the item to initListener, nested
     * scrolling turned off, and a four-column grid layout.
     */
    private void initRecycleView() {
        mMenuItemAdapter1 = new MenuItemAdapter(mActivity, menuItemList1);
        mMenuItemAdapter1.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View v, MenuItemBean.MenuItem item) {
                // ClickUtil flags a quick second tap on the same view; returning here keeps one
                // destination from being opened twice by a double tap.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                initListener(item);
            }
        });
        itemMenuRecycle1.setNestedScrollingEnabled(false);
        // A span count of 4 puts four entries on each row; initCredit's insert index of 4 depends
        // on this to place the credit entry at the start of the second row.
        itemMenuRecycle1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle1.setAdapter(mMenuItemAdapter1);

        mMenuItemAdapter2 = new MenuItemAdapter(mActivity, menuItemList2);
        mMenuItemAdapter2.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View v, MenuItemBean.MenuItem item) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                initListener(item);
            }
        });
        itemMenuRecycle2.setNestedScrollingEnabled(false);
        itemMenuRecycle2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle2.setAdapter(mMenuItemAdapter2);

        mMenuItemAdapter3 = new MenuItemAdapter(mActivity, menuItemList3);
        mMenuItemAdapter3.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View v, MenuItemBean.MenuItem item) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                initListener(item);
            }
        });
        itemMenuRecycle3.setNestedScrollingEnabled(false);
        itemMenuRecycle3.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle3.setAdapter(mMenuItemAdapter3);

        mMenuItemAdapter4 = new MenuItemAdapter(mActivity, menuItemList4);
        mMenuItemAdapter4.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View v, MenuItemBean.MenuItem item) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                initListener(item);
            }
        });
        itemMenuRecycle4.setNestedScrollingEnabled(false);
        itemMenuRecycle4.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle4.setAdapter(mMenuItemAdapter4);

        mMenuItemAdapter5 = new MenuItemAdapter(mActivity, menuItemList5);
        mMenuItemAdapter5.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View v, MenuItemBean.MenuItem item) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                initListener(item);
            }
        });
        itemMenuRecycle5.setNestedScrollingEnabled(false);
        itemMenuRecycle5.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle5.setAdapter(mMenuItemAdapter5);
    }

    private void initFirstIn() {
        windowContent.post(new Runnable() {
            @Override
            public void run() {
                if (type == -1 || type == 0 || type == 1) {
                    showFirstInView();
                }
            }
        });
    }

    /**
     * Maps type to the sections to fill. For example, type 2 calls only showLoyerManageByAuth, so
     * only menuItemList3 gets entries and only the staff title has its visibility set by this
     * screen; the other four lists stay empty.
     */
    private void initHiden() {
        switch (type) {
            case -1: {
                showAllByAuth();
            }
            break;
            case 0: {
                showStoreManageByAuth();
            }
            break;
            case 1: {
                showDishManageByAuth();
            }
            break;
            case 2: {
                showLoyerManageByAuth();
            }
            break;
            case 3: {
                showBusinessDataByAuth();
            }
            break;
            case 4: {
                showCompareDataByAuth();
            }
            break;
        }
    }

    /**
     * Fills all five grids in their on-screen order; each call sets its own title's visibility
     * from its own list.
     */
    private void showAllByAuth() {
        showStoreManageByAuth();
        showDishManageByAuth();
        showLoyerManageByAuth();
        showBusinessDataByAuth();
        showCompareDataByAuth();

    }

    /**
     * Each entry is added only when a matching permission from SPUtil is held, so the order of the
     * if blocks is the order of icons in the grid. The section title is hidden when no entry is
     * added.
     */
    private void showStoreManageByAuth() {
        //设置门店
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.dep_info1), R.mipmap.icon_dept_info));
        }

        //设置门店桌管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_TABLE_MGT.getKey())) {
            // Business mode "0" adds the table entry disabled and with the unable icon. Taps are
            // dispatched on the icon id and no case handles the unable icon, so tapping it opens
            // nothing; initConfigData applies the same "0" rule when the order mode changes later.
            if (SPUtil.getBusinessMode().equals("0")) {
                menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.table_manage), R.mipmap.icon_table_manage_unable, false));
            } else {
                menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.table_manage), R.mipmap.icon_table_manage, true));
            }
        }

        //设置门店打印管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PRINT_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.printer_manage), R.mipmap.icon_printer_manage));
        }

        //设置门店支付方式
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PAYMENT_MODE.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.receive_type), R.mipmap.icon_receive_type));
        }

        //赊单管理
        if (StringUtils.isEnableCredit()) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.credit_manager), R.mipmap.icon_credit_manager));
        }

        //门店配置
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.ordering_setting), R.mipmap.icon_system_setting));
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.note_library), R.mipmap.icon_note_library));
        }

        //门店 小票样式/点餐员app
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_ADD_STORE.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_TABLE_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PRINT_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PAYMENT_MODE.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.tip_style), R.mipmap.icon_tip_style));
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.waiter_app), R.mipmap.icon_waiter_app));
        }

        // Hidden when the list is empty. In the initView path the adapter is never null here
        // because initRecycleView has already run.
        itemStoreManageTitle.setVisibility(menuItemList1.size() <= 0 ? View.GONE : View.VISIBLE);
        if (mMenuItemAdapter1 != null) {
            mMenuItemAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Special requirements, dish tags and lunch boxes are added with no permission check, so
     * menuItemList2 holds at least three entries after this runs and the dish title is always
     * shown.
     */
    private void showDishManageByAuth() {
        //添加菜品
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_SET_MEAL.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.add_dish), R.mipmap.icon_add_dish));
        }
        //菜品列表
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_PRODUCT_CATALOG.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_list), R.mipmap.icon_dish_list));
        }
        //菜品单位管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_UNIT_MGT.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_unit1), R.mipmap.icon_dish_unit));
        }
        //菜品分类管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_CATEGORY_MGT.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.classify_manage), R.mipmap.icon_classify_manage));
        }
        //特殊要求管理
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.special_manage), R.mipmap.icon_special_manage));
        //菜品费用管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADDON_MGT.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.charge_manage), R.mipmap.icon_charge_manage));
        }
        //菜品口味管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_TASTE_MGT.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.set_taste), R.mipmap.icon_set_taste));
        }
        //菜品标签管理
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_tag_manage), R.mipmap.icon_dish_tag_manage));

        //外卖打包盒
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.takeaway_lunch_box), R.mipmap.icon_lunch_box));

        itemDishManageTitle.setVisibility(menuItemList2.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter2 != null) {
            mMenuItemAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * The edit and delete permissions each unlock the employee list on their own. Shift management
     * needs both the department's shiftDuty flag and the shift permission, while the time-sheet
     * permission adds two entries at once.
     */
    private void showLoyerManageByAuth() {
        //员工列表
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_ADD_MOD.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_DELETE.getKey())) {
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.employ_list), R.mipmap.icon_employ_list));
        }
        //职位权限
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_JOB_LEVEL_MGT.getKey())) {
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.rank_authority), R.mipmap.icon_rank_authority));
        }
        //时间表
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_TIME_SHEETS.getKey())) {
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.work_scheme), R.mipmap.icon_work_scheme));
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.loyer_work), R.mipmap.icon_loyer_work));
        }
        //排班
        if (shiftDuty) {
            if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_SHIFT.getKey())) {
                menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.shift_manage), R.mipmap.icon_shift_manage));
            }
        }
        //操作日志
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_OPERATION_LOG.getKey())) {
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.operation_log), R.mipmap.icon_operation_log));
        }
        itemLoyerManageTitle.setVisibility(menuItemList3.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter3 != null) {
            mMenuItemAdapter3.notifyDataSetChanged();
        }
    }

    /**
     * Six independent permission checks, each adding one report entry; most of these entries open
     * web reports in initListener.
     */
    private void showBusinessDataByAuth() {
        //商业概览
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_DASHBOARD.getKey())) {
            menuItemList4.add(new MenuItemBean.MenuItem(getString(R.string.bussiness_overview), R.mipmap.icon_bussiness_overview));
        }
        //订单详情
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_ORDER_DETAILS.getKey())) {
            menuItemList4.add(new MenuItemBean.MenuItem(getString(R.string.order_detail), R.mipmap.icon_order_detail));
        }
        //时间分析
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_HOURLY_REPORTS.getKey())) {
            menuItemList4.add(new MenuItemBean.MenuItem(getString(R.string.time_analysis), R.mipmap.icon_time_analysis));
        }
        //付款分析
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_PAYMENT_MODE_REPORTS.getKey())) {
            menuItemList4.add(new MenuItemBean.MenuItem(getString(R.string.payment_analysis), R.mipmap.icon_payment_analysis));
        }
        //菜品销售报表
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_PRODUCT_SALES_REPORTS.getKey())) {
            menuItemList4.add(new MenuItemBean.MenuItem(getString(R.string.dish_sales_report), R.mipmap.icon_dish_sales_report));
        }
        //退款细节
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_REFUND_REPORTS.getKey())) {
            menuItemList4.add(new MenuItemBean.MenuItem(getString(R.string.refund_detail), R.mipmap.icon_refund_detail));
        }
        itemBusinessDataTitle.setVisibility(menuItemList4.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter4 != null) {
            mMenuItemAdapter4.notifyDataSetChanged();
        }
    }

    /**
     * The comparison grid has one possible entry, so without the store-comparison permission its
     * list stays empty and its title is gone.
     */
    private void showCompareDataByAuth() {
        //门店对比
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_STORE_COMPARISON.getKey())) {
            menuItemList5.add(new MenuItemBean.MenuItem(getString(R.string.dept_compare), R.mipmap.icon_dept_compare));
        }
        itemCompareDataTitle.setVisibility(menuItemList5.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter5 != null) {
            mMenuItemAdapter5.notifyDataSetChanged();
        }
    }

    /**
     * Reads the current department and its config from SPUtil into the fields used by the tap
     * dispatcher and by the staff grid, then wires the business-data info button.
     */
    private void initCurentDepetData() {
        curentDept = SPUtil.getCurentDept();
        curentDepConfig = SPUtil.getDepConfig();
        if (null != curentDepConfig) {
            String shiftDutyFlag = curentDepConfig.getShift_duty();
            // A missing or empty flag leaves shiftDuty unchanged rather than resetting it, and any
            // value other than "1" sets it to false.
            if (StringUtils.isNotEmpty(shiftDutyFlag)) {
                shiftDuty = shiftDutyFlag.equals("1");
            }
        }
        // Shows the business-data tip in a popup anchored to the info button itself.
        itemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsPopuWindow(getString(R.string.busniess_data_tip), itemBtn);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_activition;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only request 101, sent when the ordering-settings screen is opened, is handled here. With
     * RESULT_OK and data present, a non-empty order_mode updates the table entry and a non-empty
     * credit_mode adds or removes the credit entry; missing extras leave the first grid as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK && null != data) {
                    String order_mode = data.getStringExtra("order_mode");
                    String credit_mode = data.getStringExtra("credit_mode");
                    if (StringUtils.isNotEmpty(order_mode)) {
                        initConfigData(order_mode);
                    }
                    if (StringUtils.isNotEmpty(credit_mode)) {
                        initCredit(credit_mode);
                    }
                }
                break;
        }
    }

    /**
     * Finds the table entry by its localized title and sets its icon and enabled state: "0"
     * disables it with the unable icon, any other value enables it with the normal one. It stops
     * at the first match and returns early when the list is empty or the adapter is missing.
     */
    private void initConfigData(String orderMode) {

        if (menuItemList1 == null || menuItemList1.size() == 0) {
            return;
        }

        if (mMenuItemAdapter1 == null) {
            return;
        }
        for (MenuItemBean.MenuItem item : menuItemList1) {
            if (item.getTitle().equals(getString(R.string.table_manage))) {
                if (orderMode.equals("0")) {
                    item.setTopImg(R.mipmap.icon_table_manage_unable);
                    item.setEnabled(false);
                } else {
                    item.setTopImg(R.mipmap.icon_table_manage);
                    item.setEnabled(true);
                }
                break;
            }
        }
        mMenuItemAdapter1.notifyDataSetChanged();
    }

    /**
     * Scans the whole first list by title. With credit_mode "1" an existing credit entry is kept;
     * any other value removes every credit entry through the iterator, which allows removal during
     * the loop without a ConcurrentModificationException.
     */
    private void initCredit(String credit_mode) {

        if (menuItemList1 == null || menuItemList1.size() == 0) {
            return;
        }

        if (mMenuItemAdapter1 == null) {
            return;
        }
        boolean have = false;
        Iterator<MenuItemBean.MenuItem> iterator = menuItemList1.iterator();
        MenuItemBean.MenuItem credit;
        while (iterator.hasNext()) {
            credit = iterator.next();
            if (credit.getTitle().equals(getString(R.string.credit_manager))) {
                have = true;
                if (!credit_mode.equals("1")) {
                    iterator.remove();
                }
            }
        }
        // Adds the entry only when none was found and the mode is "1". The index is min(4, size):
        // with six entries it is 4, the first cell of the second four-column row; with two entries
        // it is 2, the end of the list.
        if (!have && credit_mode.equals("1")) {
            // 列表较短时追加到末尾
            menuItemList1.add(Math.min(4, menuItemList1.size()), new MenuItemBean.MenuItem(getString(R.string.credit_manager), R.mipmap.icon_credit_manager));
        }

        mMenuItemAdapter1.notifyDataSetChanged();

    }

    /**
     * Routes a tapped item by its icon resource id, so the icon set in the show methods and in
     * initConfigData decides the destination. Most routes pass the current department id and are
     * skipped while curentDept is null; credit, add dish, dish tag, tip style and waiter app open
     * without it. Web reports format an H5Url template with the token, the department id and the
     * current language.
     */
    private void initListener(MenuItemBean.MenuItem item) {

        // The department info entry is handled before the switch and returns there; it opens the
        // store edit screen with the order mode hidden and editing turned on, and only when a
        // department is loaded.
        if (item.getTopImg() == R.mipmap.icon_dept_info) {
            //门店信息编辑
            if (curentDept != null) {
                ARouter.getInstance()
                        .build("/info/dept/add/activity")
                        .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                        .withBoolean("K_SHOW_ORDER_MODE", false)
                        .withBoolean("K_MATTER_EDIT", true)
                        .navigation();
            }
            return;
        }

        switch (item.getTopImg()) {
            case R.mipmap.icon_table_manage: {
                //桌台管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/table/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_printer_manage: {
                //门店打印管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/dish/point/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_receive_type: {
                //收款方式
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/pay/type/activity/")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_credit_manager: {
                ARouter.getInstance()
                        .build("/credit/activity")
                        .navigation();
            }
            break;
            case R.mipmap.icon_system_setting: {
                //系统设置
                if (curentDept != null) {
                    // Opened for result with code 101 so that onActivityResult can apply the
                    // changed order and credit modes to the first grid.
                    ARouter.getInstance()
                            .build("/dish/set/store/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation(this, 101);
                }
            }
            break;
            case R.mipmap.icon_note_library: {
                //备注库
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/note/library/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;

            case R.mipmap.icon_prefer_manage: {
                //优惠管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/manage/prefer/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_tip_style: {
                String format = String.format(H5Url.H5URL_TICKET_STYLE, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage());
                ARouter.getInstance()
                        .build("/tip/manage/activity")
                        .navigation();
            }
            break;

            case R.mipmap.icon_meal_sales_report: {
                //套餐销售报表
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_MEAL_SALES_REPORT, SPUtil.getToken(),
                            curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);

                }
            }
            break;
            case R.mipmap.icon_payment_analysis: {
                //付款分析
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_PAYMENT_ANALYSIS, SPUtil.getToken(),
                            curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
            }
            break;
            case R.mipmap.icon_waiter_app: {
                String format = String.format(H5Url.H5URL_WAITER_DOWNLOAD, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage());
                RouterCenter.toWebActivity(format, true);
            }
            break;
            case R.mipmap.icon_add_dish: {
                //添加菜品
                ARouter.getInstance()
                        .build("/type/dish/add/activity")
                        .navigation();
            }
            break;
            case R.mipmap.icon_dish_list: {
                //菜品列表
                if (curentDept != null){
                    ARouter.getInstance()
                            .build("/dish/list/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_dish_unit: {
                //菜品单位管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/dish/unit/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_classify_manage: {
                //分类管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/dish/group/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_special_manage: {
                //特殊要求管理
                if (curentDept != null) {
                    // The special-requirement screen gets the department id and a null
                    // K_CURENT_POSITION; the lunch-box route below passes the same pair.
                    ARouter.getInstance()
                            .build("/spec/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withSerializable("K_CURENT_POSITION", null)
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_charge_manage: {
                //费用管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/dish/matter/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", false)
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_set_taste: {
                //口味设置
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/dish/select/taste/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_dish_tag_manage: {
                //菜品标签管理
                ARouter.getInstance()
                        .build("/dish/tag/manage/activity")
                        .navigation();
            }
            break;
            case R.mipmap.icon_lunch_box: {
                //外卖打包盒
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/lunch/box/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withSerializable("K_CURENT_POSITION", null)
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_employ_list: {
                //雇员列表
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/staff/list/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_rank_authority: {
                //职位权限
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/staff/level/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            // The work-scheme entry has no screen to open and only shows a Coming soon warning.
            case R.mipmap.icon_work_scheme:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_loyer_work:
                //打卡机
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/employee/attendance/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_shift_manage: {
                //排班管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/shift/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_operation_log: {
                //操作日志
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/staff/operate/log/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_bussiness_overview: {
                //商业概览
                if (curentDept != null) {
                    // The overview template takes six values in order: token, department id, 0,
                    // language and two empty strings; the third argument to toWebActivity passes
                    // the business top-bar tip text.
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_BUSSINESS_OVERVIEW, SPUtil.getToken(),
                            curentDept.getDep_ID(), 0,
                            LanguageUtils.getCurentLocalLanguage(), "", ""), true, getString(R.string.business_topbar_tip));
                }
            }
            break;
            case R.mipmap.icon_dept_compare: {
                //门店对比
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_DEPT_COMPARE, SPUtil.getToken(),
                            curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
            }
            break;
            case R.mipmap.icon_order_detail: {
                //订单详情
                if (curentDept != null) {
                    // The order-detail template takes token, department id, 0 and language in that
                    // order, unlike the other reports, which take no 0.
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_ORDER_DETAIL, SPUtil.getToken(), curentDept.getDep_ID(),
                            0, LanguageUtils.getCurentLocalLanguage()), true);
                }
            }
            break;
            case R.mipmap.icon_time_analysis: {
                //时间分析
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_TIME_ANALYSIS, SPUtil.getToken(),
                            curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
            }
            break;
            case R.mipmap.icon_dish_sales_report: {
                //菜品销售报表
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_DISH_SALES_REPORT, SPUtil.getToken(),
                            curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
            }
            break;
            case R.mipmap.icon_refund_detail: {
                //退款细节
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_REFUND_DETAIL, SPUtil.getToken(),
                            curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), true);
                }
            }
            break;
            case R.mipmap.icon_integral_exchange:
                //营销活动
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/promotion/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withString("K_CURENT_DEPT_NAME", curentDept.getDep_comp_name())
                            .navigation();
                }
                break;
            case R.mipmap.icon_bind_wallet:
            case R.mipmap.icon_settle_manage:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_dept_info: {
                //设置门店
                ARouter.getInstance()
                        .build("/main/business/activity")
                        .navigation();
            }
            break;
            case R.mipmap.icon_add_setmeal: {
                //添加套餐
                if (curentDept != null){
                    ARouter.getInstance()
                            .build("/meal/add/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
            }
            break;
            case R.mipmap.icon_add_member:
                //添加会员
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/add/member/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withSerializable("K_CURENT_MEMBER_INFO", new MemberListResponse.ListBean())
                            .withBoolean("K_MATTER_EDIT", false)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.add_member))
                            .navigation();
                }
                break;
            case R.mipmap.icon_member_manage:
                //会员管理
                if (curentDept != null) {
                    ARouter.getInstance()
                            .build("/member/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    private void showFirstInView() {

    }

    /**
     * Gives the base class no page name for this screen.
     */
    @Override
    protected String getCurentPageName() {
        return null;
    }
}
