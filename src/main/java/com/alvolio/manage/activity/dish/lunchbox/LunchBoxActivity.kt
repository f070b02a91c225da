/*
 * Lists a department's lunch boxes in one of two modes, fixed by whether a LunchBox came in with
 * the intent: a picker that returns the chosen box as a result, or a manager that opens the
 * add/edit screen for a tapped box. getList fetches the list and hands it to initData, which
 * refills the shared mList that the adapter draws from. The PULISH_LUNCH_BOX_LIST event reruns
 * getList after an edit. Two switches mirror box_switch and take_box_cost_switch from the cached
 * department config and push changes through updateDepSettingSingle.
 */
package com.alvolio.manage.activity.dish.lunchbox

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.adapter.LunchBoxAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.LunchBox
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.DepConfigResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils

import io.reactivex.Observable

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_lunch_box.*

@Route(path = "/lunch/box/activity")
class LunchBoxActivity : BaseVcActivity() {
    var mAdapter: LunchBoxAdapter? = null
    // Stays -1 when the intent has no department id, and -1 is then sent as the dep_id of the list
    // request.
    var mDepId: Int = -1
    // Current selection; null from the intent means management mode, and in picker mode an empty
    // LunchBox() stands for "nothing picked".
    var lunchBox: LunchBox? = null
    var isCheck: Boolean = false
    private var showOnly: Boolean = false
    private var showCost: Boolean = false
    // One list instance shared with the adapter and passed whole to the add/edit screen, so it is
    // refilled in place and never reassigned.
    var mList: MutableList<LunchBox> = mutableListOf()
    // Cached department settings that the switches are compared against before a request is sent.
    private var mDepConfigResponse: DepConfigResponse? = null

    // Reads the intent extras that initUI relies on, then builds the top bar with a tip icon and
    // an "add" button.
    override fun initTitle() {
        val intent = intent
        mDepId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        lunchBox = intent.getSerializableExtra("K_CURENT_POSITION") as LunchBox?
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle("")
        val centerView = View.inflate(mActivity, R.layout.layout_topbar_title_tip, null)
        val tvTitleTip = centerView.findViewById<TextView>(R.id.tv_title_tip)
        val appTitleTip = centerView.findViewById<ImageView>(R.id.app_title_tip)
        tvTitleTip.text = getString(R.string.lunch_box_manager)
        appTitleTip.setOnClickListener {
            showTipsPopuWindow(getString(R.string.box_tip), appTitleTip)
        }
        topbar.setCenterView(centerView)

        // The right-hand button opens the add screen with a null K_CODE, which marks a new box,
        // plus the current list.
        val inflate = View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null)
        val textView = inflate.findViewById<TextView>(R.id.right_btn)

