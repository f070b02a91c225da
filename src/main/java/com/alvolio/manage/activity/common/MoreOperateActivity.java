/*
 * Builds a menu screen of three tile grids (store, dish and employee operations), each filled only
 * with entries the signed-in user's stored permissions allow. initView runs a fixed sequence: read
 * the current dept and its config (which sets shiftDuty), attach an adapter to each grid, request
 * the point list from the server into SPUtil, then fill the three lists. A tile tap goes from its
 * adapter listener to initListener, which picks an ARouter route or web page by the tile's image
 * resource id and mostly passes the current dept id along. The order-settings screen is opened for
 * a result with request code 101, and onActivityResult uses what it returns to update the table
 * and credit tiles in place.
 */
package com.alvolio.manage.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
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
import com.alvolio.manage.interfaces.QMLayoutConstance;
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
 * The ARouter path lets other screens open this activity by route string instead of by class
 * reference.
 */
@Route(path = "/more/operate/activity")
public class MoreOperateActivity extends BaseVcActivity {
    /**
     * ButterKnife.bind in onCreate assigns these fields from the layout returned by getLayoutId.
     */
    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;
    @BindView(R.id.item_dish_manage_title)
    TextView itemDishManageTitle;
    @BindView(R.id.item_loyer_manage_title)
    TextView itemLoyerManageTitle;
    @BindView(R.id.item_store_manage_title)
    TextView itemStoreManageTitle;
    /**
     * Grids, adapters and lists pair up by number: 1 is store management (titled by
     * itemStoreManageTitle), 2 is dish management and 3 is employee management.
     */
    @BindView(R.id.item_menu_recycle1)
    RecyclerView itemMenuRecycle1;
    @BindView(R.id.item_menu_recycle2)
    RecyclerView itemMenuRecycle2;
    @BindView(R.id.item_menu_recycle3)
    RecyclerView itemMenuRecycle3;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /**
     * These three containers get the same corner radius and shadow in initCurentDepetData.
     */
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;

