/*
 * Callback that is told of a failure, with the throwable that caused it.
 */
package unnamed;

public interface FailureListener {
    void onFailure(Throwable th);
}
