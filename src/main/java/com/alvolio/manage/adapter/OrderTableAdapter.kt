/*
 * Fills order-screen table rows with str1 and str2 of each FourBean and picks a row background by
 * position: one drawable for the first row, a pair for the last row, and an alternating even/odd
 * pair for the rows between.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.util.StringUtils

/**
 * 订单界面-餐桌列表
 */
class OrderTableAdapter(activity: Activity, data: List<FourBean>?) :
    BaseQuickAdapter<FourBean, BaseViewHolder>(R.layout.item_order_table_rv, data) {

    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: FourBean) {
        var bgRes = R.drawable.bg_even_1
        val index = getItemPosition(item)
        // Order matters: index 0 is tested first, so a one-row list gets bg_even_3; with five
        // rows, indexes 1 to 3 get odd_1, even_1, odd_1 and index 4 gets bg_even_2.
        when (index) {
            0 -> {
                bgRes = R.drawable.bg_even_3
            }
            mData.size - 1 -> {
                bgRes = if (index % 2 == 0) {
                    R.drawable.bg_even_2
                } else {
                    R.drawable.bg_odd_2
                }
            }
            else -> {
                bgRes = if (index % 2 == 0) {
                    R.drawable.bg_even_1
                } else {
                    R.drawable.bg_odd_1
                }
            }
        }

        helper.setText(R.id.tv_order_table_left, StringUtils.getStringText(item.str1))
            .setText(R.id.tv_order_table_middle, StringUtils.getStringText(item.str2))
            .setBackgroundRes(R.id.rl_item, bgRes)
    }

    /**
     * Looks the item up by equality, so equal duplicate items share the first match's index; a
     * missing item gives -1, which falls to the else branch as odd.
     */
    private fun getItemPosition(item: FourBean?): Int {
        return if (item != null && mData != null && mData.isNotEmpty()) {
            mData.indexOf(item)
        } else {
            -1
        }
    }
}
