package com.alvolio.manage.store;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.util.StringUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the store-setup jobs: an owner at home, taps on what a screen shows, pickers. */
abstract class StoreTestCase extends AppTestCase {
    static final String PHONE = "60123450001";
    static final String PWD = "secret1";

    @Before
    public void leaveQuickMode() {
        // the quick-open guide keeps its step in a static; a fresh start has none
        StringUtils.quick = -1;
    }

    /** An owner with the store "Harbour Kitchen", logged in, at the home tab. */
    protected MainActivity ownerAtHome() {
        return ownerAtHome(new JSONObject());
    }

    /** The same, with the store's settings set beforehand (as its ordering settings would). */
    protected MainActivity ownerAtHome(JSONObject config) {
        String token = createOwner(PHONE, PWD, "Harbour Kitchen");
        if (!config.isEmpty()) post(18091, "apis/dept/config/update", config.fluentPut("token", token));
        MainActivity main = loginToMain(PHONE, PWD);
        idleUntil("the store on the home tab", () -> {
            TextView store = main.findViewById(R.id.item_selecct_dept);
            return store != null && "Harbour Kitchen".equals(store.getText().toString());
        });
        return main;
    }

    /** Opens a tab of the main screen as its bottom bar does. */
    protected void tab(MainActivity main, int item) {
        android.support.design.widget.BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        if (!bar.isShown()) bar = main.findViewById(R.id.bottom_navigation_view1);
        bar.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS code the stand-in last sent to a phone. */
    protected String smsCode(String phone) {
        String code = null;
        for (JSONObject m : server.rows("sms")) if (phone.equals(m.getString("phone"))) code = m.getString("code");
        return code;
    }

    /** Registers an owner who has no store yet, as the register screen does. */
    protected void registerOwnerWithoutStore(String phone, String pwd) {
        post(18000, "apis/company/get/vcode", new JSONObject().fluentPut("account", phone));
        List<JSONObject> sms = server.rows("sms");
        post(18000, "apis/company/post/entreg", new JSONObject().fluentPut("phone", phone).fluentPut("pwd", pwd)
                .fluentPut("confirmPwd", pwd).fluentPut("code", sms.get(sms.size() - 1).getString("code")));
    }

    /** The shown view whose text is the given one, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View found = findText(((ViewGroup) root).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the text shows under the root; returns its view. */
    protected View see(View root, String text) {
        View[] found = new View[1];
        idleUntil("\"" + text + "\" on screen", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            return (found[0] = findText(root, text)) != null;
        });
        return found[0];
    }

    protected View see(Activity activity, String text) {
        return see(activity.getWindow().getDecorView(), text);
    }

    /** Taps what shows the text, as a finger does: the nearest view around it that takes clicks. */
    protected void tap(View root, String text) {
        View[] found = new View[1];
        idleUntil("\"" + text + "\" on screen", () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            return (found[0] = findText(root, text)) != null;
        });
        View v = found[0];
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("nothing takes a tap on \"" + text + "\"", v);
        click(v);
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** A tap on a view, 0.85 s after the last (the app drops taps on one id closer than 0.8 s, by the wall clock). */
    protected void click(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        click(view);
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder out = new StringBuilder();
        collect(t.getView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
    }

    protected static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The dialog on top, once it shows. */
    protected Dialog dialog() {
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the picker on top with its wheels where they stand. */
    protected void confirmPicker() {
        tap(dialog().getWindow().getDecorView(), dialog().getContext().getString(android.R.string.ok));
    }
}
