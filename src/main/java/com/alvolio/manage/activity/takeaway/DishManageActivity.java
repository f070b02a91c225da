/*
 * Runs the takeaway dish management screen for the current department: depending on an intent flag
 * it shows either an empty state whose button opens the dish selector, or a two-pane view with
 * categories on the left and their dishes on the right. Both adapters share the single mDishList
 * instance, which getDishList refills in place from the server and initData then flattens into
 * dishBeanList for select-all and counting. Selected dishes are tracked as id strings in
 * selectPositionIds and drive a sliding bottom menu whose delete, sold-out and sold-in actions go
 * through actionDishList and then reload. Imports, spec or price edits and drag reordering each
 * post their own request with the department id and token, showing a progress HUD until the call
 * completes. The list branch of setPre must build both adapters before getDishList runs, because
 * initData notifies them.
 */
package com.alvolio.manage.activity.takeaway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.CategoryAdapter;
import com.alvolio.manage.adapter.DishManageAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DlyAllBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMoveListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.CustomOnDishItemDragListener;
import com.alvolio.manage.interfaces.DishListAdapterListener;
import com.alvolio.manage.interfaces.InputListListener;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DishIdSRequest;
import com.alvolio.manage.net.request.DishSortBean;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.HiddenAnimUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.util.WidthHiddenAnimUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.CustomerInputList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through the router path; the boolean extra K_CODE read in initTitle decides between the
 * empty state and the list. It implements the drag listener so the dish adapter reports finished
 * drags here, which turns them into a sort request.
 */
