/*
 * Builds a form for a promotion that pairs a buy count and a list of buy dishes with a give count
 * and a list of give dishes, optionally limited to a date range, a daily time range and a set of
 * weekdays, and submits it through ApiService.addSalepmt. getLayoutId reads the intent extras, so
 * isDetail and the prefilled response are set when initView builds the tag view, the two dish
 * lists and, in detail mode, fills and disables the fields through initData. Dish and time
 * selections come back from routed picker activities into onActivityResult, which rebuilds the
 * parallel dish lists or the weekday tags. saveData checks the form in a fixed order, builds a
 * request map and, on a positive response code, posts two EventBus events and leaves the page.
 * After each tag change the height of llSaleContent is re-measured through a Handler message
 * delayed by 50 ms.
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
import com.alvolio.manage.net.response.DishListResponse.DishSimpleVOSBean;
import com.alvolio.manage.net.response.PreferSaleMaiZengResponse;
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

/**
 * Opened through ARouter at this path; callers pass K_CURENT_DEPT_ID, and K_IS_DETAIL with
 * K_CURENT_PREFER_BEAN to show an existing promotion with its inputs disabled.
 */
@Route(path = "/add/sale/maizeng/activity")
public class AddSaleMaiZengActivity extends BaseVcActivity {


    @BindView(R.id.item_name)
    ItemSelectedAndEditView itemName;
    @BindView(R.id.item_check_is_shoumai1)
    CheckBox itemCheckIsShoumai1;
    @BindView(R.id.item_check_is_shoumai2)
    CheckBox itemCheckIsShoumai2;
    @BindView(R.id.flow_add_shoumai)
    TagFlowLayout flowAddShoumai;
    @BindView(R.id.item_add_shoumai)
    TextView itemAddShoumai;
    @BindView(R.id.ll_sale_prefer_time_checked_content)
    LinearLayout llSalePreferTimeCheckedContent;
    @BindView(R.id.item_buy)
    EditText itemBuy;

    @BindView(R.id.item_zeng)
    EditText itemZeng;


    @BindView(R.id.ll_buy_data)
    LinearLayout llBuyData;


