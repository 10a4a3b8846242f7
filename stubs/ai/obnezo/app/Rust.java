// Stand-in for the web-app runtime's native core: it logs each IPC message that reaches it.
package ai.obnezo.app;

import android.util.Log;

public final class Rust {

    public static void ipc(String webViewId, String url, String message) {
        Log.i(Logger.Companion.tag("ipc"), webViewId + " " + url + " " + message);
    }
}
