/*
 * Shows a paged list of SMS recharge records for the current department within a chosen date
 * range, with a header showing total amount and SMS count. The base list activity calls
 * loadListData, and getRecord builds a request from the two date labels, the department and the
 * token. On a success response, initData either replaces or appends to mList, which the adapter
 * reads directly. The date pickers refuse a start after the end, and the search button reruns a
 * refresh with the current range.
 */
package com.alvolio.manage.activity.member.sms

import android.view.View
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SmsRecordAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.SmsRecharge
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.PickerUtils
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import com.alvolio.manage.util.ToastUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_sms_recharge_record.*
import java.util.Date

@Route(path = "/sms/recharge/record/activity")
class SmsRechargeRecordActivity : BaseVcListActivity(),View.OnClickListener {
    var mAdapter: SmsRecordAdapter? = null
    internal var startDate = Date()
    internal var endDate = Date()
    /**
     * The adapter holds this same list object, so it must be changed in place; assigning a new
     * list would leave the adapter showing stale rows.
     */
    var mList = mutableListOf<SmsRecharge.ListBean>()
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // Sends one less than the page it is given, so page 1 goes out as 0.
        getRecord(page-1,pageSize)
    }

    override fun getCurentPageName(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_sms_recharge_record

    override fun initTitle() {
        topbar!!.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar!!.title = getString(R.string.sms_recharge_list)
    }

    override fun initView() {
        // Set before super.initView() runs, so the base setup already has rlRefreshLayout pointing
        // at srl_layout.
        rlRefreshLayout=srl_layout
        super.initView()
        srl_layout.setEnableLoadMore(false)
        initUI()
        // Runs after initUI because getRecord reads the date label text, which initUI fills in.
        onRefresh(srl_layout)
    }
    override fun onClick(v: View?) {
        // Ignores a repeat tap so that one press cannot open two pickers or start two searches.
        if (ClickUtil.getInstance().isDoubleClick(v))
            return
        when(v?.id){
            R.id.btn_search->{
                onRefresh(srl_layout)
            }
            R.id.start_time->{//开始时间
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT, TimeUtils.date2String(startDate,TimeUtils.DATE_FORMAT), object : PickerUtils.TimePickerCallBack {
                    override fun returnDate(date: Date?) {
                        // Rejects a start later than the end: with the end on the 10th, picking
                        // the 12th gives a negative difference, so a warning shows and startDate
                        // stays the same. Picking the same day passes.
                        if ((endDate.time - date!!.time) < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(),getString(R.string.start_time_limit_end_time))
                            return
                        }
                        startDate = date
                        start_time.text= TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT)
                    }
                })
            }
            R.id.stop_time->{//结束时间
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT, TimeUtils.date2String(endDate,TimeUtils.DATE_FORMAT), object : PickerUtils.TimePickerCallBack {
                    override fun returnDate(date: Date?) {
                        // The same rule from the other side: an end earlier than startDate is
                        // rejected and endDate is left as it was.
                        if ((date!!.time - startDate.time) < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(),getString(R.string.start_time_limit_end_time))
                            return
                        }
                        endDate = date
                        stop_time.text= TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT)
                    }
                })
            }
        }

    }
    private fun initUI(){
        start_time.setOnClickListener(this)
        stop_time.setOnClickListener(this)
        btn_search.setOnClickListener(this)
        // The range starts at the value from TimeUtils.getDateMonthStart() and ends at the time
        // the activity was created.
        startDate=TimeUtils.getDateMonthStart()
        // The header shows zeros until the first response arrives.
        item_text.text=java.lang.String.format(getString(R.string.sms_recharge_record), "0","0")
        recyclerView.layoutManager=LinearLayoutManager(this)
        mAdapter= SmsRecordAdapter(this,mList)
        recyclerView.adapter=mAdapter
        start_time.text= TimeUtils.date2String(startDate,TimeUtils.DATE_FORMAT)
        stop_time.text= TimeUtils.date2String(endDate,TimeUtils.DATE_FORMAT)
    }
    private fun initData(data:SmsRecharge){
        // On a refresh, the totals are replaced and old rows are dropped; otherwise the new rows
        // are appended.
        if(isRefresh){
            item_text.text=java.lang.String.format(getString(R.string.sms_recharge_record), StringUtils.formatMoneyNoPre(data.all_amount),StringUtils.getStringZero(data.all_sms_count))
            mList.clear()
            srl_layout?.setNoMoreData(false)
        }
        // An empty or null page marks the end of the data.
        if (data.list.isNullOrEmpty()){
            srl_layout?.setNoMoreData(true)
        }else{
            mList.addAll(data.list)
        }
         mAdapter?.apply { notifyDataSetChanged() }
    }
    private fun getRecord(page:Int, pageSize:Int){
        val map: HashMap<String, Any> = HashMap()
        map["page"] = page
        map["size"] = pageSize
        // The dates are sent as the label text in DATE_FORMAT, so the pickers must update the
        // labels together with the Date fields.
        map["create_start_date"] = start_time.text
        map["create_end_date"] = stop_time.text
        map["dep_id"] = SPUtil.getCurentDept().dep_ID
        map["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<SmsRecharge> {
            override fun selectM(service: ApiService): Observable<BaseObj<SmsRecharge>> =
                    service.smsRechargeList(map)
        })
                .subscribeWith(object : BaseVpObserver<BaseObj<SmsRecharge>>() {
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(obj: BaseObj<SmsRecharge>) {
                        L.d("成功返回数据" + obj.data)
                        // Only code 1 loads data; any other code shows the server message and
                        // leaves the list as it is.
                        when (obj.code) {
                            1 -> {
                                initData(obj.data)
                            }
                            else -> ToastUtils.showTipsFail(obj.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        // Calls onComplete after an error, so hideHUD and doFinal also run when
                        // the request fails.
                        onComplete()
                    }

                    override fun onComplete() {
                        hideHUD()
                        doFinal()
                    }
                }))
    }
}
