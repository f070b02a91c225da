/*
 * Shows the credit record history of one customer, passed in the launching intent under K_CODE, as
 * a paged pull-to-refresh list. initTitle reads the customer and the stored current department,
 * and initView fills the header text and builds the adapter before starting the first load through
 * the base class's onRefresh. Each page request goes through getList, whose observer hands
 * successful responses to dealData, which fills mList, the list the adapter displays. The HUD is
 * hidden and the base class's doFinal runs when the request ends, whether it completes or fails.
 */
package com.alvolio.manage.activity.depstore.credit

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.CreditRecordAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.CreditBean
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.CreditRecord
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils

import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_credit_record.*

@Route(path = "/credit/record/activity")
class CreditRecordActivity : BaseVcListActivity() {

    //页面跳转列表项的参数
    private var creditBean: CreditBean? = null
    //客户类型
    private var type: Int = 0
    // Created in initUI over mList, so changes to mList appear only after notifyDataSetChanged is
    // called.
    private var mAdapter: CreditRecordAdapter? = null

    // Shared by reference with the adapter: dealData clears it on refresh and appends each later
    // page to it.
    private var mList = mutableListOf<CreditRecord.RecordBean>()
    // Keeps -1 when no current department is stored; the value is sent as dep_id with every page
    // request.
    private var mDeptId: Int = -1

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.credit_record))
        creditBean = intent.getSerializableExtra("K_CODE") as CreditBean?
        try {
            // A missing cust_type throws on !! and a non-numeric one throws on toInt; either way
            // the error is logged and type keeps 0, which initUI shows by cust_name instead of
            // company name.
            type = creditBean?.cust_type!!.toInt()
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        if (null != SPUtil.getCurentDept()) {
            mDeptId = SPUtil.getCurentDept().dep_ID
        }
    }


    override fun initView() {
        // The refresh layout is handed to the base class field before super.initView runs, and the
        // first load is started only after initUI has built the adapter.
        rlRefreshLayout = srl_layout
        super.initView()
        initUI()
        onRefresh(srl_layout)
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        if (type != 0) {
            item_name.text = String.format(getString(R.string.company_name) + "%s", creditBean?.cust_company_name)
        } else {
            item_name.text = String.format(getString(R.string.name) + "%s", creditBean?.cust_name)
        }
        // Shows the customer's used_amount, formatted as money without a prefix.
        item_amount.text = String.format(getString(R.string.credit_amout) + " : %s", StringUtils.formatMoneyNoPre(creditBean?.used_amount))

        val headView = View.inflate(mActivity, R.layout.layout_credit_record_head, null)
        val footView = View.inflate(mActivity, R.layout.layout_credit_record_foot, null)
        mAdapter = CreditRecordAdapter(this@CreditRecordActivity, mList)
        mAdapter?.addHeaderView(headView)
        mAdapter?.addFooterView(footView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // The empty view shows whenever mList has no rows.
        mAdapter?.emptyView = createEmptyView()
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(mActivity, R.layout.layout_empty_text, null)
        (emptyView.findViewById<View>(R.id.tv_text) as TextView).text = getString(R.string.empty_data)
        return emptyView
    }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // The base page number minus one is sent as page_num, so page 1 requests index 0; the
        // request always asks for 20 rows.
        getList(page - 1, 20)
    }

    // On refresh, a page of 20 rows replaces the list with those 20 rows; on load-more, 20 more
    // make 40. An empty page leaves the rows as they are and turns off further loading.
    private fun dealData(data: CreditRecord?) {
        if (isRefresh) {
            mList.clear()
            srl_layout?.setNoMoreData(false)
        }
        val list = data?.list
        if (list == null || list.isEmpty()) {
            srl_layout?.setNoMoreData(true)
        } else {
            mList.addAll(list)
        }

        mAdapter?.notifyDataSetChanged()
    }

    private fun getList(pageIndex: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        // Throws if the activity was opened without a CreditBean extra.
        map["id"] = creditBean!!.id
        map["dep_id"] = mDeptId
        map["page_num"] = pageIndex
        map["page_size"] = pageSize
        map["token"] = SPUtil.getToken()

        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<CreditRecord> {
            override fun selectM(service: ApiService): Observable<BaseObj<CreditRecord>> {
                return service.getCreditRecord(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<CreditRecord>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<CreditRecord>) {
                L.d("成功返回数据" + obj.data)

                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list unchanged.
                if (obj.code == 1) {
                    dealData(obj.data)
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // RxJava does not call onComplete after onError, so it is called here to hide the
                // HUD and run doFinal on failure as well.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        }))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_credit_record
    }

    override fun getCurentPageName(): String {
        return ""
    }
}
