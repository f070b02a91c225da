/*
 * Shows a paged list of member cards for one department, with a right-hand filter drawer and an
 * export-by-email action. Two tabs choose the member scope: own department or other departments.
 * The filter drawer holds a phone/name text field, a single member level, several departments and
 * a date range. Filter changes, tab switches, export requests and member-list events all end in
 * onRefresh on the refresh layout. getMemberList reads the tab, filter and email state each time,
 * so one request path serves both paging and export. The shared email field decides whether a
 * successful response fills the list or only shows a sent-to-email toast.
 */
package com.alvolio.manage.activity.member.record

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.MembersCardListAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.MemberLevel
import com.alvolio.manage.base.bean.SupportDep
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.CustomEamilDialogListener
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.DepConfigResponse
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.PickerUtils
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import com.alvolio.manage.util.ToastUtils
import com.alvolio.manage.widget.CustomSendEmailDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.Calendar
import java.util.Date

@Route(path = "/member/manage/activity")
class MembersCardManageActivity() : BaseVcListActivity(), Parcelable, View.OnClickListener {


    private var mTipsTextView: TextView? = null
    private var depConfig: DepConfigResponse? = null
    /**
     * Selected tab: 0 is own department and 1 is other departments. It is sent as the request
     * flag, passed to the adapter's fresh, and it chooses which edit screen an item opens.
     */
    private var tag = 0
    private var mPopup: QMUIPopup? = null
    /**
     * When non-null, the next list request carries this address, and a successful reply counts as
     * an export instead of list data. It is cleared after an export succeeds and after any request
     * error.
     */
    var email: String? = null
    private var mAdapter: MembersCardListAdapter? = null
    /**
     * The list handed to the adapter; it is cleared or appended in place, then fresh(tag) is
     * called to redraw.
     */
    private var mList: MutableList<MemberListResponse.ListBean>? = null
    /**
     * Stays -1 when the intent has no department id, and then loadListData skips the request.
     */
    private var mDeptId: Int = -1
    /**
     * Index into levelList of the single selected level; 0 is the leading entry that initMenu
     * adds.
     */
    private var levelPos: Int = 0
    private var levelAdapter: TagAdapter<MemberLevel>? = null
    private val levelList = ArrayList<MemberLevel>()
    private var depAdapter: TagAdapter<SupportDep>? = null
    /**
     * Departments offered as filter tags, each with check set to "1" when selected and "0"
     * otherwise.
     */
    private val depList = ArrayList<SupportDep>()
    /**
     * startDate and endDate only seed the date pickers and keep start no later than end. The
     * request reads the dates from the text views instead.
     */
    internal var startDate: Date = Date()
    internal var endDate: Date = Date()

    /**
     * Builds a fresh activity and reads nothing from the parcel.
     */
    constructor(parcel: Parcel) : this()

