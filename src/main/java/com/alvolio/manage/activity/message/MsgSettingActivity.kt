/*
 * Shows a two-column grid of message-notification switches, loads the saved selection from the
 * server and sends the edited selection back. initView builds the grid and then starts getList,
 * whose success path hands the saved key string to initData to fill the shared mList. Taps only
 * flip an item's str3 flag locally. The save button runs updateList, which turns the flagged items
 * back into a key string and posts it. keys and res are parallel lists, so each key needs its
 * label at the same index.
 */
package com.alvolio.manage.activity.message

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.R
import com.alvolio.manage.adapter.MsgSettingAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.MsgSettingBean
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_msg_setting.*

/**
 * 消息设置页面
 */
@Route(path = "/msg/setting/activity")
class MsgSettingActivity : BaseVcActivity() {
    var mAdapter: MsgSettingAdapter? = null
    val mList: MutableList<FourBean> = arrayListOf()
    // An item counts as enabled when the server string merely contains its key, so a new key must
    // not be a substring of another key, or it would show as on whenever the longer key is saved.
    val keys = arrayListOf("DISH_INVENTORY_WARNING","DISH_LOCK_STOCK_WARNING","STOCK_INVENTORY_WARNING",
        "PROMOTION_PAST","PROMOTION_EFFECT","ORDER_WITHDRAW", "ORDER_REFUND", "SHIFT", "MANUAL_SETTLE", "DAY_REPORT",
        "WEEK_REPORT","MONTH_REPORT")
    val res = arrayListOf(
        R.string.msg_setting_1, R.string.msg_setting_2, R.string.msg_setting_3, R.string.msg_setting_4, R.string.msg_setting_5,
        R.string.order_cancel, R.string.order_refund, R.string.shift_manage, R.string.settlement_title, R.string.day_report,
        R.string.week_report, R.string.month_report)

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
        topbar.setTitle( getString(R.string.msg_setting))
    }

    override fun initView() {
        initUI()
        getList()
    }

    private fun initUI() {
        // The adapter is given mList itself, so the changes made later by initData and the click
        // handler appear once the adapter is notified.
        mAdapter = MsgSettingAdapter(mActivity as Activity, mList)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        recyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mList[position]
            // Any value other than "1", including the empty string initData sets, counts as off
            // and becomes "1"; "1" becomes "0".
            bean.setStr3(if ("1" == StringUtils.getStringText(bean.getStr3())) { "0" } else { "1" })
            mAdapter?.notifyItemChanged(position)

        }
        item_save.setOnClickListener {
            updateList()
        }
    }

    // Appends to mList without clearing it, so one call per page load is assumed. For example,
    // "SHIFT,DAY_REPORT" gives str3 "1" to those two items and "" to the other ten.
    private fun initData(messageSet: String) {
        for(i in keys.indices){
            mList.add(FourBean(keys[i],
                getString(res[i]), if (messageSet.contains(keys[i])) "1" else "", ""))
        }
        mAdapter?.notifyDataSetChanged()
    }


    private fun getList() {
        var map = HashMap<String, String>()
        map["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest { it.getManageMsgSet(map) }.subscribeWith(object : BaseVpObserver<BaseObj<MsgSettingBean>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }
            override fun onNextSuccess(obj: BaseObj<MsgSettingBean>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    initData(StringUtils.getStringText(obj.data.manage_message_set))
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // Hides the HUD on failure as well, since a failed request does not reach
                // onComplete on its own.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        }))
    }

    private fun updateList() {
        val stringBuilder = StringBuilder("")
        for (bean in mList) {
            if ("1" == StringUtils.getStringText(bean.getStr3())) {
                // A comma goes only before the second and later keys: with SHIFT and DAY_REPORT
                // on, the result is "SHIFT,DAY_REPORT", and with nothing on, an empty string is
                // sent.
                if (stringBuilder.toString().isNotEmpty()) { stringBuilder.append(",") }
                stringBuilder.append(StringUtils.getStringText(bean.getStr1()))
            }
        }

        var map = HashMap<String, String>()
        map["manage_message_set"] = stringBuilder.toString()
        map["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest { it.updateManageMsgSet(map) }.subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }
            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    ToastUtils.showTipsSuccess( getString(R.string.save_success))
                    // The page closes only after the server accepts the save. On a failure code it
                    // stays open, so the user can retry.
                    doOnBackPressed()
                } else {
                    ToastUtils.showTipsFail(obj.msg)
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

    override fun getCurentPageName(): String =""
    override fun getLayoutId(): Int = R.layout.activity_msg_setting
}
