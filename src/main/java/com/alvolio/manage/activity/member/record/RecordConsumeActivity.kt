/*
 * Shows one member's consumption records as a paged list, under a summary line that highlights the
 * record count and the member's total consumption. The base list activity calls loadListData,
 * which requests a page through getConsumerList, and a successful response goes through initData
 * to replace or extend mList. Both adapters are built on that same mList instance, so one update
 * is shown by both and both are notified together. Two horizontal scroll views copy each other's
 * offsets through allScroll, and pull-to-refresh is enabled only while the outer scroll view is at
 * the top.
 */
package com.alvolio.manage.activity.member.record

import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.alvolio.manage.R
import com.alvolio.manage.adapter.RecordConsumeAdapter
import com.alvolio.manage.adapter.RecordTitleAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.mvc.BaseVcListActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.net.response.MemberRecordListResponse
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import kotlinx.android.synthetic.main.activity_record_consume.*

@Route(path = "/record/member/activity")
class RecordConsumeActivity : BaseVcListActivity() {

    // Comes from the intent extra; its company_id and phone are sent with every request, and its
    // consumer_all_count fills the summary.
    private var mCurentBean: MemberListResponse.ListBean? = null
    var mAdapter: RecordConsumeAdapter? = null
    var tAdapter: RecordTitleAdapter? = null
    // The same list instance is handed to both adapters, so it must be changed in place and never
    // reassigned.
    var mList: MutableList<MemberRecordListResponse.ContentBean> = ArrayList()
    // Holds the two summary values in the order count, then total; getColorTxt reads indexes 0 and
    // 1, so it needs both entries before it is called.
    private val txtList = ArrayList<String>()

    override fun initTitle() {

        // If the extra is missing this stays null, and the !! in getConsumerList throws on the
        // first load.
        mCurentBean = intent!!.getSerializableExtra("K_CURENT_MEMBER_INFO") as MemberListResponse.ListBean?

        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.members_record))

    }

    override fun initView() {
        rlRefreshLayout = findViewById(R.id.srl_layout)
        super.initView()
        initUI()
        // Runs after initUI, so the adapters already exist when the first response reaches
        // initData.
        onRefresh(findViewById(R.id.srl_layout))
    }

    override fun loadListData(rlRefreshLayout: SmartRefreshLayout?, page: Int, pageSize: Int) {
        // Takes one off the page it is given to form page_num, and always asks for 20 rows
        // whatever pageSize is passed.
        getConsumerList(page - 1, 20)
    }

    private fun getColorTxt(): SpannableString {
        // With the defaults ["0", "0.00"], both placeholders of consume_description are filled,
        // and matcherSearchText gets the same list so those values are coloured.
        val s = String.format(getString(R.string.consume_description), txtList[0], txtList[1])
        val spannableString = SpannableString(s)
        return StringUtils.matcherSearchText(resources.getColor(R.color.colorFE813C), spannableString, txtList)
    }

    private fun initUI() {
        txtList.clear()
        // Placeholder values, so the summary can be shown before any response arrives.
        txtList.add("0")
        txtList.add("0.00")
        score_description.text = getColorTxt()
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = RecordConsumeAdapter(this, mList)
        recyclerView.adapter = mAdapter

        title_left.layoutManager = LinearLayoutManager(this)
        tAdapter = RecordTitleAdapter(this, mList)
        title_left.adapter = tAdapter

        // keep the header row and the content scrolled horizontally in step
        scrollview_content.setOnScrollChangedCallback { l, t, oldl, oldt -> allScroll(l, t) }
        title_top.setOnScrollChangedCallback { l, t, oldl, oldt -> allScroll(l, t) }

        // Refresh is allowed only when the vertical offset is exactly 0, so a downward drag in the
        // middle of the content scrolls instead of refreshing.
        scrollview_main.setScrollViewListener { x, y, oldx, oldy -> srl_layout.setEnableRefresh(y == 0) }

    }

    private fun initData(data: MemberRecordListResponse) {

        // On refresh the old rows are dropped, the no-more-data flag is cleared and the summary is
        // rebuilt from totalElements and the member's total; loading more pages leaves the summary
        // as it is.
        if (isRefresh) {
            mList.clear()
            if (srl_layout != null) {
                srl_layout.setNoMoreData(false)
            }
            txtList.clear()
            txtList.add("" + data.totalElements)
            txtList.add(StringUtils.formatMoneyNoPre(mCurentBean?.consumer_all_count))
            score_description.text = getColorTxt()
        }

        // A null or empty page marks the end of the data, e.g. a refresh that returns no content
        // leaves mList empty and stops further loading.
        if (data.content.isNullOrEmpty()) {
            if (srl_layout != null) {
                srl_layout.setNoMoreData(true)
            }
        } else {
            mList.addAll(data.content)
        }
        mAdapter?.notifyDataSetChanged()
        tAdapter?.notifyDataSetChanged()

    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_record_consume
    }

    // Both scroll callbacks call this, so scrolling either view moves the other one to the same
    // offset.
    @Synchronized
    private fun allScroll(l: Int, t: Int) {
        title_top.scrollTo(l, t)
        scrollview_content.scrollTo(l, t)
    }

    //获取会员消费记录列表
    private fun getConsumerList(page: Int, pageSize: Int) {
        var map = HashMap<String, Any>()
        map["page_num"] = page//当前页
        map["page_size"] = pageSize//每页展示条数
        map["company_id"] = mCurentBean?.company_id!! //店铺 id
        map["member_phone"] = mCurentBean?.phone!!//手机号
        map["token"] = SPUtil.getToken()

        addDisposable(HttpUtil.sendRequest(HttpUtil.MethodSelect<MemberRecordListResponse> {
            it.getRecordList(map)
        })
            .subscribeWith(object : BaseVpObserver<BaseObj<MemberRecordListResponse>>() {
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }

                override fun onNextSuccess(obj: BaseObj<MemberRecordListResponse>) {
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

}
