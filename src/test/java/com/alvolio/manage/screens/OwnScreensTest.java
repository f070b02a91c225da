/*
 * Opens screens of the app from the place a user reaches them, or by their ARouter route, and
 * checks that each shows its content. Most tests sign in an owner, tap through to the screen, then
 * read its views or the intent that started it. The map test also plays the screen's result back
 * to its caller. The class config adds a shadow for ARouter's class utilities and a geocoder
 * shadow; the map test fills the geocoder shadow's static MAP list with the place the search
 * should find.
 */
package com.alvolio.manage.screens;

import com.alvolio.manage.AppTestCase;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.ShadowARouterClassUtils;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.GoogleMapActivity;
import com.alvolio.manage.activity.common.HorizontalWebActivity;
import com.alvolio.manage.activity.common.MoreActionActivity;
import com.alvolio.manage.activity.depstore.qualitydep.QualityInfoActivity;
import com.alvolio.manage.activity.employ.attendance.WorkSchemeActivity;
import com.alvolio.manage.activity.employ.employer.AddStaffActivity;
import com.alvolio.manage.activity.employ.employer.StaffListActivity;
import com.alvolio.manage.activity.face.FaceDetectActivity;
import com.alvolio.manage.activity.login.LoginActivity;
import com.alvolio.manage.activity.login.SplashLoginActivity;
import com.alvolio.manage.activity.login.SystemInfoActivity;
import com.alvolio.manage.activity.message.MessageDetailActivity;
import com.alvolio.manage.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens written anew each open from their caller and show their content. */
@Config(shadows = {ShadowARouterClassUtils.class, ShadowDeviceGeocoder.class})
public class OwnScreensTest extends AppTestCase {

