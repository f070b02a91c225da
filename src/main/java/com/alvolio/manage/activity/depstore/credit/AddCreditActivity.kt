/*
 * Lets the user create or edit a customer credit record, choosing a personal or company customer
 * type and a billing cycle from two tag groups. initTitle reads any CreditBean passed in and the
 * current department and company ids; initView builds the tag groups and then copies that bean
 * into the form. save copies the form into the bean, validates it and sends it through addCredit
 * when it has no id or through updateCredit otherwise. On server success both requests post a
 * credit-list event and then either leave the screen or clear the form for another entry.
 */
package com.alvolio.manage.activity.depstore.credit

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Route
import com.orhanobut.logger.Logger
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.CreditBean
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DecimalDigitsInputFilter
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_add_credit.*
import org.greenrobot.eventbus.EventBus

/**
 * The screen adds a record when no bean arrives in the intent, or when the bean's id is empty, and
 * edits one when the bean has an id.
 */
@Route(path = "/add/credit/activity")
class AddCreditActivity : BaseVcActivity(), View.OnClickListener {

    /**
     * Tag labels are added in initUI, and a tag's position is the number kept in type or cycle.
     */
    private val typeList = ArrayList<String>()
    private val cycleList = ArrayList<String>()
    private var typeAdapter: TagAdapter<String>? = null
    private var cycleAdapter: TagAdapter<String>? = null
    /**
     * The customer type index is 0 for personal and 1 for company, and save sends it as the string
     * "0" or "1".
     */
    private var type = 0
    /**
     * The cycle index runs from 0 to 3, matching week, month, season and year in cycleList.
     */
    private var cycle = 0
    /**
     * This is null until initTitle or initData sets it, and every later step dereferences it with
     * !!.
     */
    private var creditBean: CreditBean? = null

    /**
     * Both ids stay -1 when there is no current department, and save then sends them as "-1".
     */
    private var mDeptId = -1
    private var mCompanyId = -1
    /**
     * This is the right padding in dp for type tags, and initUI lowers it to 20 for the English
     * locale.
     */
    private var dp = 40f

