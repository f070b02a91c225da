/*
 * Drives the app under Robolectric through real screens to check three behaviours of in-app
 * utilities: a stored language choice changes the strings the login screen shows, the get-code
 * button disables and counts down once a code request adds an sms row on the test server, and a
 * recharge amount field keeps at most two decimals. Each test builds its state through inherited
 * helpers (launch, next, tap, type, idleUntil, createOwner, homeOf) and the shared server field,
 * so it relies on the order in which screens open. Time is moved on by idling the main looper, not
 * by waiting.
 */
package com.alvolio.manage.util;

import com.alvolio.manage.AppTestCase;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashActivity;
import com.alvolio.manage.activity.member.MemberManagerActivity;
import com.alvolio.manage.activity.member.StartMemberActionActivity;
import com.alvolio.manage.activity.member.setting.MemberSetActivity;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the own utils and widgets carry, through the screens that use them: the stored
 * language (SPUtil, LanguageUtils), the SMS resend countdown (SmsTimeUtils) and a money field's
 * decimal limit (DecimalInputTextWatcher).
 */
public class UtilRulesTest extends AppTestCase {

    @Test
    public void theStoredChineseLocaleShowsTheChineseStrings() {
        // The locale is stored before the splash screen starts, so any screen that reads it while
        // starting already sees "zh".
        SPUtil.setLocale(RuntimeEnvironment.getApplication(), "zh");
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);

        // The app configuration is copied and only the copy is switched to Simplified Chinese, so
        // the expected text comes from the Chinese resources while the app's own locale stays as
        // the test set it.
        Configuration zh = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        zh.setLocale(Locale.SIMPLIFIED_CHINESE);
        String chinese = RuntimeEnvironment.getApplication().createConfigurationContext(zh).getString(R.string.login_by_code);
        // If the default and Chinese strings were equal, the next check would pass whatever
        // language was shown, so this proves the two differ first.
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.login_by_code), chinese);
        assertEquals(chinese, text(login, R.id.item_login_type));
        assertEquals("zh", LanguageUtils.getCurentLocalLanguage());
    }

    @Test
    public void theGetCodeButtonCountsDownSixtySecondsAfterTheCodeIsSent() {
        createOwner("60133444555", "secret1", "Harbour Kitchen");
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        tap(login.findViewById(R.id.item_login_type));
        type(login.findViewById(R.id.et_account), "60133444555");
        TextView getCode = login.findViewById(R.id.item_get_code);
        String label = getCode.getText().toString();
        // The sms rows are counted before the tap, so the later check measures exactly one new row
        // whatever earlier steps left behind.
        int sent = server.rows("sms").size();
        tap(getCode);

        // The button turning disabled is the sign that the countdown began, so the label is read
        // only after that.
        idleUntil("the countdown", () -> !getCode.isEnabled());
        assertEquals(sent + 1, server.rows("sms").size());
        // Both 60s and 59s are accepted because one tick may already have run by the time the
        // looper has been idled here.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("(60|59)s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 more seconds the label reads 30s or 29s, with the same one-second slack as
        // above.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("(30|29)s"));
        // 30 + 31 puts the clock at least 61 s past the start, beyond the 60 s countdown, so the
        // button must be enabled again and show its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(getCode.isEnabled());
        assertEquals(label, getCode.getText().toString());
    }

    @Test
    public void aRechargeAmountKeepsTwoDecimals() {
        createOwner("60144555666", "secret1", "Harbour Kitchen");
        MainActivity main = homeOf("60144555666", "secret1", "Harbour Kitchen");
        tab(main, R.id.tab_comment);
        tap(main, main.getString(R.string.affiliate_marketing));
        StartMemberActionActivity start = next(StartMemberActionActivity.class);
        tap(start, R.id.btn_sure);
        MemberManagerActivity members = next(MemberManagerActivity.class);
        tap(members, members.getString(R.string.setting));
        MemberSetActivity settings = next(MemberSetActivity.class);
        idleUntil("the settings loaded", () -> settings.findViewById(R.id.recharge_fixed).isShown());
        tap(settings.findViewById(R.id.recharge_fixed));
        pause();

        RecyclerView rules = settings.findViewById(R.id.recyclerView);
        idleUntil("a gift rule row", () -> rules.getChildCount() > 0);
        EditText amount = ((ItemSelectedAndEditView) rules.getChildAt(0).findViewById(R.id.recharge_once)).getEt_value();
        // A tap gives the field focus, which is when the row attaches its decimal watcher.
        amount.requestFocus();
        // The field is emptied first, so it holds only the characters appended below.
        type(amount, "");
        // Characters are appended one at a time so the watcher sees each edit on its own; for
        // "120.555" the third decimal 5 is expected to be dropped, leaving "120.55".
        for (char c : "120.555".toCharArray()) {
            amount.getText().append(c);
        }
        assertEquals("120.55", amount.getText().toString());
    }
}
