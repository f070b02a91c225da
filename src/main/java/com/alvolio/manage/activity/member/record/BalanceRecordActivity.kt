/*
 * Lists a member's balance records page by page and decides whether the recharge button is usable.
 * Each onResume reloads the member from SPUtil, starts a refresh and re-evaluates the button from
 * permission, department config and lock state. Refresh and load-more reach getBanlance through
 * loadListData, and initData then redraws the header on refresh and appends rows to mList, which
 * the adapter shares.
 */
package com.alvolio.manage.activity.member.record

import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.MemberBalanceAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.MemberBalance
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.RoleEnums
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.DepConfigResponse
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_balance_record.*

@Route(path = "/balance/record/activity")
class BalanceRecordActivity : BaseVcListActivity(), View.OnClickListener {

    // Lock state from the K_CODE extra. Any value other than 0 keeps the recharge button disabled.
    private var mLockStatus: Int = 0
    private var mAdapter: MemberBalanceAdapter? = null
    private val mList: MutableList<MemberBalance.BalanceBean> = ArrayList()
    private var mDeptId = -1
    private var mMemberInfo: MemberListResponse.ListBean? = null
    private var depConfig: DepConfigResponse? = null

    override fun initTitle() {
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        mLockStatus = intent.getIntExtra("K_CODE", 0)

        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.balance_record))
    }

    override fun getLayoutId(): Int = R.layout.activity_balance_record

    override fun initView() {
        // Assigned before super.initView(), so the base setup runs with the refresh layout already
        // set.
        rlRefreshLayout = findViewById(R.id.srl_layout)
        super.initView()
        initUI()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the balance header and request use the member currently
        // stored.
        mMemberInfo = SPUtil.getMember()
        onRefresh(srl_layout)

        depConfig = SPUtil.getDepConfig()
        // All three conditions must hold. For example, permission granted and member_recharge "1"
        // but lock status 1 still leaves the button disabled.
        recharge.isEnabled = SPUtil.getPermissions(RoleEnums.ROLE_MARKETING_MGT_MEMBER_DISCOUNT.key)
                && StringUtils.getStringText(depConfig?.member_recharge) == "1" && mLockStatus == 0
    }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // The page is shifted down by one, so page 1 is sent as page_num 0. The pageSize argument
        // is not used, and 20 is always sent.
        getBanlance(page - 1, 20)
    }

    override fun onClick(v: View?) {
        if (ClickUtil.getInstance().isDoubleClick(v)) return
        when (v?.id) {
            R.id.recharge -> {
                ARouter.getInstance().build("/recharge/activity").withInt("K_CURENT_DEPT_ID", mDeptId).navigation()
            }
        }
    }

    private fun initUI() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MemberBalanceAdapter(mActivity, mList)
        recyclerView.adapter = mAdapter
        recharge.setOnClickListener(this)
    }

    private fun getColorTxt(): SpannableString {
        val textArrayList = ArrayList<String>()
        // A null member yields the text "null" here, since toString on a null value gives that
        // string.
        textArrayList.add((mMemberInfo?.getTotal_card_consume_count()).toString() + "")
        val formatMoneyNoPre = StringUtils.formatMoneyNoPre(mMemberInfo?.getTotal_card_consume_amount())
        textArrayList.add(formatMoneyNoPre)
        val desc = String.format(getString(R.string.balance_description), textArrayList[0], textArrayList[1])
        // Both inserted values are highlighted in colorFE813C inside the formatted description.
        return StringUtils.matcherSearchText(resources.getColor(R.color.colorFE813C), SpannableString(desc), textArrayList)
    }

    private fun initData(data: MemberBalance) {
        // On refresh the header is redrawn, old rows are cleared and the no-more-data flag is
        // reset before the new page is added.
        if (isRefresh) {
            item_balance.text = StringUtils.formatMoneyNoPre(mMemberInfo?.getAmount())
            valid_time.text = mMemberInfo?.getRecharge_expire_date()
            balance_description.text = getColorTxt()

            mList.clear()
            srl_layout?.setNoMoreData(false)
        }

        // A null or empty page marks no more data. On a refresh this leaves the list empty.
        if (data.content == null || data.content.isEmpty()) {
            srl_layout?.setNoMoreData(true)
        } else {
            mList.addAll(data.content)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun getBanlance(page: Int, pageSize: Int) {
        val map = java.util.HashMap<String, Any>()
        // Throws if SPUtil has no stored member, since the value is forced non-null.
        map["member_phone"] = mMemberInfo!!.getPhone()
        map["page_num"] = page
        map["page_size"] = pageSize
        map["company_id"] = mMemberInfo!!.getCompany_id()
        map["token"] = SPUtil.getToken()

        val observable = HttpUtil.sendRequest(HttpUtil.MethodSelect { service ->
            service.getMemAmountList(
                map
            )
        })
        val disposable = observable.subscribeWith(object : BaseVpObserver<BaseObj<MemberBalance>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<MemberBalance>) {
                L.d("成功返回数据" + obj.data)
                if (obj.code == 1) {
                    // Only code 1 reaches initData. Other codes show the server message and leave
                    // the list unchanged.
                    initData(obj.data)
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                // onComplete does not follow onError, so it is called here to hide the HUD and
                // still run doFinal.
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
                doFinal()
            }
        })
        addDisposable(disposable)
    }

    override fun getCurentPageName(): String {
        return ""
    }
}
