package com.alvolio.manage.finance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.util.SPUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the finance, supply-chain and takeaway tests: list rows by their text, picker wheels, results. */
public abstract class AreaTestCase extends AppTestCase {

    /** Opens a tab of the main screen through its bottom bar, once the store and its permissions are known. */
    protected MainActivity openTab(MainActivity main, int tab) {
        idleUntil("the store and its permissions", () -> SPUtil.getCurentDept() != null
                && SPUtil.getPermissions(RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey()));
        tab(main, tab);
        return main;
    }

    /** Taps the row of a list (RecyclerView) whose text contains the label. */
    protected void tapRow(RecyclerView list, String label) {
        idleUntil("a row " + label, () -> find(list, label) != null);
        pause();
        // the row as the list shows it now: an answer in that second may have rebound the list,
        // and a row taken before that has no position to report to its listener
        idleUntil("a row " + label, () -> find(list, label) != null);
        press(clickable(find(list, label), label));
    }

    /** The innermost view holding the text that listens to clicks (the row itself when none does). */
    protected static View clickable(View row, String label) {
        if (row instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) row;
            for (int k = 0; k < group.getChildCount(); k++) {
                View child = group.getChildAt(k);
                if (hasText(child, label)) {
                    View inner = clickable(child, label);
                    if (inner.hasOnClickListeners()) return inner;
                }
            }
        }
        return row;
    }

    /** The item view of a list that shows the text, or null. */
    protected static View find(RecyclerView list, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            if (hasText(row, label)) return row;
        }
        return null;
    }

    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) if (hasText(group.getChildAt(k), text)) return true;
        }
        return false;
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Hands a finished screen's result back to the screen that opened it for a result. */
    protected void returnTo(Activity parent, Activity child, Intent started) {
        ShadowActivity done = shadowOf(child);
        shadowOf(parent).receiveResult(started, done.getResultCode(), parcelled(done.getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel of the picker dialog that is showing to the entry and confirms it. */
    protected void pick(String entry) {
        NumberPicker wheel = findWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int at = Arrays.asList(wheel.getDisplayedValues()).indexOf(entry);
        assertTrue("no entry " + entry, at >= 0);
        int old = wheel.getValue();
        wheel.setValue(wheel.getMinValue() + at);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        confirmPicker();
    }

    private static NumberPicker findWheel(View view) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) return (NumberPicker) view;
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                NumberPicker found = findWheel(((ViewGroup) view).getChildAt(k));
                if (found != null) return found;
            }
        return null;
    }

    /** Now, as the server writes times. */
    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Picks the entry when a picker showing it is open (its list may still be loading); false otherwise. */
    protected boolean pickIfShown(String entry) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        NumberPicker wheel = findWheel(dialog.getWindow().getDecorView());
        String[] shown = wheel == null ? null : wheel.getDisplayedValues();
        boolean there = shown != null && Arrays.asList(shown).contains(entry);
        if (there) pick(entry);
        else dialog.dismiss();
        return there;
    }
}
