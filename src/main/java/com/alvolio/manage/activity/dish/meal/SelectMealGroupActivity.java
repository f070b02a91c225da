/*
 * Shows the meal groups of one department, lets the user tick groups or delete them, and hands the
 * chosen groups back to the caller. The department id and the ids already chosen arrive in the
 * launching intent. The list comes from the "getTeams" request, and each item's checked flag is
 * derived from the shared selectPositionIds list. Ticking, deleting and refreshing all keep that
 * id list and mList in step. Leaving through the top-bar arrow or the back key runs sureBack,
 * which returns the ids as the activity result and caches the matching beans.
 */
package com.alvolio.manage.activity.dish.meal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.MealGroupListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MealGroupDishBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomDeleteTipsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route path used by ARouter to open this screen.
 */
@Route(path = "/meal/select/add/activity")
public class SelectMealGroupActivity extends BaseVcListActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private TextView mRightBtn = null;
    /**
     * Department id from the intent; -1 when the caller sent none, and it is sent unchanged in
     * every request.
     */
    private int mDeptId = -1;

    private LinearLayoutManager mLinearLayoutManager = null;
    private MealGroupListAdapter mAdapter = null;
    /**
     * Backing list handed to the adapter at construction, so it is changed in place and never
     * reassigned.
     */
    private List<MealGroupDishBean> mList = new ArrayList<>();

    /**
     * Group ids currently ticked; this list, not each bean's checked flag, decides what sureBack
     * returns.
     */
    private List<String> selectPositionIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_group_meal;
    }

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
    protected void initTitle() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        // Replaces the empty default with the caller's list; the ids are compared with
        // getGroup_id() through contains, so they must be Strings equal to those values.
        selectPositionIds = (List<String>) intent.getSerializableExtra("K_SELECT_DISH_IDS_LIST");

        // The top-bar arrow returns the result the same way the hardware back key does.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureBack();
            }
        });
        mTopBar.setTitle(getString(R.string.add_self_select_dish));


        //菜单
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_meal_group));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 15 dp converted to pixels for the current screen density.
        layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15.0F);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, layoutParams);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-group screen for the same department, passing the id under the
                // same key this screen reads.
                ARouter.getInstance().build("/meal/group/add/activity").withInt("K_CURENT_DEPT_ID", mDeptId).navigation();
            }
        });
    }

    @Override
    protected void initView() {
        // Both regEvent and rlRefreshLayout are set before super.initView() runs, so they are
        // already in place during the base setup.
        regEvent = true;

        rlRefreshLayout = mRefreshLayout;
        // Load-more is off; loadListData ignores page and pageSize and fetches the whole list each
        // time.
        mRefreshLayout.setEnableLoadMore(false);

        super.initView();

        initRecyclerView();

        // Starts the first load as soon as the list view exists.
        onRefresh(mRefreshLayout);
    }

    @Override
    protected void onEvent(BaseEventbusBean msgBean) {
        super.onEvent(msgBean);

        // Another screen posting this event type makes the list reload, for example after a group
        // is added.
        if (msgBean.getType() == EventBusBean.PULISH_SELECT_MEAL_GROUP_LIST) {
            if (mRefreshLayout != null) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    /**
     * The position is captured when the dialog opens and is used unchanged if the user confirms.
     */
    private void showCustomDeleteDishDialog(final int position) {
        CustomDeleteTipsDialog customDeleteTipsDialog = new CustomDeleteTipsDialog(mActivity);
        customDeleteTipsDialog.setCanceledOnTouchOutside(false);
        customDeleteTipsDialog.setTitle(getString(R.string.delete_tips));
        customDeleteTipsDialog.setTips1(getString(R.string.delete_meal_group_tips));
        customDeleteTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                deleteItem(position);
            }

            @Override
            public void onClickCancel() {

            }
        });
        customDeleteTipsDialog.show();
    }

    private void deleteItem(final int position) {
        final MealGroupDishBean mealGroupDishBean = mList.get(position);
        if (mealGroupDishBean == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", mDeptId);
        map.put("group_id", mealGroupDishBean.getGroup_id());
        map.put("token", SPUtil.getToken());

        // The HUD shows at start and hides in onComplete; onError calls onComplete itself, so the
        // HUD also hides and doFinal runs after a failure.
        HttpUtil.sendRequest(map, "delTeams", new BaseVpObserver<BaseObj<List<MealGroupDishBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<MealGroupDishBean>> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // A code of 1 or more counts as success; any other value shows the server's
                // message and leaves the list unchanged.
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.delete_success));
                    if (mAdapter != null) {
                        mAdapter.remove(position);
                    }

                    // Drops the deleted group's id so sureBack cannot return a group that no
                    // longer exists.
                    if (selectPositionIds.contains(mealGroupDishBean.getGroup_id())) {
                        selectPositionIds.remove(mealGroupDishBean.getGroup_id());
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                doFinal();
            }
        });
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new MealGroupListAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps that isDoubleClick flags as a repeat on the same view are ignored.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.item_checked:
                        onClickCheck(position);
                        break;
                    case R.id.item_del:
                        showCustomDeleteDishDialog(position);
                        break;
                }
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void onClickCheck(int position) {
        final MealGroupDishBean mealGroupDishBean = mList.get(position);
        if (mealGroupDishBean == null) {
            return;
        }

        // Toggles the id: with ids ["3"], tapping group "3" gives [] and tapping group "5" gives
        // ["3","5"].
        if (selectPositionIds.contains(mealGroupDishBean.getGroup_id())) {
            selectPositionIds.remove(mealGroupDishBean.getGroup_id());
        } else {
            selectPositionIds.add(mealGroupDishBean.getGroup_id());
        }
        // Reads the flag back from the list after the toggle, so the bean's flag always matches
        // the selection.
        mealGroupDishBean.setChecked(selectPositionIds.contains(mealGroupDishBean.getGroup_id()));
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {
        // Each refresh reloads everything; page and pageSize are not used.
        getMealGroupList();
    }

    private void getMealGroupList() {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", mDeptId);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "getTeams", new BaseVpObserver<BaseObj<List<MealGroupDishBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<MealGroupDishBean>> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // Same success rule as deletion: code 1 or more, otherwise the server message is
                // shown.
                if (obj.getCode() >= 1) {
                    List<MealGroupDishBean> mealGroupDishBeanList = obj.getData();
                    initData(mealGroupDishBeanList);

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                doFinal();
            }
        });

    }

    private void initData(List<MealGroupDishBean> mealGroupDishBeanList) {
        // Cleared and refilled in place because the adapter holds this same list instance; null
        // data leaves it empty.
        mList.clear();
        if (mealGroupDishBeanList != null) {
            mList.addAll(mealGroupDishBeanList);
        }

        for (MealGroupDishBean mealGroupDishBean : mList) {
            // Checked flags are rebuilt from the id list, so ticks survive a refresh. Ids with no
            // group in the new data stay in the list but mark nothing.
            mealGroupDishBean.setChecked(selectPositionIds.contains(mealGroupDishBean.getGroup_id()));
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sureBack();
            // The back key is consumed here, since sureBack already calls doOnBackPressed; super
            // is not called for it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void sureBack(){
        // Collects beans in list order whose ids are selected. With ids ["3","7"] and groups 3 and
        // 5 loaded, the beans are [3] while the ids stay ["3","7"].
        List<MealGroupDishBean> selectDishList = new ArrayList<>();
        for(MealGroupDishBean mealGroupDishBean : mList){
            if(selectPositionIds.contains(mealGroupDishBean.getGroup_id())){
                selectDishList.add(mealGroupDishBean);
            }
        }
        Intent intent = new Intent();
        // The chosen beans go to the native cache under "selectDishList", while the ids travel in
        // the result intent.
        mActivity.saveNativeCache("selectDishList", (Serializable) selectDishList);
        intent.putExtra("selectPositionIds", (Serializable) selectPositionIds);
        // RESULT_OK is set on every exit, including when nothing changed.
        setResult(RESULT_OK, intent);
        doOnBackPressed();
    }
}
