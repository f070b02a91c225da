/*
 * Checks the app's start: the launcher leads to the login screen. An owner who logs in lands on
 * the main screen, where the home tab shows the owner's store name and the bottom bar keeps every
 * item's title visible whichever tab is selected.
 */
package com.alvolio.manage;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.widget.TextView;

import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher, login, then the main screen with its home tab. */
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
        // every tab of the bar shown keeps its title while another tab is selected
        for (int selected : new int[]{R.id.tab_home, R.id.tab_self}) {
            tab(main, selected);
            BottomNavigationView bar = laidOut(main.getWindow().getDecorView()).findViewById(R.id.bottom_navigation_view);
            // When the first bar is hidden for the selected tab, the main screen's second bar id
            // is used, so the check runs on whichever bottom bar is on screen.
            if (!bar.isShown()) bar = main.findViewById(R.id.bottom_navigation_view1);
            for (int k = 0; k < bar.getMenu().size(); k++) {
                MenuItem item = bar.getMenu().getItem(k);
                // Each menu item's title is looked up as a TextView inside that item's own view by
                // its title text. A missing, hidden, fully transparent or zero-sized title fails
                // the assertion.
                TextView title = findText(bar.findViewById(item.getItemId()), item.getTitle().toString());
                assertTrue(item.getTitle() + " with another tab selected", title != null && title.isShown()
                        && title.getAlpha() > 0 && title.getWidth() > 0 && title.getHeight() > 0);
            }
        }
    }
}
