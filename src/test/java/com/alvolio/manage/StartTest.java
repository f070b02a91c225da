package com.alvolio.manage;

import android.widget.TextView;

import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 1 and the start: the launcher, login, then the main screen with its home tab. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensLogin() {
        launch(SplashActivity.class);
        next(LoginActivity.class);
    }

    @Test
    public void loginReachesHomeWithCurrentStore() {
        createOwner("60123456789", "secret1", "Harbour Kitchen");
        MainActivity main = loginToMain("60123456789", "secret1");
        idleUntil("the store name on the home tab", () -> {
            TextView store = main.findViewById(R.id.item_selecct_dept);
            return store != null && "Harbour Kitchen".equals(store.getText().toString());
        });
    }
}
