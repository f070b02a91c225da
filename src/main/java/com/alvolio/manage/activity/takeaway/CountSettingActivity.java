/*
 * Shows the current store's collection bank account and its balance and pending amounts, for
 * either dine-in or takeaway. initView loads the account through getDetail, and setPerson copies
 * the answer into the text views. The shared field type picks the business line; the popup built
 * in initTitle changes it and reloads, and both web-page links send it along. A
 * PULISH_RECEIVE_ACCOUNT event reloads the account as well. The account is only fetched when the
 * user has the collection-account permission; otherwise the views keep their layout defaults.
 */
package com.alvolio.manage.activity.takeaway;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.TestAdapter;
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.DlyApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.DensityUtils;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.MaxHeightRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/count/setting/activity")
public class CountSettingActivity extends BaseVcActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.receive_balance)
    TextView receiveBalance;
    @BindView(R.id.receive_pend_fund)
    TextView receivePendFund;
    @BindView(R.id.account_record_center)
    TextView accountRecordCenter;
    @BindView(R.id.jiesuan_record)
    TextView jiesuanRecord;
    @BindView(R.id.account_edit)
    TextView accountEdit;
    @BindView(R.id.item_text1)
    TextView itemText1;
    @BindView(R.id.item_text2)
    TextView itemText2;
    @BindView(R.id.item_text3)
    TextView itemText3;
    @BindView(R.id.item_text4)
    TextView itemText4;
    @BindView(R.id.item_text5)
    TextView itemText5;
    @BindView(R.id.item_text6)
    TextView itemText6;
    @BindView(R.id.item_text1_label)
    TextView itemText1Label;
    @BindView(R.id.item_text2_layout)
    LinearLayout itemText2Layout;
    @BindView(R.id.item_text)
    TextView itemText;
    @BindView(R.id.item_type)
    TextView itemType;

    /**
     * Doubles as the index into the popup's label list, so the value 1 starts the screen on the
     * second label, takeaway.
     */
    int type = 1;//  0堂食  1外卖

    /**
     * Stays null until the first successful fetch, so the edit route may pass null if clicked
     * before then.
     */
    private BankInfoResponse bankInfoResponse; // 当前门店下的银行信息详情

    /**
     * Captured once, before the personal branch overwrites the label, so a later company account
     * can restore it.
     */
    private CharSequence companyLabel; // 布局中第一行的默认标签


    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_setting;
    }

    /**
     * Hides the edit button and the plain item text, shows the type selector, and builds the popup
     * before initView loads any data.
     */
    @Override
    protected void initTitle() {
        getIntent();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.count_setting));
        accountEdit.setVisibility(View.GONE);
        itemText.setVisibility(View.GONE);
        itemType.setVisibility(View.VISIBLE);
        initPopupMenu();
    }

    /**
     * The local type here is the event's kind, not the dine-in/takeaway field, which the reload
     * reads unchanged.
     */
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        L.d(TAG, type + "=====" + event.getObj().toString());
        if (EventBusBean.PULISH_RECEIVE_ACCOUNT == type) {
            getDetail();
        }
    }

    /**
     * Sets the inherited regEvent flag, starts the fetch, and then sets which web-page links are
     * enabled from the stored permissions.
     */
    @Override
    protected void initView() {
        regEvent = true;
        getDetail();
        initAuthPage();
    }

    /**
     * A link whose permission is missing is disabled rather than hidden.
     */
    private void initAuthPage() {
        accountRecordCenter.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.getKey()));
        jiesuanRecord.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_SETTLEMENT_SETTING.getKey()));
    }

    /**
     * Account type "0" is treated as personal and any other value as company. Balance and pending
     * amount pass through the money formatter in both cases.
     */
    private void setPerson() {
        // Reads the label only while companyLabel is null, which is before setPerson has ever
        // changed it.
        if (null == companyLabel) {
            companyLabel = itemText1Label.getText();
        }
        //个人账户
        if (bankInfoResponse.getAccount_type().equals("0")){
            // A personal account shows the holder's name in the first row and hides the second
            // row.
            itemText1Label.setText(getString(R.string.receive_account_name));
            itemText2Layout.setVisibility(View.GONE);
            itemText1.setText(bankInfoResponse.getAccount_name());
        }else {
            //公司账号
            itemText1Label.setText(companyLabel);
            // A company account shows the company name and restores the second row for the account
            // number.
            itemText2Layout.setVisibility(View.VISIBLE);
            itemText1.setText(bankInfoResponse.getCompany_name());
            itemText2.setText(bankInfoResponse.getAccount_no());
        }
        itemText3.setText(bankInfoResponse.getBank_name());
        itemText4.setText(bankInfoResponse.getDepart_bank_name());
        itemText5.setText(bankInfoResponse.getBank_account());
        itemText6.setText(bankInfoResponse.getRelation_mobile());
        receiveBalance.setText(StringUtils.formatMoneyNoPreWithRegx(bankInfoResponse.getBalance()));
        receivePendFund.setText(StringUtils.formatMoneyNoPreWithRegx(bankInfoResponse.getWill_collected()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    /**
     * The four ids match the listeners set up in the binding class; the view id picks the branch.
     */
    @OnClick({R.id.account_edit, R.id.account_record_center, R.id.jiesuan_record, R.id.item_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_edit:
                // Passes the loaded account, possibly null, under the key "K_NAME" to the account
                // editing screen.
                ARouter.getInstance().build("/add/receive/account/activity")
                        .withSerializable("K_NAME", bankInfoResponse)
                        .navigation();
                break;
            case R.id.account_record_center:

                // The format arguments go in this order: token, store id, current type, then
                // language. They must match the placeholders in the URL template.
                RouterCenter.toWebActivity(String.format(H5Url.H5URL_ACCOUNT_RECORD_CENTER,
                        SPUtil.getToken(),
                        SPUtil.getCurentDept().getDep_ID(),
                        type,
                        LanguageUtils.getCurentLocalLanguage()), false);
                break;
            case R.id.jiesuan_record:
                // The extra argument becomes "true" or "false" from the reconciliation permission,
                // placed before type.
                RouterCenter.toWebActivity(String.format(H5Url.H5URL_JIESUAN_RECORD,
                        SPUtil.getToken(),
                        SPUtil.getCurentDept().getDep_ID(),
                        SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.getKey()) + "",
                        type,
                        LanguageUtils.getCurentLocalLanguage()), false);
                break;
            case R.id.item_type:
                // Only shows the popup when it exists and is not already open, so a repeated tap
                // does nothing.
                if (null != mNormalAllPopup && !mNormalAllPopup.isShowing()) {
                    mNormalAllPopup.show(itemType);
                }
                break;

        }
    }


    private QMUIPopup mNormalAllPopup;
    private void initPopupMenu() {
        // The list position equals the type value: position 0 is the dine-in label and position 1
        // the takeaway label.
        List<String> list=new ArrayList<>();
        list.add(getString(R.string.food_banner));
        list.add(getString(R.string.takeaway_banner));

        mNormalAllPopup = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
        View popView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
        MaxHeightRecyclerView listView = popView.findViewById(R.id.item_select_recyclerView);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        TestAdapter mAllDeptListAdapter = new TestAdapter("", mActivity, list);
        // Marks the label of the current type as selected before the first show.
        mAllDeptListAdapter.setSelectText(list.get(type));
        mAllDeptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast second tap is dropped so one selection triggers only one reload.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                mAllDeptListAdapter.setSelectText(list.get(position));
                mAllDeptListAdapter.notifyDataSetChanged();
                itemType.setText(list.get(position));
                if (null != mNormalAllPopup && mNormalAllPopup.isShowing()) {
                    mNormalAllPopup.dismiss();
                }
                // type is updated before getDetail so the request carries the newly chosen
                // delivery_tag. Choosing position 0, for example, fetches with delivery_tag "0".
                type=position;
                getDetail();
            }
        });

        listView.setAdapter(mAllDeptListAdapter);
        // The shared popup layout has an add entry that this selector does not use.
        popView.findViewById(R.id.item_add_dept).setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5 dp top margin, with the -15 dp offset below, sets the popup's position relative to
        // the selector.
        params.topMargin = DensityUtils.dip2px(mActivity, 5);

        popView.setLayoutParams(params);

        mNormalAllPopup.setContentView(popView);
        mNormalAllPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mNormalAllPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mNormalAllPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        // Sets the selector text to the starting type's label, the takeaway label for type 1.
        itemType.setText(list.get(type));

    }
