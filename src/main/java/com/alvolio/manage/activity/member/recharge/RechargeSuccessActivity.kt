/*
 * Shows the outcome of a member recharge and offers two actions: go back to the member detail
 * screen, or ask the server to print a receipt. initTitle reads the recharge, member and payment
 * extras from the launching intent, and initView copies them into the views. printTips turns the
 * RechargeBean into a PrintRecharge and posts it as JSON together with the current department,
 * company and token. It shows a HUD while the request runs and reports the result with toasts.
 */
package com.alvolio.manage.activity.member.recharge

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.PrintRecharge
import com.alvolio.manage.base.bean.RechargeBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.net.response.PayTypeResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_recharge_success.*

@Route(path = "/recharge/success/activity")
class RechargeSuccessActivity : BaseVcActivity(), View.OnClickListener {

    private var mDeptId = -1
    private var mMemberInfo: MemberListResponse.ListBean? = null
    private var recharge: RechargeBean? = null
    private var payBean: PayTypeResponse.PayTypeBean? = null
    override fun initTitle() {
        // initView reads these fields, so it depends on initTitle having run first. A missing
        // extra leaves the field at -1 or null.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        recharge = intent.getSerializableExtra("K_CODE") as RechargeBean?
        mMemberInfo = intent.getSerializableExtra("K_CURENT_MEMBER_INFO") as MemberListResponse.ListBean?
        payBean = intent.getSerializableExtra("K_CURENT_PREFER_BEAN") as PayTypeResponse.PayTypeBean?

        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.member_recharge))
    }

    override fun getLayoutId(): Int = R.layout.activity_recharge_success

    override fun initView() {
        // With no member or recharge extra, these null-safe reads give the views null instead of
        // throwing.
        item_member_name.text = mMemberInfo?.nick_name
        phone.text = mMemberInfo?.phone
        item_member_level.text = mMemberInfo?.memlevelname
        recharge_input.text = StringUtils.formatMoneyNoPre(recharge?.recharge_amount)
        btn_left.setOnClickListener(this)
        btn_right.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps that ClickUtil flags as double clicks are dropped, so one tap cannot start two
        // print requests or two navigations.
        if (ClickUtil.getInstance().isDoubleClick(v)) return
        when (v?.id) {
            R.id.btn_left -> {
                // Opens member detail, then closes this screen so that back does not return to it.
                ARouter.getInstance().build("/detail/member/activity").navigation()
                doOnBackPressed()
            }
            R.id.btn_right -> {
                printTips()
            }
        }
    }


    override fun getCurentPageName(): String {
        return ""
    }

    private fun printTips() {
        // Fields are copied one by one. If recharge is null, every field stays null and the print
        // request is still sent.
        val mPrint = PrintRecharge()
        mPrint.dep_name = recharge?.dep_name
        mPrint.give_amount = recharge?.give_amount
        mPrint.give_score = recharge?.give_score
        mPrint.member_phone = recharge?.member_phone
        mPrint.operator = recharge?.operator
        mPrint.pay_amount = recharge?.pay_amount
        mPrint.pay_method = recharge?.pay_method
        mPrint.recharge_amount = recharge?.recharge_amount
        mPrint.recharge_time = recharge?.recharge_time

        val map = HashMap<String, Any>()
        // The receipt goes as a single JSON string under "data", not as separate form fields.
        map["data"] = JSON.toJSONString(mPrint)
        map["dep_id"] = SPUtil.getCurentDept().dep_ID
        map["company_id"] = SPUtil.getCurentDept().faher_ID
        map["token"] = SPUtil.getToken()

        val observable = HttpUtil.sendRequest(HttpUtil.MethodSelect { service -> service.printMemberRecharge(map) })
        val mDisposable = observable.subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 counts as printed. Any other code shows the server's msg.
                if (obj.code == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_success))
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // Called by hand because an Rx observer gets no onComplete after onError, and the
                // HUD would otherwise stay on screen.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        })
        addDisposable(mDisposable)
    }
}
