/*
 * Creates or edits one dish for a department. It fills a long form either from defaults or from a
 * dish record fetched by getDishDetail, takes lists such as addList, kouweiList, guigeList,
 * printList and the lunch box from sub-screens, and sends the result as an add or update request.
 * initTitle reads the intent extras and sets isEdit. initView wires the listeners and fills the
 * form, and a Handler message sent 800 ms later loads the unit dictionary and the existing dish
 * codes. Int or string flags such as status, dishType, kouwei, shoumai, recommend, lunchBoxPos and
 * isPrintTip drive the check boxes, and the matching set or check method must run after each
 * change. saveData validates the form, maps these flags to request codes and calls addDish or
 * updateDish.
 */
package com.alvolio.manage.activity.dish.dishinfo;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alvolio.manage.R;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.ChangeDishBean;
import com.alvolio.manage.base.bean.DishGroupBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.base.bean.PrintBean;
import com.alvolio.manage.base.bean.ReturnDishGroupBean;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddDictRequest;
import com.alvolio.manage.net.request.AddDishRequest;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.DictResponse;
import com.alvolio.manage.net.response.DishCodeResponse;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.Cn2Spell;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomAddUnitBottomSheet;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;
import com.alvolio.manage.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import dev.utils.app.BarUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path. initTitle reads the extras K_CURENT_DEPT_ID,
 * K_CURENT_TYPE and K_CODE, plus the optional serialized dish K_CURENT_DISH, which a caller
 * attaches only when editing.
 */
