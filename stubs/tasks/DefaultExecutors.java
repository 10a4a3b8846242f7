// Stand-in for Play services' default task executors.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class DefaultExecutors {
    public static final TaskExecutor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);
}