    /**
     * The adapters stay null until initRecycleView runs, which is why each show method checks for
     * null before notifying.
     */
    private MenuItemAdapter mMenuItemAdapter1 = null;
    private MenuItemAdapter mMenuItemAdapter2 = null;
    private MenuItemAdapter mMenuItemAdapter3 = null;
    /**
     * Each list is handed to its adapter in initRecycleView; the show methods append tiles to it
     * and then call notifyDataSetChanged on the matching adapter.
     */
    private List<MenuItemBean.MenuItem> menuItemList1 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList2 = new ArrayList<>();
    private List<MenuItemBean.MenuItem> menuItemList3 = new ArrayList<>();
    private MenuItemListener mMenuItemListener = null;
    /**
     * Read once from SPUtil; while it is null, most tile taps in initListener do nothing because
     * they need its dep id.
     */
    private DeptListResponse curentDept = null;
    private DepConfigResponse curentDepConfig = null;
    /**
     * True only when the stored dept config has shift_duty equal to "1"; it gates the
     * shift-management tile.
     */
    boolean shiftDuty = false;
    /**
     * Selects the groups initHiden fills: -1 all, 0 store, 1 dish, 2 employee, 3 business data, 4
     * compare data.
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_operate;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.more_operate));
    }

    @Override
    protected void initView() {
        // initCurentDepetData must come before showAllByAuth because showLoyerManageByAuth reads
        // shiftDuty; the adapters are created before the lists are filled so each show method can
        // notify them.
        initCurentDepetData();
        initRecycleView();
        initPrintList();
        showAllByAuth();
    }

    //拉取打印机数据
    private void initPrintList() {
        // -1 is sent as dep_id when no current dept is stored; getCurentDept is read once for the
        // test and once for the id.
        int depId = SPUtil.getCurentDept() != null ? SPUtil.getCurentDept().getDep_ID() : -1;
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", depId);
        // The query type is fixed at "1" for this screen, and the stored token authenticates the
        // request.
        map.put("query_type", "1");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "selectPoint", new BaseVpObserver<BaseObj<List<PointResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<PointResponse>> data) {
                // Code 1 marks success and the returned list replaces the one kept in SPUtil; on
                // any other code nothing is stored and the server's message is shown.
                if (data.getCode() == 1) {
                    SPUtil.setPointList(data.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures are logged and shown as a timeout tip; the stored
                // point list is left untouched.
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
     * Sets up all three grids the same way; only the list and adapter differ, so every tap ends in
     * initListener.
     */
    private void initRecycleView() {
        mMenuItemAdapter1 = new MenuItemAdapter(mActivity, menuItemList1);
        mMenuItemAdapter1.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem menuItem) {
                // A repeated tap on the same view within ClickUtil's window is dropped, so one
                // screen is not opened twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (menuItem == null) {
                    return;
                }
                MoreOperateActivity.this.initListener(menuItem);
            }
        });
        // Nested scrolling is turned off so a fling on a grid is not handled as a separate nested
        // scroll.
        itemMenuRecycle1.setNestedScrollingEnabled(false);
        // Four tiles per row; for example seven tiles lay out as a row of four and a row of three.
        itemMenuRecycle1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle1.setAdapter(mMenuItemAdapter1);

        mMenuItemAdapter2 = new MenuItemAdapter(mActivity, menuItemList2);
        mMenuItemAdapter2.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem menuItem) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (menuItem == null) {
                    return;
                }
                MoreOperateActivity.this.initListener(menuItem);
            }
        });
        itemMenuRecycle2.setNestedScrollingEnabled(false);
        itemMenuRecycle2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle2.setAdapter(mMenuItemAdapter2);

        mMenuItemAdapter3 = new MenuItemAdapter(mActivity, menuItemList3);
        mMenuItemAdapter3.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem menuItem) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (menuItem == null) {
                    return;
                }
                MoreOperateActivity.this.initListener(menuItem);
            }
        });
        itemMenuRecycle3.setNestedScrollingEnabled(false);
        itemMenuRecycle3.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle3.setAdapter(mMenuItemAdapter3);
    }

    private void initFirstIn() {
        // Posting defers the check to a later turn of the UI thread's message queue; only types
        // -1, 0 and 1 reach showFirstInView.
        windowContent.post(new Runnable() {
            @Override
            public void run() {
                if (type == -1 || type == 0 || type == 1) {
                    showFirstInView();
                }
            }
        });
    }

    private void initHiden() {
        // Values outside -1 to 4 match no case and fill nothing.
        switch (type) {
            case -1:
                showAllByAuth();
                break;
            case 0:
                showStoreManageByAuth();
                break;
            case 1:
                showDishManageByAuth();
                break;
            case 2:
                showLoyerManageByAuth();
                break;
            case 3:
                showBusinessDataByAuth();
                break;
            case 4:
                showCompareDataByAuth();
                break;
        }
    }

    /**
     * Each group method appends to its list without clearing it, so each list must start empty for
     * the tiles to match the current permissions exactly.
     */
    private void showAllByAuth() {
        //门店管理
        showStoreManageByAuth();
        //菜品管理
        showDishManageByAuth();
        //员工管理
        showLoyerManageByAuth();
        //业务数据
        showBusinessDataByAuth();
        //对比数据
        showCompareDataByAuth();
    }

    //门店管理库
    private void showStoreManageByAuth() {
        // The dept-info tile appears with either the edit-store or the business-setting
        // permission.
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey()))
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.dep_info1), R.mipmap.icon_dept_info));
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_TABLE_MGT.getKey())) {
            // Business mode "0" adds the table tile disabled with the unable icon; initListener
            // has no case for that icon, so tapping it does nothing until initConfigData swaps the
            // icon back.
            if (SPUtil.getBusinessMode().equals("0"))
                menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.table_manage), R.mipmap.icon_table_manage_unable, false));
            else
                menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.table_manage), R.mipmap.icon_table_manage, true));

        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PRINT_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.printer_manage), R.mipmap.icon_printer_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PAYMENT_MODE.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.receive_type), R.mipmap.icon_receive_type));
        }
        // The credit tile depends on StringUtils.isEnableCredit rather than a role permission, so
        // initCredit may later add or remove it after settings change.
        if (StringUtils.isEnableCredit())
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.credit_manager), R.mipmap.icon_credit_manager));

        // One permission adds two tiles here, ordering settings and note library.
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.ordering_setting), R.mipmap.icon_system_setting));
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.note_library), R.mipmap.icon_note_library));
        }
        // Tip style and waiter app appear when any one of these five store permissions is held.
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_ADD_STORE.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_TABLE_MGT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PRINT_MGT.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PAYMENT_MODE.getKey())
                || SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.tip_style), R.mipmap.icon_tip_style));
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.waiter_app), R.mipmap.icon_waiter_app));
        }

        // The store title is hidden when no store tile passed its check, so an empty grid shows no
        // heading.
        itemStoreManageTitle.setVisibility(menuItemList1.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter1 != null)
            mMenuItemAdapter1.notifyDataSetChanged();
    }

    //菜品管理
    private void showDishManageByAuth() {
        // A user with either the add-product or add-set-meal permission gets the add-dish tile.
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_SET_MEAL.getKey()))
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.add_dish), R.mipmap.icon_add_dish));
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_PRODUCT_CATALOG.getKey()))
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_list), R.mipmap.icon_dish_list));
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_UNIT_MGT.getKey()))
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_unit1), R.mipmap.icon_dish_unit));
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_CATEGORY_MGT.getKey()))
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.classify_manage), R.mipmap.icon_classify_manage));
        // Special, tag and lunch-box tiles are added with no permission check, so this list always
        // holds at least three tiles and the dish title is always visible.
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.special_manage), R.mipmap.icon_special_manage));
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADDON_MGT.getKey()))
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.charge_manage), R.mipmap.icon_charge_manage));
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_TASTE_MGT.getKey()))
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.set_taste), R.mipmap.icon_set_taste));
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.dish_tag_manage), R.mipmap.icon_dish_tag_manage));
        menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.takeaway_lunch_box), R.mipmap.icon_lunch_box));
        itemDishManageTitle.setVisibility(menuItemList2.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter2 != null)
            mMenuItemAdapter2.notifyDataSetChanged();
    }

    //员工管理
    private void showLoyerManageByAuth() {
        // The employee-list tile needs either the add/modify or the delete permission.
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_ADD_MOD.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_DELETE.getKey()))
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.employ_list), R.mipmap.icon_employ_list));
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_JOB_LEVEL_MGT.getKey()))
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.rank_authority), R.mipmap.icon_rank_authority));
        // The time-sheets permission adds both the work-scheme and attendance tiles.
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_TIME_SHEETS.getKey())) {
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.work_scheme), R.mipmap.icon_work_scheme));
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.loyer_work), R.mipmap.icon_loyer_work));
        }
        // The shift tile needs both the dept-level shift flag and the user's shift permission;
        // either one alone is not enough.
        if (shiftDuty) {
            //判断交接班权限
            if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_SHIFT.getKey()))
                menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.shift_manage), R.mipmap.icon_shift_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_OPERATION_LOG.getKey()))
            menuItemList3.add(new MenuItemBean.MenuItem(getString(R.string.operation_log), R.mipmap.icon_operation_log));
        // With none of these permissions the list stays empty and the employee title is hidden.
        itemLoyerManageTitle.setVisibility(menuItemList3.size() > 0 ? View.VISIBLE : View.GONE);
        if (mMenuItemAdapter3 != null)
            mMenuItemAdapter3.notifyDataSetChanged();
    }

    private void initCurentDepetData() {
        curentDept = SPUtil.getCurentDept();
        curentDepConfig = SPUtil.getDepConfig();
        // shiftDuty stays false when there is no config or its value is empty; only the exact
        // string "1" turns it on.
        if (curentDepConfig != null && StringUtils.isNotEmpty(curentDepConfig.getShift_duty()))
            shiftDuty = curentDepConfig.getShift_duty().equals("1");
        // All three cards share radius, elevation and shadow alpha from QMLayoutConstance so they
        // look alike.
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the annotated view fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 matches the ordering-settings route opened from initListener; cancelled results
        // or results without data are ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            String orderMode = data.getStringExtra("order_mode");
            String creditMode = data.getStringExtra("credit_mode");
            // Each extra is applied only when non-empty, so the settings screen can report one
            // change without affecting the other tile.
            if (StringUtils.isNotEmpty(orderMode))
                initConfigData(orderMode);
            if (StringUtils.isNotEmpty(creditMode))
                initCredit(creditMode);
        }
    }

    /**
     * Finds the table tile by its localized title and sets it the same way showStoreManageByAuth
     * does: "0" disables it with the unable icon, any other value enables it with the normal icon.
     */
    private void initConfigData(String orderMode) {
        // Nothing to update when the list is empty or the grid was never set up.
        if (menuItemList1 == null || menuItemList1.size() == 0 || mMenuItemAdapter1 == null) return;
        for (MenuItemBean.MenuItem menuItem : menuItemList1) {
            if (menuItem.getTitle().equals(getString(R.string.table_manage))) {
                if (orderMode.equals("0")) {
                    // Changing the image also changes routing, because initListener picks its case
                    // from getTopImg.
                    menuItem.setTopImg(R.mipmap.icon_table_manage_unable);
                    menuItem.setEnabled(false);
                } else {
                    menuItem.setTopImg(R.mipmap.icon_table_manage);
                    menuItem.setEnabled(true);
                }
                // Only the first tile with that title is updated.
                break;
            }
        }
        mMenuItemAdapter1.notifyDataSetChanged();
    }

    /**
     * Makes the credit tile's presence follow creditMode: "1" keeps it or adds it, any other value
     * removes every tile with that title.
     */
    private void initCredit(String creditMode) {
        if (menuItemList1 == null || menuItemList1.size() == 0 || mMenuItemAdapter1 == null) return;
        boolean hasCredit = false;
        // Removal goes through the iterator, since removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<MenuItemBean.MenuItem> iterator = menuItemList1.iterator();
        while (iterator.hasNext()) {
            MenuItemBean.MenuItem menuItem = iterator.next();
            if (menuItem.getTitle().equals(getString(R.string.credit_manager))) {
                hasCredit = true;
                if (!creditMode.equals("1"))
                    iterator.remove();
            }
        }
        // For example, creditMode "1" with no credit tile present inserts one, while "1" with a
        // tile already present leaves the list unchanged.
        if (!hasCredit && creditMode.equals("1")) {
            // Index 4 is the slot the credit tile takes in showStoreManageByAuth when dept info,
            // table, printer and receive-type tiles all precede it.
            menuItemList1.add(4, new MenuItemBean.MenuItem(getString(R.string.credit_manager), R.mipmap.icon_credit_manager));
        }
        mMenuItemAdapter1.notifyDataSetChanged();
    }

    private void showFirstInView() {
    }

    private void initListener(MenuItemBean.MenuItem menuItem) {
        // Tiles are identified by their image resource id, not their title, so a tile's icon
        // decides where a tap leads.
        switch (menuItem.getTopImg()) {
            case R.mipmap.icon_dept_info:
                if (curentDept != null) {
                    // Opens the dept editor for the current dept with the order-mode section
                    // hidden and editing enabled.
                    ARouter.getInstance().build("/info/dept/add/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_SHOW_ORDER_MODE", false)
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                }
                break;
            case R.mipmap.icon_dish_unit:
                if (curentDept != null) {
                    ARouter.getInstance().build("/dish/unit/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                }
                break;
            case R.mipmap.icon_employ_list:
                if (curentDept != null) {
                    ARouter.getInstance().build("/staff/list/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_bussiness_overview:
                if (curentDept != null) {
                    // The web page URL is built from an H5Url template filled with the token, dept
                    // id, a zero, the current language and two empty strings, in that order.
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_BUSSINESS_OVERVIEW, SPUtil.getToken(), curentDept.getDep_ID(), 0, LanguageUtils.getCurentLocalLanguage(), "", ""),
                            true,
                            getString(R.string.business_topbar_tip));
                }
                break;
            case R.mipmap.icon_dish_sales_report:
                if (curentDept != null) {
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_DISH_SALES_REPORT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()),
                            true);
                }
                break;
            case R.mipmap.icon_meal_sales_report:
                if (curentDept != null) {
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_MEAL_SALES_REPORT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()),
                            true);
                }
                break;
            case R.mipmap.icon_payment_analysis:
                if (curentDept != null) {
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_PAYMENT_ANALYSIS, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()),
                            false);
                }
                break;
            case R.mipmap.icon_refund_detail:
                if (curentDept != null) {
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_REFUND_DETAIL, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()),
                            true);
                }
                break;
            case R.mipmap.icon_dish_tag_manage:
                // The tag screen receives no dept id, so it opens even when curentDept is null.
                ARouter.getInstance().build("/dish/tag/manage/activity").navigation();
                break;
            case R.mipmap.icon_table_manage:
                if (curentDept != null) {
                    ARouter.getInstance().build("/table/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_printer_manage:
                if (curentDept != null) {
                    ARouter.getInstance().build("/dish/point/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_receive_type:
                if (curentDept != null) {
                    ARouter.getInstance().build("/pay/type/activity/")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_credit_manager:
                // Credit management opens without a dept id and without the curentDept check.
                ARouter.getInstance().build("/credit/activity").navigation();
                break;
            case R.mipmap.icon_system_setting:
                if (curentDept != null) {
                    // Opened for a result with code 101 so that changes to order or credit mode
                    // come back through onActivityResult.
                    ARouter.getInstance().build("/dish/set/store/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation(this, 101);
                }
                break;
            case R.mipmap.icon_work_scheme:
                // Work scheme shows a warning tip instead of opening a screen.
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_loyer_work:
                if (curentDept != null) {
                    ARouter.getInstance().build("/employee/attendance/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_tip_style:
                String.format(H5Url.H5URL_TICKET_STYLE, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage());
                // Tip style opens a native route with no dept id and no curentDept check.
                ARouter.getInstance().build("/tip/manage/activity").navigation();
                break;
            case R.mipmap.icon_waiter_app:
                // The waiter-app page URL carries only the token and language, so it needs no
                // current dept.
                RouterCenter.toWebActivity(String.format(H5Url.H5URL_WAITER_DOWNLOAD, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage()), true);
                break;
            case R.mipmap.icon_shift_manage:
                if (curentDept != null) {
                    ARouter.getInstance().build("/shift/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).navigation();
                }
                break;
            case R.mipmap.icon_operation_log:
                if (curentDept != null) {
                    ARouter.getInstance().build("/staff/operate/log/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_lunch_box:
                if (curentDept != null) {
                    // A null serializable is passed for K_CURENT_POSITION along with the dept id.
                    ARouter.getInstance().build("/lunch/box/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withSerializable("K_CURENT_POSITION", null)
                            .navigation();
                }
                break;
            case R.mipmap.icon_order_detail:
                if (curentDept != null) {
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_ORDER_DETAIL, SPUtil.getToken(), curentDept.getDep_ID(), 0, LanguageUtils.getCurentLocalLanguage()),
                            true);
                }
                break;
            case R.mipmap.icon_time_analysis:
                if (curentDept != null) {
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_TIME_ANALYSIS, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()),
                            true);
                }
                break;
            case R.mipmap.icon_dept_compare:
                if (curentDept != null) {
                    RouterCenter.toWebActivity(
                            String.format(H5Url.H5URL_DEPT_COMPARE, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()),
                            false);
                }
                break;
            case R.mipmap.icon_add_setmeal:
                if (curentDept != null) {
                    ARouter.getInstance().build("/meal/add/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_set_taste:
                if (curentDept != null) {
                    ARouter.getInstance().build("/dish/select/taste/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                }
                break;
            // Both icons fall through to the same warning tip.
            case R.mipmap.icon_bind_wallet:
            case R.mipmap.icon_settle_manage:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.mipmap.icon_add_member:
                if (curentDept != null) {
                    // A fresh empty member bean with editing off and the add-member title opens
                    // the member editor for a new entry.
                    ARouter.getInstance().build("/add/member/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withSerializable("K_CURENT_MEMBER_INFO", new MemberListResponse.ListBean())
                            .withBoolean("K_MATTER_EDIT", false)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.add_member))
                            .navigation();
                }
                break;
            case R.mipmap.icon_integral_exchange:
                if (curentDept != null) {
                    // The promotion screen gets the dept's company name as well as its id.
                    ARouter.getInstance().build("/promotion/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withString("K_CURENT_DEPT_NAME", curentDept.getDep_comp_name())
                            .navigation();
                }
                break;
            case R.mipmap.icon_member_manage:
                if (curentDept != null) {
                    ARouter.getInstance().build("/member/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_special_manage:
                if (curentDept != null) {
                    ARouter.getInstance().build("/spec/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withSerializable("K_CURENT_POSITION", null)
                            .navigation();
                }
                break;
            case R.mipmap.icon_charge_manage:
                if (curentDept != null) {
                    // Charge management opens with K_MATTER_EDIT set to false, unlike the unit,
                    // taste and category screens, which pass true.
                    ARouter.getInstance().build("/dish/matter/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", false)
                            .navigation();
                }
                break;
            case R.mipmap.icon_note_library:
                if (curentDept != null) {
                    ARouter.getInstance().build("/note/library/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_prefer_manage:
                if (curentDept != null) {
                    ARouter.getInstance().build("/manage/prefer/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_classify_manage:
                if (curentDept != null) {
                    ARouter.getInstance().build("/dish/group/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                }
                break;
            case R.mipmap.icon_dish_list:
                if (curentDept != null) {
                    ARouter.getInstance().build("/dish/list/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
            case R.mipmap.icon_add_dish:
                // Adding a dish opens a route with no dept id, so it works without a current dept.
                ARouter.getInstance().build("/type/dish/add/activity").navigation();
                break;
            case R.mipmap.icon_rank_authority:
                // Rank authority opens the staff-level screen for the current dept.
                if (curentDept != null) {
                    ARouter.getInstance().build("/staff/level/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;
        }
    }

    private void showBusinessDataByAuth() {

    }

    private void showCompareDataByAuth() {

    }

}
