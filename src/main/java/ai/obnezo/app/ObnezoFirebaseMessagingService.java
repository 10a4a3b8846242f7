/*
 * Turns incoming push messages into system notifications and prepares the channel and config when
 * the service starts. Title and body come from the message's notification part, which is built
 * from the data bundle if it is absent, and fall back to data fields. A tap opens the launcher
 * activity with an optional workspace id. A refreshed token is only logged.
 */
package ai.obnezo.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import params.PushParams;

import push.ChannelApi;
import push.PushMessage;
import push.PushNotification;

import text.Strings;

public final class ObnezoFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(PushMessage message) {
        Bundle bundle = message.bundle;
        // The notification part is built from the bundle only when missing; later reads reuse it.
        if (message.notification == null && PushParams.isNotification(bundle)) {
            PushParams pushParams = new PushParams(bundle);
            message.notification = new PushNotification(pushParams);
        }
        PushNotification notification = message.notification;
        String title;
        // The title falls back to the data field "title" and then to "Nimbo", so a posted
        // notification always has one.
        if (notification == null || (title = notification.title) == null) {
            title = message.getData().getOrDefault("title", null);
            if (title == null) {
                title = "Nimbo";
            }
        }
        Bundle bundle2 = message.bundle;
        if (message.notification == null && PushParams.isNotification(bundle2)) {
            PushParams pushParams = new PushParams(bundle2);
            message.notification = new PushNotification(pushParams);
        }
        PushNotification notification2 = message.notification;
        String body;
        // With no body from either source, nothing is posted.
        if (notification2 == null || (body = notification2.body) == null) {
            body = message.getData().getOrDefault("body", null);
            if (body == null) {
                return;
            }
        }
        String workspaceId = message.getData().getOrDefault("workspace_id", null);
        // Falls back to an explicit MainActivity intent when the package has no launch intent.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            intent = new Intent(this, MainActivity.class);
        }
        // Reuses the running activity rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (workspaceId != null && !Strings.isBlank(workspaceId)) {
            intent.putExtra("workspace_id", workspaceId);
        }
        int sdk = Build.VERSION.SDK_INT;
        // FLAG_UPDATE_CURRENT lets a newer message's extras replace those on the pending intent
        // that shares request code 0.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, pendingFlags);
        // Uses the app icon, or a system info icon when the app declares none (0).
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        Notification.Builder builder;
        if (sdk >= 26) {
            builder = ChannelApi.newBuilder(this);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification built = builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(activity)
                .build();
        // The id is the current time modulo Integer.MAX_VALUE, so separate messages normally post
        // separate notifications.
        getSystemService(NotificationManager.class)
                .notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), built);
    }

    @Override
    public final void onNewToken(String token) {
        Log.i("NimboPush", "FCM token refreshed");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ObnezoFirebase.createChannel(this);
        ObnezoFirebase.checkConfig(this);
    }
}
