// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which can't be had
// here (no Google server, no Play services): a received push message, as built from a data map by
// FirebaseMessaging.deliverMessage or a test.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A data message delivered to FirebaseMessagingService.onMessageReceived. */
public final class RemoteMessage {

    private final Map<String, String> data;

    /**
     * Takes a map; Firebase's constructor takes a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The message's key/value payload (empty, never null, when it has none). */
    public Map<String, String> getData() {
        return data;
    }
}