    @Test
    public void aboutOpensFromMeWithNameAndVersion() {
        MainActivity main = ownerAtHome();
        tab(main, R.id.tab_self);
        // The Me tab's views appear after the tab is chosen, so the wait holds until the about row
        // exists.
        idleUntil("the Me tab", () -> main.findViewById(R.id.item_about_us) != null);
        tap(main, R.id.item_about_us);
        SystemInfoActivity about = next(SystemInfoActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.item_app_name));
        // Only the prefix is checked, so any version number passes.
        assertTrue(text(about, R.id.item_verson_name).startsWith("Version "));
    }

    @Test
    public void paymentAnalysisOpensLandscapeWebWithReportUrl() {
        MainActivity main = ownerAtHome();
        tab(main, R.id.tab_report);
        tap(main, main.getString(R.string.payment_analysis));
        HorizontalWebActivity web = next(HorizontalWebActivity.class);
        String url = web.getIntent().getStringExtra("URL");
        // The report URL must carry the current token and the current store's id in its fragment
        // query.
        assertTrue(url, url.contains("report.html#/PayReport?token=" + SPUtil.getToken()
                + "&dep_ID=" + SPUtil.getCurentDept().getDep_ID()));
        // The web screen must request landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
    }

    @Test
    public void faceCaptureFromAddStaffShowsTheLicenceRefusal() {
        // The owner is created and a staff member with no job level is added before sign-in.
        String token = createOwner("60111222333", "secret1", "Harbour Kitchen");
        post(18091, "apis/company/put/workeradd", new JSONObject().fluentPut("token", token)
                .fluentPut("employ_name", "Ana Lim").fluentPut("mobile_inf", "60177000111").fluentPut("pwd", "pw1234"));
        MainActivity main = homeOf("60111222333", "secret1", "Harbour Kitchen");
        // Camera and storage permissions are granted before the face capture screen is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, main.getString(R.string.loyer_manage1));
        MoreActionActivity staff = next(MoreActionActivity.class);
        tap(staff, staff.getString(R.string.employ_list));
        StaffListActivity list = next(StaffListActivity.class);
        // She has no job level yet, so she is under the third tab.
        idleUntil("the staff tabs", () -> list.findViewById(R.id.btn_tab_right).isShown());
        tap(list, R.id.btn_tab_right);
        tapRow(list, "Ana Lim", R.id.ll_staff);
        AddStaffActivity edit = next(AddStaffActivity.class);
        // A one-slot array lets the wait's lambda keep the cell it found, for the tap that
        // follows.
        View[] add = new View[1];
        idleUntil("the add-face cell", () -> (add[0] = edit.findViewById(R.id.item_add_img)) != null && add[0].isShown());
        tap(add[0]);
        FaceDetectActivity face = next(FaceDetectActivity.class);
        String refusal = text(face, R.id.tv_tips);
        // The tips text must be set and must differ from the normal face detection tips; the same
        // text must also be the latest toast.
        assertTrue(refusal, refusal.length() > 0 && !refusal.equals(face.getString(R.string.face_detect_tips)));
        assertEquals(refusal, toast());
    }

    @Test
    public void mapFromQualityInfoReturnsThePickedPlace() {
        // One address with a name, a line and coordinates is the only place the map search can
        // find.
        Address harbour = new Address(Locale.US);
        harbour.setFeatureName("Harbour Square");
        harbour.setAddressLine(0, "1 Harbour Square, Penang");
        harbour.setLatitude(5.41);
        harbour.setLongitude(100.33);
        // The shared list is cleared first so that places left by another test don't show.
        ShadowDeviceGeocoder.MAP.clear();
        ShadowDeviceGeocoder.MAP.add(harbour);

        MainActivity main = ownerAtHome();
        tab(main, R.id.tab_data);
        idleUntil("the open-online button", () -> main.findViewById(R.id.open_online_dep) != null);
        tap(main, R.id.open_online_dep);
        idleUntil("the review page", () -> main.findViewById(R.id.quality_layout1) != null);
        tap(main, R.id.quality_layout1);
        QualityInfoActivity info = next(QualityInfoActivity.class);
        tap(info, R.id.map_location);
        // Peeking keeps the request intent so that the map's result can be delivered against it
        // later.
        Intent asked = shadowOf(info).peekNextStartedActivityForResult().intent;
        GoogleMapActivity map = next(GoogleMapActivity.class);

        EditText search = map.findViewById(R.id.et_search);
        type(search, "harbour");
        // The search runs on the editor's search action, as a keyboard search key would trigger
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView places = map.findViewById(R.id.recyclerView);
        // Exactly one row must come back for the one seeded address.
        idleUntil("the found place", () -> places.getChildCount() == 1);
        assertEquals("1 Harbour Square, Penang", ((TextView) places.getChildAt(0).findViewById(R.id.item_address)).getText().toString());
        tap(places.getChildAt(0).findViewById(R.id.ll_item));

        // Picking a place must finish the map screen with its result set.
        assertTrue(map.isFinishing());
        // The result intent passes through parcelled before delivery; the quality screen must then
        // show the place's feature name, not its address line.
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, parcelled(shadowOf(map).getResultIntent()));
        assertEquals("Harbour Square", text(info, R.id.map_location));
    }

    @Test
    public void workSchemeOpensByItsRouteWithItsList() {
        // Its menu entries only say "Coming soon!", so the route is its only entry.
        ownerAtHome();
        // Navigates straight to the route; any row in the list shows the scheme data loaded.
        ARouter.getInstance().build("/work/scheme/activity").navigation();
        WorkSchemeActivity scheme = next(WorkSchemeActivity.class);
        RecyclerView list = scheme.findViewById(R.id.recyclerView);
        idleUntil("the scheme rows", () -> list.getChildCount() > 0);
    }

    @Test
    public void messageDetailRouteResolvesAndShowsTheMessage() {
        ownerAtHome();
        // Passes the store id and the three texts as route extras; the content carries HTML
        // markup.
        ARouter.getInstance().build("/message/detail/activity")
                .withInt("K_CURENT_DEPT_ID", SPUtil.getCurentDept().getDep_ID())
                .withString("K_SETEDITEXT_TOP_TITLE", "System message")
                .withString("K_SETEDITEXT_TITLE", "Menu updated")
                .withString("K_SETEDITEXT_CONTENT", "<b>New</b> dishes are on the menu")
                .navigation();
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        assertEquals("Menu updated", text(detail, R.id.itemTitle));
        // The bold tag is gone from the shown text, so the content is rendered as HTML rather than
        // shown raw.
        assertEquals("New dishes are on the menu", text(detail, R.id.itemContent));
    }

    @Test
    public void splashLoginRouteOpensLogin() {
        // Runs without any sign-in; the splash login screen must hand over to the login screen.
        ARouter.getInstance().build("/splash/login/activity").navigation();
        next(SplashLoginActivity.class);
        next(LoginActivity.class);
    }
}
