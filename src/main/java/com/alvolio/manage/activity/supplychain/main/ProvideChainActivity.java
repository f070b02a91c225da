/*
 * Shows the inventory management home screen as up to three grids of menu tiles: basic settings,
 * stock operations and reports. A tile is added only when SPUtil reports the matching RoleEnums
 * permission. initView first binds each of the three lists to its own MenuItemAdapter and then
 * fills the lists, so the adapters are refreshed in place and a section with no tiles is hidden.
 * Every tile tap passes through the same double-tap and null guard into initListener, which picks
 * a target by the tile's icon resource. Settings and operation tiles navigate through ARouter with
 * a K_CODE extra, while report tiles open a web page built from the token, the current department
 * and the language.
 */
package com.alvolio.manage.activity.supplychain.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.supplychain.basic.matetial.AddMaterailActivity;
import com.alvolio.manage.adapter.MenuItemAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.MenuItemBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.MenuItemAdapterListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 供应链管理主页面
 */
@Route(path = "/provide/chain/activity")
public class ProvideChainActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_menu_recycle1)
    RecyclerView itemMenuRecycle1;
    @BindView(R.id.item_menu_recycle2)
    RecyclerView itemMenuRecycle2;
    @BindView(R.id.item_min)
    TextView itemMin;
    @BindView(R.id.item_max)
    TextView itemMax;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.ll_basic_setting)
    LinearLayout llBasicSetting;
    @BindView(R.id.ll_inventory_management)
    LinearLayout llInventoryManagement;
    @BindView(R.id.ll_inventory_data)
    LinearLayout llInventoryData;
    /**
     * Grid for basic-setting tiles; itemMenuRecycle1 holds the operation tiles and
     * itemMenuRecycle2 the report tiles, each inside the section layout that showManageByAuth
     * hides when its list is empty.
     */
    @BindView(R.id.item_menu_recycle0)
    RecyclerView itemMenuRecycle0;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Each adapter is built over the list beside it, so items added to that list later appear once
     * the adapter is notified; suffix 0 is basic settings, 1 operations, 2 reports.
     */
    private MenuItemAdapter mMenuItemAdapter0 = null;
    private List<MenuItemBean.MenuItem> menuItemList0 = new ArrayList<>();
    private MenuItemAdapter mMenuItemAdapter1 = null;
    private List<MenuItemBean.MenuItem> menuItemList1 = new ArrayList<>();
    private MenuItemAdapter mMenuItemAdapter2 = null;
    private List<MenuItemBean.MenuItem> menuItemList2 = new ArrayList<>();
    /**
     * Department read from SPUtil in initView; its id goes into every report URL, and while it is
     * null the report tiles do nothing when tapped.
     */
    private DeptListResponse curentDept = null;

    @Override
    protected void initTitle() {
        //初始化topbar
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.inventory_management));

        // Posts a PULISH_FINNISH_ACTIVITY event carrying AddMaterailActivity's simple class name
        // on the default EventBus; what follows depends on its subscribers.
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, AddMaterailActivity.class.getSimpleName()));
    }

    @Override
    protected void initView() {
        curentDept = SPUtil.getCurentDept();

        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,
                QMLayoutConstance.mShadowAlpha);

        // Must come before showManageByAuth: the adapters have to exist so the
        // notifyDataSetChanged calls there refresh the grids after the lists are filled.
        initRecycleView();

        showManageByAuth();
    }

    /**
     * 根据权限展示对应的菜单
     */
    private void showManageByAuth(){
        //基础设置
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_MATERIAL_MGT.getKey())) {
            // All four basic-setting tiles depend on the single material-management permission, so
            // this section is either complete or hidden.
            menuItemList0.add(new MenuItemBean.MenuItem(getString(R.string.storage_manage_lines), R.mipmap.icon_supply_store));
            menuItemList0.add(new MenuItemBean.MenuItem(getString(R.string.dish_unit2_lines), R.mipmap.icon_supply_unit));
            menuItemList0.add(new MenuItemBean.MenuItem(getString(R.string.type_manage_lines), R.mipmap.icon_supply_type));
            menuItemList0.add(new MenuItemBean.MenuItem(getString(R.string.material_manage_lines), R.mipmap.material_maintain));
        }
        // An empty list hides the whole section instead of showing an empty grid; otherwise the
        // adapter is told that the list it already holds has grown.
        if (menuItemList0.size() > 0) {
            llBasicSetting.setVisibility(View.VISIBLE);
            if (mMenuItemAdapter0 != null) {
                mMenuItemAdapter0.notifyDataSetChanged();
            }
        } else {
            llBasicSetting.setVisibility(View.GONE);
        }

        //进销存管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_SUPPLIER_MGT.getKey())) {
            // Each operation tile has its own permission, so the section can show any subset of
            // the six; with only import and export granted it holds two tiles in one row of the
            // four-column grid.
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.supplier_manage), R.mipmap.supplier_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_IMPORT_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.in_storage_manage), R.mipmap.in_storage_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_EXPORT_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.out_storage_manage), R.mipmap.out_storage_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_INVENTORY_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.inventory_manage), R.mipmap.inventory_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_TRANSFER_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.move_storage_manage), R.mipmap.move_storage_manage));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_COST_CART_MGT.getKey())) {
            menuItemList1.add(new MenuItemBean.MenuItem(getString(R.string.cost_card_manage), R.mipmap.cost_card_manage));
        }
        // Same rule as the basic-settings section: no granted operation tiles means the section is
        // hidden.
        if (menuItemList1.size() > 0) {
            llInventoryManagement.setVisibility(View.VISIBLE);
            if (mMenuItemAdapter1 != null) {
                mMenuItemAdapter1.notifyDataSetChanged();
            }
        } else {
            llInventoryManagement.setVisibility(View.GONE);
        }

        //报表
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_STOCK_STATEMENT.getKey())) {
            // Report tiles likewise each have their own permission; all four open web reports
            // rather than native screens.
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.inventory_report), R.mipmap.inventory_report));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_INVENTORY_LOSS_PROFIT_STATEMENT.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.inventory_loss_report), R.mipmap.inventory_loss_report));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_IN_OUT_DETAIL_REPORT.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.material_in_out_report), R.mipmap.material_in_out_report));
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_STOCK_MGT_CONSUMPTION_STATISTICS.getKey())) {
            menuItemList2.add(new MenuItemBean.MenuItem(getString(R.string.material_deplete_report), R.mipmap.material_deplete_report));
        }
        if (menuItemList2.size() > 0) {
            llInventoryData.setVisibility(View.VISIBLE);
            if (mMenuItemAdapter2 != null) {
                mMenuItemAdapter2.notifyDataSetChanged();
            }
        } else {
            llInventoryData.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleView() {
        // The three adapters share one listener body: taps that ClickUtil flags as double clicks,
        // or that carry a null item, are dropped and the rest go to initListener.
        mMenuItemAdapter0 = new MenuItemAdapter(mActivity, menuItemList0);
        mMenuItemAdapter0.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem item) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                initListener(item);
            }
        });
        // Nested scrolling is turned off so the grid does not run its own nested scroll inside the
        // page.
        itemMenuRecycle0.setNestedScrollingEnabled(false);
        // Four columns per row: six operation tiles lay out as a row of four and a row of two.
        itemMenuRecycle0.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle0.setAdapter(mMenuItemAdapter0);

        mMenuItemAdapter1 = new MenuItemAdapter(mActivity, menuItemList1);
        mMenuItemAdapter1.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem item) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (item == null) {
                    return;
                }
                initListener(item);
            }
        });
        itemMenuRecycle1.setNestedScrollingEnabled(false);
        itemMenuRecycle1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemMenuRecycle1.setAdapter(mMenuItemAdapter1);

        mMenuItemAdapter2 = new MenuItemAdapter(mActivity, menuItemList2);
        mMenuItemAdapter2.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem item) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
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
    }

    /**
     * 菜单item点击监听事件
     */
    private void initListener(MenuItemBean.MenuItem item) {
        // Fallback route: an icon not matched by any case below still navigates to the supplier
        // screen.
        String toPath = "/supplier/manage/activity";
        // Value for the K_CODE extra; only the four shared-route operation tiles set it, so every
        // other native route receives 0.
        int code = 0;
        // The tile is identified solely by its icon resource id, so each tile across the three
        // lists needs a distinct icon for this switch to tell them apart.
        switch (item.getTopImg()){
            //基础设置
            case R.mipmap.icon_supply_store://仓库管理
                toPath = "/storage/manage/activity";
                break;
            case R.mipmap.icon_supply_unit://单位管理
                toPath = "/unit/manage/activity";
                break;
            case R.mipmap.icon_supply_type://类型管理
                toPath = "/materail/type/activity";
                break;
            case R.mipmap.material_maintain://物料管理
                toPath = "/materail/manage/activtiy";
                break;
            //进销存管理
            case R.mipmap.supplier_manage://供应商管理
                toPath = "/supplier/manage/activity";
                break;
            case R.mipmap.in_storage_manage://进货管理
                // Stock-in, stock-out, stocktaking and transfer all open the same route and differ
                // only in code; tapping the stock-out tile gives path /com/manage/activity with
                // K_CODE 1.
                toPath = "/com/manage/activity";
                code = 0;
                break;
            case R.mipmap.out_storage_manage://出货管理
                toPath = "/com/manage/activity";
                code = 1;
                break;
            case R.mipmap.inventory_manage://盘点管理
                toPath = "/com/manage/activity";
                code = 2;
                break;
            case R.mipmap.move_storage_manage://调拨管理
                toPath = "/com/manage/activity";
                code = 3;
                break;
            case R.mipmap.cost_card_manage://成本卡管理
                toPath = "/manage/cost/card/activity";
                break;
            //报表
            case R.mipmap.inventory_report://库存报表
                // The report URL template is filled with the login token, the current department
                // id and the current language in that order; with no department nothing opens.
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_SUPPLY_REPORT_STOCK, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
                // Returning skips the ARouter call at the end, which would otherwise also navigate
                // to the fallback path.
                return;
            case R.mipmap.inventory_loss_report://盘点盈亏报表
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_SUPPLY_REPORT_PROFITLOSS, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
                return;
            case R.mipmap.material_in_out_report://物料出入库明细
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_SUPPLY_REPORT_MATERIALINOUT, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
                return;
            case R.mipmap.material_deplete_report://物料消耗报表
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_SUPPLY_REPORT_MATERIALCONSUMPTION, SPUtil.getToken(), curentDept.getDep_ID(), LanguageUtils.getCurentLocalLanguage()), false);
                }
                return;
        }
        // Reached only by settings and operation tiles; builds the chosen route and launches it
        // with the chosen K_CODE.
        ARouter.getInstance().build(toPath).withInt("K_CODE", code).navigation();

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provide_chain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up every @BindView field and wires the @OnClick handler through
        // ProvideChainActivity_ViewBinding, which fails if any of those views is not found in this
        // activity's hierarchy.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_min, R.id.item_max})
    public void onViewClicked(View view) {
        // Same double-click guard as the menu tiles, applied before the view id is checked.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_min:

                break;
            case R.id.item_max:

                break;
        }
    }
}
