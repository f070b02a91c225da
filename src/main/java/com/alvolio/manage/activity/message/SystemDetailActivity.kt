/*
 * Shows a system message or a delay notice taken from the MsgChildBean in the "K_CODE" intent
 * extra, which initTitle must read before initView. initView asks initRes for the string ids that
 * match msg_type, then fills in the time, content and link. The link row is hidden when the url is
 * empty.
 */
package com.alvolio.manage.activity.message

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.R
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.net.response.MsgChildBean
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import kotlinx.android.synthetic.main.activity_system_detail.*

/**
 * 系统消息详情，延时通知详情
 */
@Route(path = "/system/detail/activity")
class SystemDetailActivity : BaseVcActivity() {

    // Set in initTitle and read by initView and initRes; reading it earlier throws.
    lateinit var bean: MsgChildBean

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {
        bean = intent.getSerializableExtra("K_CODE") as MsgChildBean
        topbar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
    }

    override fun initView() {
        // The array index sets the order: rid[0] is the item title and rid[1] is the page title.
        val rid = initRes()
        topbar.setTitle(getString(rid[1]))
        item_title.text = getString(rid[0])
        item_time.text = TimeUtils.date2Hm(bean.create_time)
        item_content.text = StringUtils.getStringText(bean.content)
        item_link.text = StringUtils.getStringText(bean.url)
        // Shows the link row only when url is non-empty, so a message without a link shows only
        // title, time and content.
        item_link_layout.visibility = if (StringUtils.isEmpty(bean.url)) View.GONE else View.VISIBLE
        item_link_layout.setOnClickListener {
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_detail
    }

    // Returns the item title and page title for "28" (system message) or otherwise the delay notice
    private fun initRes(): Array<Int> {
        // Any msg_type other than "28", including null, falls through to the delay notice strings.
        return if (bean.msg_type == "28") arrayOf(
            R.string.msg_system,
            R.string.msg_system_detail
        )
        else arrayOf(R.string.msg_delay, R.string.msg_delay_detail)
    }

}
