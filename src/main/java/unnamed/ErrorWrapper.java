/*
 * A checked exception that just wraps another exception as its cause, adding no message of its
 * own.
 */
package unnamed;

public class ErrorWrapper extends Exception {
    public ErrorWrapper(Exception cause) {
        super(cause);
    }
}
