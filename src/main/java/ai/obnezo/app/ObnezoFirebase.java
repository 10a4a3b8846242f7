/*
 * Holds the push setup shared by the activity, the push bridge and the messaging service.
 * createChannel registers the notification channel, and checkConfig returns true when an app
 * instance already exists. Otherwise checkConfig tries to initialize one from built-in options and
 * returns false when any of them is blank.
 */
package ai.obnezo.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import checks.Require;

import core.AppOptions;
import core.AppRegistry;

import java.util.ArrayList;

import push.ChannelApi;

import text.Strings;

public final class ObnezoFirebase {

    public static void createChannel(ContextWrapper contextWrapper) {
        // Notification channels exist only from SDK 26, so older devices skip this.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager systemService = contextWrapper.getSystemService(NotificationManager.class);
        ChannelApi.prepare();
        systemService.createNotificationChannel(ChannelApi.newChannel());
    }

    public static boolean checkConfig(Context context) {
        ArrayList apps;
        // Instances are copied under the registry lock, so the emptiness check reads a consistent
        // snapshot.
        synchronized (AppRegistry.LOCK) {
            apps = new ArrayList(AppRegistry.INSTANCES.values());
        }
        if (!apps.isEmpty()) {
            return true;
        }
        if (Strings.isBlank("") || Strings.isBlank("") || Strings.isBlank("") || Strings.isBlank("")) {
            return false;
        }
        Require.notEmpty("", "ApplicationId must be set.");
        Require.notEmpty("", "ApiKey must be set.");
        AppRegistry.initialize(context, new AppOptions("", "", null, null, "", null, ""));
        return true;
    }
}
