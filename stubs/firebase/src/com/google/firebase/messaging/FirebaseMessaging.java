// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging (only what the app calls).
package com.google.firebase.messaging;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * This stub only stores the flag; Firebase itself also starts fetching a token.
     */
    public void setAutoInitEnabled(boolean enable) {
        FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean("auto_init", enable).apply();
    }
}
