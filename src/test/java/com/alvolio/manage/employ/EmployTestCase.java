package com.alvolio.manage.employ;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.widget.ItemPassView;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;

/** Steps a user takes on the employee screens: an owner at home, taps by label, typing, toasts. */
public abstract class EmployTestCase extends AppTestCase {
    protected static final String PHONE = "60123450001";
    protected static final String PASSWORD = "secret1";
    protected String token;

    /** Registers an owner with one store and logs in. */
    protected MainActivity ownerAtHome() {
        owner();
        return loginToMain(PHONE, PASSWORD);
    }

    protected void owner() {
        token = createOwner(PHONE, PASSWORD, "Harbour Kitchen");
    }

    protected int depId() {
        return server.rows("dept").get(0).getIntValue("dep_ID");
    }

    /** Taps the shown view labelled so (or the clickable view holding it), as a finger would. */
    protected void tap(Activity activity, String label) {
        tap(activity.getWindow().getDecorView(), label);
    }

    protected void tap(View root, String label) {
        View[] found = new View[1];
        try {
            idleUntil("'" + label + "' on screen", () -> (found[0] = clickable(root, label)) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            collect(root, shown.append('|'));
            throw new AssertionError(e.getMessage() + "; shown: " + shown);
        }
        pause();
        found[0].performClick();
        idleUntil("the tap to settle", () -> true);
    }

    protected void tap(Activity activity, int id) {
        pause();
        View view = activity.findViewById(id);
        if (view instanceof ItemSelectedAndEditView) {
            view = ((ItemSelectedAndEditView) view).getClickRoot();
        }
        view.performClick();
        idleUntil("the tap to settle", () -> true);
    }

    /** Taps the view with this id in the row (or panel) that shows the label, as a finger on that row would. */
    protected void tapRow(Activity activity, String label, int id) {
        tapRow(activity.getWindow().getDecorView(), label, id);
    }

    protected void tapRow(View root, String label, int id) {
        View[] found = new View[1];
        idleUntil("a row showing '" + label + "'", () -> (found[0] = inRow(root, label, id)) != null);
        pause();
        found[0].performClick();
        idleUntil("the tap to settle", () -> true);
    }

    private static View inRow(View view, String label, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(label)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                View hit = v.findViewById(id);
                if (hit != null && hit.isShown()) {
                    return hit;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = inRow(group.getChildAt(i), label, id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The app drops taps on one view id within 800 ms, so a user's taps are spaced. */
    private static void pause() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static View clickable(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(label)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = clickable(group.getChildAt(i), label);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    protected static boolean shows(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void waitFor(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            idleUntil("'" + text + "' on screen", () -> shows(root, text));
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            collect(root, shown.append('|'));
            throw new AssertionError(e.getMessage() + "; shown: " + shown);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        if (view instanceof ItemSelectedAndEditView) {
            ((ItemSelectedAndEditView) view).getEt_value().setText(text);
        } else if (view instanceof ItemPassView) {
            ((ItemPassView) view).getEt_value().setText(text);
        } else {
            ((EditText) view).setText(text);
        }
    }

    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** The texts of the toasts shown so far (the app's toasts carry their text in a custom view). */
    protected static String toasts() {
        StringBuilder out = new StringBuilder();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                collectAll(toast.getView(), out);
            }
        }
        return out.toString();
    }

    private static void collectAll(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected void waitToast(String text) {
        try {
            idleUntil("a toast '" + text + "'", () -> toasts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; toasts: " + toasts());
        }
    }

    protected JSONObject call(String path, JSONObject body) {
        return post(18091, path, body.fluentPut("token", token));
    }
}
