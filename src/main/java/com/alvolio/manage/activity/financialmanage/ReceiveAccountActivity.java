/*
 * Shows a department's collection bank account along with its balance and pending funds. The
 * account is first read from the SPUtil cache. If one is cached, setPerson renders it straight
 * away; if not, getDetail requests it from the server, but only when the user holds the
 * collection-account permission. A successful request replaces bankInfoResponse, re-renders the
 * views and writes the data back to SPUtil. An event of type PULISH_RECEIVE_ACCOUNT triggers the
 * same request again. Clicks open the H5 bill and settlement record pages, or open the add/edit
 * account screen with the current data.
 */
package com.alvolio.manage.activity.financialmanage;

import android.os.Bundle;
import android.view.View;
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
import com.alvolio.manage.arouter.RouterCenter;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.LanguageUtils;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 收款账户
 */
@Route(path = "/receive/account/activity")
public class ReceiveAccountActivity extends BaseVcActivity {
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.receive_balance)
    TextView receiveBalance;
    @BindView(R.id.receive_pend_fund)
    TextView receivePendFund;
    @BindView(R.id.account_record_center)
    TextView accountRecordCenter;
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
    @BindView(R.id.item_text7)
    TextView itemText7;
    @BindView(R.id.item_text1_label)
    TextView itemText1Label;
    @BindView(R.id.item_text2_layout)
    LinearLayout itemText2Layout;
    @BindView(R.id.item_text)
    TextView itemText;
    @BindView(R.id.item_type)
    TextView itemType;
    @BindView(R.id.jiesuan_record)
    TextView jiesuanRecord;
    @BindView(R.id.item_text8)
    TextView itemText8;
    @BindView(R.id.item_text9)
    TextView itemText9;
    /**
     * The item_type click shows this popup only when it exists and is not already showing.
     */
    private QMUIPopup mNormalAllPopup;
    /**
     * Account data shared by setPerson, which renders it, and by the edit click, which forwards
     * it. It starts from the SPUtil cache and is replaced by each successful server fetch.
     */
    private BankInfoResponse bankInfoResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_account;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The cached account is read here so that initView can decide between rendering it
        // directly and requesting it.
        bankInfoResponse = SPUtil.getBankInfo();
        getIntent();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.receive_account_title));
    }

    /**
     * Re-fetches the account when an event of type PULISH_RECEIVE_ACCOUNT arrives; events of any
     * other type are only logged after the base handling.
     */
    @Override
    protected void onEvent(BaseEventbusBean eventData) {
        super.onEvent(eventData);
        int type = eventData.getType();
        L.d(TAG, "" + type + "=====" + eventData.getObj().toString());
        if (EventBusBean.PULISH_RECEIVE_ACCOUNT == type) {
            getDetail();
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        // A cached account is shown without a request. The server is asked only when nothing is
        // cached, and even that request is skipped without the collection-account permission.
        if (bankInfoResponse != null) {
            setPerson();
        } else {
            getDetail();
        }
        initAuthPage();
    }

    /**
     * Disables the reconciliation and settlement entries for users who lack those permissions, so
     * their clicks never reach onViewClicked.
     */
    private void initAuthPage(){
        accountRecordCenter.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.getKey()));
        jiesuanRecord.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_SETTLEMENT_SETTING.getKey()));
    }

    private void setPerson(){
        // The label's original text is stored in its tag on the first call only, so a company
        // account can restore it after a personal account has replaced it. For example, type "0"
        // sets receive_account_name, and a later type "1" puts the stored text back.
        if (itemText1Label.getTag() == null) {
            itemText1Label.setTag(itemText1Label.getText());
        }
        // Account type "0" is personal: the account name goes in the first row and the second row
        // is hidden. Any other value shows the company name plus the account-number row. The type
        // must be non-null at this point.
        if (bankInfoResponse.getAccount_type().equals("0")) {//账户类型 0 个人
            itemText1Label.setText(getString(R.string.receive_account_name));
            itemText2Layout.setVisibility(View.GONE);
            itemText1.setText(bankInfoResponse.getAccount_name());
        } else {
            itemText1Label.setText((CharSequence) itemText1Label.getTag());
            itemText2Layout.setVisibility(View.VISIBLE);
            itemText1.setText(bankInfoResponse.getCompany_name());
            itemText2.setText(bankInfoResponse.getAccount_no());
        }
        // These rows are filled the same way for both account types.
        itemText3.setText(bankInfoResponse.getBank_name());
        itemText4.setText(bankInfoResponse.getDepart_bank_name());
        itemText5.setText(bankInfoResponse.getBank_account());
        itemText6.setText(bankInfoResponse.getRelation_mobile());
        itemText7.setText(StringUtils.getStringText(bankInfoResponse.getEmail()));
        itemText8.setText(StringUtils.getStringText(bankInfoResponse.getBusiness_number()));
        itemText9.setText(StringUtils.getStringText(bankInfoResponse.getBusiness_secret_key()));
        // Balance and pending amounts go through the money formatter rather than being shown raw.
        receiveBalance.setText(StringUtils.formatMoneyNoPreWithRegx(bankInfoResponse.getBalance()));
        receivePendFund.setText(StringUtils.formatMoneyNoPreWithRegx(bankInfoResponse.getWill_collected()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler through
        // ReceiveAccountActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.account_record_center, R.id.account_edit, R.id.jiesuan_record, R.id.item_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_record_center://账单记录
                // The bill-record page URL is filled with the token, the current department id, a
                // 0 and the current language, in the order the H5Url format expects.
                String url = String.format(H5Url.H5URL_ACCOUNT_RECORD_CENTER, SPUtil.getToken(), SPUtil.getCurentDept().getDep_ID(), 0,
                        LanguageUtils.getCurentLocalLanguage());
                RouterCenter.toWebActivity(url, false);
                break;
            case R.id.account_edit:
                // Opens the add/edit account screen with the current account under the key K_NAME.
                // The value is null if nothing was cached or fetched yet.
                ARouter.getInstance().build("/add/receive/account/activity")
                        .withSerializable("K_NAME", bankInfoResponse)
                        .navigation();
                break;
            case R.id.jiesuan_record://结算记录
                // Unlike the bill page, this URL also carries the reconciliation permission as
                // text ("true" or "false") between the department id and the 0.
                String url1 = String.format(H5Url.H5URL_JIESUAN_RECORD, SPUtil.getToken(), SPUtil.getCurentDept().getDep_ID(),SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER.getKey())+"",
                        0, LanguageUtils.getCurentLocalLanguage());
                RouterCenter.toWebActivity(url1, false);
                break;
            case R.id.item_type:
                if (mNormalAllPopup != null && !mNormalAllPopup.isShowing()) {
                    mNormalAllPopup.show(itemType);
                }
                break;
        }
    }

    private void getDetail() {
        // Without the collection-account permission the method returns before any request. No HUD
        // or toast appears, and the views keep their layout defaults.
        if(!SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey())){
            return;
        }
        // The request body holds only the current department id and the session token.
        final Map<String, String> request = new HashMap<>();
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID() + "");
        request.put("token", SPUtil.getToken());
        // HttpUtil.sendRequest builds the Observable from getDepBankInfo, and the resulting
        // subscription is handed to addDisposable.
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<BankInfoResponse>() {
            @Override
            public Observable<BaseObj<BankInfoResponse>> selectM(ApiService apiService) {
                return apiService.getDepBankInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<BankInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<BankInfoResponse> o) {
                L.d("成功返回数据" + String.valueOf(o.getData()));
                // A code of 1 or higher counts as success; a code of 0, for example, shows the
                // server's msg as a failure tip. A success with null data changes nothing.
                if (o.getCode() >= 1) {
                    if (o.getData() != null) {
                        bankInfoResponse = o.getData();
                        setPerson();
                        // The fresh data is written back to SPUtil so the next visit can render
                        // from the cache.
                        SPUtil.setBankInfo(mActivity,o.getData().toString());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava ends a stream with either onError or onComplete, never both, so this call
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
