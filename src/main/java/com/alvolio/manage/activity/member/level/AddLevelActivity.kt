/*
 * An Android screen that creates or edits one member level and shows a live preview card while the
 * user types. initTitle reads the MemberLevel and dept id from the intent, and initView then
 * builds the discount-type sheet, the excluded-dish list, the card color picker and, for an
 * existing level, the saved values. Every edit is written into memberLevel, and the preview views
 * are updated at the same time. Saving checks the fields and sends an add or an update request,
 * while deleting first asks for confirmation. Either request, on code 1, posts a refresh event on
 * EventBus and leaves the screen.
 */
package com.alvolio.manage.activity.member.level

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alvolio.manage.base.interfaces.ActivityRequestCode
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.alvolio.manage.R
import com.alvolio.manage.adapter.CardColorAdapter
import com.alvolio.manage.adapter.WithDishListAdapter
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.base.bean.MemberLevel
import com.alvolio.manage.base.bean.SpecailBean
import com.alvolio.manage.base.bean.WithDishBean
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.interfaces.CustomMsgDialogListener
import com.alvolio.manage.interfaces.OnDishList
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.net.response.DeptListResponse
import com.alvolio.manage.net.response.DishListResponse
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.ImageLoaderHelper
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import com.alvolio.manage.widget.CustomTipsDialog
import com.alvolio.manage.widget.StrListDialog

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_add_level.*

import org.greenrobot.eventbus.EventBus

@Route(path = "/add/level/activity")
class AddLevelActivity : BaseVcActivity(), View.OnClickListener {
    override fun getCurentPageName(): String {
        return ""
    }

