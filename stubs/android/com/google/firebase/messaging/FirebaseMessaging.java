// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which can't be had
// here (no Google server, no Play services). Topic subscriptions are recorded in this process and their
// tasks complete successfully on the main thread; getSubscribedTopics() reads them back. With no server
// to push messages, deliverMessage / deliverNewToken hand a message or token to the app's messaging
// service (the one its manifest declares for com.google.firebase.MESSAGING_EVENT), for a test or the
// start command to call.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/** Topic subscriptions of this app instance, and delivery of messages to its service. */
public class FirebaseMessaging {

    /** Intent action a messaging service declares in the manifest. */
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Subscribes to {@code topic}; the task completes on the main thread. */
    public Task<Void> subscribeToTopic(String topic) {
        final String name = checkTopic(topic);
        return onMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (topics) {
                    topics.add(name);
                }
            }
        });
    }

    /** The topics subscribed to so far, in subscription order. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }

    private static String checkTopic(String topic) {
        String name = topic != null && topic.startsWith(TOPIC_PREFIX) ? topic.substring(TOPIC_PREFIX.length()) : topic;
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        return name;
    }

    private static Task<Void> onMainThread(final Runnable work) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Runnable complete = new Runnable() {
            @Override
            public void run() {
                work.run();
                source.setResult(null);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            complete.run();
        } else {
            new Handler(Looper.getMainLooper()).post(complete);
        }
        return source.getTask();
    }

    /**
     * Delivers a data message to the app's messaging service: creates the service, gives it the
     * application context, and calls onCreate, onMessageReceived and onDestroy on the calling thread.
     */
    public static void deliverMessage(Context context, Map<String, String> data) {
        FirebaseMessagingService service = startService(context);
        try {
            // Firebase calls onMessageReceived on a background thread; here it runs on the
            // caller's thread, so a call from the main thread blocks it.
            service.onMessageReceived(new RemoteMessage(data));
        } finally {
            service.onDestroy();
        }
    }

    /** Tells the app's messaging service this process's token, as on a new registration. */
    public static void deliverNewToken(Context context) {
        FirebaseMessagingService service = startService(context);
        try {
            service.onNewToken(FirebaseInstanceId.getInstance().getToken());
        } finally {
            service.onDestroy();
        }
    }

    private static FirebaseMessagingService startService(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            throw new IllegalStateException("No service for " + MESSAGING_EVENT + " in the manifest of " + app.getPackageName());
        }
        String name = services.get(0).serviceInfo.name;
        FirebaseMessagingService service;
        try {
            service = (FirebaseMessagingService) Class.forName(name, true, app.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
        service.attach(app);
        service.onCreate();
        return service;
    }
}
