/*
 * Presents a paged, filterable list of materials that the user ticks and sends back to the calling
 * screen as the activity result. The caller's K_CODE picks the request name and the column layout,
 * and the caller's list of ids hides materials already chosen. Filters sit in an end-side drawer:
 * a name field and a three-level type tree fetched separately. The ticked tree node becomes
 * checkBean and triggers a refresh through dealCheck. Each refresh runs loadListData, then
 * getListData, then initData. mList holds the shown rows and mSelectList holds the ticked subset
 * that btn_save returns.
 */
package com.alvolio.manage.activity.supplychain.basic.matetial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.alvolio.manage.adapter.MaterailTypeAdapter;
import com.alvolio.manage.adapter.SelectMaterailAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MaterailResponse;
import com.alvolio.manage.net.response.MaterailTypeBean;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ThreeStateCheckbox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/select/materail/activity")
public class SelectMaterailActivity extends BaseVcListActivity {

    @BindView(R.id.mTopbar)
    QMUITopBarLayout mTopbar;
    @BindView(R.id.ed_supplier_name)
    EditText edSupplierName;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.brushSelect)
    TextView brushSelect;

    @BindView(R.id.item_check)
    ThreeStateCheckbox itemCheckAll;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.itemText1)
    TextView itemText1;
    @BindView(R.id.itemText2)
    TextView itemText2;
    @BindView(R.id.itemText3)
    TextView itemText3;
    @BindView(R.id.itemText4)
    TextView itemText4;
    @BindView(R.id.itemText5)
    TextView itemText5;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerType)
    RecyclerView recyclerType;
    /**
     * Request code from the caller's K_CODE extra, -1 when absent. Values 0 and 4 choose special
     * request names in getListData and, through isInComeSelect, the incoming column layout. It is
     * echoed back unchanged in the result.
     */
    private int tag = -1;
    boolean isInComeSelect = true;//是否来自入库单

    private SelectMaterailAdapter mAdapter;
    private List<MaterailResponse.ListBean> mList = new ArrayList<>();
    /**
     * Ticked rows in tick order; each one is also in mList with its checked flag set. This list,
     * not the flags, is what btn_save returns. It is cleared on every refresh in loadListData and
     * rebuilt by the select-all box.
     */
    private List<MaterailResponse.ListBean> mSelectList = new ArrayList<>();
    /**
     * Ids passed in by the caller under K_CURENT_SELECT_MAYERAIL_LIST; initData compares each row
     * id against them.
     */
    private List<String> mLastSelectList = new ArrayList<>();
    /**
     * Type chosen in the drawer tree, or null for no type filter. getListData sends its id as
     * type_id, and dealCheck marks the matching node.
     */
    private MaterailTypeBean checkBean = null;

    private LinearLayoutManager mTeamsLayoutManager;
    /**
     * Name filter, taken from the drawer only when ok is pressed, so typing alone does not change
     * the query.
     */
    private String etName;
    /**
     * Store ids from the caller. Both are sent only when both are non-empty, while from_store_id
     * also always goes out as store_id.
     */
    private String from_store_id;
    private String to_store_id;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_materail;
    }

    /**
     * Base-list entry point for refresh and load-more. The list's page index is made zero-based
     * before the request, so index 1 asks for page 0. The pageSize argument is not passed on and
     * 100 rows are asked for instead. Without a current department it ends the refresh at once
     * through doFinal, because getListData needs the department id.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageindex, int pageSize) {
        if (isRefresh) {
            mSelectList.clear();
        }
        if (SPUtil.getCurentDept() == null) {
            doFinal();
            return;
        }
        int page = pageindex - 1;
        getListData(page, 100);
    }

    /**
     * Reads the launch extras before initView builds the adapters, since isInComeSelect set here
     * decides the adapter mode and header labels. Tag 0 or 4 selects the incoming layout; any
     * other value, including the default -1, selects the stock layout.
     */
    @Override
    protected void initTitle() {
        mTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        Intent intent = getIntent();
        tag = intent.getIntExtra("K_CODE", -1);
        mLastSelectList = (List<String>) intent.getSerializableExtra("K_CURENT_SELECT_MAYERAIL_LIST");

        from_store_id = intent.getStringExtra("from_store_id");
        to_store_id = intent.getStringExtra("to_store_id");

        isInComeSelect = tag == 0 || tag == 4;
        mTopbar.setTitle(getString(R.string.material_select));
    }

    /**
     * The material adapter is built before the first refresh. The type adapter is built before
     * getTypeData, because the tree callback notifies mTypeAdapter directly.
     */
    @Override
    protected void initView() {
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        initRv();
        onRefresh(mRefreshLayout);
        initTypeRv();
        getTypeData();
    }

    /**
     * Back first closes an open filter drawer; only a press with the drawer shut leaves the
     * screen.
     */
    @Override
    public void doOnBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.doOnBackPressed();
        }
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Double taps within ClickUtil's window are dropped. reset clears both the name and the type
     * filter, then reloads; ok applies only the typed name and keeps any chosen type; btn_save
     * needs at least one ticked row.
     */
    @OnClick({R.id.btn_save, R.id.brushSelect, R.id.reset, R.id.ok})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.brush_select:
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
                break;
            case R.id.reset:
                closeDrawer();
                edSupplierName.setText("");
                etName = "";
                checkBean = null;
                onRefresh(mRefreshLayout);
                resetType();
                break;
            case R.id.ok:
                closeDrawer();
                etName = edSupplierName.getText().toString();
                onRefresh(mRefreshLayout);
                break;
            case R.id.btn_save:
                if (mSelectList == null || mSelectList.size() == 0) {
                    ToastUtils.showTipsWarning(getString(R.string.please_select_material));
                    return;
                }
                // The result reuses the launch key, but carries the selected row objects rather
                // than the id strings that came in.
                Intent intent = new Intent();
                intent.putExtra("K_CODE", tag);
                intent.putExtra("K_CURENT_SELECT_MAYERAIL_LIST", (Serializable) mSelectList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Tapping a row or any of its child views toggles the same selection through clickPos. The
     * header labels switch with isInComeSelect: incoming mode shows four columns with purchase and
     * unit price, otherwise a fifth stock amount column appears.
     */
    private void initRv() {
        mAdapter = new SelectMaterailAdapter(mActivity, mList, isInComeSelect);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPos(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPos(position);
            }
        });

        mTeamsLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mTeamsLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        if (isInComeSelect) {
            itemText1.setText(getString(R.string.materail_txt));
            itemText2.setText(getString(R.string.purchase_txt));
            itemText3.setText(getString(R.string.type_txt));
            itemText4.setText(getString(R.string.one_price));
            itemText5.setVisibility(View.GONE);
        } else {
            itemText1.setText(getString(R.string.materail_txt));
            itemText2.setText(getString(R.string.unit));
            itemText3.setText(getString(R.string.type_txt));
            itemText4.setText(getString(R.string.stock_num));
            itemText5.setText(getString(R.string.stock_amount1));
            itemText5.setVisibility(View.VISIBLE);
        }

        itemCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all rebuilds the selection from scratch. The box's new state is copied to
                // every loaded row, and mSelectList becomes either all of mList or empty. With no
                // rows loaded nothing changes.
                boolean checked = itemCheckAll.isChecked();

                if (mList != null && mList.size() > 0) {
                    mSelectList.clear();
                    for (MaterailResponse.ListBean listBean : mList) {
                        listBean.setChecked(checked);
                    }
                    if (checked) {
                        mSelectList.addAll(mList);
                    }
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Keeps the row's checked flag and its membership in mSelectList in step by flipping both
     * together. The select-all box is ticked only when the counts match, e.g. 3 of 3 loaded rows
     * ticked; unticking one of them makes it 2 of 3 and clears the box.
     */
    private void clickPos(int position) {
        MaterailResponse.ListBean bean = mList.get(position);
        if (bean != null) {
            if (mSelectList.contains(bean)) {
                mSelectList.remove(bean);
            } else {
                mSelectList.add(bean);
            }
            bean.setChecked(!bean.isChecked());
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            if (itemCheckAll != null)
                itemCheckAll.setChecked(mSelectList.size() == mList.size());
        }
    }

    /**
     * Builds the query from the current filters and sends it, and the response flows to initData.
     * An empty string is sent for type_id when no type is chosen.
     */
    private void getListData(int pageNum, int pagesize) {
        String apiName;
        apiName = "getSourceList";
        Map map = new HashMap();
        map.put("page_num", pageNum);
        map.put("page_size", pagesize);

        if (checkBean != null)
            map.put("type_id", checkBean.getId());
        else
            map.put("type_id", "");

        if (StringUtils.isNotEmpty(from_store_id) && StringUtils.isNotEmpty(to_store_id)) {
            map.put("from_store_id", from_store_id);
            map.put("to_store_id", to_store_id);
        }
        map.put("store_id", from_store_id);
        map.put("source_name", StringUtils.getStringText(etName));
        map.put("status", "0");
        map.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        map.put("token", SPUtil.getToken());

        // Request name: tag 0 uses getSourcePages, tag 4 uses getSourcePagesx, and every other tag
        // uses getSourceList.
        if (tag == 0) {
            apiName = "getSourcePages";
        }
        String api = apiName;
        if (4 == tag) {
            api = "getSourcePagesx";
        }
        HttpUtil.sendRequest2(map, api, new BaseVpObserver<BaseObj<MaterailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MaterailResponse> typeBaseObj) {
                L.d("成功返回数据" + typeBaseObj.getData());
                // A code of 1 or more counts as success. A success with no data leaves the list as
                // it was, but onComplete still ends the refresh.
                if (typeBaseObj.getCode() >= 1) {
                    MaterailResponse materailResponse = typeBaseObj.getData();
                    if (materailResponse == null) {
                        return;
                    }
                    initData(materailResponse);
                } else
                    ToastUtils.showTipsFail(mActivity, typeBaseObj.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // On a network error onComplete is called by hand, so the HUD is hidden and the
                // refresh indicator stops.
                L.e(TAG, e.toString());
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
     * On refresh the old rows are dropped and load-more is re-enabled; an empty or null page marks
     * that no more data exists. Rows whose id is in mLastSelectList are skipped, so a page of 100
     * with 2 already chosen adds 98 rows.
     */
    private void initData(MaterailResponse response) {
        List<MaterailResponse.ListBean> list = response.getList();
        if (isRefresh) {
            mList.clear();
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(false);
        }
        if (list != null && list.size() > 0) {
            for (MaterailResponse.ListBean listBean : list) {
                // skip materials that were already selected before opening this page
                if (mLastSelectList.contains(listBean.getId()))
                    continue;
                mList.add(listBean);
            }
        } else {
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(true);
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter and data for the drawer's type tree. Top-level nodes each carry a son list, and
     * those sons carry their own.
     */
    MaterailTypeAdapter mTypeAdapter;
    List<MaterailTypeBean> mTypeList = new ArrayList<>();
    /**
     * Position of the last tapped top-level node, so that opening one node collapses the one
     * opened before.
     */
    private int firstPos = 0;

    /**
     * Top-level taps work as an accordion: opening position 2 while position 0 is open closes 0,
     * and tapping an open node closes it. Edit and add actions open the type editor page with a
     * bean. Tick actions at any depth set checkBean and rerun dealCheck.
     */
    private void initTypeRv() {
        mTypeAdapter = new MaterailTypeAdapter(true, this, mTypeList);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterailTypeBean bean = mTypeList.get(position);
                if (bean.isShow()) {
                    bean.setShow(false);
                    mTypeAdapter.notifyItemChanged(position);
                } else {
                    bean.setShow(true);
                    mTypeAdapter.notifyItemChanged(position);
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
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                if (view.getId() == R.id.item_edit) {
                    MaterailTypeBean bean = mTypeList.get(position);
                    // Editing passes the tree bean itself, marked as not new.
                    bean.setNew(false);
                    ARouter.getInstance().build("/add/materail/type/activity").
                            withSerializable("K_NAME", bean).navigation();
                } else if (view.getId() == R.id.item_add) {
                } else if (view.getId() == R.id.item_check) {
                    checkBean = mTypeList.get(position);
                    dealCheck();
                } else {
                    // Any other child view adds a child type. The new bean takes this node as
                    // father and a type_code one deeper, e.g. code 1 gives 2. Integer.valueOf
                    // throws if type_code is not numeric.
                    MaterailTypeBean bean = mTypeList.get(position);
                    MaterailTypeBean copy = new MaterailTypeBean();
                    copy.setFather_id(bean.getId());
                    copy.setFather_name(bean.getType_name());
                    copy.setType_code("" + (Integer.valueOf(bean.getType_code()) + 1));
                    Log.d("vip item", bean.toString());
                    ARouter.getInstance().build("/add/materail/type/activity").
                            withSerializable("K_NAME", copy).navigation();
                }
            }
        });
        mTypeAdapter.setOnChildEdit(new MaterailTypeAdapter.onChildEditListener() {
            @Override
            public void onEdit(MaterailTypeBean bean) {
                bean.setNew(false);
                ARouter.getInstance().build("/add/materail/type/activity").
                        withSerializable("K_NAME", bean).navigation();
            }

            @Override
            public void onAdd(MaterailTypeBean bean) {
                // Adding a sibling copies the father and keeps the same type_code level.
                MaterailTypeBean copy = new MaterailTypeBean();
                copy.setFather_id(bean.getFather_id());
                copy.setFather_name(bean.getFather_name());
                copy.setType_code(bean.getType_code());
                ARouter.getInstance().build("/add/materail/type/activity").
                        withSerializable("K_NAME", copy).navigation();
            }

            @Override
            public void onAddSon(MaterailTypeBean bean) {
                // Adding a son makes this node the father and moves one level deeper, as in the
                // child-view branch above.
                MaterailTypeBean copy = new MaterailTypeBean();
                copy.setFather_id(bean.getId());
                copy.setFather_name(bean.getType_name());
                copy.setType_code("" + (Integer.valueOf(bean.getType_code()) + 1));
                ARouter.getInstance().build("/add/materail/type/activity").
                        withSerializable("K_NAME", copy).navigation();
            }

            @Override
            public void onCheck(MaterailTypeBean bean) {
                checkBean = bean;
                dealCheck();
            }

            @Override
            public void onDel(MaterailTypeBean bean) {

            }
        });

        mTypeAdapter.setOnChildChild(new MaterailTypeAdapter.onChildChildListener() {
            @Override
            public void onChildEdit(MaterailTypeBean bean) {
                bean.setNew(false);
                ARouter.getInstance().build("/add/materail/type/activity").
                        withSerializable("K_NAME", bean).navigation();
            }

            @Override
            public void onChildAdd(MaterailTypeBean bean) {
                MaterailTypeBean copy = new MaterailTypeBean();
                copy.setFather_id(bean.getFather_id());
                copy.setFather_name(bean.getFather_name());
                copy.setType_code(bean.getType_code());
                ARouter.getInstance().build("/add/materail/type/activity").
                        withSerializable("K_NAME", copy).navigation();
            }

            @Override
            public void onChildCheck(MaterailTypeBean bean) {
                checkBean = bean;
                dealCheck();
            }

            @Override
            public void onChildDel(MaterailTypeBean bean) {

            }
        });


        recyclerType.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerType.setAdapter(mTypeAdapter);
    }


    /**
     * Loads the type tree for the current department, and does nothing without one.
     */
    private void getTypeData() {
        if (SPUtil.getCurentDept() == null) {
            return;
        }
        Map map = new HashMap();
        map.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        map.put("token", SPUtil.getToken());
        L.d("===>sendSupplyRequest=" + JSON.toJSONString(map));
        HttpUtil.sendRequest2(map, "getTypeTree", new BaseVpObserver<BaseObj<List<MaterailTypeBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<MaterailTypeBean>> typeBaseObj) {
                L.d("成功返回数据" + typeBaseObj.getData());
                if (typeBaseObj.getCode() >= 1) {
                    mTypeList.clear();
                    mTypeList.addAll(typeBaseObj.getData());
                    // The first top-level node is opened only if it has sons, and firstPos is
                    // reset to it so the accordion starts from there.
                    if (mTypeList != null && !mTypeList.isEmpty() && !mTypeList.get(0).getSonlist().isEmpty()) {
                        mTypeList.get(0).setShow(true);
                        mTypeList.get(0).setAdd(true);
                        firstPos = 0;
                    }
                    mTypeAdapter.notifyDataSetChanged();
                    // Re-applies any type already chosen so the reloaded tree shows it ticked;
                    // this also starts a list refresh.
                    dealCheck();
                } else
                    ToastUtils.showTipsFail(mActivity, typeBaseObj.getMsg());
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
                doFinal();
            }
        });
    }

    /**
     * Does nothing unless a type with a non-empty id is chosen. It closes the drawer, reloads the
     * list with the new type_id, then walks all three levels so that only nodes whose id equals
     * the chosen id stay ticked. Each node's son list is read directly, so the tree must supply
     * lists at every level.
     */
    private void dealCheck() {
        if (checkBean != null && mTypeAdapter != null && checkBean.getId() != null && !checkBean.getId().isEmpty()) {
            closeDrawer();
            onRefresh(mRefreshLayout);
            for (MaterailTypeBean materailTypeBean : mTypeList) {
                if (checkBean.getId().equals(materailTypeBean.getId())) {
                    materailTypeBean.setCheck(true);
                } else {
                    materailTypeBean.setCheck(false);
                }
                List<MaterailTypeBean> sonList = materailTypeBean.getSonlist();
                for (MaterailTypeBean son : sonList) {
                    if (checkBean.getId().equals(son.getId())) {
                        son.setCheck(true);
                    } else {
                        son.setCheck(false);
                    }
                    List<MaterailTypeBean> sonlist = son.getSonlist();
                    for (MaterailTypeBean child : sonlist) {
                        if (checkBean.getId().equals(child.getId())) {
                            child.setCheck(true);
                        } else {
                            child.setCheck(false);
                        }
                    }
                }
            }
            mTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unticks every node at all three levels without reloading; the reset button has already
     * cleared checkBean and started the refresh.
     */
    private void resetType() {
        for (MaterailTypeBean materailTypeBean : mTypeList) {
            materailTypeBean.setCheck(false);
            List<MaterailTypeBean> sonList = materailTypeBean.getSonlist();
            for (MaterailTypeBean son : sonList) {
                son.setCheck(false);
                List<MaterailTypeBean> sonlist = son.getSonlist();
                for (MaterailTypeBean child : sonlist) {
                    child.setCheck(false);
                }
            }
        }
        mTypeAdapter.notifyDataSetChanged();

    }
}
