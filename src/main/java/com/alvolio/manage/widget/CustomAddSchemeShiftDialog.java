/*
 * Dialog for entering a new shift: a name, an agreed time, and a start and end time picked from a
 * list of 15-minute slots. onCreateView inflates the layout and binds its views and clicks.
 * setUiBeforShow then adds the card shadow, fills in the time labels and builds the time popup.
 * The popup needs the Activity from setActivity, because the constructor does not store it. One
 * popup and adapter serve both time fields, and timeType records which one the next pick updates.
 * Confirming checks the text fields and hands all four values to the listener; cancelling notifies
 * it and closes.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.interfaces.CustomAddSchemeTimeListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加排班班次的弹窗
 */
public class CustomAddSchemeShiftDialog extends BaseDialog<CustomAddSchemeShiftDialog> {
    private Activity mActivity = null;

    @BindView(R.id.item_shift_name)
    ItemSelectedAndEditView itemShiftName;//班次名称
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;//起始时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;//结束时间
    @BindView(R.id.item_agree_time)
    ItemSelectedAndEditView itemAgreeTime;//约定时间
    @BindView(R.id.btn_cancel)
    QMUIRoundButton btnCancel;//取消
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;//确定
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Parsed forms of startTimeStr and endTimeStr, used to compare a new pick against the other
     * end of the range.
     */
    private Date startTime = null;
    private Date endTime = null;//结束时间

    private String startTimeStr = "";
    private String endTimeStr = "";

    private QMUIPopup mTimePopup;
    private List<String> timeList = null;
    private TestAdapter mTimeAdapter = null;
    /**
     * Set by onViewClicked just before the popup opens and read by the popup's item handler.
     */
    private int timeType = 0;//0 代表修改起始时间,1 代表修改结束时间

    public CustomAddSchemeTimeListener getCustomAddSchemeTimeListener() {
        return CustomAddSchemeTimeListener;
    }

    /**
     * Optional; each callback is skipped while it is null.
     */
    private CustomAddSchemeTimeListener CustomAddSchemeTimeListener = null;
    public void setCustomAddSchemeTimeListener(com.alvolio.manage.interfaces.CustomAddSchemeTimeListener customAddSchemeTimeListener) {
        CustomAddSchemeTimeListener = customAddSchemeTimeListener;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public CustomAddSchemeShiftDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        // Makes the dialog as wide as the screen.
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_add_scheme_shift, null);
        // Fills the @BindView fields and wires onViewClicked; setUiBeforShow relies on these
        // fields being set.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //设置圆角,和阴影
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        intiTime();

        //初始化弹窗
        initNormalPopupIfNeed();
    }

    private void intiTime() {
        // If either label is empty, both are reset, so a start of "08:00" with an empty end
        // becomes "00:00" to "24:00".
        if (StringUtils.isEmpty(startTimeStr) || StringUtils.isEmpty(endTimeStr)) {
            //默认开始时间和结束时间为当天
            startTimeStr = "00:00";
            endTimeStr = "24:00";
        }

        tvStartTime.setText(startTimeStr);
        tvEndTime.setText(endTimeStr);

        startTime = TimeUtils.HourMinute2Date(startTimeStr);
        endTime = TimeUtils.HourMinute2Date(endTimeStr);
    }

    /**
     * 初始化时间选择弹窗
     */
    private void initNormalPopupIfNeed() {
        // Builds a fresh list, adapter and popup on every call, and expects the slot list to hold
        // at least one entry, since the first one is preselected.
        timeList = new ArrayList<>();
        timeList = TimeUtils.getTimeLag15Minute();
        mTimeAdapter = new TestAdapter("", mActivity, timeList);
        mTimeAdapter.setSelectText(timeList.get(0));//设置默认选择的位置

        mTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                String timeDetail = timeList.get(position);
                //开始时间
                if (timeType == 0) {
                    Date date = TimeUtils.HourMinute2Date(timeDetail);

                    // With no end set yet, the end of the day is used as the upper limit.
                    if (null == endTime) {
                        endTime = TimeUtils.HourMinute2Date("24:00");
                    }

                    //大于结束时间了
                    if (endTime.getTime() - date.getTime() < 0) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.start_time_after_end_time));
                        return;
                    }
                    startTime = date;
                    startTimeStr = timeDetail;

                    tvStartTime.setText(startTimeStr);
                    mTimeAdapter.setSelectText(timeDetail);
                    mTimeAdapter.notifyDataSetChanged();
                } else {
                    Date date = TimeUtils.HourMinute2Date(timeDetail);

                    // With no start set yet, the start of the day is used as the lower limit.
                    if (null == startTime) {
                        startTime = TimeUtils.HourMinute2Date("00:00");
                    }

                    //小于开始时间了
                    if (date.getTime() - startTime.getTime() < 0) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.start_time_after_end_time));
                        return;
                    }
                    endTime = date;
                    endTimeStr = timeDetail;

                    tvEndTime.setText(endTimeStr);
                    mTimeAdapter.setSelectText(timeDetail);
                    mTimeAdapter.notifyDataSetChanged();
                }
                //关闭弹窗
                if (mTimePopup != null) {
                    mTimePopup.dismiss();
                }
            }
        });

        mTimePopup = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View customView = View.inflate(mActivity, R.layout.layout_item_popuview_select_time, null);
        MaxHeightRecyclerView recyclerView = customView.findViewById(R.id.item_select_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mTimeAdapter);
        //设置宽度为自定
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(mActivity, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
        customView.setLayoutParams(params);
        mTimePopup.setContentView(customView);//设置自定义的view
        mTimePopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -45));//设置偏移量
        mTimePopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mTimePopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);

        mTimePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @OnClick({R.id.tv_start_time, R.id.rl_start_time, R.id.tv_end_time, R.id.rl_end_time, R.id.btn_cancel, R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
            case R.id.rl_start_time:
                // Marks the field's current value in the shared list, then shows the popup
                // anchored to the tapped field.
                timeType = 0;
                if (mTimeAdapter != null) {
                    mTimeAdapter.setSelectText(startTimeStr);
                    mTimeAdapter.notifyDataSetChanged();
                }
                if (mTimePopup != null) {
                    mTimePopup.show(tvStartTime);
                }
                break;
            case R.id.tv_end_time:
            case R.id.rl_end_time:
                timeType = 1;
                if (mTimeAdapter != null) {
                    mTimeAdapter.setSelectText(endTimeStr);
                    mTimeAdapter.notifyDataSetChanged();
                }
                if (mTimePopup != null) {
                    mTimePopup.show(tvEndTime);
                }
                break;
            case R.id.btn_cancel:
            case R.id.iv_cancel:
                //接口回调
                if (CustomAddSchemeTimeListener != null) {
                    CustomAddSchemeTimeListener.onClickCancel();
                }
                dismiss();
                break;
            case R.id.btn_sure:
                // Each empty field shows its own warning and returns without dismissing, so the
                // user can correct it.
                String name = itemShiftName.getValue();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_scheme_shift_name));
                    return;
                }

                String agreeTime = itemAgreeTime.getValue();
                if (StringUtils.isEmpty(agreeTime)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_scheme_shift_time));
                    return;
                }

                //接口回调
                if (CustomAddSchemeTimeListener != null) {
                    // The time strings are not checked here because intiTime gives both a value
                    // whenever either is empty.
                    CustomAddSchemeTimeListener.onClickSure(name,startTimeStr,endTimeStr,agreeTime);
                }
                dismiss();
                break;
        }
    }

}
