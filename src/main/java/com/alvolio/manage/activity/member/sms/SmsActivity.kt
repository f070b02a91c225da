/*
 * Shows the department's SMS balance and a list of five notification switches, and opens the
 * setting, recharge and send screens. On view setup the list is built from the department config
 * stored in SPUtil, with fixed ids 0 to 4 and each row's on/off value. onResume then fetches the
 * remaining balance from the server. Turning a switch sets that row's sts, and save maps the id to
 * a single config field, posts only that field with dep_id and token, and on code 1 writes the
 * whole updated config back to SPUtil. Both requests show a HUD while they run and hide it when
 * they finish or fail.
 */
package com.alvolio.manage.activity.member.sms

import android.view.View
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SmsMsgAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.SmsMsg
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.IosSwitchListener
import com.alvolio.manage.interfaces.QMLayoutConstance
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.DepConfigResponse
import com.alvolio.manage.net.response.DeptListResponse
import com.alvolio.manage.net.response.SmsInfoResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_sms.*

/***
 *    message
 */
@Route(path = "/sms/activity")
class SmsActivity : BaseVcActivity(), View.OnClickListener {

    // The adapter is built over this same list instance, and initData clears and refills it in
    // place rather than replacing it, so the adapter keeps seeing the current rows.
    private var mList: MutableList<SmsMsg> = mutableListOf()
    private var mAdapter: SmsMsgAdapter? = null
    // In-memory copy of the stored config that save edits field by field. When it is null, switch
    // changes are still sent to the server but nothing is kept locally.
    private var smsSetting: DepConfigResponse? = null
    private var mPopup: QMUIPopup? = null
    private var mTipsTextView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sms
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.text_message))
    }

    // initRecycler has to run before initData, because initData's notifyDataSetChanged goes
    // through mAdapter and does nothing while it is still null.
    override fun initView() {
        initUI()
        initRecycler()
        initData()
    }

    // The balance is fetched again each time the screen comes back to the foreground, for example
    // after returning from the recharge screen.
    override fun onResume() {
        super.onResume()
        getSmsInfo()
    }

    override fun onClick(v: View?) {
        // Taps that ClickUtil reports as double clicks are dropped, so one fast double tap cannot
        // open two screens.
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.auto_sms_hint -> {
                showTipsPopuWindow(getString(R.string.auto_sms_hint), v)
            }
            R.id.sms_setting -> {
                ARouter.getInstance().build("/sms/setting/activity").navigation()
            }
            R.id.sms_recharge -> {
                ARouter.getInstance().build("/sms/recharge/activity").navigation()
            }
            R.id.sms_send -> {
                ARouter.getInstance().build("/sms/send/activity").navigation()
            }
        }
    }

    private fun initUI() {
        item_layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)

        auto_sms_hint.setOnClickListener(this)
        sms_setting.setOnClickListener(this)
        sms_recharge.setOnClickListener(this)
        sms_send.setOnClickListener(this)
    }

    private fun initData() {
        smsSetting = SPUtil.getDepConfig()
        // The balance reads "0" until getSmsInfo gets a code 1 reply that carries data.
        sms_remain.text = "0"
        mList.clear()
        // The id, not the row position or the string set, is what save uses to pick the field. For
        // example, id 2 is the member card pay switch although it uses the sixth title and message
        // strings.
        mList.add(
            SmsMsg(
                0,
                getString(R.string.sms_title_1),
                getString(R.string.sms_msg_1),
                smsSetting?.msg_open_card
            )
        )
        mList.add(
            SmsMsg(
                1,
                getString(R.string.sms_title_2),
                getString(R.string.sms_msg_2),
                smsSetting?.msg_recharge
            )
        )
        mList.add(
            SmsMsg(
                2,
                getString(R.string.sms_title_6),
                getString(R.string.sms_msg_6),
                smsSetting?.msg_member_card_pay
            )
        )

        mList.add(
            SmsMsg(
                3,
                getString(R.string.sms_title_3),
                getString(R.string.sms_msg_3),
                smsSetting?.msg_consume
            )
        )
        mList.add(
            SmsMsg(
                4,
                getString(R.string.sms_title_4),
                getString(R.string.sms_msg_4),
                smsSetting?.msg_birth_ticket
            )
        )

        mAdapter?.notifyDataSetChanged()
    }

    private fun initRecycler() {

        recyclerView.layoutManager =
            LinearLayoutManager(this)

        mAdapter = SmsMsgAdapter(this, mList)
        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

        })

        // Toggling a row's switch comes through here with the new state, and that change is what
        // triggers a server update.
        mAdapter?.setListener(object : IosSwitchListener<SmsMsg> {
            override fun onChangeListener(t: SmsMsg, status: Boolean) {
                // The switch state is stored as the string "1" for on and "0" for off before save
                // runs, so save sends and stores the new value.
                t.sts = if (status) "1" else "0"
                save(t)
            }
        })
        recyclerView.adapter = mAdapter
    }

    private fun save(item: SmsMsg) {
        val mMap = HashMap<String, Any?>()
        // The ids 0 to 4 must match the ids given in initData, so each switch updates its own
        // config field. Any other id falls to the store ticket field. The value sent is the
        // switch's own, so it is sent even when no config has been stored.
        when (item.id) {
            0 -> {
                smsSetting?.msg_open_card = item.sts
                mMap["msg_open_card"] = item.sts
            }
            1 -> {
                smsSetting?.msg_recharge = item.sts
                mMap["msg_recharge"] = item.sts
            }
            2 -> {
                smsSetting?.msg_member_card_pay = item.sts
                mMap["msg_member_card_pay"] = item.sts
            }
            3 -> {
                smsSetting?.msg_consume = item.sts
                mMap["msg_consume"] = item.sts
            }
            4 -> {
                smsSetting?.msg_birth_ticket = item.sts
                mMap["msg_birth_ticket"] = item.sts
            }
            else -> {
                smsSetting?.msg_store_ticket = item.sts
                mMap["msg_store_ticket"] = item.sts
            }
        }


        // dep_id and token are added after the single config field, so the request carries exactly
        // one setting plus the department and session.
        val dept: DeptListResponse = SPUtil.getCurentDept()
        mMap["dep_id"] = dept.dep_ID
        val token: String = SPUtil.getToken()
        mMap["token"] = token


        addDisposable(
            HttpUtil.sendRequest(HttpUtil.MethodSelect {
                it.updateDepSettingSingle(mMap)
            }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {

                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                // Only code 1 counts as success. Any other code shows the server's msg, and the
                // switch and smsSetting keep the new value even though it was not saved.
                override fun onNextSuccess(obj: BaseObj<Any>) {
                    L.d("成功返回数据" + obj.data)
                    when (obj.code) {
                        1 -> {
                            // The whole config, already updated above, is written back to SPUtil
                            // only when the server returns code 1 and a config was stored.
                            smsSetting?.let { SPUtil.setDepConfig(mActivity, JSON.toJSONString(it)) }
                        }
                        else -> {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }
                }

                // In RxJava, onComplete is not delivered after onError, so it is called here to
                // hide the HUD. After a failure the row and smsSetting still hold the new value.
                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()

                }
            })
        )
    }


    // Asks the server for the current department's SMS info, using the same dep_id and token pair
    // as save.
    private fun getSmsInfo() {
        val mMap = HashMap<String, Any?>()
        val dept: DeptListResponse = SPUtil.getCurentDept()
        mMap["dep_id"] = dept.dep_ID
        val token: String = SPUtil.getToken()
        mMap["token"] = token

        addDisposable(
            HttpUtil.sendRequest(HttpUtil.MethodSelect {
                it.getSmsInfo(mMap)
            }).subscribeWith(object : BaseVpObserver<BaseObj<SmsInfoResponse>>() {

                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                override fun onNextSuccess(obj: BaseObj<SmsInfoResponse>) {
                    L.d("成功返回数据" + obj.data)
                    when (obj.code) {
                        1 -> {
                            // The label changes only when the code is 1 and data is present.
                            // Otherwise it keeps its earlier text, which is "0" on first load.
                            if (obj.data != null) {
                                sms_remain.text = StringUtils.getStringZero(obj.data?.msg_balance)
                            }
                        }
                        else -> {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }
                }

                // As in save, onError calls onComplete itself so the HUD is hidden when the
                // request fails.
                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()
                }
            })
        )
    }

}
