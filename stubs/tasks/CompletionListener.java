// Stand-in for Play services' success listener: runs the function with the result on its executor.
package tasks;

import function.UnaryFunction;

public final class CompletionListener {
    private final TaskExecutor executor;
    private final UnaryFunction function;

    public CompletionListener(TaskExecutor executor, UnaryFunction function) {
        this.executor = executor;
        this.function = function;
    }

    void onComplete(Object result) {
        executor.execute(() -> function.invoke(result));
    }
}
