/*
 * Lets a user compose an SMS to a filtered group of members, see how many members match, and then
 * preview or send it. One SmsSend object holds the shared request state. The click handler and the
 * change helpers write choice flags into it. countMember copies the level and date filters into it
 * and asks the server for the matching member count. sendSms adds the content and timing, then
 * either opens the preview screen or posts the request. limitNum keeps the last returned count and
 * blocks both preview and send while it is below 1, so a successful count must come first.
 */
package com.alvolio.manage.activity.member.sms

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SmsLevelAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.MemberLevel
import com.alvolio.manage.base.bean.SmsSend
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.QMLayoutConstance
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.InputUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.PickerUtils
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.TimeUtils
import com.alvolio.manage.util.ToastUtils

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Date

/**
 * Registered with ARouter under this path so other screens open it by path; every form tap is
 * routed through its own onClick.
 */
@Route(path = "/sms/send/activity")
class SmsSendActivity : BaseVcActivity(), View.OnClickListener {
    /**
     * Level options shown in the grid; an item whose check value is "1" counts as selected, and
     * both countMember and sendSms turn those items into the level id list.
     */
    private val levelList = mutableListOf<MemberLevel>()
    /**
     * Stays null until initRecycler runs, so the safe calls in initData and the item listener do
     * nothing before then.
     */
    private var mAdapter: SmsLevelAdapter? = null;

    override fun initTitle() {
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(getString(R.string.sms_send))
        // Adds a right-hand button to the top bar that opens the SMS record screen; the
        // double-click check drops a repeated tap so only one record screen is pushed.
        val rightView = View.inflate(mActivity, R.layout.layout_right_btn_record, null) as TextView
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        lp.rightMargin = DensityUtils.dip2px(mActivity, 15f)
        findViewById<QMUITopBarLayout>(R.id.topbar).addRightView(rightView, R.id.right_btn, lp)
        rightView.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
            ARouter.getInstance().build("/sms/record/activity").navigation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_send
    }

    /**
     * initData runs last because it calls changeLimit, which sends the first count request and
     * needs the listeners and views already set up.
     */
    override fun initView() {
        initUI()
        initListener()
        initRecycler()
        initData()
    }

    override fun getCurentPageName(): String {
        return ""
    }