    /**
     * A repeat tap caught by ClickUtil is dropped. The right button saves, and the left button
     * deletes, but the left button is only visible in edit mode.
     */
    override fun onClick(v: View?) {
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.btn_right -> {
                //保存
                addMemberLevel()
            }
            R.id.btn_left -> {
                //删除
                delDialog()
            }
        }
    }




    /**
     * Set in initTitle when the incoming level has a non-empty id. It selects the title, whether
     * the delete button shows, the update or add endpoint, and the success message.
     */
    private var isEdit = false
    var currentDep: DeptListResponse? = null
    /**
     * Stays -1 when the intent lacks the extra. It is only passed on to the dish selection screen.
     */
    private var mDeptId: Int = -1//商铺ID
    private var disDialog: QMUIBottomSheet? = null
    /**
     * Holds the three discount type labels. A label's index, stored as a string, is the level's
     * discount_type ("0", "1" or "2").
     */
    private val strList = ArrayList<String>()
    private var dishAdapter: WithDishListAdapter? = null
    /**
     * Holds dish ids as strings. They are passed to the selection screen so it can preselect them,
     * and a row's id is removed when that row is deleted here.
     */
    private var selectPositionIds: ArrayList<String> = arrayListOf()
    /**
     * Holds the dishes from the last selection result, in the same order as the mList rows built
     * from them. initData does not fill it, so it is empty when an existing level is first loaded.
     */
    private var selectDishList:ArrayList<DishListResponse.DishSimpleVOSBean> = arrayListOf()
    /**
     * The rows shown by the dish adapter. On save they become memberLevel.barring_dishes.
     */
    private val mList: ArrayList<WithDishBean> = arrayListOf()
    /**
     * The raw text of the discount field. It is only parsed in checkData and is sent unchanged as
     * discount.
     */
    private var rate = "0"//存储当前折扣率的字符串
    /**
     * In each FourBean, str1 and str2 are the two card gradient colors, str3 is the entry's
     * identifier and str4 is "1" for the selected entry and "0" for the others.
     */
    private var colorList: MutableList<FourBean> = arrayListOf()
    private var colorAdapter: CardColorAdapter? = null

 /**
  * The level being built. Its fields are filled as the user edits, and the object itself is sent
  * as the add or update body.
  */
 private var memberLevel: MemberLevel? = null

    override fun initTitle() {
        val intent = intent
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        memberLevel = intent.getSerializableExtra("K_CODE") as MemberLevel?
        isEdit = StringUtils.isNotEmpty(memberLevel?.id)
        topbar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
        topbar.setTitle(getString(if (isEdit) R.string.edit_member_level else R.string.add_member_level))
        // The stored current dept. It supplies the preview name and logo, plus the dep and company
        // values used on save when the level has none.
        currentDep = SPUtil.getCurentDept()
    }

    /**
     * initDiscount and initDish run before initData because initData indexes strList, calls
     * clickDis and notifies dishAdapter. initBackColor also runs first, so a saved color applied
     * by initData replaces the default color.
     */
    override fun initView() {
        initUI()
        initDiscount()
        initDish()
        initBackColor()
        initData()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_add_level
    }

    private fun initUI() {
        btn_left.visibility = if (isEdit) View.VISIBLE else View.GONE
        item_dish.delLine()
        // Mirrors the level name into the preview card and into memberLevel on every change.
        item_level.et_value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                card_level.text = s.toString()
                memberLevel?.level_name = s.toString()
            }

        })
        // Each change stores the text in rate and redraws the preview using the current
        // discount_type. For example, typing "85" with type 2 formats card_discount_3 with "85%".
        et_discount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                rate = s.toString()
                setCardDiscount(memberLevel!!.discount_type.toInt())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Only a tap can reach this listener. By then initView has already run initDiscount, so
        // disDialog has been built.
        item_type.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
            if (!disDialog!!.isShowing) disDialog?.show()
        }
        item_dish.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
            // Opens the dish picker with the current selection, so it can mark those dishes. Its
            // result comes back in onActivityResult under ACTIVITY_REQUEST_CODE_ADD_DISH_LIST.
            ARouter.getInstance().build("/select/dish/list/activity")
                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                    .withBoolean("K_IS_SHOW_MEAL", false)
                    .withInt("K_IS_SPEC", 1)
                    .withString("K_SETEDITEXT_TITLE",
                            getString(R.string.no_discount_dish1))
                    .withString("K_IS_ONLY_MEAL", "0")
                    .withSerializable("K_SELECT_DISH_LIST", selectDishList)
                    .withSerializable("K_SELECT_DISH_IDS_LIST", selectPositionIds)
                    .withSerializable("K_SELECT_DISH_IDS_OTHER_LIST",null)
                    .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST)
        }
        btn_left.setOnClickListener(this)
        btn_right.setOnClickListener(this)
        dep_name.text = currentDep?.dep_comp_name
        ImageLoaderHelper.getInstance().load(this, currentDep?.dep_logo, dep_logo, R.mipmap.icon_card_logo)
        card_balance.text = getString(R.string.balance_text) + "  0.00"
        card_points.text = getString(R.string.member_points) + "  0"
        item_question_tips.setOnClickListener {
            if (ClickUtil.getInstance().isDoubleClick(it)) return@setOnClickListener
            showTipsPopuWindow(getString(R.string.discount_rate_tips), it)
        }
    }

    /**
     * Only RESULT_OK for the dish request is handled. The dishes arrive through the cacheDishList
     * callback, and their ids arrive in the "selectPositionIds" extra of the result intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST -> {
                    if (null != data) {
                        //缓存回调参数
                        mActivity.cacheDishList(object : OnDishList<List<DishListResponse.DishSimpleVOSBean>> {
                            override fun onNext(iData: List<DishListResponse.DishSimpleVOSBean>) {
                                //获取已选择的dish ids
                                val listIds: List<String> = data.getSerializableExtra("selectPositionIds") as (List<String>)
                                /**
                                 * 先删除，再重新添加
                                 */
                                selectDishList.clear()
                                // The new selection replaces the old one instead of merging with
                                // it. mList is rebuilt one row per dish through
                                // getWithDishBeanByDish, so row positions match selectDishList.
                                selectDishList.addAll(iData)
                                mList.clear()
                                for (item in selectDishList) {
                                    mList.add(getWithDishBeanByDish(item))
                                }
                                // The rows are written to the level right away, and addMemberLevel
                                // assigns them again before sending.
                                memberLevel?.barring_dishes = mList
                                selectPositionIds.clear()
                                selectPositionIds.addAll(listIds)
                                if (null != dishAdapter) dishAdapter?.notifyDataSetChanged()
                            }

                            override fun onOther(msg: String) {
                            }
                        })
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun initDish() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        dishAdapter = WithDishListAdapter(this, mList)
        recyclerView.adapter = dishAdapter
        // Deleting a row removes the same position from selectDishList, but only when that list is
        // long enough. After an edit-mode load, selectDishList is empty while mList is not. The
        // row's id is removed as a string, so a dish_id of 42 removes "42".
        dishAdapter?.setOnItemChildClickListener { _, _, position ->
            val dishTemp = mList[position]
            if (null != dishAdapter) {
                if (selectDishList.size > position) selectDishList.removeAt(position)
                mList.removeAt(position)
                selectPositionIds.remove(dishTemp.dish_id.toString() + "")
                dishAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initDiscount() {
        strList.clear()
        strList.add(getString(R.string.discount_type_1))
        strList.add(getString(R.string.discount_type_2))
        strList.add(getString(R.string.discount_type_3))
        // A picked position is stored as the level's discount_type string, for example pos 2
        // becomes "2". clickDis then applies it to the view.
        disDialog = StrListDialog.BottomSheetBuilder(this)
                .setList(strList)
                .setTitle(getString(R.string.discount_type))
                .setOnListener(object : StrListDialog.BottomSheetBuilder.OnListener {
                    override fun onItemClick(pos: Int, item: String?) {
                        memberLevel?.discount_type = pos.toString() + ""
                        clickDis(pos)
                    }
                }).build()
    }

    /**
     * Only type 2 shows the rate field, the dish picker, the dish list and the divider. Types 0
     * and 1 hide them, and the preview text is refreshed in every case.
     */
    private fun clickDis(pos: Int) {
        item_type.setValue(strList[pos])
        val visible=if (pos==2) View.VISIBLE else View.GONE
        item_discount.visibility=visible
        item_dish.visibility=visible
        recyclerView.visibility=visible
        line.visibility=visible
        setCardDiscount(pos)
    }

    /**
     * Positions 0 and 1 use fixed texts. Any other value formats card_discount_3 with rate plus
     * "%", so an empty rate yields just "%".
     */
    private fun setCardDiscount(discountPos: Int) {
        val disStr: String
        disStr = when (discountPos) {
            0 -> getString(R.string.card_discount_1)
            1 -> getString(R.string.card_discount_2)
            else -> String.format(getString(R.string.card_discount_3), rate +
                    "%")
        }
        card_discount.text = disStr
    }

    /**
     * Nine presets are added, and only the first starts flagged as selected. A tap stores the
     * preset's toString() as memberLevel.color, which initData later reads back with
     * JSON.parseObject into a FourBean.
     */
    private fun initBackColor() {
        recyclerView1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorList.add(FourBean("#D3D8E7", "#B2B8CA", "0", "1"))
        colorList.add(FourBean("#BBC8DF", "#788CAD", "1", "0"))
        colorList.add(FourBean("#D7BE92", "#C5A272", "2", "0"))
        colorList.add(FourBean("#EBC478", "#E0B878", "3", "0"))
        colorList.add(FourBean("#FCCB7D", "#FBB23E", "4", "0"))
        colorList.add(FourBean("#F57A7A", "#FA5A5E", "5", "0"))
        colorList.add(FourBean("#9C82FC", "#8A3EEB", "6", "0"))
        colorList.add(FourBean("#87BAFA", "#4897FB", "7", "0"))
        colorList.add(FourBean("#393939", "#333333", "8", "0"))
        colorAdapter = CardColorAdapter(colorList)
        recyclerView1.adapter = colorAdapter
        colorAdapter?.setOnItemClickListener { adapter, view, position ->
            memberLevel?.color=colorList[position].toString()
            changeColor(colorList[position])
        }
        // A new level gets the first preset's color, and the preview starts on that preset. For a
        // saved level, initData runs afterwards and applies its stored color.
        if(StringUtils.isEmpty(memberLevel?.color))memberLevel?.color=colorList[0].toString()
        changeColor(colorList[0])
    }

    /**
     * The card gradient comes from str1 and str2 through Color.parseColor. The selection flag is
     * matched on str3 rather than object identity, so a FourBean parsed from JSON still marks its
     * matching preset.
     */
    private fun changeColor(colorBean: FourBean) {
        Logger.d("fjsfnf: ${colorBean.toString()}")
        bg_card_style.changeBg(Color.parseColor(colorBean.str1), Color.parseColor(colorBean.str2))
        for (item in colorList) {
            if (item.str3 == colorBean.str3) {
                item.str4 = "1"
            } else item.str4 = "0"
        }
        colorAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs only for an existing level with a non-empty id. It loads barring_dishes into mList,
     * rebuilds the id list, and fills each field. discount_type is used as an index into strList,
     * so only "0" to "2" fit.
     */
    private fun initData() {
        if (memberLevel != null&& !StringUtils.isEmpty(memberLevel?.id)) {
            mList.clear()
            if ( memberLevel?.barring_dishes!=null&&memberLevel?.barring_dishes!!.size>0) mList.addAll(memberLevel!!.barring_dishes)
            Logger.d("size:" + mList.size + "," + memberLevel?.barring_dishes)
            val listIds: List<String> = getPositionIds(mList)
            selectPositionIds.clear()
            selectPositionIds.addAll(listIds)
            if (null != dishAdapter) dishAdapter?.notifyDataSetChanged()
            item_level.setValue(memberLevel?.level_name)
            item_type.setValue(strList[memberLevel!!.discount_type.toInt()])
            et_discount?.setText(StringUtils.getStringText(memberLevel?.discount))
            // setText also fires the discount watcher. Assigning rate here as well keeps it equal
            // to the shown text.
            rate=et_discount?.text.toString()
            clickDis(memberLevel!!.discount_type.toInt())
            var fourBean=JSON.parseObject(memberLevel?.color,FourBean::class.java)
            changeColor(fourBean)
            // The default switch is on only when is_default is "1".
            default_switch.setChecked(StringUtils.getStringText(memberLevel?.is_default) == "1")
        }
    }

    /**
     * Maps the selection-screen dishes to their dish_id strings, in order.
     */
    private fun getSelectPositionIds(selectDishList: List<DishListResponse.DishSimpleVOSBean>): List<String> {
        val listIds: MutableList<String> = arrayListOf()
        for (item in selectDishList) {
            listIds.add(item.dish_id.toString() + "")
        }
        return listIds
    }

    /**
     * Maps dish rows to dish_id strings, so ids 3 and 7 give ["3", "7"]. This is the same format
     * that row deletion later removes from selectPositionIds.
     */
    private fun getPositionIds(selectDishList: List<WithDishBean>): List<String> {
        val listIds: MutableList<String> = arrayListOf()
        for (item in selectDishList) {
            listIds.add(item.dish_id.toString() + "")
        }
        return listIds
    }

    /**
     * 删除会员等级确认
     */
    private fun delDialog() {
        // Only the confirm button sends the delete request. Cancelling or tapping outside just
        // closes the dialog.
        val customTipsDialog = CustomTipsDialog(mActivity)
        customTipsDialog.sureText = getString(R.string.confirm)
        customTipsDialog.cancelText = getString(R.string.cancel)
        customTipsDialog.msg = getString(R.string.del_level)
        customTipsDialog.setCanceledOnTouchOutside(true)
        customTipsDialog.setCustomMsgDialogListener(object : CustomMsgDialogListener {
            override fun onClickSure() {
           delMemberLevel()
            }

            override fun onClickCancel() {
            }
        })
        customTipsDialog.show()
    }



    /**
     * Builds a dish row from a picked dish. When weight_spec is "2" and spec_detail is present,
     * spec_detail is parsed as a SpecailBean list and the first entry gives the price, unit and
     * spec id. An empty list gives price 0 and no unit, and any other dish uses dish_price with
     * spec_id 0.
     */
    private fun getWithDishBeanByDish(item: DishListResponse.DishSimpleVOSBean): WithDishBean {
        val withBean = WithDishBean("", "")
        var salepmt_price: Float
        var spec_unit: String = ""
        var spec_id: Int = 0
        val spec_detail = item.spec_detail
        val weight_spec = item.weight_spec
        if (StringUtils.isNotEmpty(weight_spec) && weight_spec == "2"
                && StringUtils.isNotEmpty(spec_detail)) {
            val listSpecail = JSON.parseArray(spec_detail, SpecailBean::class.java)
            if (listSpecail.size > 0) {
                salepmt_price = listSpecail[0].spec_price
                spec_unit = StringUtils.getStringText(listSpecail[0].spec_unit)
                spec_id = listSpecail[0].id
            } else {
                salepmt_price = 0f
            }
        } else {
            spec_unit = ""

            salepmt_price = item.dish_price.toFloat()
        }
        withBean.dish_id = item.dish_id
        withBean.dish_name = item.dish_name

        var dishName: String
        // A non-empty unit is added to the title, so "Tea" with unit "cup" becomes "Tea-cup".
        // Without a unit, the title is the plain name.
        if (StringUtils.isNotEmpty(spec_unit)) {
            dishName = item.dish_name + "-" + spec_unit
            withBean.spec_id = spec_id
            withBean.spec_unit = spec_unit
        } else {
            dishName = item.dish_name
            withBean.spec_id = spec_id
            withBean.spec_unit = ""
        }
        // The formatted price is stored both as salepmt_price and as price.
        val s = StringUtils.formatMoneyNoPre(salepmt_price)//格式化当前价格
        withBean.salepmt_price = s
        String.format("%s：%s", mActivity.getString(R.string.yuanjia), s)
        withBean.title = dishName
        withBean.price = s
        return withBean
    }

    /**
     * 检查数据
     */
    private fun checkData(): String {
        // An empty result means the data is valid, and the first failing rule sets the message.
        // The rules are: a name is required, then a discount type, and for type "2" a rate from 0
        // to 100 inclusive. For example, "100" passes and "120" fails, while types "0" and "1"
        // skip the rate check.
        var str: String = ""
        when {
            memberLevel?.level_name.isNullOrEmpty() -> str = getString(R.string.input_member_level)
            memberLevel?.discount_type.isNullOrEmpty() -> str = getString(R.string.input_member_discount)
            "2" == memberLevel?.discount_type -> {//需要校验折扣率
                if (rate.isEmpty() || StringUtils.formatMoneyFloat(rate) > 100 || StringUtils.formatMoneyFloat(rate) < 0) {
                    str = getString(R.string.discount_rate1) + "0~100"
                }
            }
            else -> {
            }
        }
        return str
    }

    /**
     * 新增或修改会员等级
     */
    private fun addMemberLevel() {
        // A non-empty check message is shown as a warning, and nothing is sent.
        val checkStr = checkData()
        if (checkStr.isNotEmpty()) {
            ToastUtils.showTipsWarning(checkStr)
            return
        }
        // Copies the screen state into the level. Dep id, dep name, company id and token are only
        // filled when empty, so a loaded level keeps its own values.
        memberLevel?.barring_dishes = mList
        memberLevel?.discount = rate
        memberLevel?.is_default = if (default_switch.switchState) "1" else "0"
        if (StringUtils.isEmpty(memberLevel?.dep_id)) memberLevel?.dep_id = "" + currentDep?.dep_ID
        if (StringUtils.isEmpty(memberLevel?.dep_name)) memberLevel?.dep_name = "" + currentDep?.dep_comp_name
        if (StringUtils.isEmpty(memberLevel?.company_id)) memberLevel?.company_id = "" + currentDep?.faher_ID
        if (StringUtils.isEmpty(memberLevel?.token)) memberLevel?.token=SPUtil.getToken()
        // isEdit chooses the update or add endpoint. Both share the same observer and HUD
        // handling.
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return if(isEdit)service.updateMemberLevel(memberLevel) else service.addMemberLevel(memberLevel)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据"+ obj.data)
                // Code 1 counts as success: it shows a toast, posts PULISH_MEMBER_LEVEL_LIST so
                // listeners can reload the list, and closes the screen. Any other code shows the
                // server message.
                if (obj.code == 1) {
                    ToastUtils.showTipsSuccess(getString(if(isEdit)R.string.update_success else R.string.add_success))
                    //发送修改通知
                    EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_MEMBER_LEVEL_LIST, ""))
                    doOnBackPressed()
                } else {
                    ToastUtils.showTipsFail(obj.msg)
                }
            }

            // onComplete is called directly here so the HUD is also hidden after an error.
            override fun onError(e: Throwable) {
                L.e(TAG, e.toString())
                ToastUtils.showTimeOut(mActivity)
                onComplete()
            }

            override fun onComplete() {
                hideHUD()
            }
        }))
    }

    /**
     * 删除会员等级
     */
    private fun delMemberLevel() {
        // The id comes from the loaded level, which exists because the delete button only shows in
        // edit mode. dep_id comes from the current dept.
        val param = HashMap<String, String>()
        param["id"] = memberLevel!!.id
        param["dep_id"] = currentDep?.dep_ID.toString() + ""
        param["token"] = SPUtil.getToken()
        addDisposable(HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
            override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                return service.delMemberLevel(param)
            }
        }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
            override fun onStart() {
                super.onStart()
                showHUD()
            }

            override fun onNextSuccess(obj: BaseObj<Any>) {
                L.d("成功返回数据"+ obj.data)
                if (obj.code == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.delete_success))
                    //发送修改通知
                    EventBus.getDefault().post(BaseEventbusBean(EventBusBean.PULISH_MEMBER_LEVEL_LIST, ""))
                    doOnBackPressed()
                }else if(obj.code==-12){
                    showTipsDialog(obj.msg)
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
                hideHUD()
            }
        }))
    }





}
