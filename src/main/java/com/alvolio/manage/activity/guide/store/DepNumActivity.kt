/*
 * Shows two choices in a list and reveals or hides an extra layout depending on which one is
 * selected. When next is pressed, it moves to the route that CreateDepActivity declares. initUI
 * binds itemLayout, fills mList, builds the ModelAdapter and sets the starting state. The item
 * click handler then keeps the adapter's index and the layout's visibility in step with each tap.
 * The chosen position is not kept in a field, so onClick navigates the same way whatever was
 * picked.
 */
package com.alvolio.manage.activity.guide.store

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.alvolio.manage.R
import com.alvolio.manage.adapter.ModelAdapter
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.mvc.BaseVcActivity

/**
 * 拥有门店
 */
@Route(path = "/dep/num/activity")
class DepNumActivity : BaseVcActivity(), View.OnClickListener {
    var mAdapter: ModelAdapter? = null
    var mList: MutableList<FourBean> = ArrayList()
    /**
     * Extra section that is visible only while an entry whose str1 is icon_many is selected. It is
     * lateinit, so it must be bound in initUI before the click handler or the start-up visibility
     * check touches it.
     */
    lateinit var itemLayout: LinearLayout

    override fun initView() {
        regEvent = true
        initUI()
    }

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).statusBarColor(statusBarColor)
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(true, 0.2f)
        mImmersionBar.init()
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun isFullWindow(): Boolean {
        return true
    }

    override fun initTitle() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dep_num
    }

    private fun initUI() {
        // Bound first because the visibility check further down reads it during this same call.
        itemLayout=findViewById<View>(R.id.item_layout) as LinearLayout
        findViewById<QMUIRoundButton>(R.id.pre).setOnClickListener(this)
        findViewById<QMUIRoundButton>(R.id.next).setOnClickListener(this)
        findViewById<ImageView>(R.id.item_back).setOnClickListener(this)
        mList.add(FourBean("icon_single", getString(R.string.single_dep), "", "1"))
        mList.add(FourBean("icon_many", getString(R.string.many_dep), "", "1"))
        mAdapter = ModelAdapter(mActivity, mList)
        if (mAdapter != null) {
            // On each tap the index goes to the adapter, all rows refresh, and the layout is shown
            // only when the tapped entry's str1 is icon_many. The same test runs on every tap, so
            // moving to any other entry hides the layout again.
            mAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    if (mAdapter != null) {
                        mAdapter!!.setIndex(position)
                    }
                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                    }
                    if(mList[position].str1=="icon_many"){
                        itemLayout.visibility=View.VISIBLE
                    }else{
                        itemLayout.visibility=View.GONE
                    }
                }
            })
        }
        // Applies the same rule to position 0 at start-up, so the layout's first state matches the
        // index given to the adapter just below. Indexing mList[0] relies on the two entries added
        // above.
        if(mList[0].str1=="icon_many"){
            itemLayout.visibility=View.VISIBLE
        }else{
            itemLayout.visibility=View.GONE
        }
        if (mAdapter != null) {
            mAdapter!!.setIndex(0)
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pre, R.id.item_back -> {
                doOnBackPressed()
            }
            // Navigation here ignores the selection, and nothing is passed to the next page.
            R.id.next -> {
                ARouter.getInstance().build("/create/dep/activity").navigation()
            }
            else -> {
            }
        }
    }
}
