// Stand-in for Firebase Cloud Messaging's client: one per app, holding this device's token for it.
package com.google.firebase.messaging;

import core.AppRegistry;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static final Map<AppRegistry, FirebaseMessaging> BY_APP = new HashMap<>();
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Fixed per instance, unlike FCM, whose getToken is asynchronous.
     */
    public final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance(AppRegistry app) {
        return BY_APP.computeIfAbsent(app, a -> new FirebaseMessaging());
    }
}
