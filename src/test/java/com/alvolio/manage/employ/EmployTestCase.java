package com.alvolio.manage.employ;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.manage.AppTestCase;

/** Steps on the employee and member screens: texts that show (in part), calls to the stand-in as the owner. */
public abstract class EmployTestCase extends AppTestCase {

    protected static boolean shows(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Waits until a shown text on the screen contains this one. */
    protected void waitFor(Activity activity, String text) {
        idleUntil("'" + text + "' on screen", () -> shows(activity.getWindow().getDecorView(), text));
    }

    protected JSONObject call(String path, JSONObject body) {
        return post(18091, path, body.fluentPut("token", token));
    }
}
