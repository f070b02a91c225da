/*
 * Edits a store's opening-hour rows, where each row has a start time, an end time and seven
 * weekday flags. The rows come in through the serializable extra K_BUSINESS_HOUR and are returned
 * the same way with RESULT_OK. The shared mList backs the adapter. setWeek recalculates which
 * weekdays are already taken by some row, disables those days in the other rows, and reports
 * whether all seven days are used. That report decides whether addHour may create a new row.
 * Deleting a row and loading the input both recalculate the weekdays, so the day availability
 * follows the current rows.
 */
package com.alvolio.manage.activity.depstore.depabount;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.BusinessHoursAdapter;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.DeleteItemListener;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 营业时间
 */
@Route(path = "/business/hours/activity")
public class BusinessHoursActivity extends BaseVcActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.business_rv)
    RecyclerView businessRv;
    @BindView(R.id.item_add)
    TextView itemAdd;
    BusinessHoursAdapter mAdapter;
    /**
     * The row list itself is passed to the adapter, so adding, removing or editing a row here
     * changes what is shown after a notify.
     */
    List<SelectTimeBean> mList = new ArrayList<>();
    /**
     * Per-weekday state filled by setWeek: "0" means some row has the day selected, and "1" means
     * the day is still free.
     */
    String[] week = new String[7];
    /**
     * The selected row's times, parsed again on each child click and then updated by the picker
     * callbacks.
     */
    private Date startTime = null, endTime = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_hours;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.business_hours));


        // Input rows from the caller. When the extra is absent or empty, the screen starts with no
        // rows and the add button stays as laid out.
        List<SelectTimeBean> businessList = (List<SelectTimeBean>) getIntent().getSerializableExtra("K_BUSINESS_HOUR");
        if (businessList != null && businessList.size() > 0) {
            mList.addAll(businessList);
            if (mList.size() > 0) {
                itemAdd.setVisibility(View.GONE);
            } else {
                itemAdd.setVisibility(View.VISIBLE);
            }
            // Computes day availability for the loaded rows. The adapter may not exist yet at this
            // point, which is why setWeek checks it for null.
            setWeek();
        }
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void initData() {
        mAdapter = new BusinessHoursAdapter(this, mList);
        businessRv.setLayoutManager(new LinearLayoutManager(this));
        businessRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Drops a repeat tap on the same view so that two pickers are not opened.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                startTime = TimeUtils.HourMinute2Date(mList.get(position).getStartTimeStr());
                endTime = TimeUtils.HourMinute2Date(mList.get(position).getEndTimeStr());
                switch (view.getId()) {
                    case R.id.tv_start_time:
                        PickerUtils.showSelectTimePicker(mActivity, mList.get(position).getStartTimeStr(), new PickerUtils.StringPickerCallBack() {
                            @Override
                            public void returnString(String result) {
                                if (StringUtils.isNotEmpty(result)) {
                                    Date date = TimeUtils.HourMinute2Date(result);
                                    // If the row had no end time, or it could not be parsed, the
                                    // end defaults to 24:00, the close of the day.
                                    if (endTime == null) {
                                        endTime = TimeUtils.HourMinute2Date("24:00");
                                    }
                                    startTime = date;
                                    mList.get(position).setStartTimeStr(result);
                                    // Only this row is redrawn, because a time change does not
                                    // affect weekday availability.
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        });
                        break;
                    case R.id.tv_end_time:
                        PickerUtils.showSelectTimePicker(mActivity, mList.get(position).getEndTimeStr(), new PickerUtils.StringPickerCallBack() {
                            @Override
                            public void returnString(String result) {
                                if (StringUtils.isNotEmpty(result)) {
                                    Date date = TimeUtils.HourMinute2Date(result);
                                    // If the start time was missing, it defaults to 00:00, the
                                    // start of the day.
                                    if (startTime == null) {
                                        startTime = TimeUtils.HourMinute2Date("00:00");
                                    }
                                    endTime = date;
                                    mList.get(position).setEndTimeStr(result);
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        });
                        break;
                    case R.id.item_delete:
                        // Removing a row frees its weekdays, so setWeek runs afterwards to enable
                        // those days in the remaining rows.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        setWeek();
                        break;
                    case R.id.item_add:
                        addHour();
                        break;
                }
            }
        });

        mAdapter.setListener(new DeleteItemListener() {
            @Override
            public void onDeleteItem(int position) {
                // Recalculates day availability when the adapter reports a deletion.
                setWeek();
            }
        });
    }

    @OnClick({R.id.item_save, R.id.item_add})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save:
                List<SelectTimeBean> selectTimeBeans = new ArrayList<>();
                // Only rows with at least one weekday selected ("1") are returned, and the inner
                // break adds each such row once. For example, a new row whose days were never
                // ticked is dropped.
                for (SelectTimeBean timeBean : mList) {
                    for (WeekBean bean : timeBean.getTagWeek()) {
                        if (StringUtils.isNotEmpty(bean.getWeek()) && bean.getWeek().equals("1")) {
                            selectTimeBeans.add(timeBean);
                            break;
                        }
                    }
                }

                Intent intent = getIntent();
                intent.putExtra("K_BUSINESS_HOUR", (Serializable) selectTimeBeans);
                // The caller's own intent is reused as the result, with K_BUSINESS_HOUR now
                // holding the filtered rows.
                setResult(RESULT_OK, intent);
                doOnBackPressed();
                break;
            case R.id.item_add:
                addHour();
                break;
        }
    }

    /**
     * Adds a row only while some weekday is still free. The new row covers 00:00 to 24:00 with all
     * seven days unselected ("0"), and each day receives the week[i] value that setWeek has just
     * computed.
     */
    private void addHour() {
        // Called for its return value, and it also refreshes week[], which the new WeekBeans read
        // below.
        boolean selectAll = setWeek();
        if (selectAll) {
            ToastUtils.showTipsWarning(getString(R.string.business_hours_full));
        } else {
            SelectTimeBean bean = new SelectTimeBean("", "", "00:00", "24:00");
            List<WeekBean> list = new ArrayList<>();
            list.add(new WeekBean(0, "0", week[0]));
            list.add(new WeekBean(1, "0", week[1]));
            list.add(new WeekBean(2, "0", week[2]));
            list.add(new WeekBean(3, "0", week[3]));
            list.add(new WeekBean(4, "0", week[4]));
            list.add(new WeekBean(5, "0", week[5]));
            list.add(new WeekBean(6, "0", week[6]));
            bean.setTagWeek(list);
            mList.add(bean);
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                itemAdd.setVisibility(View.GONE);
            } else {
                itemAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Works in three passes. First it marks all days free. Then it marks day i as taken when any
     * row has tagWeek[i] selected. Finally it sets enable on every unselected day to "0" if the
     * day is taken and to "1" if it is free. Position i in each tagWeek list has to be the same
     * day as week[i]. For example, with row A selecting days 0 to 4 and row B selecting day 5,
     * week becomes 0,0,0,0,0,0,1. B's days 0 to 4 are disabled, its day 6 is enabled, and the
     * method returns false.
     */
    private boolean setWeek() {
        for (int i = 0; i < week.length; i++) {
            week[i] = "1";
        }
        for (SelectTimeBean timeBean : mList) {
            for (int i = 0; i < timeBean.getTagWeek().size(); i++) {
                WeekBean bean = timeBean.getTagWeek().get(i);
                if (StringUtils.isNotEmpty(bean.getWeek()) && bean.getWeek().equals("1")) {
                    week[i] = "0";
                }
            }
        }

        for (SelectTimeBean timeBean : mList) {
            for (int i = 0; i < timeBean.getTagWeek().size(); i++) {
                WeekBean bean = timeBean.getTagWeek().get(i);
                // Selected days keep their enable state, so a row's own choices stay editable.
                if (!StringUtils.isNotEmpty(bean.getWeek()) || !bean.getWeek().equals("1")) {
                    if (StringUtils.isNotEmpty(week[i]) && week[i].equals("0")) {
                        bean.setEnable("0");
                    } else {
                        bean.setEnable("1");
                    }
                }
            }
        }
        // The adapter can be null when this runs before initData.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Returns true only when every one of the seven days is taken by some row.
        for (int i = 0; i < week.length; i++) {
            if (!StringUtils.isNotEmpty(week[i]) || !week[i].equals("0")) {
                return false;
            }
        }
        return true;
    }
}
