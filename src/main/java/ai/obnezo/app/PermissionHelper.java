package ai.obnezo.app;

import android.content.Context;
import android.content.pm.PackageManager;

import compat.ContextPermissions;

public final class PermissionHelper {
    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextPermissions.check(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
