/*
 * Shows two dish lists for the current department, dishes that are not shown and recommended
 * dishes, and saves both back to the server. initView builds the two lists, then loads the stored
 * setting over HTTP into them. The add buttons open a dish picker, and onActivityResult replaces
 * the matching list with the picked dishes. Recommended dishes can be dragged into a new order.
 * sortList keeps each recommended dish's recommendSort and the shared sortMap in step with that
 * order. Save sends both lists, with each dish's list index as its sort value.
 */
package com.alvolio.manage.activity.scanorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.SettingDishListAdapter;
import com.alvolio.manage.adapter.SettingDishListDragAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DishSettingBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.AddMealDishListener;
import com.alvolio.manage.interfaces.OnDishList;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.DishSettingResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：推荐菜设置
 */
@Route(path = "/dish/setting/activity")
public class DishSettingActivity extends BaseVcActivity {

    /**
     * These view fields are assigned from the layout by the binding class when ButterKnife.bind
     * runs in onCreate, so they are null before that call.
     */
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_add_dish)
    TextView itemAddDish;
    @BindView(R.id.recycle_no_show_dish_list)
    RecyclerView recycleNoShowDishList;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_add_dish2)
    TextView itemAddDish2;
    @BindView(R.id.recycle_recom_dish_list)
    RecyclerView recycleRecomDishList;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_save)
    TextView itemSave;

    /**
     * Keys (dish id as a string, from getKeyByDish) of the dishes in selectDishList, kept in the
     * same order; the picker receives them and its result replaces them.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    /**
     * Not-shown dishes; the first adapter is handed this list object, so every update clears and
     * refills it in place instead of assigning a new list.
     */
    private List<DishListResponse.DishSimpleVOSBean> selectDishList = new ArrayList<>();
    /**
     * Keys of the recommended dishes in selectDishList2; the picker also receives them for the
     * other section.
     */
    private List<String> selectPositionIds2 = new ArrayList<>();
    /**
     * Recommended dishes, in display order; saveData turns each index into that dish's sort value,
     * and the drag adapter is handed this same list object.
     */
    private List<DishListResponse.DishSimpleVOSBean> selectDishList2 = new ArrayList<>();
    /**
     * Stays -1 when SPUtil has no current department, and -1 is then sent as dep_id in both
     * requests.
     */
    private int mDeptId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_setting;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ButterKnife.bind(this);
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
        mTopBar.setTitle(getString(R.string.dish_setting));
    }

    @Override
    protected void initView() {
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }

        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        // The adapters are built before the request starts, so initData finds them non-null and
        // can notify them when the response arrives.
        initDishListRecycle();

        getDishSetting();
    }

    /**
     * 查询菜品设置
     */
    private void getDishSetting() {
        // The request carries only the department id and the stored token; the response holds the
        // not-shown and recommended lists.
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", mDeptId);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getDishSetting", new BaseVpObserver<BaseObj<DishSettingResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DishSettingResponse> responseBaseObj) {
                L.d("成功返回数据" + String.valueOf(responseBaseObj.getData()));
                // A response code of 1 or more counts as success; any lower code shows the server
                // message and leaves the lists unchanged.
                if (responseBaseObj.getCode() >= 1) {
                    DishSettingResponse settingResponse = responseBaseObj.getData();
                    if (settingResponse != null) {
                        initData(settingResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, responseBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete by hand so the progress HUD is also hidden when the request
                // fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * 初始化-菜品数据
     */
    private void initData(DishSettingResponse responseBean) {
        // Each list is replaced only when the response holds it; a null list leaves that section's
        // current dishes and keys untouched.
        List<DishListResponse.DishSimpleVOSBean> dishSimpleVOSBeans = responseBean.getNotShow();
        List<DishListResponse.DishSimpleVOSBean> remandVOSBeans = responseBean.getRemand();
        if (dishSimpleVOSBeans != null) {
            selectDishList.clear();
            selectDishList.addAll(dishSimpleVOSBeans);

            List<String> remandKeys = getSelectPositionIds(selectDishList);
            selectPositionIds.clear();
            selectPositionIds.addAll(remandKeys);

            if (mSettingDishListAdapter != null) {
                mSettingDishListAdapter.notifyDataSetChanged();
            }
        }

        if (remandVOSBeans != null) {
            selectDishList2.clear();
            // sortList(false) keeps the server order but renumbers recommendSort from 0 and seeds
            // sortMap, so a later pick with isInit true keeps this order for dishes already
            // present.
            selectDishList2.addAll(sortList(false, remandVOSBeans));

            List<String> remandKeys = getSelectPositionIds(selectDishList2);
            selectPositionIds2.clear();
            selectPositionIds2.addAll(remandKeys);

            if (mSettingDishListAdapter2 != null) {
                mSettingDishListAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * 按上次的顺序排序（isInit 为 true 时），再按当前顺序重新编号
     */
    private List<DishListResponse.DishSimpleVOSBean> sortList(boolean isInit, List<DishListResponse.DishSimpleVOSBean> synDishs) {
        // The two key lists are only logged; the result is a new list holding the same dish
        // objects, whose recommendSort values and sortMap entries are rewritten.
        List<String> remandKeys = new ArrayList<>();
        List<String> resultKeys = new ArrayList<>();
        List<DishListResponse.DishSimpleVOSBean> remandVOSBeans = new ArrayList<>();
        // For a null or empty list it returns an empty list and leaves sortMap as it was.
        if (synDishs != null && synDishs.size() != 0) {
            // With isInit, each dish takes its old index from sortMap, or -1 if it is new, and the
            // list passed in is sorted in place by that value.
            if (isInit) {
                if (sortMap != null && sortMap.size() > 0) {
                    for (int i = 0; i < synDishs.size(); i++) {
                        DishListResponse.DishSimpleVOSBean dishBean = synDishs.get(i);
                        String key = getKeyByDish(dishBean);
                        remandKeys.add(String.format("%s[%d]", dishBean.getDish_name(), i));

                        int sortI = -1;
                        if (sortMap.containsKey(key)) {
                            sortI = sortMap.get(key);
                        }
                        dishBean.setRecommendSort(sortI);
                    }
                }
                L.d("sortList", "===>remandKeys=" + JSON.toJSONString(remandKeys));
                // Example: sortMap {12:0, 7:1} and picked [7, 30, 12] give sort values 1, -1, 0,
                // so the order becomes [30, 12, 7]. New dishes go first, and the stable sort keeps
                // their picked order among themselves.
                Collections.sort(synDishs, new Comparator<DishListResponse.DishSimpleVOSBean>() {
                    @Override
                    public int compare(DishListResponse.DishSimpleVOSBean o1, DishListResponse.DishSimpleVOSBean o2) {
                        return o1.getRecommendSort() - o2.getRecommendSort();
                    }
                });
            }

            remandVOSBeans.addAll(synDishs);
            // sortMap is rebuilt from the final order, so it always describes the last ordering
            // that was renumbered; in the example it becomes {30:0, 12:1, 7:2}.
            sortMap.clear();
            for (int i = 0; i < remandVOSBeans.size(); i++) {
                DishListResponse.DishSimpleVOSBean dishBean = remandVOSBeans.get(i);
                String key = getKeyByDish(dishBean);
                resultKeys.add(String.format("%s[%d]", dishBean.getDish_name(), i));

                sortMap.put(key, i);
                dishBean.setRecommendSort(i);
            }
            L.d("sortList", "===>resultKeys=" + JSON.toJSONString(resultKeys));
        }
        return remandVOSBeans;
    }

    /**
     * Maps a dish key to its index in the recommended list as of the last sortList run; it is
     * shared by the load, pick, delete and drag paths.
     */
    private Map<String, Integer> sortMap = new HashMap<>();

    /**
     * 不显示的菜品
     */
    protected LinearLayoutManager mSettingManager = null;
    protected SettingDishListAdapter mSettingDishListAdapter = null;

    /**
     * 推荐菜品
     */
    protected LinearLayoutManager mSettingManager2 = null;
    protected SettingDishListDragAdapter mSettingDishListAdapter2 = null;

    /**
     * 初始化菜品列表
     */
    private void initDishListRecycle() {
        // 不显示的菜品
        mSettingManager = new LinearLayoutManager(mActivity);
        // false is passed straight into the adapter's constructor, and this list receives the same
        // selectDishList object.
        mSettingDishListAdapter = new SettingDishListAdapter(mActivity, false, selectDishList);
        mSettingDishListAdapter.setAddMealDishListener(new AddMealDishListener() {
            @Override
            public void onClickDelItem(int position, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean) {
                if (mSettingDishListAdapter != null) {
                    // Removes by adapter position, then removes the matching key by value so
                    // selectPositionIds stays in step with selectDishList.
                    selectDishList.remove(position);

                    selectPositionIds.remove(getKeyByDish(dishSimpleVOSBean));
                    mSettingDishListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChangeNum(int position, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean, int count) {

            }
        });
        recycleNoShowDishList.setNestedScrollingEnabled(false);
        recycleNoShowDishList.setLayoutManager(mSettingManager);
        recycleNoShowDishList.setAdapter(mSettingDishListAdapter);

        // 推荐菜品
        mSettingManager2 = new LinearLayoutManager(mActivity);
        mSettingDishListAdapter2 = new SettingDishListDragAdapter(mActivity, selectDishList2);
        mSettingDishListAdapter2.setAddMealDishListener(new AddMealDishListener() {
            @Override
            public void onClickDelItem(int position, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean) {
                if (mSettingDishListAdapter2 != null) {
                    // Removes by object rather than position, then renumbers the remaining dishes
                    // so their sort values and sortMap have no gap.
                    selectDishList2.remove(dishSimpleVOSBean);

                    selectPositionIds2.remove(getKeyByDish(dishSimpleVOSBean));

                    sortList(false, selectDishList2);
                    mSettingDishListAdapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onChangeNum(int position, DishListResponse.DishSimpleVOSBean dishSimpleVOSBean, int count) {

            }
        });
        recycleRecomDishList.setNestedScrollingEnabled(false);
        recycleRecomDishList.setLayoutManager(mSettingManager2);
        recycleRecomDishList.setAdapter(mSettingDishListAdapter2);

        // Connects the drag adapter to an ItemTouchHelper through the library callback so items in
        // the recommended list can be dragged into a new order.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback2 = new ItemDragAndSwipeCallback(mSettingDishListAdapter2);
        ItemTouchHelper mItemTouchHelper2 = new ItemTouchHelper(mItemDragAndSwipeCallback2);
        mItemTouchHelper2.attachToRecyclerView(recycleRecomDishList);
        mSettingDishListAdapter2.enableDragItem(mItemTouchHelper2);

        mSettingDishListAdapter2.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                // After a drag ends, renumbers selectDishList2 in its current order so that
                // recommendSort and sortMap match what the user sees; the returned copy is not
                // needed.
                sortList(false, selectDishList2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells which section the picker was opened for; results without
        // RESULT_OK or without data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST && data != null) {
            mActivity.cacheDishList(new OnDishList<List<DishListResponse.DishSimpleVOSBean>>() {
                @Override
                public void onNext(List<DishListResponse.DishSimpleVOSBean> dishSimpleVOSBeans) {
                    // This local variable shadows the field, so the field is reached through
                    // DishSettingActivity.this.
                    List<String> selectPositionIds =
                            (List<String>) data.getSerializableExtra("selectPositionIds");
                    selectDishList.clear();
                    selectDishList.addAll(dishSimpleVOSBeans);

                    DishSettingActivity.this.selectPositionIds.clear();
                    DishSettingActivity.this.selectPositionIds.addAll(selectPositionIds);
                    if (mSettingDishListAdapter != null) {
                        mSettingDishListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onOther(String s) {

                }
            });
        } else if (resultCode == Activity.RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST2 && data != null) {
            mActivity.cacheDishList(new OnDishList<List<DishListResponse.DishSimpleVOSBean>>() {
                @Override
                public void onNext(List<DishListResponse.DishSimpleVOSBean> dishSimpleVOSBeans) {
                    List<String> selectPositionIds =
                            (List<String>) data.getSerializableExtra("selectPositionIds");
                    selectDishList2.clear();
                    // Unlike the not-shown list, picked recommended dishes go through
                    // sortList(true), so dishes chosen earlier keep their earlier places.
                    selectDishList2.addAll(sortList(true, dishSimpleVOSBeans));

                    DishSettingActivity.this.selectPositionIds2.clear();
                    DishSettingActivity.this.selectPositionIds2.addAll(selectPositionIds);
                    if (mSettingDishListAdapter2 != null) {
                        mSettingDishListAdapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onOther(String s) {

                }
            });
        }
    }

    /**
     * 保存菜品设置
     */
    private void saveData() {
        // Builds one combined list: not-shown dishes first with type "2", then recommended dishes
        // with type "1".
        List<DishSettingBean> dataList = new ArrayList<>();

        List<DishSettingBean> dataList1 = getDishSettingList(selectDishList, "2"); // 2-不显示菜品
        dataList.addAll(dataList1);

        List<DishSettingBean> dataList2 = getDishSettingList(selectDishList2, "1"); // 1-推荐菜品
        dataList.addAll(dataList2);

        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", mDeptId);
        map.put("list", dataList);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "dishSetting", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> responseBaseObj) {
                L.d("成功返回数据" + responseBaseObj.getData());
                if (responseBaseObj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.save_success));
                    // The screen closes only after a successful save; on failure it stays open
                    // with the current edits.
                    finish();
                } else {
                    ToastUtils.showTipsFail(mActivity, responseBaseObj.getMsg());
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

    /**
     * 获取菜品设置新结构
     *
     * @param type 1-推荐菜，2-不显示菜品
     */
    private List<DishSettingBean> getDishSettingList(List<DishListResponse.DishSimpleVOSBean> dishSimpleVOSBeans, String type) {
        // Each dish becomes one entry whose last value is its index in the given list as a string,
        // e.g. the third recommended dish is sent with "2"; an empty or null list yields no
        // entries.
        List<DishSettingBean> dataList1 = new ArrayList<>();
        if (dishSimpleVOSBeans != null && dishSimpleVOSBeans.size() > 0) {
            for (int i = 0; i < dishSimpleVOSBeans.size(); i++) {
                DishListResponse.DishSimpleVOSBean dishSimpleVOSBean = dishSimpleVOSBeans.get(i);
                int dishId = dishSimpleVOSBean.getDish_id();
                dataList1.add(new DishSettingBean(dishId, 0, type, String.valueOf(i)));
            }
        }
        return dataList1;
    }

    /**
     * 获取某个规格选项
     */
    private int getSpecialId(DishListResponse.DishSimpleVOSBean dishBean) {
        int specialId = 0;

        String spec_details = dishBean.getSpec_detail(); //多维规格内容
        String weight_spec = dishBean.getWeight_spec(); //规格，1:单,2:多

        if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_details) && !spec_details.equals("[]")) {
            List<SpecailBean> specials = JSON.parseArray(spec_details, SpecailBean.class);
            if (specials.size() > 0) {
                SpecailBean specailBean = specials.get(0);
                specialId = specailBean.getId();
            }
        }

        return specialId;
    }

    /**
     * Returns the keys in list order; an empty list gives an empty result.
     */
    private List<String> getSelectPositionIds(List<DishListResponse.DishSimpleVOSBean> dishList) {
        List<String> listIds = new ArrayList<>();
        for (DishListResponse.DishSimpleVOSBean item : dishList) {
            listIds.add(getKeyByDish(item));
        }
        return listIds;
    }

    /**
     * 选择的菜品的唯一id
     */
    private String getKeyByDish(DishListResponse.DishSimpleVOSBean dishBean) {
        // The key is just the dish id as text, so two entries with the same dish id share one key.
        int dishId = dishBean.getDish_id();

        String key = dishId + "";
        L.d("===>getKeyByDish=" + key);
        return key;
    }

    @OnClick({R.id.item_add_dish, R.id.item_add_dish2, R.id.item_save})
    public void onViewClicked(View view) {
        // Repeated clicks on the same view are dropped before any branch runs.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;

        switch (view.getId()) {
            case R.id.item_add_dish:// 添加不显示的菜
                // Opens the picker for the not-shown section, passing its own dishes and keys plus
                // the recommended keys as the other section's selection.
                ARouter.getInstance().build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_IS_SHOW_MEAL", true)
                        .withInt("K_IS_SPEC", 1)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.no_show_dish))
                        .withString("K_IS_ONLY_MEAL", "0")// 0-可以选择套餐

                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectDishList)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                        .withSerializable("K_SELECT_DISH_IDS_OTHER_LIST", (Serializable) selectPositionIds2)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
                break;
            case R.id.item_add_dish2:// 推荐的菜
                // Same picker for the recommended section; the two key lists swap roles, so this
                // section's keys go in K_SELECT_DISH_IDS_LIST.
                ARouter.getInstance().build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withInt("K_IS_SPEC", 1)
                        .withBoolean("K_IS_SHOW_MEAL", true)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.recom_dish))
                        .withString("K_IS_ONLY_MEAL", "0")// 0-可以选择套餐

                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectDishList2)
                        .withSerializable("K_SELECT_DISH_IDS_OTHER_LIST", (Serializable) selectPositionIds)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds2)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST2);
                break;
            // Saves both sections in one request; the list order at this point fixes the sort
            // values that are sent.
            case R.id.item_save:// 保存
                saveData();
                break;
        }
    }
}
