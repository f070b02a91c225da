/*
 * Binds staff level entries into bottom-sheet rows. Each row shows class_name alone, or, when
 * canMainEdit is set, class_name followed by a single-store or cross-store label.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.net.response.StaffLevelResponse

class AddLevelAdapter(activity: Activity, data: List<StaffLevelResponse>?)
    : BaseQuickAdapter<StaffLevelResponse, BaseViewHolder>(R.layout.bottom_sheet_item_add_unit, data) {

    private var mActivity: Activity? = activity
    var canMainEdit = false
    var selectText = ""

    override fun convert(helper: BaseViewHolder, item: StaffLevelResponse) {
        // Only cross_store equal to "0" counts as single-store; any other value, including null,
        // gets the cross-store label.
        if (canMainEdit) {
            val crossStore = (if (item.cross_store == "0") mActivity!!.getString(R.string.is_single_store)
            else mActivity!!.getString(R.string.is_cross_store))
            helper.setText(R.id.item_unit_item, item.class_name + crossStore)
        } else {
            helper.setText(R.id.item_unit_item, item.class_name)
        }
        // Clicks on the row container are delivered through the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_item_unit_item)
    }

}
