/*
 * Shows a two-pane dish picker: categories on the left and a flattened list of category headers
 * and dish rows on the right, loaded from the "getDishList" request and filtered by intent flags.
 * Earlier selections arrive as key lists in the intent. getKeyByDish builds the same keys
 * ("dishId", "dishId_specId", plus a box suffix), so formatDish can mark rows selected or disabled
 * and the check callbacks can keep selectPositionIds and the matching key-to-dish map in step.
 * formatList records each category's header in groupMap along with its checked and enabled state;
 * a category tap uses this to compute the header's flat position and scroll it to the top.
 * Confirming rebuilds the chosen dishes in selectPositionIds order, caches them and finishes with
 * RESULT_OK. A separate photo path picks an image, sends it for OCR and opens an OCR dish list
 * screen.
 */
package com.alvolio.manage.activity.dish.select;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.alibaba.fastjson.JSON;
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
import com.alvolio.manage.base.bean.SpecailBean;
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
 * Reachable through ARouter at this path; implements the EasyPermissions callbacks used by the
 * camera and storage request of the photo flow.
 */
@Route(path = "/select/dish/list/activity")
public class SelectDishListActivity extends BaseVcListActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.recyclerview_items)
    RecyclerView recyclerviewItems;
    @BindView(R.id.ll_left_add_group)
    LinearLayout llLeftAddGroup;
    @BindView(R.id.fl_group)
    FrameLayout flGroup;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;//底部 选择选项
    @BindView(R.id.item_layout_search)
    QMUILinearLayout itemLayoutSearch;
    @BindView(R.id.item_search)
    TextView itemSearch;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    /**
     * Only widthLeftGroup (measured in getViewWidth) and height are read as sizes; heightLeftGroup
     * and width only hold measure specs. height is measured in getViewHeight but overwritten with
     * 50dp in pixels on every setShowBottomTitle call.
     */
    private int heightLeftGroup = 0, widthLeftGroup = 0, height = 0, width = 0;
    /**
     * Sent as "param" in getDishList; starts at 0 and becomes 5 when the title equals the
     * point_dish_select string.
     */
    private int curentSlect = 0;
    /**
     * Search keyword; added as "str_param" only when non-empty, and reset to "" by the clear
     * action so the next fetch is unfiltered.
     */
    private String kword = "";
    /**
     * Department id from the intent (-1 when absent); sent as "dep_id" and forwarded to the OCR
     * result screen.
     */
    private int mDeptId = -1;
    private CategoryAdapter mAdapter = null;
    private SelectDishListAdapter mSelectDishListAdapter = null;
    /**
     * Rows for the right adapter: one header DishSection per category followed by one DishSection
     * per dish row. The adapter holds this same list object, so formatList clears and refills it
     * instead of assigning a new list.
     */
    private List<DishSection> mList = new ArrayList<>();
    /**
     * Categories that kept at least one row after formatDish, in the same order as their headers
     * in mList; a position in the category list indexes this list.
     */
    private List<DishListResponse> mLeftList = new ArrayList<>();
    /**
     * Raw categories whose dish list is non-empty; formatList reads it and saveNativeList caches
     * it.
     */
    private List<DishListResponse> mDishList = new ArrayList<>();
    private LinearLayoutManager mCategoryLayoutManager;
    private LinearLayoutManager mTeamsLayoutManager;

    /**
     * Set to true on a category tap and set back to false 500 ms later through mHandler.
     */
    private boolean isChangeByCategoryClick = false;

    /**
     * 每次移动的时候，都将上一次checked的排除
     */
    private int oldSelectedPosition = 0;
    private OnSelectDishAdapterClickListener mOnSelectDishAdapterClickListener;
    /**
     * Last dish toggled through onCheckedClick.
     */
    private DishListResponse.DishSimpleVOSBean mCurentDish = null;
    /**
     * Keys of checked rows in the order they were checked, with no duplicates. Its size decides
     * whether the bottom bar is shown, and its order decides the order of the returned dishes.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    /**
     * Keys whose rows are shown disabled. It is replaced only when the intent carries the extra,
     * so otherwise it stays empty.
     */
    private List<String> otherSelectPositionIds = new ArrayList<>();
    private List<DishListResponse.DishSimpleVOSBean> selectDishList = new ArrayList<>();
    /**
     * Key-to-dish map of checked rows, used when isFromSelectMeal is false.
     */
    private Map<String, DishListResponse.DishSimpleVOSBean> selectMAP = new HashMap<>();

    private List<InMealDishBean> selectMealDishList = new ArrayList<>();
    /**
     * Key-to-InMealDishBean map of checked rows, used when isFromSelectMeal is true.
     */
    private Map<String, InMealDishBean> selectMealMAP = new HashMap<>();

    /**
     * Category key (display name + "_" + type id) mapped to its header DishSection. It is used to
     * recompute a header's checked state and to count rows for scrolling. It is not cleared in
     * formatList, so each pass overwrites entries that have the same key.
     */
    private Map<String, DishSection> groupMap = new HashMap<>();

    String title = "";//title
    /**
     * When 2, formatDish leaves out plain dishes whose weight_spec is "1".
     */
    int secondFlag = 0;
    private boolean showMealList = false;//是否显示套餐分类
    private boolean showBox = false;//是否显示打包的品项
    private boolean isFromSelectMeal = false;//是否是从新增套餐界面跳进来的
    private boolean isNoChangePrice = false;//不能修改原价的品项不能被选择,即过滤掉isNoChangePrice==true的

    /**
     * When 0, weighted dishes with specs are split into one row per spec and their keys get a spec
     * suffix. Any other value keeps one row per dish and plain keys; the adapter receives is_spec
     * == 0 as well.
     */
    private int is_spec = 0;     //0否 1是

    /**
     * Taken from the K_IS_ONLY_MEAL extra and sent unchanged as "for_suits".
     */
    private String for_suits = "";


    /**
     * Posts the 500 ms reset of isChangeByCategoryClick; handleMessage only reads msg.what.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * Row that the scroll listener must bring to the top once a long scroll settles; needMove
     * marks that this second step is pending.
     */
    private int movePosition;
    private boolean needMove = false;

    /**
     * Reads all launch extras into fields before initView runs, then sets up the back button and
     * the title.
     */
    protected void initTitle() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        for_suits = intent.getStringExtra("K_IS_ONLY_MEAL");

        showMealList = intent.getBooleanExtra("K_IS_SHOW_MEAL", false);
        showBox = intent.getBooleanExtra("K_IS_SHOW_BOX", false);
        isNoChangePrice = intent.getBooleanExtra("K_IS_SHOW_CHANGE_PRICE", false);
        isFromSelectMeal = intent.getBooleanExtra("K_IS_FROM_SELECT_MEAL", false);
        // The same K_SELECT_DISH_LIST extra is cast to a different element type depending on
        // isFromSelectMeal; the list not chosen keeps its empty initial value.
        if (isFromSelectMeal) {
            selectMealDishList = (List<InMealDishBean>) intent.getSerializableExtra("K_SELECT_DISH_LIST");
        } else {
            selectDishList = (List<DishListResponse.DishSimpleVOSBean>) intent.getSerializableExtra("K_SELECT_DISH_LIST");
        }
        selectPositionIds = (List<String>) intent.getSerializableExtra("K_SELECT_DISH_IDS_LIST");
        if (intent.getSerializableExtra("K_SELECT_DISH_IDS_OTHER_LIST") != null) {
            otherSelectPositionIds = (List<String>) intent.getSerializableExtra("K_SELECT_DISH_IDS_OTHER_LIST");
        }

        secondFlag = intent.getIntExtra("K_SETED_FLAG", 0);
        is_spec = intent.getIntExtra("K_IS_SPEC", 0);

        L.d(("===>selectMealDishList" + (selectMealDishList == null ? "null" : selectMealDishList.size())).toString());
        L.d(("===>selectDishList" + (selectDishList == null ? "null" : selectDishList.size())).toString());
        L.d(("===>selectPositionIds" + (selectPositionIds == null ? "null" : selectPositionIds.size())).toString());
        L.d(("===>otherSelectPositionIds" + (otherSelectPositionIds == null ? "null" : otherSelectPositionIds.size())).toString());


        // Back goes through doOnBackPressed, so leaving this way never reaches the setResult call
        // in the confirm branch.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        // An empty or absent title falls back to the meal_dishs1 string.
        if (StringUtils.isNotEmpty(title)) {
            mTopBar.setTitle(title);
        } else {
            mTopBar.setTitle(getString(R.string.meal_dishs1));
        }
    }

    /**
     * The order matters. Panels are measured before any toggle uses their size, and both adapters
     * exist before getDishList, because formatList only notifies adapters that are non-null.
     * setSelectMap fills the maps from the incoming lists so that confirming without changes can
     * still find those dishes.
     */
    protected void initView() {
        regEvent = true;
        initEtSearch();
        getViewWidth();
        getViewHeight();
        initLeftRecyclerView();
        initRightRecyclerView();
        setSelectMap();
        getDishList();
    }

    /**
     * Keys come from the same getKeyByDish used when toggling rows, so incoming dishes can later
     * be found and removed. If two incoming dishes give the same key, the later one wins.
     */
    private void setSelectMap() {
        if (isFromSelectMeal) {
            selectMealMAP.clear();
            if (selectMealDishList != null && selectMealDishList.size() > 0) {
                for (InMealDishBean dish : selectMealDishList) {
                    String key = getKeyByDish(dish);
                    selectMealMAP.put(key, dish);
                }
            }
        } else {
            selectMAP.clear();
            if (selectDishList != null && selectDishList.size() > 0) {
                for (DishListResponse.DishSimpleVOSBean dish : selectDishList) {
                    String key = getKeyByDish(dish);
                    selectMAP.put(key, dish);
                }
            }
        }
    }

    /**
     * Restores categories from the cache key "mSelectDishList" + showMealList (for example
     * "mSelectDishListfalse"). A missing cache returns before anything is cleared. A cast or
     * format exception is swallowed, leaving whatever was filled before it.
     */
    private void initNativeList() {
        Object obj = mActivity.lodeNativeCache("mSelectDishList" + showMealList);
        try {
            if (obj == null) {
                return;
            }
            List<DishListResponse> serList = (List<DishListResponse>) obj;
            mDishList.clear();
            if (serList != null) {
                for (DishListResponse res : serList) {
                    if (res.getDishSimpleVOS() != null && res.getDishSimpleVOS().size() > 0) {
                        mDishList.add(res);
                    }
                }
            }
            formatList();
        } catch (Exception e) {
        }
    }

    /**
     * A fastjson round trip gives each spec row its own object, so narrowing spec_detail or
     * setting flags on one copy leaves the other copies and the source bean alone.
     */
    private DishListResponse.DishSimpleVOSBean deepCopyByJson(DishListResponse.DishSimpleVOSBean dishBean) {
        String jsonStr = JSON.toJSONString(dishBean);
        return JSON.parseObject(jsonStr, DishListResponse.DishSimpleVOSBean.class);
    }

    /**
     * Turns one dish into its display rows. When is_spec is 0, weight_spec is "2" and spec_detail
     * is a non-empty array, it makes one copy per spec, each holding a one-element spec_detail.
     * For example, dish 12 with specs 3 and 7 gives rows keyed "12_3" and "12_7", and only "12_7"
     * is checked if that key was passed in. Otherwise it returns the bean itself as one row, or
     * nothing when secondFlag is 2 and weight_spec is "1".
     */
    private List<DishListResponse.DishSimpleVOSBean> formatDish(DishListResponse.DishSimpleVOSBean dishBean) {
        // Built from the original bean; it is only used in the single-row branches, where any spec
        // suffix comes from the unsplit spec_detail.
        String dishId = getKeyByDish(dishBean);

        List<DishListResponse.DishSimpleVOSBean> simpleVOSBeans = new ArrayList<>();
        String spec_detail = dishBean.getSpec_detail();
        // The "[]" check keeps an empty spec array out of the per-spec branch before it is parsed.
        if (is_spec == 0 && StringUtils.isNotEmpty(dishBean.getWeight_spec()) && dishBean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(spec_detail) && !spec_detail.equals("[]")) {//计量规格
            List<SpecailBean> dish_spec_list = JSON.parseArray(spec_detail, SpecailBean.class);
            if (dish_spec_list.size() > 0) {//有规格的
                for (SpecailBean spec : dish_spec_list) {
                    DishListResponse.DishSimpleVOSBean simpleVOSBean = deepCopyByJson(dishBean);
                    List<SpecailBean> newSpecs = new ArrayList<>();
                    newSpecs.add(spec);
                    simpleVOSBean.setSpec_detail(JSON.toJSONString(newSpecs));
                    // The selected flag is only ever set to true here, never cleared, so a reused
                    // bean keeps any earlier true value.
                    if (selectPositionIds.contains(simpleVOSBean.getDish_id() + "_" + spec.getId())) {
                        simpleVOSBean.setSeleted(true);
                    }
                    if (otherSelectPositionIds.contains(simpleVOSBean.getDish_id() + "_" + spec.getId())) {
                        simpleVOSBean.setEnabled(false);
                    } else {
                        simpleVOSBean.setEnabled(true);
                    }
                    simpleVOSBeans.add(simpleVOSBean);
                }
            } else {
                // A weighted dish whose spec array parses empty is treated like a plain dish.
                if (!(secondFlag == 2 && StringUtils.isNotEmpty(dishBean.getWeight_spec()) && dishBean.getWeight_spec().equals("1"))) { //分类规格
                    if (selectPositionIds.contains(dishId)) {
                        dishBean.setSeleted(true);
                    }
                    if (otherSelectPositionIds.contains(dishId)) {
                        dishBean.setEnabled(false);
                    } else {
                        dishBean.setEnabled(true);
                    }
                    simpleVOSBeans.add(dishBean);
                }
            }
        } else {
            if (!(secondFlag == 2 && StringUtils.isNotEmpty(dishBean.getWeight_spec()) && dishBean.getWeight_spec().equals("1"))) { //分类规格
                if (selectPositionIds.contains(dishId)) {
                    dishBean.setSeleted(true);
                }
                if (otherSelectPositionIds.contains(dishId)) {
                    dishBean.setEnabled(false);
                } else {
                    dishBean.setEnabled(true);
                }
                // Applies only to single-row dishes: with isNoChangePrice on, change_set "1"
                // forces the row unchecked and disabled, overriding the key lookups above.
                if (isNoChangePrice && StringUtils.getStringText(dishBean.getChange_set()).equals("1")) {
                    dishBean.setSeleted(false);
                    dishBean.setEnabled(false);
                }
                simpleVOSBeans.add(dishBean);
            }
        }
        return simpleVOSBeans;
    }

    /**
     * Rebuilds mList and mLeftList from mDishList. Each category with at least one row after
     * formatDish gets a header followed by its rows, a fatherKey on every row, and checked and
     * enabled flags on the category.
     */
    private void formatList() {
        mList.clear();
        mLeftList.clear();
        for (int i = 0; i < mDishList.size(); i++) {
            DishListResponse dishResponse = mDishList.get(i);
            List<DishListResponse.DishSimpleVOSBean> newSimpleVOSBeans = new ArrayList<>();
            List<DishListResponse.DishSimpleVOSBean> simpleVOSBeans = dishResponse.getDishSimpleVOS();
            if (simpleVOSBeans != null) {
                for (DishListResponse.DishSimpleVOSBean dish : simpleVOSBeans) {
                    newSimpleVOSBeans.addAll(formatDish(dish));
                }
            }
            if (newSimpleVOSBeans.size() == 0) {
                continue;
            }
            // Display name is "EN   name" when an English name exists, otherwise the type name,
            // otherwise the dish_list_type_5 string.
            String categoryNameEN = dishResponse.getType_name_en(), categoryName = dishResponse.getType_name(),
                    availability = getString(R.string.dish_list_type_5);
            if (StringUtils.isNotEmpty(categoryNameEN)) {
                categoryName = String.format("%s   %s", categoryNameEN, categoryName);
            } else if (!StringUtils.isNotEmpty(categoryName)) {
                categoryName = availability;
            }
            // For example, a category with no English name, type name "Soups" and type_id 4 gets
            // the key "Soups_4"; rows store it as fatherKey so a toggle can find its header.
            String key = categoryName + "_" + dishResponse.getType_id();
            DishSection dish = new DishSection(true, categoryName, newSimpleVOSBeans, dishResponse);
            mList.add(dish);

            // Counts checked rows and disabled rows in this category to derive its flags.
            int selectCount = 0, unAtiveCount = 0;
            for (DishListResponse.DishSimpleVOSBean bean : newSimpleVOSBeans) {
                bean.setFatherKey(key);
                if (bean.getSeleted()) {
                    ++selectCount;
                }
                if (!bean.getEnabled()) {
                    ++unAtiveCount;
                }
                mList.add(new DishSection(bean));
            }
            dishResponse.setGroupKey(key);
            // The category is enabled while at least one row is enabled.
            dishResponse.setEnabled(unAtiveCount < newSimpleVOSBeans.size());
            // Checked when every row is either checked or disabled. With 5 rows, 2 checked plus 3
            // disabled makes 5, so it is checked; a category whose rows are all disabled is
            // checked too.
            dishResponse.setChecked((selectCount + unAtiveCount) == newSimpleVOSBeans.size());
            mLeftList.add(dishResponse);
            groupMap.put(key, dish);
        }

        // The footer is shown only when there are 6 or more rows, headers included, and it is
        // added only once.
        if (mSelectDishListAdapter != null) {
            if (mList.size() < 6) {
                mSelectDishListAdapter.removeAllFooterView();
            } else {
                if (mSelectDishListAdapter.getFooterViewsCount() == 0) {//无底部列表
                    View footView = View.inflate(mActivity, R.layout.item_team_nomore1, null);
                    mSelectDishListAdapter.addFooterView(footView);
                }
            }
            mSelectDishListAdapter.notifyDataSetChanged();
        }

        // The highlight goes back to the first category so that oldSelectedPosition never points
        // past the rebuilt list.
        if (mLeftList.size() > 0) {
            oldSelectedPosition = 0;
            mLeftList.get(oldSelectedPosition).setSeleted(true);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 缓存菜品列表
     */
    private void saveNativeList() {
        if (mDishList != null) {
            // Uses the same key format that initNativeList reads; mDishList is an ArrayList, so
            // the Serializable cast holds.
            mActivity.saveNativeCache("mSelectDishList" + showMealList, (Serializable) mDishList);
        }
    }

    /**
     * A null or empty response returns early, so a search with no hits leaves the previous rows on
     * screen.
     */
    private void initData(List<DishListResponse> response) {
        if (response == null || response.size() == 0) {
            return;
        }
        if (mDishList == null) {
            return;
        }

        mDishList.clear();
        // Categories with no dishes are dropped here, before formatList, so they never get a
        // header.
        for (DishListResponse res : response) {
            if (res.getDishSimpleVOS() != null && res.getDishSimpleVOS().size() > 0) {
                mDishList.add(res);
            }
        }
        formatList();
    }

    @Override
    public void onDestroy() {
        // Drops the pending 500 ms reset so it cannot run after the activity is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initLeftRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new CategoryAdapter(mActivity, mLeftList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same view is ignored.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                isChangeByCategoryClick = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChangeByCategoryClick = false;
                    }
                }, 500);
                // The add-group panel closes first, then the category is highlighted, then the
                // right list scrolls to that category's header.
                hideGroupList();
                changeSelected(position);
                moveToThisSortFirstItem(position);
            }
        });
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mAdapter);
    }

    /**
     * Connects row and header checkbox events to the selection state, binds the right list, and
     * adds the listener that finishes a two-step scroll.
     */
    private void initRightRecyclerView() {
        mOnSelectDishAdapterClickListener = new OnSelectDishAdapterClickListener() {
            @Override
            public void onItemClick(int position, DishListResponse.DishSimpleVOSBean menuInfo, View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // A plain row tap only closes the add-group panel; selection changes come through
                // onCheckedClick.
                hideGroupList();
            }

            @Override
            public void onCheckedClick(int position, DishListResponse.DishSimpleVOSBean menuInfo, boolean isChecked) {
                if (mSelectDishListAdapter == null) {
                    return;
                }
                mCurentDish = menuInfo;
                // Changes the row object held in mList, so notifyDataSetChanged below shows the
                // new state.
                mCurentDish.setSeleted(isChecked);

                String key = getKeyByDish(mCurentDish);

                String fatherKey = menuInfo.getFatherKey();
                // When a row is checked, the header becomes checked only if every row in the
                // category is checked or disabled. When a row is unchecked, the header is cleared
                // without counting.
                if (StringUtils.isNotEmpty(fatherKey) && groupMap.containsKey(fatherKey)) {//当前items所属group
                    DishSection sectionGroup = groupMap.get(fatherKey);
                    if (isChecked) {
                        int selectCount = 0, unAtiveCount = 0;
                        for (DishListResponse.DishSimpleVOSBean temp : sectionGroup.getDishBeanList()) {
                            if (temp.getSeleted()) {
                                ++selectCount;
                            }
                            if (!temp.getEnabled()) {
                                ++unAtiveCount;
                            }
                        }
                        sectionGroup.getDish().setChecked((selectCount + unAtiveCount) == sectionGroup.getDishBeanList().size());

                    } else {
                        sectionGroup.getDish().setChecked(false);
                    }
                }

                // Adds a key only once and removes it only when unchecked, so the order of
                // checking is kept.
                if (selectPositionIds.contains(key)) {
                    if (!isChecked) {
                        selectPositionIds.remove(key);
                    }
                } else {
                    if (isChecked) {
                        selectPositionIds.add(key);
                    }
                }

                // In meal mode the map stores an InMealDishBean made by sfmt(0, dish), with
                // buy_number taken from dish_num. A key already in the map keeps its original
                // entry.
                if (isFromSelectMeal) {
                    if (selectMealMAP.containsKey(key)) {
                        if (!isChecked) {
                            selectMealMAP.remove(key);
                        }
                    } else {
                        if (isChecked) {
                            InMealDishBean dish = InMealDishBean.sfmt(0, mCurentDish);
                            dish.setBuy_number(mCurentDish.getDish_num());
                            selectMealMAP.put(key, dish);
                        }
                    }
                } else {
                    if (selectMAP.containsKey(key)) {
                        if (!isChecked) {
                            selectMAP.remove(key);
                        }
                    } else {
                        if (isChecked) {
                            selectMAP.put(key, mCurentDish);
                        }
                    }
                }

                // The whole list is refreshed because the header row changes along with the
                // toggled row.
                mSelectDishListAdapter.notifyDataSetChanged();
                setShowBottomTitle();
            }

            @Override
            public void onGroupCheckedClick(int position, List<DishListResponse.DishSimpleVOSBean> menuInfos, boolean isChecked) {
                if (mSelectDishListAdapter == null) {
                    return;
                }

                DishSection sectionGroup = mList.get(position);
                sectionGroup.getDish().setChecked(isChecked);

                for (DishListResponse.DishSimpleVOSBean bean : menuInfos) {
                    if (!bean.getEnabled()) {
                        continue;
                    }
                    bean.setSeleted(isChecked);
                    String key = getKeyByDish(bean);
                    if (selectPositionIds.contains(key)) {
                        if (!isChecked) {
                            selectPositionIds.remove(key);
                        }
                    } else {
                        if (isChecked) {
                            selectPositionIds.add(key);
                        }
                    }
                    if (isFromSelectMeal) {
                        if (selectMealMAP.containsKey(key)) {
                            if (!isChecked) {
                                selectMealMAP.remove(key);
                            }
                        } else {
                            if (isChecked) {
                                InMealDishBean dish = InMealDishBean.sfmt(0, bean);
                                dish.setBuy_number(bean.getDish_num());
                                selectMealMAP.put(key, dish);
                            }
                        }
                    } else {
                        if (selectMAP.containsKey(key)) {
                            if (!isChecked) {
                                selectMAP.remove(key);
                            }
                        } else {
                            if (isChecked) {
                                selectMAP.put(key, bean);
                            }
                        }
                    }
                }
                mSelectDishListAdapter.notifyDataSetChanged();
                setShowBottomTitle();
            }
        };

        mTeamsLayoutManager = new LinearLayoutManager(mActivity);
        mSelectDishListAdapter = new SelectDishListAdapter(mActivity, mList, true, is_spec == 0);
        recyclerviewItems.setLayoutManager(mTeamsLayoutManager);
        recyclerviewItems.setAdapter(mSelectDishListAdapter);
        mSelectDishListAdapter.setOnSelectDishAdapterClickListener(mOnSelectDishAdapterClickListener);

        // This is the second step of moveToPosition. After scrollToPosition brings a far row into
        // view, this aligns it with the top.
        recyclerviewItems.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (needMove) {
                    needMove = false;
                    //获取要置顶的项在当前屏幕的位置，movePosition是记录的要置顶项在RecyclerView中的位置
                    int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerviewItems.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerviewItems.getChildAt(n).getTop();
                        //最后的移动
                        recyclerviewItems.scrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * Key rules: the dish id, then "_" + the first spec id when is_spec is 0 and the dish is
     * weighted ("2") with a non-empty spec array, then "_" + box_id when weight_spec equals
     * StringUtils.isBoxType. A split row holds one spec, so dish 12 with spec 7 gives "12_7".
     */
    private String getKeyByDish(DishListResponse.DishSimpleVOSBean bean) {
        String key = "" + bean.getDish_id();
        if (is_spec == 0) {
            String spec_detail = bean.getSpec_detail();
            if (StringUtils.isNotEmpty(bean.getWeight_spec()) && bean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(spec_detail)) {//计量规格
                List<SpecailBean> dish_spec_list = JSON.parseArray(spec_detail, SpecailBean.class);
                if (dish_spec_list.size() > 0) {//有规格的
                    key = key + "_" + dish_spec_list.get(0).getId();
                }
            }
        }
        if (StringUtils.getStringText(bean.getWeight_spec()).equals(StringUtils.isBoxType)) {//打包的品项 标识
            key = key + "_" + bean.getBox_id();
        }
        L.d("===>getKeyByDish=" + key);
        return key;
    }

    /**
     * Adds the spec suffix only when spec_name is non-empty and spec_id is above 0, so dish 12
     * with spec 7 also gives "12_7", the same form used by spec rows.
     */
    private String getKeyByDish(InMealDishBean bean) {
        String key = "" + bean.getDish_id();
        if (StringUtils.isNotEmpty(bean.getSpec_name()) && bean.getSpec_id() > 0) {
            key = key + "_" + bean.getSpec_id();
        }
        L.d("===>getKeyByDish=" + key);
        return key;
    }

    /**
     * Toggles the bottom bar only when its visibility disagrees with whether anything is selected,
     * so repeated calls do not flip it back and forth.
     */
    private void setShowBottomTitle() {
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
     * n is a flat index into mList. At or above the first visible row, scrollToPosition puts it at
     * the top. Inside the visible range, scrolling by the child's top offset lifts it to the top.
     * Below the visible range, scrollToPosition only brings it to the bottom edge, so needMove
     * hands the rest to the scroll listener.
     */
    private void moveToPosition(final int n) {
        if (mLeftList.size() == 0) {
            return;
        }
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerviewItems.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerviewItems.getChildAt(n - firstItem).getTop();
            recyclerviewItems.scrollBy(0, top);
        } else {
            recyclerviewItems.scrollToPosition(n);
            movePosition = n;
            needMove = true;
        }
    }

    /**
     * 移动到index指定的位置,把他置顶
     *
     * 将RecyclerView滚动到指定的项，并让该指定项置顶
     */
    private void moveToThisSortFirstItem(int index) {
        if (mLeftList.size() == 0) {
            return;
        }
        // The offset is the sum, over earlier categories, of one header plus their row count. For
        // example, categories with 3 and 5 rows put index 2 at 4 + 6 = 10. This depends on mList,
        // mLeftList and groupMap coming from the same formatList pass.
        movePosition = 0;
        for (int i = 0; i < index; i++) {
            String key = mLeftList.get(i).getGroupKey();
            if (StringUtils.isNotEmpty(key) && groupMap.containsKey(key)) {
                List<DishListResponse.DishSimpleVOSBean> data = groupMap.get(key).getDishBeanList();
                if (data != null) {
                    movePosition++;//Group
                    movePosition += data.size();
                }
            }
        }
        moveToPosition(movePosition);
    }


    /**
     * Out-of-range positions are ignored. Otherwise the old highlight is cleared, the new one is
     * set, and the category list scrolls so the new one is visible.
     */
    private void changeSelected(int position) {
        if (mLeftList.size() == 0) {
            return;
        }
        if (position < 0 || position >= mLeftList.size()) {
            return;
        }
        mLeftList.get(oldSelectedPosition).setSeleted(false);
        mLeftList.get(position).setSeleted(true);

        recyclerviewCategory.scrollToPosition(position);

        oldSelectedPosition = position;
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Measuring with UNSPECIFIED gives the bar's natural height even while it is hidden, which the
     * expand animation needs.
     */
    private void getViewHeight() {
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        llBottomTitleMenu.measure(width, height);

        height = llBottomTitleMenu.getMeasuredHeight();

    }

    /**
     * Likewise gives the add-group panel's natural width for WidthHiddenAnimUtils.
     */
    private void getViewWidth() {
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        llLeftAddGroup.measure(widthLeftGroup, heightLeftGroup);

        widthLeftGroup = llLeftAddGroup.getMeasuredWidth();
    }


    private void initEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows or hides the clear icon; typing does not start a search.
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    protected void initEditorActionListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME search action is handled. It hides the keyboard and requires a
                // non-empty trimmed keyword, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//search
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
        // Binds the @BindView fields; they are null until this runs.
        ButterKnife.bind(this);
    }


    /**
     * EasyPermissions calls this method again once the request code is granted, which is why
     * onPermissionsGranted is empty.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] Permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, Permissions)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "拍照录菜需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, Permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission is permanently denied; a plain denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限").build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so EasyPermissions can fire the callbacks and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void goSelectLibrary() {
        mActivity.selectGalary(1, true, true, true, true, false, true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the picture selector result is handled; only the first item's compressed path
            // is used, and an empty path shows an error toast.
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String picturePath = selectList.get(0).getCompressPath();
                    L.d("picturePath==" + picturePath);
                    if (StringUtils.isNotEmpty(picturePath)) {
                        String base64Image = Base64Utils.ImageToBase64ByLocal(picturePath);
                        L.d("base64Image==" + base64Image);
                        getPictureRecognition(base64Image);
                    } else {
                        ToastUtils.showTipsFail(mActivity, getString(R.string.error_pic));
                    }
                }
                break;
        }
    }

    /**
     * Builds an OCR request with character, table, probability and rotation options, and shows a
     * HUD while it runs. Non-empty content is parsed into MenuInfo items by Decompose_Menu, and a
     * non-empty list opens the OCR dish list screen with that list and mDeptId; anything else
     * shows a failure toast.
     */
    private void getPictureRecognition(String base64Image) {
        if (StringUtils.isEmpty(base64Image)) {
            ToastUtils.showTipsFail(mActivity, getString(R.string.error_pic));
            return;
        }
        final PhotoOcrRequest photoOcrRequest = new PhotoOcrRequest(base64Image);
        photoOcrRequest.setCharInfo(true);
        photoOcrRequest.setTable(true);
        photoOcrRequest.setProb(true);
        photoOcrRequest.setRotate(true);

        HttpUtil.sendRequest("https://ocrapi-advanced.taobao.com/", "YOUR_OCR_APP_CODE",
                new HttpUtil.CostomMethodSelect<OcrMenuResponse>() {
                    @Override
                    public Observable<OcrMenuResponse> selectM(CustomApiService service) {
                        return service.getPictureRecognition(photoOcrRequest);
                    }
                })
                .subscribeWith(new ResourceObserver<OcrMenuResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD(getString(R.string.identifying));
                    }

                    @Override
                    public void onNext(OcrMenuResponse response) {
                        L.json("成功返回数据==" + response);
                        if (response != null && !StringUtils.isEmpty(response.getContent())) {
                            List<MenuInfo> menuInfoList = Decompose_Menu.getMenuListFromContent(response.getContent());
                            if (menuInfoList != null && menuInfoList.size() > 0) {
                                ARouter.getInstance().build("/ocr/dishlist/activity").withSerializable("K_OCR_MENU_LIST", (Serializable) menuInfoList)
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .navigation();
                            } else {
                                ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTipsFail(mActivity, getString(R.string.identifying_fail));
                        // Calls onComplete so the HUD is hidden on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dish_list;
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        // After the base handling, it only logs the event type and object.
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        L.d(TAG, type + "=====" + baseEventbusBean.getObj().toString());
    }

    @OnClick({R.id.iv_close, R.id.fl_group, R.id.item_search, R.id.item_sure})
    public void onViewClicked(View view) {
        // The panel toggle is handled before the double-click guard, so fast taps on it are not
        // throttled.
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
            case R.id.ivClose:
                etSearch.setText("");
                kword = "";
                getDishList();
                break;
            case R.id.item_search:
                // The same non-empty keyword rule as the IME search action.
                kword = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_dish));
                    return;
                }
                getDishList();
                break;
            case R.id.item_sure:
                hideGroupList();
                // Rebuilds the result in selectPositionIds order from the map. When either the
                // list or the map is empty, the list received at launch is left as it was and is
                // what gets cached.
                if (isFromSelectMeal) {
                    if (selectPositionIds.size() > 0 && selectMealMAP.size() > 0) {
                        selectMealDishList.clear();
                        for (String key : selectPositionIds) {
                            if (selectMealMAP.containsKey(key)) {
                                selectMealDishList.add(selectMealMAP.get(key));
                            }
                        }
                    }
                    Intent intent = new Intent();
                    // The dishes travel through the native cache under "selectDishList"; the
                    // result intent carries only the ids.
                    mActivity.saveNativeCache("selectDishList", (Serializable) selectMealDishList);
                    intent.putExtra("selectPositionIds", (Serializable) selectPositionIds);
                    setResult(Activity.RESULT_OK, intent);
                    // When the title equals add_show_dishes, the same intent is also posted on
                    // EventBus as PULISH_MENU_DISH.
                    if (getString(R.string.add_show_dishes).equals(StringUtils.getStringText(title))) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_MENU_DISH, intent));
                    }
                    finish();

                } else {
                    if (selectPositionIds.size() > 0 && selectMAP.size() > 0) {
                        selectDishList.clear();
                        for (String key : selectPositionIds) {
                            if (selectMAP.containsKey(key)) {
                                selectDishList.add(selectMAP.get(key));
                            }
                        }
                    }
                    Intent intent = new Intent();
                    mActivity.saveNativeCache("selectDishList", (Serializable) selectDishList);
                    // When the title equals point_dish_select, the cache entry is overwritten with
                    // the full mDishList instead of the selection.
                    if (getString(R.string.point_dish_select).equals(StringUtils.getStringText(title))) {//点菜
                        mActivity.saveNativeCache("selectDishList", (Serializable) mDishList);
                    }
                    intent.putExtra("selectPositionIds", (Serializable) selectPositionIds);
                    setResult(Activity.RESULT_OK, intent);
                    if (getString(R.string.add_show_dishes).equals(StringUtils.getStringText(title))) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_MENU_DISH, intent));
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * Only toggles while the panel is visible, so calling it on a closed panel does nothing.
     */
    private void hideGroupList() {
        if (llLeftAddGroup.getVisibility() == View.VISIBLE) {
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
        }
    }

    /**
     * Updates the bottom bar, then builds the request parameters, including the token and the
     * keyword when there is one. A response code of 1 goes to doNext; any other code shows its
     * message.
     */
    private void getDishList() {
        setShowBottomTitle();
        L.d("==>time1=" + System.currentTimeMillis());
        if (getString(R.string.point_dish_select).equals(StringUtils.getStringText(title))) {//点菜 选择 显示全部
            curentSlect = 5;
        }

        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("dep_id", mDeptId);
        stringMap.put("param", curentSlect);
        stringMap.put("for_suits", for_suits);
        if (StringUtils.isNotEmpty(kword)) {
            stringMap.put("str_param", kword);
        }
        stringMap.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(stringMap, "getDishList", new BaseVpObserver<BaseObj<List<DishListResponse>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishListResponse>> response) {
                if (response.getCode() == 1) {
                    List<DishListResponse> data = response.getData();
                    doNext(data);
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete so the HUD is hidden after the timeout toast.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * With showMealList on, every category is kept. Otherwise categories whose name or English
     * name equals either meal literal are dropped, and the category whose type_id equals
     * StringUtils.isBox is kept only when showBox is on.
     */
    private void doNext(List<DishListResponse> data) {
        if (data == null) {
            return;
        }
        List<DishListResponse> resultList = new ArrayList<>();
        for (DishListResponse response : data) {
            if (showMealList) {
                resultList.add(response);
            } else {
                String tagName = StringUtils.getStringText(response.getType_name());
                String tagNameEn = StringUtils.getStringText(response.getType_name_en());
                boolean isMeal = tagName.equals("套餐") || tagName.equals("Set meal") || tagNameEn.equals("套餐") || tagNameEn.equals("Set meal");
                if (!isMeal) {
                    if (response.getType_id() == StringUtils.isBox) {
                        if (showBox) {
                            resultList.add(response);//可以显示打包项目
                        }
                    } else {
                        resultList.add(response);
                    }
                }
            }
        }
        initData(resultList);
    }

    /**
     * Empty: data arrives only through getDishList, so the base class's refresh and paging hook
     * does nothing here.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageSize, int pageIndex) {


    }
}
