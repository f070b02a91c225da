/*
 * Builds the screen for composing a work scheme for one department's staff. It reads the
 * department id, edit flag and title from the launching intent, fetches that department's staff
 * list, and fills the shift, time and period sections with placeholder rows. A month calendar can
 * be coloured in two ways: per weekday, through a popup anchored on one of seven week tags, or per
 * single day, through a second popup shown at the tapped cell. Both popups offer the colours in
 * timeColorList. Per-day colours are kept in schemeList, and changing a weekday's colour removes
 * the per-day entries for that weekday so the weekday colour shows. Staff are picked on another
 * route, and the ticked list comes back through onActivityResult.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.SchemePeriodListAdapter;
import com.alvolio.manage.adapter.SchemeShiftAdapter;
import com.alvolio.manage.adapter.SelectWeekActionAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.net.response.StaffListResponse;
import com.alvolio.manage.net.response.StaffResponse;
import com.alvolio.manage.util.CalendarColorUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedWithContentView;
import com.alvolio.manage.widget.ItemWeekTag;
import com.alvolio.manage.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @描述: 添加排班方案
 */
@Route(path = "/add/work/scheme/activity")
public class AddWorkSchemeActivity extends BaseVcActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.item_scheme_name)
    ItemSelectedAndEditView itemSchemeName;

    /**
     * Month number 1–12, compared with Calendar.getMonth() in onCalendarClick when sameAfterMonth
     * is off; -1 until initCalendarData runs.
     */
    private int curentMonth = -1;
    /**
     * Replaced in initTitle by the K_MATTER_EDIT extra, which gives false when absent.
     */
    private boolean isEdit = true;
    /**
     * 0  排班
     * 1  定工
     */
    private int schemeType = 0;
    /**
     * Department id from the K_CURENT_DEPT_ID extra, -1 when absent; sent as dept_id and used in
     * the staff cache key.
     */
    private int mDeptId = -1;
    private String title = "";
    private SchemeShiftAdapter mAdapter = null;
    /**
     * Placeholder shift rows shown by mAdapter, filled in initSchemeShiftContent.
     */
    private List<String> mList = new ArrayList<>();

    //周期
    RecyclerView periodRecyclerView;
    private SchemePeriodListAdapter mSchemePeriodListAdapter = null;
    /**
     * Placeholder period rows shown by mSchemePeriodListAdapter below its header view.
     */
    private List<String> mPeriodList = new ArrayList<>();
    //固定班次
    private SchemeShiftAdapter mTimeAdapter = null;
    /**
     * Placeholder time rows; their count fixes how many colours timeColorList gets.
     */
    private List<String> mTimeList = new ArrayList<>();

    /**
     * Seven colour resource ids indexed by weekday index as in curentWeekIdex, handed to
     * CalendarView.setWeekColors; index 0 is set by the seventh tag, indexes 1–6 by tags 1–6.
     */
    private int[] weekColors;

    private int curentYear = 0;
    /**
     * One colour per time row from CalendarColorUtils, plus black as the last entry; shared by
     * both popup adapters.
     */
    private List<Integer> timeColorList = null;

    private SelectWeekActionAdapter mSelectWeekActionAdapter = null;
    /**
     * Second adapter over the same colour list, used by the per-day popup mWeekPopup2.
     */
    private SelectWeekActionAdapter mSelectWeekActionAdapter2 = null;
    /////////日历数据//////////////////////
    private QMUIPopup mWeekPopup;
    /**
     * Per-day colour popup, shown at screen coordinates from onCalendarClick rather than anchored
     * to a view.
     */
    private QMUIPopup mWeekPopup2;
    /**
     * Week tag the weekday popup is anchored on and whose look is updated after a colour is
     * picked; null until a tag is clicked.
     */
    private ItemWeekTag curentWeekTag = null;
    /**
     * Weekday index written into weekColors and matched against Calendar.getWeek(); tags 1–6 set
     * 1–6 and tag 7 sets 0.
     */
    private int curentWeekIdex = 1;
    /**
     * Toggled by item_checked; when true, a weekday colour change clears matching per-day entries
     * in every stored month, and day taps are accepted for any day the view reports as
     * current-month.
     */
    private boolean sameAfterMonth = false;

    // 当前点击的日期
    private Calendar curentCalendar = null;

    /**
     * Per-day colour overrides keyed by Calendar.toString(); a day picked again replaces its
     * earlier entry, so each key holds one Calendar.
     */
    private Map<String, Calendar> schemeList = new HashMap<>();

    /**
     * Null until getStaffList succeeds, so the worker row ignores clicks until then; replaced by
     * the list returned from the staff picker.
     */
    private StaffListResponse mStaffListResponse = null;
    /**
     * Staff ticked in mStaffListResponse, rebuilt on each refreshSelectWorker call.
     */
    private List<StaffInfoResponse> selectWorker = new ArrayList<>();

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.item_month_year)
    TextView itemMonthYear;
    @BindView(R.id.item_left)
    ImageView itemLeft;
    @BindView(R.id.item_right)
    ImageView itemRight;
    @BindView(R.id.item_scheme_worker)
    ItemSelectedWithContentView itemSchemeWorker;
    /**
     * Not bound by annotation; assigned in initSchemeWorkerContent from an inflated layout.
     */
    TextView itemHasSelect;
    RecyclerView shiftRecyclerView;
    @BindView(R.id.item_scheme_time)
    ItemSelectedWithContentView itemSchemeTime;
    /**
     * Assigned in initSchemeTimeContent from an inflated layout, like shiftRecyclerView and
     * periodRecyclerView.
     */
    RecyclerView timeRecyclerView;

    @BindView(R.id.item_scheme_period)
    ItemSelectedWithContentView itemSchemePeriod;
    @BindView(R.id.item_scheme_shift)
    ItemSelectedWithContentView itemSchemeShift;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_check_scheme_type1)
    CheckBox itemCheckSchemeType1;
    @BindView(R.id.item_check_scheme_type2)
    CheckBox itemCheckSchemeType2;
    @BindView(R.id.ll_paiban)
    LinearLayout llPaiban;
    @BindView(R.id.ll_guding)
    LinearLayout llGuding;
    @BindView(R.id.item_week_tag1)
    ItemWeekTag itemWeekTag1;
    @BindView(R.id.item_week_tag2)
    ItemWeekTag itemWeekTag2;
    @BindView(R.id.item_week_tag3)
    ItemWeekTag itemWeekTag3;
    @BindView(R.id.item_week_tag4)
    ItemWeekTag itemWeekTag4;
    @BindView(R.id.item_week_tag5)
    ItemWeekTag itemWeekTag5;
    @BindView(R.id.item_week_tag6)
    ItemWeekTag itemWeekTag6;
    @BindView(R.id.item_week_tag7)
    ItemWeekTag itemWeekTag7;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work_scheme;
    }

    @Override
    protected void initTitle() {
        Intent mIntent = getIntent();
        // Missing extras give -1 for the department id, false for the edit flag and null for the
        // title.
        mDeptId = mIntent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isEdit = mIntent.getBooleanExtra("K_MATTER_EDIT", false);
        title = mIntent.getStringExtra("K_SETEDITEXT_TITLE");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through doOnBackPressed.
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected void initView() {
        // initList only starts the request; the staff list arrives later in the observer.
        // initSchemeTimeContent builds both popups after filling mTimeList, so the calendar taps
        // handled later find them ready.
        initList();
        initSchemeWorkerContent();
        initSchemeShiftContent();
        initSchemePeriodContent();
        initSchemeTimeContent();
        initClickListener();
        initCalendarData();
    }

    private void initCalendarData() {
        // Date.getMonth() counts from 0, so adding 1 gives 1–12; March gives 2 + 1 = 3, matching
        // Calendar.getMonth().
        curentMonth = new Date().getMonth() + 1;
        weekColors = new int[7];
        // Every weekday starts black, the same colour that turns a week tag's status on in the
        // weekday popup.
        for (int i = 0; i < 7; i++) {
            weekColors[i] = R.color.color_calendar_black;
        }
        curentYear = mCalendarView.getCurYear();
        itemMonthYear.setText(String.format("%s %s", CalendarUtil.getMonthStr(mActivity,
                mCalendarView.getCurMonth()), String.valueOf(curentYear)));
        mCalendarView.setWeekColors(weekColors);
        mCalendarView.setSameAfterMonth(sameAfterMonth);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
    }

    /**
     * Builds the colour list and both popups each time it is called. With four time rows,
     * timeColorList holds five ids: positions 0–3 from CalendarColorUtils and position 4 black.
     */
    private void initNormalPopupIfNeed() {
        timeColorList = new ArrayList<>();
        for (int i = 0; i < mTimeList.size(); i++) {
            timeColorList.add(CalendarColorUtils.getCalendarColor(i));
        }
        // Black goes last, at position mTimeList.size(), so the generated colours keep the same
        // positions as the time rows.
        timeColorList.add(R.color.color_calendar_black);

        ///////////////////// 每周样式修改弹框

        mSelectWeekActionAdapter = new SelectWeekActionAdapter(mActivity, timeColorList);
        mSelectWeekActionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view are dropped by ClickUtil before any state
                // changes.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                int curentColor = timeColorList.get(position);
                if (curentWeekTag != null) {
                    // Passes true as the first argument only for the black entry, together with
                    // the resolved colour int.
                    curentWeekTag.setStatus(curentColor == R.color.color_calendar_black, mActivity.getResources().getColor(curentColor));
                }
                // Stores the colour for curentWeekIdex and clears that weekday's per-day
                // overrides.
                refreshCalendar(curentColor);
                if (mWeekPopup != null)
                    mWeekPopup.dismiss();
            }
        });
        mWeekPopup = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);

        View contentView = View.inflate(mActivity, R.layout.layout_item_popuview_select_week, null);
        MaxHeightRecyclerView recycleView = contentView.findViewById(R.id.item_select_recyclerView);
        recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleView.setAdapter(mSelectWeekActionAdapter);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWeekPopup.setContentView(contentView);
        // Pulls the weekday popup 10dp up from its default spot under the anchor tag.
        mWeekPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -10));
        mWeekPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mWeekPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        ///////////////////// 每天样式修改弹框

        mSelectWeekActionAdapter2 = new SelectWeekActionAdapter(mActivity, timeColorList);
        mSelectWeekActionAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                int curentColor = timeColorList.get(position);
                refreshCalendarDay(curentColor);
                if (mWeekPopup2 != null)
                    mWeekPopup2.dismiss();
            }
        });
        mWeekPopup2 = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View contentView2 = View.inflate(mActivity, R.layout.layout_item_popuview_select_week, null);
        MaxHeightRecyclerView recycleView2 = contentView2.findViewById(R.id.item_select_recyclerView);
        recycleView2.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleView2.setAdapter(mSelectWeekActionAdapter2);
        contentView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWeekPopup2.setContentView(contentView2);
        // Only the per-day popup also shifts 45dp to the left of the point passed to show in
        // onCalendarClick.
        mWeekPopup2.setPositionOffsetX(DensityUtils.dip2px(mActivity, -45));
        mWeekPopup2.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -10));
        mWeekPopup2.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mWeekPopup2.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mWeekPopup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Writes curentColor into weekColors at curentWeekIdex and pushes the array to the calendar.
     * It then removes the per-day entries for that weekday from schemeList, so the new weekday
     * colour is what shows on those days. The calendar is told about schemeList again only when
     * schemeList held entries.
     */
    private void refreshCalendar(int curentColor) {
        weekColors[curentWeekIdex] = curentColor;
        if (mCalendarView != null) {
            mCalendarView.setWeekColors(weekColors);
        } else {
            // With no calendar view, weekColors keeps the new colour but schemeList is left
            // unchanged.
            return;
        }
        if (sameAfterMonth) {
            // Rebuilds the map, keeping only entries whose stored getWeek() differs from
            // curentWeekIdex, across every month held in schemeList.
            Map<String, Calendar> temp = new HashMap<>();
            if (schemeList != null && schemeList.size() > 0) {
                Set<Map.Entry<String, Calendar>> entries = schemeList.entrySet();
                for (Map.Entry<String, Calendar> entry : entries) {
                    String key = entry.getKey();
                    Calendar value = entry.getValue();
                    if (value.getWeek() != curentWeekIdex) {
                        temp.put(key, value);
                    }
                }
                schemeList.clear();
                schemeList.putAll(temp);
                mCalendarView.setSchemeDate(schemeList);
            }
        } else {
            // Removes only keys matching the Calendars that getWeekCalendars returns for the
            // view's getCurYear, getCurMonth and curentWeekIdex; entries in other months stay.
            List<Calendar> removeList = CalendarUtil.getWeekCalendars(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), 1, curentWeekIdex);
            if (schemeList != null && schemeList.size() > 0) {
                for (Calendar calendar : removeList) {
                    if (schemeList.containsKey(calendar.toString())) {
                        schemeList.remove(calendar.toString());
                    }
                }
                mCalendarView.setSchemeDate(schemeList);
            }
        }
    }

    /**
     * Does nothing until a day has been tapped. Otherwise it stores or replaces the override for
     * curentCalendar under its toString() key, with empty scheme text.
     */
    private void refreshCalendarDay(int curentColor) {
        if (curentCalendar == null) {
            return;
        } else {
            schemeList.put(curentCalendar.toString(), getSchemeCalendar(curentCalendar, curentColor, ""));
            if (mCalendarView != null) {
                mCalendarView.setSchemeDate(schemeList);
            }
        }
    }

    /**
     * Copies year, month, day and weekday into a new Calendar with the given colour and text; the
     * copied weekday is what refreshCalendar filters on when sameAfterMonth is on.
     */
    private Calendar getSchemeCalendar(Calendar calendar, int color, String text) {
        Calendar calendar1 = new Calendar();
        calendar1.setYear(calendar.getYear());
        calendar1.setMonth(calendar.getMonth());
        calendar1.setDay(calendar.getDay());
        calendar1.setWeek(calendar.getWeek());
        calendar1.setSchemeColor(color);
        calendar1.setScheme(text);
        return calendar1;
    }

    /**
     * 显示提示框
     */
    private void showPopu() {
        // Needs both the popup and a clicked tag; otherwise a week-tag click shows nothing.
        if (mWeekPopup != null && curentWeekTag != null) {
            mWeekPopup.show(curentWeekTag);
        }
    }


    private void initSchemeWorkerContent() {
        View view = View.inflate(mActivity, R.layout.layout_has_select_text, null);
        itemHasSelect = view.findViewById(R.id.item_has_select);
        itemSchemeWorker.getLLContent().addView(view);
        // Hidden until refreshSelectWorker finds at least one ticked staff member.
        itemSchemeWorker.getLLContent().setVisibility(View.GONE);
    }

    private void initSchemeShiftContent() {
        View view = View.inflate(mActivity, R.layout.layout_recycle, null);
        shiftRecyclerView = view.findViewById(R.id.item_recycleview);
        itemSchemeShift.getLLContent().addView(view);
        itemSchemeShift.getLLContent().setVisibility(View.VISIBLE);
        // Eight placeholder rows, each with its index appended so the texts differ.
        for (int i = 0; i < 8; i++) {
            mList.add("早班  09:00 - 15:00    宽限时间 10min" + i);
        }
        mAdapter = new SchemeShiftAdapter(mActivity, mList, false);
        shiftRecyclerView.setNestedScrollingEnabled(false);
        shiftRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        shiftRecyclerView.setAdapter(mAdapter);
    }

    private void initSchemeTimeContent() {
        View view = View.inflate(mActivity, R.layout.layout_recycle, null);
        timeRecyclerView = view.findViewById(R.id.item_recycleview);
        itemSchemeTime.getLLContent().addView(view);
        itemSchemeTime.getLLContent().setVisibility(View.VISIBLE);
        for (int i = 0; i < 4; i++) {
            mTimeList.add("09:00 - 15:00    宽限时间 10min" + i);
        }
        mTimeAdapter = new SchemeShiftAdapter(mActivity, mTimeList, false);
        timeRecyclerView.setNestedScrollingEnabled(false);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        timeRecyclerView.setAdapter(mTimeAdapter);
        // The popups are built here because the colour count depends on mTimeList, which is filled
        // just above.
        initNormalPopupIfNeed();
    }

    private void initSchemePeriodContent() {
        View view = View.inflate(mActivity, R.layout.layout_recycle, null);
        periodRecyclerView = view.findViewById(R.id.item_recycleview);
        itemSchemePeriod.getLLContent().addView(view);
        itemSchemePeriod.getLLContent().setVisibility(View.VISIBLE);
        for (int i = 0; i < 8; i++) {
            mPeriodList.add("3天轮班" + i);
        }
        mSchemePeriodListAdapter = new SchemePeriodListAdapter(mActivity, mPeriodList);
        mSchemePeriodListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {

                }
            }
        });
        periodRecyclerView.setNestedScrollingEnabled(false);
        periodRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header is added before setAdapter, so it is the first item and the period rows start
        // at adapter position 1.
        View header = View.inflate(mActivity, R.layout.layout_header_work_scheme_period, null);
        mSchemePeriodListAdapter.addHeaderView(header);
        periodRecyclerView.setAdapter(mSchemePeriodListAdapter);

    }

    private void initClickListener() {
        itemSchemeWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Nothing opens until the staff list has loaded. The list is then passed to the
                // picker route, and its result comes back with ACTIVITY_REQUEST_CODE_SELECT_STAFF
                // in onActivityResult.
                if (mStaffListResponse == null) {
                    return;
                }
                ARouter.getInstance().build("/add/worker/scheme/activity")
                        .withSerializable("mStaffListResponse", mStaffListResponse)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SELECT_STAFF);
            }
        });
        itemSchemeShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Opened without a request code, like the period and time routes below, so no
                // result returns here from them.
                ARouter.getInstance().build("/add/shift/scheme/activity")
                        .navigation();
            }
        });
        itemSchemePeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/add/cycle/scheme/activity")
                        .navigation();
            }
        });
        itemSchemeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance().build("/add/time/scheme/activity")
                        .navigation();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Makes the two checkboxes act as a pair and shows exactly one of the two sections; a
     * schemeType other than 0 or 1 changes nothing.
     */
    private void setSchemeType() {
        switch (schemeType) {
            case 0:
                itemCheckSchemeType1.setChecked(true);
                itemCheckSchemeType2.setChecked(false);
                llPaiban.setVisibility(View.VISIBLE);
                llGuding.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckSchemeType1.setChecked(false);
                itemCheckSchemeType2.setChecked(true);
                llPaiban.setVisibility(View.GONE);
                llGuding.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({2131297286, R.id.item_right, R.id.item_save, R.id.item_save_and_add,
            R.id.item_week_tag1, R.id.item_week_tag2, R.id.item_week_tag3, R.id.item_week_tag4, R.id.item_week_tag5, R.id.item_week_tag6, R.id.item_week_tag7, R.id.item_checked, R.id.item_left, R.id.item_check_scheme_type1,
            R.id.item_check_scheme_type2})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        // Week tags 1–6 set indexes 1–6 and tag 7 sets 0, the same numbering weekColors and
        // Calendar.getWeek() use. Each tag then opens the weekday popup anchored on itself.
        switch (view.getId()) {
            case R.id.item_check_scheme_type1:
                schemeType = 0;
                setSchemeType();
                break;
            case R.id.item_check_scheme_type2:
                schemeType = 1;
                setSchemeType();
                break;
            case R.id.item_left:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.item_right:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.item_week_tag1:
                curentWeekIdex = 1;
                curentWeekTag = itemWeekTag1;
                showPopu();
                break;
            case R.id.item_week_tag2:
                curentWeekIdex = 2;
                curentWeekTag = itemWeekTag2;
                showPopu();
                break;
            case R.id.item_week_tag3:
                curentWeekIdex = 3;
                curentWeekTag = itemWeekTag3;
                showPopu();
                break;
            case R.id.item_week_tag4:
                curentWeekIdex = 4;
                curentWeekTag = itemWeekTag4;
                showPopu();
                break;
            case R.id.item_week_tag5:
                curentWeekIdex = 5;
                curentWeekTag = itemWeekTag5;
                showPopu();
                break;
            case R.id.item_week_tag6:
                curentWeekIdex = 6;
                curentWeekTag = itemWeekTag6;
                showPopu();
                break;
            case R.id.item_week_tag7:
                curentWeekIdex = 0;
                curentWeekTag = itemWeekTag7;
                showPopu();
                break;
            case R.id.item_checked:
                if (mCalendarView != null && itemChecked != null) {
                    // Flips the flag and keeps the calendar and the checkbox in step with it; if
                    // either view is missing, the flag is left unchanged.
                    sameAfterMonth = !sameAfterMonth;
                    mCalendarView.setSameAfterMonth(sameAfterMonth);
                    itemChecked.setChecked(sameAfterMonth);
                }
                break;
            case R.id.item_save_and_add:
            case R.id.item_save:

                break;
        }

    }

    @Override
    public void onYearChange(int year) {
        // Unlike onCalendarSelect, the header shows only the year here, with no month name.
        curentYear = year;
        itemMonthYear.setText(String.valueOf(curentYear));
    }

    /**
     * 获取员工列表
     */
    private void initList() {
        // Requests getStaffList with dept_id, an empty employ_name and the stored token. The HUD
        // is shown in onStart and hidden in onComplete.
        Map<String, Object> map = new HashMap<>();
        map.put("dept_id", mDeptId);
        map.put("employ_name", "");
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "getStaffList", new BaseVpObserver<BaseObj<StaffListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<StaffListResponse> response) {
                L.d("成功返回数据" + response.getData());
                // Code 1 means success. A non-null result is cached under "StaffListResponse" plus
                // the department id (department 12 gives "StaffListResponse12") and enables the
                // worker row.
                if (response.getCode() == 1) {
                    StaffListResponse data = response.getData();
                    if (data != null) {
                        mActivity.saveNativeCache("StaffListResponse" + mDeptId, data);
                        mStaffListResponse = data;
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete so the HUD is hidden on the error path too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Shows the selected day's month name and year in the header and makes both arrows
        // visible.
        curentYear = calendar.getYear();
        itemMonthYear.setText(String.format("%s %s", CalendarUtil.getMonthStr(mActivity,
                calendar.getMonth()), String.valueOf(curentYear)));
        itemLeft.setVisibility(View.VISIBLE);
        itemRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarClick(Calendar calendar, int position, int itemWidth, int itemHeight, boolean isSort) {
        if (isSort && ((sameAfterMonth == false && curentMonth == calendar.getMonth())
                || (sameAfterMonth == true && calendar.isCurrentMonth()))) {
            MonthViewPager mMonthViewPager = mCalendarView.getMonthViewPager();
            if (mMonthViewPager != null) {
                int[] location = new int[2];
                mMonthViewPager.getLocationOnScreen(location);
                // position indexes a 7-column grid. For example, position 9, itemWidth 100,
                // itemHeight 80 and a pager at (0, 200) give x = 0 + 2*100 + 50 = 250 and y = 200
                // + 1*80 + 80 - 16 = 344, which is just above the cell's bottom edge, centred
                // horizontally.
                int popuX = (location[0] + (position % 7) * itemWidth) + (itemWidth / 2);
                int popuY = (location[1] + (position / 7) * itemHeight) + (itemHeight) - (itemHeight / 5);
                if (mWeekPopup2 != null) {
                    // Recorded only when the popup exists, so refreshCalendarDay always colours
                    // the day whose popup was last shown.
                    curentCalendar = calendar;
                    mWeekPopup2.show(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), popuX, popuY);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ActivityRequestCode.ACTIVITY_REQUEST_CODE_SELECT_STAFF: {
                    if (data != null) {
                        mStaffListResponse = (StaffListResponse) data.getSerializableExtra("mStaffListResponse");
                        if (mStaffListResponse != null) {
                            refreshSelectWorker(mStaffListResponse);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Flattens each store's employee list and keeps the checked staff in selectWorker. The row
     * then shows up to two names and the total count, or is hidden when none are checked. For
     * example, three ticked staff A, B and C show "A、B  " followed by a count of 3.
     */
    private void refreshSelectWorker(StaffListResponse staffListResponse) {
        List<StaffResponse> single_store = staffListResponse.getSingle_store();
        selectWorker.clear();
        for (StaffResponse mStaffResponse : single_store) {
            List<StaffInfoResponse> employee = mStaffResponse.getEmployee();
            for (StaffInfoResponse mStaffInfoResponse : employee) {
                if (mStaffInfoResponse.getChecked()) {
                    selectWorker.add(mStaffInfoResponse);
                }
            }
        }
        // selectWorker has already been rebuilt at this point, even if the row view is missing.
        if (itemSchemeWorker == null)
            return;
        if (selectWorker.size() > 0) {
            itemSchemeWorker.getLLContent().setVisibility(View.VISIBLE);
            String checkedName = "";
            if (selectWorker.size() > 1) {
                // Only the first two names are shown; the full count comes from
                // selectWorker.size() below.
                checkedName = selectWorker.get(0).getEmploy_name() + "、";
                checkedName = checkedName + selectWorker.get(1).getEmploy_name() + "  ";
            } else {
                checkedName = selectWorker.get(0).getEmploy_name() + "  ";
            }
            itemHasSelect.setText(getString(R.string.has_select_dishes) + " ");
            itemHasSelect.append(StringUtils.getSpanableStr(checkedName, R.color.colorhome));
            itemHasSelect.append(getString(R.string.deng));
            itemHasSelect.append(StringUtils.getSpanableStr(String.valueOf(selectWorker.size()), R.color.colorhome));
            itemHasSelect.append(getString(R.string.people));
        } else {
            itemSchemeWorker.getLLContent().setVisibility(View.GONE);
        }
    }
}
