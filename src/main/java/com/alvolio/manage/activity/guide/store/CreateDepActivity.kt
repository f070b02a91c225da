/*
 * Shows two choices in a vertical list, lets the user select one, and moves on from the chosen one
 * when the next button is pressed. initUI fills mList, builds a ModelAdapter over it and wires the
 * buttons. The adapter's item click handler writes the tapped position into pos and passes it to
 * the adapter. onClick later reads mList[pos] to pick the destination: a routed page for the quick
 * entry, otherwise a formatted web address opened through RouterCenter. The previous button and
 * the back icon share the same back action.
 */
package com.alvolio.manage.activity.guide.store

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.alvolio.manage.R
import com.alvolio.manage.adapter.ModelAdapter
import com.alvolio.manage.arouter.RouterCenter
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.h5config.H5Url
import com.alvolio.manage.util.LanguageUtils
import com.alvolio.manage.util.StringUtils

/**
 * 新建门店
 */
@Route(path = "/create/dep/activity")
class CreateDepActivity : BaseVcActivity(), View.OnClickListener {
    var mAdapter: ModelAdapter? = null
    /**
     * Index into mList of the current choice. It starts at 0, so the first entry counts as chosen
     * until a tap changes it. onClick indexes mList with it unchecked, which holds because it is
     * only ever set from adapter positions.
     */
    var pos: Int = 0
    /**
     * Entries shown by the adapter, filled once in initUI; the order they are added decides which
     * entry each value of pos refers to.
     */
    var mList: MutableList<FourBean> = ArrayList()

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
        return R.layout.activity_create_dep
    }

    private fun initUI() {
        findViewById<QMUIRoundButton>(R.id.pre).setOnClickListener(this)
        findViewById<QMUIRoundButton>(R.id.next).setOnClickListener(this)
        findViewById<ImageView>(R.id.item_back).setOnClickListener(this)
        mList.add(FourBean("icon_quick", getString(R.string.quick_dep), "", "1"))
        mList.add(FourBean("icon_import", getString(R.string.import_dep), "", "1"))
        mAdapter = ModelAdapter(mActivity, mList)
        if (mAdapter != null) {
            // Each tap updates pos first, then hands it to the adapter and refreshes every row so
            // the list is rebound with the new index.
            mAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    pos = position
                    if (mAdapter != null) {
                        mAdapter!!.setIndex(pos)
                    }
                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                    }
                }
            })
        }
        // Gives the adapter the starting value of pos before it is attached, so the first bind
        // already sees the same index that onClick will read.
        if (mAdapter != null) {
            mAdapter!!.setIndex(pos)
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pre, R.id.item_back -> {
                doOnBackPressed()
            }
            R.id.next -> {
                // The destination depends only on the selected entry's str1; with no tap, pos is 0
                // and the first entry added in initUI decides it.
                if (mList[pos].str1 == "icon_quick") {
                    ARouter.getInstance().build("/quick/setting/activity").navigation()
                } else {
                    // The placeholders in H5URL_STORE_IMPORT are filled in order with the user id,
                    // the password and the value from getCurentLocalLanguage.
                    val finalH5 = String.format(H5Url.H5URL_STORE_IMPORT, StringUtils.userId, StringUtils.pwd, LanguageUtils.getCurentLocalLanguage())
                    RouterCenter.toWebActivity(finalH5, true)
                }
            }
            else -> {
            }
        }
    }
}
