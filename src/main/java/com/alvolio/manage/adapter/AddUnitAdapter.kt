/*
 * Binds plain strings into the same bottom-sheet row layout used for level picking, one string per
 * row, and reports row taps through the item-child click listener.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R

class AddUnitAdapter(activity: Activity, data: MutableList<String>?)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.bottom_sheet_item_add_unit, data) {

    var selectText = ""
    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.item_unit_item, item)
        helper.addOnClickListener(R.id.ll_item_unit_item)
    }

}
