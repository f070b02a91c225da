/*
 * Shows the material type tree of the current department and lets the user either manage it or
 * pick one type from it. The "K_CODE" intent flag chooses the mode: in selection mode a save
 * button returns the chosen bean as the "K_NAME" result; otherwise a top-bar button starts
 * creating a new top-level type. Every edit, add and add-child action opens
 * "/add/materail/type/activity" with a bean, and an event of type PULISH_MATERAIL_TYPE reloads the
 * tree. Deleting takes two requests, a "checkCanDelete" check and then "delTypeTree" after
 * confirmation. mList is shared with the adapter, and checkBean holds the selection across
 * reloads.
 */
package com.alvolio.manage.activity.supplychain.basic.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.adapter.MaterailTypeAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MaterailTypeBean;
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

/**
 * Other screens open this one through this path.
 */
@Route(path = "/materail/type/activity")
public class MaterailTypeActivity extends BaseVcListActivity {

    @BindView(com.alvolio.manage.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.alvolio.manage.R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(com.alvolio.manage.R.id.item_save)
    TextView              item_save;
    /**
     * The adapter holds this same list instance, so reloads clear and refill it in place and then
     * notify the adapter; assigning a new list would leave the adapter showing stale rows.
     */
    MaterailTypeAdapter mAdapter;
    List<MaterailTypeBean> mList = new ArrayList<>();

    /**
     * Selected type: preset from the "K_NAME" extra, replaced by check clicks on any tree level,
     * and returned by the save button.
     */
    private MaterailTypeBean checkBean;
    /**
     * Index of the top-level row tapped last, used to collapse the previously expanded row when
     * another one expands.
     */
    private int firstPos = 0;
    /**
     * Stays empty when no current department is stored.
     */
    private String dep_id = "";
    /**
     * True in selection mode; the adapter also receives it to render its rows.
     */
    private boolean isCheck = false;

    @Override
    protected int getLayoutId() {
        return com.alvolio.manage.R.layout.activity_materail_type;
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageindex, int pagesize) {
        // The page arguments are ignored because the whole tree comes back in one request and
        // load-more is disabled.
        getListData();
    }

    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(com.alvolio.manage.R.string.type_manage));
        if(SPUtil.getCurentDept() != null){
            // The department id is read once here and sent with the list and delete requests.
            dep_id = SPUtil.getCurentDept().getDep_ID() + "";
        }
        Intent intent = getIntent();
        isCheck = intent.getBooleanExtra("K_CODE", false);
        // A preselected bean lets dealCheck mark the matching row once the tree has loaded.
        if (intent.getSerializableExtra("K_NAME") != null) {
            checkBean = (MaterailTypeBean) intent.getSerializableExtra("K_NAME");
        }
        // Selection mode shows the save button; management mode adds the top-bar add button
        // instead.
        if(isCheck){
            item_save.setVisibility(View.VISIBLE);
        }else{
            TextView addCate = (TextView) View.inflate(mActivity, com.alvolio.manage.R.layout.layout_item_right_btn_add_matter, null);
            addCate.setText(getString(com.alvolio.manage.R.string.add_type1));
            RelativeLayout.LayoutParams addCateParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addCateParams.rightMargin = DensityUtils.dip2px(mActivity, 15.0F);
            topbar.addRightView(addCate, com.alvolio.manage.R.id.right_btn, addCateParams);
            addCate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty bean, with no father set, asks the add screen for a new top-level
                    // type.
                    MaterailTypeBean bean = new MaterailTypeBean();
                    ARouter.getInstance().build("/add/materail/type/activity")
                            .withSerializable("K_NAME", bean)
                            .navigation();
                }
            });
        }

        item_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving without a selection only shows a toast and keeps the screen open.
                if(checkBean == null){
                    ToastUtils.showTipsFail(mActivity, getString(com.alvolio.manage.R.string.toast_select_type));
                    return;
                }
                // The caller receives the selected bean under the same "K_NAME" key it used to
                // pass the preset.
                Intent intent = new Intent();
                intent.putExtra("K_NAME", checkBean);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEvent(BaseEventbusBean myEvent) {
        super.onEvent(myEvent);
        int type = myEvent.getType();
        L.d(TAG, type + "=====" + myEvent.getObj().toString());
        // Any other event type is only logged; this one reloads the tree so that changes made on
        // the add screen appear.
        if (EventBusBean.PULISH_MATERAIL_TYPE == type) {
            onRefresh(srlLayout);
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        // The refresh layout and the event flag are set before super.initView(). Pull-to-refresh
        // and load-more are both disabled, so the tree loads only through onRefresh calls made in
        // code.
        rlRefreshLayout = srlLayout;
        srlLayout.setEnableLoadMore(false);
        srlLayout.setEnableRefresh(false);
        regEvent = true;
        super.initView();
        initRv();
        // Loads the tree once on start; the adapter must exist first, because the response handler
        // notifies it.
        onRefresh(srlLayout);
    }

    private void initRv() {
            // Builds the adapter over mList, then registers the row-tap and the button callbacks
            // for each level before attaching it to the list.
            mAdapter = new MaterailTypeAdapter(isCheck,MaterailTypeActivity.this, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap expands the row and collapses the previously expanded one. Example: row
                // 0 open, tap row 2, so row 2 shows, row 0 hides and firstPos becomes 2; tapping
                // row 2 again only hides it. The size check guards against a stale firstPos after
                // a reload returned fewer rows.
                MaterailTypeBean pageOrderType = mList.get(position);
                if(pageOrderType.isShow()){
                    pageOrderType.setShow(false);
                    mAdapter.notifyItemChanged(position);
                }else{
                    pageOrderType.setShow(true);
                    mAdapter.notifyItemChanged(position);
                    if(firstPos != position && firstPos < mList.size()){
                        mList.get(firstPos).setShow(false);
                        mAdapter.notifyItemChanged(firstPos);
                    }
                }
                firstPos = position;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps on the same view are ignored.
                if (!ClickUtil.getInstance().isDoubleClick(view)) {
                    if (view.getId() == com.alvolio.manage.R.id.item_edit) {
                        //点击编辑方法
                        MaterailTypeBean bean = mList.get(position);
                        // The list item itself is marked as not new and sent to the add screen for
                        // editing.
                        bean.setNew(false);
                        ARouter.getInstance().build("/add/materail/type/activity")
                                .withSerializable("K_NAME", bean)
                                .navigation();
                    } else if (view.getId() == com.alvolio.manage.R.id.item_del) {
                        //删除按钮
                        checkCanDelete(mList.get(position).getId());
                    } else if (view.getId() == com.alvolio.manage.R.id.item_check) {
                        // Selection works by id, so dealCheck refreshes the check marks on all
                        // levels.
                        checkBean = mList.get(position);
                        dealCheck();
                    } else {
                        // Any other child view adds a subtype under this row. The child's
                        // type_code is the parent's plus one, e.g. parent "1" gives "2";
                        // Integer.valueOf throws NumberFormatException if the code is not numeric.
                        MaterailTypeBean parentBean = mList.get(position);
                        MaterailTypeBean bean = new MaterailTypeBean();
                        bean.setFather_id(parentBean.getId());
                        bean.setFather_name(parentBean.getType_name());
                        bean.setType_code((1 + Integer.valueOf(parentBean.getType_code())) + "");
                        Log.d("vip item", parentBean.toString());
                        ARouter.getInstance().build("/add/materail/type/activity")
                                .withSerializable("K_NAME", bean)
                                .navigation();
                    }
                }
            }
        });
        // Callbacks for nested rows: onAdd creates a sibling with the same father and type_code,
        // while onAddSon creates a child one code level deeper, as the top-level branch above
        // does.
        mAdapter.setOnChildEdit(new MaterailTypeAdapter.onChildEditListener() {

            @Override
            public void onEdit(MaterailTypeBean item) {
                item.setNew(false);
                ARouter.getInstance().build("/add/materail/type/activity")
                        .withSerializable("K_NAME", item)
                        .navigation();
            }

            @Override
            public void onAdd(MaterailTypeBean item) {
                MaterailTypeBean bean = new MaterailTypeBean();
                bean.setFather_id(item.getFather_id());
                bean.setFather_name(item.getFather_name());
                bean.setType_code(item.getType_code());
                ARouter.getInstance().build("/add/materail/type/activity")
                        .withSerializable("K_NAME", bean)
                        .navigation();
            }

            @Override
            public void onAddSon(MaterailTypeBean item) {
                MaterailTypeBean bean = new MaterailTypeBean();
                bean.setFather_id(item.getId());
                bean.setFather_name(item.getType_name());
                bean.setType_code((1 + Integer.valueOf(item.getType_code())) + "");
                ARouter.getInstance().build("/add/materail/type/activity")
                        .withSerializable("K_NAME", bean)
                        .navigation();
            }

            @Override
            public void onCheck(MaterailTypeBean item) {
                checkBean = item;
                dealCheck();
            }

            @Override
            public void onDel(MaterailTypeBean item) {
                checkCanDelete(item.getId());
            }
        });
        // Callbacks for the deepest rows offer edit, sibling add, check and delete, but no
        // add-child action.
        mAdapter.setOnChildChild(new MaterailTypeAdapter.onChildChildListener() {
            @Override
            public void onChildEdit(MaterailTypeBean item) {
                item.setNew(false);
                ARouter.getInstance().build("/add/materail/type/activity")
                        .withSerializable("K_NAME", item)
                        .navigation();
            }

            @Override
            public void onChildAdd(MaterailTypeBean item) {
                MaterailTypeBean bean = new MaterailTypeBean();
                bean.setFather_id(item.getFather_id());
                bean.setFather_name(item.getFather_name());
                bean.setType_code(item.getType_code());
                ARouter.getInstance().build("/add/materail/type/activity")
                        .withSerializable("K_NAME", bean)
                        .navigation();
            }

            @Override
            public void onChildCheck(MaterailTypeBean item) {
                checkBean = item;
                dealCheck();
            }

            @Override
            public void onChildDel(MaterailTypeBean item) {
                checkCanDelete(item.getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 提醒框
     */
    private void delDialog(CustomMsgDialogListener listener) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(com.alvolio.manage.R.string.check_yes));
        dialog.setCancelText(getString(com.alvolio.manage.R.string.check_no));
        dialog.setMsg(getString(com.alvolio.manage.R.string.delete_req));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(listener);
        dialog.show();

    }

    private void getListData() {
        // The tree is requested by department id and the stored login token.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("dep_id", dep_id);
        paramMap.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(paramMap));
        HttpUtil.sendRequest2(paramMap, "getTypeTree", new BaseVpObserver<BaseObj<List<MaterailTypeBean>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<MaterailTypeBean>> listBaseObj) {
                L.d("成功返回数据" + listBaseObj.getData());
                // Codes of 1 or more count as success; any other code shows the server message in
                // a toast.
                if (listBaseObj.getCode() >= 1) {
                    mList.clear();
                    mList.addAll(listBaseObj.getData());
                    // When the first top-level type has children, it starts expanded and flagged
                    // for adding, and firstPos is reset to match it.
                    if (mList != null && !mList.isEmpty() && !mList.get(0).getSonlist().isEmpty()) {
                        mList.get(0).setShow(true);
                        mList.get(0).setAdd(true);
                        firstPos = 0;
                    }
                    mAdapter.notifyDataSetChanged();
                    //根据选中的选项，处理选中的item
                    dealCheck();
                } else {
                    ToastUtils.showTipsFail(mActivity, listBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand here so the HUD is hidden and doFinal still runs
                // after a failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                doFinal();
            }
        });
    }

    /**
     * 检查 是否能够被删除
     *
     * @param id
     */
    private void checkCanDelete(String id) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // The department id is read fresh here rather than taken from dep_id; flag "2" is part of
        // this request.
        paramMap.put("dep_id", SPUtil.getCurentDept() == null ? "" : SPUtil.getCurentDept().getDep_ID());
        paramMap.put("flag", "2");
        paramMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(paramMap, "checkCanDelete", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> listBaseObj) {
                L.d("成功返回数据" + listBaseObj.getData());
                // A positive code means the type may not be deleted and only shows a tip; any
                // other code leads to the confirmation dialog.
                if (listBaseObj.getCode() > 0) {
                    //不能删除
                    showTipsDialog(getString(com.alvolio.manage.R.string.cannot_delete_type));
                } else {
                    showDelDialog(id);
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

    private void showDelDialog(String id) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(com.alvolio.manage.R.string.sure_text));
        dialog.setCancelText(getString(com.alvolio.manage.R.string.cancel));
        dialog.setMsg(getString(com.alvolio.manage.R.string.del_type));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // The delete request runs only when the user confirms; cancel does nothing.
                delType(id);
            }

            @Override
            public void onClickCancel() {
            }
        });
        dialog.show();
    }

    private void delType(String id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("dep_id", dep_id);
        paramMap.put("id", id);
        paramMap.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(paramMap));
        HttpUtil.sendRequest2(paramMap, "delTypeTree", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> listBaseObj) {
                L.d("成功返回数据" + listBaseObj.getData());
                // Success shows a toast and reloads the tree; a code of -1 carries the reason as a
                // string in data, shown in a dialog.
                if (listBaseObj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(com.alvolio.manage.R.string.delete_success));
                    onRefresh(srlLayout);
                } else if (listBaseObj.getCode() == -1) {
                    showTipsDialog((String) listBaseObj.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, listBaseObj.getMsg());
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
                // Unlike getListData, only the HUD is hidden here.
                mActivity.hideHUD();
            }
        });
    }

    /**
     * Marks as checked the bean whose id equals the selected id and clears every other bean,
     * walking the top level, its sonlist and their sonlist; deeper levels are not visited.
     * Matching by id keeps the selection working after a reload replaced the bean objects. It does
     * nothing when no selection exists, the adapter is not built yet, or the selected id is null
     * or empty.
     */
    private void dealCheck() {
        if(checkBean == null || mAdapter == null)
            return;
        if(checkBean.getId() == null || checkBean.getId().isEmpty())
            return;
        for (MaterailTypeBean typeBean : mList) {
            if (checkBean.getId().equals(typeBean.getId())) {
                typeBean.setCheck(true);
            } else {
                typeBean.setCheck(false);
            }
            for (MaterailTypeBean typeBean2 : typeBean.getSonlist()) {
                if (checkBean.getId().equals(typeBean2.getId())) {
                    typeBean2.setCheck(true);
                } else {
                    typeBean2.setCheck(false);
                }
                for (MaterailTypeBean typeBean3 : typeBean2.getSonlist()) {
                    if (checkBean.getId().equals(typeBean3.getId())) {
                        typeBean3.setCheck(true);
                    } else {
                        typeBean3.setCheck(false);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

}
