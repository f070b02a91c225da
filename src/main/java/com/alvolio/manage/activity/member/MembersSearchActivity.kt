/*
 * Shows a list of members for one department, filtered by the phone digits typed into the search
 * box. Paging runs through the base list activity: onRefresh leads to loadListData, which either
 * clears the list when no keyword is set or calls getMemberList. getMemberList passes the response
 * through initData into mList, which the adapter displays. kword holds the last submitted search
 * and is set only in onViewClicked, so typing alone never sends a query. A PULISH_MEMBER_LIST
 * event with a non-null payload triggers a refresh, and item taps open the edit or detail screen.
 */
package com.alvolio.manage.activity.member

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.MembersCardListAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.request.PageRequest
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils

import kotlinx.android.synthetic.main.activity_members_search.*

@Route(path = "/member/search/activity")
class MembersSearchActivity() : BaseVcListActivity(), Parcelable {

    // Backing rows for mAdapter: initData clears them on refresh and appends to them, and taps
    // look rows up here by position.
    private var mList: MutableList<MemberListResponse.ListBean>? = null
    private var mAdapter: MembersCardListAdapter? = null
    // -1 means the intent carried no department id, and loadListData then ends without sending a
    // request.
    private var mDeptId = -1
    // Last trimmed search text accepted by onViewClicked; while it is empty the screen shows no
    // rows rather than the whole department.
    private var kword: String = ""

    override fun initTitle() {
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.member_search))
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // These two are assigned before super.initView. The first onRefresh runs only after the
        // search box and adapter are set up, because loadListData touches mList and mAdapter.
        regEvent = true
        rlRefreshLayout = srl_layout
        super.initView()
        initEtSearch()
        initRecyclerView()
        onRefresh(srl_layout)
    }

    @SuppressLint("CheckResult")
    private fun initEtSearch() {
        // The phone input type and the digits-only key listener limit the keyword to 0-9, which is
        // then sent as request.phone.
        et_search.inputType = InputType.TYPE_CLASS_PHONE
        et_search.keyListener = DigitsKeyListener.getInstance("0123456789")
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The clear icon shows only while the box has text. Deleting the text by hand
                // hides the icon but leaves kword unchanged; only the clear click resets kword.
                iv_close.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        // The binding class wires only tv_cancel and item_search, so the clear view is wired here.
        iv_close.setOnClickListener { onViewClicked(it) }
    }

    override fun onEvent(baseEventbusBean: BaseEventbusBean<*>) {
        super.onEvent(baseEventbusBean)
        val type = baseEventbusBean.type
        L.d(TAG, type.toString() + "=====" + baseEventbusBean.obj?.toString())
        // Other event types get only the base handling above.
        if (EventBusBean.PULISH_MEMBER_LIST == type && baseEventbusBean.obj != null) {
            //编辑和新增，刷新一下列表
            if (srl_layout != null) {
                onRefresh(srl_layout)
            }
        }
    }

    private fun initRecyclerView() {
        mList = ArrayList()
        mAdapter = MembersCardListAdapter(mActivity as Activity?, mList)
        // The tapped position indexes mList, so mList must keep the same order the adapter shows.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = mList!![position]
            if (bean != null) {
                when (view.id) {
                    // The edit route gets the department, the member and K_MATTER_EDIT=true; the
                    // detail route below sends the same member without the edit flag.
                    R.id.item_edit -> {
                        ARouter.getInstance()
                            .build("/add/member/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withSerializable("K_CURENT_MEMBER_INFO", bean)
                            .withBoolean("K_MATTER_EDIT", true)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.edit_member))
                            .navigation()
                    }
                    R.id.ll_item -> {
                        ARouter.getInstance()
                            .build("/detail/member/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withSerializable("K_CURENT_MEMBER_INFO", bean)
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.detail_member))
                            .navigation()
                    }
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter
    }

    // There are three outcomes. With no department, loading ends at once. With an empty kword, the
    // list is cleared only on refresh and loading ends, so clearing the search empties the screen.
    // Otherwise the page is shifted down by one before the request, so page 1 is sent as 0.
    override fun loadListData(rlRefreshLayout: SmartRefreshLayout, page: Int, pageSize: Int) {
        if (mDeptId == -1) {
            doFinal()
            return
        }

        if (StringUtils.isEmpty(kword)) {
            if (isRefresh) {
                mList!!.clear()
            }
            if (mAdapter != null) {
                mAdapter?.notifyDataSetChanged()
            }
            doFinal()
            return
        }

        getMemberList(page - 1, pageSize)
    }

    private fun getMemberList(page: Int, pageSize: Int) {
        // The keyword goes in as the phone filter on a department-scoped page request.
        val request = PageRequest(mDeptId, page, pageSize)
        request.phone = kword

        HttpUtil.sendRequest { service ->
            service.selectMember(
                request
            )
        }
            .subscribeWith(object : BaseVpObserver<BaseObj<MemberListResponse>>() {
                // The HUD shown here is hidden in onComplete, which onError also calls, so a
                // failed request still hides the spinner and runs doFinal.
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                override fun onNextSuccess(obj: BaseObj<MemberListResponse>) {
                    L.d("成功返回数据" + obj.data)
                    // Any code other than 1 counts as a failure and shows the server msg, and the
                    // rows stay as they were.
                    if (obj.code != 1) {
                        ToastUtils.showTipsFail(
                            BaseApplication.getAppContext(),
                            obj.msg
                        )
                        return
                    }

                    // Null data is ignored, so that response leaves the current rows in place even
                    // on refresh.
                    val data = obj.data ?: return
                    initData(data)
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()
                    doFinal()
                }
            })
    }

    // On refresh the old rows are dropped before the new page is added; on load-more the page is
    // appended. For example, 20 rows plus a page of 5 gives 25. A null or empty content on refresh
    // leaves an empty list.
    private fun initData(data: MemberListResponse) {
        val list = data.content

        if (isRefresh) {
            mList!!.clear()
        }

        if (list != null && list.isNotEmpty()) {
            mList!!.addAll(list)
        }

        if (mAdapter != null) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_members_search
    }

    override fun getCurentPageName(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    @OnClick(R.id.iv_close, R.id.item_search)
    fun onViewClicked(view: View) {
        // Taps that ClickUtil judges to be double clicks are dropped.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return
        }

        when (view.id) {
            R.id.item_search -> {
                // Trimming removes every character up to and including the space, so a blank entry
                // shows the warning instead of searching.
                kword = et_search.text.toString().trim { it <= ' ' }
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mActivity.getString(R.string.enter_search_member))
                    return
                }
                onRefresh(srl_layout)
            }
            // Clearing resets both the text and kword, then refreshes; through loadListData this
            // empties the list instead of fetching.
            R.id.iv_close, R.id.tv_cancel -> {
                et_search.setText("")
                kword = ""
                onRefresh(srl_layout)
            }
        }
    }

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembersSearchActivity> {
        override fun createFromParcel(parcel: Parcel): MembersSearchActivity {
            return MembersSearchActivity(parcel)
        }

        override fun newArray(size: Int): Array<MembersSearchActivity?> {
            return arrayOfNulls(size)
        }
    }
}
