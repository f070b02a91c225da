/*
 * Binds credit transaction records into rows, choosing the type label and one text colour from
 * info_type. Records with info_type "0" read as credit consumption in the default colour. Other
 * records take their label from PayType by the numeric pay_type and use the highlight colour.
 * Amounts are formatted with formatMoneyNoPre and the time with dateHm.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.PayType
import com.alvolio.manage.net.response.CreditRecord
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils

class CreditRecordAdapter(activity: Activity, data: List<CreditRecord.RecordBean>?) :
    BaseQuickAdapter<CreditRecord.RecordBean, BaseViewHolder>(R.layout.item_credit_record_rv, data) {

    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: CreditRecord.RecordBean) {
        // These defaults apply when info_type is "0"; the branch below overrides both.
        var tvCreditType = mActivity?.getString(R.string.credit_pay_consume)
        var colorStr = mActivity?.resources!!.getColor(R.color.color303336)
        // If pay_type is not an integer, toInt throws; the exception is logged, the consume label
        // is kept, and the colour still switches.
        if (item.info_type != "0") {
            try {
                val payType = StringUtils.getStringText(item.pay_type)
                tvCreditType = PayType.getPayTypeName(payType.toInt(), "")
            } catch (e: Exception) {
                Logger.d(e.message)
            }
            colorStr = mActivity?.resources!!.getColor(R.color.colorFE813C)
        }
        helper.setText(R.id.item_credit_order, StringUtils.getStringText(item.transaction_num))
            .setText(R.id.item_credit_time, TimeUtils.dateHm(item.transaction_time))
            .setText(R.id.item_credit_amount, StringUtils.formatMoneyNoPre(item.transaction_amount))
            .setText(R.id.item_credit_discount_amount, StringUtils.formatMoneyNoPre(item.discount_amount))
            .setText(R.id.item_credit_amount_used, StringUtils.formatMoneyNoPre(item.credit_amount))
            .setText(R.id.item_credit_type, tvCreditType)
            .setText(R.id.item_credit_operator, StringUtils.getStringText(item.operator_name))
            // 设置颜色
            .setTextColor(R.id.item_credit_order, colorStr)
            .setTextColor(R.id.item_credit_time, colorStr)
            .setTextColor(R.id.item_credit_amount, colorStr)
            .setTextColor(R.id.item_credit_discount_amount, colorStr)
            .setTextColor(R.id.item_credit_amount_used, colorStr)
            .setTextColor(R.id.item_credit_type, colorStr)
            .setTextColor(R.id.item_credit_operator, colorStr)
    }
}
