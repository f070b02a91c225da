/*
 * Edits a cost card, whose header holds a name, a spec, a material cost, an other cost, their
 * total, a note and a warehouse-link flag, and whose body is a list of raw-material rows.
 * initTitle fills the header from the bean passed in the intent; initView then builds the list and
 * starts the requests for the saved card's details and the department's warehouses, and each added
 * or loaded row later fetches its own warehouse choices. Row edits in the adapter convert between
 * real and general quantities using the row's rate, reprice the row, and add the change in amount
 * to materailCost, which dealCost turns into the three totals on screen and in bean. Materials
 * picked on another screen are appended as new rows, and deleted rows move to delList so they can
 * still be sent. Saving checks every row, marks deleted rows, flattens bean into request
 * parameters by reflection and hands the saved card back to the caller.
 */
package com.alvolio.manage.activity.supplychain.costcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.alvolio.manage.adapter.AddCostcardAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.CostCardResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.MaterailResponse;
import com.alvolio.manage.net.response.StorageResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditText;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加成本卡
 */
@Route(path = "/add/cost/card/activity")
public class AddCostcardActivity extends BaseVcListActivity {

    //关联仓库：1是，0否
    int isRetreat = 0;

    /**
     * Built in initRv over mList itself, so every change to mList must be followed by a notify
     * call on this adapter.
     */
    AddCostcardAdapter mAdapter;
    /**
     * Rows currently shown; their real_amount values are the parts that make up materailCost.
     */
    ArrayList<CostCardResponse.CoastBean.CostdetailBean> mList = new ArrayList<>();
    //已删除的原材料条目
    ArrayList<CostCardResponse.CoastBean.CostdetailBean> delList = new ArrayList<>();

