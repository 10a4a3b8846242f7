/*
 * Lets page script register the device for push. register checks the user and workspace ids and
 * the Firebase config, then asks FirebaseMessaging for the token on its background executor. The
 * result goes, with both ids, to a TokenCallback.
 */
package ai.obnezo.app;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.firebase.messaging.FirebaseMessaging;

import core.AppRegistry;

import push.TokenCallback;

import runnables.TaskRunnable;

import tasks.CompletionListener;
import tasks.DefaultExecutors;
import tasks.TaskCompletion;
import tasks.TaskImpl;

import text.Strings;

public final class ObnezoAndroidPushBridge {
    public final MainActivity activity;

    public ObnezoAndroidPushBridge(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @JavascriptInterface
    public final void register(String userId, String workspaceId) {
        // A null or blank id ends the call before any work is scheduled.
        if (userId == null || Strings.isBlank(userId) || workspaceId == null || Strings.isBlank(workspaceId)) {
            return;
        }
        // Posted before the config check, so it runs even when registration stops below.
        this.activity.runOnUiThread(new PushBridgeRunnable(this));
        if (!ObnezoFirebase.checkConfig(this.activity.getApplicationContext())) {
            Log.w("NimboPush", "Firebase config missing; Android push token not registered");
            return;
        }
        FirebaseMessaging firebaseMessaging;
        // The instance lookup is serialized on the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(AppRegistry.getDefault());
        }
        TaskCompletion taskCompletion = new TaskCompletion();
        firebaseMessaging.backgroundExecutor.execute(new TaskRunnable(2, firebaseMessaging, taskCompletion));
        TaskImpl task = taskCompletion.task;
        TokenCallback tokenCallback = new TokenCallback(this, workspaceId, userId, 1);
        task.listeners.add(new CompletionListener(DefaultExecutors.DEFAULT, tokenCallback));
        task.notifyIfComplete();
    }
}
