/*
 * Walks the owner through the three parts of the online-listing form and submits it, checking each
 * part in the fake server's quality row. The parts are store information with a location picked on
 * the map, licence photos, and store photos. ShadowDeviceGeocoder stands in for the device
 * geocoder, so the map search returns whatever the test places in its MAP list.
 * atTheApplicationForm must run first in each test because it sets the shared main field that
 * later taps use. pickPhoto drives one photo slot, and quality() reads the single quality row.
 */
package com.alvolio.manage.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.MainActivity;
import com.alvolio.manage.activity.common.GoogleMapActivity;
import com.alvolio.manage.activity.depstore.qualitydep.QualityInfoActivity;
import com.alvolio.manage.activity.depstore.qualitydep.QualityLicenseActivity;
import com.alvolio.manage.activity.depstore.qualitydep.QualityPhotoActivity;
import com.alvolio.manage.screens.ShadowDeviceGeocoder;
import com.alvolio.manage.widget.ItemSelectedAndEditView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The owner fills in the application to list the store online and submits it for review. */
@Config(shadows = ShadowDeviceGeocoder.class)
public class OnlineApplicationTest extends StoreTestCase {

    /**
     * Set by atTheApplicationForm, which each test calls before touching this.
     */
    private MainActivity main;

    /** The owner at the online tab's application form. */
    private void atTheApplicationForm() {
        main = ownerAtHome();
        tab(main, R.id.tab_data);
        tap(main, R.id.open_online_dep);
        see(main, main.getString(R.string.quality_review));
        // Granted here, before the first photo slot in the test is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks a photo for the slot the view stands for, as the gallery would hand it back; waits for its upload. */
    private void pickPhoto(Activity screen, int slot, String name) throws IOException {
        // Counted before the tap so that the wait below notices a row added by this upload,
        // whatever earlier photos left behind.
        int uploads = server.rows("file").size();
        tap(screen, slot);
        // Robolectric does not run the started picker, so the intent it was sent is taken here and
        // answered by returnPhoto.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        returnPhoto(screen, picker, name);
        idleUntil(name + " uploaded", () -> server.rows("file").size() > uploads);
        tap(screen.findViewById(R.id.mTopBar)); // let the reply land before the next tap
    }

    @Test
    public void submittedApplicationIsHeldForReview() throws IOException {
        atTheApplicationForm();

        tap(main, R.id.quality_layout1);
        QualityInfoActivity info = next(QualityInfoActivity.class);
        // Waits for the form to be prefilled with the existing store's name before anything is
        // typed over it.
        idleUntil("the store's name", () -> "Harbour Kitchen".equals(((ItemSelectedAndEditView) info.findViewById(R.id.select_dept_name)).getValue()));
        idleUntil("the states", () -> { tap(info, R.id.tv_zhou); return dialogShowing(); });
        confirmPicker();
        type(info, R.id.et_street, "1 Jalan Laut");
        type(info, R.id.select_dept_post_code, "50450");
        tap(info, R.id.area_code);
        confirmPicker();
        type(info, R.id.contact_person, "Aminah");
        type(info, R.id.select_dept_tel, "0388889999");
        type(info, R.id.select_dept_email, "owner@harbour.example");
        Address street = new Address(Locale.US);
        street.setFeatureName("Harbour Kitchen");
        street.setAddressLine(0, "1 Jalan Laut, 50450 Kuala Lumpur");
        street.setLatitude(3.139);
        street.setLongitude(101.687);
        // MAP is static and outlives a single test, so it is emptied before the one address is
        // added. The shadowed search keeps addresses whose first line contains the query, ignoring
        // case, so "Jalan Laut" matches this one.
        ShadowDeviceGeocoder.MAP.clear();
        ShadowDeviceGeocoder.MAP.add(street);
        tap(info, R.id.map_location);
        GoogleMapActivity map = next(GoogleMapActivity.class);
        EditText search = map.findViewById(R.id.et_search);
        type(search, "Jalan Laut");
        // The search action key is what makes the map screen run the geocoder search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        see(map, "1 Jalan Laut, 50450 Kuala Lumpur");
        tap(((android.support.v7.widget.RecyclerView) map.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_item));
        // Robolectric does not hand a finished activity's result back by itself, so the map's
        // result code and intent are delivered to the info screen by hand, matched to the intent
        // it started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, shadowOf(map).getResultCode(), parcelled(shadowOf(map).getResultIntent()));
        tap(info, R.id.item_save);
        // The typed street ends up in dep_address. The picked address's feature name is what
        // location is checked against below.
        idleUntil("the store information saved", () -> "1 Jalan Laut".equals(quality().getString("dep_address")));
        assertEquals("Harbour Kitchen", quality().getString("location"));
        see(main, main.getString(R.string.has_add));

        tap(main, R.id.quality_layout2);
        QualityLicenseActivity licence = next(QualityLicenseActivity.class);
        pickPhoto(licence, R.id.license_card, "licence.png");
        pickPhoto(licence, R.id.id_card_front, "front.png");
        pickPhoto(licence, R.id.id_card_back, "back.png");
        tap(licence, R.id.item_save);
        // Only the certificate photo field is read as the sign that the licence part saved.
        idleUntil("the licence saved", () -> quality().getString("business_certificate_photo") != null);

        tap(main, R.id.quality_layout3);
        QualityPhotoActivity photos = next(QualityPhotoActivity.class);
        pickPhoto(photos, R.id.person_dep_photo, "gate.png");
        pickPhoto(photos, R.id.dep_indoor_photo, "indoor.png");
        tap(photos, R.id.item_save);
        idleUntil("the photos saved", () -> quality().getString("applicant_dept_gate_photo") != null);

        // Save is tapped again on each check until check_sts reads 1, since the form may not yet
        // know that all three parts are added.
        idleUntil("all three parts added", () -> {
            tap(main, R.id.item_save);
            return "1".equals(quality().getString("check_sts"));
        });
        // commit_phone must be the owner's login phone.
        assertEquals(PHONE, quality().getString("commit_phone"));
        see(main, main.getString(R.string.verify_doing));
        // the tab shows the application in review when the owner comes back to it
        tab(main, R.id.tab_home);
        tab(main, R.id.tab_data);
        see(main, main.getString(R.string.verify_doing));
    }

    @Test
    public void applicationWithoutStoreInformationIsNotSent() {
        atTheApplicationForm();
        tap(main, R.id.item_save);
        assertEquals(main.getString(R.string.enter_the_base_info), toast());
        // This passes only if a quality row exists with an empty check_sts. The empty fallback
        // from quality() would give null instead.
        assertEquals("", quality().getString("check_sts"));
    }

    private JSONObject quality() {
        // Returns an empty object while no quality row exists, so polled conditions read null
        // instead of throwing.
        return server.rows("quality").isEmpty() ? new JSONObject() : server.rows("quality").get(0);
    }
}
