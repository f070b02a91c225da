/*
 * Shows the result of an SMS recharge: the amount paid, the number of messages bought with their
 * unit, and the payment type. initTitle reads the FourBean and the PayTypeBean from the "K_CODE"
 * and "K_NAME" intent extras. initView then depends on those two fields already being set.
 */
package com.alvolio.manage.activity.member.sms

import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.net.response.PayTypeResponse
import com.alvolio.manage.util.StringUtils

@Route(path = "/sms/success/activity")
class SmsSuccessActivity : BaseVcActivity() {
    private var fourBean: FourBean? = null
    private var payBean: PayTypeResponse.PayTypeBean? = null

    override fun getCurentPageName(): String = ""

    override fun getLayoutId() = R.layout.activity_sms_success

    override fun initTitle() {
        // Both extras are read here, in initTitle, rather than in initView, because initView uses
        // fourBean and payBean to fill its text views.
        fourBean = intent!!.getSerializableExtra("K_CODE") as FourBean?
        payBean = intent!!.getSerializableExtra("K_NAME") as PayTypeResponse.PayTypeBean?
        findViewById<QMUITopBarLayout>(R.id.topbar)!!.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        findViewById<QMUITopBarLayout>(R.id.topbar)!!.setTitle(getString(R.string.sms_recharge))
    }

    override fun initView() {
        // str3 holds the amount, formatted as money; str2 on the next line holds the message
        // count.
        findViewById<TextView>(R.id.item_text2).text = StringUtils.formatMoneyNoPre(fourBean?.str3)
        findViewById<TextView>(R.id.item_text3).text = StringUtils.getStringZero(fourBean?.str2) + getString(R.string.sms_unit)
        findViewById<TextView>(R.id.item_text4).text = payBean?.dict
    }
}
