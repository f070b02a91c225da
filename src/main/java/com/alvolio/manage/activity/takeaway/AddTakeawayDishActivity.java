/*
 * Drives one form that either creates a takeaway dish or edits one passed in through the Intent.
 * initTitle picks the mode and the department, and initView wires the views and fills the fields
 * through initData. Eight hundred milliseconds later the handler runs requestData, which loads the
 * unit, dish-code and taste lists from the server. Other screens opened through ARouter report
 * back in onActivityResult, and a group choice arrives as an EventBus event; both update shared
 * lists such as guigeList, kouweiList, jialiaoTags and timeTags. saveData turns those lists and
 * the int flags status, dishType, jialiao, kouwei, shoumai and recommend into one AddDishRequest
 * and sends an add or update call.
 */
package com.alvolio.manage.activity.takeaway;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.DishGuiGeAdapter;
import com.alvolio.manage.adapter.KouWeiAdapter;
import com.alvolio.manage.adapter.SelectMatterListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.ReturnDishGroupBean;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomShopButtonListener;
import com.alvolio.manage.interfaces.OneListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.SelectMatterAdapterListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddDictRequest;
import com.alvolio.manage.net.request.AddDishRequest;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DictResponse;
import com.alvolio.manage.net.response.DishCodeResponse;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.net.response.TasteItem;
import com.alvolio.manage.net.response.TasteResponse;
import com.alvolio.manage.net.response.TasteSonItem;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.Cn2Spell;
import com.alvolio.manage.util.HiddenAnimUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomAddUnitBottomSheet;
import com.alvolio.manage.widget.CustomShopButton;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;
import com.alvolio.manage.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reached through ARouter with K_CURENT_DEPT_ID and, optionally, K_CURENT_TYPE and K_CURENT_DISH.
 * The EasyPermissions callbacks are implemented here so the camera and storage request made before
 * picking a dish photo is answered by this activity.
 */