@Route(path = "/dish/add/activity")
public class AddDishActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Its state is restored from the dish's for_suits value in initData, where 1 turns it on, and
     * saveData sends it back as for_suits 1 or 0.
     */
    @BindView(R.id.dish_qr_on_phone)    IosSwitch onlySwitch;
    @BindView(R.id.feedback_head)   RelativeLayout feedbackHead;
    @BindView(R.id.next)    TextView next;
    @BindView(R.id.btn_status_1)    CheckBox btnStatus1;
    @BindView(R.id.btn_status_2)    CheckBox btnStatus2;
    @BindView(R.id.item_check_dish_type1)   CheckBox itemCheckDishType1;
    @BindView(R.id.item_check_dish_type2)   CheckBox itemCheckDishType2;
    @BindView(R.id.item_check_dish_type3)   CheckBox itemCheckDishType3;
    @BindView(R.id.item_check_is_jialiao1)  CheckBox itemCheckIsJialiao1;
    @BindView(R.id.item_check_is_jialiao2)  CheckBox itemCheckIsJialiao2;
    @BindView(R.id.recycle_jialiao)     RecyclerView recycleJialiao;
    @BindView(R.id.recycle_guige)     RecyclerView recycleGuige;
    @BindView(R.id.item_check_is_kouwei1)   CheckBox itemCheckIsKouwei1;
    @BindView(R.id.item_check_is_kouwei2)   CheckBox itemCheckIsKouwei2;
    @BindView(R.id.recycle_kouwei)      RecyclerView recycleKouwei;
    @BindView(R.id.item_check_is_recommend1)    CheckBox itemCheckIsRecommend1;
    @BindView(R.id.item_check_is_recommend2)    CheckBox itemCheckIsRecommend2;
    @BindView(R.id.item_check_is_shoumai1)  CheckBox itemCheckIsShoumai1;
    @BindView(R.id.item_check_is_shoumai2)  CheckBox itemCheckIsShoumai2;
    @BindView(R.id.item_num_btn_qishou) CustomShopButton itemNumBtnQishou;
    /**
     * Sent as change_set "1" or "0" only when dishType is 0. For the other dish types saveData
     * does not set change_set at all.
     */
    @BindView(R.id.change_price_switch)     IosSwitch changePriceSwitch;
    @BindView(R.id.et_dish_descrip)     EditText etDishDescrip  ;
    @BindView(R.id.item_cost_price)     ItemSelectedAndInputDecimalView itemCostPrice;
    @BindView(R.id.item_add_jialiao)    TextView itemAddJialiao ;
    @BindView(R.id.item_add_kouwei)     TextView itemAddKouwei ;
    @BindView(R.id.item_add_shoumai)     TextView itemAddShoumai ;
    @BindView(R.id.item_detail_arrow)   ImageView itemDetailArrow;
    @BindView(R.id.item_more_setting)   LinearLayout itemMoreSetting;
    @BindView(R.id.item_scroll)     NestedScrollView itemScroll ;

    //基础信息
    @BindView(R.id.item_dish_name)      ItemSelectedAndEditView itemDishName ;
    @BindView(R.id.item_zhucima)     ItemSelectedAndEditView itemZhucima ;
    @BindView(R.id.item_dish_group)     ItemSelectedAndEditView itemDishGroup ;
    @BindView(R.id.item_dish_price)     ItemSelectedAndInputDecimalView itemDishPrice ;
    @BindView(R.id.item_member_price)     ItemSelectedAndInputDecimalViewMember itemMemberPrice ;
    @BindView(R.id.item_dish_unit)     ItemSelectedAndEditView itemDishUnit ;
    @BindView(R.id.item_dish_logo)       RoundImageView itemDishLogo ;

    //销售设置
    @BindView(R.id.item_dish_code)     ItemSelectedAndEditView itemDishCode ;
    @BindView(R.id.item_dish_kucun)     ItemSelectedAndEditView itemDishKucun ;
    @BindView(R.id.item_showmai_time)     TextView itemShowmaiTime ;
    @BindView(R.id.item_showmai_time_day)     TextView itemShowmaiTimeDay ;

    //加料
    @BindView(R.id.item_jialiao)     ItemSelectedAndEditView itemJialiao ;

    @BindView(R.id.ll_add_dish_detail)  LinearLayout llAddDishDetail;

    //份量换算 Box print
    @BindView(R.id.item_spec)     ItemSelectedAndEditView itemSpec ;
    @BindView(R.id.item_box)     ItemSelectedAndEditView itemBox ;
    @BindView(R.id.item_lunch_box)     ItemSelectedAndEditView itemLunchBox ;
    @BindView(R.id.item_lunch_box_num)     CustomShopButton itemLunchBoxNum ;

    @BindView(R.id.item_print)     ItemSelectedAndEditView itemPrint ;
    @BindView(R.id.item_kouwei)     ItemSelectedAndEditView itemKouwei ;

    @BindView(R.id.flow_add_shoumai)    TagFlowLayout flowAddShoumai ;
    @BindView(R.id.flow_add_dish_tag)    TagFlowLayout flowAddDishTag ;
    @BindView(R.id.item_save)           TextView itemSave ;
    @BindView(R.id.item_save_and_add)           TextView itemSaveAndAdd ;

    @BindView(R.id.layout_box)   LinearLayout layoutBox ;
    @BindView(R.id.layout_print)   LinearLayout layoutPrint ;
    @BindView(R.id.ll_guige_content)   LinearLayout llGuigeContent ;
    @BindView(R.id.ll_shoumai_time_checked_content)   LinearLayout llShoumaiTimeCheckedContent ;

    @BindView(R.id.item_layout)   LinearLayout itemLayout ;
    @BindView(R.id.item_layout_1)   LinearLayout itemLayout1 ;
    @BindView(R.id.window_content)  QMUIWindowInsetLayout windowContent;

    @BindView(R.id.ll_shoumai_time)     LinearLayout llShoumaiTime;

    // 口味
    @BindView(R.id.ll_kouwei_content)     LinearLayout llKouweiContent;

    @BindView(R.id.ll_jialiao_content)     LinearLayout llJialiaoContent;
    @BindView(R.id.ll_qishou_content)     LinearLayout llQishouContent;

    @BindView(R.id.check_lunch_box1)     CheckBox checkLunchBox1;
    @BindView(R.id.check_lunch_box2)     CheckBox checkLunchBox2;

    @BindView(R.id.ll_bottom_title_menu)     LinearLayout llBottomTitleMenu;

    @BindView(R.id.print_hou)     RecyclerView printHou;

    @BindView(R.id.change_price_tip)    ImageView changePriceTip;
    @BindView(R.id.change_price_line)   View changePriceLine;
    @BindView(R.id.change_price_layout)   LinearLayout changePriceLayout;
    /**
     * Bar code field for a type-0 dish. It is filled from the dish record or from a scan result in
     * onActivityResult, and saveData sends it as bar_code only for dishType 0.
     */
    @BindView(R.id.dish_qr)             EditText dishQr;
    @BindView(R.id.dish_qr_layout)   LinearLayout dishQrLayout;
    @BindView(R.id.dish_qr_line)   View dishQrLine;
    @BindView(R.id.dish_qr_tip)             ImageView dishQrTip;
    @BindView(R.id.dish_qr_scan)            ImageView dishQrScan;

    @BindView(R.id.print_hou1)     CheckBox checkPrintHou1;
    @BindView(R.id.print_hou2)     CheckBox checkPrintHou2;

    @BindView(R.id.ll_top_content)     LinearLayout llTopContent;
    @BindView(R.id.ll_content)     LinearLayout llContent;
    @BindView(R.id.ll_main)     LinearLayout llMain;

    /**
     * Department id from the intent. -1 means none was passed, and saveData, getAllDishCode and
     * getUnitList then return without sending anything.
     */
    private int mDeptId = -1;
    /**
     * Either 0 or 1, mirrored by btnStatus1 and btnStatus2 through setStatus and sent as curr_sts.
     * A dish whose curr_sts is "1" loads as 1, and any other value loads as 0.
     */
    private int status = 0;
    /**
     * Holds 0, 1 or 2. setDishType decides which price, spec and bar code rows show for each
     * value, and saveData sends them as weight_spec "0", "2" and "1".
     */
    private int dishType = 0;
    /**
     * Set to 1 when the dish's additional_ref_type is "2". saveData decides additional_ref_type
     * from addList instead, but this value still drives setIsJiaLiao and is part of the
     * getSourceData snapshot.
     */
    @Deprecated
    private int jialiao = 0;
    /**
     * Set to 1 when the loaded dish has a non-empty taste_set. It drives the itemCheckIsKouwei
     * pair and the visibility of llKouweiContent.
     */
    private int kouwei = 0;
    /**
     * A value of 1 turns on the sell window held in mSelectTimeBean. saveData then requires a
     * start date and sends sell_date, sell_time and sell_week.
     */
    private int shoumai = 0;
    /**
     * Stored inverted against the server value. A dish recommend of "1" loads as 0 here, which
     * checks itemCheckIsRecommend1, and saveData sends "1" back when this is 0.
     */
    private int recommend = 1;
    /**
     * Set to "1" when a lunch box with id above 0 is chosen. checkLunchBox shows itemLayout1 and
     * toggles the two lunch box check boxes from this value.
     */
    private String lunchBoxPos = "0";
    /**
     * Set to "1" when the loaded dish has entries in print_info. checkPrint shows printHou and
     * checks checkPrintHou2 for "1".
     */
    private String isPrintTip = "0";
    /**
     * Unit last picked in the sheet or loaded from the dish. setDishType writes it back to
     * itemDishUnit on every type change, using "kg" in its place when it is empty and dishType is
     * 2.
     */
    private String lastUnit = "";
    /**
     * Unit strings shown in the bottom sheet. It is created in initBottomSheet, and getUnitList
     * skips its whole update while this is still null.
     */
    private List<String> unitList = null;

    private CustomAddUnitBottomSheet.BottomSheetBuilder mBottomSheetBuilder = null;
    private QMUIBottomSheet mDialog = null;
    /**
     * Parent and child groups of the dish. They are filled from the dish record or from the
     * PULISH_GROUP_SECOND_DATA event, and saveData copies them into the request's first and second
     * type fields.
     */
    private DishGroupResponse mFatherDishGroupResponse = null;
    private DishGroupResponse mDishGroupResponse = null;
    /**
     * Server path of the dish image, taken from the dish record or from the upload response.
     * saveData sends it as dish_image only when it is non-empty.
     */
    private String curentDishLogo = "";
    /**
     * The last images picked. They are passed back into the picker through selectionMedia, so the
     * picker opens with the previous choice already selected.
     */
    protected List<LocalMedia> selectAvatarList = new ArrayList<>();
    @BindView(R.id.mTopBar)     QMUITopBarLayout mTopBar;


    /**
     * Sell window returned by the time picker, and null when none is loaded. Its weekStatus array
     * holds seven flags, one for each entry of weekList.
     */
    private SelectTimeBean mSelectTimeBean = null;
    /**
     * Seven week labels built in initView. Index i is the label for weekStatus[i] in
     * getSelectTime.
     */
    private String[] weekList = new String[]{};
    /**
     * Holds one WeekBean per set flag in mSelectTimeBean, rebuilt by getSelectTime. saveData
     * derives sell_week from this list, not from weekStatus.
     */
    private List<WeekBean> timeTags = new ArrayList<WeekBean>();
    private TagAdapter timeTagAdapter = null;

    /**
     * Tag options, taken from SPUtil's cache or from getDishTagDict. selectedTagId holds the id of
     * the one checked tag, or "" when none is checked.
     */
    private List<TagBean> dishTags = new ArrayList<TagBean>();
    private TagAdapter dishTagAdapter = null;
    private String selectedTagId = "";

    /**
     * Existing dish codes of the department, loaded by getAllDishCode. saveData rejects a new dish
     * whose code is already in this list, and a "save and add" appends the code it just saved.
     */
    List<String> dishCodeList = new ArrayList<String>();
    /**
     * True while an existing dish is being edited. initTitle sets it when K_CURENT_DISH is
     * present, and a "save and add" clears it so the next entry is a new dish.
     */
    private boolean isEdit = false;
    /**
     * The dish being edited. It starts as the summary from the intent and is replaced by the full
     * record once getDishDetail succeeds.
     */
    private DishListResponse.DishSimpleVOSBean mCurentDish = null;

    private boolean isWeightTag = false;

    /**
     * Dish type the caller asked for. initData copies it into dishType only when a new dish is
     * being created.
     */
    private int selectDishType = 0;
    /**
     * Copy of StringUtils.quick. Any value other than -1 hides the bottom save menu, shows the
     * next button, blocks leaving in doOnBackPressed and starts the guide through
     * getFirstGroupList.
     */
    private int quick = -1;
    /**
     * Set to 1 when the guide opens the add-group screen. On return, onResume then shows
     * initFirstIn once and resets this to 0.
     */
    private int resumeTag = 0;
    /**
     * Full unit dictionary entries. checkUnitRepete needs their per-language values, which
     * unitList does not keep.
     */
    private List<DictResponse> mList = new ArrayList<DictResponse>();

    private boolean hasChange = false;

    /**
     * JSON snapshot of the form taken at the end of initData. showBackSureDialog compares the JSON
     * of the current form against it.
     */
    private String mSourceDishStr = "";

    /**
     * Bean that receives the snapshot in initData. Each later comparison builds a fresh bean
     * instead of reusing this one.
     */
    private ChangeDishBean mSourceChangeDishBean = null;

    /**
     * List position passed as K_CODE. When it is above -1, a plain save after editing posts
     * PULISH_DISH_EDIT with the updated dish instead of a full list refresh.
     */
    private int editPos = -1;
    /**
     * Locale read in initTitle. Dish tags with flag "0" show name2 unless this is "zh".
     */
    private String lang;



    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dish;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // Missing extras fall back to -1, 0 and -1. The rest of the screen reads these as no
        // department, dish type 0 and no list position.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        selectDishType = intent.getIntExtra("K_CURENT_TYPE", 0);
        editPos = intent.getIntExtra("K_CODE", -1);
        if (intent.getSerializableExtra("K_CURENT_DISH") != null) {
            mCurentDish = (DishListResponse.DishSimpleVOSBean) intent.getSerializableExtra("K_CURENT_DISH");
        }

        // The toolbar back button runs the same change check as the hardware back key.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackSureDialog();
            }
        });

        // Editing depends only on whether a dish came with the intent. Its full details are
        // fetched later, in initView.
        isEdit = (mCurentDish != null);

         mTopBar.setTitle(getString(isEdit ? R.string.edit_dish : R.string.add_dish));

        // Any value other than -1 means the guided flow. There a single next button replaces the
        // bottom menu, and it saves like item_save.
        quick = StringUtils.quick;
        if (quick != -1) {
            llBottomTitleMenu.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
        }
        lang = SPUtil.getLocaleStr();
        // Posted so the scroll reset runs after the first layout pass, when the scroll view's
        // content has been measured.
        llMain.post(new Runnable() {
            @Override
            public void run() {
                itemScroll.scrollTo(0, 0);
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to showBackSureDialog instead of super. The dialog then decides
        // whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了返回键
            showBackSureDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showBackSureDialog() {
        // Serializes the current form into a fresh bean and compares the JSON with mSourceDishStr.
        // Any difference, such as one changed character in the price, shows the confirm dialog. An
        // equal string leaves the screen at once.
        hasChange = !StringUtils.getStringText(getSourceData(new ChangeDishBean())).equals(mSourceDishStr);
        if (hasChange) {
            showSureMsgDialog(getString(R.string.back_curent_tips), new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    doOnBackPressed();
                }

                @Override
                public void onClickCancel() {

                }
            });

        } else {
            doOnBackPressed();
        }
    }



    /**
     * Scrolls down by 100 dp after the more-settings panel toggles. itemScroll is checked because
     * the message may arrive before the views are bound.
     */
    private void showMoreContent() {
        if (itemScroll != null) {
            itemScroll.smoothScrollBy(0, DensityUtils.dip2px(mActivity, 100));
        }

    }

    /**
     * Delayed work keyed by message id. Message 0 loads the unit and dish code data 800 ms after
     * initView, 1 is posted by reloadLayout, and 101 scrolls after the more-settings panel
     * toggles.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    requestData();
                    break;
                case 1:
                    resetLayout();
                    break;

                case 101:
                    showMoreContent();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops pending messages, so a delayed 0 or 101 cannot run against a destroyed
            // activity.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 网络请求来些什么数据
     */
    private void requestData() {
        // The sheet is built first because getUnitList, which initBottomSheet calls last, fills
        // the sheet's data.
        initBottomSheet();
        getAllDishCode();
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Labels for weekStatus indices 0 to 6. getSelectTime maps each set flag to the label with
        // the same index.
        weekList = new String[]{getString(R.string.week1), getString(R.string.week2), getString(R.string.week3)
                , getString(R.string.week4), getString(R.string.week5), getString(R.string.week6), getString(R.string.week7)};

        initEditextListener();
        initClickItemListener();

        // Both tag adapters exist before initData runs, so the add path can refresh them as soon
        // as it fills the form.
        initTimeTagView();
        initDishTagView();

        // When editing, the form waits for getDishDetail, which calls initData on success. A new
        // dish is filled immediately.
        if (isEdit && mCurentDish != null) {
            getDishDetail(mCurentDish.getDish_id());
        } else {
            initData();
        }
        // In the guided flow the group list is fetched to start the guide. Otherwise a new dish
        // shows the first-time tips once, recorded through SPUtil.setFirst.
        if (quick != -1) {
            getFirstGroupList();
        } else {
            if (!isEdit) {
                if (!SPUtil.getFirst()) {
                    SPUtil.setFirst(true);
                    initFirstIn();
                }
            }
        }
        // The unit and dish code requests are deferred 800 ms through mHandler message 0.
        mHandler.sendEmptyMessageDelayed(0, 800);
        initItemMoreClickListener();
        initSubListener();
    }

    /**
     * Wires five summary rows to their sub-screens. Each row sends its current data under
     * K_MATTER_LIST with its own request code, sub1 to sub5. onActivityResult then replaces the
     * matching list or box and refreshes the row text.
     */
    private void initSubListener() {
        itemJialiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/sub/matter/activity")
                        .withSerializable("K_MATTER_LIST", (Serializable) addList)
                        .navigation(AddDishActivity.this.mActivity, sub1);
            }
        });
        itemBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/sub/box/activity")
                        .withSerializable("K_MATTER_LIST", lunchBox)
                        .navigation(AddDishActivity.this.mActivity, sub2);
            }
        });

        itemPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached printers there is nothing to choose from, so a warning is shown
                // and the printer screen is not opened.
                if (printList.isEmpty()) {
                    ToastUtils.showTipsWarning(getString(R.string.no_printer));
                    return;
                }
                ARouter.getInstance()
                        .build("/sub/printer/activity")
                        .withSerializable("K_MATTER_LIST", (Serializable) printList)
                        .navigation(AddDishActivity.this.mActivity, sub3);
            }
        });
        itemKouwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/sub/taste/activity")
                        .withSerializable("K_MATTER_LIST", (Serializable) kouweiList)
                        .navigation(AddDishActivity.this.mActivity, sub4);
            }
        });
        itemSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/sub/spec/activity")
                        .withSerializable("K_MATTER_LIST", (Serializable) guigeList)
                        .navigation(AddDishActivity.this.mActivity, sub5);
            }
        });

        itemPrint.delLine();

        itemJialiao.setMaxLen(24);
        itemBox.setMaxLen(24);
        itemPrint.setMaxLen(24);

        itemKouwei.setMaxLen(24);
        itemSpec.setMaxLen(24);
        
        
    }

    /**
     * Touch-down position, compared on ACTION_UP to tell a tap on itemMoreSetting from a scroll.
     */
    private float downX = 0;
    private float downY = 0;

    private void initItemMoreClickListener() {
        // While the row has focus, the touch listener passes events through and the click listener
        // does the toggle. This call gives the row that focus.
        itemMoreSetting.requestFocus();
        itemMoreSetting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                L.d("onTouch-->hasFocus=" + itemMoreSetting.hasFocus());
                // With focus the event is not consumed, so the click listener below handles it.
                if (itemMoreSetting.hasFocus()) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();
                        L.d("dispatchTouchEvent-->downX=" + downX);
                        L.d("dispatchTouchEvent-->downY=" + downY);
                        return false;
                    }
                    case MotionEvent.ACTION_UP: {
                        float upX = event.getX();
                        float upY = event.getY();

                        L.d("dispatchTouchEvent-->upX=" + upX);
                        L.d("dispatchTouchEvent-->upY=" + upY);

                        // A move of more than 20 px on either axis counts as a scroll. A down at
                        // (100, 50) and an up at (110, 65) differ by 10 and 15, so that is a tap
                        // and toggles the panel. An up at (130, 50) differs by 30 and does
                        // nothing.
                        if (Math.abs(upX - downX) > 20 || Math.abs(upY - downY) > 20) {
                            return false;
                        }
                        // Returning true consumes the up event, so the view's own click does not
                        // toggle the panel a second time.
                        onClickItemMore();
                        return true;
                    }
                }

                return false;
            }
        });
        itemMoreSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemMore();
            }
        });

    }

    /**
     * 展开更多设置
     */
    private void onClickItemMore() {
        // The arrow turns to 180 degrees when the panel opens and to 360 when it closes, each over
        // 500 ms.
        if (llAddDishDetail.getVisibility() == View.GONE) {
            itemDetailArrow.animate().
                    setDuration(500).rotation(180f).start();
            llAddDishDetail.setVisibility(View.VISIBLE);
        } else {
            itemDetailArrow.animate().
                    setDuration(500).rotation(360f).start();

            llAddDishDetail.setVisibility(View.GONE);
        }
        // Message 101 scrolls the panel into view after 600 ms, which is later than the 500 ms
        // arrow animation.
        mHandler.sendEmptyMessageDelayed(101, 600);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the first-time tips once after returning from the add-group screen that the
        // initQuick1 guide opened.
        if (quick != -1 && resumeTag == 1) {
            resumeTag = 0;
            initFirstIn();
        }
    }

    @Override
    public void doOnBackPressed() {
        // Leaving is blocked during the guided flow. addDish sets quick to -1 before calling this,
        // so the guided save can still close the screen.
        if (quick != -1) {
            Logger.d("快速开店中，不允许返回！");
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * Shows one guide page that highlights itemDishGroup and cannot be dismissed by tapping
     * elsewhere. Its button sets resumeTag, opens the add-group screen for this department with
     * otherGroupId wrapped in a DishGroupBean, and removes the guide. onResume then continues with
     * initFirstIn.
     */
    private void initQuick1(final int otherGroupId) {
        GuidePage page1 = GuidePage.newInstance()
                .addHighLight(itemDishGroup, HighLight.Shape.OVAL, 0)
                .setLayoutRes(R.layout.layout_firstin_tip_dish_type)//指定自定义布局
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        ((TextView) view.findViewById(R.id.btn_know)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resumeTag = 1;
                                ARouter.getInstance().build("/add/group/activity")
                                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                                        .withBoolean("K_MATTER_EDIT", false)
                                        .withString("K_SETEDITEXT_TITLE",
                                                getString(R.string.add_second_group))
                                        .withSerializable("K_DISH_GROUP_BEAN",
                                                new DishGroupBean(otherGroupId)).navigation();
                                controller.remove();
                            }
                        });
                    }
                });
        NewbieGuide.with(this)
                .setLabel(TAG)
                .anchor(windowContent)
                .alwaysShow(true)
                .addGuidePage(page1)
                .show();
    }

    private void initQuick2() {
        GuidePage page1 = GuidePage.newInstance()
                .addHighLight(itemDishUnit, HighLight.Shape.OVAL, 0)
                .setLayoutRes(R.layout.layout_firstin_tip_dish_unit)//指定自定义布局
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, final Controller controller) {
                        ((TextView) view.findViewById(R.id.btn_know)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/set/editext/activity")
                                        .withString("K_SETEDITEXT_RIGHT_BTN", getString(R.string.save))
                                        .withString("K_SETEDITEXT_TITLE",
                                                getString(R.string.add_dish_unit))
                                        .withString("K_SETEDITEXT_HINT",
                                                getString(R.string.enter_dish_unit_1))
                                        .withInt("K_SETEDITEXT_POSITION", 1)
                                        .withInt("K_SETEDITEXT_INPUTTYPE", 0)
                                        .withInt("K_SETEDITEXT_MAX_SIZE", 20)
                                        .withString("K_SETEDITEXT_CONTENT", "")
                                        .navigation(AddDishActivity.this.mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_EDITEXT_CONTENT);
                                controller.remove();

                            }
                        });
                    }
                });
        NewbieGuide.with(this)
                .setLabel(TAG)
                .anchor(windowContent)
                .alwaysShow(true)
                .addGuidePage(page1)
                .show();

    }

    /**
     * 首次进入页面，提示用户
     */
    private void initFirstIn() {
        // Scrolls to the bottom after 100 ms so the rows to highlight are in view. The tips appear
        // 800 ms later, and their highlight positions are read at that point.
        if (itemScroll != null) {
            itemScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    itemScroll.fullScroll(View.FOCUS_DOWN);
                }
            }, 100);
        }

        llMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFirstInView();
            }
        }, 800);
    }

    private void showFirstInView() {
        // The delayed runnable can fire after the activity starts finishing, so the guide is
        // skipped in that case.
        if (mActivity == null || isFinishing()) {
            return;
        }

        try {
            // Four pages highlight itemLayout, itemBox, itemPrint and itemMoreSetting in turn.
            // Each highlight rectangle comes from getHightLightRecF at the moment the guide is
            // built.
            NewbieGuide.with(this)
                    .setLabel(TAG)
                    .anchor(windowContent)
                    .alwaysShow(quick != -1)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(getHightLightRecF(itemLayout), HighLight.Shape.OVAL, 10)
                            .setLayoutRes(R.layout.layout_firstin_tip_dish_feed)
                    ).addGuidePage(GuidePage.newInstance()
                    .addHighLight(getHightLightRecF(itemBox), HighLight.Shape.OVAL, 10)
                    .setLayoutRes(R.layout.layout_firstin_tip_dish_box)
            )
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(getHightLightRecF(itemPrint), HighLight.Shape.OVAL, 10)
                            .setLayoutRes(R.layout.layout_firstin_tip_dish_printer)
                    )
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(getHightLightRecF(itemMoreSetting), HighLight.Shape.OVAL, 10)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_more_setting)
                    )
                    .show();
        } catch (Exception e) {
            // An exception while building the guide is logged and the tips are not shown.
            L.e("showFirstInView:Error===>" + e.toString());

        }

    }

    /**
     * Returns the view's screen bounds shifted up by the status bar height, for the guide
     * highlights. A view at screen (40, 300) measuring 200 by 100, with a 60 px status bar, gives
     * (40, 240, 240, 340). A null view gives an empty RectF.
     */
    private RectF getHightLightRecF(View mView) {
        if (mView == null) {
            return new RectF();
        }
        final int[] location = new int[2];
        mView.getLocationOnScreen(location);

        int startX = location[0];
        int startY = location[1] - BarUtils.getStatusBarHeight();
        int startHeight = mView.getMeasuredHeight();
        int startWidth = mView.getMeasuredWidth();

        return new RectF(startX, startY, startX + startWidth, startY + startHeight);
    }

    /**
     * Fetches the full dish by id for the current department. A code of 1 or more replaces
     * mCurentDish and fills the form through initData; any other code shows the server message.
     * onError calls onComplete to hide the HUD before showing the timeout toast.
     */
    private void getDishDetail(int typeId) {
        final Map<String, Object> request = new HashMap<>();
        request.put("param", typeId);
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DishListResponse.DishSimpleVOSBean>() {
            @Override
            public Observable<BaseObj<DishListResponse.DishSimpleVOSBean>> selectM(ApiService apiService) {
                return apiService.getDishDetail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DishListResponse.DishSimpleVOSBean>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DishListResponse.DishSimpleVOSBean> bean) {
                if (bean.getCode() >= 1) {
                    mCurentDish = bean.getData();
                    initData();
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();

            }
        }));
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        // Only PULISH_GROUP_SECOND_DATA is handled. Its ReturnDishGroupBean carries the chosen
        // parent and child groups, which saveData later sends.
        int type = baseEventbusBean.getType();
        switch (type) {

            case EventBusBean.PULISH_GROUP_SECOND_DATA:
                if (itemDishGroup == null) {
                    return;
                }
                if (baseEventbusBean.getObj() == null) {
                    return;
                }
                ReturnDishGroupBean bean = (ReturnDishGroupBean) baseEventbusBean.getObj();
                if (bean != null) {
                    mFatherDishGroupResponse = bean.getFather();
                    mDishGroupResponse = bean.getSon();
                    String enName = StringUtils.getStringText(mDishGroupResponse.getType_name_en());
                    String zhText = StringUtils.getStringText(mDishGroupResponse.getType_name());
                    // With an English name the row shows "english  local" separated by two spaces,
                    // the same format initData uses. Otherwise it shows the local name alone.
                    if (StringUtils.isNotEmpty(enName)) {
                        itemDishGroup.setValue(String.format("%s  %s", enName, zhText));

                    } else {
                        itemDishGroup.setValue(String.format("%s", zhText));
                    }

                }
               
                break;
        }
    }

    /**
     * 初始化
     */
    private void initBottomSheet() {
        // unitList is created first because getUnitList fills it only when it is non-null. Picking
        // a unit sets both the row and lastUnit. The debounced add action opens the text entry
        // screen with position 1, and onActivityResult turns its result into addUnit.
        unitList = new ArrayList<String>();
        mBottomSheetBuilder = new CustomAddUnitBottomSheet.BottomSheetBuilder(mActivity);
        mDialog = mBottomSheetBuilder.setOnSheetItemClickListener(new CustomAddUnitBottomSheet.BottomSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, String tag) {
                lastUnit = tag;
                itemDishUnit.setValue(tag);
            }

            @Override
            public void onAdd(QMUIBottomSheet dialog, View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                ARouter.getInstance().build("/set/editext/activity")
                        .withString("K_SETEDITEXT_RIGHT_BTN", getString(R.string.save))
                        .withString("K_SETEDITEXT_TITLE",
                                getString(R.string.add_dish_unit))
                        .withString("K_SETEDITEXT_HINT",
                                getString(R.string.enter_dish_unit_1))
                        .withInt("K_SETEDITEXT_POSITION", 1)
                        .withInt("K_SETEDITEXT_INPUTTYPE", 0)
                        .withInt("K_SETEDITEXT_MAX_SIZE", 20)
                        .withString("K_SETEDITEXT_CONTENT", "")
                        .navigation(AddDishActivity.this.mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_EDITEXT_CONTENT);
            }
        }).setTitle(getString(R.string.add_unit_title)).setData(unitList).build();
        getUnitList();
    }

    /**
     * 点击保存，何时增加一条数据
     */
    private void initData() {
        // Fills the whole form, from defaults for a new dish or from mCurentDish when editing,
        // then takes the snapshot for the back check. freshPrint runs first because it marks
        // printers from mCurentDish's print_info. After a "save and add" isEdit is already false,
        // so this blanks the form for the next dish.
        freshPrint();

        mSourceChangeDishBean = new ChangeDishBean();

        // Returns before touching views when binding has not happened. mSourceChangeDishBean is
        // already replaced at that point, but mSourceDishStr keeps its previous value.
        if (itemDishName == null) {
            return;
        }

        // Two blank specs seed guigeList. Only an edited dish with weight_spec "2" replaces them
        // with its spec_detail.
        guigeList.clear();
        guigeList.add(new SpecailBean());
        guigeList.add(new SpecailBean());
        if (!isEdit || mCurentDish == null) {
            hasChange = false;
            itemDishName.setValue("");
            itemZhucima.setValue("");
            itemDishGroup.setValue("");
            itemDishPrice.setValue("");
            lastUnit = "";
            if (selectDishType == 2) {
                // lastUnit was cleared just above, so a new type-2 dish always starts with "kg".
                itemDishUnit.setValue(StringUtils.isEmpty(lastUnit) ? "kg" : lastUnit);

            } else {
                itemDishUnit.setValue("");
            }
            mFatherDishGroupResponse = null;
            mDishGroupResponse = null;
            status = 0;
            dishType = selectDishType;
            jialiao = 0;
            kouwei = 0;
            shoumai = 0;
            recommend = 1;
            curentDishLogo = "";
            selectAvatarList = new ArrayList<LocalMedia>();
            itemDishLogo.setImageResource(R.mipmap.icon_add_dish_logo);
            itemDishCode.setValue("");
            // Dish codes typed into the field are limited to 6 characters.
            itemDishCode.getEt_value().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // The itemNumBtnQishou count starts at 1 within a range of 1 to 99. The delete handler
            // also refuses to step below 1.
            itemNumBtnQishou.setCount(1);
            itemNumBtnQishou.setMaxCount(99);
            itemNumBtnQishou.setMinCount(1);
            itemNumBtnQishou.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemNumBtnQishou.addSucess();
                }

                @Override
                public void onClickDel() {
                    if (itemNumBtnQishou.getCount() == 1) {
                        return;
                    }
                    itemNumBtnQishou.delSucess();
                }
            });
            itemMemberPrice.setValue("");
            itemCostPrice.setValue("");
            itemDishKucun.setValue("");
            etDishDescrip.setText("");
            kouweiList.clear();
            dealTaste();

            addList.clear();
            dealMatter();

            timeTags.clear();
            if (timeTagAdapter != null) {
                timeTagAdapter.notifyDataChanged();
            }

            mSelectTimeBean = null;
            llShoumaiTime.setVisibility(View.GONE);

            selectedTagId = "";
            // dealBox below shows a box name only when the box id is above 0.
            lunchBox = new LunchBox();
            lunchBoxPos = "0";
            isPrintTip = "0";
            changePriceSwitch.setChecked(false);
            onlySwitch.setChecked(false);
            dishQr.setText("");
            
        } else {
            hasChange = false;
            itemDishName.setValue(StringUtils.getStringText(mCurentDish.getDish_name()));
            itemZhucima.setValue(StringUtils.getStringText(StringUtils.getStringText(mCurentDish.getDish_auxiliary())));
            String endName = StringUtils.getStringText(mCurentDish.getDish_second_name_en());
            String currLang = StringUtils.getStringText(mCurentDish.getDish_second_name());
            // Same "english  local" label, separated by two spaces, that onEvent builds.
            if (StringUtils.isNotEmpty(endName)) {
                itemDishGroup.setValue(String.format("%s  %s", endName, currLang));

            } else {
                itemDishGroup.setValue(String.format("%s", currLang));
            }

            // Rebuilt from the flat dish fields, so saveData resends the same group ids and names
            // unless a new group is picked.
            mFatherDishGroupResponse = new DishGroupResponse(mCurentDish.getDish_first_type(), mCurentDish.getDish_first_name(),
                    mCurentDish.getDish_first_name_en());

            mDishGroupResponse = new DishGroupResponse(mCurentDish.getDish_second_type(), mCurentDish.getDish_second_name(),
                    mCurentDish.getDish_second_name_en());
            // Prices are passed through formatMoneyNoPre before going into the input views.
            itemDishPrice.setValue(StringUtils.formatMoneyNoPre("" + mCurentDish.getDish_price()));

            lastUnit = StringUtils.getStringText(mCurentDish.getUnit_type());
            itemDishUnit.setValue(lastUnit);
            String sts = StringUtils.getStringText(mCurentDish.getCurr_sts());
            if (StringUtils.isNotEmpty(sts)) {
                status = mCurentDish.getCurr_sts().equals("1") ? 1 : 0;
            } else {
                status = 0;
            }

            String path = StringUtils.getStringText(mCurentDish.getDish_image());
            curentDishLogo = path;
            selectAvatarList = new ArrayList<LocalMedia>();
            ImageLoaderHelper.getInstance().loadDish(mActivity, curentDishLogo, itemDishLogo);
            itemDishCode.setValue(StringUtils.getStringText(mCurentDish.getDish_code()));
            itemDishCode.getEt_value().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            itemNumBtnQishou.setCount(mCurentDish.getLeast_number());
            itemNumBtnQishou.setMaxCount(99);
            itemNumBtnQishou.setMinCount(1);
            itemNumBtnQishou.setCustomShopButtonListener(new CustomShopButtonListener() {
                @Override
                public void onClickAdd() {
                    itemNumBtnQishou.addSucess();
                }

                @Override
                public void onClickDel() {
                    if (itemNumBtnQishou.getCount() == 1) {
                        return;
                    }
                    itemNumBtnQishou.delSucess();
                }
            });
            // A negative member price or cost means no value was set, so those fields are left as
            // they are. A negative inventory is written as an empty field.
            if (mCurentDish.getMember_price() >= 0) {
                itemMemberPrice.setValue(StringUtils.formatMoneyNoPre("" + mCurentDish.getMember_price()));
            }
            if (mCurentDish.getDish_cost() >= 0) {
                itemCostPrice.setValue(StringUtils.formatMoneyNoPre("" + mCurentDish.getDish_cost()));
            }
            if (mCurentDish.getDish_inventory() >= 0) {
                itemDishKucun.setValue(mCurentDish.getDish_inventory() + "");
            } else {
                itemDishKucun.setValue("");
            }
            String note = StringUtils.getStringText(mCurentDish.getDish_note());

            etDishDescrip.setText(note);
            String weight = StringUtils.getStringText(mCurentDish.getWeight_spec());

            // weight_spec maps back to dishType: "1" gives 2, "2" gives 1 with specs parsed from
            // spec_detail, and "0" or an empty value gives 0.
            if (StringUtils.isNotEmpty(weight)) {
                if (mCurentDish.getWeight_spec().equals("1")) {
                    dishType = 2;
                } else if (mCurentDish.getWeight_spec().equals("2")) {
                    dishType = 1;
                    String specStr = mCurentDish.getSpec_detail();
                    guigeList.clear();
                    if (StringUtils.isNotEmpty(specStr)) {
                        List<SpecailBean> sepList = JSON.parseArray(specStr, SpecailBean.class);
                        if (sepList.size() > 0) {
                            guigeList.addAll(sepList);
                        }
                    }
                    // Each spec keeps its loaded bar code in source_bar_code. saveData uses it to
                    // spot a code that was not changed and set it to null.
                    for (SpecailBean bean : guigeList) {
                        bean.setSource_bar_code(bean.getBar_code());
                    }

                } else if (mCurentDish.getWeight_spec().equals("0")) {
                    dishType = 0;
                }

            } else {
                dishType = 0;
            }

            String refType = StringUtils.getStringText(mCurentDish.getAdditional_ref_type());
            // Only additional_ref_type "2" loads addList. saveData writes "2" whenever addList is
            // non-empty and "1" otherwise.
            if (StringUtils.isNotEmpty(refType)) {
                if (mCurentDish.getAdditional_ref_type().equals("2")) {
                    jialiao = 1;

                    addList.clear();
                    addList.addAll(mCurentDish.getAddtional_list());
                    dealMatter();
                }
            }
            if (mCurentDish.getTaste_set() != null && mCurentDish.getTaste_set().size() > 0) {
                kouwei = 1;
                kouweiList.clear();
                kouweiList.addAll(mCurentDish.getTaste_set());
                dealTaste();

            } else {
                kouwei = 0;
            }

            String sellStateStr = StringUtils.getStringText(mCurentDish.getSell_state());
            if (StringUtils.isNotEmpty(sellStateStr)) {
                // Only sell_state "1" restores a window. sell_date is "start/end" in DATE_FORMAT
                // and is converted to DATE_FORMAT_LINE_DATE for display. sell_time is split on "-"
                // into start and end.
                if (mCurentDish.getSell_state().equals("1")) {
                    shoumai = 1;

                    String dateStr = mCurentDish.getSell_date();
                    String weekStr = mCurentDish.getSell_week();
                    String timeStr = mCurentDish.getSell_time();
                    String startDate = "";
                    String endDate = "";
                    String startTime = "";
                    String endTime = "";
                    boolean[] weekStatus = new boolean[]{false, false, false, false, false, false, false};
                    if (StringUtils.isNotEmpty(dateStr) && dateStr.contains("/")) {
                        String[] dateArray = dateStr.split("/");

                        startDate = TimeUtils.date2String(TimeUtils.string2Date(dateArray[0],
                                TimeUtils.DATE_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE);

                        endDate = TimeUtils.date2String(TimeUtils.string2Date(dateArray[1],
                                TimeUtils.DATE_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE);

                    }

                    if (StringUtils.isNotEmpty(timeStr) && timeStr.contains("-")) {
                        String[] timeArray = timeStr.split("-");
                        if (timeArray.length > 1) {
                            startTime = timeArray[0];
                            endTime = timeArray[1];
                        }

                    }

                    if (StringUtils.isNotEmpty(weekStr)) {
                        // sell_week is a JSON array of numbers as strings. A value n above 0 sets
                        // weekStatus[n - 1] and "0" sets weekStatus[6], so ["1","0"] sets indices
                        // 0 and 6. saveData writes the same numbers back from timeTags.
                        if (weekStr.startsWith("[")) {
                            List<String> weekPosList = JSON.parseArray(weekStr, String.class);
                            if (weekPosList.size() > 0) {
                                for (String weekPos : weekPosList) {
                                    if (Integer.valueOf(weekPos) > 0) {
                                        weekStatus[Integer.valueOf(weekPos) - 1] = true;
                                    } else {
                                        weekStatus[6] = true;
                                    }
                                }
                            }
                        }

                    }
                    mSelectTimeBean = new SelectTimeBean(startDate, endDate,
                            startTime, endTime, weekStatus);
                } else {
                    shoumai = 0;
                    mSelectTimeBean = null;
                }
            } else {
                shoumai = 0;
                mSelectTimeBean = null;
            }
            // With a window, getSelectTime draws the rows and week tags. Without one, the section
            // is hidden and the tags are cleared.
            if (mSelectTimeBean != null) {
                getSelectTime();
            } else {
                llShoumaiTime.setVisibility(View.GONE);
                timeTags.clear();
                if (timeTagAdapter != null) {
                    timeTagAdapter.notifyDataChanged();
                }

            }

            
            String recomendStr = StringUtils.getStringText(mCurentDish.getRecommend());
            if (StringUtils.isNotEmpty(recomendStr)) {
                // recommend "1" from the server maps to 0 here.
                recommend = mCurentDish.getRecommend().equals("1") ? 0 : 1;
            } else {
                recommend = 1;
            }

            selectedTagId = StringUtils.getStringText(mCurentDish.getDish_tag_id());

            // A dish_cost_source of "1" makes the cost price input read-only.
            if (StringUtils.getStringText(mCurentDish.getDish_cost_source()).equals("1")) {
                itemCostPrice.getEt_value().setEnabled(false);
            }

            lunchBox = mCurentDish.getBox();
            if (lunchBox != null) {
                // A box with id 0 or less counts as no lunch box.
                lunchBoxPos = lunchBox.getId() > 0 ? "1" : "0";
            }

            // This only records whether print_info has entries. freshPrint has already marked
            // which printers those are.
            isPrintTip = (mCurentDish.getPrint_info() == null || mCurentDish.getPrint_info().isEmpty()) ? "0" : "1";

            changePriceSwitch.setChecked(StringUtils.getStringText(mCurentDish.getChange_set()).equals("1"));

            dishQr.setText(StringUtils.getStringText(mCurentDish.getBar_code()));
            onlySwitch.setChecked(mCurentDish.getFor_suits() == 1);
        }
        // These run for both branches and refresh the box, print and spec summaries from the state
        // just set.
        dealBox();
        checkPrint();
        dealSpec();

        if (dishTagAdapter != null) {
            dishTagAdapter.notifyDataChanged();
        }

        llAddDishDetail.setVisibility(View.GONE);
        // The snapshot is taken after all fields are written, so an untouched form compares equal
        // in showBackSureDialog.
        mSourceDishStr = getSourceData(mSourceChangeDishBean);

        // Syncs the check box pairs and section visibility from the int flags set above.
        setDefultCheck();
    }

    /**
     * "1" shows printHou and checks the second box. Any other value hides printHou and checks the
     * first.
     */
    private void checkPrint() {
        if (isPrintTip.equals("1")) {
            printHou.setVisibility(View.VISIBLE);
            checkPrintHou1.setChecked(false);
            checkPrintHou2.setChecked(true);
        } else {
            printHou.setVisibility(View.GONE);
            checkPrintHou1.setChecked(true);
            checkPrintHou2.setChecked(false);
        }
    }

    /**
     * "1" shows itemLayout1 and checks the second box. Any other value hides it and checks the
     * first.
     */
    private void checkLunchBox() {
        if (lunchBoxPos.equals("1")) {
            itemLayout1.setVisibility(View.VISIBLE);
            checkLunchBox1.setChecked(false);
            checkLunchBox2.setChecked(true);
        } else {
            itemLayout1.setVisibility(View.GONE);
            checkLunchBox1.setChecked(true);
            checkLunchBox2.setChecked(false);
        }
    }

    /**
     * Copies the fields that count as changes into the given bean and returns its JSON. Lists are
     * stored as their own JSON, so editing one list item changes the result. The lunch box,
     * printers, recommend, both switches and the bar code are not written here, so changing only
     * those does not bring up the confirm dialog.
     */
    private String getSourceData(ChangeDishBean bean) {
        bean.setType(dishType);
        bean.setLogo(curentDishLogo);

        bean.setName(itemDishName.getValue());
        bean.setGroupId(mDishGroupResponse == null ? -1 : mDishGroupResponse.getId());
        bean.setPrice(itemDishPrice.getValue());
        bean.setUnit(itemDishUnit.getValue());
        bean.setStatus(status);

        bean.setJiaoliao(jialiao);
        bean.setJiaoliaoStr(JSON.toJSONString(addList));

        bean.setKouwei(kouwei);
        bean.setKouweiStr(JSON.toJSONString(kouweiList));

        bean.setDishCode(itemDishCode.getValue());
        bean.setDishCost(itemCostPrice.getValue());
        bean.setMemberPrice(itemMemberPrice.getValue());
        bean.setQishou(itemNumBtnQishou.getCount());

        bean.setKucun(itemDishKucun.getValue());

        bean.setShouwmai(shoumai);
        bean.setShouwmaiStr(mSelectTimeBean == null ? "" : JSON.toJSONString(mSelectTimeBean));
        bean.setDishTag(selectedTagId + "");

        bean.setDesc(etDishDescrip.getText().toString());

        bean.setGuige(JSON.toJSONString(guigeList));

        return JSON.toJSONString(bean);
    }

    /**
     * Loads the department's existing dish codes into dishCodeList. Earlier codes are replaced
     * only when the response has code 1 and non-null data.
     */
    private void getAllDishCode() {
        if (mDeptId == -1) {
            return;
        }
        final DeptRequest request = new DeptRequest(mDeptId);

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishCodeResponse>>() {
            @Override
            public Observable<BaseObj<List<DishCodeResponse>>> selectM(ApiService apiService) {
                return apiService.getAllDishCode(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DishCodeResponse>>>() {

            @Override
            public void onNextSuccess(BaseObj<List<DishCodeResponse>> bean) {
                if (bean.getCode() == 1) {
                    List<DishCodeResponse> mList = bean.getData();
                    if (mList != null) {
                        dishCodeList.clear();
                        for (DishCodeResponse res : mList) {
                            dishCodeList.add(res.getDish_code());
                        }

                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 初始化标签
     */
    private void initTimeTagView() {
        // Each time tag gets a close button. The button clears that tag's weekStatus flag through
        // removeWeek, removes the tag from timeTags and redraws. removeWeek runs first because it
        // needs the WeekBean before it is removed.
        timeTagAdapter = new TagAdapter<WeekBean>(timeTags) {
            @Override
            public View getView(FlowLayout parent, final int position, WeekBean weekBean) {
                LinearLayout mView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_tag_edit, flowAddShoumai, false);
                final TextView txt = mView.findViewById(R.id.item_tag_content);
                ImageView close = mView.findViewById(R.id.item_tag_clear);
                String weekStr = weekBean.getWeek();
                txt.setText(weekStr);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeWeek(timeTags.get(position));
                        timeTags.remove(position);
                        timeTagAdapter.notifyDataChanged();
                        reloadLayout();
                    }
                });

                return mView;
            }
        };

        flowAddShoumai.setAdapter(timeTagAdapter);
    }

    /**
     * Uses the tag list cached by SPUtil when it is non-empty. Otherwise getDishTagDict fetches
     * the tags and appends them into the same list the adapter already holds.
     */
    private void initDishTagView() {
        dishTags.clear();
        if (SPUtil.getTagSpec() != null && !SPUtil.getTagSpec().isEmpty()) {
            dishTags.addAll(SPUtil.getTagSpec());
        } else {
            getDishTagDict();
        }

        dishTagAdapter = new TagAdapter<TagBean>(dishTags) {
            @Override
            public View getView(FlowLayout parent, final int position, TagBean data) {
                CheckBox textView = (CheckBox) LayoutInflater.from(mActivity)
                        .inflate(R.layout.layout_item_tag_select, flowAddDishTag, false);
                String zhDesc = data.getName();
                String enDesc = data.getName2();
                // Tags with flag "0" show name2 unless the locale is "zh". All other tags show
                // name.
                textView.setText(StringUtils.getStringText(data.getFlag()).equals("0") && !lang.equals("zh") ? enDesc : zhDesc);
                // Single choice: a tag is checked only when its id equals selectedTagId.
                textView.setChecked(selectedTagId.equals(StringUtils.getStringText(data.getId())));

                return textView;
            }
        };

        TagFlowLayout.OnTagClickListener listener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String id = dishTags.get(position).getId();

                // Tapping the selected tag clears the choice, and tapping another tag replaces it.
                // The adapter then redraws to move the check.
                if (selectedTagId.equals(StringUtils.getStringText(id))) {
                    selectedTagId = "";
                } else {
                    selectedTagId = id;
                }

                dishTagAdapter.notifyDataChanged();
                return true;
            }
        };

        flowAddDishTag.setAdapter(dishTagAdapter);
        flowAddDishTag.setOnTagClickListener(listener);
    }

    /**
     * 获取服务器菜品标签
     */
    private void getDishTagDict() {
        // Requests DISH_TAG entries for the department stored in SPUtil. It appends them to
        // dishTags, redraws, and caches them so initDishTagView can skip the request next time.
        final Map<String, Object> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        request.put("dict_type", "DISH_TAG");
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<TagBean>>() {
            @Override
            public Observable<BaseObj<List<TagBean>>> selectM(ApiService apiService) {
                return apiService.tagspeclist(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<TagBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<TagBean>> bean) {
                L.d("成功返回数据" + bean.getData());
                if (bean.getCode() == 1) {
                    if (bean.getData() != null) {
                        dishTags.addAll(bean.getData());
                        dishTagAdapter.notifyDataChanged();
                        SPUtil.setTagSpec(bean.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * Clears the bean's flag in mSelectTimeBean's weekStatus by its index. Does nothing when
     * either the bean or mSelectTimeBean is null.
     */
    private void removeWeek(WeekBean bean) {
        if (bean == null) {
            return;
        }
        if (mSelectTimeBean == null) {
            return;
        }
        boolean[] weekStatus = mSelectTimeBean.getWeekStatus();
        weekStatus[bean.getIndex()] = false;
        mSelectTimeBean.setWeekStatus(weekStatus);
    }

    /**
     * Posts message 1 to mHandler after 50 ms.
     */
    private void reloadLayout() {
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    private void resetLayout() {
    }

    private void getViewHeight() {
    }

    /**
     * Applies every int flag to its check boxes and sections. initData calls it last so the views
     * match the loaded values.
     */
    private void setDefultCheck() {
        setStatus();
        setDishType();
        setIsJiaLiao();
        setIsKouWei();
        setIsShouMai();
        setIsRecommend();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The two boxes act as a radio pair. A value other than 0 or 1 leaves both unchanged, and the
     * same holds in the setIs methods below.
     */
    private void setStatus() {
        if (status == 0) {
            btnStatus1.setChecked(true);
            btnStatus2.setChecked(false);
        } else if (status == 1) {
            btnStatus1.setChecked(false);
            btnStatus2.setChecked(true);
        }

    }

    /**
     * Switches rows for the three dish types. Type 0 shows the three prices, the itemNumBtnQishou
     * row, the change-price switch and the bar code. Type 1 hides all of those and shows the spec
     * row and list. Type 2 shows only the three prices and puts "kg" in the unit when lastUnit is
     * empty.
     */
    private void setDishType() {
        if (dishType == 0) {
            itemCheckDishType1.setChecked(true);
            itemCheckDishType2.setChecked(false);
            itemCheckDishType3.setChecked(false);
            itemDishUnit.setValue(lastUnit);
            recycleGuige.setVisibility(View.GONE);
            itemSpec.setVisibility(View.GONE);
            itemDishPrice.setVisibility(View.VISIBLE);
            itemMemberPrice.setVisibility(View.VISIBLE);
            itemCostPrice.setVisibility(View.VISIBLE);
            llQishouContent.setVisibility(View.VISIBLE);
            changePriceLayout.setVisibility(View.VISIBLE);
            changePriceLine.setVisibility(View.VISIBLE);
            dishQrLayout.setVisibility(View.VISIBLE);
            dishQrLine.setVisibility(View.VISIBLE);
        } else if (dishType == 1) {
            itemCheckDishType1.setChecked(false);
            itemCheckDishType2.setChecked(true);
            itemCheckDishType3.setChecked(false);
            itemDishUnit.setValue(lastUnit);
            recycleGuige.setVisibility(View.VISIBLE);
            itemSpec.setVisibility(View.VISIBLE);
            itemDishPrice.setVisibility(View.GONE);
            itemMemberPrice.setVisibility(View.GONE);
            itemCostPrice.setVisibility(View.GONE);
            llQishouContent.setVisibility(View.GONE);
            changePriceLayout.setVisibility(View.GONE);
            changePriceLine.setVisibility(View.GONE);
            dishQrLayout.setVisibility(View.GONE);
            dishQrLine.setVisibility(View.GONE);
        } else if (dishType == 2) {
            itemCheckDishType1.setChecked(false);
            itemCheckDishType2.setChecked(false);
            itemCheckDishType3.setChecked(true);
            itemDishUnit.setValue(StringUtils.isEmpty(lastUnit) ? "kg" : lastUnit);
            recycleGuige.setVisibility(View.GONE);
            itemSpec.setVisibility(View.GONE);
            itemDishPrice.setVisibility(View.VISIBLE);
            itemMemberPrice.setVisibility(View.VISIBLE);
            itemCostPrice.setVisibility(View.VISIBLE);
            llQishouContent.setVisibility(View.GONE);
            changePriceLayout.setVisibility(View.GONE);
            changePriceLine.setVisibility(View.GONE);
            dishQrLayout.setVisibility(View.GONE);
            dishQrLine.setVisibility(View.GONE);
        }

    }

    /**
     * Shows llJialiaoContent only when jialiao is 1.
     */
    private void setIsJiaLiao() {
        if (jialiao == 0) {
            itemCheckIsJialiao1.setChecked(true);
            itemCheckIsJialiao2.setChecked(false);
            llJialiaoContent.setVisibility(View.GONE);
        } else if (jialiao == 1) {
            itemCheckIsJialiao1.setChecked(false);
            itemCheckIsJialiao2.setChecked(true);
            llJialiaoContent.setVisibility(View.VISIBLE);
        }
    }

    private void setIsKouWei() {
        if (kouwei == 0) {
            itemCheckIsKouwei1.setChecked(true);
            itemCheckIsKouwei2.setChecked(false);
            llKouweiContent.setVisibility(View.GONE);

        } else if (kouwei == 1) {
            itemCheckIsKouwei1.setChecked(false);
            itemCheckIsKouwei2.setChecked(true);
            llKouweiContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the sell-time section only for 1. Turning it off keeps mSelectTimeBean, but saveData
     * then sends empty sell fields.
     */
    private void setIsShouMai() {
        if (shoumai == 0) {
            itemCheckIsShoumai1.setChecked(true);
            itemCheckIsShoumai2.setChecked(false);
            llShoumaiTimeCheckedContent.setVisibility(View.GONE);
        } else if (shoumai == 1) {
            itemCheckIsShoumai1.setChecked(false);
            itemCheckIsShoumai2.setChecked(true);
            llShoumaiTimeCheckedContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A value of 0 checks the first box, which saveData sends as recommend "1".
     */
    private void setIsRecommend() {
        if (recommend == 0) {
            itemCheckIsRecommend1.setChecked(true);
            itemCheckIsRecommend2.setChecked(false);
        } else if (recommend == 1) {
            itemCheckIsRecommend1.setChecked(false);
            itemCheckIsRecommend2.setChecked(true);
        }
    }

    @OnClick({R.id.item_save, R.id.item_save_and_add, R.id.item_dish_logo, R.id.item_add_jialiao,
            R.id.item_add_kouwei,
            R.id.next, R.id.item_check_is_jialiao1, R.id.item_check_is_jialiao2,
            R.id.item_check_is_kouwei1, R.id.item_check_is_kouwei2, R.id.item_add_shoumai, R.id.item_check_is_shoumai1, R.id.item_check_is_shoumai2
            , R.id.item_check_is_recommend1, R.id.item_check_is_recommend2
            , R.id.item_check_dish_type1, R.id.item_check_dish_type2
            , R.id.item_check_dish_type3, R.id.btn_status_1, R.id.btn_status_2,
            R.id.check_lunch_box1, R.id.check_lunch_box2,
            R.id.print_hou1, R.id.print_hou2,

            R.id.change_price_tip, R.id.dish_qr_scan, R.id.dish_qr_tip

    })
    public void onViewClicked(View view) {
        // Set on any click. showBackSureDialog recomputes it from the snapshot before using it.
        hasChange = true;
        switch (view.getId()) {
            case R.id.btn_status_1:
                status = 0;
                setStatus();
                break;
            case R.id.btn_status_2:
                status = 1;
                setStatus();
                break;
            case R.id.item_check_dish_type1:
                dishType = 0;
                setDishType();
                break;
            case R.id.item_check_dish_type2:
                dishType = 1;
                setDishType();
                break;
            case R.id.item_check_dish_type3:
                dishType = 2;
                setDishType();
                break;


            case R.id.item_check_is_jialiao1:
                jialiao = 0;
                setIsJiaLiao();
                break;
            case R.id.item_check_is_jialiao2:
                jialiao = 1;
                setIsJiaLiao();
                break;

            case R.id.item_check_is_kouwei1:
                kouwei = 0;
                setIsKouWei();
                break;
            case R.id.item_check_is_kouwei2:
                kouwei = 1;
                setIsKouWei();
                break;

            case R.id.item_check_is_shoumai1:
                shoumai = 0;
                setIsShouMai();
                break;
            case R.id.item_check_is_shoumai2:
                shoumai = 1;
                setIsShouMai();
                break;

            case R.id.item_check_is_recommend1:
                recommend = 0;
                setIsRecommend();
                break;
            case R.id.item_check_is_recommend2:
                recommend = 1;
                setIsRecommend();
                break;

            case R.id.check_lunch_box1:
                lunchBoxPos = "0";
                checkLunchBox();
                break;
            case R.id.check_lunch_box2:
                lunchBoxPos = "1";
                checkLunchBox();
                break;

            case R.id.print_hou1:
                isPrintTip = "0";
                checkPrint();
                break;
            case R.id.print_hou2:
                isPrintTip = "1";
                checkPrint();
                break;

            default:
                // 非选择项的点击需防止重复点击，且不刷新布局
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_save:
                    case R.id.next:
                        saveData(0);
                        break;
                    case R.id.item_save_and_add:
                        saveData(1);
                        break;
                    case R.id.item_dish_logo:
                        requestCodePhotoLibraryPermissions();
                        break;
                    case R.id.item_add_shoumai:
                        // The picker gets a blank SelectTimeBean the first time it opens. Its
                        // result comes back under ACTIVITY_REQUEST_CODE_SET_SELECT_TIME in
                        // onActivityResult.
                        if (mSelectTimeBean == null) {
                            mSelectTimeBean = new SelectTimeBean();
                        }
                        ARouter.getInstance().build("/select/time/activity")
                                .withSerializable("K_SELECT_TIME", mSelectTimeBean).navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME);
                        break;
                    case R.id.change_price_tip:
                        showTipsPopuWindow(getString(R.string.change_price_tip), changePriceTip);
                        break;
                    case R.id.dish_qr_scan:
                        requestCodeQRCodePermissions();
                        break;
                    case R.id.dish_qr_tip:
                        showTipsPopuWindow(getString(R.string.dish_qr_pop_tip), dishQrTip);
                        break;
                }
                return;
        }

        reloadLayout();
    }

    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_QRCODE)
    private void requestCodeQRCodePermissions() {
        // With camera permission the scanner opens at once. Otherwise EasyPermissions asks, and
        // @AfterPermissionGranted calls this method again once the permission is granted.
        String[] perms = {"android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            RouterCenter.toScanCodeActivity(mActivity, false);
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", PermisitionRequest.PERMISSIONS_CODE_QRCODE, perms);
        }
    }


    private void initEditextListener() {
        itemDishName.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // itemZhucima is overwritten with Cn2Spell.getPinYinHeadChar of the name on every
                // name change, so a hand-typed value there is lost when the name is edited.
                if (StringUtils.isNotEmpty(s)) {
                    String content = Cn2Spell.getPinYinHeadChar(s.toString());
                    itemZhucima.setValue(content);
                } else {
                    itemZhucima.setValue("");
                }
            }
        });

    }

    private void initClickItemListener() {
        itemDishUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Before initBottomSheet has run, showAddUnitDialog finds no sheet and does
                // nothing.
                showAddUnitDialog();
            }
        });
        itemDishGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }

                // Opens group management without a request code. The group row is updated only
                // when onEvent receives PULISH_GROUP_SECOND_DATA.
                ARouter.getInstance().build("/dish/group/manage/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_MATTER_EDIT", false)
                        .navigation();

            }
        });

    }

    private void showAddUnitDialog() {
        if (mBottomSheetBuilder != null && mDialog != null) {
            mBottomSheetBuilder.publishData(unitList, true);
            mDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Text entry results with position 1 are new units. A unit matching any loaded entry,
        // ignoring case, is refused with a warning; otherwise addUnit posts it.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_EDITEXT_CONTENT && data != null) {
            String content = data.getStringExtra("content");
            int pos = data.getIntExtra("position", -1);
            if (StringUtils.isNotEmpty(content) && pos != -1) {
                if (checkUnitRepete(content)) {
                    ToastUtils.showTipsWarning("'" + content + "'" + getString(R.string.unit_has_add));
                } else {
                    if (pos == 1) {
                        //添加单位

                        addUnit(content);

                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            selectAvatarList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked image is used, since the picker allows one. Its compressed
            // copy is previewed at once and uploaded, and curentDishLogo changes only when the
            // upload succeeds.
            String compressPath = selectAvatarList.get(0).getCompressPath();
            if (StringUtils.isNotEmpty(compressPath)) {
                ImageLoaderHelper.getInstance().loadDish(mActivity, compressPath, itemDishLogo);
                uploadImage(compressPath);
            }
        } else if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME && data != null) {
            // A null "selectTime" result sets mSelectTimeBean to null but leaves the displayed
            // rows unchanged.
            mSelectTimeBean = (SelectTimeBean) data.getSerializableExtra("selectTime");
            if (mSelectTimeBean != null) {
                getSelectTime();
            }
        } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SCAN && data != null) {
            String scanRes = data.getStringExtra("content");
            L.d("扫条形码 scan: " + StringUtils.getStringText(scanRes));
            if (StringUtils.isNotEmpty(scanRes)) {

                dishQr.setText(scanRes);
            }


        }else if (requestCode== sub1&&data!=null){
            // Results from the five sub-screens replace the matching list or box wholesale and
            // refresh its summary row. These branches do not check resultCode, so any returned
            // data is applied.
            addList.clear();
            addList.addAll((List<MatterResponse>) data.getSerializableExtra("addList"));
            dealMatter();
        }else if (requestCode== sub2&&data!=null){
            lunchBox= (LunchBox) data.getSerializableExtra("lunchBox");
            // The returned box's id decides the lunch box choice, so a box with id 0 or less
            // switches lunchBoxPos to "0".
            lunchBoxPos = lunchBox.getId() > 0 ? "1" : "0";
            checkLunchBox();
            dealBox();
        }else if (requestCode== sub3&&data!=null){
            printList.clear();
            // dealPrint and saveData keep only the returned printers whose iscash is not "0".
            printList.addAll((List<PointResponse>) data.getSerializableExtra("printList"));
            dealPrint();
        }else if (requestCode== sub4&&data!=null){
            kouweiList.clear();
            kouweiList.addAll((Collection<? extends TasteItem>) data.getSerializableExtra("kouweiList"));
            dealTaste();
        }else if (requestCode== sub5&&data!=null){
            guigeList.clear();
            guigeList.addAll((Collection<? extends SpecailBean>) data.getSerializableExtra("guigeList"));
            dealSpec();
        }
    }

    /**
     * Lists edited by the sub-screens. addList and kouweiList are sent with the request, guigeList
     * goes out as spec_detail for dishType 1, and printList becomes print_info after filtering on
     * iscash.
     */
    List<MatterResponse> addList = new ArrayList<>();
    private LunchBox lunchBox = null;
    private List<PointResponse> printList = new ArrayList<>();
    protected List<TasteItem> kouweiList = new ArrayList<>();
    protected List<SpecailBean> guigeList = new ArrayList<>();
    /**
     * Request codes for the sub-screens opened in initSubListener, matched in onActivityResult.
     */
    private final int sub1 = 1001;
    private final int sub2 = 1002;
    private final int sub3 = 1003;
    private final int sub4 = 1004;
    private final int sub5 = 1005;

    /**
     * Builds the itemJialiao summary from addList, skipping entries whose rec_sts is "1" and
     * joining at most three names with "、". A fourth shown entry appends "..." instead of its
     * name. Names A, B, C and D give "A、B、C...", while exactly three give "A、B、C".
     */
    private void dealMatter() {
        if (addList.isEmpty()){
            itemJialiao.setValue("");
            return;
        }
        int count = 0;
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < addList.size(); i++) {
            if (StringUtils.getStringText(addList.get(i).getRec_sts()).equals("1")) {
                continue;
            }
            if (count > 2) {
                stringBuilder.append("...");
                break;
            }
            count++;
            if (!stringBuilder.toString().isEmpty())
                stringBuilder.append("、");
            stringBuilder.append(StringUtils.getStringText(addList.get(i).getAdd_name()));
        }
        itemJialiao.setValue(stringBuilder.toString());
    }

    private void dealBox() {
        if (lunchBox!=null&&lunchBox.getId()>0){
            itemBox.setValue(StringUtils.getStringText(lunchBox.getBox_name()));
        }else {
            itemBox.setValue("");
        }
    }

    /**
     * Same summary rule as dealMatter, but it lists printers whose iscash is not "0". Those are
     * the ones freshPrint or the printer screen marked.
     */
    private void dealPrint() {
        if (printList.isEmpty()){
            itemPrint.setValue("");
            return;
        }
        int count = 0;
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < printList.size(); i++) {
            if (StringUtils.getStringText(printList.get(i).getIscash()).equals("0")) {
                continue;
            }
            if (count > 2) {
                stringBuilder.append("...");
                break;
            }
            count++;
            if (!stringBuilder.toString().isEmpty())
                stringBuilder.append("、");
            stringBuilder.append(StringUtils.getStringText(printList.get(i).getName()));
        }
        itemPrint.setValue(stringBuilder.toString());
    }

    /**
     * Shows the first three tastes and appends "..." whenever there are more than three. Items
     * with need_i18n above 0 use taste_name_en for locale "en", taste_name_zh for "zh" and
     * taste_name_my otherwise. All other items use taste_name.
     */
    private void dealTaste() {
        if (kouweiList.isEmpty()){
            itemKouwei.setValue("");
            return;
        }
        String lan=SPUtil.getLocaleStr();
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < kouweiList.size(); i++) {
            if (i>2){
                break;
            }
            if (!stringBuilder.toString().isEmpty())
                stringBuilder.append("、");
            TasteItem tasteItem=kouweiList.get(i);
            if (tasteItem.getNeed_i18n()>0){
                if (lan.equals("en")){
                    stringBuilder.append(StringUtils.getStringText(tasteItem.getTaste_name_en()));
                }else if (lan.equals("zh")){
                    stringBuilder.append(StringUtils.getStringText(tasteItem.getTaste_name_zh()));
                }else {
                    stringBuilder.append(StringUtils.getStringText(tasteItem.getTaste_name_my()));
                }
            }else {
                stringBuilder.append(StringUtils.getStringText(tasteItem.getTaste_name()));
            }
        }
        if (kouweiList.size()>3){
            stringBuilder.append("...");
        }
        itemKouwei.setValue(stringBuilder.toString());
    }

    /**
     * Looks only at the first three specs, skips any with rec_sts "1", and appends "..." when the
     * whole list has more than three. Specs S1, S2 (rec_sts "1"), S3 and S4 give "S1、S3...".
     */
    private void dealSpec() {
        if (guigeList.isEmpty()){
            itemSpec.setValue("");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < guigeList.size(); i++) {
            if (i > 2) {
                break;
            }
            if (StringUtils.getStringText(guigeList.get(i).getRec_sts()).equals("1")) {
                continue;
            }
            if (!stringBuilder.toString().isEmpty())
                stringBuilder.append("、");
            stringBuilder.append(StringUtils.getStringText(guigeList.get(i).getSpec_unit()));
        }
        if (guigeList.size() > 3) {
            stringBuilder.append("...");
        }
        itemSpec.setValue(stringBuilder.toString());
    }
    
    

    /**
     * Draws the window from mSelectTimeBean, which callers make sure is non-null. Dates and times
     * appear as "start - end", and each set weekStatus flag becomes a tag labelled from weekList
     * by index.
     */
    private void getSelectTime() {
        
        llShoumaiTime.setVisibility(View.VISIBLE);
        itemShowmaiTimeDay.setText(String.format("%s - %s", mSelectTimeBean.getStartDateStr(),
                mSelectTimeBean.getEndDateStr()));
        itemShowmaiTime.setText(String
                .format("%s - %s", mSelectTimeBean.getStartTimeStr(),
                        mSelectTimeBean.getEndTimeStr()));
        boolean[] weekStatus = mSelectTimeBean.getWeekStatus();
        timeTags.clear();
        for (int i = 0; i < weekStatus.length; i++) {
            if (weekStatus[i]) {
                timeTags.add(new WeekBean(i, weekList[i]));
            }
        }
        if (timeTagAdapter != null) {
            timeTagAdapter.notifyDataChanged();
        }

        reloadLayout();
    }

    /**
     * Uploads the file. On code 1 the response msg becomes the new curentDishLogo, while the
     * preview already shows the local file either way. onError hides the HUD itself.
     */
    private void uploadImage(String absPath) {
        addDisposable(HttpUtil.uploadImageFile(mActivity, new File(absPath)
        ).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> bean) {
                if (bean.getCode() == 1) {
                    curentDishLogo = bean.getMsg();
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                hideHUD();
            }

            @Override
            public void onComplete() {
                L.d("===上传完成====");
                hideHUD();

            }
        }));
    }

    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        // Both camera and storage permissions are required before the picker opens. After a grant,
        // @AfterPermissionGranted runs this method again.
        String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限",
                    PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    private void goSelectLibrary() {
        // Opens a single-image picker with camera, square crop and compression. selectAvatarList
        // preselects the previous pick, and the result returns under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectAvatarList)
                .isDragFrame(true)
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .recordVideoSecond(40)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The app settings dialog is shown only when a permission was permanently denied. A plain
        // denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the results to EasyPermissions, which calls onPermissionsDenied or the
        // @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Posts a DISH_UNIT_DICT entry for the department. On success it reloads the unit list, so
     * both the sheet and checkUnitRepete see the new unit.
     */
    private void addUnit(String unit) {
        final AddDictRequest request = new AddDictRequest(mDeptId,
                "DISH_UNIT_DICT",  unit);

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addDictList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> bean) {
                if (bean.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    getUnitList();

                } else {
                    ToastUtils.showTipsFail(mActivity,bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 获取单位列表
     */
    private void getUnitList() {
        // Loads DISH_UNIT_DICT entries for the department. mList keeps the full entries for
        // checkUnitRepete and unitList keeps their dict_value strings for the sheet. Nothing is
        // replaced when the data or unitList is null.
        if (mDeptId == -1) {
            return;
        }
        final DeptRequest request = new DeptRequest(mDeptId);
        request.setStr_param("DISH_UNIT_DICT");

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DictResponse>>() {
            @Override
            public Observable<BaseObj<List<DictResponse>>> selectM(ApiService apiService) {
                return apiService.getDictList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DictResponse>>>() {

            @Override
            public void onNextSuccess(BaseObj<List<DictResponse>> bean) {
                if (bean.getCode() == 1) {
                    List<DictResponse> mListRe = bean.getData();
                    if (mListRe != null && unitList != null) {
                        mList.clear();
                        mList.addAll(mListRe);
                        unitList.clear();
                        for (DictResponse data : mList) {
                            unitList.add(data.getDict_value());
                        }
                        if (mBottomSheetBuilder != null) {
                            mBottomSheetBuilder.publishData(unitList);
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    //添加商品
    private void saveData(final int type) {
        // Validates in a fixed order and stops at the first problem with a warning: name, group,
        // specs or price, unit, dish code for a new dish, then the sell window. type 0 is a plain
        // save and 1 is a save and add, passed on to addDish or updateDish.
        if (mDeptId == -1) {
            return;
        }
        AddDishRequest request = new AddDishRequest(mDeptId);

        String dishName = itemDishName.getValue();

        String zhuCi = itemZhucima.getValue();

        if (StringUtils.isEmpty(dishName)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_name));
            return;
        }
        request.setDish_name(dishName);

        if (StringUtils.isNotEmpty(zhuCi)) {
            request.setDish_auxiliary(zhuCi);
        }
        // The group check reads the row text. The group ids come from the two group fields and are
        // sent only when those are set.
        if (StringUtils.isEmpty(itemDishGroup.getValue())) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_group));
            return;
        }
        if (mFatherDishGroupResponse != null) {
            request.setDish_first_type(mFatherDishGroupResponse.getId());
            request.setDish_first_name(mFatherDishGroupResponse.getType_name());
            request.setDish_first_name_en(mFatherDishGroupResponse.getType_name_en());
        }

        if (mDishGroupResponse != null) {
            request.setDish_second_type(mDishGroupResponse.getId());
            request.setDish_second_name(mDishGroupResponse.getType_name());
            request.setDish_second_name_en(mDishGroupResponse.getType_name_en());
        }


        // For spec dishes the single-price fields are sent empty and least_number as 1. Each spec
        // needs a non-empty unit and a price above 0.
        if (dishType == 1) {
            //按规格
            request.setMember_price("");
            request.setLeast_number(1);
            request.setDish_price("");
            request.setOriginal_price("");
            if (guigeList.size() <= 0) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.complete_guige_info));
                return;
            }

            for (SpecailBean bean : guigeList) {
                if (StringUtils.isEmpty(bean.getSpec_unit())||
                        bean.getSpec_price()<=0) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.complete_guige_info));
                    return;
                }
                // When editing, a spec whose bar code equals the one it was loaded with gets a
                // null bar code before guigeList is serialized into spec_detail.
                if (isEdit) {
                    if (StringUtils.getStringText(bean.getBar_code()).equals(StringUtils.getStringText(bean.getSource_bar_code()))) {
                        bean.setBar_code(null);
                    }
                }

            }
            request.setSpec_detail(JSON.toJSONString(guigeList));

        } else {

            // The price text is read straight from the input. An empty member price is sent as
            // "-1", and the cost is sent only when filled.
            String dishPrice = itemDishPrice.getEt_value().getText().toString().trim();
            if (StringUtils.isEmpty(dishPrice)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_price));
                return;
            }
            int qishou = itemNumBtnQishou.getCount();
            String memberPrice = itemMemberPrice.getEt_value().getText().toString().trim();
            if (StringUtils.isNotEmpty(memberPrice)) {
                request.setMember_price(memberPrice);
            } else {
                request.setMember_price("-1");
            }
            String costPrice = itemCostPrice.getEt_value().getText().toString().trim();
            if (StringUtils.isNotEmpty(costPrice)) {
                request.setDish_cost(costPrice);
            }

            request.setLeast_number(qishou);
            request.setDish_price(dishPrice);
            request.setOriginal_price(dishPrice);
        }

        String unit = itemDishUnit.getValue();
        if (StringUtils.isEmpty(unit)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_unit));
            return;
        }
        request.setUnit_type(unit);

        request.setCurr_sts(status + "");

        if (StringUtils.isNotEmpty(curentDishLogo)) {
            request.setDish_image(curentDishLogo);
        }
        
        itemLunchBoxNum.getCount();
        // Only a box with id > 0 is sent, which is the same rule dealBox uses to show its name, and
        // only while the lunch box choice is yes.
        if (lunchBoxPos.equals("1")&&lunchBox!=null&&lunchBox.getId()>0){
            request.setBox(lunchBox);
        }

        // Only printers whose iscash is not "0" go into print_info.
        List<PrintBean> beanList = new ArrayList<>();
        for (PointResponse printerBean : printList) {
            if (StringUtils.getStringText(printerBean.getIscash()).equals("0")){
                continue;
            }
            beanList.add(new PrintBean(printerBean.getId(), printerBean.getPrint_type(), printerBean.getName()));
        }
        request.setPrint_info(beanList);

        String dishCode = itemDishCode.getValue();
        if (StringUtils.isNotEmpty(dishCode)) {
            if (dishCodeList != null) {
                // A duplicate dish code is refused only for a new dish. The field is cleared, so
                // the next save does not hit the same code.
                if (!isEdit && dishCodeList.contains(dishCode)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.dish_code_exist));
                    itemDishCode.setValue("");
                    return;
                }
            }
            request.setDish_code(dishCode);
        }

        // With shoumai on, the window must have a start date.
        if (shoumai == 1) {
            if (mSelectTimeBean == null || StringUtils.isEmpty(mSelectTimeBean.getStartDateStr())) {
                ToastUtils.showTipsWarning(getString(R.string.toast_choose_time));
                return;
            }
        }

        String dishKcun = itemDishKucun.getValue();
        // Inventory is sent as typed when it parses to 0 or more, and as "-1" otherwise. initData
        // reads a negative value back as an empty field.
        if (StringUtils.isNotEmpty(dishKcun) && Integer.valueOf(dishKcun) >= 0) {
            request.setDish_inventory(dishKcun);
        } else {
            request.setDish_inventory("-1");
        }
        String dishDesc = etDishDescrip.getText().toString().trim();
        if (StringUtils.isNotEmpty(dishDesc)) {
            request.setDish_note(dishDesc);
        }

        // dishType maps to weight_spec as 0 to "0", 1 to "2" and 2 to "1", the reverse of
        // initData. change_set and bar_code are sent only with type 0.
        if (dishType == 0) {
            request.setWeight_spec("0");
            request.setChange_set(changePriceSwitch.getSwitchState()? "1":"0");
            request.setBar_code(StringUtils.getStringText(dishQr.getText().toString()));
        } else if (dishType == 1) {
            request.setWeight_spec("2");
        }

        if (dishType == 2) {
            request.setWeight_spec("1");
        }

        if (addList.isEmpty()) {
            request.setAdditional_ref_type("1");
        } else {
            request.setAdditional_ref_type("2");
            request.setAddtional_list(addList);
        }

        // mList holds the same TasteItem objects as kouweiList. Clearing their checked flags here
        // therefore also clears them in kouweiList before it is serialized into charactor_set.
        List<TasteItem> mList = new ArrayList<>();
        if (kouweiList.size() > 0) {
            mList.addAll(kouweiList);
            for (TasteItem item : mList) {
                item.setChecked(false);
                for (TasteSonItem itemSon : item.getTaste_List()) {
                    itemSon.setChecked(false);
                }
            }
            request.setCharactor_set(JSON.toJSONString(kouweiList));
            request.setTaste_set(mList);
        } else {
            request.setCharactor_set("");
            request.setTaste_set(mList);
        }
        if (shoumai == 0) {
            request.setSell_state("0");
            request.setSell_date("");
            request.setSell_week("");
            request.setSell_time("");
        } else {
            request.setSell_state("1");
            // Converts the display dates back to DATE_FORMAT and joins them with "/", the form
            // initData splits. sell_time is sent as "start-end".
            request.setSell_date(
                    TimeUtils.date2String(TimeUtils.string2Date(mSelectTimeBean.getStartDateStr(),
                            TimeUtils.DATE_FORMAT_LINE_DATE), TimeUtils.DATE_FORMAT) +
                            "/" + TimeUtils.date2String(TimeUtils.string2Date(mSelectTimeBean.getEndDateStr(),
                            TimeUtils.DATE_FORMAT_LINE_DATE), TimeUtils.DATE_FORMAT));


            request.setSell_time(mSelectTimeBean.getStartTimeStr() + "-" + mSelectTimeBean.getEndTimeStr());
            List<String> weekStr = new ArrayList<>();
            // Week numbers come from the tag indices: 0 to 5 become "1" to "6" and 6 becomes "0",
            // so tags at 0 and 6 give ["1","0"]. With no tags, sell_week is "".
            if (timeTags.size() > 0) {
                for (WeekBean bean : timeTags) {
                    if (bean.getIndex() < 6) {
                        weekStr.add((bean.getIndex() + 1) + "");
                    } else {
                        weekStr.add("0");
                    }
                }
            }
            request.setSell_week(weekStr.size() > 0 ? JSON.toJSONString(weekStr) : "");
        }

        // Inverse of initData's mapping: recommend 0 is sent as "1".
        request.setRecommend(recommend == 0 ? "1" : "0");

        if (isEdit && mCurentDish != null) {
            request.setDish_id(mCurentDish.getDish_id());
        }
        request.setDish_tag_id(selectedTagId);
        request.setFor_suits(onlySwitch.getSwitchState() ? 1 : 0);

        if (isEdit) {
            updateDish(type, request);
        } else {
            addDish(type, request);
        }
    }

    /**
     * 添加菜品
     *
     * @param type
     * @param request
     */
    private void addDish(final int type, final AddDishRequest request) {
        // Posts the new dish and, on success, posts the finish event for AddDishTypeActivity. A
        // plain save refreshes the dish list and leaves; in the guided flow it first turns quick
        // off and opens the dish list. A save and add remembers the code, stays in add mode and
        // clears the form through initData.
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> bean) {
                if (bean.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, AddDishTypeActivity.class.getSimpleName()));
                    if (type == 0) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                        if (quick != -1) {
                            quick = -1;
                            ARouter.getInstance().build("/dish/list/activity")
                                    .withInt("K_CURENT_DEPT_ID", mDeptId)
                                    .navigation();
                        }
                        // quick is -1 by this point, so doOnBackPressed no longer blocks leaving.
                        doOnBackPressed();
                    } else {
                        if (dishCodeList != null) {
                            if (StringUtils.isNotEmpty(request.getDish_code())) {
                                dishCodeList.add(request.getDish_code());
                            }

                        }
                        // Clearing mCurentDish and isEdit before initData makes it take the
                        // new-dish branch.
                        mCurentDish = null;
                        isEdit = false;
                        if (mTopBar != null) {
                            mTopBar.setTitle(getString(R.string.add_dish));
                        }
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                        initData();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 编辑菜品
     *
     * @param type
     * @param request
     */
    private void updateDish(final int type, final AddDishRequest request) {
        // Sends the edit, first setting the bar code to null when it equals the dish's loaded one.
        // Success matches addDish, except a plain save posts PULISH_DISH_EDIT with the returned
        // dish when editPos is above -1, and a list refresh otherwise.
        String barCode = null;
        if (mCurentDish != null) {
            barCode = StringUtils.getStringText(mCurentDish.getBar_code());
        }
        if (barCode != null && barCode.equals(dishQr.getText().toString())) {
            request.setBar_code(null);
        }
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DishListResponse.DishSimpleVOSBean>() {
            @Override
            public Observable<BaseObj<DishListResponse.DishSimpleVOSBean>> selectM(ApiService apiService) {
                return apiService.updateDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DishListResponse.DishSimpleVOSBean>>() {
            @Override
            public void onNextSuccess(BaseObj<DishListResponse.DishSimpleVOSBean> bean) {
                if (bean.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.update_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, AddDishTypeActivity.class.getSimpleName()));
                    if (type == 0) {
                        if (editPos > -1) {
                            EventBus.getDefault()
                                    .post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_EDIT, bean.getData()));
                        } else {
                            EventBus.getDefault()
                                    .post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                        }
                        doOnBackPressed();

                    } else {
                        if (dishCodeList != null) {
                            if (StringUtils.isNotEmpty(request.getDish_code())) {
                                dishCodeList.add(request.getDish_code());
                            }

                        }
                        // After a save and add from an edit, the screen switches to adding a new
                        // dish.
                        mCurentDish = null;
                        isEdit = false;
                        if (mTopBar != null) {
                            mTopBar.setTitle(getString(R.string.add_dish));
                        }

                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                        initData();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Fetches the department's groups and finds the type-0 group nearest the end of the list. It
     * passes that group's id to initQuick1, or 64517 when the list is empty or has no type-0
     * group.
     */
    private void getFirstGroupList() {
        final DeptIdRequest request = new DeptIdRequest(mDeptId);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishGroupResponse>>() {
            @Override
            public Observable<BaseObj<List<DishGroupResponse>>> selectM(ApiService apiService) {
                return apiService.getDishGroupList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DishGroupResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DishGroupResponse>> bean) {
                if (bean.getCode() == 1) {
                    List<DishGroupResponse> list = bean.getData();
                    int otherCode = 64517;
                    if (list != null && !list.isEmpty()) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            DishGroupResponse res = list.get(i);
                            if (res.getType() == 0) {
                                otherCode = res.getId();
                                break;
                            }
                        }
                    }
                    initQuick1(otherCode);

                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Matches content against the loaded units, ignoring case. Entries with id above 0 compare
     * dict_value; the rest compare dict_value_zh, dict_value_en and dict_value_ms, so "KG" matches
     * an entry "kg". Returns false while mList is empty.
     */
    private boolean checkUnitRepete(String content) {
        if (mList != null && mList.size() > 0) {
            for (DictResponse weekBean : mList) {
                if (weekBean.getId() > 0) {
                    String weekStr = weekBean.getDict_value();
                    if (StringUtils.isNotEmpty(weekStr) && weekStr.toLowerCase().equals(content.toLowerCase())) {
                        return true;
                    }
                } else {
                    String zh = weekBean.getDict_value_zh();
                    String en = weekBean.getDict_value_en();
                    String ms = weekBean.getDict_value_ms();
                    if (StringUtils.isNotEmpty(zh)
                            && zh.toLowerCase().equals(content.toLowerCase())) {
                        return true;
                    }
                    if (StringUtils.isNotEmpty(en)
                            && en.toLowerCase().equals(content.toLowerCase())) {
                        return true;
                    }

                    if (StringUtils.isNotEmpty(ms)
                            && ms.toLowerCase().equals(content.toLowerCase())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds printList from SPUtil's cached printers with every iscash set to "0". When editing,
     * it sets "1" on each printer whose id appears in the dish's print_info, then refreshes the
     * summary. print_info ids missing from the cache are not shown.
     */
    private void freshPrint() {
        printList.clear();
        printList.addAll(SPUtil.getPointList());
        for (PointResponse res:printList){
            res.setIscash("0");
        }
        if (isEdit) {
            if (mCurentDish != null) {
                if (mCurentDish.getPrint_info() != null && !mCurentDish.getPrint_info().isEmpty()) {
                    for (PrintBean bean : mCurentDish.getPrint_info()) {
                        for (PointResponse res : printList) {
                            if (bean.getId() == res.getId()) {
                                res.setIscash("1");
                                break;
                            }
                        }
                    }
                }
            }
        }
        dealPrint();
    }

}
