/*
 * Verifies the user with an SMS code before a phone or password change. The phone and a request
 * type arrive as intent extras, and initView requests a code for that phone. On success it shows a
 * masked-number message and starts a resend countdown on itemGetCode. Keypad digits are appended
 * to itemPass through onKeyNum, and its TextWatcher copies each character into one of six boxes
 * and enables btnSure from six characters on. btnSure sends the code with the stored token to
 * checkPhoneCode, which on server code 1 routes to the phone-change screen for request type 0 or
 * to the password-update screen otherwise.
 */
package com.alvolio.manage.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.LoginRequest;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.SmsTimeUtils;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/phone/code/activity")
public class PhoneCodeActivity extends BaseVcActivity {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.item_pass)
    EditText itemPass;
    @BindView(R.id.item_pass1)
    TextView itemPass1;
    @BindView(R.id.item_pass2)
    TextView itemPass2;
    @BindView(R.id.item_pass3)
    TextView itemPass3;
    @BindView(R.id.item_pass4)
    TextView itemPass4;
    @BindView(R.id.item_pass5)
    TextView itemPass5;
    @BindView(R.id.item_pass6)
    TextView itemPass6;
    @BindView(R.id.item_get_code)
    TextView itemGetCode;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.btnSure)
    QMUIRoundButton btnSure;
    @BindView(R.id.key_0)
    TextView key0;
    @BindView(R.id.key_1)
    TextView key1;
    @BindView(R.id.key_2)
    TextView key2;
    @BindView(R.id.key_3)
    TextView key3;
    @BindView(R.id.key_4)
    TextView key4;
    @BindView(R.id.key_5)
    TextView key5;
    @BindView(R.id.key_6)
    TextView key6;
    @BindView(R.id.key_7)
    TextView key7;
    @BindView(R.id.key_8)
    TextView key8;
    @BindView(R.id.key_9)
    TextView key9;
    @BindView(R.id.key_delete)
    RelativeLayout keyDelete;

    /**
     * Phone the code is sent to. initTitle replaces it with the K_CURENT_PHONE extra, which is
     * null when the extra is absent.
     */
    private String mCurentPhone = "";
    /**
     * 0 leads to the phone-change screen after a successful check and any other value to the
     * password-update screen. It defaults to 0 when the extra is missing.
     */
    private int mRequestType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        mCurentPhone = intent.getStringExtra("K_CURENT_PHONE");
        mRequestType = intent.getIntExtra("K_CURENT_REQUEST_TYPE", 0);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.id_to_identify));
    }

    @Override
    protected void initView() {
        regEvent = true;
        // The message and resend link stay hidden until a send succeeds, so after a failed or
        // skipped send neither is on screen.
        itemMsg.setVisibility(View.INVISIBLE);
        itemGetCode.setVisibility(View.INVISIBLE);
        getCode();
        itemGetCode.setTextColor(getResources().getColor(R.color.colorhome));
        intiListener();
    }

    /**
     * getCode reads mCurentPhone, which initTitle fills from the intent. An empty phone sends
     * nothing.
     */
    private void getCode() {
        if (StringUtils.isNotEmpty(mCurentPhone)) {
            getCode(mCurentPhone);
        }
    }

    /**
     * The phone is captured so the success handler formats its message with the same number the
     * request used.
     */
    private void getCode(final String phone) {
        final LoginRequest loginRequest = new LoginRequest(phone);
        addDisposable(HttpUtil.sendLoginRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.sendVercode(loginRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> o) {
                // Server code 1 counts as sent: the masked phone is shown and the countdown
                // starts. Any other code shows the server's message as a failure toast and leaves
                // the views as they were.
                if (o.getCode() == 1) {
                    itemMsg.setVisibility(View.VISIBLE);
                    itemGetCode.setVisibility(View.VISIBLE);
                    itemMsg.setText(String.format(getString(R.string.send_code_model), StringUtils.changePhone(phone)));
                    startTimer();
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error, whatever its type, is logged and reported to the user with the
                // timeout toast.
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown on itemGetCode before the base class tears the activity down.
        stopTimer();
        super.onDestroy();
    }

    private void startTimer() {
        // Skips the countdown when the view is not bound.
        if (itemGetCode == null) {
            return;
        }
        SmsTimeUtils.startCountdownNew(itemGetCode);
    }

    private void stopTimer() {
        if (itemGetCode == null){
            return;
        }
        SmsTimeUtils.stopCountdownNew(itemGetCode);
    }

    private void intiListener() {
        itemPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, from the keypad or from direct editing. For example,
                // "12345" fills five boxes and leaves btnSure disabled, and one more digit enables
                // it.
                int length = s.length();
                setImageLength(length, s.toString().trim());
                if (length >= 6) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
                }
            }
        });
    }

    /**
     * Shows the first length characters of s one per box and blanks the rest. For example, length
     * 3 with "482" gives 4, 8, 2 and three empty boxes. Lengths above six match no case and leave
     * the boxes unchanged.
     */
    private void setImageLength(int length, String s) {
        switch (length) {
            case 0:
                itemPass1.setText("");
                itemPass2.setText("");
                itemPass3.setText("");
                itemPass4.setText("");
                itemPass5.setText("");
                itemPass6.setText("");
                break;
            case 1:
                itemPass1.setText(s.substring(0, 1));
                itemPass2.setText("");
                itemPass3.setText("");
                itemPass4.setText("");
                itemPass5.setText("");
                itemPass6.setText("");
                break;
            case 2:
                itemPass1.setText(s.substring(0, 1));
                itemPass2.setText(s.substring(1, 2));
                itemPass3.setText("");
                itemPass4.setText("");
                itemPass5.setText("");
                itemPass6.setText("");
                break;
            case 3:
                itemPass1.setText(s.substring(0, 1));
                itemPass2.setText(s.substring(1, 2));
                itemPass3.setText(s.substring(2, 3));
                itemPass4.setText("");
                itemPass5.setText("");
                itemPass6.setText("");
                break;
            case 4:
                itemPass1.setText(s.substring(0, 1));
                itemPass2.setText(s.substring(1, 2));
                itemPass3.setText(s.substring(2, 3));
                itemPass4.setText(s.substring(3, 4));
                itemPass5.setText("");
                itemPass6.setText("");
                break;
            case 5:
                itemPass1.setText(s.substring(0, 1));
                itemPass2.setText(s.substring(1, 2));
                itemPass3.setText(s.substring(2, 3));
                itemPass4.setText(s.substring(3, 4));
                itemPass5.setText(s.substring(4, 5));
                itemPass6.setText("");
                break;
            case 6:
                itemPass1.setText(s.substring(0, 1));
                itemPass2.setText(s.substring(1, 2));
                itemPass3.setText(s.substring(2, 3));
                itemPass4.setText(s.substring(3, 4));
                itemPass5.setText(s.substring(4, 5));
                itemPass6.setText(s.substring(5, 6));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Keypad keys, the submit button and the resend link all land here. Only submit and resend are
     * guarded against repeated clicks.
     */
    @OnClick({R.id.btnSure, R.id.item_get_code, R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5,
            R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
            case R.id.btnSure:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                String phoneCode = itemPass.getText().toString().trim();
                // Empty or whitespace-only input sends nothing.
                if (StringUtils.isEmpty(phoneCode)) {
                    return;
                }
                checkPhoneCode(phoneCode);
                break;
            case R.id.item_get_code:
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Resends to the same phone. The countdown restarts only if the server accepts the
                // new send.
                getCode();
                break;
            case R.id.key_delete:
                // -1 is onKeyNum's signal for delete.
                onKeyNum(-1);
                break;
            case R.id.key_0:
                onKeyNum(0);
                break;
            case R.id.key_1:
                onKeyNum(1);
                break;
            case R.id.key_2:
                onKeyNum(2);
                break;
            case R.id.key_3:
                onKeyNum(3);
                break;
            case R.id.key_4:
                onKeyNum(4);
                break;
            case R.id.key_5:
                onKeyNum(5);
                break;
            case R.id.key_6:
                onKeyNum(6);
                break;
            case R.id.key_7:
                onKeyNum(7);
                break;
            case R.id.key_8:
                onKeyNum(8);
                break;
            case R.id.key_9:
                onKeyNum(9);
                break;
        }
    }

    private void checkPhoneCode(String code) {
        // The check sends the typed code together with the stored token, not the phone.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.checkVercode(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> o) {
                // Only server code 1 passes, and mRequestType then picks the next screen. This
                // screen is not closed here.
                if (o.getCode() == 1) {
                    if (mRequestType == 0) {
                        ARouter.getInstance().build("/change/phone/activity")
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/update/pass/activity")
                                .navigation();
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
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
        });
    }

    // -1 deletes the last digit; otherwise appends a digit, up to six
    private void onKeyNum(int i) {
        String password = itemPass.getText().toString().trim();
        if (i == -1) {
            // "483" becomes "48". Lengths 0 and 1 both end in an empty field, so delete on an
            // empty field is harmless.
            if (password.length() > 1) {
                itemPass.setText(password.substring(0, password.length() - 1));
            } else {
                itemPass.setText("");
            }
        } else {
            // Caps the field at six characters. With "123456" further digits are ignored; with
            // "12345", pressing 7 gives "123457".
            if (password.length() == 6) return;
            // setText fires the TextWatcher, which refreshes the boxes and btnSure.
            itemPass.setText(password + i);
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
