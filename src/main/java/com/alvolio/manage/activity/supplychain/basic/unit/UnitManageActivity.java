/*
 * Shows the units of the current department page by page and lets the user add, rename and delete
 * them through server calls. Adding and renaming both open the "/add/unit/activity" route with
 * request code 101. editPos records which row is being renamed, or -1 for an add, and
 * onActivityResult passes the returned name to addUnit with that row's id or an empty id. Deleting
 * first asks the server whether the unit is in use, then asks the user to confirm, and delUnit
 * removes the row locally when the server succeeds. Every request carries dep_id and the stored
 * token.
 */
package com.alvolio.manage.activity.supplychain.basic.unit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.UnitAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.UnitResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/unit/manage/activity")
public class UnitManageActivity extends BaseVcListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(2131298202)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list handed to the adapter by reference, so every change must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private List<UnitResponse.UnitBean> mList = new ArrayList<>();
    private UnitAdapter mAdapter = null;
    /**
     * Row index being renamed, or -1 when adding. It has to last until onActivityResult, which
     * reads it to choose the id and then resets it.
     */
    private int editPos = -1;
    /**
     * Department id as text. It stays "" when no current department is stored, and it is sent with
     * every request.
     */
    private String  dep_id="";

    /**
     * The base class's paged-load hook, where num 1 is the first page. The server's pages count
     * from zero, so num is shifted down by one: num 1 asks for page_num 0 and num 3 asks for
     * page_num 2. For page 1 the list is cleared first so old rows do not stay on screen while the
     * request runs.
     */
    @Override
    public void loadListData(SmartRefreshLayout rlRefreshLayout, int num, int size) {
        if(num==1){
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        getListData(num-1,size);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(R.string.dish_unit2));
        // The add button is inflated from a layout, given this screen's label and added to the
        // topbar's right side with a 15dp right margin.
        TextView viewRight = (TextView) View.inflate(mActivity,R.layout.layout_item_right_btn_add_matter,null);
        viewRight.setText(getString(R.string.add_unit));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = DensityUtils.dip2px(mActivity,15);
        topbar.addRightView(viewRight,R.id.right_btn,params);
        viewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting editPos marks this round as an add, so onActivityResult sends an empty
                // id.
                editPos=-1;
                // Request code 101 is the only code onActivityResult handles, and an empty name
                // makes the editor open blank.
                ARouter.getInstance().build("/add/unit/activity").withString("K_NAME","").navigation(UnitManageActivity.this,101);
            }
        });
        // dep_id is read once, when the title is set up. getCurentDept is called twice, and the
        // null check guards the second call.
        if(SPUtil.getCurentDept()!=null){
            dep_id=SPUtil.getCurentDept().getDep_ID()+"";
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        regEvent=true;
        rlRefreshLayout=mRefreshLayout;
        // initRecyclerView must run before the first refresh, because loadListData calls
        // mAdapter.notifyDataSetChanged and mAdapter is created there.
        super.initView();
        initRecyclerView();
        onRefresh(mRefreshLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns no RESULT_OK and is ignored; editPos then keeps its value
        // until the next add or edit click sets it again.
        if(requestCode==101&&resultCode==RESULT_OK){
            String unit_name = data.getStringExtra("K_NAME");
            String unit_id="";
            // For example, renaming row 2 sends mList.get(2).getId(), while an add sends "". Both
            // go to the same "addUnit" call.
            if(editPos>=0){
                unit_id=mList.get(editPos).getId();
            }
            addUnit(unit_id,unit_name);
            editPos=-1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit_manage;
    }

    private void initRecyclerView(){
        mAdapter=new UnitAdapter(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same child view are dropped before any action runs.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                switch (view.getId()){
                    case R.id.tv_alter:
                        editPos=position;
                        // The current name is passed so the editor opens prefilled. editPos is set
                        // first so the result is matched to this row.
                        ARouter.getInstance().build("/add/unit/activity").withString("K_NAME",mList.get(position).getUnit_name()).navigation(UnitManageActivity.this,101);
                        break;
                    case R.id.tv_del:
                        checkCanDelete(position);
                        break;
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);

    }

    /**
     * 检查是否可以删除
     */
    private void checkCanDelete(final int position){
        // List.get throws for a position out of range rather than returning null; the null check
        // covers only null entries.
        final UnitResponse.UnitBean unitBean= mList.get(position);
        if(unitBean==null)
            return;
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("id", unitBean.getId());
        tempMap.put("dep_id", dep_id);
        tempMap.put("flag", "3");
        tempMap.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(tempMap, "checkCanDelete", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> ret) {
                L.d("成功返回数据" + ret.getData());
                // Here the meaning of code is the reverse of the other calls: a positive code
                // means the unit cannot be deleted, and zero or below goes on to the confirmation
                // dialog.
                if (ret.getCode() > 0) {
                    //表示单位被占用不能删除
                    showTipsDialog(getString(R.string.cannot_delete_unit));
                } else {
                    showDelDialog(position);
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

            }
        });
    }

    /**
     * 删除单位确认
     */
    private void showDelDialog(final int position) {

        final CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure_text));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.del_unit));
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // The row is looked up again by position when the user confirms, so it reflects
                // the list as it is at that moment.
                UnitResponse.UnitBean unitBean= mList.get(position);
                if(unitBean!=null){
                    delUnit(position);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }


    /**
     * 获取单位列表
     */
    private void getListData(int num,int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("page_num", num);
        map.put("page_size", 20);
        map.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map));
        HttpUtil.sendRequest2(map, "getUnitList", new BaseVpObserver<BaseObj<UnitResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD is shown when the request starts and hidden in onComplete.
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<UnitResponse> ret) {
                L.d("成功返回数据" + String.valueOf(ret.getData()));
                // A code of 1 or more means success. Any other code shows the server's message as
                // a failure toast and leaves the list unchanged.
                if (ret.getCode() >= 1) {
                    UnitResponse unitResponse = ret.getData();
                    if (unitResponse!=null) {
                        initData(unitResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, ret.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onError calls onComplete itself, so doFinal and hideHUD also run when the
                // request fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
                mActivity.hideHUD();
            }
        });
    }

    /**
     * Merges one page into mList. isRefresh comes from the base class, and on a refresh the list
     * is cleared and the no-more-data flag is reset. A page whose list is null or empty marks the
     * end of the data, which stops further load-more.
     */
    private void initData(UnitResponse unitResponse) {
        if(isRefresh){
            mList.clear();
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(false);
        }
        if ( unitResponse.getList()!= null && !unitResponse.getList().isEmpty()) {
            mList.addAll(unitResponse.getList());
        } else {
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void addUnit(String unit_id,String unit_name) {
        // editPos is reset right after this call, so remember the mode now
        final boolean isModify = editPos >= 0;
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("id", unit_id);
        map.put("unit_name", unit_name);
        map.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map));
        HttpUtil.sendRequest2(map, "addUnit", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> ret) {
                L.d("成功返回数据" + ret.getData());
                if (ret.getCode() >= 1) {
                    // After a successful add or rename the whole list is reloaded from the first
                    // page rather than patched in place.
                    onRefresh(mRefreshLayout);
                    if(isModify){
                        ToastUtils.showTipsSuccess(mActivity,getString(R.string.modify_success));
                    }else {
                        ToastUtils.showTipsSuccess(mActivity,getString(R.string.add_success));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, ret.getMsg());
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
                mActivity.hideHUD();
            }
        });
    }

    /**
     * The unit id is read from mList when the request is built. On success the same index is
     * removed locally, with no reload.
     */
    private void delUnit(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("id", mList.get(position).getId());
        map.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map));
        HttpUtil.sendRequest2(map, "delUnit", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> ret) {
                L.d("成功返回数据" + ret.getData());
                if (ret.getCode() >= 1) {
                    // Removes the row at the index captured when the delete was chosen, and the
                    // adapter is then notified so the row disappears.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.showTipsSuccess(mActivity,getString(R.string.delete_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, ret.getMsg());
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
                mActivity.hideHUD();
            }
        });
    }

}
