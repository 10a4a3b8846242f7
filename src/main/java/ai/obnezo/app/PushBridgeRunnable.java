package ai.obnezo.app;

import android.os.Build;

/**
 * The UI-thread step of register: asks for the notification permission on API 33+ when it is not
 * granted.
 */
public final class PushBridgeRunnable implements Runnable {
    public final ObnezoAndroidPushBridge bridge;

    public PushBridgeRunnable(ObnezoAndroidPushBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
        // Below API 33 notifications need no runtime grant, so nothing is requested there; when
        // the permission is already held, nothing is requested either.
        if (Build.VERSION.SDK_INT >= 33 && !PermissionHelper.hasPermissions(bridge.activity, permissions)) {
            // 4827 is the request code MainActivity uses for the same permission.
            bridge.activity.requestPermissions(permissions, 4827);
        }
    }
}
