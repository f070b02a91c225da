/*
 * Lets the user edit the SMS signature, department short name and contact phone, and sends them to
 * the server through ApiService.updateMsgParam. initView loads the stored department config into
 * smsSetting and fills the three fields from it. onClick sends the two hint icons to a tips popup
 * and the save button to save(). save copies the field values into smsSetting and into a request
 * map and shows a HUD while the call runs. When the result code is 1 it caches smsSetting as JSON
 * and leaves the screen.
 */
package com.alvolio.manage.activity.member.sms

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.DepConfigResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.InputUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils

@Route(path = "/sms/setting/activity")
class SmsSettingActivity : BaseVcActivity(), View.OnClickListener {
    /**
     * Holds the department config read in initView; save() writes the edited values into it and
     * caches it again after a successful save.
     */
    private var smsSetting: DepConfigResponse? = null
    private var mPopup: QMUIPopup? = null
    private var mTipsTextView: TextView? = null

    override fun getCurentPageName(): String = ""

    override fun getLayoutId() = R.layout.activity_sms_setting

    override fun initTitle() {
        findViewById<QMUITopBarLayout>(R.id.topbar)!!.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        findViewById<QMUITopBarLayout>(R.id.topbar)!!.setTitle(getString(R.string.sms_setting))
    }

    override fun initView() {
        // Both hints are formatted with the numbers 6 and 12, and the upper bound 12 is the same
        // length that maxLen applies to these fields below.
        findViewById<EditText>(R.id.sms_signature).hint = String.format(getString(R.string.input_limit), 6, 12)
        findViewById<EditText>(R.id.dep_short).hint = String.format(getString(R.string.input_limit), 6, 12)

        findViewById<ImageView>(R.id.sms_signature_hint).setOnClickListener(this)
        findViewById<ImageView>(R.id.phone_hint).setOnClickListener(this)
        findViewById<TextView>(R.id.save).setOnClickListener(this)
        InputUtils.maxLen(findViewById<EditText>(R.id.sms_signature), 12)
        InputUtils.maxLen(findViewById<EditText>(R.id.dep_short), 12)

        // The fields are filled from this stored copy, so the screen opens with the values from
        // the last successful save.
        smsSetting = SPUtil.getDepConfig()
        findViewById<EditText>(R.id.sms_signature).setText(StringUtils.getStringText(smsSetting?.msg_sign))
        findViewById<EditText>(R.id.dep_short).setText(StringUtils.getStringText(smsSetting?.msg_dep_simple))
        findViewById<EditText>(R.id.phone).setText(StringUtils.getStringText(smsSetting?.msg_phone))
    }

    override fun onClick(v: View?) {
        // Returns early when isDoubleClick reports true, so a quick second tap on save does not
        // send a second request.
        if (ClickUtil.getInstance().isDoubleClick(v)) return
        when (v?.id) {
            R.id.sms_signature_hint -> showTipsPopuWindow(getString(R.string.sms_signature_hint), v)
            R.id.phone_hint -> showTipsPopuWindow(getString(R.string.phone_hint), v)
            R.id.save -> save()
        }
    }

    private fun save() {
        // Edits are written back into smsSetting first, so the same object feeds the config cached
        // on success.
        smsSetting?.msg_sign = findViewById<EditText>(R.id.sms_signature).text.toString()
        smsSetting?.msg_dep_simple = findViewById<EditText>(R.id.dep_short).text.toString()
        smsSetting?.msg_phone = findViewById<EditText>(R.id.phone).text.toString()

        val hashMap = HashMap<String, Any>()
        // The request takes the entered values straight from the fields, so it is sent even when
        // no config has been stored.
        hashMap["msg_sign"] = findViewById<EditText>(R.id.sms_signature).text.toString()
        hashMap["msg_dep_simple"] = findViewById<EditText>(R.id.dep_short).text.toString()
        hashMap["msg_phone"] = findViewById<EditText>(R.id.phone).text.toString()
        // The department id comes from the currently selected department in SPUtil, not from
        // smsSetting.
        hashMap["dep_id"] = SPUtil.getCurentDept().dep_ID
        hashMap["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService) = service.updateMsgParam(hashMap)

        }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {

            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(baseObj: BaseObj<Any>) {
                L.d("成功返回数据" + baseObj.data)
                // Only code 1 counts as success; any other code shows the server's msg, and the
                // screen stays open with the fields unchanged so the user can correct them.
                if (baseObj.code == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.save_success))
                    // The local cache is updated only after the server accepts the values, so a
                    // failed save leaves the stored config as it was.
                    SPUtil.setDepConfig(mActivity, JSON.toJSONString(smsSetting))
                    doOnBackPressed()
                } else {
                    ToastUtils.showTipsFail(baseObj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // An Rx observer gets no onComplete after onError, so calling it here is what
                // hides the HUD when the request fails.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        }))
    }
}
