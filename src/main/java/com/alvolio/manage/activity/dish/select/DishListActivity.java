/*
 * Lists a department's dishes in two linked panes: category rows on the left and dishes grouped by
 * category on the right. The data comes from getDishList, which sends the current tab
 * (curentSlect) and every filter-drawer choice to the server. initData keeps only non-empty
 * groups, flattens their dishes into dishBeanList for counting and select-all, and restores the
 * highlighted category. Checked dish ids in selectPositionIds drive the sliding bottom bar and the
 * batch calls in actionDishList, and each of those calls reloads the list on success. Dragging
 * reports the new order to the server, Excel import runs permission check, file picker,
 * onActivityResult and then the upload screen, and export goes through an email dialog. Event-bus
 * messages from other screens switch tabs, reload, refresh tags or patch one edited dish in place.
 */
package com.alvolio.manage.activity.dish.select;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.CategoryAdapter;
import com.alvolio.manage.adapter.DishListAdapter;
import com.alvolio.manage.adapter.SelectDishGroupAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.FileBean;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.base.bean.PackBean;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomEamilDialogListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.CustomOnDishItemDragListener;
import com.alvolio.manage.interfaces.DishListAdapterListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.DishIdSRequest;
import com.alvolio.manage.net.request.DishSortBean;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.FileUtils;
import com.alvolio.manage.util.HiddenAnimUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.util.WidthHiddenAnimUtils;
import com.alvolio.manage.widget.CustomSendEmailDialog;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.InputFromEndDecimalEditTextMember;
import com.alvolio.manage.widget.MaxHeightRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.rosuh.filepicker.config.FilePickerManager;
import me.rosuh.filepicker.filetype.ExcelFileType;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述:菜品列表界面
 **/
@Route(path = "/dish/list/activity")
public class DishListActivity extends BaseVcListActivity implements CustomOnDishItemDragListener, EasyPermissions.PermissionCallbacks {

