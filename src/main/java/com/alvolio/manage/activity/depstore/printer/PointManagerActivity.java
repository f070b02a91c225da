/*
 * Lists a department's PointResponse records in three RecyclerViews and opens add or edit screens
 * for them. requestPoint fetches the records with the "selectPoint" call, and initData sorts them
 * into mList1, mList2 and mList3, each backing one adapter built in initView. Tapping a row or one
 * of the three add buttons routes to an edit screen with the department id, a record and a
 * K_SHOW_SELECT_TYPE flag. A POINT_REFRESH_LIST event triggers a new fetch. While quick is not -1,
 * a guide overlay is shown and back navigation stays blocked until the overlay's finish button is
 * pressed.
 */
package com.alvolio.manage.activity.depstore.printer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PointAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other screens open it by path; callers must supply
 * K_CURENT_DEPT_ID as an int extra, or requestPoint never sends anything.
 */
@Route(path = "/dish/point/activity")
public class PointManagerActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.recyclerview_point_manager)
    RecyclerView recyclerviewPointManager;

    @BindView(R.id.ll_printer1)
    LinearLayout llPrinter1;

    @BindView(R.id.recyclerview_point_manager2)
    RecyclerView recyclerviewPointManager2;

    @BindView(R.id.ll_printer2)
    LinearLayout llPrinter2;

    @BindView(R.id.add_print1)
    TextView addPrint1;

    @BindView(R.id.add_print2)
    TextView addPrint2;

    @BindView(R.id.add_print_cash)
    TextView addPrintCash;

    @BindView(R.id.recyclerview_point_cash)
    RecyclerView recyclerviewPointCash;

    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;

    @BindView(R.id.item_line1)
    View itemLine1;

    @BindView(R.id.item_line2)
    View itemLine2;

    @BindView(R.id.ll_printer3)
    LinearLayout llPrinter3;

    @BindView(R.id.item_line3)
    View itemLine3;

    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    private LinearLayoutManager mCategoryLayoutManager;
    private LinearLayoutManager mCategoryLayoutManager2;
    private LinearLayoutManager mCategoryLayoutManager3;
    /**
     * Stays -1 when the intent carries no K_CURENT_DEPT_ID, which makes requestPoint return early
     * and leaves all three lists empty.
     */
    private int mDeptId = -1;
    private PointAdapter mAdapter = null;
    private PointAdapter mAdapter2 = null;
    private PointAdapter mAdapter3 = null;
    /**
     * Each list is the data source of one adapter and is only cleared and refilled, never
     * reassigned, so the adapter and the click handlers that index into it keep seeing the same
     * object.
     */
    private List<PointResponse> mList1 = new ArrayList<>();
    private List<PointResponse> mList2 = new ArrayList<>();
    private List<PointResponse> mList3 = new ArrayList<>();
    /**
     * -1 means normal mode; any other value, copied from StringUtils.quick in initTitle, turns on
     * the guide overlay and the back-press block.
     */
    private int quick = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_manager;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        quick = StringUtils.quick;
        // Read here, before initView runs requestPoint, because the request is skipped while the
        // id is still -1.
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);

        // The top-bar back button goes through doOnBackPressed, so it is blocked in quick mode
        // just like the system back key.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> doOnBackPressed());
        mTopBar.setTitle(getString(R.string.point_manager));
    }

    @Override
    protected void initView() {
        // Turns on event delivery for this screen, so onEvent can receive the refresh event.
        regEvent = true;
        // All three adapters are attached to their lists before the first request, so when
        // initData fills the lists the rows appear through notifyDataSetChanged.
        initAddTasteRecyclerView();
        initAddTasteRecyclerView2();
        initAddTasteRecyclerView3();

        requestPoint();

        // The guide is only shown when initTitle found a quick value other than -1.
        if (quick != -1) {
            initQuick();
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        L.d(TAG, type + "=====" + event.getObj().toString());
        // Only POINT_REFRESH_LIST re-fetches; every other event type is just logged.
        if (EventBusBean.POINT_REFRESH_LIST == type) {
            requestPoint();
        }
    }

    @Override
    public void doOnBackPressed() {
        // back navigation is blocked while the quick store setup is running
        if (quick == -1) {
            super.doOnBackPressed();
        } else {
            Logger.d("快速开店中，不允许返回！");
        }
    }

    private void initQuick() {
        // The overlay cuts an oval around itemLayout and cannot be dismissed by tapping elsewhere,
        // so the tv_kopen button in the inflated tip layout is the only way out of it.
        GuidePage guidePage = GuidePage.newInstance()
                .addHighLight(itemLayout, HighLight.Shape.OVAL)
                .setLayoutRes(R.layout.layout_firstin_tip_printer)
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        TextView mTvFinish = view.findViewById(R.id.tv_kopen);
                        mTvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Order matters: the guide is removed and the main screen opened
                                // first, quick is set to -1 next, and only then is doOnBackPressed
                                // called; calling it while quick still holds its old value would
                                // just log and keep this screen open.
                                controller.remove();
                                RouterCenter.toMainActivity();
                                quick = -1;
                                doOnBackPressed();
                            }
                        });
                    }
                });

        NewbieGuide.with(this)
                .setLabel(TAG)
                .anchor(windowContent)
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();
    }

    private void requestPoint() {
        // Without a department id there is nothing to query, and the lists keep whatever they held
        // before.
        if (mDeptId == -1)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", mDeptId);
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(params, "selectPoint", new BaseVpObserver<BaseObj<List<PointResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PointResponse>> result) {
                // A code of 1 counts as success; any other code shows the server message and
                // leaves the lists unchanged. A success with null data also leaves them unchanged.
                if (result.getCode() == 1) {
                    List<PointResponse> list = result.getData();
                    if (list != null) {
                        initData(list);

                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(PointManagerActivity.this.TAG, e.toString());
                // Calls onComplete by hand so the HUD shown in onStart is hidden on failure too,
                // before the timeout toast is shown.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    private void initData(List<PointResponse> list) {
        // All three lists are emptied first, so a refresh replaces the old rows instead of adding
        // to them.
        mList1.clear();
        mList2.clear();
        mList3.clear();

        // cash printers go to the third list, the rest are split by print type
        for (PointResponse response : list) {
            // Cash is decided first: an iscash of exactly "1" sends a record to mList3 whatever
            // its print type. Otherwise print_type 1 goes to mList2 and any other value to mList1.
            // For example iscash "1" with print_type 1 goes to mList3, iscash null with print_type
            // 1 to mList2, and iscash "0" with print_type 0 to mList1.
            if (StringUtils.isNotEmpty(response.getIscash()) && response.getIscash().equals("1")) {
                mList3.add(response);
            } else {
                if (response.getPrint_type() == 1) {
                    mList2.add(response);
                } else {
                    mList1.add(response);
                }
            }
        }

        // Each divider line is shown only when its list has at least one record, so an empty list
        // leaves no separator behind.
        if (null != itemLine1)
            itemLine1.setVisibility(mList1.size() > 0 ? View.VISIBLE : View.GONE);

        if (null != itemLine2)
            itemLine2.setVisibility(mList2.size() > 0 ? View.VISIBLE : View.GONE);

        if (null != itemLine3)
            itemLine3.setVisibility(mList3.size() > 0 ? View.VISIBLE : View.GONE);

        // The adapters hold these same lists, so notifying them is enough to redraw the refilled
        // rows.
        if (null != mAdapter)
            mAdapter.notifyDataSetChanged();

        if (null != mAdapter2)
            mAdapter2.notifyDataSetChanged();

        if (null != mAdapter3)
            mAdapter3.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's content view after super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

    private void initAddTasteRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new PointAdapter(mActivity, mList1);
        recyclerviewPointManager.setLayoutManager(mCategoryLayoutManager);
        recyclerviewPointManager.setAdapter(mAdapter);
        // Nested scrolling is turned off so the lists scroll together with the page rather than on
        // their own.
        recyclerviewPointManager.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap in quick succession on the same view is ignored, so the edit screen
                // is not opened twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_category_item:
                        // position indexes mList1 because that list backs mAdapter, so the tapped
                        // record is the one sent for editing.
                        ARouter.getInstance()
                                .build("/dish/add/point/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withBoolean("K_SHOW_SELECT_TYPE", true)
                                .withSerializable("K_CURENT_PRINT", mList1.get(position))
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initAddTasteRecyclerView2() {
        mCategoryLayoutManager2 = new LinearLayoutManager(mActivity);
        mAdapter2 = new PointAdapter(mActivity, mList2);
        recyclerviewPointManager2.setLayoutManager(mCategoryLayoutManager2);
        recyclerviewPointManager2.setAdapter(mAdapter2);
        recyclerviewPointManager2.setNestedScrollingEnabled(false);
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_category_item:
                        // Same flow as the first list, but K_SHOW_SELECT_TYPE is false and the
                        // record comes from mList2.
                        ARouter.getInstance()
                                .build("/dish/add/point/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withBoolean("K_SHOW_SELECT_TYPE", false)
                                .withSerializable("K_CURENT_PRINT", mList2.get(position))
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initAddTasteRecyclerView3() {
        mCategoryLayoutManager3 = new LinearLayoutManager(mActivity);
        mAdapter3 = new PointAdapter(mActivity, mList3);
        recyclerviewPointCash.setLayoutManager(mCategoryLayoutManager3);
        recyclerviewPointCash.setAdapter(mAdapter3);
        recyclerviewPointCash.setNestedScrollingEnabled(false);
        mAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_category_item:
                        // Cash records open a different route than the other two lists, with
                        // K_SHOW_SELECT_TYPE true and the record taken from mList3.
                        ARouter.getInstance()
                                .build("/add/cash/point/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withBoolean("K_SHOW_SELECT_TYPE", true)
                                .withSerializable("K_CURENT_PRINT", mList3.get(position))
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.add_print1,
            R.id.add_print2,
            R.id.add_print_cash,
    })
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_print1:
                // Each add button sends a fresh empty PointResponse instead of a list entry; the
                // first button sets K_SHOW_SELECT_TYPE to true, and the second and cash buttons
                // set it to false.
                ARouter.getInstance()
                        .build("/dish/add/point/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_SHOW_SELECT_TYPE", true)
                        .withSerializable("K_CURENT_PRINT", new PointResponse())
                        .navigation();
                break;
            case R.id.add_print2:
                ARouter.getInstance()
                        .build("/dish/add/point/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_SHOW_SELECT_TYPE", false)
                        .withSerializable("K_CURENT_PRINT", new PointResponse())
                        .navigation();
                break;
            case R.id.add_print_cash:
                ARouter.getInstance()
                        .build("/add/cash/point/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_SHOW_SELECT_TYPE", false)
                        .withSerializable("K_CURENT_PRINT", new PointResponse())
                        .navigation();
                break;

            default:
                break;
        }
    }
}
