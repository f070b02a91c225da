/*
 * Shows one credit record passed in through the serializable "K_CODE" extra, and lets the user
 * open its edit or record screen or delete it. initTitle reads the extra, and initView fills the
 * labels and the type and cycle lists, then puts the record into the views through initData. On
 * later resumes findCredit reloads the record from the server, replaces creditBean and calls
 * initData again. A delete goes through a confirm dialog to delOne, which on success posts a
 * list-refresh event and leaves the screen. Both requests send the current department id, the
 * stored token and the credit id, and show a HUD while they run.
 */
package com.alvolio.manage.activity.depstore.credit

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.CreditBean
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.CustomMsgDialogListener
import com.alvolio.manage.interfaces.QMLayoutConstance
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import com.alvolio.manage.widget.CustomTipsDialog
import kotlinx.android.synthetic.main.activity_credit_detail.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/credit/detail/activity")
class CreditDetailActivity : BaseVcActivity(), View.OnClickListener {
    /**
     * The record on screen, or null when the extra is missing; while it is null, clicks and
     * initData do nothing. Each successful findCredit replaces it.
     */
    private var creditBean: CreditBean? = null

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_credit_detail
    }

    /**
     * Indexes into cycleList and typeList, parsed from the bean's cycle_info and cust_type; when
     * parsing fails they keep their previous value, which is 0 at first.
     */
    private var cycle = 0
    private var type = 0

    /**
     * The order of entries must match the server's codes, because initData looks them up by index:
     * cust_type 0 is personal and 1 is company.
     */
    private val typeList = ArrayList<String>()
    private val cycleList = ArrayList<String>()

    // The first resume follows initView, which already shows the passed-in data
    private var isFresh = true

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.credit_detail))
        // The safe cast gives null when the intent has no "K_CODE" extra.
        creditBean = intent.getSerializableExtra("K_CODE") as CreditBean?
    }

    override fun initView() {
        // Clearing the flag here means the first onResume skips findCredit and only sets the flag
        // back. Every later resume, such as coming back from the edit screen, fetches the record
        // again.
        isFresh = false
        initUI()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFresh)
            findCredit()
        isFresh = true
    }

    override fun onClick(v: View?) {
        if (creditBean == null) {
            return
        }
        // Drops a repeated tap on the same view, so two dialogs or two navigations cannot open.
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.item_delete -> {
                delDialog()
            }
            R.id.item_edit -> {
                // The edit and record screens get the same bean under "K_CODE". Changes made there
                // show here only because findCredit runs when this screen resumes.
                ARouter.getInstance().build("/add/credit/activity").withSerializable("K_CODE", creditBean).navigation()
            }
            R.id.credit_amount_layout -> {
                ARouter.getInstance().build("/credit/record/activity").withSerializable("K_CODE", creditBean).navigation()
            }
        }

    }

    private fun initUI() {
        item_layout1.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)
        item_layout2.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)
        item_delete.setOnClickListener(this)
        item_edit.setOnClickListener(this)
        credit_amount_layout.setOnClickListener(this)

        item_text1.setTitle(getString(R.string.credit_type) + " :")
        item_text2.setTitle(getString(R.string.credit_cycle) + " :")
        item_text7.setTitle(getString(R.string.credit_limit) + " :")

        // These lists are appended to, so their indexes stay right only while initUI runs once,
        // which it does from initView.
        typeList.add(getString(R.string.personal))
        typeList.add(getString(R.string.company))

        cycleList.add(getString(R.string.cycle_week))
        cycleList.add(getString(R.string.cycle_month))
        cycleList.add(getString(R.string.cycle_season))
        cycleList.add(getString(R.string.cycle_year))

    }

    private fun initData() {
        if (creditBean == null) {
            return
        }

        credit_amount.text = StringUtils.formatMoneyNoPre(creditBean?.used_amount)
        remain_credit.setValue(StringUtils.formatMoneyNoPre(creditBean?.remain_limit_amount))
        all_credit.setValue(StringUtils.formatMoneyNoPre(creditBean?.total_amount))
        // The !! throws on a null field and toInt throws on text that is not a number; either way
        // the exception is logged. For example, cust_type "1" and cycle_info "2" give type 1
        // (company) and cycle 2, the third entry, season.
        try {
            type = creditBean?.cust_type!!.toInt()
            cycle = creditBean?.cycle_info!!.toInt()
        } catch (e: Exception) {
            Logger.e(e.message)
        }

        // An out-of-range code leaves the view with whatever value it had before, rather than
        // failing on the index.
        if (type >= 0 && type < typeList.size) {
            item_text1.setValue(typeList[type])
        }
        if (cycle >= 0 && cycle < cycleList.size) {
            item_text2.setValue(cycleList[cycle])
        }
        // Only type 0 uses the personal layout: a name, with contact and position hidden. Any
        // other value, even an unknown one, uses the company layout.
        if (type == 0) {
            item_text3.setTitle(getString(R.string.name))
            item_text4.visibility = View.GONE
            item_text5.visibility = View.GONE
            item_text3.setValue(creditBean?.cust_name)
        } else {
            item_text3.setTitle(getString(R.string.company_name))
            item_text4.visibility = View.VISIBLE
            item_text5.visibility = View.VISIBLE
            item_text3.setValue(creditBean?.cust_company_name)
            item_text4.setValue(creditBean?.contact)
            item_text5.setValue(creditBean?.position)
        }
        item_text6.setValue(creditBean?.cust_mobile)
        item_text7.setValue(StringUtils.formatMoneyNoPre(creditBean?.limit_amount))
    }

    private fun delDialog() {
        // Only the confirm button calls delOne; cancel and a tap outside leave the record as it
        // is.
        var dialog = CustomTipsDialog(mActivity)
        dialog.setSureText(getString(R.string.confirm))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setMsg(getString(R.string.del_credit))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setShowIvCancel(false)
        dialog.setCustomMsgDialogListener(object : CustomMsgDialogListener {
            override fun onClickSure() {
                delOne()
            }

            override fun onClickCancel() {

            }
        })
        dialog.show()
    }

    /**
     * The cancel button is hidden, so this notice shows only a confirm button, and that button
     * triggers nothing more.
     */
    private fun cannotDel() {
        var dialog = CustomTipsDialog(mActivity)
        dialog.setSureText(getString(R.string.confirm))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setMsg(getString(R.string.del_fail))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setShowIvCancel(false)
        dialog.setShowCancel(false)
        dialog.setCustomMsgDialogListener(object : CustomMsgDialogListener {
            override fun onClickSure() {

            }

            override fun onClickCancel() {

            }
        })
        dialog.show()
    }

    private fun delOne() {
        var params = HashMap<String, Any?>()

        val currentDept = SPUtil.getCurentDept()
        params["dep_id"] = currentDept.dep_ID;
        var token  = SPUtil.getToken()
        params["token"] = token
        params["id"] = "${creditBean?.id}"

        // A response code of 1 means the delete worked. The id comes from the bean that onClick
        // has already checked for null.
        addDisposable(HttpUtil
                .sendRequest(HttpUtil.MethodSelect<Any> { it -> it.delCredit(params) })
                .subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(result: BaseObj<Any>) {
                        L.d("成功返回数据" + result.data)
                        if (result.code == 1) {
                            ToastUtils.showTipsSuccess(getString(R.string.delete_success))
                            // The empty-payload event lets any subscriber refresh its credit list
                            // before this screen closes.
                            EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_CREDIT_LIST, ""))
                            doOnBackPressed()
                        } else if (result.code == -123) {
                            // The server refuses to delete this credit
                            cannotDel()
                        } else {
                            // Any other code shows the server's own message and keeps the screen
                            // open.
                            ToastUtils.showTipsFail(result.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        // In RxJava onComplete is not delivered after onError, so it is called by
                        // hand here to hide the HUD.
                        onComplete()
                    }

                    override fun onComplete() {
                        hideHUD()
                    }
                })
        )
    }

    private fun findCredit() {
        var params = HashMap<String, Any?>()

        val currentDept = SPUtil.getCurentDept()
        params["dep_id"] = currentDept.dep_ID;
        var token  = SPUtil.getToken()
        params["token"] = token
        params["id"] = "${creditBean?.id}"

        addDisposable(HttpUtil
                .sendRequest(HttpUtil.MethodSelect<CreditBean> { it -> it.findCredit(params) })
                .subscribeWith(object : BaseVpObserver<BaseObj<CreditBean>>() {
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(result: BaseObj<CreditBean>) {
                        L.d("成功返回数据" + result.data)
                        if (result.code == 1) {
                            if (result.data != null) {
                                // initData renders the new bean again, including the type and
                                // cycle lookups. A success with no data keeps the old bean and
                                // values on screen.
                                creditBean = result.data
                                initData()
                            } else {
                                ToastUtils.showTipsFail(getString(R.string.find_credit_fail))
                            }
                        } else {
                            ToastUtils.showTipsFail(result.msg)
                        }
                    }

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