@Route(path = "/add/takeaway/dish/activity")
public class AddTakeawayDishActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Header block. resetLayout measures it against its content and pins that height into its
     * layout params whenever lists inside the form change size.
     */
    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    /**
     * This box and btnStatus2 form a pair for status 0 and 1; setStatus checks exactly one of them
     * for those two values.
     */
    @BindView(R.id.btn_status_1)
    CheckBox btnStatus1;
    @BindView(R.id.btn_status_2)
    CheckBox btnStatus2;
    @BindView(R.id.item_dish_logo)
    RoundImageView itemDishLogo;
    @BindView(R.id.item_dish_name)
    ItemSelectedAndEditView itemDishName;
    @BindView(R.id.item_zhucima)
    ItemSelectedAndEditView itemZhucima;
    @BindView(R.id.item_dish_group)
    ItemSelectedAndEditView itemDishGroup;
    /**
     * Together with type2 and type3 this mirrors dishType 0, 1 and 2. setDishType checks one box
     * and shows or hides the price, spec and minimum-count sections to match.
     */
    @BindView(R.id.item_check_dish_type1)
    CheckBox itemCheckDishType1;
    @BindView(R.id.item_check_dish_type2)
    CheckBox itemCheckDishType2;
    @BindView(R.id.item_check_dish_type3)
    CheckBox itemCheckDishType3;
    /**
     * For dishType 0 and 2 saveData sends the trimmed text of this field as the dish, delivery and
     * original price alike; an empty value stops the save.
     */
    @BindView(R.id.item_dish_price)
    ItemSelectedAndInputDecimalView itemDishPrice;
    /**
     * initHide keeps this field hidden, but saveData still reads it and sends "-1" when it is
     * empty.
     */
    @BindView(R.id.item_member_price)
    ItemSelectedAndInputDecimalViewMember itemMemberPrice;
    @BindView(R.id.item_cost_price)
    ItemSelectedAndInputDecimalView itemCostPrice;
    /**
     * Stock field. saveData sends "-1" when it is empty or negative, and initData leaves it blank
     * for a dish whose stock is 0 or less.
     */
    @BindView(R.id.item_dish_kucun)
    ItemSelectedAndEditView itemDishKucun;
    /**
     * Tapping this field opens the unit bottom sheet. A unit can also be filled in by setDishType
     * from lastUnit.
     */
    @BindView(R.id.item_dish_unit)
    ItemSelectedAndEditView itemDishUnit;
    /**
     * initData limits this field to six characters. saveData refuses a code already in
     * dishCodeList, but only when adding a dish.
     */
    @BindView(R.id.item_dish_code)
    ItemSelectedAndEditView itemDishCode;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    @BindView(R.id.recycle_guige)
    RecyclerView recycleGuige;
    @BindView(R.id.ll_guige_content)
    LinearLayout llGuigeContent;
    @BindView(R.id.recycle_kouwei)
    RecyclerView recycleKouwei;
    @BindView(R.id.ll_kouwei_content)
    LinearLayout llKouweiContent;
    @BindView(R.id.item_add_shoumai)
    TextView itemAddShoumai;
    /**
     * Shows one removable tag for each weekday chosen in mSelectTimeBean; getSelectTime fills its
     * data and removing a tag clears that weekday.
     */
    @BindView(R.id.flow_add_shoumai)
    TagFlowLayout flowAddShoumai;
    @BindView(R.id.ll_shoumai_time_checked_content)
    LinearLayout llShoumaiTimeCheckedContent;
    @BindView(R.id.item_check_is_jialiao1)
    CheckBox itemCheckIsJialiao1;
    @BindView(R.id.item_check_is_jialiao2)
    CheckBox itemCheckIsJialiao2;
    @BindView(R.id.item_add_jialiao)
    TextView itemAddJialiao;
    @BindView(R.id.recycle_jialiao)
    RecyclerView recycleJialiao;
    @BindView(R.id.ll_jialiao_content)
    LinearLayout llJialiaoContent;
    @BindView(R.id.et_dish_descrip)
    EditText etDishDescrip;
    @BindView(R.id.window_content)
    QMUIWindowInsetLayout windowContent;
    @BindView(R.id.item_check_is_kouwei1)
    CheckBox itemCheckIsKouwei1;
    @BindView(R.id.item_check_is_kouwei2)
    CheckBox itemCheckIsKouwei2;
    @BindView(R.id.item_add_kouwei)
    TextView itemAddKouwei;
    @BindView(R.id.item_check_is_shoumai1)
    CheckBox itemCheckIsShoumai1;
    @BindView(R.id.item_check_is_shoumai2)
    CheckBox itemCheckIsShoumai2;
    @BindView(R.id.item_check_is_recommend1)
    CheckBox itemCheckIsRecommend1;
    @BindView(R.id.item_check_is_recommend2)
    CheckBox itemCheckIsRecommend2;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Top bar that initTitle gives the back button and the add or edit title; it is retitled again
     * when a save-and-add resets the form.
     */
    @BindView(2131298322)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_showmai_time_day)
    TextView itemShowmaiTimeDay;
    @BindView(R.id.item_showmai_time)
    TextView itemShowmaiTime;
    @BindView(R.id.ll_shoumai_time)
    LinearLayout llShoumaiTime;
    @BindView(R.id.ll_qishou_content)
    LinearLayout llQishouContent;
    /**
     * Minimum order count; initData bounds it to 1..99 and saveData reads it only for dishType 0
     * and 2.
     */
    @BindView(R.id.item_num_btn_qishou)
    CustomShopButton itemNumBtnQishou;
    @BindView(R.id.item_detail_arrow)
    ImageView itemDetailArrow;
    /**
     * Tapping this row expands or collapses llAddDishDetail with an animation and rotates
     * itemDetailArrow.
     */
    @BindView(R.id.item_more_setting)
    LinearLayout itemMoreSetting;
    @BindView(R.id.ll_add_dish_detail)
    LinearLayout llAddDishDetail;
    @BindView(R.id.item_save)
    TextView itemSave;

    /**
     * Holds two kinds of value: getViewHeight stores a measure spec here, and resetLayout and the
     * more-setting toggle later overwrite it with a measured pixel height.
     */
    private int height = 0;
    /**
     * Measured height of llAddDishDetail, which resetLayout writes back into that view's layout
     * params.
     */
    private int height1 = 0;
    private int width = 0;
    /**
     * -1 means no department was passed. requestTaste, getAllDishCode, requestMatter, getUnitList
     * and saveData all return early on that value.
     */
    private int mDeptId = -1;
    /**
     * 0 or 1, sent as curr_sts. In edit mode it is 1 only when the dish's curr_sts is "1".
     */
    private int status = 0;
    /**
     * 0, 1 or 2, matching the three type check boxes. It maps to weight_spec as 0→"0", 1→"2" and
     * 2→"1" in saveData, and initData reads it back the same way.
     */
    private int dishType = 0;
    /**
     * 0 sends additional_ref_type "1" and 1 sends "2". When jialiao is 1 but there is nothing to
     * send, saveData falls back to "1".
     */
    private int jialiao = 0;
    private int kouwei = 0;
    /**
     * 1 makes saveData require a chosen time range and send sell_state "1" with the dates, times
     * and weekdays.
     */
    private int shoumai = 0;
    /**
     * Inverted against the value sent: 0 checks itemCheckIsRecommend1 and sends recommend "1",
     * while the default of 1 sends "0".
     */
    private int recommend = 1;
    /**
     * Last unit chosen or loaded. setDishType writes it back into the unit field, and for dishType
     * 2 it falls back to "kg" when this is empty.
     */
    private String lastUnit = "";

    /**
     * Stays null until initBottomSheet runs; getUnitList fills it only once it exists.
     */
    private List<String> unitList = null;
    private CustomAddUnitBottomSheet.BottomSheetBuilder mBottomSheetBuilder = null;
    private QMUIBottomSheet mDialog = null;

    /**
     * Parent and child group of the dish. saveData copies their ids and names into the request
     * whenever they are set; they come from the group event or from the dish being edited.
     */
    private DishGroupResponse mFatherDishGroupResponse = null;
    private DishGroupResponse mDishGroupResponse = null;

    /**
     * Image value sent as dish_image. It holds the loaded dish's image, or the message of a
     * successful upload; it is empty for a new dish.
     */
    private String curentDishLogo = "";
    /**
     * Last picker result, handed back to the picker as the preselected media on the next open.
     */
    protected List<LocalMedia> selectAvatarList = new ArrayList<>();
    /**
     * Spec rows shown by mDishGuiGeAdapter. For types other than 1 it is seeded with two empty
     * rows, and only for dishType 1 is it validated and sent as JSON.
     */
    protected List<SpecailBean> guigeList = new ArrayList<>();
    protected LinearLayoutManager mGuiGeLayoutManager = null;
    protected DishGuiGeAdapter mDishGuiGeAdapter = null;

    /**
     * Full taste catalogue from the server, with checked flags on items and sub-items. It is
     * handed whole to the taste screen.
     */
    protected List<TasteItem> tasteList = new ArrayList<>();

    /**
     * Taste items actually attached to the dish. These are JSON copies that hold only the checked
     * sub-items, and saveData sends this list.
     */
    protected List<TasteItem> kouweiList = new ArrayList<>();
    protected LinearLayoutManager mKouweiLayoutManager = null;
    protected KouWeiAdapter mKouWeiAdapter = null;

    /**
     * Full matter catalogue from adtlist; an entry's checked flag marks it as chosen.
     */
    protected List<MatterResponse> jialiaoList = new ArrayList<>();
    /**
     * Matters shown in recycleJialiao and sent on save. getJiaoliaoList rebuilds it from the
     * checked catalogue entries.
     */
    private List<MatterResponse> jialiaoTags = new ArrayList<>();
    /**
     * Matters that were attached when the dish loaded but are now deselected; saveData sends them
     * with rec_sts "1".
     */
    private List<MatterResponse> jialiaoDeleteTags = new ArrayList<>();
    /**
     * String ids of the matters attached when the dish loaded; empty for a new dish. requestMatter
     * uses it to pre-check catalogue entries, and saveData uses it to choose rec_sts.
     */
    private List<String> jialiaoIds = new ArrayList<>();
    /**
     * Matter id to ref_id as loaded. saveData copies the ref_id back onto each matter it sends.
     */
    private Map<String, Integer> refIdsMap = new HashMap<>();
    /**
     * Matter id to max_num as loaded. With showAddMore on, saveData compares against it to mark a
     * changed limit with rec_sts "3".
     */
    private Map<String, Integer> maxNumsMap = new HashMap<>();
    /**
     * Snapshot of max_num for the shown matters, taken just before the matter screen opens, so
     * getJiaoliaoList can restore limits on the entries that come back.
     */
    private Map<String, Integer> lastMaxNumsMap = new HashMap<>();
    /**
     * True only when the stored department config has additional_switch "1". It is passed to the
     * matter adapter and also gates rec_sts "3".
     */
    private boolean showAddMore = false;
    private DepConfigResponse mDepConfigResponse = null;
    private SelectMatterListAdapter mSelectMatterListAdapter = null;

    /**
     * Spec row whose unit is being picked in the spec screen; the result for request code 102
     * writes the unit into this row.
     */
    private SpecailBean guigeIndex;

    /**
     * Chosen sell date range, time range and weekday flags. It is null when no time is set.
     */
    private SelectTimeBean mSelectTimeBean = null;
    /**
     * Weekday labels by index 0..6, filled in initView; getSelectTime labels each tag with the
     * entry at its index.
     */
    private String[] weekList = new String[]{};
    private List<WeekBean> timeTags = new ArrayList<>();
    private TagAdapter timeTagAdapter = null;

    /**
     * Codes of the department's existing dishes, loaded by getAllDishCode and extended after each
     * save-and-add.
     */
    List<String> dishCodeList = new ArrayList<>();

    private boolean isEdit = false;

    private DishListResponse.DishSimpleVOSBean mCurentDish = null;

    /**
     * Id of the taste record from requestTaste, passed to the taste screen as K_TASTE_DATA.
     */
    private int mTasteId = 0;

    private boolean isWeightTag = false;

    /**
     * dishType to start from when the form is for a new dish, read from K_CURENT_TYPE.
     */
    private int selectDishType = 0;

    /**
     * Message 0 runs requestData, which initView sends 800 ms after setup. Message 1 runs
     * resetLayout, which reloadLayout sends 50 ms after a change. onDestroy removes any pending
     * messages.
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
            }

        }
    };


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_takeaway_dish;
    }

    @Override
    protected void initTitle() {
        // isEdit and mCurentDish are set here, and initData branches on them.
        Intent data = getIntent();
        mDeptId = data.getIntExtra("K_CURENT_DEPT_ID", -1);
        selectDishType = data.getIntExtra("K_CURENT_TYPE", 0);
        if (data.getSerializableExtra("K_CURENT_DISH") != null) {
            mCurentDish = (DishListResponse.DishSimpleVOSBean) data.getSerializableExtra("K_CURENT_DISH");
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        // Edit mode is decided only by whether a dish arrived in K_CURENT_DISH.
        isEdit = mCurentDish != null;
        mTopBar.setTitle(getString(isEdit ? R.string.edit_dish : R.string.add_dish));

        // showAddMore, read here, is handed to the matter adapter in initJialiaoTagView and
        // consulted again in saveData.
        initConfig();
    }

    /**
     * 读取门店配置
     */
    private void initConfig() {
        // A missing config leaves showAddMore false. StringUtils.getStringText is used before
        // equals, so a null switch value is compared through it.
        mDepConfigResponse = SPUtil.getDepConfig();
        showAddMore = mDepConfigResponse != null &&
                StringUtils.getStringText(mDepConfigResponse.getAdditional_switch()).equals("1");
    }

    /**
     * 销毁页面，注销handler消息
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);//清空队列防止内存泄露
        }
        super.onDestroy();
    }

    /**
     * 加载接口数据，800毫秒之后再加载
     */
    private void requestData() {
        // initBottomSheet creates unitList and calls getUnitList itself. The three requests are
        // independent, and each handles its own reply.
        initBottomSheet();
        getAllDishCode();
        requestTaste();
    }

    @Override
    protected void initView() {
        regEvent = true;
        // The seven labels line up with indices 0..6 of the weekday boolean array in
        // SelectTimeBean.
        weekList = new String[]{getString(R.string.week1), getString(R.string.week2), getString(R.string.week3),
                getString(R.string.week4), getString(R.string.week5), getString(R.string.week6),
                getString(R.string.week7)};

        initHide();
        getViewHeight();
        initEditextListener();
        initClickItemListener();
        // The spec, taste and matter adapters and the time tag adapter are created before
        // initData, so the notify calls in initData reach them.
        initGuiRecycle();
        initKouweiRecycle();
        initJialiaoTagView();
        initTimeTagView();
        initData();
        // This runs after initData so the flags it set for an edited dish become the checked boxes
        // and visible sections.
        setDefultCheck();
        initFirstIn();
        // Server lists are fetched later through message 0, once the screen has been set up.
        mHandler.sendEmptyMessageDelayed(0, 800);
    }

    /**
     * 加载时默认隐藏会员价
     */
    private void initHide() {
        // The price row is relabelled with the takeaway hint. The member price row is hidden,
        // although its value is still read on save.
        itemDishPrice.setName(getString(R.string.takeaway_price_hint));
        itemMemberPrice.setVisibility(View.GONE);
    }

    /**
     * 首次使用引导
     */
    private void initFirstIn() {
        // Deferred with post so the guide is built after the current setup work on the UI thread
        // has finished.
        llMain.post(new Runnable() {
            @Override
            public void run() {
                showFirstInView();
            }
        });
    }

    private void showFirstInView() {
        // The guide is labelled with TAG and set not to show every time. The highlighted target is
        // the more-setting row; a failure is only logged.
        try {
            NewbieGuide.with(this)
                    .setLabel(TAG)
                    .anchor(windowContent)
                    .alwaysShow(false)
                    .addGuidePage(
                            GuidePage.newInstance()
                                    .addHighLight(itemMoreSetting, HighLight.Shape.OVAL, 10)
                                    .setLayoutRes(R.layout.layout_view_firstin_tips_more_setting))
                    .show();
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    /**
     * 根据菜id获取菜品详情
     */
    private void getDishDetail(int dishId) {
        // Loads the full dish record only to get its matter list. This is called from initData
        // when the edited dish has additional_ref_type "2".
        Map<String, Object> request = new HashMap<>();
        request.put("param", dishId);
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<DishListResponse.DishSimpleVOSBean>() {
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
            public void onNextSuccess(BaseObj<DishListResponse.DishSimpleVOSBean> obj) {
                // Any code of 1 or more counts as success here, while the other requests here
                // accept exactly 1.
                if (obj.getCode() >= 1) {
                    DishListResponse.DishSimpleVOSBean data = obj.getData();
                    if (data != null) {
                        List<MatterResponse> tagList = data.getAddtional_list();
                        // The tag list and the three maps are cleared and refilled from the reply,
                        // but jialiaoIds is only appended to.
                        jialiaoTags.clear();
                        refIdsMap.clear();
                        maxNumsMap.clear();
                        lastMaxNumsMap.clear();

                        if (tagList != null && tagList.size() > 0) {
                            for (MatterResponse tag : tagList) {
                                jialiaoTags.add(tag);
                                jialiaoIds.add("" + tag.getId());
                                refIdsMap.put("" + tag.getId(), tag.getRef_id());
                                maxNumsMap.put("" + tag.getId(), tag.getMax_num());
                                lastMaxNumsMap.put("" + tag.getId(), tag.getMax_num());
                            }
                        }
                        // The catalogue is fetched after jialiaoIds is filled so requestMatter can
                        // pre-check the matters already attached.
                        requestMatter();

                        if (mSelectMatterListAdapter != null)
                            mSelectMatterListAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is called by hand so the HUD opened in onStart is also hidden on
                // failure.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        switch (baseEventbusBean.getType()) {
            case EventBusBean.PULISH_GROUP_SECOND_DATA://菜品分组
                if (itemDishGroup == null) return;
                if (baseEventbusBean.getObj() == null) return;
                ReturnDishGroupBean obj = (ReturnDishGroupBean) baseEventbusBean.getObj();
                if (obj != null) {
                    // The parent and child groups kept here are what saveData sends as the first
                    // and second group.
                    mFatherDishGroupResponse = obj.getFather();
                    mDishGroupResponse = obj.getSon();
                    String dish_group_eng_name = StringUtils.getStringText(mDishGroupResponse.getType_name_en());
                    String dish_group_name = StringUtils.getStringText(mDishGroupResponse.getType_name());
                    if (StringUtils.isNotEmpty(dish_group_eng_name)) {
                        itemDishGroup.setValue(String.format("%s  %s", dish_group_eng_name, dish_group_name));
                    } else {
                        itemDishGroup.setValue(String.format("%s", dish_group_name));
                    }

                }
                break;
        }
    }

    /**
     * 初始化单位
     */
    private void initBottomSheet() {
        // The sheet is built around the same unitList instance that getUnitList refills. Choosing
        // an entry sets both lastUnit and the field.
        unitList = new ArrayList<>();
        mBottomSheetBuilder = new CustomAddUnitBottomSheet.BottomSheetBuilder(mActivity);
        mDialog = mBottomSheetBuilder.setOnSheetItemClickListener(new CustomAddUnitBottomSheet.BottomSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, String tag) {
                lastUnit = tag;
                itemDishUnit.setValue(tag);
            }

            @Override
            public void onAdd(QMUIBottomSheet dialog, View itemView) {
                if (ClickUtil.getInstance().isDoubleClick(itemView)) return;
                // Opens a text-entry screen with position 1 and a 20-character limit.
                // onActivityResult accepts a result with position 1 and passes it to addUnit.
                ARouter.getInstance().build("/set/editext/activity")
                        .withString("K_SETEDITEXT_RIGHT_BTN", getString(R.string.save))
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.add_dish_unit))
                        .withString("K_SETEDITEXT_HINT", getString(R.string.enter_dish_unit_1))
                        .withInt("K_SETEDITEXT_POSITION", 1)
                        .withInt("K_SETEDITEXT_INPUTTYPE", 0)
                        .withInt("K_SETEDITEXT_MAX_SIZE", 20)
                        .withString("K_SETEDITEXT_CONTENT", "")
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_EDITEXT_CONTENT);
            }
        }).setTitle(getString(R.string.add_unit_title))
                .setData(unitList).build();
        getUnitList();

    }


    /**
     * 初始化要编辑的数据或清空数据
     */
    private void initData() {

        // Edit mode copies the passed dish into the fields. Otherwise every field and list is
        // reset for a new dish.
        if (isEdit && mCurentDish != null) {
            itemDishName.setValue(StringUtils.getStringText(mCurentDish.getDish_name()));
            itemZhucima.setValue(StringUtils.getStringText(mCurentDish.getDish_auxiliary()));
            String dish_group_eng_name = StringUtils.getStringText(mCurentDish.getDish_second_name_en());
            String dish_group_name = StringUtils.getStringText(mCurentDish.getDish_second_name());
            if (StringUtils.isNotEmpty(dish_group_eng_name)) {
                itemDishGroup.setValue(String.format("%s  %s", dish_group_eng_name, dish_group_name));
            } else {
                itemDishGroup.setValue(String.format("%s", dish_group_name));
            }
            // Both group objects are rebuilt from the dish's ids and names, so a save without
            // choosing a group again still sends them.
            mFatherDishGroupResponse = new DishGroupResponse(mCurentDish.getDish_first_type(),
                    mCurentDish.getDish_first_name(), mCurentDish.getDish_first_name_en());
            mDishGroupResponse = new DishGroupResponse(mCurentDish.getDish_second_type(),
                    mCurentDish.getDish_second_name(), mCurentDish.getDish_second_name_en());
            // The price field shows the dish's delivery price.
            itemDishPrice.setValue(StringUtils.formatMoneyNoPre(mCurentDish.getDelivery_price()));

            lastUnit = StringUtils.getStringText(mCurentDish.getUnit_type());
            itemDishUnit.setValue(lastUnit);
            status = StringUtils.isNotEmpty(mCurentDish.getCurr_sts()) && mCurentDish.getCurr_sts().equals("1") ? 1 : 0;
            curentDishLogo = StringUtils.getStringText(mCurentDish.getDish_image());
            selectAvatarList = new ArrayList<>();
            ImageLoaderHelper.getInstance().loadDefault(mActivity, curentDishLogo, itemDishLogo);
            itemDishCode.setValue(StringUtils.getStringText(mCurentDish.getDish_code()));
            // Codes are capped at six characters.
            itemDishCode.getEt_value().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

            // Counter limits are 1 to 99. The delete handler also refuses to go below 1 on its
            // own.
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
                    if (itemNumBtnQishou.getCount() == 1)
                        return;
                    itemNumBtnQishou.delSucess();
                }
            });

            // A negative member price or cost means unset and leaves the field blank; saveData
            // writes "-1" for an empty member price.
            if (mCurentDish.getMember_price() >= 0) {
                itemMemberPrice.setValue(StringUtils.formatMoneyNoPre("" + mCurentDish.getMember_price()));
            }
            if (mCurentDish.getDish_cost() >= 0) {
                itemCostPrice.setValue(StringUtils.formatMoneyNoPre("" + mCurentDish.getDish_cost()));
            }
            if (mCurentDish.getDish_inventory() > 0) {
                itemDishKucun.setValue("" + mCurentDish.getDish_inventory());
            } else {
                itemDishKucun.setValue("");
            }
            etDishDescrip.setText(StringUtils.getStringText(mCurentDish.getDish_note()));

            // weight_spec "1" gives dishType 2 and "2" gives dishType 1, with the spec rows parsed
            // from the spec_detail JSON. "0" or an empty value gives dishType 0; other values
            // leave dishType and guigeList as they were.
            if (StringUtils.isNotEmpty(mCurentDish.getWeight_spec())) {
                if (mCurentDish.getWeight_spec().equals("1")) {
                    dishType = 2;
                    guigeList.clear();
                    // Types other than 1 get two empty spec rows, so switching to type 1 starts
                    // with blanks to fill.
                    guigeList.add(new SpecailBean());
                    guigeList.add(new SpecailBean());
                    if (mDishGuiGeAdapter != null)
                        mDishGuiGeAdapter.notifyDataSetChanged();
                } else if (mCurentDish.getWeight_spec().equals("2")) {
                    dishType = 1;
                    String spec_detail = mCurentDish.getSpec_detail();
                    guigeList.clear();
                    if (StringUtils.isNotEmpty(spec_detail)) {
                        List<SpecailBean> list = JSON.parseArray(spec_detail, SpecailBean.class);
                        if (list.size() > 0) {
                            guigeList.addAll(list);
                        }
                    }
                    if (mDishGuiGeAdapter != null)
                        mDishGuiGeAdapter.notifyDataSetChanged();
                } else if (mCurentDish.getWeight_spec().equals("0")) {
                    dishType = 0;
                    guigeList.clear();
                    guigeList.add(new SpecailBean());
                    guigeList.add(new SpecailBean());
                    if (mDishGuiGeAdapter != null)
                        mDishGuiGeAdapter.notifyDataSetChanged();
                }
            } else {
                dishType = 0;
                guigeList.clear();
                guigeList.add(new SpecailBean());
                guigeList.add(new SpecailBean());
                if (mDishGuiGeAdapter != null)
                    mDishGuiGeAdapter.notifyDataSetChanged();
            }

            // Only additional_ref_type "2" means matters are attached. Their details come from
            // getDishDetail, which then requests the catalogue.
            if (StringUtils.isNotEmpty(mCurentDish.getAdditional_ref_type()) &&
                    mCurentDish.getAdditional_ref_type().equals("2")) {
                getDishDetail(mCurentDish.getDish_id());
                jialiao = 1;
            } else {
                jialiao = 0;
                requestMatter();
            }

            // A non-empty taste_set both turns kouwei on and becomes kouweiList. The catalogue is
            // checked against it later in initTasteListCheck.
            if (mCurentDish.getTaste_set() != null && mCurentDish.getTaste_set().size() > 0) {
                kouwei = 1;
                kouweiList.clear();
                kouweiList.addAll(mCurentDish.getTaste_set());
                if (mKouWeiAdapter != null)
                    mKouWeiAdapter.notifyDataSetChanged();
            } else {
                kouwei = 0;
            }

            if (StringUtils.isNotEmpty(mCurentDish.getSell_state()) && mCurentDish.getSell_state().equals("1")) {

                shoumai = 1;
                String sell_date = mCurentDish.getSell_date();
                String sell_week = mCurentDish.getSell_week();
                String sell_time = mCurentDish.getSell_time();

                String startDate = "";
                String endDate = "";
                String startTime = "";
                String endTime = "";

                boolean[] weekList = new boolean[]{false, false, false, false, false, false, false};
                // sell_date is two DATE_FORMAT dates joined by "/", reformatted to
                // DATE_FORMAT_LINE_DATE for display. sell_time is split on "-" into the start and
                // end times.
                if (StringUtils.isNotEmpty(sell_date) && sell_date.contains("/")) {
                    String[] split = sell_date.split("/");
                    startDate = TimeUtils.date2String(TimeUtils.string2Date(split[0], TimeUtils.DATE_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE);
                    endDate = TimeUtils.date2String(TimeUtils.string2Date(split[1], TimeUtils.DATE_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE);
                }

                if (StringUtils.isNotEmpty(sell_time) && sell_time.contains("-")) {
                    String[] split = sell_time.split("-");
                    startTime = split[0];
                    endTime = split[1];
                }

                // sell_week is a JSON array of day strings. "1" to "7" set index value-1, and any
                // value of 0 or below sets index 6; for example ["1","0"] sets indices 0 and 6,
                // which saveData turns back into ["1","0"].
                if (StringUtils.isNotEmpty(sell_week) && sell_week.startsWith("[")) {
                    List<String> ints = JSON.parseArray(sell_week, String.class);
                    if (ints.size() > 0) {
                        for (String i : ints) {
                            if (Integer.valueOf(i) > 0) {
                                weekList[Integer.valueOf(i) - 1] = true;
                            } else {
                                weekList[6] = true;
                            }

                        }
                    }
                }
                mSelectTimeBean = new SelectTimeBean(startDate, endDate, startTime, endTime, weekList);
            } else {
                shoumai = 0;
                mSelectTimeBean = null;
            }

            // getSelectTime shows the ranges and rebuilds the weekday tags. With no time, the row
            // is hidden and the tags emptied.
            if (mSelectTimeBean != null) {
                getSelectTime();
            } else {
                llShoumaiTime.setVisibility(View.GONE);
                timeTags.clear();
                if (timeTagAdapter != null) {
                    timeTagAdapter.notifyDataChanged();
                }
            }

            // The stored flag is inverted: recommend "1" becomes 0, and anything else becomes 1.
            if (StringUtils.isNotEmpty(mCurentDish.getRecommend()) && mCurentDish.getRecommend().equals("1")) {
                recommend = 0;
            } else {
                recommend = 1;
            }
        } else {

            // A new dish starts with no attached matters, so the catalogue is fetched straight
            // away.
            requestMatter();

            itemDishName.setValue("");
            itemZhucima.setValue("");
            itemDishGroup.setValue("");
            itemDishPrice.setValue("");

            lastUnit = "";
            itemDishUnit.setValue("");
            mFatherDishGroupResponse = null;
            mDishGroupResponse = null;
            status = 0;
            // A new dish takes the type the caller asked for in K_CURENT_TYPE.
            dishType = selectDishType;
            jialiao = 0;
            kouwei = 0;
            shoumai = 0;
            recommend = 1;

            curentDishLogo = "";
            selectAvatarList = new ArrayList<>();
            itemDishLogo.setImageResource(R.mipmap.icon_add_dish_logo);

            itemDishCode.setValue("");
            itemDishCode.getEt_value().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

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
                    if (itemNumBtnQishou.getCount() == 1)
                        return;
                    itemNumBtnQishou.delSucess();
                }
            });

            itemMemberPrice.setValue("");
            itemCostPrice.setValue("");
            itemDishKucun.setValue("");
            etDishDescrip.setText("");

            guigeList.clear();
            guigeList.add(new SpecailBean());
            guigeList.add(new SpecailBean());
            if (mDishGuiGeAdapter != null)
                mDishGuiGeAdapter.notifyDataSetChanged();

            kouweiList.clear();
            if (mKouWeiAdapter != null)
                mKouWeiAdapter.notifyDataSetChanged();

            jialiaoTags.clear();
            refIdsMap.clear();
            maxNumsMap.clear();
            lastMaxNumsMap.clear();

            if (mSelectMatterListAdapter != null)
                mSelectMatterListAdapter.notifyDataSetChanged();

            timeTags.clear();
            if (timeTagAdapter != null)
                timeTagAdapter.notifyDataChanged();
            mSelectTimeBean = null;
            llShoumaiTime.setVisibility(View.GONE);
        }
        // The detail section starts collapsed in both modes.
        llAddDishDetail.setVisibility(View.GONE);
    }

    /**
     * 获得口味增量列表并重设
     */
    private void resetTasteList(List<TasteItem> tastes) {
        // Clears every checked flag on the items passed in, replaces tasteList with them, then
        // re-checks the ones found in kouweiList.
        for (TasteItem tasteItem : tastes) {
            tasteItem.setChecked(false);
            for (TasteSonItem tasteSonItem : tasteItem.getTaste_List()) {
                tasteSonItem.setChecked(false);
            }
        }
        tasteList.clear();
        tasteList.addAll(tastes);
        initTasteListCheck();
    }


    /**
     * 获得口味/增量列表
     */
    private void requestTaste() {
        // company_id comes from the stored login info. The reply's id is kept for the taste
        // screen.
        if (mDeptId == -1) return;
        Map<String, Object> request = new HashMap<>();
        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<TasteResponse>() {
            @Override
            public Observable<BaseObj<TasteResponse>> selectM(ApiService apiService) {
                return apiService.getTaste(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<TasteResponse>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<TasteResponse> obj) {
                if (obj.getCode() == 1) {
                    TasteResponse data = obj.getData();
                    if (data != null && data.getDict_list() != null) {
                        mTasteId = data.getId();
                        resetTasteList(data.getDict_list());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
        });
    }

    /**
     * 若口味增量列表已存在，则选中
     */
    private void initTasteListCheck() {
        // Nothing is checked when either list is empty. Catalogue items are indexed by
        // TasteItem.getKey, so each item in kouweiList finds its match with one map lookup.
        if (tasteList == null || tasteList.size() <= 0) return;
        if (kouweiList == null || kouweiList.size() <= 0) return;
        Map<String, TasteItem> tastePartMap = new HashMap<>();

        for (TasteItem item : tasteList) {
            tastePartMap.put(TasteItem.getKey(item), item);
        }

        for (TasteItem tasteItem : kouweiList) {
            String key = TasteItem.getKey(tasteItem);
            if (tastePartMap.containsKey(key)) {
                TasteItem item = tastePartMap.get(key);
                item.setChecked(true);
                setCheckAction(tasteItem, item);
            }
        }

    }

    /**
     * The same key matching, one level down. Each sub-item of the attached item checks the
     * catalogue sub-item with the same TasteSonItem.getKey.
     */
    private void setCheckAction(TasteItem tasteItem, TasteItem item) {
        List<TasteSonItem> sonOld = tasteItem.getTaste_List();
        List<TasteSonItem> sonNew = item.getTaste_List();
        if (sonOld == null || sonOld.size() <= 0) return;
        if (sonNew == null || sonNew.size() <= 0) return;
        Map<String, TasteSonItem> tastePartMap = new HashMap<>();

        for (TasteSonItem item1 : sonNew) {
            tastePartMap.put(TasteSonItem.getKey(item1), item1);
        }

        for (TasteSonItem tasteItem1 : sonOld) {
            String key = TasteSonItem.getKey(tasteItem1);
            if (tastePartMap.containsKey(key)) {
                TasteSonItem item1 = tastePartMap.get(key);
                item1.setChecked(true);
            }
        }
    }


    /**
     * 获得所有商品编码列表
     */
    private void getAllDishCode() {
        // Fills dishCodeList so saveData can refuse a new dish whose code is already taken. No HUD
        // is shown for this background load.
        if (mDeptId == -1) return;
        DeptRequest request = new DeptRequest(mDeptId);//请求参数
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishCodeResponse>>() {
            @Override
            public Observable<BaseObj<List<DishCodeResponse>>> selectM(ApiService apiService) {
                return apiService.getAllDishCode(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DishCodeResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<DishCodeResponse>> obj) {
                if (obj.getCode() == 1) {
                    List<DishCodeResponse> data = obj.getData();
                    if (data != null) {
                        dishCodeList.clear();
                        for (DishCodeResponse dishCodeResponse : data) {
                            dishCodeList.add(dishCodeResponse.getDish_code());
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
        });
    }


    /**
     * 获得加料列表
     */
    private void requestMatter() {
        // The catalogue is replaced only when the reply carries data. Entries whose id is in
        // jialiaoIds are then marked checked, so the pre-selection depends on jialiaoIds being
        // filled first.
        if (mDeptId == -1) return;
        DeptRequest request = new DeptRequest(mDeptId);//请求参数
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<MatterResponse>>() {
            @Override
            public Observable<BaseObj<List<MatterResponse>>> selectM(ApiService apiService) {
                return apiService.adtlist(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<MatterResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<MatterResponse>> obj) {
                if (obj.getCode() == 1) {
                    List<MatterResponse> data = obj.getData();
                    if (data != null) {
                        jialiaoList.clear();
                        jialiaoList.addAll(data);
                    }

                    if (jialiaoIds.size() > 0 && jialiaoList != null && jialiaoList.size() > 0) {
                        for (MatterResponse i : jialiaoList) {
                            if (jialiaoIds.contains("" + i.getId())) {
                                i.setChecked(true);
                            }
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
        });
    }


    private void initJialiaoTagView() {
        // The adapter shares the jialiaoTags instance, so clearing and refilling that list
        // followed by a notify updates the view.
        mSelectMatterListAdapter = new SelectMatterListAdapter(mActivity, jialiaoTags);
        mSelectMatterListAdapter.setShowAddMore(showAddMore);
        mSelectMatterListAdapter.setSelectMatterAdapterListener(new SelectMatterAdapterListener() {
            @Override
            public void onClickDel(View view, MatterResponse item, int position) {
                removeMater(item);
            }
        });
        recycleJialiao.setNestedScrollingEnabled(false);
        recycleJialiao.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleJialiao.setAdapter(mSelectMatterListAdapter);
    }

    /**
     * A matter attached at load is recorded in jialiaoDeleteTags. The first catalogue entry with
     * the same id is unchecked, so it does not come back selected.
     */
    private void removeMater(MatterResponse tag) {
        if (jialiaoIds.contains("" + tag.getId())) {
            jialiaoDeleteTags.add(tag);
        }
        for (MatterResponse i : jialiaoList) {
            if (tag.getId() == i.getId()) {
                i.setChecked(false);
                break;
            }
        }
    }

    /**
     * 初始化时间信息
     */
    private void initTimeTagView() {
        // One removable tag per chosen weekday, built from timeTags.
        timeTagAdapter = new TagAdapter<WeekBean>(timeTags) {
            @Override
            public View getView(FlowLayout parent, int position, WeekBean item) {
                LinearLayout tagView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_tag_edit, flowAddShoumai, false);
                TextView tagContent = tagView.findViewById(R.id.item_tag_content);
                tagContent.setText(item.getWeek());
                ImageView tagClear = tagView.findViewById(R.id.item_tag_clear);
                tagClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is read before it is removed so removeWeek can clear its weekday
                        // in mSelectTimeBean. saveData later builds sell_week from the remaining
                        // timeTags.
                        removeWeek(timeTags.get(position));
                        timeTags.remove(position);
                        timeTagAdapter.notifyDataChanged();
                        reloadLayout();
                    }
                });
                return tagView;
            }
        };
        flowAddShoumai.setAdapter(timeTagAdapter);
    }

    /**
     * The tag's index, 0..6, is cleared in the bean's weekday array, and the array is set back on
     * the bean.
     */
    private void removeWeek(WeekBean item) {
        if (item == null) return;
        if (mSelectTimeBean == null) return;
        boolean[] weekList = mSelectTimeBean.getWeekStatus();
        weekList[item.getIndex()] = false;
        mSelectTimeBean.setWeekStatus(weekList);
    }

    private void initGuiRecycle() {
        mGuiGeLayoutManager = new LinearLayoutManager(mActivity);
        mDishGuiGeAdapter = new DishGuiGeAdapter(true, mActivity, guigeList);
        mDishGuiGeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete keeps at least one spec row, and add appends an empty row. Any change
                // re-measures the layout.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                SpecailBean curent = guigeList.get(position);
                if (curent == null) return;
                switch (view.getId()) {
                    case R.id.item_delete:
                        if (guigeList.size() > 1) {
                            guigeList.remove(curent);
                        }
                        break;
                    case R.id.item_add_guige:
                        guigeList.add(new SpecailBean());
                        break;
                }
                L.d("==>guigeList" + guigeList);
                if (mDishGuiGeAdapter != null) {
                    mDishGuiGeAdapter.notifyDataSetChanged();
                    reloadLayout();
                }
            }
        });
        // Remembers the row in guigeIndex and opens the spec screen with its current unit, using
        // request code 102; onActivityResult writes the chosen unit into that row.
        mDishGuiGeAdapter.setOneListener(new OneListener<SpecailBean>() {
            @Override
            public void onChangeListener(SpecailBean item) {
                guigeIndex = item;
                ARouter.getInstance().build("/spec/manage/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_POSITION", new TagBean(item.getSpec_unit()))
                        .navigation(mActivity, 102);
            }

            @Override
            public void onScan(int position) {

            }

            @Override
            public void onSwitch(int position, boolean isChecked) {

            }
        });
        recycleGuige.setNestedScrollingEnabled(false);
        recycleGuige.setLayoutManager(mGuiGeLayoutManager);
        recycleGuige.setAdapter(mDishGuiGeAdapter);
    }


    /**
     * The 50 ms delay lets list and visibility changes made just before settle before resetLayout
     * measures. Each call queues its own message.
     */
    private void reloadLayout() {
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    private void resetLayout() {
        // measure(0, 0) passes a zero spec, which is UNSPECIFIED with size 0, so the view reports
        // its full content height. That height is then fixed into its layout params.
        feedbackHead.measure(0, 0);
        height = feedbackHead.getMeasuredHeight();
        L.d("==>height=" + height);

        ViewGroup.LayoutParams params = feedbackHead.getLayoutParams();
        params.height = height;
        feedbackHead.setLayoutParams(params);


        llAddDishDetail.measure(0, 0);
        height1 = llAddDishDetail.getMeasuredHeight();
        L.d("==>height1=" + height1);

        ViewGroup.LayoutParams params1 = llAddDishDetail.getLayoutParams();
        params1.height = height1;
        llAddDishDetail.setLayoutParams(params1);
    }

    private void initKouweiRecycle() {
        mKouweiLayoutManager = new LinearLayoutManager(mActivity);
        mKouWeiAdapter = new KouWeiAdapter(mActivity, kouweiList);
        recycleKouwei.setNestedScrollingEnabled(false);
        recycleKouwei.setLayoutManager(mKouweiLayoutManager);
        recycleKouwei.setAdapter(mKouWeiAdapter);
    }

    private void getViewHeight() {
        // makeMeasureSpec(0, UNSPECIFIED) evaluates to 0, the same spec the measure(0, 0) calls
        // use. height is overwritten with a pixel value later.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * 设置默认选中的值
     */
    private void setDefultCheck() {
        // Applies the six flags to their check boxes and sections. It is called after initData on
        // start and after each save-and-add.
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
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    private void setStatus() {
        switch (status) {
            case 0:
                btnStatus1.setChecked(true);
                btnStatus2.setChecked(false);
                break;
            case 1:
                btnStatus1.setChecked(false);
                btnStatus2.setChecked(true);
                break;
        }
    }

    /**
     * Type 1 shows the spec list and hides the price, cost and minimum count. Type 2 hides only
     * the minimum count and shows "kg" when no unit has been chosen yet.
     */
    private void setDishType() {
        switch (dishType) {
            case 0:
                itemCheckDishType1.setChecked(true);
                itemCheckDishType2.setChecked(false);
                itemCheckDishType3.setChecked(false);
                itemDishUnit.setValue(lastUnit);
                recycleGuige.setVisibility(View.GONE);
                llGuigeContent.setVisibility(View.GONE);
                itemDishPrice.setVisibility(View.VISIBLE);
                itemCostPrice.setVisibility(View.VISIBLE);
                llQishouContent.setVisibility(View.VISIBLE);
                break;
            case 1:
                itemCheckDishType1.setChecked(false);
                itemCheckDishType2.setChecked(true);
                itemCheckDishType3.setChecked(false);
                itemDishUnit.setValue(lastUnit);
                recycleGuige.setVisibility(View.VISIBLE);
                llGuigeContent.setVisibility(View.VISIBLE);
                itemDishPrice.setVisibility(View.GONE);
                itemCostPrice.setVisibility(View.GONE);
                llQishouContent.setVisibility(View.GONE);
                break;
            case 2:
                itemCheckDishType1.setChecked(false);
                itemCheckDishType2.setChecked(false);
                itemCheckDishType3.setChecked(true);
                itemDishUnit.setValue(StringUtils.isEmpty(lastUnit) ? "kg" : lastUnit);
                recycleGuige.setVisibility(View.GONE);
                llGuigeContent.setVisibility(View.GONE);
                itemDishPrice.setVisibility(View.VISIBLE);
                itemCostPrice.setVisibility(View.VISIBLE);
                llQishouContent.setVisibility(View.GONE);
                break;
        }
    }

    private void setIsJiaLiao() {
        switch (jialiao) {
            case 0:
                itemCheckIsJialiao1.setChecked(true);
                itemCheckIsJialiao2.setChecked(false);
                llJialiaoContent.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckIsJialiao1.setChecked(false);
                itemCheckIsJialiao2.setChecked(true);
                llJialiaoContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setIsKouWei() {
        switch (kouwei) {
            case 0:
                itemCheckIsKouwei1.setChecked(true);
                itemCheckIsKouwei2.setChecked(false);
                llKouweiContent.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckIsKouwei1.setChecked(false);
                itemCheckIsKouwei2.setChecked(true);
                llKouweiContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setIsShouMai() {
        switch (shoumai) {
            case 0:
                itemCheckIsShoumai1.setChecked(true);
                itemCheckIsShoumai2.setChecked(false);
                llShoumaiTimeCheckedContent.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckIsShoumai1.setChecked(false);
                itemCheckIsShoumai2.setChecked(true);
                llShoumaiTimeCheckedContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setIsRecommend() {
        switch (recommend) {
            case 0:
                itemCheckIsRecommend1.setChecked(true);
                itemCheckIsRecommend2.setChecked(false);
                break;
            case 1:
                itemCheckIsRecommend1.setChecked(false);
                itemCheckIsRecommend2.setChecked(true);
                break;
        }
    }

    /**
     * Toggle boxes and the more-setting row change state without a double-click check, then
     * re-measure the layout. Every other view goes through the double-click filter before it opens
     * a screen or saves.
     */
    @OnClick({R.id.item_save, R.id.item_save_and_add, R.id.btn_status_1, R.id.btn_status_2, R.id.item_dish_logo,
            R.id.item_check_dish_type1, R.id.item_check_dish_type2, R.id.item_check_dish_type3,
            R.id.item_check_is_jialiao1, R.id.item_check_is_jialiao2, R.id.item_more_setting,
            R.id.item_check_is_kouwei1, R.id.item_check_is_kouwei2, R.id.item_add_jialiao,
            R.id.item_check_is_shoumai1, R.id.item_check_is_shoumai2, R.id.item_add_shoumai,
            R.id.item_check_is_recommend1, R.id.item_check_is_recommend2, R.id.item_add_kouwei,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_status_1:
            case R.id.btn_status_2:
            case R.id.item_check_dish_type1:
            case R.id.item_check_dish_type2:
            case R.id.item_check_dish_type3:
            case R.id.item_check_is_jialiao1:
            case R.id.item_check_is_jialiao2:
            case R.id.item_check_is_kouwei1:
            case R.id.item_check_is_kouwei2:
            case R.id.item_check_is_shoumai1:
            case R.id.item_check_is_shoumai2:
            case R.id.item_check_is_recommend1:
            case R.id.item_check_is_recommend2:
            case R.id.item_more_setting:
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

                    // The section is measured before toggling so HiddenAnimUtils can animate to
                    // its full height. The arrow turns to 180 when the section is opening from
                    // GONE and back to 360 when closing.
                    case R.id.item_more_setting:
                        llAddDishDetail.measure(0, 0);
                        height = llAddDishDetail.getMeasuredHeight();
                        L.d("==>height=" + height);
                        if (llAddDishDetail.getVisibility() == View.GONE) {
                            itemDetailArrow.animate().setDuration(500).rotation(180).start();
                        } else {
                            itemDetailArrow.animate().setDuration(500).rotation(360).start();
                        }
                        HiddenAnimUtils.newInstance(mActivity, height).setHideView(llAddDishDetail).toggle();
                        break;
                }
                // Re-measures once the sections' visibility has changed.
                reloadLayout();
                break;
            default:
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                switch (view.getId()) {
                    case R.id.item_dish_logo://商品头像
                        requestCodePhotoLibraryPermissions();
                        break;
                    case R.id.item_save://保存
                        // Mode 0 leaves the page after success, and mode 1 resets the form for
                        // another new dish.
                        saveData(0);
                        break;
                    case R.id.item_save_and_add://保存继续添加
                        saveData(1);
                        break;
                    case R.id.item_add_kouwei://选择口味
                        // The whole catalogue, with its checked flags, goes to the taste screen
                        // along with mTasteId. The result comes back under
                        // ACTIVITY_REQUEST_CODE_SET_TASTELIST.
                        ARouter.getInstance().build("/dish/select/taste/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withBoolean("K_MATTER_EDIT", false)
                                .withSerializable("K_TASTE_LIST", (Serializable) tasteList)
                                .withInt("K_TASTE_DATA", mTasteId)
                                .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_TASTELIST);
                        break;
                    case R.id.item_add_shoumai://选择售卖时间
                        // An empty bean is created so the time screen always receives one. It
                        // stays assigned even if that screen is cancelled, which is why saveData
                        // checks its start date and not only null.
                        if (mSelectTimeBean == null) {
                            mSelectTimeBean = new SelectTimeBean();
                        }
                        ARouter.getInstance().build("/select/time/activity")
                                .withSerializable("K_SELECT_TIME", mSelectTimeBean)
                                .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME);
                        break;
                    case R.id.item_add_jialiao://加料
                        // Snapshots max_num for the matters shown now, so getJiaoliaoList can put
                        // those limits back on the entries returned by the matter screen.
                        lastMaxNumsMap.clear();
                        if (jialiaoTags != null && jialiaoTags.size() > 0) {
                            for (MatterResponse response : jialiaoTags) {
                                lastMaxNumsMap.put("" + response.getId(), response.getMax_num());
                            }
                        }
                        ARouter.getInstance().build("/dish/matter/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .withBoolean("K_MATTER_EDIT", true)
                                .withSerializable("K_MATTER_LIST", (Serializable) jialiaoList)
                                .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_MATTER);
                        break;

                }
                break;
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
                // The code field is rewritten from Cn2Spell.getPinYinHeadChar of the name on every
                // edit, which replaces anything typed there by hand.
                if (StringUtils.isNotEmpty(s)) {
                    String result = Cn2Spell.getPinYinHeadChar(s.toString());
                    itemZhucima.setValue(result);
                } else {
                    itemZhucima.setValue("");
                }
            }
        });
    }

    private void initClickItemListener() {
        itemDishUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                showAddUnitDialog();
            }
        });

        itemDishGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // Opened without a request code; the chosen group comes back through onEvent as
                // PULISH_GROUP_SECOND_DATA.
                ARouter.getInstance().build("/dish/group/manage/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withBoolean("K_MATTER_EDIT", false)
                        .navigation();
            }
        });
    }

    private void showAddUnitDialog() {
        // Does nothing until requestData has built the sheet, which happens about 800 ms after the
        // screen opens.
        if (mBottomSheetBuilder == null || mDialog == null) return;
        mBottomSheetBuilder.publishData(unitList, true);
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The unit result is matched on request code and data alone, not on resultCode. "kg" and
        // "g", in any case such as "KG", are refused before addUnit is reached.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_EDITEXT_CONTENT && data != null) {
            String msg = data.getStringExtra("content");
            int position = data.getIntExtra("position", -1);
            if (StringUtils.isNotEmpty(msg) && position != -1) {
                if (msg.toLowerCase().equals("kg") || msg.toLowerCase().equals("g")) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.add_unit_error) + "'" + msg + "'");
                    return;
                }
                if (position == 1) {//添加
                    addUnit(msg);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The first picked entry's compress path is previewed at once and uploaded.
            // curentDishLogo changes only when the upload succeeds.
            selectAvatarList = PictureSelector.obtainMultipleResult(data);
            // 裁剪并压缩后取压缩路径
            final String compressPath = selectAvatarList.get(0).getCompressPath();
            if (StringUtils.isNotEmpty(compressPath)) {
                ImageLoaderHelper.getInstance().loadDefault(mActivity, compressPath, itemDishLogo);
                uploadImage(compressPath);
            }

        } else if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_TASTELIST && data != null) {
            // The taste screen's list replaces the catalogue, and kouweiList is rebuilt from its
            // checked sub-items.
            List<TasteItem> taste = (List<TasteItem>) data.getSerializableExtra("tasteList");
            if (taste != null) {
                tasteList.clear();
                tasteList.addAll(taste);
            }
            getKouWeiList();
        } else if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_MATTER && data != null) {
            // The matter screen's list replaces the catalogue. getJiaoliaoList then rebuilds the
            // shown and deleted matters from its checked flags.
            List<MatterResponse> matterTagList = (List<MatterResponse>) data.getSerializableExtra("jialiaoList");
            if (matterTagList != null) {
                jialiaoList.clear();
                jialiaoList.addAll(matterTagList);
            }
            getJiaoliaoList();

        } else if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME && data != null) {
            // A null result leaves the displayed times as they were, but the bean itself is now
            // null.
            mSelectTimeBean = (SelectTimeBean) data.getSerializableExtra("selectTime");
            if (mSelectTimeBean != null) {
                getSelectTime();
            }
        } else if (requestCode == 102 && data != null) {
            String guige = data.getStringExtra("guige");
            if (StringUtils.isNotEmpty(guige)) {
                // guigeIndex is the row set by the adapter's change callback just before the spec
                // screen opened.
                guigeIndex.setSpec_unit(guige);
                mDishGuiGeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getSelectTime() {
        llShoumaiTime.setVisibility(View.VISIBLE);
        // Each range is shown as "start - end". Tags are rebuilt from the weekday flags; for
        // example, flags true at 0 and 6 give tags (0, week1 label) and (6, week7 label).
        itemShowmaiTimeDay.setText(String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr()));
        itemShowmaiTime.setText(String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr()));
        boolean[] weekList = mSelectTimeBean.getWeekStatus();
        timeTags.clear();
        for (int i = 0; i < weekList.length; i++) {
            if (weekList[i]) {
                timeTags.add(new WeekBean(i, this.weekList[i]));
            }
        }
        if (timeTagAdapter != null) {
            timeTagAdapter.notifyDataChanged();
        }
        reloadLayout();

    }

    private void getJiaoliaoList() {
        // Both lists are rebuilt from scratch. Checked entries become the shown matters with their
        // pre-screen max_num restored, and unchecked entries that were attached at load become
        // deletions.
        jialiaoTags.clear();
        jialiaoDeleteTags.clear();
        for (MatterResponse i : jialiaoList) {
            if (i.getChecked()) {
                jialiaoTags.add(i);
                if (lastMaxNumsMap.containsKey("" + i.getId())) {
                    i.setMax_num(lastMaxNumsMap.get("" + i.getId()));
                }
            } else {
                if (jialiaoIds.contains("" + i.getId())) {
                    jialiaoDeleteTags.add(i);
                }
            }
        }
        if (mSelectMatterListAdapter != null) {
            mSelectMatterListAdapter.notifyDataSetChanged();
            reloadLayout();
        }
    }

    /**
     * For each catalogue item the checked sub-items are collected. An item with at least one is
     * copied through a JSON round trip and given only those sub-items, so kouweiList never shares
     * objects with tasteList.
     */
    private void getKouWeiList() {
        kouweiList.clear();
        for (TasteItem tasteItem : tasteList) {
            List<TasteSonItem> listSon = tasteItem.getTaste_List();
            List<TasteSonItem> listSon1 = new ArrayList<>();
            for (int j = 0; j < listSon.size(); j++) {
                TasteSonItem tasteSonItem = listSon.get(j);
                if (tasteSonItem.getChecked()) {
                    listSon1.add(tasteSonItem);
                }
            }
            // A parent item with no checked sub-item is left out, even if the parent itself is
            // checked.
            if (listSon1.size() > 0) {
                TasteItem son = JSON.parseObject(JSON.toJSONString(tasteItem), TasteItem.class);
                son.setTaste_List(listSon1);
                kouweiList.add(son);
            }
        }

        if (mKouWeiAdapter != null) {
            mKouWeiAdapter.notifyDataSetChanged();
            reloadLayout();
        }
    }

    private void uploadImage(String localMedia) {
        // On code 1 the reply's message is stored as curentDishLogo. Any other code only shows
        // that message.
        HttpUtil.uploadImageFile(mActivity,
                new File(localMedia))
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> baseObj) {
                        if (baseObj.getCode() == 1) {
                            curentDishLogo = baseObj.getMsg();
                        } else {
                            ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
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
                });
    }

    /**
     * EasyPermissions calls this method again once the permissions are granted, which is why
     * onPermissionsGranted stays empty.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            // Requests both camera and storage access under PERMISSIONS_CODE_PHOTO_LIBRARY with a
            // rationale message.
            EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY,
                    perms);
        }
    }

    private void goSelectLibrary() {
        // Single-image pick with a square crop and compression; files under 100 KB are not
        // compressed. The result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 仅图片
                .theme(R.style.PictureSina)// 主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)// 同步压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectAvatarList)// 传入已选图片
                .isDragFrame(true)// 是否可拖动裁剪框
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量
                .recordVideoSecond(40)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so EasyPermissions can dispatch to the callbacks below and to the annotated
        // request method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. A plain denial does nothing further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    private void addUnit(String msg) {
        // Adds the text as a DISH_UNIT_DICT entry for this department. On success the list is
        // reloaded so the sheet shows the new unit.
        AddDictRequest request = new AddDictRequest(mDeptId, "DISH_UNIT_DICT", msg);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addDictList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    getUnitList();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
        });
    }


    /**
     * 获得单位列表
     */
    private void getUnitList() {
        // The reply is written into the sheet only after initBottomSheet has created unitList. The
        // same list instance is republished to the builder.
        if (mDeptId == -1) return;
        DeptRequest request = new DeptRequest(mDeptId);
        request.setStr_param("DISH_UNIT_DICT");
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DictResponse>>() {
            @Override
            public Observable<BaseObj<List<DictResponse>>> selectM(ApiService apiService) {
                return apiService.getDictList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DictResponse>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<DictResponse>> obj) {
                if (obj.getCode() == 1) {
                    List<DictResponse> data = obj.getData();
                    if (data != null && unitList != null) {
                        unitList.clear();
                        for (DictResponse dict : data) {
                            unitList.add(dict.getDict_value());
                        }
                        if (mBottomSheetBuilder != null)
                            mBottomSheetBuilder.publishData(unitList);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
        });
    }

    /**
     * Validation stops at the first failure: name, group text, spec rows or price, unit, code
     * uniqueness and then sell time. mode 0 closes the page after success, and mode 1 resets the
     * form.
     */
    private void saveData(int mode) {
        if (mDeptId == -1) return;
        AddDishRequest request = new AddDishRequest(mDeptId);//请求参数

        String dishName = itemDishName.getValue();//商品名称
        String zhuCima = itemZhucima.getValue();//助记码
        if (StringUtils.isEmpty(dishName)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_name));
            return;
        } else {
            request.setDish_name(dishName);
        }
        if (StringUtils.isNotEmpty(zhuCima)) {
            request.setDish_auxiliary(zhuCima);
        }

        String dishGroup = itemDishGroup.getValue();//商品分组
        // Only the displayed group text is checked; the group ids are added below only when the
        // response objects are set.
        if (StringUtils.isEmpty(dishGroup)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_group));
            return;
        }

        if (mFatherDishGroupResponse != null) {
            request.setDish_first_type(mFatherDishGroupResponse.getId());//商品大分组id
            request.setDish_first_name(mFatherDishGroupResponse.getType_name());//商品大分组名称
            request.setDish_first_name_en(mFatherDishGroupResponse.getType_name_en());//商品大分组英文名称
        }
        if (mDishGroupResponse != null) {
            request.setDish_second_type(mDishGroupResponse.getId());//商品分组id
            request.setDish_second_name(mDishGroupResponse.getType_name());//商品分组名称
            request.setDish_second_name_en(mDishGroupResponse.getType_name_en());//商品分组英文名称
        }

        // Spec dishes send empty prices and a minimum of 1. Every row needs a unit and a price
        // above 0, and the rows go out as a JSON array in spec_detail.
        if (dishType == 1) {//规格
            request.setMember_price("");
            request.setLeast_number(1);
            request.setDish_price("");
            request.setOriginal_price("");
            if (guigeList.size() > 0) {
                for (SpecailBean item : guigeList) {
                    if (StringUtils.isEmpty(item.getSpec_unit()) || item.getSpec_price() <= 0) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.complete_guige_info));
                        return;
                    }
                }
                String guigeJson = JSON.toJSONString(guigeList);
                request.setSpec_detail(guigeJson);//规格详情
            } else {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.complete_guige_info));
                return;
            }

        } else {
            String dishPrice = itemDishPrice.getEt_value().getText().toString().trim();//商品售价
            if (StringUtils.isEmpty(dishPrice)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_price));
                return;
            }
            int dishNo = itemNumBtnQishou.getCount();//最少起售

            // An empty member price is sent as "-1", while an empty cost is left out of the
            // request.
            String memberPrice = itemMemberPrice.getEt_value().getText().toString().trim();//会员价
            if (StringUtils.isNotEmpty(memberPrice))
                request.setMember_price(memberPrice);//会员价
            else request.setMember_price("-1");

            String costPrice = itemCostPrice.getEt_value().getText().toString().trim();//菜品成本价
            if (StringUtils.isNotEmpty(costPrice))
                request.setDish_cost(costPrice);//菜品成本价
            request.setLeast_number(dishNo);
            request.setDish_price(dishPrice);
            request.setDelivery_price(dishPrice);
            request.setOriginal_price(dishPrice);
        }

        request.setDelivery_flag("1");
        String dishUnit = itemDishUnit.getValue();//商品单位
        if (StringUtils.isEmpty(dishUnit)) {
            ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_dish_unit));
            return;
        }
        request.setUnit_type(dishUnit);
        request.setCurr_sts("" + status);

        if (StringUtils.isNotEmpty(curentDishLogo))
            request.setDish_image(curentDishLogo);

        String dishCode = itemDishCode.getValue();
        if (StringUtils.isNotEmpty(dishCode)) {
            // New dishes only: when editing, the dish's own code is in the list. A clash also
            // empties the field.
            if (dishCodeList != null && !isEdit && dishCodeList.contains(dishCode)) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.dish_code_exist));
                itemDishCode.setValue("");
                return;
            }
            request.setDish_code(dishCode);
        }

        if (shoumai == 1) {
            // An empty start date counts as no time chosen, which also covers the blank bean
            // created when the time screen was opened.
            if (mSelectTimeBean == null || StringUtils.isEmpty(mSelectTimeBean.getStartDateStr())) {
                ToastUtils.showTipsWarning(getString(R.string.toast_choose_time));
                return;
            }
        }
        String dishKucun = itemDishKucun.getValue();
        if (StringUtils.isNotEmpty(dishKucun) && Integer.valueOf(dishKucun) >= 0) {
            request.setDish_inventory(dishKucun);//商品库存
        } else request.setDish_inventory("-1");

        String detail = etDishDescrip.getText().toString().trim();
        if (StringUtils.isNotEmpty(detail)) {
            request.setDish_note(detail);
        }
        // Inverse of the mapping in initData: 0→"0", 1→"2", 2→"1".
        if (dishType == 0) {

            request.setWeight_spec("0");
        } else if (dishType == 1) {
            request.setWeight_spec("2");
        }
        if (dishType == 2) {
            request.setWeight_spec("1");
        }

        // rec_sts per matter: "0" when it is new to the dish, "2" when it was attached and kept,
        // and "3" instead of "2" when showAddMore is on and max_num differs from the loaded value.
        // Deletions get "1". For example, loaded ids {5,7}, shown 5 with a changed limit and 9,
        // and 7 deleted give 5→"3", 9→"0" and 7→"1".
        if (jialiao == 0) {
            request.setAdditional_ref_type("1");
        } else {
            request.setAdditional_ref_type("2");
            List<MatterResponse> list = new ArrayList<>();
            if (jialiaoTags != null && jialiaoTags.size() > 0) {
                for (MatterResponse i : jialiaoTags) {
                    if (jialiaoIds.size() == 0) {
                        i.setRec_sts("0");
                    } else {
                        if (jialiaoIds.contains("" + i.getId())) {
                            if (showAddMore && maxNumsMap.containsKey("" + i.getId()) && maxNumsMap.get("" + i.getId()) != i.getMax_num()) {
                                i.setRec_sts("3");
                            } else {
                                i.setRec_sts("2");
                            }

                        } else {
                            i.setRec_sts("0");
                        }
                    }
                    if (refIdsMap.containsKey("" + i.getId())) {
                        i.setRef_id(refIdsMap.get("" + i.getId()));
                    }
                }
                list.addAll(jialiaoTags);
            }
            if (jialiaoDeleteTags != null && jialiaoDeleteTags.size() > 0) {
                for (MatterResponse i : jialiaoDeleteTags) {
                    i.setRec_sts("1");
                    if (refIdsMap.containsKey("" + i.getId())) {
                        i.setRef_id(refIdsMap.get("" + i.getId()));
                    }
                }
                list.addAll(jialiaoDeleteTags);
            }
            // Choosing matters but ending with none to send falls back to additional_ref_type "1".
            if (list.size() > 0) {
                request.setAddtional_list(list);
            } else {
                request.setAdditional_ref_type("1");
            }
        }

        List<TasteItem> list = new ArrayList<>();

        if (kouwei == 0) {
            request.setCharactor_set("");
            request.setTaste_set(list);
        } else {
            if (kouweiList.size() > 0) {
                // list holds the same objects as kouweiList, so clearing the checked flags also
                // clears them in kouweiList before it is serialized into charactor_set.
                list.addAll(kouweiList);
                for (TasteItem tasteItem : list) {
                    tasteItem.setChecked(false);
                    for (TasteSonItem sonItem : tasteItem.getTaste_List()) {
                        sonItem.setChecked(false);
                    }
                }
                request.setCharactor_set(JSON.toJSONString(kouweiList));
                request.setTaste_set(list);
            } else {
                request.setCharactor_set("");
                request.setTaste_set(list);
            }
        }

        if (shoumai == 0) {
            request.setSell_state("0");
            request.setSell_date("");
            request.setSell_week("");
            request.setSell_time("");
        } else {
            request.setSell_state("1");

            // Dates go back from DATE_FORMAT_LINE_DATE to DATE_FORMAT and are joined as
            // "start/end", and times as "start-end". Weekday index 0..5 becomes "1".."6" and index
            // 6 becomes "0", so tags at indices 0 and 6 give ["1","0"].
            String startDate = TimeUtils.date2String(TimeUtils.string2Date(mSelectTimeBean.getStartDateStr(), TimeUtils.DATE_FORMAT_LINE_DATE), TimeUtils.DATE_FORMAT);
            String endDate = TimeUtils.date2String(TimeUtils.string2Date(mSelectTimeBean.getEndDateStr(), TimeUtils.DATE_FORMAT_LINE_DATE), TimeUtils.DATE_FORMAT);
            request.setSell_date(startDate + "/" + endDate);
            request.setSell_time(mSelectTimeBean.getStartTimeStr() + "-" + mSelectTimeBean.getEndTimeStr());

            List<String> weekList = new ArrayList<>();
            if (timeTags.size() > 0) {
                for (WeekBean item : timeTags) {
                    if (item.getIndex() < 6) {
                        weekList.add("" + (item.getIndex() + 1));
                    } else {
                        weekList.add("0");
                    }
                }
            }
            request.setSell_week(weekList.size() > 0 ? JSON.toJSONString(weekList) : "");

        }

        // Inverse of initData: recommend flag 0 is sent as "1".
        request.setRecommend(recommend == 0 ? "1" : "0");

        if (isEdit && mCurentDish != null) {
            request.setDish_id(mCurentDish.getDish_id());
        }

        // The request is registered with addDisposable. isEdit picks dlyUpdate over dlyAdd, and
        // the dish id is set just above only in that case.
        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService apiService) {
                if (isEdit) {
                    return apiService.dlyUpdate(request);
                } else {
                    return apiService.dlyAdd(request);
                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if (obj.getCode() == 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.update_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }
                    // Posts PULISH_TAKEAWAY_DISH_LIST after any successful add or update, in both
                    // modes.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_TAKEAWAY_DISH_LIST, ""));
                    if (mode == 0) {
                        doOnBackPressed();
                    } else {
                        // The saved code is added locally so the next new dish is checked against
                        // it without reloading the code list.
                        if (dishCodeList != null && StringUtils.isNotEmpty(request.getDish_code())) {
                            dishCodeList.add(request.getDish_code());
                        }
                        // Switches back to add mode and resets the form. jialiaoIds and
                        // jialiaoDeleteTags are emptied so the next save treats every matter as
                        // new, and the taste and matter lists are fetched again.
                        mCurentDish = null;
                        isEdit = false;
                        mTopBar.setTitle(getString(R.string.add_dish));
                        initData();
                        setDefultCheck();
                        requestTaste();
                        jialiaoDeleteTags.clear();
                        jialiaoIds.clear();
                        requestMatter();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
}
