package com.alvolio.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashActivity;
import com.alvolio.manage.net.HttpHelper;
import com.alvolio.manage.widget.ItemPassView;
import com.alvolio.manage.widget.ItemSelectedAndEditView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalView;
import com.alvolio.manage.widget.ItemSelectedAndInputDecimalViewMember;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import dev.utils.app.ClickUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/server), started in-process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class)
public abstract class AppTestCase {
    protected BackendServer server;

    @Before
    public void startServer() {
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        ARouter.openDebug();
        server = BackendServer.start();
        server.reset();
        // The app sends its requests on RxJava's io scheduler and takes the answers on the main
        // looper. Here a request runs at once on the thread that sends it; its answer still
        // reaches the screen through the main looper. So no request of a test is still in flight
        // when the next one resets the stand-in and the looper, and no tap races an answer.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        // An exception the app throws while handling an answer on the main thread stops the app on a
        // device (RxJava hands it to the thread's uncaught-exception handler); here it fails the test.
        crash = null;
        RxJavaPlugins.setErrorHandler(this::crashed);
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashed(e));
        rememberStatics();
    }

    /** A test class drawn natively runs in a sandbox of its own, with its own stand-in: each class frees the ports for the next. */
    @AfterClass
    public static void freePorts() {
        BackendServer.start().stop();
    }

    /** The first exception the app threw on the main thread, or null. */
    private Throwable crash;

    private void crashed(Throwable e) {
        if (crash == null) crash = e;
    }

    /** Fails the test as the app stopped, once it threw on the main thread. */
    protected void checkNoCrash() {
        if (crash != null) throw new AssertionError("the app stopped: " + crash, crash);
    }

    /** For a test of what shows while a request is pending: the app's requests run in the background again, as on a device. */
    protected static void requestsInBackground() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** App classes that keep process-wide state in static fields (a step of a guide, cached singletons, base URLs). */
    private static final String[] STATEFUL = {"com.alvolio.manage.util.StringUtils", "com.alvolio.manage.util.ToastUtils",
            "com.alvolio.manage.util.DictUtils", "com.alvolio.manage.util.PickerUtils", "com.alvolio.manage.h5config.H5Url",
            "com.alvolio.manage.net.BaseHost", "com.download.library.DownloadImpl"};
    /** Their values as a fresh process has them, taken before the first test of this class loader changed any. */
    private static final Map<Field, Object> FRESH = new HashMap<>();

    private static void rememberStatics() {
        if (!FRESH.isEmpty()) return;
        try {
            for (String name : STATEFUL) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                    field.setAccessible(true);
                    FRESH.put(field, field.get(null));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void resetStatics() throws Exception {
        Thread.currentThread().setUncaughtExceptionHandler(null);
        Throwable thrown = crash;
        crash = null;
        ARouter.getInstance().destroy();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        // Taps are timed per view id across the whole JVM; each test starts as a fresh process would.
        forgetTaps();
        // ButterKnife takes a tap only once the main looper has run after the last one; a tap whose
        // re-enabling message was dropped with the looper would swallow every later tap.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (Map.Entry<Field, Object> fresh : FRESH.entrySet()) fresh.getKey().set(null, fresh.getValue());
        HttpHelper.clearHost();
        RxJavaPlugins.reset();
        if (thrown != null) throw new AssertionError("the app stopped: " + thrown, thrown);
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    protected void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            checkNoCrash();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next screen the app starts and brings it up. */
    protected <T extends Activity> T next(Class<T> expected) {
        lastStarted = nextIntent(expected);
        return Robolectric.buildActivity(expected, parcelled(lastStarted)).setup().get();
    }

    /** A copy of the intent as the system hands it on: through a Parcel, so no extra is shared. */
    protected static Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The intent of the last screen opened through next(…), kept so a result can be sent back. */
    protected Intent lastStarted;

    /** The next screen started, without bringing it up (for screens outside the app, or to check the intent). */
    protected Intent nextIntent() {
        Intent[] intent = new Intent[1];
        idleUntil("a screen to open", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The same, checking which screen it is: for web pages, whose URL is all a test checks. */
    protected Intent nextIntent(Class<?> expected) {
        Intent intent = nextIntent();
        assertTrue("opened " + intent.getComponent(), intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Forgets the screens started so far. */
    protected static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Hands the result a finished screen set back to the screen that started it, as the system does. */
    protected static void returnResult(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), parcelled(shadowOf(child).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a JSON body to the backend stand-in, as the app does, and returns its reply. */
    protected static JSONObject post(int port, String path, JSONObject body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://www.shop-server.example:" + port + "/" + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = conn.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers an owner on the backend stand-in with one store; returns the token. */
    protected String createOwner(String phone, String password, String store) {
        post(18000, "apis/company/get/vcode", new JSONObject().fluentPut("account", phone));
        List<JSONObject> sms = server.rows("sms");
        String code = sms.get(sms.size() - 1).getString("code");
        String token = post(18000, "apis/company/post/entreg", new JSONObject().fluentPut("phone", phone)
                .fluentPut("pwd", password).fluentPut("confirmPwd", password).fluentPut("code", code)).getString("token");
        post(18091, "apis/dept/post/appdeptAdd", new JSONObject().fluentPut("token", token).fluentPut("dep_comp_name", store));
        return token;
    }

    /** From the launcher, logs in through the login screen and returns the main screen. */
    protected MainActivity loginToMain(String phone, String password) {
        launch(SplashActivity.class);
        logIn(next(LoginActivity.class), phone, password);
        return next(MainActivity.class);
    }

    /** Types the account and password into the login screen and taps "log in". */
    protected void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_account, phone);
        // the screen fills in the password saved for the account just typed; the user types it after that
        pause();
        type(login, R.id.et_pass, password);
        tap(login, R.id.btn_login);
    }

    protected static final String PHONE = "60123450001";
    protected static final String PASSWORD = "secret1";
    protected static final String STORE = "Harbour Kitchen";
    /** The owner's token, once registerOwner() ran. */
    protected String token;

    /** Registers the owner of the store "Harbour Kitchen" on the stand-in. */
    protected void registerOwner() {
        token = createOwner(PHONE, PASSWORD, STORE);
    }

    /** That owner, logged in, at the home tab. */
    protected MainActivity ownerAtHome() {
        registerOwner();
        return homeOf(PHONE, PASSWORD, STORE);
    }

    /** Logs in and waits, as a user does, until the home tab shows the store the owner works in. */
    protected MainActivity homeOf(String phone, String password, String store) {
        MainActivity main = loginToMain(phone, password);
        idleUntil("the store name on the home tab", () -> {
            TextView name = main.findViewById(R.id.item_selecct_dept);
            return name != null && store.equals(name.getText().toString());
        });
        return main;
    }

    /** The owner's store id on the stand-in. */
    protected int storeId() {
        List<JSONObject> stores = server.rows("dept");
        return stores.get(stores.size() - 1).getIntValue("dep_ID");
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

    /** The SMS messages the stand-in's gateway sent to a phone. */
    protected List<JSONObject> sent(String phone) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : server.rows("sms")) if (phone.equals(m.getString("phone"))) out.add(m);
        return out;
    }

    /** The code the stand-in last sent to a phone, or null. */
    protected String smsCode(String phone) {
        List<JSONObject> sms = sent(phone);
        return sms.isEmpty() ? null : sms.get(sms.size() - 1).getString("code");
    }

    /** The newest code sent to a phone, once more than sentBefore were sent. */
    protected String smsCode(String phone, int sentBefore) {
        idleUntil("an SMS to " + phone, () -> sent(phone).size() > sentBefore);
        return smsCode(phone);
    }

    /** Selects a tab of whichever bottom bar the main screen shows. */
    protected void tab(MainActivity main, int tab) {
        View[] item = new View[1];
        idleUntil("the bottom bar", () -> {
            for (int bar : new int[]{R.id.bottom_navigation_view, R.id.bottom_navigation_view1}) {
                View view = main.findViewById(bar);
                if (view != null && view.getVisibility() == View.VISIBLE && (item[0] = view.findViewById(tab)) != null) return true;
            }
            return false;
        });
        tap(item[0]);
    }

    /** A user's second between two steps: the main looper's clock moves on, and the app's double-tap guard
     * (ClickUtil: 0.8 s per view id, by the wall clock) forgets the taps made so far. */
    protected static void pause() {
        forgetTaps();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void forgetTaps() {
        try {
            Field clicks = ClickUtils.class.getDeclaredField("ASSISTS");
            clicks.setAccessible(true);
            ((Map<?, ?>) clicks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap, a second after the last: on the view, or on the part of it that takes taps. */
    protected static void tap(View view) {
        assertNotNull("nothing to tap", view);
        pause();
        press(view);
    }

    /** The same tap at once, for a view that may be rebound if the clock moves on. */
    protected static void press(View view) {
        reachable(view);
        reachable(takesTaps(view)).performClick();
        // ButterKnife takes no further tap until the main looper has run once
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view, once a finger can hit it: it shows and has a width and a height. */
    private static View reachable(View view) {
        assertTrue("can't tap " + name(view) + ": not shown", view.isShown());
        assertTrue("can't tap " + name(view) + ": " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** A view as a message names it: its id, else its class and text. */
    private static String name(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                // an id made at run time
            }
        }
        return view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** The view itself when it listens; else the app's inner click area of a row, or another inner view that
     * listens; else the nearest parent that listens. */
    private static View takesTaps(View view) {
        if (view.hasOnClickListeners() || view instanceof CompoundButton) return view;
        View area = view.findViewById(R.id.item_click_root);
        if (area != null && area.hasOnClickListeners()) return area;
        View inner = listening(view);
        if (inner != null) return inner;
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null)
            if (up.hasOnClickListeners()) return up;
        return view;
    }

    private static View listening(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = listening(((ViewGroup) view).getChildAt(k));
                if (found != null) return found;
            }
        return null;
    }

    /** Taps a view by id; for a string resource, the view showing that text. */
    protected void tap(Activity activity, int id) {
        if ("string".equals(activity.getResources().getResourceTypeName(id))) tap(activity, activity.getString(id));
        else tap(activity.findViewById(id));
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps what shows the text (exactly, else at its start), as a finger does: the nearest view around it that listens. */
    protected void tap(View root, String text) {
        View[] hit = new View[1];
        idleUntil("\"" + text + "\" to tap", () -> (hit[0] = tappable(laidOut(root), text, true)) != null
                || (hit[0] = tappable(root, text, false)) != null);
        tap(hit[0]);
    }

    private static View tappable(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.startsWith(text))
                for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null)
                    if (up.hasOnClickListeners()) return view;
        }
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = tappable(((ViewGroup) view).getChildAt(k), text, exact);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the view with this id in the row (or panel) that shows the text at its start, as a finger on that row would. */
    protected void tapRow(Activity activity, String text, int id) {
        tapRow(activity.getWindow().getDecorView(), text, id);
    }

    protected void tapRow(View root, String text, int id) {
        View[] hit = new View[1];
        idleUntil("a row showing \"" + text + "\"", () -> (hit[0] = inRow(root, text, id)) != null);
        tap(hit[0]);
    }

    private static View inRow(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text))
            for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                View hit = up.findViewById(id);
                if (hit != null && hit.isShown()) return hit;
            }
        if (view instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View hit = inRow(((ViewGroup) view).getChildAt(k), text, id);
                if (hit != null) return hit;
            }
        return null;
    }

    /** Taps row `position` of a list, once the list shows it. */
    protected void tapRow(RecyclerView list, int position) {
        idleUntil("row " + position, () -> list.getChildCount() > position);
        tap(list.getChildAt(position));
    }

    /** Taps a card of the home tab's grid (the card's menu view takes the tap). */
    protected void tapHomeCard(Activity main, String title) {
        RecyclerView grid = main.findViewById(R.id.item_bottom_recomend_recycle);
        View[] card = new View[1];
        idleUntil("the home card " + title, () -> {
            for (int k = 0; k < grid.getChildCount(); k++)
                if (findText(grid.getChildAt(k), title) != null) card[0] = grid.getChildAt(k).findViewById(R.id.item_menu);
            return card[0] != null;
        });
        tap(card[0]);
    }

    /** The first shown text (not a field) with exactly this text under the root, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && !(root instanceof EditText) && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                TextView found = findText(((ViewGroup) root).getChildAt(k), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits until the text shows under the root; returns its view. */
    protected View see(View root, String text) {
        View[] found = new View[1];
        idleUntil("\"" + text + "\" on screen", () -> (found[0] = findText(laidOut(root), text)) != null);
        return found[0];
    }

    protected View see(Activity activity, String text) {
        return see(activity.getWindow().getDecorView(), text);
    }

    /** A second of the screen drawing its frames, as a device does: a drawer slides open only as it is drawn. */
    protected static void drawFrames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int k = 0; k < 20; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            laidOut(activity.getWindow().getDecorView()).draw(canvas);
        }
    }

    /** The root laid out on a phone-sized screen, so lists bind the rows they show. */
    protected static <T extends View> T laidOut(T root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    /** Types into a field of a form: a plain EditText or the app's labelled edit rows. */
    protected static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /** Types into a field, or into the input of one of the app's labelled edit rows, once it shows. */
    protected static void type(View view, String text) {
        assertNotNull("nothing to type into", view);
        String name = name(view);
        if (view instanceof ItemSelectedAndEditView) view = ((ItemSelectedAndEditView) view).getEt_value();
        else if (view instanceof ItemSelectedAndInputDecimalView) view = ((ItemSelectedAndInputDecimalView) view).getEt_value();
        else if (view instanceof ItemSelectedAndInputDecimalViewMember) view = ((ItemSelectedAndInputDecimalViewMember) view).getEt_value();
        else if (view instanceof ItemPassView) view = ((ItemPassView) view).getEt_value();
        assertTrue("can't type into " + name + ": its field is not shown", view.isShown());
        ((TextView) view).setText(text);
    }

    protected static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The dialog on top, once it shows. */
    protected Dialog dialog() {
        idleUntil("a dialog", AppTestCase::dialogShowing);
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog on top's view, once it shows. */
    protected View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Taps what shows the text in the dialog on top. */
    protected void tapInDialog(String text) {
        tap(dialogView(), text);
    }

    /** Taps the "confirm" button of the app's dialog on top. */
    protected void confirmDialog() {
        tap(dialog().findViewById(R.id.item_sure));
    }

    /** Confirms the picker on top with its wheels where they stand. */
    protected void confirmPicker() {
        tapInDialog(RuntimeEnvironment.getApplication().getString(android.R.string.ok));
    }

    /** The text of the latest toast, "" when none showed (the app's toasts carry their text in a custom view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : textOf(toast);
    }

    /** The texts of all toasts shown so far. */
    protected static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) out.add(textOf(toast));
        return out;
    }

    private static String textOf(Toast toast) {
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

    /** Waits until a toast with exactly this text has shown. */
    protected void waitToast(String text) {
        idleUntil("the toast \"" + text + "\" (shown: " + toasts() + ")", () -> toasts().contains(text));
    }

    /** Returns a small PNG to the screen as the photo picker (PictureSelector) it opened does, compressed. */
    protected static void returnPhoto(Activity screen, Intent picker, String name) throws IOException {
        File image = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia(image.getPath(), "image/png");
        media.setCompressPath(image.getPath());
        media.setCompressed(true);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
    }

    protected <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }
}
