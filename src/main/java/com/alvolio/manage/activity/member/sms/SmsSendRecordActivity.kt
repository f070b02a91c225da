/*
 * Lists the SMS send records of the current department within a date range, switching between two
 * views: by message ("0") and by group-send time ("1"). initView wires the controls and sets the
 * start date to the month's start, then changeType starts the first refresh. The list base class
 * calls loadListData, which reaches getRecord; its response goes to initData, which fills mList
 * and tells mAdapter to redraw. isSmsType, the two date labels and the dates behind them are
 * shared state: the pickers and buttons change them, and every request reads them.
 */
package com.alvolio.manage.activity.member.sms

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SmsSendAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.SmsBean
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.SmsSendRecord
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.PickerUtils
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import com.alvolio.manage.util.ToastUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_sms_send_record.*
import java.util.Date

/**
 * 短信发送记录
 */
@Route(path = "/sms/record/activity")
class SmsSendRecordActivity : BaseVcListActivity(), View.OnClickListener {
    /**
     * Created in initUI with mList and the current type; changeType and initData reach it only
     * through the nullable reference.
     */
    var mAdapter : SmsSendAdapter?= null
    /**
     * Defaults to the moment of construction, but initUI replaces it with the start of the month
     * before the first load.
     */
    internal var startDate: Date = Date()
    /**
     * Stays "now" until the user picks an end, so until then a start later than the current time
     * is refused.
     */
    internal var endDate: Date = Date()
    /**
     * Handed to the adapter, then cleared or appended in place by initData, which calls
     * notifyDataSetChanged afterwards.
     */
    var mList = mutableListOf<SmsBean>()
    //0:短信  1:群发时间
    var isSmsType: String = "0"
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // The incoming page is lowered by one before it goes out as page_num, so page 1 is sent as
        // 0; the page size is always 20 here.
        getRecord(page-1,20)
    }

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.send_record))

        //充值
        val rightBtnText =
            View.inflate(mActivity,R.layout.layout_right_btn_record,null) as TextView
        rightBtnText.text = getString(R.string.sms_recharge)
        // The drawable's own minimum size is used as its bounds below, since setCompoundDrawables
        // draws nothing for a drawable without bounds.
        val rightBtnDrawable = resources.getDrawable(R.mipmap.icon_recharge_small)
        //使用 Drawable 类提供的 setBounds 方法设置图片的范围，这里即设置为原始的宽度和高度
        rightBtnDrawable.setBounds(0, 0, rightBtnDrawable.minimumWidth, rightBtnDrawable.minimumHeight)
        rightBtnText.setCompoundDrawables(rightBtnDrawable, null, null, null)
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        lp.rightMargin = DensityUtils.dip2px(mActivity,15f)
        topbar.addRightView(rightBtnText,R.id.right_btn,lp)
        rightBtnText.setOnClickListener {
            // Taps within the double-click window are dropped, so the recharge screen is opened
            // once.
            if(ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
            //跳转充值
            ARouter.getInstance().build("/sms/recharge/activity")
                .navigation()
        }
    }

    override fun initView() {
        // The refresh layout is assigned before the base setup runs, and initUI comes last because
        // its changeType call fires the first refresh.
        rlRefreshLayout = srl_layout
        super.initView()
        initUI()
    }

    override fun onClick(v: View?) {
        if(ClickUtil.getInstance().isDoubleClick(v)) return
        when(v?.id){
            R.id.start_time -> {
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT,
                    TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT),object:PickerUtils.TimePickerCallBack{
                        override fun returnDate(date: Date) {
                            // A start later than the current end is refused, e.g. end 2 and start
                            // 5 gives 2 - 5 < 0. Equal dates pass.
                            if(endDate.time - date.time < 0){
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(),getString(R.string.start_time_limit_end_time))
                                return
                            }
                            startDate = date
                            start_time.text = TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT)
                        }
                    })
            }
            R.id.stop_time -> {
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT,
                    TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT),object:PickerUtils.TimePickerCallBack{
                        override fun returnDate(date: Date) {
                            // An end date earlier than the chosen start is rejected. Equal dates
                            // pass, and so does any date while no start is shown.
                            if(!start_time.text.isNullOrEmpty() && date.time - startDate.time < 0){
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(),getString(R.string.start_time_limit_end_time))
                                return
                            }
                            endDate = date
                            stop_time.text = TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT)
                        }
                    })
            }
            R.id.btn_search -> {
                // Both labels must hold text before a search. The request sends the label text,
                // not startDate or endDate.
                if (start_time.text.isNullOrEmpty()) {
                    ToastUtils.showTipsWarning(this, getString(R.string.please_select_start_time))
                    return
                }
                if (stop_time.text.isNullOrEmpty()) {
                    ToastUtils.showTipsWarning(this, getString(R.string.please_select_end_time))
                    return
                }

                // Reloads from the first page with the chosen range.
                onRefresh(srl_layout)
            }
            R.id.btn_left -> {
                isSmsType = "0"
                changeType()
            }
            R.id.btn_right -> {
                isSmsType = "1"
                changeType()
            }
        }
    }

    /**
     * Keeps the toggle buttons, the extra header column and the second header's label in step with
     * isSmsType. It then passes the type to the adapter and reloads, so rows never keep the layout
     * of the other view.
     */
    private fun changeType(){
        if(isSmsType == "0"){
            btn_left.isChecked = true
            btn_right.isChecked = false
            item_text1.visibility = View.GONE
            item_text2.text = getString(R.string.sms)
        }else{
            btn_left.isChecked = false
            btn_right.isChecked = true
            item_text1.visibility = View.VISIBLE
            item_text2.text = getString(R.string.send_time)
        }
        // Set before onRefresh so the reloaded rows are drawn for the new type.
        mAdapter?.setIsSmsType(isSmsType)
        onRefresh(srl_layout)
    }

    private fun initUI() {
        start_time.setOnClickListener(this)
        stop_time.setOnClickListener(this)
        btn_search.setOnClickListener(this)
        btn_left.setOnClickListener(this)
        btn_right.setOnClickListener(this)
        startDate = TimeUtils.getDateMonthStart()

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = SmsSendAdapter(this,mList,isSmsType)
        recyclerView.adapter = mAdapter

        // Placeholders until the first response fills the sent and remaining counters.
        has_send.text = "0"
        remain_send.text = "0"

        // Forced to "0" so every screen opens on the per-message view, and the changeType call
        // below performs the initial load.
        isSmsType = "0"
        changeType()
    }

    /**
     * On a refresh, the counters are rewritten from the response (a total of 35 shows "35"), the
     * old rows are cleared and the no-more-data flag is reset. Any page with a null or empty list
     * marks the end of paging; otherwise its rows are appended.
     */
    private fun initData(data: SmsSendRecord) {
        if(isRefresh){
            has_send.text = StringUtils.getStringZero(""+data.list.total)
            remain_send.text = StringUtils.getStringZero(data.sms_balance)
            mList.clear()
            srl_layout?.setNoMoreData(false)
        }
        if(data.list.list.isNullOrEmpty()){
            srl_layout?.setNoMoreData(true)
        }else{
            mList.addAll(data.list.list)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun getRecord(page: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        map["page_num"] = page
        map["page_size"] = pageSize
        // The type flag goes out as the string "0" or "1", the same value the adapter receives.
        map["flag"] = isSmsType
        map["create_start_date"] = start_time.text
        map["create_end_date"] = stop_time.text
        // Records are scoped to the department and token stored in SPUtil at request time.
        val curentDept = SPUtil.getCurentDept()
        map["dep_id"] = curentDept.dep_ID
        val token = SPUtil.getToken()
        map["token"] = token

        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<SmsSendRecord> {
            override fun selectM(service: ApiService): Observable<BaseObj<SmsSendRecord>> {
                return service.smsSendList(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<SmsSendRecord>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }
            override fun onNextSuccess(obj: BaseObj<SmsSendRecord>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 counts as success. Any other code shows the server message and
                // leaves the list as it was.
                if (obj.code == 1) {
                    initData(obj.data)
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            // RxJava never calls onComplete after onError, so it is called here to hide the HUD
            // and run doFinal on failure too.
            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        }))
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_send_record
    }

}
