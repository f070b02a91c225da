/*
 * Shows a form for creating or editing a receiving bank account, either personal or company, with
 * optional business number and secret key fields. An edit starts when the launching intent carries
 * a BankInfoResponse under "K_NAME": initTitle stores it and initView copies it into the form.
 * Saving runs in a fixed chain. checkData reads every input into the string fields and validates
 * them, then checkPhoneCode asks the server to confirm the SMS code. Only a positive reply leads
 * to submitData, which posts the account and closes the screen. The type field decides which name
 * fields are shown and which are sent.
 */
package com.alvolio.manage.activity.financialmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseEventbusBean;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.EventBusBean;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.SmsTimeUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/add/receive/account/activity")
public class AddReceiveAccountActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar) QMUITopBarLayout mTopBar;
    @BindView(R.id.item_check_personal) CheckBox itemCheckPersonal;
    @BindView(R.id.item_check_public) CheckBox itemCheckPublic;
    @BindView(R.id.ll_select_type) LinearLayout llSelectType;
    @BindView(R.id.item_receive_account_name) ItemSelectedAndEditView itemReceiveAccountName;
    @BindView(R.id.item_receive_account_company) ItemSelectedAndEditView itemReceiveAccountCompany;
    @BindView(R.id.item_receive_account_business_num) ItemSelectedAndEditView itemReceiveAccountBusinessNum;
    @BindView(R.id.item_receive_account_bank) ItemSelectedAndEditView itemReceiveAccountBank;
    @BindView(R.id.item_sub_bank) ItemSelectedAndEditView itemSubBank;
    @BindView(R.id.item_bank_account) ItemSelectedAndEditView itemBankAccount;
    @BindView(R.id.item_bank_mobile) ItemSelectedAndEditView itemBankMobile;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.item_get_code)
    TextView itemGetCode;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_email) ItemSelectedAndEditView itemEmail;
    @BindView(R.id.item_business_number)
    ItemSelectedAndEditView itemBusinessNumber;
    @BindView(R.id.item_secret_key)
    ItemSelectedAndEditView itemSecretKey;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.item_text)
    TextView itemText;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    private int type = 0;//0个人 1公司
    private BankInfoResponse bankInfoResponse = null;
    private String company; //公司名称
    /**
     * Business number and secret key, read by checkData from the optional rows and sent by
     * submitData as read, even when empty.
     */
    private  String number;
    private  String key;

    /**
     * These are filled only by checkData on each save; checkPhoneCode and submitData read these
     * fields rather than the views, so they must run after it.
     */
    private String bussinessNum;//公司营业执照号
    private String accnountName; //个人银行户口名字
    private String receiveBank; //收款银行
    private String subBank; //子银行
    private String bankAccount; //银行帐号
    private String bankMobile; //银行绑定的手机号码
    private String phoneCode; //手机验证码
    /**
     * Launch flag from the "K_CODE" extra, 0 when absent; a value of 1 makes a successful save
     * also open the financial management route before this screen closes.
     */
    private int k_code = 0;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        // A serializable extra under "K_NAME" switches the screen to edit mode: the record is kept
        // for initView and for the id that submitData sends, and the title changes to the update
        // text.
        Intent intent = getIntent();
        k_code = intent.getIntExtra("K_CODE", 0);
        if (intent.getSerializableExtra("K_NAME") != null) {
            bankInfoResponse = (BankInfoResponse) intent.getSerializableExtra("K_NAME");
            mTopBar.setTitle(getString(R.string.update_receive_account));
        }else{
            mTopBar.setTitle(getString(R.string.add_receive_account));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_receive_account;
    }

    @Override
    protected void initView() {
        // Edit data is applied before setIsPersonal so that the account type taken from the record
        // decides which name fields are visible; this relies on initTitle having already read
        // bankInfoResponse.
        if(bankInfoResponse != null){
            setData();
        }
        this.setIsPersonal();
        itemBusinessNumber.delLine();
        itemSecretKey.delLine();
    }

    /**
     * Syncs both checkboxes and the name fields with type: 0 shows the account name row, 1 shows
     * the company name and company number rows; any other value leaves the views unchanged.
     */
    private void setIsPersonal(){
        switch (type){
            case 0:
                itemCheckPersonal.setChecked(true);
                itemCheckPublic.setChecked(false);
                itemReceiveAccountName.setVisibility(View.VISIBLE);
                itemReceiveAccountCompany.setVisibility(View.GONE);
                itemReceiveAccountBusinessNum.setVisibility(View.GONE);
                break;
            case 1:
                itemCheckPersonal.setChecked(false);
                itemCheckPublic.setChecked(true);
                itemReceiveAccountName.setVisibility(View.GONE);
                itemReceiveAccountCompany.setVisibility(View.VISIBLE);
                itemReceiveAccountBusinessNum.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setData(){
        // account_type is parsed as an integer, so the record must carry "0" or "1" for
        // setIsPersonal to pick a layout; a non-numeric value throws NumberFormatException.
        type = Integer.valueOf(bankInfoResponse.getAccount_type());
        itemReceiveAccountName.setValue(bankInfoResponse.getAccount_name());
        itemReceiveAccountCompany.setValue(bankInfoResponse.getCompany_name());
        itemReceiveAccountBusinessNum.setValue(bankInfoResponse.getAccount_no());
        itemReceiveAccountBank.setValue(bankInfoResponse.getBank_name());
        itemSubBank.setValue(bankInfoResponse.getDepart_bank_name());
        itemBankAccount.setValue(bankInfoResponse.getBank_account());
        itemBankMobile.setValue(bankInfoResponse.getRelation_mobile());
        itemEmail.setValue(StringUtils.getStringText(bankInfoResponse.getEmail()));
        itemBusinessNumber.setValue(StringUtils.getStringText(bankInfoResponse.getBusiness_number()));
        itemSecretKey.setValue(StringUtils.getStringText(bankInfoResponse.getBusiness_secret_key()));
        // The optional rows are revealed only when the record has both a business number and a
        // secret key; with just one of them, ipay88 is not called.
        if(StringUtils.isNotEmpty(bankInfoResponse.getBusiness_number()) && StringUtils.isNotEmpty(bankInfoResponse.getBusiness_secret_key())){
            this.ipay88();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the five listed views to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Switching type only changes which fields are visible; text already typed in hidden fields
     * remains and is still read by checkData, though submitData sends only the set for the chosen
     * type.
     */
    @OnClick({R.id.item_check_personal, R.id.item_check_public,R.id.item_get_code,R.id.item_save,R.id.item_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_check_personal:
                type = 0;
                this.setIsPersonal();
                break;
            case R.id.item_check_public:
                type = 1;
                this.setIsPersonal();
                break;
            case R.id.item_layout:
                this.ipay88();
                break;
            case R.id.item_get_code:
                // ClickUtil's double-click guard drops a tap it counts as a repeat before any
                // request is made.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                String phone = itemBankMobile.getValue();
                if(StringUtils.isEmpty(phone)){
                    ToastUtils.showTipsWarning(getString(R.string.enter_the_banck_mobile));
                    return;
                }
                // The countdown starts right after the request is handed to HttpUtil, without
                // waiting for the server's reply.
                getCode(phone);
                startTimer();
                break;
            case R.id.item_save:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // The countdown is stopped before validation, so it ends even when checkData
                // rejects the form.
                stopTimer();
                saveData();
                break;
        }
    }

    /**
     * Reveals the business number and secret key rows and turns itemLayout into a greyed, disabled
     * label. Clearing its listener also removes the one attached by the binding, so this cannot
     * run again and the rows cannot be hidden from this screen.
     */
    private void ipay88(){
        itemLayout.setOnClickListener(null);
        itemLayout.setEnabled(false);
        itemImg.setVisibility(View.GONE);
        itemText.setTextColor(getResources().getColor(R.color.color8D949C));
        itemBusinessNumber.setVisibility(View.VISIBLE);
        itemSecretKey.setVisibility(View.VISIBLE);
    }

    /**
     * 保存数据
     */
    private void saveData(){
        // checkData returns an empty string when the form is valid, otherwise the message of the
        // first failing rule; e.g. a personal account with no name returns the
        // enter_the_account_name text and nothing is sent.
        String error_code = checkData();
        if(StringUtils.isNotEmpty(error_code)){
            ToastUtils.showTipsWarning(error_code);
            return;
        }
        checkPhoneCode();
    }

    /**
     *  检查手机验证码
     */
    private void checkPhoneCode(){
        // str_param carries the bank mobile and str_param1 the typed code, both taken from the
        // fields checkData just filled, so the code is checked against the number now on the form,
        // not the one passed to getCode.
        Map map=new HashMap();
        map.put("str_param", bankMobile);
        map.put("str_param1", phoneCode);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "checkPhoneCode",new BaseVpObserver<BaseObj<Object>>(){
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据"+obj.getData());
                // A reply code below 1 counts as rejection and shows the server's message; only 1
                // or above continues to submitData.
                if(obj.getCode()<1){
                    ToastUtils.showTipsFail(mActivity,obj.getMsg());
                }else {
                    submitData();
                }
            }
            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand so the HUD shown in onStart also closes on failure.
                onComplete();
            }
            @Override
            public  void onComplete() {
                mActivity.hideHUD();
            }
        });
    }


    private void submitData(){
        DeptListResponse dept = SPUtil.getCurentDept();
        // Without a current department from SPUtil, nothing is sent and no message appears.
        if(dept == null) return;
        Map map=new HashMap();
        // Type 0 sends account_name only; type 1 sends account_no from the company number field
        // and company_name instead.
        map.put("account_type", type+"");
        if(type == 0){
            map.put("account_name", accnountName);
        }else{
            map.put("account_no", bussinessNum);
            map.put("company_name", company);
        }
        map.put("bank_name", receiveBank);
        map.put("depart_bank_name", subBank);
        map.put("bank_account", bankAccount);
        map.put("relation_mobile", bankMobile);
        map.put("sts", "0");
        map.put("email",  StringUtils.getStringText(itemEmail.getValue()));

        map.put("business_number", number);
        map.put("business_secret_key", key);

        // An empty id marks a new account; in edit mode the loaded record's id is sent.
        map.put("id", bankInfoResponse !=null && bankInfoResponse.getId() != null ? bankInfoResponse.getId() : "");

        map.put("dep_id", dept.getDep_ID());
        map.put("dep_name", dept.getDep_comp_name());
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "addReceiveAccount",new BaseVpObserver<BaseObj<Object>>(){
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据"+obj.getData());
                if(obj.getCode()<1){
                    ToastUtils.showTipsFail(mActivity,obj.getMsg());
                }else {
                    ToastUtils.showTipsSuccess(mActivity,getString(R.string.add_success));
                    // Two events are posted so that EventBus subscribers for these keys are
                    // notified. Then, when k_code is 1, the financial management route is opened
                    // before this screen is closed.
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_RECEIVE_ACCOUNT,""));
                    EventBus.getDefault().post(new BaseEventbusBean<>(EventBusBean.PULISH_FINANCIAL_MANAGE,""));
                    if(k_code == 1){
                        ARouter.getInstance().build("/financial/manage/activity").navigation();
                    }
                    doOnBackPressed();
                }
            }
            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }
            @Override
            public  void onComplete() {
                mActivity.hideHUD();
            }
        });

    }

    /**
     * Copies every input into the fields, then tests rules in a fixed order, returning the first
     * failure's message or "" when all pass. Name rules depend on type; bank, branch, account and
     * mobile are then required; business number and secret key must be both filled or both empty;
     * the SMS code is checked last. Example: a company form with every required field filled,
     * itemBusinessNumber holding "88" and an empty key returns the enter_business_key text.
     */
    private String checkData(){
        company = itemReceiveAccountCompany.getValue();
        bussinessNum = itemReceiveAccountBusinessNum.getValue();
        accnountName = itemReceiveAccountName.getValue();
        receiveBank = itemReceiveAccountBank.getValue();
        subBank = itemSubBank.getValue();
        bankAccount = itemBankAccount.getValue();
        bankMobile = itemBankMobile.getValue();
        // Only the SMS code is trimmed; the other values are used as the views return them.
        phoneCode = etPhoneCode.getText().toString().trim();

        number = StringUtils.getStringText(itemBusinessNumber.getValue());
        key = StringUtils.getStringText(itemSecretKey.getValue());

        if(type == 0){
            if(StringUtils.isEmpty(accnountName)){
                return getString(R.string.enter_the_account_name);
            }
        }else{
            if(StringUtils.isEmpty(company)){
                return getString(R.string.enter_the_company_name);
            }
            if(StringUtils.isEmpty(bussinessNum)){
                return getString(R.string.enter_the_bussiness_code);
            }
        }
        if(StringUtils.isEmpty(receiveBank)){
            return getString(R.string.enter_the_receiveBank);
        }
        if(StringUtils.isEmpty(subBank)){
            return getString(R.string.enter_the_subBank);
        }
        if(StringUtils.isEmpty(bankAccount)){
            return getString(R.string.enter_the_bankAccount);
        }
        if(StringUtils.isEmpty(bankMobile)){
            return getString(R.string.enter_the_banck_mobile);
        }
        if(StringUtils.isEmpty(number) && StringUtils.isNotEmpty(key)){
            return getString(R.string.enter_business_number);
        }
        if(StringUtils.isNotEmpty(number) && StringUtils.isEmpty(key)){
            return getString(R.string.enter_business_key);
        }
        if(StringUtils.isEmpty(phoneCode)){
            return getString(R.string.enter_the_code);
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity goes away so it no longer updates
        // itemGetCode.
        this.stopTimer();
        super.onDestroy();
    }

    /**
     * Both timer helpers skip the call when itemGetCode is null, as it is before binding.
     */
    private void startTimer(){
        if(itemGetCode!=null) {
            SmsTimeUtils.startCountdown(itemGetCode);
        }
    }
    private void stopTimer(){
        if(itemGetCode!=null) {
            SmsTimeUtils.stopCountdown(itemGetCode);
        }
    }
    /**
     * 发送验证吗
     * @param mobile
     */
    private void getCode(String mobile) {
        // Only the mobile and session token are sent. A reply code below 1 shows the server's
        // message, while success shows nothing because the countdown is already running.
        Map map=new HashMap();
        map.put("str_param", mobile);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "getPhoneCode",new BaseVpObserver<BaseObj<Object>>(){
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据"+obj.getData());
                if(obj.getCode()<1){
                    ToastUtils.showTipsFail(mActivity,obj.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }
            @Override
            public  void onComplete() {
                mActivity.hideHUD();
            }
        });
    }
}
