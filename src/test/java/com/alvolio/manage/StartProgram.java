/*
 * Runs the app's start path as a program to watch rather than to check. It creates an owner
 * account, opens the launcher, follows it to the login screen, logs in and waits until the home
 * tab shows the store name. After each screen it prints the visible texts of the whole window,
 * found by a depth-first walk from the decor view, so the output lists labels and input hints in
 * layout order. No assertion is made here.
 */
package com.alvolio.manage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: the backend stand-in, then the launcher under Robolectric, walking
 * splash → login → main and printing what each screen shows.
 */
public class StartProgram extends AppTestCase {

    @Test
    public void walk() {
        createOwner("60100000001", "start123", "Demo Store");
        System.out.println("Backend stand-in on 127.0.0.1: 18000, 18091, 18087, 18092; owner 60100000001 / start123");
        show("Splash", launch(SplashActivity.class));
        LoginActivity login = next(LoginActivity.class);
        show("Login", login);
        logIn(login, "60100000001", "start123");
        MainActivity main = next(MainActivity.class);
        // The store name reaches the home tab some time after the screen opens, so printing waits
        // until that text appears.
        idleUntil("the home tab", () -> "Demo Store".equals(((TextView) main.findViewById(R.id.item_selecct_dept)).getText().toString()));
        show("Main", main);
    }

    private static void show(String screen, Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    /**
     * Walks the view tree in child order and appends each non-blank text, trimmed. A view that is
     * not VISIBLE is skipped along with all its descendants, so INVISIBLE and GONE parts of the
     * layout print nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // EditText extends TextView, so it is tested first. For an input box the hint is
            // printed instead of the typed text, so a field with typed text still shows what it
            // asks for.
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
