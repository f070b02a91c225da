/*
 * Activity for creating a new meal entry or editing an existing one, with two layouts chosen by
 * mealType. Type 0 keeps one ordered dish list. Type 1 keeps a second dish list plus a list of
 * dish groups, each group having its own min and max price. initTitle must run before initView,
 * because initData reads the isEdit and mCurentDish that initTitle sets. initView wires the lists
 * and tags, fills the form through initData, and posts handler message 0 so setDefultCheck applies
 * the check states. Picker screens opened through ARouter return results to onActivityResult,
 * which replaces the shared lists and recomputes prices. saveData checks the form and sends an
 * AddDishRequest through addMeal or updateMeal.
 */
package com.alvolio.manage.activity.dish.meal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.dish.dishinfo.AddDishTypeActivity;
import com.alvolio.manage.adapter.AddMealGroupListAdapter;
import com.alvolio.manage.adapter.MealDishListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.ChangeMealBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.InMealDishBean;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.AddMealMustListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.OnDishList;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddDishRequest;
import com.alvolio.manage.net.request.ParamRequest;
import com.alvolio.manage.net.response.DishGroupResponse;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.MealGroupDishBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.Cn2Spell;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.HiddenAnimUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Other screens open this class through this ARouter path. It is its own permission callback for
 * EasyPermissions and its own drag listener for the two dish lists.
 */
