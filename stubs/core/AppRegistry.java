// Stand-in for Firebase's app registry; a configured device's SDK registers the default app itself.
package core;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    public static final Object LOCK = new Object();
    public static final Map<String, AppRegistry> INSTANCES = new HashMap<>();
    public static AppRegistry getDefault() {
        synchronized (LOCK) {
            AppRegistry app = INSTANCES.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default app is not initialized");
            }
            return app;
        }
    }

    public static AppRegistry initialize(Context context, AppOptions options) {
        synchronized (LOCK) {
            AppRegistry app = new AppRegistry();
            // Silently replaces any existing default app, where FirebaseApp throws
            // IllegalStateException.
            INSTANCES.put("[DEFAULT]", app);
            return app;
        }
    }
}
