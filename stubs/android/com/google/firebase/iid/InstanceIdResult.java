// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which can't be had here (no
// Google server, no Play services): the result of FirebaseInstanceId.getInstanceId().
package com.google.firebase.iid;

/** The registration token of this app instance. */
public interface InstanceIdResult {

    /**
     * Firebase's InstanceIdResult also has getId(); this stub does not.
     */
    String getToken();
}
