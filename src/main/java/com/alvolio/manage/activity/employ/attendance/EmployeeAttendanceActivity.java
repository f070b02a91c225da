/*
 * Shows one department's attendance list for a date range chosen from five tags: today, yesterday,
 * this week, this month or a custom range. The first four tags set startDateStr and endDateStr,
 * copy them into the date labels and the Date fields, hide the custom-range row and refresh. The
 * custom tag only shows that row, where each end is picked with a date picker that rejects a start
 * after the end. A refresh runs getList, which posts dep_id, both dates and the token and replaces
 * mList in place so the adapter sharing it redraws. mDeptId comes from the intent in initTitle,
 * and while it stays -1 no request is sent.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.EmployAttendanceAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.EmployAttendanceListResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/employee/attendance/activity")
public class EmployeeAttendanceActivity extends BaseVcListActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Shared by reference with mAdapter, so it is cleared and refilled in place and never
     * reassigned; a new list would leave the adapter drawing the old one.
     */
    private List<EmployAttendanceListResponse> mList = new ArrayList<>();
    private EmployAttendanceAdapter mAdapter = null;
    @BindView(R.id.flow_select_time)
    TagFlowLayout flowSelectTime;
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.item_down_load)
    TextView itemDownLoad;

    private List<String> tagsTime = null;
    /**
     * One-element array holding the selected tag index, read by the tag adapter's getView; holding
     * it in an array lets the anonymous listener change it.
     */
    private int[] positionArrayTime = null;

    protected int curentSelectTime=0;//选择的时间类型
    /**
     * Date copies of the range, compared by the two date pickers to keep start no later than end;
     * they must stay in sync with the strings.
     */
    private Date startDate = null;
    private Date endDate = null;

    /**
     * -1 means no department was passed in the intent; getList then skips the request.
     */
    private int mDeptId=-1;

    /**
     * The values actually sent as start_date and end_date, formatted with
     * TimeUtils.DATE_FORMAT_LINE_DATE.
     */
    private String startDateStr = "";//时间
    private String endDateStr = "";//时间

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_attendance;
    }

    /**
     * Paging arguments are ignored: the whole range is fetched in one request and load-more is
     * disabled in initView.
     */
    @Override
    public void loadListData(SmartRefreshLayout rlRefreshLayout, int pageNo, int page_size) {
        getList();
    }

    //获取考勤列表
    private void getList() {

        // Without a department or either date nothing is sent and doFinal is called directly. For
        // example, with no K_CURENT_DEPT_ID extra mDeptId stays -1 and every refresh ends here.
        if(mDeptId == -1||StringUtils.isEmpty(startDateStr)||StringUtils.isEmpty(endDateStr)){
            doFinal();
            return;
        }

        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("start_date", startDateStr);
        request.put("end_date", endDateStr);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<EmployAttendanceListResponse>>() {
            @Override
            public Observable<BaseObj<List<EmployAttendanceListResponse>>> selectM(ApiService service) {
                return service.getEmployAttendanceList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<EmployAttendanceListResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<EmployAttendanceListResponse>> listBaseObj) {

                L.d("成功返回数据" + String.valueOf(listBaseObj.getData()));

                // Any code of 1 or more counts as success; other codes show the server's msg and
                // leave the current rows as they are.
                if (listBaseObj.getCode() >= 1) {
                    List<EmployAttendanceListResponse> mDataList = listBaseObj.getData();

                    // Cleared before adding, so an empty or null data field empties the list
                    // instead of leaving the previous range's rows.
                    mList.clear();
                    if (mDataList != null && mDataList.size() > 0) {
                        mList.addAll(mDataList);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, listBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Under the RxJava contract onComplete does not follow onError, so it is called
                // here to hide the HUD and run doFinal on failure too.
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
    protected void onEvent(BaseEventbusBean obj) {
        super.onEvent(obj);
        int type = obj.getType();
        L.d(TAG, type + "=====" + obj.getObj().toString());

        // Another screen can post this event type to make the list reload with the current
        // department and dates.
        if (EventBusBean.PULISH_EMPLOY_ATTENDANCE_LIST == type) {
        if (mRefreshLayout != null)
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    protected void initTitle() {

        // Must run before initView, because initRecyclerView hands mDeptId to the adapter and
        // changeTime(0) sends the first request with it.
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID",-1);

        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnBackPressed();
                    }
                });
        mTopBar.setTitle(getString(R.string.loyer_work));
    }

    @Override
    protected void initView() {
        // These base-class fields are set before super.initView runs.
        rlRefreshLayout = mRefreshLayout;
        rlRefreshLayout.setEnableLoadMore(false);
        regEvent = true;
        super.initView();

        initRecyclerView();
        initTagViewTime();
        setRefreshLayout(mRefreshLayout, R.color.white, R.color.colorFF666666);
    }

    /**
     * 初始化筛选时间标签控件
     */
    private void initTagViewTime() {
        // The tag order fixes the indexes handled in changeTime: 0 today, 1 yesterday, 2 week, 3
        // month, 4 custom.
        tagsTime = new ArrayList<>();
        tagsTime.clear();
        tagsTime.add(getString(R.string.tag_date_time_1));
        tagsTime.add(getString(R.string.tag_date_time_2));
        tagsTime.add(getString(R.string.tag_date_time_3));
        tagsTime.add(getString(R.string.tag_date_time_4));
        tagsTime.add(getString(R.string.tag_time_3));
        positionArrayTime = new int[1];
        positionArrayTime[0] = curentSelectTime;

        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagsTime) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_time,
                        flowSelectTime, false);
                tv.setText(s);
                // Only the tag whose index matches positionArrayTime[0] is drawn checked, which
                // makes the tags act as a single choice.
                tv.setChecked(positionArrayTime[0] == position);
                return tv;
            }
        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                positionArrayTime[0] = position;
                curentSelectTime = position;
                // Redraws every tag so the check moves to the clicked one before the range
                // changes.
                tagAdapter.notifyDataChanged();
                changeTime(position);
                return true;
            }
        };
        flowSelectTime.setAdapter(tagAdapter);
        flowSelectTime.setOnTagClickListener(onTagClickListener);
        // Selects today at startup, which fills the dates and sends the first request.
        changeTime(0);
    }

    /**
     * 切换今日 昨天 本周 本月 自定义
     * @param curentSelectTime 选择的时间类型
     */
    private void changeTime(int curentSelectTime) {
        switch (curentSelectTime) {
            case 0://今日
                // Today starts with getToday and ends with getTimeNow, both rendered only to date
                // precision.
                startDateStr = TimeUtils.getToday(TimeUtils.DATE_FORMAT_LINE_DATE);
                endDateStr = TimeUtils.getTimeNow(TimeUtils.DATE_FORMAT_LINE_DATE);
                setTime();
                refresh();
                break;
            case 1://昨天
                startDateStr = TimeUtils.getYestoday(TimeUtils.DATE_FORMAT_LINE_DATE);
                endDateStr = TimeUtils.getYestoday(TimeUtils.DATE_FORMAT_LINE_DATE);
                setTime();
                refresh();
                break;
            case 2://本周
                // Week and month ranges run from their first day to today. For example, tag 2
                // gives getWeekStart as start and the current date as end.
                startDateStr = TimeUtils.getWeekStart(TimeUtils.DATE_FORMAT_LINE_DATE);
                endDateStr = TimeUtils.getTimeNow(TimeUtils.DATE_FORMAT_LINE_DATE);
                setTime();
                refresh();
                break;
            case 3://本月
                startDateStr = TimeUtils.getMonthStart(TimeUtils.DATE_FORMAT_LINE_DATE);
                endDateStr = TimeUtils.getTimeNow(TimeUtils.DATE_FORMAT_LINE_DATE);
                setTime();
                refresh();
                break;
            case 4://自定义
                // No refresh here: the list keeps the previous range until a date is picked in the
                // row shown.
                showSelectTime();
                break;
        }
    }

    private void setTime(){
        itemSatartDate.setText(startDateStr);
        itemEndDate.setText(endDateStr);
        // Re-parsing keeps the Date fields in line with the strings, so the pickers' ordering
        // check compares the range just set.
        startDate = TimeUtils.string2Date(startDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
        endDate = TimeUtils.string2Date(endDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
    }

    private void refresh(){
        // Hides the custom-range row, because a preset range is now in force.
        llSelectTime.setVisibility(View.GONE);
        onRefresh(mRefreshLayout);
    }

    /**
     * 显示自定义时间
     */
    private void showSelectTime() {
        // Empty ends fall back to this month's start and today; otherwise the range last shown is
        // kept as the starting point.
        if (StringUtils.isEmpty(startDateStr)) {
            startDateStr = TimeUtils.getMonthStart(TimeUtils.DATE_FORMAT_LINE_DATE);
        }
        itemSatartDate.setText(startDateStr);
        if (StringUtils.isEmpty(endDateStr)) {
            endDateStr = TimeUtils.getTimeNow(TimeUtils.DATE_FORMAT_LINE_DATE);
        }
        itemEndDate.setText(endDateStr);

        startDate = TimeUtils.string2Date(startDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
        endDate = TimeUtils.string2Date(endDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);

        llSelectTime.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // The adapter gets the same mList instance that getList later refills.
        mAdapter = new EmployAttendanceAdapter(mActivity, mList);
        mAdapter.setDeptId(mDeptId);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler below.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_satart_date, R.id.item_end_date, R.id.item_down_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_satart_date:
                // The picker opens at the date shown in the label.
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE,
                        itemSatartDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {
                        long startLong = date.getTime();
                        // The end minus the picked start must not be negative. For example, with
                        // the end on the 10th, picking the 12th gives a negative gap, shows a
                        // warning and keeps the old start; picking the 10th itself gives 0 and is
                        // accepted.
                        long startEnd = endDate.getTime() - startLong;
                        if (startEnd < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                            return;
                        } else {
                            startDate = date;
                            startDateStr = TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                            itemSatartDate.setText(startDateStr);
                            // An accepted pick refreshes at once and leaves the custom row
                            // visible.
                            onRefresh(mRefreshLayout);
                        }
                    }
                });
                break;
            case R.id.item_end_date:
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE,
                        itemEndDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {
                        long endLong = date.getTime();
                        // Mirror of the start check: a picked end earlier than startDate is
                        // rejected with the same warning.
                        long startEnd = endLong - startDate.getTime();
                        if (startEnd < 0 ) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                            return;
                        } else {
                            endDate = date;
                            endDateStr = TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                            itemEndDate.setText(endDateStr);
                            onRefresh(mRefreshLayout);
                        }
                    }
                });
                break;
            case R.id.item_down_load:
                ToastUtils.showTipsWarning("Coming soon!");
                break;
        }
    }
}
