/*
 * Binds one row per staff name. Each row holds a shift summary grid and a month calendar whose day
 * cells can be colored by a chosen shift. Tapping a day stores the row's name, the tapped day and
 * its CalendarView in shared fields, then shows one popup list of three colors. Picking a color
 * writes a colored Calendar for that day into that name's map in optionSchemeList and pushes the
 * whole map back to the calendar. The maps live in the adapter, keyed by name, so marks survive
 * rebinding, and the separate flag is also adapter-wide.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.SchemeAdapterListener;
import com.alvolio.manage.util.CalendarColorUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 排班管理
 */
public class SchemeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Host activity, used to inflate the popup, convert dp sizes, format month names and find the
     * content view the popup is shown over.
     */
    private Activity mActivity = null;

    //是否分开排班、单人排版
    private boolean isSeparate = false;

    //当前月份
    private int curentMonth = -1;

    //班次颜色
    private List<Integer> timeColorList = null;
    /**
     * Lists the three shift colors inside the popup; its child clicks apply the picked color to
     * the day tapped last.
     */
    private SelectWeekActionAdapter mSelectWeekActionAdapter = null;
    /**
     * One popup is built once and reused for every row; only the coordinates passed to show change
     * per tap.
     */
    private QMUIPopup mWeekPopup;

    //选择的日期
    private Calendar curentCalendar = null;

    //选择的calendar
    private CalendarView curentCalendarView = null;
    //选择的人
    private String curentSelect = "";

    //全局的数据源
    private Map<String, Map<String, Calendar>> optionSchemeList = null;

    /**
     * Optional; both callbacks are skipped while it is null.
     */
    private SchemeAdapterListener mSchemeAdapterListener = null;

    public SchemeAdapterListener getSchemeAdapterListener() {
        return mSchemeAdapterListener;
    }

    public void setSchemeAdapterListener(SchemeAdapterListener mSchemeAdapterListener) {
        this.mSchemeAdapterListener = mSchemeAdapterListener;
    }

    public boolean getSeparate() {
        return isSeparate;
    }

    /**
     * Rows pick up the new value only when convert runs for them again, since convert reads it for
     * the checkbox and the arrow.
     */
    public void setSeparate(boolean separate) {
        isSeparate = separate;
    }

    /**
     * Date.getMonth counts from 0, so adding one gives 1 to 12 for comparison with
     * Calendar.getMonth in onCalendarClick; the popup is ready before any row is bound.
     */
    public SchemeAdapter(Activity mActivity, @Nullable List<String> data) {
        super(R.layout.layout_item_list_activity_scheme, data);
        this.mActivity = mActivity;
        this.curentMonth = new Date().getMonth() + 1;
        this.optionSchemeList = new HashMap<>();
        initNormalPopupIfNeed();
    }

    /****
     * 选择排班方案 初始化
     */
    private void initNormalPopupIfNeed() {
        // Colors come from indices 0 to 2, the same indices SchemeItemAdapter colors its grid
        // labels by, so popup entry n matches grid label n.
        timeColorList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            timeColorList.add(CalendarColorUtils.getCalendarColor(i));
        }
        mSelectWeekActionAdapter = new SelectWeekActionAdapter(mActivity, timeColorList);

        mSelectWeekActionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a repeated tap that ClickUtil flags, so one pick does not write the day
                // and dismiss twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;

                // The child position indexes timeColorList directly, so the popup list and the
                // color list must keep the same length and order.
                int curentColor = timeColorList.get(position);
                refreshCalendarDay(curentColor);
                if (mWeekPopup != null) {
                    mWeekPopup.dismiss();
                }
            }
        });


        mWeekPopup = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View inflate = View.inflate(mActivity, R.layout.layout_item_popuview_select_week, null);
        MaxHeightRecyclerView mRecyclerView = inflate.findViewById(R.id.item_select_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mSelectWeekActionAdapter);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        mWeekPopup.setContentView(inflate);
        // Moves the popup 45dp left and 10dp up from the tapped point, converted to pixels for the
        // screen density.
        mWeekPopup.setPositionOffsetX(DensityUtils.dip2px(mActivity, -45));
        mWeekPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -10));
        mWeekPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mWeekPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /****
     *  刷新日历Day
     * @param curentColor
     */
    private void refreshCalendarDay(int curentColor) {
        // Nothing to color until a day has been tapped in some row.
        if (curentCalendar == null)
            return;
        // curentSelect is only set in the click handler, to a name whose map initCalendarData
        // already put in optionSchemeList.
        Map<String, Calendar> mCalendarList = optionSchemeList.get(curentSelect);
        // The key is the day's toString, so a second color for the same day replaces the earlier
        // entry instead of adding another.
        mCalendarList.put(curentCalendar.toString(), getSchemeCalendar(curentCalendar,
                curentColor, ""));
        if (curentCalendarView != null) {
            // setSchemeDate gets the whole map, so every marked day of that person is redrawn, not
            // just the changed one.
            curentCalendarView.setSchemeDate(mCalendarList);
        }


    }


    /***
     * 选中一个日期
     */
    private Calendar getSchemeCalendar(Calendar chooseCalendar, int curentColor, String cycleResult) {
        // Copies only the date fields into a new Calendar and adds the color and scheme text;
        // refreshCalendarDay passes empty text.
        Calendar calendar = new Calendar();
        calendar.setYear(chooseCalendar.getYear());
        calendar.setMonth(chooseCalendar.getMonth());
        calendar.setDay(chooseCalendar.getDay());
        calendar.setWeek(chooseCalendar.getWeek());
        calendar.setSchemeColor(curentColor);
        calendar.setScheme(cycleResult);
        return calendar;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();

        TextView item_staff = helper.getView(R.id.item_staff);
        CheckBox item_checked = helper.getView(R.id.item_checked);
        // Every row's checkbox mirrors the one adapter-wide flag.
        item_checked.setChecked(isSeparate);

        RecyclerView item_recycleview_select_time = helper.getView(R.id.item_recycleview_select_time);
        ImageView item_pre = helper.getView(R.id.item_pre);
        TextView item_month_year = helper.getView(R.id.item_month_year);
        ImageView item_next = helper.getView(R.id.item_next);
        final CalendarView mCalendarView = helper.getView(R.id.calendarView);

        // The arrow is hidden in separate mode, and the checkbox appears only on the first row.
        helper.setText(R.id.item_staff, item)
                .setVisible(R.id.item_arrow_right, !isSeparate)
                .setVisible(R.id.item_checked, position == 0);

        initShiftTime(item_recycleview_select_time);
        // The row's name is the key into optionSchemeList.
        initCalendarData(mCalendarView, item_month_year, item);


        item_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre(true);
            }
        });

        item_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext(true);
            }
        });

        // Reads the box after its own toggle, stores it for all rows and reports it; other rows
        // show the change only when rebound.
        item_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSeparate = item_checked.isChecked();

                if (mSchemeAdapterListener != null) {
                    mSchemeAdapterListener.onSeparateChange(v,isSeparate);
                }
            }
        });

        // Rows are recycled, so the else branch clears a staff listener left from an earlier
        // first-row bind.
        if (position == 0) {
            item_staff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In separate mode a tap on the name does nothing.
                    if (isSeparate)
                        return;



                    if (mSchemeAdapterListener!=null){
                        mSchemeAdapterListener.onChangeStaff(v);
                    }
                }
            });
        } else {
            item_staff.setOnClickListener(null);
        }

    }


    /***
     * 班次时间列表
     * @param mRecyclerView
     */
    private void initShiftTime(RecyclerView mRecyclerView) {

        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            datas.add("早班  11个");
        }

        SchemeItemAdapter mSchemeItemAdapter = new SchemeItemAdapter(mActivity, datas);
        // Three columns, so the three labels fill one line.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView.setAdapter(mSchemeItemAdapter);
    }

    /***
     * 日历
     * @param mCalendarView
     * @param itemMonthYear
     */
    private void initCalendarData(CalendarView mCalendarView, TextView itemMonthYear, String tag) {
        // Creates a map per name on first bind; later binds, and rows with the same name, reuse
        // that map and its marks.
        Map<String, Calendar> mCalendarList = new HashMap<>();
        if (optionSchemeList.containsKey(tag)) {
            mCalendarList = optionSchemeList.get(tag);
        } else {
            optionSchemeList.put(tag, mCalendarList);
        }

        //获取当前月份
        curentMonth = (new Date()).getMonth() + 1;


        // A one-element array lets the anonymous listeners below update the shared year while the
        // local reference stays effectively final.
        int[] curentYear = new int[]{mCalendarView.getCurYear()};
        //预览周一到周天颜色
        int daySize = 7;
        // Seven weekday colors, all set to the same black resource.
        int[] days = new int[daySize];
        for (int i = 0; i < days.length; i++) {
            days[i] = R.color.color_calendar_black;
        }

        itemMonthYear.setText(String.format("%s %s", CalendarUtil.getMonthStr(mActivity, mCalendarView.getCurMonth()), String.valueOf(curentYear[0])));

        mCalendarView.setSchemeDate(mCalendarList);
        mCalendarView.setWeekColorsAndSameAfterMonth(days, true);

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Keeps the header in step when the selected day moves to another month or year.
                curentYear[0] = calendar.getYear();
                itemMonthYear.setText(String.format("%s %s", CalendarUtil.getMonthStr(mActivity, calendar.getMonth()), String.valueOf(curentYear[0])));

            }

            @Override
            public void onCalendarClick(Calendar calendar, int pos, int width, int height, boolean isClick) {
                // Only user taps open the popup.
                if (!isClick)
                    return;
                // The popup opens only when the day's month equals today's month or the library
                // marks the day as in the current month; other cells are ignored.
                if (curentMonth == calendar.getMonth() || calendar.isCurrentMonth()) {
                    MonthViewPager monthViewPager = mCalendarView.getMonthViewPager();
                    if (monthViewPager != null) {


                        // Centers on the tapped cell: column pos%7, row pos/7. E.g. pos 9, width
                        // 100, height 80, pager at (0,200): x = 0+200+50 = 250, y = 200+80+80-16 =
                        // 344.
                        int[] location = new int[2];
                        monthViewPager.getLocationOnScreen(location);
                        int x = location[0] + pos % 7 * width + width / 2;
                        int y = location[1] + pos / 7 * height + height - height / 5;

                        if (mWeekPopup != null) {
                            // These must be set before the popup shows, since refreshCalendarDay
                            // reads them when a color is picked; the row tapped last wins.
                            curentSelect = tag;
                            curentCalendar = calendar;
                            curentCalendarView = mCalendarView;
                            mWeekPopup.show(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), x, y);
                        }
                    }
                }
            }
        });


        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                curentYear[0] = year;
                // After a year change the header shows only the year, unlike the month-and-year
                // text set elsewhere.
                itemMonthYear.setText(String.valueOf(curentYear[0]));
            }
        });

        // Each bound row starts on the month containing today.
        mCalendarView.scrollToCurrent(true);

    }


}
