/*
 * Lets a user pick which payment methods a store accepts and saves that choice. The left list
 * (mList) holds payment categories and the right list (mChildList) holds the sub-items of the
 * category selected at index pos. Loading is chained: requestDepConfig fetches the store's saved
 * settings, getPayType then fetches every available method, and initData merges the two into
 * checked and enable flags before selecting the first category. Taps on the right list and the
 * check-all row change those flags in place. Items in the scan category and same-dict items in the
 * category at index 3 are kept from both being checked. save posts the result as JSON.
 */
package com.alvolio.manage.activity.depstore.paytype;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PayLeftAdapter;
import com.alvolio.manage.adapter.PayRightAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.BaseRequest;
import com.alvolio.manage.net.request.DeptIdRequest;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.PayTypeResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.BottomDialog;
import com.alvolio.manage.widget.CustomTipsDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter opens this screen by this path; the caller is expected to put the store id under
 * "K_CURENT_DEPT_ID".
 */
@Route(path = "/pay/type/activity/")
public class PayTypeActivity extends BaseVcListActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_check)
    ImageView itemCheck;
    @BindView(R.id.item_check_layout)
    LinearLayout itemCheckLayout;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.item_text)
    TextView itemText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_sure)
    TextView itemSure;
    @BindView(R.id.item_right)
    TextView itemRight;

    private PayLeftAdapter leftAdapter;
    private PayRightAdapter rightAdapter;

    /**
     * Categories for the current locale, in server order; the code treats index 2 and index 3 as
     * the scan and wallet groups whose same-dict items exclude each other.
     */
    private List<PayTypeResponse.PayTypeBean> mList = new ArrayList<>();
    /**
     * Holds the same bean objects as the selected category's e_wallet, so toggling an item here
     * also changes mList, which is what save reads.
     */
    private List<PayTypeResponse.PayTypeBean> mChildList = new ArrayList<>();

    private DepConfigResponse mDepConfigResponse = null;
    /**
     * Stays -1 when the intent has no id, and then requestDepConfig returns without loading
     * anything.
     */
    private int mDeptId = -1;//门店id

    @Override
    protected void initTitle() {
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.receive_type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initLeft();
        initRight();
        // Starts the config-then-pay-types request chain; the lists stay empty until both succeed.
        requestDepConfig();
        bottomDialog();
    }

    @OnClick({R.id.item_check_layout, R.id.item_sure, R.id.item_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_check_layout:
                // The flag is flipped first so that checkImg and changeAll both read the new
                // state.
                checkAll = !checkAll;
                checkImg();
                changeAll();
                break;
            case R.id.item_sure:
                // Drops a second tap on save that comes too soon, so the settings are not posted
                // twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                save();
                break;
            case R.id.item_right://添加信用卡
                ARouter.getInstance()
                        .build("/add/credit/activity")
                        .navigation();
                break;
        }

    }

    private void changeAll() {
        // In the scan category, checking all must also update the same-dict items in the group at
        // index 3, so this branch edits both lists.
        if(mList.get(pos).getId().equals(StringUtils.payScan)
                && mList.size() > 3){
            List<PayTypeResponse.PayTypeBean> list = mList.get(pos).getE_wallet();

            for (PayTypeResponse.PayTypeBean bean1 : list) {

                List<PayTypeResponse.PayTypeBean> list2 = mList.get(3).getE_wallet();

                for (PayTypeResponse.PayTypeBean bean2 : list2) {
                    // Items are matched by dict, not by id. When checkAll is true the counterpart
                    // is unchecked and disabled ("0"); when it is false the counterpart is enabled
                    // again.
                    if(bean1.getDict().equals(bean2.getDict())){
                        if(checkAll){
                            bean2.setChecked(false);
                        }
                        bean2.setEnable(checkAll ? "0" : "1");
                    }
                }

                // Only enabled items follow the check-all state; disabled ones keep their checked
                // flag.
                if(StringUtils.getStringText(bean1.getEnable()).equals("1")){
                    bean1.setChecked(checkAll);
                }
            }
            rightAdapter.notifyDataSetChanged();
        }else{
            // Outside the scan case, every enabled sub-item of the current category takes the
            // check-all state.
            for (PayTypeResponse.PayTypeBean bankBean : mChildList) {
                if(StringUtils.getStringText(bankBean.getEnable()).equals("1")){
                    bankBean.setChecked(checkAll);
                }
            }
            rightAdapter.notifyDataSetChanged();
        }
    }

    private void checkImg() {
        int resId = R.mipmap.icon_normal_check_false;
        if (checkAll) {
            resId = R.mipmap.icon_normal_check_true;
        }
        itemCheck.setImageResource(resId);
    }

    private void initLeft() {
        leftAdapter = new PayLeftAdapter(mActivity, mList);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickOne(position);
            }
        });
        recyclerCategory.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerCategory.setAdapter(leftAdapter);
    }

    private void initRight() {
        rightAdapter = new PayRightAdapter(mActivity, mChildList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                checkOne(position);
            }
        });
    }

    /**
     * Index of the selected category in mList; changeAll, checkOne and onResume read it.
     */
    private int pos = 0;

    QMUIBottomSheet addDialog;
    QMUIBottomSheet enableDialog;

    private void clickOne(int position) {
        pos = position;
        PayTypeResponse.PayTypeBean bean = mList.get(position);

        // Shows the category's note above the right list, or hides the text view when there is no
        // note.
        if(StringUtils.isNotEmpty(bean.getNote())){
            itemText.setText(bean.getNote());
            itemText.setVisibility(View.VISIBLE);
        }else{
            itemText.setText("");
            itemText.setVisibility(View.GONE);
        }

        leftAdapter.setClickPos(bean);
        leftAdapter.notifyDataSetChanged();

        // Rebuilds the right list from the chosen category; a null or empty e_wallet leaves it
        // empty.
        mChildList.clear();
        if (bean.getE_wallet() != null && !bean.getE_wallet().isEmpty()) {
            mChildList.addAll(bean.getE_wallet());
        }
        if(rightAdapter != null){
            rightAdapter.notifyDataSetChanged();
        }
        // The check-all row is only shown when there are two or more sub-items, and then its icon
        // is synced with their current state.
        if(mChildList.size() < 2){
            itemCheckLayout.setVisibility(View.GONE);
        }else{
            itemCheckLayout.setVisibility(View.VISIBLE);
            isCheckAll();
        }

        itemRight.setVisibility(View.GONE);
        // The add-card button is hidden by default and only shown for the credit category; picking
        // the scan category may open one of the setup sheets instead.
        if(StringUtils.payScan.equals(bean.getId())){
            showOnlie();
        }else if(StringUtils.payCredit.equals(bean.getId())){
            itemRight.setVisibility(View.VISIBLE);
        }

    }

    private void showOnlie(){
        // With no bank info saved, the add-account sheet is shown; otherwise the enable-online-pay
        // sheet is shown when isScanOpen is false. A sheet that is already showing is not shown
        // again.
        if(SPUtil.getBankInfo() == null){
            if(addDialog != null && !addDialog.isShowing()){
                addDialog.show();
            }
        }else if(!StringUtils.isScanOpen()){
            if(enableDialog != null && !enableDialog.isShowing()){
                enableDialog.show();
            }
        }
    }

    /**
     * Drives the check-all icon and the value that changeAll applies.
     */
    private boolean checkAll;

    /**
     * Sets checkAll true only when every item in mChildList is checked, disabled ones included. An
     * empty list gives true.
     */
    private void isCheckAll() {
        checkAll = true;
        for (PayTypeResponse.PayTypeBean bankBean : mChildList) {
            if (!bankBean.getChecked()) {
                checkAll = false;
                break;
            }
        }
        checkImg();
    }

    /**
     * Toggles one sub-item. For the scan category it first looks for a same-dict item in the group
     * at index 3 and resolves the conflict between the two.
     */
    private void checkOne(int position) {
        PayTypeResponse.PayTypeBean bankBean = mChildList.get(position);

        // Disabled items ("0", or anything but "1") ignore taps.
        if(!bankBean.getEnable().equals("1")){
            return;
        }

        if(mList.get(pos).getId().equals(StringUtils.payScan)
                && mList.size() > 3){
            // toggle directly only when no matching item exists in the fourth group
            boolean check = true;
            List<PayTypeResponse.PayTypeBean> list = mList.get(3).getE_wallet();
            for (PayTypeResponse.PayTypeBean bean : list) {
                if(bankBean.getDict().equals(bean.getDict())){
                    // Unchecking a scan item re-enables its counterpart and leaves both unchecked.
                    if(bankBean.getChecked()){
                        bean.setEnable("1");
                        bean.setChecked(false);
                        bankBean.setChecked(false);
                    }else if(bean.getChecked()){
                        checkDialog(new CustomMsgDialogListener() {
                            @Override
                            public void onClickSure() {
                                bean.setEnable("0");
                                bean.setChecked(false);
                                bankBean.setChecked(true);
                                rightAdapter.notifyItemChanged(position);
                                isCheckAll();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                    }else{
                        // Neither is checked: the scan item is checked and the counterpart is
                        // disabled. For example, checking scan item "X" sets wallet item "X" to
                        // enable "0" and unchecked.
                        bean.setEnable("0");
                        bean.setChecked(false);
                        bankBean.setChecked(true);
                    }

                    check = false;
                    break;
                }
            }

            // No same-dict item was found in the group at index 3, so the item is toggled like in
            // any other category.
            if(check){
                bankBean.setChecked(!bankBean.getChecked());
            }
        }else{
            bankBean.setChecked(!bankBean.getChecked());
        }

        rightAdapter.notifyItemChanged(position);


        // An unchecked item is enough to rule out check-all without a scan; otherwise the whole
        // list is rechecked.
        if (!bankBean.getChecked()) {
            checkAll = false;
            checkImg();
        } else {
            isCheckAll();
        }
    }

    /**
     * Confirm sheet shown before a checked counterpart is switched off; tapping outside cannot
     * close it, so the user must choose.
     */
    private void checkDialog(CustomMsgDialogListener listener) {
        CustomTipsDialog builder = new CustomTipsDialog(mActivity);
        builder.setSureText(getString(R.string.confirm));
        builder.setCancelText(getString(R.string.cancel));
        builder.setMsg(getString(R.string.pay_cancel_befor));
        builder.setCanceledOnTouchOutside(false);
        builder.setCustomMsgDialogListener(listener);
        builder.show();
    }

    //初始化 渲染界面
    private void initData(PayTypeResponse response) {
        // "en" selects the en_US list, "zh" the zh_CN list, and any other value the ms_MY list.
        String ss = SPUtil.getLocaleStr();

        mList.clear();
        if (ss.equals("en")) {
            mList.addAll(response.getEn_US());
        } else if (ss.equals("zh")) {
            mList.addAll(response.getZh_CN());
        } else {
            mList.addAll(response.getMs_MY());
        }

        // Collects the ids of the saved categories and of their saved sub-items from the store
        // config's pay_type JSON, all in one flat list.
        List<String> checkList = new ArrayList<>();

        if (mDepConfigResponse != null && StringUtils.isNotEmpty(mDepConfigResponse.getPay_type())) {
            List<PayTypeResponse.PayTypeBean> list = JSON.parseArray(mDepConfigResponse.getPay_type(), PayTypeResponse.PayTypeBean.class);

            if(list != null && list.size() > 0){
                for (PayTypeResponse.PayTypeBean payTypeBean : list) {
                    checkList.add(payTypeBean.getId());
                    if(payTypeBean.getE_wallet() != null && payTypeBean.getE_wallet().size() > 0){
                        for (PayTypeResponse.PayTypeBean payTypeBean1 : payTypeBean.getE_wallet()) {
                            checkList.add(payTypeBean1.getId());
                        }
                    }
                }
            }
        }



        if (mList != null && !mList.isEmpty()) {
            for (PayTypeResponse.PayTypeBean bean : mList) {
                // A category is checked when its own id was saved. A saved sub-item below also
                // checks its parent.
                if(checkList.contains(bean.getId())){
                    bean.setChecked(true);
                }

                if(bean.getE_wallet() != null && bean.getE_wallet().size() > 0){
                    for (PayTypeResponse.PayTypeBean bean2 : bean.getE_wallet()) {
                        if(checkList.contains(bean2.getId())){
                            bean2.setChecked(true);
                            bean.setChecked(true);
                        }

                        // Every sub-item starts enabled, then the rules below may disable it.
                        bean2.setEnable("1");

                        // While online scan is off, every sub-item of the scan category is
                        // disabled and unchecked.
                        if(!StringUtils.isScanOpen()){
                            if(StringUtils.payScan.equals(bean.getId())){
                                bean2.setEnable("0");
                                bean2.setChecked(false);
                            }
                        }else{
                            // The wallet category is reached after the group at index 2 in this
                            // loop, so that group's checked flags are already set. A wallet item
                            // is disabled and unchecked when a checked item with the same dict
                            // exists there.
                            if(StringUtils.payWallet.equals(bean.getId()) && mList.size() > 2){
                                List<PayTypeResponse.PayTypeBean> beanList = mList.get(2).getE_wallet();

                                for (PayTypeResponse.PayTypeBean bean3 : beanList) {
                                    if(bean3.getChecked() && bean2.getDict().equals(bean3.getDict())){
                                        bean2.setEnable("0");
                                        bean2.setChecked(false);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


            }
            if (leftAdapter != null) {
                leftAdapter.notifyDataSetChanged();
            }
            // Selects the first category so the right list, note and check-all row match the new
            // data.
            clickOne(0);
            dealCredit();
        }
    }

    /**
     * Enables the first credit sub-item only when both isEnableCredit and isCreditSize are true,
     * and disables it otherwise. Only the first credit category found is changed.
     */
    private void dealCredit(){
        for (PayTypeResponse.PayTypeBean bean : mList) {
            if(!bean.getId().equals(StringUtils.payCredit)){
                continue;
            }

            if(bean.getE_wallet() == null || bean.getE_wallet().isEmpty()){
                // A credit category without sub-items ends the scan.
                break;
            }

            PayTypeResponse.PayTypeBean curent = bean.getE_wallet().get(0);
            if(StringUtils.isEnableCredit() && StringUtils.isCreditSize()){
                curent.setEnable("1");
            }else{
                curent.setEnable("0");
            }
        }
    }

    //数据保存
    private void save() {
        // Builds the payload from mList. Every category is sent with checked true and enable "0",
        // holding only its checked sub-items, each with enable "1".
        List<PayTypeResponse.PayTypeBean> payTypeBeans = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (PayTypeResponse.PayTypeBean bean : mList) {
                // Example: categories A{a1 checked, a2 unchecked} and B{} give [A{true,"0",[a1
                // "1"]}, B{true,"0",[]}].
                PayTypeResponse.PayTypeBean bean1 = new PayTypeResponse.PayTypeBean(bean.getId(), bean.getDict(),
                        bean.getNote(), true, "0");
                List<PayTypeResponse.PayTypeBean> beanList = new ArrayList<>();
                if (bean.getE_wallet() != null && bean.getE_wallet().size() > 0) {
                    for (PayTypeResponse.PayTypeBean payTypeBean : bean.getE_wallet()) {
                        if (payTypeBean.getChecked()) {
                            PayTypeResponse.PayTypeBean bean2 = new PayTypeResponse.PayTypeBean(payTypeBean.getId(), payTypeBean.getDict(),
                                    payTypeBean.getNote(), payTypeBean.getChecked(), "1");
                            beanList.add(bean2);
                        }
                    }
                }
                bean1.setE_wallet(beanList);
                payTypeBeans.add(bean1);
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", mDeptId);
        // The list is sent as one JSON string beside the store id and the token.
        map.put("pay_type", JSON.toJSONString(payTypeBeans));
        map.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.setPayType(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                // Only code 1 counts as saved; the screen then closes. Any other code shows the
                // server message and keeps the screen open.
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.save_success));
                    doOnBackPressed();
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Calls onComplete so the HUD is hidden on failure too.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    //获取门店设置
    private void requestDepConfig() {
        // Without a store id there is nothing to load.
        if (mDeptId == -1) {
            return;
        }

        DeptIdRequest request = new DeptIdRequest(mDeptId);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DepConfigResponse>() {
            @Override
            public Observable<BaseObj<DepConfigResponse>> selectM(ApiService service) {
                return service.selectDepConfig(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DepConfigResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<DepConfigResponse> obj) {
                // The pay types are only requested after the config arrives, so initData can mark
                // the saved choices.
                if (obj.getCode() == 1) {
                    mDepConfigResponse = obj.getData();
                    if (mDepConfigResponse != null) {
                        getPayType();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    // 获取所有支付方式
    private void getPayType() {
        BaseRequest request = new BaseRequest();
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<PayTypeResponse>() {
            @Override
            public Observable<BaseObj<PayTypeResponse>> selectM(ApiService service) {
                return service.getPayType(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<PayTypeResponse>>() {
            @Override
            protected void onStart() {
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PayTypeResponse> baseObj) {
                // Here any code of 1 or above is taken as success.
                if (baseObj.getCode() >= 1) {
                    PayTypeResponse response = baseObj.getData();

                    if (response != null) {
                        initData(response);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * Builds both setup sheets once; showOnlie shows them. One links to adding a bank account, the
     * other to enabling online pay.
     */
    private void bottomDialog(){
        addDialog = new BottomDialog.BottomSheetBuilder(this)
                .setImg(R.mipmap.icon_add_account)
                .setTitle(R.string.add_account_first)
                .setMsg(R.string.add_account_text)
                .setBtn(R.string.add_bank_now)
                .setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String loginName) {
                        ARouter.getInstance()
                                .build("/financial/supply/activity")
                                .navigation();
                    }
                })
                .build();
        enableDialog = new BottomDialog.BottomSheetBuilder(this)
                .setTitle(R.string.enable_online_pay_first)
                .setBtn(R.string.start_now)
                .setOnListener(new BottomDialog.BottomSheetBuilder.OnListener() {
                    @Override
                    public void onItemClick(String loginName) {
                        ARouter.getInstance()
                                .build("/enable/pay/activity")
                                .navigation();
                    }
                })
                .build();
    }

    /**
     * Left empty: the lists are filled by the two requests, not by paging.
     */
    @Override
    public void loadListData(SmartRefreshLayout smartRefreshLayout, int offset, int limit) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // re-enable the items of the third group and refresh the current selection
        if(StringUtils.isScanOpen() && mList.size() > 2){
            // On the first resume mList is still empty, so this block only acts once data is
            // loaded.
            List<PayTypeResponse.PayTypeBean> e_wallet = mList.get(2).getE_wallet();

            for (PayTypeResponse.PayTypeBean bean : e_wallet) {
                bean.setEnable("1");
            }

            leftAdapter.notifyDataSetChanged();

            // Re-selecting the current category rebuilds the right list with the new flags, and
            // may show a setup sheet again when it is the scan category.
            clickOne(pos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses any sheet that is still showing, so none stays up after the screen is
        // destroyed.
        if(addDialog != null && addDialog.isShowing()){
            addDialog.dismiss();
        }
        if(enableDialog != null && enableDialog.isShowing()){
            enableDialog.dismiss();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