    /**
     * Card being edited. It comes from the intent extra K_NAME or is created empty; dealCost keeps
     * its cost fields in step with the screen, and dealDone fills the rest before it is sent.
     */
    CostCardResponse.CoastBean bean;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_1)
    TextView et1;
    @BindView(R.id.et_2)
    TextView et2;
    @BindView(R.id.et_3)
    TextView et3;
    /**
     * Other cost; its text is read as a BigDecimal in dealCost, and empty text counts as zero.
     */
    @BindView(R.id.et_4)
    InputFromEndDecimalEditText et4;
    @BindView(R.id.et_5)
    TextView et5;

    /**
     * check1 and check2 act as a yes/no pair for isRetreat; onViewClicked always checks one and
     * unchecks the other.
     */
    @BindView(R.id.check_1)
    CheckBox check1;
    @BindView(R.id.check_2)
    CheckBox check2;
    @BindView(R.id.item_save_draft)
    TextView itemSaveDraft;
    @BindView(R.id.item_done)
    TextView itemDone;

    /**
     * Department warehouse names with the localized "select" placeholder at index 0, rebuilt when
     * the warehouse list arrives.
     */
    List<String> storeHouseList = new ArrayList<>();
    /**
     * Stays null until getStoreHouseList succeeds; toTransform and setStoreName check for null
     * before using it.
     */
    List<StorageResponse.StorageBean> mStorageBeanList = null;
    /**
     * Running sum of row amounts. dealMaterailCost rebuilds it from scratch; every other change
     * arrives as a signed delta through dealCost.
     */
    private BigDecimal materailCost = new BigDecimal("0.0");
    /**
     * Stays empty when no current department is stored; only the detail request uses it, while the
     * other requests read the department directly.
     */
    private String dep_id = "";
    /**
     * Read from the intent extra K_CURENT_TYPE; 1 makes the header show adt_name instead of
     * dish_name, and the value is sent as card_type on save.
     */
    private int curentType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_costcard;
    }


    @Override
    protected void initTitle() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        topbar.setTitle(getString(R.string.add_costcard_info));
        // The department lookup is repeated inside the null check, so dep_id is only filled when a
        // department exists.
        DeptListResponse curentDept = SPUtil.getCurentDept();
        if (curentDept != null) {
            dep_id = "" + SPUtil.getCurentDept().getDep_ID();
        }
        Intent intent = getIntent();
        // Runs before the views are filled because the choice of name below depends on this type.
        curentType = intent.getIntExtra("K_CURENT_TYPE", 0);
        if (intent.getSerializableExtra("K_NAME") != null) {
            bean = (CostCardResponse.CoastBean) intent.getSerializableExtra("K_NAME");
        } else {
            bean = new CostCardResponse.CoastBean();
        }

        String name = "";
        if (curentType == 1) {
            if (bean.getAdt_name() != null) {
                name = bean.getAdt_name();
            }
        } else {
            if (bean.getDish_name() != null) {
                name = bean.getDish_name();
            }
        }

        et1.setText(name);
        et2.setText((bean.getSpec_name() == null ? "" : bean.getSpec_name()));
        // Opening totals come from the passed bean; once rows load, dealMaterailCost recomputes
        // et3 and et5 from the rows.
        et3.setText(StringUtils.formatMoneyThree(bean.getSource_cost()));
        et4.setText(StringUtils.formatMoneyThree(bean.getOther_cost()));
        et5.setText(StringUtils.formatMoneyThree(bean.getAmount_cost()));
        remark.setText(bean.getNote() != null ? bean.getNote() : "");
        // Only the value "1" changes the radio pair here; any other value keeps isRetreat at 0 and
        // leaves the boxes as the layout sets them.
        if (bean.getConnect_store() != null && bean.getConnect_store().equals("1")) {
            isRetreat = 1;
            check1.setChecked(true);
            check2.setChecked(false);
        }
        // The selection call is guarded so that a failure to place the cursor is only logged and
        // cannot stop the screen from opening.
        try {
            //光标移到备注末尾
            remark.setSelection(remark.getText().toString().length());
        } catch (Exception e) {
            Log.e("setSelection ", e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are set once the base class
        // has laid out the screen.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before the two requests below, because their callbacks add rows
        // and notify mAdapter.
        initRv();
        costDetail();
        getStoreHouseList();
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 101 is the request code the right_btn handler passes to navigation; the selected
            // materials come back under the same extra key it sent.
            if (requestCode == 101 && data.getSerializableExtra("K_CURENT_SELECT_MAYERAIL_LIST") != null) {
                List<MaterailResponse.ListBean> data2 = (List<MaterailResponse.ListBean>) data.getSerializableExtra("K_CURENT_SELECT_MAYERAIL_LIST");
                if (data2 == null || data2.isEmpty()) return;

                // New rows start without an amount, so dealMaterailCost adds zero for them; it
                // still rebuilds the total from all rows.
                List<CostCardResponse.CoastBean.CostdetailBean> list = toTransform(data2);
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                dealMaterailCost();
                // Passing 0 lets each new row take the first warehouse from its own list when that
                // list arrives, replacing the default set in toTransform.
                setStorage(list, 0);
            }
        }
    }

    /**
     * 设置仓库选项
     *
     * @param list
     * @param iedit 为0时默认选中第一个仓库
     */
    private void setStorage(List<CostCardResponse.CoastBean.CostdetailBean> list, int iedit) {
        // One getHouseList request per row; the responses may come back in any order and each one
        // updates only its own row.
        for (CostCardResponse.CoastBean.CostdetailBean bean : list) {
            getHouseList(bean, iedit);
        }
    }

    /**
     * Builds a detail row for each picked material, using the first department warehouse as its
     * default source, or empty strings while that list is missing or empty; the empty arguments
     * are quantity and amount fields the user fills in later.
     */
    private List<CostCardResponse.CoastBean.CostdetailBean> toTransform(List<MaterailResponse.ListBean> data2) {
        List<CostCardResponse.CoastBean.CostdetailBean> list = new ArrayList<>();

        String token = SPUtil.getToken();
        String store_id = "";
        String store_name = "";
        if (mStorageBeanList != null && !mStorageBeanList.isEmpty()) {
            store_id = mStorageBeanList.get(0).getId();
            store_name = mStorageBeanList.get(0).getStorehouse_name();
        }

        for (MaterailResponse.ListBean bean1 : data2) {
            // Constructor arguments are positional, so their order must match the CostdetailBean
            // constructor exactly.
            CostCardResponse.CoastBean.CostdetailBean bean = new CostCardResponse.CoastBean.CostdetailBean(
                    bean1.getCompany_id(),
                    bean1.getCreate_time(),
                    bean1.getDep_id(),
                    "",
                    store_id,
                    store_name,
                    "",
                    "",
                    "",
                    "",
                    "",
                    bean1.getYield(),
                    bean1.getId(),
                    bean1.getSource_name(),
                    bean1.getSource_price(),
                    bean1.getBase_unit_id(),
                    bean1.getBase_unit_name(),
                    token,
                    bean1.getUser_id()
            );
            list.add(bean);
        }

        return list;
    }


    /**
     * Wires the row callbacks, the material picker button and the other-cost listener; every cost
     * change ends in dealCost.
     */
    private void initRv() {
        mAdapter = new AddCostcardAdapter(this, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Double taps are ignored so that one tap cannot open two pickers or delete two
                // rows.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                if (view.getId() == R.id.tv_store_name) {
                    // Current store name, passed to the picker as the preselected entry and used
                    // to spot an unchanged choice.
                    final String type = mList.get(position).getFrom_store_name();

                    PickerUtils.showBotomPicker(AddCostcardActivity.this, mList.get(position).getHouseStrList(), type, new PickerUtils.ItemPickerCallBack() {
                        @Override
                        public void returnItem(String str, int index) {
                            String store_id = "", store_name = "";
                            // Index 0 is the "select" placeholder that getHouseList puts first in
                            // houseStrList; choosing it clears the row's store id and name to
                            // empty strings.
                            if (index > 0) {
                                // Picking the store that is already set returns without touching
                                // the row.
                                if (StringUtils.isNotEmpty(type) && type.equals(str)) {
                                    return;
                                }
                                // houseStrList has one extra entry in front, so picker index n
                                // maps to houseBeanList element n-1; for example, index 2 gives
                                // the second warehouse.
                                StorageResponse.StorageBean storageBean = mList.get(position).getHouseBeanList().get((index - 1));
                                store_id = storageBean.getStore_id();
                                store_name = storageBean.getStorehouse_name();
                            }

                            mList.get(position).setFrom_store_id(store_id);
                            mList.get(position).setFrom_store_name(store_name);

                            mAdapter.notifyItemChanged(position);
                        }
                    });
                } else if (view.getId() == R.id.colub) {
                    // A row with no amount counts as zero when it is removed.
                    BigDecimal num = new BigDecimal("0.000");
                    if (StringUtils.isNotEmpty(mList.get(position).getReal_amount())) {
                        num = new BigDecimal(mList.get(position).getReal_amount());
                    }
                    // The row is kept in delList so that dealDone can send it marked as deleted.
                    delList.add(mList.get(position));

                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    // Subtracts the row's amount from the running total; for example, removing a
                    // row worth 6 turns a material cost of 20 into 14.
                    dealCost(new BigDecimal("0").subtract(num));
                }
            }
        });

        mAdapter.setOnEdit(new AddCostcardAdapter.onEditListener() {
            @Override
            public void onEt3(String str, int position) {
                // Empty input clears real_num but is treated as zero for the conversion.
                if (str == null || str.isEmpty()) {
                    mList.get(position).setReal_num("");
                    str = "0.00";
                } else {
                    mList.get(position).setReal_num(str);
                }

                // Only a positive rate triggers the conversion; with a zero or negative rate,
                // general_num and the row amount stay as they were.
                if (new BigDecimal(mList.get(position).getReal_rate()).compareTo(new BigDecimal("0")) == 1) {
                    // The general quantity is the real quantity divided by the rate; for example,
                    // 2.5 with a rate of 5 gives 0.5, which then prices the row.
                    BigDecimal general_num = StringUtils.divide(new BigDecimal(str), new BigDecimal(mList.get(position).getReal_rate()));
                    mList.get(position).setGeneral_num(StringUtils.formatThree(general_num));

                    dealEt5(general_num, position);
                }
            }

            @Override
            public void onEt5(String str, int position) {
                // Empty input clears general_num but still reprices the row at zero.
                if (str == null || str.isEmpty()) {
                    mList.get(position).setGeneral_num("");
                    str = "0.00";
                } else {
                    mList.get(position).setGeneral_num(str);
                }
                // The reverse conversion multiplies by the rate; for example, a general quantity
                // of 0.5 with a rate of 5 gives a real quantity of 2.5.
                if (new BigDecimal(mList.get(position).getReal_rate()).compareTo(new BigDecimal("0")) == 1) {
                    BigDecimal real_num = new BigDecimal(str).multiply(new BigDecimal(mList.get(position).getReal_rate()));
                    mList.get(position).setReal_num(StringUtils.formatThree(real_num));
                }

                // Runs even when the rate is not positive, because the row price depends only on
                // the general quantity.
                dealEt5(new BigDecimal(str), position);
            }

            @Override
            public void onEtRemark(String str, int position) {
                Log.d("vip onEtRemark", "str:" + str + ",position:" + position);
                mList.get(position).setNote(str);
            }
        });

        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the source ids of the rows already on the card to the material picker.
                List<String> sources = new ArrayList<>();
                for (CostCardResponse.CoastBean.CostdetailBean bean : mList) {
                    sources.add(bean.getSource_id());
                }

                // The result comes back through onActivityResult with request code 101.
                ARouter.getInstance().build("/select/materail/activity")
                        .withSerializable("K_CURENT_SELECT_MAYERAIL_LIST", (Serializable) sources)
                        .withInt("K_CODE", 4)
                        .navigation(mActivity, 101);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        et4.setInputFromEndDecimalTextChangeListener(new InputFromEndDecimalTextChangeListener() {
            @Override
            public void afterTextChange(BigDecimal value) {
                // A change in other cost leaves the material total alone, so a zero delta only
                // recomputes the grand total.
                dealCost(new BigDecimal("0"));
            }
        });
    }

    /**
     * Reprices one row as source_price times the general quantity and moves only the difference
     * into the total. For example, with a price of 12, a quantity of 0.5 and an old amount of 4,
     * the row becomes 6 and dealCost receives +2.
     */
    private void dealEt5(BigDecimal general_num, int position) {
        BigDecimal general_amount = new BigDecimal(mList.get(position).getSource_price()).multiply(general_num);

        BigDecimal curentCost = new BigDecimal("0.00");
        if (mList.get(position).getReal_amount() != null && !mList.get(position).getReal_amount().isEmpty()) {
            curentCost = new BigDecimal(mList.get(position).getReal_amount());
        }
        // Both the new and old amounts go through the same divideOne step, so the delta matches
        // the value stored in the row.
        general_amount = StringUtils.divideOne(general_amount);
        curentCost = StringUtils.divideOne(curentCost);
        mList.get(position).setReal_amount(general_amount + "");

        mAdapter.notifyItemChanged(position);
        dealCost(general_amount.subtract(curentCost));
    }

    @OnClick({R.id.check_1, R.id.check_2, R.id.item_save_draft, R.id.item_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_1:
                // isRetreat is sent as connect_store on save: 1 for yes, 0 for no.
                isRetreat = 1;
                check1.setChecked(true);
                check2.setChecked(false);
                break;
            case R.id.check_2:
                isRetreat = 0;
                check1.setChecked(false);
                check2.setChecked(true);
                break;
            case R.id.item_save_draft:
                // Both save buttons ignore double taps so that one tap cannot send two requests.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                dealDone(false);
                break;
            case R.id.item_done:
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                dealDone(true);
                break;
            default:
                break;
        }
    }

    /**
     * Fills in missing store names by matching each row's from_store_id against the department
     * warehouse ids. It runs after the warehouse list loads and again after the saved rows load,
     * so names are filled whichever response arrives last.
     */
    private void setStoreName() {
        if (mStorageBeanList == null) return;
        for (int i = 0; i < mList.size(); i++) {
            CostCardResponse.CoastBean.CostdetailBean bean = mList.get(i);
            // Only rows that have an id but a null or empty name are filled; the inner loop stops
            // at the first match.
            if (bean.getFrom_store_id() != null && (bean.getFrom_store_name() == null || bean.getFrom_store_name().isEmpty())) {
                for (StorageResponse.StorageBean bean1 : mStorageBeanList) {
                    if (bean.getFrom_store_id().equals(bean1.getId())) {
                        bean.setFrom_store_name(bean1.getStorehouse_name());
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 设置原材料成本
     */
    private void dealMaterailCost() {
        // Full recount: the total is reset and every row amount is added, with empty amounts
        // counted as zero.
        materailCost = new BigDecimal("0.0");
        for (CostCardResponse.CoastBean.CostdetailBean bean : mList) {
            BigDecimal num = new BigDecimal("0.000");
            if (StringUtils.isNotEmpty(bean.getReal_amount())) {
                num = new BigDecimal(bean.getReal_amount());
            }
            materailCost = materailCost.add(num);
        }
        // A zero delta here just pushes the recounted total to the screen and to bean.
        dealCost(new BigDecimal("0"));
    }


    /**
     * Adds a signed delta to materailCost, then shows the material cost, the other cost from et4
     * and their sum. For example, a material cost of 10 with a delta of 2 and an other cost of 3
     * gives 12 and 15.
     */
    private void dealCost(BigDecimal amountNum) {
        materailCost = materailCost.add(amountNum);
        et3.setText(StringUtils.formatThree(materailCost));

        // Empty other-cost text counts as zero in the total.
        BigDecimal num4 = new BigDecimal("0.000");
        if (!et4.getText().toString().isEmpty()) {
            num4 = new BigDecimal(et4.getText().toString());
        }
        et5.setText(StringUtils.formatThree(num4.add(materailCost)));

        // bean gets the same three formatted values as the screen, so a save sends what the user
        // sees.
        bean.setSource_cost(StringUtils.formatThree(materailCost));
        bean.setOther_cost(StringUtils.formatThree(num4));
        bean.setAmount_cost(StringUtils.formatThree(num4.add(materailCost)));
    }

    /**
     * Rebuilds the name list with the placeholder first, keeping picker indexes one ahead of the
     * warehouse list.
     */
    private void initStoreHouseList(List<StorageResponse.StorageBean> list) {
        storeHouseList.clear();
        storeHouseList.add(getString(R.string.select));
        if (list.size() > 0) {
            for (StorageResponse.StorageBean bean : list) {
                storeHouseList.add(bean.getStorehouse_name());
            }
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int type, int page) {

    }

    /**
     * Saves the card; true publishes it and false keeps it as a draft. The first row with no store
     * or no general quantity shows a warning naming that material and stops the save.
     */
    private void dealDone(boolean dealDone) {
        for (CostCardResponse.CoastBean.CostdetailBean bean : mList) {
            if (StringUtils.isEmpty(bean.getFrom_store_id())) {
                ToastUtils.showTipsWarning(this, String.format(getString(R.string.un_choose_store), bean.getSource_name()));
                return;
            }
            if (StringUtils.isEmpty(bean.getGeneral_num())) {
                ToastUtils.showTipsWarning(this, String.format(getString(R.string.un_input_num), bean.getSource_name()));
                return;
            }
        }
        String note = remark.getText().toString();
        // Header fields are copied from the widgets only now; the cost fields were already kept
        // current by dealCost.
        bean.setConnect_store(isRetreat + "");
        bean.setNote(note);
        //草稿0，发布1
        bean.setStatus(dealDone ? "1" : "0");
        // The request uses a new list, so marking and appending deleted rows does not change the
        // rows on screen.
        ArrayList<CostCardResponse.CoastBean.CostdetailBean> costdetail = new ArrayList<>(mList);
        if (!delList.isEmpty()) {
            //已删除的原材料条目
            for (CostCardResponse.CoastBean.CostdetailBean bean : delList) {
                // Sent with the surviving rows; deleted rows are told apart by sts set to "1".
                bean.setSts("1");
            }
            costdetail.addAll(delList);
        }
        bean.setCostdetail(costdetail);
        // Department and token are read fresh at save time instead of using dep_id.
        bean.setDep_id("" + SPUtil.getCurentDept().getDep_ID());
        bean.setToken(SPUtil.getToken());
        addCost();
    }


    /**
     * Loads the department's warehouses with a loading indicator and uses them for default stores
     * and missing names.
     */
    private void getStoreHouseList() {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "getStoreHouseList", new BaseVpObserver<BaseObj<List<StorageResponse.StorageBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                //加载提示开始
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<StorageResponse.StorageBean>> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                // A code of 1 or more counts as success; any other code shows the server message.
                if (result.getCode() >= 1) {
                    mStorageBeanList = result.getData();
                    if (mStorageBeanList != null) {
                        initStoreHouseList(mStorageBeanList);
                        // Fills store names for any saved rows that loaded before this list.
                        setStoreName();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete on error makes sure the loading indicator is hidden on
                // failure too.
                onComplete();
            }

            @Override
            public void onComplete() {
                //加载提示结束
                hideHUD();
            }
        });
    }

    /**
     * Loads the warehouses that hold one material and stores both the beans and the display names
     * on the row. When iedit is 0 and the list is not empty, the row also takes the first
     * warehouse as its source.
     */
    private void getHouseList(CostCardResponse.CoastBean.CostdetailBean bean, int iedit) {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        map.put("token", SPUtil.getToken());
        map.put("id", bean.getSource_id());
        HttpUtil.sendRequest2(map, "getHouseList", new BaseVpObserver<BaseObj<List<StorageResponse.StorageBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<StorageResponse.StorageBean>> result) {
                L.d("vip 成功返回数据" + String.valueOf(result.getData()));
                if (result.getCode() >= 1) {
                    // houseBeanList and houseStrList must stay index-aligned apart from the
                    // leading placeholder, because the picker handler relies on that offset.
                    bean.setHouseBeanList(result.getData());
                    List<String> houseStrList = new ArrayList<>();
                    houseStrList.add(getString(R.string.select));
                    if (result.getData().size() > 0) {
                        for (StorageResponse.StorageBean b1 : result.getData()) {
                            houseStrList.add(b1.getStorehouse_name());
                        }
                    }
                    bean.setHouseStrList(houseStrList);

                    // Saved rows are loaded with iedit 1 so their stored source is kept; only rows
                    // just added take the first warehouse.
                    if (iedit == 0 && bean.getHouseBeanList() != null && !bean.getHouseBeanList().isEmpty()) {
                        String store_id = bean.getHouseBeanList().get(0).getStore_id();
                        String store_name = bean.getHouseBeanList().get(0).getStorehouse_name();
                        bean.setFrom_store_id(store_id);
                        bean.setFrom_store_name(store_name);
                    }

                    // Refreshes the whole list, since this callback does not keep the row's
                    // position.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // No loading indicator is shown for this request, so errors are only logged.
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Flattens bean into request parameters, adds the card type and saves.
     */
    private void addCost() {
        Map<String, Object> map = new HashMap<>();
        try {
            // If reflection fails, the map stays empty and only card_type is sent.
            map = bean2Map(bean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        map.put("card_type", curentType + "");
        HttpUtil.sendRequest2(map, "saveCostcard", new BaseVpObserver<BaseObj<CostCardResponse.CoastBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                //加载提示开始
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CostCardResponse.CoastBean> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                // On success the saved card is returned to the caller as K_NAME with RESULT_OK and
                // this screen closes.
                if (result.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    Intent intent = new Intent();
                    intent.putExtra("K_NAME", result.getData());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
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
                //加载提示结束
                hideHUD();
            }
        });

    }

    /**
     * Loads the saved card's rows and extra fields; a bean with no id is a new card and needs no
     * request.
     */
    private void costDetail() {
        if (bean.getId() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("id", bean.getId());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "getCostcard", new BaseVpObserver<BaseObj<CostCardResponse.CoastBean>>() {
            @Override
            protected void onStart() {
                super.onStart();
                //加载提示开始
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CostCardResponse.CoastBean> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                if (result.getCode() >= 1) {
                    if (result.getData() == null) return;
                    // Only non-null values replace what initTitle showed; the other cost is
                    // written to both bean and et4.
                    if (result.getData().getOther_cost() != null) {
                        bean.setOther_cost(StringUtils.formatMoneyThree(result.getData().getOther_cost()));
                        et4.setText(StringUtils.formatMoneyThree(result.getData().getOther_cost()));
                    }
                    if (result.getData().getNote() != null) {
                        bean.setNote(result.getData().getNote());
                        remark.setText(result.getData().getNote());
                    }

                    // Rows from the server are appended to mList, then the total is recounted from
                    // all rows.
                    if (result.getData().getCostdetail() != null && !result.getData().getCostdetail().isEmpty()) {
                        mList.addAll(result.getData().getCostdetail());
                        mAdapter.notifyDataSetChanged();
                        dealMaterailCost();
                        // Names are filled now in case the warehouse list has already arrived;
                        // otherwise getStoreHouseList fills them later.
                        setStoreName();

                        // Fetches each saved row's warehouse choices while keeping its stored
                        // source.
                        setStorage(result.getData().getCostdetail(), 1);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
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
                //加载提示结束
                hideHUD();
            }
        });
    }


    /**
     * 对象字段转为请求参数Map
     *
     * @throws IllegalAccessException
     */
    public static <T> Map<String, Object> bean2Map(T gift) throws IllegalAccessException {
        // Reads only the fields declared on the bean's own class, since getDeclaredFields skips
        // inherited ones; values, including null and nested lists, go into the map as they are.
        Map<String, Object> map = new HashMap<>();
        Class c = gift.getClass();
        for (Field f : c.getDeclaredFields()) {
            f.setAccessible(true);
            // FieldName has runtime retention, which is what lets getAnnotation see it here.
            FieldName a = f.getAnnotation(FieldName.class);
            if (a == null) {
                // Fields without the annotation are keyed by their Java field name.
                map.put(f.getName(), f.get(gift));
            } else if (!a.Ignore()) {
                // Annotated fields use the alias as the key, and fields with Ignore set to true
                // are left out.
                map.put(a.value(), f.get(gift));
            }
        }
        return map;
    }

    /**
     * 操作注解,加在字段上
     */
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface FieldName {
        /**
         * 字段别名
         */
        String value() default "";

        /**
         * 为true时不加入Map
         */
        boolean Ignore() default false;
    }
}
