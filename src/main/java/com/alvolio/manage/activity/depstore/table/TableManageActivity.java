/*
 * Shows a department's tables grouped under positions, and lets the user bind or unbind table QR
 * codes, add or delete takeaway tables, and reorder positions. mDeptId and showQR come from the
 * launch intent and go into the requests; an mDeptId of -1 stops both the table and the position
 * loads. The table list is first filled from a local cache, then replaced by the server response
 * and saved back. A slide-out side panel lists positions, and their order after a drag is posted
 * to the server. Binding runs as a chain: item click, camera permission, scan screen,
 * onActivityResult, bindTable, with curentListInfo carrying the chosen table through those steps.
 */
package com.alvolio.manage.activity.depstore.table;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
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
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.BindTableCodeAdapter;
import com.alvolio.manage.adapter.PositionAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.SortBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.BindTableListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BindTableRequest;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.PageRequest;
import com.alvolio.manage.net.request.UnBindTableRequest;
import com.alvolio.manage.net.request.UpdateTableRequest;
import com.alvolio.manage.net.response.PositionResponse;
import com.alvolio.manage.net.response.QRCodeListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.util.WidthHiddenAnimUtils;
import com.alvolio.manage.widget.CustomBottomSheet;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the permission results started by
 * requestCodeQRCodePermissions come back here; refresh helpers such as onRefresh, doFinal and
 * rlRefreshLayout are inherited from BaseVcListActivity.
 */