    /**
     * ButterKnife.bind in onCreate fills these view fields from the activity layout, so code that
     * reads them must run after binding.
     */
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.item_select)
    ImageView itemSelect;
    @BindView(R.id.item_add_dish)
    ImageView itemAddDish;
    @BindView(R.id.item_taocan)
    ImageView itemTaocan;
    @BindView(R.id.item_yujing)
    ImageView itemYujing;
    @BindView(R.id.item_text0)
    TextView itemText0;
    /**
     * The four tab checkboxes stand for curentSlect values 0 to 3 in onViewClicked, and
     * setSelectType keeps exactly one of them checked.
     */
    @BindView(R.id.btn_tab_left)
    CheckBox btnTabLeft;
    @BindView(R.id.btn_tab_center)
    CheckBox btnTabCenter;
    @BindView(R.id.btn_tab_center_2)
    CheckBox btnTabCenter2;
    @BindView(R.id.btn_tab_right)
    CheckBox btnTabRight;
    /**
     * Batch-action bar holding select-all, take-down or put-up and delete; setShowBottomTitle
     * slides it in while at least one dish is checked and out when none is.
     */
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.recyclerview_items)
    RecyclerView recyclerviewItems;
    @BindView(R.id.item_line)
    View itemLine;
    /**
     * Tapping this frame toggles the left custom-group panel; setSelectType hides it on tab 3.
     */
    @BindView(R.id.fl_group)
    FrameLayout flGroup;
    @BindView(R.id.item_down_dish)
    TextView itemDownDish;
    @BindView(R.id.item_checked_all)
    CheckBox itemCheckedAll;
    @BindView(R.id.item_select_dish_group)
    TextView itemSelectDishGroup;
    @BindView(R.id.item_right_arrow)
    ImageView itemRightArrow;
    @BindView(R.id.ll_select_dish_group)
    LinearLayout llSelectDishGroup;
    @BindView(R.id.ll_select_excel)
    LinearLayout llSelectExcel;
    /**
     * Select-all row, hidden on tab 3 together with the group frame and the Excel buttons.
     */
    @BindView(R.id.ll_all_select_content)
    LinearLayout llAllSelectContent;
    @BindView(R.id.item_total_dish_num)
    TextView itemTotalDishNum;
    @BindView(R.id.item_delete_dish)
    TextView itemDeleteDish;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.et_dish_name)
    EditText etDishName;
    @BindView(R.id.add_dish_group)
    TextView addDishGroup;
    @BindView(R.id.btn_excel_out)
    QMUIRoundButton btnExcelOut;
    @BindView(R.id.btn_excel_in)
    QMUIRoundButton btnExcelIn;
    @BindView(R.id.label2)
    TextView label2;
    /**
     * The four tag flows in the filter drawer each get an adapter in initSelectData; their
     * selections live in the selected* fields below, not in the views.
     */
    @BindView(R.id.flow_dish_type)
    TagFlowLayout flowDishType;
    @BindView(R.id.ll_print_select)
    LinearLayout llPrintSelect;
    @BindView(R.id.flow_back_ground_printer)
    TagFlowLayout flowBackGroundPrinter;
    @BindView(R.id.flow_dish_tag)
    TagFlowLayout flowDishTag;
    @BindView(R.id.flow_sell_time)
    TagFlowLayout flowSellTime;
    /**
     * The price bounds are sent as trimmed text in low_price and high_price, and empty text is
     * sent when no bound is typed.
     */
    @BindView(R.id.et_price_1)
    InputFromEndDecimalEditTextMember etPrice1;
    @BindView(R.id.et_price_2)
    InputFromEndDecimalEditTextMember etPrice2;
    /**
     * Reset and confirm buttons of the filter drawer; their clicks reach onViewClicked as
     * R.id.reset and R.id.ok.
     */
    @BindView(2131298073)
    TextView reset;
    @BindView(2131297905)
    TextView ok;
    /**
     * Filter drawer opened at Gravity.END; doOnBackPressed and closeDrawer both check that side
     * before closing.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(2131298322)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;
    @BindView(R.id.ll_right_ball)
    LinearLayout llRightBall;
    /**
     * Left panel that holds the add-group entry; WidthHiddenAnimUtils animates it between zero and
     * the natural width measured in getViewWidth.
     */
    @BindView(R.id.ll_left_add_group)
    LinearLayout llLeftAddGroup;


    /**
     * getViewWidth first stores MeasureSpecs here and then leaves widthLeftGroup as the measured
     * panel width; heightLeftGroup only ever holds the spec.
     */
    private int heightLeftGroup = 0;//左侧高度
    private int widthLeftGroup = 0;//左侧宽度


    /**
     * Scratch values: getViewHeight leaves height as the bottom bar's measured height, and
     * setShowBottomTitle overwrites it with 50dp in pixels before each animation.
     */
    private int height = 0;
    private int width = 0;

    /**
     * Footer text under the dish list, created in initRightRecyclerView; initData shows it only
     * when two or more dishes are loaded.
     */
    private TextView footTitle = null;
    /**
     * Tab index 0 to 3, sent as "param"; it starts from the K_CODE extra and is changed by the tab
     * buttons and by two event types.
     */
    private int curentSlect = 0;//默认全部类型
    private LinearLayoutManager mCategoryLayoutManager;
    private LinearLayoutManager mTeamsLayoutManager;

    /**
     * Mirrors the select-all checkbox; setShowBottomTitle recomputes it from the selected count,
     * and getDishList forces it false before each load.
     */
    private boolean isCheckedAll = false;//是否选中
    private String kword = "";
    /**
     * Department id from the K_CURENT_DEPT_ID extra, -1 when the extra is absent; it is sent with
     * every request and passed to every screen this one opens.
     */
    private int mDeptId = -1;
    private CategoryAdapter mAdapter = null;
    private DishListAdapter mDishListAdapter = null;

    //==========数据
    private List<DishListResponse> mDishList = new ArrayList<>();
    /**
     * Every dish of every kept group, in group order; its size is the shown total and the target
     * count for select-all.
     */
    private List<DishListResponse.DishSimpleVOSBean> dishBeanList = new ArrayList<>();
    private DishListAdapterListener mDishListAdapterListener;
    /**
     * Index in mDishList of the highlighted category; initData resets it to 0 when a new list is
     * shorter than this index.
     */
    private int oldSelectedPosition = 0;
    /**
     * Dish last tapped or last checked, set by both adapter callbacks.
     */
    private DishListResponse.DishSimpleVOSBean mCurentDish = null;
    /**
     * Checked dish ids as strings; onCheckedClick toggles one id, clickCheckAll rebuilds the whole
     * list, and actionDishList parses them back to Integer.
     */
    private List<String> selectPositionIds = new ArrayList<>();

    //=============底部筛选弹窗
    private int selectGroupId = 0;

    /**
     * Choices for the group popup; index 0 is always the "all" entry with id 0, which resetSelect
     * reads back.
     */
    private List<DishGroupResponse> mDishGroupList = new ArrayList<>();
    private SelectDishGroupAdapter mSelectDishGroupAdapter = null;//筛选弹窗数据


    /**
     * Each tag flow pairs a TagBean list with a selected id, where an empty string means no
     * filter, and an adapter that is redrawn after the selection changes.
     */
    private List<TagBean> dishTypes = new ArrayList<>();//菜品类型
    private String selectedTypeId = "";
    private TagAdapter dishTypeAdapter = null;
    /**
     * Printers allow several selections, so their ids are kept in a list and sent as a list in
     * print_id.
     */
    private List<TagBean> printers = new ArrayList<>();//出品打印机
    private List<String> selectedPrintId = new ArrayList<>();
    private TagAdapter printerAdapter = null;
    private List<TagBean> dishTags = new ArrayList<>();//菜品标签
    private String selectedTagId = "";
    private TagAdapter dishTagAdapter = null;
    private List<TagBean> sellTimes = new ArrayList<>();//出售时段
    private String selectedSellTimeId = "";
    private TagAdapter sellTimeAdapter = null;
    /**
     * True when the department config's box_switch is "1"; initData then also keeps box groups
     * that have packing entries, and the dish adapter receives the same flag.
     */
    private boolean showOnly = false;

    private QMUIPopup mNormalAllPopup;
    /**
     * One-shot empty-list message: startSelect sets it, initData shows it once and clears it, and
     * an empty value falls back to R.string.empty_dish.
     */
    private String emptyText = "";
    /**
     * Group index and item index of the dish opened for editing; a PULISH_DISH_EDIT event writes
     * the returned dish back to these slots.
     */
    private int editPPos = 0;
    private int editCPos = 0;

    /**
     * Message 0 re-selects the first category; it is posted 350 ms after each data load and 100 ms
     * after tapping the first category, and onDestroy removes anything still pending.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://延迟修改选中状态
                    changeSelected(0);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_list;
    }

    /**
     * The K_CODE extra picks the starting tab and defaults to 0; the locale string is kept for the
     * tag flow, which switches to the second name outside "zh".
     */
    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        curentSlect = intent.getIntExtra("K_CODE", 0);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dish_list));
        lang = SPUtil.getLocaleStr();
    }

    private String lang;

    /**
     * The top-bar back button and the guide both route here, so an open filter drawer closes first
     * and only a second back press leaves the screen.
     */
    @Override
    public void doOnBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * Order matters: initSelectData creates mDishGroupList's "all" entry and
     * mSelectDishGroupAdapter, which setSelectType needs through resetSelect; the measurements
     * must run before any toggle animation; and both recycler views need their adapters before
     * getDishList delivers data to initData.
     */
    @Override
    protected void initView() {
        regEvent = true;
        initSelectData();
        getViewWidth();
        getViewHeight();
        // With StringUtils.quick at -1 the first-visit guide runs now; any other value makes
        // initData start the quick guide chain after the list loads.
        if (StringUtils.quick == -1) {
            initFirstIn();
        }

        initLeftRecyclerView();
        initRightRecyclerView();
        setSelectType();
        getDishList();
        initAuthPage();
    }

    /**
     * 初始化权限的UI
     */
    private void initAuthPage() {
        // Add-dish and add-set-meal buttons appear only when the stored permissions include the
        // matching role keys.
        itemAddDish.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT.getKey()) ? View.VISIBLE : View.GONE);
        itemTaocan.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_ADD_MOD_SET_MEAL.getKey()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 快速引导页
     */
    private void initQuick() {
        // First page of the quick guide, highlighting itemText0 and closable only by its "see"
        // text; that tap removes this page and chains to initQuick2. It passes alwaysShow(true),
        // while showFirstInView passes alwaysShow(false).
        GuidePage guidePage = GuidePage
                .newInstance()
                .addHighLight(itemText0, HighLight.Shape.OVAL, 20)
                .setLayoutRes(R.layout.layout_firstin_tip_dish_list)
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        TextView tv = (TextView) view.findViewById(R.id.see);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                initQuick2();
                            }
                        });
                    }
                });

        NewbieGuide
                .with(this)
                .setLabel(TAG)
                .anchor(windowContent)
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();
    }

    /**
     * 快速引导页
     */
    private void initQuick2() {
        // Second quick-guide page, highlighting the Excel row; its "see" tap opens the point
        // screen with the department id and then runs the back logic on this screen.
        GuidePage guidePage = GuidePage
                .newInstance()
                .addHighLight(llSelectExcel, HighLight.Shape.OVAL, 30)
                .setLayoutRes(R.layout.layout_firstin_tip_import)
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        TextView tv = (TextView) view.findViewById(R.id.see);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                                ARouter.getInstance().build("/dish/point/activity")
                                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                                        .navigation();
                                doOnBackPressed();
                            }
                        });
                    }
                });

        NewbieGuide
                .with(this)
                .setLabel(TAG)
                .anchor(windowContent)
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();
    }

    /**
     * 第一次进入引导
     */
    private void initFirstIn() {
        // Posting to the top bar delays the guide until the views have been laid out, so the
        // highlighted views have real positions.
        mTopBar.post(new Runnable() {
            @Override
            public void run() {
                showFirstInView();
            }
        });
    }

    /**
     * 展示首次进入引导提示
     */
    private void showFirstInView() {
        // Four guide pages shown in sequence: add dish, the alert button, the group frame and the
        // right-hand tab; any exception from the guide library is only logged so the screen keeps
        // working.
        try {
            NewbieGuide
                    .with(this)
                    .setLabel(TAG)
                    .anchor(windowContent)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage
                            .newInstance()
                            .addHighLight(itemAddDish, HighLight.Shape.OVAL, 10)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_iv_add_dish))
                    .addGuidePage(GuidePage
                            .newInstance()
                            .addHighLight(itemYujing, HighLight.Shape.OVAL, 10)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_iv_yujing))
                    .addGuidePage(GuidePage
                            .newInstance()
                            .addHighLight(flGroup, HighLight.Shape.OVAL, 30)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_position_list))
                    .addGuidePage(GuidePage
                            .newInstance()
                            .addHighLight(btnTabRight, HighLight.Shape.OVAL, 10)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_menu_ocr))
                    .show();
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    /**
     * Rebuilds mDishList from a response and refreshes both panes, counts, footer and HUD. Because
     * && binds tighter than ||, a group is kept when it is not a box group and has dishes, or when
     * showOnly is on, it is a box group and its packing list is non-empty. Example: with showOnly
     * false, a box group with 2 packing entries is dropped, a normal group with 3 dishes is kept,
     * and a normal group with null dishes is dropped.
     */
    private void initData(List<DishListResponse> responseList) {
        //----
        mDishList.clear();
        if (responseList != null && responseList.size() > 0) {
            for (DishListResponse dishListResponse : responseList) {
                if (dishListResponse.getType_id() != StringUtils.isBox && ((dishListResponse.getDishSimpleVOS() != null && dishListResponse.getDishSimpleVOS().size() > 0))
                        || (showOnly && dishListResponse.getType_id() == StringUtils.isBox && (dishListResponse.getPackingList() != null && !dishListResponse.getPackingList().isEmpty()))
                ) {
                    mDishList.add(dishListResponse);
                }
            }
        }

        //----
        if (mDishList == null || mDishList.size() == 0) {
            // The empty path clears counts and the footer and still notifies both adapters, so the
            // old rows disappear and the empty view shows.
            if (StringUtils.isEmpty(emptyText)) {
                emptyText = getString(R.string.empty_dish);
            }
            mDishListAdapter.setEmptyView(createEmptyText(emptyText));
            emptyText = "";
            mAdapter.notifyDataSetChanged();
            mDishListAdapter.notifyDataSetChanged();
            if (null != footTitle) {
                footTitle.setVisibility(View.GONE);
            }
            if (itemTotalDishNum != null) {
                itemTotalDishNum.setText(String.format(getString(R.string.total_dish_num_model), 0));
            }
            hideHUD();
            return;
        }

        // A reload can return fewer groups than before, for example after a filter; falling back
        // to 0 keeps the get below in range.
        if (oldSelectedPosition >= mDishList.size()) {
            oldSelectedPosition = 0;
        }
        // The response objects are new, so only this group carries the selected flag; the delayed
        // message 0 below then moves the highlight to the first group.
        mDishList.get(oldSelectedPosition).setSeleted(true);
        mAdapter.notifyDataSetChanged();
        mDishListAdapter.notifyDataSetChanged();

        // Box groups add nothing here when their dish list is null, so the total counts dishes
        // only, never packing entries.
        dishBeanList.clear();
        for (int i = 0; i < mDishList.size(); i++) {
            if (null != dishBeanList) {
                List<DishListResponse.DishSimpleVOSBean> tempList = mDishList.get(i).getDishSimpleVOS();
                if (tempList != null) {
                    dishBeanList.addAll(tempList);
                }
            }
        }
        if (null != itemTotalDishNum) {
            itemTotalDishNum.setText(String.format(getString(R.string.total_dish_num_model), dishBeanList.size()));
        }
        // Example: one dish loaded hides the footer, two or more show it.
        if (null != footTitle) {
            if (dishBeanList != null && dishBeanList.size() >= 2) {
                footTitle.setVisibility(View.VISIBLE);
            } else {
                footTitle.setVisibility(View.GONE);
            }
        }
        // After 350 ms changeSelected(0) highlights the first category and scrolls both lists to
        // it, whatever position was restored above.
        mHandler.sendEmptyMessageDelayed(0, 350);
        hideHUD();
        if (StringUtils.quick != -1) {
            initQuick();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping queued messages stops a delayed changeSelected from touching views after the
        // activity is gone.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 加载左侧数据
     */
    private void initLeftRecyclerView() {
        // CategoryAdapter and DishListAdapter both hold the same mDishList instance, so initData
        // refills that list in place and only has to notify.
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new CategoryAdapter(mActivity, mDishList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // A tap on the first category while it is already highlighted does nothing.
                if (oldSelectedPosition == 0 && position == 0) {
                    return;
                }
                // For the first category the selection runs at once and again through the handler
                // 100 ms later; other positions run once. Each tap also collapses the left group
                // panel.
                if (position == 0) {
                    changeSelected(position);
                    mHandler.sendEmptyMessageDelayed(0, 100);
                } else {
                    changeSelected(position);
                }
                hideGroupList();
            }
        });
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mAdapter);
    }

    /**
     * 加载右侧数据
     */
    private void initRightRecyclerView() {
        // showOnly has to be known before the dish adapter is built below and before initData
        // filters, so the config is read here, ahead of getDishList.
        mDepConfig = SPUtil.getDepConfig();
        showOnly = mDepConfig != null && StringUtils.getStringText(mDepConfig.getBox_switch()).equals("1");
        mDishListAdapterListener = new DishListAdapterListener() {
            @Override
            public void onClickItem(View view, DishListResponse dishListResponse, int firstPosition, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean, int postPosition) {
                // The group and item positions are stored before opening the editor so the
                // returned dish can replace the right entry.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                hideGroupList();

                mCurentDish = dishSimpleVOSBean;
                if (mCurentDish != null) {
                    editPPos = firstPosition;
                    editCPos = postPosition;
                    showDetailCurentDish(mCurentDish);
                }
            }

            @Override
            public void onCheckedClick(View view, DishListResponse dishListResponse, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean, int position) {
                if (mDishListAdapter != null) {
                    mCurentDish = dishSimpleVOSBean;
                    //选择，或做其他操作
                    if (selectPositionIds.contains(mCurentDish.getDish_id() + "")) {
                        selectPositionIds.remove(mCurentDish.getDish_id() + "");
                    } else {
                        selectPositionIds.add(mCurentDish.getDish_id() + "");
                    }
                    setShowBottomTitle();
                }
            }
        };

        mTeamsLayoutManager = new LinearLayoutManager(mActivity);
        mDishListAdapter = new DishListAdapter(mActivity, showOnly, mDishList);
        recyclerviewItems.setLayoutManager(mTeamsLayoutManager);

        //最后一个条目--自定义布局
        RelativeLayout noMoreData = (RelativeLayout) View.inflate(mActivity, R.layout.item_team_nomore, null);
        footTitle = (TextView) noMoreData.findViewById(R.id.nomore_tv);
        footTitle.setVisibility(View.GONE);
        // Drag callbacks come back to this activity; only onItemDragEnd acts, by sending the new
        // order.
        mDishListAdapter.setOnItemDragListener(this);
        mDishListAdapter.addFooterView(noMoreData);
        recyclerviewItems.setAdapter(mDishListAdapter);
        mDishListAdapter.setDishListAdapterListener(mDishListAdapterListener);
    }

    /**
     * Empty-state view with the dish icon and the given message; initData sets it as the dish
     * adapter's empty view.
     */
    protected View createEmptyText(String msg) {
        View view = View.inflate(mActivity, R.layout.layout_recycle_empty_new, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty_title);
        tv_empty.setText(msg);
        ImageView iv_empty = view.findViewById(R.id.iv_empty_view);
        iv_empty.setImageResource(R.mipmap.icon_empty_dish);
        return view;
    }

    /**
     * 跳转到菜品详情界面
     *
     * @param curentDish
     */
    private void showDetailCurentDish(DishListResponse.DishSimpleVOSBean curentDish) {
        // A weight_spec of "3" or "4" opens the set-meal editor; any other value, including empty,
        // opens the dish editor with K_CODE 1.
        if (StringUtils.isNotEmpty(curentDish.getWeight_spec()) && (curentDish.getWeight_spec().equals("3") || curentDish.getWeight_spec().equals("4"))) {
            ARouter.getInstance().build("/meal/add/activity")
                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                    .withSerializable("K_CURENT_DISH", curentDish)
                    .navigation();
        } else {
            ARouter.getInstance().build("/dish/add/activity")
                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                    .withSerializable("K_CURENT_DISH", curentDish)
                    .withInt("K_CODE", 1)
                    .navigation();
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        L.d(TAG, type + "=====" + event.getObj().toString());
        if (EventBusBean.PULISH_OCR_DISH_LIST == type) {
            curentSlect = 3;
            setSelectType();
            getDishList();
        } else if (EventBusBean.PULISH_DISH_LIST == type) {
            curentSlect = 0;
            setSelectType();
            getDishList();
        } else if (event.getType() == EventBusBean.PULISH_GROUP_FIRST) {
            getDishList();
        } else if (event.getType() == EventBusBean.PULISH_DISH_LIST_TAG) {
            tagData();
        } else if (EventBusBean.PULISH_DISH_EDIT == type) {
            // Both stored positions are checked against the current lists, because a reload since
            // the edit may have changed them; only then is the edited dish swapped in and its
            // group row redrawn.
            if (editPPos >= 0 && editPPos < mDishList.size()) {
                DishListResponse curentFirst = mDishList.get(editPPos);
                if (curentFirst.getDishSimpleVOS() != null && editCPos >= 0 && editCPos < curentFirst.getDishSimpleVOS().size()) {
                    curentFirst.getDishSimpleVOS().set(editCPos, (DishListResponse.DishSimpleVOSBean) event.getObj());
                    if (mDishListAdapter != null) {
                        mDishListAdapter.notifyItemChanged(editPPos);
                    }
                }
            }
        }
    }

    /**
     * 展示自定义删除提示框
     */
    private void showCustomDeleteDishDialog() {
        // Confirmation before deleting (action 0); cancel does nothing and leaves the selection as
        // it is.
        CustomTipsDialog customMcDialog = new CustomTipsDialog(mActivity);
        customMcDialog.setSureText(getString(R.string.delete));
        customMcDialog.setCancelText(getString(R.string.cancel));
        customMcDialog.setMsg(getString(R.string.action_delete_dish_tips));
        customMcDialog.setCanceledOnTouchOutside(false);
        customMcDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                actionDishList(0);
            }

            @Override
            public void onClickCancel() {
            }
        });
        customMcDialog.show();
    }

    /**
     * 展示自定义下架提示框
     */
    private void showCustomDownDishDialog() {
        // Confirmation before taking dishes off sale (action 1).
        CustomTipsDialog customMcDialog = new CustomTipsDialog(mActivity);
        customMcDialog.setSureText(getString(R.string.down_dish1));
        customMcDialog.setCancelText(getString(R.string.cancel));
        customMcDialog.setMsg(getString(R.string.action_down_dish_tips));
        customMcDialog.setCanceledOnTouchOutside(false);
        customMcDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                actionDishList(1);
            }

            @Override
            public void onClickCancel() {
            }
        });
        customMcDialog.show();
    }

    @OnClick({R.id.add_dish_group, R.id.btn_tab_left, R.id.btn_tab_center, R.id.btn_tab_center_2, R.id.btn_tab_right, R.id.item_checked_all, R.id.item_delete_dish, R.id.item_down_dish, R.id.ll_select_dish_group, R.id.item_right_arrow, R.id.item_add_dish, R.id.item_taocan, R.id.item_yujing, R.id.item_select, R.id.btn_excel_out, R.id.ok, R.id.reset, R.id.btn_excel_in, R.id.fl_group})
    public void onViewClicked(View view) {
        // Every bound click goes through the double-click guard first, so a quick second tap on
        // the same view is ignored.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_select://筛选
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.item_add_dish://新增菜品
                hideGroupList();
                ARouter.getInstance().build("/type/dish/add/activity")
                        .navigation();
                break;
            case R.id.item_taocan://新增套餐
                hideGroupList();
                ARouter.getInstance().build("/meal/add/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .navigation();
                break;
            case R.id.item_yujing://沽清预警
                hideGroupList();
                ARouter.getInstance().build("/dish/yujing/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .navigation();
                break;
            // Each tab sets curentSlect, resets the filters through setSelectType and reloads.
            case R.id.btn_tab_left:
                curentSlect = 0;
                setSelectType();
                getDishList();
                break;
            case R.id.btn_tab_center:
                curentSlect = 1;
                setSelectType();
                getDishList();
                break;
            case R.id.btn_tab_center_2:
                curentSlect = 2;
                setSelectType();
                getDishList();
                break;
            case R.id.btn_tab_right:
                curentSlect = 3;
                setSelectType();
                getDishList();
                break;
            case R.id.item_checked_all://全选
                isCheckedAll = !isCheckedAll;
                clickCheckAll();
                break;
            // Tabs 0 and 1 ask for confirmation before deleting; on tabs 2 and 3 the delete runs
            // at once.
            case R.id.item_delete_dish://删除
                hideGroupList();
                if (curentSlect == 0 || curentSlect == 1) {
                    showCustomDeleteDishDialog();
                } else {
                    actionDishList(0);
                }
                break;
            // The same button takes dishes down on tabs 0 and 1 after confirmation and puts them
            // up on tab 2, where setSelectType labels it up_dish; on tab 3 it is hidden and does
            // nothing.
            case R.id.item_down_dish://下架
                hideGroupList();
                if (curentSlect == 0 || curentSlect == 1) {
                    showCustomDownDishDialog();
                } else if (curentSlect == 2) {
                    actionDishList(2);
                }
                break;
            // The group popup is built in initNormalPopupIfNeed and anchored under the arrow;
            // picking a group only sets the filter, and the list reloads when the drawer's confirm
            // is pressed.
            case R.id.item_right_arrow:
            case R.id.ll_select_dish_group:
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.show(itemRightArrow);
                }
                break;
            // The add-group label is hidden before collapsing and shown before expanding, so it
            // only appears while the panel is open; toggle flips the panel's current state.
            case R.id.fl_group://菜品自定义分组
                if (llLeftAddGroup.getVisibility() == View.VISIBLE) {
                    addDishGroup.setVisibility(View.INVISIBLE);
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
                } else {
                    addDishGroup.setVisibility(View.VISIBLE);
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
                }
                break;
            case R.id.add_dish_group://编辑菜品分组
                hideGroupList();
                ARouter.getInstance().build("/dish/group/manage/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_MATTER_EDIT", true)
                        .navigation();
                break;
            case R.id.btn_excel_out://导出菜品
                fileExcelOut();
                break;
            case R.id.btn_excel_in://上传菜品
                // Import starts with the permission check, whose granted path opens the Excel
                // picker.
                requestCodeLibraryPermissions();
                break;
            case R.id.ok://开始筛选
                startSelect();
                break;
            // resetSelect already closes the drawer, so reset then reloads with no filters.
            case R.id.reset://重置
                resetSelect();
                getDishList();
                break;
        }
    }

    /**
     * Collapses the left group panel only when it is open; toggling without this check would open
     * it instead.
     */
    private void hideGroupList() {
        if (llLeftAddGroup.getVisibility() == View.VISIBLE) {
            addDishGroup.setVisibility(View.INVISIBLE);
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
        }
    }

    /**
     * 全选或清除所有选中
     */
    private void clickCheckAll() {
        // Clears the ids, then sets each dish's selected flag to isCheckedAll and, when checking,
        // adds its id. Example: with 5 dishes loaded, checking all yields 5 ids, and
        // setShowBottomTitle keeps the box checked because 5 equals 5.
        if (null != dishBeanList) {
            if (mDishListAdapter != null) {
                selectPositionIds.clear();
                for (int i = 0; i < dishBeanList.size(); i++) {
                    DishListResponse.DishSimpleVOSBean tempList = dishBeanList.get(i);
                    tempList.setSeleted(isCheckedAll);
                    mDishListAdapter.notifyDataSetChanged();
                    if (isCheckedAll) {
                        selectPositionIds.add(tempList.getDish_id() + "");
                    }
                }
            }
        }
        setShowBottomTitle();
    }

    /**
     * 设定选择类型
     */
    private void setSelectType() {
        // Switching tabs starts from cleared filters because resetSelect runs first; it also
        // closes the drawer.
        resetSelect();

        switch (curentSlect) {
            case 0:
                btnTabLeft.setChecked(true);
                btnTabCenter.setChecked(false);
                btnTabCenter2.setChecked(false);
                btnTabRight.setChecked(false);
                itemDownDish.setText(getString(R.string.down_dish));
                itemDownDish.setVisibility(View.VISIBLE);
                itemLine.setVisibility(View.VISIBLE);
                flGroup.setVisibility(View.VISIBLE);
                llSelectExcel.setVisibility(View.VISIBLE);
                llAllSelectContent.setVisibility(View.VISIBLE);
                break;
            case 1:
                btnTabLeft.setChecked(false);
                btnTabCenter.setChecked(true);
                btnTabCenter2.setChecked(false);
                btnTabRight.setChecked(false);
                itemDownDish.setText(getString(R.string.down_dish));
                itemDownDish.setVisibility(View.VISIBLE);
                itemLine.setVisibility(View.VISIBLE);
                flGroup.setVisibility(View.VISIBLE);
                llSelectExcel.setVisibility(View.VISIBLE);
                llAllSelectContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnTabLeft.setChecked(false);
                btnTabCenter.setChecked(false);
                btnTabCenter2.setChecked(true);
                btnTabRight.setChecked(false);
                itemDownDish.setText(getString(R.string.up_dish));
                itemDownDish.setVisibility(View.VISIBLE);
                itemLine.setVisibility(View.VISIBLE);
                flGroup.setVisibility(View.VISIBLE);
                llSelectExcel.setVisibility(View.VISIBLE);
                llAllSelectContent.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnTabLeft.setChecked(false);
                btnTabCenter.setChecked(false);
                btnTabCenter2.setChecked(false);
                btnTabRight.setChecked(true);
                itemDownDish.setVisibility(View.GONE);
                itemLine.setVisibility(View.GONE);
                flGroup.setVisibility(View.GONE);
                llSelectExcel.setVisibility(View.GONE);
                llAllSelectContent.setVisibility(View.GONE);
                break;
        }

        // The tag filter is hidden on tab 3, and its selection is cleared here as well.
        flowDishTag.setVisibility(curentSlect == 3 ? View.GONE : View.VISIBLE);
        if (dishTagAdapter != null) {
            selectedTagId = "";
            dishTagAdapter.notifyDataChanged();
        }
    }

    /**
     * 底部删除显示
     */
    private void setShowBottomTitle() {
        // The 50dp height replaces the measured value from getViewHeight for every animation.
        height = DensityUtils.dip2px(mActivity, 50);
        hideGroupList();
        // Select-all reads as checked exactly when the number of checked ids equals the number of
        // loaded dishes.
        if (null != mDishListAdapter && selectPositionIds.size() == dishBeanList.size()) {
            isCheckedAll = true;
        } else {
            isCheckedAll = false;
        }
        itemCheckedAll.setChecked(isCheckedAll);
        // HiddenAnimUtils toggles, so it is called only when the bar's visibility has to change;
        // calling it again would reverse the animation.
        if (selectPositionIds.size() > 0) {
            if (llBottomTitleMenu.getVisibility() == View.GONE) {
                HiddenAnimUtils.newInstance(mActivity, height)
                        .setHideView(llBottomTitleMenu)
                        .toggle();
            }
        } else {
            if (llBottomTitleMenu.getVisibility() == View.VISIBLE) {
                HiddenAnimUtils.newInstance(mActivity, height)
                        .setHideView(llBottomTitleMenu)
                        .toggle();
            }
        }
    }

    /**
     * 点击分组位置及滚动
     *
     * @param n
     */
    private void moveToPosition(int n) {
        // Scrolls the right list so group n sits at the top; scrollToPositionWithOffset with
        // offset 0 aligns it exactly, which a plain scrollToPosition does not guarantee.
        if (mDishList.size() == 0) {
            return;
        }
        if (recyclerviewItems == null) {
            return;
        }
        recyclerviewItems.scrollToPosition(n);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerviewItems.getLayoutManager();
        manager.scrollToPositionWithOffset(n, 0);
    }

    /**
     * 切换选择的位置
     *
     * @param position
     */
    private void changeSelected(int position) {
        // Out-of-range positions and an empty list are ignored; otherwise the old flag is cleared,
        // the new one set, the left list scrolled, and the right list brought to the same group
        // index.
        if (mDishList.size() == 0 || position < 0 || position >= mDishList.size()) {
            return;
        }
        mDishList.get(oldSelectedPosition).setSeleted(false);
        mDishList.get(position).setSeleted(true);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != recyclerviewCategory) {
            recyclerviewCategory.scrollToPosition(position);
        }
        oldSelectedPosition = position;
        moveToPosition(position);
    }

    /**
     * 获取底部菜单高度
     */
    private void getViewHeight() {
        // Measuring with UNSPECIFIED specs gives the bar's natural height even while it is hidden,
        // before any layout pass.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llBottomTitleMenu.measure(width, height);
        height = llBottomTitleMenu.getMeasuredHeight();
    }

    /**
     * 获取左侧分组宽度
     */
    private void getViewWidth() {
        // Same approach for the left panel's natural width, which the width animation uses as its
        // full size.
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llLeftAddGroup.measure(widthLeftGroup, heightLeftGroup);
        widthLeftGroup = llLeftAddGroup.getMeasuredWidth();
    }

    /**
     * 菜品列表
     */
    private void getDishList() {
        // Old checked ids are cleared first, so no id from a previous list survives into a batch
        // action on the new one.
        isCheckedAll = false;
        clickCheckAll();

        //关键字
        kword = etDishName.getText().toString().trim();
        String dishPriceLow = etPrice1.getText().toString().trim();
        String dishPriceHigh = etPrice2.getText().toString().trim();

        // Unset filters go out as empty strings, the group filter as 0 for "all", and the printer
        // filter as a possibly empty list.
        Map<String, Object> map = new HashMap();
        map.put("dep_id", mDeptId);
        map.put("param", curentSlect);//类型
        map.put("param1", selectedTagId);//标签id
        // The keyword is left out entirely when the box is empty.
        if (StringUtils.isNotEmpty(kword)) {
            map.put("str_param", kword);//关键字（可选）
        }
        map.put("dish_second_type", selectGroupId);//自定义分组id（可选）
        map.put("weight_spec", selectedTypeId);//规格类型
        map.put("sell_state", selectedSellTimeId);//销售时间状态
        map.put("print_id", selectedPrintId);//出品打印机
        map.put("low_price", dishPriceLow);//低价
        map.put("high_price", dishPriceHigh);//高价
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "getDishList", new BaseVpObserver<BaseObj<List<DishListResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishListResponse>> t) {
                L.d("成功返回数据" + t.getData());
                // A code of 1 counts as success; initData then hides the HUD itself, while the
                // failure and error paths hide it here.
                if (t.getCode() == 1) {
                    List<DishListResponse> responseList = t.getData();
                    initData(responseList);
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                    hideHUD();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                hideHUD();
            }

            // Left empty because every success and failure path above already hides the HUD.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 操作菜品（ 0 ~ 删除菜品，1 ~ 下架菜品，2 ~ 上架菜品）
     */
    private void actionDishList(int action) {
        // Ids are parsed back from strings; with nothing checked, the request is sent without a
        // list set.
        DishIdSRequest request = new DishIdSRequest(mDeptId);
        if (selectPositionIds != null && selectPositionIds.size() > 0) {
            List<Integer> listNew = new ArrayList<>();
            for (String id : selectPositionIds) {
                listNew.add(Integer.valueOf(id));
            }
            request.setList(listNew);
        }

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                // Action 0 deletes, 1 takes down and 2 puts up; any other value takes the delete
                // call.
                switch (action) {
                    case 0:
                        return apiService.deletDishList(request);
                    case 1:
                        return apiService.downDishList(request);
                    case 2:
                        return apiService.upDishList(request);
                }
                return apiService.deletDishList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                L.d("成功返回数据" + t.getData());
                // After the toast the list reloads, and getDishList clears the selection, which
                // hides the bar.
                if (t.getCode() == 1) {
                    switch (action) {
                        case 0:
                            ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.delete_dish_success));
                            break;
                        case 1:
                            ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.down_dish_success));
                            break;
                        case 2:
                            ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.up_dish_success));
                            break;
                    }
                    getDishList();
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so the HUD is hidden on the error path too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 上传Excel 框架回调
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void fileExcelIn(Uri uri) {
        try {
            if (mActivity == null || uri == null) {
                ToastUtils.showTipsWarning(getString(R.string.read_file_error));
                return;
            }

            String path = FileUtils.getPath(mActivity, uri);
            L.d("=====>path==>" + path);
            File mFile = FileUtils.getFileByPath(path);
            if (mFile == null || !mFile.exists()) {
                ToastUtils.showTipsWarning(getString(R.string.read_file_error));
                return;
            }

            String filePath = StringUtils.getStringText(FileUtils.getFileName(mFile));//文件名称
            String fileType = FileUtils.getFileExtension(mFile);//文件类型
            // The comparison is case-sensitive, so only the lowercase extensions xls and xlsx
            // pass.
            if (!fileType.equals("xls") && !fileType.equals("xlsx")) {
                ToastUtils.showTipsWarning(getString(R.string.read_file_type_error));
                return;
            }
            // The limit is 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly that size passes
            // and one byte more is rejected.
            if (mFile.length() > 10 * 1024 * 1024) {
                ToastUtils.showTipsWarning(getString(R.string.file_length_more_10m));
                return;
            }

            // The FileBean carries name, formatted date, size text and path; the upload itself
            // happens on the routed screen.
            String time = TimeUtils.date2String(FileUtils.getFileDate(mFile), TimeUtils.DATE_FORMAT_LINE_DATE);//文件日期
            String fileSize = FileUtils.getFileSize(mFile);//文件大小
            FileBean file = new FileBean(filePath, time, fileSize, path);
            ARouter.getInstance().build("/dish/excel/upload/activity")
                    .withSerializable("K_CURENT_FILE", file)
                    .navigation();

        } catch (Exception e) {
            ToastUtils.showTipsWarning(getString(R.string.read_file_error));
            L.d("=====>Exception==>" + e.toString());
        } catch (OutOfMemoryError e) {
            ToastUtils.showTipsWarning(getString(R.string.read_file_error));
            L.d("=====>OutOfMemoryError==>" + e.toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void fileExcelIn(String path) {
        try {
            if (mActivity == null) {
                ToastUtils.showTipsWarning(getString(R.string.read_file_error));
                return;
            }
            L.d("=====>path==>" + path);
            File mFile = FileUtils.getFileByPath(path);
            if (mFile == null || !mFile.exists()) {
                ToastUtils.showTipsWarning(getString(R.string.read_file_error));
                return;
            }

            String filePath = StringUtils.getStringText(FileUtils.getFileName(mFile));//文件名称
            String fileType = FileUtils.getFileExtension(mFile);//文件类型
            if (!fileType.equals("xls") && !fileType.equals("xlsx")) {
                ToastUtils.showTipsWarning(getString(R.string.read_file_type_error));
                return;
            }
            if (mFile.length() > 10 * 1024 * 1024) {
                ToastUtils.showTipsWarning(getString(R.string.file_length_more_10m));
                return;
            }

            String time = TimeUtils.date2String(FileUtils.getFileDate(mFile), TimeUtils.DATE_FORMAT_LINE_DATE);//文件日期
            String fileSize = FileUtils.getFileSize(mFile);//文件大小
            FileBean file = new FileBean(filePath, time, fileSize, path);
            ARouter.getInstance().build("/dish/excel/upload/activity")
                    .withSerializable("K_CURENT_FILE", file)
                    .navigation();

        } catch (Exception e) {
            ToastUtils.showTipsWarning(getString(R.string.read_file_error));
            L.d("=====>Exception==>" + e.toString());
        } catch (OutOfMemoryError e) {
            ToastUtils.showTipsWarning(getString(R.string.read_file_error));
            L.d("=====>OutOfMemoryError==>" + e.toString());
        }
    }

    /**
     * 导出菜品
     */
    private void fileExcelOut() {
        // Export is done by email, so this only opens the address dialog.
        showEmailDialog();
    }

    /**
     * 展示发送到邮箱弹窗
     */
    private void showEmailDialog() {
        // The dialog opens with the send-images option unchecked; its sure button passes the
        // address and that flag to sendToEmail.
        CustomSendEmailDialog customDialog = new CustomSendEmailDialog(mActivity);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setChecked(false);
        customDialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String email, boolean isSendDishImg) {
                sendToEmail(email, isSendDishImg);
            }
        });
        customDialog.show();
    }

    /**
     * 导出Excel
     *
     * @param email
     * @param isSendDishImg
     */
    private void sendToEmail(String email, boolean isSendDishImg) {
        // Builds the same filter map as getDishList plus the email entry and sends it under the
        // "getDishList" request name; the reply is used only for the success or failure toast,
        // never for the list.
        if (mActivity == null) {
            return;
        }

        //关键字
        kword = etDishName.getText().toString().trim();
        String dishPriceLow = etPrice1.getText().toString().trim();
        String dishPriceHigh = etPrice2.getText().toString().trim();

        Map<String, Object> map = new HashMap();
        map.put("email", email);//邮箱地址
        map.put("dep_id", mDeptId);
        map.put("param", curentSlect);//类型
        map.put("param1", selectedTagId);//标签id
        if (StringUtils.isNotEmpty(kword)) {
            map.put("str_param", kword);//关键字（可选）
        }
        map.put("dish_second_type", selectGroupId);//自定义分组id（可选）
        map.put("weight_spec", selectedTypeId);//规格类型
        map.put("sell_state", selectedSellTimeId);//销售时间状态
        map.put("print_id", selectedPrintId);//出品打印机
        map.put("low_price", dishPriceLow);//低价
        map.put("high_price", dishPriceHigh);//高价
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "getDishList", new BaseVpObserver<BaseObj<List<DishListResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishListResponse>> t) {
                L.d("成功返回数据" + t.getData());
                // On success the HUD is left to onComplete; on failure it is hidden here.
                if (t.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.send_to_email_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                    hideHUD();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                hideHUD();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {

    }

    // ===============右侧筛选功能

    private DepConfigResponse mDepConfig;

    /**
     * The popup is set up first so mDishGroupList holds its "all" entry before the group request
     * returns, and before resetSelect reads index 0.
     */
    private void initSelectData() {
        initNormalPopupIfNeed();
        getDishGroupList();
        initDishTypeView();
        initPrinterView();
        initDishTagView();
        initSellTimeView();
    }

    /**
     * Requests the groups with box type "1" and flattens them into the popup list. Groups whose
     * type is 1 are skipped. Example: groups A (type 0, 3 sub-groups) and B (type 1, 2 sub-groups)
     * give "all" plus A's 3 entries.
     */
    private void getDishGroupList() {
        DeptIdRequest request = new DeptIdRequest(mDeptId);
        request.setBoxType("1");
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishGroupResponse>>() {
            @Override
            public Observable<BaseObj<List<DishGroupResponse>>> selectM(ApiService apiService) {
                return apiService.getDishGroupList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DishGroupResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishGroupResponse>> t) {
                if (t.getCode() == 1) {
                    List<DishGroupResponse> result = t.getData();
                    // An empty or null result keeps the existing list, so the "all" entry stays
                    // either way.
                    if (result != null && result.size() > 0 && mDishGroupList != null && mSelectDishGroupAdapter != null) {
                        mDishGroupList.clear();
                        mDishGroupList.add(new DishGroupResponse(0, getString(R.string.select_all)));
                        for (int i = 0; i < result.size(); i++) {
                            DishGroupResponse typeBean = result.get(i);
                            if (typeBean.getType() != 1) {
                                mDishGroupList.addAll(typeBean.getList());
                            }
                        }
                        mSelectDishGroupAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // The HUD is hidden before the timeout toast.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * 初始化分组选择弹窗
     */
    private void initNormalPopupIfNeed() {
        // Seeds the "all" entry with id 0, so resetSelect and the popup work before the group
        // request answers.
        mDishGroupList.clear();
        mDishGroupList.add(new DishGroupResponse(0, getString(R.string.select_all)));//默认全部
        //初始化菜品分组弹窗
        mSelectDishGroupAdapter = new SelectDishGroupAdapter(mActivity, mDishGroupList);
        mSelectDishGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // A pick sets the filter id and label and marks the row in the adapter; the list
                // reloads only when the drawer's confirm is pressed.
                DishGroupResponse curentBean = mDishGroupList.get(position);
                String curentName = curentBean.getName();
                selectGroupId = curentBean.getId();
                itemSelectDishGroup.setText(curentName);
                mSelectDishGroupAdapter.setSelectId(selectGroupId);
                mSelectDishGroupAdapter.notifyDataSetChanged();
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.dismiss();
                }
            }
        });
        // Popup 250dp wide with wrapped height, a 5dp top margin and a -15dp vertical offset,
        // placed below its anchor.
        mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
        @SuppressLint("InflateParams") View contentView = View.inflate(mActivity, R.layout.layout_item_popuview_select_dish_group, null);
        final MaxHeightRecyclerView rvGroupList = contentView.findViewById(R.id.item_select_recyclerView);
        rvGroupList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvGroupList.setAdapter(mSelectDishGroupAdapter);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dip2px(mActivity, 250), LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dip2px(mActivity, 5);
        contentView.setLayoutParams(lp);
        mNormalAllPopup.setContentView(contentView);
        mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 菜品类型
     */
    private void initDishTypeView() {
        // Type ids "" (all), "0", "2", "1" and "-1" go out unchanged as weight_spec; the display
        // order is not the id order.
        dishTypes.clear();
        dishTypes.add(new TagBean("", getString(R.string.select_all)));//默认全部
        dishTypes.add(new TagBean("0", getString(R.string.add_dish_type1)));
        dishTypes.add(new TagBean("2", getString(R.string.add_dish_type2)));
        dishTypes.add(new TagBean("1", getString(R.string.add_dish_type3)));
        dishTypes.add(new TagBean("-1", getString(R.string.change_price_type)));
        dishTypeAdapter = new TagAdapter<TagBean>(dishTypes) {

            @Override
            public View getView(FlowLayout parent, int position, TagBean type) {
                CheckBox tvTag = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, flowDishType, false);
                String name = type.getName();
                tvTag.setText(name);
                // A tag shows checked and bold when its id equals selectedTypeId, so "all" with id
                // "" is lit while nothing is chosen.
                tvTag.setChecked(selectedTypeId.equals(StringUtils.getStringText(type.getId())));
                tvTag.setTypeface(selectedTypeId.equals(StringUtils.getStringText(type.getId())) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tvTag;
            }
        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the chosen tag clears the choice to ""; tapping "all" sets "" as well,
                // so it always removes the filter.
                String id = dishTypes.get(position).getId();
                if (selectedTypeId.equals(StringUtils.getStringText(id))) {
                    selectedTypeId = "";
                } else {
                    selectedTypeId = id;
                }
                dishTypeAdapter.notifyDataChanged();
                return true;
            }
        };
        flowDishType.setAdapter(dishTypeAdapter);
        flowDishType.setOnTagClickListener(onTagClickListener);
    }

    /**
     * 出品打印机
     */
    private void initPrinterView() {
        // Printer tags come from the stored point list; when that list is empty the section is
        // hidden and no adapter is made, which is why resetSelect checks printerAdapter for null.
        selectedPrintId.clear();
        printers.clear();
        List<PointResponse> pointArray = SPUtil.getPointList();
        if (pointArray.size() == 0) {
            llPrintSelect.setVisibility(View.GONE);
            return;
        } else {
            llPrintSelect.setVisibility(View.VISIBLE);
        }
        for (PointResponse tempBean : pointArray) {
            // Ids become strings here so they compare equal to the entries in selectedPrintId.
            printers.add(new TagBean(tempBean.getId() + "", StringUtils.getStringText(tempBean.getName())));
        }
        printerAdapter = new TagAdapter<TagBean>(printers) {

            @Override
            public View getView(FlowLayout parent, int position, TagBean type) {
                CheckBox tvTag = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, flowBackGroundPrinter, false);
                String name = type.getName();
                tvTag.setText(name);
                tvTag.setChecked(selectedPrintId.contains(StringUtils.getStringText(type.getId())));
                tvTag.setTypeface(selectedPrintId.contains(StringUtils.getStringText(type.getId())) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tvTag;
            }
        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String id = StringUtils.getStringText(printers.get(position).getId());
                // Membership toggle: a tap adds a printer id or removes it, and several ids can be
                // selected at once.
                if (selectedPrintId.contains(id)) {
                    selectedPrintId.remove(id);
                } else {
                    selectedPrintId.add(id);
                }
                printerAdapter.notifyDataChanged();
                return true;
            }
        };
        flowBackGroundPrinter.setAdapter(printerAdapter);
        flowBackGroundPrinter.setOnTagClickListener(onTagClickListener);
    }

    /**
     * 菜品标签
     */
    private void initDishTagView() {
        // tagData fills dishTags before the adapter is created over that same list, and later
        // rebuilds only need a notify.
        tagData();
        dishTagAdapter = new TagAdapter<TagBean>(dishTags) {

            @Override
            public View getView(FlowLayout parent, int position, TagBean type) {
                CheckBox tvTag = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, flowDishTag, false);
                String name = type.getName();
                String flag = StringUtils.getStringText(type.getFlag());
                // A flag of "0" with a locale other than "zh" shows the second name; any other
                // case shows the first name.
                tvTag.setText((flag.equals("0") && !lang.equals("zh")) ? type.getName2() : name);
                tvTag.setChecked(selectedTagId.equals(StringUtils.getStringText(type.getId())));
                tvTag.setTypeface(selectedTagId.equals(StringUtils.getStringText(type.getId())) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tvTag;
            }
        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String id = dishTags.get(position).getId();
                if (selectedTagId.equals(StringUtils.getStringText(id))) {
                    selectedTagId = "";
                } else {
                    selectedTagId = id;
                }
                dishTagAdapter.notifyDataChanged();
                return true;
            }
        };
        flowDishTag.setAdapter(dishTagAdapter);
        flowDishTag.setOnTagClickListener(onTagClickListener);
    }

    /**
     * Rebuilds the tag choices as "all" plus the stored tags; selectedTagId is left as it was.
     */
    private void tagData() {
        dishTags.clear();
        dishTags.add(new TagBean("", getString(R.string.select_all)));//默认全部
        dishTags.addAll(SPUtil.getTagSpec());
        if (dishTagAdapter != null) {
            dishTagAdapter.notifyDataChanged();
        }
    }

    /**
     * 出售时段
     */
    private void initSellTimeView() {
        // Sell-time ids: "" for all, "0" and "1", sent as sell_state.
        sellTimes.clear();
        sellTimes.add(new TagBean("", getString(R.string.select_all)));//默认全部
        sellTimes.add(new TagBean("0", getString(R.string.check_long_ever)));
        sellTimes.add(new TagBean("1", getString(R.string.check_long_custom_time)));
        sellTimeAdapter = new TagAdapter<TagBean>(sellTimes) {

            @Override
            public View getView(FlowLayout parent, int position, TagBean type) {
                CheckBox tvTag = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply, flowSellTime, false);
                String name = type.getName();
                tvTag.setText(name);
                tvTag.setChecked(selectedSellTimeId.equals(StringUtils.getStringText(type.getId())));
                tvTag.setTypeface(selectedSellTimeId.equals(StringUtils.getStringText(type.getId())) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tvTag;
            }
        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String id = sellTimes.get(position).getId();
                if (selectedSellTimeId.equals(StringUtils.getStringText(id))) {
                    selectedSellTimeId = "";
                } else {
                    selectedSellTimeId = id;
                }
                sellTimeAdapter.notifyDataChanged();
                return true;
            }
        };
        flowSellTime.setAdapter(sellTimeAdapter);
        flowSellTime.setOnTagClickListener(onTagClickListener);
    }

    /**
     * 开始筛选
     */
    private void startSelect() {
        // The filter-specific empty message is set before loading, so an empty filtered result
        // shows dish_empty instead of the default text.
        emptyText = getString(R.string.dish_empty);
        getDishList();
        closeDrawer();
    }

    /**
     * 重置菜品筛选
     */
    private void resetSelect() {
        //菜品名称
        etDishName.setText("");
        //菜品分组
        DishGroupResponse curentBean = mDishGroupList.get(0);
        // Index 0 is the "all" entry that both initNormalPopupIfNeed and getDishGroupList put
        // first, so this returns the group filter to id 0.
        String curentName = curentBean.getName();
        selectGroupId = curentBean.getId();
        itemSelectDishGroup.setText(curentName);
        mSelectDishGroupAdapter.setSelectId(selectGroupId);
        mSelectDishGroupAdapter.notifyDataSetChanged();
        //菜品类型
        selectedTypeId = "";
        // Each adapter may not exist yet on the first call from initView, hence the null checks;
        // the selections themselves are cleared either way.
        if (dishTypeAdapter != null) {
            dishTypeAdapter.notifyDataChanged();
        }
        //出品打印机
        selectedPrintId.clear();
        if (printerAdapter != null) {
            printerAdapter.notifyDataChanged();
        }
        //菜品标签
        selectedTagId = "";
        if (dishTagAdapter != null) {
            dishTagAdapter.notifyDataChanged();
        }
        //出售时段
        selectedSellTimeId = "";
        if (sellTimeAdapter != null) {
            sellTimeAdapter.notifyDataChanged();
        }
        //菜品价格
        etPrice1.setText("");
        // Clearing both price boxes removes the price range from the next request; the drawer
        // closes at the end of the reset.
        etPrice2.setText("");
        closeDrawer();
    }

    /**
     * 关闭侧边栏
     */
    private void closeDrawer() {
        // Closes the drawer only when it is open at Gravity.END.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    /**
     * Box groups send their packing order and other groups their dish order, each as the list
     * stands when the drag ends.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, DishListResponse dishListResponse, int pos) {
        L.d("==>" + pos);
        if (dishListResponse.getType_id() == StringUtils.isBox) {
            packSorting(dishListResponse.getPackingList());
        } else {
            updateSorting(dishListResponse.getDishSimpleVOS());
        }
    }

    /**
     * 排序盒饭
     */
    private void packSorting(List<LunchBox> packingList) {
        // Each entry's list index becomes its sort value. Example: packing ids [7, 3, 9] are sent
        // as (7,0), (3,1), (9,2). An empty or null list sends nothing.
        if (packingList == null || packingList.size() == 0) {
            return;
        }

        Map<String, Object> map = new HashMap();
        map.put("dep_id", mDeptId);
        map.put("token", SPUtil.getToken());
        List<PackBean> list = new ArrayList<>();
        for (int i = 0; i < packingList.size(); i++) {
            PackBean tempFirst = new PackBean(packingList.get(i).getId(), i);
            list.add(tempFirst);
        }
        map.put("list", list);

        HttpUtil.sendRequest(map, "packSort", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                if (t.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.operate_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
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
                hideHUD();
            }
        });
    }

    /**
     * 排序菜品
     */
    private void updateSorting(List<DishListResponse.DishSimpleVOSBean> list) {
        // Same scheme as packSorting, built from dish ids and sent under "sortDish".
        L.d("==>updateSorting==>" + JSON.toJSONString(list));
        if (list == null || list.size() == 0) {
            return;
        }

        Map<String, Object> map = new HashMap();
        map.put("dep_id", mDeptId);
        map.put("token", SPUtil.getToken());
        List<DishSortBean> listNew = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            DishSortBean tempFirst = new DishSortBean(list.get(i).getDish_id(), i);
            listNew.add(tempFirst);
        }
        map.put("list", listNew);

        HttpUtil.sendRequest(map, "sortDish", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                if (t.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.operate_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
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
                hideHUD();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with the picker's request code is handled; the first returned
        // path is used, and the KITKAT check matches the @RequiresApi on fileExcelIn.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SELECT_FILE && resultCode == Activity.RESULT_OK) {
            List<String> dataList = FilePickerManager.INSTANCE.obtainData();
            if (dataList != null && dataList.size() > 0) {
                String excelPath = dataList.get(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    fileExcelIn(excelPath);
                }
            }
        }
    }

    //================权限处理

    /**
     * 获取存储权限
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_STORAGE)
    private void requestCodeLibraryPermissions() {
        // Camera and storage write are requested together, and the picker opens only when both are
        // held; after a grant, @AfterPermissionGranted runs this method again and it reaches
        // goSelectLibrary.
        String[] exteranlStorage = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, exteranlStorage)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "需要打开存储权限", PermisitionRequest.PERMISSIONS_CODE_STORAGE, exteranlStorage);
        }
    }

    /**
     * 选择Excel文件
     */
    private void goSelectLibrary() {
        // The picker is limited to Excel types, allows one file with no checkboxes, and returns
        // through onActivityResult with ACTIVITY_REQUEST_CODE_SELECT_FILE.
        List fileList = new ArrayList<>();
        fileList.add(new ExcelFileType());

        FilePickerManager.INSTANCE.from(mActivity)
                .setTheme(R.style.FilePickerTheme)
                .registerFileType(fileList, true)
                .maxSelectable(1)
                .enableSingleChoice()
                .showCheckBox(false)
                .forResult(ActivityRequestCode.ACTIVITY_REQUEST_CODE_SELECT_FILE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; an ordinary denial ends without
        // any message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls the granted or denied callbacks and
        // runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
