/*
 * Shows the cached store list as rows that can be dragged into a new order, with the user's
 * current store pinned first, and sends the new order to the server after each drag. initView
 * prepares the refresh layout, reads the current store id, builds the adapter and drag helper, and
 * then fills mList from SPUtil. The adapter holds the same mList instance, so the list is changed
 * in place and then notifyDataSetChanged is called. Pull-to-refresh only posts an EventBus
 * request, and the list is rebuilt when onEvent gets type 10015. Permissions saved in SPUtil
 * decide whether the add buttons work and whether tapping a row opens the store editor.
 */
package com.alvolio.manage.activity.depstore.depinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.adapter.DeptListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DepSortBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店列表
 */
@Route(path = "/list/dept/activity")
public class DepListActivity extends BaseVcListActivity {

    @BindView(com.alvolio.manage.R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.alvolio.manage.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.alvolio.manage.R.id.window_content)
    QMUIWindowInsetLayout windowContent;

    private LinearLayoutManager mLinearLayoutManager = null;
    private DeptListAdapter mAdapter = null;
    /**
     * The adapter and setDepSort both read this list. It is always cleared and refilled, never
     * replaced, so its order is both what the rows show and what is sent to the server.
     */
    private List<DeptListResponse> mList = new ArrayList<>();
    /**
     * Holds the id of the current store from SPUtil, which initList pins to the top. It stays -1
     * when no current store is cached.
     */
    private int curentDeptId = -1;
    /**
     * Created in initRecyclerView. initList passes it to the adapter to turn dragging on, or
     * passes null to turn dragging off.
     */
    private ItemTouchHelper mItemTouchHelper = null;
    private boolean hasAddDepAuth = false;
    @Override
    protected int getLayoutId() {
        return com.alvolio.manage.R.layout.activity_dept_list;
    }




