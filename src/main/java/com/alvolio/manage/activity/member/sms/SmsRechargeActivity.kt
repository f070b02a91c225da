/*
 * Lets the user pick an SMS package from a grid and then a payment method from a second grid,
 * which opens the confirm screen. Both lists are filled locally in initData rather than loaded
 * from the server. pos holds the selected package index: tapping a package only updates pos and
 * the adapter's highlight, while tapping a pay type sends mList[pos] and that pay type on as
 * K_CODE and K_NAME. A top-bar button opens the recharge record screen.
 */
package com.alvolio.manage.activity.member.sms

import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvolio.manage.R
import com.alvolio.manage.adapter.RechargePayAdapter
import com.alvolio.manage.adapter.SmsRechargeAdapter
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.net.response.PayTypeResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import kotlinx.android.synthetic.main.activity_sms_recharge.*

@Route(path = "/sms/recharge/activity")
class SmsRechargeActivity : BaseVcActivity() {
    private var mAdapter: SmsRechargeAdapter? = null
    private val mList: MutableList<FourBean> = ArrayList()

    private var payAdapter: RechargePayAdapter? = null
    private val payList: MutableList<PayTypeResponse.PayTypeBean> = ArrayList()
    // Index into mList of the highlighted package. initData resets it to 0, so the first package
    // is used if the user picks none.
    private var pos: Int =0
    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.sms_recharge))
        // The right-hand record button is inflated from its own layout and placed in the top bar
        // with explicit layout params.
        val tv_right: TextView = View.inflate(mActivity, R.layout.layout_right_btn_record, null) as TextView
        tv_right.setText(getString(R.string.recharge_record))
        val drawable =resources.getDrawable(R.mipmap.icon_recharge_record)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)//必须设置图片大小，否则不显示
        tv_right.setCompoundDrawables(drawable, null, null, null)

        val mParam =RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The 15 dp margin is converted to pixels for the current screen density.
        mParam.rightMargin =DensityUtils.dip2px(mActivity,15f)
        topbar.addRightView(tv_right, R.id.right_btn, mParam)
        tv_right.setOnClickListener {
            if(ClickUtil.getInstance().isDoubleClick(it)){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/sms/recharge/record/activity")
                .navigation()
        }
    }

    override fun initView() {
        initUI()
        initData()
    }

    private fun initUI() {
        // Both grids have two columns, so the four packages fill two rows and the two pay types
        // fill one.
        recyclerView.layoutManager =GridLayoutManager(this,2)
        mAdapter = SmsRechargeAdapter(this, mList)
        recyclerView.adapter = mAdapter
        if (mAdapter != null) {
            // Tapping a package only changes the selection and starts no navigation.
            mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                pos =position
                mAdapter?.setPos(pos)
            }
        }


        recyclerView1.layoutManager =GridLayoutManager(this,2)
        payAdapter = RechargePayAdapter(this, payList)
        recyclerView1.adapter = payAdapter
        if (payAdapter != null) {
            payAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if(ClickUtil.getInstance().isDoubleClick(view)){
                    return@OnItemClickListener
                }
                val payBean: PayTypeResponse.PayTypeBean = payList[position]

                // Navigation happens on the pay type tap, pairing it with the package at pos. For
                // example, after tapping the third package, pos is 2 and mList[2] is sent.
                ARouter.getInstance().build("/sms/confirm/activity")
                    .withSerializable("K_CODE", mList[pos])
                    .withSerializable("K_NAME", payBean)
                    .navigation()
            }
        }

    }

    private fun initData() {
        // Two fixed pay types are built here. Their first argument is the id that the confirm
        // screen later sends as pay_type.
        val pay1 = PayTypeResponse.PayTypeBean("46", "Boost", "", false)
        val pay2 = PayTypeResponse.PayTypeBean("47", "Touch’n Go", "", false)
        pay1.wallet_sort =100
        pay2.wallet_sort =100

        // Each list is cleared before it is filled, so calling initData again does not add
        // duplicate entries.
        payList.clear()
        payList.add(pay1)
        payList.add(pay2)
        payAdapter?.notifyDataSetChanged()

        mList.clear()
        mList.add(FourBean("0", "500", "30.00", ""))
        mList.add(FourBean("1", "1000", "50.00", ""))
        mList.add(FourBean("2", "2000", "95.00", ""))
        mList.add(FourBean("3", "5000", "200.00", "220.00"))

        // initUI must already have created mAdapter, or the default selection would not reach it.
        pos =0
        mAdapter?.setPos(pos)
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_recharge
    }

}
