/*
 * Renders category child entries as tabs. The row whose index equals pos gets the selected
 * background and colour, and every other row gets the unselected look. setPos moves the selection
 * and rebinds the whole list.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.net.response.CateTypeResponse

class MainBusAdapter(activity: Activity, data: List<CateTypeResponse.ChildBean>?) :
    BaseQuickAdapter<CateTypeResponse.ChildBean, BaseViewHolder>(R.layout.item_main_bus_rv, data) {

    private var pos = 0
    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: CateTypeResponse.ChildBean) {
        var bg_res = 0
        var text_color = 0
        // The index comes from indexOf, so equal duplicate items all take the first match's index.
        // A null item or empty data gives -1.
        val pp = getItemPosition(item)
        if (pos == pp) {
            bg_res = R.drawable.selector_bg_4_true
            text_color = R.color.colorFE813C
        } else {
            bg_res = R.drawable.selector_bg_4_false
            text_color = R.color.color808080
        }
        helper.setText(R.id.item_rv_name, item.dict)
            .setTextColor(R.id.item_rv_name, mActivity?.resources?.getColor(text_color)!!)
            .setBackgroundRes(R.id.item_rv_bg, bg_res)
    }

    private fun getItemPosition(item: CateTypeResponse.ChildBean?): Int {
        if (item == null || mData == null || mData.isEmpty()) return -1
        return mData.indexOf(item)
    }

    fun setPos(pos: Int) {
        this.pos = pos
        notifyDataSetChanged()
    }

}
