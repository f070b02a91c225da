/*
 * Shows a paged, filterable list of one of four stock document kinds: in-stock (tag 0), out-stock
 * (1), check (2) or transfer (3), picked by the integer "K_CODE" intent extra. The tag read in
 * initTitle decides the title, the list header labels, which adapter and list initRv wires, which
 * dictionary fills the drawer's type tags, and which endpoint getListData calls. A list load
 * enters through loadListData, which builds paging, status and department parameters and passes
 * them to one of four request methods. Each request method adds the drawer filters, and its
 * handler clears on refresh or appends before notifying the adapter. Filter fields are read only
 * when a request is built, so a change takes effect on the next refresh. Row taps open the shared
 * editor route in view or edit mode, or send delete and email requests.
 */
package com.alvolio.manage.activity.supplychain.stock;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.ComCheckStoreAdapter;
import com.alvolio.manage.adapter.ComInStoreAdapter;
import com.alvolio.manage.adapter.ComMoveStoreAdapter;
import com.alvolio.manage.adapter.ComOutStoreAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DictBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomEamilDialogListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CheckstoreResponse;
import com.alvolio.manage.net.response.InstoreResponse;
import com.alvolio.manage.net.response.MovestoreResponse;
import com.alvolio.manage.net.response.OutstoreResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.CustomSendEmailDialog;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据传递参数展示出库还是入库、盘点、调货
 */
