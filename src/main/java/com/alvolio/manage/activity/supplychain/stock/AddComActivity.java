/*
 * Implements one screen that creates, edits or shows a stock bill of one of four kinds, chosen by
 * the integer K_CODE extra held in tag: 0 in-storage, 1 out-storage, 2 stock check and 3 stock
 * move. initTitle reads the intent extras and sets the labels and locked state, and initView
 * builds the department list, the row list with its adapter, the pickers and, when editing, loads
 * the bill and its rows from the server. The list header opens a material picker, and
 * onActivityResult appends the picked rows. Row edits and removals schedule a delayed total
 * recompute through mHandler. Saving validates the fields, asks for confirmation, then posts
 * removed and current rows together, broadcasts a list refresh on EventBus and closes the screen.
 */
package com.alvolio.manage.activity.supplychain.stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.CheckStoreDetailAdapter;
import com.alvolio.manage.adapter.InStoreDetailAdapter;
import com.alvolio.manage.adapter.MoveStoreDetailAdapter;
import com.alvolio.manage.adapter.OutStoreDetailAdapter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DictBean;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomEamilDialogListener;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.interfaces.MatiraleSourceChangeListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CheckStoreDetail;
import com.alvolio.manage.net.response.CheckstoreResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.InStoreDetail;
import com.alvolio.manage.net.response.InstoreResponse;
import com.alvolio.manage.net.response.MoveStoreDetail;
import com.alvolio.manage.net.response.MovestoreResponse;
import com.alvolio.manage.net.response.OutStoreDetail;
import com.alvolio.manage.net.response.OutstoreResponse;
import com.alvolio.manage.net.response.StorageResponse;
import com.alvolio.manage.net.response.SupplierResponse;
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
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path. Callers pass K_CODE, K_MATTER_EDIT (0 for a new bill,
 * any other value to edit, 2 for a view-only detail page) and, when editing, the bill itself as
 * the serializable K_CURENT_COM_BEAN, whose class must match the mode.
 */
