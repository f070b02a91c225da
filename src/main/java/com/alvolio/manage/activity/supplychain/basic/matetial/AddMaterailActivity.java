/*
 * Lets the user create a new material record or edit an existing one, then submits it to the
 * server. The record has a code, name, category, price, base and purchase units with a conversion
 * ratio, a check type, a yield rate, min/max quantities and an enabled/disabled status. On start,
 * initTitle reads the launch extras, initView wires the pickers and starts the unit-list request,
 * and in edit mode initData fills the form from the passed record. Tapping save runs checkData,
 * which copies every input into fields and returns the first error message or "". saveData then
 * reads those fields to build the "addSource" request, so checkData must run before it.
 */
package com.alvolio.manage.activity.supplychain.basic.matetial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.supplychain.firstguide.SetBasicSupplyActivity;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MaterailResponse;
import com.alvolio.manage.net.response.MaterailTypeBean;
import com.alvolio.manage.net.response.UnitResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DecimalDigitsInputFilter;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.PickerUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.InputFromEndDecimalEditTextMember;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen by this path. The launch extras K_MATTER_FIRST_ADD, K_MATTER_EDIT and
 * K_CURENT_MAYERAIL are read in initTitle.
 */
@Route(path = "/add/materail/activity")
public class AddMaterailActivity extends BaseVcActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.materail_code)
    ItemSelectedAndEditView materailCode;
    @BindView(R.id.materail_name)
    ItemSelectedAndEditView materailName;
    @BindView(R.id.materail_type)
    ItemSelectedAndEditView materailType;
    @BindView(R.id.materail_one)
    ItemSelectedAndInputDecimalView materailOne;
    @BindView(R.id.base_unit)
    ItemSelectedView baseUnit;
    @BindView(R.id.purchase_unit)
    ItemSelectedView purchaseUnit;
    @BindView(R.id.inventory_type)
    ItemSelectedView inventoryType;
    @BindView(R.id.start_use)
    CheckBox startUse;
    @BindView(R.id.stop_use)
    CheckBox stopUse;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.item_question)
    TextView itemQuestion;

    /**
     * These views form the unit-conversion row, which is visible only while both a purchase unit
     * and a base unit are chosen. The left field holds the purchase-unit quantity and the right
     * field holds the matching base-unit quantity.
     */
    @BindView(R.id.item_caigou_unit)
    TextView itemCaigouUnit;
    @BindView(R.id.et_left_unit)
    EditText etLeftUnit;
    @BindView(R.id.item_base_unit)
    TextView itemBaseUnit;
    @BindView(R.id.et_right_unit)
    EditText etRightUnit;
    @BindView(R.id.ll_change_unit)
    LinearLayout llChangeUnit;
    /**
     * The yield is typed as a percentage from 0 to 100. It is shown multiplied by 100 on load and
     * divided by 100 on save.
     */
    @BindView(R.id.et_rate)
    InputFromEndDecimalEditTextMember etRate;
    @BindView(R.id.et_min_num)
    EditText etMinNum;
    @BindView(R.id.et_max_num)
    EditText etMaxNum;


    /**
     * Units returned by getNoPageUnitList; stays null until that request succeeds. A picker
     * position p maps to mUnitList.get(p - 1), because unitList has an extra placeholder at index
     * 0.
     */
    private List<UnitResponse.UnitBean> mUnitList = null;

    /**
     * Display names shown in both unit pickers: the "select" placeholder at index 0, then each
     * unit name in server order.
     */
    private List<String> unitList = new ArrayList<>();
    private UnitResponse.UnitBean baseUnitBean = null;//基本单位
    private UnitResponse.UnitBean purchaseUnitBean = null;//采购单位
    private MaterailTypeBean mCurentMaterailTypeBean = null;//材料类别

    /**
     * Check-type choices. Index 0 is the "select" placeholder and indexes 1 to 4 are the four
     * types, so a list index is also the check_type value sent to the server.
     */
    List<String> options = new ArrayList<>();
    /**
     * -1 means no check type is chosen; otherwise it holds an index from 1 to 4 into options.
     */
    int selectPanDianType = -1;
    boolean isEdit = false;

    MaterailResponse bean;

    /**
     * Copied from the conversion fields by checkData and sent by saveData as purchase_unit_num and
     * base_unit_num.
     */
    private String leftUnitNum;
    private String rightUnitNum;


    /**
     * The record being edited; set only when K_MATTER_EDIT is true.
     */
    MaterailResponse.ListBean mItem;
    private QMUIPopup popuTips;
    /**
     * True when opened from the first-time setup flow. On a successful save this routes to the
     * supply-chain screen instead of simply closing.
     */
    private boolean isFirstAdd = false;
    /**
     * Snapshots of each input taken by checkData. saveData sends these, not the live views, so
     * edits made after validation are not included.
     */
    private String materailCodeValue;
    private String materailNameValue;
    private String materailTypeValue;
    private String materailOneValue;
    private String baseUnitValue;
    private String purchaseUnitValue;
    private String inventoryTypeValue;
    private String rateValue;

    /**
     * Trimmed text of the min and max quantity fields; an empty value is sent as "-1".
     */
    private String minNum;
    private String maxNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_materail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);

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

        // Reads the launch flags. initView and initData depend on isEdit and mItem being set here.
        Intent i = getIntent();
        isFirstAdd = i.getBooleanExtra("K_MATTER_FIRST_ADD", false);
        isEdit = i.getBooleanExtra("K_MATTER_EDIT", false);

        if (isEdit) {
            mItem = (MaterailResponse.ListBean) i.getSerializableExtra("K_CURENT_MAYERAIL");
            topbar.setTitle(getString(R.string.update_materail));
        } else {
            topbar.setTitle(getString(R.string.add_materail));
        }

        // On the first-add path, posts an EventBus event carrying SetBasicSupplyActivity's simple
        // name so that screen can respond to it.
        if (isFirstAdd) {
            EventBus.getDefault().post(new BaseEventbusBean<String>(EventBusBean.PULISH_FINNISH_ACTIVITY, SetBasicSupplyActivity.class.getSimpleName()));
        }

        materailOne.setDecNum(3);
    }

    @Override
    protected void initView() {
        regEvent = true;

        // initSelectData must run before initData, because initData indexes into options, which
        // initSelectData fills.
        initSelectData();//选择数据

        if (isEdit) {
            if (mItem != null) {
                initData();
            }
        }

        initPopuTips();


    }

    /**
     * Builds, but does not show, the help popup for the rate field. It opens below itemQuestion
     * when that view is tapped in onViewClicked.
     */
    private void initPopuTips() {
        popuTips = new QMUIPopup(mActivity, QMUIPopup.DIRECTION_BOTTOM);
        View popuItem = View.inflate(mActivity, R.layout.layout_item_popuview_tips, null);
        TextView itemTips = popuItem.findViewById(R.id.item_tips);
        itemTips.setText(R.string.out_rate_tips);

        // Fixes the popup content at 240dp wide with 5dp top and bottom margins. The offsets below
        // shift it 15dp up and 30dp left of its anchor.
        LinearLayout.LayoutParams itemLayoutparams = new LinearLayout.LayoutParams(DensityUtils.dip2px(mActivity, 240), ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutparams.topMargin = DensityUtils.dip2px(mActivity, 5);
        itemLayoutparams.bottomMargin = DensityUtils.dip2px(mActivity, 5);
        popuItem.setLayoutParams(itemLayoutparams);

        popuTips.setContentView(popuItem);
        popuTips.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        popuTips.setPositionOffsetX(DensityUtils.dip2px(mActivity, -30));
        popuTips.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        popuTips.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Fills the form from mItem. It also rebuilds the selected category and unit beans, so
        // saving without touching the pickers resends the same ids.
        materailCode.setValue(StringUtils.getStringText(mItem.getSource_code()));
        materailName.setValue(StringUtils.getStringText(mItem.getSource_name()));

        // The category bean is rebuilt only when both its id and name are present; otherwise the
        // category field stays empty and checkData will ask for one.
        if (StringUtils.isNotEmpty(mItem.getType_id())
                && StringUtils.isNotEmpty(mItem.getType_name())) {
            mCurentMaterailTypeBean = new MaterailTypeBean();
            mCurentMaterailTypeBean.setType_name(mItem.getType_name());
            mCurentMaterailTypeBean.setId(mItem.getType_id());
            materailType.setValue(mItem.getType_name());
        }

        if (StringUtils.isNotEmpty(mItem.getSource_price())) {
            materailOne.setValue(StringUtils.formatMoneyThree(mItem.getSource_price()));
        }

        if(StringUtils.isNotEmpty(mItem.getCheck_type())){//选择盘点类型
            // check_type is used directly as an index into options. For example, "2" selects
            // options.get(2), the second real type, and sets selectPanDianType to 2.
            selectPanDianType=Integer.valueOf(mItem.getCheck_type());
            inventoryType.setValue(options.get(selectPanDianType));//初始化盘点单位
        }

        if (StringUtils.isNotEmpty(mItem.getBase_unit_id())&&StringUtils.isNotEmpty(mItem.getBase_unit_name())) {//基本单位
            baseUnitBean = new UnitResponse.UnitBean(mItem.getBase_unit_id(), mItem.getBase_unit_name());
            baseUnit.setValue(mItem.getBase_unit_name());
        }

        if (StringUtils.isNotEmpty(mItem.getPurchase_unit_id())&&StringUtils.isNotEmpty(mItem.getPurchase_unit_name())) {//采购单位
            purchaseUnitBean = new UnitResponse.UnitBean(mItem.getPurchase_unit_id(), mItem.getPurchase_unit_name());
            purchaseUnit.setValue(mItem.getPurchase_unit_name());
        }


        // This tests the views' current values, not the beans, so the conversion row and its
        // stored quantities appear only when both unit names were loaded.
        if (StringUtils.isNotEmpty(baseUnit.getValue())&&StringUtils.isNotEmpty(purchaseUnit.getValue())){
            llChangeUnit.setVisibility(View.VISIBLE);
            itemCaigouUnit.setText(purchaseUnit.getValue());
            itemBaseUnit.setText(baseUnit.getValue());
            etLeftUnit.setText(StringUtils.getStringText(mItem.getPurchase_unit_num()));
            etRightUnit.setText(StringUtils.getStringText(mItem.getBase_unit_num()));
        }else {
            llChangeUnit.setVisibility(View.GONE);
        }


        // The stored yield is a fraction. For example, "0.85" becomes 0.85 × 100 = 85 and is shown
        // with two decimals.
        if (StringUtils.isNotEmpty(mItem.getYield())){
                etRate.setText(StringUtils.formatTwo(new BigDecimal(mItem.getYield()).multiply(new BigDecimal("100"))));
        }else {
            etRate.setText("");
        }

        // "-1" is the value saveData sends for an empty min or max, so it is shown as a blank
        // field here.
        if (StringUtils.isNotEmpty(mItem.getMin_num())&&!mItem.getMin_num().equals("-1")) {
            etMinNum.setText(mItem.getMin_num());
        }else {
            etMinNum.setText("");
        }

        if (StringUtils.isNotEmpty(mItem.getMax_num())&&!mItem.getMax_num().equals("-1")) {
            etMaxNum.setText(mItem.getMax_num());
        }else {
            etMaxNum.setText("");
        }

//        status 是否正常  0正常 1停用  --
        if(StringUtils.isNotEmpty(mItem.getStatus())&&mItem.getStatus().equals("1")){
            startUse.setChecked(false);
            stopUse.setChecked(true);
        }else {
            startUse.setChecked(true);
            stopUse.setChecked(false);
        }

    }

    /**
     * 初始化选择的数据
     */
    private void initSelectData() {

        // Both quantity fields also get a length filter that caps input at 10 characters.
        etMaxNum.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3),
                new InputFilter.LengthFilter(10)});
        etMinNum.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3),
                new InputFilter.LengthFilter(10)});
        initSelectPandianType();
        initUnitList();

        // The category picker screen is opened with request code 10 and receives the current
        // category bean. onActivityResult reads the chosen one back under the same K_NAME key.
        materailType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                ARouter.getInstance()
                        .build("/materail/type/activity")
                        .withBoolean("K_CODE", true)
                        .withSerializable("K_NAME", mCurentMaterailTypeBean)
                        .navigation(mActivity, 10);
            }
        });
    }

    /**
     * Rebuilds options from string resources (the placeholder plus four types) and makes the
     * check-type field open a bottom picker over them.
     */
    private void initSelectPandianType() {
        options.clear();
        Collections.addAll(options, getString(R.string.select), getString(R.string.pandian_type1), getString(R.string.pandian_type2),
                getString(R.string.pandian_type3), getString(R.string.pandian_type4));
        inventoryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = inventoryType.getValue();
                // 选择弹框初始化值
                PickerUtils.showBotomPicker(mActivity, options, type, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String item, int state) {
                        // Choosing the placeholder at position 0 clears both the displayed value
                        // and selectPanDianType.
                        if(state==0){
                            selectPanDianType = -1;
                            inventoryType.setValue("");
                        }else {//选择盘点类型
                            // Re-picking the item already shown changes nothing.
                            if (type.equals(item)) {
                                return;
                            }
                            selectPanDianType = state;
                            inventoryType.setValue(item);
                        }

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 10 is handled. A null bean in the result
        // leaves the displayed category unchanged, even though the field is overwritten with null.
        if (requestCode == 10 && resultCode == RESULT_OK) {//材料类别回来
            if (data != null) {
                mCurentMaterailTypeBean = (MaterailTypeBean) data.getSerializableExtra("K_NAME");
                if (mCurentMaterailTypeBean != null) {
                    materailType.setValue(mCurentMaterailTypeBean.getType_name());
                }
            }

        }
    }

    /**
     * Fetches the department's unit list for the current department and token, showing a HUD while
     * the request runs. On success it hands the list to the overload below, which builds the
     * picker data and attaches the unit listeners.
     */
    private void initUnitList() {
        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(params, "getNoPageUnitList", new BaseVpObserver<BaseObj<List<UnitResponse.UnitBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<UnitResponse.UnitBean>> obj) {
                L.d("成功返回数据" + obj.getData());
                // A response code of 1 or more counts as success; anything lower shows the server
                // message.
                if (obj.getCode() >= 1) {
                    mUnitList = obj.getData();
                    if (mUnitList != null)
                        initUnitList(mUnitList);
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand on error so the HUD is also hidden on failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


    /**
     * Rebuilds unitList from the server units behind the placeholder. An empty list leaves only
     * "select", so both pickers then offer the placeholder alone.
     */
    private void initUnitList(List<UnitResponse.UnitBean> mUnitList) {
        unitList.clear();
        unitList.add(getString(R.string.select));
        if (mUnitList.size() > 0) {
            for (UnitResponse.UnitBean infoBean : mUnitList) {
                unitList.add(infoBean.getUnit_name());

            }
        }

        // If the activity or unit views are gone, it returns before attaching listeners, so the
        // unit fields stay unclickable.
        if (mActivity == null || baseUnit == null || purchaseUnit == null) {
            return;
        }
        //基本单位

        baseUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = baseUnit.getValue();
                // 选择弹框初始化值
                PickerUtils.showBotomPicker(mActivity, unitList, type, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String item, int state) {
                        // Position 0 stores a bean with id "-1" and an empty name and blanks the
                        // field. showChangeUnnit then hides the conversion row because the value
                        // is empty.
                        if (state == 0) {//无
                            baseUnitBean = new UnitResponse.UnitBean("-1", "");
                            baseUnit.setValue("");
                            showChangeUnnit();
                            return;
                        }
                        if (type.equals(item)) {
                            return;
                        }
                        // Picker positions are shifted by the placeholder. For example, position 2
                        // maps to mUnitList.get(1), the second unit from the server.
                        baseUnitBean = mUnitList.get(state - 1);
                        baseUnit.setValue(item);
                        showChangeUnnit();
                    }
                });
            }
        });


        //采购单位
        purchaseUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = purchaseUnit.getValue();
                // 选择弹框初始化值
                PickerUtils.showBotomPicker(mActivity, unitList, type, new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String item, int state) {
                        if (state == 0) {//无
                            purchaseUnitBean = new UnitResponse.UnitBean("-1", "");
                            purchaseUnit.setValue("");
                            showChangeUnnit();
                            return;
                        }
                        if (type.equals(item)) {
                            return;
                        }
                        purchaseUnitBean = mUnitList.get(state - 1);
                        purchaseUnit.setValue(item);
                        showChangeUnnit();
                    }
                });
            }
        });

    }

    /**
     * Shows the conversion row and copies both unit names into its labels only when both beans
     * exist and both fields show a name; otherwise it hides the row. Quantities already typed in
     * the row are kept either way.
     */
    private void showChangeUnnit() {
        if (baseUnitBean != null && StringUtils.isNotEmpty(baseUnit.getValue())
                && purchaseUnitBean != null && StringUtils.isNotEmpty(purchaseUnit.getValue())) {//如果两个单位都选择完成 则显示单位换算
            llChangeUnit.setVisibility(View.VISIBLE);
            itemCaigouUnit.setText(purchaseUnit.getValue());
            itemBaseUnit.setText(baseUnit.getValue());
        } else {
            llChangeUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Start and stop are forced to act as a pair: tapping either one checks it and unchecks the
     * other, so exactly one stays checked.
     */
    @OnClick({R.id.item_question, R.id.start_use, R.id.stop_use, R.id.save})
    public void onViewClicked(View view) {
        // Repeated taps that ClickUtil reports as a double click are ignored, which also keeps
        // save from sending the request twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_question:
                if (popuTips != null) {
                    popuTips.show(itemQuestion);
                }
                break;
            case R.id.start_use:
                startUse.setChecked(true);
                stopUse.setChecked(false);
                break;
            case R.id.stop_use:
                startUse.setChecked(false);
                stopUse.setChecked(true);
                break;
            case R.id.save:
                saveData();
                break;
        }
    }


    /**
     * Captures all inputs into fields, then checks them in a fixed order and returns the first
     * failing message, or "" when everything passes. The price, min and max values are not
     * range-checked here.
     */
    private String checkData() {
        materailCodeValue = materailCode.getValue();
        materailNameValue = materailName.getValue();
        materailTypeValue = materailType.getValue();
        materailOneValue = materailOne.getValue();
        baseUnitValue = baseUnit.getValue();
        purchaseUnitValue = purchaseUnit.getValue();
        inventoryTypeValue = inventoryType.getValue();
        rateValue=etRate.getText().toString().trim();

        leftUnitNum = etLeftUnit.getText().toString().trim();
        rightUnitNum = etRightUnit.getText().toString().trim();

        minNum=etMinNum.getText().toString().trim();
        maxNum=etMaxNum.getText().toString().trim();

        if (StringUtils.isEmpty(materailCodeValue)) {
            return getString(R.string.enter_materail_code);
        }
        // The code is limited to 6 characters; for example, "A12345" passes and "A123456" fails.
        if (materailCodeValue.length() > 6) {
            return getString(R.string.supplier_code_et_hint);
        }
        if (StringUtils.isEmpty(materailNameValue)) {
            return getString(R.string.enter_materail_name);
        }
        if (StringUtils.isEmpty(materailTypeValue)) {
            return getString(R.string.select_materail_type);
        }
        if (StringUtils.isEmpty(materailOneValue)) {
            return getString(R.string.enter_materail_price);
        }
        if (StringUtils.isEmpty(baseUnitValue)) {
            return getString(R.string.select_base_unit);
        }

        // The conversion ratio is required only when a purchase unit is shown, and both numbers
        // must be greater than zero, because compareTo < 1 rejects both less than and equal. For
        // example, "0" is rejected and "0.5" is accepted.
        if (StringUtils.isNotEmpty(purchaseUnitValue)) {//有选择采购单位
            if (StringUtils.isEmpty(leftUnitNum) || StringUtils.isEmpty(rightUnitNum)) {//换算单位为填写将返回
                return getString(R.string.please_complete_change_unit);
            } else if (new BigDecimal(leftUnitNum).compareTo(new BigDecimal("0")) < 1) {
                return getString(R.string.please_complete_change_unit);
            } else if (new BigDecimal(rightUnitNum).compareTo(new BigDecimal("0")) < 1) {
                return getString(R.string.please_complete_change_unit);

            }

        }

        if (StringUtils.isEmpty(rateValue)) {
            return getString(R.string.enter_rate);
        }

        // The rate must lie from 0 to 100 inclusive: compareTo returns 1 only above 100 and -1
        // only below 0.
        if (new BigDecimal(rateValue).compareTo(new BigDecimal("100"))==1
                ||new BigDecimal(rateValue).compareTo(new BigDecimal("0"))==-1) {
            return getString(R.string.enter_rate)+"0~100";
        }

        //min_num < max_num
        if(StringUtils.isNotEmpty(maxNum)&&StringUtils.isNotEmpty(minNum)){
            // When both limits are given, max must be strictly greater than min. For example, min
            // 5 and max 5 is rejected.
            if(new BigDecimal(maxNum).compareTo(new BigDecimal(minNum))<1){
                return getString(R.string.max_min_num);
            }
        }



        return "";
    }

    /**
     * Validates, then sends every field to "addSource". The yield is sent as rate ÷ 100 rounded
     * half-up to 4 places, for example 85.5 becomes 0.8550. The status is "0" when the start box
     * is checked and "1" otherwise.
     */
    private void saveData() {

        String error = checkData();

        if (StringUtils.isNotEmpty(error)) {
            ToastUtils.showTipsWarning(error);
            return;
        }

        Map<String, Object> params = new HashMap<>();

        // The id is sent only when editing; otherwise the add and edit requests carry the same
        // parameter set.
        if (isEdit) {
            if (mItem != null) {
                params.put("id", mItem.getId() + "");
            }
        }

        params.put("source_code", materailCodeValue);
        params.put("source_name", materailNameValue);
        if (mCurentMaterailTypeBean != null) {
            params.put("type_id", mCurentMaterailTypeBean.getId());
            params.put("type_name", mCurentMaterailTypeBean.getType_name());
        }
        params.put("source_price", materailOneValue);
        // If the unit list never loaded, all six unit parameters are sent empty, even when
        // initData rebuilt the unit beans.
        if (mUnitList != null) {
            if (baseUnitBean != null) {
                params.put("base_unit_id", baseUnitBean.getId());
                params.put("base_unit_name", baseUnitBean.getUnit_name());
            } else {
                params.put("base_unit_id", "");
                params.put("base_unit_name", "");
            }

            // A purchase bean from the placeholder choice has id "-1" and an empty name, and it is
            // sent with whatever conversion text was last entered.
            if (purchaseUnitBean != null) {
                params.put("purchase_unit_id", purchaseUnitBean.getId());
                params.put("purchase_unit_name", purchaseUnitBean.getUnit_name());
                params.put("base_unit_num", rightUnitNum);
                params.put("purchase_unit_num", leftUnitNum);
            } else {
                params.put("purchase_unit_id", "");
                params.put("purchase_unit_name", "");
                params.put("base_unit_num", "");
                params.put("purchase_unit_num", "");

            }
        } else {
            params.put("base_unit_id", "");
            params.put("base_unit_name", "");
            params.put("purchase_unit_id", "");
            params.put("purchase_unit_name", "");
            params.put("base_unit_num", "");
            params.put("purchase_unit_num", "");

        }

        // The chosen index from 1 to 4 is sent as text, and an empty string is sent when none is
        // chosen.
        if(selectPanDianType!=-1){
            params.put("check_type", selectPanDianType+"");
        }else {
            params.put("check_type", "");
        }


        //没有填写数据 使用-1来代替
        if(StringUtils.isNotEmpty(minNum)){
            params.put("min_num", minNum);
        }else {
            params.put("min_num", "-1");
        }

        if(StringUtils.isNotEmpty(maxNum)){
            params.put("max_num", maxNum);
        }else {
            params.put("max_num", "-1");
        }



        //产出率
        params.put("yield", new BigDecimal(rateValue).divide(new BigDecimal("100"),4, BigDecimal.ROUND_HALF_UP));


//        status 是否正常  0正常 1停用  --
        params.put("status",startUse.isChecked()?"0":"1");

        // The department id and token come from SPUtil, the same source used by the unit-list
        // request.
        params.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        params.put("token", SPUtil.getToken());

        // Add and edit both post to "addSource"; only the presence of "id" differs between them.
        HttpUtil.sendRequest2(params, "addSource", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // A code of 1 or more is treated as success, and the toast text depends on isEdit.
                if (obj.getCode() >= 1) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.modify_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }

                    // The first-add path records that supply setup has started and navigates
                    // onward. Otherwise it posts the PULISH_SOURCE_LIST event and closes this
                    // screen.
                    if (isFirstAdd) {
                        SPUtil.setHasStartSupply(true);
                        ARouter.getInstance()
                                .build("/provide/chain/activity")
                                .navigation();
                    } else {
                        EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_SOURCE_LIST, ""));
                        doOnBackPressed();
                    }


                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


}
