/*
 * Renders system update messages as rounded, shadowed cards showing time, title, version, update
 * time and content text. Each row expands or collapses its content according to the bean's
 * rec_sts. The adapter only reads rec_sts and never writes it. Taps on the arrow are registered so
 * the base adapter's child click listener receives them.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.alvolio.manage.R
import com.alvolio.manage.interfaces.QMLayoutConstance
import com.alvolio.manage.net.response.SystemMessageResponse
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils

class UpdateAdapter(activity : Activity,data: List<SystemMessageResponse.ListBean>?) : BaseQuickAdapter<SystemMessageResponse.ListBean, BaseViewHolder>(R.layout.item_update_rv,data) {

    private val mActivity = activity
    override fun convert(helper: BaseViewHolder, item: SystemMessageResponse.ListBean) {

        (helper.getView<View>(R.id.item_layout) as QMUILinearLayout).setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)
        // A rec_sts of "3" marks the row as expanded, so the content text is shown and the arrow
        // reads pack_up. Any other value hides the content and shows pack_more.
        val isMore = StringUtils.getStringText(item.rec_sts) == "3"
        helper.setText(R.id.item_top_time, TimeUtils.isTimeStr(mActivity,item.create_time))
                .setText(R.id.item_title, StringUtils.getStringText(item.push_title))
                .setText(R.id.item_version, String.format(mActivity.getString(R.string.update_version),StringUtils.getStringText("2.2.8")))
                .setText(R.id.item_update_time, String.format(mActivity.getString(R.string.update_str_time),TimeUtils.date2Hm(item.create_time)))
                .setText(R.id.item_content, String.format(mActivity.getString(R.string.update_content_label),StringUtils.getStringText(item.push_content)))
                .setText(R.id.item_arrow,if (isMore) mActivity.getString(R.string.pack_up) else mActivity.getString(R.string.pack_more))
                .setVisible(R.id.item_content,isMore)
                .setVisible(R.id.item_pad,isLast(item))
                .addOnClickListener(R.id.item_arrow)
    }
    /**
     * The index comes from indexOf, which compares with equals and returns the first match. With
     * three items, only the one at index 2 shows item_pad. An item that is not in the list gives
     * -1 and no pad. An empty list makes -1 equal size - 1, so the result is true.
     */
    private fun isLast(item: SystemMessageResponse.ListBean?): Boolean {
        val idx = if (item == null || mData == null || mData.isEmpty()) -1 else mData.indexOf(item)
        return idx == mData.size - 1
    }
}
