/*
 * Shows a department's member levels in a list whose header holds an add button, and opens the
 * level editor route for a new or an existing level. initView sets up the list and then starts a
 * refresh. loadListData ignores paging and calls getMemberLevel, which requests every level in one
 * call. A successful reply refills the shared mList in place, updates the adapter and stores the
 * levels through SPUtil. An event of type PULISH_MEMBER_LEVEL_LIST triggers the same refresh
 * again.
 */
package com.alvolio.manage.activity.member.level

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.LevelRvAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.MemberLevel
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.ToastUtils

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_level.*
import kotlinx.android.synthetic.main.layout_level_header.view.*

@Route(path = "/level/activity")
class LevelActivity : BaseVcListActivity(){
    private var mDeptId =-1

    override fun getLayoutId(): Int {
        return R.layout.activity_level
    }

    override fun initTitle() {
        topbar.addLeftBackImageButton()
                .setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.member_level))
        // Falls back to -1 when the extra is absent; the value is only forwarded to the editor
        // route, not used in the request.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID",-1)
    }


    override fun initView() {
        regEvent = true
        rlRefreshLayout = findViewById(R.id.srl_layout)
        // Both fields are assigned before super.initView() runs, so they are already set when the
        // base setup executes.
        super.initView()
        // Load-more is off because getMemberLevel fetches the whole list at once; pull-to-refresh
        // stays available.
        srl_layout.setEnableLoadMore(false)
        initUI()
        onRefresh(srl_layout)
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        getMemberLevel()
    }

    override fun onEvent(event: BaseEventbusBean<*>) {
        super.onEvent(event)
        val type = event.type
        L.d(TAG,"$type=====${event.obj}")
        // Only this event type reloads; every other event goes just to the base handler.
        if (EventBusBean.PULISH_MEMBER_LEVEL_LIST==type){
            onRefresh(srl_layout)
        }
    }

    private var mAdapter:LevelRvAdapter?=null
    private fun initUI() {
        val headView = View.inflate(mActivity, R.layout.layout_level_header, null)
        headView.item_add.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
            // The header opens the editor with a blank MemberLevel; an item click opens it with
            // the clicked level instead.
            ARouter.getInstance().build("/add/level/activity")
                    .withInt("K_CURENT_DEPT_ID",mDeptId)
                    .withSerializable("K_CODE", MemberLevel())
                    .navigation()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = LevelRvAdapter(this,mList)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/add/level/activity")
                    .withInt("K_CURENT_DEPT_ID",mDeptId)
                    .withSerializable("K_CODE", mList[position])
                    .navigation()
        }
        mAdapter?.addHeaderView(headView)
        recyclerView.adapter = mAdapter
    }
    // Clears and refills the same list object the adapter holds, so notifyDataSetChanged sees the
    // new rows.
    private fun initData(data: List<MemberLevel>) {
        mList.clear()
        mList.addAll(data)
        mAdapter?.notifyDataSetChanged()
        SPUtil.setMemberLevel(data)
    }


    // Created at construction, so it exists before initUI passes it to the adapter.
    private var mList =  ArrayList<MemberLevel>()
    /**
     * 获取会员等级
     */
    private fun getMemberLevel() {
        val params = HashMap<String, String>()
        // The department comes from SPUtil.getCurentDept(), not from mDeptId.
        params["dep_id"] = SPUtil.getCurentDept().dep_ID.toString() + ""
        params["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<List<MemberLevel>> {
            override fun selectM(service: ApiService): Observable<BaseObj<List<MemberLevel>>> {
                return service.getMemberLevel(params)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<List<MemberLevel>>>(){
            override fun onStart() {
                super.onStart()
                showHUD()
            }
            override fun onNextSuccess(obj: BaseObj<List<MemberLevel>>) {
                L.d("成功返回数据" + obj.data)
                // Any code other than 1 shows the server message and keeps the current list as it
                // is.
                if (obj.code != 1) {
                    ToastUtils.showTipsFail(obj.msg)
                    return
                }
                val data = obj.data
                // A null payload with code 1 also leaves the list unchanged.
                if (data != null) {
                    initData(data)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // RxJava delivers either onError or onComplete, never both, so this call hides the
                // HUD and runs doFinal on failure.
                onComplete()
            }
            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        }))


    }
}
