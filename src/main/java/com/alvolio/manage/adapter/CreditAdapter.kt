/*
 * Binds credit customer entries into rows. The name column shows cust_name when type is 0 and
 * cust_company_name otherwise. The view that holds contact is visible only for a nonzero type.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.CreditBean
import com.alvolio.manage.util.StringUtils

class CreditAdapter(type: Int, activity: Activity, data: List<CreditBean>?) :
    BaseQuickAdapter<CreditBean, BaseViewHolder>(R.layout.item_credit_rv, data) {

    private var type: Int = type
    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: CreditBean) {
        val custName = item.cust_name
        helper.setText(2131297515, if (type == 0) custName else item.cust_company_name)
            .setText(2131297518, item.contact)
            .setText(2131297521, item.cust_mobile)
            .setText(2131297523, StringUtils.formatMoneyNoPre(item.used_amount))
            .setVisible(2131297518, type != 0)
    }

    /**
     * Changing type rebinds every row, because both the name source and the contact visibility
     * depend on it.
     */
    fun freshType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

}
