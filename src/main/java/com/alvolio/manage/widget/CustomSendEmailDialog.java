/*
 * Shows a full-width dialog for entering an email address, with a checkbox that marks the address
 * as the default, and reports both to a CustomEamilDialogListener on confirm. Before showing,
 * setUiBeforShow fills the box from the preset email and checkbox state, attaches the text and
 * checkbox listeners, then asks the server for the saved default address. A non-empty reply
 * overwrites the box and, when flagged as default, ticks the checkbox and locks the box. The email
 * field follows every text edit. Each checkbox change made while an address is present is sent to
 * the server through setDefaultEmail.
 */
package com.alvolio.manage.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.bean.DefaultEmail;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.interfaces.CustomEamilDialogListener;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/****
 * Description: 发送邮件弹窗
 *****/

public class CustomSendEmailDialog extends BaseDialog<CustomSendEmailDialog> {
    @BindView(R.id.item_dialog_layout)
    QMUILinearLayout itemDialogLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(R.id.btn_cancel)
    QMUIRoundButton btnCancel;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    /**
     * Holds the trimmed text of etContent through the text watcher. It is also written by the
     * preset and by the server reply, and it is the value sent both on confirm and as the mail
     * parameter.
     */
    private String email = "";

    /**
     * Flipped on each checkbox click and set to true by a default-flagged server reply; while
     * true, the text box is disabled.
     */
    private boolean isChecked = false;

    private CustomEamilDialogListener mCustomEamilDialogListener = null;

    /**
     * Stored by the constructor and used as the context for failure and timeout toasts from the
     * network callbacks.
     */
    private Activity mActivity;
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public CustomEamilDialogListener getCustomEamilDialogListener() {
        return mCustomEamilDialogListener;
    }

    public void setCustomEamilDialogListener(CustomEamilDialogListener customEamilDialogListener) {
        mCustomEamilDialogListener = customEamilDialogListener;
    }

    public CustomSendEmailDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_send_email, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        itemDialogLayout.setRadiusAndShadow(
                QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation,
                QMLayoutConstance.mShadowAlpha);

        // The preset is written before initEtSearch attaches the watcher, so this setText does not
        // pass through afterTextChanged; email already holds the same value.
        if (StringUtils.isNotEmpty(email)) {
            etContent.setText(email);
            etContent.setSelection(email.length() - 1);
        }
        // Applied before the checked-change listener exists, so the preset state does not trigger
        // a server update.
        itemChecked.setChecked(isChecked);
        // The listeners are attached before the request starts. This way the reply's setText
        // updates email through the watcher, and a reply that ticks an unticked box fires the
        // checked-change listener, which sends setDefaultEmail(true) back.
        initEtSearch();
        getDefaultEmail();
    }

    /**
     * 邮箱输入与默认邮箱勾选监听
     */
    private void initEtSearch() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are dropped, so text made only of spaces leaves
                // email empty and blocks confirm.
                email = s.toString().trim();
            }
        });

        itemChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no address, the checkbox still changes on screen but nothing is sent to the
                // server.
                if (StringUtils.isEmpty(email)) return;
                setDefaultEmail(isChecked);
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.btn_cancel, R.id.btn_sure, R.id.item_checked})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            // The CheckBox toggles itself and fires its checked-change listener before this click
            // handler runs. Here isChecked is flipped on its own rather than read from the widget,
            // and editing is disabled while it is set.
            case R.id.item_checked:
                isChecked = !isChecked;
                etContent.setEnabled(!isChecked);
                break;
            // Both cancel views just close the dialog; the listener is not told.
            case R.id.btn_cancel:
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // Confirm needs a non-empty address. The flag passed on is the CheckBox's own
                // state, not the isChecked field.
                if (StringUtils.isEmpty(email)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), mContext.getString(R.string.input_email));
                    return;
                }
                if (mCustomEamilDialogListener != null) {
                    mCustomEamilDialogListener.onClickSure(email, itemChecked.isChecked());
                }
                dismiss();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getDefaultEmail() {
        // The request needs both a token and a current department to be present, and returns
        // silently otherwise. Only the token is sent.
        if (null == SPUtil.getToken() || null == SPUtil.getCurentDept()) return;

        //请求Map
        final Map<String, String> request = new HashMap<>();
        request.put("token", SPUtil.getToken());

        // The MethodSelect chooses which ApiService call HttpUtil.sendRequest runs.
        HttpUtil.MethodSelect<DefaultEmail> methodSelect = new HttpUtil.MethodSelect<DefaultEmail>() {
            @Override
            public Observable<BaseObj<DefaultEmail>> selectM(ApiService mApiService) {
                return mApiService.getDefaultEmail(request);
            }
        };

        HttpUtil.sendRequest(methodSelect)
                .subscribeWith(new BaseVpObserver<BaseObj<DefaultEmail>>() {
                    @Override
                    public void onNextSuccess(BaseObj<DefaultEmail> obj) {
                        // A code of 1 is treated as success; any other code shows the server's
                        // message as a failure toast.
                        if (obj.getCode() == 1) {
                            if (obj.getData() != null) {
                                DefaultEmail defaultEmail = obj.getData();
                                // email and the text box change only for a non-empty address.
                                String mail = StringUtils.getStringText(defaultEmail.getMail());
                                if (StringUtils.isNotEmpty(mail)) {
                                    email = mail;
                                    etContent.setText(email);
                                    // Only the string "1" counts as default. Any other value
                                    // leaves the checkbox and the box's enabled state as they
                                    // were.
                                    if (StringUtils.getStringText(defaultEmail.getIsdefault()).equals("1")) {
                                        isChecked = true;
                                        itemChecked.setChecked(isChecked);
                                        etContent.setEnabled(!isChecked);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("ActivityThread", e.toString());
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setDefaultEmail(boolean isDefault) {
        // Same token and department guard as getDefaultEmail, so a checkbox change without a
        // session is dropped.
        if (null == SPUtil.getToken() || null == SPUtil.getCurentDept()) return;

        //请求Map
        final Map<String, String> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        // The flag is encoded as "1" or "0", the same form that getDefaultEmail reads back. The
        // mail value is whatever email holds at the moment of the change.
        request.put("isdefault", isDefault ? "1" : "0");
        request.put("mail", email);

        HttpUtil.MethodSelect<Object> methodSelect = new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService mApiService) {
                return mApiService.setDefaultEmail(request);
            }
        };

        HttpUtil.sendRequest(methodSelect)
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
                    @Override
                    public void onNextSuccess(BaseObj<Object> obj) {
                        // Success is silent; only a code other than 1 produces feedback.
                        if (obj.getCode() != 1) {
                            ToastUtils.showTipsFail(mActivity, obj.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("ActivityThread", e.toString());
                        onComplete();
                        ToastUtils.showTimeOut(mActivity);
                    }
                });
    }
}
