/*
 * Takes a cash payment for a member recharge. The amount to charge comes in as an intent string,
 * and the cashier types the amount received. The change is shown live as received minus charge. On
 * confirm, the code checks that the received amount covers the charge. Then recharge() posts the
 * member, amounts, pay method, department and token to the server. On success it opens the success
 * screen with the server's result, posts two EventBus refresh events and calls doOnBackPressed.
 */
package com.alvolio.manage.activity.member.recharge

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.RechargeBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener
import com.alvolio.manage.interfaces.QMLayoutConstance
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.net.response.PayTypeResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_recharge_cash.*
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * / @description: 收银台
 */
@Route(path = "/recharge/cash/activity")
class RechargeCashActivity : BaseVcActivity(), View.OnClickListener {
    //充值金额
    private var recharge: BigDecimal? = BigDecimal("0")

    //实收金额
    private var all: BigDecimal? = BigDecimal("0")
    /**
     * Department id from the intent, -1 when the extra is absent; sent as dep_id and forwarded to
     * the success screen.
     */
    private var mDeptId = -1
    private var mMemberInfo: MemberListResponse.ListBean? = null
    private var payBean: PayTypeResponse.PayTypeBean? = null

    override fun initTitle() {
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        // K_CODE must hold a numeric string, because the BigDecimal constructor throws on null or
        // non-numeric text.
        recharge = BigDecimal(intent.getStringExtra("K_CODE"))
        mMemberInfo = intent.getSerializableExtra("K_CURENT_MEMBER_INFO") as MemberListResponse.ListBean?
        payBean =
            intent.getSerializableExtra("K_CURENT_PREFER_BEAN") as PayTypeResponse.PayTypeBean?

        topbar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
        topbar.setTitle(getString(R.string.member_recharge))
    }


    override fun initView() {
        item_layout.setRadiusAndShadow(
            QMLayoutConstance.mRadius,
            QMLayoutConstance.mShadowElevation,
            QMLayoutConstance.mShadowAlpha
        )
        item_total_price.apply {
            StringUtils.divideTwo(recharge, BigDecimal("1")).apply {
                text = this.toString()
            }
        }
        et_content.setInputFromEndDecimalTextChangeListener(object :
            InputFromEndDecimalTextChangeListener {
            // Runs with each typed amount: it stores the value in all, which onClick and
            // recharge() read later, and it refreshes the change label.
            override fun afterTextChange(decimal: BigDecimal?) {
                all = decimal
                // BigDecimal.compareTo returns exactly -1, 0 or 1, so this is a strict
                // greater-than. With charge 100 and received 120 the label shows 20; 100 or 80 go
                // to the else branch. A null decimal also goes there, because the safe call yields
                // null.
                if (all?.compareTo(recharge) == 1) {
                    item_balance.apply {
                        StringUtils.formatTwo(all?.subtract(recharge)).apply {
                            text = this
                        }

                    }

                } else {
                    item_balance.apply {
                        text = "0.00"
                    }
                }
            }
        })

        btn_sure.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Returns early when ClickUtil reports a double click, so one press sends at most one
        // request.
        if (ClickUtil.getInstance().isDoubleClick(p0)) {
            return
        }
        when (p0?.id) {
            R.id.btn_sure -> {
                // Blocks only when received is below the charge. Equal amounts pass, and a null
                // all skips the check. Since all starts at 0, tapping before typing warns whenever
                // the charge is above zero.
                if (all != null && all?.compareTo(recharge) == -1) {
                    ToastUtils.showTipsWarning(this, getString(R.string.no_avaliable_money))
                } else {
                    recharge()
                }
            }
        }
    }

    /**
     * Builds the request body and sends it. The !! on member info, pay type and current department
     * throw before any request if one of them is missing.
     */
    private fun recharge() {
        val map: HashMap<String, Any> = HashMap()
        mMemberInfo!!.apply {
            map["member_phone"] = this.phone
        }
        map["recharge_amount"] = recharge!!
        payBean!!.apply {
            map["pay_method"] = this.id
        }
        map["pay_amount"] = all.toString()
        // The change is read back from the label, so it matches whatever the listener last
        // displayed, such as 0.00.
        map["return_amount"] = item_balance.text.toString()

        map["dep_id"] = mDeptId
        SPUtil.getCurentDept()!!.apply {
            map["dep_name"] = this.dep_comp_name
        }
        map["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<RechargeBean> {
            override fun selectM(service: ApiService?): Observable<BaseObj<RechargeBean>> {
                return service!!.recharge(map)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<RechargeBean>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<RechargeBean>) {

                L.d("成功返回数据" + obj.data)

                // Only code 1 counts as success; any other code keeps the user here and shows the
                // server's msg.
                if (obj.code == 1) {


                    ARouter.getInstance().build("/recharge/success/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CODE", obj.data)
                        .withSerializable("K_CURENT_MEMBER_INFO", mMemberInfo)
                        .withSerializable("K_CURENT_PREFER_BEAN", payBean)
                        .navigation()

                    EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_CURENT_MEMBER_INFO, ""))

                    EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_MEMBER_LIST, ""))
                    doOnBackPressed()

                } else {
                    ToastUtils.showTipsFail(obj.msg)

                }
            }

            // An Rx observer gets either onError or onComplete, never both, so onComplete is
            // called by hand to hide the HUD shown in onStart.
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

    override fun getLayoutId() = R.layout.activity_recharge_cash

    override fun getCurentPageName() = ""
}
