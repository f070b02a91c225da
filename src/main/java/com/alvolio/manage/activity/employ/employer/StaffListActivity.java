/*
 * Shows a department's staff, fetched in one request and split into three groups (single store,
 * cross store, other job level) that the user switches between with three checkbox tabs. initView
 * draws any cached list first; onRefresh then leads through loadListData to initList, whose
 * success handler stores the response in mStaffListResponse and calls initData. initData recounts
 * employees per group. With no keyword it sets which tabs and dividers show, repairs curentSlect
 * and calls setListData; with a keyword it merges all non-empty groups into one list without tabs.
 * Search, clear, tab clicks and the staff-list event bus message all go back through onRefresh or
 * setListData.
 */
package com.alvolio.manage.activity.employ.employer;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.StaffListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.interfaces.StaffItemListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.net.response.StaffListResponse;
import com.alvolio.manage.net.response.StaffResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工列表
 */
@Route(path = "/staff/list/activity")
public class StaffListActivity extends BaseVcListActivity {

    //标题栏
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    /**
     * Text typed here reaches kword only when the search key or search button is pressed; typing
     * alone only toggles ivClose.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.item_layout_search)
    QMUILinearLayout itemLayoutSearch;
    @BindView(R.id.item_search)
    TextView itemSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_tab_left)
    CheckBox btnTabLeft;
    @BindView(R.id.v_line_left)
    View vLineLeft;
    @BindView(R.id.btn_tab_center)
    CheckBox btnTabCenter;
    @BindView(R.id.v_line_right)
    View vLineRight;
    @BindView(R.id.btn_tab_right)
    CheckBox btnTabRight;

    @BindView(R.id.ll_top_indicator)
    LinearLayout llTopIndicator;
    @BindView(R.id.item_employ_num)
    TextView itemEmployNum;
    @BindView(R.id.ll_main)
    LinearLayout llMain;


    //添加员工
    private TextView mRightBtn = null;


    //搜索关键词
    private String kword = "";
    //部门id
    private int mDeptId = -1;

    //列表模型数据
    private StaffListResponse mStaffListResponse = null;
    //适配器
    private StaffListAdapter mAdapter = null;
    //模型数据
    private List<StaffResponse> mList = new ArrayList<>();


    //当前选中的
    private int curentSlect = 0;//0单店 1跨店 2其它岗位

    //显示员工
    private int singleCount = 0;//单店员工数量
    /**
     * These counts are employees, not groups: initData rebuilds each one as the sum of the
     * employee list sizes across that group list.
     */
    private int crossCount = 0;//跨店
    private int otherCount = 0;//其它岗位的员工数量
    /**
     * setListData sets this to the count of the group being shown, and it is displayed in
     * itemEmployNum.
     */
    private int cutentEmployNum = 0;//当前员工数量


    /**
     * Only PULISH_STAFF_LIST is acted on, and it reloads the list from the server. The null check
     * skips the reload once the view bindings have been cleared.
     */
    @Override
    protected void onEvent(BaseEventbusBean msg) {
        super.onEvent(msg);
        int key = msg.getType();
        L.d(TAG, key + "=====" + msg.getObj().toString());
        if (EventBusBean.PULISH_STAFF_LIST == key) {
            if (mRefreshLayout != null)
                onRefresh(mRefreshLayout);
        }

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_list;
    }

    @Override
    protected void initView() {
        //注册eventbus标识
        regEvent = true;
        // rlRefreshLayout and regEvent are set before super.initView() runs, so the base setup
        // sees this screen's refresh layout and the event flag.
        rlRefreshLayout = mRefreshLayout;
        initEtSearch();
        initEditorActionListener();
        super.initView();
        //没有加载更多
        mRefreshLayout.setEnableLoadMore(false);

        // initRecycleview may already call initData from the cache, which can call setSelectType.
        // Calling setSelectType afterwards makes the checked tab match curentSlect even when there
        // is no cache. onRefresh then starts the network load.
        initRecycleview();

        setSelectType();
        onRefresh(mRefreshLayout);


    }