@Route(path = "/com/manage/activity")
public class ComManageActivity extends BaseVcListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Tapping this toggles the filter drawer on the END edge. The drawer holds the date, note,
     * invoice and type filters.
     */
    @BindView(R.id.brush_select)
    TextView brushSelect;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.time_label)
    TextView timeLabel;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.stop_time)
    TextView stopTime;
    @BindView(R.id.style_label)
    TextView styleLabel;
    /**
     * Drawer tag row for document types, filled from a stored dictionary in initDrawerFlow. For
     * transfers it is hidden and never gets an adapter.
     */
    @BindView(R.id.flow_style)
    TagFlowLayout flowStyle;
    /**
     * Holds the three fixed status tags built in initFlowLayout. Its selected index is kept in
     * selectPos.
     */
    @BindView(R.id.flow_select_time)
    TagFlowLayout flowSelectTime;

    /**
     * Document kind from the K_CODE extra: 0 in-stock, 1 out-stock, 2 check, 3 transfer. It stays
     * -1 until initTitle reads it, and initRv, initDrawerFlow, getListData and sendToEmail all
     * branch on it.
     */
    private int tag = -1;
    /**
     * Of the four adapter and list pairs, initRv creates only the adapter matching tag. The other
     * adapters stay null, which is why each initXData method null-checks before notifying.
     */
    ComInStoreAdapter mInStoreAdapter;//入库
    List<InstoreResponse.ListBean> mInStoreList = new ArrayList<>();

    ComOutStoreAdapter mOutStoreAdapter;//出库
    List<OutstoreResponse.ListBean> mOutStoreList = new ArrayList<>();

    ComCheckStoreAdapter mCheckStoreAdapter;//盘点
    List<CheckstoreResponse.ListBean> mCheckStoreList = new ArrayList<>();

    ComMoveStoreAdapter mMoveStoreAdapter;//调货
    List<MovestoreResponse.ListBean> mMoveStoreList = new ArrayList<>();

    /**
     * Hidden for check documents. The text in invoiceNum is sent as rec_id in every list request.
     */
    @BindView(R.id.invoice_layout_label)
    RelativeLayout invoiceLayoutLabel;//发票层
    @BindView(R.id.invoice_num)
    EditText invoiceNum;//发票
    @BindView(R.id.invoice_num_label)
    TextView invoiceNumLabel;//发票label
    /**
     * Made visible and wired only for out-stock, in initListener.
     */
    @BindView(R.id.auto_out3)
    CheckBox autoOut3;//出库

    /**
     * Index of the status tag. 0 sends sts "", 1 sends sts "2", and 2 sends sts "0" in
     * getListData.
     */
    private int selectPos = 0;//搜索选择哪个
    /**
     * Index into tagsTime. 0 is the leading "all" entry, and for it the request builders send an
     * empty type filter without reading tagsTime.
     */
    private int drawerSelectPos = 0;
    /**
     * Entry 0 is the "all" entry with id -1, followed by the dictionary entries for the current
     * kind, if there are any.
     */
    List<DictBean> tagsTime = new ArrayList<>();//类型标签
    /**
     * startDate and endDate seed the date pickers and the start-before-end checks. Requests never
     * read them; they read the startTime and stopTime texts, so a cleared text sends no date even
     * though these fields still hold month bounds.
     */
    Date startDate = new Date();//开始的时间
    Date endDate = new Date();//结束的时间
    /**
     * Adapter position of the last row child click, set after every click that passes the
     * double-click and null checks.
     */
    private int pos = -1;
    /**
     * Stays null for transfers because initDrawerFlow returns before creating it, so reset checks
     * it before notifying.
     */
    private TagAdapter mTagAdapter = null;
    /**
     * Sent as "1" or "0" with out-stock list requests only. The auto-out checkbox toggles it.
     */
    private String auto_out3 = "0";
    /**
     * With no current department it ends the refresh through doFinal without a request, because
     * getListData reads getCurentDept().getDep_ID() unguarded. pageNum is shifted to zero-based,
     * so page 1 is sent as page_num 0. pageSize is passed on, but getListData always sends 20.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshAbsListView, int pageNum, int pageSize) {
        if(SPUtil.getCurentDept()==null){
            doFinal();
            return;
        }
        getListData(pageNum - 1, pageSize);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Reads tag and fits the top bar and drawer to the document kind. The title and add-button
     * text default to the in-stock strings and are overwritten for tags 1 to 3. Drawer labels
     * change for out-stock, check and transfer, and filters that a kind lacks are hidden.
     */
    @Override
    protected void initTitle() {
        tag = getIntent().getIntExtra("K_CODE", -1);
        if (tag == -1) {
            finish();
        }
        // These defaults stand for tag 0 and for any tag not matched below.
        int strTitle = R.string.in_storage_manage;
        int strAddCom = R.string.add_in_storage;
        if (tag == 1) {//出库.
            strTitle = R.string.out_storage_manage;
            strAddCom = R.string.add_out_storage;

            timeLabel.setText(getString(R.string.time_label1));
            styleLabel.setText(getString(R.string.style_label1));
        } else if (tag == 2) {//盘点
            strTitle = R.string.inventory_manage;
            strAddCom = R.string.add_inventory;

            timeLabel.setText(getString(R.string.time_label2));
            styleLabel.setText(getString(R.string.style_label2));
            // Check documents have no invoice filter, so both the label and its layout are hidden.
            // The rec_id key is still sent, empty, because invoiceNum stays blank.
            invoiceNumLabel.setVisibility(View.GONE);//关闭发票
            invoiceLayoutLabel.setVisibility(View.GONE);//关闭发票
        } else if (tag == 3) {
            strTitle = R.string.move_storage_manage;
            strAddCom = R.string.add_move_storage;

            timeLabel.setText(getString(R.string.time_label3));

            // Transfers have no type filter. initDrawerFlow also returns early for tag 3, so no
            // type filter is ever sent for them.
            styleLabel.setVisibility(View.GONE);
            flowStyle.setVisibility(View.GONE);
        }

        // Routed through doOnBackPressed so that an open drawer is closed before the activity
        // handles back.
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });
        topbar.setTitle(getString(strTitle));
        TextView textAddInStore = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_add_matter, null);
        textAddInStore.setText(getString(strAddCom));
        // The right button fills the bar's height, with a 15dp right margin converted to pixels
        // for the screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = DensityUtils.dip2px(mActivity, 15);
        topbar.addRightView(textAddInStore, R.id.right_btn, params);
        textAddInStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before leaving the page. Check documents need a
                // confirmation dialog first; every other kind goes straight to the editor.
                closeDrawer();
                if (tag == 2) {//盘点
                    addCheckConfirm();
                } else {
                    addCom();
                }
            }
        });
    }

    /**
     * 添加单据
     */
    private void addCom() {
        // Opens the editor route for a new document of the current kind, with request code 101.
        // onActivityResult only forwards to super, so this class does not refresh on return. Its
        // own refreshes come from onEvent, the filters, the auto-out box and a successful delete.
        ARouter.getInstance().build("/add/com/activity")
                .withInt("K_CODE", tag)
                .navigation(this, 101);
    }

    /**
     * Super handles the event first. Only PULISH_COMMANAGE_LIST triggers a list refresh here, and
     * the srlLayout check skips it when the layout is not bound.
     */
    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int eventCode = baseEventbusBean.getType();
        L.d(TAG, eventCode + "=====" + baseEventbusBean.getObj().toString());
        if (EventBusBean.PULISH_COMMANAGE_LIST == eventCode) {
            if(srlLayout!=null){
                onRefresh(srlLayout);
            }
        }
    }

    /**
     * Binding comes after super.onCreate, and everything that touches a bound view depends on this
     * call having run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_manage;
    }

    /**
     * rlRefreshLayout and regEvent are assigned before super.initView() runs, so that call already
     * sees this refresh layout and the event flag.
     */
    @Override
    protected void initView() {
        rlRefreshLayout = srlLayout;
        regEvent = true;
        super.initView();
        // initRv comes before the first onRefresh so the matching adapter exists when results
        // arrive. If that first load is built before initDrawerFlow fills tagsTime,
        // drawerSelectPos is still 0, so no request builder indexes tagsTime.
        initRv();
        onRefresh(srlLayout);
        initFlowLayout();
        initDrawerFlow();
        // Only out-stock lists have the auto-out filter.
        if(tag==1){
            initListener();
        }
    }

    /**
     * 出库页显示自动出库筛选
     */
    private void initListener() {
        autoOut3.setVisibility(View.VISIBLE);
        autoOut3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                auto_out3 = isChecked?"1":"0";
                onRefresh(srlLayout);
            }
        });
    }

    /**
     * Back closes an open drawer first, and only a second back reaches the base handling.
     */
    @Override
    public void doOnBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing when the drawer is already closed, so callers can use it without checking.
     */
    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * rv
     */
    private void initRv() {
        View head = View.inflate(mActivity, R.layout.item_com_rv_head, null);
        TextView headText1 = head.findViewById(R.id.item_com_head_text1);//出库名
        TextView headText2 = head.findViewById(R.id.item_com_head_text2);//出库类型
        TextView headText3 = head.findViewById(R.id.item_com_head_text3);//入库名称---针对调货
        TextView headText4 = head.findViewById(R.id.item_com_head_text4);//出库时间

        if (tag == 1) {//出库
            headText2.setText(getString(R.string.out_style));
            headText4.setText(getString(R.string.out_time));
        } else if (tag == 2) {//盘点
            headText2.setText(getString(R.string.check_style));
            headText4.setText(getString(R.string.check_time));
        } else if (tag == 3) {//调货
            headText2.setText(getString(R.string.move_out_storage));
            headText3.setText(getString(R.string.move_in_storage));
            headText4.setText(getString(R.string.move_time));
        }

        // Each adapter gets the list field itself. The initXData methods later clear and refill
        // that same object and call notifyDataSetChanged, so the field must not be reassigned.
        switch (tag) {
            case 0://入库
                mInStoreAdapter = new ComInStoreAdapter(mActivity, tag, mInStoreList);
                mInStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Repeated taps on the same view are dropped by ClickUtil's double-click
                        // check before any navigation or dialog opens.
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }
                        // A null bean at this position ends the click without recording pos.
                        final InstoreResponse.ListBean instoreListBean = mInStoreList.get(position);
                        if (instoreListBean == null) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.item_look://查看
                                look(instoreListBean);
                                break;
                            case R.id.item_email://邮件
                                showEmailDialog(instoreListBean.getId());
                                break;
                            case R.id.item_dele://删除
                                delDialog(new CustomMsgDialogListener() {
                                    @Override
                                    public void onClickSure() {
                                        // At confirm time the id is read again from the list at
                                        // the clicked position. The endpoint name passed to
                                        // deleteCurentItem decides which kind of document is
                                        // deleted.
                                        deleteCurentItem(mInStoreList.get(position).getId(),"delInstore");
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                });
                                break;
                            case R.id.item_cope://编辑
                                edit(instoreListBean);
                                break;
                            // Tapping the row body opens a document with sts "0" read-only and
                            // opens any other status in the editor. "0" is the same code the
                            // finished filter sends, so finished documents cannot be edited from
                            // the row tap.
                            case R.id.ll_item:
                                if (instoreListBean.getSts().equals("0")) {
                                    look(instoreListBean);
                                } else {
                                    edit(instoreListBean);
                                }
                                break;
                        }
                        // Recorded after the action is dispatched, including after a delete dialog
                        // that is then cancelled.
                        pos = position;
                    }
                });
                // The header occupies the first adapter row above the data rows.
                mInStoreAdapter.addHeaderView(head);

                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(mInStoreAdapter);
                break;
            // Same wiring as in-stock, bound to the out-stock list, with delOutstore as the delete
            // endpoint.
            case 1://出库
                mOutStoreAdapter = new ComOutStoreAdapter(mActivity, tag, mOutStoreList);
                mOutStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }
                        final OutstoreResponse.ListBean OutstoreListBean = mOutStoreList.get(position);
                        if (OutstoreListBean == null) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.item_look://查看
                                look(OutstoreListBean);
                                break;
                            case R.id.item_email://邮件
                                showEmailDialog(OutstoreListBean.getId());
                                break;
                            case R.id.item_dele://删除
                                delDialog(new CustomMsgDialogListener() {
                                    @Override
                                    public void onClickSure() {
                                        deleteCurentItem(mOutStoreList.get(position).getId(),"delOutstore");
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                });
                                break;
                            case R.id.item_cope://编辑
                                edit(OutstoreListBean);
                                break;
                            case R.id.ll_item:
                                if (OutstoreListBean.getSts().equals("0")) {
                                    look(OutstoreListBean);
                                } else {
                                    edit(OutstoreListBean);
                                }
                                break;
                        }
                        pos = position;
                    }
                });
                mOutStoreAdapter.addHeaderView(head);

                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(mOutStoreAdapter);
                break;
            // Same wiring as in-stock, bound to the check list, with delCheckstore as the delete
            // endpoint.
            case 2://盘点
                mCheckStoreAdapter = new ComCheckStoreAdapter(mActivity, tag, mCheckStoreList);
                mCheckStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }
                        final CheckstoreResponse.ListBean CheckstoreListBean = mCheckStoreList.get(position);
                        if (CheckstoreListBean == null) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.item_look://查看
                                look(CheckstoreListBean);
                                break;
                            case R.id.item_email://邮件
                                showEmailDialog(CheckstoreListBean.getId());
                                break;
                            case R.id.item_dele://删除
                                delDialog(new CustomMsgDialogListener() {
                                    @Override
                                    public void onClickSure() {
                                        deleteCurentItem(mCheckStoreList.get(position).getId(),"delCheckstore");
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                });
                                break;
                            case R.id.item_cope://编辑
                                edit(CheckstoreListBean);
                                break;
                            case R.id.ll_item:
                                if (CheckstoreListBean.getSts().equals("0")) {
                                    look(CheckstoreListBean);
                                } else {
                                    edit(CheckstoreListBean);
                                }
                                break;
                        }
                        pos = position;
                    }
                });
                mCheckStoreAdapter.addHeaderView(head);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(mCheckStoreAdapter);
                break;
            // Same wiring as in-stock, bound to the transfer list, with delMovestore as the delete
            // endpoint.
            case 3://调货
                mMoveStoreAdapter = new ComMoveStoreAdapter(mActivity, tag, mMoveStoreList);
                mMoveStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }
                        final MovestoreResponse.ListBean MovestoreListBean = mMoveStoreList.get(position);
                        if (MovestoreListBean == null) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.item_look://查看
                                look(MovestoreListBean);
                                break;
                            case R.id.item_email://邮件
                                showEmailDialog(MovestoreListBean.getId());
                                break;
                            case R.id.item_dele://删除
                                delDialog(new CustomMsgDialogListener() {
                                    @Override
                                    public void onClickSure() {
                                        deleteCurentItem(mMoveStoreList.get(position).getId(),"delMovestore");
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                });
                                break;
                            case R.id.item_cope://编辑
                                edit(MovestoreListBean);
                                break;
                            case R.id.ll_item:
                                if (MovestoreListBean.getSts().equals("0")) {
                                    look(MovestoreListBean);
                                } else {
                                    edit(MovestoreListBean);
                                }
                                break;
                        }
                        pos = position;
                    }
                });
                mMoveStoreAdapter.addHeaderView(head);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(mMoveStoreAdapter);
                break;
        }
    }

    /**
     * @param object
     */
    private void edit(Serializable object) {//编辑
        ARouter.getInstance().build("/add/com/activity")
                .withInt("K_CODE", tag)
                .withInt("K_MATTER_EDIT", 1)//编辑
                .withSerializable("K_CURENT_COM_BEAN", object)
                .navigation();
    }

    /**
     * @param object
     */
    private void look(Serializable object) {//查看
        ARouter.getInstance().build("/add/com/activity")
                .withInt("K_CODE", tag)
                .withInt("K_MATTER_EDIT", 2)//查看
                .withSerializable("K_CURENT_COM_BEAN", object)
                .navigation();
    }

    /**
     * @param customMsgDialogListener
     */
    private void delDialog(CustomMsgDialogListener customMsgDialogListener) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.check_yes));//是
        dialog.setCancelText(getString(R.string.check_no));//否
        dialog.setMsg(getString(R.string.delete_req));//确认删除?
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(customMsgDialogListener);
        dialog.show();
    }

    /**
     * Starting a check goes through this confirmation. Sure calls addCom and cancel does nothing.
     */
    private void addCheckConfirm() {//添加确认弹出框
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.start_check));//开始盘点
        dialog.setCancelText(getString(R.string.cancel_check));//取消盘点
        dialog.setMsg(getString(R.string.add_check_tips));//盘点提示
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                addCom();
            }

            @Override
            public void onClickCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Builds the three status tags, whose indices 0 to 2 match the sts mapping in getListData. A
     * tap stores the index, redraws the tags and refreshes at once, without waiting for the
     * drawer's OK.
     */
    private void initFlowLayout() {
        final List<String> tags1 = new ArrayList<>();
        tags1.add(getString(R.string.tag_type_1));
        tags1.add(getString(R.string.un_done));
        tags1.add(getString(R.string.has_done));

        final TagAdapter tagAdapter = new TagAdapter<String>(tags1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.item_flow_tag,
                        flowSelectTime, false);
                tv.setText(s);
                // The checked state and bold type come from selectPos rather than the library's
                // own selection, so notifyDataChanged redraws them from that field.
                boolean select = selectPos == position;
                tv.setChecked(select);
                tv.setTypeface(select ? Typeface.defaultFromStyle(Typeface.BOLD)
                        : Typeface.defaultFromStyle(Typeface.NORMAL));
                return tv;
            }
        };
        TagFlowLayout.OnTagClickListener clicked = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selectPos = position;
                tagAdapter.notifyDataChanged();
                onRefresh(srlLayout);
                return true;
            }
        };
        flowSelectTime.setAdapter(tagAdapter);
        flowSelectTime.setOnTagClickListener(clicked);
    }

    /**
     * 侧边抽屉
     */
    private void initDrawerFlow() {
        startDate = TimeUtils.getDateMonthStart();
        endDate = TimeUtils.getDateMonthEnd();

        if(tag==3){
            return;
        }
        tagsTime.clear();
        if (tag == 0) {
            tagsTime.add(new DictBean(-1, getString(R.string.tag_type_1)));
            // The dictionary entries are appended only when the list is non-null and non-empty;
            // otherwise the row shows just the "all" tag.
            List<DictBean> dictBeans = SPUtil.getDictByKey("KEY_DICT_INCOME_SELECT");//收入
            if (dictBeans != null && dictBeans.size() > 0) {
                tagsTime.addAll(dictBeans);
            }
        } else if (tag == 1) {//出库
            tagsTime.add(new DictBean(-1, getString(R.string.tag_type_1)));
            List<DictBean> dictBeans = SPUtil.getDictByKey("KEY_DICT_OUTCOME_SELECT");//支出
            if (dictBeans != null && dictBeans.size() > 0) {
                tagsTime.addAll(dictBeans);
            }
        } else if (tag == 2) {//盘点类型
            tagsTime.add(new DictBean(-1, getString(R.string.tag_type_1)));
            List<DictBean> dictBeans = SPUtil.getDictByKey("KEY_DICT_PANDIAN");
            if (dictBeans != null && dictBeans.size() > 0) {
                tagsTime.addAll(dictBeans);
            }
        }

        // Each tag's checked state is drawn from drawerSelectPos, so a reset to 0 followed by
        // notifyDataChanged checks the "all" tag again.
        mTagAdapter = new TagAdapter<DictBean>(tagsTime) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean bean) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow_tag_supply,
                        flowStyle, false);
                tv.setText(bean.getName());
                boolean select = drawerSelectPos == position;
                tv.setChecked(select);
                return tv;
            }
        };
        // A type tap only moves the selection. The filter is applied when OK calls onRefresh.
        TagFlowLayout.OnTagClickListener clickedDraw = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                drawerSelectPos = position;
                mTagAdapter.notifyDataChanged();
                return true;
            }
        };
        flowStyle.setAdapter(mTagAdapter);
        flowStyle.setOnTagClickListener(clickedDraw);
    }

    /**
     * @param pageNo
     * @param pageSize
     */
    private void getListData(int pageNo, int pageSize) {
        Map<String, Object> data = new HashMap<>();
        data.put("page_num", pageNo);
        data.put("page_size", 20);
        if (selectPos == 1) {//未完成
            data.put("sts", "2");
        } else if (selectPos == 2) {//已完成
            data.put("sts", "0");
        } else if (selectPos == 0) {//全部
            data.put("sts", "");
        }
        // The department id is sent as a string. loadListData has already returned early when
        // there is no current department.
        data.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        data.put("token", SPUtil.getToken());

        // A tag outside 0 to 3 matches no case, and no request is sent.
        switch (tag) {
            case 0:
                getInstorePages(data);
                break;
            case 1:
                getOutstorePages(data);
                break;
            case 2:
                getCheckstorePages(data);
                break;
            case 3:
                getMovestorePages(data);
                break;
        }
    }

    /**
     * Adds the drawer filters read at call time: dates converted by TimeUtils.dateLine2ShortDate,
     * note, and invoice as rec_id. A blank field sends "", so every key is always present.
     * Transfers send no type and no auto-out key.
     */
    private void getMovestorePages(Map<String, Object> data) {//获取调货列表
        String startTimeStr = startTime.getText().toString().trim();
        String stopTimeStr = stopTime.getText().toString().trim();
        String strNote = etRemark.getText().toString().trim();
        String strInvoiceNum = invoiceNum.getText().toString().trim();

        if (StringUtils.isNotEmpty(startTimeStr)) {
            data.put("begin_date", TimeUtils.dateLine2ShortDate(startTimeStr));
        } else {
            data.put("begin_date", "");
        }
        if (StringUtils.isNotEmpty(stopTimeStr)) {
            data.put("end_date", TimeUtils.dateLine2ShortDate(stopTimeStr));
        } else {
            data.put("end_date", "");
        }
        if (StringUtils.isNotEmpty(strNote)) {
            data.put("note", strNote);
        } else {
            data.put("note", "");
        }
        if (StringUtils.isNotEmpty(strInvoiceNum)) {
            data.put("rec_id", strInvoiceNum);
        } else {
            data.put("rec_id", "");
        }
        // The observer shows the HUD on start and treats a code of 1 or more as success. A lower
        // code shows the server message instead of changing the list.
        HttpUtil.sendRequest2(data, "getMovestorePages", new BaseVpObserver<BaseObj<MovestoreResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MovestoreResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                if (obj.getCode() >= 1) {
                    MovestoreResponse response = obj.getData();
                    if (response != null) {
                        initMoveStoreData(response);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onError calls onComplete itself, so a failed request still hides the HUD and
                // ends the refresh through doFinal.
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
     * Same filters as the transfer request, plus bill_type and auto_out3.
     */
    private void getOutstorePages(Map<String, Object> data) {//获取出库列表
        String startTimeStr = startTime.getText().toString().trim();
        String stopTimeStr = stopTime.getText().toString().trim();
        String strNote = etRemark.getText().toString().trim();
        String strInvoiceNum = invoiceNum.getText().toString().trim();

        if (StringUtils.isNotEmpty(startTimeStr)) {
            data.put("begin_date", TimeUtils.dateLine2ShortDate(startTimeStr));
        } else {
            data.put("begin_date", "");
        }
        if (StringUtils.isNotEmpty(stopTimeStr)) {
            data.put("end_date", TimeUtils.dateLine2ShortDate(stopTimeStr));
        } else {
            data.put("end_date", "");
        }
        if (StringUtils.isNotEmpty(strNote)) {
            data.put("note", strNote);
        } else {
            data.put("note", "");
        }
        if (StringUtils.isNotEmpty(strInvoiceNum)) {
            data.put("rec_id", strInvoiceNum);
        } else {
            data.put("rec_id", "");
        }
        // Position 0 sends "". Any other position sends that tag's dictionary id as a string;
        // position 2, for example, sends the id of the second dictionary entry.
        data.put("bill_type", drawerSelectPos == 0 ? "" : "" + tagsTime.get(drawerSelectPos).getId());
        data.put("auto_out3", auto_out3);//自动出库
        HttpUtil.sendRequest2(data, "getOutstorePages", new BaseVpObserver<BaseObj<OutstoreResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OutstoreResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                if (obj.getCode() >= 1) {
                    OutstoreResponse response = obj.getData();
                    if (response != null) {
                        initOutStoreData(response);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                hideHUD();
                doFinal();
            }
        });
    }

    /**
     * Same filters as the transfer request, plus check_type taken from the drawer's type tag.
     */
    private void getCheckstorePages(Map<String, Object> data) {//获取盘点列表
        String startTimeStr = startTime.getText().toString().trim();
        String stopTimeStr = stopTime.getText().toString().trim();
        String strNote = etRemark.getText().toString().trim();
        String strInvoiceNum = invoiceNum.getText().toString().trim();

        if (StringUtils.isNotEmpty(startTimeStr)) {
            data.put("begin_date", TimeUtils.dateLine2ShortDate(startTimeStr));
        } else {
            data.put("begin_date", "");
        }
        if (StringUtils.isNotEmpty(stopTimeStr)) {
            data.put("end_date", TimeUtils.dateLine2ShortDate(stopTimeStr));
        } else {
            data.put("end_date", "");
        }
        if (StringUtils.isNotEmpty(strNote)) {
            data.put("note", strNote);
        } else {
            data.put("note", "");
        }
        if (StringUtils.isNotEmpty(strInvoiceNum)) {
            data.put("rec_id", strInvoiceNum);
        } else {
            data.put("rec_id", "");
        }
        // The same position rule as bill_type applies here, with the check dictionary's ids.
        data.put("check_type", drawerSelectPos == 0 ? "" : "" + tagsTime.get(drawerSelectPos).getId());
        HttpUtil.sendRequest2(data, "getCheckstorePages", new BaseVpObserver<BaseObj<CheckstoreResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CheckstoreResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                if (obj.getCode() >= 1) {
                    CheckstoreResponse response = obj.getData();
                    if (response != null) {
                        initCheckStoreData(response);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                hideHUD();
                doFinal();
            }
        });
    }

    /**
     * 入库页面
     *
     * @param data
     */
    private void getInstorePages(Map<String, Object> data) {//获取入库列表
        String startTimeStr = startTime.getText().toString().trim();
        String stopTimeStr = stopTime.getText().toString().trim();
        String strNote = etRemark.getText().toString().trim();
        String strInvoiceNum = invoiceNum.getText().toString().trim();

        if (StringUtils.isNotEmpty(startTimeStr)) {
            data.put("begin_date", TimeUtils.dateLine2ShortDate(startTimeStr));
        } else {
            data.put("begin_date", "");
        }
        if (StringUtils.isNotEmpty(stopTimeStr)) {
            data.put("end_date", TimeUtils.dateLine2ShortDate(stopTimeStr));
        } else {
            data.put("end_date", "");
        }
        if (StringUtils.isNotEmpty(strNote)) {
            data.put("note", strNote);
        } else {
            data.put("note", "");
        }
        if (StringUtils.isNotEmpty(strInvoiceNum)) {
            data.put("rec_id", strInvoiceNum);
        } else {
            data.put("rec_id", "");
        }
        data.put("bill_type", drawerSelectPos == 0 ? "" : "" + tagsTime.get(drawerSelectPos).getId());
        HttpUtil.sendRequest2(data, "getInstorePages", new BaseVpObserver<BaseObj<InstoreResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<InstoreResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                if (obj.getCode() >= 1) {
                    InstoreResponse response = obj.getData();

                    if (response != null) {
                        initInStoreData(response);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                hideHUD();
                doFinal();
            }
        });
    }

    /**
     * 搜索到入库数据
     * @param response
     */
    private void initInStoreData(InstoreResponse response) {
        List<InstoreResponse.ListBean> data = response.getList();
        if (isRefresh) {
            mInStoreList.clear();
            if(srlLayout!=null){
                srlLayout.setNoMoreData(false);
            }
        }
        if (data != null && data.size() > 0) {
            mInStoreList.addAll(data);
        } else {
            if(srlLayout!=null){
                srlLayout.setNoMoreData(true);
            }
        }
        // The null check covers a notify for a kind whose adapter was never created.
        if (mInStoreAdapter != null) {
            mInStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索到出库数据
     * @param response
     */
    private void initOutStoreData(OutstoreResponse response) {
        List<OutstoreResponse.ListBean> data = response.getList();
        if (isRefresh) {
            mOutStoreList.clear();
            if(srlLayout!=null){
                srlLayout.setNoMoreData(false);
            }
        }
        if (data != null && data.size() > 0) {
            mOutStoreList.addAll(data);
        } else {
            if(srlLayout!=null){
                srlLayout.setNoMoreData(true);
            }
        }
        if (mOutStoreAdapter != null) {
            mOutStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索到盘点数据
     * @param response
     */
    private void initCheckStoreData(CheckstoreResponse response) {
        List<CheckstoreResponse.ListBean> data = response.getList();
        if (isRefresh) {
            mCheckStoreList.clear();
            if(srlLayout!=null){
                srlLayout.setNoMoreData(false);
            }
        }
        if (data != null && data.size() > 0) {
            mCheckStoreList.addAll(data);
        } else {
            if(srlLayout!=null){
                srlLayout.setNoMoreData(true);
            }
        }
        if (mCheckStoreAdapter != null) {
            mCheckStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索到调货数据
     * @param response
     */
    private void initMoveStoreData(MovestoreResponse response) {
        List<MovestoreResponse.ListBean> data = response.getList();
        if (isRefresh) {
            mMoveStoreList.clear();
            if(srlLayout!=null){
                srlLayout.setNoMoreData(false);
            }
        }
        if (data != null && data.size() > 0) {
            mMoveStoreList.addAll(data);
        } else {
            if(srlLayout!=null){
                srlLayout.setNoMoreData(true);
            }
        }
        if (mMoveStoreAdapter != null) {
            mMoveStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the drawer controls. Date picks and field edits only change the drawer's contents;
     * reset and OK close the drawer and reload the list.
     */
    @OnClick({R.id.brush_select, R.id.start_time, R.id.stop_time, R.id.reset, R.id.ok})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.brush_select:// 条件刷选
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
                break;
            case R.id.start_time://开始时间
                // The picker opens on startDate. A picked date later than endDate is rejected with
                // a warning and leaves the field unchanged. For example, with endDate on the 10th,
                // picking the 12th gives a negative difference and is refused.
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date date) {
                                if (endDate.getTime() - date.getTime() < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                                } else {
                                    startDate = date;
                                    startTime.setText(TimeUtils.date2String(startDate, TimeUtils.DATE_FORMAT_LINE_DATE));
                                }
                            }
                        });
                break;
            case R.id.stop_time://结束时间
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date date) {
                                // Mirrors the start check: an end date earlier than startDate is
                                // refused. An end date equal to the start date gives a difference
                                // of 0 and is accepted.
                                if (date.getTime() - startDate.getTime() < 0) {
                                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.start_time_limit_end_time));
                                } else {
                                    endDate = date;
                                    stopTime.setText(TimeUtils.date2String(endDate, TimeUtils.DATE_FORMAT_LINE_DATE));
                                }
                            }
                        });
                break;
            // Empties the text filters so blank values are sent, returns the picker dates to the
            // current month's bounds, selects the "all" type tag, and reloads. selectPos and
            // auto_out3 are not touched by this reset.
            case R.id.reset://重置
                closeDrawer();
                invoiceNum.setText("");
                etRemark.setText("");
                startTime.setText("");
                stopTime.setText("");
                startDate = TimeUtils.getDateMonthStart();
                endDate = TimeUtils.getDateMonthEnd();
                drawerSelectPos = 0;
                if (mTagAdapter != null) {
                    mTagAdapter.notifyDataChanged();
                }
                if (srlLayout != null) {
                    onRefresh(srlLayout);
                }
                break;
            // Applies the current drawer filters by starting a refresh.
            case R.id.ok://确定
                closeDrawer();

                if (srlLayout != null) {
                    onRefresh(srlLayout);
                }
                break;
        }
    }

    /**
     * 删除数据
     *
     * @param id
     */
    private void deleteCurentItem(String id,String url) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        data.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(data,url, new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    onRefresh(srlLayout);
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                hideHUD();
            }
        });
    }

    /**
     * 邮件编辑框
     *
     * @param id
     */
    private void showEmailDialog(String id) {
        final CustomSendEmailDialog dialog = new CustomSendEmailDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setChecked(false);
        dialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String email, boolean isChecked) {
                sendToEmail(email, isChecked, id);
            }
        });
        dialog.show();
    }

    /**
     * 发送邮件
     *
     * @param email
     * @param isChecked
     * @param id
     */
    private void sendToEmail(String email, boolean isChecked, String id) {
        if (mActivity == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("mail", email);
        data.put("id", id);
        data.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        data.put("isdefault", isChecked ? "1" : "0");
        data.put("token", SPUtil.getToken());
        String url;
        switch (tag) {
            case 1:
                url = "sendOut";
                break;
            case 2:
                url = "sendCheck";
                break;
            case 3:
                url = "sendMove";
                break;
            default:
                url = "sendIn";
                break;
        }
        HttpUtil.sendRequest2(data, url, new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.send_to_email_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                // The HUD is hidden through mActivity, and doFinal is called as in the list
                // requests.
                doFinal();
            }
        });
    }
}
