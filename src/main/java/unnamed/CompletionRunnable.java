/*
 * Runnable that applies a Job to a Task and settles a TaskCompletionSource with the returned value
 * or the thrown exception.
 */
package unnamed;

public class CompletionRunnable implements Runnable {
    public final Job job;
    public final Task task;
    public final TaskCompletionSource source;
    public final int kind;

    public CompletionRunnable(Job job, Task task, TaskCompletionSource source, int kind) {
        this.job = job;
        this.task = task;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = job.apply(task);
        } catch (Exception e) {
            source.setError(e);
            return;
        }
        // Outside the try, so an exception from setResult propagates from run rather than being
        // passed to setError.
        source.setResult(value);
    }
}
