/*
 * Lists the settlement records of the stored current department as a paged pull-to-refresh list.
 * initView hands the refresh layout to the base class, builds the adapter with a header, footer
 * and empty view, then starts the first load through onRefresh. Each page is fetched in getList,
 * and a response with code 1 goes to dealData, which refreshes or appends to mList, the list the
 * adapter shows. The HUD is shown when the request starts and hidden when it ends, and doFinal
 * runs on both success and failure.
 */
package com.alvolio.manage.activity.depstore.setting

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SettlementRecordAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.SettlementRecord
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.ToastUtils

import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_settlement_record.*

@Route(path = "/settlement/record/activity")
class SettlementRecordActivity : BaseVcListActivity() {

    private var mAdapter: SettlementRecordAdapter? = null
    // Shared by reference with the adapter; the adapter shows changes to it only after
    // notifyDataSetChanged.
    private var mList = mutableListOf<SettlementRecord.RecordBean>()

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.settlement_time_tip_key))
    }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // Page 1 from the base class is sent as page_num 0, and the request always asks for 20
        // rows.
        getList(page - 1, 20)
    }

    override fun initView() {
        // Set before super.initView runs, and the first refresh is started only after initUI has
        // attached the adapter.
        rlRefreshLayout = srl_layout
        super.initView()
        initUI()
        onRefresh(srl_layout)
    }

    private fun initUI() {
        val headView = View.inflate(mActivity, R.layout.layout_settlement_record_head, null)
        // Uses the same foot layout as the credit record screen.
        val footView = View.inflate(mActivity, R.layout.layout_credit_record_foot, null)
        mAdapter = SettlementRecordAdapter(this@SettlementRecordActivity, mList)
        mAdapter?.addHeaderView(headView)
        mAdapter?.addFooterView(footView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter?.emptyView = createEmptyView()
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(mActivity, R.layout.layout_empty_text, null)
        (emptyView.findViewById<View>(R.id.tv_text) as TextView).text = getString(R.string.empty_data)
        return emptyView
    }

    // On refresh, the old rows and the no-more-data flag are reset first. For example, after 20
    // rows a load-more returning 15 gives 35 rows, and a further empty page marks the end without
    // clearing anything.
    private fun dealData(data: SettlementRecord?) {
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
        // The department id is read from the stored current department each time a page is
        // requested.
        map["dep_id"] = SPUtil.getCurentDept().dep_ID
        map["page_num"] = pageIndex
        map["page_size"] = pageSize
        map["token"] = SPUtil.getToken()

        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<SettlementRecord> {
            override fun selectM(service: ApiService): Observable<BaseObj<SettlementRecord>> {
                return service.getSettlementRecord(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<SettlementRecord>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<SettlementRecord>) {
                L.d("成功返回数据" + obj.data)

                // Any code other than 1 shows the server message, and the list stays as it was.
                if (obj.code == 1) {
                    dealData(obj.data)
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // Called by hand because RxJava does not follow onError with onComplete, so
                // without this call the HUD would stay visible and doFinal would not run after a
                // failure.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        }))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settlement_record
    }

    override fun getCurentPageName(): String {
        return ""
    }
}
