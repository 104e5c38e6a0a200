// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which can't be had
// here (no Google server, no Play services): the service base class the app extends. Messages and new
// tokens reach it through FirebaseMessaging.deliverMessage / deliverNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's push message service; override the callbacks. */
public class FirebaseMessagingService extends Service {

    /** Called for each push message delivered to this app. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when this app instance gets a new registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Gives a service made outside the system its context, as the system does before onCreate. */
    void attach(Context context) {
        attachBaseContext(context);
    }
}
