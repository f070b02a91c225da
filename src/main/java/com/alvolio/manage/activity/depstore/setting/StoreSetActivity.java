/*
 * Loads one department's store settings from the server, shows them in switches, radio-style
 * checkbox groups and an editable list of working-time periods, and uploads the edited settings.
 * The department id comes from the launching intent, and initView wires the views before it starts
 * the load. A successful load stores the response in configData, and setCurrent copies it into the
 * views. Each click in onViewClicked first changes configData and then redraws its group. Saving
 * reads the switch states back into configData, checks them, posts the object, broadcasts an
 * EventBus event, returns a result and closes. configData, workTimeBeanList and isResetTime are
 * shared by the load, edit and save paths.
 */
package com.alvolio.manage.activity.depstore.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddWorkTimeAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.OnSettingTitleTipsClickListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.WorkTimeBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSettingTitleView;
import com.alvolio.manage.widget.OrderNumView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Other screens open this activity through this ARouter path. They must pass the department id as
 * the int extra "K_CURENT_DEPT_ID", or nothing is loaded and every click is ignored.
 */
@Route(path = "/dish/set/store/activity")
public class StoreSetActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;

    /**
     * These two rows are shown only while the join-table switch is on, both when it is toggled and
     * when the settings are loaded.
     */
    @BindView(R.id.item_left)
    LinearLayout itemLeft;
    @BindView(R.id.item_right)
    LinearLayout itemRight;
    /**
     * The three business-model boxes act as one radio group: table is "1", call number is "0" and
     * compatible mode is "2". setCheckDishType checks the one that matches configData.
     */
    @BindView(R.id.check_call_number)
    CheckBox checkCallNumber;
    @BindView(R.id.item_tips_check_call_number)
    ImageView itemTipsCheckCallNumber;
    @BindView(R.id.check_table)
    CheckBox checkTable;
    @BindView(R.id.item_tips_check_table)
    ImageView itemTipsCheckTable;
    @BindView(R.id.check_compatible_mode)
    CheckBox checkCompatibleMode;
    @BindView(R.id.item_tips_check_compatible_mode)
    ImageView itemTipsCheckCompatibleMode;
    /**
     * Holds the starting order number. saveConfig stores only its last four characters as an
     * integer, and setCheckDishType shows "1000" when no number is loaded.
     */
    @BindView(R.id.item_order_num)
    OrderNumView itemOrderNum;

    @BindView(R.id.item_setting_title_work_time)
    ItemSettingTitleView itemSettingTitleWorkTime;
    @BindView(R.id.item_setting_title_settlement_time)
    ItemSettingTitleView itemSettingTitleSettlementTime;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.recyclerview_work_time)
    RecyclerView recyclerviewWorkTime;
    @BindView(R.id.item_add_time)
    TextView itemAddTime;
    @BindView(R.id.tv_settlement_time)
    TextView tvSettlementTime;

    @BindView(R.id.item_setting_title_join_table_setting)
    ItemSettingTitleView itemSettingTitleJoinTableSetting;
    @BindView(R.id.item_setting_title_order_joint_setting)
    ItemSettingTitleView itemSettingTitleOrderJointSetting;

    /**
     * The six round-off boxes (yuan, fen, jiao, qujian, no-zero and shoudong) form one radio group
     * keyed by left_deal, drawn by setCheckLintou.
     */
    @BindView(R.id.check_clear_yuan)
    CheckBox checkClearYuan;
    @BindView(R.id.item_tips_check_clear_yuan)
    ImageView itemTipsCheckClearYuan;

    @BindView(R.id.check_clear_fen)
    CheckBox checkClearFen;
    @BindView(R.id.item_tips_check_clear_fen)
    ImageView itemTipsCheckClearFen;
    @BindView(R.id.check_clear_jiao)
    CheckBox checkClearJiao;
    @BindView(R.id.item_tips_check_clear_jiao)
    ImageView itemTipsCheckClearJiao;
    @BindView(R.id.check_clear_qujian)
    CheckBox checkClearQujian;
    @BindView(R.id.item_tips_check_clear_qujian)
    ImageView itemTipsCheckClearQujian;
    @BindView(R.id.check_no_zore)
    CheckBox checkNoZore;
    @BindView(R.id.check_clear_shoudong)
    CheckBox checkClearShoudong;
    @BindView(R.id.item_tips_check_clear_shoudong)
    ImageView itemTipsCheckClearShoudong;
    @BindView(R.id.nes_scroll)
    NestedScrollView nesScroll;
    /**
     * Refund-limit choices "1" to "3", kept mutually exclusive by setRefundLimit.
     */
    @BindView(R.id.check_back_money1)
    CheckBox checkBackMoney1;
    @BindView(R.id.check_back_money2)
    CheckBox checkBackMoney2;
    @BindView(R.id.check_back_money3)
    CheckBox checkBackMoney3;
    @BindView(R.id.item_setting_title_back_money_setting)
    ItemSettingTitleView itemSettingTitleBackMoneySetting;
    @BindView(R.id.item_setting_title_lingtou)
    ItemSettingTitleView itemSettingTitleLingtou;
    @BindView(R.id.item_setting_title_ordering_fun)
    ItemSettingTitleView itemSettingTitleOrderingFun;
    /**
     * itemNum1 to itemNum4 are single-character boxes that setImageLength fills from a string.
     */
    @BindView(R.id.item_num)
    EditText itemNum;
    @BindView(R.id.item_num1)
    TextView itemNum1;
    @BindView(R.id.item_num2)
    TextView itemNum2;
    @BindView(R.id.item_num3)
    TextView itemNum3;
    @BindView(R.id.item_num4)
    TextView itemNum4;
    @BindView(R.id.item_setting_title_start_num)
    ItemSettingTitleView itemSettingTitleStartNum;
    @BindView(R.id.item_setting_title_work_mode)
    ItemSettingTitleView itemSettingTitleWorkMode;
    /**
     * Yes/no pair for the call function, kept opposite to each other by setCheckCall.
     */
    @BindView(R.id.check_ordering_yes)
    CheckBox checkOrderingYes;
    @BindView(R.id.check_ordering_no)
    CheckBox checkOrderingNo;
    /**
     * Join-table count choices 1 to 4, drawn by setCheckJoin.
     */
    @BindView(R.id.check_join_table1)
    CheckBox checkJoinTable1;
    @BindView(R.id.check_join_table2)
    CheckBox checkJoinTable2;
    @BindView(R.id.check_join_table3)
    CheckBox checkJoinTable3;
    @BindView(R.id.check_join_table4)
    CheckBox checkJoinTable4;
    @BindView(R.id.order_joint_layout)
    QMUILinearLayout orderJointLayout;
    /**
     * These cards only get the shared corner radius and shadow in initUI. Some of them are also
     * shown or hidden by setTitleIndex.
     */
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;
    @BindView(R.id.item_layout3)
    QMUILinearLayout itemLayout3;
    @BindView(R.id.item_layout4)
    QMUILinearLayout itemLayout4;
    @BindView(R.id.item_layout5)
    QMUILinearLayout itemLayout5;
    @BindView(R.id.item_layout6)
    QMUILinearLayout itemLayout6;
    @BindView(R.id.ll_start_num)
    QMUILinearLayout llStartNum;
    @BindView(R.id.ll_work_time)
    QMUILinearLayout llWorkTime;
    @BindView(R.id.ll_settlement_time)
    QMUILinearLayout llSettlementTime;
    @BindView(R.id.jiin_table_layout)
    QMUILinearLayout jiinTableLayout;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.ll_ordering_fun)
    QMUILinearLayout llOrderingFun;
    @BindView(R.id.settlement_time_tip)
    TextView settlementTimeTip;
    /**
     * The report email is required only while the auto-report switch is on, which saveConfig
     * checks.
     */
    @BindView(R.id.item_report_email)
    EditText itemReportEmail;
    @BindView(R.id.item_report_layout)
    LinearLayout itemReportLayout;
    @BindView(R.id.item_credit_setting)
    ItemSettingTitleView itemCreditSetting;
    @BindView(R.id.item_report_setting)
    ItemSettingTitleView itemReportSetting;
    @BindView(R.id.item_setting_title_shift_fun)
    ItemSettingTitleView itemSettingTitleShiftFun;

    /**
     * -1 means no department was passed. requestDepConfig then returns at once, configData stays
     * null, and onViewClicked ignores every click.
     */
    private int mDeptId = -1;
    /**
     * Null until the load finishes. On failure it is replaced by an empty object so that edits
     * work, but only the success path marks it with setConfigData(true), and the save button needs
     * that flag.
     */
    DepConfigResponse configData = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_setting;
    }

    @Override
    protected void initTitle() {
        // Read here, before initView runs, so that requestDepConfig sees the real id.
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.ordering_setting));
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {

    }

    @Override
    protected void initView() {
        regEvent = true;
        // The adapter and the popup are built before the request is sent, so setCurrent and the
        // tip handlers find them ready. showTipsPopuWindow does nothing while mPopup is null.
        initUI();
        initTipsPopuWindow();
        initWorkTimeRecycle();

        intiListener();

        // The request runs last. Its success callback fills views that the calls above have
        // already configured.
        requestDepConfig();
    }

    @Override
    protected String getCurentPageName() {
        // Returns no page name.
        return null;
    }


    /**
     * Gives every settings card the same radius, shadow elevation and shadow alpha from
     * QMLayoutConstance, so the cards look alike.
     */
    private void initUI() {
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout3.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout4.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout5.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout6.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        llStartNum.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        llWorkTime.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        llSettlementTime.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        jiinTableLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        llOrderingFun.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        orderJointLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        List<String> search = new ArrayList<String>();
        search.add(getString(R.string.settlement_time_tip_key));
        SpannableString str = new SpannableString(getString(R.string.settlement_time_tip));
        // Colours each occurrence of the key phrase inside the settlement tip text, using the
        // orange colour resource.
        settlementTimeTip.setText(StringUtils.matcherSearchText(getResources().getColor(R.color.colorFE813C), str, search));

        // Turning join-table on or off shows or hides the two option rows at once. configData only
        // picks up the switch state at save time.
        itemSettingTitleJoinTableSetting.getItemSwitch().setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isOpen) {
                itemLeft.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                itemRight.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        // Switching credit off asks the server right away through checkClose, and the server may
        // turn the switch back on. Switching it on sends nothing until save.
        itemCreditSetting.getItemSwitch().setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isOpen) {
                if (!isOpen) {
                    checkClose();
                }
            }
        });
        // The email row follows the report switch, so it is hidden whenever reports are off.
        itemReportSetting.getItemSwitch().setOnToggleListener(new IosSwitch.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean b) {
                itemReportLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * This list is handed to the adapter, and every edit changes it in place and then calls
     * notifyDataSetChanged. Edits keep the periods chained: the end of one row equals the start of
     * the next.
     */
    private List<WorkTimeBean> workTimeBeanList = new ArrayList<>();
    private AddWorkTimeAdapter mAddWorkTimeAdapter = null;

    /**
     * Builds the period list. Start and end taps open an hour-minute picker, and the edit button
     * deletes a row.
     */
    private void initWorkTimeRecycle() {
        mAddWorkTimeAdapter = new AddWorkTimeAdapter(mActivity, workTimeBeanList);
        mAddWorkTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated tap on the same view that ClickUtil counts as a double click,
                // so two pickers or two deletions cannot start.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                WorkTimeBean bean = workTimeBeanList.get(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_start_time:
                        // After a settlement-time reset, the first row's start is pinned to the
                        // settlement time and cannot be edited.
                        if (isResetTime && position == 0) {
                            return;
                        }
                        PickerUtils.showPickerHM(mActivity, StringUtils.getStringText(bean.getOpen_time_start()), new PickerUtils.HMPickerCallBack() {
                            @Override
                            public void returnString(String hour, String minute) {
                                String time = hour + ":" + minute;
                                if (StringUtils.isNotEmpty(time)) {
                                    // A start equal to the row's existing end would give a
                                    // zero-length period, so it is rejected. For example, with the
                                    // end at 18:00, picking 18:00 gives costTime 0.
                                    if (StringUtils.isNotEmpty(bean.getOpen_time_end())) {
                                        Date startT = TimeUtils.HourMinute2Date(time);
                                        Date endT = TimeUtils.HourMinute2Date(bean.getOpen_time_end());
                                        long costTime = endT.getTime() - startT.getTime();
                                        if (costTime == 0) {
                                            ToastUtils.showTipsWarning(getString(R.string.start_time_limit_24));
                                            return;
                                        }
                                    }
                                    // out24 tries the change on a copy of the list, so a rejected
                                    // choice leaves the shown periods untouched.
                                    if (out24(position, true, time)) {
                                        ToastUtils.showTipsWarning(getString(R.string.start_time_limit_24));
                                        return;
                                    }
                                    // The previous row's end moves with this start, so there is no
                                    // gap. For example, [08:00–12:00][12:00–18:00] with row 1's
                                    // start set to 13:00 becomes [08:00–13:00][13:00–18:00].
                                    bean.setOpen_time_start(time);
                                    if (position - 1 >= 0) {
                                        workTimeBeanList.get(position - 1).setOpen_time_end(time);
                                    }

                                    mAddWorkTimeAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case R.id.tv_end_time:
                        // In reset mode the last row's end is pinned, at one minute before the
                        // settlement time.
                        if (isResetTime && position == workTimeBeanList.size() - 1) {
                            return;
                        }
                        PickerUtils.showPickerHM(mActivity, StringUtils.getStringText(bean.getOpen_time_end()), new PickerUtils.HMPickerCallBack() {
                            @Override
                            public void returnString(String hour, String minute) {
                                String time = hour + ":" + minute;
                                if (StringUtils.isNotEmpty(time)) {
                                    // The mirror of the start check: an end equal to the row's
                                    // start is rejected as a zero-length period.
                                    if (StringUtils.isNotEmpty(bean.getOpen_time_start())) {
                                        Date startT = TimeUtils.HourMinute2Date(bean.getOpen_time_start());
                                        Date endT = TimeUtils.HourMinute2Date(time);
                                        long costTime = endT.getTime() - startT.getTime();
                                        if (costTime == 0) {
                                            ToastUtils.showTipsWarning(getString(R.string.start_time_limit_24));
                                            return;
                                        }
                                    }
                                    if (out24(position, false, time)) {
                                        ToastUtils.showTipsWarning(getString(R.string.start_time_limit_24));
                                        return;
                                    }
                                    // The next row's start follows this end, which keeps the rows
                                    // chained.
                                    bean.setOpen_time_end(time);
                                    if (position + 1 < workTimeBeanList.size()) {
                                        workTimeBeanList.get(position + 1).setOpen_time_start(time);
                                    }

                                    mAddWorkTimeAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case R.id.btn_edit:
                        // Before the last row is deleted in reset mode, the row before it takes
                        // over its pinned end. For example, [06:00–12:00][12:00–05:59] becomes
                        // [06:00–05:59].
                        if (isResetTime && position == workTimeBeanList.size() - 1 && workTimeBeanList.size() >= 2) {
                            workTimeBeanList.get(workTimeBeanList.size() - 2).setOpen_time_end(workTimeBeanList.get(workTimeBeanList.size() - 1).getOpen_time_end());
                        }
                        workTimeBeanList.remove(position);

                        if (mAddWorkTimeAdapter != null)
                            mAddWorkTimeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // The list sits inside the NestedScrollView, so it hands scrolling to the outer view and
        // does not scroll by itself.
        recyclerviewWorkTime.setNestedScrollingEnabled(false);
        recyclerviewWorkTime.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerviewWorkTime.setAdapter(mAddWorkTimeAdapter);
    }

    /**
     * Returns true when the periods, with the proposed time applied, would add up to at least
     * TimeUtils.DAY. The change is made on a copy, neighbours are relinked the same way the real
     * edit does, and the durations are summed. A period whose end is before its start crosses
     * midnight, so DAY is added to it. For example, [08:00–20:00] followed by [20:00–08:00]: the
     * second difference is minus 12 hours plus DAY, so the total is exactly DAY and the method
     * returns true.
     */
    private boolean out24(int position, boolean isStart, String time) {
        // A single period is never limited here, which lets the default 00:00–24:00 row stand.
        if (workTimeBeanList.size() < 2) {
            return false;
        }
        // The copy is made field by field through the constructor, so the setters below change
        // only the copy.
        List<WorkTimeBean> timeBeanList = new ArrayList<>();
        for (WorkTimeBean timeBean : workTimeBeanList) {
            timeBeanList.add(new WorkTimeBean(timeBean.getId(), timeBean.getOpen_name(), timeBean.getOpen_time_start(), timeBean.getOpen_time_end()));
        }
        if (isStart) {
            timeBeanList.get(position).setOpen_time_start(time);
            if (position - 1 >= 0) {
                timeBeanList.get(position - 1).setOpen_time_end(time);
            }
        } else {
            timeBeanList.get(position).setOpen_time_end(time);
            if (position + 1 < timeBeanList.size()) {
                timeBeanList.get(position + 1).setOpen_time_start(time);
            }
        }
        long result = 0;
        for (WorkTimeBean timeBean : timeBeanList) {
            // Rows that are still missing a bound add nothing to the total.
            if (StringUtils.isEmpty(timeBean.getOpen_time_start()) || StringUtils.isEmpty(timeBean.getOpen_time_end())) {
                continue;
            }
            Date startT = TimeUtils.HourMinute2Date(timeBean.getOpen_time_start());
            Date endT = TimeUtils.HourMinute2Date(timeBean.getOpen_time_end());
            long costTime = endT.getTime() - startT.getTime();
            result += costTime;
            if (costTime < 0) {
                result += TimeUtils.DAY;
            }
            // Checked after each row, so the method returns as soon as the running total reaches a
            // full day.
            if (result >= TimeUtils.DAY) {
                return true;
            }
        }
        return false;
    }


    /**
     * 定时器是否出现交叉
     */
    private boolean checkIsCrossTime(String time, int position, boolean isEndTime) {
        // Returns true when the proposed time falls strictly inside another period, or when this
        // row's range, built from the proposed time and one stored bound, strictly encloses
        // another period. The adjacent row's value is swapped for the proposed time before it is
        // compared.
        if (workTimeBeanList != null) {
            Date time1Date1 = null;
            Date time1Date2 = null;
            WorkTimeBean item = workTimeBeanList.get(position);
            Date newTime = TimeUtils.HourMinute2Date(time);
            if (isEndTime) {
                time1Date2 = (item != null && StringUtils.isNotEmpty(item.getOpen_time_end())) ?
                        TimeUtils.HourMinute2Date(item.getOpen_time_end()) : null;
                time1Date1 = newTime;
            } else {
                time1Date1 = (item != null && StringUtils.isNotEmpty(item.getOpen_time_start())) ?
                        TimeUtils.HourMinute2Date(item.getOpen_time_start()) : null;
                time1Date2 = newTime;
            }
            for (int i = 0; i < workTimeBeanList.size(); i++) {
                if (i != position) {
                    WorkTimeBean timeBean = workTimeBeanList.get(i);
                    if (timeBean == null) {
                        continue;
                    }
                    String startTime = timeBean.getOpen_time_start();
                    String endTime = timeBean.getOpen_time_end();
                    if (isEndTime && i == position - 1) {
                        endTime = time;
                    }
                    if (!isEndTime && i == position + 1) {
                        startTime = time;
                    }
                    if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
                        continue;
                    }
                    Date targetTime1 = TimeUtils.HourMinute2Date(startTime);
                    Date targetTime2 = TimeUtils.HourMinute2Date(endTime);
                    // Strict comparisons, so a time equal to another period's bound, as in chained
                    // rows, does not count as a crossing.
                    if (newTime.getTime() > targetTime1.getTime() && newTime.getTime() < targetTime2.getTime()) {
                        return true;
                    }
                    if (time1Date1 != null && time1Date2 != null &&
                            time1Date1.getTime() < targetTime1.getTime() && time1Date2.getTime() > targetTime2.getTime()) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Connects the tip icons on five section titles to the shared popup, each with its own
     * explanation string.
     */
    private void intiListener() {
        itemSettingTitleWorkTime.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.work_time_tips), view);
            }
        });
        itemSettingTitleSettlementTime.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.settle_time_tips), view);
            }
        });
        itemSettingTitleBackMoneySetting.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.settle_back_money_tips), view);
            }
        });
        itemSettingTitleJoinTableSetting.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.settle_join_table_tips), view);
            }
        });
        itemSettingTitleOrderJointSetting.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.settle_order_joint_tips), view);
            }
        });
    }

    /**
     * Shows up to four characters of str, one per box, and clears the boxes it does not use. For
     * longer input only the last four characters are shown: "123456" gives 3, 4, 5, 6. length is
     * expected to equal str.length().
     */
    private void setImageLength(int length, String str) {
        switch (length) {
            case 0:
                itemNum1.setText("");
                itemNum2.setText("");
                itemNum3.setText("");
                itemNum4.setText("");
                break;
            case 1:
                itemNum1.setText(str.substring(0, 1));
                itemNum2.setText("");
                itemNum3.setText("");
                itemNum4.setText("");
                break;
            case 2:
                itemNum1.setText(str.substring(0, 1));
                itemNum2.setText(str.substring(1, 2));
                itemNum3.setText("");
                itemNum4.setText("");
                break;
            case 3:
                itemNum1.setText(str.substring(0, 1));
                itemNum2.setText(str.substring(1, 2));
                itemNum3.setText(str.substring(2, 3));
                itemNum4.setText("");
                break;
            case 4:
                itemNum1.setText(str.substring(0, 1));
                itemNum2.setText(str.substring(1, 2));
                itemNum3.setText(str.substring(2, 3));
                itemNum4.setText(str.substring(3, 4));
                break;
            default:
                itemNum1.setText(str.substring(length - 4, length - 3));
                itemNum2.setText(str.substring(length - 3, length - 2));
                itemNum3.setText(str.substring(length - 2, length - 1));
                itemNum4.setText(str.substring(length - 1, length));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler to this activity after
        // the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Fetches the department's configuration. On success it stores the result and fills the views,
     * and on failure it leaves an empty DepConfigResponse in configData.
     */
    private void requestDepConfig() {
        if (mDeptId == -1) {
            return;
        }
        DeptIdRequest under100Request = new DeptIdRequest(mDeptId);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService apiService) {
                return apiService.selectDepConfig(under100Request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The progress HUD is shown when the subscription starts and hidden in onComplete.
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> t) {
                // A code of 1 means success. Any other code shows the server's message and leaves
                // an unflagged empty config, which disables saving.
                if (t.getCode() == 1) {
                    DepConfigResponse data = t.getData();
                    if (data != null) {
                        configData = data;
                        if (configData == null) {
                            configData = new DepConfigResponse();
                            return;
                        }
                        // Marks the object as really loaded. The btn_save branch checks this flag
                        // before it saves.
                        configData.setConfigData(true);
                        // The views are filled only when the server returned data. A success with
                        // null data leaves configData unchanged.
                        setCurrent();
                    }
                } else {
                    configData = new DepConfigResponse();
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                configData = new DepConfigResponse();
                // RxJava does not call onComplete after onError, so it is called here by hand to
                // hide the HUD.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * Copies configData into every view. The business model goes first because it also sets
     * section visibility and numbering.
     */
    private void setCurrent() {
        setCheckDishType();

        // The list is cleared and refilled in place, because the adapter holds this same list.
        workTimeBeanList.clear();
        if (StringUtils.isNotEmpty(configData.getOpen_time_json())) {
            // open_time_json is a JSON array of WorkTimeBean, the same format that saveConfig
            // writes with JSON.toJSONString.
            List<WorkTimeBean> timeBeanList = JSON.parseArray(configData.getOpen_time_json(), WorkTimeBean.class);
            workTimeBeanList.addAll(timeBeanList);
        } else {
            // With no saved periods, the list starts with one all-day row from 00:00 to 24:00.
            workTimeBeanList.add(new WorkTimeBean(0, getString(R.string.all_day), "00:00", "24:00"));
        }
        if (mAddWorkTimeAdapter != null) {
            mAddWorkTimeAdapter.notifyDataSetChanged();
        }

        if (tvSettlementTime != null && StringUtils.isNotEmpty(configData.getSettle_time())) {
            // settle_time holds only the hour, so ":00" is added for display. For example, "6" is
            // shown as "6:00".
            tvSettlementTime.setText(configData.getSettle_time() + ":00");
        }

        setRefundLimit();

        setCheckLintou();

        // The server sends its flags as strings, and only "1" means on. Empty or missing values
        // count as off.
        boolean call_function = false;
        if (StringUtils.isNotEmpty(configData.getCall_function())) {
            call_function = configData.getCall_function().equals("1");
        }
        setCheckCall(call_function);

        boolean shift_duty = false;
        if (StringUtils.isNotEmpty(configData.getShift_duty())) {
            shift_duty = configData.getShift_duty().equals("1");
        }
        setCheckShift(shift_duty);

        boolean isOpen = StringUtils.getStringText(configData.getOn_account()).equals("1");
        setCheckCredit(isOpen);

        // Any share-table count outside 1–4, such as 0 or 5, falls back to 1. setCheckJoin then
        // writes the clamped value back into configData.
        int shareTableNumber = 1;
        if (configData.getShare_table_number() > 0 && configData.getShare_table_number() < 5) {
            shareTableNumber = configData.getShare_table_number();
        }

        setCheckJoin(shareTableNumber);
        boolean isJoinOpen = StringUtils.getStringText(configData.getShare_table_switch()).equals("1");
        itemSettingTitleJoinTableSetting.setSwitch(isJoinOpen);


        // Visibility is also set here, so the rows match the loaded switch state whether or not
        // setSwitch fires the toggle listener.
        itemLeft.setVisibility(isJoinOpen ? View.VISIBLE : View.GONE);
        itemRight.setVisibility(isJoinOpen ? View.VISIBLE : View.GONE);

        itemSettingTitleOrderJointSetting.setSwitch(StringUtils.getStringText(configData.getOrder_synergy()).equals("1"));

        boolean isReportOpen=StringUtils.getStringText(configData.getAuto_order_report_send_switch()).equals("1");
        itemReportSetting.setSwitch(isReportOpen);
        // The email is loaded even while reports are off, so it is kept when the switch is turned
        // on later.
        itemReportEmail.setText(StringUtils.getStringText(configData.getMail()));
        itemReportLayout.setVisibility(isReportOpen?View.VISIBLE:View.GONE);
    }

    private void setCheckCredit(boolean isOpen) {
        // Only the switch changes here. on_account is read from the switch state in saveConfig.
        itemCreditSetting.setSwitch(isOpen);
    }

    /**
     * 无法关闭提示
     */
    private void cannotClose() {
        // A one-button notice shown when the server refuses to close credit. Its listeners do
        // nothing, because checkClose has already turned the switch back on.
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.confirm));
        customTipsDialog.setCancelText(getString(R.string.cancel));
        customTipsDialog.setMsg(getString(R.string.credit_close_tip));
        customTipsDialog.setCanceledOnTouchOutside(true);
        customTipsDialog.setShowCancel(false);
        customTipsDialog.setShowIvCancel(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {
            }

            @Override
            public void onClickSure() {

            }
        });
        customTipsDialog.show();
    }

    private void setCheckShift(boolean checked) {
        // Like credit, shift_duty is read back from the switch only at save time.
        itemSettingTitleShiftFun.setSwitch(checked);
    }

    /**
     * 呼叫开关
     *
     * @param check 是否开启
     */
    private void setCheckCall(boolean check) {
        // The two boxes always show opposite states, and the selected one is drawn in bold. Unlike
        // the switches, this writes call_function into configData right away.
        checkOrderingYes.setChecked(check);
        checkOrderingYes.getPaint().setFakeBoldText(check);
        checkOrderingNo.setChecked(!check);
        checkOrderingNo.getPaint().setFakeBoldText(!check);
        configData.setCall_function(check ? "1" : "0");
    }

    private void setCheckJoin(int number) {
        // Only the box matching number is checked and bolded. Any number outside 1–4 leaves all
        // four unchecked, but it is still stored.
        checkJoinTable1.setChecked(number == 1);
        checkJoinTable1.getPaint().setFakeBoldText(number == 1);

        checkJoinTable2.setChecked(number == 2);
        checkJoinTable2.getPaint().setFakeBoldText(number == 2);

        checkJoinTable3.setChecked(number == 3);
        checkJoinTable3.getPaint().setFakeBoldText(number == 3);

        checkJoinTable4.setChecked(number == 4);
        checkJoinTable4.getPaint().setFakeBoldText(number == 4);

        configData.setShare_table_number(number);
    }

    private void setCheckLintou() {
        // Returns quietly when the views are not bound.
        if (mActivity == null || checkNoZore == null) {
            return;
        }
        // An empty left_deal is shown as "0". Values "0" to "5" each check one box, and any other
        // value leaves all six unchecked.
        String lefeDeal = "0";
        if (StringUtils.isNotEmpty(configData.getLeft_deal())) {
            lefeDeal = configData.getLeft_deal();
        }
        checkNoZore.setChecked(lefeDeal.equals("0"));
        checkNoZore.getPaint().setFakeBoldText(lefeDeal.equals("0"));

        checkClearFen.setChecked(lefeDeal.equals("1"));
        checkClearFen.getPaint().setFakeBoldText(lefeDeal.equals("1"));

        checkClearJiao.setChecked(lefeDeal.equals("2"));
        checkClearJiao.getPaint().setFakeBoldText(lefeDeal.equals("2"));

        checkClearYuan.setChecked(lefeDeal.equals("3"));
        checkClearYuan.getPaint().setFakeBoldText(lefeDeal.equals("3"));

        checkClearQujian.setChecked(lefeDeal.equals("4"));
        checkClearQujian.getPaint().setFakeBoldText(lefeDeal.equals("4"));

        checkClearShoudong.setChecked(lefeDeal.equals("5"));
        checkClearShoudong.getPaint().setFakeBoldText(lefeDeal.equals("5"));
    }

    /**
     * 退款限制
     */
    private void setRefundLimit() {
        if (mActivity == null || checkBackMoney1 == null) {
            return;
        }
        // An empty refund_limit defaults to "1". Values other than "1" to "3" leave every box
        // unchecked.
        String refundLimit = "1";
        if (StringUtils.isNotEmpty(configData.getRefund_limit())) {
            refundLimit = configData.getRefund_limit();
        }
        checkBackMoney1.setChecked(refundLimit.equals("1"));
        checkBackMoney1.getPaint().setFakeBoldText(refundLimit.equals("1"));

        checkBackMoney2.setChecked(refundLimit.equals("2"));
        checkBackMoney2.getPaint().setFakeBoldText(refundLimit.equals("2"));

        checkBackMoney3.setChecked(refundLimit.equals("3"));
        checkBackMoney3.getPaint().setFakeBoldText(refundLimit.equals("3"));
    }

    /**
     * Running section number. setTitleIndex resets it on every call and then increments it once
     * for each visible section.
     */
    private int baseIndex = 3;

    /**
     * 点餐模式
     */
    private void setCheckDishType() {
        // An empty business_model is treated as "1", the table mode. Each box is checked only if
        // it is bound.
        String businessModel = "1";
        if (StringUtils.isNotEmpty(configData.getBusiness_model())) {
            businessModel = configData.getBusiness_model();
        }
        if (checkTable != null) {
            checkTable.setChecked(businessModel.equals("1"));
        }
        if (checkCallNumber != null) {
            checkCallNumber.setChecked(businessModel.equals("0"));
        }
        if (checkCompatibleMode != null) {
            checkCompatibleMode.setChecked(businessModel.equals("2"));
        }

        // Shows the stored order number formatted by StringUtils.formatDishCode, or "1000" when
        // none was loaded.
        if (configData != null && configData.getOrder_no() != null) {
            itemOrderNum.setValue(StringUtils.formatDishCode(configData.getOrder_no().toString()));
        } else {
            itemOrderNum.setValue("1000");
        }
        // Numbering and card visibility depend on the model, so both are redone every time the
        // model changes.
        setTitleIndex(businessModel);

        llMain.requestFocus();
    }

    /**
     * 根据点余模式 调整编号
     */
    private void setTitleIndex(String businessModel) {
        // Numbers the sections to match which cards are visible. Model "1" starts at 2, with
        // settlement 2 up to shift 10. Model "0" starts at 3, skips order-joint and join-table,
        // and ends with shift at 9. Model "2" starts at 3 and ends with shift at 11.
        baseIndex = 3;
        if (businessModel.equals("1")) {
            baseIndex = 2;
        }
        if (llStartNum != null && llOrderingFun != null && jiinTableLayout != null) {
            // The start-number and ordering-function cards are hidden in table mode. The
            // join-table and order-joint cards are hidden in call-number mode.
            llStartNum.setVisibility(businessModel.equals("1") ? View.GONE : View.VISIBLE);
            llOrderingFun.setVisibility(businessModel.equals("1") ? View.GONE : View.VISIBLE);
            jiinTableLayout.setVisibility(businessModel.equals("0") ? View.GONE : View.VISIBLE);
            orderJointLayout.setVisibility(businessModel.equals("0") ? View.GONE : View.VISIBLE);
        }

        itemSettingTitleSettlementTime.setIndex(String.format("%d.", baseIndex));
        itemSettingTitleWorkTime.setIndex(String.format("%d.", ++baseIndex));
        itemReportSetting.setIndex(String.format("%d.",++baseIndex));
        itemSettingTitleBackMoneySetting.setIndex(String.format("%d.", ++baseIndex));
        itemSettingTitleLingtou.setIndex(String.format("%d.", ++baseIndex));
        if (!businessModel.equals("0")) {
            itemSettingTitleOrderJointSetting.setIndex(String.format("%d.", ++baseIndex));
        }
        if (!businessModel.equals("0")) {
            itemSettingTitleJoinTableSetting.setIndex(String.format("%d.", ++baseIndex));
        }
        // This overrides the visibility set above, so the ordering-function card is hidden in
        // every model.
        llOrderingFun.setVisibility(View.GONE);
        itemCreditSetting.setIndex(String.format("%d.", ++baseIndex));
        itemSettingTitleShiftFun.setIndex(String.format("%d.", ++baseIndex));
    }

    /**
     * Checks the form and copies it into configData, then uploads. Any failed check shows a
     * warning and stops before anything is sent.
     */
    private void saveConfig() {
        String orderNum = itemOrderNum.getValue();
        if (StringUtils.isNotEmpty(orderNum)) {
            // A start number shorter than four characters is rejected. A longer one keeps only its
            // last four digits: "012345" is saved as 2345. An empty field saves 1000.
            if (orderNum.length() < 4) {
                ToastUtils.showTipsWarning(getString(R.string.fill_in_start_no));
                return;
            } else {
                configData.setOrder_no(Integer.valueOf(orderNum.substring(orderNum.length() - 4)));
            }
        } else {
            configData.setOrder_no(1000);
        }

        List<WorkTimeBean> dataList = new ArrayList<>();
        if (workTimeBeanList != null && workTimeBeanList.size() > 0) {
            for (WorkTimeBean data : workTimeBeanList) {
                // Every period needs both bounds. One incomplete row stops the whole save, and an
                // empty list is rejected below.
                if (StringUtils.isEmpty(data.getOpen_time_start()) || StringUtils.isEmpty(data.getOpen_time_end())) {
                    ToastUtils.showTipsWarning(getString(R.string.please_complete_work_time));
                    return;
                } else {
                    dataList.add(data);
                }
            }
        }
        if (dataList.size() == 0) {
            ToastUtils.showTipsWarning(getString(R.string.please_complete_work_time));
            return;
        }
        configData.setOpen_time_json(JSON.toJSONString(dataList));
        // The switches are read here, because their toggles do not write configData, except for
        // credit, whose off toggle calls the server.
        configData.setOn_account(itemCreditSetting.getSwitchState() ? "1" : "0");
        configData.setShift_duty(itemSettingTitleShiftFun.getSwitchState() ? "1" : "0");
        configData.setShare_table_switch(itemSettingTitleJoinTableSetting.getSwitchState() ? "1" : "0");
        configData.setOrder_synergy(itemSettingTitleOrderJointSetting.getSwitchState() ? "1" : "0");
        //自动报表设置
        boolean switchState=itemReportSetting.getSwitchState();
        configData.setAuto_order_report_send_switch(switchState?"1":"0");
        // The email is copied before it is checked. It is required only when the auto-report
        // switch is on.
        configData.setMail(itemReportEmail.getText().toString());
        //校验是否填写
        if (switchState&&StringUtils.isEmpty(itemReportEmail.getText().toString())){
            ToastUtils.showTipsWarning(getString(R.string.please_report_email));
            return;
        }

        uploadConfig();
    }

    /**
     * Posts configData with the stored token. On success it notifies listeners, returns the chosen
     * modes to the caller and closes the screen.
     */
    private void uploadConfig() {
        if (configData == null) {
            return;
        }
        configData.setToken(SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updateconfig(configData);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                if (t.getCode() == 1) {
                    // Broadcasts PULISH_ORDER_MODE with an empty payload on the default EventBus.
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_ORDER_MODE, ""));
                    ToastUtils.showTipsSuccess(getString(R.string.set_success));
                    // The caller receives the business model and credit flag as the "order_mode"
                    // and "credit_mode" extras with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("order_mode", configData.getBusiness_model());
                    intent.putExtra("credit_mode", configData.getOn_account());
                    setResult(RESULT_OK, intent);
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                // onComplete is not called after an error, so the HUD is hidden here directly.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Adds no behaviour and passes every key to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.check_table, R.id.check_clear_yuan, R.id.check_call_number, R.id.check_clear_fen, R.id.check_compatible_mode, R.id.check_clear_jiao
            , R.id.item_add_time, R.id.tv_settlement_time, R.id.settlement_time_tip, R.id.check_clear_qujian, R.id.check_no_zore, R.id.check_clear_shoudong,
            R.id.check_back_money1, R.id.check_back_money2, R.id.check_back_money3, R.id.check_ordering_yes,
            R.id.check_ordering_no, R.id.check_join_table1, R.id.check_join_table2, R.id.check_join_table3, R.id.check_join_table4
            , R.id.btn_save,R.id.item_tips_check_call_number,R.id.item_tips_check_table,R.id.item_tips_check_compatible_mode
    ,R.id.item_tips_check_clear_yuan,R.id.item_tips_check_clear_fen,R.id.item_tips_check_clear_jiao,R.id.item_tips_check_clear_qujian,R.id.item_tips_check_clear_shoudong})
    public void onViewClicked(View view) {
        //校验是否是快速点击
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        // Nothing responds until the load has finished, with either success or failure. When no
        // department id was given, this is never the case.
        if (configData == null) {
            return;
        }
        switch (view.getId()) {
            // A model change redraws the model boxes, the card visibility and the section numbers
            // through setCheckDishType.
            case R.id.check_table:
                configData.setBusiness_model("1");
                setCheckDishType();
                break;
            case R.id.check_call_number:
                configData.setBusiness_model("0");
                setCheckDishType();
                break;
            case R.id.check_compatible_mode:
                configData.setBusiness_model("2");
                setCheckDishType();
                break;
            case R.id.item_add_time:
                // Adds an empty period. In reset mode the new last row takes over the pinned end,
                // and the previous last row's end is cleared. For example, [06:00–05:59] becomes
                // [06:00–][–05:59].
                workTimeBeanList.add(new WorkTimeBean(0, "", "", ""));
                if (isResetTime) {
                    if(workTimeBeanList.size()>1) {
                        workTimeBeanList.get(workTimeBeanList.size() - 1).setOpen_time_end(workTimeBeanList.get(workTimeBeanList.size() - 2).getOpen_time_end());
                        workTimeBeanList.get(workTimeBeanList.size() - 2).setOpen_time_end("");
                    }
                }
                if (mAddWorkTimeAdapter != null) {
                    mAddWorkTimeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.check_no_zore:
                configData.setLeft_deal("0");
                setCheckLintou();
                break;
            case R.id.check_clear_fen:
                configData.setLeft_deal("1");
                setCheckLintou();
                break;
            case R.id.check_clear_jiao:
                configData.setLeft_deal("2");
                setCheckLintou();
                break;
            case R.id.check_clear_yuan:
                configData.setLeft_deal("3");
                setCheckLintou();
                break;
            case R.id.check_clear_qujian:
                configData.setLeft_deal("4");
                setCheckLintou();
                break;
            case R.id.check_clear_shoudong:
                configData.setLeft_deal("5");
                setCheckLintou();
                break;
            case R.id.tv_settlement_time:
                // The picker is seeded with the stored hour plus ":00". A picked value stores only
                // its hour and resets all periods to start there.
                PickerUtils.showPicker12(mActivity, StringUtils.getStringText(configData.getSettle_time()) + ":00", new PickerUtils.StringPickerCallBack() {
                    @Override
                    public void returnString(String str) {
                        String[] split = str.split(":");
                        // Values without a colon are ignored.
                        if (split.length > 1) {
                            configData.setSettle_time(split[0]);
                            tvSettlementTime.setText(str);
                            resetTime(str, split);
                        }
                    }
                });
                break;
            case R.id.settlement_time_tip:
                // Opens the settlement record screen through ARouter.
                ARouter.getInstance().build("/settlement/record/activity").navigation();
                break;
            case R.id.check_back_money1:
                configData.setRefund_limit("1");
                setRefundLimit();
                break;
            case R.id.check_back_money2:
                configData.setRefund_limit("2");
                setRefundLimit();
                break;
            case R.id.check_back_money3:
                configData.setRefund_limit("3");
                setRefundLimit();
                break;
            case R.id.check_ordering_yes:
                setCheckCall(true);
                break;
            case R.id.check_ordering_no:
                setCheckCall(false);
                break;
            case R.id.check_join_table1:
                setCheckJoin(1);
                break;
            case R.id.check_join_table2:
                setCheckJoin(2);
                break;
            case R.id.check_join_table3:
                setCheckJoin(3);
                break;
            case R.id.check_join_table4:
                setCheckJoin(4);
                break;
            case R.id.btn_save:
                // Saving is blocked unless the config really came from the server, which prevents
                // an empty fallback object from overwriting it.
                if (!configData.isConfigData()) {
                    return;
                }
                saveConfig();
                break;
            case R.id.item_tips_check_call_number:
                // The call-number tip joins its two hint strings with a line break.
                showTipsPopuWindow(getString(R.string.model_call_number_hint)+"\n"+getString(R.string.model_call_number_hint2),view);
                break;
            case R.id.item_tips_check_table:
                showTipsPopuWindow(getString(R.string.model_table_hint),view);
                break;
            case R.id.item_tips_check_compatible_mode:
                showTipsPopuWindow(getString(R.string.model_compatible_hint),view);
                break;
            case R.id.item_tips_check_clear_yuan:
                showTipsPopuWindow("66.26 = 60.00",view);
                break;
            case R.id.item_tips_check_clear_fen:
                showTipsPopuWindow("0.91 ~ 0.99 = 0.90",view);
                break;
            case R.id.item_tips_check_clear_jiao:
                showTipsPopuWindow("8.26 = 8.00",view);
                break;
            case R.id.item_tips_check_clear_qujian:
                showTipsPopuWindow("0.91 ~ 0.92 = 0.90\n0.93 ~ 0.97 = 0.95\n0.98 ~ 0.99 = 1.00",view);
                break;

        }
    }

    /**
     * Set by resetTime and never cleared. While it is true, the first start and the last end stay
     * pinned, and adding or deleting rows keeps the pinned end on the final row.
     */
    private boolean isResetTime = false;

    /**
     * Clears every period, then sets the first start to the settlement time and the last end to
     * one minute before it. For example, "06:00" gives first start 06:00 and last end 05:59, both
     * on the same row when there is only one. An empty list changes nothing and leaves the flag
     * off.
     */
    private void resetTime(String time, String[] split) {
        for (int i = 0; i < workTimeBeanList.size(); i++) {
            workTimeBeanList.get(i).setOpen_time_start("");
            workTimeBeanList.get(i).setOpen_time_end("");
            if (i == 0) {
                workTimeBeanList.get(i).setOpen_time_start(time);
                isResetTime = true;
            }
            if (i == workTimeBeanList.size() - 1) {
                // Only the hour and minute of this Calendar are used, so the current date does not
                // matter.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
                // Calendar is lenient by default, so minute -1 rolls back an hour. For example,
                // "00:00" gives 23:59.
                calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - 1);

                // Locale.ENGLISH keeps the digits ASCII, so the value can be parsed later as
                // HH:mm.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                workTimeBeanList.get(i).setOpen_time_end(format.format(calendar.getTime()));
            }

        }
        if (mAddWorkTimeAdapter != null) {
            mAddWorkTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One popup and one text view serve every tip. Each show replaces the text and moves the popup
     * to the tapped anchor.
     */
    private QMUIPopup mPopup = null;
    private TextView mTipsTextView = null;

    /**
     * 初始化提示框
     */
    protected void initTipsPopuWindow() {
        // Inflated without a parent, because the popup hosts this view itself.
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.poupwindow_tip_layout, null);
        mTipsTextView = contentView.findViewById(R.id.content);

        // The popup is 250dp wide and prefers to open below its anchor, with 20dp edge protection,
        // a 3dp vertical offset, a shadow and an arrow.
        mPopup = QMUIPopups
                .popup(mActivity, QMUIDisplayHelper.dp2px(mActivity, 250))
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(contentView)
                .edgeProtection(QMUIDisplayHelper.dp2px(mActivity, 20))
                .offsetX(QMUIDisplayHelper.dp2px(mActivity, 0))
                .offsetY(QMUIDisplayHelper.dp2px(mActivity, 3))
                .shadow(true)
                .arrow(true)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
    }
    public void showTipsPopuWindow(String tips, View view) {


        // Does nothing before initTipsPopuWindow has run.
        if (mPopup == null) {
            return;
        }
        mTipsTextView.setText(tips);
        mPopup.show(view);
    }

    private void checkClose() {
        // Sends the department id and the stored token. Code 1 leaves the switch off. Code -123
        // means the server refused, so the switch is set back on and a notice is shown. Any other
        // code or an error leaves the switch off and shows a message.
        Map map = new HashMap();
        map.put("dept_id", mDeptId);
        map.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.closeCredit(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> t) {

                if (t.getCode() == 1) {

                } else if (t.getCode() == -123) {
                    setCheckCredit(true);
                    cannotClose();
                } else {
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }


            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());

                // As in the other requests, the HUD is hidden by hand because onComplete does not
                // follow onError.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

                mActivity.hideHUD();
            }
        }));


    }


}
