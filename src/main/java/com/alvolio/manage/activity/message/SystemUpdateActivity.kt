/*
 * Lists system-update message entries in a RecyclerView, and tapping a child view of a row flips
 * that entry's rec_sts between "3" and "0". initTitle sets up the top bar and reads the
 * MsgChildBean passed under "K_CODE". initView binds an UpdateAdapter to the shared mList.
 */
package com.alvolio.manage.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.R
import com.alvolio.manage.adapter.UpdateAdapter
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.net.response.MsgChildBean
import com.alvolio.manage.net.response.SystemMessageResponse
import com.alvolio.manage.util.StringUtils
import kotlinx.android.synthetic.main.activity_system_update.*

@Route(path = "/system/update/activity")
class SystemUpdateActivity : BaseVcActivity() {

    lateinit var bean: MsgChildBean
    // The adapter holds this same list instance, so edits to its elements appear once the adapter
    // is notified.
    val mList: MutableList<SystemMessageResponse.ListBean> = ArrayList()
    var mAdapter: UpdateAdapter? = null

    override fun getCurentPageName() = ""
    override fun getLayoutId() = R.layout.activity_system_update
    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.system_update))

        // A plain as-cast throws if the extra is absent or of another type, because the target
        // type is non-null.
        bean = intent.getSerializableExtra("K_CODE") as MsgChildBean
    }

    override fun initView() {
        initUI()
        initData()
    }

    private fun initUI() {
        mAdapter = UpdateAdapter(mActivity as Activity, mList)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val response = mList[position]
            // 在 "3" 与 "0" 之间切换 rec_sts
            if (StringUtils.getStringText(response.rec_sts) == "3") {
                response.rec_sts = "0"
            } else {
                response.rec_sts = "3"
            }
            // Only the tapped row is rebound, so it shows the new rec_sts.
            mAdapter?.notifyItemChanged(position)
        }
    }

    private fun initData() {
        mAdapter?.notifyDataSetChanged()
    }
}
