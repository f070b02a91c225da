package com.alvolio.manage.screens;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The taps a user makes, for the area F tests: a bottom tab, a text on screen, the toast read. */
public abstract class UserSteps extends AppTestCase {

    /** Logs in and waits, as a user does, until the home tab shows the store the owner works in. */
    protected MainActivity homeOf(String phone, String password, String store) {
        MainActivity main = loginToMain(phone, password);
        idleUntil("the store name on the home tab", () -> {
            TextView name = main.findViewById(R.id.item_selecct_dept);
            return name != null && store.equals(name.getText().toString());
        });
        return main;
    }

    /** Taps a tab of whichever bottom bar the main screen shows. */
    protected void tab(MainActivity main, int tabId) {
        View[] item = new View[1];
        idleUntil("the bottom bar", () -> {
            for (int bar : new int[]{R.id.bottom_navigation_view, R.id.bottom_navigation_view1}) {
                BottomNavigationView view = main.findViewById(bar);
                if (view != null && view.getVisibility() == View.VISIBLE && (item[0] = view.findViewById(tabId)) != null) {
                    return true;
                }
            }
            return false;
        });
        item[0].performClick();
    }

    /** Taps the shown view that carries this text: the first such text inside something a finger can tap. */
    protected void tapText(Activity activity, String text) {
        View[] found = new View[1];
        idleUntil("\"" + text + "\" to tap", () -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        pause();
        found[0].performClick();
    }

    /** Taps the part (clickId) of the list row that shows this text, as the row's own listener takes it. */
    protected void tapRow(Activity activity, String text, int clickId) {
        View[] row = new View[1];
        idleUntil("a row with \"" + text + "\"", () -> {
            View shown = findText(activity.getWindow().getDecorView(), text);
            for (View up = shown; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if (up.findViewById(clickId) != null) {
                    row[0] = up.findViewById(clickId);
                    return true;
                }
            }
            return false;
        });
        pause();
        row[0].performClick();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = findText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** A user's second between two taps: the app drops taps on the same view id within 800 ms. */
    protected static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if (up.isClickable()) {
                    return up;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, plain or with the app's own view. */
    protected static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