//====================================网络请求========================================

    /**
     * 门店银行账户信息
     */
    private void getDetail() {

        // Without the collection-account permission no request is sent and no HUD is shown.
        if (!SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey())) {
            return;
        }

        // Store id, current type as delivery_tag, and the token are all sent as strings.
        Map<String, String> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        request.put("delivery_tag", type + "");
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendDlyRequest(new HttpUtil.DlyMethodSelect<BankInfoResponse>() {
            @Override
            public Observable<BaseObj<BankInfoResponse>> selectM(DlyApiService s) {
                return s.getDlyBankInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<BankInfoResponse>>() {
            // The HUD appears when the subscription starts and is hidden in onComplete.
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<BankInfoResponse> model) {
                L.d("成功返回数据" + String.valueOf(model.getData()));

                // A code below 1 counts as a failure; the server message is shown and the previous
                // account stays displayed.
                if (model.getCode() < 1) {
                    ToastUtils.showTipsFail(mActivity, model.getMsg());
                    return;
                }

                // A success with null data leaves both the field and the views unchanged.
                if (null != model.getData()) {
                    bankInfoResponse = model.getData();
                    setPerson();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // In RxJava, onError and onComplete are exclusive ends, so calling onComplete here
                // is what hides the HUD after a failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

}
