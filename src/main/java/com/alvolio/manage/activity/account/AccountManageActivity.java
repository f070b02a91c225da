/*
 * Shows the signed-in account's phone number and company id, and offers two rows that lead to
 * identity verification before a phone or password change. initData reads the stored login info
 * once and keeps it in mLoginResponse. Both row click handlers go through
 * showChangePhoneCustomDialog, which, on confirm, routes to /phone/code/activity with a request
 * type (0 for phone, 1 for password) and the stored phone. onCreate fills the views through
 * ButterKnife, using AccountManageActivity_ViewBinding.
 */
package com.alvolio.manage.activity.account;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.CustomMsgDialogListener;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.widget.CustomTipsDialog;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemTextView;

@Route(path = "/account/manage/activity")
public class AccountManageActivity extends BaseVcActivity {


    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_business)
    ItemTextView itemBusiness;
    @BindView(R.id.item_account)
    ItemTextView itemAccount;
    @BindView(R.id.item_change_account)
    ItemSelectedAndEditView itemChangeAccount;
    @BindView(R.id.item_change_pass)
    ItemSelectedAndEditView itemChangePass;
    /**
     * Login info read in initData. It stays null when SPUtil returns nothing, and in that case the
     * dialog passes a null phone on to the next screen.
     */
    private LoginResponse mLoginResponse = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.account_manage));
    }

    @Override
    protected void initView() {
        initData();
        intiListener();
    }

    /**
     * requestType 0 picks the change-mobile message and any other value picks the change-password
     * message. The same value is passed unchanged as K_CURENT_REQUEST_TYPE, and the verification
     * screen uses it to choose where to go after the code is accepted.
     */
    private void showChangePhoneCustomDialog(final int requestType) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(requestType == 0 ? R.string.change_mobile_to_identify : R.string.change_pass_to_identify));
        dialog.setShowCancel(true);
        dialog.setShowIvCancel(true);
        // Only the dialog's own buttons close it; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // mLoginResponse is read when the user confirms, not when the dialog is built, so
                // the phone is the one initData loaded.
                ARouter.getInstance().build("/phone/code/activity")
                        .withInt("K_CURENT_REQUEST_TYPE", requestType)
                        .withString("K_CURENT_PHONE", mLoginResponse == null ? null : mLoginResponse.getPhone())
                        .navigation();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    private void intiListener() {
        itemChangeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that ClickUtil reports as a repeat on this view is dropped before any
                // dialog is built. The password row below uses the same guard.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                showChangePhoneCustomDialog(0);
            }
        });
        itemChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                showChangePhoneCustomDialog(1);
            }
        });
    }

    private void initData() {
        mLoginResponse = SPUtil.getLoginInfo();
        if (mLoginResponse != null) {
            itemAccount.setValue(mLoginResponse.getPhone());
            // Concatenating with an empty string turns the company id into display text.
            itemBusiness.setValue(mLoginResponse.getCompany_id() + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's layout; until this runs those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
