/*
 * Shows a full-width dialog for entering a scheme shift's start time, end time and duration, and
 * hands the three values to a CustomAddSchemeTimeListener. Before the dialog shows, intiTime fills
 * both time labels (defaulting to 00:00 and 24:00) and initNormalPopupIfNeed builds one QMUIPopup
 * listing the times from TimeUtils.getTimeLag15Minute. Tapping the start or end row records in
 * timeType which bound is being edited, then opens that shared popup under the matching label. A
 * pick updates the matching string, Date and label unless it would put the end before the start.
 * setActivity must be called before showing, because the popup, its adapter and the warnings all
 * read mActivity.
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

public class CustomAddSchemeTimeDialog extends BaseDialog<CustomAddSchemeTimeDialog> {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.item_agree_time)
    ItemSelectedAndEditView itemAgreeTime;
    @BindView(R.id.btn_cancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    private Activity mActivity = null;
    /**
     * Parsed counterparts of startTimeStr and endTimeStr, kept in step with them so that picks can
     * be compared by getTime().
     */
    private Date startTime = null;
    private Date endTime = null;
    /**
     * Empty means no time chosen yet; intiTime then replaces both with the default range.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    private List<String> timeList = null;
    private TestAdapter mTimeAdapter = null;
    private QMUIPopup mTimePopup;
    /**
     * 0 while the popup edits the start time, 1 while it edits the end time; set in onViewClicked
     * and read by the popup's item handler.
     */
    private int timeType = 0;

    public CustomAddSchemeTimeDialog(Activity activity) {
        super(activity);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * May stay null; every callback site checks it before calling.
     */
    private CustomAddSchemeTimeListener CustomAddSchemeTimeListener = null;

    public CustomAddSchemeTimeListener getCustomAddSchemeTimeListener() {
        return CustomAddSchemeTimeListener;
    }

    public void setCustomAddSchemeTimeListener(CustomAddSchemeTimeListener CustomAddSchemeTimeListener) {
        this.CustomAddSchemeTimeListener = CustomAddSchemeTimeListener;
    }

    @Override
    public View onCreateView() {
        // Stretches the dialog to the full screen width.
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_add_scheme_time, null);
        // Fills the @BindView fields and wires @OnClick; this must happen before setUiBeforShow
        // touches any bound view.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation,
                QMLayoutConstance.mShadowAlpha);

        intiTime();

        initNormalPopupIfNeed();
    }

    private void intiTime() {
        // If either string is empty, both are reset. For example, a start of "08:00" with an empty
        // end becomes 00:00–24:00 rather than a half-set range.
        if (StringUtils.isEmpty(startTimeStr) || StringUtils.isEmpty(endTimeStr)) {
            startTimeStr = "00:00";
            endTimeStr = "24:00";
        }
        tvStartTime.setText(startTimeStr);
        tvEndTime.setText(endTimeStr);
        // These Dates are what the popup's bound checks compare against, so they must be refreshed
        // whenever the strings change.
        startTime = TimeUtils.HourMinute2Date(startTimeStr);
        endTime = TimeUtils.HourMinute2Date(endTimeStr);
    }

    private void initNormalPopupIfNeed() {
        // Builds a new list, adapter and popup each time it runs. The list must not be empty,
        // because its first entry is highlighted at once.
        timeList = new ArrayList<String>();
        timeList = TimeUtils.getTimeLag15Minute();
        mTimeAdapter = new TestAdapter("", mActivity, timeList);
        mTimeAdapter.setSelectText(timeList.get(0));
        mTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated tap on the same row so one pick is not handled twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                String time = timeList.get(position);
                if (timeType == 0) {    // 开始时间
                    Date tempDate = TimeUtils.HourMinute2Date(time);
                    // Falls back to "24:00" as the end bound if no end Date exists yet.
                    if (endTime == null) {
                        endTime = TimeUtils.HourMinute2Date("24:00");
                    }
                    // Rejects only a start later than the end; equal times give a difference of 0
                    // and pass. With the end at 09:00, picking 10:00 gives a negative difference,
                    // shows the warning and leaves everything unchanged.
                    if (endTime.getTime() - tempDate.getTime() < 0) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.start_time_after_end_time));
                        return;
                    }
                    startTime = tempDate;
                    startTimeStr = time;
                    tvStartTime.setText(startTimeStr);
                    // Moves the highlight to the accepted time and redraws the list.
                    mTimeAdapter.setSelectText(time);
                    mTimeAdapter.notifyDataSetChanged();
                } else {
                    Date tempDate = TimeUtils.HourMinute2Date(time);
                    // Falls back to "00:00" as the start bound if no start Date exists yet.
                    if (startTime == null) {
                        startTime = TimeUtils.HourMinute2Date("00:00");
                    }
                    // Mirrors the start check: an end earlier than the start is refused with the
                    // same warning, and an end equal to the start is accepted.
                    if (tempDate.getTime() - startTime.getTime() < 0) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.start_time_after_end_time));
                        return;
                    }
                    endTime = tempDate;
                    endTimeStr = time;
                    tvEndTime.setText(endTimeStr);
                    mTimeAdapter.setSelectText(time);
                    mTimeAdapter.notifyDataSetChanged();
                }
                // Only an accepted pick reaches this point, so a refused pick leaves the popup
                // open for another choice.
                if (mTimePopup != null) {
                    mTimePopup.dismiss();
                }
            }
        });

        // The single popup is reused for both bounds; only its anchor and highlight change per
        // opening.
        mTimePopup = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View root = View.inflate(mActivity, R.layout.layout_item_popuview_select_time, null);
        MaxHeightRecyclerView dcsq_recyclerview = root.findViewById(R.id.item_select_recyclerView);
        dcsq_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        dcsq_recyclerview.setAdapter(mTimeAdapter);
        // The list is fixed at 100dp wide and wraps its height.
        root.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(mActivity, 100), LinearLayout.LayoutParams.WRAP_CONTENT));
        mTimePopup.setContentView(root);
        // Shifts the popup 45dp upward when it opens below its anchor.
        mTimePopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -45));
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
                // Sets the bound before showing, so the item handler knows which time to update,
                // and highlights the current start value.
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
                // Same flow for the end bound, anchored under the end label.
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
                // Notifies the listener before dismissing, so it still runs while the dialog is
                // open.
                if (CustomAddSchemeTimeListener != null) {
                    CustomAddSchemeTimeListener.onClickCancel();
                }
                this.dismiss();
                break;
            case R.id.btn_sure:
                String scheme_shift_duration = itemAgreeTime.getValue();
                // A duration is required; when it is empty, only a warning is shown and the dialog
                // stays open.
                if (StringUtils.isEmpty(scheme_shift_duration)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_scheme_shift_time));
                    return;
                }
                if (CustomAddSchemeTimeListener != null) {
                    // Passes an empty string as the first argument and the two times as their
                    // "HH:mm" strings.
                    CustomAddSchemeTimeListener.onClickSure("", startTimeStr, endTimeStr, scheme_shift_duration);
                }
                this.dismiss();
                break;
        }
    }
}
