// Stand-in for Play services' task: each listener gets the result once, whenever it was added.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskImpl {
    public final Queue<CompletionListener> listeners = new ConcurrentLinkedQueue<>();
    volatile Object result;
    volatile boolean complete;

    public void notifyIfComplete() {
        if (!complete) {
            return;
        }
        CompletionListener listener;
        while ((listener = listeners.poll()) != null) {
            listener.onComplete(result);
        }
    }
}
