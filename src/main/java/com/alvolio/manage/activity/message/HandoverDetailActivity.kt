/*
 * Shows the detail screen for one message received as a serialized MsgChildBean, choosing a layout
 * by its msg_type. For shift, settlement, order-cancel and order-refund messages it parses the
 * JSON in detailPO.inform_detail into a typed bean and turns it into label/value rows in mList,
 * which OrderTableAdapter renders in the recycler view. For settlement notices it instead shows
 * the message text and a button that opens an H5 page through RouterCenter. initData reads the
 * lateinit bean that initTitle assigns, so initTitle must run before initView.
 */
package com.alvolio.manage.activity.message

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alvolio.manage.R
import com.alvolio.manage.adapter.OrderTableAdapter
import com.alvolio.manage.arouter.RouterCenter
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.bean.MsgMunualSettlement
import com.alvolio.manage.base.bean.MsgOrderCancel
import com.alvolio.manage.base.bean.MsgOrderRefund
import com.alvolio.manage.base.bean.MsgShift
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.h5config.H5Url
import com.alvolio.manage.interfaces.RoleEnums
import com.alvolio.manage.net.response.MsgChildBean
import com.alvolio.manage.util.LanguageUtils
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import kotlinx.android.synthetic.main.activity_handover_detail.*

/**
 * 描述:消息详情
 */
@Route(path = "/handover/detail/activity")
class HandoverDetailActivity : BaseVcActivity(){
    // Created in initUI; every fill method refreshes it through a safe call, so a refresh before
    // creation is silently skipped.
    var mAdapter: OrderTableAdapter?=null
    // Rows shown by the adapter; each FourBean gets a label, a value and two empty strings, and
    // fill methods clear the list before adding.
    val mList: MutableList<FourBean> = ArrayList()

    // Assigned only in initTitle; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var bean: MsgChildBean

    // Stays empty unless a cancel or refund payload is parsed; the button handlers read it at
    // click time, so without a payload the H5 URL gets an empty id.
    var order_id="";

