/*
 * Lets staff recharge the member stored in SPUtil, by choosing a preset amount or typing one, then
 * choosing a payment route. The field pos links the amount input to the three-column grid of six
 * presets: typing a value sets pos to -1, and clearing the input restores index 0. Tapping the
 * cash tile opens the cash route straight away. The other tile opens a bottom sheet of wallet
 * types, and each of those opens the confirm route. Both routes receive the department id, the
 * amount, the member and the chosen PayTypeBean.
 */
package com.alvolio.manage.activity.member.recharge

import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.alvolio.manage.R
import com.alvolio.manage.adapter.RechargeAdapter
import com.alvolio.manage.adapter.RechargePayAdapter
import com.alvolio.manage.base.bean.DictBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.net.response.MemberListResponse.ListBean
import com.alvolio.manage.net.response.PayTypeResponse.PayTypeBean
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.widget.StrListDialog

import kotlinx.android.synthetic.main.activity_recharge.*

@Route(path = "/recharge/activity")
class RechargeActivity : BaseVcActivity() {

    // Read from the intent extra K_CURENT_DEPT_ID, -1 when the extra is absent, and passed
    // unchanged to both routes.
    private var mDeptId: Int = -1
    // Index of the selected preset amount, -1 when a custom amount is typed
    private var pos: Int = 0
    // The grid starts with pos 0, so the "100" preset is highlighted before any input.
    private var mAdapter: RechargeAdapter? = null
    private var payAdapter: RechargePayAdapter? = null
    private var payTypeDialog: QMUIBottomSheet? = null
    private var mList = mutableListOf<DictBean>()
    private var mMemberInfo: ListBean? = null
    // Amount passed as K_CODE; it is recomputed on every payment click, not kept in sync with the
    // input.
    private var recharge: String? = null

    private var payList = mutableListOf<PayTypeBean>()
    // Wallet options for the bottom sheet; its order must match strList, because the sheet reports
    // only a position.
    private var payTypeList = mutableListOf<PayTypeBean>()

    private var strList = mutableListOf<String>()

    override fun initTitle() {
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.member_recharge))
    }

    override fun initView() {
        initUI()
        initData()

    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the header and balance show the stored member after
        // returning from a payment route.
        mMemberInfo = SPUtil.getMember()
        freshData()
    }

    private fun freshData() {
        item_member_level.text = getString(R.string.member_level_label) + StringUtils.getStringText(mMemberInfo?.memlevelname)
        item_member_name.text = getString(R.string.member_name) + StringUtils.getStringText(mMemberInfo?.nick_name)
        phone.text = getString(R.string.mobile_num) + StringUtils.getStringText(mMemberInfo?.phone)
        item_balance.text = StringUtils.formatMoneyNoPre(mMemberInfo?.amount)
    }

    private fun initUI() {
        item_member_name.text = getString(R.string.member_name)
        phone.text = getString(R.string.mobile_num)
        item_member_level.text = getString(R.string.member_level_label)

        // Caps the typed amount at six characters, so the largest whole number is 999999.
        recharge_input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        recharge_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (StringUtils.isNotEmpty(s?.toString())) {
                    // The guard notifies the adapter only on the first keystroke that leaves a
                    // preset, not on every character.
                    if (pos != -1) {
                        pos = -1
                        mAdapter?.setPos(pos)
                    }
                } else {
                    // Empty input falls back to index 0, so paying then sends "100" even though
                    // the field is blank.
                    pos = 0
                    mAdapter?.setPos(pos)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        mList.clear()
        mList.add(DictBean(0, "100"))
        mList.add(DictBean(1, "200"))
        mList.add(DictBean(2, "300"))
        mList.add(DictBean(3, "500"))
        mList.add(DictBean(4, "1000"))
        mList.add(DictBean(5, "2000"))
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = RechargeAdapter(this, mList)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // setText runs the watcher first, which sets pos to -1; the next line must restore
                // it. For example, tapping "200" gives pos -1, then 1.
                recharge_input.setText(mList.get(i).name)
                pos = i
                mAdapter?.setPos(pos)
            }
        })
        recyclerView.adapter = mAdapter
    }

    private fun initData() {
        // Must run before the tile listener is set, because the non-cash branch dereferences
        // payTypeDialog with !!.
        initDialog()
        recyclerView2.layoutManager = GridLayoutManager(this, 2)
        val temp1 = PayTypeBean("28", getString(R.string.member_receive_type_cash), "", false)
        temp1.wallet_sort = 0
        val temp2 = PayTypeBean("2", getString(R.string.member_receive_type_scan), "", false)
        temp2.wallet_sort = 2
        payList.add(temp1)
        payList.add(temp2)

        payAdapter = RechargePayAdapter(this, payList)
        payAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                recharge = recharge_input.text.toString()
                // A selected preset overrides the typed text; after a preset tap the two are equal
                // anyway.
                if (pos != -1) recharge = mList.get(pos).name
                val paybean = payList.get(i)
                // Id "28" marks the cash tile; any other id (only "2" is added here) opens the
                // wallet sheet instead.
                if ("28" == paybean.id) {
                    ARouter.getInstance().build("/recharge/cash/activity").withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withString("K_CODE", recharge)
                            .withSerializable("K_CURENT_MEMBER_INFO", mMemberInfo).withSerializable("K_CURENT_PREFER_BEAN", paybean).navigation()
                } else {
                    // The isShowing check keeps a repeated tap from showing the sheet again while
                    // it is open.
                    if (!payTypeDialog!!.isShowing) payTypeDialog!!.show()
                }

            }
        })
        recyclerView2.adapter = payAdapter
    }

    private fun initDialog() {
        payTypeList.clear()
        strList.clear()

        payTypeList.add(PayTypeBean("46", "Touch 'nGO"))
        payTypeList.add(PayTypeBean("47", "Boost"))
        payTypeList.add(PayTypeBean("70", "Grabpay"))
        payTypeList.add(PayTypeBean("71", "Maybank QRPay"))
        payTypeList.add(PayTypeBean("50", "MCash"))
        payTypeList.add(PayTypeBean("51", "UnionPay"))

        // The labels are copied in the same order, so the sheet row at position n maps to
        // payTypeList[n].
        for (i in payTypeList) {
            strList.add(i.dict)
        }
        payTypeDialog = StrListDialog.BottomSheetBuilder(mActivity).setList(strList).setTitle(getString(R.string.member_receive_type_scan))
                .setOnListener(object : StrListDialog.BottomSheetBuilder.OnListener {
                    override fun onItemClick(position: Int, tag: String?) {
                        var payTypeBean = payTypeList.get(position)
                        // The amount is resolved the same way as for the cash tile: typed text,
                        // unless a preset is selected.
                        recharge = recharge_input.text.toString()
                        if (pos != -1) {
                            recharge = mList.get(pos).name
                        }
                        ARouter.getInstance().build("/recharge/confirm/activity").withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withString("K_CODE", recharge).withSerializable("K_CURENT_MEMBER_INFO", mMemberInfo)
                                .withSerializable("K_CURENT_PREFER_BEAN", payTypeBean).navigation()
                    }

                }).build()
    }

    // Returns an empty page name for this screen.
    override fun getCurentPageName(): String {
        return ""
    }

    // Supplies the layout whose views the synthetic import exposes as topbar, recycler views and
    // input fields.
    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }


}
