/*
 * Screen for adding, editing or deleting a department's lunch box. initTitle reads the intent
 * extras (department id, source tab, an optional existing box and the list of sibling boxes),
 * decides edit mode and adds a delete button in that mode. Tapping the image area asks for camera
 * and storage permissions, opens a single-image cropper and uploads the compressed result; the
 * server's reply becomes the box image. save validates the name and price, then calls add or
 * update. On success, save and del broadcast refresh events over EventBus and close the screen.
 */
package com.alvolio.manage.activity.dish.lunchbox

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolio.manage.interfaces.PermisitionRequest
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.BaseEventbusBean
import com.alvolio.manage.base.bean.BaseObj
import com.alvolio.manage.base.bean.EventBusBean
import com.alvolio.manage.base.bean.LunchBox
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.base.mvp.BaseVpObserver
import com.alvolio.manage.net.api.ApiService
import com.alvolio.manage.net.api.HttpUtil
import com.alvolio.manage.util.ClickUtil
import com.alvolio.manage.util.DensityUtils
import com.alvolio.manage.util.ImageLoaderHelper
import com.alvolio.manage.util.L
import com.alvolio.manage.util.SPUtil
import com.alvolio.manage.util.StringUtils
import com.alvolio.manage.util.ToastUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_add_lunch_box.*
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

