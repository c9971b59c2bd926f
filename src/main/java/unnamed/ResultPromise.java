/*
 * Settles an asynchronous result, either resolving it with a value or rejecting it with a code, a
 * message and a cause.
 */
package unnamed;

public interface ResultPromise {
    void resolve(Object value);

    void reject(String code, String message, Throwable cause);
}
