// Stand-in for Firebase Cloud Messaging's reader of a push's notification keys.
package params;

import android.os.Bundle;

public final class PushParams {
    public final Bundle bundle;

    public PushParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"));
    }
}
