/*
 * Lists a department's promotions under one of three tabs and lets the user take a promotion
 * online or offline, open its details, or start a new one. The department and the first tab come
 * from the launching intent; every tab change or refresh event calls setSelectType, which checks
 * one tab and asks the base list class to refresh, and that refresh arrives back in loadListData.
 * getPreferList fetches one page for the tab held in curentSlect, and initData merges it into
 * preferList, the list the adapter shows. Row buttons use the same list: getDetail opens an editor
 * chosen by the coupon type, and onLinePrefer toggles a promotion's status and drops its row.
 */
package com.alvolio.manage.activity.marketingmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PreferAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.PreferListRequest;
import com.alvolio.manage.net.response.PreferListResponse;
import com.alvolio.manage.net.response.PreferSaleDaZheResponse;
import com.alvolio.manage.net.response.PreferSaleMaiZengResponse;
import com.alvolio.manage.net.response.PreferSaleManJianResponse;
import com.alvolio.manage.net.response.PreferSaleSecondPromotionResponse;
import com.alvolio.manage.net.response.PreferSaleTeJiaResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠活动列表
 */
@Route(path = "/promotion/activity")
public class PromotionActivity extends BaseVcListActivity {

    @BindView(R.id.btn_tab_left)
    CheckBox btnTabLeft;
    @BindView(R.id.btn_tab_center)
    CheckBox btnTabCenter;
    @BindView(R.id.btn_tab_right)
    CheckBox btnTabRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Text button added to the right of the top bar in initTitle; it opens the promotion type
     * picker.
     */
    private TextView mRightBtn = null;
    /**
     * Department id from the intent, -1 when the extra is absent; loadListData sends no request
     * while it stays -1, and it is passed on to every page this activity opens.
     */
    private int mDeptId = -1;
    private String mDeptName = "";

