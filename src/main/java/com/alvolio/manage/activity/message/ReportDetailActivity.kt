/*
 * Shows the detail page of a daily, weekly or monthly business report message. initTitle reads the
 * MsgChildBean from the "K_CODE" intent extra, and initView relies on that having happened first,
 * because it reads the lateinit bean. initView then binds two tables and fills them. getDateStr
 * builds the period label and also stores start and end, which the button reads when clicked to
 * open the business overview web page. Finally, the JSON in detailPO.inform_detail is parsed into
 * a MsgReport, giving six rows for all orders and six rows for the delivery_ figures.
 */
package com.alvolio.manage.activity.message

import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alvolio.manage.R
import com.alvolio.manage.adapter.OrderTableAdapter
import com.alvolio.manage.arouter.RouterCenter
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.bean.MsgReport
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.h5config.H5Url
import com.alvolio.manage.net.response.MsgChildBean
import com.alvolio.manage.util.LanguageUtils
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import kotlinx.android.synthetic.main.activity_report_detail.*

/**
 * 经营日报，周报，月报详情
 */
@Route(path = "/report/detail/activity")
class ReportDetailActivity : BaseVcActivity() {

    // Set only in initTitle, and read throughout initData and getDateStr; touching it earlier
    // throws because it is lateinit.
    lateinit var bean: MsgChildBean
    // Rows of the first table, covering all orders. The adapter keeps this same list instance, so
    // the code clears and refills it and then notifies instead of replacing it.
    val mList = mutableListOf<FourBean>()
    var mAdapter: OrderTableAdapter? = null
    // Rows of the second table, built from the delivery_ fields of the same report.
    val mList2 = mutableListOf<FourBean>()
    var mAdapter2: OrderTableAdapter? = null
    // Filled by getDateStr and read only when the button is clicked, so they remain empty when
    // detailPO is null.
    var start = ""
    var end = ""

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {
        // The cast throws if the extra is missing or is not a MsgChildBean.
        bean = intent.getSerializableExtra("K_CODE") as MsgChildBean
        topbar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
    }

    override fun initView() {
        initUI()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_detail
    }

    private fun initUI() {
        mAdapter = OrderTableAdapter(mActivity, mList)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter

        mAdapter2 = OrderTableAdapter(mActivity, mList2)
        recyclerView1.layoutManager = LinearLayoutManager(mActivity)
        recyclerView1.adapter = mAdapter2
    }

    private fun initData() {

        // "19" is the daily report, "20" the weekly one, anything else the monthly one
        when (bean.msg_type) {
            "19" -> {
                topbar.setTitle(getString(R.string.day_report_detail))
                item_title.text = getString(R.string.day_report)
                item_btn.text = getString(R.string.view_day_report)
            }
            "20" -> {
                topbar.setTitle(getString(R.string.week_report_detail))
                item_title.text = getString(R.string.week_report)
                item_btn.text = getString(R.string.view_week_report)
            }
            else -> {
                topbar.setTitle(getString(R.string.month_report_detail))
                item_title.text = getString(R.string.month_report)
                item_btn.text = getString(R.string.month_day_report)
            }
        }

        item_time.text = TimeUtils.date2Hm(bean.create_time)
        // Must run before the click listener is used, because this call is what sets start and
        // end.
        item_content.text = getDateStr()

        item_btn.setOnClickListener {
            // The argument order must match the placeholders in H5URL_BUSSINESS_OVERVIEW; start
            // and end go through getStringText before being inserted.
            val h5url = String.format(
                H5Url.H5URL_BUSSINESS_OVERVIEW, SPUtil.getToken(), SPUtil.getCurentDept().dep_ID, 
                0, LanguageUtils.getCurentLocalLanguage(), StringUtils.getStringText(start), StringUtils.getStringText(end)
            )
            RouterCenter.toWebActivity(h5url, true, getString(R.string.business_topbar_tip))
        }

        // With no detail, the page keeps its titles, time, date and button, but both tables stay
        // empty.
        if (bean.detailPO == null || bean.detailPO.inform_detail.isNullOrEmpty()) {
            return
        }
        // fastjson throws here on malformed JSON, so a bad inform_detail stops initData before any
        // rows are added.
        val msgReport = JSON.parseObject(bean.detailPO.inform_detail, MsgReport::class.java)

        mList.run {
            clear()
            // Each row uses only the first two FourBean fields, a label and a value; the last two
            // stay empty. Prepending "" turns the count into text.
            add(FourBean(getString(R.string.total_order_num), "" + msgReport.order_num, "", ""))
            add(FourBean(getString(R.string.order_amount) + ":", StringUtils.formatMoneyNoPreWithRegx(msgReport.order_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_discount), StringUtils.formatMoneyNoPreWithRegx(msgReport.discount_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_real), StringUtils.formatMoneyNoPreWithRegx(msgReport.total_income_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_refund), StringUtils.formatMoneyNoPreWithRegx(msgReport.refund_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_income), StringUtils.formatMoneyNoPreWithRegx(msgReport.net_income_amount), "", ""))
        }
        mAdapter?.notifyDataSetChanged()

        mList2.run {
            clear()
            add(FourBean(getString(R.string.valid_order_num), "" + msgReport.delivery_order_num, "", ""))
            add(FourBean(getString(R.string.valid_order_amount), StringUtils.formatMoneyNoPreWithRegx(msgReport.delivery_order_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_discount), StringUtils.formatMoneyNoPreWithRegx(msgReport.delivery_discount_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_real), StringUtils.formatMoneyNoPreWithRegx(msgReport.delivery_total_income_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_refund), StringUtils.formatMoneyNoPreWithRegx(msgReport.delivery_refund_amount), "", ""))
            add(FourBean(getString(R.string.all_amount_income), StringUtils.formatMoneyNoPreWithRegx(msgReport.delivery_net_income_amount), "", ""))
        }
        mAdapter2?.notifyDataSetChanged()
    }

    private fun getDateStr(): String {
        val dateSb = StringBuilder(getString(R.string.date))
        if (bean.detailPO != null) {
            start = bean.detailPO.start_time
            end = bean.detailPO.end_time

            // Equal start and end mean a single day, shown as the date followed by its weekday;
            // otherwise the label reads "start-end".
            if (start == end) {
                dateSb.append(TimeUtils.shortDate2DateLine(start))
                dateSb.append("  ")
                dateSb.append(TimeUtils.getWeekByDate(mActivity, start))
            } else {
                dateSb.append(TimeUtils.shortDate2DateLine(start))
                dateSb.append("-")
                dateSb.append(TimeUtils.shortDate2DateLine(end))
            }
        } else {
            // Returns an empty string without the date label, and start and end are left
            // unchanged.
            return ""
        }

        return dateSb.toString()
    }

}
