/*
 * Signs an owner in from the splash screen on a small phone with native graphics, then walks each
 * bottom tab that the shown bar holds. On each tab it checks every shown control, then taps the
 * controls one by one. A new app screen started by a tap is built on its own, checked and torn
 * down, and a new dialog is checked and dismissed. check records problems in faults instead of
 * failing at once, and opened keeps each screen class so it is built only once. The single
 * assertion at the end lists every problem found on the walk.
 */
package com.alvolio.manage.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a phone of 360 by 740 dp, drawn as a device draws: the sign-in screen, each tab of the main
 * screen, and each screen or dialog a tap on a tab opens. On each, every control that shows has a size, lies on the screen
 * (or inside something that scrolls) and takes a touch at its middle.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends AppTestCase {
    /**
     * One line per problem, made of screen name, control name and what is wrong.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Class names of screens already built, kept in the order the walk met them.
     */
    private final Set<String> opened = new LinkedHashSet<>();

    @Test
    public void everyControlOnTheWayInShowsAndTakesATouch() {
        registerOwner();
        launch(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        check("LoginActivity", login.getWindow().getDecorView());
        logIn(login, PHONE, PASSWORD);
        MainActivity main = next(MainActivity.class);
        // The home tab counts as ready once the store picker shows the registered store name.
        idleUntil("the home tab", () -> STORE.equals(text(main, R.id.item_selecct_dept)));
        for (int tab : new int[]{R.id.tab_home, R.id.tab_comment, R.id.tab_data, R.id.tab_report, R.id.tab_self}) {
            View item = barItem(main, tab);
            // A tab missing from the shown bar is skipped.
            if (item == null) continue;
            tap(item);
            String name = main.getResources().getResourceEntryName(tab);
            walkTab(main, item, name);
        }
        // Fails once, with all recorded problems joined by newlines as the message.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Checks the tab, then taps each of its controls in turn and checks what the tap opens. */
    private void walkTab(MainActivity main, View item, String name) {
        View root = main.getWindow().getDecorView();
        // Guides are tapped away first, or they would cover the controls being checked.
        passGuide(root);
        check(name, root);
        // The control list is rebuilt on each pass because a tap can change the tab's views; k
        // indexes the fresh list, and the loop ends when k reaches its size.
        for (int k = 0; ; k++) {
            List<View> controls = new ArrayList<>();
            controls(root, controls);
            if (k >= controls.size()) return;
            View control = controls.get(k);
            // Skips the tab bar, text fields, hidden or zero-width views, and the sign-out
            // control, so the walk stays signed in.
            if (inBar(control) || control instanceof EditText || !control.isShown() || control.getWidth() == 0
                    || getString(R.string.login_out).contentEquals(control instanceof TextView ? ((TextView) control).getText() : "")) continue;
            drain();
            // The dialog from before the tap tells a newly opened dialog apart from one already
            // there.
            Dialog before = ShadowDialog.getLatestDialog();
            tap(control);
            // Taking the next started activity also removes it from the queue, so each tap sees
            // only what it started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only app screens are built, and only the first time their class is seen, because
            // opened.add returns false for a repeat.
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().startsWith("com.alvolio") && opened.add(started.getComponent().getClassName())) {
                openAndCheck(started);
            } else if (dialog != null && dialog != before && dialog.isShowing()) {
                check(name + " > " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
            drain();
            // If the tap moved the main screen off this tab, tapping the tab again brings it back.
            if (!item.isSelected()) tap(item);
        }
    }

    private void openAndCheck(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Builds the screen apart from the main screen, from a parcelled copy of the intent,
            // and runs it through create, start and resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, parcelled(intent)).setup();
            // Five idle passes let posted work run, so the screen settles before it is checked.
            for (int k = 0; k < 5; k++) shadowOf(Looper.getMainLooper()).idle();
            checkNoCrash();
            View root = controller.get().getWindow().getDecorView();
            passGuide(root);
            check(screen.getSimpleName(), root);
            // Tears the screen down so it does not linger into later taps.
            controller.pause().stop().destroy();
        } catch (ClassNotFoundException e) {
            // The class name came from an app intent, so a missing class is treated as an error
            // and ends the walk.
            throw new IllegalStateException(e);
        }
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static View barItem(MainActivity main, int tab) {
        // The main screen has two possible bottom bars; the first shown one supplies the tab item,
        // and null means no bar is shown.
        for (int bar : new int[]{R.id.bottom_navigation_view, R.id.bottom_navigation_view1}) {
            View view = main.findViewById(bar);
            if (view != null && view.isShown()) return view.findViewById(tab);
        }
        return null;
    }

    private static boolean inBar(View view) {
        // Climbs from the view through its parents until a bar is met or the tree ends.
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null)
            if (up.getId() == R.id.bottom_navigation_view || up.getId() == R.id.bottom_navigation_view1) return true;
        return false;
    }

    /** A first-visit guide lies over the screen until the user taps it away. */
    private void passGuide(View root) {
        // Taps guides one after another until no visible guide is left.
        for (View guide; (guide = guide(root)) != null; ) tap(guide);
    }

    private static View guide(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A view whose class is in the guide library's package counts as a guide; a view that
        // isn't visible hides its whole subtree from the search.
        if (view.getClass().getName().startsWith("com.app.hubert.guide")) return view;
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = guide(((ViewGroup) view).getChildAt(k));
                if (found != null) return found;
            }
        return null;
    }

    private static void controls(View view, List<View> out) {
        // A hidden or gone view drops its whole subtree; an added view's children are still
        // visited, so nested controls are listed too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners() || view instanceof CompoundButton || view instanceof EditText) out.add(view);
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) controls(((ViewGroup) view).getChildAt(k), out);
    }

    /** Notes each control of the screen that is 0 px, off the screen, or that a touch at its middle doesn't reach. */
    private void check(String screen, View root) {
        // The window rectangle is the root's own size, compared below with screen coordinates.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        Rect shown = new Rect();
        List<View> controls = new ArrayList<>();
        controls(root, controls);
        for (View control : controls) {
            if (!control.isShown()) continue;
            Rect at = onScreen(control);
            View scroller = scroller(control);
            String fault = null;
            // A zero width or height is recorded on its own; the other checks run only for
            // controls that have a size.
            if (control.getWidth() == 0 || control.getHeight() == 0) fault = "is " + control.getWidth() + "x" + control.getHeight() + " px";
            else if (scroller == null && !window.contains(at)) fault = "lies off the screen at " + at.toShortString();
            else if (scroller == null || control.getGlobalVisibleRect(shown) && shown.contains(at.centerX(), at.centerY())) {
                // The centre is hit-tested for a control outside any scroller, or for one inside a
                // scroller whose centre lies in its visible part; a control scrolled out of view
                // is not hit-tested. For a control at (0, 100)–(200, 148) the centre is (100,
                // 124), and the topmost clickable view there must be the control or one of its
                // children.
                View hit = touched(root, at.centerX(), at.centerY());
                if (hit == null || !within(hit, control)) fault = "doesn't take a touch at its middle" + (hit == null ? "" : " (" + name(hit) + " does)");
            }
            // The problem is recorded with the screen and control names, and the walk goes on.
            if (fault != null) faults.add(screen + ": " + name(control) + " " + fault);
        }
    }

    private static Rect onScreen(View view) {
        // getLocationOnScreen gives the top-left corner, and the width and height complete the
        // rectangle.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static View scroller(View view) {
        // Starts at the parent, so a scroll view is never its own scroller; matching by class-name
        // suffix covers support and third-party scrolling views without importing them.
        for (View up = view.getParent() instanceof View ? (View) view.getParent() : null; up != null;
             up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            String type = up.getClass().getName();
            if (up instanceof ScrollView || up instanceof HorizontalScrollView || up instanceof AbsListView || type.endsWith("RecyclerView")
                    || type.endsWith("NestedScrollView") || type.endsWith("ViewPager") || type.endsWith("SmartRefreshLayout")) return up;
        }
        return null;
    }

    private static boolean within(View view, View ancestor) {
        // Starts at the view itself, so a view counts as within itself.
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null)
            if (up == ancestor) return true;
        return false;
    }

    /** The view a touch at (x, y) on the screen lands on: the topmost shown child under it that takes touches. */
    private static View touched(View view, int x, int y) {
        // A point outside the view's screen rectangle ends the search there, children included.
        if (view.getVisibility() != View.VISIBLE || !onScreen(view).contains(x, y)) return null;
        if (view instanceof ViewGroup)
            for (int k = ((ViewGroup) view).getChildCount() - 1; k >= 0; k--) {
                View hit = touched(((ViewGroup) view).getChildAt(k), x, y);
                if (hit != null) return hit;
            }
        // A view that takes no clicks returns null, so its parent goes on to its earlier children
        // and then to itself.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = "";
            }
        }
        // A view with no named id is shown by its class name and, for a text view, its quoted
        // text.
        return id.isEmpty() ? view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") : id;
    }
}
