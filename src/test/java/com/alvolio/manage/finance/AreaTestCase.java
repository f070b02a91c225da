package com.alvolio.manage.finance;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the finance, supply-chain and takeaway tests. */
public abstract class AreaTestCase extends AppTestCase {

    /** Forgets earlier taps, so a tap in this test is never taken for a double click of an earlier one. */
    @Before
    public void forgetTaps() throws Exception {
        Field assists = dev.utils.app.ClickUtils.class.getDeclaredField("ASSISTS");
        assists.setAccessible(true);
        ((Map<?, ?>) assists.get(null)).clear();
    }

    /** A user's tap, a while after the last one (the app's double-click guard reads the wall clock). */
    protected void tap(View view) {
        aWhileLater();
        press(view);
    }

    /** A second passes on the main looper, and earlier taps are forgotten. */
    private void aWhileLater() {
        try {
            forgetTaps();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void press(View view) {
        // the app's labelled rows take taps on their inner click area
        View area = view.hasOnClickListeners() ? null : view.findViewById(R.id.item_click_root);
        (area != null ? area : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens a tab of the main screen through its bottom bar. */
    protected MainActivity openTab(MainActivity main, int tab) {
        idleUntil("the store and its permissions", () -> com.alvolio.manage.util.SPUtil.getCurentDept() != null
                && com.alvolio.manage.util.SPUtil.getPermissions(com.alvolio.manage.interfaces.RoleEnums.ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT.getKey()));
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        if (bar.getVisibility() != View.VISIBLE) bar = main.findViewById(R.id.bottom_navigation_view1);
        bar.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the row of a list (RecyclerView) whose text contains the label. */
    protected void tapRow(RecyclerView list, String label) {
        idleUntil("a row " + label, () -> find(list, label) != null);
        aWhileLater();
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

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        if (toast.getView() == null) return String.valueOf(ShadowToast.getTextOfLatestToast());
        StringBuilder out = new StringBuilder();
        collect(toast.getView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) collect(((ViewGroup) view).getChildAt(k), out);
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The next screen the app starts, not brought up: for web pages, whose URL is all a test checks. */
    protected Intent nextIntent(Class<?> expected) {
        Intent[] intent = new Intent[1];
        idleUntil("a screen to open", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The intent of the last screen opened through next(…), kept so a result can be sent back. */
    protected Intent lastStarted;

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends android.app.Activity> T next(Class<T> expected) {
        lastStarted = nextIntent(expected);
        return org.robolectric.Robolectric.buildActivity(expected, lastStarted).setup().get();
    }

    /** Hands a finished screen's result back to the screen that opened it for a result. */
    protected void returnTo(android.app.Activity parent, android.app.Activity child, Intent started) {
        org.robolectric.shadows.ShadowActivity done = shadowOf(child);
        shadowOf(parent).receiveResult(started, done.getResultCode(), done.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel of the picker dialog that is showing to the entry and confirms it. */
    protected void pick(String entry) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = findWheel(dialog.getWindow().getDecorView());
        String[] shown = wheel.getDisplayedValues();
        int at = -1;
        for (int k = 0; k < shown.length; k++) if (shown[k].equals(entry)) at = k;
        assertTrue("no entry " + entry, at >= 0);
        int old = wheel.getValue();
        wheel.setValue(wheel.getMinValue() + at);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        tap(findText(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok)));
    }

    private static android.widget.NumberPicker findWheel(View view) {
        if (view instanceof android.widget.NumberPicker && view.getVisibility() == View.VISIBLE) return (android.widget.NumberPicker) view;
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                android.widget.NumberPicker found = findWheel(((ViewGroup) view).getChildAt(k));
                if (found != null) return found;
            }
        return null;
    }

    /** The text view showing exactly the text under a view, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                TextView found = findText(((ViewGroup) view).getChildAt(k), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the sure button of the app's confirm dialog (CustomTipsDialog) that is showing. */
    protected void confirmDialog(String sure) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(findText(dialog.getWindow().getDecorView(), sure));
    }

    /** Types into a field of a form: a plain EditText or the app's labelled edit rows. */
    protected static void type(android.app.Activity screen, int id, String value) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        if (view instanceof com.alvolio.manage.widget.ItemSelectedAndEditView)
            view = ((com.alvolio.manage.widget.ItemSelectedAndEditView) view).getEt_value();
        else if (view instanceof com.alvolio.manage.widget.ItemSelectedAndInputDecimalView)
            view = ((com.alvolio.manage.widget.ItemSelectedAndInputDecimalView) view).getEt_value();
        ((android.widget.EditText) view).setText(value);
    }

    /** Now, as the server writes times. */
    protected static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Picks the entry when a picker showing it is open (its list may still be loading); false otherwise. */
    protected boolean pickIfShown(String entry) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        android.widget.NumberPicker wheel = findWheel(dialog.getWindow().getDecorView());
        String[] shown = wheel == null ? null : wheel.getDisplayedValues();
        boolean there = shown != null && java.util.Arrays.asList(shown).contains(entry);
        if (there) pick(entry);
        else dialog.dismiss();
        return there;
    }
}