    override fun getLayoutId(): Int {
        return R.layout.activity_add_credit
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.add_credit))
        // The extra is null when adding, and initData then creates an empty bean.
        creditBean = intent.getSerializableExtra("K_CODE") as CreditBean?
        if (null != SPUtil.getCurentDept()) {
            mDeptId = SPUtil.getCurentDept().dep_ID
            mCompanyId = SPUtil.getCurentDept().faher_ID
        }
    }

    override fun initView() {
        initUI()
        initData()
    }

    override fun onClick(v: View?) {
        // Repeated clicks on the same view are dropped so that one tap cannot send two requests.
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.item_save -> save(0)
            R.id.item_save_and_add -> save(1)
        }
    }

    /**
     * initData expects initTitle to have already read the intent bean; otherwise the form stays
     * blank.
     */
    private fun initData() {
        if (creditBean == null) {
            creditBean = CreditBean()
            return
        }
        // The mobile field is editable only for new records; updateCredit never sends cust_mobile.
        item_text4.isEnabled = StringUtils.isEmpty(creditBean!!.id)
        // If cust_type is null or not a number, the exception skips the cycle parse as well and
        // both indexes keep 0. For example, "1" and "2" select company and season.
        try {
            type = Integer.valueOf(creditBean!!.cust_type!!)
            cycle = Integer.valueOf(creditBean!!.cycle_info!!)
        } catch (e: Exception) {
            Logger.e(e.message)
        }

        // Both adapters must be refreshed after type and cycle change, because getView decides the
        // checked state from those fields.
        changeType()
        cycleAdapter?.notifyDataChanged()
        // A personal record fills only the first field, while a company record also fills contact
        // and position.
        if (type == 0) {
            item_text1.value = creditBean!!.cust_name
        } else {
            item_text1.value = creditBean!!.cust_company_name
            item_text2.value = creditBean!!.contact
            item_text3.value = creditBean!!.position
        }
        item_text4.value = creditBean!!.cust_mobile
        item_text5.value = StringUtils.formatMoneyNoPre(creditBean!!.limit_amount)
    }

    private fun initUI() {
        item_save.setOnClickListener(this)
        item_save_and_add.setOnClickListener(this)

        item_text5.setName(getString(R.string.credit_limit) + ":")
        // This limits the credit amount input to two decimal places.
        item_text5.et_value.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))

        typeList.add(getString(R.string.personal))
        typeList.add(getString(R.string.company))

        if (SPUtil.getLocaleStr() == "en") {
            dp = 20f
        }

        typeAdapter = object : TagAdapter<String>(typeList) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_flow_credit,
                        credit_type, false) as CheckBox
                tv.setText(s)
                // Tag views are rebuilt on notifyDataChanged, so the checked tag always mirrors
                // the type field rather than any state held by the layout.
                tv.setChecked(type == position)
                tv.setPadding(DensityUtils.dip2px(mActivity, 8f), DensityUtils.dip2px(mActivity, 10f),
                        DensityUtils.dip2px(mActivity, dp), DensityUtils.dip2px(mActivity, 10f))
                return tv
            }
        }

        // The listener only records the tapped index; changeType then redraws the tags and
        // relabels the form.
        credit_type.setOnTagClickListener { view, position, parent ->
            type = position
            changeType()
            true
        }
        credit_type.setAdapter(typeAdapter)

        cycleList.add(getString(R.string.cycle_week))
        cycleList.add(getString(R.string.cycle_month))
        cycleList.add(getString(R.string.cycle_season))
        cycleList.add(getString(R.string.cycle_year))
        cycleAdapter = object : TagAdapter<String>(cycleList) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = LayoutInflater.from(mActivity).inflate(R.layout.layout_flow_credit,
                        credit_cycle, false) as CheckBox
                tv.setText(s)
                tv.setChecked(cycle == position)
                return tv
            }
        }
        // Picking a cycle stores the index and redraws, so only the tag matching cycle shows as
        // checked.
        credit_cycle.setOnTagClickListener { view, position, parent ->
            cycle = position
            cycleAdapter?.notifyDataChanged()
            true
        }
        credit_cycle.setAdapter(cycleAdapter)
    }

    /**
     * This switches the first field between name and company name and hides contact and position
     * for personal customers.
     */
    private fun changeType() {
        typeAdapter?.notifyDataChanged()
        if (type == 0) {
            item_text1.setName(getString(R.string.name))
            item_text1.setHint(getString(R.string.enter_name))
            item_text2.visibility = View.GONE
            item_text3.visibility = View.GONE
        } else {
            item_text1.setName(getString(R.string.company_name))
            item_text1.setHint(getString(R.string.enter_the_company_name))
            item_text2.visibility = View.VISIBLE
            item_text3.visibility = View.VISIBLE
        }
    }


    // tag 0: save and go back; otherwise save and clear the form for another entry
    private fun save(tag: Int) {
        // These are written before validation, so the bean already holds the new type and cycle
        // even if a check later fails.
        creditBean!!.cust_type = type.toString() + ""
        creditBean!!.cycle_info = cycle.toString() + ""

        // The first empty required field shows its warning and stops the save, and the checks run
        // in the order they appear on the form.
        if (type == 0) {
            creditBean!!.cust_name = item_text1.value
            if (creditBean!!.cust_name.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_name))
                return
            }
        } else {
            creditBean!!.cust_company_name = item_text1.value
            creditBean!!.contact = item_text2.value
            creditBean!!.position = item_text3.value
            if (creditBean!!.cust_company_name.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_the_company_name))
                return
            }
            if (creditBean!!.contact.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_contact_name))
                return
            }
            if (creditBean!!.position.isNullOrEmpty()) {
                ToastUtils.showTipsWarning(getString(R.string.enter_contact_position))
                return
            }
        }
        // The mobile number and the amount are required for both customer types.
        creditBean!!.cust_mobile = item_text4.value
        creditBean!!.limit_amount = item_text5.value
        if (creditBean!!.cust_mobile.isNullOrEmpty()) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_mobile))
            return
        }
        if (creditBean!!.limit_amount.isNullOrEmpty()) {
            ToastUtils.showTipsWarning(getString(R.string.enter_credit_amount))
            return
        }
        // The ids and token are refreshed on every save, including edits.
        creditBean!!.company_id = mCompanyId.toString() + ""
        creditBean!!.dep_id = mDeptId.toString() + ""
        creditBean!!.token = SPUtil.getToken()
        // An empty or null id selects creation; any other id updates that record.
        if (creditBean!!.id.isNullOrEmpty()) {
            //新增
            addCredit(tag)
        } else {
            updateCredit(tag)
        }

    }

    /**
     * The whole bean is posted as the request body.
     */
    private fun addCredit(tag: Int) {

        val disposable = HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.addCredit(creditBean)
            }
        })
                .subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                    // The HUD is shown when the request starts and hidden in onComplete.
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(obj: BaseObj<Any>) {
                        L.d("成功返回数据" + obj.data)
                        // Only code 1 counts as success; any other code shows the server's msg.
                        if (obj.code == 1) {
                            ToastUtils.showTipsSuccess(getString(R.string.add_success))
                            // This event tells list screens to reload credit records.
                            EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_CREDIT_LIST, ""))
                            if (tag == 0) {
                                doOnBackPressed()
                            } else {
                                // "Save and add" clears every field and swaps in a fresh bean
                                // without an id, so the next save creates a new record. The type
                                // and cycle selections are kept.
                                item_text1.value = ""
                                item_text2.value = ""
                                item_text3.value = ""
                                item_text4.value = ""
                                item_text5.value = ""
                                creditBean = CreditBean()
                                item_text4.isEnabled = StringUtils.isEmpty(creditBean!!.id)
                            }
                        } else {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }

                    // Calling onComplete here makes sure the HUD is hidden after a network failure
                    // as well.
                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        onComplete()
                    }

                    override fun onComplete() {
                        hideHUD()
                    }
                })
        // The subscription is registered with the base class through addDisposable.
        addDisposable(disposable as Disposable)
    }

    /**
     * This sends a map instead of the bean and includes only the name fields for the current type.
     * It leaves the mobile number out.
     */
    private fun updateCredit(tag: Int) {
        val map = HashMap<String, Any>()
        map["dep_id"] = mDeptId
        map["company_id"] = mCompanyId
        map["token"] = SPUtil.getToken()
        // These !! calls hold because save filled cust_type and cycle_info and routed here only
        // when id is not empty.
        map["id"] = creditBean!!.id!!
        map["cust_type"] = creditBean!!.cust_type!!
        map["cycle_info"] = creditBean!!.cycle_info!!

        if (type == 0) {
            map["cust_name"] = StringUtils.getStringText(creditBean!!.cust_name)
        } else {
            map["cust_company_name"] = StringUtils.getStringText(creditBean!!.cust_company_name)
            map["contact"] = StringUtils.getStringText(creditBean!!.contact)
            map["position"] = StringUtils.getStringText(creditBean!!.position)
        }
        // save has already rejected an empty limit_amount, so this value is present.
        map["limit_amount"] = creditBean!!.limit_amount!!
        val disposable = HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.updateCredit(map)
            }
        })
                .subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(obj: BaseObj<Any>) {
                        L.d("成功返回数据" + obj.data)
                        if (obj.code == 1) {
                            ToastUtils.showTipsSuccess(getString(R.string.update_success))
                            EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_CREDIT_LIST, ""))
                            if (tag == 0) {
                                doOnBackPressed()
                            } else {
                                item_text1.value = ""
                                item_text2.value = ""
                                item_text3.value = ""
                                item_text4.value = ""
                                item_text5.value = ""
                                // After "save and add" on an edit, the fresh bean means the next
                                // save adds a record instead of updating this one.
                                creditBean = CreditBean()
                                item_text4.isEnabled = StringUtils.isEmpty(creditBean!!.id)
                            }
                        } else {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }

                    // As in addCredit, onComplete is called directly so the HUD closes on error.
                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        onComplete()
                    }

                    override fun onComplete() {
                        hideHUD()
                    }
                })
        addDisposable(disposable as Disposable)
    }
}
