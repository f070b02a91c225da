/*
 * Lets the user choose a date range, a daily time range and a set of weekdays, starting from a
 * SelectTimeBean passed as extra "K_SELECT_TIME". On save, a new bean goes back under "selectTime"
 * with RESULT_OK. weekStatus (ticked) and weekEnable (tickable) are seven-slot arrays with Monday
 * at 0 and Sunday at 6. changeWeekByDate recomputes them whenever the dates change, and
 * initWeekStatus copies both arrays onto the seven checkboxes. Date and time pickers reject a
 * start after the end, and the Date and String forms of each value are kept in step.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/select/time/activity")
public class SeclectTimeActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.item_week1)
    CheckBox itemWeek1;
    @BindView(R.id.item_week2)
    CheckBox itemWeek2;
    @BindView(R.id.item_week3)
    CheckBox itemWeek3;
    @BindView(R.id.item_week4)
    CheckBox itemWeek4;
    @BindView(R.id.item_week5)
    CheckBox itemWeek5;
    @BindView(R.id.item_week6)
    CheckBox itemWeek6;
    @BindView(R.id.item_week7)
    CheckBox itemWeek7;
    /**
     * Index i drives checkbox itemWeek(i+1): 0 is Monday and 6 is Sunday, following the mapping in
     * changeWeekByDate.
     */
    private boolean[] weekStatus = null;//周状态
    /**
     * True only for weekdays that occur in the chosen date range; set in changeWeekByDate.
     */
    private boolean[] weekEnable = null;//周状态
    /**
     * Each Date has a matching string in DATE_FORMAT_LINE_DATE, and the pickers update both
     * together.
     */
    private Date startDate = null;
    private Date endDate = null;
    private String startDateStr = "";
    private String endDateStr = "";

    /**
     * Hour:minute values parsed with HourMinute2Date; the strings are what get saved.
     */
    private Date startTime = null;
    private Date endTime = null;
    private String startTimeStr = "";
    private String endTimeStr = "";

    private SelectTimeBean mSelectTimeBean = null;
    String title = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // Both extras may be absent; a null bean leaves defaults to initView, and an empty title
        // falls back to the default title string.
        mSelectTimeBean = (SelectTimeBean) intent.getSerializableExtra("K_SELECT_TIME");
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        if (StringUtils.isNotEmpty(title)) {
            mTopBar.setTitle(title);
        } else {
            mTopBar.setTitle(getString(R.string.shoumai_time));
        }
    }


    @Override
    protected void initView() {
        // A bean with no week array gets all seven days unticked.
        if (mSelectTimeBean != null) {
            weekStatus = mSelectTimeBean.getWeekStatus();
            startDateStr = mSelectTimeBean.getStartDateStr();
            endDateStr = mSelectTimeBean.getEndDateStr();

            startTimeStr = mSelectTimeBean.getStartTimeStr();
            endTimeStr = mSelectTimeBean.getEndTimeStr();
        }
        if (weekStatus == null) {
            weekStatus = new boolean[]{false, false, false, false, false, false, false};
        }
        // Every day starts tickable; changeWeekByDate then narrows this to the days in the range.
        weekEnable = new boolean[]{true, true, true, true, true, true, true};
        initDate();
        initWeekStatus();
        intiTime();
    }

    private void initDate() {
        // If either date is missing, both are reset together, from today to
        // TimeUtils.getDateLater(), so a saved end date is never paired with a default start date.
        if (StringUtils.isEmpty(startDateStr) || StringUtils.isEmpty(endDateStr)) {
            startDateStr = TimeUtils.DATE_FORMAT_LINE_DATE.format(TimeUtils.getDateToday());
            endDateStr = TimeUtils.DATE_FORMAT_LINE_DATE.format(TimeUtils.getDateLater());
        }

        itemSatartDate.setText(startDateStr);
        itemEndDate.setText(endDateStr);

        // The strings are parsed back so startDate and endDate are Date values. true tells
        // changeWeekByDate to keep the ticks from a saved bean.
        startDate = TimeUtils.string2Date(startDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
        endDate = TimeUtils.string2Date(endDateStr, TimeUtils.DATE_FORMAT_LINE_DATE);
        changeWeekByDate(true);
    }

    private void initWeekStatus() {
        // Rewrites every checkbox from the arrays, so the arrays stay the single record of both
        // ticks and enablement.
        itemWeek1.setChecked(weekStatus[0]);
        itemWeek2.setChecked(weekStatus[1]);
        itemWeek3.setChecked(weekStatus[2]);
        itemWeek4.setChecked(weekStatus[3]);
        itemWeek5.setChecked(weekStatus[4]);
        itemWeek6.setChecked(weekStatus[5]);
        itemWeek7.setChecked(weekStatus[6]);
        itemWeek1.setEnabled(weekEnable[0]);
        itemWeek2.setEnabled(weekEnable[1]);
        itemWeek3.setEnabled(weekEnable[2]);
        itemWeek4.setEnabled(weekEnable[3]);
        itemWeek5.setEnabled(weekEnable[4]);
        itemWeek6.setEnabled(weekEnable[5]);
        itemWeek7.setEnabled(weekEnable[6]);
    }

    private void intiTime() {
        // Missing times default to the whole day, 00:00 to 24:00; both are reset together.
        if (StringUtils.isEmpty(startTimeStr) || StringUtils.isEmpty(endTimeStr)) {
            startTimeStr = "00:00";
            endTimeStr = "24:00";
        }
        tvStartTime.setText(startTimeStr);
        tvEndTime.setText(endTimeStr);

        startTime = TimeUtils.HourMinute2Date(startTimeStr);
        endTime = TimeUtils.HourMinute2Date(endTimeStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }






    @OnClick({R.id.item_satart_date, R.id.item_end_date, R.id.item_week1, R.id.item_week2, R.id.item_week3, R.id.item_week4, R.id.item_week5,
            R.id.item_week6, R.id.item_week7, R.id.rl_start_time, R.id.rl_end_time,  R.id.btn_save})
    public void onViewClicked(View view) {
        // Weekday taps skip the double-click filter. Each tap flips its slot, and initWeekStatus
        // then sets the checkbox to the array value, so the box and the array always agree.
        if (view.getId() == R.id.item_week1 || view.getId() == R.id.item_week2 || view.getId() == R.id.item_week3 ||
                view.getId() == R.id.item_week4 || view.getId() == R.id.item_week5 || view.getId() == R.id.item_week6 || view.getId() == R.id.item_week7) {
            switch (view.getId()) {
                case R.id.item_week1:
                    weekStatus[0] = !weekStatus[0];
                    break;
                case R.id.item_week2:
                    weekStatus[1] = !weekStatus[1];
                    break;
                case R.id.item_week3:
                    weekStatus[2] = !weekStatus[2];
                    break;
                case R.id.item_week4:
                    weekStatus[3] = !weekStatus[3];
                    break;
                case R.id.item_week5:
                    weekStatus[4] = !weekStatus[4];
                    break;
                case R.id.item_week6:
                    weekStatus[5] = !weekStatus[5];
                    break;
                case R.id.item_week7:
                    weekStatus[6] = !weekStatus[6];
                    break;
            }
            initWeekStatus();
        } else {
            if (ClickUtil.getInstance().isDoubleClick(view)) {
                return;
            }
            switch (view.getId()) {
                // The new start is rejected with a warning if it falls after endDate; an equal
                // date passes because the difference is 0, not negative. An accepted start re-runs
                // changeWeekByDate(false), which re-ticks exactly the weekdays in the new range.
                case R.id.item_satart_date:
                    PickerUtils.showTimePicker(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, TimeUtils.getDateToday(), null, itemSatartDate.getText().toString().trim(),
                            new PickerUtils.TimePickerCallBack() {
                                @Override
                                public void returnDate(Date date) {
                                    if ((endDate.getTime() - date.getTime()) < 0) {
                                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                                        return;
                                    }
                                    startDate = date;
                                    startDateStr = TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                                    itemSatartDate.setText(startDateStr);
                                    changeWeekByDate(false);
                                }
                            });
                    break;
                case R.id.item_end_date:
                    // Mirror of the start picker: an end before startDate is rejected, an equal
                    // one is kept, and the week ticks are rebuilt.
                    PickerUtils.showTimePicker(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, TimeUtils.getDateTomorrow(), null, itemEndDate.getText().toString().trim(),
                            new PickerUtils.TimePickerCallBack() {
                                @Override
                                public void returnDate(Date date) {
                                    if ((date.getTime() - startDate.getTime()) < 0) {
                                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                                        return;
                                    }
                                    endDate = date;
                                    endDateStr = TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE);
                                    itemEndDate.setText(endDateStr);
                                    changeWeekByDate(false);
                                }
                            });
                    break;
                case R.id.rl_start_time:
                    // An empty result is ignored. If endTime is unset, it is taken as 24:00 for
                    // the check. A start later than the end is rejected, and equal times are
                    // allowed.
                    PickerUtils.showSelectTimePicker(mActivity, tvStartTime.getText().toString().trim(), new PickerUtils.StringPickerCallBack() {
                        @Override
                        public void returnString(String date) {
                            if (StringUtils.isNotEmpty(date)) {
                                Date startTemp = TimeUtils.HourMinute2Date(date);
                                if (endTime == null) {
                                    endTime = TimeUtils.HourMinute2Date("24:00");
                                }
                                if ((endTime.getTime() - startTemp.getTime()) < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_after_end_time));
                                    return;
                                }
                                startTime = startTemp;
                                startTimeStr = date;
                                tvStartTime.setText(startTimeStr);
                            }
                        }
                    });
                    break;
                case R.id.rl_end_time:
                    // Mirror of the start time picker, treating an unset startTime as 00:00.
                    PickerUtils.showSelectTimePicker(mActivity, tvEndTime.getText().toString().trim(), new PickerUtils.StringPickerCallBack() {
                        @Override
                        public void returnString(String date) {
                            if (StringUtils.isNotEmpty(date)) {
                                Date endTemp = TimeUtils.HourMinute2Date(date);
                                if (startTime == null) {
                                    startTime = TimeUtils.HourMinute2Date("00:00");
                                }
                                if ((endTemp.getTime() - startTime.getTime()) < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_after_end_time));
                                    return;
                                }
                                endTime = endTemp;
                                endTimeStr = date;
                                tvEndTime.setText(endTimeStr);
                            }

                        }
                    });
                    break;

                case R.id.btn_save:
                    // The bean is built from the string forms and weekStatus; weekEnable is not
                    // saved and is rebuilt from the dates when the screen opens again.
                    mSelectTimeBean = new SelectTimeBean(startDateStr, endDateStr, startTimeStr, endTimeStr, weekStatus);
                    Intent intent = new Intent();
                    intent.putExtra("selectTime", mSelectTimeBean);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }



    /**
     * Visits each day from startDate through endDate inclusive and collects its DAY_OF_WEEK; the
     * end is moved one day later so the loop, which runs while before it, includes endDate itself.
     * A range from a Monday to the following Wednesday makes Monday through Wednesday tickable,
     * and any range of seven days or more makes all seven tickable.
     */
    private void changeWeekByDate(boolean fromSaved) {
        List<Integer> enableDays = new ArrayList<>();
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(startDate);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);
        calendarEnd.add(Calendar.DAY_OF_YEAR, 1);
        while (calendarStart.before(calendarEnd)) {
            enableDays.add(calendarStart.get(Calendar.DAY_OF_WEEK));
            calendarStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        // When opened from a bean that has a start date, only enablement changes, so the saved
        // ticks survive. Otherwise each day's tick equals its enablement, so every day in range is
        // ticked and every other day is unticked.
        if (fromSaved && mSelectTimeBean != null && StringUtils.isNotEmpty(mSelectTimeBean.getStartDateStr())) {
            weekEnable[6] = enableDays.contains(Calendar.SUNDAY);
            weekEnable[0] = enableDays.contains(Calendar.MONDAY);
            weekEnable[1] = enableDays.contains(Calendar.TUESDAY);
            weekEnable[2] = enableDays.contains(Calendar.WEDNESDAY);
            weekEnable[3] = enableDays.contains(Calendar.THURSDAY);
            weekEnable[4] = enableDays.contains(Calendar.FRIDAY);
            weekEnable[5] = enableDays.contains(Calendar.SATURDAY);
        } else {
            weekStatus[6] = weekEnable[6] = enableDays.contains(Calendar.SUNDAY);
            weekStatus[0] = weekEnable[0] = enableDays.contains(Calendar.MONDAY);
            weekStatus[1] = weekEnable[1] = enableDays.contains(Calendar.TUESDAY);
            weekStatus[2] = weekEnable[2] = enableDays.contains(Calendar.WEDNESDAY);
            weekStatus[3] = weekEnable[3] = enableDays.contains(Calendar.THURSDAY);
            weekStatus[4] = weekEnable[4] = enableDays.contains(Calendar.FRIDAY);
            weekStatus[5] = weekEnable[5] = enableDays.contains(Calendar.SATURDAY);
        }

        initWeekStatus();
    }
}
