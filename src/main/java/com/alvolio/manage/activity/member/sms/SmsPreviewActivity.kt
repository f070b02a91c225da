/*
 * Shows a preview of an SMS message and sends it when the right-hand button is tapped. The SmsSend
 * object arrives as the K_NAME extra. Its content fills the preview, and the same object is posted
 * unchanged by sendSms, with a HUD shown for the length of the request.
 */
package com.alvolio.manage.activity.member.sms

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.SmsSend
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.StringRes
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_sms_preview.*

@Route(path = "/sms/preview/activity")
class SmsPreviewActivity : BaseVcActivity() {

    // A placeholder until initTitle replaces it with the extra.
    var smsSend: SmsSend = SmsSend()
    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.sms_send))
        // The cast is non-nullable, so the screen cannot open without a K_NAME extra of this type.
        smsSend =intent.getSerializableExtra("K_NAME") as SmsSend
    }

    override fun initView() {
        item_text1.setText(StringRes.getInstance().smsPreTip())
        item_text.setText(smsSend.sms_content)
        btn_right.setOnClickListener {
            if(ClickUtil.getInstance().isDoubleClick(it)){
                return@setOnClickListener
            }
            // Taps that ClickUtil reports as repeated are dropped, which keeps the same message
            // from being sent twice in a row.
            sendSms()
        }
    }

    private fun sendSms() {
        addDisposable(HttpUtil.sendRequest { it.sendSms(smsSend) }.subscribeWith(object :
            BaseVpObserver<BaseObj<Any>>() {
            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据" + obj.data)
                // Code 1 only shows a success toast, and the user stays on this screen. Any other
                // code shows the server's msg.
                if (obj.code==1) {
                    ToastUtils.showTipsSuccess(getString(R.string.send_success))
                }else{
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG,e.toString())
                ToastUtils.showTimeOut(mActivity)
                // The error path never reaches onComplete by itself, so it is called here to hide
                // the HUD.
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
        return R.layout.activity_sms_preview
    }

}
