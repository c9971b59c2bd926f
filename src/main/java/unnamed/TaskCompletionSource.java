/*
 * Completes its own Task with either a result or an error, and logs instead of throwing when the
 * task is already done.
 */
package unnamed;

public class TaskCompletionSource {
    public final int kind;
    public final Task task = new Task();

    public TaskCompletionSource(int kind) {
        this.kind = kind;
    }

    public void setResult(Object value) {
        if (!task.trySetResult(value)) {
            ErrorLog.logError("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        // Repeats the trySetResult steps under the same lock but stores error instead, so result
        // stays null.
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.lock.notifyAll();
                task.notifyCompletion();
                return;
            }
        }
        ErrorLog.logError("Cannot set the error on a completed task.");
    }
}
