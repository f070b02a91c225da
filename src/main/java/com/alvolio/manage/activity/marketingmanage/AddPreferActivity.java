/*
 * An Android screen that builds a discount offer from a form and submits it as an AddPreferRequest
 * through HttpUtil. The form holds two amounts, three counts, a validity mode (a fixed date range
 * or relative days), service-time tags and three switches. initTitle reads the department from the
 * launching intent, and initView sets the default validity mode and fills the tag list from the
 * department config stored in SPUtil. Clicks go to onViewClicked, where the date pickers update
 * the shared start and end fields, and the confirm button runs savePrefer. savePrefer validates
 * the form, sends the request and, on success, posts two EventBus events before closing.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddPreferRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.WorkTimeBean;
import com.alvolio.manage.util.BarUtils;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.IosSwitch;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ThreeStateCheckbox;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The ARouter path lets other screens open this activity by route string instead of by class
 * reference.
 */
@Route(path = "/add/prefer/activity")
public class AddPreferActivity extends BaseVcActivity {


    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.et_man)
    EditText etMan;
    @BindView(R.id.et_jian)
    EditText etJian;
    @BindView(R.id.et_shiyong)
    ItemSelectedAndEditView etShiyong;
    @BindView(R.id.et_lingqu)
    ItemSelectedAndEditView etLingqu;
    @BindView(R.id.et_zhang)
    ItemSelectedAndEditView etZhang;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.item_check_youxiaoqi1)
    CheckBox itemCheckYouxiaoqi1;
    @BindView(R.id.item_check_youxiaoqi2)
    CheckBox itemCheckYouxiaoqi2;
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.item_after_settime)
    LinearLayout itemAfterSettime;
    @BindView(R.id.day_start)
    ItemSelectedAndEditView dayStart;
    @BindView(R.id.day_valid)
    ItemSelectedAndEditView dayValid;
    @BindView(R.id.flow_time)
    TagFlowLayout flowTime;
    @BindView(R.id.item_tip)
    ImageView itemTip;
    @BindView(R.id.switch_useable)
    IosSwitch switchUseable;
    @BindView(R.id.switch_pre)
    IosSwitch switchPre;
    @BindView(R.id.switch_other)
    IosSwitch switchOther;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Validity mode: 0 shows the fixed date range (llSelectTime), 1 shows the relative-day inputs
     * (itemAfterSettime). savePrefer sends it as expiry type "0" or "1", and any other value
     * leaves the layout unchanged.
     */
    private int youxiaoqi = 0;

    /**
     * The Date fields are what the picker callbacks compare to reject an inverted range, while the
     * String fields are what gets sent. showSelectTime and both picker callbacks always update a
     * pair together so the two forms agree.
     */
    private Date startDate = null;
    private Date endDate = null;
    private String startTime = "";
    private String endTime = "";

    /**
     * Stays -1 when the intent lacks the extra, and is passed unchanged into the request.
     */
    private int mDeptId = -1;
    private String mDeptName = "";
    /**
     * Backing list of the tag adapter, filled in place so timeAdapter sees the items. Each bean's
     * open_time_end field doubles as its selected flag, "1" or "0".
     */
    private List<WorkTimeBean> timeList=new ArrayList<>();
    private TagAdapter timeAdapter;
    /**
     * Rebuilt by savePrefer as the comma-joined ids of the selected time beans.
     */
    private StringBuffer time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_prefer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and routes the ids listed on onViewClicked to that method.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {

        Intent intentExtra = getIntent();
        mDeptId = intentExtra.getIntExtra("K_CURENT_DEPT_ID", -1);
        // getStringExtra returns null when the extra is missing, so mDeptName can end up null
        // despite its "" default.
        mDeptName = intentExtra.getStringExtra("K_CURENT_DEPT_NAME");

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.add_prefer));
    }


    @Override
    protected void initView() {
        regEvent = true;
        // Ensures the buffer is non-null before savePrefer first rebuilds it.
        time=new StringBuffer("");
        dayStart.delLine();
        dayValid.delLine();
        // Applies the default mode 0, which checks the first box and fills the default dates
        // through showSelectTime. This gives startDate and endDate values before either picker
        // callback can dereference them.
        setYouxiaoqi();

        initUI();
    }

    private void initUI() {
        // Each tag's checked state is derived from its bean. A click writes the checkbox state
        // back as "1"/"0", then notifyDataChanged redraws every tag from the beans, so the list,
        // not the views, is the source of truth.
        timeAdapter = new TagAdapter<WorkTimeBean>(timeList) {
            @Override
            public View getView(FlowLayout parent, final int position, final WorkTimeBean mealsBean) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(AddPreferActivity.this.mActivity).inflate(R.layout.layout_item_taste_tag, flowTime, false);
                final ThreeStateCheckbox checkbox = (ThreeStateCheckbox) linearLayout.findViewById(R.id.check_check);
                checkbox.setText(mealsBean.getOpen_name());
                checkbox.setChecked(mealsBean.getOpen_time_end().equals("1"));
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mealsBean.setOpen_time_end(checkbox.isChecked() ? "1" : "0");
                        timeAdapter.notifyDataChanged();
                    }
                });
                return linearLayout;
            }
        };
        flowTime.setAdapter(timeAdapter);
        DepConfigResponse depConfig= SPUtil.getDepConfig();
        // The config is parsed only when it exists and its open-time JSON is non-empty. Parsed
        // items are appended, so the list grows if initUI runs twice.
        if (null!=depConfig&&!depConfig.getOpen_time_json().isEmpty()){
            List<WorkTimeBean> list=JSON.parseArray(depConfig.getOpen_time_json(),WorkTimeBean.class);
            timeList.addAll(list);
        }
        // Needed after filling timeList; the adapter was attached while the list was still empty.
        timeAdapter.notifyDataChanged();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the two checkboxes acting as a radio pair by setting both explicitly, and shows only
     * the panel for the chosen mode.
     */
    private void setYouxiaoqi() {
        switch (youxiaoqi) {
            case 0:
                itemCheckYouxiaoqi1.setChecked(true);
                itemCheckYouxiaoqi2.setChecked(false);
                itemAfterSettime.setVisibility(View.GONE);
                llSelectTime.setVisibility(View.VISIBLE);
                showSelectTime();
                break;
            case 1:
                itemCheckYouxiaoqi1.setChecked(false);
                itemCheckYouxiaoqi2.setChecked(true);
                itemAfterSettime.setVisibility(View.VISIBLE);
                llSelectTime.setVisibility(View.GONE);
                break;
        }
    }

    private void showSelectTime() {
        // An empty start gets the current time from TimeUtils and an empty end gets
        // getTimeAfterMonth(3). Earlier picks are kept, so switching back to mode 0 restores them
        // instead of resetting.
        if (StringUtils.isEmpty(startTime)) {
            itemSatartDate.setText(TimeUtils.getTimeNow());
        } else {
            itemSatartDate.setText(startTime);
        }
        if (StringUtils.isEmpty(endTime)) {
            itemEndDate.setText(TimeUtils.getTimeAfterMonth(3));
        } else {
            itemEndDate.setText(endTime);
        }

        // The dates are re-parsed from the displayed text so the Date fields and String fields
        // match exactly, whichever branch filled the labels.
        startDate = TimeUtils.shortString2Date(itemSatartDate.getText().toString().trim());
        endDate = TimeUtils.shortString2Date(itemEndDate.getText().toString().trim());
        startTime = itemSatartDate.getText().toString().trim();
        endTime = itemEndDate.getText().toString().trim();

        llSelectTime.setVisibility(View.VISIBLE);
    }


    /**
     * Set by the soft-keyboard listener; once it is positive, addOnSoftKeyBoardVisibleListener
     * returns without registering again.
     */
    public int keyboardHeight = 0;


    /**
     * Add and remove must receive the same layoutListener instance for removal to detach it.
     */
    public void addLayoutListener() { llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener); }

    public void removeLayoutListener() { llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener); }

    /**
     * Set once the layout has been scrolled for the current keyboard showing, so repeated layout
     * passes don't scroll again. It is cleared when the keyboard hides.
     */
    boolean hasChange = false;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //获取当前页面窗口的显示范围
            Rect r = new Rect();
            llMain.getWindowVisibleDisplayFrame(r);
            // Height hidden below the visible frame. For example, root 2000 with r.bottom 1200
            // gives 800; with a 120 px navigation bar the threshold is 220, so 800 counts as the
            // keyboard being up.
            int mainInvisibleHeight = llMain.getRootView().getHeight() - r.bottom;
            L.d("mainInvisibleHeight==" + mainInvisibleHeight);

            int navigationBarHeight = 0;
            if (BarUtils.isNavigationBarShow(mActivity)) {
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d("navigationBarHeight==" + navigationBarHeight);
            }

            //若不可视区域高度大于100，则键盘显示
            if (mainInvisibleHeight > 100 + navigationBarHeight) {
                //软键盘弹起时

                int[] location = new int[2];
                // Window coordinates of btnSure; location[1] is the top edge used for the bottom
                // calculation.
                btnSure.getLocationInWindow(location);


                //当前布局最底部的绝对高度 = 按钮控件左上角离屏幕顶部的绝对高度 + 按钮控件的高度值
                int currentLayoutBottomHeight = location[1] + btnSure.getHeight();

                //如果键盘弹起时不滚动布局，则继续处理剩下的逻辑，否则结束
                if (hasChange) {
                    return;
                }

                //我们针对特定的需求，只处理标记号以下的高度，若标记高度之上的按钮，则不管他
                // 例如一般我们是需要处理按钮在键盘底部显示不全的情况，或者按钮位于键盘上方且底部小于键盘弹起后的矩形的Bottom值，则不做处理
                if (currentLayoutBottomHeight - r.bottom < 0) {
                    return;
                }
                //最终判断
                //如果软键盘弹起后，当前按钮落在不可视区域内，或者按钮的底部低于Rect的bottom值，则需要把整个主布局向上滚动
                int distanceToBottom = currentLayoutBottomHeight - r.bottom;
                //设置主布局的偏移位置，从而达到显示全部的效果
                llMain.scrollTo(0, distanceToBottom - DensityUtils.dip2px(mActivity, 120));
                hasChange = true;

            } else {
                //软键盘隐藏时
                hasChange = false;
                //软键盘隐藏时，主布局恢复原位
                llMain.scrollTo(0, 0);
            }
        }
    };

    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * 添加键盘弹出隐藏监听
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // Skips registration once a keyboard height has already been measured.
        if (keyboardHeight > 0) {
            return;
        }
        //获取当前根视图在屏幕上显示的大小
        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                int height = decorView.getHeight();

                //根视图显示高度小于整体高度0.8，判定为键盘显示
                boolean isVisible = (visibleHeight / (double) height < 0.8);

                int statusBarHeight = 0;
                // Reads the status bar dimension id by reflection. If that throws, statusBarHeight
                // stays 0 and the stored keyboard height includes the status bar.
                try {
                    Class c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    int stateBarValue = Integer.parseInt(c.getField("status_bar_height").get(o).toString());
                    statusBarHeight = getContext().getResources().getDimensionPixelSize(stateBarValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // 键盘由隐藏变为显示时记录键盘高度
                if (isVisible && isVisible != isVisiableForLast) {
                    keyboardHeight = height - visibleHeight - statusBarHeight;
                    //保存坚盘高度
                    SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                }

                //当前键盘弹起标志作为前一次弹起标志
                isVisiableForLast = isVisible;
            }
        };
        //给View添加全局的布局监听器
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    @OnClick({R.id.item_tip, R.id.item_check_youxiaoqi1, R.id.item_check_youxiaoqi2, R.id.item_satart_date, R.id.item_end_date, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_check_youxiaoqi1:
                youxiaoqi = 0;
                setYouxiaoqi();
                break;
            case R.id.item_check_youxiaoqi2:
                youxiaoqi = 1;
                setYouxiaoqi();
                break;
            case R.id.item_satart_date:
                // The current label text is passed as the picker's starting value. A start later
                // than endDate is rejected with a warning, leaving all start fields unchanged.
                PickerUtils.showTimePickerAfterNow(mActivity, null, null, itemSatartDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date selectedDate) {
                        if (endDate.getTime() - selectedDate.getTime() < 0) {
                            ToastUtils.showTipsWarning(mActivity.getString(R.string.start_time_after_end_time2));
                        } else {
                            startDate = selectedDate;
                            itemSatartDate.setText(TimeUtils.date2String(startDate));
                            startTime = TimeUtils.date2String(startDate);
                        }
                    }
                });
                break;
            case R.id.item_end_date:
                PickerUtils.showTimePickerAfterNow(mActivity, null, null, itemEndDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date selectedDate) {
                        // A symmetric check: an end before startDate is rejected, and the end
                        // fields keep their previous values.
                        if (selectedDate.getTime() - startDate.getTime() < 0) {
                            ToastUtils.showTipsWarning(mActivity.getString(R.string.start_time_after_end_time2));
                        } else {
                            endDate = selectedDate;
                            itemEndDate.setText(TimeUtils.date2String(endDate));
                            endTime = TimeUtils.date2String(endDate);
                        }
                    }
                });
                break;
            case R.id.btn_sure:
                // Ignores rapid repeat taps so one press can't send the add request twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                savePrefer();
                break;
            case R.id.item_tip:
                showTipsPopuWindow(getString(R.string.after_receiving), itemTip);
                break;
            default:
                break;
        }
    }

    private void savePrefer() {
        final String man = etMan.getText().toString().trim();
        final String jian = etJian.getText().toString().trim();

        // The two amounts are only checked for being non-empty and are sent as the trimmed
        // strings.
        if (StringUtils.isEmpty(man) || StringUtils.isEmpty(jian)) {
            ToastUtils.showTipsWarning(getString(R.string.toast_man_jian));
            return;
        }
        final String zhang = etZhang.getValue().trim();
        final String lingqu = etLingqu.getValue().trim();
        final String shiyong = etShiyong.getValue().trim();

        // Each count must be present and at least 1, checked in the order zhang, lingqu, shiyong.
        // The first failure shows its toast and stops. The empty check short-circuits, so an empty
        // string is never parsed.
        if (StringUtils.isEmpty(zhang) || Integer.valueOf(zhang) < 1) {
            ToastUtils.showTipsWarning(getString(R.string.toast_zhang));
            return;
        }

        if (StringUtils.isEmpty(lingqu) || Integer.valueOf(lingqu) < 1) {
            ToastUtils.showTipsWarning(getString(R.string.toast_lingqu));
            return;
        }

        if (StringUtils.isEmpty(shiyong) || Integer.valueOf(shiyong) < 1) {
            ToastUtils.showTipsWarning(getString(R.string.toast_shiyong));
            return;
        }
        // Rebuilt on every save so a retry doesn't append ids twice. For example, selected beans
        // with ids 3 and 7 give "3,7", because a comma is added only before a non-first id. No
        // selection stops here with a warning.
        time=new StringBuffer("");
        for (WorkTimeBean item:timeList){
            if (StringUtils.getStringText(item.getOpen_time_end()).equals("1")){
                if (StringUtils.isNotEmpty(time.toString()))
                    time.append(",");
                time.append(item.getId());
            }
        }
        if (StringUtils.isEmpty(time.toString())){
            ToastUtils.showTipsWarning(getString(R.string.toast_use_time));
            return;
        }


        // The company id comes from the login info stored in SPUtil.
        final AddPreferRequest request = new AddPreferRequest(mDeptId, mDeptName, SPUtil.getLoginInfo().getCompany_id());

        // 基础信息
        request.setCoupon_type(0);
        // The jian amount is sent as both coupon value and subtract money, and man as the lowest
        // money.
        request.setCoupon_value(jian);
        request.setSubtract_money(jian);
        request.setLowest_money(man);
        request.setIssue_number(zhang);
        request.setReceive_number(lingqu);
        request.setUse_number(shiyong);

        // 使用时间
        if (youxiaoqi == 0) {
            request.setExpiry_date_type("0"); // 固定时间
            request.setFixed_time_start(startTime); // 开始时间
            request.setFixed_time_end(endTime); // 结束时间
            request.setRelative_time_days(""); // 有效天数
            request.setRelative_time_effect(""); // 生效时间
        } else {
            request.setExpiry_date_type("1"); // 相对时间
            request.setFixed_time_start(null);
            request.setFixed_time_end(null);
            request.setRelative_time_effect(StringUtils.getStringOne(dayStart.getValue()));
            request.setRelative_time_days(StringUtils.getStringOne(dayValid.getValue()));
        }

        request.setService_stage(time.toString());

        // This mapping is inverted compared with the two switches below: the switch being on sends
        // "0".
        request.setHolidays_can_use(switchUseable.getSwitchState() ? "0" : "1");
        // 0- 无需预约 1-需要预约
        request.setNeed_appointment(switchPre.getSwitchState() ? "1" : "0");
        // 是否可以转赠 0-不可以 1-可以
        request.setCan_share(switchOther.getSwitchState() ? "1" : "0");

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.addPrefer(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> beanBaseMainOptional) {
                // Any code of 1 or more counts as success; otherwise the server's message is
                // shown.
                if (beanBaseMainOptional.getCode() >= 1) {

                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));

                    // 关闭上次的界面
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, PromotionTypeActivity.class.getSimpleName()));

                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.POINT_REFRESH_PREFRE_LIST, ""));

                    doOnBackPressed();

                } else {
                    ToastUtils.showTipsFail(mActivity, beanBaseMainOptional.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every error, not only a timeout, is logged and then shown with the timeout
                // toast. The explicit onComplete call reaches the empty override below.
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
