/*
 * Shows a screen where the user picks one main business type from a three-column grid and one
 * catering style from a tag flow layout, then continues to the next step. Both choices are filled
 * by two dictionary network requests started together in initView; their results refill mList1 and
 * mList2 in place and the adapters are notified. The picks are held only as the indexes pos1 and
 * pos2 into those lists. The launch code stored in from decides three things: whether a department
 * dialog may appear, whether back is blocked, and whether the next button saves the picks to
 * SPUtil or passes them as route extras.
 */
package com.alvolio.manage.activity.guide.store

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.alvolio.manage.R
import com.alvolio.manage.adapter.MainBusAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.request.BaseRequest
import com.alvolio.manage.net.response.CateTypeResponse
import com.alvolio.manage.net.response.CateTypeResponse.ChildBean
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.ToastUtils
import com.alvolio.manage.widget.ManyDepDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

@Route(path = "/main/business/activity")
class MainBusinessActivity : BaseVcActivity() {
    /**
     * Both lists are the same instances given to the adapters in initUI, so they are cleared and
     * refilled, never reassigned, or the adapters would keep showing the old list.
     */
    private var mList1: MutableList<ChildBean> = mutableListOf()
    private var mList2: MutableList<ChildBean> = mutableListOf()
    private var mAdapter1: MainBusAdapter? = null
    private var mAdapter2: TagAdapter<ChildBean>? = null
    private var from = 0//哪个页面拉起
    /**
     * Both indexes start at 0, so once data arrives the first entry counts as chosen; getView
     * highlights the first tag right away.
     */
    private var pos1 = 0
    private var pos2 = 0

    override fun initTitle() {
        // A missing extra gives 0, the only value for which initView checks the stored department
        // list.
        from = intent.getIntExtra("K_CODE", 0)
    }

    override fun initView() {
        regEvent = true
        initUI()
        initListener()
        // The two requests run concurrently; each shows the HUD on start and hides it on
        // completion or error.
        getMainType()
        getCateType()
        //处理快速开店未完成
        if (from == 0) {
            val deptList = SPUtil.getDeptList()
            // The dialog appears when the stored list is null, empty or has one entry; with two or
            // more nothing is shown.
            if (deptList.isNullOrEmpty() || SPUtil.getDeptList().size < 2) {
                showDialog()
            }
        }
    }

    /**
     * 注意：快速开店中心的标识是1
     */
    override fun doOnBackPressed() {
        if (from == 1) {//快速开店中心，不允许返回
            Logger.d("快速开店中，不允许返回！")
        } else {
            super.doOnBackPressed()
        }
    }

    private fun showDialog() {
        val dialog = ManyDepDialog(this)
        dialog.show()
    }

    private fun initListener() {
        findViewById<QMUIRoundButton>(R.id.next).setOnClickListener {
            //注意：快速开店中心的标识是1
            if (from == 1) {
                val map = java.util.HashMap<String, Any>()
                // A key is added only for a valid index, so if a request failed or has not
                // returned, the map simply lacks that key.
                if (isTrue1()) map["main_open_id"] = mList1[pos1].id
                if (isTrue2()) {
                    map["food_type_id"] = mList2[pos2].id
                    map["food_type"] = mList2[pos2].dict
                }
                SPUtil.setDepMap(map)
                ARouter.getInstance().build("/dep/model/activity").navigation()
            } else {
                // An invalid index sends null for that extra instead of a bean.
                ARouter.getInstance().build("/add/new/dep/activity")
                    .withSerializable("K_CODE", if (isTrue1()) mList1[pos1] else null)
                    .withSerializable("K_NAME", if (isTrue2()) mList2[pos2] else null)
                    .navigation()
            }
        }
    }

