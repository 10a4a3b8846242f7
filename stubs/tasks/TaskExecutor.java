// Stand-in for Play services' task executor.
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
