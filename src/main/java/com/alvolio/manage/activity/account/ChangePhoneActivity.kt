/*
 * Lets a logged-in user replace their phone number: they request an SMS code for the new number,
 * type a password twice and the code, then submit. Button clicks go through onViewClicked to
 * either getCode, which starts the resend countdown on success, or updatePhone, which checks the
 * fields and posts them with the saved token. A successful change moves the new number to the
 * front of the stored account list, then loginOut calls the server and clears local data. Two
 * flags track whether each password field shows plain text.
 */
package com.alvolio.manage.activity.account

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.R
import com.alvolio.manage.application.MainApplication
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.QMLayoutConstance
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.request.BaseRequest
import com.alvolio.manage.net.request.LoginRequest
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.SmsTimeUtils
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_change_phone.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/change/phone/activity")
class ChangePhoneActivity : BaseVcActivity() {

    /**
     * True means et_pass shows plain text. It starts false, so initView masks the field until the
     * eye icon is tapped.
     */
    private var isSeePass1: Boolean = false
    /**
     * Same as isSeePass1, but for et_re_pass and iv_see_pass2.
     */
    private var isSeePass2: Boolean = false

    override fun initTitle() {
        topbar.addLeftBackImageButton()
            .setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.change_mobile))
    }

    /**
     * Applies the masking that matches the current flags. Both start false, so both password
     * fields open hidden.
     */
    override fun initView() {
        (et_pass as EditText).setTransformationMethod(if (isSeePass1) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
        (et_re_pass as EditText).setTransformationMethod(if (isSeePass2) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
        item_layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)
    }

    override fun onResume() {
        super.onResume()
        // Posts on every resume, including a return from another screen. The payload is
        // PhoneCodeActivity's simple class name.
        EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_FINNISH_ACTIVITY, PhoneCodeActivity::class.java.simpleName))

    }

    /**
     * The null check lets this run after the view is gone, for example when called from onDestroy.
     */
    private fun startTimer() {
        if (item_get_code != null) {
            SmsTimeUtils.startCountdown(item_get_code as TextView)
        }
    }

    /**
     * Called before submitting and in onDestroy, so the countdown is stopped in both cases.
     */
    private fun stopTimer() {
        if (item_get_code != null) {
            SmsTimeUtils.stopCountdown(item_get_code as TextView)
        }
    }

    /**
     * Only a response code of 1 starts the countdown. Any other code shows the server's msg, so
     * the user can tap again at once.
     */
    private fun getCode(phone: String) {
        val request = LoginRequest(phone)
        HttpUtil.sendLoginRequest { service ->
            service.sendVercode(
                request
            )
        }
            .subscribeWith(object : BaseVpObserver<BaseObj<Any?>>() {
                override fun onNextSuccess(obj: BaseObj<Any?>) {
                    if (obj.code == 1) {
                        startTimer()
                    } else {
                        ToastUtils.showTipsFail(mActivity as Context, obj.msg)
                    }
                }

                // onComplete is empty here, so the explicit call does nothing beyond logging and
                // the timeout toast.
                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    onComplete()
                    ToastUtils.showTimeOut(mActivity as Context)
                }

                override fun onComplete() {
                }

            })
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    override fun getCurentPageName(): String? = null

    override fun getLayoutId(): Int = R.layout.activity_change_phone

    /**
     * Only these four ids are bound by the annotation. The when below also names btnSure, tv1 and
     * tv2.
     */
    @OnClick(R.id.iv_see_pass1, R.id.iv_see_pass2, R.id.item_get_code, R.id.btn_finish)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_finish, R.id.btnSure -> {
                stopTimer()
                updatePhone()
            }
            R.id.item_get_code -> {
                // The trim predicate strips spaces and control characters at both ends, so " 13800
                // " becomes "13800" before the empty check.
                val viewPhone: String = (et_phone as EditText).text.toString().trim { it <= ' ' }
                if (StringUtils.isEmpty(viewPhone)) {
                    ToastUtils.showTipsWarning(
                        BaseApplication.getAppContext(),
                        getString(R.string.enter_the_mobile)
                    )
                    return
                }
                val loginInfo = SPUtil.getLoginInfo()
                // A number equal to the one saved at login is rejected before any request is sent.
                if (loginInfo.phone.equals(viewPhone)) {
                    ToastUtils.showTipsWarning(
                        BaseApplication.getAppContext(),
                        getString(R.string.mobile_is_like_source_mobile)
                    )
                    return
                }
                getCode(viewPhone)
            }
            R.id.iv_see_pass1, R.id.tv1 -> {
                // Each tap flips the flag, then sets the icon and the masking from the new value,
                // so the three stay in step.
                isSeePass1 = !isSeePass1
                (iv_see_pass1 as ImageView).setImageResource(if (isSeePass1) R.mipmap.icon_pass_unsee else R.mipmap.icon_pass_see)
                (et_pass as EditText).setTransformationMethod(if (isSeePass1) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
            }
            R.id.iv_see_pass2, R.id.tv2 -> {
                isSeePass2 = !isSeePass2
                (iv_see_pass2 as ImageView).setImageResource(if (isSeePass2) R.mipmap.icon_pass_unsee else R.mipmap.icon_pass_see)
                (et_re_pass as EditText).setTransformationMethod(if (isSeePass2) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
            }
        }
    }

    /**
     * The checks run in a fixed order: phone, same-as-current, password, confirmation, match,
     * code. The first one that fails shows its warning and returns, so the user sees one warning
     * at a time and nothing is sent.
     */
    private fun updatePhone() {
        val viewPhone: String = (et_phone as EditText).text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(viewPhone)) {
            ToastUtils.showTipsWarning(
                BaseApplication.getAppContext(),
                getString(R.string.enter_the_mobile)
            )
            return
        }
        val loginInfo = SPUtil.getLoginInfo()
        if (loginInfo.phone.equals(viewPhone)) {
            ToastUtils.showTipsWarning(
                BaseApplication.getAppContext(),
                getString(R.string.mobile_is_like_source_mobile)
            )
            return
        }

        // Passwords are trimmed like the phone, so leading or trailing spaces never reach the
        // server.
        val viewPass: String = (et_pass as EditText).text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(viewPass)) {
            ToastUtils.showTipsWarning(
                BaseApplication.getAppContext(),
                getString(R.string.enter_the_pass)
            )
            return
        }
        val viewRepass: String = (et_re_pass as EditText).text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(viewRepass)) {
            ToastUtils.showTipsWarning(
                BaseApplication.getAppContext(),
                getString(R.string.enter_the_conform_pass)
            )
            return
        }
        // The comparison uses the trimmed strings, so "abc " and "abc" count as equal.
        if (viewPass != viewRepass) {
            ToastUtils.showTipsWarning(
                BaseApplication.getAppContext(),
                getString(R.string.the_pass_inconsistent)
            )
            return
        }
        val viewCode = (et_phonecode as EditText).text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(viewCode)) {
            ToastUtils.showTipsWarning(
                BaseApplication.getAppContext(),
                getString(R.string.enter_the_code)
            )
            return
        }
        // These keys are the form fields sent to updatePhone. The token comes from SPUtil at the
        // moment of sending.
        val map = HashMap<String, String>()
        map["phone"] = viewPhone
        map["pwd"] = viewPass
        map["confirmPwd"] = viewRepass
        map["verifyCode"] = viewCode
        map["token"] = SPUtil.getToken()
        HttpUtil.sendRequest { service ->
            service.updatePhone(
                map
            )
        }
            .subscribeWith(object : BaseVpObserver<BaseObj<Any?>>() {
                override fun onNextSuccess(obj: BaseObj<Any?>) {
                    // The account list is only touched when the server returns code 1. Other codes
                    // show obj.msg and leave stored data unchanged.
                    if (obj.code == 1) {
                        ToastUtils.showTipsSuccess(
                            BaseApplication.getAppContext(),
                            getString(R.string.update_success)
                        )
                        var accountList = SPUtil.getAccountList()
                        // A missing list is replaced with an empty one, so the new number becomes
                        // its only entry.
                        if (accountList == null) {
                            accountList = ArrayList<String>()
                        }
                        // The new number always ends up first and appears once. For example, [A,
                        // N, B] becomes [N, A, B], and [A, B] becomes [N, A, B].
                        if (!accountList.contains(viewPhone)) {
                            accountList.add(0, viewPhone)
                        } else {
                            accountList.remove(viewPhone)
                            accountList.add(0, viewPhone)
                        }
                        SPUtil.setAccountList(mActivity as Context, accountList)
                        // Runs only after the updated list has been written.
                        loginOut()

                    } else {
                        ToastUtils.showTipsFail(mActivity as Context, obj.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    onComplete()
                    ToastUtils.showTimeOut(mActivity as Context)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Ends the session on the server, then clears the app's data through MainApplication.
     */
    private fun loginOut() {
        val request = BaseRequest()
        HttpUtil.sendRequest { service ->
            service.loginOut(
                request
            )
        }
            .subscribeWith(object : BaseVpObserver<BaseObj<Any?>>() {
                // Adds nothing beyond the base class behaviour.
                override fun onStart() {
                    super.onStart()
                }

                override fun onNextSuccess(obj: BaseObj<Any?>) {
                    L.d("成功返回数据" + obj.data)
                    // A failure code shows the server message. A success code clears data here.
                    if (obj.code == 1) {
                        MainApplication.getInstance().clearData()
                    } else {
                        ToastUtils.showTipsFail(BaseApplication.getAppContext(), obj.msg)
                    }
                }

                // onError calls onComplete, which clears the data, so a network failure still
                // clears local data and then shows the timeout toast.
                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    onComplete()
                    ToastUtils.showTimeOut(mActivity as Context)
                }

                // Clearing here as well as in onNextSuccess means the data is cleared whenever
                // this callback runs, whatever the response code.
                override fun onComplete() {
                    MainApplication.getInstance().clearData()
                }
            })
    }
}
