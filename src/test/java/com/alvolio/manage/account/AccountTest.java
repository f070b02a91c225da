/*
 * Drives the Me tab's account actions end to end and checks both the server's rows and what SPUtil
 * keeps locally afterwards. Each test starts with meTab, which creates one owner, logs in and
 * selects the Me tab. The phone and password changes then go through verifyBySms, which opens
 * account management, confirms the prompt and keys the SMS code on the screen's keypad. It then
 * returns the screen that follows. Reads of server.rows("user").get(0) take the owner created by
 * that test.
 */
package com.alvolio.manage.account;

import com.alvolio.manage.AppTestCase;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.account.AccountManageActivity;
import com.alvolio.manage.activity.account.ChangePhoneActivity;
import com.alvolio.manage.activity.account.PhoneCodeActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.UpdatePassActivity;
import com.alvolio.manage.util.SPUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: account, phone, password, avatar, language, log out. */
public class AccountTest extends AppTestCase {
    /**
     * Keypad buttons indexed by digit, so KEYS[d] is the key for digit d. The order must stay 0 to
     * 9, because lookups index it with digit - '0'.
     */
    private static final int[] KEYS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5,
            R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};

    private MainActivity meTab(String phone) {
        createOwner(phone, "secret1", "Harbour Kitchen");
        MainActivity main = loginToMain(phone, "secret1");
        tab(main, R.id.tab_self);
        return main;
    }

    /** Account management, the identity check by SMS (keyed in on the screen's keypad, a slip taken back), then the next screen. */
    private <T extends Activity> T verifyBySms(MainActivity main, String phone, int row, Class<T> then) {
        drain();
        tap(main, R.id.item_account_manage);
        AccountManageActivity account = next(AccountManageActivity.class);
        tap(account, row);
        // The chosen row opens a prompt first, and confirming it is what leads on to the code
        // screen.
        confirmDialog();
        PhoneCodeActivity check = next(PhoneCodeActivity.class);
        // A 9 is typed and then deleted before the real code. If the delete key did not take it
        // back, the stray 9 would prefix the code and the check would fail.
        tap(check, R.id.key_9);
        tap(check, R.id.key_delete);
        // smsCode(phone, 0) is taken as the first code sent to this phone. Each character picks
        // its key; for example, code 482913 taps key_4, key_8, key_2, key_9, key_1, key_3.
        for (char digit : smsCode(phone, 0).toCharArray()) tap(check, KEYS[digit - '0']);
        tap(check, R.id.btn_sure);
        return next(then);
    }

    /** Account info shows the phone; after an SMS check the bound phone changes and the user is logged out. */
    @Test
    public void changeBoundPhoneLogsOut() {
        MainActivity main = meTab("60122000001");
        assertEquals("60122000001", text(main, R.id.item_account));
        // The token is saved before the change, so its session row can be checked as gone after
        // the logout.
        String token = SPUtil.getToken();
        ChangePhoneActivity change = verifyBySms(main, "60122000001", R.id.item_change_account, ChangePhoneActivity.class);
        type(change, R.id.et_phone, "60122000009");
        tap(change, R.id.item_get_code);
        // Index 0 again: this number had no SMS before, so the first code sent to it is the one
        // just requested.
        type(change, R.id.et_phonecode, smsCode("60122000009", 0));
        type(change, R.id.et_pass, "secret1");
        // tv1 is the show-password toggle, and the next line checks its effect through the field's
        // transformation method.
        tap(change, R.id.tv1);
        assertTrue(((EditText) change.findViewById(R.id.et_pass)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        type(change, R.id.et_re_pass, "secret1");
        tap(change, R.id.btnSure);
        next(LoginActivity.class);
        // After the change the owner's row holds the new number, and no session row carries the
        // old token.
        assertEquals("60122000009", server.rows("user").get(0).getString("phone"));
        assertTrue(server.rows("session").stream().noneMatch(s -> token.equals(s.getString("token"))));
        assertEquals("60122000009", SPUtil.getAccountList().get(0));
    }

    /** After an SMS check the password changes and the user is logged out. */
    @Test
    public void changePasswordAfterSmsCheck() {
        MainActivity main = meTab("60122000002");
        UpdatePassActivity update = verifyBySms(main, "60122000002", R.id.item_change_pass, UpdatePassActivity.class);
        type(update, R.id.et_pass2, "newpass2");
        type(update, R.id.et_pass3, "newpass2");
        tap(update, R.id.btn_sure);
        next(LoginActivity.class);
        assertEquals("newpass2", server.rows("user").get(0).getString("pwd"));
    }

    /** A wrong SMS code is refused with the server's message and the password screen does not open. */
    @Test
    public void wrongSmsCodeIsRefused() {
        MainActivity main = meTab("60122000003");
        drain();
        tap(main, R.id.item_account_manage);
        AccountManageActivity account = next(AccountManageActivity.class);
        tap(account, R.id.item_change_pass);
        confirmDialog();
        PhoneCodeActivity check = next(PhoneCodeActivity.class);
        // The wrong code always differs from the real one in its first digit. If the real code
        // starts with 9, 111111 is used; otherwise 999999 is used. A guess can therefore never
        // match by chance.
        String wrong = smsCode("60122000003", 0).startsWith("9") ? "111111" : "999999";
        for (char digit : wrong.toCharArray()) tap(check, KEYS[digit - '0']);
        tap(check, R.id.btn_sure);
        waitToast("Wrong verification code");
        // getNextStartedActivity is null when nothing was started, which shows the password screen
        // never opened after the refusal.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The avatar is picked, uploaded to the stand-in and saved as the account's logo. */
    @Test
    public void changeAvatarUploadsLogo() throws IOException {
        MainActivity main = meTab("60122000004");
        // Camera and storage are granted up front, so the avatar tap is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        drain();
        tap(main, R.id.item_avatar);
        Intent picker = nextIntent(PictureSelectorActivity.class);
        returnPhoto(main, picker, "avatar.png");
        // The upload completes asynchronously, so the test waits until the owner's logo column is
        // no longer empty before reading it.
        idleUntil("the logo on the server", () -> !server.rows("user").get(0).getString("logo").isEmpty());
        String logo = server.rows("user").get(0).getString("logo");
        // The stored logo ends with the picked file's name. The local login info must hold the
        // same value.
        assertTrue(logo, logo.endsWith("/avatar.png"));
        assertEquals(logo, SPUtil.getLoginInfo().getLogo());
    }

    /** Choosing 简体中文 stores the zh locale and the restarted screens show the zh strings. */
    @Test
    public void switchLanguageToChinese() {
        MainActivity main = meTab("60122000005");
        drain();
        tap(main, R.id.item_language);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = findPicker(picker.getWindow().getDecorView());
        int old = wheel.getValue();
        // The wheel is moved to the index of 简体中文 among its displayed labels.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf("简体中文"));
        // a turn of the wheel reports the new value to its listener
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        // The dialog's OK button is found by the platform OK string in the current locale, since
        // it is still English at this point.
        tap(findText(picker.getWindow().getDecorView(), main.getString(android.R.string.ok)));
        // A second dialog confirms the restart. After it a new MainActivity must open and show the
        // Chinese tab title.
        confirmDialog();
        MainActivity again = next(MainActivity.class);
        assertEquals("zh", SPUtil.getLocaleStr());
        assertTrue(findText(again.findViewById(R.id.bottom_navigation_view), "营业概览") != null);
    }

    /** Log out clears the session and the stored login, keeps the saved accounts and the locale. */
    @Test
    public void logOutKeepsSavedAccounts() {
        MainActivity main = meTab("60122000006");
        // The locale is set to en before logging out, so the test can check that the logout leaves
        // it in place.
        SPUtil.setLocale(main, "en");
        String token = SPUtil.getToken();
        drain();
        tap(main, R.id.item_login_out);
        confirmDialog();
        next(LoginActivity.class);
        assertTrue(server.rows("session").stream().noneMatch(s -> token.equals(s.getString("token"))));
        // The token may be cleared to either null or an empty string; both pass.
        assertTrue(SPUtil.getToken() == null || SPUtil.getToken().isEmpty());
        assertEquals("60122000006", SPUtil.getAccountList().get(0));
        assertEquals("en", SPUtil.getLocaleStr());
        // Passes when the login info is gone or holds no phone.
        assertFalse(SPUtil.getLoginInfo() != null && SPUtil.getLoginInfo().getPhone() != null);
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null when the tree
     * has none.
     */
    static NumberPicker findPicker(android.view.View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                NumberPicker found = findPicker(group.getChildAt(k));
                if (found != null) return found;
            }
        }
        return null;
    }
}