@Route(path = "/table/manage/activity")
public class TableManageActivity extends BaseVcListActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.fl_group)
    FrameLayout flGroup;
    @BindView(R.id.ll_left_add_position)
    LinearLayout llLeftAddPosition;
    @BindView(R.id.add_position)
    TextView addPosition;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;

    /**
     * Top-bar "add table" button inflated in initTitle; the first-use guide also highlights it as
     * its second page.
     */
    private TextView mRightBtn = null;
    private LinearLayoutManager mLinearLayoutManager = null;
    /**
     * -1 means no department was passed; loadListData and getPositionList both return early on it,
     * so no request is sent.
     */
    private int mDeptId = -1;
    private BindTableCodeAdapter mAdapter = null;
    /**
     * Table groups shown by mAdapter; refreshed data is copied into this same list object rather
     * than assigned, so the adapter keeps showing it.
     */
    private List<QRCodeListResponse> mList = new ArrayList<>();

    /**
     * Table item picked in onClickItem and kept across the permission request and the scan screen,
     * so bindTable and onActivityResult know which table to bind.
     */
    private QRCodeListResponse.ListInfoBean curentListInfo = null;

    /**
     * Holds only a measure spec built in getViewWidth and is not read afterwards; the width field
     * below ends up as the panel's real measured width.
     */
    private int heightLeftGroup = 0;
    /**
     * Measured width of the side panel, handed to every WidthHiddenAnimUtils call that shows or
     * hides it.
     */
    private int widthLeftGroup = 0;
    private List<PositionResponse> mPositionList = new ArrayList<>();
    private LinearLayoutManager mCategoryLayoutManager = null;
    private PositionAdapter mPositionAdapter = null;
    private ItemTouchHelper mItemTouchHelper = null;
    /**
     * Index in mPositionList of the item flagged as selected; changeSelected clears that item's
     * flag, so this index must follow the item when the list is reloaded or dragged.
     */
    private int oldSelectedPosition = 0;

    /**
     * Read from the "K_CODE" extra (default 0), sent as table_type in the table request and passed
     * to both adapters.
     */
    private int showQR = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_manage;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // Intent extras are read here, and every later request depends on them; a missing
        // department id leaves the -1 sentinel.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        showQR = intent.getIntExtra("K_CODE", 0);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.table_manage));
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_table));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Converts 15dp to pixels so the button keeps the same gap from the right edge on any
        // screen density.
        lp.rightMargin = DensityUtils.dip2px(mActivity, 15.0F);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, lp);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止重复点击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Offers a choice between adding a single table and adding tables in a batch; see
                // showAddTableDialog.
                showAddTableDialog();
            }
        });
    }

    @Override
    protected void initView() {
        // regEvent and rlRefreshLayout are inherited fields, assigned before super.initView runs;
        // onEvent below handles the events this activity receives.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // Both lists arrive whole in one response, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        // Must run before any panel toggle, because the animations need widthLeftGroup.
        getViewWidth();

        // The cache is loaded before initRecyclerView so that the adapter is built over the cached
        // list and shows it before the network answers.
        initNativeList();
        initRecyclerView();
        initLeftRecyclerView();
        getPositionList();
        onRefresh(mRefreshLayout);

        // Runs after the refresh is started but checks mList later, on a delay, so the guide can
        // appear over cached rows as well as fresh ones.
        initFirstIn();
    }

    private void initFirstIn() {
        // The 800 ms delay gives the RecyclerViews time to lay out their children before
        // showFirstInView looks them up; an empty list skips the guide.
        llMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                showFirstInView();
            }
        }, 800);
    }

    private void showFirstInView() {
        try {

            // Looks inside the first outer row for its nested list and then for that list's first
            // bind-code view; if a lookup yields null the method returns, and any exception is
            // logged instead of crashing.
            RecyclerView recyclerView = mRecyclerView.getChildAt(0).findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                return;
            }
            if (recyclerView.getChildAt(0) == null) {
                return;
            }
            LinearLayout llTabelCode = recyclerView.getChildAt(0).findViewById(R.id.ll_bind_code);
            if (llTabelCode == null) {
                return;
            }

            // Two guide pages, the position panel toggle and then the add-table button;
            // alwaysShow(false) with TAG as the label lets the guide library show it only once per
            // label.
            NewbieGuide.with(this)
                    .setLabel(TAG)
                    .anchor(windowContent)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance().addHighLight(flGroup, HighLight.Shape.OVAL, 30).setLayoutRes(R.layout.layout_view_firstin_tips_open_opsition))
                    .addGuidePage(GuidePage.newInstance().addHighLight(mRightBtn, HighLight.Shape.OVAL, 20).setLayoutRes(R.layout.layout_view_firstin_tips_add_table))
                    .show();
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    //加载本地列表
    private void initNativeList() {
        // Same key as in saveNativeList; the two methods must keep it matching or the cache is
        // never read back.
        final String K_LIST = "mTableList";
        //加载本地数据
        Object objList = mActivity.lodeNativeCache(K_LIST);
        if (objList == null) {
            return;
        }
        try {
            // The cast to List is unchecked, so only an object that is not a List fails here; that
            // failure is swallowed and leaves mList as the empty ArrayList.
            mList = (List<QRCodeListResponse>) objList;
        } catch (Exception e) {
        }
    }

    private void saveNativeList() {
        final String K_LIST = "mTableList";

        if (mList != null) {
            //保存本地数据
            mActivity.saveNativeCache(K_LIST, (Serializable) mList);
        }

    }

    private void getViewWidth() {
        // With UNSPECIFIED specs the panel measures to its natural size even while it is hidden,
        // which gives the full width the slide animation must restore.
        widthLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightLeftGroup = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llLeftAddPosition.measure(widthLeftGroup, heightLeftGroup);
        widthLeftGroup = llLeftAddPosition.getMeasuredWidth();
    }

    private void initLeftRecyclerView() {

        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        // The same mPositionList object is filled later by getPositionList, so creating the
        // adapter before the data arrives is fine.
        mPositionAdapter = new PositionAdapter(mActivity, mPositionList, showQR);
        mPositionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //防止重复点击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Closes the panel, then moves the selection highlight to the tapped position.
                hideGroupList();
                changeSelected(position);

                // A position whose getTakeOutPos is "1" is a takeaway position; it cannot be
                // edited, so only a warning is shown. Any other position opens the position editor
                // in edit mode with the position object passed along.
                if (StringUtils.isNotEmpty(mPositionList.get(position).getTakeOutPos())
                        && mPositionList.get(position).getTakeOutPos().equals("1")) {
                    ToastUtils.showTipsWarning(mActivity, getString(R.string.takeaway_click_info));
                } else {
                    ARouter.getInstance().build("/add/position/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withSerializable("K_CURENT_POSITION", (Serializable) mPositionList.get(position))
                            .withBoolean("K_MATTER_EDIT", Boolean.valueOf(true))
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.update_position))
                            .navigation();
                }


            }
        });

        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewCategory.setAdapter(mPositionAdapter);

        // The drag callback is attached here, but dragging only works once getPositionList calls
        // enableDragItem with this helper.
        final ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mPositionAdapter);
        mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerviewCategory);

        mPositionAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Keep oldSelectedPosition on the selected item as the list is reordered.
                if (from == oldSelectedPosition) {
                    oldSelectedPosition = to;
                } else if (from < to && oldSelectedPosition > from && oldSelectedPosition <= to) {
                    oldSelectedPosition--;
                } else if (from > to && oldSelectedPosition >= to && oldSelectedPosition < from) {
                    oldSelectedPosition++;
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Sends the whole reordered list once the finger lifts, not on each intermediate
                // move.
                changeSort(mPositionList);
            }
        });

    }

    /**
     * Only acts when the panel is open; toggle on a visible panel closes it, and the add-position
     * button is hidden first.
     */
    private void hideGroupList() {
        //隐藏
        if (llLeftAddPosition.getVisibility() == View.VISIBLE) {
            addPosition.setVisibility(View.INVISIBLE);
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                    .setHideView(llLeftAddPosition)
                    .toggle();
        }
    }

    private void changeSelected(int position) {
        // The guards stop an out-of-range index from a stale adapter position, but the old index
        // is used as is, so the code relies on oldSelectedPosition being kept in range by the drag
        // listener and the reload.
        if (mPositionList.size() == 0) {
            return;
        }
        if (position < 0 || position >= mPositionList.size()) {
            return;
        }
        mPositionList.get(oldSelectedPosition).setSeleted(false);
        mPositionList.get(position).setSeleted(true);
        recyclerviewCategory.scrollToPosition(position);
        // Remembered so that the next call can clear this item's flag.
        oldSelectedPosition = position;
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);

        // A table-list event only reloads tables; a position-list event also reloads positions,
        // because table groups follow the positions.
        if (eventbusBean.getType() == EventBusBean.PULISH_TABLE_MANAGE_LIST) {
            if (mRefreshLayout != null) {
                onRefresh(mRefreshLayout);
            }
        } else if (eventbusBean.getType() == EventBusBean.PULISH_POSITION_LIST) {
            getPositionList();
            onRefresh(mRefreshLayout);
        }

    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int PAGE_INDEX, int PAGE_SIZE) {
        // Without a department there is nothing to request; doFinal is still called so the refresh
        // state is closed.
        if (mDeptId == -1) {
            doFinal();
            return;
        }
        initList();
    }

    private void initList() {
        // Every table reload also closes the side panel.
        hideGroupList();
        DeptIdRequest request = new DeptIdRequest(mDeptId);
        // showQR selects which kind of tables the server returns.
        request.setTable_type(showQR);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<QRCodeListResponse>>() {
            @Override
            public Observable<BaseObj<List<QRCodeListResponse>>> selectM(ApiService apiService) {
                return apiService.getQRCodeList(request);
            }
        }).subscribeWith(

                new BaseVpObserver<BaseObj<List<QRCodeListResponse>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<QRCodeListResponse>> full) {
                        L.d("成功返回数据" + full.getData());
                        // A code of 1 marks success; any other code shows the server message and
                        // leaves the current list and cache untouched.
                        if (full.getCode() == 1) {
                            List<QRCodeListResponse> data = full.getData();
                            // A null payload also leaves the old rows in place; a non-null one,
                            // even an empty one, replaces them and is written to the cache.
                            if (data != null) {
                                mList.clear();
                                mList.addAll(data);

                                saveNativeList();

                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, full.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // RxJava does not call onComplete after onError, so it is called by hand
                        // to run doFinal and hide the HUD on failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        doFinal();

                        hideHUD();
                    }
                });
    }


    private void getPositionList() {

        if (mDeptId == -1) {
            return;
        }

        // Position list request with fixed arguments; the list has no paging here.
        PageRequest request = new PageRequest(mDeptId, 1, 100);

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PositionResponse>>() {
            @Override
            public Observable<BaseObj<List<PositionResponse>>> selectM(ApiService apiService) {
                return apiService.getPositionList(request);
            }
        }).subscribeWith(

                new BaseVpObserver<BaseObj<List<PositionResponse>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<PositionResponse>> full) {
                        L.d("成功返回数据" + full.getData());
                        if (full.getCode() == 1) {
                            List<PositionResponse> data = full.getData();
                            // The list is cleared on any success code, so a null or empty payload
                            // leaves the panel empty.
                            mPositionList.clear();
                            if (data != null) {
                                if (data.size() > 0) {
                                    mPositionList.addAll(data);
                                    // The selection is reset to the first item after each reload,
                                    // because the old index may not fit the new list.
                                    oldSelectedPosition = 0;
                                    // 默认选中第一个item
                                    if (mPositionList.size() > 0) {
                                        mPositionList.get(oldSelectedPosition).setSeleted(true);
                                    }
                                }
                            }
                            if (mPositionAdapter != null) {
                                // Dragging is enabled only with two or more positions; with zero
                                // or one, null is passed to turn dragging off.
                                if (mItemTouchHelper != null && mPositionList.size() >= 2) {
                                    mPositionAdapter.enableDragItem(mItemTouchHelper);
                                } else {
                                    mPositionAdapter.enableDragItem(null);
                                }
                                mPositionAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, full.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        // This onComplete is empty, so the call only ends the flow; no HUD was
                        // shown for this request.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Confirmation before unbinding; only the sure button sends the request.
     */
    private void showUnBindDialog(QRCodeListResponse.ListInfoBean listInfoBean) {

        final CustomTipsDialog mTipsDialog = new CustomTipsDialog(mActivity);
        mTipsDialog.setSureText(getString(R.string.check_yes));
        mTipsDialog.setCancelText(getString(R.string.check_no));
        mTipsDialog.setMsg(getString(R.string.is_unbind_table));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                unBindTable(listInfoBean);
            }

            @Override
            public void onClickCancel() {

            }
        });
        mTipsDialog.show();
    }

    private void initRecyclerView() {

        // Built over mList as it stands after initNativeList, so cached rows appear at once.
        mAdapter = new BindTableCodeAdapter(mActivity, mList, showQR);

        // Shown by the adapter when mList has no rows.
        mAdapter.setEmptyView(createEmptyView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //防止重复点击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.item_add: {
                        // The item_add button in a group row creates a takeaway table under that
                        // group's position_id.
                        addTakeaway(mList.get(position).getPosition_id());
                        break;
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setBindTableListener(new BindTableListener() {
            @Override
            public void onClickItem(QRCodeListResponse.ListInfoBean listInfoBean) {
                // Stored before the permission request, because scanning finishes in
                // onActivityResult, which has no other way to know the table.
                curentListInfo = listInfoBean;
                // Status 0 marks a table without a bound code, so it goes to scanning; any other
                // status offers unbinding.
                if (curentListInfo.getStatus() == 0) {
                    requestCodeQRCodePermissions();
                } else {
                    showUnBindDialog(curentListInfo);
                }
            }

            @Override
            public void onEditItem(QRCodeListResponse.ListInfoBean listInfoBean) {
                // Takeaway tables (getTakeOutTable equal to "1") are deleted after confirmation
                // instead of being edited; other tables open the table editor with their id.
                if (StringUtils.isNotEmpty(listInfoBean.getTakeOutTable()) && listInfoBean.getTakeOutTable().equals("1")) {
                    delDialog(new CustomMsgDialogListener() {
                        @Override
                        public void onClickSure() {
                            delTakeaway(listInfoBean);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                } else {
                    ARouter.getInstance().build("/add/table/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withInt("K_CURENT_TABLE_ID", listInfoBean.getId())
                            .withBoolean("K_MATTER_EDIT", Boolean.valueOf(true))
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.update_table))
                            .navigation();
                }
            }
        });
    }


    protected View createEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_recycle_empty_new, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty_view);
        ivEmpty.setImageResource(R.mipmap.icon_empty_table);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_title);
        tvEmpty.setText(getString(R.string.empty_table_text));
        return emptyView;
    }

    /**
     * Generic delete confirmation; the caller's listener decides what happens on sure or cancel.
     */
    private void delDialog(CustomMsgDialogListener listener) {

        final CustomTipsDialog mTipsDialog = new CustomTipsDialog(mActivity);
        mTipsDialog.setSureText(getString(R.string.check_yes));
        mTipsDialog.setCancelText(getString(R.string.check_no));
        mTipsDialog.setMsg(getString(R.string.delete_req));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCustomMsgDialogListener(listener);
        mTipsDialog.show();
    }

    //不可触摸弹窗
    private void showDialog(String title) {
        final CustomTipsDialog mTipsDialog = new CustomTipsDialog(mActivity);
        mTipsDialog.setSureText(getString(R.string.confirm));
        mTipsDialog.setMsg(title);
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setShowCancel(false);
        // Both callbacks do nothing, so the dialog only shows a result message.
        mTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        mTipsDialog.show();
    }

    //解绑位置二维码
    private void unBindTable(QRCodeListResponse.ListInfoBean listInfoBean) {
        // The table to unbind comes from the item passed in, not from curentListInfo.
        UnBindTableRequest request = new UnBindTableRequest(mDeptId, listInfoBean.getId(), "1");
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.unBindTableCode(request);
            }
        }).subscribeWith(

                new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> full) {
                        L.d("成功返回数据" + full.getData());
                        if (full.getCode() == 1) {
                            showDialog(getString(R.string.unbind_success));
                            // Reloads the tables directly with initList, so the new bind state
                            // shows; a failure code shows the server message in the same kind of
                            // dialog.
                            initList();
                        } else {
                            showDialog(full.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //绑定位置二维码
    private void bindTable(String content) {
        // Relies on curentListInfo set by onClickItem; onActivityResult checks it for null before
        // calling here.
        int table_id = curentListInfo.getId();
        BindTableRequest request = new BindTableRequest(mDeptId, content, table_id, "1");
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.bindTableCode(request);
            }
        }).subscribeWith(

                new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> full) {
                        L.d("成功返回数据" + full.getData());
                        if (full.getCode() == 1) {
                            showDialog(getString(R.string.bind_success));
                            initList();
                        } else {
                            showDialog(full.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app-settings dialog; an ordinary denial does
        // nothing, and the user can tap the item again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限").setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions so it can call the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //接收扫描结果 通知服务器更新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results with data and non-empty "content" lead to a bind request; a cancelled
        // scan returns no data and is ignored.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SCAN && data != null) {
            String content = data.getStringExtra("content");//二维码扫描值
            if (StringUtils.isNotEmpty(content)) {
                if (curentListInfo != null) {
                    bindTable(content);
                }
            }
        }
    }

    //申请摄像和访问文件权限
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_QRCODE)
    private void requestCodeQRCodePermissions() {
        // Camera and external-storage read permissions are both needed; if either is missing, both
        // are requested with the rationale text.
        String[] perms = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goToScanActivity();
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", PermisitionRequest.PERMISSIONS_CODE_QRCODE, perms);
        }
    }

    private void showAddTableDialog() {
        final CustomBottomSheet.BottomSheetBuilder builder = new CustomBottomSheet.BottomSheetBuilder(mActivity);
        // The second argument becomes each item's tag; the click handler reads it back to choose a
        // route.
        builder.addItem(getString(R.string.add_table_normal), 0);
        builder.addItem(getString(R.string.add_table_batch), 1);
        builder.setOnSheetItemClickListener(new CustomBottomSheet.BottomSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView) {
                // The sheet is dismissed before the double-click check, so even an ignored second
                // tap still closes it.
                dialog.dismiss();

                //防止重复点击
                if (ClickUtil.getInstance().isDoubleClick(itemView)) {
                    return;
                }

                // The tag is unboxed straight to int, so it only works with the integer tags added
                // above.
                int isSelected = (int) itemView.getTag();
                switch (isSelected) {
                    case 0: {
                        // A table id of -1 with K_MATTER_EDIT false opens the table editor in
                        // create mode.
                        ARouter.getInstance().build("/add/table/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withInt("K_CURENT_TABLE_ID", -1)
                                .withBoolean("K_MATTER_EDIT", Boolean.valueOf(false))
                                .withString("K_SETEDITEXT_TITLE", getString(R.string.add_table))
                                .navigation();
                        break;
                    }
                    case 1: {
                        ARouter.getInstance().build("/add/batch/table/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withString("K_SETEDITEXT_TITLE", getString(R.string.add_table_batch_title))
                                .navigation();
                        break;
                    }
                }
            }
        }).build().show();
    }

    //跳转到扫码界面
    private void goToScanActivity() {
        RouterCenter.toScanCodeActivity(mActivity);
    }

    @OnClick({R.id.fl_group, R.id.add_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_group: {
                // Both branches toggle the panel; they differ only in whether the add-position
                // button is shown before opening or hidden before closing.
                if (llLeftAddPosition.getVisibility() == View.VISIBLE) {
                    addPosition.setVisibility(View.INVISIBLE);
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                            .setHideView(llLeftAddPosition)
                            .toggle();
                } else {
                    addPosition.setVisibility(View.VISIBLE);
                    WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                            .setHideView(llLeftAddPosition)
                            .toggle();
                }
                break;
            }

            case R.id.add_position: {
                //防止重复点击
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // A new, empty PositionResponse with K_MATTER_EDIT false opens the position editor
                // in create mode.
                ARouter.getInstance().build("/add/position/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_POSITION", (Serializable) (new PositionResponse()))
                        .withBoolean("K_MATTER_EDIT", Boolean.valueOf(false))
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.add_position))
                        .navigation();
                break;
            }
        }
    }

    @Override
    public void doOnBackPressed() {
        // The first back press closes an open side panel; only a back press with the panel closed
        // leaves the screen.
        if (llLeftAddPosition.getVisibility() == View.VISIBLE) {
            addPosition.setVisibility(View.INVISIBLE);
            WidthHiddenAnimUtils.newInstance(mActivity, widthLeftGroup)
                    .setHideView(llLeftAddPosition)
                    .toggle();
        } else {
            super.doOnBackPressed();
        }
    }

    private void addTakeaway(int position_id) {

        // The request is sent as a plain map with the department, the position and the stored
        // token.
        Map<String, Object> addReq = new HashMap<>();
        addReq.put("dept_id", mDeptId);
        addReq.put("position_id", position_id);
        addReq.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addTakeoutTable(addReq);
            }
        }).subscribeWith(

                new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> full) {
                        if (full.getCode() == 1) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                            if (mRefreshLayout != null) {
                                // Success refreshes the table list so the new takeaway table
                                // appears.
                                onRefresh(mRefreshLayout);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, full.getMsg());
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

    private void delTakeaway(QRCodeListResponse.ListInfoBean listInfoBean) {

        // The department id fills the first two constructor arguments, and the table id is passed
        // as a string; the takeaway flag is copied from the item.
        UpdateTableRequest request = new UpdateTableRequest(mDeptId, mDeptId, listInfoBean.getId() + "");
        request.setTakeOutTable(listInfoBean.getTakeOutTable());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.delTable(request);
            }
        }).subscribeWith(

                new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> full) {
                        if (full.getCode() == 1) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                            if (mRefreshLayout != null) {
                                onRefresh(mRefreshLayout);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, full.getMsg());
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
     * Sends the position order as it stands after a drag.
     */
    private void changeSort(List<PositionResponse> repositoryCategoryList) {
        List<SortBean> sortList = new ArrayList<>();
        for (int i = 0; i < repositoryCategoryList.size(); i++) {
            PositionResponse repositoryCategoryInfo = repositoryCategoryList.get(i);

            // The loop index becomes each position's sort value; for positions with ids 7, 3, 9 in
            // that order, the pairs are (7,0), (3,1), (9,2).
            SortBean sortBean = new SortBean(repositoryCategoryInfo.getId(), i);
            sortList.add(sortBean);

        }

        Map<String, Object> queryRequest = new HashMap<>();
        // The pairs go out as one fastjson string under "list", together with the token.
        queryRequest.put("list", JSON.toJSONString(sortList));
        queryRequest.put("token", SPUtil.getToken());
        // This subscription is registered with addDisposable; the other requests in this class are
        // not.
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.tablePosSort(queryRequest);
            }
        }).subscribeWith(
                new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> full) {
                        // On success nothing changes, since mPositionList already holds the
                        // dragged order; only a failure code shows the server message.
                        if (full.getCode() != 1) {
                            ToastUtils.showTipsFail(mActivity, full.getMsg());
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
                }));
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }
}
