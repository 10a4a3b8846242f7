/*
 * Robolectric tests of ObnezoFirebaseMessagingService. Each test starts the service with an intent
 * shaped like one the push host delivers, then reads back what reached the notification manager or
 * the log. The base service's onStartCommand routes a NEW_TOKEN action to onNewToken and any other
 * intent with extras to onMessageReceived, so the intent alone picks the path under test.
 */
package ai.obnezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import push.ChannelApi;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /** Delivers the intent as the push host does and returns the notifications posted. */
    private static List<Notification> deliver(Intent intent) {
        // startCommand calls onStartCommand with flags 0 and start id 1; the notifications are
        // read straight afterwards, so the service must post them before it returns.
        Robolectric.buildService(ObnezoFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushShowsNotificationThatOpensWorkspace() {
        // The gcm.n.* extras carry the title and body as a notification payload; workspace_id is a
        // data field that the tap intent must keep.
        List<Notification> posted = deliver(new Intent().putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Hello")
                .putExtra("gcm.n.body", "New message").putExtra("workspace_id", "ws-7"));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ChannelApi.CHANNEL_ID, notification.getChannelId());
        // getSavedIntent reads the Intent inside the PendingIntent, which is what a tap on the
        // notification would launch.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ws-7", opened.getStringExtra("workspace_id"));
    }

    @Test
    public void dataOnlyPushTakesDefaultTitle() {
        // A push with only a data body: the title falls back to Nimbo and the text comes from the
        // body key.
        Notification notification = deliver(new Intent().putExtra("body", "From data")).get(0);
        assertEquals("Nimbo", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("From data", notification.extras.getString(Notification.EXTRA_TEXT));
        // Without workspace_id in the push, the tap intent carries no workspace_id either.
        assertFalse(shadowOf(notification.contentIntent).getSavedIntent().hasExtra("workspace_id"));
    }

    @Test
    public void pushWithoutBodyShowsNothing() {
        // A title with no body posts no notification at all.
        assertTrue(deliver(new Intent().putExtra("gcm.n.e", "1").putExtra("title", "Only a title")).isEmpty());
    }

    @Test
    public void newTokenIsLogged() {
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t"));
        // The first NimboPush log line is the refresh notice, and the token value is not part of
        // that message.
        assertEquals("FCM token refreshed", ShadowLog.getLogsForTag("NimboPush").get(0).msg);
    }
}
