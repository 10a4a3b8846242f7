// Stand-in for androidx.core's permission check.
package compat;

import android.content.Context;
import android.os.Process;

public final class ContextPermissions {

    public static int check(Context context, String permission) {
        // No null check, unlike ContextCompat, which throws on null.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
