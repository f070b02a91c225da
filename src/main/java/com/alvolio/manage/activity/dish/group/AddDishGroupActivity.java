/*
 * Manages a store's first- and second-level dish groups. It loads the group list for the store id
 * passed in the intent and shows it in a RecyclerView through FirstDishGroupAdapter. A tap either
 * opens the add/edit group screen or, in selection mode, posts the chosen pair over EventBus and
 * closes. The isEdit flag read in initTitle decides which loaded groups are kept (all of them, or
 * only the last one whose type is 0) and what a tap does. Adapter drag callbacks switch
 * pull-to-refresh off while dragging and upload the new order when a drag ends. A
 * PULISH_GROUP_FIRST event reloads the list.
 */
package com.alvolio.manage.activity.dish.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.FirstDishGroupAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DishGroupBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ReturnDishGroupBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomOnItemDragListener;
import com.alvolio.manage.interfaces.FirstDishGroupAdapterListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.SortGroupRequest;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 一级分类-二级分类 - 管理
 */
@Route(path = "/dish/group/manage/activity")
public class AddDishGroupActivity extends BaseVcListActivity implements CustomOnItemDragListener {

    /**
     * Views are filled by ButterKnife.bind in onCreate and stay null until then. windowContent
     * anchors the drag guide, and llMain only schedules the delayed guide check.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The default true is overwritten in initTitle, where a missing extra yields false.
     */
    private boolean isEdit = true;//是否为编辑菜单，false为选择菜单
    private TextView mRightBtn = null;
    private LinearLayoutManager mLinearLayoutManager = null;
    /**
     * -1 means no store; loadListData then ends the refresh without sending a request.
     */
    private int mDeptId = -1;
    /**
     * This one list instance is handed to the adapter and refilled in place, so
     * notifyDataSetChanged sees new data without a new adapter.
     */
    private List<DishGroupResponse> mList = new ArrayList<>();
    /**
     * Stays null until initRecyclerView; a response that arrives before then is dropped.
     */
    private FirstDishGroupAdapter mAdapter = null;

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // A missing extra gives -1, which blocks every list request.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through doOnBackPressed, the same path used after a group is selected.
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.classify_manage));

        //添加右侧添加按钮
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_dish_group1));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 15 dp is converted to pixels because LayoutParams margins are in pixels.
        params.rightMargin = DensityUtils.dip2px(mActivity, 15);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //id,查出选项中最后一个数据
                int id = -1;
                if (isEdit) {
                    // In edit mode the scan needs at least two entries. In selection mode one is
                    // enough, because mList then holds only the single kept group.
                    if (mList != null && mList.size() > 1) {
                        for (int i = mList.size() - 1; i >= 0; i--) {
                            DishGroupResponse res = mList.get(i);
                            if (res.getType() == 0) {
                                id = res.getId();
                                break;
                            }
                        }
                    }
                } else {
                    if (mList != null && mList.size() > 0) {
                        for (int i = mList.size() - 1; i >= 0; i--) {
                            DishGroupResponse res = mList.get(i);
                            if (res.getType() == 0) {
                                id = res.getId();
                                break;
                            }
                        }
                    }
                }
                // With no type-0 group, the add button does nothing.
                if (id == -1) return;

                // The (Serializable) cast relies on mList being an ArrayList. The new screen
                // receives the last type-0 group's id inside DishGroupBean.
                ARouter.getInstance().build("/add/group/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)//店铺id
                        .withBoolean("K_MATTER_EDIT", false)//新增
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.add_second_group))//标题
                        .withSerializable("K_MATTER_LIST", (Serializable) mList)
                        .withSerializable("K_DISH_GROUP_BEAN", new DishGroupBean(id))//分类信息，用于获取id
                        .navigation();
            }
        });
    }

    @Override
    protected void initView() {
        // regEvent and rlRefreshLayout are assigned before super.initView, so they are already set
        // when it runs.
        regEvent = true;
        //设置下啦刷新布局
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        //禁用加载更多
        mRefreshLayout.setEnableLoadMore(false);

        //初始化recyclerview
        initRecyclerView();
        //加载数据
        onRefresh(mRefreshLayout);

        //第一次进入展示拖动排序view
        initFirstIn();
    }

    /**
     * 第一次进入展示拖动排序view
     */
    private void initFirstIn() {
        // The 800 ms delay gives the request and layout time to finish. If the data is not there
        // yet, the size check fails and no guide appears.
        llMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The guide is offered only when there are at least two groups and the last one
                // has child entries.
                if (mList != null && mList.size() > 1) {
                    DishGroupResponse res = mList.get(mList.size() - 1);
                    if (res.getList().size() > 0) {
                        //有数据时
                        showFirstInView();
                    }
                }
            }
        }, 800);
    }

    /**
     * 第一次进入展示拖动排序view
     */
    private void showFirstInView() {
        try {
            // getChildAt indexes attached views, so the last group's row is found only when its
            // view sits at that index. Each null check returns quietly.
            View mView = mRecyclerView.getChildAt(mList.size() - 1);
            if (mView == null) return;
            RecyclerView recyclerView = mView.findViewById(R.id.item_recyclerview);
            if (recyclerView == null) return;
            View childAt = recyclerView.getChildAt(0);
            if (childAt == null) return;
            ImageView mIvDrag = childAt.findViewById(R.id.iv_drag);
            if (mIvDrag == null) return;
            // A hidden handle means that row cannot be dragged, so there is nothing to highlight.
            if (mIvDrag.getVisibility() == View.GONE) return;

            // The guide is keyed by TAG with alwaysShow(false), so it is not repeated on every
            // visit.
            NewbieGuide.with(this)
                    .setLabel(TAG)
                    .anchor(windowContent)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(mIvDrag, HighLight.Shape.OVAL, 15)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_drag_view))
                    .show();
        } catch (Exception e) {
            // Any failure while locating the views is only logged, and the screen carries on
            // without the guide.
            Logger.d(e);
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        switch (baseEventbusBean.getType()) {
            // Raised when a group is added or changed elsewhere. The null check covers events that
            // arrive before the views are bound.
            case EventBusBean.PULISH_GROUP_FIRST: {//刷新分类列表数据
                if (mRefreshLayout != null) {
                    onRefresh(mRefreshLayout);
                }
            }
            break;
        }
    }

    /**
     * pageIndex and pageSize are ignored because the whole list is fetched at once.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageIndex, int pageSize) {
        //没有店铺id时不请求
        if (mDeptId == -1) {
            // doFinal still runs so the refresh indicator stops even without a request.
            doFinal();
            return;
        }

        getFirstGroupList();
    }

    /**
     * 获取分类列表
     */
    private void getFirstGroupList() {
        DeptIdRequest request = new DeptIdRequest(mDeptId);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishGroupResponse>>() {
            @Override
            public Observable<BaseObj<List<DishGroupResponse>>> selectM(ApiService apiService) {
                return apiService.getDishGroupList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DishGroupResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD shown on subscribe is hidden in onComplete, which also runs on error.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishGroupResponse>> listBaseObj) {
                // Code 1 marks success. Any other code shows the server message and leaves the
                // current list as it is.
                if (listBaseObj.getCode() == 1) {
                    List<DishGroupResponse> list = listBaseObj.getData();
                    // Returning here leaves mList untouched and keeps the previous rows on screen.
                    if (list == null) return;
                    if (mAdapter == null) return;
                    mList.clear();
                    // In selection mode only the last type-0 group is kept. For a response [A type
                    // 1, B type 0, C type 0], mList becomes [C].
                    if (!isEdit) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            DishGroupResponse res = list.get(i);
                            if (res.getType() == 0) {
                                mList.add(res);
                                break;
                            }
                        }
                    } else {
                        mList.addAll(list);
                    }
                    // The whole list is replaced, so every row is rebound.
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showTipsFail(mActivity, listBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // RxJava ends a stream with either onError or onComplete, not both. Calling
                // onComplete here still hides the HUD and finishes the refresh.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    //初始化recyclerview
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        // The adapter keeps the isEdit value from this moment, so later changes to the field do
        // not reach it.
        mAdapter = new FirstDishGroupAdapter(mActivity, mList, isEdit);
        mAdapter.setOnItemDragListener(this);
        mAdapter.setFirstDishGroupAdapterListener(new FirstDishGroupAdapterListener() {
            @Override
            public void onClickItem(View view, DishGroupResponse firstBean, DishGroupResponse secondBean, int position) {
                // Repeated taps on the same view are dropped, so only one screen or one selection
                // is opened.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;

                if (isEdit) {//编辑
                    //二级分类名称是套餐时不可点击修改
                    if (secondBean.getType_name().equals("套餐")) return;

                    ARouter.getInstance().build("/add/group/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)//店铺id
                            .withBoolean("K_MATTER_EDIT", true)//编辑
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.modify_second_group))//标题
                            .withSerializable("K_MATTER_LIST", (Serializable) mList)
                            .withSerializable("K_DISH_GROUP_BEAN", new DishGroupBean(secondBean.getId(), secondBean.getFather_id(), secondBean.getType_name(), secondBean.getType_name_en()))//当前二级分类信息
                            .navigation();
                } else {//返回数据到菜品列表
                    onBackDataClick(firstBean, secondBean);
                }
            }
        });
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    //选择分类并返回到菜品列表
    private void onBackDataClick(DishGroupResponse firstBean, DishGroupResponse secondBean) {
        // The chosen first- and second-level groups travel together in one event to whichever
        // screen listens for PULISH_GROUP_SECOND_DATA.
        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_GROUP_SECOND_DATA, new ReturnDishGroupBean(firstBean, secondBean)));
        doOnBackPressed();
    }

    //-------------------------------------拖动排序--------------------------------------
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {
        //禁用刷新
        mRefreshLayout.setEnabled(false);
        // Both the view and its refresh flag are disabled, so a vertical drag is not taken as
        // pull-to-refresh.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        //禁用刷新
        mRefreshLayout.setEnabled(false);
        // This repeats on every move, so refresh stays off for the whole drag.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder holder, List<DishGroupResponse> list, int pos) {
        //开启刷新
        mRefreshLayout.setEnabled(true);
        // Refresh is restored before the upload, even if the upload later fails.
        mRefreshLayout.setEnableRefresh(true);
        L.d("==>" + pos);
        //排序接口上传服务器
        updateSorting(list);
    }

    /**
     * 排序接口上传服务器
     */
    private void updateSorting(List<DishGroupResponse> list) {
        // An empty or null list sends nothing, and no HUD is shown.
        if (list == null || list.size() == 0) return;
        SortGroupRequest request = new SortGroupRequest(mDeptId);
        List<SortGroupRequest.SortBean> sortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each group's sort value is its index as a string. For [X, Y, Z], X gets "0", Y "1"
            // and Z "2".
            sortList.add(new SortGroupRequest.SortBean(list.get(i).getId(), "" + i));
        }
        request.setList(sortList);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.sortGroup(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> listBaseObj) {
                // On success only a toast appears; the list is not reloaded.
                if (listBaseObj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.operate_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, listBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Error handling mirrors the list load, so the HUD is hidden and the refresh is
                // finished.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields before they are first used.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_group_manage;
    }

    @Override
    protected String getCurentPageName() {
        // No page name is provided for this screen.
        return null;
    }
}
