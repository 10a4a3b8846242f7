// Stand-in for Firebase Cloud Messaging's notification block of a message.
package push;

import params.PushParams;

public final class PushNotification {
    public final String title;
    public final String body;

    public PushNotification(PushParams params) {
        title = params.bundle.getString("gcm.n.title");
        body = params.bundle.getString("gcm.n.body");
    }
}
