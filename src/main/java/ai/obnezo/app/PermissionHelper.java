package ai.obnezo.app;

import android.content.Context;

import compat.ContextPermissions;

public final class PermissionHelper {
    /**
     * Returns false at the first permission not granted (result other than 0); an empty array
     * returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        int result;
        for (String permission : permissions) {
            result = ContextPermissions.check(context, permission);
            if (result != 0) {
                return false;
            }
        }
        return true;
    }
}
