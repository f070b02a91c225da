/*
 * Edits a store's scan-to-order settings, held in one DepConfigResponse that arrives in the
 * "K_CODE" extra and is shared by every method here. setCurrent copies its string codes onto
 * groups of check boxes, while click handlers write new codes back into the object and call a
 * matching render method, so the screen stays derived from configData. Saving first requires bank
 * info and online payment, except in table-only, order-only mode. It then folds the tags, call
 * interval, scan type and switch state into configData and posts it to updateconfig. A banner
 * image goes through a permission check and the picture selector, and is uploaded at once so its
 * returned URL lands in configData.
 */
package com.alvolio.manage.activity.scanorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.OnSettingTitleTipsClickListener;
import com.alvolio.manage.interfaces.PermisitionRequest;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.BottomDialog;
import com.alvolio.manage.widget.ChooseOneDialog;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSettingTitleView;
import com.alvolio.manage.widget.MaxHeightRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选单设置
 */
@Route(path = "/order/setting/activity")
public class OrderSettingActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_setting_title_scan_fun)
    ItemSettingTitleView itemSettingTitleScanFun;//点菜啊方式
    @BindView(R.id.item_layout4)
    QMUILinearLayout itemLayout4;
    @BindView(R.id.item_setting_default_language)
    ItemSettingTitleView itemSettingDefaultLanguage;//默认语言
    @BindView(R.id.item_layout5)
    QMUILinearLayout itemLayout5;
    @BindView(R.id.item_setting_halal)
    ItemSettingTitleView itemSettingHalal;
    @BindView(R.id.item_layout6)
    QMUILinearLayout itemLayout6;
    @BindView(R.id.et_value_time_dd)
    EditText etValueTimeDd;
    @BindView(R.id.et_value_serve)
    EditText etValueServe;
    @BindView(R.id.flow_serve_tag)
    TagFlowLayout flowServeTag;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.item_layout3)
    QMUILinearLayout itemLayout3;
    @BindView(R.id.make_bill_shoudong)
    CheckBox makeBillShoudong;
    @BindView(R.id.make_bill_auto)
    CheckBox makeBillAuto;
    @BindView(R.id.right_btn_addServe)
    TextView rightBtnAddServe;
    @BindView(R.id.item_setting_title_home_banner)
    ItemSettingTitleView itemSettingTitleHomeBanner;
    @BindView(R.id.check_banner_yes)
    CheckBox checkBannerYes;
    @BindView(R.id.check_banner_no)
    CheckBox checkBannerNo;
    @BindView(R.id.item_setting_title_hujiao_jiange)
    ItemSettingTitleView itemSettingTitleHujiaoJiange;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.check_en)
    CheckBox checkEn;
    @BindView(R.id.check_zh)
    CheckBox checkZh;
    @BindView(R.id.check_ms)
    CheckBox checkMs;
    @BindView(R.id.check_yes)
    CheckBox checkYes;
    @BindView(R.id.check_no)
    CheckBox checkNo;
    @BindView(R.id.dish_auto_switch)
    IosSwitch dishAutoSwitch;
    @BindView(R.id.nes_scroll)
    NestedScrollView nesScroll;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;
    @BindView(R.id.check_warter_pay)
    CheckBox checkWarterPay;
    @BindView(R.id.check_qiantai_pay)
    CheckBox checkQiantaiPay;
    @BindView(R.id.check_order_table)
    CheckBox checkOrderTable;

    @BindView(R.id.checked_auto_clear)
    CheckBox checkedAutoClear;
    @BindView(R.id.check_order_dep)
    CheckBox checkOrderDep;
    @BindView(R.id.check_type_canhou)
    CheckBox checkTypeCanhou;
    @BindView(R.id.check_type_canqian)
    CheckBox checkTypeCanqian;
    @BindView(R.id.check_type_only_order)
    CheckBox checkTypeOnlyOrder;
    @BindView(R.id.order_style_shoudong)
    CheckBox orderStyleShoudong;
    @BindView(R.id.order_style_auto)
    CheckBox orderStyleAuto;
    @BindView(R.id.item_setting_title_hujiao_setting)
    ItemSettingTitleView itemSettingTitleHujiaoSetting;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.item_add_img)
    LinearLayout itemAddImg;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.ll_banner_tips)
    LinearLayout llBannerTips;
    @BindView(R.id.time_out_reject_layout)
    LinearLayout timeOutRejectLayout;
    @BindView(R.id.time_out_reject)
    TextView timeOutReject;

    /**
     * Shown when no bank info is stored; its button routes to the supply page.
     */
    QMUIBottomSheet addDialog;
    /**
     * Shown when bank info exists but online payment is not open; its button routes to the
     * enable-pay page.
     */
    QMUIBottomSheet enableDialog;
    QMUIPopup mPopup;
    TextView mTipsTextView;

    /**
     * Business mode read in initTitle; setCurrent disables the table box when it is "0" and the
     * dep box when it is "1".
     */
    String model;


    /**
     * Built in initTagView over serveTags itself, so changing the list and calling
     * notifyDataChanged redraws the tags.
     */
    private TagAdapter tagAdapter = null;
    /**
     * Service tags, capped at 6 entries of at most 10 characters when added by hand; joined with
     * "|" into call_item on save.
     */
    private List<String> serveTags = new ArrayList();

    /**
     * The settings being edited; setCurrent replaces null with an empty object so later methods
     * can dereference it.
     */
    DepConfigResponse configData = null;

    /**
     * Last picker result; passed back to the picker as the preselected media and replaced by each
     * new result.
     */
    protected List<LocalMedia> selectAvatarList = new ArrayList<>();//要进行裁剪压缩的list集合

    private TestAdapter timeAdapter;//超时退单
    /**
     * Reject-time choices filled once in setAutoData; the tapped position indexes this list.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Dropdown holding the reject-time list, created once and reused on every tap of the time row.
     */
    private QMUIPopup mNormalAllPopup;

    @Override
    protected void initTitle() {
        // The back arrow uses doOnBackPressed, the same exit a successful save takes.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.scan_order_setting));
        // model must be set before initView runs setCurrent, which reads it to enable or disable
        // the ordering boxes.
        model = SPUtil.getBusinessMode();
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Only an object delivered here is flagged by setConfigData(true); the save click checks
        // that flag and returns early without it.
        configData = (DepConfigResponse) getIntent().getSerializableExtra("K_CODE");
        if (configData != null) {
            configData.setConfigData(true);
        }
        // The order matters: bottomDialog must run before setCurrent, whose chain reaches
        // showOnlie and its dialogs. initTagView must also come first, because setCurrent calls
        // notifyDataChanged on tagAdapter. setAutoData runs last, once configData is non-null.
        initUI();
        bottomDialog();
        setBannerHeight();
        initTagView();
        setCurrent();
        initListener();
        setAutoData();
    }

    private void initUI() {
        // Gives the seven card layouts the same corner radius and shadow.
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout3.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout4.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout5.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout6.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

    }

    private void bottomDialog() {
        addDialog = new BottomDialog.BottomSheetBuilder(this)
                .setImg(R.mipmap.icon_add_account)
                .setTitle(R.string.add_account_first)
                .setMsg(R.string.add_account_text)
                .setBtn(R.string.add_bank_now)
                .setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String value) {
                        // Sends the user to add a bank account, the first step that saveConfig
                        // requires.
                        ARouter.getInstance()
                                .build("/financial/supply/activity")
                                .navigation();

                    }
                })
                .build();
        enableDialog = new BottomDialog.BottomSheetBuilder(this)
                .setTitle(R.string.enable_online_pay_first)
                .setBtn(R.string.start_now)
                .setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String value) {
                        ARouter.getInstance()
                                .build("/enable/pay/activity")
                                .navigation();
                    }
                })
                .build();
    }

    /**
     * Example of the exemption: dep unchecked, table checked, only-order checked returns with no
     * prompt. In every other case the bank account is asked for before online payment, and the
     * isShowing checks keep a dialog from opening twice.
     */
    private void showOnlie() {
        if (!checkOrderDep.isChecked()
                && checkOrderTable.isChecked() &&
                checkTypeOnlyOrder.isChecked()) {
            return;
        }
        if (SPUtil.getBankInfo() == null) {
            if (addDialog != null && !addDialog.isShowing()) {
                addDialog.show();
            }
        } else if (!StringUtils.isOnlineOpen()) {
            if (enableDialog != null && !enableDialog.isShowing()) {
                enableDialog.show();
            }
        }
    }

    /**
     * Notice with only a sure button that cannot be dismissed by an outside tap; sure hands off to
     * showOnlie, which picks the missing prerequisite.
     */
    private void showCancel() {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.sure_text));
        customTipsDialog.setShowCancel(false);
        customTipsDialog.setShowIvCancel(false);
        customTipsDialog.setMsg(getString(R.string.online_pay_support));
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                showOnlie();
            }

            @Override
            public void onClickCancel() {

            }
        });
        customTipsDialog.show();
    }

    private void initListener() {

        // Each title's tip icon opens a popup of its own help text, anchored to the tapped view.
        itemSettingTitleScanFun.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.scan_order_pop_tip), view);
            }
        });
        itemSettingDefaultLanguage.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.select_scanorder_lanuage_tips), view);
            }
        });

        itemSettingTitleHujiaoJiange.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.set_fuwujiange), view);
            }
        });
        itemSettingTitleHujiaoSetting.setOnSettingTitleTipsClickListener(new OnSettingTitleTipsClickListener() {
            @Override
            public void onItemClick(View view) {
                showTipsPopuWindow(getString(R.string.set_max6), view);
            }
        });

    }

    /**
     * Sizes the banner to a 696:200 ratio of the width between 28dp margins. At 1080px and density
     * 3, parentWidth = 1080 - 168 = 912 and height = 912 / 696 * 200 = 262 after truncation.
     */
    private void setBannerHeight() {
        int screenWidth = DensityUtils.getScreenWidth(BaseApplication.getAppContext());
        int parentWidth = screenWidth - (DensityUtils.dip2px(mActivity, 28) * 2);
        int height = (int) (parentWidth / 696f * 200);
        ViewGroup.LayoutParams layoutParams = itemAddImg.getLayoutParams();
        layoutParams.width = parentWidth;
        layoutParams.height = height;
        itemAddImg.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams lpLayout = llBanner.getLayoutParams();
        lpLayout.width = parentWidth;
        lpLayout.height = height;
        llBanner.setLayoutParams(lpLayout);

        // The image is inset 3dp on every side, so in the example above it becomes 894 by 244 px.
        ViewGroup.LayoutParams lp1MainImg = imgBanner.getLayoutParams();
        lp1MainImg.width = parentWidth - DensityUtils.dip2px(mActivity, 3) * 2;
        lp1MainImg.height = height - DensityUtils.dip2px(mActivity, 3) * 2;
        imgBanner.setLayoutParams(lp1MainImg);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Rebuilds all controls from configData; it is called once from initView.
     */
    private void setCurrent() {

        if (configData == null) {
            configData = new DepConfigResponse();
        }
        // Clearing first keeps a repeated call from duplicating the tags.
        serveTags.clear();
        String tag = configData.getCall_item();
        if (StringUtils.isNotEmpty(tag)) {
            if (tag.contains("|")) {
                // The pipe is escaped because split takes a regex, and a bare "|" matches the
                // empty string and would split into single characters. For example, "wifi|water"
                // gives [wifi, water].
                String[] strTags = tag.split("\\|");
                serveTags.addAll(new ArrayList<>(Arrays.asList(strTags)));
            } else {
                serveTags.add(tag);
            }
        }
        tagAdapter.notifyDataChanged();

        //先设置点餐方式
        checkOrderTable.setEnabled(!"0".equals(StringUtils.getStringText(model)));

        // scan_type codes are "0" for both table and dep, "1" for table only and "2" for dep only;
        // saveConfig writes the same codes back.
        checkOrderTable.setChecked("0".equals(StringUtils.getStringText(configData.getScan_type())) || "1".equals(StringUtils.getStringText(configData.getScan_type())));
        checkOrderDep.setEnabled(!"1".equals(StringUtils.getStringText(model)));
        checkOrderDep.setChecked("0".equals(StringUtils.getStringText(configData.getScan_type())) || "2".equals(StringUtils.getStringText(configData.getScan_type())));


        // setCheckDishType must precede setTableCheck, because setTableCheck reads
        // checkTypeCanhou's checked state to decide whether the auto-clear box shows.
        setCheckDishType();
        setTableCheck();
        setCheckPay();

        // sign_dish_display is forced to "1" on every load, so every save sends "1".
        configData.setSign_dish_display("1");
        setCheckBanner();
        // A stored interval of 0 or less leaves the field empty, and saveConfig turns an empty
        // field back into 0.
        if (configData.getCall_interval() > 0) {
            etValueTimeDd.setText(configData.getCall_interval() + "");
        }
        // Only "1" selects automatic bill printing; null or any other value selects manual.
        boolean makeTrue = configData != null && StringUtils.getStringText(configData.getScan_auto_print_makebill()).equals("1");
        makeBillShoudong.setChecked(!makeTrue);
        makeBillAuto.setChecked(makeTrue);

        checkLanguage();
        setAutoOrder();
        checkHalal();
    }

    private void setAutoData() {
        // The switch mirrors add_dish_receive but is locked, so saveConfig writes back the loaded
        // value unchanged.
        dishAutoSwitch.setChecked(StringUtils.getStringText(configData.getAdd_dish_receive()).equals("1"));
        dishAutoSwitch.setCanUse(false);

        // These entries are appended, so this method must run only once per screen.
        timeList.add("3");
        timeList.add("5");
        timeList.add("10");
        timeAdapter = new TestAdapter("", mActivity, timeList);
        String strTime = StringUtils.getStringText(configData.getReject_time());
        // Highlights the stored reject time in the list and shows it on the row label.
        timeAdapter.setSelectText(strTime);
        timeOutReject.setText(strTime);

        mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
        View orderDetailView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) orderDetailView.findViewById(R.id.item_select_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(timeAdapter);
        recyclerView.setMinimumWidth(DensityUtils.dip2px(mActivity, 150));
        TextView addDish = (TextView) orderDetailView.findViewById(R.id.item_add_dept);
        addDish.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dip2px(mActivity, 5);
        orderDetailView.setLayoutParams(lp);
        mNormalAllPopup.setContentView(orderDetailView);
        // A negative bottom offset of 15dp pulls the dropdown up toward its anchor row.
        mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        mNormalAllPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a rapid second tap on the same item.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // A choice is written to configData, the label and the highlight together, then
                // the dropdown closes.
                String selectValue = timeList.get(position);
                configData.setReject_time(selectValue);
                timeOutReject.setText(selectValue);
                timeAdapter.setSelectText(selectValue);
                timeAdapter.notifyDataSetChanged();
                if (mNormalAllPopup != null) {
                    mNormalAllPopup.dismiss();
                }
            }
        });
    }

    /**
     * scan_auto_accept "1" checks the automatic box; any other value, including null, checks the
     * manual one.
     */
    private void setAutoOrder() {
        if (StringUtils.getStringText(configData.getScan_auto_accept()).equals("1")) {
            orderStyleShoudong.setChecked(false);
            orderStyleAuto.setChecked(true);
            itemLayout.setVisibility(View.GONE);
        } else {
            orderStyleShoudong.setChecked(true);
            orderStyleAuto.setChecked(false);
            itemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * banner_display "1" shows the tips and either the loaded image (when a URL exists) or the add
     * placeholder. "0" hides all three views.
     */
    private void setCheckBanner() {
        checkBannerYes.setChecked(configData.getBanner_display().equals("1"));
        checkBannerNo.setChecked(configData.getBanner_display().equals("0"));
        if (configData.getBanner_display().equals("1")) {
            llBannerTips.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(configData.getBanner_url())) {
                itemAddImg.setVisibility(View.GONE);
                llBanner.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadBanner(mActivity, configData.getBanner_url(), imgBanner);
            } else {
                itemAddImg.setVisibility(View.VISIBLE);
                llBanner.setVisibility(View.GONE);
            }
        } else {
            itemAddImg.setVisibility(View.GONE);
            llBanner.setVisibility(View.GONE);
            llBannerTips.setVisibility(View.GONE);
        }
    }

    /**
     * prompt "1" checks the front-desk pay box; any other value checks the other box, so exactly
     * one is always checked.
     */
    private void setCheckPay() {
        if (checkQiantaiPay == null || checkWarterPay == null) {
            return;
        }
        if (configData.getPrompt().equals("1")) {
            checkQiantaiPay.setChecked(true);
            checkWarterPay.setChecked(false);
        } else {
            checkQiantaiPay.setChecked(false);
            checkWarterPay.setChecked(true);
        }
    }

    /**
     * order_mode "1" checks canqian and "2" checks canhou. "3", empty or any other code checks
     * only-order. The auto-clear box is hidden first and shown only for "2", checked when
     * clean_table_type is "0".
     */
    private void setCheckDishType() {
        if (checkedAutoClear == null) {
            return;
        }
        checkedAutoClear.setVisibility(View.GONE);
        if (StringUtils.getStringText(configData.getOrder_mode()).equals("1")) {
            checkTypeCanhou.setChecked(false);
            checkTypeCanqian.setChecked(true);
            checkTypeOnlyOrder.setChecked(false);
        } else if (StringUtils.getStringText(configData.getOrder_mode()).equals("2")) {
            checkTypeCanhou.setChecked(true);
            checkTypeCanqian.setChecked(false);
            checkTypeOnlyOrder.setChecked(false);
            checkedAutoClear.setVisibility(View.VISIBLE);
            checkedAutoClear.setChecked(StringUtils.isNotEmpty(configData.getClean_table_type()) && configData.getClean_table_type().equals("0"));
        } else {
            checkTypeCanhou.setChecked(false);
            checkTypeCanqian.setChecked(false);
            checkTypeOnlyOrder.setChecked(true);
        }
        // Re-checks the payment prerequisites, because a mode change can leave or enter the
        // only-order exemption.
        showOnlie();
    }


    /**
     * An empty clean_table_type defaults to "0", which shows as checked.
     */
    private void setCheckQintai() {
        if (StringUtils.isEmpty(configData.getClean_table_type())) {
            configData.setClean_table_type("0");
        }
        checkedAutoClear.setChecked(configData.getClean_table_type().equals("0"));
    }

    //初始化添加服务标签
    private void initTagView() {
        // Each tag is inflated from the edit layout with a clear icon. Every notifyDataChanged
        // rebuilds all views, so the captured position matches the current list when removing.
        tagAdapter = new TagAdapter<String>(serveTags) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                LinearLayout tag = (LinearLayout) LayoutInflater.from(mActivity)
                        .inflate(R.layout.layout_item_tag_edit, flowServeTag, false);
                TextView tagTv = (TextView) tag.findViewById(R.id.item_tag_content);
                tagTv.setText(str);
                tag.findViewById(R.id.item_tag_clear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serveTags.remove(position);
                        notifyDataChanged();
                    }
                });

                return tag;
            }
        };
        flowServeTag.setAdapter(tagAdapter);
    }

    private void saveConfig() {

        // Uses the same exemption as showOnlie. Example: bank info present, online pay closed and
        // dep checked means the notice shows and nothing is sent.
        if ((SPUtil.getBankInfo() == null || !StringUtils.isOnlineOpen()) && !(!checkOrderDep.isChecked()
                && checkOrderTable.isChecked() &&
                checkTypeOnlyOrder.isChecked())) {
            showCancel();
            return;
        }

        //服务标签
        String call_item = "";
        // Tags [a, b] build "a|b|", and the trailing pipe is trimmed to give "a|b". An empty list
        // gives "".
        for (String tag : serveTags) {
            call_item += tag + "|";
        }
        if (call_item.endsWith("|")) {
            call_item = call_item.substring(0, call_item.length() - 1);
        }
        configData.setCall_item(call_item);
        //呼叫间隔
        if (StringUtils.isNotEmpty(etValueTimeDd.getText().toString())) {
            // An empty interval field is stored as 0.
            configData.setCall_interval(Integer.valueOf(etValueTimeDd.getText().toString()));
        } else {
            configData.setCall_interval(0);
        }
        // Turning the banner off also clears its URL, so a hidden banner sends no image.
        if (configData.getBanner_display().equals("0")) {
            configData.setBanner_url("");
        }

        // Inverse of the mapping in setCurrent; with neither box checked the type is "".
        String scanType;
        if (checkOrderTable.isChecked()) {
            if (checkOrderDep.isChecked()) {
                scanType = "0";
            } else {
                scanType = "1";
            }
        } else {
            if (checkOrderDep.isChecked()) {
                scanType = "2";
            } else {
                scanType = "";
            }
        }
        configData.setScan_type(scanType);

        configData.setAdd_dish_receive(dishAutoSwitch.getSwitchState() ? "1" : "0");


        uploadConfig();
    }

    /**
     * Attaches the stored token, then posts configData. The HUD shows on start and is hidden in
     * onComplete; onError calls onComplete itself so the HUD still closes on failure.
     */
    private void uploadConfig() {
        if (configData == null) {
            return;
        }
        configData.setToken(SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.updateconfig(configData);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                // Code 1 is success: two EventBus events tell other screens to refresh, and the
                // chosen order_mode goes back as the result before the screen closes. Any other
                // code shows the server's message and keeps the screen open.
                if (obj.getCode() == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_ORDER_MODE, ""));
                    EventBus.getDefault().post(new BaseEventbusBean(EventBusBean.PULISH_SCAN_ORDER_INFO, ""));

                    ToastUtils.showTipsSuccess(getString(R.string.set_success));
                    Intent intent = new Intent();
                    intent.putExtra("order_mode", configData.getOrder_mode());
                    setResult(RESULT_OK, intent);
                    doOnBackPressed();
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
                mActivity.hideHUD();
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.item_add_img, R.id.img_banner, R.id.check_banner_yes, R.id.check_banner_no,
            R.id.check_warter_pay, R.id.check_qiantai_pay, R.id.check_order_table, R.id.check_order_dep,
            R.id.check_type_canhou, R.id.check_type_canqian, R.id.check_type_only_order, R.id.order_style_shoudong,
            R.id.order_style_auto, R.id.checked_auto_clear, R.id.make_bill_shoudong, R.id.make_bill_auto,
            R.id.right_btn, R.id.right_btn_addServe, R.id.time_out_reject_layout, R.id.check_en, R.id.check_zh,
            R.id.check_ms, R.id.check_yes, R.id.check_no})
    public void onViewClicked(View view) {
        // Most cases store a code in configData and then call a render method. The make-bill boxes
        // are set directly, and the two ordering boxes keep their own state until saveConfig reads
        // them.
        switch (view.getId()) {
            case R.id.btn_save:
                // Only settings flagged in initView can be saved.
                if (!configData.isConfigData()) {
                    return;
                }
                saveConfig();
                break;
            case R.id.check_en:
                // Language codes are "1" for English, "2" for Chinese and "3" for Malay, matching
                // checkLanguage.
                configData.setScan_language("1");
                checkLanguage();
                break;
            case R.id.check_zh:
                configData.setScan_language("2");
                checkLanguage();
                break;
            case R.id.check_ms:
                configData.setScan_language("3");
                checkLanguage();
                break;
            case R.id.check_yes:
                configData.setHalal("1");
                checkHalal();
                break;
            case R.id.check_no:
                configData.setHalal("0");
                checkHalal();
                break;
            case R.id.img_banner:
            case R.id.item_add_img:
                requestCodePhotoLibraryPermissions();
                break;
            case R.id.checked_auto_clear:
                // Toggles clean_table_type between "0" (box checked) and "1" (box unchecked).
                if (StringUtils.isNotEmpty(configData.getClean_table_type()) && configData.getClean_table_type().equals("0")) {
                    configData.setClean_table_type("1");
                    checkedAutoClear.setChecked(false);
                } else {
                    configData.setClean_table_type("0");
                    checkedAutoClear.setChecked(true);
                }

                break;
            case R.id.time_out_reject_layout:
                // The isShowing check keeps the dropdown from opening twice.
                if (mNormalAllPopup != null && !mNormalAllPopup.isShowing()) {
                    mNormalAllPopup.show(timeOutRejectLayout);
                }
                break;
            case R.id.right_btn_addServe:
                // Rules for adding a tag: at most 6 tags, non-empty after trimming, and at most 10
                // characters. A valid tag is added and the input is cleared.
                if (serveTags.size() >= 6) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.size_six));
                    return;
                }
                String add_serve = etValueServe.getText().toString().trim();
                if (StringUtils.isEmpty(add_serve)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.employ_input));
                    return;
                }
                if (add_serve.length() > 10) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.input_over));
                    return;
                }
                serveTags.add(add_serve);
                tagAdapter.notifyDataChanged();
                etValueServe.setText("");
                break;
            case R.id.order_style_shoudong:
                configData.setScan_auto_accept("0");
                setAutoOrder();
                break;
            case R.id.order_style_auto:
                configData.setScan_auto_accept("1");
                setAutoOrder();
                break;
            case R.id.make_bill_shoudong:
                makeBillShoudong.setChecked(true);
                makeBillAuto.setChecked(false);
                configData.setScan_auto_print_makebill("0");
                break;
            case R.id.make_bill_auto:
                makeBillShoudong.setChecked(false);
                makeBillAuto.setChecked(true);
                configData.setScan_auto_print_makebill("1");
                break;
            case R.id.check_banner_yes:
                configData.setBanner_display("1");
                setCheckBanner();
                break;
            case R.id.check_banner_no:
                configData.setBanner_display("0");
                setCheckBanner();
                break;
            case R.id.check_qiantai_pay:
                configData.setPrompt("1");
                setCheckPay();
                break;
            case R.id.check_warter_pay:
                configData.setPrompt("0");
                setCheckPay();
                break;
            case R.id.check_order_table:
                // Runs after the box has toggled; if that leaves both ordering boxes unchecked,
                // the box is re-checked and a dialog shown, so at least one stays on.
                showOnlie();
                if (!checkOrderDep.isChecked()
                        && !checkOrderTable.isChecked()) {
                    checkOrderTable.setChecked(true);
                    depTabDialog();
                    return;
                }
                // Showing or hiding the dish-type options follows the table box.
                setTableCheck();
                break;
            case R.id.check_order_dep:
                showOnlie();
                if (!checkOrderDep.isChecked()
                        && !checkOrderTable.isChecked()) {
                    checkOrderDep.setChecked(true);
                    depTabDialog();
                    return;
                }
                break;
            case R.id.check_type_canhou:
                configData.setOrder_mode("2");
                setCheckDishType();
                break;
            case R.id.check_type_canqian:
                configData.setOrder_mode("1");
                // Choosing canqian also resets clean_table_type to "1".
                configData.setClean_table_type("1");
                setCheckDishType();
                break;
            case R.id.check_type_only_order:
                configData.setOrder_mode("3");
                setCheckDishType();
                break;

        }
    }

    /**
     * halal "1" checks yes; any other value, including null, checks no.
     */
    private void checkHalal() {
        if ("1".equals(StringUtils.getStringText(configData.getHalal()))) {
            checkYes.setChecked(true);
            checkNo.setChecked(false);
        } else {
            checkYes.setChecked(false);
            checkNo.setChecked(true);
        }
    }

    /**
     * Any code other than "2" or "3", including null, falls back to English.
     */
    private void checkLanguage() {
        if ("2".equals(StringUtils.getStringText(configData.getScan_language()))) {
            checkEn.setChecked(false);
            checkZh.setChecked(true);
            checkMs.setChecked(false);
        } else if ("3".equals(StringUtils.getStringText(configData.getScan_language()))) {
            checkEn.setChecked(false);
            checkZh.setChecked(false);
            checkMs.setChecked(true);
        } else {
            checkEn.setChecked(true);
            checkZh.setChecked(false);
            checkMs.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any popup or dialog still showing, so no window stays attached to the
        // destroyed activity.
        super.onDestroy();
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.dismiss();
        }
        if (enableDialog != null && enableDialog.isShowing()) {
            enableDialog.dismiss();
        }
        if (mNormalAllPopup != null && mNormalAllPopup.isShowing()) {
            mNormalAllPopup.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_setting;
    }

    /**
     * The three dish-type options show only when the table box is checked. The auto-clear box
     * follows them only while canhou is checked.
     */
    private void setTableCheck() {
        int visibility = View.GONE;
        if (checkOrderTable.isChecked()) {
            visibility = View.VISIBLE;
        }
        checkTypeCanhou.setVisibility(visibility);
        checkTypeCanqian.setVisibility(visibility);
        checkTypeOnlyOrder.setVisibility(visibility);
        if (checkTypeCanhou.isChecked()) {
            checkedAutoClear.setVisibility(visibility);
        }
    }

    /**
     * The dialog's callbacks do nothing; the caller has already restored the box it unchecked.
     */
    private void depTabDialog() {
        ChooseOneDialog dialog = new ChooseOneDialog(this);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {

            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. With single selection, the first item's
        // compressed path is shown at once and uploaded.
        if (resultCode == RESULT_OK) {// 成功
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectAvatarList = PictureSelector.obtainMultipleResult(data);
                    String image = selectAvatarList.get(0).getCompressPath();
                    if (StringUtils.isNotEmpty(image)) {
                        itemAddImg.setVisibility(View.GONE);
                        llBanner.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadBanner(mActivity, image, imgBanner);
                        uploadImage(image);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        return super.onKeyDown(keyCode, event);
    }


    /**
     * On code 1 the server returns the uploaded image URL in msg, and it becomes banner_url; the
     * HUD is hidden on error and on completion.
     */
    private void uploadImage(String path) {
        HttpUtil.uploadImageFile(mActivity, new File(path))
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        if (obj.getCode() == 1) {
                            configData.setBanner_url(obj.getMsg());
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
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


    @AfterPermissionGranted(PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY)
    private void requestCodePhotoLibraryPermissions() {
        String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // 已经赋予权限
            goSelectLibrary();
        } else {
            // 没有权限去申请
            EasyPermissions.requestPermissions(this, "需要打开相机权限", PermisitionRequest.PERMISSIONS_CODE_PHOTO_LIBRARY, perms);
        }
    }


    private void goSelectLibrary() {
        // Opens a one-image gallery with a camera button, crop off and compression on (files under
        // 100 KB stay as is). The previous selection is preselected, and the result arrives in
        // onActivityResult as CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureSina)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectAvatarList)// 是否传入已选图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(40)
                .videoMinSecond(10)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(40)//视频秒数录制 默认60s
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls the granted/denied callbacks and the
        // annotated request method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