    override fun getCurentPageName(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_handover_detail

    override fun initTitle() {
        // A missing "K_CODE" extra or one of another type makes this cast throw, ending the screen
        // before any view setup.
        bean=intent.getSerializableExtra("K_CODE")as MsgChildBean
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
    }



    override fun initView() {

        // The adapter is built first so the notify calls made while filling the list reach it.
        initUI()
        initData()

    }

    private fun initUI() {
        // Throws if mActivity is null; the adapter is given mList itself, so later changes appear
        // after notifyDataSetChanged.
        mAdapter= OrderTableAdapter(mActivity!!,mList)
        recyclerView.layoutManager= LinearLayoutManager(mActivity)
        recyclerView.adapter=mAdapter
    }

    private fun initData() {
        // Codes are compared as strings; any other value, including an empty one, is treated as a
        // shift handover.
        when(bean.msg_type){
            "25"->initSettlement()
            "26"->initSettleNotice()
            "22"->initCancel()
            "23"->initRefund()
            else->initShift()
        }

    }

    //交接班详情
    private fun initShift() {
        topbar.setTitle(getString(R.string.shift_detail))
        item_title.text=getString(R.string.shift_manage)
        item_time.text=TimeUtils.date2Hm(bean.create_time)

        // Without a detail payload only the title and time are set and the list stays empty.
        if(bean.detailPO!=null&&!bean.detailPO.inform_detail.isNullOrEmpty()){
            // fastjson maps the payload's fields onto MsgShift; text that is not valid JSON makes
            // this call throw.
            val shift=JSON.parseObject(bean.detailPO.inform_detail,MsgShift::class.java)
            mList.clear()

            mList.add(FourBean(getString(R.string.shift_person1), StringUtils.getStringText(shift.hand_over_name),"",""))
            mList.add(FourBean(getString(R.string.shift_person2), StringUtils.getStringText(shift.take_over_name),"",""))
            mList.add(FourBean(getString(R.string.initial_reserve), StringUtils.formatMoneyNoPreWithRegx(shift.init_petty_cash),"",""))
            // Shown as a plain count, not money-formatted like the other rows.
            mList.add(FourBean(getString(R.string.detail_order_num), shift.paid_orders_count.toString(),"",""))
            mList.add(FourBean(getString(R.string.detail_receive_amount), StringUtils.formatMoneyNoPreWithRegx(shift.total_sales_amount),"",""))
            mList.add(FourBean(getString(R.string.has_receive_cash)+":", StringUtils.formatMoneyNoPreWithRegx(shift.cash_sales_amount),"",""))
            mList.add(FourBean(getString(R.string.receive_refund), StringUtils.formatMoneyNoPreWithRegx(shift.cash_refund_amount),"",""))
            mList.add(FourBean(getString(R.string.has_receive_amount), StringUtils.formatMoneyNoPreWithRegx(shift.settled_cash),"",""))
            mList.add(FourBean(getString(R.string.cash_balance), StringUtils.formatMoneyNoPreWithRegx(shift.cash_balance),"",""))
            // The value is the prefix StringUtils.preStr returns for cash_over_short followed by
            // the formatted amount of that same field.
            mList.add(FourBean(getString(R.string.extral_money_amount1), StringUtils.preStr(shift.cash_over_short)+StringUtils.formatMoneyNoPreWithRegx(shift.cash_over_short),"",""))
            mList.add(FourBean(getString(R.string.remark),StringUtils.getStringText(shift.note),"",""))
            mAdapter?.notifyDataSetChanged()
        }

    }

    //结算详情
    private fun initSettlement() {
        topbar.setTitle(getString(R.string.settlement_detail))
        item_title.text=getString(R.string.settlement_title)
        item_time.text=TimeUtils.date2Hm(bean.create_time)

        if(bean.detailPO!=null&&!bean.detailPO.inform_detail.isNullOrEmpty()){
            val it=JSON.parseObject(bean.detailPO.inform_detail,MsgMunualSettlement::class.java)
            mList.clear()
            mList.add(FourBean(getString(R.string.initial_reserve), StringUtils.formatMoneyNoPreWithRegx(it.init_petty_cash),"",""))
            mList.add(FourBean(getString(R.string.detail_cash_amount), StringUtils.formatMoneyNoPreWithRegx(it.cash_income),"",""))
            mList.add(FourBean(getString(R.string.detail_cash_refund), StringUtils.formatMoneyNoPreWithRegx(it.cash_refund),"",""))
            // This field goes through cashStr instead of the money formatter used by the other
            // rows.
            mList.add(FourBean(getString(R.string.set_lingtouchuli)+":", StringUtils.cashStr(it.left_deal),"",""))
            mList.add(FourBean(getString(R.string.cash_balance), StringUtils.formatMoneyNoPreWithRegx(it.cash_balance),"",""))
            mList.add(FourBean(getString(R.string.cash_count), StringUtils.formatMoneyNoPreWithRegx(it.cash_real_balance),"",""))
            // Same prefix-plus-amount pattern as the shift screen, using cash_price_spread.
            mList.add(FourBean(getString(R.string.extral_money_amount1)+":", StringUtils.preStr(it.cash_price_spread)+StringUtils.formatMoneyNoPreWithRegx(it.cash_price_spread),"",""))
            mList.add(FourBean(getString(R.string.settlement_amount), StringUtils.formatMoneyNoPreWithRegx(it.settlement_amount_cur),"",""))
            mList.add(FourBean(getString(R.string.credit_title7)+":", StringUtils.getStringText(it.operator),"",""))
            mAdapter?.notifyDataSetChanged()
        }

    }

    // Settlement notices carry no parsed payload; the screen shows bean.content and a link instead
    // of the table.
    private fun initSettleNotice() {
        topbar.setTitle(getString(R.string.settlement_notice_detail))
        item_title.text=getString(R.string.settlement_notice)
        item_time.text=TimeUtils.date2Hm(bean.create_time)

        //结算消息
        item_content.visibility= View.VISIBLE
        // Content and button appear only for this type; other branches leave item_content as the
        // layout defines it.
        item_btn.visibility= View.VISIBLE

        //单条数据
        item_content.text= StringUtils.getStringText(bean.content)
        item_btn.text= getString(R.string.look)
        // Token, department and permissions are read when the button is tapped, not when the
        // screen opens.
        item_btn.setOnClickListener{

            //跳转结算记录列表
            val url=String.format(H5Url.H5URL_JIESUAN_RECORD,SPUtil.getToken(),SPUtil.getCurentDept().dep_ID,
                ""+SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.key),0, LanguageUtils.getCurentLocalLanguage())
            RouterCenter.toWebActivity(url,false)
        }
        // The table is hidden because this message type has no rows.
        recyclerView.visibility= View.GONE
    }
    //订单取消
    private fun initCancel() {
        topbar.setTitle(getString(R.string.order_cancel_detail))
        item_title.text=getString(R.string.order_cancel)
        item_time.text=TimeUtils.date2Hm(bean.create_time)

        // The listener is set before the payload is parsed, which works only because it reads
        // order_id lazily.
        item_btn.visibility= View.VISIBLE
        item_btn.text= getString(R.string.view_detail)
        item_btn.setOnClickListener{
            //跳转h5

            val url=String.format(H5Url.H5URL_PRODUCT_DETAIL,SPUtil.getToken(),SPUtil.getCurentDept().dep_ID,
                LanguageUtils.getCurentLocalLanguage(),order_id)
            RouterCenter.toWebActivity(url,true)
        }

        if(bean.detailPO!=null&&!bean.detailPO.inform_detail.isNullOrEmpty()){
            val it=JSON.parseObject(bean.detailPO.inform_detail,MsgOrderCancel::class.java)
            // Saved so the detail button can put this order number in the URL.
            order_id=it.order_id_show
            mList.clear()
            //详情
            mList.add(FourBean(getString(R.string.order_num)+":", StringUtils.getStringText(it.order_id_show),"",""))
            // The cancelled order's amount comes from should_pay.
            mList.add(FourBean(getString(R.string.order_amount_label), StringUtils.formatMoneyNoPreWithRegx(it.should_pay),"",""))
            mList.add(FourBean(getString(R.string.reason), StringUtils.getStringText(it.withdraw_reason),"",""))
            mList.add(FourBean(getString(R.string.credit_title7)+":", StringUtils.getStringText(it.withdraw_operator_name),"",""))
            mAdapter?.notifyDataSetChanged()
        }
    }
    //订单退款
    private fun initRefund() {
        topbar.setTitle(getString(R.string.order_refund_detail))
        item_title.text=getString(R.string.order_refund)
        item_time.text=TimeUtils.date2Hm(bean.create_time)

        item_btn.visibility= View.VISIBLE
        item_btn.text= getString(R.string.view_detail)
        item_btn.setOnClickListener{
            val url=String.format(H5Url.H5URL_PRODUCT_DETAIL,SPUtil.getToken(),SPUtil.getCurentDept().dep_ID,
                LanguageUtils.getCurentLocalLanguage(),order_id)
            // Uses the same URL pattern and flag as the cancel screen, sharing order_id.
            RouterCenter.toWebActivity(url,true)
        }
        if(bean.detailPO!=null&&!bean.detailPO.inform_detail.isNullOrEmpty()){
            val it=JSON.parseObject(bean.detailPO.inform_detail,MsgOrderRefund::class.java)
            // Set from the refund payload; if parsing is skipped the button sends an empty id.
            order_id=it.order_id_show
            mList.clear()
            //详情
            mList.add(FourBean(getString(R.string.order_num)+":", StringUtils.getStringText(it.order_id_show),"",""))
            // Three amounts follow: total_price as the order amount, should_pay as the actual
            // amount and refund_price as the refunded amount.
            mList.add(FourBean(getString(R.string.order_amount_label), StringUtils.formatMoneyNoPreWithRegx(it.total_price),"",""))
            mList.add(FourBean(getString(R.string.order_amount_real), StringUtils.formatMoneyNoPreWithRegx(it.should_pay),"",""))
            mList.add(FourBean(getString(R.string.order_amount_refund), StringUtils.formatMoneyNoPreWithRegx(it.refund_price),"",""))
            mList.add(FourBean(getString(R.string.reason), StringUtils.getStringText(it.refund_reason),"",""))
            mList.add(FourBean(getString(R.string.credit_title7)+":", StringUtils.getStringText(it.refund_people_name),"",""))
            // One refresh after all six rows are added redraws the table once.
            mAdapter?.notifyDataSetChanged()
        }
    }


}
