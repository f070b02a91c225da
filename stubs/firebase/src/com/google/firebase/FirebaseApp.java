// Stand-in for Firebase's com.google.firebase.FirebaseApp: gives the stand-ins the application
// context, taken from the running process since the app never initialises Firebase itself.
package com.google.firebase;

import android.content.Context;

import java.lang.reflect.Method;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        try {
            Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Context) current.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("FirebaseApp: no application context", e);
        }
    }
}
