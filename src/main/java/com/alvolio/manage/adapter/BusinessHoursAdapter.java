/*
 * Edits a list of business-hour slots, each with start and end time fields and a row of weekday
 * tags. Delete is hidden on the first slot, and add is shown only on the last. Tapping a weekday
 * tag toggles that bean's week flag between "1" and "0", redraws the tags and then calls the
 * listener's onDeleteItem with the tag position. Tags whose enable is "0" ignore taps. When only
 * one slot exists, its last checked day cannot be cleared.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.interfaces.DeleteItemListener;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class BusinessHoursAdapter extends BaseQuickAdapter<SelectTimeBean, BaseViewHolder> {
    private Activity mActivity = null;
    private DeleteItemListener listener;

    public BusinessHoursAdapter(Activity activity, @Nullable List<SelectTimeBean> data) {
        super(R.layout.item_business_hours_rv, data);
        this.mActivity = activity;
    }

    public void setListener(DeleteItemListener listener) {
        this.listener = listener;
    }

    private int getItemPosition(SelectTimeBean bean) {
        return (bean != null && mData != null && !mData.isEmpty()) ? mData.indexOf(bean) : -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimeBean item) {
        // getItemPosition relies on indexOf, which returns the first match, so duplicate entries
        // in mData share the first entry's position. For example, with 3 slots, position 0 hides
        // delete and position 2 shows add. With a single slot, delete is hidden and add is shown.
        helper.setText(R.id.tv_start_time, item.getStartTimeStr())
                .setText(R.id.tv_end_time, item.getEndTimeStr())
                .setVisible(R.id.item_delete, getItemPosition(item) == 0 ? false : true)
                .setVisible(R.id.item_add, getItemPosition(item) == mData.size() - 1 ? true : false)
                .addOnClickListener(R.id.tv_start_time)
                .addOnClickListener(R.id.tv_end_time)
                .addOnClickListener(R.id.item_delete)
                .addOnClickListener(R.id.item_add);

        TagFlowLayout item_week = helper.getView(R.id.item_week);

        // A new TagAdapter is built on every bind from the slot's own weekday list, so tag clicks
        // edit that slot's beans directly.
        TagAdapter<WeekBean> tagAdapter = new TagAdapter<WeekBean>(item.getTagWeek()) {
            @Override
            public View getView(FlowLayout parent, int position, WeekBean bean) {
                LinearLayout itemView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_tag_week,
                        item_week, false);

                ImageView iv_back = itemView.findViewById(R.id.iv_back);
                TextView tv_name = itemView.findViewById(R.id.item_name);
                tv_name.setText(getWeekStr(bean.getIndex()));

                boolean isCheck = (StringUtils.isNotEmpty(bean.getWeek()) && bean.getWeek().equals("1")) ? true : false;
                boolean isCanEdit = (StringUtils.isNotEmpty(bean.getEnable()) && bean.getEnable().equals("0")) ? true : false;

                // A checked state wins over a disabled one: a tag whose week is "1" shows the
                // check icon even when its enable is "0".
                if (isCheck) {
                    iv_back.setImageResource(R.mipmap.icon_normal_check_true);
                } else if (isCanEdit) {
                    iv_back.setImageResource(R.mipmap.icon_normal_enable_false);
                } else {
                    iv_back.setImageResource(R.mipmap.icon_normal_check_false);
                }
                return itemView;
            }
        };

        TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                WeekBean bean = item.getTagWeek().get(position);
                // A tap on a tag whose enable is "0" skips this block and still returns true, so
                // the click is consumed with no state change and no listener call.
                if (!(StringUtils.isNotEmpty(bean.getEnable()) && bean.getEnable().equals("0"))) {
                    if (StringUtils.isNotEmpty(bean.getWeek()) && bean.getWeek().equals("1")) {
                        // isCheck blocks the uncheck when this is the only slot and exactly one
                        // day is checked. In that case the warning toast shows and the flag stays
                        // "1". For example, with one slot and only one day checked, tapping that
                        // day shows the toast; with two slots, the same tap clears it.
                        if (isCheck(item)) {
                            ToastUtils.showTipsWarning(mActivity.getString(R.string.week_limit));
                        } else {
                            bean.setWeek("0");
                        }
                    } else {
                        bean.setWeek("1");
                    }

                    tagAdapter.notifyDataChanged();
                    // This runs after both the toggle and the blocked case, so the listener is
                    // notified even when the toast prevented the change.
                    listener.onDeleteItem(position);
                }
                return true;
            }
        };
        item_week.setAdapter(tagAdapter);
        item_week.setOnTagClickListener(tagClickListener);
    }

    /**
     * Returns true only when mData holds exactly one slot and exactly one of that slot's weekdays
     * is "1". Counting stops once the total passes 1, since any higher count gives false.
     */
    private boolean isCheck(SelectTimeBean time) {
        int totalNum = 0;
        boolean isCheck = false;
        if (mData.size() == 1) {
            for (WeekBean bean : time.getTagWeek()) {
                if (StringUtils.isNotEmpty(bean.getWeek()) && bean.getWeek().equals("1")) {
                    totalNum++;
                }

                if (totalNum > 1) {
                    break;
                }
            }

            if (totalNum == 1) {
                isCheck = true;
            }
        }

        return isCheck;
    }

    /**
     * An index of 0, or any value outside 1 to 6, falls back to week11. The values 1 through 6 map
     * in order to week22 through week77.
     */
    private String getWeekStr(int week) {
        int resId = R.string.week11;
        switch (week) {
            case 1:
                resId = R.string.week22;
                break;
            case 2:
                resId = R.string.week33;
                break;
            case 3:
                resId = R.string.week44;
                break;
            case 4:
                resId = R.string.week55;
                break;
            case 5:
                resId = R.string.week66;
                break;
            case 6:
                resId = R.string.week77;
                break;
            default:
                break;
        }
        return mActivity.getString(resId);
    }
}