    /**
     * Adapter and backing list are created together in initRecycleview, and initData fills
     * preferList in place, so the adapter always shows this same list object.
     */
    private PreferAdapter mPreferAdapter = null;
    private List<PreferListResponse.ListBean> preferList = null;
    /**
     * Tab code sent to the server as a string in the list request and handed to the adapter in
     * initData; the left tab sets 1, the center tab 0 and the right tab 2.
     */
    private int curentSlect = 1;//0 红包优惠 1 计划优惠 2 时间段优惠
    @Override
    protected void initTitle() {

        // Reads the department and the starting tab; without K_CODE the list opens on tab 1, the
        // left tab.
        Intent mIntent = getIntent();
        mDeptId = mIntent.getIntExtra("K_CURENT_DEPT_ID", -1);
        curentSlect = mIntent.getIntExtra("K_CODE", 1);
        mDeptName = mIntent.getStringExtra("K_CURENT_DEPT_NAME");

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        // The inflated view is cast straight to TextView, so the root of that layout has to be a
        // TextView.
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_promotion));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A 15 dp margin is converted to pixels for this screen's density before it is applied.
        layoutParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, layoutParams);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap that ClickUtil counts as a double click is ignored, so the type
                // picker does not open twice.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                //跳到优惠类型选择页面
                ARouter.getInstance()
                        .build("/promotion/type/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withString("K_CURENT_DEPT_NAME", mDeptName)
                        .navigation();
            }
        });


        mTopBar.setTitle(getString(R.string.prefer_active));
    }


    /**
     * Handles the list refresh event that other pages post: it puts the list back on tab 1 and
     * loads again.
     */
    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        int type = bean.getType();
        L.d(TAG, type + "=====" + bean.getObj().toString());
        switch (type) {

            case EventBusBean.POINT_REFRESH_PREFRE_LIST:
                // Views that are not bound leave mRefreshLayout null; the event is then ignored
                // instead of touching the tabs.
                if (mRefreshLayout == null) {
                    return;
                }
                curentSlect = 1;
                setSelectType();

                break;
        }
    }

    /**
     * Checks the tab that matches curentSlect and clears the other two, then reloads the list. A
     * code other than 0, 1 or 2 changes no tab but still reloads. For example, a tap on the center
     * tab sets curentSlect to 0, which checks btnTabCenter, and the reload then requests tab "0".
     */
    private void setSelectType() {

        switch (curentSlect) {
            case 0:
                btnTabLeft.setChecked(false);
                btnTabCenter.setChecked(true);
                btnTabRight.setChecked(false);
                break;
            case 1:
                btnTabLeft.setChecked(true);
                btnTabCenter.setChecked(false);
                btnTabRight.setChecked(false);

                break;
            case 2:
                btnTabLeft.setChecked(false);
                btnTabCenter.setChecked(false);
                btnTabRight.setChecked(true);
                break;
        }
        // The refresh reaches loadListData, which reads curentSlect, so the tab must be set before
        // this call.
        onRefresh(mRefreshLayout);
    }


    @Override
    protected void initView() {
        // Both fields are set before super.initView() so that the base class sees them: the event
        // flag, and the refresh layout it uses for paging.
        regEvent = true;

        rlRefreshLayout = mRefreshLayout;

        super.initView();

        // The adapter and list have to exist before setSelectType starts the first load, because
        // initData writes into preferList and notifies mPreferAdapter.
        initRecycleview();


        setSelectType();

    }

    private void initRecycleview() {

        preferList = new ArrayList<PreferListResponse.ListBean>();

        mPreferAdapter = new PreferAdapter(mActivity, preferList);
        mPreferAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtil counts as a double click are dropped, which keeps a toggle
                // or detail request from being sent twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // The position comes from the adapter and indexes preferList directly, which
                // relies on the adapter showing preferList unchanged.
                PreferListResponse.ListBean item = preferList.get(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_detail:
                        getDetail(item);
                        break;
                    case R.id.btn_online:
                        onLinePrefer(item, position);
                        break;

                }
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mPreferAdapter);
        mPreferAdapter.setEmptyView(createEmptyView());
    }

    /**
     * Empty-state view, with a promotion icon and text, that the adapter shows while it has no
     * rows.
     */
    protected View createEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_recycle_empty_new, null);
        ImageView image = emptyView.findViewById(R.id.iv_empty_view);
        image.setImageResource(R.mipmap.icon_empty_promotion);
        TextView title = emptyView.findViewById(R.id.tv_empty_title);
        title.setText(getString(R.string.empty_promotion_text));
        return emptyView;
    }

    /**
     * Sends an online or offline request for one promotion and removes its row when the server
     * reports success. A coupon_sts of "1" picks the onLinePrefer endpoint with flag "1"; any
     * other value picks offLinePrefer with flag "0".
     */
    private void onLinePrefer(PreferListResponse.ListBean item, int position) {

        final boolean isOnLine = item.getCoupon_sts().equals("1");

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("dep_id", mDeptId);
        maps.put("coupon_id", item.getId());
        maps.put("flag", item.getCoupon_sts().equals("1") ? "1" : "0");
        // The token stored by SPUtil goes in the body along with the department, the coupon and
        // the flag.
        maps.put("token", SPUtil.getToken());


        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {


            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                if (isOnLine) {
                    return apiService.onLinePrefer(maps);

                } else {
                    return apiService.offLinePrefer(maps);

                }
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                int code = obj.getCode();
                // Any code of 1 or more counts as success here, while the list request accepts
                // only exactly 1.
                if (code >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, item.getCoupon_sts().equals("1") ?
                            PromotionActivity.this.getString(R.string.online_success) : PromotionActivity.this.getString(R.string.offline_success));
                    if (mPreferAdapter != null) {
                        // The row is removed by the position captured when it was tapped, not
                        // looked up again by id.
                        mPreferAdapter.remove(position);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            // In RxJava, onError and onComplete exclude each other, so onComplete is called by
            // hand here to hide the HUD after a failure.
            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Fetches the detail of one promotion and opens the page that fits its coupon type. The type
     * is sent as flag, and the same type later chooses how the response is parsed and where it
     * goes.
     */
    private void getDetail(PreferListResponse.ListBean item) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("coupon_id", item.getId());
        maps.put("flag", item.getCoupon_type());
        maps.put("token", SPUtil.getToken());
        //满减：0
        //折扣：1
        //限时特价：2
        //第二份优惠：3
        //买赠：4
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {


            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {

                return apiService.getSalepmtDetail(maps);

            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                int code = obj.getCode();
                if (code >= 1) {
                    // With no data the method returns before it navigates, and no message is
                    // shown.
                    if (obj.getData() == null) {
                        return;
                    }
                    // This local curentSlect hides the tab field of the same name; here it holds
                    // the coupon type of the tapped row.
                    String curentSlect = item.getCoupon_type();
                    // Type strings "0" to "4" map to 0 to 4, and anything else stays -1, which
                    // matches no case below, so nothing opens. For example, "2" becomes 2 and
                    // opens the special price page.
                    int selectType = -1;
                    switch (curentSlect) {
                        case "0":
                            selectType = 0;
                            break;
                        case "1":
                            selectType = 1;
                            break;
                        case "2":
                            selectType = 2;
                            break;

                        case "3":
                            selectType = 3;
                            break;
                        case "4":
                            selectType = 4;
                            break;
                    }
                    switch (selectType) {
                        case 0:
                            // The untyped data is written to JSON and read back as the class for
                            // this type; each case below does the same with its own class.
                            PreferSaleManJianResponse response0 = JSON.parseObject(JSON.toJSONString(obj.getData()), PreferSaleManJianResponse.class);
                            if (response0 != null) {
                                // The type 0 detail goes to its own detail page and carries
                                // neither K_IS_DETAIL nor the department id.
                                ARouter.getInstance()
                                        .build("/detail/prefer/activity")
                                        .withSerializable("K_CURENT_PREFER_BEAN", response0)
                                        .navigation();
                            }
                            break;
                        case 1:

                            PreferSaleDaZheResponse response1 = JSON.parseObject(JSON.toJSONString(obj.getData()), PreferSaleDaZheResponse.class);
                            if (response1 != null) {
                                // Types 1 to 4 reuse their create pages with K_IS_DETAIL true and
                                // carry the department id and the parsed bean.
                                ARouter.getInstance()
                                        .build("/add/sale/prefer/activity")
                                        .withBoolean("K_IS_DETAIL", true)
                                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                                        .withSerializable("K_CURENT_PREFER_BEAN", response1)
                                        .navigation();
                            }

                            break;
                        case 2:

                            PreferSaleTeJiaResponse response2 = JSON.parseObject(JSON.toJSONString(obj.getData()), PreferSaleTeJiaResponse.class);
                            if (response2 != null) {
                                ARouter.getInstance()
                                        .build("/add/sale/tejia/activity")
                                        .withBoolean("K_IS_DETAIL", true)
                                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                                        .withSerializable("K_CURENT_PREFER_BEAN", response2)
                                        .navigation();
                            }
                            break;

                        case 3:

                            PreferSaleSecondPromotionResponse response3 = JSON.parseObject(JSON.toJSONString(obj.getData()), PreferSaleSecondPromotionResponse.class);
                            if (response3 != null) {
                                ARouter.getInstance()
                                        .build("/add/sale/second/promotion/activity")
                                        .withBoolean("K_IS_DETAIL", true)
                                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                                        .withSerializable("K_CURENT_PREFER_BEAN", response3)
                                        .navigation();
                            }
                            break;

                        case 4:

                            PreferSaleMaiZengResponse response4 = JSON.parseObject(JSON.toJSONString(obj.getData()), PreferSaleMaiZengResponse.class);
                            if (response4 != null) {
                                ARouter.getInstance()
                                        .build("/add/sale/maizeng/activity")
                                        .withBoolean("K_IS_DETAIL", true)
                                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                                        .withSerializable("K_CURENT_PREFER_BEAN", response4)
                                        .navigation();
                            }

                            break;
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * The base class calls this for each page. The request is skipped and doFinal still ends the
     * refresh when no department id or login info is present; this also keeps getPreferList from
     * reading the company id through a null login.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, final int pageNum, int pageSize) {
        if (mDeptId == -1 || SPUtil.getLoginInfo() == null) {
            doFinal();
            return;
        }
        // The page number is passed on minus one, so page 1 from the base class goes out as page
        // 0.
        getPreferList(pageNum - 1, pageSize);
    }

    /**
     * Requests one page of promotions for the department, the company of the logged-in user and
     * the current tab code, then hands a non-null result to initData.
     */
    private void getPreferList(int pageNum, int pageSize) {

        PreferListRequest request = new PreferListRequest(mDeptId, SPUtil.getLoginInfo().getCompany_id(),
                pageNum, pageSize, "" + curentSlect);

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<PreferListResponse>() {

            @Override
            public Observable<BaseObj<PreferListResponse>> selectM(ApiService apiService) {
                return apiService.getPreferList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<PreferListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PreferListResponse> obj) {
                L.d("成功返回数据" + obj.getData());
                int code = obj.getCode();
                // Only a code of exactly 1 is used; any other code shows the server message, and
                // the list stays as it was.
                if (code == 1) {

                    PreferListResponse response = obj.getData();
                    if (response != null) {
                        initData(response);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG, ex.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();

            }

            // doFinal runs on success and, through onError, on failure too, so the refresh or
            // load-more indicator is always ended.
            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    /**
     * A refresh clears the old rows and allows load-more again before the new page is added. An
     * empty or null page marks that no more data remains, so a first page with no rows leaves the
     * empty view shown.
     */
    private void initData(PreferListResponse response) {
        List<PreferListResponse.ListBean> list = response.getList();
        if (isRefresh) {
            preferList.clear();

            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }

        if (list != null && list.size() > 0) {
            preferList.addAll(list);
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        }

        if (mPreferAdapter != null) {
            // The adapter gets the tab code for the page just loaded before it redraws.
            mPreferAdapter.setCurentSlect(curentSlect);
            mPreferAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tab click handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The tab handler sets curentSlect from the tapped tab and reloads; the tab codes do not
     * follow the left-to-right order of the tabs.
     */
    @OnClick({R.id.btn_tab_left, R.id.btn_tab_center, R.id.btn_tab_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab_left: //计划优惠
                curentSlect = 1;
                setSelectType();
                break;
            case R.id.btn_tab_center://红包优惠
                curentSlect = 0;
                setSelectType();
                break;
            case R.id.btn_tab_right://时间段优惠
                curentSlect = 2;
                setSelectType();
                break;
        }
    }
}
