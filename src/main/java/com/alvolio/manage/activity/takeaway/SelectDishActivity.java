/*
 * Lets the user pick dishes from a department's menu, grouped by category, and returns the checked
 * dish ids to the caller. The dish list is fetched by department and optional keyword, set-meal
 * categories are filtered out unless requested, and the result is flattened into header and dish
 * rows for the right list while the left list shows the categories. Checking a dish or a whole
 * group updates selectPositionIds and one of two maps, chosen by whether the caller is a set-meal
 * screen, and also recomputes the group checkbox. The confirm button puts the id list in the
 * activity result. A photo of a paper menu can also be sent for OCR, and the parsed items open
 * another screen.
 */
package com.alvolio.manage.activity.takeaway;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.CategoryAdapter;
import com.alvolio.manage.adapter.SelectDishListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.InMealDishBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.helper.scanmenu.Decompose_Menu;
import com.alvolio.manage.helper.scanmenu.MenuInfo;
import com.alvolio.manage.interfaces.OnSelectDishAdapterClickListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.net.api.CustomApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.PhotoOcrRequest;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.DishSection;
import com.alvolio.manage.net.response.OcrMenuResponse;
import com.alvolio.manage.util.Base64Utils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.HiddenAnimUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.util.WidthHiddenAnimUtils;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择菜品列表
 */
