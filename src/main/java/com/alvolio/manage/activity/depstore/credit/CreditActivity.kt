/*
 * Shows a paged list of credit accounts for the current store, with two tabs (personal and
 * company), a totals header and a right-side filter drawer. The tabs and the drawer both set
 * `index`, and each change triggers `onRefresh`. The base list class then calls `loadListData`,
 * which runs `getList` and, on refresh, `getTotalData`. `getList` reads every filter field
 * straight from the views into request parameters, and `dealData` merges the returned page into
 * `mList`, which the adapter shares. The drawer keeps a pending type in `type` that only becomes
 * `index` when OK is tapped, while cycle, status, amounts and dates are read live at request time.
 */
package com.alvolio.manage.activity.depstore.credit

import android.annotation.SuppressLint
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.CreditAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.CreditBean
import com.alvolio.manage.base.bean.CreditTotal
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.CreditResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DecimalDigitsInputFilter
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.PickerUtils
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import com.alvolio.manage.util.ToastUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.activity_credit.*

import java.util.Calendar
import java.util.Date

@Route(path = "/credit/activity")
class CreditActivity : BaseVcListActivity(), View.OnClickListener {


    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_credit
    }


    /**
     * Builds the top bar and reads the current store. `mDeptId` and `mCompanyId` stay -1 when no
     * current department is stored, and both requests then send -1.
     */
    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.credit_list))
        val rightView = View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null)
        val right_btn = rightView.findViewById<TextView>(R.id.right_btn)
        val btnLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        btnLayoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15f)
        right_btn.text = getString(R.string.add_credit)
        // The drawer is closed before the double-click check, so even a rejected second tap still
        // closes it.
        right_btn.setOnClickListener { view ->
            changeDrawer(false)
            if (ClickUtil.getInstance().isDoubleClick(view))
                return@setOnClickListener
            ARouter.getInstance().build("/add/credit/activity").navigation()
        }
        topbar.addRightView(rightView, R.id.right_btn, btnLayoutParams)

        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().dep_ID
            mCompanyId = SPUtil.getCurentDept().faher_ID
        }
    }

    /**
     * `regEvent` and `rlRefreshLayout` are assigned before `super.initView()` is called, and the
     * screen's own setup runs after it. `initUI` ends in `changeType`, which issues the first
     * `onRefresh`.
     */
    override fun initView() {
        regEvent=true
        rlRefreshLayout=srl_layout
        super.initView()
        initUI()
        initRecyclerView()
        initMenu()
    }

    /**
     * The page number is shifted down by one, so page 1 is sent as `page_num` 0. The size sent is
     * always 20, whatever `pageSize` is passed in. The totals header is re-fetched only on a
     * refresh, not when loading more.
     */
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        getList(page-1,20)
        if (isRefresh)
            getTotalData()
    }


    /**
     * A `PULISH_CREDIT_LIST` event, for example after a credit is added elsewhere, reloads the
     * list from the first page.
     */
    override fun onEvent(event: BaseEventbusBean<*>) {
        super.onEvent(event)
        val type = event.type
        L.d(TAG, "$type=====${event.obj.toString()}")
        when (type) {
            EventBusBean.PULISH_CREDIT_LIST -> if (srl_layout != null) onRefresh(srl_layout)
        }

    }


    /**
     * Drawer state: `type` is the pending personal/company choice shown in the drawer (0 or 1). It
     * is copied into `index` only by the OK button.
     */
    private var typeAdapter: TagAdapter<String>? = null
    private var type = 0
    private var startDate: Date = Date()
    private var endDate: Date = Date()
    private var typeList: MutableList<String> = java.util.ArrayList()


    private var cycleAdapter: TagAdapter<String>? = null
    /**
     * -1 means no cycle filter. Otherwise it is the tag position 0..3 (week, month, season, year),
     * sent as its decimal string.
     */
    private var cycle = -1
    private var cycleList: MutableList<String> = java.util.ArrayList()

    private var statusAdapter: TagAdapter<String>? = null
    /**
     * -1 means no status filter. Otherwise it is 0 (paid off) or 1 (unpaid), sent as its decimal
     * string.
     */
    private var status = -1
    private var statusList: MutableList<String> = java.util.ArrayList()

    //选中的门店ID
    private var mDeptId = -1
    private var mCompanyId = -1

    /**
     * Backing list shared with `CreditAdapter`. `dealData` mutates it in place, and item clicks
     * index into it by position.
     */
    private var mList: MutableList<CreditBean> = java.util.ArrayList()
    private var mAdapter: CreditAdapter? = null

    /**
     * Every clickable view set in `initUI` routes here, and a double click is dropped for all of
     * them.
     */
    override fun onClick(view: View?) {
        if (ClickUtil.getInstance().isDoubleClick(view))
            return
        when (view?.id) {
            R.id.item_left ->{
                index=0
                changeType()
            }
            R.id.item_right ->{
                index=1
                changeType()
            }
            R.id.brush_select ->{
                changeDrawer(true)
            }
            R.id.ok ->{
                // Applies the drawer's pending type to the tab selection. `changeType` then
                // refreshes the list, and the drawer is closed.
                index=type
                changeType()
                changeDrawer(false)
            }
            R.id.reset ->{
                reset()
            }
            R.id.start_time ->{
                // Both pickers allow dates from 20 years ago up to today and pre-select the
                // current `startDate` or `endDate`.
                val start = Calendar.getInstance()
                start.add(Calendar.YEAR, -20)
                PickerUtils.showTimePickerAfterNow(mActivity, TimeUtils.date2String(start.time), TimeUtils.date2String(Date()), TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT), object : PickerUtils.TimePickerCallBack {
                    override fun returnDate(date: Date?) {
                        // A start later than the current end is rejected with a warning and
                        // nothing changes. For example, with `endDate` at the end of this month,
                        // any picked start up to that instant is accepted.
                        if (endDate.time - date!!.time < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                        } else {
                            startDate = date
                            start_time?.text =
                                    TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE)
                        }
                    }

                })
            }
            R.id.stop_time ->{
                val start = Calendar.getInstance()
                start.add(Calendar.YEAR, -20)
                // Mirror of the start picker: an end earlier than `startDate` is rejected, so
                // `startDate` <= `endDate` holds for the dates shown.
                PickerUtils.showTimePickerAfterNow(mActivity, TimeUtils.date2String(start.time), TimeUtils.date2String(Date()), TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT), object : PickerUtils.TimePickerCallBack {
                    override fun returnDate(date: Date?) {
                        if (date!!.time - startDate.time < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                        } else {
                            endDate = date
                            stop_time?.text =
                                    TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE)
                        }
                    }

                })
            }
        }
    }


    /**
     * Applied customer type: 0 is personal, 1 is company. It is sent as `cust_type`, chooses the
     * header layout and is passed to the adapter.
     */
    private var index=0


    /**
     * The count and balance show "0" and "0.00" until `getTotalData` fills in real values.
     */
    private fun initUI() {
        item_count?.text = String.format(getString(R.string.credit_count), "0")
        item_amount?.text = String.format(getString(R.string.credit_balance), "0.00")
        item_left?.setItemText(getString(R.string.personal))
        item_right?.setItemText(getString(R.string.company))
        item_left.setOnClickListener(this)
        item_right.setOnClickListener(this)
        brush_select.setOnClickListener(this)
        start_time.setOnClickListener(this)
        stop_time.setOnClickListener(this)
        reset.setOnClickListener(this)
        ok.setOnClickListener(this)
        changeType()
    }

    /**
     * Index 0 (personal) hides `header1` and uses the `top_title_2` label, while any other value
     * shows `header1` with the contact label. Every call reloads the list.
     */
    private fun changeType() {
        if (index == 0) {
            item_left?.setCheck(true)
            item_right?.setCheck(false)
            header1?.visibility=View.GONE
            header2?.text = getString(R.string.top_title_2)
        } else {
            item_left?.setCheck(false)
            item_right?.setCheck(true)
            header1?.visibility=View.VISIBLE
            header2?.text = getString(R.string.contact)
        }
        onRefresh(srl_layout)
    }

    @SuppressLint("SetTextI18n")
    private fun reset() {
        edit_credit_name?.setText("")
        cycle = -1
        cycleAdapter?.notifyDataChanged()
        status = -1
        statusAdapter?.notifyDataChanged()
        start_limit?.setText("")
        end_limit?.setText("")
        start_amount?.setText("")
        end_amount?.setText("")
        startDate = TimeUtils.getDateMonthStart()
        endDate = TimeUtils.getDateMonthEnd()
        start_time?.text = ""
        stop_time?.text = ""

        changeDrawer(false)
        onRefresh(srl_layout)
    }


    /**
     * The adapter starts with the `index` value current at this call, and `dealData` later pushes
     * the current value through `freshType`.
     */
    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = CreditAdapter(index,this, mList)
        recyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/credit/detail/activity").withSerializable("K_CODE", mList[position]).navigation()
        }
        mAdapter?.emptyView=createEmptyView()
    }

    /**
     * Inflates the placeholder the adapter shows when `mList` is empty, with credit-specific text
     * and icon.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(mActivity, R.layout.layout_empty_member, null)

        val empty = emptyView.findViewById<TextView>(R.id.tv_empty)
        val icon = emptyView.findViewById<ImageView>(R.id.icon)
        empty.text = getString(R.string.empty_credit)
        icon.setImageResource(R.mipmap.icon_empty_credit)

        return emptyView
    }

    // 设置menu布局
    private fun initMenu() {
        // Each time the drawer opens, its type tags are re-synced to the applied tab, so a choice
        // left unconfirmed last time is discarded.
        drawer_layout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                type = index
                typeAdapter?.notifyDataChanged()
            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })
        // These are the values the date pickers pre-select at first. The labels stay empty, so the
        // first request sends no dates.
        startDate = TimeUtils.getDateMonthStart()
        endDate = TimeUtils.getDateMonthEnd()

        typeList.add(getString(R.string.personal))
        typeList.add(getString(R.string.company))

        // Every tag is a `CheckBox` whose checked state is recomputed from the field on each
        // render. The click listeners therefore change the field and call `notifyDataChanged`
        // rather than toggling the view.
        typeAdapter = object : TagAdapter<String>(typeList) {

            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply,
                        credit_type, false) as CheckBox
                tv.text = t
                tv.isChecked = type == position
                return tv
            }


        }
        credit_type?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            // The type choice is single-select and cannot be cleared: tapping the selected tag
            // keeps it selected.
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                type = position
                typeAdapter?.notifyDataChanged()
                return true
            }
        })
        credit_type?.adapter = typeAdapter

        cycleList.add(getString(R.string.cycle_week))
        cycleList.add(getString(R.string.cycle_month))
        cycleList.add(getString(R.string.cycle_season))
        cycleList.add(getString(R.string.cycle_year))
        cycleAdapter = object : TagAdapter<String>(cycleList) {

            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply,
                        credit_cycle, false) as CheckBox
                tv.text = t
                tv.isChecked = cycle == position
                return tv
            }


        }
        credit_cycle?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                // Tapping the selected cycle tag clears it. For example, with `cycle` at 1,
                // tapping position 1 sets it to -1 and `cycle_info` goes out empty.
                if (cycle == position) {
                    cycle = -1
                } else {
                    cycle = position
                }
                cycleAdapter?.notifyDataChanged()
                return true
            }
        })
        credit_cycle?.adapter = cycleAdapter

        statusList.add(getString(R.string.status_paidoff))
        statusList.add(getString(R.string.status_unpaid))
        statusAdapter = object : TagAdapter<String>(statusList) {

            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply,
                        credit_status, false) as CheckBox
                tv.text = t
                tv.isChecked = status == position
                return tv
            }


        }
        credit_status?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                // Same toggle rule as for cycle: a second tap on the selected status sets `status`
                // back to -1.
                if (status == position) {
                    status = -1
                } else {
                    status = position
                }
                statusAdapter?.notifyDataChanged()
                return true
            }
        })
        credit_status?.adapter = statusAdapter

        // The same input filter is applied to all four range fields. Their text is sent unchanged,
        // so an empty field is sent as an empty string.
        start_limit?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        end_limit?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))

        start_amount?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        end_amount?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))

    }

    /**
     * `true` opens the end-side drawer. `false` closes it only if it is open, so closing an
     * already closed drawer does nothing.
     */
    private fun changeDrawer(tag: Boolean) {
        if (tag) {
            drawer_layout?.openDrawer(GravityCompat.END)
        } else if (drawer_layout!!.isDrawerOpen(GravityCompat.END)) {
            drawer_layout?.closeDrawer(GravityCompat.END)
        }
    }

    /**
     * On a refresh, earlier rows are dropped, the no-more-data flag is cleared, and the totals
     * header is hidden when the first page is null or empty.
     */
    private fun dealData(data: CreditResponse?) {
        //获取成功，增加展示
        if (isRefresh) {
            mList.clear()
            if (srl_layout!=null)srl_layout.setNoMoreData(false)
            layout_top.visibility=if (data?.list.isNullOrEmpty())View.GONE else View.VISIBLE
        }

        // A null or empty page marks the end of paging. Otherwise the rows are appended to what
        // was already loaded.
        if (data?.list.isNullOrEmpty()){
            if (srl_layout!=null)srl_layout.setNoMoreData(true)
        }else{
            mList.addAll(data?.list!!)
        }
        mAdapter?.freshType(index)
    }

    /**
     * 获取挂帐列表
     */
    private fun getList(page: Int,pageSize: Int) {
        // Filters are read from the views at request time. Optional fields (cycle, status, ranges,
        // dates) are sent as empty strings when unset.
        var searchContent = edit_credit_name?.text.toString()
        var cycleStr = ""
        if (cycle != -1)
            cycleStr = "" + cycle
        var statusStr = ""
        if (status != -1)
            statusStr = "" + status
        var limitMin = start_limit?.text.toString()
        var limitMax = end_limit?.text.toString()
        var amountMin = start_amount?.text.toString()
        var amountMax = end_amount?.text.toString()


        // Date labels are trimmed. An empty label (nothing picked, or after `reset`) gives an
        // empty `date_start` or `date_end`.
        var timeMin = start_time?.text.toString()
        timeMin=timeMin.trim()
        var timeMax = stop_time?.text.toString()
        timeMax=timeMax.trim()


        val params = HashMap<String, Any?>()
        params["dep_id"] = mDeptId
        params["company_id"] = mCompanyId
        params["page_num"] = page
        params["page_size"] = pageSize
        params["token"] = SPUtil.getToken()
        params["search_key"] = searchContent
        params["cust_type"] = "$index"
        params["cycle_info"] = cycleStr
        params["repay_type"] = statusStr
        params["limit_amount_start"] = limitMin
        params["limit_amount_end"] = limitMax
        params["used_amount_start"] = amountMin
        params["used_amount_end"] = amountMax
        params["date_start"] = timeMin
        params["date_end"] = timeMax

        addDisposable(HttpUtil.sendRequest(HttpUtil.MethodSelect {
            it.getCreditList(
                    params
            )
        }).subscribeWith(object : BaseVpObserver<BaseObj<CreditResponse>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(response: BaseObj<CreditResponse>) {
                L.d("成功返回数据" + response.data)
                // Only code 1 counts as success. Any other code shows the server message and
                // leaves `mList` unchanged.
                if (response.code == 1) {
                    dealData(response.data)
                } else
                    ToastUtils.showTipsFail(response.msg)
            }

            // The error path calls `onComplete` itself, so the loading indicator is hidden and
            // `doFinal` runs on failure too.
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

    /**
     * 增加顶部点单金额数据
     */
    private fun getTotalData() {
        // The totals request sends only the store id and token, so the header does not follow the
        // tab or the drawer filters.
        val params = HashMap<String, Any?>()
        params["dep_id"] = mDeptId
        params["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(HttpUtil.MethodSelect {
            it.sumDepTotalOnCredit(
                    params
            )
        }).subscribeWith(object : BaseVpObserver<BaseObj<CreditTotal>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(response: BaseObj<CreditTotal>) {
                L.d("成功返回数据" + response.data)
                if (response.code == 1) {
                    // The count and formatted balance are written only when the response carries
                    // data. Otherwise the previous values stay on screen.
                    response.data?.let {
                        item_count?.text = String.format(getString(R.string.credit_count), response.data?.order_count)
                        item_amount?.text = String.format(getString(R.string.credit_balance), StringUtils.formatMoneyNoPre(response.data?.total_amount))
                    }
                }else
                    ToastUtils.showTipsFail(response.msg)
            }

            // Same failure handling as in `getList`: a timeout toast, then the shared completion
            // steps.
            override fun onError(e: Throwable) {
                L.e(TAG,e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        }))
    }

}
