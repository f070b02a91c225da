/*
 * Shows shift handover records for one cashier over a date range. initView sets up the list and
 * the default dates, then fetches the cashier list for the department id taken from the Intent.
 * When that list arrives, the first cashier is selected and a refresh is started. The refresh
 * reaches loadListData and then getRecords, which runs only once a cashier id and both date
 * strings are set. The start date, end date and cashier pickers each change that shared state and
 * refresh again. Load-more is disabled, and each response replaces the whole list.
 */
package com.alvolio.manage.activity.employ.shift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.ShiftAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CashiersResponse;
import com.alvolio.manage.net.response.ShiftInfoResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的作用：交接班记录界面
 */
@Route(path = "/shift/activity")
public class ShiftActivity extends BaseVcListActivity {

    // 组件
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.item_employ_name)
    TextView itemEmployName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    // 分页模块
    private List<ShiftInfoResponse> mList = new ArrayList<>();
    /**
     * Created in initRecyclerView over mList; the response handler checks it for null before
     * notifying.
     */
    private ShiftAdapter mAdapter = null;

    // 部门参数
    private int mDeptId = -1;

    // 业务字段
    private List<CashiersResponse> mCashiersResponseList = null;
    private List<String> personList = new ArrayList<>();
    /**
     * This stays -1 until the cashier list loads, and getRecords returns early while it does.
     */
    private int takeOverId = -1;
    /**
     * The Date fields are used only to compare picker choices; the matching strings are what is
     * sent to the server.
     */
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Empty strings make initDate fill in the default range.
     */
    private String startDateStr = "";
    private String endDateStr = "";


    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int count) {
        // page and count are ignored because the whole date range is fetched in one request.
        getRecords();
    }

    /**
     * 获得交班记录列表
     */
    private void getRecords() {
        // If any filter is missing, doFinal ends the refresh state without a request. This is what
        // happens on the first refresh before a cashier is chosen.
        if (takeOverId == -1 || StringUtils.isEmpty(startDateStr) || StringUtils.isEmpty(endDateStr)) {
            doFinal();
            return;
        }
        // A raw map is used, so the server field names live only in these string keys.
        final Map request = new HashMap();
        request.put("employee_id", takeOverId);
        request.put("begin_date", startDateStr);
        request.put("end_date", endDateStr);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<ShiftInfoResponse>>() {
            @Override
            public Observable<BaseObj<List<ShiftInfoResponse>>> selectM(ApiService apis) {
                return apis.getShiftRecords(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<ShiftInfoResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<ShiftInfoResponse>> obj) {
                L.d("成功返回数据" + obj.getData());
                // Any code of 1 or more counts as success, for example 2; zero or negative codes
                // show the server message.
                if (obj.getCode() >= 1) {
                    List<ShiftInfoResponse> data = obj.getData();
                    //清空列表
                    mList.clear();
                    //获取交班列表
                    if (data != null && data.size() > 0) {
                        // An empty or null result still clears the list, so a range with no shifts
                        // shows no rows.
                        mList.addAll(data);
                    }
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so hideHUD and doFinal also run after a failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // A missing extra leaves -1, which is still sent as dep_id in getCashiersList.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);//注意部门ID

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.shift_manage));
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift;
    }

    @Override
    protected void initView() {
        rlRefreshLayout = mRefreshLayout;
        // Load-more is turned off before the base initView runs, matching the single full-range
        // request in getRecords.
        rlRefreshLayout.setEnableLoadMore(false);
        super.initView();
        setRefreshLayout(mRefreshLayout, R.color.white, R.color.colorFF666666);

        // The order matters: the adapter must exist and the dates must be set before the cashier
        // response triggers the first getRecords.
        initRecyclerView();
        initDate();
        getCashiersList();
    }

    /**
     * 初始化默认日期
     */
    private void initDate() {
        // Defaults are applied only when either string is blank; both strings then come from the
        // TimeUtils helpers.
        if (StringUtils.isEmpty(startDateStr) || StringUtils.isEmpty(endDateStr)) {
            startDateStr = TimeUtils.getMonthStart(TimeUtils.DATE_FORMAT_LINE_DATE);
            endDateStr = TimeUtils.getTimeNow(TimeUtils.DATE_FORMAT_LINE_DATE);
        }
        itemSatartDate.setText(startDateStr);
        itemEndDate.setText(endDateStr);
        // The parsed Dates are kept in step with the strings, so the pickers' range checks compare
        // against what is shown.
        startDate = TimeUtils.string2Date(startDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
        endDate = TimeUtils.string2Date(endDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
    }

    /**
     * 获取收银人员列表
     */
    private void getCashiersList() {
        // The dep_id value is the -1-defaulted id from initTitle.
        final Map request = new HashMap();
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<CashiersResponse>>() {
            @Override
            public Observable<BaseObj<List<CashiersResponse>>> selectM(ApiService apis) {
                return apis.getCashiers(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<CashiersResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<CashiersResponse>> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() >= 1) {
                    mCashiersResponseList = obj.getData();
                    if (mCashiersResponseList != null && mCashiersResponseList.size() > 0) {
                        // personList is rebuilt in the same order as mCashiersResponseList, so a
                        // picker position also indexes the matching cashier id.
                        personList.clear();
                        for (CashiersResponse item : mCashiersResponseList) {
                            personList.add(item.getEmploy_name());
                        }
                        //默认第一个收银员显示
                        if (personList.size() > 0 && itemEmployName != null && mRefreshLayout != null) {
                            itemEmployName.setText(personList.get(0));
                            takeOverId = mCashiersResponseList.get(0).getId();
                            //初始化请求列表数据
                            onRefresh(mRefreshLayout);
                        }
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
                // Only the HUD is hidden here; the refresh state is ended by getRecords, which the
                // success path starts.
                hideHUD();
            }
        });
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new ShiftAdapter(mActivity, mList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;//避免暴力点击造成的错乱
                }

                // A null entry at the tapped position opens nothing; otherwise the whole record is
                // passed to the detail route as a Serializable extra.
                ShiftInfoResponse item = mList.get(position);
                if (item == null) return;
                ARouter.getInstance().build("/shift/detail/activity")
                        .withSerializable("K_CURENT_SHIFT_DETAIL", item)
                        .navigation();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header is a separate inflated layout added above the record rows.
        View headerView = View.inflate(mActivity, R.layout.layout_header_shift, null);
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are bound right after super.onCreate, before they are used.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_satart_date, R.id.item_end_date, R.id.item_employ_name})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;//避免暴力点击造成的错乱
        }
        switch (view.getId()) {
            case R.id.item_satart_date:
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, itemSatartDate.getText().toString().trim(),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date time) {
                                //校验结束时间必须不能小于开始时间
                                long offset = endDate.getTime() - time.getTime();
                                // A start date later than the current end is rejected with no
                                // change. For example, with end on the 10th, picking the 12th
                                // gives a negative offset; picking the 10th gives 0 and is
                                // accepted.
                                if (offset < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                                    return;
                                }
                                // The Date, the string and the label are all updated before the
                                // reload, so getRecords sends the new start.
                                startDate = time;
                                startDateStr = TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                                itemSatartDate.setText(startDateStr);
                                //重新获取列表
                                onRefresh(mRefreshLayout);
                            }
                        });
                break;
            case R.id.item_end_date:
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, itemEndDate.getText().toString().trim(),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date time) {
                                //校验结束时间必须不能小于开始时间
                                long offset = time.getTime() - startDate.getTime();
                                // This mirrors the start check: an end date earlier than startDate
                                // is rejected, and an equal date is allowed.
                                if (offset < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                                    return;
                                }
                                endDate = time;
                                endDateStr = TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                                itemEndDate.setText(endDateStr);
                                //重新获取列表
                                onRefresh(mRefreshLayout);
                            }
                        });
                break;
            case R.id.item_employ_name:
                // With no cashiers loaded, the picker is not shown at all.
                if (personList == null || personList.size() == 0) return;
                final String name = itemEmployName.getText().toString().trim();
                PickerUtils.showBotomPicker(mActivity, personList, name, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String itemStr, int position) {
                        // Choosing the cashier already shown does nothing, which avoids a needless
                        // reload.
                        if (name.equals(itemStr)) return;
                        itemEmployName.setText(itemStr);
                        // position indexes the parallel cashier list built in getCashiersList; for
                        // example, the third name maps to the third response's id.
                        takeOverId = mCashiersResponseList.get(position).getId();
                        //重新获取列表
                        onRefresh(mRefreshLayout);
                    }
                });
                break;
        }
    }
}
