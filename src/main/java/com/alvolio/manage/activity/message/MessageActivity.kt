/*
 * Shows the current department's summary messages as one refreshable list and makes sure the first
 * five top-level message types each appear. initView sets up the refresh layout and list, then
 * starts the first load. loadListData passes the page to getList, which sends a single request. On
 * success, freshData rebuilds mList in place, appends placeholder entries and tells the adapter. A
 * PULISH_MSG_LIST event reloads the list and posts an unread-count event. The title-bar settings
 * button is added only when the stored permission allows it.
 */
package com.alvolio.manage.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.MessageAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.RoleEnums
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.MsgFatherBean
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_message.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/message/system/activity")
class MessageActivity : BaseVcListActivity() {

    /**
     * The adapter holds this same instance, so the list is changed in place and never replaced;
     * item clicks index straight into it.
     */
    val mList: MutableList<MsgFatherBean> = mutableListOf() //消息集合
    var mAdapter: MessageAdapter? = null
    /**
     * Marks which msg_type_father values from 0 to 7 are in the current list; freshData rebuilds
     * it on every response.
     */
    val fatherType = Array(8) { false }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page : Int, pageSize : Int) {
        // Shifts the page to zero-based, so page 1 is sent as pageNum 0.
        getList(page - 1, pageSize)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.system_message))

        if (SPUtil.getPermissions(RoleEnums.ROLE_MESSAGE_BUSINESS.key)) {
            val view22 = View.inflate(mActivity, R.layout.layout_top_right_img, null) as ImageView
            val lps = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            lps.rightMargin = DensityUtils.dip2px(mActivity, 15f)
            topbar.addRightView(view22, R.id.right_btn, lps)
            view22.setOnClickListener {
                if (ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
                ARouter.getInstance().build("/msg/setting/activity").navigation()
            }
        }
    }

    override fun initView() {
        // The refresh layout and regEvent are set before super.initView() so the base setup can
        // see them.
        rlRefreshLayout =srl_layout
        regEvent = true
        super.initView()
        setRefreshLayout(srl_layout, R.color.white, R.color.colorFF666666)
        // Load-more is off, so new data comes only from refresh calls.
        srl_layout.setEnableLoadMore(false)
        initUI()
        onRefresh(srl_layout)
    }

    //处理事件
    override fun onEvent(event: BaseEventbusBean<*>) {
        super.onEvent(event)
        val type = event.type
        L.d(TAG, "$type=====${event.obj.toString()}")
        when (type) {
            EventBusBean.PULISH_MSG_LIST -> {
                if (srl_layout != null) onRefresh(srl_layout)
                // After the reload is started, other listeners are told to update the unread
                // count.
                EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_UNREAD_MSG_COUNT, ""))
            }
        }
    }

    private fun initUI() {
        mAdapter = MessageAdapter(mActivity as Activity, mList)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter
        mAdapter?.onItemClickListener = object: BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The position can point at a placeholder entry added by freshData; that entry is
                // sent on in the same way.
                val bean = mList[position]
                ARouter.getInstance().build("/system/sub/activity").withSerializable("K_CODE", bean).navigation()
            }
        }
    }

    /**
     * 获取汇总消息
     */
    private fun getList(page : Int, pageSize : Int) {
        val map = HashMap<String, Any>()
        map["dep_id"] = SPUtil.getCurentDept().dep_ID
        map["pageNum"] = page
        map["pageSize"] = pageSize
        map["token"] = SPUtil.getToken()

        val disposable = HttpUtil.sendRequest<MutableList<MsgFatherBean>>(
            object : HttpUtil.MethodSelect<MutableList<MsgFatherBean>> {
                override fun selectM(service: ApiService): Observable<BaseObj<MutableList<MsgFatherBean>>> = service.getUnReadMessages(map)
        }).subscribeWith(object: BaseVpObserver<BaseObj<MutableList<MsgFatherBean>>>(){

            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<MutableList<MsgFatherBean>>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 counts as success; any other code shows its message and leaves the
                // list as it was.
                if (obj.code == 1) {
                    freshData(obj.data)
                }else{
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // onComplete is called by hand here so the HUD is hidden and doFinal runs after a
                // failure too.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        })
        // The subscription is registered with the base class through addDisposable.
        addDisposable(disposable as Disposable)
    }


    private fun freshData(data: MutableList<MsgFatherBean>?) {
        // A refresh clears the list and resets the no-more-data flag; otherwise the new data is
        // appended.
        if (isRefresh) {
            mList.clear()
            srl_layout?.setNoMoreData(false)
        }
        if (data != null && data.isNotEmpty()) {
            mList.addAll(data)
        } else {
            srl_layout?.setNoMoreData(true)
        }

        //Refresh数据后，判断5条消息有没有，没有的加入
        for (i in fatherType.indices) fatherType[i] = false
        mList.forEach {
            try {
                // For example, "3" sets fatherType[3]; "9" or a non-number throws, and the error
                // is logged and skipped.
                fatherType[it.msg_type_father.toInt()] = true
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        for (i in fatherType.indices) {
            // Only types 0 to 4 get placeholders. For example, a list holding types 0 and 2 gets
            // entries "1", "3" and "4" added at the end. Types 5 to 7 are tracked but never added.
            if (!fatherType[i] && i < 5) {
                // The placeholder is built only from the type index as a string.
                val mock = MsgFatherBean(i.toString() + "")
                mList.add(mock)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }
}