@Route(path = "/add/com/activity")
public class AddComActivity extends BaseVcActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.com_et_1)
    ItemSelectedView comEt1;
    @BindView(R.id.com_et_2)
    ItemSelectedView comEt2;
    @BindView(R.id.com_et_3)
    ItemSelectedView comEt3;
    @BindView(R.id.com_et_4)
    ItemSelectedView comEt4;
    @BindView(R.id.com_et_5)
    ItemSelectedView comEt5;
    @BindView(R.id.item_text_1)
    TextView itemText1;
    @BindView(R.id.item_text_2)
    TextView itemText2;
    @BindView(R.id.item_text_3)
    TextView itemText3;
    @BindView(R.id.item_text_4)
    TextView itemText4;
    @BindView(R.id.item_text_5)
    TextView itemText5;
    @BindView(R.id.detail_text)
    TextView detailText;
    @BindView(R.id.remark)
    ItemSelectedAndEditView remark;
    @BindView(R.id.item_save_draft)
    TextView itemSaveDraft;
    @BindView(R.id.item_done)
    TextView itemDone;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.rec_link)
    TextView recLink;
    @BindView(R.id.rec_link_in)
    TextView recLinkIn;
    @BindView(R.id.rec_link_out)
    TextView recLinkOut;

    /**
     * Cells of the footer total row, looked up in initRecycleView from the footer layout of the
     * current mode and written by changeTotal. In mode 2 columns 3 and 5 go to the _check fields,
     * so foot_et3 and foot_et5 stay null there. In the other modes the _check fields stay null.
     */
    private TextView foot_et2, foot_et3, foot_et4, foot_et5;
    private TextView foot_et3_check, foot_et5_check;

    /**
     * Send-email button in the top bar. It is created only on the view-only page (k_edit 2).
     */
    private TextView mRightBtn;

    /**
     * Screen mode copied from the K_CODE extra: 0 in-storage, 1 out-storage, 2 stock check, 3
     * move. -1 means the extra was absent, and initTitle then finishes the activity. Every branch
     * in the class switches on this value.
     */
    private int tag = -1;


    /**
     * Only the adapter that matches tag is created in initRecycleView. The other three stay null,
     * so code that can run in any mode checks the adapter for null before notifying it.
     */
    private CheckStoreDetailAdapter mCheckStoreAdapter;
    private InStoreDetailAdapter mInStoreAdapter;
    private MoveStoreDetailAdapter mMoveStoreAdapter;
    private OutStoreDetailAdapter mOutStoreAdapter;


    // 入库
    private List<InStoreDetail> mInStoreDetailList = new ArrayList<>();
    // 入库-要移除的
    private List<InStoreDetail> mDeleteInStoreDetailList = new ArrayList<>();
    /**
     * Each mode keeps three pieces of state: a live row list that its adapter displays, a list of
     * rows that were removed but already exist on the server (non-empty id), and the bill being
     * edited. The removed rows carry sts "1", and the save request sends them first, ahead of the
     * live rows. The bill is read from the intent only when isEdit is set and stays null for a new
     * bill.
     */
    private InstoreResponse.ListBean mInstoreResponseBean = null;

    // 出库
    private List<OutStoreDetail> mOutStoreDetailList = new ArrayList<>();
    // 出库-要移除的
    private List<OutStoreDetail> mDeleteOutStoreDetailList = new ArrayList<>();
    private OutstoreResponse.ListBean mOutstoreResponseBean = null;

    // 盘库
    private List<CheckStoreDetail> mCheckStoreDetailList = new ArrayList<>();
    // 盘库-要移除的
    private List<CheckStoreDetail> mDeleteCheckStoreDetailList = new ArrayList<>();
    private CheckstoreResponse.ListBean mCheckstoreResponseBean = null;

    // 移库
    private List<MoveStoreDetail> mMoveStoreDetaillList = new ArrayList<>();
    // 移库-要移除的
    private List<MoveStoreDetail> mDeleteMoveStoreDetaillList = new ArrayList<>();
    private MovestoreResponse.ListBean mMovestoreResponseBean = null;


    /**
     * In-storage type choices. Index 0 is a placeholder with id -1 and the rest come from the
     * cached KEY_DICT_INCOME dictionary. selectInComeType holds the chosen id: -1 means none, 1
     * shows the supplier field comEt4, and 2 shows the other-department field comEt5.
     */
    private List<DictBean> inComeType = new ArrayList<>();
    private int selectInComeType = -1;

    /**
     * Out-storage type choices, built the same way from KEY_DICT_OUTCOME. For selectOutType, 5
     * shows the supplier field and 6 shows the other-department field.
     */
    private List<DictBean> outType = new ArrayList<>();
    private int selectOutType = -1;

    /**
     * Two parallel lists filled in initView. depStr has a "select" placeholder at index 0, so
     * picker index i maps to deptListResponseList.get(i - 1). Both lists leave out the current
     * department. other_dep_id holds the chosen department id as a string, or "" when none is
     * chosen.
     */
    private List<DeptListResponse> deptListResponseList = new ArrayList<>();
    private List<String> depStr = new ArrayList<>();
    private String other_dep_id = "";

    /**
     * Stock-check type choices for the comEt2 picker in mode 2, with a -1 placeholder first.
     * selectPandianType is -1 until the user picks a type.
     */
    private List<DictBean> pandianType = new ArrayList<>();
    int selectPandianType = -1;


    /**
     * Supplier picker labels (placeholder first) and the supplier beans from getSupplierList.
     * mSelectSupplier is either the bean the user picked or a two-field bean rebuilt from the
     * edited bill in initData.
     */
    private List<String> supplyList = new ArrayList<>();
    private List<SupplierResponse.ListBean> mSupplierResponseList = null;
    private SupplierResponse.ListBean mSelectSupplier = null;

    /**
     * Store choices. mSelectStorageBean is the store shown in comEt2 (the bill's store in modes 0
     * and 1, the destination in mode 3). mSelectStorageBean2 is the store shown in comEt1 (the
     * checked store in mode 2, the source in mode 3). Both pickers refuse a store that equals the
     * other field's store.
     */
    private List<String> storeHouseList = new ArrayList<>();
    private List<StorageResponse.StorageBean> mStorageBeanList = null;
    private StorageResponse.StorageBean mSelectStorageBean = null;
    private StorageResponse.StorageBean mSelectStorageBean2 = null;

    /**
     * Field texts captured by checkData (and partly by checkOutData, checkMoveData and
     * checkCheckStoreData). The save methods read data3 and dataRemark from here, so saving
     * depends on checkData running first, which saveData ensures.
     */
    private String data1 = "", data2 = "", data3 = "", data4 = "", dataRemark = "";


    /**
     * isEdit is true for any non-zero k_edit. k_edit 2 additionally makes the page view-only.
     */
    private boolean isEdit = false;
    private int k_edit = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_com;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // Reads the mode extras, locks inputs for the view-only page, picks the title and label
        // strings for the mode, and in edit mode loads the bill object from the intent. The
        // defaults assigned below are the in-storage labels, so a tag outside -1..3 shows
        // in-storage texts.
        Intent intent = getIntent();

        tag = intent.getIntExtra("K_CODE", -1);
        k_edit = intent.getIntExtra("K_MATTER_EDIT", 0);

        isEdit = k_edit != 0;
        // View-only page: every header field and the remark are disabled, and touches on the row
        // list are blocked, so neither the bill nor its rows can be changed.
        if (2 == k_edit) {
            comEt1.setEnabled(false);
            comEt2.setEnabled(false);
            comEt3.setEnabled(false);
            comEt4.setEnabled(false);
            comEt5.setEnabled(false);
            remark.setEnabled(false);
            // Returning true from onInterceptTouchEvent hands every gesture to this listener's
            // empty onTouchEvent, so the rows' inputs and delete buttons never receive a touch.
            mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    //禁止滑动
                    return true;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }

        int top_title_id = isEdit ? R.string.update_in_storage : R.string.add_in_storage;
        int com_name_label1 = R.string.style_label;
        int com_name_label2 = R.string.in_storage_name;
        int item_text1 = R.string.stock_unit;
        int item_text2 = R.string.count;
        int item_text3 = R.string.one_price;
        int item_text4 = R.string.amount;
        int item_text5 = R.string.now_stock;
        int detail_text = R.string.in_detail;
        int com_name_et3 = R.string.in_date;

        // The fifth column header is hidden by default. Modes 1 and 2 make it visible, and mode 3
        // leaves it invisible because it never touches it again.
        itemText5.setVisibility(View.INVISIBLE);
        switch (tag) {
            // No K_CODE extra was given, so there is no mode to build.
            case -1:
                finish();
                break;
            case 0:
                top_title_id = isEdit ? R.string.update_in_storage : R.string.add_in_storage;
                if (2 == k_edit) {
                    top_title_id = R.string.detail_in_storage;
                }
                com_name_label1 = R.string.style_label;
                com_name_label2 = R.string.in_storage_name;
                item_text1 = R.string.stock_unit;
                item_text2 = R.string.count;
                item_text3 = R.string.one_price;
                item_text4 = R.string.amount;
                item_text5 = R.string.now_stock;
                detail_text = R.string.in_detail;
                com_name_et3 = R.string.in_date;
                itemText5.setVisibility(View.INVISIBLE);
                // When editing an in-storage bill the type field is locked. The loaded type
                // therefore decides for the whole session which of the supplier and department
                // fields can show.
                if (isEdit) {
                    mInstoreResponseBean = (InstoreResponse.ListBean) intent.getSerializableExtra("K_CURENT_COM_BEAN");
                    comEt1.setEnabled(false);
                }
                // comEt5 is the other-department field. Its label differs between in-storage and
                // out-storage bills.
                comEt5.setName(getString(R.string.out_other_dep));
                break;
            case 1:
                top_title_id = isEdit ? R.string.update_out_storage : R.string.add_out_storage;
                if (2 == k_edit) {
                    top_title_id = R.string.detail_out_storage;
                }
                com_name_label1 = R.string.style_label1;
                com_name_label2 = R.string.out_storage_name;
                item_text1 = R.string.type_txt;
                item_text2 = R.string.count;
                item_text3 = R.string.one_price;
                item_text4 = R.string.amount;
                item_text5 = R.string.now_stock;
                detail_text = R.string.out_detail;
                com_name_et3 = R.string.out_date;
                itemText5.setVisibility(View.VISIBLE);

                // Out-storage edits lock the type field in the same way as in-storage. Modes 2 and
                // 3 leave comEt1 enabled because there it is a store picker.
                if (isEdit) {
                    mOutstoreResponseBean = (OutstoreResponse.ListBean) intent.getSerializableExtra("K_CURENT_COM_BEAN");
                    comEt1.setEnabled(false);
                }
                comEt5.setName(getString(R.string.in_other_dep));
                break;
            case 2:
                top_title_id = isEdit ? R.string.update_inventory : R.string.add_inventory;
                if (2 == k_edit) {
                    top_title_id = R.string.detail_inventory_storage;
                }
                com_name_label1 = R.string.inventory_storage_name;
                com_name_label2 = R.string.style_label2;
                item_text1 = R.string.bill_count;
                item_text2 = R.string.firm_count;
                item_text3 = R.string.loss_count;
                item_text4 = R.string.one_price;
                item_text5 = R.string.loss_amount;
                detail_text = R.string.inventory_detail;
                com_name_et3 = R.string.inventory_date;
                itemText5.setVisibility(View.VISIBLE);

                // Edit mode only loads the bill here. initView calls initData afterwards to fill
                // the fields from it.
                if (isEdit) {
                    mCheckstoreResponseBean = (CheckstoreResponse.ListBean) intent.getSerializableExtra("K_CURENT_COM_BEAN");
                }
                break;

            case 3:
                top_title_id = isEdit ? R.string.update_move_storage : R.string.add_move_storage;
                if (2 == k_edit) {
                    top_title_id = R.string.detail_move_storage;
                }
                com_name_label1 = R.string.move_storage_name;
                com_name_label2 = R.string.move_storage_in;
                item_text1 = R.string.type_txt;
                item_text2 = R.string.move_count;
                item_text3 = R.string.move_storage_stock;
                item_text4 = R.string.in_storage_stock;
                detail_text = R.string.move_detail;
                com_name_et3 = R.string.move_date;

                if (isEdit) {
                    mMovestoreResponseBean = (MovestoreResponse.ListBean) intent.getSerializableExtra("K_CURENT_COM_BEAN");
                }
                break;
        }

        // The back arrow is routed through the base activity's doOnBackPressed rather than
        // finishing directly.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(top_title_id));
        comEt1.setName(getString(com_name_label1));
        comEt2.setName(getString(com_name_label2));
        comEt3.setName(getString(com_name_et3));
        detailText.setText(getString(detail_text));
        itemText1.setText(getString(item_text1));
        itemText2.setText(getString(item_text2));
        itemText3.setText(getString(item_text3));
        itemText4.setText(getString(item_text4));
        itemText5.setText(getString(item_text5));

        // The view-only page gets a send-email button in the top bar, with a 15 dp right margin
        // converted to pixels for the current screen density.
        if (2 == k_edit) {
            mRightBtn = (TextView) View.inflate(mActivity, R.layout.layout_item_right_btn_send_email, null);
            mRightBtn.setText(getString(R.string.send_email));
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rightParams.rightMargin = DensityUtils.dip2px(mActivity, 15);
            mTopBar.addRightView(mRightBtn, R.id.right_btn, rightParams);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the record id from the bill that initTitle loaded for the current tag
                    // and passes it to the email dialog.
                    String id = "";
                    if (tag == 0) {
                        id = mInstoreResponseBean.getId();
                    } else if (tag == 1) {
                        id = mOutstoreResponseBean.getId();
                    } else if (tag == 2) {
                        id = mCheckstoreResponseBean.getId();
                    } else if (tag == 3) {
                        id = mMovestoreResponseBean.getId();
                    }
                    showEmailDialog(id);
                }
            });
        }
    }

    /**
     * Copies the edited bill into the header fields, restores the selected beans that the save
     * request needs, then fetches the bill's rows. initView calls it after initSelectData and
     * after the department lists are built. The date set here therefore replaces the default of
     * today, and the department name lookup has data to search.
     */
    private void initData() {
        if (tag == 0) {
            if (mInstoreResponseBean != null) {

                // The draft/done bar shows only for a record whose sts is "2", which is the value
                // the draft button sends. For any other status it is hidden, so that bill cannot
                // be saved again from this page.
                llBottomMenu.setVisibility(mInstoreResponseBean.getSts().equals("2") ? View.VISIBLE : View.GONE);

                // bill_type must be integer text, since Integer.valueOf throws otherwise. The
                // label comes from the inComeType list that initSelectData filled earlier.
                selectInComeType = Integer.valueOf(mInstoreResponseBean.getBill_type());
                comEt1.setValue(SPUtil.getDictValue(selectInComeType, inComeType));

                // This uses the same visibility rule as the type picker: only type 1 shows the
                // supplier field.
                if (selectInComeType == 1) {
                    comEt4.setVisibility(View.VISIBLE);
                } else {
                    comEt4.setVisibility(View.GONE);
                }
                // The supplier is restored only when the bill has both an id and a name. The bean
                // is rebuilt from those two fields so a later save can send the id.
                if (StringUtils.isNotEmpty(mInstoreResponseBean.getSupplier_id())
                        && StringUtils.isNotEmpty(mInstoreResponseBean.getSupplier_name())) {
                    mSelectSupplier = new SupplierResponse.ListBean(mInstoreResponseBean.getSupplier_id(), mInstoreResponseBean.getSupplier_name());
                    comEt4.setValue(mInstoreResponseBean.getSupplier_name());
                } else {
                    mSelectSupplier = null;
                    comEt4.setValue("");
                }

                // Type 2 attaches the department picker and shows the saved department's name by
                // comparing id strings. For example, other_dep_id "12" matches a dep_ID of 12
                // because "" + 12 gives "12". If the saved department is not in the list (the
                // current one is left out), the field stays blank.
                if (selectInComeType == 2) {
                    comEt5.setVisibility(View.VISIBLE);
                    outDep();
                    if (StringUtils.isNotEmpty(mInstoreResponseBean.getOther_dep_id())) {
                        other_dep_id = mInstoreResponseBean.getOther_dep_id();
                        for (DeptListResponse depItem : deptListResponseList) {
                            if (other_dep_id.equals("" + depItem.getDep_ID())) {
                                comEt5.setValue(depItem.getDep_comp_name());
                                break;
                            }
                        }
                    }
                }

                // Restores the store selection only when both id and name are present. Otherwise
                // the store is cleared, and checkData will ask for it.
                if (StringUtils.isNotEmpty(mInstoreResponseBean.getStore_id())
                        && StringUtils.isNotEmpty(mInstoreResponseBean.getStore_name())) {
                    mSelectStorageBean = new StorageResponse.StorageBean(mInstoreResponseBean.getStore_id(), mInstoreResponseBean.getStore_name());
                    comEt2.setValue(mInstoreResponseBean.getStore_name());
                } else {
                    mSelectStorageBean = null;
                    comEt2.setValue("");
                }
                // The server date is converted with shortDate2DateLine. When the bill has no date,
                // today's date from initSelectData stays in the field.
                if (StringUtils.isNotEmpty(mInstoreResponseBean.getIn_time())) {
                    comEt3.setValue(TimeUtils.shortDate2DateLine(mInstoreResponseBean.getIn_time()));
                }
                remark.setValue(StringUtils.getStringText(mInstoreResponseBean.getNote()));

                // The rows are fetched last and arrive asynchronously. Header fields are already
                // filled by then.
                getInStoreDetail();
            }
        } else if (tag == 1) {
            if (mOutstoreResponseBean != null) {

                // The out-storage branch mirrors the in-storage one, using the out-storage
                // dictionary and type ids 5 (supplier) and 6 (other department).
                llBottomMenu.setVisibility(mOutstoreResponseBean.getSts().equals("2") ? View.VISIBLE : View.GONE);

                selectOutType = Integer.valueOf(mOutstoreResponseBean.getBill_type());
                comEt1.setValue(SPUtil.getDictValue(selectOutType, outType));

                if (selectOutType == 5) {
                    comEt4.setVisibility(View.VISIBLE);
                } else {
                    comEt4.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(mOutstoreResponseBean.getSupplier_id())
                        && StringUtils.isNotEmpty(mOutstoreResponseBean.getSupplier_name())) {
                    mSelectSupplier = new SupplierResponse.ListBean(mOutstoreResponseBean.getSupplier_id(), mOutstoreResponseBean.getSupplier_name());
                    comEt4.setValue(mOutstoreResponseBean.getSupplier_name());
                } else {
                    mSelectSupplier = null;
                    comEt4.setValue("");
                }

                // Type 6 attaches the department picker and shows the saved department's name,
                // matched by id string as in the in-storage branch.
                if (selectOutType == 6) {
                    comEt5.setVisibility(View.VISIBLE);
                    outDep();
                    if (mOutstoreResponseBean.getOther_dep_id() != null && StringUtils.isNotEmpty(mOutstoreResponseBean.getOther_dep_id())) {
                        other_dep_id = mOutstoreResponseBean.getOther_dep_id();
                        for (DeptListResponse depItem : deptListResponseList) {
                            if (other_dep_id.equals("" + depItem.getDep_ID())) {
                                comEt5.setValue(depItem.getDep_comp_name());
                                break;
                            }
                        }
                    }
                }

                if (StringUtils.isNotEmpty(mOutstoreResponseBean.getStore_id())
                        && StringUtils.isNotEmpty(mOutstoreResponseBean.getStore_name())) {
                    mSelectStorageBean = new StorageResponse.StorageBean(mOutstoreResponseBean.getStore_id(), mOutstoreResponseBean.getStore_name());
                    comEt2.setValue(mOutstoreResponseBean.getStore_name());
                } else {
                    mSelectStorageBean = null;
                    comEt2.setValue("");
                }
                if (StringUtils.isNotEmpty(mOutstoreResponseBean.getOut_time())) {
                    comEt3.setValue(TimeUtils.shortDate2DateLine(mOutstoreResponseBean.getOut_time()));
                }
                remark.setValue(StringUtils.getStringText(mOutstoreResponseBean.getNote()));

                getOutStoreDetail();
            }
        } else if (tag == 2) {
            if (mCheckstoreResponseBean != null) {

                // Stock checks have no supplier, and the bottom bar follows the same sts "2" rule.
                llBottomMenu.setVisibility(mCheckstoreResponseBean.getSts().equals("2") ? View.VISIBLE : View.GONE);

                comEt4.setVisibility(View.GONE);

                // The checked store goes into comEt1 and mSelectStorageBean2, the pair that
                // checkCheckStoreData and the comEt1 picker use.
                if (StringUtils.isNotEmpty(mCheckstoreResponseBean.getStore_id())
                        && StringUtils.isNotEmpty(mCheckstoreResponseBean.getStore_name())) {
                    mSelectStorageBean2 = new StorageResponse.StorageBean(mCheckstoreResponseBean.getStore_id(), mCheckstoreResponseBean.getStore_name());
                    comEt1.setValue(mCheckstoreResponseBean.getStore_name());
                }

                // The check type is optional on the stored bill. When it is absent,
                // selectPandianType stays -1 and checkData will ask for it.
                if (StringUtils.isNotEmpty(mCheckstoreResponseBean.getCheck_type())) {
                    selectPandianType = Integer.valueOf(mCheckstoreResponseBean.getCheck_type());
                    comEt2.setValue(SPUtil.getDictValue(selectPandianType, pandianType));
                }
                if (StringUtils.isNotEmpty(mCheckstoreResponseBean.getCheck_time())) {
                    comEt3.setValue(TimeUtils.shortDate2DateLine(mCheckstoreResponseBean.getCheck_time()));
                }
                remark.setValue(StringUtils.getStringText(mCheckstoreResponseBean.getNote()));

                getCheckStoreDetail();
            }
        } else if (tag == 3) {
            if (mMovestoreResponseBean != null) {

                llBottomMenu.setVisibility(mMovestoreResponseBean.getSts().equals("2") ? View.VISIBLE : View.GONE);
                comEt4.setVisibility(View.GONE);

                // For a move, the source store fills comEt1 and mSelectStorageBean2, and the
                // destination fills comEt2 and mSelectStorageBean. These are the same pairs
                // saveMovestore sends as from_* and to_*.
                if (StringUtils.isNotEmpty(mMovestoreResponseBean.getFrom_store_id())
                        && StringUtils.isNotEmpty(mMovestoreResponseBean.getFrom_store_name())) {
                    mSelectStorageBean2 = new StorageResponse.StorageBean(mMovestoreResponseBean.getFrom_store_id(), mMovestoreResponseBean.getFrom_store_name());
                    comEt1.setValue(mMovestoreResponseBean.getFrom_store_name());
                }

                if (StringUtils.isNotEmpty(mMovestoreResponseBean.getTo_store_id())
                        && StringUtils.isNotEmpty(mMovestoreResponseBean.getTo_store_name())) {
                    mSelectStorageBean = new StorageResponse.StorageBean(mMovestoreResponseBean.getTo_store_id(), mMovestoreResponseBean.getTo_store_name());
                    comEt2.setValue(mMovestoreResponseBean.getTo_store_name());
                }

                if (StringUtils.isNotEmpty(mMovestoreResponseBean.getMove_time())) {
                    comEt3.setValue(TimeUtils.shortDate2DateLine(mMovestoreResponseBean.getMove_time()));
                }
                remark.setValue(StringUtils.getStringText(mMovestoreResponseBean.getNote()));

                getMoveStoreDetail();
            }
        }
    }

    /**
     * Fetches the edited in-storage bill by id for the current department. The loaded bill must be
     * non-null. On success the server's rows replace the local list.
     */
    private void getInStoreDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mInstoreResponseBean.getId());
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "getInstoreDetail",
                new BaseVpObserver<BaseObj<InstoreResponse.ListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<InstoreResponse.ListBean> obj) {
                        L.d("成功返回数据" + obj.getData());
                        // A response code of 1 or more counts as success. Anything lower shows the
                        // server's message and leaves the rows unchanged.
                        if (obj.getCode() >= 1) {
                            InstoreResponse.ListBean comBean = obj.getData();
                            if (comBean != null) {
                                List<InStoreDetail> subList = comBean.getInStoreDetailList();
                                // Only a non-empty row list replaces the local one, so an empty
                                // reply keeps whatever is shown. The footer totals are recomputed
                                // 50 ms later through the debounced changeTotal.
                                if (subList.size() > 0) {
                                    mInStoreDetailList.clear();
                                    mInStoreDetailList.addAll(subList);
                                    if (mInStoreAdapter != null) {
                                        mInStoreAdapter.notifyDataSetChanged();
                                    }

                                    changeTotal(50);
                                }
                            }

                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    // onError calls onComplete itself, so the progress HUD shown in onStart is
                    // hidden on failure too.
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
     * Loads stock-check rows for the edited bill, following the same success, empty-list and HUD
     * rules as getInStoreDetail.
     */
    private void getCheckStoreDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mCheckstoreResponseBean.getId());
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "getCheckstoreDetail",
                new BaseVpObserver<BaseObj<CheckstoreResponse.ListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<CheckstoreResponse.ListBean> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {
                            CheckstoreResponse.ListBean comBean = obj.getData();
                            if (comBean != null) {
                                List<CheckStoreDetail> subList = comBean.getCheckDetails();
                                if (subList.size() > 0) {
                                    mCheckStoreDetailList.clear();
                                    mCheckStoreDetailList.addAll(subList);
                                    if (mCheckStoreAdapter != null) {
                                        mCheckStoreAdapter.notifyDataSetChanged();
                                    }

                                    changeTotal(50);
                                }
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
                    }
                });
    }


    /**
     * Loads move rows for the edited bill, following the same success, empty-list and HUD rules as
     * getInStoreDetail.
     */
    private void getMoveStoreDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mMovestoreResponseBean.getId());
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "getMovestoreDetail",
                new BaseVpObserver<BaseObj<MovestoreResponse.ListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<MovestoreResponse.ListBean> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {
                            MovestoreResponse.ListBean comBean = obj.getData();
                            if (comBean != null) {
                                List<MoveStoreDetail> subList = comBean.getMoveDetails();

                                if (subList.size() > 0) {
                                    mMoveStoreDetaillList.clear();
                                    mMoveStoreDetaillList.addAll(subList);
                                    if (mMoveStoreAdapter != null) {
                                        mMoveStoreAdapter.notifyDataSetChanged();
                                    }

                                    changeTotal(50);
                                }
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
                    }
                });
    }

    /**
     * Loads out-storage rows for the edited bill, following the same success, empty-list and HUD
     * rules as getInStoreDetail.
     */
    private void getOutStoreDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mOutstoreResponseBean.getId());
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "getOutstoreDetail",
                new BaseVpObserver<BaseObj<OutstoreResponse.ListBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<OutstoreResponse.ListBean> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {
                            OutstoreResponse.ListBean comBean = obj.getData();

                            if (comBean != null) {
                                List<OutStoreDetail> subList = comBean.getOutStoreDetailList();

                                if (subList.size() > 0) {
                                    mOutStoreDetailList.clear();
                                    mOutStoreDetailList.addAll(subList);
                                    if (mOutStoreAdapter != null) {
                                        mOutStoreAdapter.notifyDataSetChanged();
                                    }

                                    changeTotal(50);
                                }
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
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to this activity's views after the superclass has
        // run its own onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Builds the department picker lists from the cached department list and skips the current
        // department by id. For example, departments A (current), B and C give depStr [select, B,
        // C], and picking index 2 selects C.
        depStr.clear();
        depStr.add(getString(R.string.select));
        List<DeptListResponse> mList = SPUtil.getDeptList();
        DeptListResponse curentDept = SPUtil.getCurentDept();

        if (mList != null && mList.size() > 0) {
            for (DeptListResponse item : mList) {
                if (item.getDep_ID() == curentDept.getDep_ID()) {
                    continue;
                }
                deptListResponseList.add(item);
                depStr.add(item.getDep_comp_name());
            }
        }

        // The adapter and footer must exist before initData and before any row load, because those
        // paths notify the adapter and write footer totals.
        initRecycleView();

        initSelectData();

        // The bill is loaded after initSelectData so its values overwrite the picker defaults,
        // such as today's date.
        if (isEdit) {
            initData();
        }

        // dealRec relabels comEt1 after initData, so on the view-only page its text wins over the
        // label initData set.
        if (2 == k_edit) {
            dealRec();
        }
    }


    /**
     * View-only extras. For modes 0 and 1 it shows the linked source record and rewrites the type
     * label from the _SELECT dictionary. For modes 2 and 3 it shows the linked in/out records.
     * recLink is made visible whenever any link text is shown.
     */
    private void dealRec() {
        if (tag == 0) {
            String rel_rec_id = mInstoreResponseBean.getRel_rec_id();
            if (StringUtils.isNotEmpty(rel_rec_id)) {
                recLink.setText(getString(R.string.rec_resource) + rel_rec_id);
                recLink.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isNotEmpty(mInstoreResponseBean.getBill_type())) {
                List<DictBean> dictBeans = new ArrayList<>();
                // A separate list with a -1 entry labelled tag_type_1 ahead of the cached
                // KEY_DICT_INCOME_SELECT entries. The resulting label replaces the one initData
                // took from KEY_DICT_INCOME.
                dictBeans.add(new DictBean(-1, getString(R.string.tag_type_1)));
                List<DictBean> cacheList = SPUtil.getDictByKey("KEY_DICT_INCOME_SELECT");
                if (cacheList != null && cacheList.size() > 0) {
                    dictBeans.addAll(cacheList);
                }

                // bill_type is parsed again here, and the dictionary lookup is logged at debug
                // level before the label is set.
                int id = Integer.valueOf(mInstoreResponseBean.getBill_type());
                Logger.d("tag0 " + id + "," + JSON.toJSONString(dictBeans) + "," + SPUtil.getDictValue(id, dictBeans));
                comEt1.setValue(SPUtil.getDictValue(id, dictBeans));
            }
        } else if (tag == 1) {
            String rel_rec_id = mOutstoreResponseBean.getRel_rec_id();
            if (StringUtils.isNotEmpty(rel_rec_id)) {
                recLink.setText(getString(R.string.rec_resource) + rel_rec_id);
                recLink.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isNotEmpty(mOutstoreResponseBean.getBill_type())) {

                // The out-storage branch does the same, using the KEY_DICT_OUTCOME_SELECT
                // dictionary.
                List<DictBean> dictBeans = new ArrayList<>();
                dictBeans.add(new DictBean(-1, getString(R.string.tag_type_1)));
                List<DictBean> cacheList = SPUtil.getDictByKey("KEY_DICT_OUTCOME_SELECT");
                if (cacheList != null && cacheList.size() > 0) {
                    dictBeans.addAll(cacheList);
                }

                int id = Integer.valueOf(mOutstoreResponseBean.getBill_type());
                Logger.d("tag1 " + id + "," + JSON.toJSONString(dictBeans) + "," + SPUtil.getDictValue(id, dictBeans));
                comEt1.setValue(SPUtil.getDictValue(id, dictBeans));
            }
        } else if (tag == 2) {
            // A stock check can link to an in-storage record and an out-storage record. Each link
            // shows only when its text is non-empty.
            String in_store_rec = mCheckstoreResponseBean.getIn_store_rec();
            if (StringUtils.isNotEmpty(in_store_rec)) {
                recLinkIn.setText(getString(R.string.rec_link_in) + in_store_rec);
                recLinkIn.setVisibility(View.VISIBLE);
                recLink.setVisibility(View.VISIBLE);
            }

            String out_store_rec = mCheckstoreResponseBean.getOut_store_rec();
            if (StringUtils.isNotEmpty(out_store_rec)) {
                recLinkOut.setText(getString(R.string.rec_link_out) + out_store_rec);
                recLinkOut.setVisibility(View.VISIBLE);
                recLink.setVisibility(View.VISIBLE);
            }
        } else if (tag == 3) {
            // A move shows its destination-side and source-side records with the move-specific
            // labels.
            String to_store_rec = mMovestoreResponseBean.getTo_store_rec();
            if (StringUtils.isNotEmpty(to_store_rec)) {
                recLinkIn.setText(getString(R.string.rec_move_in) + to_store_rec);
                recLinkIn.setVisibility(View.VISIBLE);
                recLink.setVisibility(View.VISIBLE);
            }

            String from_store_rec = mMovestoreResponseBean.getFrom_store_rec();
            if (StringUtils.isNotEmpty(from_store_rec)) {
                recLinkOut.setText(getString(R.string.rec_move_out) + from_store_rec);
                recLinkOut.setVisibility(View.VISIBLE);
                recLink.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Builds the type dictionaries for the mode with a -1 placeholder first, and attaches the type
     * pickers. It starts the supplier fetch (modes 0 and 1) and the store fetch (every mode),
     * wires the date picker, and sets today's date as the default.
     */
    private void initSelectData() {
        if (tag == 0) {
            inComeType.clear();
            inComeType.add(new DictBean(-1, getString(R.string.select)));
            List<DictBean> cacheList = SPUtil.getDictByKey("KEY_DICT_INCOME");
            if (cacheList != null && cacheList.size() > 0) {
                inComeType.addAll(cacheList);
            }

            getSupplierList();

            comEt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = comEt1.getValue();
                    // Picker callback rules: the placeholder (id -1) clears the type and hides
                    // both optional fields. Picking the label already shown returns early without
                    // changes. For example, choosing the entry with id 2 hides comEt4, shows
                    // comEt5 and attaches the department picker.
                    PickerUtils.showDictBotomPicker(mActivity, inComeType, type, new PickerUtils.DictItemPickerCallBack() {
                        @Override
                        public void returnDictItem(DictBean item, int index) {
                            if (item.getId() == -1) {
                                selectInComeType = -1;
                                comEt1.setValue("");
                                comEt4.setVisibility(View.GONE);
                                comEt5.setVisibility(View.GONE);
                                return;
                            }
                            // type is the label captured when the field was tapped, so the
                            // comparison detects an unchanged choice.
                            if (type.equals(item.getName())) {
                                return;
                            }

                            selectInComeType = item.getId();
                            comEt1.setValue(item.getName());

                            if (selectInComeType == 1) {
                                comEt4.setVisibility(View.VISIBLE);
                            } else {
                                comEt4.setVisibility(View.GONE);
                            }

                            if (selectInComeType == 2) {
                                comEt5.setVisibility(View.VISIBLE);
                                outDep();
                            } else {
                                comEt5.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });


        } else if (tag == 1) {
            outType.clear();
            outType.add(new DictBean(-1, getString(R.string.select)));
            List<DictBean> cacheList = SPUtil.getDictByKey("KEY_DICT_OUTCOME");
            if (cacheList != null && cacheList.size() > 0) {
                outType.addAll(cacheList);
            }

            getSupplierList();

            comEt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = comEt1.getValue();
                    // Out-storage picker: id 5 shows the supplier field and id 6 shows the
                    // department field. The placeholder clears the type and hides both.
                    PickerUtils.showDictBotomPicker(mActivity, outType, type, new PickerUtils.DictItemPickerCallBack() {
                        @Override
                        public void returnDictItem(DictBean item, int index) {
                            if (item.getId() == -1) {
                                selectOutType = -1;
                                comEt1.setValue("");
                                comEt4.setVisibility(View.GONE);
                                comEt5.setVisibility(View.GONE);
                                return;
                            }
                            if (type.equals(item.getName())) {
                                return;
                            }

                            selectOutType = item.getId();
                            comEt1.setValue(item.getName());

                            if (selectOutType == 5) {
                                comEt4.setVisibility(View.VISIBLE);
                            } else {
                                comEt4.setVisibility(View.GONE);
                            }

                            if (selectOutType == 6) {
                                comEt5.setVisibility(View.VISIBLE);
                                outDep();
                            } else {
                                comEt5.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        } else if (tag == 2) {
            pandianType.clear();
            pandianType.add(new DictBean(-1, getString(R.string.select)));
            List<DictBean> cacheList = SPUtil.getDictByKey("KEY_DICT_PANDIAN");
            if (cacheList != null && cacheList.size() > 0) {
                pandianType.addAll(cacheList);
            }

            // In mode 2, comEt2 is the check type picker. The comEt2 store picker in
            // initStoreHouseList is attached only for modes 0, 1 and 3, so the two never compete
            // for this field.
            comEt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = comEt2.getValue();
                    PickerUtils.showDictBotomPicker(mActivity, pandianType, type, new PickerUtils.DictItemPickerCallBack() {
                        @Override
                        public void returnDictItem(DictBean item, int index) {
                            if (item.getId() == -1) {
                                selectPandianType = -1;
                                comEt2.setValue("");
                                return;
                            }
                            if (type.equals(item.getName())) {
                                return;
                            }

                            selectPandianType = item.getId();
                            comEt2.setValue(item.getName());

                        }
                    });
                }
            });
        }

        // Store pickers are attached only when the store list arrives from the server, in
        // initStoreHouseList.
        getStoreHouseList();
        comEt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the field's current text. Dates are written and read back in
                // the same DATE_FORMAT_LINE_DATE format, which is also the text sent as the bill
                // date.
                PickerUtils.showTimePickerNoRange(mActivity, TimeUtils.DATE_FORMAT_LINE_DATE, comEt3.getValue(),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date date) {
                                comEt3.setValue(TimeUtils.date2String(date, TimeUtils.DATE_FORMAT_LINE_DATE));
                            }
                        });
            }
        });

        // Default date of today. For edited bills initData runs afterwards and replaces it when
        // the bill has a date.
        comEt3.setValue(TimeUtils.date2String(new Date(), TimeUtils.DATE_FORMAT_LINE_DATE));
    }


    /**
     * Runs when a store selection changes. It empties the rows for out-storage, stock-check and
     * move bills, while in-storage rows are kept.
     */
    private void clearDetail() {
        if (tag == 1) {
            clearOutDetailList();
        }

        if (tag == 2) {
            clearCheckDetailList();
        }

        if (tag == 3) {
            clearMoveDetailList();
        }
    }

    /**
     * Moves every row that has a server id to the removal list with sts "1", drops unsaved rows,
     * refreshes the list and schedules new totals. Nothing happens when the list is empty or its
     * adapter does not exist.
     */
    private void clearOutDetailList() {
        if (mOutStoreDetailList != null && mOutStoreDetailList.size() > 0 && mOutStoreAdapter != null) {
            // 剔除已有明细数据
            for (int i = 0; i < mOutStoreDetailList.size(); i++) {
                OutStoreDetail outStoreDetail = mOutStoreDetailList.get(i);
                if (StringUtils.isNotEmpty(outStoreDetail.getId())) {
                    outStoreDetail.setSts("1");
                    mDeleteOutStoreDetailList.add(outStoreDetail);
                }
            }

            mOutStoreDetailList.clear();
            mOutStoreAdapter.notifyDataSetChanged();

            changeTotal(50);
        }
    }

    /**
     * Same rule for move rows: rows with a server id go to the removal list marked sts "1", and
     * the list is emptied.
     */
    private void clearMoveDetailList() {
        if (mMoveStoreDetaillList != null && mMoveStoreDetaillList.size() > 0 && mMoveStoreAdapter != null) {
            // 剔除已有明细数据
            for (int i = 0; i < mMoveStoreDetaillList.size(); i++) {
                MoveStoreDetail moveStoreDetail = mMoveStoreDetaillList.get(i);
                if (StringUtils.isNotEmpty(moveStoreDetail.getId())) {
                    moveStoreDetail.setSts("1");
                    mDeleteMoveStoreDetaillList.add(moveStoreDetail);
                }
            }

            mMoveStoreDetaillList.clear();
            mMoveStoreAdapter.notifyDataSetChanged();

            changeTotal(50);
        }
    }

    /**
     * Attaches the department picker to comEt5. Index 0 (the placeholder) clears the choice. Other
     * indexes map past the placeholder into deptListResponseList.
     */
    private void outDep() {
        comEt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = comEt5.getValue();
                PickerUtils.showBotomPicker(mActivity, depStr, type, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String item, int index) {
                        if (index == 0) {
                            comEt5.setValue("");
                            other_dep_id = "";
                            return;
                        }
                        if (type.equals(item)) {
                            return;
                        }
                        comEt5.setValue(item);
                        // For example, index 3 reads deptListResponseList.get(2) and stores its
                        // dep_ID as text.
                        other_dep_id = deptListResponseList.get(index - 1).getDep_ID() + "";
                    }
                });
            }
        });
    }

    /**
     * Same rule for stock-check rows: rows with a server id go to the removal list marked sts "1",
     * and the list is emptied.
     */
    private void clearCheckDetailList() {
        if (mCheckStoreDetailList != null && mCheckStoreDetailList.size() > 0 && mCheckStoreAdapter != null) {
            // 剔除已有明细数据
            for (int i = 0; i < mCheckStoreDetailList.size(); i++) {
                CheckStoreDetail checkStoreDetail = mCheckStoreDetailList.get(i);
                if (StringUtils.isNotEmpty(checkStoreDetail.getId())) {
                    checkStoreDetail.setSts("1");
                    mDeleteCheckStoreDetailList.add(checkStoreDetail);
                }
            }

            mCheckStoreDetailList.clear();
            mCheckStoreAdapter.notifyDataSetChanged();

            changeTotal(50);
        }
    }


    /**
     * Fetches the current department's suppliers with status "0" and builds the supplier picker
     * when the reply succeeds.
     */
    private void getSupplierList() {
        Map<String, String> params = new HashMap<>();
        params.put("status", "0");
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "getNoPageSupplierList",
                new BaseVpObserver<BaseObj<List<SupplierResponse.ListBean>>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<SupplierResponse.ListBean>> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {
                            mSupplierResponseList = obj.getData();
                            if (mSupplierResponseList != null) {
                                initSupplyList(mSupplierResponseList);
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
                    }
                });
    }

    /**
     * Builds supplier labels from the brief names behind a "select" placeholder, then attaches the
     * supplier picker to comEt4. The labels keep the same order as the bean list, so picker index
     * i maps to bean i - 1.
     */
    private void initSupplyList(List<SupplierResponse.ListBean> mSupplierResponseList) {
        supplyList.clear();
        supplyList.add(getString(R.string.select));
        if (mSupplierResponseList.size() > 0) {
            for (SupplierResponse.ListBean supplier : mSupplierResponseList) {
                supplyList.add(supplier.getSupplier_brief_name());
            }
        }

        // When the view field is null, the picker is not attached.
        if (comEt4 == null) {
            return;
        }
        comEt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = comEt4.getValue();
                PickerUtils.showBotomPicker(mActivity, supplyList, type, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String item, int index) {
                        // The placeholder clears the supplier. Re-picking the label already shown
                        // changes nothing.
                        if (index == 0) {
                            mSelectSupplier = null;
                            comEt4.setValue("");
                            return;
                        }
                        if (type.equals(item)) {
                            return;
                        }

                        mSelectSupplier = mSupplierResponseList.get(index - 1);
                        comEt4.setValue(item);
                    }
                });
            }
        });
    }


    /**
     * Fetches the current department's store list. The store pickers exist only after this reply
     * is handled.
     */
    private void getStoreHouseList() {
        Map<String, String> params = new HashMap<>();
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "getStoreHouseList",
                new BaseVpObserver<BaseObj<List<StorageResponse.StorageBean>>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<List<StorageResponse.StorageBean>> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {
                            mStorageBeanList = obj.getData();
                            if (mStorageBeanList != null) {
                                initStoreHouseList(mStorageBeanList);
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
                    }
                });
    }


    /**
     * Builds store labels behind a "select" placeholder in the bean list's order, then attaches
     * the store pickers the mode needs.
     */
    private void initStoreHouseList(List<StorageResponse.StorageBean> mStorageBeanList) {
        storeHouseList.clear();
        storeHouseList.add(getString(R.string.select));
        if (mStorageBeanList.size() > 0) {
            for (StorageResponse.StorageBean storage : mStorageBeanList) {
                storeHouseList.add(storage.getStorehouse_name());
            }
        }

        // comEt2 picks the store for in-storage and out-storage bills and the destination for
        // moves.
        if (tag == 0 || tag == 1 || tag == 3) {

            if (comEt2 == null) {
                return;
            }
            comEt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = comEt2.getValue();
                    PickerUtils.showBotomPicker(mActivity, storeHouseList, type, new PickerUtils.ItemPickerCallBack() {
                        @Override
                        public void returnItem(String item, int index) {
                            // Choosing the placeholder clears the store and, through clearDetail,
                            // the rows tied to it.
                            if (index == 0) {
                                mSelectStorageBean = null;
                                comEt2.setValue("");
                                clearDetail();
                                return;
                            }
                            if (type.equals(item)) {
                                return;
                            }

                            // Refuses a store equal to the one in comEt1. In modes 0 and 1
                            // mSelectStorageBean2 is never set, so this check cannot fire there.
                            if (mSelectStorageBean2 != null && mSelectStorageBean2.getId().equals(mStorageBeanList.get(index - 1).getId())) {
                                ToastUtils.showTipsWarning(getString(R.string.inout_not_same));
                                return;
                            }
                            // Rows are cleared only after the same-store check passes, so a
                            // rejected choice keeps both the old store and its rows.
                            clearDetail();
                            mSelectStorageBean = mStorageBeanList.get(index - 1);
                            comEt2.setValue(item);
                        }
                    });
                }
            });
        }

        // comEt1 picks the checked store in mode 2 and the source store in mode 3, with the same
        // placeholder, unchanged-choice and same-store rules.
        if (tag == 2 || tag == 3) {
            if (comEt1 == null) {
                return;
            }
            comEt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = comEt1.getValue();
                    PickerUtils.showBotomPicker(mActivity, storeHouseList, type, new PickerUtils.ItemPickerCallBack() {
                        @Override
                        public void returnItem(String item, int index) {
                            if (index == 0) {
                                mSelectStorageBean2 = null;
                                comEt1.setValue("");
                                clearDetail();
                                return;
                            }
                            if (type.equals(item)) {
                                return;
                            }

                            if (mSelectStorageBean != null && mSelectStorageBean.getId().equals(mStorageBeanList.get(index - 1).getId())) {
                                ToastUtils.showTipsWarning(getString(R.string.inout_not_same));
                                return;
                            }
                            clearDetail();
                            mSelectStorageBean2 = mStorageBeanList.get(index - 1);
                            comEt1.setValue(item);
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the row list for the current mode: a header with the add button, a footer of totals,
     * the mode's adapter with its delete handling, and the change listener that drives the totals.
     */
    private void initRecycleView() {
        View headView = View.inflate(mActivity, R.layout.item_add_com_rv_head, null);
        headView.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add button gathers the source ids of the rows already present so the
                // material picker receives them. Except for in-storage, it first requires the
                // needed store, because the picker is given that store id.
                List<String> selectedList = new ArrayList<>();
                String errMsg = "";
                String store_id = "";
                String other_store_id = "";
                // In-storage needs no store here, so store_id stays "".
                if (tag == 0) {
                    // 进库
                    if (mInStoreDetailList != null && mInStoreDetailList.size() > 0) {
                        for (InStoreDetail inDetail : mInStoreDetailList) {
                            selectedList.add(inDetail.getSource_id());
                        }
                    }
                } else if (tag == 1) {
                    // 出库
                    errMsg = checkOutData();
                    if (StringUtils.isNotEmpty(errMsg)) {
                        ToastUtils.showTipsWarning(errMsg);
                        return;
                    }
                    store_id = StringUtils.getStringText(mSelectStorageBean.getId());

                    if (mOutStoreDetailList != null && mOutStoreDetailList.size() > 0) {
                        for (OutStoreDetail outDetail : mOutStoreDetailList) {
                            selectedList.add(outDetail.getSource_id());
                        }
                    }
                } else if (tag == 2) {
                    // 盘库
                    errMsg = checkCheckStoreData();
                    if (StringUtils.isNotEmpty(errMsg)) {
                        ToastUtils.showTipsWarning(errMsg);
                        return;
                    }
                    store_id = StringUtils.getStringText(mSelectStorageBean2.getId());

                    if (mCheckStoreDetailList != null && mCheckStoreDetailList.size() > 0) {
                        for (CheckStoreDetail checkDetail : mCheckStoreDetailList) {
                            selectedList.add(checkDetail.getSource_id());
                        }
                    }
                } else if (tag == 3) {
                    // 移库
                    errMsg = checkMoveData();
                    if (StringUtils.isNotEmpty(errMsg)) {
                        ToastUtils.showTipsWarning(errMsg);
                        return;
                    }
                    // A move passes the source store as from_store_id and the destination as
                    // to_store_id.
                    store_id = StringUtils.getStringText(mSelectStorageBean2.getId());
                    other_store_id = StringUtils.getStringText(mSelectStorageBean.getId());

                    if (mMoveStoreDetaillList != null && mMoveStoreDetaillList.size() > 0) {
                        for (MoveStoreDetail moveDetail : mMoveStoreDetaillList) {
                            selectedList.add(moveDetail.getSource_id());
                        }
                    }
                }

                //跳转到原料选择页面
                ARouter.getInstance().build("/select/materail/activity")
                        .withString("from_store_id", store_id)
                        .withString("to_store_id", other_store_id)
                        .withSerializable("K_CURENT_SELECT_MAYERAIL_LIST", (Serializable) selectedList)
                        .withInt("K_CODE", tag).navigation(mActivity, 102);
            }
        });
        // Each mode inflates its own footer layout. The footer's text views are kept in fields so
        // changeTotal can write the sums.
        View footView = null;
        switch (tag) {
            case 0:
                footView = View.inflate(mActivity, R.layout.item_rv_foot_instore, null);
                foot_et2 = footView.findViewById(R.id.item_text_2);
                foot_et3 = footView.findViewById(R.id.item_text_3);
                foot_et4 = footView.findViewById(R.id.item_text_4);
                foot_et5 = footView.findViewById(R.id.item_text_5);
                break;
            case 1:
                footView = View.inflate(mActivity, R.layout.item_rv_foot_outstore, null);
                foot_et2 = footView.findViewById(R.id.item_text_2);
                foot_et3 = footView.findViewById(R.id.item_text_3);
                foot_et4 = footView.findViewById(R.id.item_text_4);
                foot_et5 = footView.findViewById(R.id.item_text_5);
                break;
            case 2:
                footView = View.inflate(mActivity, R.layout.item_rv_foot_checkstore, null);
                foot_et2 = footView.findViewById(R.id.item_text_2);
                foot_et3_check = footView.findViewById(R.id.item_text_3);
                foot_et4 = footView.findViewById(R.id.item_text_4);
                foot_et5_check = footView.findViewById(R.id.item_text_5);
                break;
            case 3:
                footView = View.inflate(mActivity, R.layout.item_rv_foot_movestore, null);
                foot_et2 = footView.findViewById(R.id.item_text_2);
                foot_et3 = footView.findViewById(R.id.item_text_3);
                foot_et4 = footView.findViewById(R.id.item_text_4);
                foot_et5 = footView.findViewById(R.id.item_text_5);
                break;
        }

        // One listener shared by the mode's adapter. Each change schedules a recompute 500 ms
        // later, and repeated changes within that time restart the wait.
        MatiraleSourceChangeListener mListener = new MatiraleSourceChangeListener() {
            @Override
            public void onChange() {
                changeTotal(500);
            }
        };

        switch (tag) {
            case 0:
                mInStoreAdapter = new InStoreDetailAdapter(mActivity, mInStoreDetailList, k_edit);
                mInStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Ignores a repeated tap on the same view, as judged by ClickUtil.
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }

                        switch (view.getId()) {
                            case R.id.item_Del:

                                // A removed row that already has a server id is kept in the
                                // removal list with sts "1" so the save request reports it. A row
                                // that was never saved is just dropped.
                                if (mInStoreAdapter != null) {
                                    // 已经有存在详情数据
                                    InStoreDetail subStoreDetail = mInStoreDetailList.get(position);
                                    if (StringUtils.isNotEmpty(subStoreDetail.getId())) {
                                        subStoreDetail.setSts("1");
                                        mDeleteInStoreDetailList.add(subStoreDetail);
                                    }
                                    mInStoreDetailList.remove(position);
                                    mInStoreAdapter.notifyDataSetChanged();
                                }

                                changeTotal(50);
                                break;
                        }
                    }
                });
                mInStoreAdapter.setmMatiraleSourceChangeListener(mListener);
                // The add-row header is left out on the view-only page, so no rows can be added
                // there.
                if (2 != k_edit) {
                    mInStoreAdapter.addHeaderView(headView);
                }
                mInStoreAdapter.addFooterView(footView);
                // The in-storage footer shows only the count and amount columns that changeTotal
                // fills.
                foot_et3.setVisibility(View.GONE);
                foot_et5.setVisibility(View.GONE);

                // Nested scrolling is turned off, and the list uses a vertical linear layout.
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecyclerView.setAdapter(mInStoreAdapter);
                break;
            case 1:
                mOutStoreAdapter = new OutStoreDetailAdapter(mActivity, mOutStoreDetailList, k_edit);
                mOutStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.item_remove:
                                if (mOutStoreAdapter != null) {
                                    // 已经有存在详情数据
                                    OutStoreDetail subStoreDetail = mOutStoreDetailList.get(position);
                                    if (StringUtils.isNotEmpty(subStoreDetail.getId())) {
                                        subStoreDetail.setSts("1");
                                        mDeleteOutStoreDetailList.add(subStoreDetail);
                                    }
                                    mOutStoreDetailList.remove(position);
                                    mOutStoreAdapter.notifyDataSetChanged();
                                }

                                changeTotal(50);
                                break;
                        }
                    }
                });
                mOutStoreAdapter.setmMatiraleSourceChangeListener(mListener);
                if (2 != k_edit) {
                    mOutStoreAdapter.addHeaderView(headView);
                }
                mOutStoreAdapter.addFooterView(footView);
                // The out-storage footer hides columns 3 and 4. changeTotal fills columns 2 and 5.
                foot_et3.setVisibility(View.GONE);
                foot_et4.setVisibility(View.GONE);

                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecyclerView.setAdapter(mOutStoreAdapter);
                break;
            case 2:

                mCheckStoreAdapter = new CheckStoreDetailAdapter(mActivity, mCheckStoreDetailList, k_edit);
                mCheckStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }

                        switch (view.getId()) {
                            case R.id.imgv_delete:

                                if (mCheckStoreAdapter != null) {
                                    // 已经有存在详情数据
                                    CheckStoreDetail subStoreDetail = mCheckStoreDetailList.get(position);
                                    if (StringUtils.isNotEmpty(subStoreDetail.getId())) {
                                        subStoreDetail.setSts("1");
                                        mDeleteCheckStoreDetailList.add(subStoreDetail);
                                    }
                                    mCheckStoreDetailList.remove(position);
                                    mCheckStoreAdapter.notifyDataSetChanged();
                                }

                                changeTotal(50);

                                break;
                        }
                    }
                });
                mCheckStoreAdapter.setmMatiraleSourceChangeListener(mListener);
                if (2 != k_edit) {
                    mCheckStoreAdapter.addHeaderView(headView);
                }
                mCheckStoreAdapter.addFooterView(footView);
                // The stock-check footer keeps column 4's space but hides it. Columns 2, 3 and 5
                // are filled through foot_et2 and the _check fields.
                foot_et4.setVisibility(View.INVISIBLE);

                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecyclerView.setAdapter(mCheckStoreAdapter);
                break;
            case 3:

                mMoveStoreAdapter = new MoveStoreDetailAdapter(mActivity, mMoveStoreDetaillList, k_edit);
                mMoveStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ClickUtil.getInstance().isDoubleClick(view)) {
                            return;
                        }

                        switch (view.getId()) {
                            case R.id.item_del:

                                if (mMoveStoreAdapter != null) {
                                    // 已经有存在详情数据
                                    MoveStoreDetail subStoreDetail = mMoveStoreDetaillList.get(position);
                                    if (StringUtils.isNotEmpty(subStoreDetail.getId())) {
                                        subStoreDetail.setSts("1");
                                        mDeleteMoveStoreDetaillList.add(subStoreDetail);
                                    }
                                    mMoveStoreDetaillList.remove(position);
                                    mMoveStoreAdapter.notifyDataSetChanged();
                                }

                                changeTotal(50);
                                break;
                        }
                    }
                });
                mMoveStoreAdapter.setmMatiraleSourceChangeListener(mListener);
                if (2 != k_edit) {
                    mMoveStoreAdapter.addHeaderView(headView);
                }
                mMoveStoreAdapter.addFooterView(footView);

                // The move footer hides column 5 but keeps its space. Columns 2 to 4 hold the
                // move, source and destination sums.
                foot_et5.setVisibility(View.INVISIBLE);

                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecyclerView.setAdapter(mMoveStoreAdapter);
                break;
        }
    }


    /**
     * The no-argument Handler uses the looper of the thread that creates the activity. Message
     * 1003 triggers a full total recompute, which the changeTotal(long) overload schedules.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1003:
                    changeTotal();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending 1003 message so no recompute runs after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Debounces recomputes: any pending message is removed before the new one is posted. For
     * example, calls at 0, 100 and 200 ms with a 500 ms delay give a single recompute at 700 ms.
     */
    private void changeTotal(long delayMillis) {
        mHandler.removeMessages(1003);
        mHandler.sendEmptyMessageDelayed(1003, delayMillis);
    }

    /**
     * Recomputes the footer sums for the current mode with BigDecimal. Every summed field must be
     * numeric text, since the BigDecimal string constructor throws otherwise. An empty list writes
     * "0".
     */
    private void changeTotal() {
        switch (tag) {
            case 0:

                if (mInStoreDetailList != null && mInStoreDetailList.size() > 0) {
                    BigDecimal totalCount = new BigDecimal("0.000");
                    BigDecimal totalPrice = new BigDecimal("0.000");

                    for (InStoreDetail item : mInStoreDetailList) {
                        // In-storage sums each row's count and amount into columns 2 and 4.
                        totalCount = totalCount.add(new BigDecimal(item.getSource_count()));
                        totalPrice = totalPrice.add(new BigDecimal(item.getSource_amount()));
                    }
                    foot_et2.setText(StringUtils.formatThree(totalCount));
                    foot_et4.setText(StringUtils.formatThree(totalPrice));
                } else {
                    foot_et2.setText("0");
                    foot_et4.setText("0");
                }

                break;
            case 1:
                if (mOutStoreDetailList != null && mOutStoreDetailList.size() > 0) {
                    BigDecimal totalCount = new BigDecimal("0.000");
                    BigDecimal totalPrice = new BigDecimal("0.000");

                    // Out-storage sums row counts into column 2 and each row's cur_sore into
                    // column 5.
                    for (OutStoreDetail item : mOutStoreDetailList) {
                        totalCount = totalCount.add(new BigDecimal(item.getSource_count()));
                        totalPrice = totalPrice.add(new BigDecimal(item.getCur_sore()));
                    }
                    foot_et2.setText(StringUtils.formatThree(totalCount));
                    foot_et5.setText(StringUtils.formatThree(totalPrice));
                } else {
                    foot_et2.setText("0");
                    foot_et5.setText("0");
                }
                break;
            case 2:

                // Stock-check totals are computed only once some row reports isFirst() false. That
                // also sets the adapter's isFirst flag to false. Until then all three cells show
                // "0".
                boolean curent_modify = false;
                for (CheckStoreDetail item : mCheckStoreDetailList) {
                    if (!item.isFirst()) {
                        mCheckStoreAdapter.isFirst = false;
                        curent_modify = true;
                        break;
                    }
                }

                if (curent_modify && mCheckStoreDetailList != null && mCheckStoreDetailList.size() > 0) {
                    BigDecimal totalCount = new BigDecimal("0.000");
                    BigDecimal totalCompareCount = new BigDecimal("0.000");
                    BigDecimal totalPrice = new BigDecimal("0.000");

                    BigDecimal loss_count = new BigDecimal("0.000");
                    BigDecimal souce_price = new BigDecimal("0.000");

                    for (CheckStoreDetail item : mCheckStoreDetailList) {

                        // Each row's baseline quantity is general_count when present, otherwise
                        // cur_sore, otherwise 0.
                        String cur_sore = "0.000";
                        if (item.getGeneral_count() != null && !item.getGeneral_count().isEmpty()) {
                            cur_sore = item.getGeneral_count();
                        } else if (item.getCur_sore() != null && !StringUtils.isEmpty(item.getCur_sore())) {
                            cur_sore = item.getCur_sore();
                        }

                        loss_count = new BigDecimal("0.000");
                        souce_price = new BigDecimal("0.000");
                        BigDecimal real_count;
                        if (StringUtils.isEmpty(item.getReal_count())) {
                            real_count = new BigDecimal("0.000");
                        } else {
                            real_count = new BigDecimal(item.getReal_count());
                        }

                        // For example, baseline "10", real_count "8" and source price "2.5" give a
                        // variance of -2.000 and a value of -5.000. The counted total grows by 8.
                        loss_count = real_count.subtract(new BigDecimal(cur_sore));
                        totalCount = totalCount.add(real_count);
                        totalCompareCount = totalCompareCount.add(loss_count);
                        souce_price = loss_count.multiply(new BigDecimal(item.getSource_price()));
                        totalPrice = totalPrice.add(souce_price);
                    }
                    foot_et2.setText(StringUtils.formatThree(totalCount));

                    // A positive variance is prefixed with "+". A negative one already carries its
                    // minus sign, and zero is shown as formatted.
                    if (totalCompareCount.compareTo(new BigDecimal("0")) == 1) {
                        // 大于0
                        foot_et3_check.setText("+" + StringUtils.formatThree(totalCompareCount));
                    } else if (totalCompareCount.compareTo(new BigDecimal("0")) == -1) {
                        // 小于0
                        foot_et3_check.setText(StringUtils.formatThree(totalCompareCount));
                    } else {
                        // 等于0
                        foot_et3_check.setText("" + StringUtils.formatThree(totalCompareCount));
                    }

                    // A positive value total is prefixed with "+". Every other case shows the
                    // formatted value without a prefix.
                    if (totalPrice.compareTo(new BigDecimal("0")) == 1) {
                        // 大于0
                        foot_et5_check.setText("+" + StringUtils.formatThree(totalPrice));
                    } else if (totalCompareCount.compareTo(new BigDecimal("0")) == -1) {
                        foot_et5_check.setText(StringUtils.formatThree(totalPrice));
                    } else {
                        foot_et5_check.setText(StringUtils.formatThree(totalPrice));
                    }

                } else {
                    foot_et2.setText("0");
                    foot_et3_check.setText("0");
                    foot_et5_check.setText("0");
                }

                break;
            case 3:

                // Move totals are the summed move counts, source-store numbers and
                // destination-store numbers, shown in columns 2, 3 and 4.
                if (mMoveStoreDetaillList != null && mMoveStoreDetaillList.size() > 0) {
                    BigDecimal totalCount = new BigDecimal("0.000");
                    BigDecimal totalPrice = new BigDecimal("0.000");
                    BigDecimal totalPrice2 = new BigDecimal("0.000");

                    for (MoveStoreDetail item : mMoveStoreDetaillList) {
                        totalCount = totalCount.add(new BigDecimal(item.getMove_count()));
                        totalPrice = totalPrice.add(new BigDecimal(item.getFrom_store_num()));
                        totalPrice2 = totalPrice2.add(new BigDecimal(item.getTo_store_num()));
                    }
                    foot_et2.setText(StringUtils.formatThree(totalCount));
                    foot_et3.setText(StringUtils.formatThree(totalPrice));
                    foot_et4.setText(StringUtils.formatThree(totalPrice2));
                } else {
                    foot_et2.setText("0");
                    foot_et3.setText("0");
                    foot_et4.setText("0");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the material picker started with request 102. The K_CODE the picker returns
        // decides which row type the results are converted to with fmatList.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            //选择原料
            List matiraleSourceBeans = (List) data.getSerializableExtra("K_CURENT_SELECT_MAYERAIL_LIST");
            int passTag = data.getIntExtra("K_CODE", -1);
            // Picked materials are appended to the existing rows, not used as a replacement. An
            // empty or missing result changes nothing.
            if (matiraleSourceBeans != null && matiraleSourceBeans.size() > 0) {
                if (passTag == 0) {

                    List<InStoreDetail> inStoreDetailList = InStoreDetail.fmatList(matiraleSourceBeans);
                    if (inStoreDetailList.size() > 0) {
                        mInStoreDetailList.addAll(inStoreDetailList);
                        if (mInStoreAdapter != null) {
                            mInStoreAdapter.notifyDataSetChanged();
                        }
                        changeTotal(50);
                    }
                } else if (passTag == 1) {

                    List<OutStoreDetail> outStoreDetailList = OutStoreDetail.fmatList(matiraleSourceBeans);
                    if (outStoreDetailList.size() > 0) {
                        mOutStoreDetailList.addAll(outStoreDetailList);
                        if (mOutStoreAdapter != null) {
                            mOutStoreAdapter.notifyDataSetChanged();
                        }
                        changeTotal(50);
                    }
                } else if (passTag == 2) {

                    List<CheckStoreDetail> checkStoreDetails = CheckStoreDetail.fmatList(matiraleSourceBeans);
                    if (checkStoreDetails.size() > 0) {
                        mCheckStoreDetailList.addAll(checkStoreDetails);
                        if (mCheckStoreAdapter != null) {
                            mCheckStoreAdapter.notifyDataSetChanged();
                        }
                        changeTotal(50);
                    }
                } else if (passTag == 3) {

                    List<MoveStoreDetail> moveStoreDetails = MoveStoreDetail.fmatList(matiraleSourceBeans);
                    if (moveStoreDetails.size() > 0) {
                        mMoveStoreDetaillList.addAll(moveStoreDetails);
                        if (mMoveStoreAdapter != null) {
                            mMoveStoreAdapter.notifyDataSetChanged();
                        }
                        changeTotal(50);
                    }
                }
            }
        }

    }

    @OnClick({R.id.item_save_draft, R.id.item_done})
    public void onViewClicked(View view) {
        // Ignores repeated taps as judged by ClickUtil. The draft button saves with sts "2" and
        // the done button with "0".
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save_draft: {
                //保存草稿
                saveData("2");
                break;
            }
            case R.id.item_done: {
                //完成
                saveData("0");
                break;
            }
        }
    }

    /**
     * Confirmation dialog whose message names the bill kind for the current mode. Tapping outside
     * it does not close it, and the caller's listener runs the save.
     */
    private void saveDialog(CustomMsgDialogListener customMsgDialogListener) {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.check_yes));
        customTipsDialog.setCancelText(getString(R.string.check_no));
        int strId = R.string.save_instore;
        if (tag == 1) {
            strId = R.string.save_outstore;
        } else if (tag == 2) {
            strId = R.string.save_checkstore;
        } else if (tag == 3) {
            strId = R.string.save_movestore;
        }
        customTipsDialog.setMsg(getString(strId));
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setCustomMsgDialogListener(customMsgDialogListener);
        customTipsDialog.show();
    }

    /**
     * Validates first. On failure it shows the first error and stops. Otherwise it asks for
     * confirmation and saves with the mode's save method, passing the sts given by the button that
     * was tapped.
     */
    private void saveData(String sts) {
        String errMsg = checkData();
        if (StringUtils.isNotEmpty(errMsg)) {
            ToastUtils.showTipsWarning(errMsg);
            return;
        }

        saveDialog(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                switch (tag) {
                    case 0:
                        saveInstore(sts);
                        break;
                    case 1:
                        saveOutstore(sts);
                        break;
                    case 2:
                        saveCheckstore(sts);
                        break;
                    case 3:
                        saveMovestore(sts);
                        break;
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * Builds the in-storage request: an id only when editing, the type, supplier or department
     * fields that depend on the type, the rows, the date and note captured by checkData, and the
     * store.
     */
    private void saveInstore(String sts) {
        Map<String, Object> params = new HashMap<>();

        if (isEdit) {
            if (mInstoreResponseBean != null) {
                params.put("id", "" + mInstoreResponseBean.getId());
            }
        }

        // A supplier is sent only for type 1 with a chosen supplier, and the department only for
        // type 2. Otherwise empty strings are sent.
        params.put("bill_type", selectInComeType);
        if (selectInComeType == 1 && mSelectSupplier != null) {
            params.put("supplier_id", mSelectSupplier.getId());
            params.put("supplier_name", mSelectSupplier.getSupplier_brief_name());
        } else {
            params.put("supplier_id", "");
            params.put("supplier_name", "");
        }
        params.put("other_dep_id", selectInComeType == 2 ? other_dep_id : "");

        // 明细数据
        List<InStoreDetail> inStoreDetailList = new ArrayList<>();
        // Removed rows come first, then the current ones. For example, one removed saved row and
        // two current rows give a three-item list whose first item has sts "1".
        if (mDeleteInStoreDetailList != null && mDeleteInStoreDetailList.size() > 0) {
            inStoreDetailList.addAll(mDeleteInStoreDetailList);
        }
        if (mInStoreDetailList != null && mInStoreDetailList.size() > 0) {
            inStoreDetailList.addAll(mInStoreDetailList);
        }
        params.put("inStoreDetailList", inStoreDetailList);


        params.put("in_time", data3);
        params.put("note", StringUtils.getStringText(dataRemark));
        // The store is added only when one is chosen. checkData already refuses to continue
        // without it.
        if (mSelectStorageBean != null) {
            params.put("store_id", mSelectStorageBean.getId());
            params.put("store_name", mSelectStorageBean.getStorehouse_name());
        }

        params.put("sts", sts);
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "addInstore",
                new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        L.d("成功返回数据" + obj.getData());
                        // On success it shows an add or modify message, tells listeners to refresh
                        // the list through EventBus, and closes the screen. On failure it shows
                        // the server's message and stays open.
                        if (obj.getCode() >= 1) {

                            if (isEdit) {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                            } else {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                            }
                            EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_COMMANAGE_LIST, ""));
                            finish();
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
     * Out-storage request built the same way. The supplier is sent for type 1 or 5 and the
     * department only for type 6.
     */
    private void saveOutstore(String sts) {
        Map<String, Object> params = new HashMap<>();

        if (isEdit) {
            if (mOutstoreResponseBean != null) {
                params.put("id", "" + mOutstoreResponseBean.getId());
            }
        }
        params.put("bill_type", selectOutType);
        if ((selectOutType == 1 || selectOutType == 5) && mSelectSupplier != null) {
            params.put("supplier_id", mSelectSupplier.getId());
            params.put("supplier_name", mSelectSupplier.getSupplier_name());
        } else {
            params.put("supplier_id", "");
            params.put("supplier_name", "");
        }
        params.put("other_dep_id", selectOutType == 6 ? other_dep_id : "");


        // 明细数据
        List<OutStoreDetail> outStoreDetailList = new ArrayList<>();
        // Removed rows (sts "1") first, then the current out-storage rows.
        if (mDeleteOutStoreDetailList != null && mDeleteOutStoreDetailList.size() > 0) {
            outStoreDetailList.addAll(mDeleteOutStoreDetailList);
        }
        if (mOutStoreDetailList != null && mOutStoreDetailList.size() > 0) {
            outStoreDetailList.addAll(mOutStoreDetailList);
        }
        params.put("outStoreDetailList", outStoreDetailList);

        params.put("out_time", data3);
        params.put("note", StringUtils.getStringText(dataRemark));
        if (mSelectStorageBean != null) {
            params.put("store_id", mSelectStorageBean.getId());
            params.put("store_name", mSelectStorageBean.getStorehouse_name());
        }

        params.put("sts", sts);
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "addOutstore",
                new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {

                            if (isEdit) {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                            } else {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                            }
                            EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_COMMANAGE_LIST, ""));
                            finish();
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
     * Stock-check request: the optional id, the removed and current rows, the date, the check type
     * id, the note and the checked store from mSelectStorageBean2.
     */
    private void saveCheckstore(String sts) {
        Map<String, Object> params = new HashMap<>();

        if (isEdit) {
            if (mCheckstoreResponseBean != null) {
                params.put("id", "" + mCheckstoreResponseBean.getId());
            }
        }

        // 明细数据
        List<CheckStoreDetail> checkDetails = new ArrayList<>();
        if (mDeleteCheckStoreDetailList != null && mDeleteCheckStoreDetailList.size() > 0) {
            checkDetails.addAll(mDeleteCheckStoreDetailList);
        }
        if (mCheckStoreDetailList != null && mCheckStoreDetailList.size() > 0) {
            checkDetails.addAll(mCheckStoreDetailList);
        }
        params.put("checkDetails", checkDetails);

        params.put("check_time", data3);
        params.put("check_type", selectPandianType);
        params.put("note", StringUtils.getStringText(dataRemark));
        if (mSelectStorageBean2 != null) {
            params.put("store_id", mSelectStorageBean2.getId());
            params.put("store_name", mSelectStorageBean2.getStorehouse_name());
        }
        params.put("sts", sts);
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "addCheckstore",
                new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {

                            if (isEdit) {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                            } else {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                            }
                            EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_COMMANAGE_LIST, ""));
                            finish();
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
     * Move request: the optional id, the removed and current rows, the date and note, and the
     * source (mSelectStorageBean2) and destination (mSelectStorageBean) stores when each is set.
     */
    private void saveMovestore(String sts) {
        Map<String, Object> params = new HashMap<>();

        if (isEdit) {
            if (mMovestoreResponseBean != null) {
                params.put("id", "" + mMovestoreResponseBean.getId());
            }
        }

        // 明细数据
        List<MoveStoreDetail> moveStoreDetails = new ArrayList<>();
        if (mDeleteMoveStoreDetaillList != null && mDeleteMoveStoreDetaillList.size() > 0) {
            moveStoreDetails.addAll(mDeleteMoveStoreDetaillList);
        }
        if (mMoveStoreDetaillList != null && mMoveStoreDetaillList.size() > 0) {
            moveStoreDetails.addAll(mMoveStoreDetaillList);
        }
        params.put("moveDetails", moveStoreDetails);

        params.put("move_time", data3);
        params.put("note", StringUtils.getStringText(dataRemark));
        if (mSelectStorageBean2 != null) {
            params.put("from_store_id", mSelectStorageBean2.getId());
            params.put("from_store_name", mSelectStorageBean2.getStorehouse_name());
        }
        if (mSelectStorageBean != null) {
            params.put("to_store_id", mSelectStorageBean.getId());
            params.put("to_store_name", mSelectStorageBean.getStorehouse_name());
        }
        params.put("sts", sts);
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(params, "addMovestore",
                new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        L.d("成功返回数据" + obj.getData());
                        if (obj.getCode() >= 1) {

                            if (isEdit) {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                            } else {
                                ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                            }
                            EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_COMMANAGE_LIST, ""));
                            finish();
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
     * Used by the add-row button before the picker opens. It needs a store text and a store bean.
     * It returns "" when both are present and the error text otherwise, and stores the field text
     * in data2.
     */
    private String checkOutData() {
        data2 = comEt2.getValue();

        if (StringUtils.isEmpty(data2) || mSelectStorageBean == null) {
            return getString(R.string.select_out_store);
        }

        return "";
    }

    /**
     * Checks the source store, then the destination store, then that they differ. The first
     * failing rule's message is returned, and "" when all pass.
     */
    private String checkMoveData() {
        data1 = comEt1.getValue();
        data2 = comEt2.getValue();

        if (StringUtils.isEmpty(data1) || mSelectStorageBean2 == null) {
            return getString(R.string.select_remove_store);
        }

        if (StringUtils.isEmpty(data2) || mSelectStorageBean == null) {
            return getString(R.string.select_comein_store);
        }

        if (mSelectStorageBean.getId().equals(mSelectStorageBean2.getId())) {
            return getString(R.string.remove_store_comein_store_is_same);
        }

        return "";
    }

    /**
     * The add-row check for stock checks needs only the checked store.
     */
    private String checkCheckStoreData() {
        data1 = comEt1.getValue();

        if (StringUtils.isEmpty(data1) || mSelectStorageBean2 == null) {
            return getString(R.string.select_pandian_store);
        }

        return "";
    }

    /**
     * Captures all field texts into data1–data4 and dataRemark, then checks the current mode's
     * rules in order. It returns the first failing message, or "" when the bill can be saved.
     */
    private String checkData() {
        data1 = comEt1.getValue();
        data2 = comEt2.getValue();
        data3 = comEt3.getValue();
        data4 = comEt4.getValue();
        dataRemark = remark.getValue();

        if (tag == 0) {
            // The type must be chosen both as an id and as text.
            if (selectInComeType == -1 || StringUtils.isEmpty(data1)) {
                return getString(R.string.select_income_type);
            }

            // Supplier and department are required only while their fields are visible, which the
            // type pickers decide.
            if (comEt4.getVisibility() == View.VISIBLE && StringUtils.isEmpty(data4)) {
                return getString(R.string.please_select_supply);
            }

            if (comEt5.getVisibility() == View.VISIBLE && StringUtils.isEmpty(comEt5.getValue())) {
                return getString(R.string.please_select_dep);
            }

            if (StringUtils.isEmpty(data2) || mSelectStorageBean == null) {
                return getString(R.string.select_income_store);
            }

            if (StringUtils.isEmpty(data3)) {
                return getString(R.string.select_income_time);
            }

            if (mInStoreDetailList == null || mInStoreDetailList.size() == 0) {
                return getString(R.string.input_income_detail);
            }

            // compareTo below 1 rejects zero and negatives. For example, a count of "0" compares
            // as 0 and fails, while "0.5" compares as 1 and passes. The message names the
            // offending material.
            for (InStoreDetail detailItem : mInStoreDetailList) {
                if (new BigDecimal(detailItem.getSource_count()).compareTo(new BigDecimal("0")) < 1) {
                    return detailItem.getSource_name() + getString(R.string.count_must_more_zero);
                }
                if (new BigDecimal(detailItem.getSource_price()).compareTo(new BigDecimal("0")) < 1) {
                    return detailItem.getSource_name() + getString(R.string.price_must_more_zero);
                }
            }

        } else if (tag == 1) {

            // Out-storage requires a type, any visible supplier or department field, a store, a
            // date, at least one row, and positive counts and prices.
            if (StringUtils.isEmpty(data1)) {
                return getString(R.string.select_out_type);
            }

            if (comEt4.getVisibility() == View.VISIBLE && StringUtils.isEmpty(data4)) {
                return getString(R.string.please_select_supply);
            }

            if (comEt5.getVisibility() == View.VISIBLE && StringUtils.isEmpty(comEt5.getValue())) {
                return getString(R.string.please_select_dep);
            }

            if (StringUtils.isEmpty(data2) || mSelectStorageBean == null) {
                return getString(R.string.select_out_store);
            }

            if (StringUtils.isEmpty(data3)) {
                return getString(R.string.select_out_time);
            }

            if (mOutStoreDetailList == null || mOutStoreDetailList.size() == 0) {
                return getString(R.string.input_outstore_detail);
            }

            for (OutStoreDetail detailItem : mOutStoreDetailList) {
                if (new BigDecimal(detailItem.getSource_count()).compareTo(new BigDecimal("0")) < 1) {
                    return detailItem.getSource_name() + getString(R.string.out_count_must_more_zero);
                }
                if (new BigDecimal(detailItem.getSource_price()).compareTo(new BigDecimal("0")) < 1) {
                    return detailItem.getSource_name() + getString(R.string.out_price_must_more_zero);
                }
            }
        } else if (tag == 2) {

            // Stock checks require a store, a type, a date and at least one row. Row quantities
            // are not checked here.
            if (StringUtils.isEmpty(data1) || mSelectStorageBean2 == null) {
                return getString(R.string.select_pandian_store);
            }

            if (StringUtils.isEmpty(data2) || selectPandianType == -1) {
                return getString(R.string.select_pandian_type);
            }

            if (StringUtils.isEmpty(data3)) {
                return getString(R.string.select_pandian_time);
            }

            if (mCheckStoreDetailList == null || mCheckStoreDetailList.size() == 0) {
                return getString(R.string.input_checkstore_detail);
            }
        } else if (tag == 3) {
            // Moves require both stores, a date, at least one row and a positive move count on
            // every row.
            if (StringUtils.isEmpty(data1) || mSelectStorageBean2 == null) {
                return getString(R.string.select_remove_store);
            }

            if (StringUtils.isEmpty(data2) || mSelectStorageBean == null) {
                return getString(R.string.select_comein_store);
            }

            if (StringUtils.isEmpty(data3)) {
                return getString(R.string.select_remove_time);
            }

            if (mMoveStoreDetaillList == null || mMoveStoreDetaillList.size() == 0) {
                return getString(R.string.input_movestore_detail);
            }

            for (MoveStoreDetail detailItem : mMoveStoreDetaillList) {
                if (new BigDecimal(detailItem.getMove_count()).compareTo(new BigDecimal("0")) < 1) {
                    return detailItem.getSource_name() + getString(R.string.move_count_must_more_zero);
                }
            }
        }
        return "";
    }


    /**
     * 弹出邮件输入框
     */
    private void showEmailDialog(final String key) {
        // The default-address checkbox starts unchecked, and tapping outside does not close the
        // dialog. Confirming sends the entered address and checkbox state for the given record id.
        CustomSendEmailDialog customSendEmailDialog = new CustomSendEmailDialog(mActivity);
        customSendEmailDialog.setCanceledOnTouchOutside(false);
        customSendEmailDialog.setChecked(false);
        customSendEmailDialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String email_txt, boolean checked) {
                sendToEmail(email_txt, checked, key);
            }
        });
        customSendEmailDialog.show();
    }


    // 发送
    private void sendToEmail(String email, boolean set_default, String id) {
        // Returns at once when there is no activity. dep_id is sent here as the raw id value, and
        // isdefault is "1" when the checkbox was ticked, "0" otherwise.
        if (mActivity == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("mail", email);
        param.put("id", id);
        param.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        param.put("isdefault", (set_default ? "1" : "0"));
        param.put("token", SPUtil.getToken());

        // The endpoint name follows the mode: sendIn, sendOut, sendCheck or sendMove.
        String suf = "sendIn";
        if (tag == 1) {
            suf = "sendOut";
        } else if (tag == 2) {
            suf = "sendCheck";
        } else if (tag == 3) {
            suf = "sendMove";
        }

        HttpUtil.sendRequest2(param, suf, new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // A code of 1 or more shows the sent message. Otherwise the server's message is
                // shown. The HUD is shown and hidden through mActivity.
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
            }
        });
    }

}
