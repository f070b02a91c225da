/*
 * Lists a department's dish specs loaded from the server and works in one of two modes chosen by
 * the launching intent. When a current spec is passed in, the screen is a picker: tapping an
 * enabled row moves the selection and the save button returns its name. Otherwise it is a manager:
 * rows can be edited or deleted, and new specs added, through a shared text-editing screen under
 * request code 101. initTitle reads the extras before initView builds the adapter and calls
 * getList. Every successful add, edit or delete calls getList again, and initData refills the same
 * list the adapter holds, disabling entries already used by the specs in guigeList.
 */
package com.alvolio.manage.activity.dish.dishtag

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.adapter.SpecAdapter
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.SpecailBean
import com.alvolio.manage.base.bean.TagBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils

import kotlinx.android.synthetic.main.activity_spec_manage.*

@Route(path = "/spec/manage/activity")
class SpecManageActivity : BaseVcActivity() {

    // Department id from the intent, or -1 when the extra is absent. It is sent as a string when
    // listing and adding, but as an int when deleting.
    var mDepId = -1

    // Backing list shared with the adapter. initData refills this instance rather than replacing
    // it, so the adapter's reference stays valid, and click positions index straight into it.
    var mList: MutableList<TagBean> = ArrayList()
    var mAdapter: SpecAdapter? = null
    // Current selection. Its presence at startup switches the screen into pick mode, pick-mode
    // clicks replace it, and save reads its names.
    var lunchBox: TagBean? = null
    // Set once in initUI from whether a selection was passed in; it never changes afterwards.
    var isCheck = false
    // Specs passed in by the caller. initData uses them to mark matching list entries as not
    // selectable.
    var guigeList: MutableList<SpecailBean> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_spec_manage
    }

    override fun initTitle() {
        val intent = intent
        mDepId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        lunchBox = intent.getSerializableExtra("K_CURENT_POSITION") as TagBean?
        if (intent.getSerializableExtra("K_MATTER_LIST") != null) {

            // The entries are appended, so guigeList keeps its own list instance instead of
            // holding the caller's.
            guigeList.addAll(intent.getSerializableExtra("K_MATTER_LIST") as ArrayList<SpecailBean>)
        }
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.special_manage))

        // Inflates a right-hand topbar button that opens the editor in add mode.
        val addBtn = View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null)
        val addTv = addBtn.findViewById<View>(R.id.right_btn) as TextView
        val addLayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addLayoutParams.rightMargin = DensityUtils.dip2px(mActivity, 10f)
        addTv.text = getString(R.string.dish_add_guige)
        addTv.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) {
                return@setOnClickListener
            }
            // Position -1 marks the request as an add; addSpec treats a negative position coming
            // back in the result as a new spec rather than an update.
            ARouter.getInstance().build("/set/editext/activity")
                    .withString("K_SETEDITEXT_RIGHT_BTN", getString(R.string.save))
                    .withString("K_SETEDITEXT_TITLE", getString(R.string.dish_add_guige))
                    .withString("K_SETEDITEXT_HINT", getString(R.string.enter_guige))
                    .withInt("K_SETEDITEXT_POSITION", -1)
                    .withInt("K_SETEDITEXT_INPUTTYPE", 0)
                    .withInt("K_SETEDITEXT_MAX_SIZE", 30).withString("K_SETEDITEXT_CONTENT", "")
                    .navigation(mActivity, 101)
        }
        topbar.addRightView(addBtn, addTv.id, addLayoutParams)

    }

    override fun initView() {
        initUI()
        getList()
    }

    override fun getCurentPageName(): String {
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Add and edit share request code 101. resultCode is not checked, so any returned data
        // with non-empty content is submitted.
        if (requestCode == 101 && data != null) {
            val content = data.getStringExtra("content")
            val position = data.getIntExtra("position", -1)
            if (StringUtils.isNotEmpty(content)) {

                // The returned position picks the action: -1 adds a spec, 2 updates mList[2].
                addSpec(content, position)
            }
        }
    }

    private fun initUI() {
        // The save button is shown only in pick mode, because only there is there a selection to
        // return.
        isCheck = lunchBox != null
        if (!isCheck) {
            save.visibility = View.GONE
        } else {
            save.visibility = View.VISIBLE
        }
        // The adapter receives the same mList instance that initData later refills.
        mAdapter = SpecAdapter(this, mList, isCheck)
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // In pick mode a child-view tap selects the row. Otherwise the tap deletes the
                // spec.
                val tagDict = mList[position]
                if (isCheck) {
                    // Only entries with enable "1" can be picked; initData sets enable "0" on
                    // entries already taken by guigeList.
                    if (tagDict.enable == "1") {
                        lunchBox = tagDict
                        mAdapter?.setLunchBox(tagDict)
                    }
                    return
                }
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return
                }
                // The delete request is sent right away; this handler shows no confirmation step.
                delSpec(tagDict)
            }
        })

        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val tagDict = mList[position]
                if (isCheck) {
                    if (tagDict.enable == "1") {
                        lunchBox = tagDict
                        mAdapter?.setLunchBox(tagDict)
                    }
                    return
                }
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return
                }
                // Entries with flag "0" cannot be edited from this screen.
                if (StringUtils.getStringText(tagDict.flag) == "0") {
                    return
                }

                // The row position is passed along, so the edited text comes back to addSpec as an
                // update of mList[position].
                ARouter.getInstance().build("/set/editext/activity")
                    .withString("K_SETEDITEXT_RIGHT_BTN", getString(R.string.save))
                    .withString("K_SETEDITEXT_TITLE", getString(R.string.dish_add_guige))
                    .withString("K_SETEDITEXT_HINT", getString(R.string.enter_guige))
                    .withInt("K_SETEDITEXT_POSITION", position)
                    .withInt("K_SETEDITEXT_INPUTTYPE", 0)
                    .withInt("K_SETEDITEXT_MAX_SIZE", 30).withString("K_SETEDITEXT_CONTENT", tagDict.name)
                    .navigation(mActivity, 101)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        save.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) {
                return@setOnClickListener
            }
            // Picks the name to return. With flag "0" and a non-"zh" locale, name2 is used; for
            // example, locale "en" returns name2, while locale "zh" returns name.
            var name = StringUtils.getStringText(lunchBox?.name)
            if (StringUtils.getStringText(lunchBox?.flag) == "0" && SPUtil.getLocaleStr() != "zh") {
                name = StringUtils.getStringText(lunchBox?.name2)
            }
            val intent = Intent()
            // The chosen name goes back to the caller under the "guige" extra, with RESULT_OK.
            intent.putExtra("guige", name)
            setResult(Activity.RESULT_OK, intent)
            doOnBackPressed()
        }

    }

    private fun initData(data: List<TagBean>?) {
        // A null or empty response leaves the list empty, but the adapter is still refreshed
        // below.
        mList.clear()
        if (data != null && !data.isEmpty()) {
            mList.addAll(data)
        }
        // For each passed-in spec, any that matches the current selection by id, or by spec_unit
        // against name or name2, is skipped, so the selection stays selectable.
        guigeList.forEach {
            if (StringUtils.isNotEmpty("" + it.id) && StringUtils.getStringText("" + it.id) == lunchBox?.id) {
                return@forEach
            }
            if (StringUtils.isNotEmpty(it.spec_unit) && (StringUtils.getStringText(it.spec_unit) == lunchBox?.name || StringUtils.getStringText(
                    it.spec_unit
                ) == lunchBox?.name2)) {
                return@forEach
            }

            // mark only the first list entry matching this spec as unavailable
            for (dish in mList) {
                // && binds tighter than ||, so an entry matches either by id or by spec_unit equal
                // to its name or name2. For example, a spec_unit of "Large" disables the first
                // entry named "Large" unless the selection is also "Large".
                if (StringUtils.isNotEmpty("" + it.id) && StringUtils.getStringText("" + it.id) == StringUtils.getStringText(dish.id) ||
                    StringUtils.isNotEmpty(it.spec_unit) && (StringUtils.getStringText(it.spec_unit)
                    == StringUtils.getStringText(dish.name) || StringUtils.getStringText(it.spec_unit)
                    == StringUtils.getStringText(dish.name2))
                ) {
                    // Only sets "0"; every other entry keeps the enable value the server sent.
                    dish.enable = "0"
                    break
                }
            }
        }
        // In pick mode the adapter is handed the current selection; in manage mode it gets a plain
        // notifyDataSetChanged.
        if (isCheck) {
            mAdapter?.setLunchBox(lunchBox)
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    //检查名称是否重复
    fun checkRepeat(name: String): Boolean {
        // Compares against both name and name2 of every entry, including the one being edited, so
        // resubmitting an unchanged name is reported as a repeat.
        mList.forEach {
            if (StringUtils.getStringText(name) == StringUtils.getStringText(it.name) || StringUtils.getStringText(name) == StringUtils.getStringText(
                    it.name2
                )
            ) {
                return true
            }
        }
        return false
    }


    /**
     * 添加或编辑标签
     */
    private fun addSpec(name: String, tag: Int) {
        if (checkRepeat(name)) {
            ToastUtils.showTipsWarning(getString(R.string.repeat_spec))
            return
        }
        val map = HashMap<String, Any>()
        map["dict_value"] = name
        // An update sends the id of the row at that position, while an add sends dict_type
        // instead; both carry the department and token.
        if (tag >= 0) {
            map["id"] = mList[tag].id
        } else {
            map["dict_type"] = "DISH_SPEC"
        }
        map["dep_id"] = "" + mDepId
        map["token"] = SPUtil.getToken()
        addDisposable(
                HttpUtil.sendRequest(HttpUtil.MethodSelect {
                    if (tag >= 0) {
                        it.updateTagSpec(map)
                    } else {
                        it.addTagSpec(map)
                    }
                }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onNextSuccess(obj: BaseObj<Any>) {
                        L.d("成功返回数据" + obj.data)
                        // On code 1 the whole list is fetched again rather than patched locally.
                        if (obj.code == 1) {
                            getList()

                        } else {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }

                    // An Rx stream ends with onError or onComplete, never both, so onComplete is
                    // called by hand to keep the cleanup on one path.
                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        onComplete()
                    }

                    override fun onComplete() {

                    }
                })
        )
    }

    /**
     * 删除规格
     */
    private fun delSpec(item: TagBean) {
        val map = HashMap<String, Any>()
        // The spec is identified by both its id and its name.
        map["param"] = item.id
        map["dep_id"] = mDepId
        map["dict_del_type"] = "3"
        map["str_param"] = item.name
        map["token"] = SPUtil.getToken()
        addDisposable(
                HttpUtil.sendRequest(HttpUtil.MethodSelect {
                    it.delDict(map)
                }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onNextSuccess(obj: BaseObj<Any>) {
                        L.d("成功返回数据" + obj.data)
                        if (obj.code == 1) {
                            getList()

                        } else if (obj.code == -123) {
                            showTipsDialog(getString(R.string.cannot_delete_spec))
                        } else {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        onComplete()
                    }

                    override fun onComplete() {

                    }
                })
        )

    }


    /**
     * 获取标签列表
     */
    private fun getList() {
        val map = HashMap<String, Any>()
        // Uses the same dict_type as addSpec, so added specs appear in this list.
        map["dict_type"] = "DISH_SPEC"
        map["dep_id"] = "" + mDepId
        map["token"] = SPUtil.getToken()
        addDisposable(
                HttpUtil.sendRequest(HttpUtil.MethodSelect {
                    it.tagspeclist(map)
                }).subscribeWith(object : BaseVpObserver<BaseObj<List<TagBean>>>() {
                    override fun onStart() {
                        super.onStart()
                        // The HUD is shown here and hidden only in onComplete.
                        showHUD()
                    }

                    override fun onNextSuccess(obj: BaseObj<List<TagBean>>) {
                        L.d("成功返回数据" + obj.data)
                        if (obj.code == 1) {
                            initData(obj.data)
                        } else {
                            ToastUtils.showTipsFail(obj.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        L.e(TAG, e.toString())
                        ToastUtils.showTimeOut(mActivity)
                        // Without this call the HUD would stay visible after a failed request,
                        // because onComplete is not invoked after onError.
                        onComplete()
                    }

                    override fun onComplete() {
                        hideHUD()

                    }
                })
        )
    }

}
