/*
 * Creates, or shows read-only, a promotion that reprices the second copy of chosen dishes, either
 * by a percentage off or by a fixed amount off. Edits to the rate or amount field are debounced
 * through mHandler and rebuild mList, the preview rows shown by mAdapter, from selectDishList,
 * which arrives from the dish picker through onActivityResult. An optional time window comes back
 * from the time picker as mSelectTimeBean and is shown as weekday tags; removing a tag also clears
 * that weekday's flag in the bean. saveData checks the form, turns this state into a request map
 * and posts it through HttpUtil, and on success sends EventBus events and leaves the screen. In
 * detail mode the form is filled once from the passed PreferSaleSecondPromotionResponse and the
 * inputs are disabled.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.WithDishListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.bean.SelectTimeBean;
import com.alvolio.manage.base.bean.SpecailBean;
import com.alvolio.manage.base.bean.WeekBean;
import com.alvolio.manage.base.bean.WithDishBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.OnDishList;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.net.response.PreferSaleSecondPromotionResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加第二份优惠
 */
@Route(path = "/add/sale/second/promotion/activity")
public class AddSaleSecondPromotionActivity extends BaseVcActivity {

    @BindView(R.id.ll_item_s)
    LinearLayout llItemS;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.recyclerview_dish)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_sale_content)
    LinearLayout llSaleContent;
    @BindView(R.id.item_click_root)
    RelativeLayout itemClickRoot;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.etDiscount)
    InputFromEndDecimalEditText etDiscount;// 减少金额
    @BindView(R.id.item_check_zhekou)
    CheckBox itemCheckZhekou;
    @BindView(R.id.item_check_zhijian)
    CheckBox itemCheckZhijian;
    @BindView(R.id.item_check_is_shoumai1)
    CheckBox itemCheckIsShoumai1;
    @BindView(R.id.item_check_is_shoumai2)
    CheckBox itemCheckIsShoumai2;
    @BindView(R.id.ll_shoumai_time)
    LinearLayout llShoumaiTime;
    @BindView(R.id.item_add_shoumai)
    TextView itemAddShoumai;
    @BindView(R.id.item_select_not_dish)
    TextView itemSelectNotDish;
    @BindView(R.id.ll_sale_prefer_time_checked_content)
    LinearLayout llSalePreferTimeCheckedContent;
    @BindView(R.id.rate_hint)
    TextView rateHint;

    @BindView(R.id.item_showmai_time)
    TextView itemShowmaiTime;
    @BindView(R.id.item_showmai_time_day)
    TextView itemShowmaiTimeDay;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.flow_add_shoumai)
    TagFlowLayout flowAddShoumai;
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_tips)
    ImageView itemTips;

    /**
     * Its text is the promotion name, which saveData requires and checks against length.
     */
    @BindView(R.id.item_name)
    ItemSelectedAndEditView itemName;

    /**
     * Sent as dep_id and passed to the dish picker; it stays -1 when the intent carries no
     * department extra.
     */
    private int mDeptId = -1;//当前部门
    /**
     * Both start as MeasureSpec values for resetLayout; height is later overwritten with a
     * measured pixel height.
     */
    private int height = 0, width = 0;
    /**
     * Besides choosing the enabled input, it decides which text watcher schedules refreshes, how
     * getWithDishBeanByDish prices each row, and what is sent as snd_dis_type.
     */
    private int secondPromotion = 0;// 0=折扣   1=减价
    /**
     * When 1, saveData requires a start date in mSelectTimeBean and sends effect_type "1" with the
     * window.
     */
    private int shoumai = 0;// 1是否售买  1售买  0一直买不要时间

    /**
     * Returned by the time picker and handed back to it on the next open; its weekday flags are
     * indexed 0 for week1 through 6 for week7.
     */
    private SelectTimeBean mSelectTimeBean = null;
    private String[] weekList = new String[]{};
    /**
     * Weekday tags on screen; each WeekBean keeps its 0-6 index so that removing the tag can clear
     * the matching flag.
     */
    private List<WeekBean> timeTags = new ArrayList<>();
    private TagAdapter timeTagAdapter = null;

    /**
     * Ids returned by the dish picker, kept index-aligned with selectDishList so a row delete can
     * remove the same position from both.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    private List<DishListResponse.DishSimpleVOSBean> selectDishList = new ArrayList<>();

    /**
     * Preview rows, built one per selected dish by refreshData or parsed from dish_ids in detail
     * mode; saveData sends this list as dish_ids.
     */
    private List<WithDishBean> mList = new ArrayList<>();
    private WithDishListAdapter mAdapter = null;

    private boolean isDetail = false;
    private PreferSaleSecondPromotionResponse mPreferSaleSecondPromotionResponse = null;

    /**
     * Maximum promotion name length, raised to 30 for the English locale in initTimeTagView and
     * used both in the hint and in the saveData check.
     */
    int length = 10;

    @Override
    protected int getLayoutId() {
        // The extras are read here, before the layout is chosen, so isDetail picks the inflated
        // layout and the detail response is loaded only in detail mode.
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isDetail = intent.getBooleanExtra("K_IS_DETAIL", false);
        if (isDetail) {
            mPreferSaleSecondPromotionResponse = (PreferSaleSecondPromotionResponse) intent.getSerializableExtra("K_CURENT_PREFER_BEAN");
        }
        return isDetail ? R.layout.activity_add_sale_second_promotion_detail : R.layout.activity_add_sale_second_promotion;
    }

    @Override
    protected void initTitle() {
        // 初始化 mTopBar
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.text_sale_2));
        // Only the English locale gets this literal suffix; other locales keep the layout's own
        // text.
        if (SPUtil.getLocaleStr().equals("en")) {
            rateHint.setText("% off");
        }

    }

    /**
     * Skips the rebuild when nothing has been picked; in detail mode selectDishList stays empty,
     * so the rows parsed in initData are never replaced here.
     */
    private void resetListPrice() {
        if (selectDishList != null && selectDishList.size() > 0) {
            refreshData();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Drops pending debounce and relayout messages so none of them runs against the destroyed
        // activity.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // weekList must exist before initData and getSelectTime, which map weekday indices 0-6
        // onto these labels.
        weekList = new String[]{
                getString(R.string.week1), getString(R.string.week2), getString(R.string.week3),
                getString(R.string.week4), getString(R.string.week5),
                getString(R.string.week6), getString(R.string.week7)};
        getViewHeight();

        // Both adapters are created before initData so its notify calls reach them; initListener
        // runs after initData, so the texts set there schedule no price refresh.
        initTimeTagView();
        initDishListRecycle();
        if (isDetail && mPreferSaleSecondPromotionResponse != null) {
            initData();
        } else {
            setSecondPromotion();
        }
        // Runs after initData so a shoumai value read from the detail response shows in the
        // checkboxes.
        setIsShouMai();
        initListener();
        etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        itemTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsPopuWindow(getString(R.string.discount_rate_tips), v);
            }
        });
    }

    private void initData() {
        itemName.setValue(StringUtils.getStringText(mPreferSaleSecondPromotionResponse.getPmt_name()));
        itemName.setEnabled(false);
        String snd_dis_type = mPreferSaleSecondPromotionResponse.getSnd_dis_type();// 0折扣     1立减
        String snd_dis_quota = mPreferSaleSecondPromotionResponse.getSnd_dis_quota();// 折扣或立减数值
        // Any type other than "0", including null or empty, is shown as a fixed reduction.
        if (StringUtils.isNotEmpty(snd_dis_type) && snd_dis_type.equals("0")) {
            secondPromotion = 0;
            etRate.setText(snd_dis_quota);
            etRate.setEnabled(false);

            etDiscount.setText(StringUtils.formatMoneyNoPre(""));
            etDiscount.setEnabled(false);

            itemCheckZhekou.setChecked(true);
            itemCheckZhijian.setChecked(false);
        } else {
            secondPromotion = 1;
            etRate.setText("");
            etRate.setEnabled(false);

            etDiscount.setText(StringUtils.formatMoneyNoPre(snd_dis_quota));
            etDiscount.setEnabled(false);

            itemCheckZhekou.setChecked(false);
            itemCheckZhijian.setChecked(true);
        }

        // 查询是否有售买时间
        String start_time = mPreferSaleSecondPromotionResponse.getEffect_date_start();
        String end_time = mPreferSaleSecondPromotionResponse.getEffect_date_end();
        if (StringUtils.isNotEmpty(start_time) && StringUtils.isNotEmpty(end_time)) {
            shoumai = 1;
            llShoumaiTime.setVisibility(View.VISIBLE);
            itemShowmaiTimeDay.setText(String.format("%s - %s", mPreferSaleSecondPromotionResponse.getEffect_date_start(), mPreferSaleSecondPromotionResponse.getEffect_date_end()));
            itemShowmaiTime.setText(String.format("%s - %s", mPreferSaleSecondPromotionResponse.getEffect_time_start(), mPreferSaleSecondPromotionResponse.getEffect_time_end()));

            // 星期
            boolean[] zs = new boolean[]{false, false, false, false, false, false, false};
            // zs uses index 0 for week1 through 6 for week7, while the server sends 1-6 for Monday
            // to Saturday and 0 for Sunday; for example ["1","0"] sets zs[0] and zs[6] and yields
            // the week1 and week7 tags.
            String weeks = mPreferSaleSecondPromotionResponse.getEffect_weeks();
            if (StringUtils.isNotEmpty(weeks)) {
                List<String> weeks2 = JSON.parseArray(weeks, String.class);
                if (weeks2.size() > 0) {
                    for (String w : weeks2) {
                        if (Integer.valueOf(w) > 0) {
                            zs[Integer.valueOf(w) - 1] = true;
                        } else {
                            // 周日   在收到的数组中是0
                            zs[6] = true;
                        }
                    }
                }
            }

            // Tags are rebuilt in weekday order, whatever order the server sent.
            timeTags.clear();
            for (int i = 0; i < zs.length; i++) {
                if (zs[i]) {
                    timeTags.add(new WeekBean(i, weekList[i]));
                }
            }
            if (timeTagAdapter != null) {
                timeTagAdapter.notifyDataChanged();
            }
            reloadLayout();
        } else {
            shoumai = 0;
        }
        // 适用菜品
        String dish_ids = mPreferSaleSecondPromotionResponse.getDish_ids();
        // The rows are taken as stored on the server, not recomputed, and selectDishList stays
        // empty.
        if (StringUtils.isNotEmpty(dish_ids)) {
            List<WithDishBean> temps = JSON.parseArray(dish_ids, WithDishBean.class);
            mList.clear();
            mList.addAll(temps);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initListener() {
        // Each keystroke cancels the pending message in onTextChanged and posts a new one 800 ms
        // later in afterTextChanged, so prices are recomputed once typing pauses; the rate field
        // uses what 0 and acts only in rate mode.
        etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (secondPromotion == 0) {
                    mHandler.removeMessages(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (secondPromotion == 0){
                    mHandler.sendEmptyMessageDelayed(0, 800);
                }
            }
        });
        // The amount field uses what -1 so its pending refresh is cancelled apart from the rate
        // field's, and it acts only in amount mode.
        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (secondPromotion == 1) {
                    mHandler.removeMessages(-1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (secondPromotion == 1){
                    mHandler.sendEmptyMessageDelayed(-1, 800);
                }
            }
        });
    }

    private void initDishListRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // The adapter gets isDetail and shares mList, so changing mList and then notifying is what
        // updates the rows.
        mAdapter = new WithDishListAdapter(mActivity, isDetail, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                switch (view.getId()) {
                    case R.id.btn_del:
                        // The three lists are trimmed at the same position because refreshData
                        // builds mList one row per selectDishList entry in order; the guard makes
                        // a delete do nothing when no dishes were picked in this session, as in
                        // detail mode.
                        if (selectDishList.size() > 0 && mList.size() > 0) {
                            selectDishList.remove(position);
                            selectPositionIds.remove(position);
                            mList.remove(position);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /***
     * 设置宽度与高度
     */
    private void getViewHeight() {
        // Both specs are UNSPECIFIED with size 0, which lets a measured view report its full
        // content size with no parent limit.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * 设置第二份优惠类型
     */
    private void setSecondPromotion() {
        // Clears the inactive field; since secondPromotion is already updated, the cleared field's
        // watcher sees the other mode and schedules nothing.
        switch (secondPromotion) {
            case 0: // 折扣
                itemCheckZhekou.setChecked(true);
                itemCheckZhijian.setChecked(false);
                etRate.setEnabled(true);
                etDiscount.setEnabled(false);
                etDiscount.setText("");
                break;
            case 1:// 减价
                itemCheckZhekou.setChecked(false);
                itemCheckZhijian.setChecked(true);
                etRate.setEnabled(false);
                etDiscount.setEnabled(true);
                etRate.setText("");
                break;
        }
    }

    /**
     * 设置是否限定售买时间
     */
    private void setIsShouMai() {
        // The two checkboxes act as a pair; only the section's visibility changes, and
        // mSelectTimeBean is kept, so switching back shows the earlier window again.
        switch (shoumai) {
            case 0:
                itemCheckIsShoumai1.setChecked(true);
                itemCheckIsShoumai2.setChecked(false);
                llSalePreferTimeCheckedContent.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckIsShoumai1.setChecked(false);
                itemCheckIsShoumai2.setChecked(true);
                llSalePreferTimeCheckedContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void initTimeTagView() {
        // Detail mode uses the gray tag layout; each clear button captures its position at bind
        // time, and the adapter is re-bound through notifyDataChanged after every removal.
        timeTagAdapter = new TagAdapter<WeekBean>(timeTags) {
            @Override
            public View getView(FlowLayout parent, final int position, WeekBean t) {
                LinearLayout tv = (LinearLayout) LayoutInflater.from(mActivity)
                        .inflate(isDetail ? R.layout.layout_item_tag_edit_gray : R.layout.layout_item_tag_edit,
                                flowAddShoumai, false);

                TextView item_tag_content = tv.findViewById(R.id.item_tag_content);
                item_tag_content.setText(t.getWeek());
                ImageView imageView = tv.findViewById(R.id.item_tag_clear);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // removeWeek must run before the tag is removed because it reads the
                        // WeekBean at this position; it keeps the flags saveData sends in line
                        // with the visible tags.
                        removeWeek(timeTags.get(position));
                        timeTags.remove(position);
                        timeTagAdapter.notifyDataChanged();
                        reloadLayout();
                    }
                });
                return tv;
            }
        };
        flowAddShoumai.setAdapter(timeTagAdapter);
        // The name limit is set here, before the hint is formatted with it and before saveData can
        // check it.
        if (SPUtil.getLocaleStr().equals("en")) {
            length = 30;
        }
        itemName.setHint(String.format(getString(R.string.sale_prefer_name_tips), length));
    }

    private void removeWeek(WeekBean week) {
        if (week != null && mSelectTimeBean != null) {
            // Clears the flag at the tag's 0-6 index and writes the array back; in detail mode
            // mSelectTimeBean is null, so only the tag disappears.
            boolean[] mStatusList = mSelectTimeBean.getWeekStatus();
            mStatusList[week.getIndex()] = false;
            mSelectTimeBean.setWeekStatus(mStatusList);
        }
    }

    /**
     * Pending what 1 messages are not removed first, so each call triggers its own remeasure 50 ms
     * later.
     */
    private void reloadLayout() {
        // 延迟重新计算布局高度
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * What 0 and -1 come from the text watchers and the mode switch and rebuild prices; what 1
     * comes from reloadLayout. Built without an explicit Looper, it handles messages on the thread
     * that constructs the activity, the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                case -1:
                    resetListPrice();
                    break;
                case 1:
                    resetLayout();
                    break;
            }
        }
    };

    private void resetLayout() {
        // Measures llSaleContent with no height limit, then pins its layout height to that value
        // so the section grows or shrinks with the tag rows.
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llSaleContent.measure(width, height);
        height = llSaleContent.getMeasuredHeight();
        L.d("==>height=" + height);

        ViewGroup.LayoutParams params = llSaleContent.getLayoutParams();
        params.height = height;
        llSaleContent.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dish result is accepted whenever data is present, without checking resultCode; the
        // time result also needs RESULT_OK.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST && data != null) {
            // cacheDishList supplies the chosen dishes in onNext; both lists are replaced rather
            // than merged, then refreshData prices them with the current rate or amount.
            mActivity.cacheDishList(new OnDishList<List<DishListResponse.DishSimpleVOSBean>>() {
                @Override
                public void onNext(List<DishListResponse.DishSimpleVOSBean> data1) {
                    // The ids are read from the same result intent and stored alongside the
                    // dishes.
                    List<String> selectIds = (List<String>) data.getSerializableExtra("selectPositionIds");
                    selectDishList.clear();
                    selectDishList.addAll(data1);
                    selectPositionIds.clear();
                    selectPositionIds.addAll(selectIds);
                    refreshData();
                }

                @Override
                public void onOther(String key) {

                }
            });
        } else if (resultCode == Activity.RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME && data != null) {
            // Replaces the bean that was handed to the picker; only a non-null result updates the
            // display.
            mSelectTimeBean = (SelectTimeBean) data.getSerializableExtra("selectTime");
            if (mSelectTimeBean != null) {
                getSelectTime();
            }
        }
    }

    /**
     * Shows the date and time ranges and rebuilds tags from weekStatus, index i mapping to
     * weekList[i]; for example flags true at 0 and 4 give the week1 and week5 tags.
     */
    private void getSelectTime() {
        llShoumaiTime.setVisibility(View.VISIBLE);
        itemShowmaiTimeDay.setText(String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr()));
        itemShowmaiTime.setText(String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr()));

        // 星期
        boolean[] weekStatus = mSelectTimeBean.getWeekStatus();
        timeTags.clear();
        for (int i = 0; i < weekStatus.length; i++) {
            if (weekStatus[i]) {
                timeTags.add(new WeekBean(i, weekList[i]));
            }
        }
        // 刷新
        if (timeTagAdapter != null) {
            timeTagAdapter.notifyDataChanged();
        }

        reloadLayout();
    }

    /**
     * Both inputs are parsed whatever the mode, and getWithDishBeanByDish picks which one to
     * apply; an empty rate leaves discount at -1, which keeps prices unchanged, and an empty
     * amount leaves deccount at 0.
     */
    private void refreshData() {
        mList.clear();
        // 折扣
        String deSale = etRate.getText().toString().trim();

        // 如果是减价
        String deSaleMoney = etDiscount.getText().toString().trim();
        float discount = -1;
        if (StringUtils.isNotEmpty(deSale)) {
            // 如果设置了折扣
            discount = Float.valueOf(deSale);
            // Rates above 100 are capped, so the fraction never exceeds 1 and a discounted price
            // never drops below 0; for example "20" becomes 0.2 and "150" becomes 1.0.
            if (discount > 100) {
                discount = 100;
            }
            discount = (discount / 100);
            discount = StringUtils.formatMoneyFloat(String.valueOf(discount));

        }
        float deccount = 0;
        if (StringUtils.isNotEmpty(deSaleMoney)) {
            // 如果设置的是减价
            String deSaleMoneyFormat = StringUtils.formatMoneyNoPre(deSaleMoney);
            deccount = StringUtils.formatMoneyFloat(deSaleMoneyFormat);
        }
        for (DishListResponse.DishSimpleVOSBean bean : selectDishList) {
            mList.add(getWithDishBeanByDish(bean, discount, deccount));
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For weight_spec "2" with spec_detail, the first spec supplies id, unit and price, and the
     * title becomes name-unit; otherwise dish_price is used and spec_id stays 0.
     */
    private WithDishBean getWithDishBeanByDish(DishListResponse.DishSimpleVOSBean selectDish, float discount, float deccount) {
        WithDishBean bean = new WithDishBean("", "");

        String spec_detail = selectDish.getSpec_detail();
        String weight_spec = selectDish.getWeight_spec();

        int spec_id = 0;
        String spec_unit = "";
        float price = 0;
        if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            // 获取第一个数据
            List<SpecailBean> bs = JSON.parseArray(spec_detail, SpecailBean.class);
            if (bs.size() > 0) {
                spec_id = bs.get(0).getId();
                spec_unit = StringUtils.getStringText(bs.get(0).getSpec_unit());
                price = bs.get(0).getSpec_price();
            }
        } else {
            price = selectDish.getDish_price();
        }

        bean.setDish_id(selectDish.getDish_id());
        bean.setDish_name(selectDish.getDish_name());
        bean.setWeight_spec(weight_spec);

        String title = "";
        if (StringUtils.isNotEmpty(spec_unit)) {
            title = selectDish.getDish_name() + "-" + spec_unit;
            bean.setSpec_id(spec_id);
            bean.setSpec_unit(spec_unit);
        } else {
            title = selectDish.getDish_name();
            bean.setSpec_id(spec_id);
            bean.setSpec_unit("");
        }

        String salepmt_price = "";
        // Rate mode charges price times (1 - discount), so 30.00 at a rate of 20 gives 24; amount
        // mode subtracts deccount and floors at 0, so 3.00 minus 5 gives 0.
        if (secondPromotion == 0) {
            if (discount >= 0) {
                price = price * (1 - discount);
            }
            salepmt_price = StringUtils.formatMoneyNoPre(price);
        } else {
            price = price - deccount;
            if (price < 0) {
                price = 0;
            }
            salepmt_price = StringUtils.formatMoneyNoPre(price);
        }
        bean.setSalepmt_price(salepmt_price);

        // The row label joins the localized second_price text and the formatted price with a
        // full-width colon.
        String price1 = String.format("%s：%s", mActivity.getString(R.string.second_price), salepmt_price);

        bean.setTitle(title);
        bean.setPrice(price1);

        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.item_check_is_shoumai1, R.id.item_check_is_shoumai2, R.id.item_check_zhekou, R.id.item_check_zhijian, R.id.item_add_shoumai, R.id.ll_select_type, R.id.item_save})
    public void onViewClicked(View view) {
        // Among the ids bound here, only item_add_shoumai and item_save clicks are throttled by
        // ClickUtil; checkbox toggles go through at once.
        if ((view.getId() == R.id.item_add_shoumai || view.getId() == R.id.item_showmai_time_day
                || view.getId() == R.id.item_showmai_time || view.getId() == R.id.item_save)
                && ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            // 售买时间
            case R.id.item_add_shoumai:
                // The bean is created on first use so the picker always gets one to edit and
                // return.
                if (mSelectTimeBean == null) {
                    mSelectTimeBean = new SelectTimeBean();
                }
                ARouter.getInstance().build("/select/time/activity")
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.shengxiao_time1))
                        .withSerializable("K_SELECT_TIME", mSelectTimeBean)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME);
                break;
            case R.id.item_check_is_shoumai1:
                shoumai = 0;
                setIsShouMai();
                break;
            case R.id.item_check_is_shoumai2:
                shoumai = 1;
                setIsShouMai();
                break;
            // 点击折扣
            case R.id.item_check_zhekou:
                // sendEmptyMessage queues the refresh, which runs after this handler returns, so
                // it sees the new secondPromotion and the cleared field; switching from amount to
                // rate with an empty rate gives rows at full price.
                if (secondPromotion == 1) {
                    // 如果之前是减价，现在设置为折扣，需要重新刷新
                    mHandler.sendEmptyMessage(0);
                }
                secondPromotion = 0;// 0=折扣
                setSecondPromotion();
                break;
            // 点击减价
            case R.id.item_check_zhijian:
                if (secondPromotion == 0) {
                    // 如果之前是折扣，现在设置为减价，需要重新刷新
                    mHandler.sendEmptyMessage(0);
                }
                secondPromotion = 1;// 1=减价
                setSecondPromotion();
                break;
            case R.id.item_save:
                saveData();
                break;
            // 选择菜品
            case R.id.ll_select_type:
                // Dish choice is locked in detail mode; otherwise the current dishes and ids are
                // passed so the picker can show them as chosen.
                if (isDetail) {
                    return;
                }
                ARouter.getInstance()
                        .build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.with_dish1))
                        .withString("K_IS_ONLY_MEAL", "0")
                        .withInt("K_SETED_FLAG", 2)
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_SHOW_CHANGE_PRICE", true)
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectDishList)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void saveData() {
        // Checks run in this order and stop at the first failure: name present, name within
        // length, at least one row, a rate or amount, and, for a limited window, a start date.
        String promotName = itemName.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(promotName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_prefer_name));
            return;
        }
        if (promotName.length() > length) {
            ToastUtils.showTipsWarning(String.format(getString(R.string.sale_prefer_name_tips), length));
            return;
        }
        if (mList == null || mList.size() < 1) {
            ToastUtils.showTipsWarning(getString(R.string.toast_prefer_num_must));
            return;
        }
        Map<String, Object> request = new HashMap<>();
        // coupon_type is always "3" here, and snd_dis_type mirrors secondPromotion.
        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("dep_id", mDeptId);
        request.put("coupon_type", "3");
        request.put("pmt_name", promotName);
        request.put("snd_dis_type", secondPromotion + "");
        if (secondPromotion == 0) {
            String deSale = etRate.getText().toString().trim();
            if (StringUtils.isEmpty(deSale)) {
                ToastUtils.showTipsWarning(getString(R.string.enter_discount));
                return;
            }
            // The rate is sent as the entered percentage, not the fraction used by refreshData,
            // and values above 100 are rejected here rather than capped.
            if (Float.valueOf(deSale) > 100) {
                ToastUtils.showTipsWarning("0~100");
                return;
            }
            request.put("snd_dis_quota", StringUtils.formatMoneyFloat(String.valueOf(Float.valueOf(deSale))));
        } else {
            String deSale = etDiscount.getText().toString().trim();
            if (StringUtils.isEmpty(deSale)) {
                ToastUtils.showTipsWarning(getString(R.string.enter_discount2));
                return;
            }
            // The reduction is sent as the parsed float, without the formatting applied to the
            // rate.
            request.put("snd_dis_quota", Float.valueOf(deSale));
        }
        if (shoumai == 1) {
            if (mSelectTimeBean == null || StringUtils.isEmpty(mSelectTimeBean.getStartDateStr())) {
                ToastUtils.showTipsWarning(getString(R.string.toast_choose_time));
                return;
            }
        }

        request.put("token", SPUtil.getToken());
        // The rows carry the preview prices computed by refreshData, or those loaded in detail
        // mode.
        request.put("dish_ids", JSON.toJSONString(mList));

        // With no window, the date and time fields are sent as empty strings with an empty week
        // list.
        if (shoumai == 0) {
            request.put("effect_type", "0");// 生效时间类型，0=不限制 1=时间段生效
            request.put("effect_date_start", "");
            request.put("effect_date_end", "");
            request.put("effect_time_start", "");
            request.put("effect_time_end", "");

            request.put("effect_weeks", "[]");//0-周日，1-周一, 以此类推
        } else {
            request.put("effect_type", "1");// 生效时间类型，0=不限制 1=时间段生效
            request.put("effect_date_start", mSelectTimeBean.getStartDateStr());
            request.put("effect_date_end", mSelectTimeBean.getEndDateStr());
            request.put("effect_time_start", mSelectTimeBean.getStartTimeStr());
            request.put("effect_time_end", mSelectTimeBean.getEndTimeStr());

            List<String> weeks = new ArrayList<>();
            if (mSelectTimeBean != null) {
                boolean[] weekStatus = mSelectTimeBean.getWeekStatus();

                // Index 6 (week7) is sent as "0" and indices 0-5 as "1"-"6", the inverse of the
                // mapping in initData; flags at 0 and 6 give ["1","0"].
                for (int i = 0; i < weekStatus.length; i++) {
                    if (i == 6) {
                        if (weekStatus[i]) {
                            weeks.add("0");
                        }
                    } else if (weekStatus[i]) {
                        weeks.add(String.valueOf(i + 1));
                    }
                }
            }
            request.put("effect_weeks", JSON.toJSONString(weeks));
        }

        // request is captured by the anonymous class, so it must stay effectively final.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addSalepmt(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                // A positive code counts as success; two events are posted, one tagged with
                // PromotionTypeActivity's simple name and one with the list-refresh key, before
                // this screen goes back.
                if (baseObj.getCode() > 0) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, PromotionTypeActivity.class.getSimpleName()));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.POINT_REFRESH_PREFRE_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onError calls onComplete itself so the HUD is hidden on failure too.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

}
