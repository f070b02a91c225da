/*
 * Confirms a web login from a scanned QR code in two network steps. initTitle reads the code from
 * the "K_CODE" intent extra, so it must run before initView, which at once sends that code and the
 * stored token to checkQRcode. Only a reply with code 1 sets isChecked and relabels item_text as a
 * confirm button. Tapping it then sends the same code and token to checkQRcodeToken, and a code 1
 * reply closes the page. Both requests show a HUD while they run and register their disposable
 * with the base activity.
 */
package com.alvolio.manage.activity.login

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_web_login.*

@Route(path = "/web/login/activity")
class WebLoginActivity: BaseVcActivity() {

    // Holds the scanned code for both requests. It stays empty until initTitle reads the intent
    // extra.
    var qr_code : String = ""

    // Gates the confirm tap. It is false until checkCode gets code 1, so taps on item_text before
    // that, or after a failed check, do nothing.
    var isChecked = false
    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_login
    }

    override fun initTitle() {
        // The !! throws if the activity is started without a "K_CODE" extra, so every caller must
        // supply it.
        qr_code = intent.getStringExtra("K_CODE")!!
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle("扫码登录web端")
    }

    override fun initView() {
        item_text.setText("二维码校验中...")
        checkCode()
        item_text.setOnClickListener {
            if (isChecked) {
                webLogin()
            }
        }
    }

    private fun checkCode(){
        val params = HashMap<String, Any>()
        params["qrcode"] = qr_code
        params["token"] = SPUtil.getToken()
        val disposable = HttpUtil.sendLoginRequest<Any?> { it.checkQRcode(params) }
            .subscribeWith(object : BaseVpObserver<BaseObj<Any?>>() {
                override fun onNextSuccess(obj: BaseObj<Any?>) {
                    L.d("成功返回数据" + obj.data)
                    if (obj.code == 1){
                        ToastUtils.showTipsSuccess(obj.msg)
                        item_text.setText(getString(R.string.confirm))
                        isChecked = true
                    }else{
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

                override fun onComplete() {
                    hideHUD()
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    // An RxJava observer gets either onError or onComplete, not both, so the HUD
                    // is hidden here by hand.
                    onComplete()
                }

                override fun onStart() {
                    super.onStart()
                    showHUD()
                }
            })
        addDisposable(disposable)
    }

    private fun webLogin(){
        val params = HashMap<String, Any>()
        params["qrcode"] = qr_code
        params["token"] = SPUtil.getToken()
        val disposable = HttpUtil.sendLoginRequest<Any?> { it.checkQRcodeToken(params) }
            .subscribeWith(object : BaseVpObserver<BaseObj<Any?>>() {
                override fun onNextSuccess(obj: BaseObj<Any?>) {
                    L.d("成功返回数据" + obj.data)
                    if (obj.code == 1){
                        ToastUtils.showTipsSuccess(obj.msg)
                        // On success the page closes through the same back handling as the top bar
                        // button.
                        doOnBackPressed()
                    }else{
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

                override fun onComplete() {
                    hideHUD()
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    // This is the same HUD cleanup as in checkCode.
                    onComplete()
                }

                override fun onStart() {
                    super.onStart()
                    showHUD()
                }
            })
        addDisposable(disposable)
    }
}
