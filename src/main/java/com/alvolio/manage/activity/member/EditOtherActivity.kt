/*
 * Lets the user change one member's level for the department currently saved in preferences.
 * initTitle reads the member from a Serializable extra and reads the current department. initView
 * fills the labels and builds a bottom sheet from the cached member levels. It then preselects a
 * level from the member's suit_dep entry that matches that department. Picking a row in the sheet
 * replaces memberLevel. Saving writes that level's id into the matched SupportDep, an element of
 * depList, and posts the whole depList with the member's phone, dept and company ids. On code 1 it
 * posts a member-list EventBus event and closes.
 */
package com.alvolio.manage.activity.member

import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.MemberLevel
import com.alvolio.manage.base.bean.SupportDep
import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.DeptListResponse
import com.alvolio.manage.net.response.MemberListResponse
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import com.alvolio.manage.widget.StrListDialog
import kotlinx.android.synthetic.main.activity_edit_other.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/edit/other/activity")
class EditOtherActivity : BaseVcActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_other
    }

    override fun getCurentPageName(): String {
        return ""
    }

    var mMemberInfo: MemberListResponse.ListBean? = null
    override fun initTitle() {
        // The cast is to a nullable type, so a missing extra leaves mMemberInfo null. The labels
        // cope through safe calls, but saveData needs a phone.
        mMemberInfo = intent.getSerializableExtra("K_CURENT_MEMBER_INFO") as MemberListResponse.ListBean?
        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.edit_member_other))
        // This must be set before initView, because the department match there compares against
        // currentDep's dep_ID.
        currentDep = SPUtil.getCurentDept()
    }


    override fun initView() {
        item_tel_phone.text = StringUtils.getStringText(mMemberInfo?.phone)
        item_staff_name.text = StringUtils.getStringText(mMemberInfo?.nick_name)
        member_level_pre.text = StringUtils.getStringText(mMemberInfo?.memlevelname)
        item_level_layout.setOnClickListener {
            // levelDialog is built further down in initView, before any click can arrive, and the
            // !! relies on that.
            if (!levelDialog!!.isShowing){
                levelDialog?.show()
            }
        }
        // Both lists are cleared before refilling so entries are not duplicated. strList is filled
        // in levelList order, so a sheet position indexes straight into levelList.
        levelList.clear()
        levelList.addAll(SPUtil.getMemberLevel())
        strList.clear()
        for (member_level in levelList){
            strList.add(member_level.level_name)
        }
        levelDialog = StrListDialog.BottomSheetBuilder(this!!)
            .setList(strList).setOnListener(object : StrListDialog.BottomSheetBuilder.OnListener{
                override fun onItemClick(position: Int, str: String?) {
                    // position comes from strList, which was built in levelList order, so position
                    // 1 picks the second cached level.
                    memberLevel = levelList[position]
                    item_level.text = memberLevel?.level_name
                }
            })
            .build()
        save.setOnClickListener {
            saveData()
        }
        if (!mMemberInfo?.suit_dep.isNullOrEmpty()){
            // Copies the member's department entries. These same SupportDep objects are edited and
            // sent later in saveData.
            depList.addAll(mMemberInfo?.suit_dep!!)
            for (supportDep in depList){
                // dep_id is compared as text, so dep_ID is put into a string. A null currentDep
                // gives the text "null".
                if (supportDep.dep_id == "${currentDep?.dep_ID}"){
                    //找到对应的部门
                    for (memberLevel in levelList){
                        // An entry with no level takes the first level whose is_default reads "1".
                        // Otherwise it takes the level whose id equals the stored one. For
                        // example, with levels "3" and "5" and a stored "5", the second level is
                        // chosen. If nothing matches, memberLevel stays null.
                        if (supportDep.member_level.isNullOrEmpty()){
                            //如果没有返回默认等级--同时设默认等级
                            if ("1" == StringUtils.getStringText(memberLevel.is_default)){
                                this@EditOtherActivity.memberLevel = memberLevel
                                break
                            }
                        }else{
                            if (memberLevel.id == supportDep.member_level){
                                this@EditOtherActivity.memberLevel = memberLevel
                                break
                            }
                        }
                    }
                    // Kept so saveData can write the chosen level back into this entry. The loop
                    // stops at the first matching department.
                    this@EditOtherActivity.supportDep = supportDep
                    break
                }
            }
        }
        item_level.text = StringUtils.getStringText(memberLevel?.level_name)
    }

    private fun saveData(){
        // Saving is blocked until a level exists, either preselected or picked from the sheet.
        if (memberLevel == null){
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(),getString(R.string.enter_member_level))
            return
        }
        // When no entry matched the current department, supportDep is null and depList is sent as
        // loaded.
        supportDep?.member_level = memberLevel?.id
        val params = HashMap<String,Any>()
        // The whole list is sent, so the levels of the other departments go back unchanged.
        params["suit_dep"] = depList
        params["phone"] = mMemberInfo?.phone!!
        params["dept_id"] = "${mMemberInfo?.dept_id}"
        params["company_id"] = "${mMemberInfo?.company_id}"
        params["token"] = SPUtil.getToken()
        val disposable = HttpUtil.sendRequest<Any?> { it.updateMember(params) }
            .subscribeWith(object : BaseVpObserver<BaseObj<Any?>>() {
                override fun onNextSuccess(obj: BaseObj<Any?>) {
                    L.d("成功返回数据" + obj.data)
                    if (obj.code == 1){
                        ToastUtils.showTipsSuccess(getString(R.string.modify_success))
                        // Tells subscribers of the member-list event that a member changed, so
                        // they can reload.
                        EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_MEMBER_LIST,""))
                        doOnBackPressed()
                    }else{
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

                override fun onComplete() {
                    hideHUD()
                }

                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    // Hides the HUD, because onComplete does not follow onError.
                    onComplete()
                }

                override fun onStart() {
                    super.onStart()
                    showHUD()
                }
            })
        addDisposable(disposable)
    }

    private var supportDep : SupportDep? = null
    private var memberLevel : MemberLevel? = null
    private val levelList = ArrayList<MemberLevel>()
    /**
     * Built in initView and null before that.
     */
    var levelDialog : QMUIBottomSheet? = null;
    private val strList = ArrayList<String>()
    var currentDep : DeptListResponse? = null
    /**
     * Holds the same SupportDep objects that supportDep points to, so setting a level there
     * changes what saveData posts.
     */
    public val depList: MutableList<SupportDep> = ArrayList()
}
