// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which can't be had here (no
// Google server, no Play services): the registration token is made on this machine, at random, once per
// process, and handed out through a gms Task completed on the main thread.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

/** Hands out this process's push registration token. */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[16];
        byte[] secret = new byte[105];
        random.nextBytes(id);
        random.nextBytes(secret);
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        token = Base64.encodeToString(id, flags) + ":" + Base64.encodeToString(secret, flags);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** This process's token. */
    public String getToken() {
        // Never null here, unlike Firebase, whose getToken() gives null until a token has been
        // fetched.
        return token;
    }

    /** A task that completes on the main thread with this process's token. */
    public Task<InstanceIdResult> getInstanceId() {
        final TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        final InstanceIdResult result = new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            source.setResult(result);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    source.setResult(result);
                }
            });
        }
        return source.getTask();
    }
}
