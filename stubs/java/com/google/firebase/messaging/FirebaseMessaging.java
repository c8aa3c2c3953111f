/*
 * Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase.messaging), whose push
 * service needs Google Play services on the device and Google's servers, neither of which can be
 * had here. It issues this install's push token itself: made at random when first asked, and the
 * same for every later call while the app runs. Only the members that the app and the CleverTap
 * SDK call are here.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private Task<String> token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This install's push token, in a task that is already complete. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = Tasks.forResult(UUID.randomUUID().toString());
        }
        return token;
    }
}
