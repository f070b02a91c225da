package com.alvolio.manage.dish;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Taps by the text a user sees, and reads back toasts; shared by the dish and scan-to-order tests. */
public abstract class DishTestCase extends AppTestCase {

    protected String token;
    private MainActivity main;

    /** Logs in and waits for the home tiles. */
    protected MainActivity loginToMainWaiting(String phone, String password) {
        main = loginToMain(phone, password);
        idleUntil("the home tiles", () -> find(main.getWindow().getDecorView(), "More") != null);
        return main;
    }

    /** The main screen owner() reached. */
    protected MainActivity activityOf() {
        return main;
    }

    /** Registers an owner with one store and logs in to the main screen. */
    protected MainActivity owner() {
        token = createOwner("60123450001", "secret1", "Harbour Kitchen");
        return loginToMainWaiting("60123450001", "secret1");
    }

    /** Taps the view showing this text (or its nearest clickable parent). */
    protected void tap(Activity activity, String text) {
        View[] hit = new View[1];
        idleUntil("\"" + text + "\" to tap on " + activity.getClass().getSimpleName(),
                () -> (hit[0] = tappable(activity.getWindow().getDecorView(), text)) != null);
        tap(hit[0]);
    }

    /** The first visible view showing exactly this text that a tap reaches (it or a parent listens). */
    private static View tappable(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return root;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void tap(Activity activity, int textRes) {
        tap(activity, activity.getString(textRes));
    }

    /** Taps a view, after the app's fast-double-tap interval (0.8 s of wall time) has passed. */
    protected void tap(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("nothing to tap on " + view, target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it, as the system does. */
    protected void returnResult(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a grid entry of the dish-management screen (home tile "Dishes"). */
    protected <T extends Activity> T openFromDishMenu(Activity main, int entry, Class<T> screen) {
        tap(main, com.alvolio.manage.R.string.dish_manage1);
        Activity more = next(com.alvolio.manage.activity.common.MoreActionActivity.class);
        tap(more, entry);
        return next(screen);
    }

    /** Taps a card of the home tab's recommended grid (scan ordering, takeaway, ...). */
    protected void tapHomeCard(Activity main, int titleRes) {
        String title = main.getString(titleRes);
        android.support.v7.widget.RecyclerView grid = main.findViewById(com.alvolio.manage.R.id.item_bottom_recomend_recycle);
        View[] card = new View[1];
        idleUntil("the home card " + title, () -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                if (find(child, title) != null) {
                    card[0] = child.findViewById(com.alvolio.manage.R.id.item_menu);
                    return true;
                }
            }
            return false;
        });
        tap(card[0]);
    }

    /** Taps row `position` of a list, once the list shows it. */
    protected void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        idleUntil("row " + position, () -> list.getChildCount() > position);
        tap(list.getChildAt(position));
    }

    /** The owner's store id on the stand-in. */
    protected int storeId() {
        return server.rows("dept").get(server.rows("dept").size() - 1).getIntValue("dep_ID");
    }

    /** Puts a dish in a second-level group "Mains" of the store, as an earlier session of the app would have. */
    protected void seedDish(String name, String price) {
        Object mains = seedGroup("Mains");
        JSONObject reply = post(18091, "apis/dish/info/put/add", new JSONObject().fluentPut("token", token).fluentPut("dep_id", storeId())
                .fluentPut("dish_name", name).fluentPut("dish_price", price).fluentPut("dish_second_type", mains).fluentPut("for_suits", 0));
        assertTrue(reply.toJSONString(), reply.getIntValue("code") == 1);
    }

    /** Adds a second-level group under the store's "Menu"; returns its id. */
    protected Object seedGroup(String name) {
        JSONObject menu = server.rows("dish_type").stream().filter(g -> "Menu".equals(g.getString("type_name"))).findFirst().get();
        post(18091, "apis/dish/type/put/add", new JSONObject().fluentPut("token", token).fluentPut("dep_id", storeId())
                .fluentPut("father_id", menu.get("id")).fluentPut("type_name", name).fluentPut("type_name_en", name));
        return server.rows("dish_type").stream().filter(g -> name.equals(g.getString("type_name"))).findFirst().get().get("id");
    }

    /** Taps the view showing this text in the dialog on top. */
    protected void tapInDialog(String text) {
        idleUntil("a dialog showing \"" + text + "\"", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** The first visible TextView with exactly this text, depth first. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof android.widget.EditText) && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Texts of all toasts shown so far (the app's toasts carry their text in a custom view). */
    protected static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                texts(toast.getView(), out);
            } else {
                out.add(ShadowToast.getTextOfLatestToast());
            }
        }
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected void toastShown(String text) {
        idleUntil("toast \"" + text + "\" (shown: " + toasts() + ")", () -> toasts().contains(text));
    }

    protected static void failWith(String message) {
        fail(message);
    }
}
