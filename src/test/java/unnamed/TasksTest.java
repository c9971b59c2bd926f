/*
 * Tests the task support in ProtoKeyDispatcher: submitting a callable to an executor, cached and
 * pre-completed tasks, continuations that complete a TaskCompletionSource, and completion that
 * happens only once.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ProtoKeyDispatcher.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Blocks on the task's lock until completed is set; the loop guards against spurious wakeups
     * and relies on the completing side notifying t.lock.
     */
    static Task done(Task t) throws InterruptedException {
        synchronized (t.lock) {
            while (!t.completed) {
                t.lock.wait();
            }
        }
        return t;
    }

    @Test
    public void submitRunsCallable() throws Exception {
        ExecutorService ex = Executors.newSingleThreadExecutor();
        assertEquals("x", done(submit(() -> "x", ex)).result);
        Exception e = new Exception("e");
        assertSame(e, done(submit(() -> { throw e; }, ex)).error);
        ex.shutdown();
        // After shutdown the executor rejects work, and submit is expected to return a task
        // holding an ErrorWrapper around the RejectedExecutionException rather than throw. The
        // error is read without waiting, so it must be set before submit returns.
        Task rejected = submit(() -> "y", ex);
        assertTrue(rejected.error instanceof ErrorWrapper);
        assertTrue(rejected.error.getCause() instanceof RejectedExecutionException);
    }

    @Test
    public void completedTasks() {
        // null, true and false map to shared cached tasks; any other value gets a new completed
        // task.
        assertSame(Task.NULL_RESULT, forResult(null));
        assertSame(Task.TRUE_RESULT, forResult(true));
        assertSame(Task.FALSE_RESULT, forResult(false));
        assertTrue(Task.NULL_RESULT.completed && Task.FALSE_RESULT.completed);
        assertEquals(true, Task.TRUE_RESULT.result);
        assertEquals(false, Task.FALSE_RESULT.result);
        Task a = forResult("a");
        assertTrue(a.completed);
        assertEquals("a", a.result);
        Exception e = new Exception();
        Task failed = forException(e);
        assertTrue(failed.completed);
        assertSame(e, failed.error);
    }

    @Test
    public void continuationCompletesSource() {
        TaskCompletionSource ok = new TaskCompletionSource(16);
        // Runnable::run executes the continuation inline, so the source is complete on the next
        // line: 2 + 1 = 3.
        scheduleContinuation(ok, t -> (Integer) t.result + 1, forResult(2), Runnable::run);
        assertEquals(3, ok.task.result);
        Exception e = new Exception();
        TaskCompletionSource bad = new TaskCompletionSource(16);
        // An exception thrown by the continuation must become the source task's error.
        scheduleContinuation(bad, t -> { throw e; }, forResult(2), Runnable::run);
        assertSame(e, bad.task.error);
    }

    @Test
    public void listenerRunsOnce() {
        TaskCompletionSource s = new TaskCompletionSource(16);
        int[] runs = {0};
        s.task.listeners.add(() -> runs[0]++);
        s.setResult("r");
        // Once the task is complete, trySetResult returns false and setError neither throws nor
        // changes the task, so the listener has run once, the result stays "r" and the error stays
        // null.
        assertFalse(s.task.trySetResult("again"));
        s.setError(new Exception());
        assertEquals(1, runs[0]);
        assertEquals("r", s.task.result);
        assertNull(s.task.error);
    }
}