    @BindView(R.id.item_showmai_time_day)
    TextView itemShowmaiTimeDay;
    @BindView(R.id.item_showmai_time)
    TextView itemShowmaiTime;
    @BindView(R.id.item_save)
    TextView itemSave;

    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.item_select_buy_dish)
    TextView itemSelectBuyDish;


    @BindView(R.id.ll_select_type2)
    LinearLayout llSelectType2;
    @BindView(R.id.item_select_zeng_dish)
    TextView itemSelectZengDish;


    @BindView(R.id.recyclerview_buy_dish)
    RecyclerView mRecyclerViewBuyDish;


    @BindView(R.id.recyclerview_zeng_dish)
    RecyclerView mRecyclerViewZengDish;

    @BindView(R.id.ll_sale_content)
    LinearLayout llSaleContent;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.ll_shoumai_time)
    LinearLayout llShoumaiTime;


    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;


    /**
     * Stays -1 when the intent carries no department; it is passed unchanged to the dish picker
     * and sent as dep_id.
     */
    private int mDeptId = -1;

    /**
     * Both first hold an UNSPECIFIED measure spec from getViewHeight; resetLayout later replaces
     * height with the measured pixel height of llSaleContent.
     */
    private int height = 0;
    private int width = 0;

    /**
     * 0 means no time limit and 1 means a time window applies; it drives the checkbox pair, the
     * visibility of the time content and the effect_type sent on save.
     */
    private int shoumai = 0;
    /**
     * Null until the time picker is opened or returns a result; removeWeek clears entries of its
     * weekStatus array in place, so saveData sees tag deletions.
     */
    private SelectTimeBean mSelectTimeBean = null;
    /**
     * Filled in initView with seven labels whose index i matches index i of a weekStatus array.
     */
    private String[] weekList = new String[]{};

    /**
     * Weekday tags shown in flowAddShoumai; each WeekBean keeps the index it came from so
     * removeWeek can clear the matching weekStatus entry.
     */
    private List<WeekBean> timeTags = new ArrayList<>();

    private TagAdapter timeTagAdapter = null;

    /**
     * selectPositionIds, selectDishList and mList are kept in step by index for the buy side: the
     * delete handler removes the same position from all three.
     */
    private List<String> selectPositionIds = new ArrayList<>();
    private List<DishSimpleVOSBean> selectDishList = new ArrayList<>();

    /**
     * Rows shown by mAdapter and serialized as buy_dish_ids in saveData.
     */
    private List<WithDishBean> mList = new ArrayList<>();
    private WithDishListAdapter mAdapter = null;

    /**
     * Give-side counterparts of the buy lists, kept in step the same way and serialized as
     * give_dish_ids.
     */
    private List<String> selectPositionIds2 = new ArrayList<>();
    private List<DishSimpleVOSBean> selectDishList2 = new ArrayList<>();

    private List<WithDishBean> mList2 = new ArrayList<>();
    private WithDishListAdapter mAdapter2 = null;

    private boolean isDetail = false;

    private PreferSaleMaiZengResponse mPreferSaleMaiZengResponse = null;


    /**
     * Reads the intent extras here, so isDetail and mPreferSaleMaiZengResponse are already set
     * when the layout is chosen and when initView runs.
     */
    @Override
    protected int getLayoutId() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);

        isDetail = intent.getBooleanExtra("K_IS_DETAIL", false);

        if (isDetail) {
            // The prefilled response is only read in detail mode; otherwise it stays null.
            mPreferSaleMaiZengResponse = (PreferSaleMaiZengResponse) intent.getSerializableExtra("K_CURENT_PREFER_BEAN");
        }
        return isDetail ? R.layout.activity_add_sale_maizeng_detail : R.layout.activity_add_sale_maizeng;
    }

    @Override
    protected void initTitle() {
        // The back button uses doOnBackPressed, the same path taken after a successful save.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.text_sale_maizeng));
    }


    @Override
    protected void onDestroy() {
        // Drops pending delayed resetLayout messages so none run against views of a destroyed
        // activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

        // The seven labels are indexed 0 to 6; index 6 is the one saveData sends as "0".
        weekList = new String[]{getString(R.string.week1), getString(R.string.week2), getString(R.string.week3), getString(R.string.week4), getString(R.string.week5), getString(R.string.week6), getString(R.string.week7)};

        getViewHeight();

        // Adapters are created before initData so its notify calls reach them, and setIsShouMai
        // runs last so a shoumai value taken from the response sets the checkboxes.
        initTimeTagView();

        initDishListRecycle();

        if (isDetail && mPreferSaleMaiZengResponse != null) {
            initData();
        }


        setIsShouMai();
    }

    /**
     * Copies the saved promotion into the form and disables the name and count inputs; dish rows
     * are loaded straight into mList and mList2, leaving selectDishList and selectPositionIds
     * empty.
     */
    private void initData() {
        itemName.setValue(StringUtils.getStringText(mPreferSaleMaiZengResponse.getPmt_name()));
        itemName.setEnabled(false);


        int buy_num = mPreferSaleMaiZengResponse.getBuy_num();
        int give_num = mPreferSaleMaiZengResponse.getGive_num();


        // A count of zero or less leaves the field empty, e.g. buy_num 0 shows only the hint.
        if (buy_num > 0) {
            itemBuy.setText("" + buy_num);
        }
        itemBuy.setEnabled(false);

        if (give_num > 0) {
            itemZeng.setText("" + give_num);
        }
        itemZeng.setEnabled(false);

        // Only when both start and end dates are non-empty does the page switch to the timed mode;
        // otherwise shoumai becomes 0.
        if (StringUtils.isNotEmpty(mPreferSaleMaiZengResponse.getEffect_date_start()) && StringUtils.isNotEmpty(mPreferSaleMaiZengResponse.getEffect_date_end())) {
            this.shoumai = 1;

            llShoumaiTime.setVisibility(View.VISIBLE);
            itemShowmaiTimeDay.setText(String.format("%s - %s", mPreferSaleMaiZengResponse.getEffect_date_start(), mPreferSaleMaiZengResponse.getEffect_date_end()));
            itemShowmaiTime.setText(String.format("%s - %s", mPreferSaleMaiZengResponse.getEffect_time_start(), mPreferSaleMaiZengResponse.getEffect_time_end()));
            boolean[] weekstates = new boolean[]{false, false, false, false, false, false, false};


            if (StringUtils.isNotEmpty(mPreferSaleMaiZengResponse.getEffect_weeks())) {
                // effect_weeks is a JSON array of strings where values above 0 mark index value-1
                // and any other value marks index 6; e.g. ["1","0"] marks indexes 0 and 6, the
                // inverse of the mapping in saveData.
                List<String> list = JSON.parseArray(mPreferSaleMaiZengResponse.getEffect_weeks(), String.class);
                if (list.size() > 0) {
                    for (String week : list) {
                        if (Integer.valueOf(week) > 0) {
                            weekstates[Integer.valueOf(week) - 1] = true;
                        } else {
                            int index = 6;
                            weekstates[index] = true;
                        }
                    }
                }
            }

            // Tags are rebuilt in index order from the flags, so their order follows weekList and
            // not the order in effect_weeks.
            timeTags.clear();
            for (int i = 0; i < weekstates.length; i++) {
                if (weekstates[i]) {
                    timeTags.add(new WeekBean(i, weekList[i]));
                }
            }

            if (timeTagAdapter != null) {
                timeTagAdapter.notifyDataChanged();
            }

            reloadLayout();
        } else {
            this.shoumai = 0;
        }


        String buy_dish_ids = mPreferSaleMaiZengResponse.getBuy_dish_ids();
        if (StringUtils.isNotEmpty(buy_dish_ids)) {
            // buy_dish_ids is parsed straight into WithDishBean rows, the same shape saveData
            // serializes.
            List<WithDishBean> list = JSON.parseArray(buy_dish_ids, WithDishBean.class);


            mList.clear();
            mList.addAll(list);

            // Only the buy side has a container toggled by row count; the give list is always left
            // visible.
            llBuyData.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }

        String give_dish_ids = mPreferSaleMaiZengResponse.getGive_dish_ids();

        if (StringUtils.isNotEmpty(give_dish_ids)) {
            List<WithDishBean> list = JSON.parseArray(give_dish_ids, WithDishBean.class);


            mList2.clear();
            mList2.addAll(list);


            if (mAdapter2 != null) {
                mAdapter2.notifyDataSetChanged();
            }

        }


    }

    /**
     * Sets up one list and adapter per side; both adapters receive isDetail and share the same
     * delete logic over their own lists.
     */
    private void initDishListRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);


        mAdapter = new WithDishListAdapter(mActivity, isDetail, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view are ignored through ClickUtil.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_del:
                        // Removes index position from all three buy lists so a later re-selection
                        // and the saved rows stay aligned; e.g. deleting row 1 of three drops the
                        // second entry of each list.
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


        // Nested scrolling is turned off on the RecyclerView before the layout manager and adapter
        // are attached.
        mRecyclerViewBuyDish.setNestedScrollingEnabled(false);
        mRecyclerViewBuyDish.setLayoutManager(layoutManager);
        mRecyclerViewBuyDish.setAdapter(mAdapter);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
        mAdapter2 = new WithDishListAdapter(mActivity, isDetail, mList2);
        // Give-side delete handler, identical to the buy side but over selectDishList2,
        // selectPositionIds2 and mList2.
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_del:
                        if (selectDishList2.size() > 0 && mList2.size() > 0) {
                            selectDishList2.remove(position);
                            selectPositionIds2.remove(position);
                            mList2.remove(position);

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


        mRecyclerViewZengDish.setNestedScrollingEnabled(false);
        mRecyclerViewZengDish.setLayoutManager(layoutManager2);
        mRecyclerViewZengDish.setAdapter(mAdapter2);

    }


    /**
     * Both values are makeMeasureSpec(0, UNSPECIFIED), which asks a view for its natural size.
     */
    private void getViewHeight() {
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }


    /**
     * Any shoumai value other than 0 or 1 leaves the checkboxes and the time content unchanged.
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
            public View getView(FlowLayout parent, int position, WeekBean bean) {
                // Detail mode inflates the gray tag layout; both layouts carry item_tag_content
                // and item_tag_clear.
                LinearLayout tagView = (LinearLayout) LayoutInflater.from(mActivity).inflate(isDetail ? R.layout.layout_item_tag_edit_gray : R.layout.layout_item_tag_edit, flowAddShoumai, false);
                TextView txt = tagView.findViewById(R.id.item_tag_content);
                txt.setText(bean.getWeek());
                ImageView item_tag_clear = tagView.findViewById(R.id.item_tag_clear);
                item_tag_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // removeWeek runs before the tag is removed so it still reads the right
                        // WeekBean; the list change is then shown and the page height re-measured.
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
        // For the English locale the name limit rises from 10 to 30 before the hint text is
        // formatted with it.
        if (SPUtil.getLocaleStr().equals("en")) {
            length = 30;
        }
        itemName.setHint(String.format(getString(R.string.sale_prefer_name_tips), length));

    }

    /**
     * Clears the weekday flag for the removed tag; with no mSelectTimeBean, as in detail mode,
     * only the tag list changes.
     */
    private void removeWeek(WeekBean weekBean) {
        if (null != weekBean) {
            if (null != mSelectTimeBean) {
                boolean[] weekStatus = mSelectTimeBean.getWeekStatus();
                weekStatus[weekBean.getIndex()] = false;
                mSelectTimeBean.setWeekStatus(weekStatus);
            }
        }
    }

    /**
     * Message 1 is the only one handled; it triggers resetLayout on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                resetLayout();
            }
        }
    };

    /**
     * Each call queues its own message 1 after 50 ms, so several quick changes produce several
     * re-measures.
     */
    private void reloadLayout() {
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * measure(0, 0) is an UNSPECIFIED measure, so the measured height is the content height, which
     * is then fixed on the layout params.
     */
    private void resetLayout() {
        llSaleContent.measure(0, 0);
        height = llSaleContent.getMeasuredHeight();
        L.d("==>height=" + height);
        /*重新设置控件的高度*/
        ViewGroup.LayoutParams layoutParams = llSaleContent.getLayoutParams();
        layoutParams.height = height;
        llSaleContent.setLayoutParams(layoutParams);
    }


    /**
     * Dish picker results are handled whenever data is non-null, whatever the result code, while
     * the time picker result also needs RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST && data != null) {
            // The chosen dishes arrive through cacheDishList's onNext, while the matching ids come
            // from the result intent; onOther does nothing.
            mActivity.cacheDishList(new OnDishList<List<DishSimpleVOSBean>>() {
                @Override
                public void onNext(List<DishSimpleVOSBean> dishlist) {
                    List<String> selectIds = (List<String>) data.getSerializableExtra("selectPositionIds");

                    selectDishList.clear();
                    selectDishList.addAll(dishlist);

                    selectPositionIds.clear();
                    // Both lists are replaced, not merged, so the result becomes the full
                    // selection before refreshData rebuilds the rows.
                    selectPositionIds.addAll(selectIds);

                    refreshData();

                }

                @Override
                public void onOther(String msg) {

                }
            });

        } else if (requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST2 && data != null) {
            mActivity.cacheDishList(new OnDishList<List<DishSimpleVOSBean>>() {
                @Override
                public void onNext(List<DishSimpleVOSBean> dishlist) {

                    List<String> selectIds = (List<String>) data.getSerializableExtra("selectPositionIds");

                    selectDishList2.clear();
                    selectDishList2.addAll(dishlist);

                    selectPositionIds2.clear();
                    selectPositionIds2.addAll(selectIds);

                    refreshData2();
                }

                @Override
                public void onOther(String msg) {

                }
            });
        } else if (resultCode == RESULT_OK && requestCode == ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME) {
            if (data != null) {
                // The returned SelectTimeBean replaces the one sent to the picker, so removeWeek
                // and saveData work on the new object.
                mSelectTimeBean = (SelectTimeBean) data.getSerializableExtra("selectTime");
                if (null != mSelectTimeBean) {
                    getSelectTime();
                }
            }
        }
    }

    /**
     * Shows the chosen dates and times and rebuilds the weekday tags from weekStatus, labeling
     * flag i with weekList[i].
     */
    private void getSelectTime() {
        llShoumaiTime.setVisibility(View.VISIBLE);
        itemShowmaiTimeDay.setText(String.format("%s - %s", mSelectTimeBean.getStartDateStr(), mSelectTimeBean.getEndDateStr()));
        itemShowmaiTime.setText(String.format("%s - %s", mSelectTimeBean.getStartTimeStr(), mSelectTimeBean.getEndTimeStr()));
        boolean[] weekstates = mSelectTimeBean.getWeekStatus();

        timeTags.clear();
        for (int i = 0; i < weekstates.length; i++) {
            if (weekstates[i]) {
                timeTags.add(new WeekBean(i, weekList[i]));
            }
        }
        if (timeTagAdapter != null) {
            timeTagAdapter.notifyDataChanged();
        }

        reloadLayout();
    }


    /**
     * Rebuilds every buy row from selectDishList, so row i always matches dish i, and shows or
     * hides the buy container by row count.
     */
    private void refreshData() {

        mList.clear();
        for (DishSimpleVOSBean response : selectDishList) {
            mList.add(getWithDishBeanByDish(response));
        }


        llBuyData.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    private void refreshData2() {

        mList2.clear();
        for (DishSimpleVOSBean response : selectDishList2) {
            mList2.add(getWithDishBeanByDish(response));
        }

        if (mAdapter2 != null) {
            mAdapter2.notifyDataSetChanged();
        }

    }

    /**
     * For weight_spec "2" with a non-empty spec_detail, the first spec supplies unit, price and
     * id; otherwise dish_price is used and spec_id stays 0. E.g. dish "Rice" whose first spec has
     * unit "Large" and price 12.5 gets title "Rice-Large" and the formatted 12.5 as price.
     */
    private WithDishBean getWithDishBeanByDish(DishSimpleVOSBean bean) {
        WithDishBean withDishBean = new WithDishBean("", "");




        String specDetail = bean.getSpec_detail();

        String specUnit = "";

        float price = 0;
        String title = "";
        int spec_id = 0;


        if (StringUtils.isNotEmpty(bean.getWeight_spec()) && bean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(specDetail)) {
            List<SpecailBean> list = JSON.parseArray(specDetail, SpecailBean.class);
            if (list.size() > 0) {
                specUnit = StringUtils.getStringText(list.get(0).getSpec_unit());
                price = list.get(0).getSpec_price();
                spec_id = list.get(0).getId();
            }

        } else {
            price = bean.getDish_price();
        }


        withDishBean.setDish_id(bean.getDish_id());
        withDishBean.setDish_name(bean.getDish_name());
        // spec_id is set in both branches, so a first spec with an empty unit still passes its id
        // while the title keeps the bare dish name.
        if (StringUtils.isNotEmpty(specUnit)) {
            title = bean.getDish_name() + "-" + specUnit;
            withDishBean.setSpec_id(spec_id);
            withDishBean.setSpec_unit(specUnit);
        } else {
            title = bean.getDish_name();
            withDishBean.setSpec_id(spec_id);
            withDishBean.setSpec_unit("");
        }


        // The same formatted price string is stored as both salepmt_price and price.
        String priceStr = StringUtils.formatMoneyNoPre(price);
        withDishBean.setSalepmt_price(priceStr);
        withDishBean.setTitle(title);
        withDishBean.setPrice(priceStr);
        return withDishBean;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ButterKnife.bind(this);
    }


    /**
     * Handles the two checkboxes, the time picker, both dish pickers and save.
     */
    @OnClick({R.id.item_check_is_shoumai1, R.id.item_check_is_shoumai2, R.id.item_add_shoumai, R.id.item_select_buy_dish, R.id.item_select_zeng_dish, R.id.item_save})
    public void onViewClicked(View view) {
        // Only the picker and save clicks pass through the double-click check; the checkboxes
        // switch mode on every tap.
        if (view.getId() == R.id.item_add_shoumai || view.getId() == R.id.item_select_buy_dish || view.getId() == R.id.item_select_zeng_dish || view.getId() == R.id.item_save) {
            if (ClickUtil.getInstance().isDoubleClick(view)) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.item_check_is_shoumai1:
                this.shoumai = 0;
                setIsShouMai();
                break;
            case R.id.item_check_is_shoumai2:
                this.shoumai = 1;
                setIsShouMai();
                break;
            case R.id.item_add_shoumai:
                // An empty SelectTimeBean is created so the picker always receives a non-null
                // object.
                if (null == mSelectTimeBean) {
                    mSelectTimeBean = new SelectTimeBean();
                }

                ARouter.getInstance().build("/select/time/activity").withString("K_SETEDITEXT_TITLE", getString(R.string.shengxiao_time1)).withSerializable("K_SELECT_TIME", mSelectTimeBean).navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_SET_SELECT_TIME);
                break;
            case R.id.item_select_buy_dish:
                // Detail mode never opens the dish pickers.
                if (this.isDetail) {
                    return;
                }
                // Passes the current selection and ids so the picker can start from them; the
                // result returns under ACTIVITY_REQUEST_CODE_ADD_DISH_LIST.
                ARouter.getInstance().build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", this.mDeptId)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.buy_dish1))
                        .withString("K_IS_ONLY_MEAL", "0")
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_SHOW_CHANGE_PRICE", true)
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) this.selectDishList)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) this.selectPositionIds)
                        .navigation(this.mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST);
                break;
            case R.id.item_select_zeng_dish:
                if (this.isDetail) {
                    return;
                }
                // Same picker as the buy side, fed with the give-side lists and answered under
                // ACTIVITY_REQUEST_CODE_ADD_DISH_LIST2.
                ARouter.getInstance().build("/select/dish/list/activity")
                        .withInt("K_CURENT_DEPT_ID", this.mDeptId)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.zeng_dish1))
                        .withString("K_IS_ONLY_MEAL", "0")
                        .withBoolean("K_IS_SHOW_MEAL", false)
                        .withBoolean("K_IS_SHOW_CHANGE_PRICE", true)
                        .withSerializable("K_SELECT_DISH_LIST", (Serializable) this.selectDishList2)
                        .withSerializable("K_SELECT_DISH_IDS_LIST", (Serializable) this.selectPositionIds2)
                        .navigation(this.mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_DISH_LIST2);
                break;
            case R.id.item_save:
                this.saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Maximum name length used by saveData and the hint; 10 unless initTimeTagView raised it for
     * English.
     */
    int length = 10;

    /**
     * 保存数据
     */
    @SuppressLint("StringFormatInvalid")
    private void saveData() {
        // Checks run in order: name present, name length, chosen time in timed mode, buy count
        // present and above 0, give count present and above 0, then both dish lists non-empty; the
        // first failure shows a toast and returns.
        String nameStr = this.itemName.getEt_value().getText().toString().trim();
        if (StringUtils.isEmpty(nameStr)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_prefer_name));
            return;
        }


        if (nameStr.length() > length) {
            ToastUtils.showTipsWarning(String.format(getString(R.string.sale_prefer_name_tips), length));
            return;
        }


        if (shoumai == 1) {
            // A timed promotion needs a SelectTimeBean with a start date; an empty bean created
            // only to open the picker fails here.
            if (mSelectTimeBean == null || StringUtils.isEmpty(mSelectTimeBean.getStartDateStr())) {
                ToastUtils.showTipsWarning(getString(R.string.toast_choose_time));
                return;
            }
        }


        String buyNumStr = itemBuy.getText().toString().trim();
        String giveNumStr = itemZeng.getText().toString().trim();


        if (StringUtils.isEmpty(buyNumStr)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_buy_num));
            return;
        }


        if (Integer.valueOf(buyNumStr) <= 0) {
            ToastUtils.showTipsWarning(getString(R.string.enter_buy_num_must));
            return;
        }

        if (StringUtils.isEmpty(giveNumStr)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_zeng_num));
            return;
        }


        if (Integer.valueOf(giveNumStr) <= 0) {
            ToastUtils.showTipsWarning(getString(R.string.enter_zeng_num_must));
            return;
        }


        if (mList == null || mList.size() < 1) {
            ToastUtils.showTipsWarning(getString(R.string.toast_mai_num_must));
            return;
        }


        if (mList2 == null || mList2.size() < 1) {
            ToastUtils.showTipsWarning(getString(R.string.toast_zeng_num_must));
            return;
        }



        // Counts are sent as integers, while both dish lists are sent as JSON strings of their
        // WithDishBean rows.
        final Map<String, Object> request = new HashMap<>();
        request.put("company_id", SPUtil.getLoginInfo().getCompany_id());
        request.put("dep_id", mDeptId);
        request.put("coupon_type", "4");
        request.put("pmt_name", nameStr);

        request.put("buy_num", Integer.valueOf(buyNumStr));
        request.put("give_num", Integer.valueOf(giveNumStr));
        request.put("token", SPUtil.getToken());

        request.put("buy_dish_ids", JSON.toJSONString(mList));
        request.put("give_dish_ids", JSON.toJSONString(mList2));


        // An untimed promotion still sends every time key, with empty strings and an empty week
        // array.
        if (shoumai == 0) {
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


            // Index 6 is sent as "0" and every other set index i as i+1; e.g. flags at 0, 2 and 6
            // give ["1","3","0"], which initData reads back to the same indexes.
            List<String> weeks = new ArrayList<>();//显示的周几是从0-6，转换一下，0-周末，周一到周六是1-6
            if (null != mSelectTimeBean) {
                boolean[] weekstates = mSelectTimeBean.getWeekStatus();
                for (int i = 0; i < weekstates.length; i++) {
                    if (i == 6) {
                        if (weekstates[i]) {
                            weeks.add("0");
                        }
                    } else {
                        if (weekstates[i]) {
                            weeks.add(String.valueOf(i + 1));
                        }
                    }


                }
            }

            request.put("effect_weeks", JSON.toJSONString(weeks));
        }

        // The HUD is shown in onStart and hidden in onComplete.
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
            public void onNextSuccess(BaseObj<Object> baseObject) {
                // A positive code counts as success: the two events ask PromotionTypeActivity to
                // finish and the promotion list to refresh, then this page closes.
                if (baseObject.getCode() > 0) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.save_success));

                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINNISH_ACTIVITY, PromotionTypeActivity.class.getSimpleName()));

                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.POINT_REFRESH_PREFRE_LIST, ""));


                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObject.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete is called here so the HUD is also hidden on failure before the
                // timeout toast.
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
}
