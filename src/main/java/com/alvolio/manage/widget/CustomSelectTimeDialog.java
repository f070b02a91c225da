/*
 * Shows a full-width dialog in which the user picks a start and an end date, then confirms or
 * cancels the range. Before showing, callers set the host activity, optional preset strings and a
 * CustomSelectTimeListener. setUiBeforShow fills both text views, using TimeUtils month-start and
 * current-time strings when no preset is given, and parses the shown text into startDate and
 * endDate. Each picker callback checks its new date against the other stored Date before accepting
 * it. The confirm button checks emptiness and order again, then passes the two displayed strings
 * to the listener and dismisses.
 */
package com.alvolio.manage.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.interfaces.CustomSelectTimeListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.Date;

/****
 * Description:使用弹窗式日期选择弹窗
 *****/

public class CustomSelectTimeDialog extends BaseDialog<CustomSelectTimeDialog> {
    /**
     * Filled in by ButterKnife.bind in onCreateView, so every view field is null until the
     * dialog's view has been created.
     */
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * Set only through setActivity; the constructor does not store it. It hosts the pickers and
     * supplies every warning string, so it must be set before any click reaches onViewClicked.
     */
    private Activity mActivity = null;

    /**
     * Parsed copies of the displayed text, used only for ordering checks; both stay null until
     * setUiBeforShow runs.
     */
    private Date startDate = null;

    private Date endDate = null;

    /**
     * Preset text read by setUiBeforShow. The confirm branch overwrites startTime and endTime with
     * the displayed text, so showing the same instance again starts from the last confirmed range.
     */
    private String startTime = "";

    private String endTime = "";

    /**
     * The field has the same name as its type. In expressions such as
     * CustomSelectTimeListener.onClickSure, Java resolves the name to this field, not the
     * interface. It may be null, and each use checks it first.
     */
    private CustomSelectTimeListener CustomSelectTimeListener = null;

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public CustomSelectTimeListener getCustomSelectTimeListener() {
        return CustomSelectTimeListener;
    }

    public void setCustomSelectTimeListener(CustomSelectTimeListener customSelectTimeListener) {
        CustomSelectTimeListener = customSelectTimeListener;
    }

    /**
     * Only hands the activity to BaseDialog; setActivity is still needed for mActivity.
     */
    public CustomSelectTimeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        // Scale 1 makes the dialog as wide as the screen. Binding must happen on the inflated view
        // before setUiBeforShow touches the fields.
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_select_time, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(
                QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation,
                QMLayoutConstance.mShadowAlpha);

        // An empty preset falls back to the TimeUtils month-start string; otherwise the caller's
        // text is shown as given.
        if (StringUtils.isEmpty(startTime)) {
            itemSatartDate.setText(TimeUtils.getMonthStart());
        } else {
            itemSatartDate.setText(startTime);
        }
        if (StringUtils.isEmpty(endTime)) {
            itemEndDate.setText(TimeUtils.getTimeNow());
        } else {
            itemEndDate.setText(endTime);
        }

        // Parsing happens after the text is set, so both Dates match whatever is displayed, preset
        // or default. The picker callbacks and the confirm check read these Dates directly.
        startDate = TimeUtils.shortString2Date(itemSatartDate.getText().toString().trim());
        endDate   = TimeUtils.shortString2Date(itemEndDate.getText().toString().trim());
    }

    @OnClick({R.id.item_satart_date, R.id.item_end_date, R.id.btn_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {

        // ClickUtil drops a quick second tap on the same view, on top of the debouncing listener
        // installed by the binding class.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_satart_date:
                // The picker opens on the currently displayed start text, and its callback runs
                // only when a date is chosen.
                PickerUtils.showTimePicker(mActivity, null, null, itemSatartDate.getText().toString().trim(),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date date) {
                                // If the picked start is later than the stored end, the difference
                                // is negative and the pick is rejected. For example, end 1000 ms
                                // minus picked 2000 ms gives -1000, so a warning is shown and the
                                // field and text stay unchanged. Equal instants give 0 and are
                                // accepted.
                                if (endDate.getTime() - date.getTime() < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.start_time_after_end_time2));
                                    return;
                                }
                                // The Date and the text are updated together, so later checks and
                                // the confirm branch see the same value.
                                startDate = date;
                                itemSatartDate.setText(TimeUtils.date2String(startDate));
                            }
                        });
                break;
            case R.id.item_end_date:
                PickerUtils.showTimePicker(mActivity, null, null, itemEndDate.getText().toString().trim(),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date date) {
                                // Mirror of the start check: an end earlier than the stored
                                // startDate gives a negative difference and is rejected with the
                                // same warning.
                                if (date.getTime() - startDate.getTime() < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.start_time_after_end_time2));
                                    return;
                                }
                                endDate = date;
                                itemEndDate.setText(TimeUtils.date2String(endDate));
                            }
                        });
                break;
            case R.id.btn_sure:
                // The listener receives the displayed strings, not the Date objects.
                startTime = itemSatartDate.getText().toString().trim();
                endTime   = itemEndDate.getText().toString().trim();

                if (StringUtils.isEmpty(startTime)) {
                    ToastUtils.showTipsWarning(
                            BaseApplication.getAppContext(),
                            mActivity.getString(R.string.please_select_start_time));
                    return;
                }
                if (StringUtils.isEmpty(endTime)) {
                    ToastUtils.showTipsWarning(
                            BaseApplication.getAppContext(),
                            mActivity.getString(R.string.please_select_end_time));
                    return;
                }

                // Presets are never checked when set, so this catches a preset range whose start
                // is after its end. Equal times pass, and only a negative difference blocks
                // confirming.
                if (endDate.getTime() - startDate.getTime() < 0) {
                    ToastUtils.showTipsWarning(
                            BaseApplication.getAppContext(),
                            mActivity.getString(R.string.start_time_after_end_time2));
                    return;
                }

                // The listener is optional; the dialog dismisses whether or not one is set.
                if(null != CustomSelectTimeListener){
                    CustomSelectTimeListener.onClickSure(startTime, endTime);
                }
                dismiss();
                break;
            case R.id.iv_cancel:
                // Cancel leaves startTime and endTime at their previous values and only notifies
                // the listener before dismissing.
                if(null != CustomSelectTimeListener){
                    CustomSelectTimeListener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
