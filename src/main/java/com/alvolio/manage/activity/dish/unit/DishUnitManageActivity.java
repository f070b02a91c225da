/*
 * Lists a department's dish units and lets a user with edit rights add or delete custom ones. The
 * dept id and edit flag come from the launching intent, and the list loads through the base list
 * activity's refresh callback, which calls getUnitList to fetch the dictionary and refill the
 * shared mList that the adapter renders. Adding goes through a separate text-entry screen whose
 * result comes back in onActivityResult, is checked for duplicates and then posted. Each
 * successful add or delete reloads the full list.
 */
package com.alvolio.manage.activity.dish.unit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.DishUnitAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.AddDictRequest;
import com.alvolio.manage.net.request.DeptRequest;
import com.alvolio.manage.net.response.DictResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜品单位 管理
 */
@Route(path = "/dish/unit/manage/activity")
public class DishUnitManageActivity extends BaseVcListActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;     //title
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Starts true, but initTitle always overwrites it from the intent, where a missing extra gives
     * false, so the add button appears only when the caller passes true.
     */
    private boolean isEdit = true;        //是否可以编辑
    private TextView mRightBtn = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_unit_manage;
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

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // A missing extra leaves -1, which loadListData and getUnitList both treat as no
        // department and skip the request.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        isEdit = intent.getBooleanExtra("K_MATTER_EDIT", false);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.dish_unit1));

        if (isEdit) {
            //有权限 增加右上角+
            mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
            mRightBtn.setText(getString(R.string.add_unit));

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.rightMargin = DensityUtils.dip2px(mActivity, 15.0F);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, lp);

            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeated tap is ignored so the entry screen is not opened twice.
                    if (ClickUtil.getInstance().isDoubleClick(v))
                        return;
                    showAddUnit();
                }
            });
        }
    }

    //弹出单位输入框
    private void showAddUnit(){
        // Opens the text-entry screen for a result with request code 10_001 and position 1;
        // onActivityResult checks both values before adding, so changing either here needs the
        // same change there. Input is capped at 20 characters and starts empty.
        ARouter.getInstance()
            .build("/set/editext/activity")
            .withString("K_SETEDITEXT_RIGHT_BTN", getString(R.string.save))
            .withString("K_SETEDITEXT_TITLE", getString(R.string.add_dish_unit))
            .withString("K_SETEDITEXT_HINT", getString(R.string.enter_dish_unit_1))
            .withInt("K_SETEDITEXT_POSITION", 1)
            .withInt("K_SETEDITEXT_INPUTTYPE", 0)
            .withInt("K_SETEDITEXT_MAX_SIZE", 20)
            .withString("K_SETEDITEXT_CONTENT", "")
            .navigation(mActivity, 10_001);
    }

    @Override
    protected void initView() {
        // These base-class fields are set before super.initView() runs. Load-more is then turned
        // off because loadListData ignores the page arguments and fetches the whole list in one
        // request.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        mRefreshLayout.setEnableLoadMore(false);
        initRecyclerView();

        onRefresh(mRefreshLayout);
    }

    @Override
    protected void onEvent(BaseEventbusBean eventBean) {
        super.onEvent(eventBean);
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageNum, int pageRow) {
        // Without a dept id nothing is fetched, but doFinal still runs, as it does after a
        // completed request in getUnitList.
        if(mDeptId == -1){
            //更新数据之根据 食堂ID更新
            doFinal();
            return;
        }
        getUnitList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the screen opened in showAddUnit are handled. Empty text or a missing
        // position is ignored, and a duplicate name only shows a warning, so nothing is sent.
        if (requestCode == 10_001 && data != null) {
            //添加单位
            String content = data.getStringExtra("content");
            int position = data.getIntExtra("position", -1);
            if(StringUtils.isNotEmpty(content) && position != -1){
                //检查单位是否已经重复
                if(checkUnitRepete(content)){
                    ToastUtils.showTipsWarning("'" + content + "'" + getString(R.string.unit_has_add));
                }else{
                    if(position == 1){
                        //添加单位
                        addUnit(content);
                    }
                }
            }
        }
    }

    /**
     * Compares case-insensitively against every loaded unit. Rows with id > 0 are custom and
     * checked by dict_value; other rows are defaults and checked by their zh, en and ms names. For
     * example, with a default unit whose en name is "Kg", entering "kg" returns true. Empty names
     * are skipped, and an empty list returns false.
     */
    private boolean checkUnitRepete(String unitName){
        if(mList != null && mList.size() > 0){
            for(DictResponse unit : mList){
                if(unit.getId() > 0){
                    //自定义的单位
                    String dict_value = unit.getDict_value();
                    if(StringUtils.isNotEmpty(dict_value)){
                        if(dict_value.toLowerCase().equals(unitName.toLowerCase())) return true;
                    }
                }else{
                    //默认的单位
                    String dict_value_zh = unit.getDict_value_zh();
                    String dict_value_en = unit.getDict_value_en();
                    String dict_value_ms = unit.getDict_value_ms();

                    if(StringUtils.isNotEmpty(dict_value_zh)){
                        if(dict_value_zh.toLowerCase().equals(unitName.toLowerCase())) return true;
                    }
                    if(StringUtils.isNotEmpty(dict_value_en)){
                        if(dict_value_en.toLowerCase().equals(unitName.toLowerCase())) return true;
                    }
                    if(StringUtils.isNotEmpty(dict_value_ms)){
                        if(dict_value_ms.toLowerCase().equals(unitName.toLowerCase())) return true;
                    }
                }
            }
        }
        return false;
    }

    //获取菜品单位列表
    private void getUnitList(){
        if(mDeptId == -1 || mActivity == null) return;
        DeptRequest deptRequest = new DeptRequest(mDeptId);
        // DISH_UNIT_DICT selects the dictionary; addUnit posts under the same key, so new units
        // show up in this list.
        deptRequest.setStr_param("DISH_UNIT_DICT");
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<DictResponse>>() {
            @Override
            public Observable<BaseObj<List<DictResponse>>> selectM(ApiService apiService) {
                return apiService.getDictList(deptRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<DictResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DictResponse>> t) {
                // Code 1 means success. The list is cleared and refilled in place rather than
                // replaced, since the adapter was built on this same mList object.
                if(t.getCode() == 1){
                    List<DictResponse> unitList = t.getData();
                    mList.clear();
                    mList.addAll(unitList);
                    if(mAdapter != null) mAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showTipsFail(t.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                // onError calls onComplete itself so doFinal and hideHUD still run after a failed
                // request.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                doFinal();
                hideHUD();
            }
        });
    }

    //添加自定义菜品单位
    private void addUnit(String unitName){
        AddDictRequest request = new AddDictRequest(mDeptId, "DISH_UNIT_DICT", unitName);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addDictList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                // On success the list is reloaded through getUnitList rather than the new row
                // being inserted locally.
                if(t.getCode() == 1){
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    getUnitList();

                }else{
                    ToastUtils.showTipsFail(mActivity, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            // Empty, so no HUD is shown or hidden for this request, and onError's call to it does
            // nothing.
            @Override
            public void onComplete() {

            }
        });
    }

    private LinearLayoutManager mLinearLayoutManager = null;
    /**
     * Shared with the adapter, so it must only be changed in place, never reassigned.
     */
    private List<DictResponse> mList = new ArrayList<>();
    private DishUnitAdapter mAdapter = null;
    private int mDeptId = -1;

    //初始化单位列表
    private void initRecyclerView(){
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new DishUnitAdapter(mActivity, mList);
        // A click on any child view in a row deletes that row's unit; position indexes mList
        // directly because the adapter holds the same list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view))
                    return;
                DictResponse unit = mList.get(position);
                if(unit == null) return;
                deleteUnit(unit);
            }
        });
        // Turns off change animations. The cast is guarded because the animator may be of another
        // type or null, in which case the default stays.
        try{
            SimpleItemAnimator animation= (SimpleItemAnimator) mRecyclerView.getItemAnimator();
            animation.setSupportsChangeAnimations(false);
        }catch (Exception e){}
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    //删除自定义单位
    private void deleteUnit(DictResponse unit){
        // Raw map of delete parameters: the id goes in param and dict_value in str_param, and
        // dict_del_type is always "2".
        Map param = new HashMap();
        param.put("token", SPUtil.getToken());
        param.put("param", unit.getId());
        param.put("str_param", unit.getDict_value());
        param.put("dict_del_type", "2");
        // The dept id here comes from the intent extra, the same dept the list was loaded for.
        param.put("dep_id", mDeptId);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.delDict(param);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            public void onNextSuccess(BaseObj<Object> t) {
                if(t.getCode() == 1){
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    getUnitList();

                }else if(t.getCode() == -123){
                    showTipsDialog(getString(R.string.cannot_delete_unit));
                }else{
                    showTipsDialog(t.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