@Route(path = "/dish/manage/activity")
public class DishManageActivity extends BaseVcActivity implements CustomOnDishItemDragListener {

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.btn_add_dish)
    QMUIRoundButton btnAddDish;
    @BindView(R.id.layout_pre)
    LinearLayout layoutPre;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.recyclerview_items)
    RecyclerView recyclerviewItems;
    @BindView(R.id.item_scroll_view)
    NestedScrollView itemScrollView;
    @BindView(R.id.btn_tab_left)
    CheckBox btnTabLeft;
    @BindView(R.id.btn_tab_right)
    CheckBox btnTabRight;
    @BindView(R.id.item_add_dish)
    ImageView itemAddDish;
    @BindView(R.id.item_yujing)
    ImageView itemYujing;
    @BindView(R.id.item_taocan)
    ImageView itemTaocan;
    @BindView(R.id.item_sync)
    ImageView itemSync;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.item_search)
    TextView itemSearch;
    @BindView(R.id.item_delete_dish)
    TextView itemDeleteDish;
    @BindView(R.id.item_down_dish)
    TextView itemDownDish;
    @BindView(R.id.item_line)
    View itemLine;
    @BindView(R.id.layout_after)
    RelativeLayout layoutAfter;
    @BindView(R.id.ll_right_ball)
    LinearLayout llRightBall;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.add_dish_group)
    TextView addDishGroup;
    /**
     * Side panel for adding a dish group; it slides horizontally by widthLeftGroup and is closed
     * by hideGroupList before most navigation.
     */
    @BindView(R.id.ll_left_add_group)
    LinearLayout llLeftAddGroup;
    @BindView(R.id.fl_group)
    FrameLayout flGroup;
    @BindView(R.id.item_checked_all)
    CheckBox itemCheckedAll;

    /**
     * Bottom action menu; setShowBottomTitle slides it in while at least one dish is selected and
     * out when the selection is empty.
     */
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    // 分组列表尺寸
    private int heightLeftGroup = 0;
    /**
     * Both fields first hold a MeasureSpec; getViewWidth then overwrites widthLeftGroup with the
     * panel's measured width, which is the slide distance for every toggle of llLeftAddGroup.
     */
    private int widthLeftGroup = 0;

    // 底部菜单尺寸
    private int height = 0;
    /**
     * getViewHeight first uses both fields as MeasureSpecs and leaves height at the menu's
     * measured height, but setShowBottomTitle resets height to 50dp before each animation.
     */
    private int width = 0;
    /**
     * Footer text of the dish list; initData shows it only when the flattened list holds two or
     * more dishes.
     */
    private TextView footTitle = null;

    /**
     * Current tab: 1 for the left tab and 3 for the right tab. It is sent in the list request, and
     * with value 3 the down-dish button puts dishes back on sale (action 2) without a confirmation
     * dialog.
     */
    private int curentSlect = 1;
    /**
     * Target state of the select-all box; clickCheckAll applies it to every dish, and
     * setShowBottomTitle recomputes it from the selection count.
     */
    private boolean isCheckedAll = false;
    /**
     * Trimmed search text sent as dish_name; the clear icon and the tab switches refetch with
     * whatever value it holds.
     */
    private String kword = "";
    /**
     * Stays -1 unless initTitle finds a current department; it is passed to every request and
     * every screen opened from here.
     */
    private int mDeptId = -1;

    /**
     * Category adapter over the shared mDishList, so its rows are the same objects whose selected
     * flag changeSelected and initData set.
     */
    private CategoryAdapter mAdapter = null;
    private LinearLayoutManager mCategoryLayoutManager;

    /**
     * Layout manager of the dish list; moveToPosition reads its visible range.
     */
    private LinearLayoutManager mTeamsLayoutManager;
    private DishManageAdapter mDishListAdapter = null;
    private DishListAdapterListener mDishListAdapterListener;

    /**
     * Single list instance handed to both adapters; getDishList clears and refills it rather than
     * reassigning, otherwise the adapters would keep showing the old list.
     */
    private List<DishListResponse> mDishList = new ArrayList<>();
    /**
     * Flat list of every dish across all categories, rebuilt by initData; select-all walks it and
     * setShowBottomTitle compares its size with the selection size.
     */
    private List<DishListResponse.DishSimpleVOSBean> dishBeanList = new ArrayList<>();

    /**
     * 当某一个服务品类被选中了，判断是由点击引起的还是滚动引起的，true：点击引起的，false：滚动引起的
     */
    private boolean isChangeByCategoryClick = false;

    /**
     * 旧的服务品类id（或index），跟新的值比较，一旦发生改变，新值被点中了，旧值要取消高亮状态
     */
    private int oldSelectedPosition = 0;
    private DishListResponse.DishSimpleVOSBean mCurentDish = null;
    /**
     * Selected dish ids as decimal strings; onCheckedClick toggles entries, clickCheckAll rebuilds
     * the list, and requests parse them back to Integer.
     */
    private List<String> selectPositionIds = new ArrayList<>();

    /**
     * Filled from the K_CODE extra; initView passes its negation to setPre, so true here means the
     * list view is shown.
     */
    private boolean hasDish = false;

    /**
     * 新建handler
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        // Serves as the timer for resetting isChangeByCategoryClick and is cleared in onDestroy.
        // Every message falls to the default branch, and returning false leaves it unconsumed.
        @SuppressLint("ShowToast")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_manage;
    }

    @Override
    protected void initTitle() {
        // With the extra missing the default false applies, so the empty "add first dish" layout
        // is shown.
        hasDish = getIntent().getBooleanExtra("K_CODE", false);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dish_manage));
        // Without a current department mDeptId keeps its initial -1.
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        // Sets the base activity's regEvent flag; onEvent below handles the two dish events it
        // cares about.
        regEvent = true;
        // setPre takes true to mean "show the empty state", so a launch with K_CODE true builds
        // the list panes and loads the dishes.
        setPre(!hasDish);
    }

    @Override
    protected void initEditorActionListener() {
        // Only the IME search action is consumed: it hides the keyboard, reads the trimmed text,
        // warns on an empty keyword and otherwise reloads. Other actions return false so the
        // editor keeps its default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    kword = etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(kword)) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.enter_search_dish));
                    } else {
                        getDishList();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the add-dish request code is handled; the selector returns the
        // chosen ids as a list of strings under selectPositionIds.
        if (resultCode == RESULT_OK) {
            if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST) {
                if (data != null) {
                    // This local list shadows the field, so the current multi-select state stays
                    // untouched; the ids are converted to Integer and sent to importDish.
                    List<String> selectPositionIds = (List<String>) data.getSerializableExtra("selectPositionIds");
                    List<Integer> tmp = new ArrayList<>();
                    for (String type : selectPositionIds) {
                        tmp.add(Integer.valueOf(type));
                    }
                    importDish(tmp);
                }

            }
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean eventBean) {
        super.onEvent(eventBean);
        int type = eventBean.getType();
        L.d(TAG, type + "=====" + eventBean.getObj().toString());
        // A refresh event reloads the list. A price event carries a map built elsewhere, to which
        // the department id and token are added before it is posted through changePrice.
        if (eventBean.getType() == EventBusBean.PULISH_TAKEAWAY_DISH_LIST) {
            getDishList();
        } else if (eventBean.getType() == EventBusBean.PULISH_TAKEAWAY_CHANGE_PRICE) {
            Map map = (Map) eventBean.getObj();
            map.put("dep_id", mDeptId);
            map.put("token", SPUtil.getToken());
            changePrice(map);
        }
    }

    /**
     * The ids are split into two groups that both start with a double-click guard; the first group
     * holds the panel toggle, the tabs and select-all, the second holds navigation, search and
     * batch actions.
     */
    @OnClick({R.id.item_checked_all, R.id.fl_group, R.id.add_dish_group, R.id.iv_close, R.id.btn_tab_left, R.id.btn_tab_right, R.id.item_add_dish, R.id.item_sync, R.id.item_taocan, R.id.item_yujing, R.id.item_search, R.id.item_delete_dish, R.id.item_down_dish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_tab_left ||
                view.getId() == R.id.btn_tab_right ||
                view.getId() == R.id.item_checked_all ||
                view.getId() == R.id.fl_group) {
            if (ClickUtil.getInstance().isDoubleClick(view)) return;
            switch (view.getId()) {
                case R.id.fl_group:
                    // Both branches call toggle, so a tap opens the panel when hidden and closes
                    // it when shown.
                    if (llLeftAddGroup.getVisibility() == View.VISIBLE) {
                        WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
                    } else {
                        WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup).setHideView(llLeftAddGroup).toggle();
                    }
                    break;
                case R.id.btn_tab_left:
                    // Switching tabs updates the checkbox pair and button label, then reloads the
                    // list with the new curentSlect, which also clears the selection.
                    curentSlect = 1;
                    setSelectType();
                    getDishList();
                    break;
                case R.id.btn_tab_right:
                    curentSlect = 3;
                    setSelectType();
                    getDishList();
                    break;
                case R.id.item_checked_all:
                    // The flag is flipped before clickCheckAll so the tap selects all when nothing
                    // was fully selected and clears all otherwise.
                    isCheckedAll = !isCheckedAll;
                    clickCheckAll();
                    break;
            }
        } else {
            if (ClickUtil.getInstance().isDoubleClick(view)) return;
            switch (view.getId()) {
                case R.id.add_dish_group:
                    hideGroupList();
                    ARouter.getInstance().build("/dish/group/manage/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();
                    break;
                case R.id.item_add_dish:
                    hideGroupList();
                    // Type 0 with no dish extra opens the add screen for a new dish, unlike
                    // showDetailCurentDish, which passes the dish to edit.
                    ARouter.getInstance().build("/add/takeaway/dish/activity")
                            .withInt("K_CURENT_TYPE", 0)
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .navigation();
                    break;
                case R.id.item_sync:
                    // Opens the dish selector for a result; the returned ids reach
                    // onActivityResult and are imported through importDish.
                    ARouter.getInstance().build("/select/dish/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.dish_list))
                            .withString("K_CODE", "1")
                            .withBoolean("K_IS_SHOW_MEAL", false)
                            .withBoolean("K_IS_FROM_SELECT_MEAL", false)
                            .withSerializable("K_SELECT_DISH_LIST", new ArrayList<>())
                            .withSerializable("K_SELECT_DISH_IDS_LIST", new ArrayList<>())
                            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
                    break;
                case R.id.item_taocan:
                    hideGroupList();
                    ARouter.getInstance().build("/meal/add/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .navigation();
                    break;
                case R.id.item_yujing:
                    hideGroupList();
                    ARouter.getInstance().build("/dish/yujing/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .navigation();
                    break;
                case R.id.iv_close:
                    // Clearing both the field and kword before the reload fetches the unfiltered
                    // list.
                    etSearch.setText("");
                    kword = "";
                    getDishList();
                    break;
                case R.id.item_search:
                    kword = etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(kword)) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.enter_search_dish));
                    } else {
                        getDishList();
                    }
                    break;
                case R.id.item_delete_dish:
                    hideGroupList();
                    showCustomDeleteDishDialog();
                    break;
                case R.id.item_down_dish:
                    hideGroupList();
                    // On the right tab the action puts selected dishes back on sale immediately;
                    // on the left tab it asks for confirmation before taking them off sale.
                    if (curentSlect == 3) {
                        actionDishList(2);
                    } else {
                        showCustomDownDishDialog();
                    }
                    break;
            }
        }
    }

    /**
     * The parameter is true for the empty state. When importDish succeeds with a non-empty id list
     * it calls setPre(false), which swaps to the list layout and loads the dishes.
     */
    private void setPre(boolean hasDish) {
        if (hasDish) {
            layoutPre.setVisibility(View.VISIBLE);
            layoutAfter.setVisibility(View.GONE);
            llRightBall.setVisibility(View.GONE);
            // 商家添加第一道菜
            btnAddDish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same selector launch as the sync entry; the chosen dishes come back through
                    // onActivityResult and importDish.
                    ARouter.getInstance().build("/select/dish/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.dish_list))
                            .withString("K_CODE", "1")
                            .withBoolean("K_IS_SHOW_MEAL", false)
                            .withBoolean("K_IS_FROM_SELECT_MEAL", false)
                            .withSerializable("K_SELECT_DISH_LIST", new ArrayList<>())
                            .withSerializable("K_SELECT_DISH_IDS_LIST", new ArrayList<>())
                            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);

                }
            });
        } else {
            layoutPre.setVisibility(View.GONE);
            layoutAfter.setVisibility(View.VISIBLE);
            llRightBall.setVisibility(View.VISIBLE);
            // 商家已经添加过菜品了
            setHide();
            // The order matters: the tab state and search watcher are set, the panel and menu are
            // measured, both adapters are created, and only then is getDishList called, because
            // initData notifies both adapters.
            setSelectType();
            initEtSearch();
            getViewWidth();
            getViewHeight();
            initLeftRecyclerView();
            initRightRecyclerView();
            getDishList();
        }
    }

    /**
     * Hides the warning and set-meal entries, so their click cases cannot be reached from this
     * layout.
     */
    private void setHide() {
        itemYujing.setVisibility(View.GONE);
        itemTaocan.setVisibility(View.GONE);
    }

    private void initData() {
        // A null or empty result still refreshes both adapters so stale rows disappear, and the
        // footer is hidden; the HUD is then hidden by the request's onComplete.
        if (mDishList == null || mDishList.size() == 0) {
            mAdapter.notifyDataSetChanged();
            mDishListAdapter.notifyDataSetChanged();

            if (footTitle != null) {
                footTitle.setVisibility(View.GONE);
            }

            return;
        }

        // Keeps the remembered category index valid for a shorter list, e.g. index 5 with only 3
        // categories returned falls back to 0.
        if (oldSelectedPosition >= mDishList.size()) {
            oldSelectedPosition = 0;
        }

        mDishList.get(oldSelectedPosition).setSeleted(true);
        mAdapter.notifyDataSetChanged();

        mDishListAdapter.notifyDataSetChanged();

        // Scrolls the dish pane back to the top after every reload.
        moveToPosition(0);

        dishBeanList.clear();
        // Flattens every category's dishes into dishBeanList, skipping categories whose dish list
        // is null; e.g. categories with 2, 0 and 3 dishes give 5 entries.
        for (int i = 0; i < mDishList.size(); i++) {
            if (dishBeanList != null) {
                List<DishListResponse.DishSimpleVOSBean> list = mDishList.get(i).getDishSimpleVOS();
                if (list != null) {
                    dishBeanList.addAll(list);
                }
            }
        }

        // A single dish does not show the "no more" footer; two or more do.
        if (footTitle != null && dishBeanList.size() >= 2) {
            footTitle.setVisibility(View.VISIBLE);
        } else {
            footTitle.setVisibility(View.GONE);
        }

        hideHUD();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        // Removes the pending 500 ms flag reset and any other queued work so nothing runs after
        // the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    //初始化左侧分类控件
    private void initLeftRecyclerView() {

        // The category adapter wraps the shared mDishList, so it always shows the categories of
        // the latest load.
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        // 初始化显示的数据
        mAdapter = new CategoryAdapter(mActivity, mDishList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // Marks the selection change as coming from a click, and a delayed runnable clears
                // the mark 500 ms later.
                isChangeByCategoryClick = true;
                //点击500ms后执行
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChangeByCategoryClick = false;
                    }
                }, 500);

                DishManageActivity.this.hideGroupList();
                // 选中当前项，取消选中上一个
                changeSelected(position);
                moveToPosition(position);
            }
        });
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mAdapter);

    }

    private void initRightRecyclerView() {
        mDishListAdapterListener = new DishListAdapterListener() {
            @Override
            public void onClickItem(View view, DishListResponse father, int fatherPosition, DishListResponse.DishSimpleVOSBean child, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                DishManageActivity.this.hideGroupList();
                mCurentDish = child;
                if (mCurentDish != null) {
                    DishManageActivity.this.showDetailCurentDish(father, fatherPosition, mCurentDish, position);
                }
            }

            @Override
            public void onCheckedClick(View v, DishListResponse father, DishListResponse.DishSimpleVOSBean child, int position) {
                if (mDishListAdapter != null) {
                    mCurentDish = child;
                    // Flips the dish's own selected flag and adds or removes its id string to
                    // match, then refreshes the select-all box and the bottom menu.
                    mCurentDish.setSeleted(!mCurentDish.getSeleted());
                    if (selectPositionIds.contains("" + mCurentDish.getDish_id())) {
                        selectPositionIds.remove("" + mCurentDish.getDish_id());
                    } else {
                        selectPositionIds.add("" + mCurentDish.getDish_id());
                    }
                    setShowBottomTitle();
                }
            }

        };
        mTeamsLayoutManager = new LinearLayoutManager(mActivity);
        // Dishes are stacked from the end, and nested scrolling is turned off so the surrounding
        // NestedScrollView, not the RecyclerView, does the scrolling that moveToPosition drives.
        mTeamsLayoutManager.setStackFromEnd(true);
        mDishListAdapter = new DishManageAdapter(mActivity, mDishList);
        recyclerviewItems.setLayoutManager(mTeamsLayoutManager);
        recyclerviewItems.setNestedScrollingEnabled(false);

        // The footer is inflated once and footTitle kept as a field so initData can show or hide
        // it after each load.
        View footView = View.inflate(mActivity, R.layout.item_team_nomore, null);
        footTitle = (TextView) footView.findViewById(R.id.tv_no_more);
        footTitle.setVisibility(View.GONE);

        //设置拖拽监听
        mDishListAdapter.setOnItemDragListener(this);
        mDishListAdapter.addFooterView(footView);


        recyclerviewItems.setAdapter(mDishListAdapter);
        mDishListAdapter.setDishListAdapterListener(mDishListAdapterListener);

        // When the adapter reports a move, the scroll view jumps to the source position using the
        // same logic as a category tap.
        mDishListAdapter.setCustomMoveListener(new CustomMoveListener() {
            @Override
            public void onMoveTo(int fromPosition, int toPosition) {
                moveToPosition(fromPosition);
            }
        });

    }

    /**
     * pos is the category index used to refresh the adapter row, and position is the dish's index
     * inside father's list. A delivery_flag of "1" opens the full edit screen; otherwise only
     * weighed dishes (weight_spec "2") with a non-empty spec array open the spec dialog, and any
     * other dish does nothing.
     */
    private void showDetailCurentDish(DishListResponse father, int pos, DishListResponse.DishSimpleVOSBean mCurentDish, int position) {
        if (StringUtils.isNotEmpty(mCurentDish.getDelivery_flag()) && mCurentDish.getDelivery_flag().equals("1")) {
            ARouter.getInstance().build("/add/takeaway/dish/activity")
                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                    .withSerializable("K_CURENT_DISH", mCurentDish)
                    .navigation();
        } else {
            if (StringUtils.isNotEmpty(mCurentDish.getWeight_spec()) && mCurentDish.getWeight_spec().equals("2") && StringUtils.isNotEmpty(mCurentDish.getSpec_detail()) && !mCurentDish.getSpec_detail().equals("[]")) {
                // spec_detail holds a JSON array that fastjson parses into SpecailBean items for
                // the dialog.
                List<SpecailBean> dishSpecialList = JSON.parseArray(
                        mCurentDish.getSpec_detail()
                        , SpecailBean.class
                );
                CustomerInputList inputCustomerInputDialog = new CustomerInputList(this);
                inputCustomerInputDialog.setCanceledOnTouchOutside(false);
                inputCustomerInputDialog.setInputListListener(mCurentDish.getDish_name(), dishSpecialList, new InputListListener() {
                    @Override
                    public void onClick(List<SpecailBean> selected) {
                        Logger.d(selected);
                        // The edited specs are serialized back to JSON and written both to
                        // mCurentDish and to the entry in father's list at position, so the shown
                        // row and the posted value agree.
                        String spec_detail = JSON.toJSONString(selected);
                        mCurentDish.setSpec_detail(spec_detail);
                        father.getDishSimpleVOS().get(position).setSpec_detail(spec_detail);
                        DishManageActivity.this.mDishListAdapter.notifyItemChanged(pos);

                        Map<String, Object> map = new HashMap<>();
                        map.put("dep_id", mDeptId);
                        map.put("id", mCurentDish.getDish_id());
                        // A spec edit posts an empty str_param and the spec JSON as str_param1
                        // through the same change endpoint used for price events.
                        map.put("str_param", "");
                        map.put("str_param1", spec_detail);
                        map.put("token", SPUtil.getToken());
                        changePrice(map);
                    }
                });
                inputCustomerInputDialog.show();
            }
        }
    }


    private void setShowBottomTitle() {
        // The animation height is fixed at 50dp here, replacing the measured height from
        // getViewHeight.
        height = DensityUtils.dip2px(mActivity, 50);
        hideGroupList();
        // Select-all is checked when the selection count equals the flattened dish count, e.g. 3
        // of 3 gives true and 2 of 3 false; with no dishes and no selection, 0 equals 0 and it is
        // checked.
        if (mDishListAdapter != null && selectPositionIds.size() == dishBeanList.size()) {
            isCheckedAll = true;
        } else {
            isCheckedAll = false;
        }
        itemCheckedAll.setChecked(isCheckedAll);
        // toggle runs only when the visibility disagrees with the selection, so repeated calls
        // with the same state do not flip the menu back and forth.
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
     * Scrolls the outer NestedScrollView to the dish row n. Within the visible range it uses the
     * child's top offset, indexing children from the first visible one, e.g. first 0, last 4 and n
     * 2 scroll to the top of child 2. Positions at or before the first visible row, or past the
     * last, scroll to the very top.
     */
    private void moveToPosition(int n) {
        if (mDishList.size() == 0) {
            return;
        }
        //获取第一个可见view的位置
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {//跳转位置在firstItem 之前，滚回顶部
            itemScrollView.smoothScrollTo(0, 0);
        } else if (n <= lastItem) {//跳转位置在firstItem 之后，lastItem 之间
            int top = recyclerviewItems.getChildAt(n - firstItem).getTop();
            itemScrollView.smoothScrollTo(0, top);
        } else {//跳转位置在lastItem 之后，滚回顶部
            itemScrollView.smoothScrollTo(0, 0);
        }
    }

    private void changeSelected(int position) {
        if (mDishList.size() == 0) {
            return;
        }
        // Out-of-range positions are ignored, leaving the current highlight as is.
        if (position < 0 || position >= mDishList.size()) {
            return;
        }

        // Un-highlights the previous category and highlights the new one on the shared list, so
        // oldSelectedPosition must be a valid index, which initData's clamp keeps true after a
        // reload.
        mDishList.get(oldSelectedPosition).setSeleted(false);
        mDishList.get(position).setSeleted(true);
        //滑动到该位置
        recyclerviewCategory.scrollToPosition(position);
        oldSelectedPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    private void getViewHeight() {
        //父容器宽度不限,方式选择:未指定模式
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llBottomTitleMenu.measure(width, height);
        //获取测量后的高度
        height = llBottomTitleMenu.getMeasuredHeight();
    }


    private void getViewWidth() {
        //父容器宽度不限,方式选择:未指定模式
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llLeftAddGroup.measure(widthLeftGroup, heightLeftGroup);
        //获取测量后的宽度
        widthLeftGroup = llLeftAddGroup.getMeasuredWidth();
    }

    private void initEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field has text; tapping it resets kword
                // and reloads.
                if (editable.length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setSelectType() {
        // Mirrors curentSlect onto the two tab checkboxes and relabels the batch button as "down"
        // for 1 or "up" for 3; any other value leaves the views unchanged.
        switch (curentSlect) {
            case 1:
                btnTabLeft.setChecked(true);
                btnTabRight.setChecked(false);
                itemDownDish.setText(getString(R.string.down_dish));
                itemDownDish.setVisibility(View.VISIBLE);
                itemLine.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnTabLeft.setChecked(false);
                btnTabRight.setChecked(true);
                itemDownDish.setText(getString(R.string.up_dish));
                itemDownDish.setVisibility(View.VISIBLE);
                itemLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * 弹出一个删除菜品的警告窗口，选择确定则删除
     * 选择取消则取消操作
     */
    private void showCustomDeleteDishDialog() {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.delete));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(getString(R.string.action_delete_dish_tips));
        // Touching outside does not dismiss the dialog, so only the two buttons close it.
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // The ids are read from selectPositionIds when confirm is tapped, not when the
                // dialog opened.
                actionDishList(0);
            }

            @Override
            public void onClickCancel() {
            }
        });
        customTipsDialog.show();
    }

    /**
     * 弹出一个下架菜品的警告窗口
     * 选择确定则下架
     * 选择取消则取消操作
     */
    private void showCustomDownDishDialog() {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.down_dish1));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(getString(R.string.action_down_dish_tips));
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // Action 1 posts the current selection to the sold-out endpoint and reloads the
                // list on success.
                actionDishList(1);
            }

            @Override
            public void onClickCancel() {}
        });
        customTipsDialog.show();
    }


    private void hideGroupList() {
        // Toggles only when the panel is visible, so this call only ever closes it.
        if (llLeftAddGroup.getVisibility() == View.VISIBLE) {
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                    .setHideView(llLeftAddGroup)
                    .toggle();
        }
    }

    private void clickCheckAll() {
        if (dishBeanList != null && mDishListAdapter != null) {
            // Rebuilds the selection from scratch: every flattened dish gets isCheckedAll as its
            // flag, and its id is added only when that flag is true. With 4 dishes and true the
            // list holds 4 ids; with false it ends empty and the menu slides away.
            selectPositionIds.clear();
            for (int i = 0; i < dishBeanList.size(); i++) {
                DishListResponse.DishSimpleVOSBean current = dishBeanList.get(i);
                current.setSeleted(isCheckedAll);
                mDishListAdapter.notifyDataSetChanged();
                if (isCheckedAll) {
                    selectPositionIds.add("" + current.getDish_id());
                }
            }
        }
        // Runs even when the lists are missing, so isCheckedAll and the bottom menu are recomputed
        // from the current counts.
        setShowBottomTitle();
    }


    private void importDish(List<Integer> list) {
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("list", list);
        request.put("token", SPUtil.getToken());
        // Posts the department, the integer id list and the token to the import endpoint; the HUD
        // shows on start and is hidden on completion.
        addDisposable(HttpUtil.sendDlyRequest(
                new HttpUtil.DlyMethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(DlyApiService api) {
                        return api.dlyImport(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        DishManageActivity.this.showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        L.d("成功返回数据" + response.getData());
                        if (response.getCode() == 1) {
                            boolean hasDish = true;
                            // An empty id list keeps the empty state, while any imported id
                            // switches to the list view through setPre(false), which also loads
                            // the dishes.
                            if (list == null || list.isEmpty()) {
                                hasDish = true;
                            } else {
                                hasDish = false;
                            }
                            setPre(hasDish);
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // onError calls onComplete itself so the HUD is hidden on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        DishManageActivity.this.hideHUD();
                    }
                })
        );
    }


    private void getDishList() {
        // The selection is cleared before each load, because ids and flags from the previous
        // result would not match the new list.
        isCheckedAll = false;
        clickCheckAll();
        Map<String, Object> map = new HashMap<>();
        map.put("dish_name", StringUtils.getStringText(kword));
        // The request carries the department, the dish_name keyword map, the current tab value and
        // the token.
        DlyAllBean request = new DlyAllBean(mDeptId, map, curentSlect, SPUtil.getToken());
        addDisposable(HttpUtil.sendDlyRequest(
                new HttpUtil.DlyMethodSelect<List<DishListResponse>>() {
                    @Override
                    public Observable<BaseObj<List<DishListResponse>>> selectM(DlyApiService api) {
                        return api.dlyAll(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<List<DishListResponse>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        DishManageActivity.this.showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<DishListResponse>> response) {
                        L.d("成功返回数据" + response.getData());
                        if (response.getCode() == 1) {
                            List<DishListResponse> list = response.getData();
                            // Contents are replaced in place so both adapters keep their
                            // reference; a null data field leaves the previous list on screen.
                            if (list != null) {
                                mDishList.clear();
                                mDishList.addAll(list);
                                DishManageActivity.this.initData();
                            }
                        } else {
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
                        DishManageActivity.this.hideHUD();
                    }
                })
        );
    }

    /**
     * action 0 deletes, 1 takes the selection off sale, and any other value, 2 from the right tab,
     * puts it back on sale. The id list is set only when something is selected; otherwise the
     * request carries just the department.
     */
    private void actionDishList(int action) {
        DishIdSRequest request = new DishIdSRequest(mDeptId);
        if (selectPositionIds != null && selectPositionIds.size() > 0) {
            List<Integer> tmp = new ArrayList<>();
            for (String type : selectPositionIds) {
                tmp.add(Integer.valueOf(type));
            }
            request.setList(tmp);
        }
        addDisposable(HttpUtil.sendDlyRequest(
                new HttpUtil.DlyMethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(DlyApiService api) {
                        switch (action){
                            case 0:
                                return api.dlyDel(request);
                            case 1:
                                return api.dlySoldOut(request);
                            default:
                                return api.dlySoldIn(request);

                        }
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        DishManageActivity.this.showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        L.d("成功返回数据" + response.getData());
                        if (response.getCode() == 1) {
                            switch (action){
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
                            // A successful action reloads the list, which also clears the
                            // selection and hides the bottom menu.
                            DishManageActivity.this.getDishList();
                        } else {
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
                        DishManageActivity.this.hideHUD();
                    }
                })
        );
    }

    /**
     * Callers build the map and add dep_id and token before calling; success only shows a toast
     * and does not reload the list.
     */
    private void changePrice(Map<String, Object> map) {
        addDisposable(HttpUtil.sendDlyRequest(
                new HttpUtil.DlyMethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(DlyApiService api) {
                        return api.dlyChangePrice(map);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        DishManageActivity.this.showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        L.d("成功返回数据" + response.getData());
                        if (response.getCode() == 1) {
                            ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.update_success));
                        } else {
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
                        DishManageActivity.this.hideHUD();
                    }
                })
        );
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    /**
     * item is the category whose dish order changed, so its whole dish list is posted again; pos
     * is only logged.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, DishListResponse item, int pos) {
        L.d("==>" + pos);
        updateSorting(item.getDishSimpleVOS());
    }

    private void updateSorting(List<DishListResponse.DishSimpleVOSBean> dishBeans) {
        L.d("==>updateSorting==>" + JSON.toJSONString(dishBeans));
        // A null or empty list sends nothing and shows no HUD.
        if (dishBeans == null || dishBeans.size() == 0) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());
        List<DishSortBean> list = new ArrayList<>();
        // Each dish's index in its category becomes its sort value, e.g. dishes with ids 7 then 3
        // give (7, 0) and (3, 1).
        for (int i = 0; i < dishBeans.size(); i++) {
            list.add(new DishSortBean(dishBeans.get(i).getDish_id(), i));
        }
        request.put("list", list);
        addDisposable(HttpUtil.sendDlyRequest(
                new HttpUtil.DlyMethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(DlyApiService api) {
                        return api.dlySorted(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        DishManageActivity.this.showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        if (response.getCode() == 1) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.operate_success));
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        // On failure the HUD is hidden before the timeout toast is shown.
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                        DishManageActivity.this.hideHUD();
                    }
                })
        );
    }

}
