/*
 * Runnable that calls a Callable and settles a TaskCompletionSource. A thrown exception becomes
 * the error; otherwise the returned value becomes the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CallableRunnable implements Runnable {
    public final Callable callable;
    public final int kind;
    public final TaskCompletionSource source;

    public CallableRunnable(Callable callable, int kind, TaskCompletionSource source) {
        this.callable = callable;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = callable.call();
        } catch (Exception e) {
            source.setError(e);
            return;
        }
        // setResult sits outside the try, so an exception thrown by setResult itself propagates
        // from run instead of reaching setError.
        source.setResult(value);
    }
}
