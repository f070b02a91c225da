/*
 * Shows and edits a department's member settings (cross-store use, recharge gifts, points and
 * validity periods) and sends them to the server. initView takes the config from SPUtil's cached
 * copy, or fetches it with selectDepConfig, and dealData copies it into memberSetting and the
 * widgets. Clicks on the option buttons write string codes into memberSetting, then changeValid,
 * changeType or changeCardValid redraw the buttons from those codes. save runs checkData, which
 * validates the input and serializes the gift rules into memberSetting, then copies everything
 * into a MemberConfig and posts it with updateMemberConfig. memberSetting is the shared state, and
 * save does nothing until it is set.
 */
package com.alvolio.manage.activity.member.setting

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.alvolio.manage.R
import com.alvolio.manage.adapter.RechargeFreeAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.MemberConfig
import com.alvolio.manage.base.bean.MemberFixGive
import com.alvolio.manage.base.bean.MemberRatioGive
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.QMLayoutConstance
import com.alvolio.manage.interfaces.RoleEnums
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.request.DeptIdRequest
import com.alvolio.manage.net.response.DepConfigResponse
import com.alvolio.manage.util.DecimalDigitsInputFilter
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import com.alvolio.manage.widget.IosSwitch
import com.alvolio.manage.widget.ItemSelectedAndEditView
import com.alvolio.manage.widget.ItemSettingTitleView

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_member_set.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/member/set/activity")
class MemberSetActivity : BaseVcActivity(), View.OnClickListener {
    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.setting))
        // The activity needs a non-null intent and stops here with a NullPointerException when
        // there is none.
        if (intent == null) {
            throw NullPointerException()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_set
    }


    override fun initView() {
        initPadding()
        initUI()
        // The cached department config wins over a network call, so the server is asked only when
        // SPUtil has no copy.
        if (SPUtil.getDepConfig() != null) {
            dealData(SPUtil.getDepConfig())
        } else {
            getData()
        }
    }

    private fun initPadding() {
        paddingRight(findViewById(R.id.item_over))
        paddingRight(findViewById(R.id.item_rate))
        paddingRight(findViewById(R.id.item_free))
    }

    /**
     * Sets all four paddings of the item's inner row to zero, not only the right one.
     */
    private fun paddingRight(itemOver: ItemSelectedAndEditView) {
        itemOver.getLlItem().setPadding(0, 0, 0, 0)

    }

    override fun onClick(p0: View?) {
        // Each option pair or triple stores a string code in memberSetting and then redraws from
        // that code. Points expiry: "1" means the year option and "0" means forever. Gift type:
        // "0" none, "1" fixed, "2" ratio. Recharge expiry: "1" means months and "0" means forever.
        // Before dealData runs, memberSetting is null, so the setters are skipped and the redraw
        // falls back to the default option.
        when (p0?.getId()) {
            R.id.save -> {
                save()
            }
            R.id.valid_month_hint -> {
                showTipsPopuWindow(getString(R.string.valid_month_hint), p0)
            }
            R.id.valid_year_hint -> {
                showTipsPopuWindow(getString(R.string.valid_year_hint), p0)
            }
            R.id.valid_year -> {
                memberSetting?.setIntegral_expire_date("1")
                changeValid()
            }
            R.id.valid_forever -> {
                memberSetting?.setIntegral_expire_date("0")

                changeValid()
            }
            R.id.recharge_no -> {
                memberSetting?.setMember_give_type("0")

                changeType()
            }
            R.id.recharge_fixed -> {
                memberSetting?.setMember_give_type("1")

                changeType()

            }
            R.id.recharge_scale -> {
                memberSetting?.setMember_give_type("2")

                changeType()

            }
            R.id.valid_month -> {
                memberSetting?.setRecharge_expire_date("1")

                changeCardValid()
            }
            R.id.valid_forever_card -> {
                memberSetting?.setRecharge_expire_date("0")

                changeCardValid()
            }
            R.id.item_rate_tip -> {
                showTipsPopuWindow(getString(R.string.rate_free), p0)

            }
        }
    }

    private fun initUI() {
        save.setOnClickListener(this)
        valid_forever.setOnClickListener(this)
        valid_year.setOnClickListener(this)
        valid_year_hint.setOnClickListener(this)
        recharge_no.setOnClickListener(this)
        recharge_fixed.setOnClickListener(this)
        recharge_scale.setOnClickListener(this)
        valid_month.setOnClickListener(this)
        valid_forever_card.setOnClickListener(this)
        valid_month_hint.setOnClickListener(this)
        item_rate_tip.setOnClickListener(this)

        // The gift settings block is visible only while recharge is switched on.
        recharge_switch.setOnToggleListener { state ->
            item_layout.visibility = if (state) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // isScore mirrors the points switch, and checkData uses it to decide whether points per
        // rule are required.
        score_switch.setOnToggleListener { state ->
            isScore = state
            switchScore()
        }
        findViewById<ItemSelectedAndEditView>(R.id.item_rate).delLine()
        item_layout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)
        item_layout4.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)

        item_layout5.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)

        findViewById<ItemSelectedAndEditView>(R.id.item_over).getEt_value().filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(2)
        )
        findViewById<ItemSelectedAndEditView>(R.id.item_rate).getEt_value().filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(2)
        )
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // Seeds one blank fixed-gift row so there is always a row to fill in. dealData replaces it
        // when saved fixed rules exist.
        mList.add(MemberFixGive())
        mAdapter = RechargeFreeAdapter(this@MemberSetActivity, mList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Rows are added and removed in place in mList, which the adapter shares. Removing the
        // last row leaves an empty list, and checkData then has no rows to reject.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = mList[position]
            when (view.id) {
                R.id.item_remove -> {
                    mList.remove(bean)
                    mAdapter?.notifyDataSetChanged()
                }
                R.id.item_add -> {
                    mList.add(MemberFixGive())
                    mAdapter?.notifyDataSetChanged()
                }
            }

        }

        // These defaults apply while the config is still loading. dealData overwrites them from
        // memberSetting.
        step_switch.setChecked(true)
        recharge_switch.setChecked(false)

        score_switch.setChecked(false)
        item_layout.visibility = View.GONE
    }

    /**
     * Holds the loaded config. It is null until dealData runs, and the click handlers, checkData
     * and save all read and write it.
     */
    var memberSetting: DepConfigResponse? = null

    private fun dealData(tDepConfig: DepConfigResponse) {
        memberSetting = tDepConfig
        // The current token is stamped onto the config before any of it is used.
        tDepConfig.token = SPUtil.getToken()
        isScore = memberSetting?.is_member_points == "1"

        step_switch.setChecked(true)

        recharge_switch.setChecked(memberSetting?.member_recharge == "1")

        score_switch.setChecked(isScore)
        item_layout.visibility = if (memberSetting?.member_recharge == "1") {
            View.VISIBLE
        } else {
            View.GONE
        }


        // Missing permissions override the loaded values. The switch is forced off and disabled,
        // and isScore is cleared, so the switchScore call below hides the points detail.
        if (!SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_SCORE.key)) {
            findViewById<ItemSettingTitleView>(R.id.score_title).isEnabled = false
            findViewById<IosSwitch>(R.id.score_switch).setChecked(false)
            findViewById<IosSwitch>(R.id.score_switch).setCanUse(false)
            isScore = false
        }
        if (!SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_DISCOUNT.key)) {
            findViewById<ItemSettingTitleView>(R.id.recharge_title).isEnabled = false
            findViewById<IosSwitch>(R.id.recharge_switch).setChecked(false)
            findViewById<IosSwitch>(R.id.recharge_switch).setCanUse(false)
            item_layout.visibility = View.GONE
        }
        switchScore()
        changeValid()
        // For fixed gifts (type "1"), the saved rows replace the seed row. An empty fix_info_json
        // keeps the single blank row.
        if (memberSetting?.member_give_type == "1") {
            if (!memberSetting?.fix_info_json.isNullOrEmpty()) {
                mList.clear()
                mList.addAll(JSON.parseArray(memberSetting?.fix_info_json, MemberFixGive::class.java))
                mAdapter?.notifyDataSetChanged()
            }

        } else if (memberSetting?.member_give_type == "2") {
            if (!memberSetting?.ratio_info_json.isNullOrEmpty()) {
                val mList = JSON.parseArray(memberSetting?.ratio_info_json, MemberRatioGive::class.java)
                if (mList != null && !mList.isEmpty()) {
                    memberRatioGive = mList[0]
                    findViewById<ItemSelectedAndEditView>(R.id.item_over).setValue(
                            StringUtils.formatMoneyNoPre(
                                    memberRatioGive?.recharge_amount
                            )
                    )
                    findViewById<ItemSelectedAndEditView>(R.id.item_rate).setValue(
                            StringUtils.formatTwo(
                                    BigDecimal(
                                            memberRatioGive?.give_ratio
                                    ).multiply(
                                            BigDecimal(
                                                    100
                                            )
                                    )
                            )
                    )
                    findViewById<ItemSelectedAndEditView>(R.id.item_free).setValue(memberRatioGive?.give_integral)
                }
            }

        }

        changeType()
        changeCardValid()
        // The listener is set only after the initial state above has been applied, so the earlier
        // setChecked(true) calls run without it. Later toggles to on show the member_other_dep
        // tip.
        step_switch.setOnToggleListener {
            if (it) {
                showTipsDialog(getString(R.string.member_other_dep))
            }
        }
        item_charge.setText("${memberSetting?.each_cost}")
        item_socre.setText("${memberSetting?.each_cost_points}")
        item_first_open.setText("${memberSetting?.opening_points}")
        item_one_score.setText("${memberSetting?.deduct_one_coin_points}")
        item_no_more_order.setText(StringUtils.formatMoneyNoPre("${memberSetting?.withdrawal_not_more_than_order}"))
    }

    var isScore = false

    private var mPopup: QMUIPopup? = null
    private var mTipsTextView: TextView? = null
    var memberRatioGive: MemberRatioGive? = null

    /**
     * Showing the discount detail, enabling the points field and telling the adapter all follow
     * isScore together. Call this again after isScore changes.
     */
    private fun switchScore() {
        ll_discount_detail.visibility = if (isScore) {
            View.VISIBLE
        } else {
            View.GONE
        }
        item_free.isEnabled = isScore
        mAdapter?.setScore(isScore)

    }

    /**
     * Any value other than "1", including null, shows the forever option.
     */
    private fun changeValid() {
        if (memberSetting?.integral_expire_date == "1") {
            valid_forever.setChecked(false)
            valid_year.setChecked(true)
        } else {
            valid_forever.setChecked(true)
            valid_year.setChecked(false)
        }
    }

    /**
     * The month field is editable only in month mode. In forever mode the field is cleared, and
     * any code that is not "1", including null, is stored back as "0". This keeps the value sent
     * by save to either "1" or "0".
     */
    private fun changeCardValid() {

        if (memberSetting?.recharge_expire_date == "1") {
            //设置有效期
            valid_forever_card.setChecked(false)
            valid_month.setChecked(true)
            edit_valid_month.setText("${memberSetting?.expire_month}")
            edit_valid_month.isEnabled = true
        } else {
            valid_forever_card.setChecked(true)
            valid_month.setChecked(false)
            edit_valid_month.setText("")
            edit_valid_month.isEnabled = false
            memberSetting?.recharge_expire_date = "0"
        }

    }

    /**
     * The fixed list and the ratio block are never both visible. An unknown or null type falls
     * back to "none" and is written back as "0".
     */
    private fun changeType() {
        when (memberSetting?.member_give_type) {
            "0" -> {
                recharge_no.setChecked(true)
                recharge_fixed.setChecked(false)
                recharge_scale.setChecked(false)
                item_layout2.visibility = View.GONE

                recyclerView.visibility = View.GONE

            }
            "1" -> {
                recharge_no.setChecked(false)
                recharge_fixed.setChecked(true)
                recharge_scale.setChecked(false)
                recyclerView.visibility = View.VISIBLE
                item_layout2.visibility = View.GONE
            }

            "2" -> {
                recharge_no.setChecked(false)
                recharge_fixed.setChecked(false)
                recharge_scale.setChecked(true)
                recyclerView.visibility = View.GONE
                item_layout2.visibility = View.VISIBLE
            }
            else -> {
                recharge_no.setChecked(true)
                recharge_fixed.setChecked(false)
                recharge_scale.setChecked(false)
                item_layout2.visibility = View.GONE
                recyclerView.visibility = View.GONE
                memberSetting?.member_give_type = "0"

            }
        }

    }

    private var mAdapter: RechargeFreeAdapter? = null

    /**
     * Returns an error message, or an empty string when the months input is acceptable. A blank
     * field is an error only in month mode. Any non-blank value is parsed into expire_month, so
     * "0" stores 0 and returns the more_than_0 message.
     */
    private fun dealMonth(): String {
        var str = ""
        if (memberSetting?.recharge_expire_date == "1") {
            if (edit_valid_month.text.toString().isEmpty()) {
                str = getString(R.string.input_valid_month)
            }
        }
        if (edit_valid_month.text.toString().isNotEmpty()) {

            memberSetting?.expire_month = edit_valid_month.text.toString().toInt()


            if (memberSetting?.expire_month!! < 1) {
                str = getString(R.string.more_than_0)
            }
        }
        return str
    }

    private var mList = mutableListOf<MemberFixGive>()

    /**
     * Builds one warning message, and an empty result means the input is valid. Only the months
     * result is appended. Each later failing check assigns its message, so the message returned is
     * the one from the last check that failed. The check also writes the serialized gift rules
     * into memberSetting, which save relies on.
     */
    private fun checkData(): String {
        var str = ""
        str += dealMonth()
        if (memberSetting?.member_give_type == "1") {
            // Each row needs an amount and a gift, plus points when scoring is on. return@forEach
            // only ends the current iteration, so every incomplete row sets the same message.
            mList.forEach {
                if (it.recharge_amount.isNullOrEmpty() || it.give_amount.isNullOrEmpty() || (isScore && it.give_integral.isNullOrEmpty())) {
                    str = getString(R.string.input_valid_month)
                    return@forEach
                }
            }
            // The rows are serialized even when a row was rejected, but save stops on the message
            // before anything is sent.
            memberSetting?.fix_info_json = JSON.toJSONString(mList)
        } else if (memberSetting?.member_give_type == "2") {
            //按比例
            if (memberRatioGive == null) {
                memberRatioGive = MemberRatioGive()
            }
            if (item_over.getValue().isNullOrEmpty() || item_rate.getValue().isNullOrEmpty() || (isScore && item_free.getValue().isNullOrEmpty())
            ) {
                str = getString(R.string.input_valid_month)
            } else {

                memberRatioGive?.recharge_amount = StringUtils.formatMoneyNoPre(item_over.getValue())
                // The percentage entered is stored as a fraction with four decimals, rounding half
                // up (mode 4). For example, "12.5" becomes 0.1250.
                memberRatioGive?.give_ratio = BigDecimal(item_rate.getValue()).divide(BigDecimal(100), 4, 4).toString()
                memberRatioGive?.give_integral = item_free.getValue()
                val mList = mutableListOf<MemberRatioGive>()
                mList.add(memberRatioGive!!)
                memberSetting?.ratio_info_json = JSON.toJSONString(mList)
                // The 0 to 100 range is checked after the JSON has already been written. An
                // out-of-range value still blocks the save through the returned message.
                if (BigDecimal(item_rate.getValue()) > BigDecimal("100") ||
                        BigDecimal(item_rate.getValue()) < BigDecimal("0")) {
                    str = "${getString(R.string.recharge_rate)}0~100"
                }
            }
        }
        // With points on, the non-blank order limit must lie within 0 to 100. For example, "120"
        // gives the score_pay 0~100 message.
        if (score_switch.getSwitchState()) {
            val str1 = item_no_more_order.text.toString()


            if (str1.isNotEmpty() && (BigDecimal(str1) > BigDecimal("100") ||
                    BigDecimal(str1) < BigDecimal("0"))) {
                str = "${getString(R.string.score_pay)}0~100"
            }
        }
        return str
    }

    private fun save() {
        if (memberSetting == null) {
            return
        }
        // checkData must run before the fields are copied, because it also fills expire_month and
        // the gift JSON in memberSetting.
        val showDialog = checkData()
        if (StringUtils.isNotEmpty(showDialog)) {
            ToastUtils.showTipsWarning(showDialog)
            return
        }
        // The switch states are saved as "1" or "0" codes, matching the codes dealData reads.
        memberSetting?.member_across_store = if (step_switch.getSwitchState()) {
            "1"
        } else {
            "0"
        }
        memberSetting?.member_recharge = if (recharge_switch.getSwitchState()) {
            "1"
        } else {
            "0"
        }
        memberSetting?.is_member_points = if (score_switch.getSwitchState()) {
            "1"
        } else {
            "0"
        }
        // A blank numeric field is saved as 0, or 0.00 for the order limit. Non-blank text is
        // parsed as an Int or a Double.
        memberSetting?.each_cost = if (StringUtils.isEmpty(item_charge.text.toString())) {
            0
        } else {
            item_charge.text.toString().toInt()
        }
        memberSetting?.each_cost_points = if (StringUtils.isEmpty(item_socre.text.toString())) {
            0
        } else {
            item_socre.text.toString().toInt()
        }
        memberSetting?.opening_points = if (StringUtils.isEmpty(item_first_open.text.toString())) {
            0
        } else {
            item_first_open.text.toString().toInt()
        }
        memberSetting?.deduct_one_coin_points = if (StringUtils.isEmpty(item_one_score.text.toString())) {
            0
        } else {
            item_one_score.text.toString().toInt()
        }
        memberSetting?.withdrawal_not_more_than_order = if (StringUtils.isEmpty(item_no_more_order.text.toString())) {
            0.00
        } else {
            item_no_more_order.text.toString().toDouble()
        }

        // The request is a fresh MemberConfig filled from memberSetting, plus the current
        // department id and the current token.
        val mMemberConfig = MemberConfig()
        mMemberConfig.dep_id = SPUtil.getCurentDept().dep_ID
        // Requires memberSetting to have been filled by dealData. save returns early while it is
        // null.
        mMemberConfig.expire_month = memberSetting?.expire_month!!
        mMemberConfig.fix_info_json = memberSetting?.fix_info_json
        mMemberConfig.integral_expire_date = memberSetting?.integral_expire_date
        mMemberConfig.member_across_store = memberSetting?.member_across_store
        mMemberConfig.member_give_type = memberSetting?.member_give_type
        mMemberConfig.member_recharge = memberSetting?.member_recharge
        mMemberConfig.ratio_info_json = memberSetting?.ratio_info_json
        mMemberConfig.recharge_expire_date = memberSetting?.recharge_expire_date
        mMemberConfig.is_member_points = memberSetting?.is_member_points
        mMemberConfig.each_cost = memberSetting?.each_cost!!
        mMemberConfig.each_cost_points = memberSetting?.each_cost_points!!
        mMemberConfig.opening_points = memberSetting?.opening_points!!
        mMemberConfig.deduct_one_coin_points = memberSetting?.deduct_one_coin_points!!
        mMemberConfig.withdrawal_not_more_than_order = memberSetting?.withdrawal_not_more_than_order!!
        mMemberConfig.token = SPUtil.getToken()
        addDisposable(
                HttpUtil.sendRequest {
                    it.updateMemberConfig(mMemberConfig)
                }
                        .subscribeWith(
                                object : BaseVpObserver<BaseObj<Any>>() {
                                    override fun onStart() {
                                        super.onStart()
                                        showHUD()
                                    }

                                    // Code 1 means success. The app then shows a toast, posts
                                    // PULISH_MEMBER_SETTING on EventBus and closes the screen. Any
                                    // other code shows the server message and leaves the screen
                                    // open.
                                    override fun onNextSuccess(t: BaseObj<Any>) {
                                        L.d("成功返回数据${t.data}")
                                        if (t.code == 1) {
                                            ToastUtils.showTipsSuccess(getString(R.string.modify_success))
                                            EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_MEMBER_SETTING, ""))
                                            doOnBackPressed()
                                        } else {
                                            ToastUtils.showTipsFail(t.msg)
                                        }
                                    }

                                    // onComplete is called from onError so the progress HUD is
                                    // hidden on failures as well.
                                    override fun onError(e: Throwable) {
                                        L.e(TAG, e.toString())
                                        ToastUtils.showTimeOut(mActivity)
                                        onComplete()
                                    }

                                    override fun onComplete() {
                                        hideHUD()
                                    }
                                }
                        )
        )
    }


    /**
     * Loads the current department's config. dealData runs only for code 1 with non-null data. In
     * every other case memberSetting stays null and save does nothing.
     */
    private fun getData() {
        val data = DeptIdRequest(SPUtil.getCurentDept().dep_ID)
        addDisposable(HttpUtil.sendRequest {
            it.selectDepConfig(data)
        }
                .subscribeWith(
                        object : BaseVpObserver<BaseObj<DepConfigResponse>>() {
                            override fun onStart() {
                                super.onStart()
                                showHUD()
                            }

                            override fun onNextSuccess(t: BaseObj<DepConfigResponse>) {
                                L.d("成功返回数据${t.data}")
                                if (t.code == 1) {
                                    if (t.data != null) {
                                        dealData(t.data)
                                    }
                                } else {
                                    ToastUtils.showTipsFail(t.msg)
                                }
                            }

                            // This mirrors save's error handling: it logs the error, shows the
                            // timeout tip and hides the HUD through onComplete.
                            override fun onError(e: Throwable) {
                                L.e(TAG, e.toString())
                                ToastUtils.showTimeOut(mActivity)
                                onComplete()
                            }

                            override fun onComplete() {
                                hideHUD()
                            }
                        }
                ))
    }



}