@Route(path = "/select/dish/activity")
public class SelectDishActivity extends BaseVcListActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.item_layout_search)
    QMUILinearLayout itemLayoutSearch;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.recyclerview_items)
    RecyclerView recyclerviewItems;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.item_search)
    TextView itemSearch;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.ll_left_add_group)
    LinearLayout llLeftAddGroup;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.fl_group)
    FrameLayout flGroup;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    /**
     * widthLeftGroup ends up as the measured width of the add-group panel, which the width
     * animation uses as its extent; heightLeftGroup only ever holds a MeasureSpec.
     */
    private int heightLeftGroup = 0;
    private int widthLeftGroup = 0;
    /**
     * Holds the measured bottom-menu height after getViewHeight, but setShowBottomTitle replaces
     * it with 50dp in pixels before each animation.
     */
    private int height = 0;
    private int width = 0;

    /**
     * Sent as the "param" request value; nothing in this class changes it from 0.
     */
    private int curentSlect = 0;

    //搜索关键词
    private String kword = "";
    /**
     * Stays -1 when the caller passes no department; it is sent as dep_id and forwarded to the OCR
     * result screen.
     */
    private int mDeptId = -1;
    private CategoryAdapter mAdapter = null;
    private SelectDishListAdapter mSelectDishListAdapter = null;
    /**
     * Flattened rows for the right list, one header section per category followed by one row per
     * dish; the adapter holds this same list, so it is cleared and refilled in place and then
     * notified.
     */
    private List<DishSection> mList = new ArrayList<>();
    /**
     * Categories that have at least one dish, shared with CategoryAdapter; an index here is both a
     * left-list position and the order in which sections appear in mList.
     */
    private List<DishListResponse> mDishList = new ArrayList<>();
    private LinearLayoutManager mCategoryLayoutManager;
    private LinearLayoutManager mTeamsLayoutManager;
    //标记由左侧分类点击引起的切换
    private boolean isChangeByCategoryClick = false;
    private OnSelectDishAdapterClickListener mOnSelectDishAdapterClickListener;
    /**
     * Index in mDishList of the highlighted category; changeSelected unhighlights it before moving
     * the highlight.
     */
    private int oldSelectedPosition = 0;
    /**
     * Row index in mList to bring to the top; moveToPosition stores it for the scroll listener
     * when the target is still below the screen.
     */
    private int movePosition;
    private DishListResponse.DishSimpleVOSBean mCurentDish = null;

    /**
     * Dish-id strings in the order they were checked; its size decides whether the bottom bar
     * shows, and its order decides the order of the rebuilt selection list.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    /**
     * Ids received from the caller that formatDish turns into disabled rows, which the group
     * checkbox logic then counts as done.
     */
    private List<String> otherSelectPositionIds = new ArrayList<>();
    private List<DishListResponse.DishSimpleVOSBean> selectDishList = new ArrayList<>();
    /**
     * Keyed by getKeyByDish, so one entry per dish id; a second check of the same id cannot add a
     * duplicate.
     */
    private Map<String, DishListResponse.DishSimpleVOSBean> selectMAP = new HashMap<>();
    private List<InMealDishBean> selectMealDishList = new ArrayList<>();
    /**
     * Filled from the caller's list with keys that may carry a "_specId" suffix, while dishes
     * checked here are put under their plain id.
     */
    private Map<String, InMealDishBean> selectMealMAP = new HashMap<>();
    /**
     * Maps each category's fatherKey to its header section, so a dish row can find its group
     * through its own fatherKey to recompute the group checkbox.
     */
    private Map<String, DishSection> groupMap = new HashMap<>();
    String title = "";
    int secondFlag = 0;
    private boolean showMealList = false;
    //是否从套餐选中
    private boolean isFromSelectMeal = false;

    private String dly_import = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dish_list;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

        Intent intent = getIntent();
        // Every extra is read here, before initView, because setSelectMap and getDishList depend
        // on the department, the mode flags and the preselected lists.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        dly_import = intent.getStringExtra("K_CODE");
        showMealList = intent.getBooleanExtra("K_IS_SHOW_MEAL", false);
        isFromSelectMeal = intent.getBooleanExtra("K_IS_FROM_SELECT_MEAL", false);
        // Only one of the two preselected lists is filled, chosen by the set-meal flag; the other
        // keeps its empty default.
        if(isFromSelectMeal){
            selectMealDishList = (List<InMealDishBean>) intent.getSerializableExtra("K_SELECT_DISH_LIST");
        }else{
            selectDishList = (List<DishListResponse.DishSimpleVOSBean>) intent.getSerializableExtra("K_SELECT_DISH_LIST");
        }
        selectPositionIds = (List<String>) intent.getSerializableExtra("K_SELECT_DISH_IDS_LIST");
        // Checked first so the field keeps its empty list instead of becoming null when the caller
        // sends no disabled ids.
        if (intent.getSerializableExtra("K_SELECT_DISH_IDS_OTHER_LIST") != null) {
            otherSelectPositionIds = (List<String>) intent.getSerializableExtra("K_SELECT_DISH_IDS_OTHER_LIST");
        }

        secondFlag = intent.getIntExtra("K_SETED_FLAG", 0);

        L.d("===>selectDishList" + selectDishList);
        L.d("===>selectPositionIds" + selectPositionIds);
        L.d("===>otherSelectPositionIds" + otherSelectPositionIds);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        // Falls back to the default string resource when the caller sends no title; item_sure also
        // compares this title with another resource string.
        if (StringUtils.isNotEmpty(title)) {
            mTopBar.setTitle(title);
        } else {
            mTopBar.setTitle(getString(R.string.meal_dishs1));
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        initEtSearch();
        // Both measurements run before any panel toggle, because hideGroupList and the fl_group
        // click animate using widthLeftGroup.
        getViewWidth();
        getViewHeight();
        initLeftRecyclerView();
        initRightRecyclerView();
        // The selection maps are built before the first request, so checked state passed in by the
        // caller is already keyed when the list arrives.
        setSelectMap();
        getDishList();
    }

    /**
     * 设置选中菜品列表
     */
    private void setSelectMap() {
        // Only the map matching the current mode is rebuilt; the keys come from the getKeyByDish
        // overload for that bean type.
        if (isFromSelectMeal) {
            selectMealMAP.clear();
            if(selectMealDishList != null && selectMealDishList.size() > 0){
                for (InMealDishBean dish : selectMealDishList) {
                    selectMealMAP.put(getKeyByDish(dish), dish);
                }
            }
        }else{
            selectMAP.clear();
            if(selectDishList != null && selectDishList.size() > 0){
                for (DishListResponse.DishSimpleVOSBean dish : selectDishList) {
                    selectMAP.put(getKeyByDish(dish), dish);
                }
            }
        }
    }

    //加载缓存数据
    private void initNativeList() {
        // The cache key includes the showMealList flag, so lists with and without set meals are
        // stored separately.
        Object lodeNativeCache = mActivity.lodeNativeCache("mSelectDishList" + showMealList);
        if (lodeNativeCache == null) {
            return;
        }
        // The unchecked cast and the rebuild run inside the try, so a cached object of another
        // type leaves whatever rows the failure reached, with no message.
        try {
            List<DishListResponse> dishLists = (List<DishListResponse>) lodeNativeCache;
            mDishList.clear();
            if (dishLists != null) {
                for (DishListResponse dishs : dishLists) {
                    if (dishs.getDishSimpleVOS() == null || dishs.getDishSimpleVOS().size() <= 0) {
                        //说明这种类型没有料理数据，直接跳过这种样式的渲染
                        continue;
                    }
                    mDishList.add(dishs);
                }
            }

            if (mDishList.size() > 0) {
                //渲染默认成第一条选中，右侧默认跟着流动
                oldSelectedPosition = 0;
                mDishList.get(oldSelectedPosition).setSeleted(true);
            }
            mAdapter.notifyDataSetChanged();
            //formatdata
            formatList();
        } catch (Exception e) {

        }
    }

    /**
     * Sets selected when the id is in selectPositionIds but never clears it, so a dish already
     * flagged stays checked; enabled is always reset. Example: ids ["12"] and other ids ["7"]
     * leave dish 12 selected and enabled and dish 7 disabled. The result is a one-item list.
     */
    private List<DishListResponse.DishSimpleVOSBean> formatDish(DishListResponse.DishSimpleVOSBean dishs) {
        List<DishListResponse.DishSimpleVOSBean> dishList = new ArrayList<>();
        if (selectPositionIds.contains("" + dishs.getDish_id())) {
            dishs.setSeleted(true);
        }
        if (otherSelectPositionIds.contains("" + dishs.getDish_id())) {
            dishs.setEnabled(false);
        } else {
            dishs.setEnabled(true);
        }
        dishList.add(dishs);
        return dishList;
    }

    /**
     * 循环所有数据加入发生改变为DishSection
     */
    private void formatList() {
        // Rebuilds mList from mDishList and stamps each dish and category with the same fatherKey,
        // so groupMap links rows to their header.
        mList.clear();
        for (int i = 0; i < mDishList.size(); i++) {
            DishListResponse dishListResponse = mDishList.get(i);
            List<DishListResponse.DishSimpleVOSBean> dishBeanList = new ArrayList<>();
            List<DishListResponse.DishSimpleVOSBean> dishSimpleVOS = dishListResponse.getDishSimpleVOS();
            if (dishSimpleVOS != null) {
                for (DishListResponse.DishSimpleVOSBean dishs : dishSimpleVOS) {
                    List<DishListResponse.DishSimpleVOSBean> formatsList = formatDish(dishs);
                    dishBeanList.addAll(formatsList);
                }
            }
            if (dishBeanList.size() == 0) {
                continue;
            }
            String dishTypeName = dishListResponse.getType_name_en();
            String sectionName = dishListResponse.getType_name();
            String other = getString(R.string.dish_list_type_5);
            // With an English name "Drinks" and a local name N, the header reads "Drinks   N" with
            // three spaces; without an English name it is N, or the dish_list_type_5 string when N
            // is empty as well.
            if (StringUtils.isNotEmpty(dishTypeName)) {
                sectionName = String.format("%s   %s", dishTypeName, sectionName);
            } else {
                sectionName = StringUtils.isNotEmpty(sectionName) ? sectionName : other;
            }

            // Adding the type id keeps two categories that share a display name apart, for example
            // "Drinks   N_5" and "Drinks   N_9".
            String fatherKey = sectionName + "_" + dishListResponse.getType_id();
            DishSection section = new DishSection(true, sectionName, dishBeanList, dishListResponse);
            mList.add(section);
            int chooseDish = 0;
            int disabledDish = 0;
            for (DishListResponse.DishSimpleVOSBean dishSimpleVOSBean : dishBeanList) {
                dishSimpleVOSBean.setFatherKey(fatherKey);
                if (dishSimpleVOSBean.getSeleted()) {
                    chooseDish++;
                }
                if (!dishSimpleVOSBean.getEnabled()) {
                    disabledDish++;
                }
                mList.add(new DishSection(dishSimpleVOSBean));
            }
            dishListResponse.setGroupKey(fatherKey);
            //找到父级可点击状态
            dishListResponse.setEnabled(disabledDish < dishBeanList.size());
            //父级状态变化
            dishListResponse.setChecked(chooseDish + disabledDish == dishBeanList.size() ? true : false);
            //map
            groupMap.put(fatherKey, section);
        }
        if (mSelectDishListAdapter != null) {
            // Lists with fewer than six rows get no "no more" footer; the footer-count check stops
            // a second footer being added on reload.
            if (mList.size() < 6) {
                mSelectDishListAdapter.removeAllFooterView();
            } else {
                if (mSelectDishListAdapter.getFooterViewsCount() == 0) {
                    View footView = View.inflate(mActivity, R.layout.item_team_nomore1, null);
                    mSelectDishListAdapter.addFooterView(footView);
                }
            }
            mSelectDishListAdapter.notifyDataSetChanged();
        }
    }

    private void saveNativeList() {
        if (mDishList != null) {
            // Uses the same showMealList-based key that initNativeList reads.
            mActivity.saveNativeCache("mSelectDishList" + showMealList, (Serializable) mDishList);
        }
    }

    private void initData(List<DishListResponse> data) {
        // An empty or null reply returns before clearing, so a search with no results, or one
        // where every category was filtered out, keeps the previous rows on screen.
        if (data == null || data.size() == 0 || mDishList == null) {
            return;
        }
        mDishList.clear();

        for (DishListResponse dishs : data) {
            if (dishs.getDishSimpleVOS() == null || dishs.getDishSimpleVOS().size() <= 0) {
                //说明这种类型没有料理数据，直接跳过这种样式的渲染
                continue;
            }
            mDishList.add(dishs);
        }

        if (mDishList.size() > 0) {
            //渲染默认成第一条选中，右侧默认跟着流动
            oldSelectedPosition = 0;
            // The first category is highlighted by default and the right list starts at its
            // section.
            mDishList.get(oldSelectedPosition).setSeleted(true);
        }
        mAdapter.notifyDataSetChanged();
        //formatdata
        formatList();
    }


    @Override
    public void onDestroy() {
        // Drops the pending 500 ms runnable from a category click so it cannot run after the
        // activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Used only to post delayed runnables; no message type is handled.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    /**
     * 初始化左侧list
     */
    private void initLeftRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new CategoryAdapter(mActivity, mDishList);
        //绑定点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Raised for 500 ms after a category click, then cleared by the delayed runnable
                // on mHandler.
                isChangeByCategoryClick = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChangeByCategoryClick = false;
                    }
                }, 500);
                // The order is to close the add-group panel, move the left highlight, then scroll
                // the right list to that category's header row.
                hideGroupList();
                changeSelected(position);
                //右侧list移到对应分类条目内
                moveToThisSortFirstItem(position);
            }
        });
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mAdapter);
    }

    private void initRightRecyclerView() {
        //绑定右侧点击事件
        mOnSelectDishAdapterClickListener = new OnSelectDishAdapterClickListener() {
            @Override
            public void onItemClick(int position, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean, View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                hideGroupList();
            }

            @Override
            public void onCheckedClick(int position, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean, boolean isChecked) {
                // Updates the dish, then its group checkbox, then the id list and the map for the
                // current mode, and finally redraws and updates the bottom bar.
                if (mSelectDishListAdapter != null) {
                    mCurentDish = dishSimpleVOSBean;
                    mCurentDish.setSeleted(isChecked);
                    String key = getKeyByDish(mCurentDish);
                    String groupKey = dishSimpleVOSBean.getFatherKey();
                    if (StringUtils.isNotEmpty(groupKey) && groupMap.containsKey(groupKey)) {
                        DishSection dishSection = groupMap.get(groupKey);
                        // Checking needs a recount because the group is complete only when every
                        // dish is selected or disabled; unchecking leaves at least one enabled
                        // dish unselected, so the group is unchecked at once.
                        if (isChecked) {
                            int chooseDish = 0;
                            int disabledDish = 0;

                            for (DishListResponse.DishSimpleVOSBean vosBean : dishSection.getDishBeanList()) {
                                if (vosBean.getSeleted()) {
                                    chooseDish++;
                                }
                                if (!vosBean.getEnabled()) {
                                    disabledDish++;
                                }
                            }
                            //更新父级选中状态
                            dishSection.getDish().setChecked(chooseDish + disabledDish == dishSection.getDishBeanList().size() ? true : false);
                        } else {
                            //父级状态变化
                            dishSection.getDish().setChecked(false);
                        }
                    }

                    // The contains test keeps each id at most once and leaves the original
                    // checking order for the ids already present.
                    if (selectPositionIds.contains(key)) {
                        if (!isChecked) {
                            selectPositionIds.remove(key);
                        }
                    } else {
                        if (isChecked) {
                            selectPositionIds.add(key);
                        }
                    }

                    if(isFromSelectMeal){
                        // 如果从添加套餐转跳的选择菜品的界面
                        if (selectMealMAP.containsKey(key)) {
                            //已经存在
                            if (!isChecked) {
                                //把它去除
                                selectMealMAP.remove(key);
                            }
                        } else {
                            if (isChecked) {
                                // In set-meal mode the map stores an InMealDishBean built by sfmt
                                // from the dish, with the dish's dish_num copied in as its buy
                                // number.
                                InMealDishBean dishBean = InMealDishBean.sfmt(0, mCurentDish);
                                dishBean.setBuy_number(mCurentDish.getDish_num());
                                selectMealMAP.put(key, dishBean);
                            }
                        }
                    }else{
                        if (selectMAP.containsKey(key)) {
                            //已经存在
                            if (!isChecked) {
                                //把它去除
                                selectMAP.remove(key);
                            }
                        } else {
                            if (isChecked) {
                                selectMAP.put(key, mCurentDish);
                            }
                        }
                    }

                    // The whole list is redrawn because the header's checkbox may have changed
                    // along with the dish row.
                    mSelectDishListAdapter.notifyDataSetChanged();
                    //判断底部是否应该显示选择菜品tips
                    setShowBottomTitle();
                }
            }

            @Override
            public void onGroupCheckedClick(int groupPosition, List<DishListResponse.DishSimpleVOSBean> dishBeanList, boolean isChecked) {
                if (mSelectDishListAdapter != null) {
                    // groupPosition indexes mList directly, so it must be the header row's
                    // position in the flattened list, not a category index.
                    DishSection dishSection = mList.get(groupPosition);
                    dishSection.getDish().setChecked(isChecked);
                    for (DishListResponse.DishSimpleVOSBean dishSimpleVOSBean : dishBeanList) {
                        // Disabled dishes are skipped, so group select and deselect never change
                        // their state or add their ids.
                        if (!dishSimpleVOSBean.getEnabled()) {
                            continue;
                        }
                        //遍历所有子项
                        dishSimpleVOSBean.setSeleted(isChecked);
                        String key = getKeyByDish(dishSimpleVOSBean);
                        if (selectPositionIds.contains(key)) {
                            if (!isChecked) {
                                selectPositionIds.remove(key);
                            }
                        } else {
                            if (isChecked) {
                                selectPositionIds.add(key);
                            }
                        }

                        if(isFromSelectMeal){
                            // 如果从添加套餐转跳的选择菜品的界面
                            if (selectMealMAP.containsKey(key)) {
                                //已经存在
                                if (!isChecked) {
                                    //把它去除
                                    selectMealMAP.remove(key);
                                }
                            } else {
                                if (isChecked) {
                                    InMealDishBean dishBean = InMealDishBean.sfmt(0, dishSimpleVOSBean);
                                    dishBean.setBuy_number(dishSimpleVOSBean.getDish_num());
                                    selectMealMAP.put(key, dishBean);
                                }
                            }
                        }else{
                            if (selectMAP.containsKey(key)) {
                                //已经存在
                                if (!isChecked) {
                                    //把它去除
                                    selectMAP.remove(key);
                                }
                            } else {
                                if (isChecked) {
                                    selectMAP.put(key, dishSimpleVOSBean);
                                }
                            }
                        }

                    }
                }
                mSelectDishListAdapter.notifyDataSetChanged();
                //判断底部是否应该显示选择菜品tips
                setShowBottomTitle();
            }
        };
        mTeamsLayoutManager = new LinearLayoutManager(mActivity);
        mSelectDishListAdapter = new SelectDishListAdapter(mActivity, mList, true , false);
        recyclerviewItems.setLayoutManager(mTeamsLayoutManager);
        recyclerviewItems.setAdapter(mSelectDishListAdapter);
        //setOnOnSelectDishAdapterClickListener
        mSelectDishListAdapter.setOnSelectDishAdapterClickListener(mOnSelectDishAdapterClickListener);

        // Completes a moveToPosition jump whose target was below the screen: after
        // scrollToPosition brings it into view, this scrolls by the target's top so it lands at
        // the top. For example, movePosition 20 with first visible row 15 uses child 5.
        recyclerviewItems.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (needMove) {
                    needMove = false;
                    //计算要移动的距离
                    int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerviewItems.getChildCount()) {
                        int top = recyclerviewItems.getChildAt(n).getTop();
                        recyclerviewItems.scrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * Plain dish id as text, for example 42 gives "42"; selectPositionIds uses the same key, so
     * the map and the id list stay in step.
     */
    private String getKeyByDish(DishListResponse.DishSimpleVOSBean dish) {
        String key = dish.getDish_id() + "";
        L.d("===>getKeyByDish=" + key);
        return key;
    }

    /**
     * Adds "_specId" only when the spec has a name and a positive id: dish 42 with spec 3 gives
     * "42_3", while spec 0 or an empty name gives "42".
     */
    private String getKeyByDish(InMealDishBean dish) {
        StringBuffer keyBuffer = new StringBuffer();
        keyBuffer.append(dish.getDish_id());
        if (StringUtils.isNotEmpty(dish.getSpec_name()) && dish.getSpec_id() > 0) {
            keyBuffer.append("_" + dish.getSpec_id());
        }
        return keyBuffer.toString();
    }


    private void setShowBottomTitle() {
        // Each toggle runs only when the visibility does not match the selection state, so calling
        // this again with no change does nothing.
        height = DensityUtils.dip2px(mActivity, 50);
        hideGroupList();
        if (selectPositionIds.size() > 0) {
            if (llBottomTitleMenu.getVisibility() == View.GONE) {
                HiddenAnimUtils.newInstance(mActivity, height).setHideView(llBottomTitleMenu).toggle();
            }
        } else {
            if (llBottomTitleMenu.getVisibility() == View.VISIBLE) {
                HiddenAnimUtils.newInstance(mActivity, height).setHideView(llBottomTitleMenu).toggle();
            }
        }
    }


    /**
     * 滑动到指定位置
     */
    private void moveToPosition(int n) {
        // Three cases. A target above the first visible row is scrolled into view directly. A
        // visible target is scrolled by its child's top offset. A target below the screen is first
        // made visible, and the scroll listener then aligns it using needMove.
        if (mDishList.size() == 0) {
            return;
        }
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position 布局管理器。
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerviewItems.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerviewItems.getChildAt(n - firstItem).getTop();
            recyclerviewItems.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时 先将其滚动至可见
            recyclerviewItems.scrollToPosition(n);
            // 这里这个变量是用在RecyclerView 滚动监听里面的
            movePosition = n;
            needMove = true;
        }
    }

    private boolean needMove = false;

    /**
     * Adds one header row plus the dish rows for each earlier category to find the header's row in
     * mList. Example: earlier categories with 3 and 5 dishes give 4 + 6 = 10. Categories with no
     * groupMap entry add nothing.
     */
    private void moveToThisSortFirstItem(int position) {

        if (mDishList.size() == 0) {
            return;
        }
        movePosition = 0;
        for (int i = 0; i < position; i++) {
            String key = mDishList.get(i).getGroupKey();
            if (StringUtils.isNotEmpty(key) && groupMap.containsKey(key)) {
                List<DishListResponse.DishSimpleVOSBean> dishBeanList = groupMap.get(key).getDishBeanList();
                if (dishBeanList != null) {
                    movePosition += 1;
                    movePosition += dishBeanList.size();
                }
            }
        }
        moveToPosition(movePosition);

    }

    private void changeSelected(int position) {

        if (mDishList.size() == 0) {
            return;
        }
        // Out-of-range positions are ignored so the old highlight and oldSelectedPosition stay as
        // they are.
        if (position < 0 || position >= mDishList.size()) {
            return;
        }

        mDishList.get(oldSelectedPosition).setSeleted(false);
        mDishList.get(position).setSeleted(true);
        //移动左侧list
        recyclerviewCategory.scrollToPosition(position);
        oldSelectedPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Measuring with UNSPECIFIED specs before layout gives the bar's natural height; width is only
     * reused here to hold a MeasureSpec.
     */
    private void getViewHeight() {
        //测量底部菜单高度
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llBottomTitleMenu.measure(width, height);
        height = llBottomTitleMenu.getMeasuredHeight();
    }

    /**
     * The same unspecified measurement gives the panel's natural width before it has been laid
     * out.
     */
    private void getViewWidth() {
        //处理左侧分类动画
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llLeftAddGroup.measure(widthLeftGroup, heightLeftGroup);
        widthLeftGroup = llLeftAddGroup.getMeasuredWidth();
    }


    private void initEtSearch() {
        //绑定搜索事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text; clearing and reloading happen
                // in the iv_close click.
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initEditorActionListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action hides the keyboard and then follows the same
                // empty-keyword warning and reload as the item_search button; other actions return
                // false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    kword = etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(kword)) {
                        ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_dish));
                        return true;
                    }
                    getDishList();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; the other methods of this class use those views.
        ButterKnife.bind(this);
    }


    /**
     * EasyPermissions calls this again once both camera and storage permissions are granted, so
     * the picker also opens after the user accepts the prompt.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Have permission, do the thing!
            goSelectLibrary();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "拍照录菜需要打开相机权限",
                    PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // The settings dialog is shown only when a permission was permanently denied, since the
        // system prompt can no longer appear.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the results to EasyPermissions, which calls the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void goSelectLibrary() {
        mActivity.selectGalary(1, true, true, true, true, false, true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image is used, and its compressed path is read as base64 and sent
        // for recognition.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            //使用压缩后的图片
            LocalMedia media = images.get(0);
            String picturePath = media.getCompressPath();
            L.d("picturePath==" + picturePath);
            if (StringUtils.isNotEmpty(picturePath)) {
                //直接转换成base64上传
                String base64Image = Base64Utils.ImageToBase64ByLocal(picturePath);
                L.d("base64Image==" + base64Image);
                getPictureRecognition(base64Image);
            } else {
                ToastUtils.showTipsFail(mActivity, getString(R.string.error_pic));
            }
        }
    }

    private void getPictureRecognition(String base64Image) {
        if (StringUtils.isEmpty(base64Image)) {
            ToastUtils.showTipsFail(mActivity, getString(R.string.error_pic));
            return;
        }
        // The request turns on char info, table, probability and rotate options before it is sent.
        PhotoOcrRequest request = new PhotoOcrRequest(base64Image);
        request.setCharInfo(true);
        request.setTable(true);
        request.setProb(true);
        request.setRotate(true);
        HttpUtil.sendRequest("https://ocrapi-advanced.taobao.com/", "YOUR_APP_CODE", new HttpUtil.CostomMethodSelect<OcrMenuResponse>() {
            @Override
            public Observable<OcrMenuResponse> selectM(CustomApiService customApiService) {
                return customApiService.getPictureRecognition(request);
            }
        }).subscribeWith(new ResourceObserver<OcrMenuResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD(getString(R.string.identifying));
            }

            @Override
            public void onNext(OcrMenuResponse response) {
                L.json("成功返回数据==" + response);
                if (response != null && !StringUtils.isEmpty(response.getContent())) {
                    // The text returned by OCR is parsed into MenuInfo items; a non-empty result
                    // opens the OCR dish list screen with the items and the department id, and
                    // otherwise a failure toast is shown.
                    List<MenuInfo> menuInfos = Decompose_Menu.getMenuListFromContent(response.getContent());
                    if (menuInfos != null && menuInfos.size() > 0) {
                        ARouter.getInstance().build("/ocr/dishlist/activity").withSerializable("K_OCR_MENU_LIST", (Serializable) menuInfos)
                                .withInt("K_CURENT_DEPT_ID", mDeptId).navigation();
                    } else {
                        ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                        return;
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                // RxJava does not call onComplete after onError, so it is called here by hand to
                // hide the HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    protected void onEvent(BaseEventbusBean eventBean) {
        super.onEvent(eventBean);
        L.d(TAG, eventBean.getType() + "=====" + eventBean.getObj().toString());
    }


    @OnClick({R.id.iv_close, R.id.fl_group, R.id.item_sure, R.id.item_search})
    public void onViewClicked(View view) {
        // The panel toggle runs before the double-click check, so fl_group taps are never
        // debounced.
        if (view.getId() == R.id.fl_group) {
            if (view.getId() == R.id.fl_group) {
                WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
            }
            return;
        }
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the keyword and reloading brings back the unfiltered list.
                etSearch.setText("");
                kword = "";
                getDishList();
                break;
            case R.id.item_search:
                kword = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_dish));
                    return;
                }
                getDishList();
                break;
            case R.id.item_sure:
                hideGroupList();
                if (isFromSelectMeal) {
                    // The list is rebuilt in the order of selectPositionIds and only with ids that
                    // have a map entry; if either is empty, the list is left as received.
                    if (selectPositionIds.size() > 0 && selectMealMAP.size() > 0) {
                        selectMealDishList.clear();
                        for (String key : selectPositionIds) {
                            if (selectMealMAP.containsKey(key)) {
                                InMealDishBean dishBean = selectMealMAP.get(key);
                                selectMealDishList.add(dishBean);
                            }
                        }
                    }
                    Intent intent = new Intent();
                    // The result carries only the id list; when the title equals the
                    // add_show_dishes string, the same intent is also posted as a PULISH_MENU_DISH
                    // event before finishing.
                    intent.putExtra("selectPositionIds", (Serializable) selectPositionIds);
                    setResult(RESULT_OK, intent);
                    //添加展示菜品
                    if (getString(R.string.add_show_dishes).equals(title)) {
                        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_MENU_DISH, intent));
                    }
                    finish();
                } else {
                    if (selectPositionIds.size() > 0 && selectMAP.size() > 0) {
                        selectDishList.clear();
                        for (String key : selectPositionIds) {
                            if (selectMAP.containsKey(key)) {
                                DishListResponse.DishSimpleVOSBean dishBean = selectMAP.get(key);
                                selectDishList.add(dishBean);
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectPositionIds", (Serializable) selectPositionIds);
                    setResult(RESULT_OK, intent);
                    //添加展示菜品
                    if (getString(R.string.add_show_dishes).equals(title)) {
                        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_MENU_DISH, intent));
                    }
                    finish();
                }

                break;
        }

    }

    private void hideGroupList() {
        // Collapses the add-group panel only when it is open, because toggle would otherwise open
        // it.
        if (llLeftAddGroup.getVisibility() == View.VISIBLE) {
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
        }
    }

    private void getDishList() {
        // Called before the request so the bottom bar matches the current selection while the list
        // loads.
        setShowBottomTitle();
        L.d("==>time1=" + System.currentTimeMillis());
        //设置加载参数
        final Map<String, Object> mParam = new HashMap<>();
        mParam.put("dep_id", mDeptId);
        mParam.put("param", curentSlect);
        // str_param is sent only when a keyword is set; after iv_close it is empty, so the full
        // list is requested.
        if (StringUtils.isNotEmpty(kword)) {
            mParam.put("str_param", kword);
        }
        mParam.put("dly_import", dly_import);

        mParam.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(mParam, "getDishList", new BaseVpObserver<BaseObj<List<DishListResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishListResponse>> respBean) {
                L.d("成功返回数据" + respBean.getData());
                // Any response code other than 1 shows the server message and leaves the current
                // rows.
                if (respBean.getCode() != 1) {
                    ToastUtils.showTipsFail(mActivity, respBean.getMsg());
                    return;
                }
                List<DishListResponse> lists = respBean.getData();
                doNext(lists);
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

    /**
     * 根据是否显示套餐过滤分类
     *
     * @param data
     */
    private void doNext(List<DishListResponse> data) {
        // Keeps every category when showMealList is set; otherwise it drops categories whose local
        // or English name matches either set-meal name literal.
        if (data == null) {
            return;
        }
        List<DishListResponse> newsData = new ArrayList<>();
        for (DishListResponse response : data) {
            if (showMealList) {
                newsData.add(response);
            } else {
                String name = StringUtils.getStringText(response.getType_name());
                String name1 = StringUtils.getStringText(response.getType_name_en());
                boolean isMealType = name.equals("套餐") || name.equals("Set meal") || name1.equals("套餐") || name1.equals("Set meal");
                if (!isMealType) {
                    newsData.add(response);
                }
            }
        }
        initData(newsData);
    }

    /**
     * The paging hook from the base class has no body here; the whole list comes from getDishList.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int curentPage, int TAKE) {

    }


}
