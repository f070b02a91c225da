/*
 * A form that adds or edits one employee attendance record with a clock-in and clock-out time,
 * then saves it to the server. initTitle reads the department, worker, worker name, page title and
 * edit flag from the intent, plus the record itself in edit mode. initView wires the two time
 * pickers and fills the form through initData and initDate. The Date fields and their formatted
 * strings are kept in step by the pickers and initDate, and saveData sends the strings. A
 * successful save posts an attendance-list event, then either closes the page or resets it into
 * add mode for another entry.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.EmployAttendanceListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedView;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/add/employee/attendance/activity")
public class AddEmployAttendanceActivity extends BaseVcActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.item_employ_name)
    TextView itemEmployName;
    @BindView(R.id.item_start_time)
    ItemSelectedView itemStartTime;
    @BindView(R.id.item_end_time)
    ItemSelectedView itemEndTime;
    @BindView(R.id.item_line)
    View itemLine;

    private boolean isEdit = false;     // 是否是修改
    private int mDeptId = -1;
    /**
     * Worker id, sent only when adding; -1 if the extra is missing.
     */
    private int workId = -1;
    private String title = "";
    private String workName = "";

    /**
     * Parsed times used for the ordering and same-day checks; null until a time is picked or
     * parsed.
     */
    private Date startDate=null,endDate=null;
    /**
     * Text shown in the two items, sent as time_in and time_out, and passed to the pickers as
     * their starting value.
     */
    private String startDateStr = "",endDateStr = "";

    private EmployAttendanceListResponse.ListBean itemAttendance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_add_employ_attendance;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {

        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        workId = intent.getIntExtra("K_CURENT_WORK_ID", -1);
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        if (isEdit) {
            // The record is read only in edit mode; in add mode it stays null.
            itemAttendance = (EmployAttendanceListResponse.ListBean) intent.getSerializableExtra("K_CURENT_ATTENDANCE");
        }
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        workName = intent.getStringExtra("K_CURENT_WORK_NAME");

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);

    }

    @Override
    protected void initView() {

        regEvent = true;
        initListener();
        initData();
    }

    private void initListener() {

        itemStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker opens at the current start string. A start later than the set
                // end is refused with a warning and the old value kept. Equal times pass, because
                // only a negative difference is refused.
                PickerUtils.showTimePickerNoRangeWithTime(mActivity,TimeUtils.DATE_FORMAT_LINE_DATE2,startDateStr, new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {

                        if (endDate != null) {
                            if (endDate.getTime() - date.getTime() < 0) {
                                ToastUtils.showTipsWarning(getString(R.string.start_time_limit_end_time));
                                return;
                            }
                        }
                        startDate = date;
                        startDateStr = TimeUtils.date2String(startDate,TimeUtils.DATE_FORMAT_LINE_DATE2);
                        itemStartTime.setValue(startDateStr);
                    }
                });
            }
        });

        itemEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showTimePickerNoRangeWithTime(mActivity,TimeUtils.DATE_FORMAT_LINE_DATE2,endDateStr, new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {

                        // Mirror of the start check. With start 09:00 and a picked end of 08:30
                        // the difference is negative, so the warning shows and the end is left
                        // unchanged.
                        if (startDate != null) {
                            if (date.getTime() - startDate.getTime() < 0) {
                                ToastUtils.showTipsWarning(getString(R.string.start_time_limit_end_time));
                                return;
                            }
                        }

                        endDate = date;
                        endDateStr = TimeUtils.date2String(endDate,TimeUtils.DATE_FORMAT_LINE_DATE2);
                        itemEndTime.setValue(endDateStr);
                    }
                });
            }
        });

    }

    private void initData() {

        itemEmployName.setText(StringUtils.getStringText(workName));
        // Edit mode hides save-and-add and its divider and takes both times from the record, empty
        // where the record has none. Add mode shows both and lets initDate supply defaults.
        if (isEdit && itemAttendance != null) {     // 编辑
            itemLine.setVisibility(View.GONE);
            itemSaveAndAdd.setVisibility(View.GONE);
            startDateStr = StringUtils.getStringText(itemAttendance.getTime_in());
            endDateStr = StringUtils.getStringText(itemAttendance.getTime_out());
            initDate();
        } else {        // 添加
            initDate();
            itemLine.setVisibility(View.VISIBLE);
            itemSaveAndAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initDate() {

        // 默认时间
        if (!isEdit && (StringUtils.isEmpty(startDateStr) || StringUtils.isEmpty(endDateStr))) {
            // Defaults apply only when adding and either string is empty: both become today, at
            // 09:00 and 17:00. After save-and-add the previous strings are still filled, so the
            // next entry keeps the last times instead of the defaults.
            String day = TimeUtils.date2String(new Date(), TimeUtils.DATE_FORMAT_LINE_DATE);
            startDateStr = String.format("%s %s",day,"09:00");
            endDateStr = String.format("%s %s",day,"17:00");
        }
        itemStartTime.setValue(startDateStr);
        itemEndTime.setValue(endDateStr);
        // The Date fields are rebuilt from the strings so the picker checks and saveData's
        // same-day check use the shown values. An empty string leaves the previous Date in place.
        if (StringUtils.isNotEmpty(startDateStr)) {
            startDate = TimeUtils.string2Date(startDateStr, TimeUtils.DATE_FORMAT_LINE_DATE2);
        }
        if (StringUtils.isNotEmpty(endDateStr)) {
            endDate = TimeUtils.string2Date(endDateStr, TimeUtils.DATE_FORMAT_LINE_DATE2);
        }
    }

    @OnClick({R.id.item_save, R.id.item_save_and_add})
    public void onViewClicked(View view) {
        // Double taps are ignored. Save passes 0 and save-and-add passes 1 to saveData.
        if(ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.item_save:
                saveData(0);
                break;
            case R.id.item_save_and_add:
                saveData(1);
                break;
        }
    }

    // 保存考勤信息
    // isSaveAndAdd      0:保存                1:保存继续添加下一条数据的
    private void saveData(final int isSaveAndAdd) {

        // Start and end must fall on the same day, and the check is skipped if either Date is
        // null. Their order is already enforced by the pickers.
        if (startDate != null && endDate != null) {
            if (!TimeUtils.isSameDay(startDate, endDate)) {
                ToastUtils.showTipsWarning(getString(R.string.must_the_same_day));
                return;
            }
        }

        final Map<String, Object> request = new HashMap<>();
        // Edit sends the record id with the times; add sends the department, worker id and worker
        // name instead.
        if (isEdit) {
            request.put("id", itemAttendance.getId());
        } else {
            request.put("dep_id", mDeptId);
            request.put("worker_id", workId);
            request.put("name", workName);
        }
        request.put("time_in", startDateStr);
        request.put("time_out", endDateStr);
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        // The endpoint follows the same isEdit flag that chose the request fields.
                        if (isEdit) {
                            return apiService.updaeEmployAttendance(request);
                        }
                        return apiService.addEmployAttendance(request);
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

                        int code = obj.getCode();
                        if (code == 1) {

                            if (isEdit)
                                ToastUtils.showTipsSuccess(mActivity,getString(R.string.modify_success));
                            else
                                ToastUtils.showTipsSuccess(mActivity,getString(R.string.add_success));
                            // Posted after every successful add or edit so a screen handling this
                            // event type can reload its attendance list.
                            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_EMPLOY_ATTENDANCE_LIST,""));

                            // Save closes the page. Save-and-add switches to add mode and refills
                            // the form for a new record for the same worker.
                            if (isSaveAndAdd == 0) {
                                doOnBackPressed();
                            } else {
                                isEdit = false;
                                itemAttendance = null;
                                initData();
                            }
                        } else
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        // onComplete is called here because a failed stream ends in onError
                        // instead, so the HUD is still hidden.
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                });
    }
}
