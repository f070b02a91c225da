/*
 * Shows a department's staff levels in two card lists, single-store and cross-store, and opens the
 * level editor either to add a level or to edit one. initTitle reads the department id from the
 * intent. initView builds both adapters over mList1 and mList2, fills the lists from the native
 * cache under the key StaffLevelListResponse, and then starts a refresh. loadListData posts dep_id
 * and token to getStaffLevel; a response with code 1 replaces both lists, rewrites the cache and
 * calls initData, which sets card visibility and notifies the adapters. A PULISH_STAFF_LEVEL_LIST
 * event repeats the refresh, so changes made in the editor show up here.
 */
package com.alvolio.manage.activity.employ.level;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.StaffLevelListAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.StaffLevelListResponse;
import com.alvolio.manage.net.response.StaffLevelResponse;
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

@Route(path = "/staff/level/activity")
public class StaffLevelActivity extends BaseVcListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //单店
    @BindView(R.id.title_single_store)
    TextView titleSingleStore;
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;

    //跨店
    @BindView(R.id.title_other_store)
    TextView titleOtherStore;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;

    //成员变量
    private TextView mRightBtn = null;
    /**
     * -1 means no department. It is the default when the intent extra is missing, and it makes
     * loadListData end the refresh without sending a request.
     */
    private int mDeptId = -1;

    private StaffLevelListAdapter mAdapter = null;
    private StaffLevelListAdapter mAdapter2 = null;

    /**
     * Both lists are shared with the adapters built in initRecycleview and are only cleared and
     * refilled, never reassigned, so the adapters always read the current contents.
     */
    private List<StaffLevelResponse> mList1 = new ArrayList<>();
    private List<StaffLevelResponse> mList2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through StaffLevelActivity_ViewBinding, which throws if any
        // of the listed ids is missing from the current layout.
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_staff_level;
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int showSysLoading, int isNetCache) {
        if (mDeptId == -1){
            // doFinal still runs, so the refresh indicator stops even though nothing is fetched.
            doFinal();
            return;
        }
        initList();
    }

    //请求员工等级列表
    private void initList(){
        // Request parameters: the department id as an int, plus the stored login token.
        Map map = new HashMap();
        map.put("dep_id",mDeptId);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "getStaffLevel", new BaseVpObserver<BaseObj<StaffLevelListResponse>>(){
            //请求之前的处理
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD shown here is hidden again in onComplete.
                showHUD();
            }
            //请求成功
            @Override
            public void onNextSuccess(BaseObj<StaffLevelListResponse> response) {
                L.d("成功返回数据" + response.getData());
                // Only code 1 counts as success. Any other code shows the server message and
                // leaves the lists and the cache as they were.
                if(response.getCode() == 1){
                    StaffLevelListResponse levelListResponse = response.getData();

                    // Clearing first makes a refresh replace the lists rather than append to them:
                    // three cached single-store levels followed by a response with two leaves two.
                    mList1.clear();
                    mList2.clear();
                    if(levelListResponse != null){
                        // Written under the same key that initRecycleview reads, so the next
                        // launch can show this data before its own request returns; a null payload
                        // leaves the old cache in place.
                        mActivity.saveNativeCache("StaffLevelListResponse",levelListResponse);
                        if(levelListResponse.getSingle_store() != null)mList1.addAll(levelListResponse.getSingle_store());
                        if(levelListResponse.getCross_store() != null)mList2.addAll(levelListResponse.getCross_store());
                    }
                    // Runs even without data, so the adapters see the cleared lists.
                    initData();
                }else{ToastUtils.showTipsFail(mActivity,response.getMsg());}
            }
            //请求失败
            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calls onComplete itself, so the refresh stops and the HUD hides on failure as
                // well.
                onComplete();
            }
            //请求完成
            @Override
            public void onComplete() {
                doFinal();
                hideHUD();
            }
        });
    }

    private void initData(){

        // unbind() sets these view fields to null, so a response that arrives after unbinding
        // skips the UI update instead of failing.
        if(mActivity != null && titleSingleStore != null && titleOtherStore != null && itemLayout1 != null && itemLayout2 != null){
            // Both section titles depend on the cross-store list. With four single-store levels
            // and zero cross-store levels, neither title shows, but the first card does.
            titleSingleStore.setVisibility( mList2.size() > 0 ? View.VISIBLE : View.GONE);//跨店列表没数据时隐藏标题
            titleOtherStore.setVisibility(mList2.size() > 0 ? View.VISIBLE : View.GONE);//跨店列表没数据时隐藏标题

            itemLayout1.setVisibility(mList1.size() > 0 ? View.VISIBLE : View.GONE);//单店列表没数据隐藏
            itemLayout2.setVisibility(mList2.size() > 0 ? View.VISIBLE : View.GONE);//跨店列表没数据隐藏

            // The adapters exist only after initRecycleview; these checks cover a call made before
            // that.
            if(mAdapter != null)mAdapter.notifyDataSetChanged();
            if(mAdapter2 != null)mAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int eventCode = event.getType();
        L.d(TAG,eventCode + "=====" + event.getObj().toString());
        if(EventBusBean.PULISH_STAFF_LEVEL_LIST == eventCode){//刷新员工等级列表
            // Refreshes only if the refresh layout is still bound.
            if(mRefreshLayout != null)onRefresh(mRefreshLayout);
        }
    }

    @Override
    protected void initView() {
        // These base-class fields are set before super.initView(), so that call already sees event
        // registration switched on and the refresh layout to use.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        mRefreshLayout.setEnableLoadMore(false);//SmartRefreshLayout禁止加载更多

        initQmui();

        initRecycleview();

        // Starts a refresh right away, so the list is requested when the screen opens rather than
        // on a pull gesture.
        onRefresh(mRefreshLayout);
    }

    private void initQmui() {
        // Both cards use the same shared radius, elevation and alpha, so they look the same.
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
    }

    private void initRecycleview() {

        // Clearing first keeps a repeated call from adding the cached items a second time.
        mList1.clear();
        mList2.clear();
        mAdapter = new StaffLevelListAdapter(mActivity,mList1);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList1 because this adapter was built over that list; a second
                // tap in quick succession is ignored.
                if(ClickUtil.getInstance().isDoubleClick(view))return;
                StaffLevelResponse item  = mList1.get(position);
                if(item == null)return;

                if (view.getId() == R.id.ll_item) {//编辑等级
                    // Opens the editor for this single-store level: edit mode, ISCROSS 0, with the
                    // level code and department id as keys.
                    ARouter.getInstance().build("/add/staff/level/activity")
                            .withInt("K_CURENT_DEPT_ID",mDeptId)//部门id
                            .withString("K_CURENT_STAFF_LEVEL",item.getJob_level_code())//需要编辑的等级
                            .withInt("K_CURENT_STAFF_LEVEL_ISCROSS",0)
                            .withBoolean("K_MATTER_EDIT",true)
                            .withBoolean("isDefault",StringUtils.isNotEmpty(item.getSys_add_auth()) && item.getSys_add_auth().equals("1"))//是否是默认等级
                            .withBoolean("K_IS_MAIN_RECEIPT",StringUtils.isNotEmpty(item.getMain_receipt()) && item.getMain_receipt().equals("1"))//是否收款主账号
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.edit_staff_level))
                            .navigation();
                }
            }
        });
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView1.setAdapter(mAdapter);

        mAdapter2 = new StaffLevelListAdapter(mActivity,mList2);
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(ClickUtil.getInstance().isDoubleClick(view))return;
                // Mirrors the single-store handler, but reads mList2 and passes ISCROSS 1.
                StaffLevelResponse item  = mList2.get(position);
                if(item == null)return;

                if (view.getId() == R.id.ll_item) {//编辑等级
                    ARouter.getInstance().build("/add/staff/level/activity")
                            .withInt("K_CURENT_DEPT_ID",mDeptId)//部门id
                            .withString("K_CURENT_STAFF_LEVEL",item.getJob_level_code())//需要编辑的等级
                            .withInt("K_CURENT_STAFF_LEVEL_ISCROSS",1)
                            .withBoolean("K_MATTER_EDIT",true)
                            .withBoolean("isDefault",StringUtils.isNotEmpty(item.getSys_add_auth()) && item.getSys_add_auth().equals("1"))//是否是默认等级
                            .withBoolean("K_IS_MAIN_RECEIPT",StringUtils.isNotEmpty(item.getMain_receipt()) && item.getMain_receipt().equals("1"))//是否收款主账号
                            .withString("K_SETEDITEXT_TITLE", getString(R.string.edit_staff_level))
                            .navigation();
                }
            }
        });
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView2.setAdapter(mAdapter2);


        // Fills the lists from the last saved response, so data appears before the network
        // answers; the cast relies on initList having stored a StaffLevelListResponse under this
        // key.
        Object obj = mActivity.lodeNativeCache("StaffLevelListResponse");
        if(obj != null){
            StaffLevelListResponse levelListResponse = (StaffLevelListResponse) obj;
            if(levelListResponse != null){
                if(levelListResponse.getSingle_store() != null)mList1.addAll(levelListResponse.getSingle_store());
                if(levelListResponse.getCross_store() != null)mList2.addAll(levelListResponse.getCross_store());
            }
        }

        // Sets the initial visibility from the cached data; with no cache, both cards start
        // hidden.
        initData();
    }

    @Override
    protected void initTitle() {
        // initTitle is where mDeptId is set; a missing extra leaves -1, which blocks every list
        // request.
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID",-1);//部门ID

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.rank_authority));

        // Inflated with no parent, so its layout params are built below and passed to
        // addRightView.
        mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mRightBtn.setText(getString(R.string.add_level1));
        RelativeLayout.LayoutParams rr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Converts 15 dp to pixels for the screen density, so the gap stays the same physical size
        // on every device.
        rr.rightMargin = DensityUtils.dip2px(mActivity,15);
        mTopBar.addRightView(mRightBtn, R.id.right_btn, rr);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtil.getInstance().isDoubleClick(v))return;
                // Add mode: an empty level code, edit set to false, ISCROSS 0 and isDefault false;
                // no main-receipt flag is sent.
                ARouter.getInstance().build("/add/staff/level/activity")
                        .withInt("K_CURENT_DEPT_ID",mDeptId)//部门id
                        .withBoolean("isDefault",false)
                        .withString("K_CURENT_STAFF_LEVEL","")//需要编辑的等级
                        .withInt("K_CURENT_STAFF_LEVEL_ISCROSS",0)
                        .withBoolean("K_MATTER_EDIT",false)
                        .withString("K_SETEDITEXT_TITLE", getString(R.string.add_level))
                        .navigation();
            }
        });
    }
}
