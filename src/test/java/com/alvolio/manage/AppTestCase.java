package com.alvolio.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashActivity;
import com.alvolio.manage.net.HttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        rememberStatics();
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
        ARouter.getInstance().destroy();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        // Taps are timed per view id across the whole JVM; each test starts as a fresh process would.
        Field clicks = ClickUtils.class.getDeclaredField("ASSISTS");
        clicks.setAccessible(true);
        ((Map<?, ?>) clicks.get(null)).clear();
        // ButterKnife takes a tap only once the main looper has run after the last one; a tap whose
        // re-enabling message was dropped with the looper would swallow every later tap.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (Map.Entry<Field, Object> fresh : FRESH.entrySet()) fresh.getKey().set(null, fresh.getValue());
        HttpHelper.clearHost();
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    protected void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) {
        Intent[] intent = new Intent[1];
        idleUntil("a screen to open", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue("opened " + intent[0].getComponent(), expected.getName().equals(intent[0].getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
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
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return next(MainActivity.class);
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
