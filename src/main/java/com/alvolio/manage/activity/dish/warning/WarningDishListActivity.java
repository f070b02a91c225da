/*
 * Shows a paged, refreshable list of dishes flagged with a red warning for one department, and
 * opens an editor for a tapped dish. initTitle reads the department id, push message id and
 * message type from the intent. initView sets up the list and starts the first load. Each page
 * request goes through loadListData to initList, and initList sends it through HttpUtil and hands
 * the reply to initData. initData clears the shared mList on a refresh, appends each page, sets
 * the refresh layout's no-more-data flag and notifies the adapter. An event-bus dish-list event
 * reloads from the first page.
 */
package com.alvolio.manage.activity.dish.warning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.adapter.WarningDishListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.WarningDishListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/warning/dish/list/activity")
public class WarningDishListActivity extends BaseVcListActivity {

    @BindView(com.alvolio.manage.R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.alvolio.manage.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private LinearLayoutManager mLinearLayoutManager = null;
    private WarningDishListAdapter mAdapter = null;
    /**
     * Passed to the adapter in initRecyclerView. initData clears and appends to this same list
     * before notifying the adapter, and click positions index into it.
     */
    private List<DishListResponse.DishSimpleVOSBean> mList = new ArrayList<>();

    /**
     * -1 means no department was passed, so loadListData makes no request and updateReadMessage
     * returns early.
     */
    private int mDeptId = -1;
    private int pushId = -1;    // 消息推送ID
    /**
     * Sent as the message type in both requests. initTitle replaces the initial 1 with the intent
     * extra, which falls back to 0 when absent.
     */
    private int type = 1;

    /**
     * Last tapped dish, set by the item-child click listener just before its editor is opened.
     */
    private DishListResponse.DishSimpleVOSBean mCurentDish = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {

        return com.alvolio.manage.R.layout.activity_warning_dish_list;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

        Intent intent = getIntent();
        // A missing extra leaves the id at -1, which the load and read-message paths treat as
        // nothing to send.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        pushId = intent.getIntExtra("K_CURENT_PUSH_ID", -1);
        type = intent.getIntExtra("K_CURENT_MESSAGE_TYPE", 0);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(com.alvolio.manage.R.string.dish_list));
    }

    @Override
    protected void initView() {

        // These base-class fields are assigned before super.initView so the base setup runs with
        // the refresh layout and event flag already in place.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        initRecyclerView();
        onRefresh(mRefreshLayout);
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);

        // This local shadows the type field, so only the event kind is examined here, not the
        // message type.
        int type = bean.getType();
        L.d(TAG, type + "=====" + bean.getObj().toString());
        switch (type) {
            // A dish-list publish event reloads the whole list from the start. Other kinds get
            // only the base handling.
            case EventBusBean.PULISH_DISH_LIST:
                if (mRefreshLayout != null)
                    onRefresh(mRefreshLayout);
                break;
        }
    }

    private void initRecyclerView() {

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new WarningDishListAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores a quick repeated tap on the same view so the editor is not opened twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                mCurentDish = mList.get(position);
                if (mCurentDish != null)
                    showDetailCurentDish(mCurentDish);
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showDetailCurentDish(DishListResponse.DishSimpleVOSBean mCurentDish) {

        // A weight_spec of "3" routes to the meal editor. Any other value, including an empty one,
        // goes to the dish editor, so "1" opens /dish/add/activity. Both routes receive the
        // department id and the dish as a serializable extra.
        if (StringUtils.isNotEmpty(mCurentDish.getWeight_spec()) && mCurentDish.getWeight_spec().equals("3")) {     // 套餐
            ARouter.getInstance()
                    .build("/meal/add/activity")
                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                    .withSerializable("K_CURENT_DISH", mCurentDish)
                    .navigation();
        } else {                // 菜品
            ARouter.getInstance()
                    .build("/dish/add/activity")
                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                    .withSerializable("K_CURENT_DISH", mCurentDish)
                    .navigation();
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {

        // Without a department only doFinal runs, ending the refresh or load-more state. Otherwise
        // the page number is lowered by one before sending, so page 1 goes out as pageNum 0.
        if (mDeptId == -1) {
            doFinal();
        } else
            initList(page-1, pageSize);
    }

    // 加载菜品红色提醒列表
    private void initList(int page, int pageSize) {

        // Request body: department, page number, page size, push message id, message type and the
        // stored login token.
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("pageNum", page);
        request.put("pageSize", pageSize);
        request.put("id", pushId);
        request.put("type", type);
        request.put("token", SPUtil.getToken());

        // selectM picks the endpoint for HttpUtil. The observer shows the HUD when subscribed and
        // hides it in onComplete.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<WarningDishListResponse>() {
                    @Override
                    public Observable<BaseObj<WarningDishListResponse>> selectM(ApiService apiService) {
                        return apiService.getWarningDishList(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<WarningDishListResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<WarningDishListResponse> obj) {

                        L.d("成功返回数据" + obj.getData());
                        // Code 1 is success; any other code shows the server's message. A null
                        // data payload leaves the list unchanged.
                        if (obj.getCode() == 1) {
                            WarningDishListResponse response = obj.getData();
                            if (response != null)
                                initData(response);
                        } else
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // An Rx stream ends with either onError or onComplete, not both, so
                        // onComplete is called here to still run doFinal and hideHUD after a
                        // failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                        // Stops the refresh or load-more animation whether or not rows arrived.
                        doFinal();
                        hideHUD();
                    }
                });
    }

    // 加载菜品红色提醒列表数据
    private void initData(WarningDishListResponse response) {

        // isRefresh comes from the base list activity and marks a first-page load. An empty or
        // null page sets no-more-data, so a later page that returns 0 rows stops further load-more
        // until the next refresh resets the flag.
        List<DishListResponse.DishSimpleVOSBean> list = response.getList();
        if (isRefresh) {
            mList.clear();
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(false);
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        } else {
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(true);
        }
        // One full notify covers both the clear and the append.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    // 通知后台消除红点
    private void updateReadMessage() {

        // Sends only when both a department and a push message id are known. The body carries just
        // the department, type and token, with no page or push id.
        if (mDeptId == -1 || pushId == -1) return;
        final Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("type", type);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        return apiService.updateNews(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {

                        L.d("成功返回数据" + obj.getData());
                        // Only failures are shown; a success code changes nothing on screen.
                        if (obj.getCode() != 1)
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // Calls onComplete so the HUD is hidden on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                });
    }
}
