/*
 * Binds a list of MsgChildBean messages into rows of the item_system_sub_rv layout. convert fills
 * each row's image visibility, time, title and body text. The body comes from getMsg, which picks
 * a parser by msg_type. Types 14–18 read JSON from bean.message, types 22–26 read JSON from
 * detailPO.inform_detail, and types 19–21 drop out of the when to a shared report summary at the
 * end. The held Activity supplies every string resource and the time formatting.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.MsgDishWarn
import com.alvolio.manage.base.bean.MsgMunualSettlement
import com.alvolio.manage.base.bean.MsgOrderCancel
import com.alvolio.manage.base.bean.MsgOrderRefund
import com.alvolio.manage.base.bean.MsgPromotion
import com.alvolio.manage.base.bean.MsgReport
import com.alvolio.manage.base.bean.MsgShift
import com.alvolio.manage.net.response.MsgChildBean
import com.alvolio.manage.util.InputUtils
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils

class SystemSubAdapter(
    activity: Activity,
    data: List<MsgChildBean>?
) : BaseQuickAdapter<MsgChildBean, BaseViewHolder>(R.layout.item_system_sub_rv, data) {
    /**
     * Source of all string resources and the context for TimeUtils; getMsg dereferences it with !!
     * when formatting.
     */
    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: MsgChildBean) {
        val view = helper.getView<ImageView>(R.id.item_img)
        // The image shows only when checks reads as "0"; INVISIBLE rather than GONE keeps its
        // space, so row layout stays the same either way.
        view.visibility = if (StringUtils.getStringText(item.checks) == "0") View.VISIBLE else View.INVISIBLE
        // Start and end times stay empty strings unless detailPO exists, so childAdd always
        // receives them even for messages without detail.
        var start_time: String? = ""
        var end_time: String? = ""
        if (item.detailPO != null) {
            start_time = item.detailPO!!.start_time
            end_time = item.detailPO!!.end_time
        }
        // The title is the resource text chosen for msg_type with whatever suffix childAdd builds
        // from the type and the two times appended.
        helper.setText(R.id.tvTime, TimeUtils.isTimeStr(mActivity, item.create_time))
            .setText(R.id.title, mActivity?.getString(InputUtils.childRes(item.msg_type)) + InputUtils.childAdd(item.msg_type, start_time, end_time))
            .setText(R.id.content, getMsg(item))
    }

    private fun getMsg(bean: MsgChildBean): String {
        when (bean.msg_type) {
            "14" -> {
                // A null or empty message yields empty content before parsing, so JSON.parseObject
                // only ever sees non-empty text.
                if (bean.message == null || bean.message!!.isEmpty()) return ""
                val dishWarn = JSON.parseObject(bean.message, MsgDishWarn::class.java)
                val dishNameB = StringBuilder()
                // Each dish name is wrapped in the bracket strings, and names are joined with "、"
                // once the builder is non-empty; for names A and B this gives leftA right、leftB
                // right, using the resource brackets.
                for (name in dishWarn.dish_name!!) {
                    if (dishNameB.toString().isNotEmpty()) dishNameB.append("、")
                    dishNameB.append(mActivity?.getString(R.string.left_brackets)).append(name).append(mActivity?.getString(R.string.right_brackets))
                }
                // num is turned into a string with "" + so that both format arguments are strings.
                return String.format(mActivity!!.getString(R.string.msg_content_warn), dishNameB.toString(), "" + dishWarn.num)
            }
            "15" -> {
                if (bean.message == null || bean.message!!.isEmpty()) return ""
                val dishWarn = JSON.parseObject(bean.message, MsgDishWarn::class.java)
                val dishNameB = StringBuilder()
                for (name in dishWarn.dish_name!!) {
                    if (dishNameB.toString().isNotEmpty()) dishNameB.append("、")
                    dishNameB.append(mActivity?.getString(R.string.left_brackets)).append(name).append(mActivity?.getString(R.string.right_brackets))
                }
                // Same parsing and joining as type 14; only the format resource differs.
                return String.format(mActivity!!.getString(R.string.msg_content_empty), dishNameB.toString(), "" + dishWarn.num)
            }
            "16" -> {
                if (bean.message == null || bean.message!!.isEmpty()) return ""
                // Here the message is a JSON array of plain strings rather than an object, and
                // each entry is bracketed and joined as above.
                val lists = JSON.parseArray(bean.message, String::class.java)
                val dishNameB = StringBuilder()
                for (item in lists) {
                    if (dishNameB.isNotEmpty()) dishNameB.append("、")
                    dishNameB.append(mActivity?.getString(R.string.left_brackets)).append(item).append(
                        mActivity?.getString(R.string.right_brackets)
                    )
                }
                return String.format(mActivity!!.getString(R.string.msg_content_matetial), dishNameB.toString())
            }
            "17" -> {
                if (bean.message == null || bean.message!!.isEmpty()) return ""
                // getPromotionRes maps the promotion type to a string resource id that fills the
                // first slot; the name fills the second.
                val promotion = JSON.parseObject(bean.message, MsgPromotion::class.java)
                return String.format(
                    mActivity!!.getString(R.string.msg_content_effect),
                    mActivity?.getString(StringUtils.getPromotionRes(promotion.type)), StringUtils.getStringText(promotion.name)
                )
            }
            "18" -> {
                if (bean.message == null || bean.message!!.isEmpty()) return ""
                // Same as type 17 but formatted with the expired template.
                val promotion = JSON.parseObject(bean.message, MsgPromotion::class.java)
                return String.format(
                    mActivity!!.getString(R.string.msg_content_expired),
                    mActivity?.getString(StringUtils.getPromotionRes(promotion.type)), StringUtils.getStringText(promotion.name)
                )
            }
            // these types fall through to the report summary below
            "19", "20", "21" -> {
            }
            "22" -> {
                // From here on, types read detailPO.inform_detail instead of message, and an
                // absent detail, null text or empty text each give empty content.
                if (bean.detailPO == null || bean.detailPO!!.inform_detail == null || bean.detailPO!!.inform_detail!!.isEmpty()) {
                    return ""
                }
                // The cancel reason and operator name go through getStringText before filling the
                // template.
                val cancel = JSON.parseObject(bean.detailPO!!.inform_detail, MsgOrderCancel::class.java)
                return String.format(
                    mActivity!!.getString(R.string.msg_content_cancel),
                    StringUtils.getStringText(cancel.withdraw_reason),
                    StringUtils.getStringText(cancel.withdraw_operator_name)
                )
            }
            "23" -> {
                if (bean.detailPO == null || bean.detailPO!!.inform_detail == null || bean.detailPO!!.inform_detail!!.isEmpty()) {
                    return ""
                }
                val refund = JSON.parseObject(bean.detailPO!!.inform_detail, MsgOrderRefund::class.java)
                // The refund price is formatted as money, followed by the reason and the person's
                // name.
                return String.format(
                    mActivity!!.getString(R.string.msg_content_refund),
                    StringUtils.formatMoneyNoPreWithRegx(refund.refund_price),
                    StringUtils.getStringText(refund.refund_reason),
                    StringUtils.getStringText(refund.refund_people_name)
                )
            }
            "24" -> {
                if (bean.detailPO == null || bean.detailPO!!.inform_detail == null || bean.detailPO!!.inform_detail!!.isEmpty()) {
                    return ""
                }
                val shift = JSON.parseObject(bean.detailPO!!.inform_detail, MsgShift::class.java)
                // The cash over/short amount is shown as the preStr result followed by the
                // formatted amount, both derived from the same field.
                return String.format(
                    mActivity!!.getString(R.string.msg_content_shift),
                    StringUtils.getStringText(shift.hand_over_name),
                    StringUtils.getStringText(shift.take_over_name),
                    StringUtils.preStr(shift.cash_over_short) + StringUtils.formatMoneyNoPreWithRegx(shift.cash_over_short)
                )
            }
            "25" -> {
                if (bean.detailPO == null || bean.detailPO!!.inform_detail == null || bean.detailPO!!.inform_detail!!.isEmpty()) {
                    return ""
                }
                val settlement = JSON.parseObject(bean.detailPO!!.inform_detail, MsgMunualSettlement::class.java)
                // The price spread gets the same preStr-plus-amount treatment as the shift case;
                // the current settlement amount and operator follow.
                return String.format(
                    mActivity!!.getString(R.string.msg_content_settlement),
                    StringUtils.preStr(settlement.cash_price_spread) + StringUtils.formatMoneyNoPreWithRegx(settlement.cash_price_spread),
                    StringUtils.formatMoneyNoPreWithRegx(settlement.settlement_amount_cur),
                    StringUtils.getStringText(settlement.operator)
                )
            }
            "26" -> {
                if (bean.detailPO == null || bean.detailPO!!.inform_detail == null || bean.detailPO!!.inform_detail!!.isEmpty()) {
                    return ""
                }
                // inform_detail is only checked for presence here; the template is filled with the
                // literal values shown.
                return String.format(
                    mActivity!!.getString(R.string.msg_content_settlenotice),
                    StringUtils.getStringText("3"),
                    StringUtils.getStringText("25"),
                    StringUtils.formatMoneyNoPreWithRegx("0")
                )
            }
            "27", "28" -> {
                // Types 27 and 28 and every unlisted type show no content.
                return ""
            }
            else -> {
                return ""
            }
        }
            // Only types 19, 20 and 21 reach this point, since every other branch returns. They
            // share the same detail guard as types 22–26.
            if (bean.detailPO == null || bean.detailPO!!.inform_detail == null || bean.detailPO!!.inform_detail!!.isEmpty()) {
                return ""
            }
            val report = JSON.parseObject(bean.detailPO!!.inform_detail, MsgReport::class.java)
            // The summary shows net income and delivery net income, both formatted as money.
            return String.format(
                mActivity!!.getString(R.string.msg_content_report),
                StringUtils.formatMoneyNoPreWithRegx(report.net_income_amount),
                StringUtils.formatMoneyNoPreWithRegx(report.delivery_net_income_amount)
            )
    }
}