        val lpChild = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lpChild.rightMargin = DensityUtils.dip2px(mActivity, 10f)
        textView.text = getString(R.string.add_lunch_box)
        textView.setOnClickListener { v ->
            if (ClickUtil.getInstance().isDoubleClick(v)) {
                return@setOnClickListener
            }

            ARouter.getInstance().build("/add/lunch/box/activity")
                    .withInt("K_CURENT_DEPT_ID", mDepId)
                    .withSerializable("K_CODE", null)
                    .withSerializable("K_CURENT_COM_BEAN", mList as Serializable).navigation()

        }
        topbar.addRightView(inflate, R.id.right_btn, lpChild)
    }

    // initUI must run before getList, because initData reads isCheck and uses the adapter that
    // initUI creates.
    override fun initView() {
        regEvent = true
        initUI()
        getList()
    }

    override fun onEvent(event: BaseEventbusBean<*>) {
        super.onEvent(event)
        val type = event.type
        L.d(TAG, type.toString() + "=====" + event.obj.toString())
        // refresh the list after a lunch box was added or edited
        if (EventBusBean.PULISH_LUNCH_BOX_LIST == type) {
            getList()
        }
    }

    private fun initUI() {
        initConfig()
        // The mode depends on lunchBox having been read from the intent in initTitle. Picker mode
        // shows the save button and hides item_layout; management mode does the reverse.
        isCheck = lunchBox != null
        if (!isCheck) {
            save.visibility = View.GONE
        } else {
            item_layout.visibility = View.GONE
        }
        mAdapter = LunchBoxAdapter(this, mList, isCheck)
        mAdapter?.setEmptyView(createEmptyView())
        mAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                if (isCheck) {
                    // Tapping the selected box clears the selection, and tapping another box
                    // selects it. For example, with box id 5 selected, tapping id 5 gives an empty
                    // LunchBox(), while tapping id 7 selects that box. The field stays non-null,
                    // so save then returns the empty box.
                    lunchBox = if (lunchBox != null && lunchBox?.id == mList[position].id) LunchBox() else mList[position]
                    mAdapter?.setLunchBox(lunchBox)
                } else {
                    lunchBox = mList[position]
                    // Opens the same add screen as the top-bar button, but passes the tapped box
                    // as K_CODE so it is edited rather than created.
                    ARouter.getInstance().build("/add/lunch/box/activity")
                            .withInt("K_CURENT_DEPT_ID", mDepId)
                            .withSerializable("K_CODE", lunchBox as Serializable?)
                            .withSerializable("K_CURENT_COM_BEAN", mList as Serializable).navigation()
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // Returns the current selection under the "lunchBox" extra with RESULT_OK. The button is
        // only visible in picker mode.
        save.setOnClickListener {
            val intent = Intent()
            intent.putExtra("lunchBox", lunchBox as Serializable?)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 创建空布局View
     */
    protected fun createEmptyView(): View {
        val mEmptyView = View.inflate(mActivity, R.layout.layout_recycle_empty_new, null)
        val ivEmptyView = mEmptyView.findViewById<ImageView>(R.id.iv_empty_view)
        ivEmptyView.setImageResource(R.mipmap.icon_empty_box)
        val tvTitle = mEmptyView.findViewById<TextView>(R.id.tv_empty_title)
        tvTitle.text = getString(R.string.empty_box_text)
        return mEmptyView
    }

    // A switch is on only when a cached config exists and its flag reads "1"; a missing config
    // leaves both switches off.
    private fun initConfig() {
        mDepConfigResponse = SPUtil.getDepConfig()
        showOnly = mDepConfigResponse != null && StringUtils.getStringText(mDepConfigResponse?.box_switch) == "1"
        only_switch.setOnToggleListener { isOn ->
            showOnly = isOn
            saveConfig()
        }
        // The listener is set before setChecked. If setChecked reports to the listener, saveConfig
        // sees that the state matches the cached config and returns without sending anything.
        only_switch.setChecked(showOnly)

        showCost = mDepConfigResponse != null && StringUtils.getStringText(mDepConfigResponse?.take_box_cost_switch) == "1"
        takeaway_switch.setOnToggleListener { isOn ->
            showCost = isOn
            saveCost()
        }
        takeaway_switch.setChecked(showCost)
    }

    // Sends box_switch only when the new switch state differs from the cached config. On success
    // the cache is updated so the next comparison uses the new value.
    private fun saveConfig() {
        val isOn = mDepConfigResponse != null && StringUtils.getStringText(mDepConfigResponse?.box_switch) == "1"
        if (showOnly == isOn) return
        // Needs a current department stored in SPUtil, because the !! throws when there is none.
        val map: Map<String, Any> = hashMapOf("box_switch" to if (showOnly) "1" else "0", "dep_id" to SPUtil.getCurentDept()!!.dep_ID, "token" to SPUtil.getToken())
        HttpUtil.sendRequest<Any, Any?>(map, "updateDepSettingSingle", object : BaseVpObserver<BaseObj<Any?>>() {
            override fun onStart() {
                super.onStart()
                mActivity.showHUD()
            }

            override fun onNextSuccess(baseObj: BaseObj<Any?>) {
                L.d("成功返回数据" + baseObj.data)
                // A code of 1 means success. Any other code shows the server message and leaves
                // the cached config unchanged.
                if (baseObj.code == 1) {
                    mDepConfigResponse = SPUtil.getDepConfig()
                    if (mDepConfigResponse != null) {
                        mDepConfigResponse!!.box_switch = if (showOnly) "1" else "0"
                        SPUtil.setDepConfig(mActivity, mDepConfigResponse.toString())
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.msg)
                }
            }


            // onComplete is called by hand here so the progress HUD is also hidden on the error
            // path.
            override fun onError(t: Throwable) {
                L.e(TAG, t.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                mActivity.hideHUD()
            }
        })
    }

    // Same flow as saveConfig, but for take_box_cost_switch and showCost.
    private fun saveCost() {
        val isOn = mDepConfigResponse != null && StringUtils.getStringText(mDepConfigResponse?.take_box_cost_switch) == "1"
        // Skips the request when the switch already matches the cached config.
        if (showCost == isOn) return
        val map: Map<String, Any> = hashMapOf("take_box_cost_switch" to if (showCost) "1" else "0", "dep_id" to SPUtil.getCurentDept()!!.dep_ID, "token" to SPUtil.getToken())
        HttpUtil.sendRequest<Any, Any?>(map, "updateDepSettingSingle", object : BaseVpObserver<BaseObj<Any?>>() {
            override fun onStart() {
                super.onStart()
                mActivity.showHUD()
            }

            override fun onNextSuccess(baseObj: BaseObj<Any?>) {
                L.d("成功返回数据" + baseObj.data)
                if (baseObj.code == 1) {
                    mDepConfigResponse = SPUtil.getDepConfig()
                    if (mDepConfigResponse != null) {
                        mDepConfigResponse!!.take_box_cost_switch = if (showCost) "1" else "0"
                        SPUtil.setDepConfig(mActivity, mDepConfigResponse.toString())
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.msg)
                }
            }

            override fun onError(t: Throwable) {
                L.e(TAG, t.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                mActivity.hideHUD()
            }
        })
    }

    // An empty or null response hides both header rows. Otherwise item_layout1 is shown, and
    // item_layout is shown only in management mode because picker mode keeps it hidden.
    private fun initData(data: MutableList<LunchBox>) {
        if (data.isNullOrEmpty()) {
            item_layout.visibility = View.GONE
            item_layout1.visibility = View.GONE
        } else {
            if (!isCheck) item_layout.visibility = View.VISIBLE
            item_layout1.visibility = View.VISIBLE
        }
        // Clears and refills the existing list instead of replacing it, because the adapter holds
        // this same instance.
        mList.clear()
        if (!data.isNullOrEmpty()) mList.addAll(data)
        // In picker mode the adapter gets the current selection through setLunchBox instead of
        // notifyDataSetChanged.
        if (isCheck) {
            mAdapter?.setLunchBox(lunchBox)
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    // Loads the department's boxes. The subscription is registered through addDisposable, and the
    // HUD is shown from start to completion.
    private fun getList() {
        // dep_id is sent as a string here, while the settings requests send the numeric dep_ID of
        // the stored department.
        val map: Map<String, Any> = hashMapOf("dep_id" to "$mDepId", "token" to SPUtil.getToken())
        addDisposable(HttpUtil
                .sendRequest(object : HttpUtil.MethodSelect<MutableList<LunchBox>> {
                    override fun selectM(service: ApiService): Observable<BaseObj<MutableList<LunchBox>>> {
                        return service.getLunchBox(map)
                    }
                }).subscribeWith(object : BaseVpObserver<BaseObj<MutableList<LunchBox>>>() {
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(baseObj: BaseObj<MutableList<LunchBox>>) {
                        L.d("成功返回数据" + baseObj.data)
                        if (baseObj.code == 1) {
                            // Only a code of 1 updates the list. Any other code keeps the old rows
                            // and shows the server message.
                            initData(baseObj.data)
                        } else {
                            ToastUtils.showTipsFail(baseObj.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        L.e(TAG, t.toString())
                        ToastUtils.showTimeOut(mActivity)
                        // onComplete is called explicitly so the HUD is hidden when the request
                        // fails.
                        onComplete()
                    }

                    override fun onComplete() {
                        hideHUD()
                    }
                }))
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lunch_box
    }

}
