/*
 * Runs the confirmation step of an SMS recharge, showing the chosen package and payment method and
 * then sending the order. Both values come in as intent extras under K_CODE and K_NAME. initTitle
 * reads them, initView shows them and wires the confirm button, and rechargeSms posts them to the
 * server. On a success code the same two objects are handed to the success screen.
 */
package com.alvolio.manage.activity.member.sms

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.PayTypeResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_sms_confirm.*

@Route(path = "/sms/confirm/activity")
class SmsConfirmActivity : BaseVcActivity() {
    // The chosen package. Its str2 is used as the SMS count and str3 as the payment amount, both
    // in the labels and in the request.
    private var fourBean: FourBean? = null
    private var payBean: PayTypeResponse.PayTypeBean? = null
    override fun initTitle() {
        val intentData =getIntent()
        // Both casts are nullable, so a missing extra leaves the field null rather than failing
        // here. initView relies on initTitle having already set these fields.
        fourBean =intentData.getSerializableExtra("K_CODE") as FourBean?
        payBean =intentData.getSerializableExtra("K_NAME") as PayTypeResponse.PayTypeBean?
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.recharge_confirm))
    }

    override fun initView() {
        item_amount.setText(StringUtils.formatMoneyNoPre(fourBean?.str3))
        // A null count goes through StringUtils.getStringZero before the SMS unit text is added to
        // it.
        item_text.setText(StringUtils.getStringZero(fourBean?.str2)+getString(R.string.sms_unit))
        item_text1.setText(payBean?.dict)

        btn_sure.setOnClickListener {
            if(ClickUtil.getInstance().isDoubleClick(it)){
                return@setOnClickListener
            }
            rechargeSms()
        }

    }


    private fun rechargeSms() {
        val params =HashMap<String, Any>()
        // Each !! throws a NullPointerException when its extra was absent, so the request is never
        // built without a count, an amount and a pay type id.
        params["sms_count"] =fourBean?.str2!!
        params["pay_amount"] =fourBean?.str3!!
        params["pay_type"] =payBean?.id!!
        // The department id and token come from SPUtil, so the recharge is made for whichever
        // department is current at send time.
        params["dep_id"] =SPUtil.getCurentDept().dep_ID
        params["token"] =SPUtil.getToken()

        addDisposable(HttpUtil.sendRequest { it.rechargeSms(params) }.subscribeWith(object :
            BaseVpObserver<BaseObj<Any>>() {
            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                // Only code 1 counts as success. The success screen gets the same beans under the
                // same keys, and any other code shows the server's msg.
                if (obj.code == 1) {
                    ARouter.getInstance().build("/sms/success/activity")
                        .withSerializable("K_CODE", fourBean)
                        .withSerializable("K_NAME", payBean)
                        .navigation()
                }else{
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG,e.toString())
                ToastUtils.showTimeOut(mActivity)
                // An error ends the stream without calling onComplete, so it is called here to
                // hide the HUD shown in onStart.
                onComplete()
            }

            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onComplete() {
                hideHUD()
            }
        }))
    }


    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_confirm
    }

}
