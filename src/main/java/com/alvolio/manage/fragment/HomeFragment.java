package com.alvolio.manage.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.ScaleImageActivity2;
import com.alvolio.manage.activity.guide.store.CreateDepActivity;
import com.alvolio.manage.activity.guide.store.DepModelActivity;
import com.alvolio.manage.activity.guide.store.DepNumActivity;
import com.alvolio.manage.activity.guide.store.MainBusinessActivity;
import com.alvolio.manage.adapter.HomeRecomendMenuItemAdapter;
import com.alvolio.manage.adapter.MenuItemAdapter;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.MenuItemBean;
import com.alvolio.manage.base.bean.ScaleImageBean;
import com.alvolio.manage.base.constants.smart_refresh.ClassicsHeader;
import com.alvolio.manage.base.mvp.BaseVpListFragment;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.MenuItemAdapterListener;
import com.alvolio.manage.interfaces.MenuItemListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.mvp.contract.HomeContract;
import com.alvolio.manage.mvp.presenter.HomePresenter;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.net.response.BannerResponse;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.net.response.ToDayDataReceiveResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.GlideImageLoader;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.MaxHeightRecyclerView;
import com.alvolio.manage.widget.QuickDialog;
import com.alvolio.manage.widget.StateButton;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:首页
 */
