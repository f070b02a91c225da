/*
 * Screen for creating a percentage-discount promotion, or showing an existing one read-only when
 * opened in detail mode. The name, rate, member flag, excluded dishes and an optional validity
 * period are collected. Dishes and the time window come back from two picker screens through
 * onActivityResult. saveData validates the input, builds a flat request map and posts it through
 * HttpUtil. Changes to the weekday tags schedule a delayed re-measure of the content block on a
 * Handler, which is cleared in onDestroy.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alvolio.manage.net.response.PreferSaleDaZheResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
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

@Route(path = "/add/sale/prefer/activity")
public class AddSalePreferActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.item_name)
    ItemSelectedAndEditView itemName;
    @BindView(R.id.ll_item_s)
    LinearLayout llItemS;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.rate_hint)
    TextView rateHint;
    @BindView(R.id.item_check_yes)
    CheckBox itemCheckYes;
    @BindView(R.id.item_check_no)
    CheckBox itemCheckNo;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.item_select_not_dish)
    TextView itemSelectNotDish;
    @BindView(R.id.item_check_is_shoumai1)
    CheckBox itemCheckIsShoumai1;
    @BindView(R.id.item_check_is_shoumai2)
    CheckBox itemCheckIsShoumai2;
    @BindView(R.id.item_add_shoumai)
    TextView itemAddShoumai;
    @BindView(R.id.flow_add_shoumai)
    TagFlowLayout flowAddShoumai;
    @BindView(R.id.item_showmai_time_day)
    TextView itemShowmaiTimeDay;
    @BindView(R.id.item_showmai_time)
    TextView itemShowmaiTime;
    @BindView(R.id.ll_shoumai_time)
    LinearLayout llShoumaiTime;
    @BindView(R.id.item_click_root)
    RelativeLayout itemClickRoot;

    @BindView(R.id.recyclerview_dish)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_sale_prefer_time_checked_content)
    LinearLayout llSalePreferTimeCheckedContent;
    @BindView(R.id.ll_sale_content)
    LinearLayout llSaleContent;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_tips)
    ImageView itemTips;


    /**
     * Department id from the launching intent; stays -1 when the extra is absent and is sent as-is
     * in both the dish picker extras and the save request.
     */
    private int mDeptId = -1;
    private int height = 0, width = 0;

    private int isMember = 0;//是否允许参与会员活动，1是0否
    /**
     * 1 when the promotion only applies in a chosen date/time window, 0 when it always applies;
     * drives setIsShouMai, the time check and the effect_* fields in saveData.
     */
    private int shoumai = 0;

    /**
     * Time window returned by the time picker; it also owns the weekday flags that removeWeek
     * clears, so the tags and the saved effect_weeks stay in step.
     */
    private SelectTimeBean mSelectTimeBean = null;
    /**
     * Seven localized weekday labels, filled in initView; index 0 is week1 and index 6 is week7,
     * matching the weekStatus and weekFlags arrays.
     */
    private String[] weekList = new String[]{};
    private List<WeekBean> timeTags = new ArrayList<>();
    private TagAdapter timeTagAdapter = null;

    /**
     * selectPositionIds, selectDishList and mList are kept parallel by index: mList holds one
     * display row per entry in selectDishList, which is why a delete removes the same position
     * from all three.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    private List<DishListResponse.DishSimpleVOSBean> selectDishList = new ArrayList<>();
    private List<WithDishBean> mList = new ArrayList<>();
    private WithDishListAdapter mAdapter = null;

    private int pointID = 0;

    /**
     * Set from the K_IS_DETAIL extra; in detail mode the inputs are disabled, the dish picker is
     * blocked and the adapters use their read-only layouts.
     */
    private boolean isDetail = false;//是否是优惠详情页面
    private PreferSaleDaZheResponse mPreferSaleDaZheResponse = null;//优惠详情

    @Override
    protected int getLayoutId() {
        // Intent extras are read here rather than in initView because the chosen layout depends on
        // isDetail, and the layout must be known before the views exist.
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isDetail = intent.getBooleanExtra("K_IS_DETAIL", false);
        if (isDetail) {
            mPreferSaleDaZheResponse = (PreferSaleDaZheResponse) intent.getSerializableExtra("K_CURENT_PREFER_BEAN");
            return R.layout.activity_add_sale_prefer_detail;
        } else {
            return R.layout.activity_add_sale_prefer;
        }
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        //设置title
        mTopBar.setTitle(getString(R.string.text_sale));
        // Only the English locale swaps the rate suffix to "% off"; other locales keep the text
        // from the layout.
        if(SPUtil.getLocaleStr().equals("en")){
            rateHint.setText("% off");
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Dropping pending messages stops a queued resetLayout from measuring views after the
            // activity has been destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Maximum promotion name length: 10 characters by default, raised to 30 in initTimeTagView for
     * the English locale; used both for the name hint and for the check in saveData.
     */
    int length=10;

    @Override
    protected void initView() {
        weekList = new String[]{
                getString(R.string.week1),
                getString(R.string.week2),
                getString(R.string.week3),
                getString(R.string.week4),
                getString(R.string.week5),
                getString(R.string.week6),
                getString(R.string.week7)};
        // The order matters: the tag adapter and dish adapter must exist before initData calls
        // notifyDataChanged on them, and setIsMember/setIsShouMai must run after initData has set
        // isMember and shoumai.
        getViewHeight();
        initTimeTagView();
        initDishListRecycle();
        if (isDetail && mPreferSaleDaZheResponse != null) {//是优惠详情
            initData();
        }
        setIsMember();
        setIsShouMai();

        itemTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsPopuWindow(getString(R.string.discount_rate_tips), v);
            }
        });
    }

    /**
     * Copies the stored promotion into the form and disables the name and rate fields; only
     * reached in detail mode with a non-null response.
     */
    private void initData() {
        itemName.setValue(StringUtils.getStringText(mPreferSaleDaZheResponse.getPmt_name()));//名称


        itemName.setEnabled(false);
        etRate.setText(StringUtils.formatMoneyNoPre(mPreferSaleDaZheResponse.getFull_dis_rate()));//折扣
        etRate.setEnabled(false);

        //详情中固定为false
        isMember = 0;

        // A timed promotion is recognized only when both the start and end dates are non-empty;
        // otherwise shoumai stays 0 and the time section is hidden.
        if (StringUtils.isNotEmpty(mPreferSaleDaZheResponse.getEffect_date_start()) && StringUtils.isNotEmpty(mPreferSaleDaZheResponse.getEffect_date_end())) {//线上时间
            shoumai = 1;
            llShoumaiTime.setVisibility(View.VISIBLE);
            itemShowmaiTimeDay.setText(String.format("%s - %s", mPreferSaleDaZheResponse.getEffect_date_start(), mPreferSaleDaZheResponse.getEffect_date_end()));
            itemShowmaiTime.setText(String.format("%s - %s", mPreferSaleDaZheResponse.getEffect_time_start(), mPreferSaleDaZheResponse.getEffect_time_end()));

            boolean[] weekFlags = new boolean[]{false, false, false, false, false, false, false};
            if (StringUtils.isNotEmpty(mPreferSaleDaZheResponse.getEffect_weeks())) {
                List<String> weeks = JSON.parseArray(mPreferSaleDaZheResponse.getEffect_weeks(), String.class);
                if (weeks.size() > 0) {
                    for (String s : weeks) {
                        // Server weekdays use 0 for Sunday and 1–6 for Monday–Saturday, while the
                        // local array puts Sunday last. So "1".."6" map to index 0..5 and "0" maps
                        // to index 6. For example, ["0","2"] sets index 6 and index 1.
                        if (Integer.valueOf(s) > 0) {
                            weekFlags[Integer.valueOf(s) - 1] = true;
                        } else {
                            weekFlags[6] = true;
                        }
                    }
                }
            }

            // Rebuilds the visible weekday tags from the flags, keeping each tag's array index so
            // removeWeek can clear the matching flag later.
            timeTags.clear();
            for (int i = 0; i < weekFlags.length; i++) {
                if (weekFlags[i]) {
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

        //dish_ids
        String dish_ids = mPreferSaleDaZheResponse.getDish_ids();
        if (StringUtils.isNotEmpty(dish_ids)) {
            // In detail mode the dish rows come straight from the stored dish_ids JSON.
            // selectDishList and selectPositionIds stay empty here, so the delete handler's size
            // check skips removal.
            List<WithDishBean> tempDishList = JSON.parseArray(dish_ids, WithDishBean.class);
            mList.clear();
            mList.addAll(tempDishList);

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initDishListRecycle() {
        //线性布局
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // The adapter is given mList itself, so later clear/addAll calls on mList followed by
        // notifyDataSetChanged update the list in place.
        mAdapter = new WithDishListAdapter(mActivity, isDetail, mList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.btn_del:
                        // Removal only happens when both the selected dishes and the rows are
                        // non-empty, and it relies on the three lists sharing the same index for
                        // each dish.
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

        //禁止嵌套滚动
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void getViewHeight() {
        // Both values are MeasureSpecs with size 0 in UNSPECIFIED mode; height is replaced by the
        // measured content height in resetLayout.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Mirrors isMember onto the two checkboxes so exactly one is ticked; a value other than 0 or 1
     * leaves them unchanged.
     */
    private void setIsMember() {
        switch (isMember) {
            case 0:
                itemCheckNo.setChecked(true);
                itemCheckYes.setChecked(false);
                break;
            case 1:
                itemCheckNo.setChecked(false);
                itemCheckYes.setChecked(true);
                break;
        }
    }

    /**
     * Mirrors shoumai onto the two checkboxes and shows the time section only for 1; the time
     * values themselves are kept when the section is hidden.
     */
    private void setIsShouMai() {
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

        timeTagAdapter = new TagAdapter<WeekBean>(timeTags) {

            @Override
            public View getView(FlowLayout parent, int position, WeekBean weekBean) {
                // Detail mode inflates the gray tag layout, otherwise the editable one; both must
                // contain item_tag_content and item_tag_clear.
                LinearLayout rootView = (LinearLayout) LayoutInflater.from(mActivity).inflate(isDetail ? R.layout.layout_item_tag_edit_gray : R.layout.layout_item_tag_edit, flowAddShoumai, false);
                TextView text = rootView.findViewById(R.id.item_tag_content);
                ImageView clear = rootView.findViewById(R.id.item_tag_clear);
                text.setText(weekBean.getWeek());
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The weekday flag is cleared before the tag is removed, because after
                        // timeTags.remove(position) the same position would point at a different
                        // day or go out of range.
                        removeWeek(timeTags.get(position));

                        timeTags.remove(position);
                        timeTagAdapter.notifyDataChanged();

                        // Each tag change alters the flow layout's height, so the content block is
                        // re-measured afterwards.
                        reloadLayout();
                    }
                });
                return rootView;
            }
        };

        flowAddShoumai.setAdapter(timeTagAdapter);
        if(SPUtil.getLocaleStr().equals("en")){
            length=30;
        }

        // The name hint is formatted with the current length limit, so it reads 10 or 30 depending
        // on locale.
        itemName.setHint(String.format(getString(R.string.sale_prefer_name_tips),length));
    }

    /**
     * Turns off the weekday in the selected time window so a later save no longer sends it; with
     * no time window selected, as in detail mode, only the tag list changes.
     */
    private void removeWeek(WeekBean bean) {
        if (bean != null && mSelectTimeBean != null) {
            boolean[] status = mSelectTimeBean.getWeekStatus();
            status[bean.getIndex()] = false;
            mSelectTimeBean.setWeekStatus(status);
        }
    }

    private void reloadLayout() {
        // The 50 ms delay gives the flow layout time to lay out the tags added or removed by
        // notifyDataChanged before resetLayout measures the block.
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                resetLayout();
            }
        }
    };

    private void resetLayout() {

        // Measuring with 0 is an UNSPECIFIED spec, so the block reports its full natural height.
        // That height is then fixed into its layout params so the parent makes room for the new
        // tag rows.
        llSaleContent.measure(0, 0);
        height = llSaleContent.getMeasuredHeight();

        L.d("==>height=" + height);

        ViewGroup.LayoutParams plp = llSaleContent.getLayoutParams();
        plp.height = height;

        llSaleContent.setLayoutParams(plp);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The dish picker result is taken whenever data is present, without checking resultCode;
        // the full dish list comes from the activity's dish cache, and the selected ids come from
        // the returned intent.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST && data != null) {//添加商品
            mActivity.cacheDishList(new OnDishList<List<DishListResponse.DishSimpleVOSBean>>() {
                @Override
                public void onNext(List<DishListResponse.DishSimpleVOSBean> dishlist) {
                    // The ids list from the extras is passed to addAll as-is, so it must be
                    // present whenever the picker returns data.
                    List<String> ids = (List<String>) data.getSerializableExtra("selectPositionIds");

                    selectDishList.clear();
                    selectDishList.addAll(dishlist);

                    selectPositionIds.clear();
                    selectPositionIds.addAll(ids);

                    // Rebuilds the display rows from the freshly selected dishes, replacing any
                    // rows the user had deleted earlier.
                    refreshData();
                }

                @Override
                public void onOther(String json) {

                }
            });
        } else if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME && data != null) {//时间选择

            // The time picker result counts only with RESULT_OK. It replaces the whole stored
            // window, including the weekday flags that the tags are rebuilt from.
            mSelectTimeBean = (SelectTimeBean) data.getSerializableExtra("selectTime");

            if (mSelectTimeBean != null) {
                getSelectTime();
            }
        }
    }


    /**
     * Shows the chosen date and time ranges and rebuilds the weekday tags from weekStatus, using
     * the same index-to-label mapping as initData.
     */
    private void getSelectTime() {
        llShoumaiTime.setVisibility(View.VISIBLE);
        itemShowmaiTimeDay.setText(String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr()));
        itemShowmaiTime.setText(String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr()));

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
     * mList is regenerated entirely from selectDishList, one row per dish in the same order, which
     * keeps the index alignment the delete handler depends on.
     */
    private void refreshData() {
        mList.clear();
        for (DishListResponse.DishSimpleVOSBean bean : selectDishList) {
            mList.add(getWithDishBeanByDish(bean));
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one display row for a dish. For dishes with weight_spec "2" and a spec list, only the
     * first spec's id, unit and price are used. Any other dish uses its own price with spec id 0
     * and an empty unit.
     */
    private WithDishBean getWithDishBeanByDish(DishListResponse.DishSimpleVOSBean dish) {
        WithDishBean bean = new WithDishBean("", "");

        String spec_detail = dish.getSpec_detail();
        String weight_spec = dish.getWeight_spec();
        float tempMoney = 0;//原价

        String tempStrUtil = "";//规格
        int spec_id = 0;

        // The spec list is parsed only when weight_spec equals "2" and spec_detail is non-empty;
        // an empty parsed list leaves the price at 0.
        if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            List<SpecailBean> speclist = JSON.parseArray(spec_detail, SpecailBean.class);
            if (speclist.size() > 0) {
                spec_id = speclist.get(0).getId();
                tempStrUtil = StringUtils.getStringText(speclist.get(0).getSpec_unit());
                tempMoney = speclist.get(0).getSpec_price();
            }
        } else {
            tempMoney = dish.getDish_price();
        }

        bean.setDish_id(dish.getDish_id());
        bean.setDish_name(dish.getDish_name());

        String resultStr = tempStrUtil;
        //原结果中规格名称(如果有多个规格只显示第一个)
        String titleName = "";

        // With a unit the title becomes dish name, "-" and unit; for a dish "Rice" with unit
        // "Large" that gives "Rice-Large". Without a unit the title is just the dish name.
        if (StringUtils.isNotEmpty(resultStr)) {
            titleName = dish.getDish_name() + "-" + resultStr;

            bean.setSpec_id(spec_id);
            bean.setSpec_unit(tempStrUtil);
        } else {
            titleName = dish.getDish_name();

            bean.setSpec_id(spec_id);
            bean.setSpec_unit("");
        }


        String priceStr = StringUtils.formatMoneyNoPre(tempMoney);

        bean.setSalepmt_price(priceStr);

        // The visible price line pairs the localized original-price label with the formatted
        // amount, while salepmt_price keeps the bare amount for the request.
        String resultPriceStr = String.format("%s：%s", mActivity.getString(R.string.yuanjia), priceStr);

        bean.setTitle(titleName);
        bean.setPrice(resultPriceStr);

        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which in the base class is expected to set the layout
        // from getLayoutId; the @BindView fields are null until this line.
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @OnClick({R.id.item_check_yes, R.id.item_check_no,
            R.id.item_check_is_shoumai1, R.id.item_check_is_shoumai2, R.id.ll_select_type, R.id.item_add_shoumai,
            R.id.item_save})
    public void onViewClicked(View view) {

        // Only opening the time picker and saving are guarded against rapid repeat taps, so a
        // double tap can't open two pickers or send two save requests.
        if (view.getId() == R.id.item_add_shoumai || view.getId() == R.id.item_showmai_time_day || view.getId() == R.id.item_showmai_time || view.getId() == R.id.item_save) {
            if (ClickUtil.getInstance().isDoubleClick(view)) {
                return;
            }
        }

        switch (view.getId()) {
            case R.id.item_save://提交保存
                saveData();
                break;
            case R.id.ll_select_type://选择商品
                // In detail mode the promotion is read-only, so the dish picker is not opened.
                if (isDetail) {//详情不能跳转
                    return;
                }
                // The picker receives the current selection and ids so it can show them
                // pre-selected; the result is handled in onActivityResult under the same request
                // code.
                ARouter.getInstance().build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", this.mDeptId)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.no_discount_dish1))
                        .withString("K_IS_ONLY_MEAL", "0")
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_SHOW_BOX", true)
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectDishList)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
                break;
            case R.id.item_check_is_shoumai1:
                shoumai = 0;
                setIsShouMai();
                break;
            case R.id.item_check_is_shoumai2:
                shoumai = 1;
                setIsShouMai();
                break;
            case R.id.item_check_yes:
                isMember = 1;
                setIsMember();
                break;
            case R.id.item_check_no:
                isMember = 0;
                setIsMember();
                break;
            case R.id.item_add_shoumai:
                // A fresh SelectTimeBean is created on first use so the picker always receives an
                // object to edit; it is stored before the result comes back.
                if (mSelectTimeBean == null) {
                    mSelectTimeBean = new SelectTimeBean();
                }

                ARouter.getInstance().build("/select/time/activity")
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.shengxiao_time1)).withSerializable("K_SELECT_TIME", mSelectTimeBean)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME);
                break;
        }

    }

    /**
     * 保存数据，提交服务器
     */
    @SuppressLint("StringFormatInvalid")
    private void saveData() {

        // Checks run in order: name present, name within length, rate present, rate at most 100,
        // and a start date when timing is on. The first failure shows a toast and stops the save.
        String inputName = itemName.getEt_value().getText().toString().trim();

        if (StringUtils.isEmpty(inputName)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_prefer_name));
            return;
        }

        if(inputName.length()>length){
            ToastUtils.showTipsWarning(String.format(getString(R.string.sale_prefer_name_tips),length));
            return;
        }

        String rateStr = etRate.getText().toString().trim();
        if (StringUtils.isEmpty(rateStr)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_discount));
            return;
        }

        // Float.valueOf parses the typed text; only values above 100 are rejected here, so 0
        // passes.
        float rate = Float.valueOf(rateStr);
        if (rate > 100) {
            ToastUtils.showTipsWarning("0~100");
            return;
        }

        //是否允许会员  full_dis_mem 0否1是
        //生效星期 格式：["1","2"] 周日是0周一是1，其他依次+1 List<string>

        if (shoumai == 1) {

            // A timed promotion needs a selected window with a non-empty start date; just opening
            // the time picker creates an empty bean, which still fails this check.
            if (mSelectTimeBean == null || StringUtils.isEmpty(mSelectTimeBean.getStartDateStr())) {
                ToastUtils.showTipsWarning(getString(R.string.toast_choose_time));
                return;
            }
        }

        // The rate is run through formatMoneyFloat via its string form before sending as
        // full_dis_rate.
        float sprice = StringUtils.formatMoneyFloat(String.valueOf(rate));

        Map<String, Object> request = new HashMap<>();
        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("dep_id", mDeptId);
        request.put("coupon_type", "1");//优惠券类型
        request.put("pmt_name", inputName);
        request.put("full_dis_rate", sprice);//打折率 0-100
        request.put("full_dis_mem", isMember + "");//是否允许会员 0否1是
        request.put("token", SPUtil.getToken());
        request.put("full_dis_exclude_types", "");

        // The dish rows are serialized whole as JSON, in the same shape initData later parses
        // back; an empty list is sent as the literal "[]".
        if (mList != null && mList.size() != 0) {
            String resultJson = JSON.toJSONString(mList);
            request.put("dish_ids", resultJson);
        } else {
            request.put("dish_ids", "[]");
        }

        // An untimed promotion sends effect_type "0" with every date and time field empty and no
        // weekdays, so the server holds no leftover window.
        if (shoumai == 0) {//无
            request.put("effect_type", "0");
            request.put("effect_date_start", "");
            request.put("effect_date_end", "");
            request.put("effect_time_start", "");
            request.put("effect_time_end", "");
            request.put("effect_weeks", "[]");
        } else {
            request.put("effect_type", "1");
            request.put("effect_date_start", mSelectTimeBean.getStartDateStr());
            request.put("effect_date_end", mSelectTimeBean.getEndDateStr());
            request.put("effect_time_start", mSelectTimeBean.getStartTimeStr());
            request.put("effect_time_end", mSelectTimeBean.getEndTimeStr());

            List<String> weeks = new ArrayList<>();
            SelectTimeBean bean = mSelectTimeBean;
            if (bean != null) {
                boolean[] row = bean.getWeekStatus();
                // Turns the local flags back into server weekday codes: index 0..5 become "1".."6"
                // and index 6 becomes "0". Flags at index 0 and 6 give ["1","0"].
                for (int i = 0; i < row.length; i++) {
                    if (i == 6) {
                        if (row[i]) {
                            weeks.add("0");
                        }
                    } else {
                        if (row[i]) {
                            weeks.add(String.valueOf((i + 1)));
                        }
                    }
                }
            }

            String effect_weeks = JSON.toJSONString(weeks);
            request.put("effect_weeks", effect_weeks);
        }

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService http) {
                return http.addSalepmt(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                // A positive code counts as success; any other code shows the server message and
                // keeps the screen open for edits.
                if (result.getCode() > 0) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));

                    //刷新列表
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, PromotionTypeActivity.class.getSimpleName()));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.POINT_REFRESH_PREFRE_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is called by hand here because the HUD is hidden only in onComplete,
                // and it would otherwise stay on screen after an error.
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