    /**
     * Last member count from the server; it is reset to 0 when the count call fails or returns a
     * non-1 code, and preview and send refuse while it is below 1.
     */
    var limitNum: Int = 0
    private fun initUI() {
        findViewById<QMUILinearLayout>(R.id.member_limit_layout).setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha)
    }

    private fun initListener() {
        findViewById<TextView>(R.id.btn_left).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_right).setOnClickListener(this)
        findViewById<CheckBox>(R.id.send_time_1).setOnClickListener(this)
        findViewById<CheckBox>(R.id.send_time_2).setOnClickListener(this)
        findViewById<TextView>(R.id.send_date).setOnClickListener(this)
        findViewById<TextView>(R.id.send_time).setOnClickListener(this)
        findViewById<CheckBox>(R.id.member_limit_1).setOnClickListener(this)
        findViewById<CheckBox>(R.id.member_limit_2).setOnClickListener(this)
        findViewById<CheckBox>(R.id.item_check_sex1).setOnClickListener(this)
        findViewById<CheckBox>(R.id.item_check_sex2).setOnClickListener(this)
        findViewById<TextView>(R.id.create_time_start).setOnClickListener(this)
        findViewById<TextView>(R.id.create_time_end).setOnClickListener(this)
        findViewById<TextView>(R.id.last_time_start).setOnClickListener(this)
        findViewById<TextView>(R.id.last_time_end).setOnClickListener(this)
        // Binds the content field to its length label, with 300 passed to InputUtils as the limit.
        InputUtils.inputLen(findViewById<EditText>(R.id.sms_content_edit), findViewById<TextView>(R.id.sms_content_length), 300)
    }

    private fun initRecycler() {
        // Two columns, so the level options wrap into pairs.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)
        mAdapter = SmsLevelAdapter(this, levelList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Toggles the tapped level: a value that reads as "1" becomes "0", anything else becomes
        // "1", then only that cell is redrawn and the count is requested again.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var item = levelList[position]
            if (StringUtils.getStringText(item.getCheck()) == "1") {
                item.setCheck("0")
            } else {
                item.setCheck("1")
            }
            mAdapter?.notifyItemChanged(position)
            countMember()
        }
    }

    private fun initData() {
        // Defaults are immediate sending ("0"), no level filter ("0") and sex "1". changeLimit
        // runs before levelList is filled, so the first count request carries an empty level list.
        smsSend.setTime_flag("0")
        changeST()
        smsSend.setMember_flag("0")
        changeLimit()
        levelList.clear()
        levelList.addAll(SPUtil.getMemberLevel())
        mAdapter?.notifyDataSetChanged()
        smsSend.setSex("1")
        changeSex()
        // These Date fields only seed the pickers and the start/end order checks; the requests
        // read the date labels' text instead.
        startDate = TimeUtils.getDateMonthStart()
        endDate = TimeUtils.getDateMonthEnd()
        startConsume = TimeUtils.getDateMonthStart()
        endConsume = TimeUtils.getDateMonthEnd()
    }

    /**
     * One instance is reused for every count, preview and send, so a field set earlier (such as
     * timing) stays in it until it is overwritten.
     */
    var smsSend = SmsSend()
    internal var sendDate = Date()
    /**
     * Holds the last picked time, but sendSms reads the send_time label rather than this field.
     */
    internal var sendTime: String = ""
    internal var startDate = Date()
    internal var endDate = Date()
    internal var startConsume = Date()
    internal var endConsume = Date()
    /**
     * Each checkbox pair acts as one choice: the handler sets the flag, then the matching change
     * helper resets both boxes, so tapping the box that is already checked leaves it checked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //发送时间
            R.id.send_time_1 -> {
                smsSend.setTime_flag("0")
                changeST()
            }
            R.id.send_time_2 -> {
                smsSend.setTime_flag("1")
                changeST()
            }
            R.id.send_date -> {
                // Opens a date picker preset to sendDate; the callback assumes a non-null date,
                // since the !! would throw on null.
                PickerUtils.showTimePicker(mActivity, TimeUtils.DATE_FORMAT, Date(), null,
                    TimeUtils.date2String(sendDate, TimeUtils.DATE_FORMAT),
                    object : PickerUtils.TimePickerCallBack {
                        override fun returnDate(date: Date?) {
                            sendDate = date!!
                            findViewById<TextView>(R.id.send_date).text = TimeUtils.date2String(sendDate, TimeUtils.DATE_FORMAT)
                        }
                    })
            }
            R.id.send_time -> {
                // Preset with the current label text; an empty result is ignored, so the
                // previously chosen time stays.
                PickerUtils.showSelectTimePicker(mActivity, StringUtils.getStringText(findViewById<TextView>(R.id.send_time).text.toString()), object : PickerUtils.StringPickerCallBack {
                    override fun returnString(value: String?) {
                        if (StringUtils.isNotEmpty(value)) {
                            sendTime = value!!
                            findViewById<TextView>(R.id.send_time).text = value
                        }
                    }
                })
            }
            //会员标签
            R.id.member_limit_1 -> {
                smsSend.setMember_flag("0")
                changeLimit()
            }
            R.id.member_limit_2 -> {
                smsSend.setMember_flag("1")
                changeLimit()
            }
            //会员性别
            R.id.item_check_sex1 -> {
                smsSend.setSex("1")
                changeSex()
            }
            R.id.item_check_sex2 -> {
                smsSend.setSex("0")
                changeSex()
            }
            //创建时间
            R.id.create_time_start -> {
                // The new start is rejected when it is later than endDate. For example, with start
                // 200 ms and end 100 ms, 100 − 200 = −100 < 0, so only a warning is shown and
                // nothing changes; an equal start and end passes.
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT, TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT),
                    object : PickerUtils.TimePickerCallBack {
                        override fun returnDate(date: Date?) {
                            if (endDate.time - date!!.time < 0) {
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                                return
                            } else {
                                // Only an accepted date updates the field and label and triggers a
                                // recount.
                                startDate = date!!
                                findViewById<TextView>(R.id.create_time_start).text = TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT)
                                countMember()
                            }
                        }
                    })
            }
            R.id.create_time_end -> {
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT, TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT),
                    object : PickerUtils.TimePickerCallBack {
                        override fun returnDate(date: Date?) {
                            // Mirrors the start check: an end earlier than startDate gives a
                            // negative difference and is rejected with the same warning.
                            if (date!!.time - startDate.time < 0) {
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                                return
                            } else {
                                endDate = date!!
                                findViewById<TextView>(R.id.create_time_end).text = TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT)
                                countMember()
                            }
                        }
                    })
            }
            //消费时间
            R.id.last_time_start -> {
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT, TimeUtils.date2String(startConsume, TimeUtils.DATE_FORMAT),
                    object : PickerUtils.TimePickerCallBack {
                        override fun returnDate(date: Date?) {
                            // The last-consumption range follows the same order rule as the
                            // creation range, using startConsume and endConsume.
                            if (endConsume.time - date!!.time < 0) {
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                                return
                            } else {
                                startConsume = date!!
                                findViewById<TextView>(R.id.last_time_start).text = TimeUtils.date2String(startConsume, TimeUtils.DATE_FORMAT)
                                countMember()
                            }
                        }
                    })
            }
            R.id.last_time_end -> {
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT, TimeUtils.date2String(endConsume, TimeUtils.DATE_FORMAT),
                    object : PickerUtils.TimePickerCallBack {
                        override fun returnDate(date: Date?) {
                            // Rejects an end earlier than startConsume; equal values are allowed.
                            if (date!!.time - startConsume.time < 0) {
                                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time))
                                return
                            } else {
                                endConsume = date!!
                                findViewById<TextView>(R.id.last_time_end).text = TimeUtils.date2String(endConsume, TimeUtils.DATE_FORMAT)
                                countMember()
                            }
                        }
                    })
            }
            //预览短信
            R.id.btn_left -> {
                // Preview and send share this guard, so neither can run until a count of at least
                // 1 has come back.
                if (ClickUtil.getInstance().isDoubleClick(v)) return
                if (limitNum < 1) {
                    ToastUtils.showTipsWarning(this, getString(R.string.member_limit_num))
                    return
                }
                // 0 selects the preview path in sendSms and 1 selects the network send.
                sendSms(0)
            }
            //发送短信
            R.id.btn_right -> {
                if (ClickUtil.getInstance().isDoubleClick(v)) return
                if (limitNum < 1) {
                    ToastUtils.showTipsWarning(this, getString(R.string.member_limit_num))
                    return
                }
                sendSms(1)
            }
            else -> {

            }
        }
    }

    private fun changeST() {
        // "0" hides the date/time row and "1" shows it; unlike the other helpers, this one does
        // not request a new count.
        if (smsSend.getTime_flag() == "0") {
            findViewById<CheckBox>(R.id.send_time_1).isChecked = true
            findViewById<CheckBox>(R.id.send_time_2).isChecked = false
            findViewById<LinearLayout>(R.id.send_time_layout).visibility = View.GONE
        } else {
            findViewById<CheckBox>(R.id.send_time_2).isChecked = true
            findViewById<CheckBox>(R.id.send_time_1).isChecked = false
            findViewById<LinearLayout>(R.id.send_time_layout).visibility = View.VISIBLE
        }
    }

    private fun changeLimit() {
        // "0" hides the level card and "1" shows it; a count is requested in both cases.
        if (smsSend.getMember_flag() == "0") {
            findViewById<CheckBox>(R.id.member_limit_1).isChecked = true
            findViewById<CheckBox>(R.id.member_limit_2).isChecked = false
            findViewById<QMUILinearLayout>(R.id.member_limit_layout).visibility = View.GONE
        } else {
            findViewById<CheckBox>(R.id.member_limit_2).isChecked = true
            findViewById<CheckBox>(R.id.member_limit_1).isChecked = false
            findViewById<QMUILinearLayout>(R.id.member_limit_layout).visibility = View.VISIBLE
        }
        countMember()
    }

    private fun changeSex() {
        // Any sex value other than "1" checks the second box. A recount happens only when the
        // level filter is on; with it off, the new sex is stored and goes out with the next count
        // or send.
        if (smsSend.getSex() == "1") {
            findViewById<CheckBox>(R.id.item_check_sex1).isChecked = true
            findViewById<CheckBox>(R.id.item_check_sex2).isChecked = false
        } else {
            findViewById<CheckBox>(R.id.item_check_sex2).isChecked = true
            findViewById<CheckBox>(R.id.item_check_sex1).isChecked = false
        }
        if (smsSend.getMember_flag() == "1") {
            countMember()
        }
    }

    /**预估人数 */
    private fun countMember() {
        val levelIds = ArrayList<String>()
        for (item in levelList) {
            if (item.getCheck() == "1") {
                levelIds.add(item.getId())
            }
        }
        smsSend.setLevel_ids(levelIds)
        smsSend.setCreate_start_date(findViewById<TextView>(R.id.create_time_start).text.toString())
        smsSend.setCreate_end_date(findViewById<TextView>(R.id.create_time_end).text.toString())
        smsSend.setLast_consumer_start_date(findViewById<TextView>(R.id.last_time_start).text.toString())
        smsSend.setLast_consumer_end_date(findViewById<TextView>(R.id.last_time_end).text.toString())
        // The department and token are read from SPUtil on every call, so each request uses the
        // values stored at that moment.
        smsSend.setDep_id(SPUtil.getCurentDept().getDep_ID())
        smsSend.setToken(SPUtil.getToken())

        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Int> {
            override fun selectM(service: ApiService): Observable<BaseObj<Int>> {
                return service.countMember(smsSend)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<Int>>() {
            override fun onStart() {
                super.onStart()
                // The HUD shown here is hidden in onComplete.
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Int>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    // On code 1 the data is assumed non-null; the !! would throw if the server
                    // sent none.
                    limitNum = obj.data!!
                    findViewById<TextView>(R.id.limit_number).text = "" + limitNum
                } else {
                    limitNum = 0
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            // RxJava does not call onComplete after onError, so it is called by hand here to hide
            // the HUD.
            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                limitNum = 0
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        }))
    }

    /**发送 */
    private fun sendSms(type: Int) {
        // Checks run in this order: the content must be non-empty, then, for a scheduled send,
        // both the date and time labels must be filled.
        val smsContent = findViewById<EditText>(R.id.sms_content_edit).text.toString()
        if (StringUtils.isEmpty(smsContent)) {
            ToastUtils.showTipsWarning(getString(R.string.input_sms_content))
            return
        }
        if (smsSend.getTime_flag() == "1") {
            if (findViewById<TextView>(R.id.send_date).text.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.input_send_time))
                return
            }
            if (findViewById<TextView>(R.id.send_time).text.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.input_send_time))
                return
            }
            // The timing value is the date label and the time label joined by one space; setTiming
            // is only called when time_flag is "1".
            smsSend.setTiming("" + findViewById<TextView>(R.id.send_date).text + " " + findViewById<TextView>(R.id.send_time).text)

        }
        // The level ids are rebuilt here rather than reused from countMember, so the request
        // reflects the current checks even if no recount has finished since the last change.
        val levelIds = ArrayList<String>()
        for (item in levelList) {
            if (item.getCheck() == "1") {
                levelIds.add(item.getId())
            }
        }
        smsSend.setSms_content(smsContent)
        smsSend.setLevel_ids(levelIds)
        smsSend.setCreate_start_date(findViewById<TextView>(R.id.create_time_start).text.toString())
        smsSend.setCreate_end_date(findViewById<TextView>(R.id.create_time_end).text.toString())
        smsSend.setLast_consumer_start_date(findViewById<TextView>(R.id.last_time_start).text.toString())
        smsSend.setLast_consumer_end_date(findViewById<TextView>(R.id.last_time_end).text.toString())
        smsSend.setDep_id(SPUtil.getCurentDept().getDep_ID())
        smsSend.setToken(SPUtil.getToken())

        // The preview path passes the whole request object as a Serializable extra under "K_NAME"
        // and makes no network call.
        if (type == 0) {
            ARouter.getInstance().build("/sms/preview/activity")
                .withSerializable("K_NAME", smsSend).navigation()
        } else {
            addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
                override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                    return service.sendSms(smsSend)
                }
            }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                override fun onNextSuccess(obj: BaseObj<Any>) {
                    L.d("成功返回数据" + obj.data)
                    // Code 1 shows a success tip; any other code shows the server's message. In
                    // both cases the form and smsSend are left as they were.
                    if (obj.code == 1) {
                        ToastUtils.showTipsSuccess(getString(R.string.send_success))
                    } else {
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    // Called by hand for the same reason as in countMember, so the HUD is hidden
                    // after a failed send.
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()
                }
            }))
        }
    }
}
