/*
 * Shows one member's score or balance records as a paged list, under a summary line built from the
 * member's points and score. The base list activity calls loadListData, which requests a page
 * through getMemStoreList, and a successful response goes through initData to replace or extend
 * mList, which backs the adapter. The summary is built once in initUI from the intent's member
 * data and is not changed by later loads.
 */
package com.alvolio.manage.activity.member.record

import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.MemberScoreAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.MemberBalance
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_score_record.*

@Route(path = "/score/record/activity")
class ScoreRecordActivity : BaseVcListActivity() {

    // Defaults to -1 when the intent carries no department extra.
    private var mDeptId = -1//部门ID
    private var mMemberInfo: MemberListResponse.ListBean? = null
    private var mAdapter: MemberScoreAdapter? = null
    private var mList: MutableList<MemberBalance.BalanceBean> = ArrayList()

    override fun initTitle() {

        mDeptId = intent!!.getIntExtra("K_CURENT_DEPT_ID", -1)
        // If this extra is missing, the !! calls in getMemStoreList throw on the first load.
        mMemberInfo = intent!!.getSerializableExtra("K_CURENT_MEMBER_INFO") as MemberListResponse.ListBean?

        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.score_record))

    }

    override fun initView() {
        rlRefreshLayout = findViewById(R.id.srl_layout)
        super.initView()
        initUI()
        // Runs after initUI, so the adapter already exists when the first response reaches
        // initData.
        onRefresh(findViewById(R.id.srl_layout))
    }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // Takes one off the page it is given to form page_num, and always asks for 20 rows
        // whatever pageSize is passed.
        getMemStoreList(page - 1, 20)
    }

    private fun initUI() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MemberScoreAdapter(this, mList)
        recyclerView.adapter = mAdapter
        // The summary is set only here, from the intent member, so a refresh does not update
        // points or score.
        score_description.text = getColorTxt()
    }

    private fun getColorTxt(): SpannableString {
        val list = ArrayList<String>()
        // String concatenation turns the values into text, e.g. points 120 becomes "120"; those
        // same strings are later passed on so matcherSearchText can colour them.
        list.add("" + mMemberInfo?.points)
        list.add("" + mMemberInfo?.score)
        val s = String.format(getString(R.string.score_description), list[0], list[1])
        val spannableString = SpannableString(s)
        return StringUtils.matcherSearchText(resources.getColor(R.color.colorFE813C), spannableString, list)
    }

    private fun initData(data: MemberBalance) {

        // On refresh the old rows are dropped and the no-more-data flag is cleared before the new
        // page is added.
        if (isRefresh) {
            mList.clear()
            if (srl_layout != null) {
                srl_layout.setNoMoreData(false)
            }
        }

        // A null or empty page marks the end of the data; otherwise the rows are added after any
        // existing ones.
        if (data.content == null || data.content.isEmpty()) {
            if (srl_layout != null) {
                srl_layout.setNoMoreData(true)
            }
        } else {
            mList.addAll(data.content)
        }
        mAdapter?.notifyDataSetChanged()

    }

    private fun getMemStoreList(page: Int, pageSize: Int) {
        var map = HashMap<String, Any>()
        // Both the member and its phone and company_id must be present; the !! calls throw here
        // before any request is sent.
        map["member_phone"] = mMemberInfo!!.phone //手机号
        map["page_num"] = page  //当前页
        map["page_size"] = pageSize //每页展示条数
        map["company_id"] = mMemberInfo!!.company_id //店铺 id
        map["token"] = SPUtil.getToken()

        addDisposable(HttpUtil.sendRequest(HttpUtil.MethodSelect<MemberBalance> { it.getMemStoreList(map) })
            .subscribeWith(object : BaseVpObserver<BaseObj<MemberBalance>>() {
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                override fun onNextSuccess(obj: BaseObj<MemberBalance>) {
                    L.d("成功返回数据" + obj.data)
                    // Only code 1 counts as success; any other code shows msg and leaves the list
                    // unchanged.
                    if (obj.code == 1) {
                        initData(obj.data)
                    } else {
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    // Calls onComplete itself, so the HUD is hidden and doFinal runs after a
                    // failure as well.
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()
                    doFinal()
                }
            })
        )

    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_score_record
    }

}
