/*
 * Runs the takeaway management screen for the current department. initView reads the department id
 * and the stored department config, shows the department name and store code, then initHide sets
 * the takeaway state from that config, wires the menu items and starts requests for the home
 * totals and the dish count. It also refreshes the config when the K_CODE extra is 1. takeawayType
 * holds the chosen state as "0", "1" or "2", and checkTakeaway redraws the three check boxes and
 * itemLayout from it. A user change is sent by openTakeaway: success refreshes the config, while
 * rejection or failure restores savedTakeawayType.
 */
package com.alvolio.manage.activity.takeaway;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.MenuItemListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.TakeawayHomeData;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.MenuItemView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/takeaway/manage/activity")
public class TakeawayManageActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_store)
    TextView itemStore;

    @BindView(R.id.item_dep)
    TextView itemDep;

    @BindView(R.id.item_look_detail)
    TextView itemLookDetail;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.item_total_amount)
    TextView itemTotalAmount;
    @BindView(R.id.item_total_order_num)
    TextView itemTotalOrderNum;
    @BindView(R.id.item_menu_order_detail)
    MenuItemView itemMenuOrderDetail;
    @BindView(R.id.menu_img_manage)
    MenuItemView menuImgManage;
    @BindView(R.id.menu_business_setting)
    MenuItemView menuBusinessSetting;
    @BindView(R.id.menu_count_setting)
    MenuItemView menuCountSetting;
    @BindView(R.id.menu_pay_setting)
    MenuItemView menuPaySetting;
    @BindView(R.id.menu_delivery_setting)
    MenuItemView menuDeliverySetting;
    @BindView(R.id.menu_dish_manage)
    MenuItemView menuDishManage;
    @BindView(R.id.check_takeaway_on)
    CheckBox checkTakeawayOn;
    @BindView(R.id.check_takeaway_off)
    CheckBox checkTakeawayOff;
    @BindView(R.id.check_takeaway_down)
    CheckBox checkTakeawayDown;
    @BindView(R.id.btn_enable)
    QMUIRoundButton btnEnable;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.layout_3)
    LinearLayout layout3;
    @BindView(R.id.layout_4)
    LinearLayout layout4;

    /**
     * Stays -1 when SPUtil has no current department, and every request then sends -1 as dep_id.
     */
    private int mDeptId = -1;
    /**
     * Non-null once initData has run; initData returns early after that, so the menu listeners are
     * attached only once.
     */
    private MenuItemListener mMenuItemListener = null;
    /**
     * "1", "0" and "2" match the on, off and down boxes; only "1" shows itemLayout and lets
     * getCount animate the totals.
     */
    private String takeawayType = "0";
    /**
     * The has_delivery value last loaded or accepted by the server. A rejected or failed change
     * restores takeawayType to it.
     */
    private String savedTakeawayType = "0";
    /**
     * Set by getDishList when the count is positive and never set back to false here; passed to
     * the dish screen as K_CODE.
     */
    private boolean hasDish = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takeaway_manage;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> doOnBackPressed());
        mTopBar.setTitle(getString(R.string.takeaway_manage));
        // Defaults to 0 when the extra is absent; initHide refreshes the config only when it
        // equals 1.
        code = getIntent().getIntExtra("K_CODE", 0);
    }
    int code = 0;
    @Override
    protected void initView() {
        regEvent = true;
        if (SPUtil.getCurentDept() != null) {
            mDeptId = SPUtil.getCurentDept().getDep_ID();
        }
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        // Kept in a field because initHide reads has_delivery from it.
        depConfig = SPUtil.getDepConfig();

        if (depConfig != null) {
            itemDep.setText(depConfig.getDep_comp_name());
            // The resource text goes into the format pattern and only %s is filled, so dep_id 12
            // shows "(" + text + "D12)".
            itemStore.setText(String.format("(" + getString(R.string.curent_store) + "%s)", "D" + depConfig
                    .getDep_id()));
        }
        initHide();
    }


    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        // Logs every event type; only PULISH_TAKEAWAY_DEP_CONFIG leads to any action.
        L.d(TAG, type + "=====" + event.getObj().toString());
        if (event.getType() == EventBusBean.PULISH_TAKEAWAY_DEP_CONFIG) {
            reqDepConfig();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    private void initData() {

        if (mMenuItemListener != null) {
            return;
        }

        mMenuItemListener = new MenuItemListener() {
            @Override
            public void onClickItem(View view, int menuResId) {
                // A second tap that ClickUtil treats as a double click is ignored, so a screen is
                // not opened twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Cases match the icon resource id passed by MenuItemView, not the view id.
                switch (menuResId) {
                    case R.mipmap.icon_order_detail:
                        // The H5 template gets the token, department id, the literal 1 and the
                        // current language, in that order.
                        RouterCenter.toWebActivity(String.format(H5Url.H5URL_ORDER_DETAIL,
                                SPUtil.getToken(), mDeptId, 1,
                                LanguageUtils.getCurentLocalLanguage()),true);
                        break;
                    case R.mipmap.menu_img_manage:

                        ARouter.getInstance()
                                .build("/image/manage/activity")
                                .navigation();
                        break;
                    case R.mipmap.menu_business_setting:
                        ARouter.getInstance()
                                .build("/business/setting/activity")
                                .navigation();
                        break;
                    case R.mipmap.menu_count_setting:
                        ARouter.getInstance()
                                .build("/count/setting/activity")
                                .navigation();
                        break;
                    case R.mipmap.menu_pay_setting:
                        ARouter.getInstance()
                                .build("/pay/setting/activity")
                                .withInt("K_CURENT_DEPT_ID", mDeptId)
                                .navigation();
                        break;
                    case R.mipmap.menu_delivery_setting:
                        ARouter.getInstance()
                                .build("/delivery/setting/activity")
                                .navigation();
                        break;
                    case R.mipmap.menu_dish_manage:
                        // hasDish is read at click time, so it is false if getDishList has not yet
                        // returned a positive count.
                        ARouter.getInstance()
                                .build("/dish/manage/activity")
                                .withBoolean("K_CODE",hasDish)
                                .navigation();

                        break;
                    default:
                        break;

                }
            }
        };


        menuDishManage.setMenuItemListener(mMenuItemListener);
        menuDeliverySetting.setMenuItemListener(mMenuItemListener);
        menuPaySetting.setMenuItemListener(mMenuItemListener);
        menuCountSetting.setMenuItemListener(mMenuItemListener);
        menuBusinessSetting.setMenuItemListener(mMenuItemListener);
        menuImgManage.setMenuItemListener(mMenuItemListener);
        itemMenuOrderDetail.setMenuItemListener(mMenuItemListener);
    }

    /**
     * getCount sets these targets; startAnimation counts up to them from zero.
     */
    float endTotal = 0f;
    int endOrderNum = 0;

    private void startAnimation() {
        // The amount counts up over 1500 ms and the order count over 500 ms, each from 0.
        startAnimationFloat(itemTotalAmount, 0f, endTotal, 1500);
        startAnimation(itemTotalOrderNum, 0, endOrderNum, 500);
    }

    private void startAnimationFloat(TextView itemTextView, float start, float end, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (itemTextView != null) {
                    // Each float frame is formatted as money from its string form, for example
                    // 12.5 passed as "12.5".
                    itemTextView.setText(StringUtils.formatMoneyNoPre(animation.getAnimatedValue().toString()));
                }
            }
        });
        animator.start();
    }

    private void startAnimation(TextView itemTextView, int start, int end, int duration) {
        // ofInt yields whole numbers, so going from 0 to 8 shows only 0 through 8.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (itemTextView != null) {
                    itemTextView.setText(animation.getAnimatedValue().toString());
                }
            }
        });
        animator.start();
    }

    private void initHide() {
        // Layouts 1 to 3 and itemLayout start visible and layout4 hidden; checkTakeaway below then
        // hides itemLayout unless the type is "1".
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.VISIBLE);
        layout3.setVisibility(View.VISIBLE);
        itemLayout.setVisibility(View.VISIBLE);
        layout4.setVisibility(View.GONE);

        if (depConfig != null) {
            // Only a non-empty has_delivery replaces the default "0".
            if (StringUtils.isNotEmpty(depConfig.getHas_delivery())) {
                takeawayType = depConfig.getHas_delivery();
            }

        }
        // The saved value must match the loaded one before any change, or a failed first change
        // would roll back to a stale value.
        savedTakeawayType = takeawayType;
        // false redraws the boxes without sending a request.
        checkTakeaway(false);
        initData();
        getCount();
        getDishList();
        if(code==1){
            reqDepConfig();
        }
    }

    /**
     * A CheckBox toggles itself before this runs, so each branch redraws from takeawayType to
     * overwrite that toggle.
     */
    @OnClick({R.id.check_takeaway_on, R.id.check_takeaway_off, R.id.check_takeaway_down, R.id.btn_enable, R.id.item_look_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.check_takeaway_on:
                // Tapping the box already selected only undoes its own toggle and sends nothing.
                if (takeawayType.equals("1")) {
                    checkTakeaway(false);
                    return;
                }
                takeawayType = "1";
                checkTakeaway(true);
                break;
            case R.id.check_takeaway_off:
                if (takeawayType.equals("0")) {
                    checkTakeaway(false);
                    return;
                }
                takeawayType = "0";

                checkTakeaway(true);
                break;
            case R.id.check_takeaway_down:
                if (takeawayType.equals("2")) {
                    checkTakeaway(false);
                    return;
                }

                // The redraw keeps the old type on screen; "2" is set only if the dialog is
                // confirmed, and cancel leaves everything unchanged.
                checkTakeaway(false);
                showSureDialog();
                break;

            case R.id.item_look_detail:
                // Same template order as the order detail link, plus two empty strings.
                RouterCenter.toWebActivity(String.format(H5Url.H5URL_BUSSINESS_OVERVIEW, SPUtil.getToken(),
                        mDeptId, 1, LanguageUtils.getCurentLocalLanguage(),"",""),true,getString(R.string.business_topbar_tip));
                break;
        }
    }

    private void showSureDialog() {

        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.sure_check_takeaway_down_tips));
        // Touching outside does not dismiss it, so one of the two buttons has to be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {

            @Override
            public void onClickSure() {
                takeawayType = "2";
                checkTakeaway(true);
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();

    }


    /**
     * Example: with "2" only the down box is checked, all three boxes are disabled and itemLayout
     * is hidden, so the state cannot be changed here until a rollback resets it.
     */
    private void checkTakeaway(boolean isReq) {
        checkTakeawayOn.setChecked(takeawayType.equals("1"));
        checkTakeawayOff.setChecked(takeawayType.equals("0"));
        checkTakeawayDown.setChecked(takeawayType.equals("2"));
        checkTakeawayOn.setEnabled(!takeawayType.equals("2"));
        checkTakeawayOff.setEnabled(!takeawayType.equals("2"));
        checkTakeawayDown.setEnabled(!takeawayType.equals("2"));
        itemLayout.setVisibility(takeawayType.equals("1") ? View.VISIBLE : View.GONE);
        if (isReq) {
            openTakeaway();
        }

    }

    /**
     * Loaded from SPUtil in initView and replaced by reqDepConfig; the refresh only stores it and
     * does not touch takeawayType or the boxes.
     */
    DepConfigResponse depConfig;

    private void reqDepConfig() {
        DeptIdRequest mRequest = new DeptIdRequest(mDeptId);
        HttpUtil.MethodSelect<DepConfigResponse> methodSelect = new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService mApiService) {
                return mApiService.selectDepConfig(mRequest);
            }
        };
        addDisposable(HttpUtil.sendRequest(methodSelect).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> dataBase) {
                // Stored only when the code is 1 and data is present; it is kept in SPUtil as the
                // response's toString text.
                if (dataBase.getCode() == 1) {
                    if (dataBase.getData() != null) {
                        depConfig = dataBase.getData();
                        SPUtil.setDepConfig(mActivity, dataBase.getData().toString());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // An observer receives onError or onComplete but not both, so onError calls
                // onComplete itself.
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Sends the current takeawayType as has_delivery. On code 1 the config is fetched again.
     * Otherwise a toast is shown and takeawayType and the boxes go back to the last saved value.
     */
    private void openTakeaway() {

        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("has_delivery", takeawayType);
        // The value sent is captured now because takeawayType can change again before the response
        // arrives.
        String requestedType = takeawayType;
        request.put("token", SPUtil.getToken());

        HttpUtil.DlyMethodSelect<Object> mMethodSelect = new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService mApiService) {
                return mApiService.stateDly(request);
            }
        };

        addDisposable(HttpUtil.sendDlyRequest(mMethodSelect)
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The HUD shows when the request is subscribed and is hidden in
                        // onComplete, which onError also calls.
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> dataBase) {
                        L.d("成功返回数据" + dataBase.getData());
                        if (dataBase.getCode() == 1) {
                            // The value sent becomes the new rollback point before the config is
                            // fetched again.
                            savedTakeawayType = requestedType;
                            reqDepConfig();

                        } else {
                            ToastUtils.showTipsFail(mActivity, dataBase.getMsg());
                            // Example: saved "0", the user taps on, so "1" is sent; a code other
                            // than 1 puts back "0", clears the on box and hides itemLayout.
                            takeawayType = savedTakeawayType;
                            checkTakeaway(false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        takeawayType = savedTakeawayType;
                        checkTakeaway(false);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                }));
    }

    private void getCount() {

        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());

        HttpUtil.DlyMethodSelect<TakeawayHomeData> mMethodSelect = new HttpUtil.DlyMethodSelect<TakeawayHomeData>() {
            @Override
            public Observable<BaseObj<TakeawayHomeData>> selectM(DlyApiService mApiService) {
                return mApiService.homedata(request);
            }
        };

        addDisposable(HttpUtil.sendDlyRequest(mMethodSelect)
                .subscribeWith(new BaseVpObserver<BaseObj<TakeawayHomeData>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<TakeawayHomeData> dataBase) {
                        L.d("成功返回数据" + dataBase.getData());
                        if (dataBase.getCode() == 1) {

                            TakeawayHomeData resp = dataBase.getData();
                            // The amount is cast to float because startAnimationFloat animates
                            // floats.
                            endTotal = (float) resp.getShould_count_now();
                            endOrderNum = resp.getOrder_num_now();
                            // The totals are animated only while the type is "1", which is the
                            // only state in which itemLayout is visible.
                            if (takeawayType.equals("1")) {


                                startAnimation();
                            }

                        } else {
                            ToastUtils.showTipsFail(mActivity, dataBase.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        hideHUD();
                    }
                }));
    }

    private void getDishList() {

        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mDeptId);
        request.put("token", SPUtil.getToken());

        HttpUtil.DlyMethodSelect<Integer> mMethodSelect = new HttpUtil.DlyMethodSelect<Integer>() {
            @Override
            public Observable<BaseObj<Integer>> selectM(DlyApiService mApiService) {
                return mApiService.dlyCount(request);
            }
        };

        addDisposable(HttpUtil.sendDlyRequest(mMethodSelect)
                .subscribeWith(new BaseVpObserver<BaseObj<Integer>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Integer> dataBase) {
                        L.d("成功返回数据" + dataBase.getData());
                        if (dataBase.getCode() == 1) {
                            // Any count above zero marks the department as having dishes; zero
                            // leaves hasDish unchanged.
                            if (dataBase.getData() > 0) {
                                hasDish = true;
                            }

                        } else {
                            ToastUtils.showTipsFail(mActivity, dataBase.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // getCount and getDishList both run from initHide, so each request hides
                        // the HUD when it ends.
                        hideHUD();
                    }
                }));
    }

    /**
     * Bound to the same down box as onViewClicked(View) above; its body is empty, so the down-box
     * logic lives in that handler.
     */
    @OnClick(R.id.check_takeaway_down)
    public void onViewClicked() {
    }


}