    private void initEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text.
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 键盘搜索键的监听
     */
    @Override
    protected void initEditorActionListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the
                // default handling runs. An empty query shows a warning and does not reload, so
                // returning to the full list goes through ivClose instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Because of trim, input made only of spaces counts as empty.
                    kword = etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(kword)) {
                        ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_staff));
                        return true;
                    }
                    onRefresh(mRefreshLayout);
                    //需要去获取数据
                    return true;
                }
                return false;
            }
        });
    }


    private void initRecycleview() {
        //1.设置数据的适配器
        mAdapter = new StaffListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Tapping a row opens the same add-staff screen as the top-bar button, but in edit mode,
        // with the tapped record and this department id.
        mAdapter.setStaffItemListener(new StaffItemListener() {
            @Override
            public void onClickItem(StaffInfoResponse mResponse) {
                ARouter.getInstance().build("/add/staff/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_STAFF_INFO", mResponse)
                        .withBoolean("K_MATTER_EDIT", true)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.edit_staff)).navigation();
            }
        });
        //2.设置适配器
        mRecyclerView.setAdapter(mAdapter);

        // The last saved list is drawn at once so the screen is not empty while the request runs.
        // The key carries the department id, and only full lists (no keyword) are saved under it.
        Object obj = mActivity.lodeNativeCache("StaffListResponse" + mDeptId);
        if (obj != null) {
            this.mStaffListResponse = (StaffListResponse) obj;
            initData();
        }
    }


    @Override
    public void loadListData(final SmartRefreshLayout refreshLayout, int page, int pageSize) {
        // -1 is the default when the intent carries no K_CURENT_DEPT_ID. With no department there
        // is nothing to request, so doFinal only ends the refresh state. page and pageSize are
        // unused because the whole list comes in one response and load more is turned off.
        if (mDeptId == -1) {
            doFinal();
            return;
        }
        //加载员工列表
        initList();
    }


    /**
     * 初始化员工列表
     */
    private void initList() {
        Map<String, Object> params = new HashMap<>();
        // employ_name carries the current keyword; an empty string asks for the full list.
        params.put("dept_id", mDeptId);
        params.put("employ_name", kword);
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(params, "getStaffList", new BaseVpObserver<BaseObj<StaffListResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<StaffListResponse> mObj) {
                L.d("成功返回数据" + mObj.getData());
                // Code 1 is the success case. Any other code shows the server message and leaves
                // the current list unchanged, and so does a null data field.
                if (mObj.getCode() == 1) {
                    StaffListResponse mResponse = mObj.getData();
                    if (mResponse != null) {

                        if (StringUtils.isEmpty(kword)) {
                            mActivity.saveNativeCache("StaffListResponse" + mDeptId, mResponse);
                        }
                        StaffListActivity.this.mStaffListResponse = mResponse;
                        initData();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, mObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete here makes a failed request end the refresh and hide the HUD
                // the same way a finished one does.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
                hideHUD();
            }
        });

    }

    private void initData() {
        // Returns when the activity or its bound views are gone, for example when a response
        // arrives after the screen was torn down.
        if (mActivity == null || btnTabLeft == null) {
            return;
        }
        // The counts are reset on every call so a refresh does not add to the previous totals.
        // Example: single_store with two groups of 3 and 2 employees gives singleCount 5; a group
        // with a null or empty employee list adds nothing.
        singleCount = 0;
        crossCount = 0;
        otherCount = 0;
        //统计各类员工数量
        if (mStaffListResponse.getSingle_store() != null && mStaffListResponse.getSingle_store().size() > 0) {
            for (StaffResponse mResponse : mStaffListResponse.getSingle_store()) {
                if (mResponse.getEmployee() != null && mResponse.getEmployee().size() > 0) {
                    singleCount += mResponse.getEmployee().size();
                }
            }
        }

        if (mStaffListResponse.getCross_store() != null && mStaffListResponse.getCross_store().size() > 0) {
            for (StaffResponse mResponse : mStaffListResponse.getCross_store()) {
                if (mResponse.getEmployee() != null && mResponse.getEmployee().size() > 0) {
                    crossCount += mResponse.getEmployee().size();
                }
            }
        }

        if (mStaffListResponse.getOther_job_level() != null && mStaffListResponse.getOther_job_level().size() > 0) {
            for (StaffResponse mResponse : mStaffListResponse.getOther_job_level()) {
                if (mResponse.getEmployee() != null && mResponse.getEmployee().size() > 0) {
                    otherCount += mResponse.getEmployee().size();
                }
            }
        }
        // With no keyword, a tab shows only if its group list is non-empty; a group with zero
        // employees still makes its tab show.
        if (StringUtils.isEmpty(kword)){
            //判断显示的
            if (mStaffListResponse.getSingle_store() != null && mStaffListResponse.getSingle_store().size() > 0) {
                btnTabLeft.setVisibility(View.VISIBLE);
            } else {
                btnTabLeft.setVisibility(View.GONE);
            }

            if (mStaffListResponse.getCross_store() != null && mStaffListResponse.getCross_store().size() > 0) {
                btnTabCenter.setVisibility(View.VISIBLE);
            } else {
                btnTabCenter.setVisibility(View.GONE);
            }

            if (mStaffListResponse.getOther_job_level() != null && mStaffListResponse.getOther_job_level().size() > 0) {
                btnTabRight.setVisibility(View.VISIBLE);
            } else {
                btnTabRight.setVisibility(View.GONE);
            }


            // Dividers sit between visible tabs. Example: left and right shown with center gone
            // leaves only vLineLeft; a single visible tab leaves no dividers.
            if (btnTabLeft.getVisibility() == View.VISIBLE && btnTabCenter.getVisibility() == View.VISIBLE && btnTabRight.getVisibility() == View.VISIBLE) {
                //都显示的样子
                vLineLeft.setVisibility(View.VISIBLE);
                vLineRight.setVisibility(View.VISIBLE);
            } else if (btnTabLeft.getVisibility() == View.VISIBLE && btnTabCenter.getVisibility() == View.VISIBLE) {
                vLineLeft.setVisibility(View.VISIBLE);
                vLineRight.setVisibility(View.GONE);
            } else if (btnTabRight.getVisibility() == View.VISIBLE && btnTabCenter.getVisibility() == View.VISIBLE) {
                vLineLeft.setVisibility(View.GONE);
                vLineRight.setVisibility(View.VISIBLE);

            } else if (btnTabLeft.getVisibility() == View.VISIBLE && btnTabRight.getVisibility() == View.VISIBLE) {
                vLineLeft.setVisibility(View.VISIBLE);
                vLineRight.setVisibility(View.GONE);
            } else {
                vLineLeft.setVisibility(View.GONE);
                vLineRight.setVisibility(View.GONE);
            }

            // The whole tab bar is hidden when no divider shows, which happens when at most one
            // tab is visible.
            llTopIndicator.setVisibility((vLineLeft.getVisibility() == View.VISIBLE || vLineRight.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);

            // If the selected tab was just hidden, the selection moves to the first visible one:
            // left, else center, else right. Example: curentSlect 1 with cross_store empty and
            // single_store filled becomes 0. With no tab visible it falls to 2, whose group is
            // null or empty.
            if ((curentSlect == 0 && btnTabLeft.getVisibility() != View.VISIBLE)
                    || (curentSlect == 1 && btnTabCenter.getVisibility() != View.VISIBLE)
                    || (curentSlect == 2 && btnTabRight.getVisibility() != View.VISIBLE)) {
                curentSlect = btnTabLeft.getVisibility() == View.VISIBLE ? 0 : (btnTabCenter.getVisibility() == View.VISIBLE ? 1 : 2);
                setSelectType();
            }

            setListData();
        }else{
            //由用户去搜索
            llTopIndicator.setVisibility(View.GONE);

            // In search mode the groups are merged in the order single, cross, other. A count
            // above zero implies a non-null list, so the checks also keep null lists out of
            // addAll. curentSlect and itemEmployNum are left as they were.
            mList.clear();
            if (singleCount > 0){
                mList.addAll(mStaffListResponse.getSingle_store());
            }
            if (crossCount > 0){
                mList.addAll(mStaffListResponse.getCross_store());
            }
            if (otherCount > 0){
                mList.addAll(mStaffListResponse.getOther_job_level());
            }
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    protected void initTitle() {

        // mDeptId is used as the request's dept_id and in the cache key, and it is passed on to
        // the add-staff screen.
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.employ_list));
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_staff));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = DensityUtils.dip2px(mActivity, 15f);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click check keeps a fast second tap from opening the screen twice.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                //添加员工
                ARouter.getInstance().build("/add/staff/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_STAFF_INFO", new StaffInfoResponse())
                        .withBoolean("K_MATTER_EDIT", false)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.add_staff)).navigation();


            }
        });

        //添加员工的权限
        mRightBtn.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_EMPLOYEE_MGT_EMPLOYEE_ADD_MOD.getKey()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_close, R.id.item_search, R.id.btn_tab_left, R.id.btn_tab_center, R.id.btn_tab_right})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                //删除
                etSearch.setText("");
                kword = "";
                onRefresh(mRefreshLayout);
                break;
            case R.id.item_search:
                //搜索框
                kword = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_staff));
                    return;
                }
                onRefresh(mRefreshLayout);
                break;
            // Tab clicks only re-slice the response already held; no request is made.
            case R.id.btn_tab_left:
                curentSlect = 0;
                setSelectType();
                setListData();
                break;
            case R.id.btn_tab_center:
                curentSlect = 1;
                setSelectType();
                setListData();
                break;
            case R.id.btn_tab_right:
                curentSlect = 2;
                setSelectType();
                setListData();
                break;
        }

    }

    private void setListData() {
        // There is nothing to show before the first response or cache load.
        if (mStaffListResponse == null) {
            return;
        }
        // mList is the list handed to StaffListAdapter, so it is refilled in place rather than
        // replaced before the adapter is notified.
        mList.clear();
        switch (curentSlect) {
            case 0:
                if (mStaffListResponse.getSingle_store() != null)
                    mList.addAll(mStaffListResponse.getSingle_store());
                cutentEmployNum = singleCount;
                break;
            case 1:
                if (mStaffListResponse.getCross_store() != null)
                    mList.addAll(mStaffListResponse.getCross_store());
                cutentEmployNum = crossCount;
                break;
            case 2:
                if (mStaffListResponse.getOther_job_level() != null)
                    mList.addAll(mStaffListResponse.getOther_job_level());
                cutentEmployNum = otherCount;
                break;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (itemEmployNum != null) {
            // The label is blank for zero; for 5 employees, employ_num_model is formatted with 5.
            itemEmployNum.setText(cutentEmployNum > 0 ? String.format(getString(R.string.employ_num_model), cutentEmployNum) : "");
        }
    }

    private void setSelectType() {
        // Views may already be unbound; checking btnTabLeft stands in for all three tabs.
        if (btnTabLeft == null) {
            return;
        }
        // Exactly one tab ends up checked; a curentSlect outside 0 to 2 leaves the checks as they
        // were.
        switch (curentSlect) {
            case 0:
                btnTabLeft.setChecked(true);
                btnTabCenter.setChecked(false);
                btnTabRight.setChecked(false);
                break;
            case 1:
                btnTabLeft.setChecked(false);
                btnTabCenter.setChecked(true);
                btnTabRight.setChecked(false);
                break;
            case 2:
                btnTabLeft.setChecked(false);
                btnTabCenter.setChecked(false);
                btnTabRight.setChecked(true);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields and wires the @OnClick handler through
        // StaffListActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
