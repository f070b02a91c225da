/*
 * Turns each settlement record into two texts, a date range and a time range, with an optional
 * second line for a special range; labels come from mActivity string resources and dates from
 * TimeUtils conversions of start_time and end_time.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.net.response.SettlementRecord
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils

class SettlementRecordAdapter(activity: Activity, data: List<SettlementRecord.RecordBean>?) :
    BaseQuickAdapter<SettlementRecord.RecordBean, BaseViewHolder>(R.layout.item_settlement_record_rv, data) {

    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: SettlementRecord.RecordBean) {
        val tempSb = StringBuilder(TimeUtils.shortDate2DateLine(item.start_time))
        // With no end_time the range stays open: the start date is followed by the date_latter
        // text instead of a dash and an end date.
        if (StringUtils.isNotEmpty(item.end_time)) {
            tempSb.append("-").append(TimeUtils.shortDate2DateLine(item.end_time))
        } else {
            tempSb.append(mActivity?.getString(R.string.date_latter))
        }

        val timeSb = StringBuilder()
        timeSb.append(mActivity?.getString(R.string.time_now))
            .append(StringUtils.getStringText(item.range_start))
            .append("-")
            .append(mActivity?.getString(R.string.time_second))
            .append(StringUtils.getStringText(item.range_end))
        // The extra line appears only when special_range has text; it shows the start date as
        // month-day, then include or un_include depending on whether include_sts reads "1", then
        // the range itself.
        if (!item.special_range.isNullOrEmpty()) {
            timeSb.append("\n")
                .append(TimeUtils.shortDate2MonthDay(item.start_time))
            timeSb.append(
                if ("1" == StringUtils.getStringText(item.include_sts)) {
                    mActivity?.getString(R.string.include)
                } else {
                    mActivity?.getString(R.string.un_include)
                }
            ).append(item.special_range)
        }
        helper.setText(R.id.tv_settlement_record_date, tempSb.toString())
            .setText(R.id.tv_settlement_record_time, StringUtils.getStringText(item.settle_time))
            .setText(R.id.tv_settlement_record_time_duan, timeSb.toString())
    }
}
