// Stand-in for Firebase Cloud Messaging's background step; kind 2 fetches the token.
package runnables;

import com.google.firebase.messaging.FirebaseMessaging;
import tasks.TaskCompletion;

public final class TaskRunnable implements Runnable {
    private final int kind;
    private final FirebaseMessaging messaging;
    private final TaskCompletion completion;

    public TaskRunnable(int kind, FirebaseMessaging messaging, TaskCompletion completion) {
        this.kind = kind;
        this.messaging = messaging;
        this.completion = completion;
    }

    @Override
    public void run() {
        if (kind == 2) {
            completion.complete(messaging.token);
        }
    }
}
