/*
 * Lists dish groups by name and shows the group whose id equals selectId in bold colorhome text
 * and the rest in normal color505050 text; taps on ll_item reach the host as item child clicks.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.net.response.DishGroupResponse

class SelectDishGroupAdapter(activity: Activity, data: List<DishGroupResponse>?) :
    BaseQuickAdapter<DishGroupResponse, BaseViewHolder>(R.layout.item_test_list, data) {

    private var mActivity: Activity? = activity

    /**
     * Starts at 0, so a group with id 0 is highlighted at first; after changing it the caller must
     * rebind the rows, for example by notifying the adapter, before the highlight moves.
     */
    var selectId = 0

    override fun convert(helper: BaseViewHolder, item: DishGroupResponse) {
        helper.setText(R.id.tv_item_name, item.name)
        val textView = helper.getView<TextView>(R.id.tv_item_name)
        if (item.id == selectId) {
            textView.setTextColor(mContext.resources.getColor(R.color.colorhome))
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            textView.setTextColor(mContext.resources.getColor(R.color.color505050))
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        helper.addOnClickListener(R.id.ll_item)
    }
}
