package com.alvolio.manage.account;

import com.alvolio.manage.AppTestCase;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.guide.store.MainBusinessActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.RegistActivity;
import com.alvolio.manage.activity.login.ResetPassActivity;
import com.alvolio.manage.activity.login.SplashActivity;

import com.alvolio.manage.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Start with a stored login, log in, register, reset the password. */
public class LoginTest extends AppTestCase {

    /** With a stored login the launcher goes straight to the main screen. */
    @Test
    public void storedLoginOpensMainFromLauncher() {
        createOwner("60111000001", "secret1", "Harbour Kitchen");
        loginToMain("60111000001", "secret1");
        drain();
        launch(SplashActivity.class);
        next(MainActivity.class);
    }

    /** An owner without a store logs in by SMS code and gets the quick-open-store guide. */
    @Test
    public void smsLoginOfNewOwnerOpensQuickStoreGuide() {
        post(18000, "apis/company/get/vcode", new JSONObject().fluentPut("account", "60111000002"));
        post(18000, "apis/company/post/entreg", new JSONObject().fluentPut("phone", "60111000002").fluentPut("pwd", "secret1")
                .fluentPut("confirmPwd", "secret1").fluentPut("code", server.rows("sms").get(0).getString("code")));
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.item_login_type);
        type(login, R.id.et_account, "60111000002");
        int before = sent("60111000002").size();
        tap(login, R.id.item_get_code);
        type(login, R.id.et_phone_code, smsCode("60111000002", before));
        tap(login, R.id.btn_login);
        MainBusinessActivity guide = next(MainBusinessActivity.class);
        assertEquals(1, guide.getIntent().getIntExtra("K_CODE", 0));
    }

    /** The account logged in last is offered on the login screen next time. */
    @Test
    public void savedAccountIsOfferedOnLoginScreen() {
        createOwner("60111000003", "secret1", "Harbour Kitchen");
        loginToMain("60111000003", "secret1");
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("60111000003", text(login, R.id.et_account));
    }

    /** A wrong password is refused with the server's message and the login screen stays. */
    @Test
    public void wrongPasswordIsRefused() {
        createOwner("60111000004", "secret1", "Harbour Kitchen");
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_account, "60111000004");
        pause(); // the screen fills in a saved password for the account 50 ms after it is typed
        type(login, R.id.et_pass, "wrong");
        tap(login, R.id.btn_login);
        waitToast("Wrong account or password");
    }

    /** The login screen's language picker switches to 简体中文 and the screen comes back in it. */
    @Test
    public void loginScreenSwitchesLanguage() {
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.ll_select_language);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "简体中文");
        confirmDialog();
        LoginActivity again = next(LoginActivity.class);
        assertEquals("zh", SPUtil.getLocaleStr());
        assertEquals("简体中文", text(again, R.id.select_language));
        assertEquals("登录", text(again, R.id.btn_login));
    }

    /** Register a merchant account from the login screen; a new owner gets the guide. */
    @Test
    public void registerMerchantAccount() {
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.btn_regist);
        RegistActivity regist = next(RegistActivity.class);
        type(regist, R.id.et_account, "60111000005");
        tap(regist, R.id.item_get_code);
        type(regist, R.id.et_phone_code, smsCode("60111000005", 0));
        type(regist, R.id.et_pass, "secret1");
        type(regist, R.id.et_re_pass, "secret1");
        tap(regist, R.id.btn_login);
        next(MainBusinessActivity.class);
        JSONObject user = server.rows("user").get(0);
        assertEquals("60111000005", user.getString("phone"));
        assertEquals("secret1", user.getString("pwd"));
    }

    /** Reset a forgotten password by SMS code, then log in with the new one. */
    @Test
    public void resetForgottenPasswordBySmsCode() {
        createOwner("60111000006", "secret1", "Harbour Kitchen");
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.item_forget_pass);
        ResetPassActivity reset = next(ResetPassActivity.class);
        type(reset, R.id.et_account, "60111000006");
        int before = sent("60111000006").size();
        tap(reset, R.id.item_get_code);
        type(reset, R.id.et_phone_code, smsCode("60111000006", before));
        type(reset, R.id.et_pass, "newpass2");
        type(reset, R.id.et_re_pass, "newpass2");
        tap(reset, R.id.btn_login);
        login = next(LoginActivity.class);
        assertEquals("newpass2", server.rows("user").get(0).getString("pwd"));
        type(login, R.id.et_account, "60111000006");
        pause(); // the screen fills in a saved password for the account 50 ms after it is typed
        type(login, R.id.et_pass, "newpass2");
        tap(login, R.id.btn_login);
        next(MainActivity.class);
    }
}