@Route(path = "/home/fragment")
public class HomeFragment extends BaseVpListFragment<HomeContract.View, HomeContract.Presenter> implements HomeContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.item_banner)
    Banner banner;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.item_total_amount)
    TextView itemTotalAmount;
    @BindView(R.id.item_look_detail)
    TextView itemLookDetail;
    @BindView(R.id.item_total_order_num)
    TextView itemTotalOrderNum;
    @BindView(R.id.item_total_person_num)
    TextView itemTotalPersonNum;
    @BindView(R.id.item_head_menu_recycle)
    RecyclerView itemHeadMenuRecycle;
    @BindView(R.id.item_bottom_recomend_recycle)
    RecyclerView itemBottomRecomendRecycle;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;

    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.item_selecct_dept)
    TextView itemSelecctDept;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    Unbinder unbinder;
    @BindView(R.id.ll_total_person_num)
    LinearLayout llTotalPersonNum;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    @BindView(R.id.float_bubble)
    StateButton floatBubble;

    private MainActivity mActivity = null;

    /**
     * 记录当前有没有门店
     */
    private boolean hasDeptList = false;
    /**
     * 点击回调
     */
    private MenuItemListener mMenuItemListener = null;
    /**
     * 门店列表
     **/
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    /**
     * 门店名称集合
     **/
    private List<String> deptList = null;
    /**
     * 门店列表的adapter
     */
    private TestAdapter mAllDeptListAdapter = null;
    /**
     * 当前门店
     **/
    private DeptListResponse curentDept = null;
    /**
     * 当前门店配置
     **/
    private DepConfigResponse mDepConfigResponse = null;
    /**
     * 未读消息
     **/
    private int unReadMsgCount = 0;
    /**
     * 设置popwidows
     **/
    private QMUIPopup mNormalAllPopup;

    @Override
    public void onResume() {
        super.onResume();
        //快捷设置弹窗
        if (StringUtils.quick != -1) {
            // StringUtils.quick is cleared only by the quick dialog's buttons.
            quickDialog();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * title定制化，子类覆写
     */
    @Override
    protected void initTitle() {

    }

    /**
     * 控件初始化
     **/
    @Override
    protected void initView() {
        // These fields are set before super.initView() runs, and load-more is disabled so
        // loadListData only ever refreshes.
        regEvent = true;
        mRefreshLayout.setEnableLoadMore(false);
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // The host must be a MainActivity. mActivity is set before the banner request and the
        // adapters, which all use it.
        mActivity = (MainActivity) getActivity();
        getHomeBanner();
        //设置下拉刷新
        setRefreshLayout();
        //初始化布局
        initQmui();
        //初始化头部菜单
        initHeadMenuRecycle();
        //初始化底部菜单
        initBottomMenuRecycle();
        //按权限初始化菜单
        initAuthPage();
        //获取滚动界面的高度
        getViewHeight();
        //scrollview滚动监听
        initScrollListener();
        //初始化门店设置popwindows
        initNormalPopupIfNeed();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.item_selecct_dept, R.id.item_scan, R.id.item_look_detail, R.id.fl_message, R.id.float_bubble})
    public void onViewClicked(View view) {
        // The double-click check comes first, so a fast second tap cannot open the add-store
        // dialog twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        // Every clickable header view needs at least one store. Without one, the add-store dialog
        // is shown instead of navigating.
        if (!hasDeptList) {
            showAddDeptDialog();
            return;
        }

        switch (view.getId()) {
            case R.id.item_look_detail:
                //查看营业概览
                if (curentDept != null) {
                    RouterCenter.toWebActivity(String.format(H5Url.H5URL_BUSSINESS_OVERVIEW,
                            SPUtil.getToken(), curentDept.getDep_ID(), 0, LanguageUtils.getCurentLocalLanguage(), "", ""), true,
                            getString(R.string.business_topbar_tip));
                }
                break;
            case R.id.item_scan:
                requestCodeQRCodePermissions();
                break;
            case R.id.item_selecct_dept:
                //弹窗显示门店列表
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.show(itemSelecctDept);
                }
                break;
            //消息跳转
            case R.id.fl_message:
            // The message frame and the floating bubble lead to the same system-message page for
            // the current store.
            case R.id.float_bubble:
                if (curentDept != null) {
                    ARouter.getInstance().build("/message/system/activity").withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID()).navigation();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanently denied permission leads to the settings screen. A plain denial does
        // nothing, and the next scan tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the result to EasyPermissions lets @AfterPermissionGranted(1) rerun
        // requestCodeQRCodePermissions after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /***********************************************************************************************************
     * 流程指引
     ***********************************************************************************************************/
    private void quickDialog() {
        // These four posts and the dialog repeat on every onResume until the user answers, because
        // only the dialog buttons set StringUtils.quick back to -1.
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, CreateDepActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, DepNumActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, DepModelActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, MainBusinessActivity.class.getSimpleName()));

        QuickDialog quickDialog = new QuickDialog(mActivity);
        quickDialog.setCanceledOnTouchOutside(false);
        quickDialog.setCancelable(false);
        quickDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // Both buttons reset quick and clear the store map, so the dialog is not shown
                // again on the next resume.
                StringUtils.quick = -1;
                SPUtil.setDepMap(null);
                RouterCenter.toWebActivity(String.format(H5Url.H5URL_WAITER_DOWNLOAD, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage()), true);
            }

            @Override
            public void onClickCancel() {
                StringUtils.quick = -1;
                SPUtil.setDepMap(null);
            }
        });
        quickDialog.show();
    }

    /**
     * 首次进入时的选择门店引导
     **/
    private void initFirstIn() {
        layoutHome.post(new Runnable() {
            @Override
            public void run() {
                showFirstInView();
            }
        });
    }

    private void showFirstInView() {
        GuidePage guidePage = GuidePage.newInstance()
                .addHighLight(itemSelecctDept, HighLight.Shape.OVAL, -10)
                .setLayoutRes(R.layout.layout_view_firstin_tips_select_dept)
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        TextView tvCancel = (TextView) view.findViewById(2131296423);
                        TextView tvGoSetting = (TextView) view.findViewById(2131296428);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                StringUtils.quick = -1;
                            }
                        });
                        tvGoSetting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                ARouter.getInstance().build("/quick/setting/activity").navigation();
                            }
                        });
                    }
                });
        View anchorView = getActivity() != null ? getActivity().findViewById(R.id.window_content) : mRefreshLayout;
        NewbieGuide.with(this)
                .setLabel(TAG)
                .alwaysShow(StringUtils.quick != -1)
                .addGuidePage(guidePage)
                .anchor(anchorView)
                .show();
    }

    /***********************************************************************************************************
     * 菜单列表适配器
     ***********************************************************************************************************/

    /**
     * 顶部菜单
     **/
    private MenuItemAdapter mMenuItemAdapter = null;
    private List<MenuItemBean.MenuItem> menuItemList = new ArrayList<>();

    /**
     * 初始化顶部菜单
     **/
    private void initHeadMenuRecycle() {
        //菜单列表
        mMenuItemAdapter = new MenuItemAdapter(mActivity, menuItemList);
        mMenuItemAdapter.setMenuItemAdapterListener(new MenuItemAdapterListener() {
            @Override
            public void onClickItem(View view, MenuItemBean.MenuItem menuItem) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (menuItem == null) {
                    return;
                }
                initListener(menuItem);
            }
        });
        // Nested scrolling is off so the grid scrolls with the outer NestedScrollView instead of
        // on its own.
        itemHeadMenuRecycle.setNestedScrollingEnabled(false);
        // Four icons per row in the top menu.
        itemHeadMenuRecycle.setLayoutManager(new GridLayoutManager(mActivity, 4));
        itemHeadMenuRecycle.setAdapter(mMenuItemAdapter);
    }

    private HomeRecomendMenuItemAdapter mHomeRecomendMenuItemAdapter = null;
    private List<MenuItemBean.MenuItem> recomendMenuItemList = new ArrayList<>();


    /**
     * 初始化底部推荐菜单
     **/
    private void initBottomMenuRecycle() {
        //菜单列表
        mHomeRecomendMenuItemAdapter = new HomeRecomendMenuItemAdapter(mActivity, recomendMenuItemList);
        mHomeRecomendMenuItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // The adapter was built on recomendMenuItemList, so the position indexes this same
                // list.
                MenuItemBean.MenuItem menuItem = recomendMenuItemList.get(position);
                if (menuItem == null) {
                    return;
                }
                initListener(menuItem);
            }
        });
        itemBottomRecomendRecycle.setNestedScrollingEnabled(false);
        // Two cards per row in the recommended menu.
        itemBottomRecomendRecycle.setLayoutManager(new GridLayoutManager(mActivity, 2));
        itemBottomRecomendRecycle.setAdapter(mHomeRecomendMenuItemAdapter);
    }

    /***********************************************************************************************************
     * 权限
     ***********************************************************************************************************/

    private void initAuthPage() {
        //关闭加载loading
        doFinal();

        if (mActivity == null) {
            return;
        }

        if (menuItemList == null || recomendMenuItemList == null) {
            return;
        }

        // The lists are cleared before refilling because this method runs again on event 10054.
        // Without clearing, every item would be added twice.
        menuItemList.clear();
        recomendMenuItemList.clear();

        //门店管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_TABLE_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PRINT_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_PAYMENT_MODE.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())) {
            menuItemList.add(new MenuItemBean.MenuItem(getString(R.string.store_manage1), R.mipmap.icon_home_dept_manage));
        }
        //菜品管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_SET_MEAL.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_PRODUCT_CATALOG.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_UNIT_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_CATEGORY_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADDON_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_TASTE_MGT.getKey())) {
            menuItemList.add(new MenuItemBean.MenuItem(getString(R.string.dish_manage1), R.mipmap.icon_home_dish_manage));
        }
        //员工管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_ADD_MOD.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_DELETE.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_JOB_LEVEL_MGT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_TIME_SHEETS.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_SHIFT.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_OPERATION_LOG.getKey())) {
            menuItemList.add(new MenuItemBean.MenuItem(getString(R.string.loyer_manage1), R.mipmap.icon_home_loyer_manage));
        }

        //营销活动
        if (SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_PROMOTION.getKey())) {
            menuItemList.add(new MenuItemBean.MenuItem(getString(R.string.prefer_active), R.mipmap.icon_home_yingxiao_manage));
        }
        //点餐设置
        if (SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey())) {
            menuItemList.add(new MenuItemBean.MenuItem(getString(R.string.ordering_setting), R.mipmap.home_ordering_setting));
        }

        //更多操作
        menuItemList.add(new MenuItemBean.MenuItem(getString(R.string.more_action), R.mipmap.icon_home_more_action));


        //扫码点餐
        if (SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SWITCH.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_TABLE_QR_CODE_SETTING.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_PRODUCT_SETTING.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_QRORDER_QR_ORDER_SETTING.getKey())) {
            recomendMenuItemList.add(new MenuItemBean.MenuItem(getString(R.string.scan_order), getString(R.string.hint_scan), R.mipmap.icon_home_scan));
        }
        //外卖管理
        if (SPUtil.getPermissions(RoleEnums.ROLE_ONLINE_STORE_DELIVERY_MGT.getKey())) {
            recomendMenuItemList.add(new MenuItemBean.MenuItem(getString(R.string.waimai), getString(R.string.hint_takeaway), R.mipmap.icon_home_waimai));
        }
        //服务市场
        if (SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_ITEM_MALL.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_SERVICE_MALL_MERCHANT_SERVICE.getKey())) {
            recomendMenuItemList.add(new MenuItemBean.MenuItem(getString(R.string.fuwu_shichang), getString(R.string.hint_service), R.mipmap.icon_home_fuwushichang));
        }
        //门店进货
        recomendMenuItemList.add(new MenuItemBean.MenuItem(getString(R.string.jinhuo), getString(R.string.hint_instore), R.mipmap.icon_home_jinhuo));


        if (mMenuItemAdapter != null) {
            mMenuItemAdapter.notifyDataSetChanged();
        }

        if (mHomeRecomendMenuItemAdapter != null) {
            mHomeRecomendMenuItemAdapter.notifyDataSetChanged();
        }

        //请求数据
        requestData();
    }

    private void initListener(MenuItemBean.MenuItem menuItem) {

        if (!hasDeptList) {
            showAddDeptDialog();
            return;
        }

        // Dispatch is keyed on the icon resource, so each menu item's icon decides where it leads.
        // Two items with the same icon lead to the same place.
        switch (menuItem.getTopImg()) {
            //门店管理
            case R.mipmap.icon_home_dept_manage:
                ARouter.getInstance().build("/more/action/activity")
                        .withInt("K_CURENT_TYPE", 0)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.store_manage))
                        .navigation();
                break;
            //菜品管理
            case R.mipmap.icon_home_dish_manage:
                ARouter.getInstance().build("/more/action/activity")
                        .withInt("K_CURENT_TYPE", 1)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.dish_manage))
                        .navigation();
                break;
            //员工管理
            case R.mipmap.icon_home_loyer_manage:
                ARouter.getInstance().build("/more/action/activity")
                        .withInt("K_CURENT_TYPE", 2)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.loyer_manage))
                        .navigation();
                break;
            //营销管理
            case R.mipmap.icon_home_yingxiao_manage:
                if (curentDept != null)
                    ARouter.getInstance().build("/promotion/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .withString("K_CURENT_DEPT_NAME", curentDept.getDep_comp_name())
                            .navigation();
                break;
            //会员设置
            case R.mipmap.member_manage2:
                mDepConfigResponse = SPUtil.getDepConfig();
                String path = "/start/member/action/activity";
                // Member status "1" opens member management. Anything else, including a missing
                // config, opens the start-member page.
                if (mDepConfigResponse != null && StringUtils.getStringText(mDepConfigResponse.getMember_sts()).equals("1")) {
                    path = "/member/manager/activity";
                }
                ARouter.getInstance().build(path).navigation();
                break;
            //更多操作
            case R.mipmap.icon_home_more_action:
                ARouter.getInstance().build("/more/operate/activity").navigation();
                break;
            //营业数据
            case R.mipmap.icon_home_data_bussiness:
                ARouter.getInstance().build("/more/action/activity")
                        .withInt("K_CURENT_TYPE", 3)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.business_data))
                        .navigation();
                break;
            //外卖管理
            case R.mipmap.icon_home_waimai:
                QualityBean qualityBean = SPUtil.getReviewInfo();
                //质检
                if (qualityBean == null || !("3".equals(StringUtils.getStringText(qualityBean.getCheck_sts())) || "4".equals(StringUtils.getStringText(qualityBean.getCheck_sts())))) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_CURENT_SELECT_TAB, R.id.tab_data));
                    return;
                }

                // depConfig and enable are scratch fields used only by this branch and are
                // overwritten on each tap.
                depConfig = SPUtil.getDepConfig();
                enable = false;
                if (depConfig != null) {
                    if (StringUtils.isNotEmpty(depConfig.getDelivery_sts())) {
                        // Delivery status "1" opens takeaway management. Any other value, or no
                        // config, opens the start-takeaway page.
                        if (depConfig.getDelivery_sts().equals("1")) {
                            enable = true;
                        }
                    }
                }

                String pathName = "/start/takeaway/activity";
                if (enable) {
                    pathName = "/takeaway/manage/activity";
                }
                ARouter.getInstance().build(pathName).navigation();
                break;
            //扫码点餐
            case R.mipmap.icon_home_scan:
                // StringUtils.first is set by getScanSts for the current store. 0 means scan
                // ordering is not opened yet, so the start page is shown.
                if (StringUtils.first == 0) {
                    ARouter.getInstance().build("/start/scan/activity").navigation();
                } else {
                    ARouter.getInstance().build("/scan/order/activity").navigation();
                }
                break;
            //服务市场
            case R.mipmap.icon_home_fuwushichang:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            //门店进货
            case R.mipmap.icon_home_jinhuo:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            //库存
            case R.mipmap.icon_home_kucun_manage:
                String kucunPath = "/provide/chain/activity";
                //是否开通了库存
                if (!SPUtil.getHasStartSupply()) {
                    kucunPath = "/start/supply/activity";
                }
                ARouter.getInstance().build(kucunPath).navigation();
                break;
            //点餐设置
            case R.mipmap.home_ordering_setting:
                if (curentDept != null) {
                    ARouter.getInstance().build("/dish/set/store/activity")
                            .withInt("K_CURENT_DEPT_ID", curentDept.getDep_ID())
                            .navigation();
                }
                break;

            default:
                break;
        }
    }

    /***********************************************************************************************************
     * scrollview滚动监听
     ***********************************************************************************************************/

    /**
     * 初始化
     **/
    private int topTitleWidth = 0;
    private int topTitleHeight = 0;

    /**
     * 获取头部view高度
     **/
    private void getViewHeight() {
        // topTitleWidth holds a measure spec here, not a width. Measuring with UNSPECIFIED gives
        // the title's natural height before layout has run.
        topTitleWidth = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        topTitleHeight = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        llTopTitle.measure(topTitleWidth, topTitleHeight);
        // topTitleHeight is reused. It first holds a measure spec and, from this line on, the
        // measured pixel height used by the scroll listener.
        topTitleHeight = llTopTitle.getMeasuredHeight();
    }

    /**
     * scrollview滚动监听
     **/
    private void initScrollListener() {
        //初始化为透明
        setTopTitleAlpha(0);
        itemScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断Y轴的滑动距离
                L.d(TAG, "scrollY=" + scrollY);
                if (scrollY == 0) {
                    L.d(TAG, "TOP SCROLL");
                    setTopTitleAlpha(0);
                } else if (scrollY > 0 && scrollY < topTitleHeight) {
                    // The fade ratio grows linearly over one title-bar height. With a 120 px title
                    // and scrollY 30, the ratio is 0.25, so the alpha is 63 ("3f"). A title height
                    // of 0 never enters this branch, so there is no division by zero; any scroll
                    // then goes straight to full opacity.
                    float scale = (float) scrollY / topTitleHeight;
                    setTopTitleAlpha(scale);
                } else {
                    setTopTitleAlpha(1);
                }
            }
        });
    }

    /**
     * 更改透明度
     **/
    private void setTopTitleAlpha(float alpha) {
        // mutate() gives this view its own drawable state, so changing the alpha does not fade
        // other views that share the same background resource.
        Drawable d = llTopTitle.getBackground().mutate();
        // Maps alpha 0..1 to 0..255. For example, 0.5 gives 127, which is hex "7f", and the bar
        // colour becomes "#7fFE813C".
        int aInt = (int) (alpha * 255);
        d.setAlpha(aInt);
        String aString = Integer.toHexString(aInt);
        // Single-digit hex values are padded so the string is always two characters. For example,
        // alpha 0.02 gives 5, which becomes "05" and then "#05FE813C".
        if (aString.length() < 2) {
            aString = "0" + aString;
        }
        // Only a two-character alpha forms a valid #AARRGGBB colour. Callers pass only 0, 1 or a
        // ratio below 1, so the value stays within 00..ff.
        if (aString.length() == 2) {
            //拼上FE813C这个颜色
            aString = "#" + aString + "FE813C";
            mActivity.initImmersionBar(aString);
        }
    }

    /***********************************************************************************************************
     * initBanner
     ***********************************************************************************************************/
    private ArrayList<String> imageDeptPicList = new ArrayList<>();
    /**
     * Each banner slide stays for 2000 ms.
     */
    private int lunBoTime = 2000;

    private void initBanner() {
        if (banner == null) {
            return;
        }

        //轮播图片
        if (imageDeptPicList.size() > 0) {
            //至少一张
            if (llBanner != null) {
                llBanner.setVisibility(View.VISIBLE);
            }
            try {
                banner.setBannerStyle(1);
                banner.setIndicatorGravity(7);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(imageDeptPicList);
                banner.isAutoPlay(true);
                banner.setDelayTime(lunBoTime);
                // The click position indexes the same image list handed to the banner.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        share(banner, new ScaleImageBean(position, imageDeptPicList));
                    }
                });
                if (imageDeptPicList.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.start();
                } else {
                    banner.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure while setting up the banner hides it rather than showing a broken
                // carousel.
                Logger.d(e);
                banner.setVisibility(View.GONE);
            }
        } else {
            if (llBanner != null) {
                llBanner.setVisibility(View.GONE);
            }
        }
    }

    //点击轮播图查看大图
    public void share(View view, ScaleImageBean scaleImageBean) {
        Intent intent = new Intent(mActivity, ScaleImageActivity2.class);
        intent.putExtra("K_SCALE_IMAGE_LIST", scaleImageBean);
        // Scene transitions need API 21. Older devices open the large image without the
        // shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.getActivity(), view, "share");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /***********************************************************************************************************
     * 加载数据
     ***********************************************************************************************************/


    @Override
    public void loadListData(boolean isRefresh, SmartRefreshLayout mRefreshLayout, int pager, int pageSize) {
        // Pull-to-refresh reloads the current store's data through publishDeptInfo. With no store,
        // or on load-more (disabled in initView), only the spinner is stopped.
        if (isRefresh) {
            if (curentDept != null) {
                publishDeptInfo(curentDept);
            } else {
                doFinal();
            }
        } else {
            doFinal();
        }
    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter(this, null);
    }

    @Override
    public HomeContract.View createView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class has torn down the view. The unbinder comes from
        // ButterKnife.bind in onCreateView.
        unbinder.unbind();
    }

    /*****************************************************************************************
     * 二维码
     ******************************************************************************************/
    //申请相机权限
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_QRCODE)
    private void requestCodeQRCodePermissions() {
        String[] perms = {"android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            RouterCenter.toScanCodeActivity(mActivity);
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", PermisitionRequest.PERMISSIONS_CODE_QRCODE, perms);
        }
    }

    /********************************************************************************************************************
     * 门店相关
     *********************************************************************************************************************/

    private void showAddDeptDialog() {
        CustomTipsDialog quickDialog = new CustomTipsDialog(mActivity);
        quickDialog.setSureText(getString(R.string.confirm));
        quickDialog.setCancelText(getString(R.string.cancel));
        quickDialog.setMsg(getString(R.string.add_dept_now));
        quickDialog.setCanceledOnTouchOutside(false);
        quickDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                ARouter.getInstance().build("/main/business/activity")
                        .navigation();
            }

            @Override
            public void onClickCancel() {

            }
        });
        quickDialog.show();
    }

    @SuppressLint("CheckResult")
    private void getHomeBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest((HttpUtil.MethodSelect<BannerResponse>) apiService -> apiService.getHomeBanner(params)).subscribeWith(new BaseVpObserver<BaseObj<BannerResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<BannerResponse> dataObj) {
                L.d("成功返回数据" + dataObj.getData());
                // Only code 1 counts as success. A null payload leaves the banner and the saved
                // banner unchanged.
                if (dataObj.getCode() == 1) {
                    if (dataObj.getData() != null) {
                        SPUtil.setBanner(dataObj.getData());
                        // Event 10069 carries the banner data to other listeners before the local
                        // carousel is rebuilt.
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_ONLINE_BANNER, dataObj.getData()));
                        // The list is cleared before refilling so repeated loads do not duplicate
                        // images.
                        imageDeptPicList.clear();
                        if (dataObj.getData().getList_banner() != null) {
                            for (BannerResponse.HomeBanner homeBanner : dataObj.getData().getList_banner()) {
                                imageDeptPicList.add(StringUtils.getStringText(homeBanner.getPath()));
                            }
                        }
                        initBanner();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, dataObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * onEvent
     **/
    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        L.d(TAG, type + "=====" + baseEventbusBean.getObj().toString());
        // Event 10007 rebuilds the store list, 10032 reloads the store config, 10037 reloads the
        // unread count and 10054 rebuilds the menus from permissions.
        if (type == EventBusBean.PULISH_DEPT_LIST_FRAGMENT4) {
            initNormalPopupIfNeed();
        } else if (type == EventBusBean.PULISH_ORDER_MODE) {
            requestDepConfig();
        } else if (type == EventBusBean.PULISH_UNREAD_MSG_COUNT) {
            if (curentDept != null) {
                loadMessageCount(curentDept.getDep_ID());
            }
        } else if (type == EventBusBean.PULISH_CHANGE_AUTH) {
            initAuthPage();
        }
    }

    /**
     * 初始化自定义QMUI组件
     **/
    private void initQmui() {
        // Rounded corners and elevation for the summary card, with 0.08f as the shadow alpha.
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }


    /**
     * 设置未读消息数量
     */
    private void initIvMsg() {
        if (floatBubble != null) {
            // The bubble is hidden only when the count is exactly zero.
            if (unReadMsgCount == 0) {
                floatBubble.setVisibility(View.GONE);
            } else {
                floatBubble.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取未读消息数量
     */
    private void loadMessageCount(int deptId) {
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", deptId);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<String>() {
            @Override
            public Observable<BaseObj<String>> selectM(ApiService apiService) {
                return apiService.unReadMsgCount(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<String> dataObj) {
                L.d("成功返回数据" + dataObj.getData());
                if (dataObj.getCode() == 1) {
                    // An empty payload keeps the previous count, but the bubble is still
                    // refreshed.
                    if (StringUtils.isNotEmpty(dataObj.getData())) {
                        unReadMsgCount = Integer.parseInt(dataObj.getData());
                    }
                    initIvMsg();
                } else {
                    ToastUtils.showTipsFail(mActivity, dataObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Called by hand for the same reason, although this onComplete does nothing.
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 初始化门店
     **/
    private void initNormalPopupIfNeed() {
        deptList = new ArrayList<>();
        deptListResponseList = SPUtil.getDeptList();
        if (deptListResponseList == null || deptListResponseList.size() == 0) {
            // With no stores, the popup is not rebuilt and hasDeptList stays false. Every click
            // path then shows the add-store dialog instead.
            hasDeptList = false;
            mActivity.chooseDeptAuth(0);
            itemSelecctDept.setText(getString(R.string.demo_store));
        } else {
            for (int i = 0; i < deptListResponseList.size(); i++) {
                deptList.add(deptListResponseList.get(i).getDep_comp_name());
            }
            hasDeptList = true;
            mAllDeptListAdapter = new TestAdapter("1", mActivity, deptList);

            // 门店处理
            curentDept = SPUtil.getCurentDept();
            // With no saved store, the first store is selected and saved, and the change events
            // are posted. With a saved store, it is only shown and its data reloaded.
            if (curentDept == null) {
                mAllDeptListAdapter.setSelectText(deptList.get(0));
                itemSelecctDept.setText(deptList.get(0));
                setSelectDept(0);
            } else {
                mAllDeptListAdapter.setSelectText(curentDept.getDep_comp_name());
                itemSelecctDept.setText(curentDept.getDep_comp_name());
                publishDeptInfo(curentDept);
            }

            mAllDeptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    // The position indexes deptList, which is the same list the adapter was built
                    // with.
                    String text = deptList.get(position);
                    itemSelecctDept.setText(text);
                    mAllDeptListAdapter.setSelectText(text);
                    mAllDeptListAdapter.notifyDataSetChanged();
                    setSelectDept(position);
                    if (mNormalAllPopup != null)
                        mNormalAllPopup.dismiss();
                }
            });
            // The popup and its adapter are rebuilt on every call, including event 10007, so the
            // list always matches the stored store list.
            mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            View popupAll = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);

            MaxHeightRecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) popupAll.findViewById(R.id.item_select_recyclerView);
            maxHeightRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            maxHeightRecyclerView.setAdapter(mAllDeptListAdapter);

            TextView tvAddDept = (TextView) popupAll.findViewById(R.id.item_add_dept);
            tvAddDept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    ARouter.getInstance().build("/main/business/activity").navigation();
                    if (mNormalAllPopup != null)
                        mNormalAllPopup.dismiss();
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 5 dp top margin on the popup content, plus a -15 dp vertical offset when the popup
            // opens below its anchor.
            params.topMargin = DensityUtils.dip2px(mActivity, 5);
            popupAll.setLayoutParams(params);
            mNormalAllPopup.setContentView(popupAll);
            mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
            mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Scratch state for the takeaway branch in initListener.
     */
    DepConfigResponse depConfig;
    private boolean enable = false;

    /**
     * 选中门店
     **/
    private void setSelectDept(int posi) {
        // Out-of-range positions and an empty store list leave the current store unchanged.
        if (deptListResponseList == null || deptListResponseList.size() == 0 || posi >= deptListResponseList.size()) {
            return;
        }
        curentDept = deptListResponseList.get(posi);
        if (curentDept != null) {
            //保存上去
            SPUtil.setCurentDept(mActivity, curentDept);
            publishDeptInfo(curentDept);

            //通知其他页面
            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_OPERATE, ""));
            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_ONLINE, ""));
            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_ONLINE_QUALITY_INFO, ""));
            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_QUALITY_REVIEW_PAGE, ""));
            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_LIST_FRAGMENT5, ""));
        }

    }

    /**
     * 把当前的门店信息展示出来
     **/
    private void publishDeptInfo(DeptListResponse deptListResponse) {
        // publishDeptInfo reads curentDept for chooseDeptAuth rather than its argument. Every
        // caller passes curentDept, and it must be non-null here.
        getScanSts(deptListResponse.getDep_ID());
        getDetail();
        mActivity.chooseDeptAuth(curentDept.getDep_ID());
        requestData();
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DEPT_CHANGE, deptListResponse));
    }

    /**
     * 获取配置管理数据
     */
    private void requestDepConfig() {
        // The config is fetched only for a current store. Without one, the previous config stays.
        if (curentDept == null) {
            return;
        }
        DeptIdRequest under100Request = new DeptIdRequest(curentDept.getDep_ID());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService apiService) {
                return apiService.selectDepConfig(under100Request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> dataObj) {
                if (dataObj.getCode() == 1) {
                    mDepConfigResponse = dataObj.getData();
                    if (mDepConfigResponse != null) {
                        initConfigData(mDepConfigResponse.getBusiness_model());
                        // The business mode and the whole config are saved so other pages can read
                        // them later, including the member and takeaway branches above.
                        SPUtil.setBusinessMode(mActivity, mDepConfigResponse.getBusiness_model());
                        SPUtil.setDepConfig(mActivity, mDepConfigResponse.toString());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, dataObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // As above, onComplete is not reached after onError without this call.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 根据经营模式显示就餐人数
     **/
    private void initConfigData(String business_model) {
        if (llTotalPersonNum == null) {
            return;
        }

        // Business model "0" hides the guest count. Any other value shows it.
        if (StringUtils.getStringText(business_model).equals("0")) {
            llTotalPersonNum.setVisibility(View.GONE);
        } else {
            llTotalPersonNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取营业数据
     */
    private ToDayDataReceiveResponse mToDayDataReceiveResponse = null;

    private void getToDayReceive(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", id);
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(params, "getDepToDayReceive", new BaseVpObserver<BaseObj<ToDayDataReceiveResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ToDayDataReceiveResponse> dataObj) {
                L.d("成功返回数据" + dataObj.getData());
                // Here any code of 1 or more counts as success; the other requests in this class
                // accept only 1 (getDetail also accepts 1 or more).
                if (dataObj.getCode() >= 1) {
                    mToDayDataReceiveResponse = dataObj.getData();
                    startAnimation();
                } else {
                    ToastUtils.showTipsFail(mActivity, dataObj.getMsg());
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
                // doFinal here ends the pull-to-refresh spinner once today's data has finished
                // loading.
                hideHUD();
                doFinal();
            }
        });
    }

    /**
     * 营业额数值滚动效果
     **/
    private void startAnimation() {
        // Every refresh animates from zero. The amount takes 1500 ms and the two counts take 500
        // ms each.
        float amountStart = 0;
        int personStart = 0;
        int orderStart = 0;

        float amountEnd = 0;
        int personEnd = 0;
        int orderEnd = 0;

        if (mToDayDataReceiveResponse != null) {
            amountEnd = mToDayDataReceiveResponse.getReal_count_now();// 营业额
            personEnd = mToDayDataReceiveResponse.getPerson_num_now();// 就餐人数
            orderEnd = mToDayDataReceiveResponse.getOrder_num_now();// 订单数
        }
        startAnimationFloat(itemTotalAmount, amountStart, amountEnd, 1500);
        startAnimation(itemTotalOrderNum, orderStart, orderEnd, 500);
        startAnimation(itemTotalPersonNum, personStart, personEnd, 500);
    }

    private void startAnimation(final TextView itemTextView, int start, int end, int time) {
        // ValueAnimator.ofInt steps through whole numbers. For example, 0 to 37 over 500 ms shows
        // rising integers until 37.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (itemTextView != null) {
                    itemTextView.setText(animation.getAnimatedValue().toString());
                }
            }
        });
        valueAnimator.start();
    }

    private void startAnimationFloat(final TextView itemTextView, float start, float end, int time) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (itemTextView != null) {
                    // The animated float is formatted as money on each frame, so the amount counts
                    // up in money format.
                    itemTextView.setText(StringUtils.formatMoneyNoPre(animation.getAnimatedValue().toString()));
                }
            }
        });
        valueAnimator.start();
    }

    private void setBussinessAuth() {
        if (SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_DASHBOARD.getKey())) {
            itemLookDetail.setVisibility(View.VISIBLE);

            // Today's figures are requested only with both the dashboard permission and a current
            // store.
            if (curentDept != null) {
                //请求营业额
                getToDayReceive(curentDept.getDep_ID());
            }
        } else {
            itemLookDetail.setVisibility(View.GONE);
            // Without the dashboard permission the figures are masked and no request is made.
            itemTotalAmount.setText("****");
            itemTotalOrderNum.setText("****");
            itemTotalPersonNum.setText("****");
        }
    }

    /**
     * In initView this runs before initNormalPopupIfNeed. On the first start curentDept is still
     * null, so today's data, config and unread-count requests are skipped. The store-bound
     * requests then come from publishDeptInfo.
     */
    private void requestData() {
        //营业额
        setBussinessAuth();
        //会员等
        requestDepConfig();
        //未读消息
        if (curentDept != null) {
            loadMessageCount(curentDept.getDep_ID());
        }
    }

    /**
     * 设置下拉刷新
     **/
    private void setRefreshLayout() {
        final ClassicsHeader header = new ClassicsHeader(mActivity);
        // Header colours follow the home theme, with white text on top.
        header.setPrimaryColors(getResources().getColor(R.color.colorhome), getResources().getColor(R.color.colorWhite));
        mRefreshLayout.setRefreshHeader(header);
    }

    /**
     * 判断是否有二维码权限
     **/
    @SuppressLint("CheckResult")
    private void getScanSts(int dept_id) {
        Map<String, Object> request = new HashMap<>();
        request.put("dept_id", dept_id);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.getScanSts(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> dataObj) {
                L.d("成功返回数据" + dataObj.getData());
                if (dataObj.getCode() == 1) {
                    // data为null或者data为"[]"时，表示未开启二维码扫码点餐功能，点击扫码点餐进入开通页
                    if (dataObj.getData() == null || "[]".equals(dataObj.getData().toString())) {
                        // Sets the flag the scan-ordering menu item reads to pick its destination.
                        StringUtils.first = 0;
                    } else {
                        StringUtils.first = 1;
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, dataObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Hides the HUD started in onStart, since onComplete does not follow onError.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 获取银行信息
     */
    @SuppressLint("CheckResult")
    private void getDetail() {
        // Bank info is fetched only with the collection-account permission. Otherwise the saved
        // bank info is left as it is.
        if (!SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey())) {
            return;
        }

        // The store comes from SPUtil, so setSelectDept must save it before this runs.
        if (SPUtil.getCurentDept() == null || SPUtil.getToken() == null) {
            return;
        }

        Map<String, String> request = new HashMap<>();
        request.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<BankInfoResponse>() {
            @Override
            public Observable<BaseObj<BankInfoResponse>> selectM(ApiService apiService) {
                return apiService.getDepBankInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<BankInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<BankInfoResponse> dataObj) {
                L.d("成功返回数据" + dataObj.getData());
                if (dataObj.getCode() >= 1) {
                    if (dataObj.getData() != null) {
                        SPUtil.setBankInfo(mActivity, dataObj.getData().toString());
                    } else {
                        SPUtil.setBankInfo(mActivity, "");
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, dataObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Hides the HUD started in onStart, since onComplete does not follow onError.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });

    }
}
