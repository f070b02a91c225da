/*
 * Shows the messages of one parent message type for the current department as a paged,
 * pull-to-refresh list, and lets the user open a message, mark it read, or mark the whole type
 * read. The parent bean comes from the intent in initTitle, and getList and readAll dereference it
 * with !!, so they must not run before it is set. The base list activity calls loadListData for
 * each page; getList fetches that page and dealData merges the rows into mList, the same list the
 * adapter renders. A tap checks role permissions by msg_type, routes through nextTo, and calls
 * readOne for unread rows. The read calls update the checks flags in mList and post an EventBus
 * event.
 */
package com.alvolio.manage.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SystemSubAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.RoleEnums
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.MsgChildBean
import com.alvolio.manage.net.response.MsgFatherBean
import com.alvolio.manage.net.response.MsgListResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.InputUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_system_sub.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/system/sub/activity")
class SystemSubActivity :  BaseVcListActivity() {
    /**
     * Built in initUI over mList, so every change to mList must be followed by one of its notify
     * calls for the rows to refresh.
     */
    var mAdapter: SystemSubAdapter? = null
    /**
     * Read from the intent extra "K_CODE"; if it is missing, the !! at the title line throws.
     */
    var bean: MsgFatherBean? = null
    /**
     * Shared with the adapter: dealData fills it, and readOne and readAll change the checks field
     * of its items in place.
     */
    val mList = mutableListOf<MsgChildBean>()

    override fun getCurentPageName() = ""

    override fun getLayoutId() = R.layout.activity_system_sub

    override fun initTitle() {
        bean = intent.getSerializableExtra("K_CODE") as MsgFatherBean?
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        // Uses the second element returned by InputUtils.fatherRes for the parent type as the
        // string resource for the title.
        topbar.setTitle(getString(InputUtils.fatherRes(bean!!.msg_type_father)[1]))

        (View.inflate(mActivity, R.layout.layout_item_right_btn_delete_text, null) as TextView).apply {
            text = getString(R.string.message_read_all)
            setTextColor(resources.getColor(R.color.colorF46F24))
            // The text fills the top bar's height and sits 15dp from its right edge; dip2px
            // converts that value for the screen density.
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                rightMargin = DensityUtils.dip2px(mActivity, 15f)
            }
            topbar.addRightView(this, R.id.right_btn, lp)
            setOnClickListener {
                // A second tap in quick succession is ignored, so only one read-all request goes
                // out.
                if (ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
                readAll()
            }
        }
    }