@Route(path = "/meal/add/activity")
public class AddMealActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks, OnItemDragListener {
    /**
     * resetLayout measures this header and pins its height, together with the top content and
     * detail containers.
     */
    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.flow_add_shoumai)
    TagFlowLayout flowAddShoumai;
    @BindView(R.id.item_dish_kucun)
    ItemSelectedAndEditView itemDishKucun;
    @BindView(R.id.et_dish_descrip)
    EditText etDishDescrip;
    @BindView(R.id.item_showmai_time_day)
    TextView itemShowmaiTimeDay;
    @BindView(R.id.item_showmai_time)
    TextView itemShowmaiTime;
    /**
     * Tapping the logo starts the permission check and then the image picker. The picked image is
     * shown here at once, before the upload finishes.
     */
    @BindView(R.id.item_meal_logo)
    RoundImageView itemMealLogo;
    @BindView(R.id.ll_shoumai_time_checked_content)
    LinearLayout llShoumaiTimeCheckedContent;
    @BindView(R.id.item_zhucima)
    ItemSelectedAndEditView itemZhucima;
    @BindView(R.id.ll_shoumai_time)
    LinearLayout llShoumaiTime;
    @BindView(R.id.btn_status_1)
    CheckBox btnStatus1;
    @BindView(R.id.btn_status_2)
    CheckBox btnStatus2;
    @BindView(R.id.item_check_is_shoumai1)
    CheckBox itemCheckIsShoumai1;
    @BindView(R.id.item_check_is_shoumai2)
    CheckBox itemCheckIsShoumai2;
    @BindView(R.id.ll_top_content)
    LinearLayout llTopContent;
    @BindView(R.id.line_add_meal)
    View lineAddMeal;
    @BindView(R.id.ll_add_dish_detail)
    LinearLayout llAddDishDetail;
    @BindView(R.id.item_meal_code)
    ItemSelectedAndEditView itemMealCode;
    /**
     * saveData reads the raw trimmed text of this input, not its getValue, and stops with a
     * warning when it is empty.
     */
    @BindView(R.id.item_meal_price)
    ItemSelectedAndInputDecimalView itemMealPrice;
    /**
     * When its text is empty, saveData sends member_price as "-1".
     */
    @BindView(R.id.item_member_price)
    ItemSelectedAndInputDecimalViewMember itemMemberPrice;
    @BindView(R.id.recycle_dish_list)
    RecyclerView recycleDishList;
    @BindView(R.id.item_meal_name)
    ItemSelectedAndEditView itemMealName;
    @BindView(R.id.tv_save)
    TextView itemSave;
    @BindView(R.id.tv_save_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_more_setting)
    LinearLayout itemMoreSetting;
    @BindView(R.id.item_add_dish)
    TextView itemAddDish;
    @BindView(R.id.item_add_shoumai)
    TextView itemAddShoumai;
    @BindView(R.id.item_detail_arrow)
    ImageView itemDetailArrow;
    @BindView(R.id.item_original_price)
    TextView itemOriginalPrice;
    @BindView(R.id.item_min_max_price)
    TextView itemMinMaxPrice;
    /**
     * The drag callbacks disable this scroll view while a list item is dragged and enable it again
     * on drop.
     */
    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * The two meal type checkboxes set mealType to 0 or 1. setMealType then checks only the
     * matching box and shows the matching container.
     */
    @BindView(R.id.item_check_meal_type1)
    CheckBox itemCheckMealType1;
    @BindView(R.id.item_check_meal_type2)
    CheckBox itemCheckMealType2;
    @BindView(R.id.recycle_must_select_dish_list)
    RecyclerView recycleMustSelectDishList;
    @BindView(R.id.recycle_self_select_dish_list)
    RecyclerView recycleSelfSelectDishList;
    /**
     * setMealType shows llTypeGuding for mealType 0 and llTypeZixuan for mealType 1, and always
     * hides the other one.
     */
    @BindView(R.id.ll_type_guding)
    LinearLayout llTypeGuding;
    @BindView(R.id.ll_type_zixuan)
    LinearLayout llTypeZixuan;
    @BindView(R.id.item_add_must_select_dish)
    TextView itemAddMustSelectDish;
    @BindView(R.id.item_add_self_select_dish)
    TextView itemAddSelfSelectDish;

    /**
     * Each tips icon opens a popup with its own string resource, anchored to the tapped icon.
     */
    @BindView(R.id.item_tips_must_select)
    ImageView itemTipsMustSelect;
    @BindView(R.id.item_tips_self_select)
    ImageView itemTipsSelfSelect;

    /**
     * getViewHeight first fills height and width with UNSPECIFIED measure specs. The more-setting
     * click measures the detail section with them, then stores the measured pixel height back into
     * height.
     */
    private int height = 0; //测量规格，测量后保存详情布局的高度
    private int width = 0;  //测量规格
    /**
     * Stays -1 when the intent has no K_CURENT_DEPT_ID extra. saveData returns without any message
     * in that case.
     */
    private int mDeptId = -1;
    /**
     * Holds only 0 or 1. It is sent as curr_sts, and initData sets it to 1 only when the edited
     * dish's curr_sts is exactly "1".
     */
    private int status = 0; //上下架状态
    /**
     * Value 1 shows the sell time content. In that case saveData requires a mSelectTimeBean with a
     * non-empty start date.
     */
    private int shoumai = 0; //是否是售卖状态
    /**
     * Replaced by the server reply message after a successful upload. saveData sends it as
     * dish_image only when it is not empty.
     */
    private String curentDishLogo = ""; //用户选择的图片更新返回的文件名
    /**
     * Passed to the picker as the preselected media, and replaced by the picker's result list.
     */
    protected List<LocalMedia> selectAvatarList = new ArrayList<>();
    /**
     * Null means no sell time is set. The sell-time click creates an empty instance before opening
     * the time screen, so the screen always gets a bean.
     */
    private SelectTimeBean mSelectTimeBean = null;
    /**
     * Position i matches WeekBean index i and slot i of the week status array in SelectTimeBean.
     */
    private String[] weekList = {"星期一", "星期二", "星期三",
            "星期四", "星期五", "星期六", "星期日"};
    /**
     * Holds one WeekBean per true week flag, in index order. saveData builds sell_week from this
     * list, not from the flags.
     */
    private List<WeekBean> timeTags = new ArrayList<>();//时间Tag
    private TagAdapter timeTagAdapter = null;
    /**
     * True only when the intent carried K_CURENT_DISH. A successful save-and-add sets it back to
     * false, so later saves create new entries.
     */
    private boolean isEdit = false;
    private DishListResponse.DishSimpleVOSBean mCurentDish = null;  //用于编辑的菜品
    protected LinearLayoutManager mMealManager = null;  //用于展示固定套餐的内部菜品列表
    protected MealDishListAdapter mMealDishListAdapter = null; //用于展示固定套餐的内部菜品列表Adapter
    /**
     * Holds the keys from getKeyByDish for selectMealDishList, in list order. It is sent to the
     * selector screen, and onItemDragEnd rebuilds it in the new order.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    private List<InMealDishBean> selectMealDishList = new ArrayList<>(); //固定套餐的内菜品列表

    protected LinearLayoutManager mMealManager2 = null;  //用于展示必选套餐的内部菜品列表
    protected MealDishListAdapter mMealDishListAdapter2 = null; //用于展示必选套餐菜品的内部列表Adapter
    private List<String> selectPositionIds2 = new ArrayList<>();    //必选套餐的内部菜品的id列表

    private List<InMealDishBean> selectMealDishList2 = new ArrayList<>(); //必选套餐的内菜品列表

    private List<String> selectPositionIds3 = new ArrayList<>(); //自选套餐的菜品id列表

    private List<MealGroupDishBean> selectDishList3 = new ArrayList<>(); //自选套餐的菜品列表


    protected AddMealGroupListAdapter mAddMealGroupListAdapter = null; //用于选自选套餐组列表
    protected LinearLayoutManager mLinearLayoutManager = null;

    /**
     * In add mode these come from getTypeByName. In edit mode initData builds them from the dish's
     * own type fields. saveData skips the type fields when they are null.
     */
    private DishGroupResponse mFatherDishGroupResponse = null;  //菜品一级分类对象
    private DishGroupResponse mDishGroupResponse = null;    //菜品二级分类对象
    /**
     * Filled only by reSetSourcePrice and sent by saveData as suits_original_price. The min and
     * max prices below are only shown on screen.
     */
    private float sourcePrice = 0.0f;   //原价
    private float minSourcePrice = 0.0f;   //最低价
    private float maxSourcePrice = 0.0f;   //最高价

    private int mealType = 0;//0：固定套餐，1：必选套餐

    /**
     * showBackSureDialog sets this again from the snapshot comparison before it reads it. The
     * value set elsewhere never decides whether the dialog appears.
     */
    private boolean hasChange = false;
    /**
     * JSON snapshot of the form, taken at the end of initData. showBackSureDialog compares a new
     * snapshot against it.
     */
    private String mSourceDishStr = "";
    private ChangeMealBean mSourceChangeDishBean = null;

    /**
     * Read from K_CODE. A value above -1 makes updateMeal post PULISH_DISH_EDIT with the returned
     * dish, instead of a plain list refresh.
     */
    private int editPos = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked to the ids in its @OnClick list.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_meal;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // Missing extras leave mDeptId and editPos at -1, and a missing dish extra leaves the
        // screen in add mode.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        editPos = intent.getIntExtra("K_CODE", -1);
        if (intent.getSerializableExtra("K_CURENT_DISH") != null) {
            mCurentDish = (DishListResponse.DishSimpleVOSBean) intent.getSerializableExtra("K_CURENT_DISH");
        }

        // The toolbar back arrow goes through the same unsaved-change check as the hardware back
        // key.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackSureDialog();
            }
        });
        // Edit mode is decided here and nowhere else. initData and setDefultCheck both depend on
        // it.
        isEdit = mCurentDish != null;
        mTopBar.setTitle(isEdit ? getString(R.string.edit_meal) : getString(R.string.add_meal));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and super is not called, so the default back handling never runs here.
        // The screen closes only through doOnBackPressed inside showBackSureDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackSureDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showBackSureDialog() {
        // Builds a new snapshot with the same getSourceData used for mSourceDishStr and compares
        // the two JSON strings. Any difference asks for confirmation. Cancel does nothing and the
        // user stays on the screen.
        ChangeMealBean mTempChangeMealBean = new ChangeMealBean();
        String tempDishHasChangeStr = getSourceData(mTempChangeMealBean);
        hasChange = !StringUtils.getStringText(tempDishHasChangeStr).equals(mSourceDishStr);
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


    @Override
    protected void initView() {
        // Sets a flag inherited from BaseVcActivity before the rest of the setup runs.
        regEvent = true;
        // Order matters here. Specs must exist before any measuring, and the adapters and
        // timeTagAdapter must exist before initData calls their notify methods and getSelectTime.
        // Message 0 with zero delay runs setDefultCheck only after initView returns, so the check
        // boxes show the values initData set.
        getViewHeight();
        initEditextListener();
        initDishListRecycle();
        initTimeTagView();
        initData();
        mHandler.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * 根据分类名称获取菜品分类列表
     */
    private void getTypeByName() {
        // Searches the department's categories by the meal_str resource text. A reply with fewer
        // than two groups leaves both category fields as they were. Otherwise index 0 becomes the
        // first level and index 1 the second level.
        ParamRequest mParamRequest = new ParamRequest(mDeptId);
        mParamRequest.setStr_param(getString(R.string.meal_str));
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DishGroupResponse>>() {
            @Override
            public Observable<BaseObj<List<DishGroupResponse>>> selectM(ApiService service) {
                return service.getTypeByName(mParamRequest);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<List<DishGroupResponse>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<DishGroupResponse>> response) {
                        if (response.getCode() == 1) {
                            List<DishGroupResponse> resultList = response.getData();
                            if (resultList == null || resultList.size() < 2) return;
                            mFatherDishGroupResponse = resultList.get(0);
                            mDishGroupResponse = resultList.get(1);
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        L.e(TAG, t.toString());
                        // onError calls onComplete itself so the HUD is hidden on failure too,
                        // then shows the timeout toast.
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
     * The key is the dish id, plus "_" and the first spec id when weight_spec is "2" and
     * spec_detail parses to a non-empty list. Example: dish 12 whose first spec id is 5 gives
     * "12_5". Any other dish 12 gives "12".
     */
    private String getKeyByDish(DishListResponse.DishSimpleVOSBean mSelectDishs) {
        String curentId = mSelectDishs.getDish_id() + "";
        String weight_spec_detail = mSelectDishs.getSpec_detail();
        if (StringUtils.isNotEmpty(mSelectDishs.getWeight_spec()) && mSelectDishs.getWeight_spec().equals("2")) {
            if (StringUtils.isNotEmpty(weight_spec_detail)) {
                List<SpecailBean> specailBeans = JSON.parseArray(weight_spec_detail, SpecailBean.class);
                if (specailBeans.size() > 0) {
                    curentId += "_" + specailBeans.get(0).getId();
                }
            }
        }
        L.d("===>getKeyByDish=" + curentId);
        return curentId;
    }

    /**
     * Builds keys in the same "id" or "id_specId" form from the spec fields already on the bean. A
     * spec id is added only when spec_name is not empty and spec_id is above 0, so spec id 0 gives
     * just "12".
     */
    private String getKeyByDish(InMealDishBean mInSelectDishs) {
        String curentId = mInSelectDishs.getDish_id() + "";
        String spec_name = mInSelectDishs.getSpec_name();
        if (StringUtils.isNotEmpty(spec_name)) {
            int spec_id = mInSelectDishs.getSpec_id();
            if (spec_id > 0) {
                curentId += "_" + spec_id;
            }
        }
        L.d("===>getKeyByDish=" + curentId);
        return curentId;
    }

    /**
     * Returns the first spec's unit as text when weight_spec is "2" and spec_detail has at least
     * one entry. Otherwise it returns "".
     */
    private String getGuiGeDish(DishListResponse.DishSimpleVOSBean mSelectDishs) {
        String guige = "";
        String weight_spec_detail = mSelectDishs.getSpec_detail();
        if (StringUtils.isNotEmpty(mSelectDishs.getWeight_spec()) && mSelectDishs.getWeight_spec().equals("2")) {
            if (StringUtils.isNotEmpty(weight_spec_detail)) {
                List<SpecailBean> specailBeans = JSON.parseArray(weight_spec_detail, SpecailBean.class);
                if (specailBeans.size() > 0) {
                    guige = specailBeans.get(0).getSpec_unit() + "";
                }
            }
        }
        return guige;
    }

    private void initDishListRecycle() {
        // Three lists are built here. The first two are drag-sortable dish lists for type 0 and
        // for type 1's required dishes. The third is type 1's group list. Each adapter is built
        // over the field list that the rest of the activity clears and refills.
        mMealManager = new LinearLayoutManager(mActivity);
        mMealDishListAdapter = new MealDishListAdapter(mActivity, selectMealDishList);
        mMealDishListAdapter.setAddMealDishListener(new AddMealMustListener() {
            @Override
            public void onClickDelItem(int pos, InMealDishBean dishBean) {
                if (mMealDishListAdapter != null) {
                    // The bean and its key are removed separately, and both must go so the
                    // selector screen no longer marks the dish as chosen. The original price is
                    // then recomputed.
                    selectMealDishList.remove(dishBean);
                    selectPositionIds.remove(getKeyByDish(dishBean));
                    mMealDishListAdapter.notifyDataSetChanged();
                    reSetSourcePrice();
                }
            }

            @Override
            public void onChangeNum(int pos, InMealDishBean dishBean, int changeNum) {
                // Changes to count or edited values only trigger a full recompute, since every
                // price is summed again from the list.
                reSetSourcePrice();
            }

            @Override
            public void onEdit(int pos, InMealDishBean dishBean, String result) {
                reSetSourcePrice();
            }
        });
        mMealDishListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                switch (view.getId()) {

                }
            }
        });
        // Turning off nested scrolling lets the list scroll as part of the outer NestedScrollView.
        recycleDishList.setNestedScrollingEnabled(false);
        recycleDishList.setLayoutManager(mMealManager);
        recycleDishList.setAdapter(mMealDishListAdapter);

        // Drag is attached through ItemDragAndSwipeCallback. This activity receives the drag
        // events, so it can lock the outer scroll and renumber sort values.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemDragAndSwipeCallback(mMealDishListAdapter));
        helper.attachToRecyclerView(recycleDishList);
        mMealDishListAdapter.enableDragItem(helper);
        mMealDishListAdapter.setOnItemDragListener(this);


        mMealManager2 = new LinearLayoutManager(mActivity);
        mMealDishListAdapter2 = new MealDishListAdapter(mActivity, selectMealDishList2);
        // Changes in the required list go to reSetSelfSelectPrice, because its dishes add to both
        // the min and the max total.
        mMealDishListAdapter2.setAddMealDishListener(new AddMealMustListener() {
            @Override
            public void onClickDelItem(int pos, InMealDishBean dishBean) {
                if (mMealDishListAdapter2 != null) {
                    selectMealDishList2.remove(dishBean);
                    selectPositionIds2.remove(getKeyByDish(dishBean));
                    mMealDishListAdapter2.notifyDataSetChanged();
                    reSetSelfSelectPrice();
                }
            }

            @Override
            public void onChangeNum(int pos, InMealDishBean dishBean, int changeNum) {
                reSetSelfSelectPrice();
            }

            @Override
            public void onEdit(int pos, InMealDishBean dishBean, String result) {
                reSetSelfSelectPrice();
            }
        });
        mMealDishListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                switch (view.getId()) {

                }
            }
        });
        recycleMustSelectDishList.setNestedScrollingEnabled(false);
        recycleMustSelectDishList.setLayoutManager(mMealManager2);
        recycleMustSelectDishList.setAdapter(mMealDishListAdapter2);

        ItemTouchHelper helper2 = new ItemTouchHelper(new ItemDragAndSwipeCallback(mMealDishListAdapter2));
        helper2.attachToRecyclerView(recycleMustSelectDishList);
        mMealDishListAdapter2.enableDragItem(helper2);
        mMealDishListAdapter2.setOnItemDragListener(this);


        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mAddMealGroupListAdapter = new AddMealGroupListAdapter(mActivity, selectDishList3);
        mAddMealGroupListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                // A tap on btn_edit removes the group at that position and its group_id from
                // selectPositionIds3, then recomputes the min and max prices.
                if (view.getId() == R.id.btn_edit) {
                    String id = selectDishList3.get(position).getGroup_id();
                    if (selectPositionIds3.contains(id)) {
                        selectPositionIds3.remove(id);
                    }
                    if (mAddMealGroupListAdapter != null) {
                        mAddMealGroupListAdapter.remove(position);
                    }
                    reSetSelfSelectPrice();
                }
            }
        });
        recycleSelfSelectDishList.setNestedScrollingEnabled(false);
        recycleSelfSelectDishList.setLayoutManager(mLinearLayoutManager);
        recycleSelfSelectDishList.setAdapter(mAddMealGroupListAdapter);


    }

    private void reSetSourcePrice() {
        // Sums price times quantity over the type 0 dishes. The quantity is buy_number, or 1 when
        // that is 0 or less. A dish whose weight_spec is "1" uses its spec_detail instead.
        // Example: 12.5 with buy_number 2 adds 25, and a weighed 30.0 dish with spec_detail "0.5"
        // adds 15.
        sourcePrice = 0.0f;
        // 计算出固定套餐的原价
        if (selectMealDishList != null && selectMealDishList.size() > 0) {
            for (InMealDishBean inMealDishBean : selectMealDishList) {
                float weightNum = inMealDishBean.getBuy_number() <= 0 ? 1 : inMealDishBean.getBuy_number();
                boolean isWeightPrice = StringUtils.getStringText(inMealDishBean.getWeight_spec()).equals("1");
                if (isWeightPrice) {
                    // An empty spec_detail is filled in on the bean itself, from the float count.
                    // For example buy_number 0 stores "1.0". That value is later serialized into
                    // suits_detail.
                    if (StringUtils.isEmpty(inMealDishBean.getSpec_detail())) {
                        inMealDishBean.setSpec_detail(weightNum + "");
                    }
                    weightNum = StringUtils.formatMoneyFloat(inMealDishBean.getSpec_detail());
                }
                float disPrice = inMealDishBean.getDish_price();
                float fixPrice = disPrice * weightNum;
                sourcePrice += fixPrice;
            }
            showDishList(true);
        } else {
            showDishList(false);
        }
        // Shows the original price text only when the total is above 0. The list is hidden when it
        // is empty. reloadLayout then resizes the containers to fit.
        itemOriginalPrice.setText(sourcePrice > 0 ? String.format(getString(R.string.original_price_model), StringUtils.formatMoneyNoPreWithRegx(sourcePrice)) : "");
        reloadLayout();
    }

    private void reSetSelfSelectPrice() {
        // Required dishes add the same amount to both bounds, and each group adds its own min and
        // max from setMinMaxSourcePrice. Example: required dishes of 20 with one group of 8 to 15
        // show 28 to 35. The text is hidden when the max is 0.
        minSourcePrice = 0.0f;
        maxSourcePrice = 0.0f;
        if (selectMealDishList2 != null && selectMealDishList2.size() > 0) {
            for (InMealDishBean inMealDishBean : selectMealDishList2) {
                float weightNum = inMealDishBean.getBuy_number() <= 0 ? 1 : inMealDishBean.getBuy_number();
                boolean isWeightPrice = StringUtils.getStringText(inMealDishBean.getWeight_spec()).equals("1");
                if (isWeightPrice) {
                    if (StringUtils.isEmpty(inMealDishBean.getSpec_detail())) {
                        inMealDishBean.setSpec_detail(weightNum + "");
                    }
                    weightNum = StringUtils.formatMoneyFloat(inMealDishBean.getSpec_detail());
                }
                float disPrice = inMealDishBean.getDish_price();
                float fixPrice = disPrice * weightNum;
                minSourcePrice += fixPrice;
                maxSourcePrice += fixPrice;
            }
        }
        if (selectDishList3 != null && selectDishList3.size() > 0) {
            for (MealGroupDishBean mealGroupDishBean : selectDishList3) {
                mealGroupDishBean.setMinMaxSourcePrice();
                minSourcePrice += mealGroupDishBean.getMinSourcePrice();
                maxSourcePrice += mealGroupDishBean.getMaxSourcePrice();
                L.d(TAG, "minSourcePrice=" + minSourcePrice);
                L.d(TAG, "maxSourcePrice=" + maxSourcePrice);
            }
        }
        itemMinMaxPrice.setVisibility(maxSourcePrice > 0 ? View.VISIBLE : View.GONE);
        itemMinMaxPrice.setText(String.format(getString(R.string.minmax_price_model), StringUtils.formatMoneyNoPreWithRegx(minSourcePrice), StringUtils.formatMoneyNoPreWithRegx(maxSourcePrice)));
        reloadLayout();
    }

    private void initData() {
        // The edit branch loads every field from mCurentDish. The add branch clears the form but
        // keeps the current mealType, so after save-and-add the next meal starts with the same
        // type.
        if (isEdit && mCurentDish != null) {
            hasChange = false;
            itemMealName.setValue(StringUtils.getStringText(mCurentDish.getDish_name()));
            itemZhucima.setValue(StringUtils.getStringText(mCurentDish.getDish_auxiliary()));
            // Edit mode builds the categories from the dish itself, and setDefultCheck skips
            // getTypeByName when isEdit is true.
            mFatherDishGroupResponse = new DishGroupResponse(mCurentDish.getDish_first_type(), mCurentDish.getDish_first_name());
            mDishGroupResponse = new DishGroupResponse(mCurentDish.getDish_second_type(), mCurentDish.getDish_second_name());
            itemMealPrice.setValue(StringUtils.formatMoneyNoPre(mCurentDish.getDish_price() + ""));
            if (StringUtils.isNotEmpty(mCurentDish.getCurr_sts()) && mCurentDish.getCurr_sts().equals("1")) {
                status = 1;
            } else {
                status = 0;
            }
            String suitesDetail = mCurentDish.getSuits_detail();
            String optional_detail = mCurentDish.getOptional_detail();
            String weight_spec = mCurentDish.getWeight_spec();

            //先清空所有已选的菜品
            selectMealDishList.clear();
            // All six lists are cleared before parsing, so only the lists for the loaded type are
            // filled and the other type's lists stay empty.
            selectPositionIds.clear();
            selectMealDishList2.clear();
            selectPositionIds2.clear();
            selectDishList3.clear();
            selectPositionIds3.clear();
            // weight_spec "4" marks type 1, and anything else is loaded as type 0. This matches
            // the "3" and "4" that saveData writes.
            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("4")) {
                mealType = 1;
                //即为必选套餐
                if (StringUtils.isNotEmpty(suitesDetail)) {
                    // For type 1, suits_detail holds the required dishes and optional_detail holds
                    // the groups. Their keys and group ids are rebuilt so the selector screens see
                    // them as already chosen.
                    List<InMealDishBean> mealDishBeanList = JSON.parseArray(suitesDetail, InMealDishBean.class);
                    if (mealDishBeanList != null && mealDishBeanList.size() > 0) {
                        selectMealDishList2.clear();
                        selectMealDishList2.addAll(mealDishBeanList);
                        selectPositionIds2.clear();
                        for (InMealDishBean mSelectDishs : selectMealDishList2) {
                            selectPositionIds2.add(getKeyByDish(mSelectDishs));
                        }
                    }
                }
                if (mMealDishListAdapter2 != null) {
                    mMealDishListAdapter2.notifyDataSetChanged();
                }

                if (StringUtils.isNotEmpty(optional_detail)) {
                    List<MealGroupDishBean> mealGroupDishBeanList = JSON.parseArray(optional_detail, MealGroupDishBean.class);
                    if (mealGroupDishBeanList != null && mealGroupDishBeanList.size() > 0) {
                        selectDishList3.clear();
                        selectDishList3.addAll(mealGroupDishBeanList);
                        selectPositionIds3.clear();
                        for (MealGroupDishBean mSelectDishs : selectDishList3) {
                            selectPositionIds3.add(mSelectDishs.getGroup_id());
                        }
                    }
                }
                if (mAddMealGroupListAdapter != null) {
                    mAddMealGroupListAdapter.notifyDataSetChanged();
                }
                reSetSelfSelectPrice();
            } else {
                mealType = 0;
                //即为固定套餐
                if (StringUtils.isNotEmpty(suitesDetail)) {
                    List<InMealDishBean> mealDishBeanList = JSON.parseArray(suitesDetail, InMealDishBean.class);
                    if (mealDishBeanList != null && mealDishBeanList.size() > 0) {
                        selectMealDishList.clear();
                        selectMealDishList.addAll(mealDishBeanList);
                        selectPositionIds.clear();
                        for (InMealDishBean mSelectDishs : selectMealDishList) {
                            selectPositionIds.add(getKeyByDish(mSelectDishs));
                        }
                    }
                }
                if (mMealDishListAdapter != null) {
                    mMealDishListAdapter.notifyDataSetChanged();
                }
                reSetSourcePrice();
            }
            curentDishLogo = StringUtils.getStringText(mCurentDish.getDish_image());
            selectAvatarList = new ArrayList<>();
            ImageLoaderHelper.getInstance().loadMeal(mActivity, curentDishLogo, itemMealLogo);
            itemMealCode.setValue(StringUtils.getStringText(mCurentDish.getDish_code()));
            // Limits the code input to 6 characters in both branches, since initData runs again
            // after save-and-add.
            itemMealCode.getEt_value().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(6)
            });
            itemMemberPrice.setValue("");
            // An inventory of 0 or less is shown as an empty field. saveData sends an empty field
            // as "-1".
            if (mCurentDish.getDish_inventory() > 0)
                itemDishKucun.setValue(mCurentDish.getDish_inventory() + "");
            else
                itemDishKucun.setValue("");
            etDishDescrip.setText(StringUtils.getStringText(mCurentDish.getDish_note()));
            if (StringUtils.isNotEmpty(mCurentDish.getSell_state()) && mCurentDish.getSell_state().equals("1")) {
                shoumai = 1;
                //有售卖时间
                String sell_date = mCurentDish.getSell_date();
                String sell_week = mCurentDish.getSell_week();
                String sell_time = mCurentDish.getSell_time();
                String startData = "", endData = "";
                // sell_date is stored as "start/end" in DATE_FORMAT and converted here to
                // DATE_FORMAT_LINE_DATE for display. saveData does the reverse conversion.
                // sell_time is split on "-" into start and end.
                if (StringUtils.isNotEmpty(sell_date) && sell_date.contains("/")) {
                    String[] dayArrays = sell_date.split("/");
                    startData = dayArrays[0];
                    endData = dayArrays[1];
                    startData = TimeUtils.date2String(TimeUtils.string2Date(startData, TimeUtils.DATE_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE);
                    endData = TimeUtils.date2String(TimeUtils.string2Date(endData, TimeUtils.DATE_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE);
                }
                String startTime = "", endTime = "";
                boolean[] weekBooleanArray = new boolean[]{false, false, false, false, false, false, false};
                if (StringUtils.isNotEmpty(sell_time) && sell_time.contains("-")) {
                    String[] timeArray = sell_time.split("-");
                    startTime = timeArray[0];
                    endTime = timeArray[1];
                }
                if (StringUtils.isNotEmpty(sell_week)) {
                    // sell_week is a JSON array of strings. "1" to "6" set flags 0 to 5, and "0"
                    // (or anything not above 0) sets flag 6. Example: ["1","0"] sets index 0 and
                    // index 6.
                    if (sell_week.startsWith("[")) {
                        List<String> weekIndex = JSON.parseArray(sell_week, String.class);
                        if (weekIndex.size() > 0) {
                            for (String mInWeek : weekIndex) {
                                if (Integer.valueOf(mInWeek) > 0) {
                                    weekBooleanArray[Integer.valueOf(mInWeek) - 1] = true;
                                } else {
                                    weekBooleanArray[6] = true;
                                }
                            }
                        }
                    }
                }
                mSelectTimeBean = new SelectTimeBean(startData, endData, startTime, endTime, weekBooleanArray);
            } else {
                shoumai = 0;
                mSelectTimeBean = null;
            }
            // A parsed time bean fills the labels and tags. Without one, the time row is hidden
            // and any old tags are removed.
            if (mSelectTimeBean != null) {
                getSelectTime();
            } else {
                llShoumaiTime.setVisibility(View.GONE);
                timeTags.clear();
                if (timeTagAdapter != null)
                    timeTagAdapter.notifyDataChanged();
            }
        } else {
            hasChange = false;
            itemMealName.setValue("");
            itemZhucima.setValue("");
            selectMealDishList.clear();
            selectPositionIds.clear();
            selectMealDishList2.clear();
            selectPositionIds2.clear();
            selectDishList3.clear();
            selectPositionIds3.clear();
            if (mealType == 0) {
                if (mMealDishListAdapter != null) {
                    mMealDishListAdapter.notifyDataSetChanged();
                }
                reSetSourcePrice();
            } else {
                if(mMealDishListAdapter2 != null){
                    mMealDishListAdapter2.notifyDataSetChanged();
                }
                if(mAddMealGroupListAdapter != null){
                    mAddMealGroupListAdapter.notifyDataSetChanged();
                }
                reSetSelfSelectPrice();
            }
            itemMealPrice.setValue("");
            status = 0;
            shoumai = 0;
            curentDishLogo = "";
            selectAvatarList = new ArrayList<>();
            itemMealCode.setValue("");
            itemMealCode.getEt_value().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(6)
            });
            itemMemberPrice.setValue("");
            itemDishKucun.setValue("");
            etDishDescrip.setText("");
            timeTags.clear();
            if (timeTagAdapter != null)
                timeTagAdapter.notifyDataChanged();
            mSelectTimeBean = null;
            llShoumaiTime.setVisibility(View.GONE);
        }
        // The detail section starts collapsed each time the form is filled.
        llAddDishDetail.setVisibility(View.GONE);
        // The snapshot is taken last, after every field is filled, so the back check compares
        // against exactly what was loaded or cleared.
        mSourceChangeDishBean = new ChangeMealBean();
        mSourceDishStr = getSourceData(mSourceChangeDishBean);
    }

    private String getSourceData(ChangeMealBean changeMealBean) {
        // Copies the logo, type, name, the three lists as JSON, price, status, code, stock,
        // description, sell flag and time bean into the given bean, and returns the whole bean as
        // JSON. Fields not copied here, such as member price, do not count as changes on back.
        changeMealBean.setLogo(curentDishLogo);
        changeMealBean.setType(mealType);
        changeMealBean.setName(itemMealName.getValue());
        changeMealBean.setGudingStr(JSON.toJSONString(selectMealDishList));
        changeMealBean.setBixuanStr(JSON.toJSONString(selectMealDishList2));
        changeMealBean.setZixuanStr(JSON.toJSONString(selectDishList3));
        changeMealBean.setPrice(itemMealPrice.getValue());
        changeMealBean.setStatus(status);
        changeMealBean.setDishCode(itemMealCode.getValue());
        changeMealBean.setKucun(itemDishKucun.getValue());
        changeMealBean.setDesc(etDishDescrip.getText().toString());
        changeMealBean.setShouwmai(shoumai);
        changeMealBean.setShouwmaiStr(mSelectTimeBean == null ? "" : JSON.toJSONString(mSelectTimeBean));
        return JSON.toJSONString(changeMealBean);
    }

    private void showDishList(boolean isShow) {
        // Toggles only the type 0 list. reSetSourcePrice calls it after each recompute.
        recycleDishList.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Created on the thread that builds the activity, so messages run there. Message 0 comes once
     * from initView, 1 comes from reloadLayout, and 101 comes 600 ms after the more-setting
     * toggle.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    //显示更多内容
                    showMoreContent();
                    break;
                case 1:
                    resetLayout();
                    break;
                case 0:
                    setDefultCheck();
                    break;
            }
        }
    };

    private void showMoreContent() {
        // Returns early when ButterKnife has not bound the views. Otherwise it scrolls 100 dp down
        // and pins the top content and detail section to their natural heights. measure(0, 0)
        // passes specs of size 0 in UNSPECIFIED mode, so each view reports its wrap-content
        // height.
        if (itemScroll == null || llTopContent == null)
            return;
        llTopContent.measure(0, 0);
        int height = llTopContent.getMeasuredHeight();
        L.d("==>height=" + height);
        itemScroll.smoothScrollBy(0, DensityUtils.dip2px(mActivity, 100.0f));
        ViewGroup.LayoutParams layoutParams = llTopContent.getLayoutParams();
        layoutParams.height = height;
        llTopContent.setLayoutParams(layoutParams);

        llAddDishDetail.measure(0, 0);
        int height1 = llAddDishDetail.getMeasuredHeight();
        L.d("==>height1=" + height1);
        ViewGroup.LayoutParams layoutParams1 = llAddDishDetail.getLayoutParams();
        layoutParams1.height = height1;
        llAddDishDetail.setLayoutParams(layoutParams1);
    }

    private void getViewHeight() {
        // Both specs use UNSPECIFIED mode, so a view measured with them reports the height its
        // content needs.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void initTimeTagView() {
        // Each tag gets an inflated layout with its week label and a clear icon. The click handler
        // keeps the position it was created with. removeWeek must run before the list removal,
        // because it reads the tag at that position.
        timeTagAdapter = new TagAdapter<WeekBean>(timeTags) {
            @Override
            public View getView(FlowLayout parent, int position, WeekBean weekItem) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_tag_edit, flowAddShoumai, false);
                TextView simpleDraweeView = (TextView) linearLayout.findViewById(R.id.item_tag_content);
                simpleDraweeView.setText(weekItem.getWeek());
                ImageView btnTagClear = (ImageView) linearLayout.findViewById(R.id.item_tag_clear);
                btnTagClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeWeek(timeTags.get(position));
                        timeTags.remove(position);
                        timeTagAdapter.notifyDataChanged();
                        reloadLayout();
                    }
                });
                return linearLayout;
            }
        };
        flowAddShoumai.setAdapter(timeTagAdapter);
    }

    private void removeWeek(WeekBean weekItem) {
        // Sets the tag's index slot in the shared week array to false. The index must be between 0
        // and 6, as getSelectTime creates it.
        if (weekItem == null || mSelectTimeBean == null) return;
        boolean[] weeks = mSelectTimeBean.getWeekStatus();
        weeks[weekItem.getIndex()] = false;
        mSelectTimeBean.setWeekStatus(weeks);
    }

    private void reloadLayout() {
        // Queues resetLayout 50 ms later so it measures after the pending view changes. Each call
        // queues its own message, so quick calls resize more than once.
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    private void resetLayout() {
        // Resizes three containers in a row: the top content, the header, then the detail section.
        // Each is measured with an unspecified spec and then fixed to the measured height.
        llTopContent.measure(0, 0);
        int height = llTopContent.getMeasuredHeight();
        L.d("==>height=" + height);
        ViewGroup.LayoutParams layoutParams = llTopContent.getLayoutParams();
        layoutParams.height = height;
        llTopContent.setLayoutParams(layoutParams);

        feedbackHead.measure(0, 0);
        int height2 = feedbackHead.getMeasuredHeight();
        L.d("==>height2=" + height2);
        ViewGroup.LayoutParams layoutParams2 = feedbackHead.getLayoutParams();
        layoutParams2.height = height2;
        feedbackHead.setLayoutParams(layoutParams2);

        llAddDishDetail.measure(0, 0);
        int height1 = llAddDishDetail.getMeasuredHeight();
        L.d("==>height1=" + height1);
        ViewGroup.LayoutParams layoutParams1 = llAddDishDetail.getLayoutParams();
        layoutParams1.height = height1;
        llAddDishDetail.setLayoutParams(layoutParams1);
    }

    private void initEditextListener() {
        itemMealName.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                if (StringUtils.isNotEmpty(edit)) {
                    String content = Cn2Spell.getPinYinHeadChar(edit.toString());
                    itemZhucima.setValue(content);
                } else {
                    itemZhucima.setValue("");
                }
            }
        });
    }

    private void setDefultCheck() {
        // Only add mode asks the server for categories. All three check groups are then shown from
        // their current values.
        if (!isEdit) {
            getTypeByName();
        }
        setStatus();
        setMealType();
        setIsShouMai();
    }

    private void setIsShouMai() {
        // Values other than 0 and 1 leave both boxes and the content unchanged.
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

    /**
     * Shows status 0 on the first box and 1 on the second.
     */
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

    private void setMealType() {
        switch (mealType) {
            case 0:
                itemCheckMealType1.setChecked(true);
                itemCheckMealType2.setChecked(false);
                //固定套餐
                llTypeGuding.setVisibility(View.VISIBLE);
                llTypeZixuan.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckMealType1.setChecked(false);
                itemCheckMealType2.setChecked(true);
                llTypeGuding.setVisibility(View.GONE);
                llTypeZixuan.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.item_check_meal_type1, R.id.item_check_meal_type2, R.id.btn_status_1, R.id.btn_status_2, R.id.item_check_is_shoumai1, R.id.item_check_is_shoumai2, R.id.item_more_setting,
            R.id.item_add_dish, R.id.item_add_shoumai, R.id.item_meal_logo, R.id.tv_save, R.id.tv_save_add, R.id.ll_add_dish_detail
            , R.id.item_add_must_select_dish, R.id.item_add_self_select_dish, R.id.item_tips_must_select, R.id.item_tips_self_select})
    public void onViewClicked(View view) {
        // The first group of ids are toggles. They are not guarded against double clicks and each
        // ends with reloadLayout. The other ids go through ClickUtil's double-click check before
        // acting.
        hasChange = true;
        if (view.getId() == R.id.btn_status_1 || view.getId() == R.id.btn_status_2 ||
                view.getId() == R.id.item_check_is_shoumai1 || view.getId() == R.id.item_check_is_shoumai2
                || view.getId() == R.id.item_more_setting || view.getId() == R.id.item_check_meal_type1 || view.getId() == R.id.item_check_meal_type2) {
            switch (view.getId()) {
                case R.id.item_check_meal_type1:
                    mealType = 0;
                    setMealType();
                    break;
                case R.id.item_check_meal_type2:
                    mealType = 1;
                    setMealType();
                    break;
                case R.id.btn_status_1:
                    status = 0;
                    setStatus();
                    break;
                case R.id.btn_status_2:
                    status = 1;
                    setStatus();
                    break;
                case R.id.item_check_is_shoumai1:
                    shoumai = 0;
                    setIsShouMai();
                    break;
                case R.id.item_check_is_shoumai2:
                    shoumai = 1;
                    setIsShouMai();
                    break;
                case R.id.item_more_setting:
                    // The detail section is measured before toggling, and that height drives the
                    // HiddenAnimUtils animation. The arrow turns to 180 when opening and to 360
                    // when closing, over 500 ms. Message 101 comes at 600 ms, after the rotation
                    // ends.
                    llAddDishDetail.measure(width, height);
                    height = llAddDishDetail.getMeasuredHeight();
                    if (llAddDishDetail.getVisibility() == View.GONE) {
                        itemDetailArrow.animate().setDuration(500).rotation(180).start();
                    } else {
                        itemDetailArrow.animate().setDuration(500).rotation(360).start();
                    }
                    HiddenAnimUtils.newInstance(mActivity, height).setHideView(llAddDishDetail).toggle();
                    mHandler.sendEmptyMessageDelayed(101, 600);
                    break;
            }
            reloadLayout();
        } else {
            if (ClickUtil.getInstance().isDoubleClick(view))
                return;
            switch (view.getId()) {
                case R.id.item_tips_self_select:
                    showTipsPopuWindow(getString(R.string.self_select_tips), view);
                    break;
                case R.id.item_tips_must_select:
                    showTipsPopuWindow(getString(R.string.must_select_tips), view);
                    break;
                case R.id.item_add_must_select_dish:
                    // Both dish selectors get the current list and keys for the list being edited.
                    // Their results come back under separate request codes, so each reply replaces
                    // only its own list.
                    ARouter.getInstance().build("/select/dish/list/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withBoolean("K_IS_SHOW_MEAL", false)
                            .withBoolean("K_IS_FROM_SELECT_MEAL", true)
                            .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectMealDishList2)
                            .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds2)
                            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST3);
                    break;
                case R.id.item_add_self_select_dish:
                    // The group selector gets only the chosen group ids. onActivityResult receives
                    // the full groups back under ACTIVITY_REQUEST_CODE_ADD_DISH_LIST4.
                    ARouter.getInstance().build("/meal/select/add/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds3)
                            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST4);
                    break;
                case R.id.item_add_shoumai:
                    // An empty bean is made when none exists, so after the time screen opens
                    // mSelectTimeBean is no longer null, even if the user sets nothing.
                    if (mSelectTimeBean == null) {
                        mSelectTimeBean = new SelectTimeBean();
                    }
                    ARouter.getInstance().build("/select/time/activity")
                            .withSerializable("K_SELECT_TIME", mSelectTimeBean)
                            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME);
                    break;
                case R.id.item_add_dish:
                    ARouter.getInstance().build("/select/dish/list/activity")
                            .withInt("K_CURENT_DEPT_ID", mDeptId)
                            .withBoolean("K_IS_SHOW_MEAL", false)
                            .withBoolean("K_IS_FROM_SELECT_MEAL", true)
                            .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectMealDishList)
                            .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                            .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
                    break;
                case R.id.item_meal_logo:
                    // The photo click goes through the permission check. The picker opens at once
                    // only when both permissions are already granted.
                    requestCodePhotoLibraryPermissions();
                    break;
                case R.id.item_save:
                    saveData(0);
                    break;
                case R.id.item_save_and_add:
                    saveData(1);
                    break;

            }
        }
    }

    private void saveData(int mType) {
        //0-保存，1-保存并新增
        if (mDeptId == -1)
            return;
        AddDishRequest mAddDishRequest = new AddDishRequest(mDeptId);
        // Type 0 is saved as weight_spec "3" and type 1 as "4". initData reads "4" back as type 1.
        mAddDishRequest.setWeight_spec(mealType == 0 ? "3" : "4");
        mAddDishRequest.setAdditional_ref_type("1");
        mAddDishRequest.setDish_num("1");
        mAddDishRequest.setCurr_sts(status + "");  //0在售/1停售
        String dishName = itemMealName.getValue();
        String auxiliaryStr = itemZhucima.getValue();
        if (StringUtils.isEmpty(dishName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_meal_name));
            return;
        }
        mAddDishRequest.setDish_name(dishName);
        if (StringUtils.isNotEmpty(auxiliaryStr))
            mAddDishRequest.setDish_auxiliary(auxiliaryStr);
        String code = itemMealCode.getValue();
        if (StringUtils.isNotEmpty(code))
            mAddDishRequest.setDish_code(code);

        String priceStr = itemMealPrice.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(priceStr)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_meal_price));
            return;
        }
        if (mealType == 0) {
            if (selectMealDishList.size() <= 0) {
                ToastUtils.showTipsWarning(getString(R.string.please_add_dish));
                return;
            } else {
                // Joins "name count [spec] / " for each dish, using the weight text for weighed
                // dishes, then removes the last separator. Example: Rice 2 and Soup 1 with spec
                // Large give "Rice 2 / Soup 1 Large".
                String desc = "";
                for (InMealDishBean inMealDishBean : selectMealDishList) {
                    boolean isWeightPrice = StringUtils.getStringText(inMealDishBean.getWeight_spec()).equals("1");
                    desc += getSuitsStr(inMealDishBean.getDish_name(),
                            isWeightPrice ? StringUtils.formatMoneyNoPre(inMealDishBean.getSpec_detail()) : inMealDishBean.getBuy_number() + "",
                            inMealDishBean.getSpec_name());
                }
                if (desc.endsWith(" / ")) {
                    desc = desc.substring(0, desc.lastIndexOf(" / "));
                }
                mAddDishRequest.setSuits_desc(desc);
                mAddDishRequest.setSuits_detail(JSON.toJSONString(selectMealDishList));
            }
        } else {
            // Type 1 may have no required dishes; the suits fields are then sent as empty strings.
            // At least one group is required.
            if (selectMealDishList2.size() > 0) {
                String desc = "";
                for (InMealDishBean inMealDishBean : selectMealDishList2) {
                    boolean isWeightPrice = StringUtils.getStringText(inMealDishBean.getWeight_spec()).equals("1");
                    desc += getSuitsStr(inMealDishBean.getDish_name(),
                            isWeightPrice ? StringUtils.formatMoneyNoPre(inMealDishBean.getSpec_detail()) : inMealDishBean.getBuy_number() + "",
                            inMealDishBean.getSpec_name());
                }
                mAddDishRequest.setSuits_desc(desc);
                mAddDishRequest.setSuits_detail(JSON.toJSONString(selectMealDishList2));
            } else {
                mAddDishRequest.setSuits_desc("");
                mAddDishRequest.setSuits_detail("");
            }
            if (selectDishList3.size() <= 0) {
                ToastUtils.showTipsWarning(getString(R.string.please_add_self_select_dish));
                return;
            } else {
                mAddDishRequest.setOptional_detail(JSON.toJSONString(selectDishList3));
            }
        }
        if (shoumai == 1) {
            if (mSelectTimeBean == null || StringUtils.isEmpty(mSelectTimeBean.getStartDateStr())) {
                ToastUtils.showTipsWarning(getString(R.string.toast_choose_time));
                return;
            }
        }
        if (StringUtils.isNotEmpty(curentDishLogo))
            mAddDishRequest.setDish_image(curentDishLogo);

        // A blank member price is sent as "-1".
        String memberPriceStr = itemMemberPrice.getEt_value().getText().toString().trim();
        if (StringUtils.isNotEmpty(memberPriceStr)) {
            mAddDishRequest.setMember_price(memberPriceStr);
        } else {
            mAddDishRequest.setMember_price("-1");
        }
        if (mFatherDishGroupResponse != null) {
            mAddDishRequest.setDish_first_type(mFatherDishGroupResponse.getId());
            mAddDishRequest.setDish_first_name(mFatherDishGroupResponse.getType_name());
            mAddDishRequest.setDish_first_name_en(mFatherDishGroupResponse.getType_name_en());
        }
        if (mDishGroupResponse != null) {
            mAddDishRequest.setDish_second_type(mDishGroupResponse.getId());
            mAddDishRequest.setDish_second_name(mDishGroupResponse.getType_name());
            mAddDishRequest.setDish_second_name_en(mDishGroupResponse.getType_name_en());
        }
        mAddDishRequest.setDish_price(priceStr);
        mAddDishRequest.setSuits_original_price(sourcePrice + "");
        mAddDishRequest.setOriginal_price(priceStr);
        String kucunStr = itemDishKucun.getValue();
        // A blank or negative stock is sent as "-1", and any other whole number is sent as typed.
        if (StringUtils.isNotEmpty(kucunStr) && Integer.valueOf(kucunStr) >= 0) {
            mAddDishRequest.setDish_inventory(kucunStr);
        } else {
            mAddDishRequest.setDish_inventory("-1");
        }
        String descStr = etDishDescrip.getText().toString().trim();
        if (StringUtils.isNotEmpty(descStr))
            mAddDishRequest.setDish_note(descStr);
        if (shoumai == 0) {
            mAddDishRequest.setSell_state("0");
            mAddDishRequest.setSell_date("");
            mAddDishRequest.setSell_week("");
            mAddDishRequest.setSell_time("");
        } else {
            mAddDishRequest.setSell_state("1");
            // Dates are converted back from DATE_FORMAT_LINE_DATE to DATE_FORMAT and joined as
            // "start/end", and times are joined as "start-end". The shoumai check above makes sure
            // the bean exists here.
            mAddDishRequest.setSell_date(TimeUtils.date2String(TimeUtils.string2Date(mSelectTimeBean.getStartDateStr(), TimeUtils.DATE_FORMAT_LINE_DATE), TimeUtils.DATE_FORMAT)
                    + "/" + TimeUtils.date2String(TimeUtils.string2Date(mSelectTimeBean.getEndDateStr(), TimeUtils.DATE_FORMAT_LINE_DATE), TimeUtils.DATE_FORMAT));
            mAddDishRequest.setSell_time(mSelectTimeBean.getStartTimeStr() + "-" + mSelectTimeBean.getEndTimeStr());
            // Tag index 0 to 5 becomes "1" to "6" and index 6 becomes "0", the reverse of the
            // parsing in initData. Example: tags 0 and 6 give ["1","0"]. With no tags the field is
            // "".
            List<String> weeks = new ArrayList<>();
            if (timeTags.size() > 0) {
                for (WeekBean weekBean : timeTags) {
                    if (weekBean.getIndex() < 6)
                        weeks.add((weekBean.getIndex() + 1) + "");
                    else
                        weeks.add("0");
                }
            }
            mAddDishRequest.setSell_week(weeks.size() > 0 ? JSON.toJSONString(weeks) : "");
        }
        // dish_id is set only in edit mode, and it then chooses updateMeal instead of addMeal.
        if (isEdit) {
            if (mCurentDish != null)
                mAddDishRequest.setDish_id(mCurentDish.getDish_id());
        }
        if (isEdit) {
            updateMeal(mType, mAddDishRequest);
        } else {
            addMeal(mType, mAddDishRequest);
        }
    }



    private void addMeal(int type, AddDishRequest mAddDishRequest) {
        // The request goes to addDisposable so it can be disposed with the activity. A server code
        // of 1 means success, and any other code shows the server message.
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.addDish(mAddDishRequest);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        if (response.getCode() == 1) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                            // Every successful save posts the finish event with
                            // AddDishTypeActivity's simple name, then the dish list refresh. Type
                            // 0 closes the screen. Type 1 switches to add mode, clears the form
                            // through initData and reapplies the checks.
                            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, AddDishTypeActivity.class.getSimpleName()));
                            if (type == 0) {
                                //返回上一页面
                                EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                                doOnBackPressed();
                            } else {
                                mCurentDish = null;
                                isEdit = false;
                                mTopBar.setTitle(getString(R.string.add_meal));
                                EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                                initData();
                                setDefultCheck();
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        L.e(TAG, t.toString());
                        // On failure onComplete does nothing, so the toast is the only visible
                        // result.
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void updateMeal(int type, AddDishRequest mAddDishRequest) {
        // Mirrors addMeal, but with editPos above -1 a plain save posts the returned dish for an
        // in-place update instead of a list refresh. Save-and-add always posts a list refresh and
        // then switches to add mode.
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DishListResponse.DishSimpleVOSBean>() {
            @Override
            public Observable<BaseObj<DishListResponse.DishSimpleVOSBean>> selectM(ApiService service) {
                return service.updateDish(mAddDishRequest);
            }
        })
                .subscribeWith(new BaseVpObserver<BaseObj<DishListResponse.DishSimpleVOSBean>>() {
                    @Override
                    public void onNextSuccess(BaseObj<DishListResponse.DishSimpleVOSBean> response) {
                        if (response.getCode() == 1) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.update_success));
                            EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, AddDishTypeActivity.class.getSimpleName()));
                            if (type == 0) {
                                //返回上一页面
                                if (editPos > -1)
                                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_EDIT, response.getData()));
                                else
                                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                                doOnBackPressed();
                            } else {
                                mCurentDish = null;
                                isEdit = false;
                                mTopBar.setTitle(getString(R.string.add_meal));
                                EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_DISH_LIST, ""));
                                initData();
                                setDefultCheck();
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        L.e(TAG, t.toString());
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


    private String getSuitsStr(String dishName, String dishNumOrPrice, String specStr) {
        // Each piece ends with " / ". Example: ("Rice", "2", "") gives "Rice 2 / ", and ("Soup",
        // "1", "Large") gives "Soup 1 Large / ".
        String resultStr = "";
        if (StringUtils.isNotEmpty(specStr)) {
            resultStr = String.format("%s %s %s / ", dishName, dishNumOrPrice, specStr);
        } else {
            resultStr = String.format("%s %s / ", dishName, dishNumOrPrice);
        }
        return resultStr;
    }

    /**
     * EasyPermissions calls this method again once the request code is granted, so a granted
     * request goes on to the picker.
     */
    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        // Both camera and storage must be held. Otherwise the request is made with the given
        // explanation text.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            goSelectLibrary();
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }

    private void goSelectLibrary() {
        // Opens the gallery for a single image with the camera button, a square crop and
        // compression, and preselects the previous choice. The result comes back to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)//主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, and each request code updates only its own state.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The first result's compressed path is previewed right away and then uploaded.
                // curentDishLogo changes only when the upload succeeds, and an empty path does
                // nothing.
                selectAvatarList = PictureSelector.obtainMultipleResult(data);
                String imagePath = selectAvatarList.get(0).getCompressPath();//压缩后后返回的图片地址 & 裁剪后的图片地址
                if (StringUtils.isNotEmpty(imagePath)) {
                    ImageLoaderHelper.getInstance().loadDish(mActivity, imagePath, itemMealLogo);
                    uploadImage(imagePath);
                }
            } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME) {
                if (data != null) {
                    // The returned bean replaces the current one, and getSelectTime redraws the
                    // labels and tags from it.
                    mSelectTimeBean = (SelectTimeBean) data.getSerializableExtra("selectTime");
                    if (mSelectTimeBean != null) {
                        //有售卖时间
                        getSelectTime();
                    }
                }
            } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST) {
                if (data != null) {
                    //选择的固定套餐菜品
                    mActivity.cacheDishList(new OnDishList<List<InMealDishBean>>() {
                        @Override
                        public void onNext(List<InMealDishBean> mSelectDishLists) {
                            // The selected dishes come from mActivity.cacheDishList and the keys
                            // from the intent. Sort values are renumbered from 1 in list order, so
                            // three dishes get 1, 2 and 3. The list and keys are then replaced and
                            // the price recomputed.
                            List<String> mCurentSelectIds = (List<String>) data.getSerializableExtra("selectPositionIds");
                            int index = 0;
                            for (InMealDishBean mSelectDishs : mSelectDishLists) {
                                mSelectDishs.setSort(++index);
                            }
                            selectMealDishList.clear();
                            selectMealDishList.addAll(mSelectDishLists);
                            selectPositionIds.clear();
                            selectPositionIds.addAll(mCurentSelectIds);
                            if (mMealDishListAdapter != null) {
                                mMealDishListAdapter.notifyDataSetChanged();
                            }
                            reSetSourcePrice();
                        }

                        @Override
                        public void onOther(String errorMsg) {

                        }
                    });
                }
            } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST3) {
                if (data != null) {
                    //选择的必选套餐的菜品
                    mActivity.cacheDishList(new OnDishList<List<InMealDishBean>>() {
                        @Override
                        public void onNext(List<InMealDishBean> mSelectDishLists) {
                            // Same flow for type 1's required dishes, except that the min and max
                            // totals are recomputed.
                            List<String> mCurentSelectIds = (List<String>) data.getSerializableExtra("selectPositionIds");
                            int index = 0;
                            for (InMealDishBean mSelectDishs : mSelectDishLists) {
                                mSelectDishs.setSort(++index);
                            }
                            selectMealDishList2.clear();
                            selectMealDishList2.addAll(mSelectDishLists);
                            selectPositionIds2.clear();
                            selectPositionIds2.addAll(mCurentSelectIds);
                            if (mMealDishListAdapter2 != null) {
                                mMealDishListAdapter2.notifyDataSetChanged();
                            }
                            reSetSelfSelectPrice();
                        }

                        @Override
                        public void onOther(String errorMsg) {

                        }
                    });
                }
            } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST4) {
                if (data != null) {
                    mActivity.cacheDishList(new OnDishList<List<MealGroupDishBean>>() {
                        @Override
                        public void onNext(List<MealGroupDishBean> dishLists) {
                            // Groups keep the order they arrive in and get no renumbering. Both
                            // the group list and its ids are replaced, then the min and max totals
                            // are recomputed.
                            List<String> mCurentSelectIds = (List<String>) data.getSerializableExtra("selectPositionIds");
                            selectDishList3.clear();
                            selectDishList3.addAll(dishLists);
                            selectPositionIds3.clear();
                            selectPositionIds3.addAll(mCurentSelectIds);
                            if (mAddMealGroupListAdapter != null) {
                                mAddMealGroupListAdapter.notifyDataSetChanged();
                            }
                            reSetSelfSelectPrice();
                        }

                        @Override
                        public void onOther(String errorMsg) {

                        }
                    });
                }
            }
        }

    }

    /**
     * Needs a non-null mSelectTimeBean. It shows the date and time ranges and rebuilds one tag per
     * true week flag, with the index matching weekList.
     */
    private void getSelectTime() {
        llShoumaiTime.setVisibility(View.VISIBLE);
        itemShowmaiTimeDay.setText(String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr()));
        itemShowmaiTime.setText(String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr()));
        boolean[] weeks = mSelectTimeBean.getWeekStatus();
        timeTags.clear();
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i]) {
                timeTags.add(new WeekBean(i, weekList[i]));
            }
        }
        if (timeTagAdapter != null)
            timeTagAdapter.notifyDataChanged();
        reloadLayout();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. A plain denial just leaves the picker
        // closed.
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
        // Passes the results to EasyPermissions, which calls the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Pending messages 1 and 101 are dropped so their delayed layout work does not touch
            // views after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // The outer scroll is disabled while dragging so it does not take the touch away from the
        // dragged item.
        itemScroll.setEnabled(false);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        itemScroll.setEnabled(false);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        itemScroll.setEnabled(true);

        // Only the visible list can be dragged, because setMealType hides the other container. The
        // list for the current type is renumbered from 1 and its keys are rebuilt in the new
        // order.
        if(mealType == 0){
            if (selectMealDishList.size() > 0) {
                int index = 0;
                selectPositionIds.clear();
                for (InMealDishBean mSelectDishs : selectMealDishList) {
                    mSelectDishs.setSort(++index);
                    selectPositionIds.add(getKeyByDish(mSelectDishs));
                }
            }
        }else{
            if (selectMealDishList2.size() > 0) {
                int index = 0;
                selectPositionIds2.clear();
                for (InMealDishBean mSelectDishs : selectMealDishList2) {
                    mSelectDishs.setSort(++index);
                    selectPositionIds2.add(getKeyByDish(mSelectDishs));
                }
            }
        }

    }

    private void uploadImage(String mCurentUploadImage) {
        // The HUD is shown when the upload starts and hidden on completion or error. On code 1 the
        // reply message holds the stored name, which becomes curentDishLogo.
        HttpUtil.uploadImageFile(mActivity, new File(mCurentUploadImage))
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> response) {
                        if (response.getCode() == 1) {
                            curentDishLogo = response.getMsg();
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        L.e(TAG, t.toString());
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

}
