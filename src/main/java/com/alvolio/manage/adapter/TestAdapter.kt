/*
 * Binds a list of strings to item_test_list rows and styles the row whose text equals selectText
 * as the highlighted one. The caller sets selectText and refreshes the adapter. Taps on ll_item
 * are only registered here, and the base adapter's child click listener delivers them.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R

class TestAdapter(tag:String,activity: Activity ,data : MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_test_list,data) {

    var selectText : String = ""

    private val mTag = tag
    private val mActivity = activity
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_item_text,item)
        val itemText = helper.getView<TextView>(R.id.tv_item_text)
        val itemView = helper.getView<ImageView>(R.id.item_vector)
        // Matching uses string equality, so every row whose text equals selectText is highlighted.
        // The vector icon appears only when the adapter was built with tag "1". Unselected rows
        // always hide the icon but keep its space.
        if (item == selectText){
            itemText.setTextColor(mContext.resources.getColor(R.color.colorhome))
            itemText!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (mTag == "1") itemView.visibility = View.VISIBLE
        } else {
            itemText.setTextColor(mContext.resources.getColor(R.color.color505050))
            itemText!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            itemView.visibility = View.INVISIBLE
        }
        helper.addOnClickListener(R.id.ll_item)
    }

}