    override fun initTitle() {
        // The department id arrives as an intent extra; -1 marks it missing.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(getString(R.string.member_manage1))
        val view = View.inflate(mActivity, R.layout.layout_down_report, null)
        val mTvDownLoad = view.findViewById<TextView>(R.id.item_down_load)

        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 10f)
        // The download view closes the filter drawer first, then opens the email dialog unless the
        // tap is a double click.
        mTvDownLoad.setOnClickListener { v ->
            changeDrawer(false)
            //发送报表
            if (ClickUtil.getInstance().isDoubleClick(v)) {
                return@setOnClickListener
            }
            showEmailDialog()
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).addRightView(view, R.id.right_btn, layoutParams)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_members_card_manage
    }

    override fun initView() {
        regEvent = true
        rlRefreshLayout = findViewById(R.id.srl_layout)
        super.initView()
        // initMenu must run before changeTag's refresh, because getMemberList indexes levelList
        // with levelPos and initMenu always leaves at least one entry there.
        initUI()
        initRecyclerView()
        initMenu()
        tag = 0
        changeTag()
    }

    /**
     * Converts the base class's page number to the request's page by subtracting one, so base page
     * 1 becomes request page 0. The size is fixed at 20, and the pageSize argument is ignored.
     */
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout, page: Int, pageSize: Int) {
        if (mDeptId == -1) {
            // With no department there is nothing to load, so the refresh is only finished.
            doFinal()
            return
        }
        getMemberList(page - 1, 20)
    }

    override fun onEvent(event: BaseEventbusBean<*>) {
        super.onEvent(event)
        val type = event.type
        L.d(TAG, type.toString() + "=====" + event.obj.toString())

        // A list-publish event with a payload reloads the list from the first page, for example
        // after a member is added or edited.
        if (EventBusBean.PULISH_MEMBER_LIST == type && event.obj != null && rlRefreshLayout != null) {
            onRefresh(rlRefreshLayout)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dep_mine -> {
                tag = 0
                changeTag()
            }
            R.id.dep_other -> {
                tag = 1
                changeTag()
            }
            R.id.dep_other_tip -> {
                showTipsPopuWindow(getString(R.string.dep_other_tip), v)
            }
            R.id.brush_select -> {
                changeDrawer(true)
            }
            R.id.reset -> {
                resetMenu()
            }
            R.id.ok -> {
                changeDrawer(false)
                onRefresh(rlRefreshLayout)
            }
            // The end-date picker spans from 20 years ago to today and opens at the current
            // endDate.
            R.id.stop_time -> {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -20)
                PickerUtils.showTimePickerAfterNow(mActivity,
                    TimeUtils.date2String(calendar.time),
                    TimeUtils.date2String(Date()),
                    TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT),
                    PickerUtils.TimePickerCallBack { date ->
                        if (date.time - startDate.time < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                            return@TimePickerCallBack
                        }
                        endDate = date
                        findViewById<TextView>(R.id.stop_time).text = TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE)
                    })

            }
            R.id.start_time -> {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -20)
                PickerUtils.showTimePickerAfterNow(mActivity,
                    TimeUtils.date2String(calendar.time),
                    TimeUtils.date2String(Date()),
                    TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT),
                    PickerUtils.TimePickerCallBack { date ->
                        if (endDate.time - date.time < 0) {
                            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                            return@TimePickerCallBack
                        }
                        startDate = date
                        findViewById<TextView>(R.id.start_time).text = TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE)
                    })

            }
        }
    }

    /**
     * Clears every filter and reloads. The date fields go back to the current month's bounds for
     * the pickers, but the texts are emptied, so the next request sends empty dates.
     */
    private fun resetMenu() {

        findViewById<EditText>(R.id.edit_member_name).setText("")
        levelPos = 0
        levelAdapter?.notifyDataChanged()
        for (dep in depList) {
            dep.check = "0"
        }
        depAdapter?.notifyDataChanged()
        startDate = TimeUtils.getDateMonthStart()
        endDate = TimeUtils.getDateMonthEnd()
        findViewById<TextView>(R.id.start_time).text = ""
        findViewById<TextView>(R.id.stop_time).text = ""
        changeDrawer(false)
        onRefresh(rlRefreshLayout)
    }

    /**
     * Highlights the chosen tab in bold orange, shows the other tab in plain grey, then reloads
     * the list with the new flag.
     */
    private fun changeTag() {
        if (1 == tag) {
            //切至其它部门
            findViewById<TextView>(R.id.dep_mine).setTextColor(resources.getColor(R.color.color505050))
            findViewById<TextView>(R.id.dep_mine).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            findViewById<TextView>(R.id.dep_other).setTextColor(resources.getColor(R.color.colorFE813C))
            findViewById<TextView>(R.id.dep_other).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            findViewById<TextView>(R.id.dep_other).setTextColor(resources.getColor(R.color.color505050))
            findViewById<TextView>(R.id.dep_other).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            findViewById<TextView>(R.id.dep_mine).setTextColor(resources.getColor(R.color.colorFE813C))
            findViewById<TextView>(R.id.dep_mine).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        onRefresh(rlRefreshLayout)
    }

    private fun initUI() {
        findViewById<TextView>(R.id.dep_mine).setOnClickListener(this)
        findViewById<TextView>(R.id.dep_other).setOnClickListener(this)
        findViewById<ImageView>(R.id.dep_other_tip).setOnClickListener(this)
        findViewById<TextView>(R.id.brush_select).setOnClickListener(this)
        depConfig = SPUtil.getDepConfig()
        // The tabs, their tip icon and the department filter appear only when
        // StringUtils.isOtherDep() is true; otherwise they are removed from layout with GONE.
        val visibility = if (StringUtils.isOtherDep()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.dep_mine).visibility = visibility
        findViewById<TextView>(R.id.dep_other).visibility = visibility
        findViewById<ImageView>(R.id.dep_other_tip).visibility = visibility
        findViewById<TextView>(R.id.flow_dep_label).visibility = visibility
        findViewById<TagFlowLayout>(R.id.flow_dep).visibility = visibility
        findViewById<TextView>(R.id.reset).setOnClickListener(this)
        findViewById<TextView>(R.id.ok).setOnClickListener(this)
        findViewById<TextView>(R.id.start_time).setOnClickListener(this)
        findViewById<TextView>(R.id.stop_time).setOnClickListener(this)
    }

    /**
     * Builds both filter tag groups and resets the date bounds to the current month. Both lists
     * are cleared first, so calling this again does not duplicate entries.
     */
    private fun initMenu() {
        startDate = TimeUtils.getDateMonthStart()
        endDate = TimeUtils.getDateMonthEnd()

        levelList.clear()
        // A leading entry with an empty id and the clear_data_all label is placed ahead of the
        // stored levels, so position 0 is always present and is the reset choice.
        levelList.add(MemberLevel("", getString(R.string.clear_data_all)))
        levelList.addAll(SPUtil.getMemberLevel())
        levelAdapter = object : TagAdapter<MemberLevel>(levelList) {
            override fun getView(parent: FlowLayout, position: Int, item: MemberLevel): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply,
                    findViewById<View>(R.id.flow_level) as TagFlowLayout, false) as CheckBox
                tv.text = item.level_name
                // Single choice: only the tag whose position equals levelPos is drawn checked.
                tv.isChecked = levelPos == position
                return tv
            }
        }
        // Returning true marks the click as handled; the adapter is then redrawn so the checked
        // state follows levelPos.
        findViewById<TagFlowLayout>(R.id.flow_level).setOnTagClickListener { view, position, parent ->
            levelPos = position
            levelAdapter?.notifyDataChanged()
            true
        }
        findViewById<TagFlowLayout>(R.id.flow_level).adapter = levelAdapter

        depList.clear()
        depList.addAll(SPUtil.getSupportDep())
        // Every department starts unchecked, whatever state the stored objects carried.
        for (dep in depList) {
            dep.check = "0"
        }
        depAdapter = object : TagAdapter<SupportDep>(depList) {
            override fun getView(parent: FlowLayout, position: Int, item: SupportDep): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply,
                    findViewById<View>(R.id.flow_dep) as TagFlowLayout, false) as CheckBox
                tv.text = item.dep_name
                tv.isChecked = "1" == item.check
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.flow_dep).setOnTagClickListener { view, position, parent ->
            depList[position].check = if ("1" == depList[position].check) "0" else "1"
            depAdapter?.notifyDataChanged()
            true
        }
        findViewById<TagFlowLayout>(R.id.flow_dep).adapter = depAdapter
    }

    /**
     * true opens the end-side drawer; false closes it only if it is open.
     */
    private fun changeDrawer(tag: Boolean) {
        if (tag) {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        } else {
            if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside and starts unchecked. Confirming hands the
     * address and the isAll flag to sendToEmail.
     */
    private fun showEmailDialog() {
        val dialog = CustomSendEmailDialog(mActivity)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setChecked(false)
        dialog.setCustomEamilDialogListener(object : CustomEamilDialogListener {
            override fun onClickSure(email: String, isAll: Boolean) {
                sendToEmail(email, isAll)
            }
        })
        dialog.show()
    }

    /**
     * mList is created before the adapter so both the adapter and the click handlers use the same
     * list instance. The positions given to the click handlers index directly into mList.
     */
    private fun initRecyclerView() {
        mList = ArrayList()
        mAdapter = MembersCardListAdapter(mActivity, mList)
        mAdapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            if (ClickUtil.getInstance().isDoubleClick(view)) {
                return@OnItemChildClickListener
            }
            val bean = mList!![i]
            when (view.id) {
                R.id.item_edit -> {
                    // Other-department members open their own edit screen with only the member.
                    // Own-department members reuse the add screen in edit mode with the department
                    // id and an edit title.
                    if (tag == 1) {
                        //编辑其它部门会员
                        ARouter.getInstance().build("/edit/other/activity")
                            .withSerializable("K_CURENT_MEMBER_INFO", bean).navigation()
                    } else {
                        //编辑本部门会员
                        ARouter.getInstance().build("/add/member/activity").withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withSerializable("K_CURENT_MEMBER_INFO", bean).withBoolean("K_MATTER_EDIT", true)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.edit_member)).navigation()
                    }
                }
            }
        }
        // A tap on the row itself opens the detail screen for that member, with the same
        // double-click guard as the edit button.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            if (ClickUtil.getInstance().isDoubleClick(view)) {
                return@OnItemClickListener
            }
            val bean = mList!![i]
            //会员详情
            ARouter.getInstance().build("/detail/member/activity").withInt("K_CURENT_DEPT_ID", mDeptId)
                .withSerializable("K_CURENT_MEMBER_INFO", bean).withString("K_SETEDITEXT_TITLE", getString(R.string.detail_member))
                .navigation()
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // The empty view offers a button that adds a member to the current department.
        mAdapter?.emptyView = createEmptyView()
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(mActivity, R.layout.layout_empty_member, null)
        // Opens the add screen with a blank member bean and edit mode off.
        emptyView.findViewById<QMUIRoundButton>(R.id.btnNext).setOnClickListener {
            //添加会员信息
            ARouter.getInstance().build("/add/member/activity").withInt("K_CURENT_DEPT_ID", mDeptId)
                .withSerializable("K_CURENT_MEMBER_INFO", MemberListResponse.ListBean()).withBoolean("K_MATTER_EDIT", false)
                .withString("K_SETEDITEXT_TITLE", getString(R.string.add_member)).navigation()
        }
        return emptyView
    }

    /**
     * Builds one request from the current state: department, page, company and token from SPUtil,
     * the tab flag, the filters, and the email when one is set. Progress is shown at start and
     * hidden on completion or error.
     */
    private fun getMemberList(page: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        map["dept_id"] = mDeptId
        map["page"] = page
        map["size"] = pageSize
        map["company_id"] = SPUtil.getCurentDept().faher_ID
        map["token"] = SPUtil.getToken()
        // The flag is "0" or "1", taken from tag.
        map["flag"] = tag.toString() + ""
        // The dates come from the text views, so they are empty until a picker sets them.
        val start_date = findViewById<TextView>(R.id.start_time).text.toString().trim()
        val end_date = findViewById<TextView>(R.id.stop_time).text.toString().trim()
        val phone = findViewById<EditText>(R.id.edit_member_name).text.toString()
        // levelPos always points into levelList, because it is only set from a tag position or
        // reset to 0.
        val level = levelList[levelPos]
        val suit_dep_ids = ArrayList<String>()
        // Only departments marked "1" are sent, as a list of ids.
        for (dep in depList) {
            if ("1" == dep.check) {
                suit_dep_ids.add(dep.dep_id)
            }
        }
        map["phone"] = phone
        map["memlevel"] = level.id
        map["suit_dep_id"] = suit_dep_ids
        map["start_date"] = start_date
        map["end_date"] = end_date
        if (email != null) {
            map["email"] = email!!
        }
        addDisposable(HttpUtil.sendRequest(HttpUtil.MethodSelect<MemberListResponse> { service -> service.getMemberList(map) })
            .subscribeWith(object : BaseVpObserver<BaseObj<MemberListResponse>>() {
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                override fun onNextSuccess(obj: BaseObj<MemberListResponse>) {
                    L.d("成功返回数据" + obj.data)
                    // A code of 1 means success; any other code only shows the server message and
                    // leaves the list as it is.
                    if (obj.code == 1) {
                        // An export reply does not touch the list. It only confirms delivery and
                        // clears the address so the next refresh is a normal load.
                        if (StringUtils.isNotEmpty(email)) {
                            ToastUtils.showTipsSuccess(getString(R.string.send_to_email_success))
                            email = null
                        } else {
                            val data = obj.data
                            if (data != null) {
                                initData(data)
                            } else {
                                // A success without data empties the list and redraws it.
                                mList!!.clear()
                                mAdapter?.fresh(tag)
                                emptyView()
                            }
                        }
                    } else {
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

                // The error is logged and shows the same timeout toast with or without an export.
                // An export address is dropped so the next refresh loads data.
                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    if (email != null) {
                        ToastUtils.showTimeOut(mActivity)
                        email = null
                    } else {
                        ToastUtils.showTimeOut(mActivity)
                    }
                    // The error path finishes through onComplete so the progress HUD is hidden and
                    // the refresh is ended.
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()
                    doFinal()
                }
            }))
    }

    /**
     * The list area is hidden only on a refresh that leaves no members; while loading more pages
     * it stays visible.
     */
    private fun emptyView() {
        findViewById<LinearLayout>(R.id.item_layout).visibility = if (isRefresh && (mList == null || mList!!.isEmpty())) View.GONE else View.VISIBLE
    }

    /**
     * Stores the address and triggers a refresh, so the export goes through getMemberList. The
     * second argument is not used.
     */
    private fun sendToEmail(emailArg: String, b: Boolean) {
        email = emailArg
        if (rlRefreshLayout != null) {
            onRefresh(rlRefreshLayout)
        }
    }

    /**
     * On a refresh the old rows are dropped and paging is reopened. An empty or missing page marks
     * no more data, so loading more stops.
     */
    private fun initData(data: MemberListResponse) {
        val datas = data.content
        if (isRefresh) {
            mList!!.clear()
            if (rlRefreshLayout != null) {
                rlRefreshLayout!!.setNoMoreData(false)
            }
        }
        if (datas != null && datas.size > 0) {
            mList!!.addAll(datas)
        } else {
            if (rlRefreshLayout != null) {
                rlRefreshLayout!!.setNoMoreData(true)
            }
        }
        mAdapter?.fresh(tag)

        emptyView()
    }

    /**
     * ButterKnife is bound after super.onCreate, which is when the layout is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Nothing is written, which matches the parcel constructor that reads nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns no page name for this screen.
     */
    override fun getCurentPageName(): String? {
        return null
    }


    /**
     * Parcelable creator required by the interface. Each instance it creates is a new, blank
     * activity object.
     */
    companion object CREATOR : Parcelable.Creator<MembersCardManageActivity> {
        override fun createFromParcel(parcel: Parcel): MembersCardManageActivity {
            return MembersCardManageActivity(parcel)
        }

        override fun newArray(size: Int): Array<MembersCardManageActivity?> {
            return arrayOfNulls(size)
        }
    }

}
