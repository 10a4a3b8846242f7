// Stand-in for Play services' task completion source.
package tasks;

public final class TaskCompletion {
    public final TaskImpl task = new TaskImpl();

    public void complete(Object result) {
        task.result = result;
        task.complete = true;
        task.notifyIfComplete();
    }
}
