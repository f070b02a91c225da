package com.alvolio.manage.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.AppTestCase;
import com.alvolio.manage.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the store-setup tests: an owner whose store has settings, an owner with no store yet. */
abstract class StoreTestCase extends AppTestCase {

    /** The owner at home, with the store's settings set beforehand (as its ordering settings would). */
    protected MainActivity ownerAtHome(JSONObject config) {
        registerOwner();
        post(18091, "apis/dept/config/update", config.fluentPut("token", token));
        return homeOf(PHONE, PASSWORD, STORE);
    }

    /** Registers an owner who has no store yet, as the register screen does. */
    protected void registerOwnerWithoutStore(String phone, String pwd) {
        post(18000, "apis/company/get/vcode", new JSONObject().fluentPut("account", phone));
        List<JSONObject> sms = server.rows("sms");
        post(18000, "apis/company/post/entreg", new JSONObject().fluentPut("phone", phone).fluentPut("pwd", pwd)
                .fluentPut("confirmPwd", pwd).fluentPut("code", sms.get(sms.size() - 1).getString("code")));
    }

    /** Turns the wheel of the picker on top to the entry and confirms it. */
    protected void pick(String entry) {
        NumberPicker wheel = wheel(dialogView());
        int old = wheel.getValue();
        wheel.setValue(wheel.getMinValue() + Arrays.asList(wheel.getDisplayedValues()).indexOf(entry));
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        confirmPicker();
    }

    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(k));
            if (found != null) return found;
        }
        return null;
    }
}
