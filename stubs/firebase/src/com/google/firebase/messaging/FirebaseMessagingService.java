// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: the service the
// app extends to receive push messages. deliver() is the push arriving: it hands the message to
// the app's service registered for com.google.firebase.MESSAGING_EVENT.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String SENDER = "local-push";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Delivers a data message, see deliver(Context, Map, String).
     */
    public static void deliver(Context context, Map<String, String> data) {
        deliver(context, data, null);
    }

    /**
     * Delivers a message with a data payload and, when notificationBody is not null, a
     * notification part. Each service of the app that handles MESSAGING_EVENT is created,
     * gets onMessageReceived on the calling thread, and is destroyed again.
     */
    public static void deliver(Context context, Map<String, String> data, String notificationBody) {
        RemoteMessage message = new RemoteMessage(SENDER, data,
                notificationBody == null ? null : new RemoteMessage.Notification(notificationBody));
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : services) {
            FirebaseMessagingService service;
            try {
                service = (FirebaseMessagingService) Class.forName(info.serviceInfo.name).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + info.serviceInfo.name, e);
            }
            service.attachBaseContext(context.getApplicationContext());
            service.onCreate();
            service.onMessageReceived(message);
            service.onDestroy();
        }
    }
}
