package com.alvolio.manage.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account and home tests: taps, typed text, dialogs, toasts, tabs and SMS codes. */
public abstract class AreaTestCase extends AppTestCase {
    private static final Map<Integer, Long> lastTap = new HashMap<>();

    /** Taps a view; the app drops a second tap on the same id within 800 ms, so a repeat waits. */
    protected static void tap(View view) {
        assertNotNull(view);
        // the app's row widgets take their taps on an inner view
        View clickable = clickable(view);
        if (clickable != null) view = clickable;
        Long last = lastTap.get(view.getId());
        long wait = last == null ? 0 : last + 850 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        view.performClick();
        lastTap.put(view.getId(), System.currentTimeMillis());
        // ButterKnife takes no further tap until the main looper has run once
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = clickable(((ViewGroup) view).getChildAt(k));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the "confirm" button of the dialog shown last. */
    protected void confirmDialog() {
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.item_sure));
    }

    /** The text of the last toast (the app's toasts carry their text in a TextView). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                String t = textIn(((ViewGroup) view).getChildAt(k));
                if (t != null) return t;
            }
        }
        return null;
    }

    protected void waitForToast(String text) {
        idleUntil("the toast " + text, () -> text.equals(toast()));
    }

    /** The newest code the stand-in's SMS gateway sent to a phone, once one has been sent. */
    protected String smsCode(String phone, int sentBefore) {
        idleUntil("an SMS to " + phone, () -> sent(phone).size() > sentBefore);
        List<JSONObject> sms = sent(phone);
        return sms.get(sms.size() - 1).getString("code");
    }

    protected List<JSONObject> sent(String phone) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject m : server.rows("sms")) if (phone.equals(m.getString("phone"))) out.add(m);
        return out;
    }

    /** Selects a tab of the main screen on the bottom bar that shows. */
    protected void tab(MainActivity main, int tab) {
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        if (bar.getVisibility() != View.VISIBLE) bar = main.findViewById(R.id.bottom_navigation_view1);
        tap(bar.findViewById(tab));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Forgets the screens started so far. */
    protected static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The next screen started, without bringing it up (for screens outside the app, or to check the intent). */
    protected Intent nextIntent() {
        Intent[] intent = new Intent[1];
        idleUntil("a screen to open", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }
}
