/*
 * A one-shot result holder in which the first completion wins, wakes threads waiting on lock and
 * runs the queued listeners. Three shared instances are already completed with null, true and
 * false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Task {
    public static final Task NULL_RESULT = completedWith(null);
    public static final Task TRUE_RESULT = completedWith(Boolean.TRUE);
    public static final Task FALSE_RESULT = completedWith(Boolean.FALSE);

    public final Object lock = new Object();
    public boolean completed;
    public Object result;
    public Exception error;
    public final List<Runnable> listeners = new ArrayList<>();

    private static Task completedWith(Object value) {
        Task task = new Task();
        task.trySetResult(value);
        return task;
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            // A second completion is refused with false, and the first result stays in place.
            if (completed) {
                return false;
            }
            completed = true;
            result = value;
            lock.notifyAll();
            // Listeners run on the completing thread while lock is still held.
            notifyCompletion();
            return true;
        }
    }

    // Each listener runs once: the list is emptied as it is run.
    public void notifyCompletion() {
        synchronized (lock) {
            for (Runnable listener : listeners) {
                listener.run();
            }
            listeners.clear();
        }
    }
}
