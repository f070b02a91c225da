/*
 * Binds message-category rows. Icon and title come from InputUtils.fatherRes by msg_type_father,
 * body text from childRes plus childAdd by msg_type, and the unread badge from msg_count. For
 * category "2", message holds JSON parsed into ReportTime, whose start and end times feed
 * childAdd.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.ReportTime
import com.alvolio.manage.net.response.MsgFatherBean
import com.alvolio.manage.util.InputUtils
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import java.math.BigDecimal

class MessageAdapter(activity: Activity, data: List<MsgFatherBean>?)
    : BaseQuickAdapter<MsgFatherBean, BaseViewHolder>(R.layout.item_message_rv, data) {

    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: MsgFatherBean) {
        val itemTv = helper.getView<TextView>(R.id.item_flag)
        // 是否出现未读个数
        itemTv.visibility = if (isCount(item.msg_count)) View.VISIBLE else View.INVISIBLE

        // Index 0 is used as the icon resource and index 1 as the title string resource in the
        // binding below.
        val arr: Array<Int> = InputUtils.fatherRes(item.msg_type_father)
        var start = ""
        var end = ""
        if (item.msg_type_father == "2") {
            if (StringUtils.isNotEmpty(item.message)) {
                val timeStr = JSON.parseObject(item.message, ReportTime::class.java)
                start = timeStr.startTime
                end = timeStr.endTime
            }
        }

        // child message
        val msg = InputUtils.childRes(item.msg_type)
        helper.setText(R.id.item_time, TimeUtils.isTimeStr(mActivity, item.create_time))
            .setText(R.id.item_title, mActivity?.getString(arr[1]))
            .setText(R.id.item_message, mActivity?.getString(msg) + InputUtils.childAdd(item.msg_type, start, end))
            .setText(R.id.item_flag, unCount(StringUtils.getStringText(item.msg_count)))
            .setImageResource(R.id.item_icon, arr[0])
    }

    private fun unCount(str: String): String {
        // 超过99 显示99+
        return when {
            // For example, "150" becomes "99+" while "99" stays "99"; a non-numeric count makes
            // BigDecimal throw.
            StringUtils.isNotEmpty(str) && BigDecimal(str) > BigDecimal("99") -> "99+"
            else -> str
        }
    }

    private fun isCount(str: String): Boolean {
        // The badge shows only for a nonempty count above zero, so "0" hides it while keeping its
        // space, since INVISIBLE is used.
        return StringUtils.isNotEmpty(str) && BigDecimal(str) > BigDecimal("0")
    }
}
