// Stand-in for Firebase Cloud Messaging's incoming message.
package push;

import android.os.Bundle;
import collection.SimpleMap;

public final class PushMessage {
    public final Bundle bundle;
    public PushNotification notification;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public SimpleMap getData() {
        SimpleMap data = new SimpleMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps from, message_type and collapse_key, which Firebase drops.
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