    /**
     * A pull only posts a request for the store list and ends the refresh right away through
     * doFinal. Rows change only when onEvent receives type 10015.
     */
    @Override
    public void loadListData(SmartRefreshLayout rlRefreshLayout, int currentPage, int totalPage) {
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST, ""));
        doFinal();
    }

    @Override
    protected void onResume() {
        // Each time the page comes back to the front, it posts a finish request that carries
        // AddDeptInfoActivity's simple class name.
        super.onResume();
        EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, AddDeptInfoActivity.class.getSimpleName()));
    }

    @Override
    protected void initTitle() {
        QMUIAlphaImageButton mImgItemBack = mTopBar.addLeftBackImageButton();
        mImgItemBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(com.alvolio.manage.R.string.dept_list));

        hasAddDepAuth = SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_ADD_STORE.getKey());
        if (hasAddDepAuth) {
            // The add button is inflated and added only for users with the add-store permission.
            // Without it, the top bar shows just the back button and the title.
            TextView tvRight = (TextView) View.inflate(mActivity, com.alvolio.manage.R.layout.layout_item_right_btn_add_matter, null);
            tvRight.setText(getString(com.alvolio.manage.R.string.add_dept));
            RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // 15 dp is converted to pixels for the screen's density, for example about 45 px at
            // density 3.0.
            parms.rightMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(tvRight, com.alvolio.manage.R.id.right_btn, parms);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that ClickUtil treats as a double click is ignored, so the business
                    // screen is not opened twice.
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    ARouter.getInstance().build("/main/business/activity").navigation();
                }
            });
        }
    }

    @Override
    protected void initView() {
        // These inherited fields are set before super.initView is called, so that call already
        // sees them.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // Load-more is turned off because the whole list is taken at once from the cache.
        mRefreshLayout.setEnableLoadMore(false);
        DeptListResponse curentDept = SPUtil.getCurentDept();
        if (curentDept != null) {
            curentDeptId = curentDept.getDep_ID();
        }
        // Must run before initList, which turns on dragging and refreshes the adapter only when
        // mAdapter and mItemTouchHelper already exist.
        initRecyclerView();
        initList();
    }

    /**
     * Rebuilds mList from the cached list, moving every entry whose id equals curentDeptId to the
     * front and keeping the others in cache order. For example, the cache [A(3), B(7), C(5)] with
     * curentDeptId 7 gives [B, A, C].
     */
    private void initList() {
        List<DeptListResponse> curentList = new ArrayList<>();
        List<DeptListResponse> depInfos = SPUtil.getDeptList();
        // mList is emptied only when the inherited isRefresh flag is set. Otherwise the cached
        // entries are added after what mList already holds.
        if (isRefresh) {
            mList.clear();
        }
        // A null or empty cache leaves mList unchanged, and the adapter then shows its empty view.
        if (depInfos != null && depInfos.size() > 0) {
            for (DeptListResponse response : depInfos) {
                if (curentDeptId == response.getDep_ID()) {
                    curentList.add(response);
                    continue;
                }
                mList.add(response);
            }
            if (curentList.size() > 0) {
                // Pinned entries are inserted at index 0 together, so they keep their cache order
                // among themselves.
                mList.addAll(0, curentList);
            }
        }
        if (mAdapter != null) {
            // Dragging is turned on only when there are at least two rows, because one row has
            // nothing to swap with. Passing null turns it off.
            if (mItemTouchHelper != null && mList.size() >= 2) {
                mAdapter.enableDragItem(mItemTouchHelper);
            } else {
                mAdapter.enableDragItem(null);
            }
            mAdapter.notifyDataSetChanged();
        }
        initFirstIn();
    }

    private void initFirstIn() {
        mTopBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mList != null) {
                    mList.size();
                }
            }
        }, 500);

    }

    /**
     * Shows a guide page, labeled with TAG, that puts an oval highlight padded by 20 on the
     * sync-dish button of the first laid-out row. It returns without showing anything if that row
     * has no such button. There must be at least one laid-out row, or getChildAt(0) returns null.
     */
    private void showFirstInView() {
        TextView tvSyc = (TextView) mRecyclerView.getChildAt(0).findViewById(com.alvolio.manage.R.id.item_syc_dish);
        if (tvSyc == null) {
            return;
        }
        NewbieGuide.with(this).setLabel(TAG).anchor(windowContent).alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvSyc, HighLight.Shape.OVAL, 20)
                        .setLayoutRes(com.alvolio.manage.R.layout.layout_view_firstin_tips_syc_dish))
                .show();
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        int code = eventbusBean.getType();
        // getObj must not be null, because toString is called on it before the type is checked.
        L.d(TAG, code + "=====" + eventbusBean.getObj().toString());
        // Only type 10015 rebuilds the list. The base class's onEvent has already seen every
        // event.
        if (10015 == code) {
            initList();
        }
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);

        mAdapter = new DeptListAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are handled by the id of the view that was clicked. Clear-data and
                // sync-dish open their screens without passing this row's store.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                DeptListResponse response = mList.get(position);
                if (response == null) {
                    return;
                }
                int i = view.getId();
                if (i == com.alvolio.manage.R.id.item_clear_data) {

                    ARouter.getInstance().build("/clear/data/activity").navigation();

                } else if (i == com.alvolio.manage.R.id.item_syc_dish) {

                    ARouter.getInstance().build("/syc/dish/activity").navigation();

                } else if (i == com.alvolio.manage.R.id.ll_item) {

                    // Opening the editor needs the edit-store permission or the business-setting
                    // permission. Without either one the tap does nothing.
                    boolean hasEdit = SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_EDIT_STORE.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_BUSINESS_SETTING.getKey());
                    if (!hasEdit) {
                        return;
                    }

                    // Passes the row's own store id, so the editor works on the tapped store
                    // rather than the current one.
                    ARouter.getInstance().build("/info/dept/add/activity")
                            .withInt("K_CURENT_DEPT_ID", response.getDep_ID())
                            .withBoolean("K_SHOW_ORDER_MODE", false)
                            .withBoolean("K_MATTER_EDIT", true)
                            .navigation();

                }
            }
        });
        mAdapter.setEmptyView(createEmptyView());
        // Nested scrolling is turned off, so the RecyclerView does not pass its scroll events to
        // nested-scrolling parents.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The drag callback works through the adapter, so a move reorders mList directly, and
        // setDepSort reads the new order from it.
        mItemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(mAdapter));
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Refresh is turned off while a row is being dragged, so a downward drag is not
                // taken as a pull-to-refresh. It is turned back on when the drag ends.
                mRefreshLayout.setEnabled(false);
                mRefreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                mRefreshLayout.setEnabled(false);
                mRefreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.setEnableRefresh(true);
                L.d(TAG, "拖拽完成===>");
                // Each finished drag sends the whole current order, even when the row was dropped
                // where it started.
                setDepSort(mList);
            }
        });
    }

    /**
     * Turns the list into (store id, position) pairs, for example [B(7), A(3)] becomes (7,0) and
     * (3,1), and posts them to depSort as JSON together with the token. A null entry is skipped
     * but still takes up its index, so each position equals its list index.
     */
    private void setDepSort(List<DeptListResponse> mList) {
        List<DepSortBean> depSortBeans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            DeptListResponse response = mList.get(i);
            if (response != null) {
                DepSortBean depSortBean = new DepSortBean(response.getDep_ID(), i);
                depSortBeans.add(depSortBean);
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("list", JSON.toJSONString(depSortBeans));
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(params, "depSort", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                // Only code 1 saves the new order to the cache and posts it on EventBus. Any other
                // code shows the server's message and leaves the cache as it was.
                if (baseObj.getCode() == 1) {

                    SPUtil.setDeptList(mActivity, mList);
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_DEPT_LIST_SORT, ""));

                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Called here directly because an observer gets either onError or onComplete,
                // never both. This still hides the HUD that onStart showed.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    protected View createEmptyView() {
        View empty = View.inflate(mActivity, com.alvolio.manage.R.layout.layout_recycle_empty_dep_list, null);
        QMUIRoundButton btnEmpty = (QMUIRoundButton) empty.findViewById(com.alvolio.manage.R.id.btn_empty);
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                ARouter.getInstance().build("/main/business/activity").navigation();
            }
        });
        // The button stays visible but is turned off without the add-store permission, the same
        // rule that decides the top bar's add button.
        btnEmpty.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_STORE_MGT_ADD_STORE.getKey()));
        return empty;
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
}
