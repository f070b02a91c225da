/*
 * Binds business-hour entries. For each SelectTimeBean it joins the labels of the weekdays flagged
 * as chosen into one line, and shows the start and end time on a second line. getWeekStr turns a
 * weekday index into a localized label through the Activity's resources.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * 营业时间adapter
 */
public class FacilityHourAdapter extends BaseQuickAdapter<SelectTimeBean, BaseViewHolder> {

    private Activity mActivity = null;

    public FacilityHourAdapter(Activity mActivity, @Nullable List<SelectTimeBean> data) {
        super(R.layout.item_facility_hours_rv, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimeBean item) {
        //选中的星期及时间段
        StringBuilder week = new StringBuilder();
        StringBuilder time = new StringBuilder();
        // Only WeekBean entries whose week value is exactly "1" are listed, in the order
        // getTagWeek returns them. An ideographic comma goes between labels but not before the
        // first, so indexes 0 and 2 give the week11 and week33 labels joined by one comma.
        for (WeekBean weekBean : item.getTagWeek()) {
            if (StringUtils.isNotEmpty(weekBean.getWeek()) && weekBean.getWeek().equals("1")){
                if (!week.toString().isEmpty()){
                    week.append("、");
                }
                week.append(getWeekStr(weekBean.getIndex()));
            }
        }
        // Start and end strings are joined with a spaced hyphen, exactly as the bean returns them.
        time.append(item.getStartTimeStr()).append(" - ").append(item.getEndTimeStr());
        helper.setText(R.id.tv_text1, week.toString())
                .setText(R.id.tv_text2, time.toString());
    }

    /**
     * 根据星期序号返回文字
     */
    private String getWeekStr(int week){
        // Indexes 0 to 6 map to week11 through week77 in order; any other index keeps this default
        // and so also yields the week11 label.
        int id = R.string.week11;
        switch (week){
            case 0:
                id = R.string.week11;
                break;
            case 1:
                id = R.string.week22;
                break;
            case 2:
                id = R.string.week33;
                break;
            case 3:
                id = R.string.week44;
                break;
            case 4:
                id = R.string.week55;
                break;
            case 5:
                id = R.string.week66;
                break;
            case 6:
                id = R.string.week77;
                break;
        }
        return mActivity.getString(id);
    }

}
