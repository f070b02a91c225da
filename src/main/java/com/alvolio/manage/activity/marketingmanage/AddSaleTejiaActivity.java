/*
 * Builds the form for a promotion that gives each chosen dish a special price, or shows a saved
 * one read-only when the launching intent asks for detail mode. Dishes picked on a separate screen
 * come back through onActivityResult. refreshData turns them into WithDishBean rows in mList,
 * which both list adapters share, and the active price mode (secondPromotion) decides each row's
 * price. Edits to the rate and fixed-price fields are debounced through mHandler before prices are
 * recomputed. saveData validates the form, serializes mList and the time window, and posts them to
 * addSalepmt. getLayoutId must run before initView because it sets isDetail and the detail bean.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.annotation.SuppressLint;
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
import com.alvolio.manage.adapter.WithTeJiaDishListAdapter;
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
import com.alvolio.manage.net.response.PreferSaleTeJiaResponse;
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
 * Registered under this route so other screens open it through ARouter. Callers pass the
 * department id and the detail flag as intent extras, plus the saved promotion in detail mode;
 * getLayoutId reads all of them.
 */
@Route(path = "/add/sale/tejia/activity")
public class AddSaleTejiaActivity extends BaseVcActivity {
    @BindView(R.id.buy_limit)
    CheckBox buyLimit;
    @BindView(R.id.buy_no_limit)
    CheckBox buyNoLimit;
    @BindView(R.id.edit_buy_limit)
    EditText editBuyLimit;
    @BindView(R.id.et_discount)
    InputFromEndDecimalEditText etDiscount;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.flow_add_shoumai)
    TagFlowLayout flowAddShoumai;
    @BindView(R.id.item_add_shoumai)
    TextView itemAddShoumai;
    @BindView(R.id.item_check_custom_setting)
    CheckBox itemCheckCustomSetting;
    @BindView(R.id.item_check_is_shoumai1)
    CheckBox itemCheckIsShoumai1;
    @BindView(R.id.item_check_is_shoumai2)
    CheckBox itemCheckIsShoumai2;
    @BindView(R.id.item_check_zhekou)
    CheckBox itemCheckZhekou;
    @BindView(R.id.item_check_zhijian)
    CheckBox itemCheckZhijian;
    @BindView(R.id.item_name)
    ItemSelectedAndEditView itemName;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_select_not_dish)
    TextView itemSelectNotDish;
    @BindView(R.id.item_showmai_time)
    TextView itemShowmaiTime;
    @BindView(R.id.item_showmai_time_day)
    TextView itemShowmaiTimeDay;
    @BindView(R.id.item_tips)
    ImageView itemTips;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.ll_sale_content)
    LinearLayout llSaleContent;
    @BindView(R.id.ll_sale_prefer_time_checked_content)
    LinearLayout llSalePreferTimeCheckedContent;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_shoumai_time)
    LinearLayout llShoumaiTime;
    @BindView(R.id.recyclerview_dish)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_dish2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rate_hint)
    TextView rateHint;
    /**
     * Department id from the intent, -1 when absent. It is sent as dep_id on save and forwarded to
     * the dish picker.
     */
    private int mDeptId = -1;
    /**
     * Set by getViewHeight from an unspecified measure spec, then replaced in resetLayout by the
     * measured height of llSaleContent.
     */
    private int height = 0;
    private int width = 0;
    /**
     * When this is 1, saveData refuses to save unless mSelectTimeBean holds a start date. When it
     * is 0, empty time fields are sent.
     */
    private int shoumai = 0;//0-全天/1-指定时间
    /**
     * Created lazily when the time picker is first opened and replaced by the bean the picker
     * returns. Its week flags are indexed 0 to 6 in the same order as weekList.
     */
    private SelectTimeBean mSelectTimeBean = null;
    /**
     * Filled in initView with seven localized day labels; index i labels the tag for week flag i.
     */
    private String[] weekList = {};
    /**
     * Backs the day tags in flowAddShoumai. Each WeekBean keeps its flag index, so removing a tag
     * can clear the matching flag in mSelectTimeBean.
     */
    private List<WeekBean> timeTags = new ArrayList<>();
    private TagAdapter timeTagAdapter = null;
    /**
     * Kept parallel to selectDishList by position. A delete removes the same index from both
     * lists, and both are handed back to the dish picker so it can restore the earlier selection.
     */
    private List<String> selectPositionIds = new ArrayList<>();//选中的菜品position
    private List<DishListResponse.DishSimpleVOSBean> selectDishList = new ArrayList<>();//选中的菜品集合
    /**
     * Display rows shared by mAdapter and mAdapter2 and serialized as dish_ids on save.
     * refreshData rebuilds it from selectDishList; in detail mode initData loads it from the saved
     * JSON.
     */
    private List<WithDishBean> mList = new ArrayList<>();
    private WithDishListAdapter mAdapter = null;
    private WithTeJiaDishListAdapter mAdapter2 = null;
    /**
     * True when the intent asks to show a saved promotion. It picks the detail layout, the gray
     * tag layout and the read-only adapter, and it blocks the dish picker.
     */
    private boolean isDetail = false;
    private PreferSaleTeJiaResponse mPreferSaleTeJiaResponse = null;
    /**
     * Maximum promotion name length, raised from 10 to 30 for the en locale in initTimeTagView. It
     * is used in the name hint and checked by saveData.
     */
    int length = 10;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Runs before the layout is inflated, so the extras read here decide which layout is used.
        // In detail mode it also loads the saved promotion bean that initData needs.
        Intent mIntent = getIntent();
        mDeptId = mIntent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isDetail = mIntent.getBooleanExtra("K_IS_DETAIL", false);
        if (isDetail) {
            mPreferSaleTeJiaResponse = (PreferSaleTeJiaResponse) mIntent.getSerializableExtra("K_CURENT_PREFER_BEAN");
        }
        return isDetail ? R.layout.activity_add_sale_tejia_detail : R.layout.activity_add_sale_tejia;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.text_sale_tejia));
        // For the en locale the suffix beside the rate field is replaced with an English
        // percent-off text.
        if (SPUtil.getLocaleStr().equals("en")) {
            rateHint.setText("% off");
        }
    }

    /**
     * Recomputes prices only when dishes are selected. With none selected, mList is emptied and
     * both adapters are told, so neither list keeps stale rows.
     */
    private void resetListPrice() {

        if (selectDishList != null && selectDishList.size() > 0) {
            refreshData();
        } else {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mAdapter2 != null) {
                mAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Message codes: -1 comes from fixed-price edits and 0 from rate edits or mode switches, and
     * both recompute prices; 1 re-measures the sale content block. Messages are handled on the
     * main thread after the click or text change that posted them has returned.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1://固定值变化
                case 0://折扣率变化
                    resetListPrice();
                    break;
                case 1:
                    resetLayout();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping pending debounced messages stops resetListPrice or resetLayout from touching
        // views after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Seven labels, matching the seven week flags used by SelectTimeBean and by the zs array
        // in initData.
        weekList = new String[]{getString(R.string.week1), getString(R.string.week2),
                getString(R.string.week3), getString(R.string.week4),
                getString(R.string.week5), getString(R.string.week6), getString(R.string.week7)};
        getViewHeight();
        // The tag adapter and both dish adapters are created before initData, so its notify calls
        // reach existing adapters.
        initTimeTagView();
        initDishListRecycle();
        // Detail mode fills the form from the saved bean. A new promotion starts from the field
        // defaults: secondPromotion 0 (rate) and limit 0 (no limit).
        if (isDetail && mPreferSaleTeJiaResponse != null) {// 详情
            initData();
        } else {
            setSecondPromotion();//设置优惠属性
            setBuyLimit();//设置购买限制
        }
        // Called in both modes; in detail mode it shows the shoumai value that initData has just
        // set.
        setIsShouMai();//设置首卖时间
        // Listeners are attached after initData, so the texts initData sets do not start a
        // debounced recompute.
        initListener();
        etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//只允许输入小数及数字
        itemTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsPopuWindow(getString(R.string.discount_rate_tips), v);
            }
        });
    }

    /**
     * Maps the saved promotion onto the form and disables its inputs. specialty_dish_sts "1"
     * selects the fixed price and "0" the rate; any other value, including empty, selects the
     * per-dish mode. Here the rows always show in mRecyclerView, whatever the mode.
     */
    private void initData() {
        itemName.setValue(StringUtils.getStringText(mPreferSaleTeJiaResponse.getPmt_name()));
        itemName.setEnabled(false);

        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView2.setVisibility(View.GONE);
        String specialty_dish_sts = mPreferSaleTeJiaResponse.getSpecialty_dish_sts();
        String specialty_dish_rate = mPreferSaleTeJiaResponse.getSpecialty_dish_rate();
        float specialty_dish_common_price = mPreferSaleTeJiaResponse.getSpecialty_dish_common_price();//优惠属性：特价sts;固定值common_price
        if (StringUtils.isNotEmpty(specialty_dish_sts) && specialty_dish_sts.equals("1")) {//固定值
            itemCheckZhekou.setChecked(false);
            itemCheckZhijian.setChecked(true);
            itemCheckCustomSetting.setChecked(false);
            secondPromotion = 1;
            etRate.setText("");
            etRate.setEnabled(false);
            etDiscount.setText(StringUtils.formatMoneyNoPre("" + specialty_dish_common_price));
            etDiscount.setEnabled(false);
        } else if (StringUtils.isNotEmpty(specialty_dish_sts) && specialty_dish_sts.equals("0")) {//折扣
            itemCheckZhekou.setChecked(true);
            itemCheckZhijian.setChecked(false);
            itemCheckCustomSetting.setChecked(false);
            secondPromotion = 0;
            etRate.setText(StringUtils.formatMoneyNoPre(specialty_dish_rate));
            etRate.setEnabled(false);
            etDiscount.setText(StringUtils.formatMoneyNoPre(""));
            etDiscount.setEnabled(false);
        } else {//自定义设置
            itemCheckZhekou.setChecked(false);
            itemCheckZhijian.setChecked(false);
            itemCheckCustomSetting.setChecked(true);
            secondPromotion = 2;
            etRate.setText("");
            etRate.setEnabled(false);
            etDiscount.setText("");
            etDiscount.setEnabled(false);
        }

        // A time window counts as set only when both start and end dates are present. Otherwise
        // shoumai is 0 and the time section stays hidden.
        if (StringUtils.isNotEmpty(mPreferSaleTeJiaResponse.getEffect_date_start()) && StringUtils.isNotEmpty(mPreferSaleTeJiaResponse.getEffect_date_end())) {// 指定时间售卖
            shoumai = 1;
            llShoumaiTime.setVisibility(View.VISIBLE);
            itemShowmaiTimeDay.setText(String.format("%s - %s", mPreferSaleTeJiaResponse.getEffect_date_start(), mPreferSaleTeJiaResponse.getEffect_date_end()));
            itemShowmaiTime.setText(String.format("%s - %s", mPreferSaleTeJiaResponse.getEffect_time_start(), mPreferSaleTeJiaResponse.getEffect_time_end()));

            // One flag per weekday in weekList order; all start cleared so that only days listed
            // in effect_weeks become tags.
            boolean[] zs = new boolean[]{false, false, false, false, false, false, false};
            if (StringUtils.isNotEmpty(mPreferSaleTeJiaResponse.getEffect_weeks())) {
                List<String> effect_weeks = JSON.parseArray(mPreferSaleTeJiaResponse.getEffect_weeks(), String.class);
                if (effect_weeks.size() > 0) {
                    for (String day : effect_weeks) {
                        // Days "1" to "6" map to flags 0 to 5, and "0" or a negative value maps to
                        // flag 6, the inverse of the encoding in saveData. Example: ["1","0"] sets
                        // zs[0] and zs[6], giving tags for weekList[0] and weekList[6].
                        if (Integer.valueOf(day) > 0) {
                            zs[Integer.valueOf(day) - 1] = true;
                        } else {
                            zs[6] = true;
                        }
                    }
                }
            }
            timeTags.clear();
            for (int i = 0; i < zs.length; i++) {
                if (zs[i]) {
                    timeTags.add(new WeekBean(i, weekList[i]));
                }
            }
            if (timeTagAdapter != null) {
                timeTagAdapter.notifyDataChanged();
            }
            // The tag block changed size, so the sale content height is re-measured after a short
            // delay.
            reloadLayout();
        } else {
            shoumai = 0; //全天可售
        }

        // Rows come straight from the saved dish_ids JSON, and selectDishList stays empty. Because
        // of that, the delete handlers' size check leaves these rows in place.
        String dish_ids = mPreferSaleTeJiaResponse.getDish_ids();
        if (StringUtils.isNotEmpty(dish_ids)) {
            List<WithDishBean> withDishBeans = JSON.parseArray(dish_ids, WithDishBean.class);
            mList.clear();
            mList.addAll(withDishBeans);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // A positive saved limit shows as limited with that number; zero, negative or empty shows
        // as unlimited.
        if (StringUtils.isNotEmpty(mPreferSaleTeJiaResponse.getSalepmt_limit()) && Integer.valueOf(mPreferSaleTeJiaResponse.getSalepmt_limit()) > 0) {
            buyLimit.setChecked(true);
            buyNoLimit.setChecked(false);
            editBuyLimit.setText(mPreferSaleTeJiaResponse.getSalepmt_limit());
        } else {
            buyLimit.setChecked(false);
            buyNoLimit.setChecked(true);
            editBuyLimit.setText("");
        }
        editBuyLimit.setEnabled(false);
    }

    private void initListener() {
        // Debounce: each keystroke cancels the pending message 0, and afterTextChanged posts a new
        // one. Prices are therefore recomputed once, 800 ms after the last edit.
        etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mHandler.removeMessages(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mHandler.sendEmptyMessageDelayed(0, 800);
            }
        });
        // Same debounce using message -1, but only while the fixed-price mode is active. Clearing
        // this field from another mode therefore queues nothing.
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
                if (secondPromotion == 1) {
                    mHandler.sendEmptyMessageDelayed(-1, 800);
                }
            }
        });
    }

    /**
     * 初始化已选择的菜品列表
     */
    private void initDishListRecycle() {
        // Both adapters share mList. mAdapter shows the rows in the rate and fixed modes and
        // mAdapter2 in the per-dish mode; setSecondPromotion picks which one is visible.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new WithDishListAdapter(mActivity, isDetail, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_del:
                        // selectDishList, selectPositionIds and mList must stay aligned by
                        // position, so the same index is removed from each. When selectDishList is
                        // empty, as after initData, nothing is removed.
                        if (selectDishList.size() > 0 && mList.size() > 0) {
                            selectDishList.remove(position);
                            selectPositionIds.remove(position);
                            mList.remove(position);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter2 = new WithTeJiaDishListAdapter(mActivity, mList);
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_del:
                        // Same position-aligned removal as in the first list, here for rows edited
                        // in the per-dish mode.
                        if (selectDishList.size() > 0 && mList.size() > 0) {
                            selectDishList.remove(position);
                            selectPositionIds.remove(position);
                            mList.remove(position);
                            if (mAdapter2 != null) {
                                mAdapter2.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        mRecyclerView2.setNestedScrollingEnabled(false);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView2.setAdapter(mAdapter2);
    }

    /**
     * Both specs are makeMeasureSpec(0, UNSPECIFIED), which encodes as 0. Nothing is measured
     * here, and resetLayout later replaces height with a real measurement.
     */
    private void getViewHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        width = w;
        height = h;
    }

    /**
     * 优惠属性：0-折扣率/1-固定值/2-单品定制
     */
    private int secondPromotion = 0;
    /**
     * 0 means no purchase limit. 1 means editBuyLimit must hold a number of at least 1 when
     * saving.
     */
    private int limit = 0;
    /**
     * Keyed by dish id and spec id joined with "_", e.g. "12_0" for dish 12 without specs. It
     * carries per-dish prices across a reselection and is written for every row refreshData
     * builds.
     */
    private Map<String, String> salePriceMap = new HashMap<>();// 处理编辑单品定制时修改价格后，价格列表的显示问题

    /**
     * Applies secondPromotion to the form. Only the active mode's input is enabled, the inactive
     * one is cleared, and the per-dish mode swaps mRecyclerView for mRecyclerView2. In mode 1,
     * clearing etRate fires its watcher and queues another debounced recompute.
     */
    private void setSecondPromotion() {
        switch (secondPromotion) {
            case 0:
                itemCheckZhekou.setChecked(true);
                itemCheckZhijian.setChecked(false);
                itemCheckCustomSetting.setChecked(false);
                etRate.setEnabled(true);
                etDiscount.setEnabled(false);
                etDiscount.setText("");
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView2.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckZhekou.setChecked(false);
                itemCheckZhijian.setChecked(true);
                itemCheckCustomSetting.setChecked(false);
                etRate.setEnabled(false);
                etDiscount.setEnabled(true);
                etRate.setText("");
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView2.setVisibility(View.GONE);
                break;
            case 2:
                itemCheckZhekou.setChecked(false);
                itemCheckZhijian.setChecked(false);
                itemCheckCustomSetting.setChecked(true);
                etRate.setEnabled(false);
                etDiscount.setEnabled(false);
                etRate.setText("");
                etDiscount.setText("");
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * 设置购买限制 是否
     */
    private void setBuyLimit() {
        // Either switch empties editBuyLimit, so a number typed earlier is lost. Only the limited
        // state lets the user type.
        switch (limit) {
            case 0:
                buyLimit.setChecked(false);
                buyNoLimit.setChecked(true);
                editBuyLimit.setText("");
                editBuyLimit.setEnabled(false);
                break;
            case 1:
                buyLimit.setChecked(true);
                buyNoLimit.setChecked(false);
                editBuyLimit.setText("");
                editBuyLimit.setEnabled(true);
                break;

            default:
                break;
        }
    }

    /**
     * 设置是否首卖
     */
    private void setIsShouMai() {
        // Only shows or hides the time section. mSelectTimeBean is kept, so switching back shows
        // the earlier window again.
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

            default:
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void initTimeTagView() {
        // Each tag is inflated from the gray layout in detail mode. Its clear icon removes the day
        // from mSelectTimeBean and from timeTags, then re-measures the content.
        timeTagAdapter = new TagAdapter<WeekBean>(timeTags) {

            @Override
            public View getView(FlowLayout parent, final int position, WeekBean s) {
                LinearLayout tv = (LinearLayout) LayoutInflater.from(mActivity).inflate(isDetail ? R.layout.layout_item_tag_edit_gray : R.layout.layout_item_tag_edit, flowAddShoumai, false);
                ((TextView) tv.findViewById(R.id.item_tag_content)).setText(s.getWeek());

                ImageView clearView = tv.findViewById(R.id.item_tag_clear);
                clearView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is cleared before the tag is removed so that effect_weeks in
                        // saveData matches the visible tags. position is the index captured when
                        // this tag view was built.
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
        // length must be updated before the hint is formatted with it, and saveData later checks
        // against the same value.
        if (SPUtil.getLocaleStr().equals("en")) {
            length = 30;
        }
        itemName.setHint(String.format(getString(R.string.sale_prefer_name_tips), length));
    }

    /**
     * Writes the cleared flag back through setWeekStatus. With no mSelectTimeBean, as in detail
     * mode, only the tag disappears.
     */
    private void removeWeek(WeekBean bean) {
        if (bean != null && mSelectTimeBean != null) {
            boolean[] weekStatus = mSelectTimeBean.getWeekStatus();
            weekStatus[bean.getIndex()] = false;
            mSelectTimeBean.setWeekStatus(weekStatus);
        }
    }

    /**
     * Defers the measurement by 50 ms through message 1, so it runs after the tag changes just
     * posted to the adapter.
     */
    private void reloadLayout() {
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * measure(0, 0) passes unspecified specs, so llSaleContent reports its full content height.
     * That height is then fixed as its layout height.
     */
    private void resetLayout() {
        llSaleContent.measure(0, 0);
        height = llSaleContent.getMeasuredHeight();
        L.d("==>height=" + height);

        ViewGroup.LayoutParams mParams = llSaleContent.getLayoutParams();
        mParams.height = height;
        llSaleContent.setLayoutParams(mParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dish result is accepted whenever data is present, without checking resultCode. The
        // time result also needs RESULT_OK.
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST && data != null) {//已选择的菜品
            // The dish beans come from cacheDishList and the picker's positions from the result
            // extra. Both lists are replaced whole before rows are rebuilt.
            mActivity.cacheDishList(new OnDishList<List<DishListResponse.DishSimpleVOSBean>>() {
                @Override
                public void onNext(List<DishListResponse.DishSimpleVOSBean> mBean) {
                        List<String> ids = (List<String>) data.getSerializableExtra("selectPositionIds");
                        selectDishList.clear();
                        selectDishList.addAll(mBean);

                        selectPositionIds.clear();
                        selectPositionIds.addAll(ids);
                        refreshData();
                }

                @Override
                public void onOther(String json) {
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME && data != null) {//指定时间
            // A null bean leaves the previous time window and tags unchanged.
            mSelectTimeBean = (SelectTimeBean) data.getSerializableExtra("selectTime");
            if (mSelectTimeBean != null) {
                getSelectTime();
            }
        }
    }


    /**
     * Rebuilds every row from selectDishList using the current field values. An empty rate field
     * leaves rate at -1, which keeps each base price in the rate mode.
     */
    private void refreshData() {
        mList.clear();
        String rateStr = etRate.getText().toString().trim();
        String discountStr = etDiscount.getText().toString().trim();

        float rate = -1;
        float discount = 0f;

        if (StringUtils.isNotEmpty(rateStr)) {
            rate = Float.valueOf(rateStr);
            // Values above 100 are capped before dividing. Example: "15" gives 0.15, so a dish at
            // 20 becomes 20 * (1 - 0.15) = 17; "150" gives 1.0, so the price becomes 0.
            rate = (rate > 100 ? 100 : rate) / 100f;
            rate = StringUtils.formatMoneyFloat(String.valueOf(rate));
        }

        if (StringUtils.isNotEmpty(discountStr)) {
            // An empty fixed-price field leaves discount at 0, so every row shows a special price
            // of 0 in the fixed mode.
            discount = StringUtils.formatMoneyFloat(StringUtils.formatMoneyNoPre(discountStr));
        }

        for (DishListResponse.DishSimpleVOSBean mBean : selectDishList) {
            WithDishBean bean = getWithDishBeanByDish(mBean, rate, discount);
            mList.add(bean);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter2 != null) {
            mAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * 单个菜转换显示的布局bean
     */
    private WithDishBean getWithDishBeanByDish(DishListResponse.DishSimpleVOSBean mBean, float rate, float discount) {
        // A dish counts as multi-spec only when weight_spec is "2" and spec_detail is non-empty.
        // In that case the first spec in the JSON supplies the id, unit and price; otherwise
        // dish_price is used with spec id 0.
        WithDishBean bean = new WithDishBean("", "");
        String deptPartStr = mBean.getSpec_detail();//多规格 json
        String weightSpec = mBean.getWeight_spec();//是否多规格，2-是
        String spec_unit = "";// 规格单位
        float spec_price = 0;
        int spec_id = 0;//规格id
        if (StringUtils.isNotEmpty(weightSpec) && weightSpec.equals("2") && StringUtils.isNotEmpty(deptPartStr)) {//多规格
            List<SpecailBean> list = JSON.parseArray(deptPartStr, SpecailBean.class);
            if (list.size() > 0) {
                spec_id = list.get(0).getId();
                spec_unit = StringUtils.getStringText(list.get(0).getSpec_unit());
                spec_price = list.get(0).getSpec_price();
            }
        } else {
            spec_price = mBean.getDish_price();
        }
        bean.setDish_id(mBean.getDish_id());
        bean.setDish_name(mBean.getDish_name());
        String disName;
        // A spec unit is appended to the displayed name, e.g. name "-" unit. Dishes without one
        // keep an empty unit.
        if (StringUtils.isNotEmpty(spec_unit)) {
            disName = mBean.getDish_name() + "-" + spec_unit;

            bean.setSpec_id(spec_id);
            bean.setSpec_unit(spec_unit);
        } else {
            disName = mBean.getDish_name();
            bean.setSpec_id(spec_id);
            bean.setSpec_unit("");
        }
        // The same key format is built in onViewClicked, so per-dish prices survive a trip to the
        // dish picker.
        String key = bean.getDish_id() + "_" + bean.getSpec_id();

        String mTitle = String.format("%s (%s)", disName, StringUtils.formatMoneyNoPre(spec_price));
        String salepmt_price;
        // Rate mode: base price times (1 - rate). Fixed mode: the same discount for every dish.
        // Per-dish mode: the stored price if one exists, otherwise the base price.
        if (secondPromotion == 0) {//折扣率
            salepmt_price = StringUtils.formatMoneyNoPre((rate >= 0) ? spec_price * (1 - rate) : spec_price);
        } else if (secondPromotion == 1) {//固定值
            salepmt_price = StringUtils.formatMoneyNoPre(discount);
        } else {//变更价格
            // A price already in salePriceMap wins over the base price. The map is written by
            // every earlier rebuild, so switching from the rate mode to this mode keeps the
            // rate-derived prices.
            if (salePriceMap.containsKey(key)) {
                salepmt_price = StringUtils.formatMoneyNoPre(salePriceMap.get(key));
            } else {
                salepmt_price = StringUtils.formatMoneyNoPre(spec_price);
            }
        }
        bean.setSalepmt_price(salepmt_price);
        // Written back in every mode, so the map always holds the last price shown for each key.
        salePriceMap.put(key, salepmt_price);
        String price = String.format("%s：%s", mActivity.getString(R.string.tejia), salepmt_price);
        bean.setTitle(mTitle);
        bean.setPrice(price);
        return bean;
    }

    /**
     * Shows the chosen dates and times, then rebuilds the day tags from the returned flags; flag i
     * gets the label weekList[i].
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
        if (timeTagAdapter != null) {
            timeTagAdapter.notifyDataChanged();
        }
        reloadLayout();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.item_add_shoumai,
            R.id.item_save, R.id.item_check_zhekou, R.id.item_check_zhijian,
            R.id.buy_limit, R.id.buy_no_limit, R.id.ll_select_type, R.id.item_check_custom_setting,
            R.id.item_check_is_shoumai1, R.id.item_check_is_shoumai2})
    public void onViewClicked(View view) {
        // Double-click protection applies to opening the time picker and to saving, so a fast
        // second tap neither opens a second picker nor sends a second request.
        if (view.getId() == R.id.item_add_shoumai || view.getId() == R.id.item_showmai_time_day
                || view.getId() == R.id.item_showmai_time || view.getId() == R.id.item_save) {
            if (!ClickUtil.getInstance().isDoubleClick(view)) {
            } else {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.item_check_is_shoumai1:
                shoumai = 0;
                setIsShouMai();
                break;
            case R.id.item_check_is_shoumai2:
                shoumai = 1;
                setIsShouMai();
                break;
            case R.id.item_add_shoumai:
                // The current bean is passed to the picker, so it opens with the window already
                // chosen.
                if (mSelectTimeBean == null) {
                    mSelectTimeBean = new SelectTimeBean();
                }
                ARouter.getInstance().build("/select/time/activity")
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.shengxiao_time1))
                        .withSerializable("K_SELECT_TIME", mSelectTimeBean).navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME);
                break;
            case R.id.item_save://保存
                saveData();
                break;

            case R.id.item_check_zhekou:
                // A recompute is queued only on an actual mode change. The handler runs after this
                // method returns, so refreshData sees the new secondPromotion.
                if (secondPromotion != 0) {
                    mHandler.sendEmptyMessage(0);
                }
                secondPromotion = 0;
                setSecondPromotion();
                break;
            case R.id.item_check_zhijian:
                if (secondPromotion != 1) {
                    mHandler.sendEmptyMessage(0);
                }
                secondPromotion = 1;
                setSecondPromotion();
                break;
            case R.id.item_check_custom_setting:
                if (secondPromotion != 2) {
                    mHandler.sendEmptyMessage(0);
                }
                secondPromotion = 2;
                setSecondPromotion();
                break;
            case R.id.buy_limit:
                limit = 1;
                setBuyLimit();
                break;
            case R.id.buy_no_limit:
                limit = 0;
                setBuyLimit();
                break;
            case R.id.ll_select_type:
                // The dish picker cannot be opened in detail mode.
                if (isDetail) {
                    return;
                }
                // Snapshots each row's current price by key before leaving, so rows the user edits
                // in the per-dish mode keep their prices when the selection comes back.
                salePriceMap.clear();
                if (mList != null && mList.size() > 0) {
                    for (WithDishBean bean : mList) {
                        String key = bean.getDish_id() + "_" + bean.getSpec_id();
                        salePriceMap.put(key, bean.getSalepmt_price());
                    }
                }
                // The current selection and its positions are passed along, so the picker starts
                // from what is already chosen.
                ARouter.getInstance().build("/select/dish/list/activity").withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.with_dish1))
                        .withString("K_IS_ONLY_MEAL", "0")
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_SHOW_CHANGE_PRICE", true)
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) selectDishList)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) selectPositionIds)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
                break;
            default:

                break;
        }
    }

    /**
     * Validates in order: name, price input, purchase limit, time window, then dish rows. It stops
     * at the first failure with a warning, and only then builds and sends the request.
     */
    @SuppressLint("StringFormatInvalid")
    private void saveData() {
        String nameStr = itemName.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(nameStr)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_prefer_name));
            return;
        }
        if (nameStr.length() > length) {
            ToastUtils.showTipsWarning(String.format(getString(R.string.sale_prefer_name_tips), length));
            return;
        }

        // Stays "0" in the per-dish mode, where each row's own price is carried in dish_ids.
        String discount_str = "0";
        if (secondPromotion == 0) {//折扣率
            discount_str = etRate.getText().toString().trim();
            if (StringUtils.isEmpty(discount_str)) {
                ToastUtils.showTipsWarning(getString(R.string.enter_discount));
                return;
            } else if (Float.valueOf(discount_str) > 100) {
                ToastUtils.showTipsWarning("0~100");
                return;
            }
        } else if (secondPromotion == 1) {//固定值
            discount_str = etDiscount.getText().toString().trim();
            if (StringUtils.isEmpty(discount_str)) {
                ToastUtils.showTipsWarning(getString(R.string.enter_flat_price));
                return;
            }
        }

        String salepmt_limit = editBuyLimit.getText().toString();
        if (limit == 1) {
            if (StringUtils.isEmpty(salepmt_limit)) {
                ToastUtils.showTipsWarning(getString(R.string.enter_limit_num));
                return;
            } else if (Integer.valueOf(salepmt_limit) < 1) {
                ToastUtils.showTipsWarning(getString(R.string.limit_num_must));
                return;
            }
        }
        // An unlimited promotion is always sent with limit "0", whatever editBuyLimit holds.
        if (limit == 0) {
            salepmt_limit = "0";
        }

        // A time window is required only in the time-limited mode, and a start date marks it as
        // chosen.
        if (shoumai == 1 && (mSelectTimeBean == null || StringUtils.isEmpty(mSelectTimeBean.getStartDateStr()))) {
            ToastUtils.showTipsWarning(getString(R.string.toast_choose_time));
            return;
        }

        // At least one dish row is required.
        if (mList == null || mList.size() < 1) {
            ToastUtils.showTipsWarning(getString(R.string.toast_prefer_num_must));
            return;
        }

        float discount = Float.valueOf(discount_str);
        discount = StringUtils.formatMoneyFloat(String.valueOf(discount));

        Map<String, Object> request = new HashMap<>();
        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("dep_id", mDeptId);
        request.put("coupon_type", "2");
        request.put("pmt_name", nameStr);
        // Both fields carry the same value; specialty_dish_sts tells which one applies.
        request.put("specialty_dish_rate", discount);
        request.put("specialty_dish_common_price", discount);
        request.put("specialty_dish_sts", "" + secondPromotion);//0-折扣率/1-固定值/2-单品定制
        request.put("salepmt_limit", salepmt_limit);
        request.put("token", SPUtil.getToken());
        request.put("dish_ids", JSON.toJSONString(mList));

        if (shoumai == 1) {//指定时间售卖
            request.put("effect_type", "1");
            request.put("effect_date_start", mSelectTimeBean.getStartDateStr());
            request.put("effect_date_end", mSelectTimeBean.getEndDateStr());
            request.put("effect_time_start", mSelectTimeBean.getStartTimeStr());
            request.put("effect_time_end", mSelectTimeBean.getEndTimeStr());
            List<String> list = new ArrayList<>();
            if (mSelectTimeBean != null) {
                boolean[] booleans = mSelectTimeBean.getWeekStatus();
                // Flags 0 to 5 are sent as "1" to "6" and flag 6 as "0", matching the parsing in
                // initData. Example: flags 0 and 6 set give ["1","0"].
                for (int i = 0; i < booleans.length; i++) {
                    if (i == 6) {
                        if (booleans[i]) {
                            list.add("0");
                        }
                    } else {
                        if (booleans[i]) {
                            list.add(String.valueOf(i + 1));
                        }
                    }
                }
            }
            request.put("effect_weeks", JSON.toJSONString(list));
        } else {
            // All time fields are sent empty, with an empty week list, when the promotion is not
            // time-limited.
            request.put("effect_type", "0");
            request.put("effect_date_start", "");
            request.put("effect_date_end", "");
            request.put("effect_time_start", "");
            request.put("effect_time_end", "");
            request.put("effect_weeks", JSON.toJSONString(new ArrayList<>()));
        }

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.addSalepmt(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> mDataBaseObj) {
                // A positive code counts as success. Two events are posted, the first naming
                // PromotionTypeActivity, and then this screen closes; any other code shows the
                // server message.
                if (mDataBaseObj.getCode() > 0) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, PromotionTypeActivity.class.getSimpleName()));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.POINT_REFRESH_PREFRE_LIST, ""));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, mDataBaseObj.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                L.e(TAG, e.toString());
                // onComplete is called by hand here so the HUD is hidden on failure too.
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
