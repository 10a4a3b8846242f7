/*
 * Builds the app's high-importance notification channel and notification builders tied to it. Both
 * use the one channel id, so each notification built here is posted on that channel.
 */
package push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's one notification channel (API 26+).
 */
public final class ChannelApi {
    public static final String CHANNEL_ID = "obnezo_push";

    public static void prepare() {
    }

    public static NotificationChannel newChannel() {
        // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up alerts.
        return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static Notification.Builder newBuilder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