@Route(path = "/add/lunch/box/activity")
class AddLunchBoxActivity : BaseVcActivity(),View.OnClickListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Defaults to -1 when the extra is missing, and is still sent as the dep_id string, e.g. "-1".
     */
    var mDepId = -1
    /**
     * Null only until initTitle runs; in add mode it is then replaced by an empty LunchBox, so
     * later safe calls act on a real object.
     */
    var lunchBox: LunchBox? = null
    /**
     * Last picker result; passed back through selectionMedia so the picker opens with the previous
     * image already selected.
     */
    protected var selectAvatarList: List<LocalMedia> = ArrayList()
    /**
     * True only when a box arrived in K_CODE; it picks the title, the delete button, the field
     * prefill and update versus add.
     */
    var isEdit = false;
    /**
     * Value of K_TAB_CHECKED; when it is 1, a successful save also posts PULISH_DISH_LIST.
     */
    var isFrom = 0
    /**
     * Sibling boxes used only by the duplicate-name check in save.
     */
    var mList: MutableList<LunchBox> = mutableListOf()
    override fun getLayoutId(): Int = R.layout.activity_add_lunch_box

    override fun initTitle() {
        val intent = intent
        mDepId = intent.getIntExtra("K_CURENT_DEPT_ID", -1)
        isFrom = intent.getIntExtra("K_TAB_CHECKED", 0)
        // Cast to a nullable type, so a missing extra yields null instead of throwing.
        lunchBox = intent.getSerializableExtra("K_CODE") as LunchBox?
        if (intent.getSerializableExtra("K_CURENT_COM_BEAN") != null) {
            // Unchecked cast: the extra is taken to be a list of LunchBox.
            val lunchBoxes: MutableList<LunchBox> = intent.getSerializableExtra("K_CURENT_COM_BEAN") as MutableList<LunchBox>
            mList.addAll(lunchBoxes)
        }


        topbar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        topbar.setTitle(getString(R.string.add_lunch_box))
        // Must run before the fallback below, because that assignment makes lunchBox non-null and
        // would force add mode into edit mode.
        isEdit = lunchBox != null
        if(lunchBox==null){
            lunchBox = LunchBox()
        }
        // The delete button exists only here, which is why del can use lunchBox!! safely in
        // practice.
        if (isEdit) {
            topbar.setTitle(getString(R.string.edit_lunch_box))
            //设置删除按钮
            val right = View.inflate(mActivity, R.layout.layout_item_right_btn_delete, null)
            val right_btn = right.findViewById<TextView>(R.id.right_btn)

            // Button is 50x25 dp, placed 15 dp from the right and top of the title bar.
            val layoutParams = RelativeLayout.LayoutParams(
                DensityUtils.dip2px(mActivity, 50f),
                DensityUtils.dip2px(mActivity, 25f)
            )

            layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15f)
            layoutParams.topMargin = DensityUtils.dip2px(mActivity, 15f)
            right_btn.setOnClickListener {
                if (ClickUtil.getInstance().isDoubleClick(it)) {
                    return@setOnClickListener
                }
                del()
            }
            topbar.addRightView(right, R.id.right_btn, layoutParams)
        }
    }

    override fun initView() {
        save.setOnClickListener(this)
        item_layout.setOnClickListener(this)
        if (isEdit) {
            // Prefills the form only in edit mode; in add mode the fields start empty.
            ImageLoaderHelper.getInstance().loadBox(mActivity, lunchBox?.box_image, item_img)
            item_name.setValue(StringUtils.getStringText(lunchBox?.box_name))
            item_price.setValue(StringUtils.formatMoneyNoPre(lunchBox?.box_price))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so cancelling the picker leaves box_image unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST->{
                    // 图片选择结果回调
                    selectAvatarList = PictureSelector.obtainMultipleResult(data)
                    // 取压缩后的路径上传
                    val compressPath = selectAvatarList[0].compressPath
                    if(StringUtils.isNotEmpty(compressPath)){
                        uploadImage(compressPath)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Ignores rapid repeat taps so a save request or a picker is not started twice.
        if (ClickUtil.getInstance().isDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.save -> {
                save()
            }
            R.id.item_layout -> {
                requestCodePhotoLibraryPermissions()
            }
        }
    }
    /**
     * 保存
     */
    private fun save(){
        // Form values are copied into lunchBox first, so the checks below and the request map read
        // the same data.
        lunchBox?.box_name = item_name.value

        lunchBox?.box_price = item_price.value
        if(lunchBox?.box_name.isNullOrEmpty()){
            ToastUtils.showTipsWarning(getString(R.string.input_lunck_box_name))
            return
        }
        // Any sibling with the same name rejects the save. In edit mode, finding the box's own
        // entry (same id) breaks out of the loop. Example: editing id 5 named "A" with {5,"A"} in
        // the list proceeds, while adding "A" shows repeat_lunch_box.
        for(box in mList){
            if(box.box_name == lunchBox?.box_name){
                if(isEdit){
                    val id = box.id
                    if (lunchBox != null && id == lunchBox!!.id){
                        break
                    }
                }
                ToastUtils.showTipsWarning(getString(R.string.repeat_lunch_box))
                return
            }
        }
        // Price is checked only after the name checks pass, so only one warning shows at a time.
        if(lunchBox?.box_price.isNullOrEmpty()){
            ToastUtils.showTipsWarning(getString(R.string.enter_dish_price1))
            return
        }
        //请求参数
        var request = HashMap<String, Any>()
        if(lunchBox!=null){
            val id = lunchBox?.id
            // Only a positive id is sent, and `!!` throws if the id is null.
            if(id!!>0){
                request["id"] = id
            }
        }
        //图片地址
        request["box_image"] = StringUtils.getStringText(lunchBox?.box_image)
        //名称
        request["box_name"] = StringUtils.getStringText(lunchBox?.box_name)
        //价格
        request["box_price"] = StringUtils.getStringText(lunchBox?.box_price)
        //部门id
        request["dep_id"] = "$mDepId"

        // Token from SPUtil goes into every request of this screen.
        request["token"] = SPUtil.getToken()




        addDisposable(
            HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
                override fun selectM(service: ApiService): Observable<BaseObj<Any>> {

                    // The same request map goes to either endpoint; isEdit alone decides which
                    // one.
                    return if (isEdit){
                        service.updateLunchBox(request)
                    }else{
                        service.addLunchBox(request)
                    }
                }


            }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }
                override fun onNextSuccess(obj: BaseObj<Any>) {
                    L.d("成功返回数据" + obj.data)
                    // Code 1 means success; any other code shows the server's msg and keeps the
                    // screen open.
                    if (obj.code == 1) {
                        // Update and add success show different messages.
                        ToastUtils.showTipsSuccess(if (isEdit) getString(R.string.update_success) else getString(R.string.add_success))
                        //发送消息，通知外部界面
                        EventBus.getDefault().post(
                            BaseEventbusBean(
                                EventBusBean.PULISH_LUNCH_BOX_LIST,
                                ""
                            )
                        )
                        // Lets the dish list refresh as well when the screen was opened from that
                        // tab.
                        if (isFrom == 1) {
                            EventBus.getDefault().post(
                                BaseEventbusBean(
                                    EventBusBean.PULISH_DISH_LIST,
                                    ""
                                )
                            )
                        }

                        // Closes only after the events are posted, so listeners refresh before the
                        // user returns.
                        doOnBackPressed()
                    } else  {
                        ToastUtils.showTipsFail(obj.msg)
                    }
                }

                // RxJava does not call onComplete after onError, so it is called by hand to hide
                // the HUD.
                override fun onError(e: Throwable) {
                    L.e(TAG, e.toString())
                    ToastUtils.showTimeOut(mActivity)
                    onComplete()
                }

                override fun onComplete() {
                    hideHUD()
                }
            })
        );
    }

    /**
     * 删除
     */
    private fun del(){
        //请求参数
        var request = HashMap<String, Any>()
        //id
        request["id"] = lunchBox!!.id
        //部门id
        request["dep_id"] = "$mDepId"
        request["token"] = SPUtil.getToken()




        addDisposable(
            HttpUtil.sendRequest(object : HttpUtil.MethodSelect<Any> {
                override fun selectM(service: ApiService): Observable<BaseObj<Any>> {
                    return service.delLunchBox(request)
                }
            }).subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                override fun onStart() {
                    super.onStart()
                    showHUD()
                }
                override fun onNextSuccess(obj: BaseObj<Any>) {
                    L.d("成功返回数据" + obj.data)
                    if (obj.code == 1) {
                        ToastUtils.showTipsWarning(getString(R.string.delete_success))
                        //发送消息，通知外部界面
                        EventBus.getDefault().post(
                            BaseEventbusBean(
                                EventBusBean.PULISH_LUNCH_BOX_LIST,
                                ""
                            )
                        )

                        doOnBackPressed()
                    }else if(obj.code == -123){
                        showTipsDialog(getString(R.string.cannot_delete_box))
                    }  else  {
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
            })
        );
    }

    /**
     * 上传图片
     */
    private fun uploadImage(imgpath: String) {




        // Uploads the file at once. On code 1 the server's msg is stored as box_image and shown,
        // but it is persisted only by a later save.
        addDisposable(
            HttpUtil.uploadImageFile(mActivity, File(imgpath))
                .subscribeWith(object : BaseVpObserver<BaseObj<Any>>() {
                    override fun onStart() {
                        super.onStart()
                        showHUD()
                    }

                    override fun onNextSuccess(obj: BaseObj<Any>) {
                        L.d("成功返回数据" + obj.data)
                        if (obj.code == 1) {
                            // The image location comes back in msg, not in data.
                            lunchBox?.box_image = obj.msg
                            ImageLoaderHelper.getInstance().loadBox(mActivity, lunchBox?.box_image, item_img)
                        } else  {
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
                })
        );
    }



    /**
     * EasyPermissions calls this method again once every requested permission is granted, so the
     * picker opens without a second tap.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private fun requestCodePhotoLibraryPermissions() {
        // Both camera and storage must be granted; having only one still triggers the request.
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(mActivity, *perms)) {
            goSelectLibrary()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "需要打开相机权限",
                PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY,
                *perms
            )
        }
    }

    private fun goSelectLibrary() {
        // Opens a single-image gallery with a camera option and a 1:1 crop, compressing images of
        // 100 KB or more. The result comes back to onActivityResult as CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.PictureSina)// 主题样式设置
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
            .enableCrop(true)// 是否裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(160, 160)// glide 加载宽高
            .withAspectRatio(1, 1)// 裁剪比例
            .hideBottomControls(true) // 隐藏底部编辑栏
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框
            .showCropGrid(true)// 是否显示裁剪矩形网格
            .openClickSound(false)// 是否开启点击声音
            .selectionMedia(selectAvatarList)// 是否传入已选图片
            .isDragFrame(true)// 是否可拖动裁剪框(固定)
            .videoMaxSecond(40)
            .videoMinSecond(10)
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .rotateEnabled(true) // 是否可以旋转图片
            .scaleEnabled(true) // 裁剪是否可放大缩小图片
            .videoQuality(1)// 视频录制质量 0 or 1 int
            .recordVideoSecond(40) // 视频秒数录制
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }




    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Hands the result to EasyPermissions, which calls the callbacks below and reruns the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * Left empty because the AfterPermissionGranted method already handles the granted case.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Only a permanent denial leads to the app settings dialog; an ordinary denial does nothing,
     * and the user can tap again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            //是否拒绝并且不再提示
            AppSettingsDialog.Builder(this)
                .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                .setTitle("必需权限")
                .build()
                .show()
        }
    }

    /**
     * Returns an empty page name for this screen.
     */
    override fun getCurentPageName(): String {
        return ""
    }
}