    override fun initView() {
        // rlRefreshLayout and regEvent are assigned before super.initView(), so anything that call
        // does with them sees these values.
        rlRefreshLayout = srl_layout
        regEvent = true
        super.initView()
        setRefreshLayout(
            srl_layout, R.color.white, R.color.colorFF666666
        )
        initUI()
        // Starts the first load right away instead of waiting for a pull gesture.
        onRefresh(srl_layout)


    }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // Page numbers are shifted down by one, so page 1 is sent as page_num 0. A page size of 20
        // is always sent, whatever pageSize holds.
        getList((page - 1), 20)
    }


    private fun initUI() {
        mAdapter = SystemSubAdapter(mActivity as Activity, mList)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter;
        // The when below only blocks types 14/15, 17/18 and 22/23 when the role permission is
        // missing. Every other type goes straight to navigation.
        mAdapter?.setOnItemClickListener { _, view, i ->
            if (ClickUtil.getInstance().isDoubleClick(view)) return@setOnItemClickListener
            val item = mList[i]
            when (item.msg_type) {
                "14",
                "15" -> {
                    if (!SPUtil.getPermissions(RoleEnums.ROLE_PRODUCT_MGT_PRODUCT_CATALOG.key)) {
                        ToastUtils.showTipsWarning(getString(R.string.no_auth))
                        return@setOnItemClickListener
                    }
                }
                "17",
                "18" -> {
                    if (!SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_PROMOTION.key)) {
                        ToastUtils.showTipsWarning(getString(R.string.no_auth))
                        return@setOnItemClickListener
                    }
                }
                "22",
                "23" -> {
                    if (!SPUtil.getPermissions(RoleEnums.ROLE_BUSINESS_DATA_ORDER_DETAILS.key)) {
                        ToastUtils.showTipsWarning(getString(R.string.no_auth))
                        return@setOnItemClickListener
                    }
                }
            }

            // Navigation happens first. The read request is sent only when checks is exactly "0",
            // so any other value skips it.
            nextTo(item)
            if (item.checks == "0") {
                readOne(i)
            }
        }
    }


    /**
     * Maps a message type to a route. Type 16 opens nothing but is still marked read by the
     * caller. Types not listed fall through to the system detail page.
     */
    private fun nextTo(item: MsgChildBean) {
        when (item.msg_type) {
            "14" -> {
                // An empty business_type is sent as 1. Otherwise the string is parsed with toInt,
                // so a non-numeric value throws here.
                ARouter.getInstance().build("/warning/dish/list/activity")
                    .withInt("K_CURENT_DEPT_ID", SPUtil.getCurentDept().dep_ID)
                    .withInt(
                        "K_CURENT_MESSAGE_TYPE",
                        if (StringUtils.isEmpty(item.business_type)) 1 else item.business_type.toInt()
                    )
                    .withInt("K_CURENT_PUSH_ID", item.id)
                    .navigation()
            }
            "15" -> {
                // Types 15 and 18 send a K_CODE of 1 or 2 to their target pages; type 17 sends
                // none.
                ARouter.getInstance().build("/dish/list/activity")
                    .withInt("K_CURENT_DEPT_ID", SPUtil.getCurentDept().dep_ID)
                    .withInt("K_CODE", 1)
                    .navigation()
            }
            "16" -> {
                // no page is opened for this type
            }
            "17" -> {
                ARouter.getInstance().build("/promotion/activity")
                    .withInt("K_CURENT_DEPT_ID", SPUtil.getCurentDept().dep_ID)
                    .withString("K_CURENT_DEPT_NAME", SPUtil.getCurentDept().dep_comp_name)
                    .navigation()
            }
            "18" -> {
                ARouter.getInstance().build("/promotion/activity")
                    .withInt("K_CURENT_DEPT_ID", SPUtil.getCurentDept().dep_ID)
                    .withInt("K_CODE", 2)
                    .withString("K_CURENT_DEPT_NAME", SPUtil.getCurentDept().dep_comp_name)
                    .navigation()
            }
            "19",
            "20",
            "21"
            -> {
                ARouter.getInstance().build("/report/detail/activity")
                    .withSerializable("K_CODE", item)
                    .navigation()
            }
            "22",
            "23",
            "24",
            "25",
            "26" -> {
                ARouter.getInstance().build("/handover/detail/activity")
                    .withSerializable("K_CODE", item)
                    .navigation()
            }
            "27" -> {
                ARouter.getInstance().build("/system/update/activity")
                    .withSerializable("K_CODE", item)
                    .navigation()
            }
            else -> {
                ARouter.getInstance().build("/system/detail/activity")
                    .withSerializable("K_CODE", item)
                    .navigation()
            }
        }

    }

    /**
     * A refresh clears the rows and re-enables loading more. A page that comes back null or empty
     * marks the list as having no more data, so after two full pages of 20, an empty third
     * response stops further paging.
     */
    private fun dealData(data: MsgListResponse?) {
        if (isRefresh) {
            mList.clear()
            srl_layout?.setNoMoreData(false)
        }
        val rsList = data?.list ?: arrayListOf()
        if (rsList.isEmpty()) {
            srl_layout?.setNoMoreData(true)
        } else {
            mList.addAll(rsList)
        }
        mAdapter?.notifyDataSetChanged()

    }

    /**
     * Posts the parent type, department, page and token. It shows the HUD when the request starts
     * and hides it on complete or error. A code of 1 counts as success; any other code shows the
     * server's msg.
     */
    private fun getList(
        page: Int,
        pageSize: Int
    ) {
        val map: HashMap<String, Any> = hashMapOf()
        map["msg_type_father"] = bean!!.msg_type_father
        map["dep_id"] = SPUtil.getCurentDept().dep_ID
        map["page_num"] = page
        map["page_size"] = pageSize
        map["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<MsgListResponse> {
            override fun selectM(service: ApiService): Observable<BaseObj<MsgListResponse>> {
                return service.getMessageByFatherType(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<MsgListResponse>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<MsgListResponse>) {
                L.d("成功返回数据" + obj.data)
                when (obj.code) {
                    1 -> {
                        dealData(obj.data)
                    }
                    else -> {
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

            }

            // RxJava does not call onComplete after onError, so it is called by hand here to hide
            // the HUD and run doFinal on failures too.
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
     * item is taken from mList when the method is called, and the callback later changes that same
     * object and notifies position.
     */
    private fun readOne(position: Int) {
        val item = mList[position]
        val map: HashMap<String, Any> = hashMapOf()
        map["id"] = item.id
        map["msg_type"] = item.msg_type
        map["dep_id"] = SPUtil.getCurentDept().dep_ID
        map["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.setReadOne(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                when (obj.code) {
                    1 -> {
                        when (item.msg_type) {
                            "14",//已读以后更新列表的已读状态
                            "15",
                            "16"
                            -> {
                                // For types 14, 15 and 16, every loaded row with the same msg_type
                                // is marked read; for other types only the tapped row is. For
                                // example, tapping one unread type-14 row also flips every other
                                // type-14 row already in mList to "1".
                                mList.forEach { _item ->
                                    if (_item.msg_type == item.msg_type) {
                                        _item.checks = "1"
                                    }
                                }
                                mAdapter?.notifyDataSetChanged()
                            }
                            else -> {
                                item.checks = "1"
                                mAdapter?.notifyItemChanged(position)
                            }
                        }
                        // Tells other EventBus subscribers that the message list changed; the
                        // payload is empty.
                        EventBus.getDefault()
                            .post(BaseEventbusBean<String>(EventBusBean.PULISH_MSG_LIST, ""))
                    }
                    else -> {
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            // Unlike getList, the read calls only hide the HUD here and do not call doFinal.
            override fun onComplete() {
                hideHUD()
            }
        }))

    }

    /**
     * Marks the whole parent type read for the current department. On success, only the rows
     * already loaded in mList are flipped locally, and rows not yet paged in arrive with whatever
     * checks value the server returns.
     */
    private fun readAll() {
        val map: HashMap<String, Any> = hashMapOf()
        map["msg_type_father"] = bean!!.msg_type_father
        map["dep_id"] = SPUtil.getCurentDept().dep_ID
        map["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.setReadByMsgTypeFather(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                when (obj.code) {
                    1 -> {
                        // Every loaded row is set to "1" whatever its type, followed by a full
                        // notify and the same list-changed event that readOne posts.
                        mList.forEach { _item ->
                            _item.checks = "1"
                        }
                        mAdapter?.notifyDataSetChanged()
                        EventBus.getDefault()
                            .post(BaseEventbusBean<String>(EventBusBean.PULISH_MSG_LIST, ""))
                    }
                    else -> {
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        }))

    }


}