    /**
     * Guards against empty lists and against lists refilled shorter after a pick, e.g. pos2 = 4
     * with three styles gives false and nothing is sent.
     */
    private fun isTrue1() = pos1 in 0 until mList1.size
    private fun isTrue2() = pos2 in 0 until mList2.size
    private fun initUI() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        mAdapter1 = MainBusAdapter(mActivity as Activity, mList1)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter1
        // Only the third argument, the clicked position, is used: it becomes pos1 and is passed to
        // the adapter for highlighting.
        mAdapter1?.setOnItemClickListener { _, _, i ->
            pos1 = i
            mAdapter1?.setPos(i)
        }
        //风格
        mAdapter2 = object : TagAdapter<ChildBean>(mList2) {
            override fun getView(parent: FlowLayout, position: Int, bean: ChildBean): View {
                val mView: LinearLayout = LayoutInflater.from(mActivity).inflate(
                    R.layout.layout_style_rv, findViewById(R.id.flow_style), false
                ) as LinearLayout
                val ll_bg = mView.findViewById<LinearLayout>(R.id.ll_bg)
                val tv_name = mView.findViewById<TextView>(R.id.tv_name)
                var selectId = R.drawable.selector_bg_4_false
                var color = R.color.color808080
                // Each tag is rebuilt on notifyDataChanged, so the highlight follows pos2: with
                // pos2 = 2, only the third tag gets the true background and orange text.
                if (pos2 == position) {
                    selectId = R.drawable.selector_bg_4_true
                    color = R.color.colorFE813C
                }
                tv_name.text = bean.dict
                tv_name.setTextColor(mActivity.resources.getColor(color))
                ll_bg.setBackgroundResource(selectId)
                return mView
            }
        }
        findViewById<TagFlowLayout>(R.id.flow_style).adapter = mAdapter2
        // Returning true consumes the click; the selection is drawn by getView, not by the
        // layout's own checked state.
        findViewById<TagFlowLayout>(R.id.flow_style).setOnTagClickListener { _, position, _ ->
            pos2 = position
            mAdapter2?.notifyDataChanged()
            true
        }
    }

    private fun dealMainType(data: CateTypeResponse?) {
        if (data == null) return
        // The whole response is cached before one locale list is taken from it.
        SPUtil.setMainType(data)
        val curLocale = SPUtil.getLocaleStr()
        // "en" and "zh" pick their lists; any other locale value falls back to ms_MY.
        val temList = when (curLocale) {
            "en" -> data.en_US
            "zh" -> data.zh_CN
            else -> data.ms_MY
        }
        mList1.clear()
        mList1.addAll(temList)
        mAdapter1?.notifyDataSetChanged()
    }

    private fun dealData(data: CateTypeResponse?) {
        if (data == null) return
        // Unlike setMainType, this cache call also takes the activity.
        SPUtil.setCateType(mActivity, data)
        val curLocale = SPUtil.getLocaleStr()
        val temList = when (curLocale) {
            "en" -> data.en_US
            "zh" -> data.zh_CN
            else -> data.ms_MY
        }
        mList2.clear()
        mList2.addAll(temList)
        mAdapter2?.notifyDataChanged()
    }

    private fun getMainType() {
        val map = HashMap<String, String?>()
        // The main type list is requested by dictionary type together with the stored token.
        map["dict_type"] = "MAIN_OPEN_STATUS"
        map["token"] = SPUtil.getToken()
        val disposable = HttpUtil.sendRequest(object : HttpUtil.MethodSelect<CateTypeResponse> {
            override fun selectM(service: ApiService) = service.dictlist(map)
        }).subscribeWith(object : BaseVpObserver<BaseObj<CateTypeResponse>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<CateTypeResponse>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 is treated as success; otherwise the server's msg is shown and the
                // list stays as it was.
                if (obj.code == 1) {
                    dealMainType(obj.data)
                } else ToastUtils.showTipsFail(obj.msg)
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // RxJava does not call onComplete after onError, so it is called here to make sure
                // the HUD is hidden.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        })
        addDisposable(disposable)
    }

    private fun getCateType() {
        val request = BaseRequest()
        val disposable = HttpUtil.sendRequest(object : HttpUtil.MethodSelect<CateTypeResponse> {
            // The style request sends a BaseRequest with no fields set.
            override fun selectM(service: ApiService) = service.getcateringtype(request)
        }).subscribeWith(object : BaseVpObserver<BaseObj<CateTypeResponse>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<CateTypeResponse>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    dealData(obj.data)
                } else ToastUtils.showTipsFail(obj.msg)
            }

            // The failure handling matches getMainType: log the error, show the timeout toast and
            // hide the HUD.
            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        })
        addDisposable(disposable)
    }

    override fun getCurentPageName() = ""
    override fun getLayoutId() = R.layout.activity_main_business
}
