/*
 * Shows the current department's raw materials as a paged list, with a right-side drawer of
 * filters: a status tag row, a name field and a tree of material types. The filters live in
 * selectPos, etName and checkBean. Each refresh goes through loadListData to getListData, which
 * sends them to "getSourcePages", and initData merges the returned page into mList. The type tree
 * comes from "getTypeTree" into mTypeList, and dealCheck keeps its check flags in step with
 * checkBean. The same filters drive the CSV sent by email, and a delete is first checked with the
 * server, then confirmed in a dialog, then sent.
 */
package com.alvolio.manage.activity.supplychain.basic.matetial;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.alvolio.manage.adapter.MaterailAdapter;
import com.alvolio.manage.adapter.MaterailTypeAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomEamilDialogListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MaterailResponse;
import com.alvolio.manage.net.response.MaterailTypeBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomSendEmailDialog;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 原料管理
 */
@Route(path = "/materail/manage/activtiy")
public class MaterailManageActivity extends BaseVcListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.brush_select)
    TextView brushSelect;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ed_supplier_name)
    EditText edSupplierName;
    @BindView(R.id.flow_select_time)
    TagFlowLayout flowSelectTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.item_down_load)
    TextView itemDownLoad;
    /**
     * Backing list shared with mAdapter. initData and delete change it in place, and adapter
     * positions index it directly, so it must not be replaced with a new list object.
     */
    List<MaterailResponse.ListBean> mList = new ArrayList<>();
    MaterailAdapter mAdapter;
    // 0全部
    private int selectPos = 0;
    /**
     * Selected type filter. Null means no type and is sent as an empty type_id. It is set from any
     * of the three tree levels and cleared only by the reset button.
     */
    private MaterailTypeBean checkBean = null;
    //原料类型
    @BindView(R.id.recyclerType)
    RecyclerView recyclerType;
    /**
     * Drives the type tree drawn in recyclerType. Its items come from mTypeList and are nested
     * through getSonlist up to three levels deep.
     */
    MaterailTypeAdapter mTypeAdapter;
    /**
     * Top-level types only. Deeper levels hang off each item's getSonlist, which dealCheck and
     * resetType walk without null checks, so every level must carry a non-null son list.
     */
    List<MaterailTypeBean> mTypeList = new ArrayList<>();
    /**
     * Index of the top-level type tapped last, so that expanding another one can collapse it.
     */
    private int firstPos = 0;
    /**
     * Name filter. It is copied from edSupplierName only when ok is pressed, so typing alone does
     * not change the query until then.
     */
    private String etName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_materail_manage;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Called by the base list class for both refresh and load-more. With no current department it
     * only ends the refresh through doFinal, because getListData reads the department id and would
     * fail without one.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageCount) {
        if (SPUtil.getCurentDept() == null) {
            doFinal();
        } else {
            // The page number is shifted down by one for the server, so page 1 from the base class
            // is sent as page_num 0.
            getListData(page - 1, pageCount);
        }
    }

    /**
     * When a PULISH_SOURCE_LIST event arrives, the reset button's click handler is reused. The
     * list then reloads with the name and type filters cleared. The null checks skip this if the
     * views are not bound.
     */
    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        int code = eventbusBean.getType();
        L.d(TAG, code + "=====" + eventbusBean.getObj().toString());
        if (EventBusBean.PULISH_SOURCE_LIST == code) {
            if (mRefreshLayout != null && reset != null) {
                reset.performClick();
            }

        }
    }

    @Override
    protected void initTitle() {
        // Back in the top bar goes through doOnBackPressed, so an open drawer is closed before the
        // page is left.
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(R.string.material_manage));
        // Right-hand "add" button with a 15dp right margin. It opens the same add page used for
        // editing, but without the edit flag or a bean, so it starts empty.
        TextView mBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        mBtn.setText(getString(R.string.add_materail));
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.rightMargin = DensityUtils.dip2px(mActivity, 15);
        topbar.addRightView(mBtn, R.id.right_btn, layout);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();
                ARouter.getInstance().build("/add/materail/activity").navigation();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this activity to its inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // These are assigned before super.initView() so the base list setup runs with this page's
        // refresh layout and with event registration turned on, which onEvent depends on.
        rlRefreshLayout = mRefreshLayout;
        regEvent = true;
        super.initView();
        itemDownLoad.setVisibility(View.VISIBLE);
        initRv();
        // The first list request starts here with the default filters: all statuses, no type and
        // no name.
        onRefresh(mRefreshLayout);
        initFlowLayout();
        initTypeRv();
        // On the first load checkBean is still null, so the dealCheck call after the tree arrives
        // returns early and does not trigger a second list refresh.
        getTypeData();
    }

    @Override
    public void doOnBackPressed() {
        // While the drawer is open, back only closes it.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.doOnBackPressed();
        }
    }

    @OnClick({R.id.brush_select, R.id.item_down_load, R.id.reset, R.id.ok})
    public void onViewClicked(View view) {
        // Repeated taps on the same view within ClickUtil's interval are dropped.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.brush_select:
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.reset:
                // Reset clears the name field, the applied name and the type filter, reloads, then
                // clears the tree's check flags. The status tag selection in selectPos is kept as
                // it is.
                closeDrawer();
                edSupplierName.setText("");
                etName = "";
                checkBean = null;
                onRefresh(mRefreshLayout);
                resetType();
                break;
            case R.id.ok:
                // The name text is applied only here. The type and status filters have already
                // been applied when they were tapped.
                closeDrawer();
                etName = edSupplierName.getText().toString();
                onRefresh(mRefreshLayout);
                break;
            case R.id.item_down_load:
                showEmailDialog();
                break;
        }
    }

    /**
     * Three status tags. The tag's index is stored in selectPos, and getListData and sendToEmail
     * turn that index into the status parameter.
     */
    private void initFlowLayout() {
        final List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.tag_type_1));
        datas.add(getString(R.string.start_use));
        datas.add(getString(R.string.stop_use));
        final TagAdapter tagAdapter = new TagAdapter<String>(datas) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.item_flow_tag,
                        flowSelectTime, false);
                tv.setText(o);
                // The checked state and bold text come only from selectPos. Each notifyDataChanged
                // redraws every tag, so just the tapped one appears selected.
                tv.setChecked(selectPos == position);
                tv.setTypeface(selectPos == position ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener listener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag tap refreshes the list at once without waiting for ok, and returns true to
                // mark the click as handled.
                selectPos = position;
                tagAdapter.notifyDataChanged();
                onRefresh(mRefreshLayout);
                return true;
            }

        };
        flowSelectTime.setAdapter(tagAdapter);
        flowSelectTime.setOnTagClickListener(listener);
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    private void initRv() {
        // Shares mList with the adapter, so a later notifyDataSetChanged is enough to show changes
        // made by initData or delete.
        mAdapter = new MaterailAdapter(mActivity, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // A row tap opens the add page in edit mode, passing the tapped row's bean as a
                // serializable extra under K_CURENT_MAYERAIL.
                ARouter.getInstance().build("/add/materail/activity").withBoolean("K_MATTER_EDIT", true).withSerializable("K_CURENT_MAYERAIL", mList.get(position)).navigation();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_Del:
                        // Deleting never goes straight to the server. It first asks whether the
                        // material may be deleted, and that answer decides which dialog appears.
                        checkCanDelete(position);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Merges one page into mList. On a refresh, shown by the base field isRefresh, the list is
     * cleared first and load-more is enabled again. A null or empty page marks no more data, so a
     * refresh that returns 0 rows leaves an empty list with load-more off.
     */
    private void initData(MaterailResponse responseData) {
        List<MaterailResponse.ListBean> dcpList = responseData.getList();
        if (isRefresh) {
            mList.clear();
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
        if (dcpList != null && dcpList.size() > 0) {
            mList.addAll(dcpList);
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void checkCanDelete(int position) {
        // The row is read when the delete icon is tapped. The same position is passed on to the
        // dialog and read again there.
        final MaterailResponse.ListBean d = mList.get(position);
        if (d == null) {
            return;
        }
        Map<String, Object> appMap = new HashMap<>();
        appMap.put("id", d.getId());
        appMap.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        // This request sends flag "0" along with the material id and department.
        appMap.put("flag", "0");
        appMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(appMap, "checkCanDelete", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> responBody) {
                L.d("成功返回数据" + responBody.getData());
                // In this call a code above 0 means the material cannot be deleted, and only a
                // code of 0 or less leads to the confirm dialog. Every other request here treats a
                // code of 1 or more as success.
                if (responBody.getCode() > 0) {
                    showTipsDialog(getString(R.string.cannot_delete_meterail));
                } else {
                    showDelDialog(position);
                }
            }

            @Override
            public void onError(Throwable tr) {
                L.e(TAG, tr.toString());
                ToastUtils.showTimeOut(mActivity);
                // This request shows no HUD, and its onComplete is empty, so an error only logs
                // and shows the timeout toast.
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void showDelDialog(int position) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure_text));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.del_materail));
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // mList is read again at confirm time, so the item deleted is whatever sits at
                // that position when Sure is pressed.
                MaterailResponse.ListBean data = mList.get(position);
                if (data != null) {
                    delete(data, position);
                }
            }

            @Override
            public void onClickCancel() {
            }
        });
        dialog.show();
    }

    private void delete(MaterailResponse.ListBean data, final int position) {
        Map<String, Object> appMap = new HashMap<>();
        appMap.put("id", data.getId());
        appMap.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        appMap.put("token", SPUtil.getToken());
        // The HUD stays up from onStart until onComplete. On error, onComplete is called by hand,
        // so the HUD is hidden and the refresh is ended either way.
        HttpUtil.sendRequest2(appMap, "delSource", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> responBody) {
                L.d("成功返回数据" + responBody.getData());
                if (responBody.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.delete_success));
                    if (mList != null && mAdapter != null) {
                        // remove(Object) drops the first element equal to the one at that
                        // position. Only the local list changes and nothing is reloaded from the
                        // server.
                        mList.remove(mList.get(position));
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, responBody.getMsg());
                }
            }

            @Override
            public void onError(Throwable tr) {
                L.e(TAG, tr.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    /**
     * @param pageNum  页码
     * @param pageSize pageSize
     **/
    private void getListData(int pageNum, int pageSize) {
        // Builds the list query from the current filters and sends it to "getSourcePages". A code
        // of 1 or more with a non-null body is passed to initData, and any other code shows the
        // server message.
        Map<String, Object> appMap = new HashMap<>();
        appMap.put("page_num", pageNum);
        appMap.put("page_size", 100);
        if (checkBean != null) {
            // With no type chosen, type_id is sent as an empty string rather than being left out.
            appMap.put("type_id", checkBean.getId());
        } else {
            appMap.put("type_id", "");
        }
        appMap.put("source_name", StringUtils.getStringText(etName));// 原料名称
        // The tag index becomes the server status. Index 0 sends "", index 1 sends "0" and index 2
        // sends "1".
        appMap.put("status", selectPos == 0 ? "" : (selectPos - 1) + "");// 状态
        appMap.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        appMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(appMap, "getSourcePages", new BaseVpObserver<BaseObj<MaterailResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MaterailResponse> responBody) {
                L.d("成功返回数据" + responBody.getData());
                if (responBody.getCode() >= 1) {
                    MaterailResponse responseData = responBody.getData();
                    if (responseData != null) {
                        initData(responseData);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, responBody.getMsg());
                }
            }

            @Override
            public void onError(Throwable tr) {
                L.e(TAG, tr.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                // doFinal runs on success and on error, so the refresh or load-more spinner always
                // stops.
                doFinal();
            }
        });
    }

    private void initTypeRv() {
        // Within recyclerType, tapping a top-level type works like an accordion: at most one of
        // them is expanded through setShow after each tap.
        mTypeAdapter = new MaterailTypeAdapter(true, this, mTypeList);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterailTypeBean type = mTypeList.get(position);
                if (type.isShow()) {
                    type.setShow(false);
                    mTypeAdapter.notifyItemChanged(position);
                } else {
                    type.setShow(true);
                    mTypeAdapter.notifyItemChanged(position);
                    // Example: with type 0 open, tapping 2 opens 2, closes 0 and sets firstPos to
                    // 2. Tapping 2 again closes it and firstPos stays 2.
                    if (firstPos != position) {
                        mTypeList.get(firstPos).setShow(false);
                        mTypeAdapter.notifyItemChanged(firstPos);
                    }
                }
                firstPos = position;
            }
        });
        mTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_del:
                        break;

                    case R.id.item_edit:
                        MaterailTypeBean data = mTypeList.get(position);
                        // setNew(false) marks the bean as an existing type, and that same bean
                        // object is passed to the type page for editing.
                        data.setNew(false);
                        ARouter.getInstance().build("/add/materail/type/activity").withSerializable("K_NAME", data).navigation();
                        break;

                    case R.id.item_check:
                        // Checking a type stores it as the filter. dealCheck then refreshes the
                        // list and moves the check mark.
                        checkBean = mTypeList.get(position);
                        dealCheck();
                        break;

                    default:
                        // Any other child view of a top-level row adds a child type under it. The
                        // new type's code is one more than the parent's, so "1" becomes "2".
                        // type_code must be a numeric string, or Integer.valueOf throws
                        // NumberFormatException.
                        MaterailTypeBean f_data = mTypeList.get(position);
                        MaterailTypeBean m_data = new MaterailTypeBean();
                        m_data.setFather_id(f_data.getId());
                        m_data.setFather_name(f_data.getType_name());
                        m_data.setType_code(Integer.valueOf(f_data.getType_code()) + 1 + "");
                        Log.d("vip item", f_data.toString());
                        ARouter.getInstance().build("/add/materail/type/activity").withSerializable("K_NAME", m_data).navigation();
                        break;
                }
            }
        });
        // Second-level rows: onAdd makes a sibling with the same father and the same type_code,
        // while onAddSon makes a child one level deeper with type_code plus one.
        mTypeAdapter.setOnChildEdit(new MaterailTypeAdapter.onChildEditListener() {
            @Override
            public void onEdit(MaterailTypeBean data) {
                data.setNew(false);
                ARouter.getInstance().build("/add/materail/type/activity").withSerializable("K_NAME", data).navigation();
            }

            @Override
            public void onAdd(MaterailTypeBean data) {
                MaterailTypeBean m_data = new MaterailTypeBean();
                m_data.setFather_id(data.getFather_id());
                m_data.setFather_name(data.getFather_name());
                m_data.setType_code(data.getType_code());
                ARouter.getInstance().build("/add/materail/type/activity").withSerializable("K_NAME", m_data).navigation();
            }

            @Override
            public void onAddSon(MaterailTypeBean data) {
                MaterailTypeBean f_data = data;
                MaterailTypeBean m_data = new MaterailTypeBean();
                m_data.setFather_id(f_data.getId());
                m_data.setFather_name(f_data.getType_name());
                m_data.setType_code(Integer.valueOf(f_data.getType_code()) + 1 + "");
                ARouter.getInstance().build("/add/materail/type/activity").withSerializable("K_NAME", m_data).navigation();
            }

            @Override
            public void onCheck(MaterailTypeBean data) {
                checkBean = data;
                dealCheck();
            }

            @Override
            public void onDel(MaterailTypeBean data) {

            }
        });

        // Third-level rows get the same edit, sibling-add and check actions as the second level,
        // but no add-child action, so the tree the user builds stays at three levels.
        mTypeAdapter.setOnChildChild(new MaterailTypeAdapter.onChildChildListener() {
            @Override
            public void onChildEdit(MaterailTypeBean data) {
                data.setNew(false);
                ARouter.getInstance().build("/add/materail/type/activity").withSerializable("K_NAME", data).navigation();
            }

            @Override
            public void onChildAdd(MaterailTypeBean data) {
                MaterailTypeBean m_data = new MaterailTypeBean();
                m_data.setFather_id(data.getFather_id());
                m_data.setFather_name(data.getFather_name());
                m_data.setType_code(data.getType_code());
                ARouter.getInstance().build("/add/materail/type/activity").withSerializable("K_NAME", m_data).navigation();
            }

            @Override
            public void onChildCheck(MaterailTypeBean data) {
                checkBean = data;
                dealCheck();
            }

            @Override
            public void onChildDel(MaterailTypeBean data) {

            }
        });
        recyclerType.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerType.setAdapter(mTypeAdapter);
    }

    //门店获取类型
    private void getTypeData() {
        // Loads the type tree for the current department and replaces mTypeList with it. On
        // success it expands the first type if that type has children, then calls dealCheck so the
        // current filter's check mark is applied to the newly received objects.
        Map<String, Object> appMap = new HashMap<>();
        appMap.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        appMap.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(appMap));
        HttpUtil.sendRequest2(appMap, "getTypeTree", new BaseVpObserver<BaseObj<List<MaterailTypeBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<MaterailTypeBean>> responBody) {
                L.d("成功返回数据" + responBody.getData());
                if (responBody.getCode() >= 1) {
                    List<MaterailTypeBean> responseData = responBody.getData();
                    mTypeList.clear();
                    // mTypeList is replaced rather than reassigned, so the adapter keeps seeing
                    // the same list object.
                    mTypeList.addAll(responseData);

                    if (mTypeList != null && !mTypeList.isEmpty()) {
                        // getSonlist() is called without a null check, so the first type must come
                        // back with a son list, even an empty one.
                        if (!mTypeList.get(0).getSonlist().isEmpty()) {
                            mTypeList.get(0).setShow(true);
                            mTypeList.get(0).setAdd(true);
                            // Resetting firstPos keeps the accordion logic pointing at the row
                            // that was just expanded.
                            firstPos = 0;
                        }
                    }
                    mTypeAdapter.notifyDataSetChanged();
                    dealCheck();
                } else {
                    ToastUtils.showTipsFail(mActivity, responBody.getMsg());
                }
            }

            @Override
            public void onError(Throwable tr) {
                L.e(TAG, tr.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                // doFinal also runs here, so this request can end a refresh that the list request
                // started.
                doFinal();
            }
        });
    }

    private void dealCheck() {
        // Nothing happens until a type with a non-empty id is chosen. In that case the drawer
        // stays open and the list is not reloaded.
        if (checkBean == null || mTypeAdapter == null) {
            return;
        }
        if (checkBean.getId() == null || checkBean.getId().isEmpty()) {
            return;
        }
        closeDrawer();
        // The list refresh starts before the flags are updated. getListData reads checkBean
        // itself, so the request already carries the new type_id.
        onRefresh(mRefreshLayout);
        for (MaterailTypeBean pt : mTypeList) {
            // Matching is by id, not by object, so the mark survives a reload of the tree with new
            // objects. If several nodes share an id, each of them is marked.
            if (checkBean.getId().equals(pt.getId())) {
                pt.setCheck(true);
            } else {
                pt.setCheck(false);
            }
            for (MaterailTypeBean st : pt.getSonlist()) {
                if (checkBean.getId().equals(st.getId())) {
                    st.setCheck(true);
                } else {
                    st.setCheck(false);
                }
                for (MaterailTypeBean xt : st.getSonlist()) {
                    if (checkBean.getId().equals(xt.getId())) {
                        xt.setCheck(true);
                    } else {
                        xt.setCheck(false);
                    }
                }
            }
        }
        mTypeAdapter.notifyDataSetChanged();
    }

    private void resetType() {
        // Clears the check flags on all three levels but leaves the expanded state set by setShow
        // as it is.
        for (MaterailTypeBean pt : mTypeList) {
            pt.setCheck(false);
            for (MaterailTypeBean st : pt.getSonlist()) {
                st.setCheck(false);
                for (MaterailTypeBean xt : st.getSonlist()) {
                    xt.setCheck(false);
                }
            }
        }
        mTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 输入邮箱地址
     */
    private void showEmailDialog() {
        // The dialog starts with its checkbox unchecked and cannot be dismissed by tapping outside
        // it. The entered address and the checkbox state are passed on when Sure is pressed.
        CustomSendEmailDialog dialog = new CustomSendEmailDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setChecked(false);
        dialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String eaimil, boolean savePop) {
                sendToEmail(eaimil, savePop);
            }
        });
        dialog.show();
    }

    /**
     * 邮箱地址
     */
    private void sendToEmail(String email, boolean savePop) {

        // Sends the same type, name and status filters as getListData, plus the email address, to
        // "downloadCSVMeterail". No page number or size is sent.
        if (mActivity == null) {
            return;
        }
        Map<String, Object> appMap = new HashMap<>();
        appMap.put("email", email);
        if (checkBean != null) {
            appMap.put("type_id", checkBean.getId());
        } else {
            appMap.put("type_id", "");
        }
        appMap.put("source_name", StringUtils.getStringText(etName));// 原料名称
        // Uses the same index mapping as the list query: 0 sends "", 1 sends "0" and 2 sends "1".
        appMap.put("status", selectPos == 0 ? "" : (selectPos - 1) + "");// 状态
        appMap.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        appMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(appMap, "downloadCSVMeterail", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> responBody) {
                L.d("成功返回数据" + responBody.getData());
                if (responBody.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.send_to_email_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, responBody.getMsg());
                }
            }

            @Override
            public void onError(Throwable tr) {
                L.e(TAG, tr.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                // Only the HUD is hidden here. No list refresh is running for this request, so
                // doFinal is not called.
                mActivity.hideHUD();
            }
        });
    }
}
