/*
 * Confirms a member recharge paid by a non-cash method. It shows the amount and pay type passed in
 * the intent. The confirm button starts a camera permission check that leads to a scan screen.
 * When the scan returns non-empty content through onActivityResult, recharge() sends the member
 * phone, amount, pay method, stored current department and token to the server. On success it
 * routes to the success screen with the result, posts two EventBus refresh events and calls
 * doOnBackPressed; other codes show the server message.
 */
package com.alvolio.manage.activity.member.recharge

import android.Manifest
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvolio.manage.base.interfaces.ActivityRequestCode
import com.alvolio.manage.interfaces.PermisitionRequest
import com.alvolio.manage.R
import com.alvolio.manage.arouter.RouterCenter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.RechargeBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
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
import kotlinx.android.synthetic.main.activity_recharge_confirm.*
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * / @description: 收款页面
 */
@Route(path = "/recharge/confirm/activity")
class RechargeConfirmActivity : BaseVcActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Amount kept as the raw intent string; it is shown formatted and sent unchanged as
     * recharge_amount.
     */
    private var recharge: String? = null
    /**
     * Only forwarded to the success screen; the request's dep_id comes from SPUtil instead.
     */
    private var mDeptId = -1
    private var mMemberInfo: MemberListResponse.ListBean? = null
    private var payBean: PayTypeResponse.PayTypeBean? = null

    override fun initTitle() {
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        recharge = intent.getStringExtra("K_CODE")
        mMemberInfo = intent.getSerializableExtra("K_CURENT_MEMBER_INFO") as MemberListResponse.ListBean?
        payBean =
            intent.getSerializableExtra("K_CURENT_PREFER_BEAN") as PayTypeResponse.PayTypeBean?

        topbar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
        topbar.setTitle(getString(R.string.member_recharge))
    }


    override fun initView() {
        item_amount.apply {
            text = StringUtils.formatMoneyNoPre(recharge)
        }
        item_text.apply {
            // Shows the pay type's dict text, or nothing when no pay type was passed, since the
            // safe call yields null.
            text = payBean?.dict
        }

        btn_sure.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) {
                return@setOnClickListener
            }

            // This is the only route to recharge(). The permission check opens the scan screen,
            // and the scan result triggers the request.
            requestCodeQRCodePermissions()

        }
    }

    private fun recharge() {
        val map: HashMap<String, Any> = HashMap()
        mMemberInfo!!.apply {
            map.put("member_phone", this.phone)
        }
        // The !! calls here and below throw before anything is sent if member, amount, pay type or
        // current department is missing.
        recharge!!.apply {
            map.put("recharge_amount", this)
        }
        payBean!!.apply {
            map.put("pay_method", this.id)
        }
        // The stored current department is read once for each of the two fields.
        map["dep_id"] = SPUtil.getCurentDept()!!.dep_ID
        map["dep_name"] = SPUtil.getCurentDept()!!.dep_comp_name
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
            // called here to hide the HUD.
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

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog. After an ordinary denial nothing
        // happens, and tapping confirm asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                .setTitle("必需权限")
                .build()
                .show()
        }
    }


    private fun goToScanActivity() {
        RouterCenter.toScanCodeActivity(mActivity)
    }

    /**
     * Needs both camera and storage read access. If both are already held it goes straight to the
     * scan screen; otherwise EasyPermissions shows the rationale and requests them under
     * PERMISSIONS_CODE_QRCODE.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_QRCODE)
    private fun requestCodeQRCodePermissions() {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(mActivity, *perms)) {
            goToScanActivity()
        } else {
            EasyPermissions.requestPermissions(
                mActivity,
                "扫描二维码需要打开相机和闪光灯的权限",
                PermisitionRequest.PERMISSIONS_CODE_QRCODE,
                *perms
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the scan request code with returned data. The scanned content is logged
        // and must be non-empty, but it is not added to the request.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SCAN && data != null) {
            val content = data.getStringExtra("content")
            L.d(TAG, "qrcode==>${content}")
            if (StringUtils.isNotEmpty(content)) {
                recharge()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_recharge_confirm

    override fun getCurentPageName() = ""
}
