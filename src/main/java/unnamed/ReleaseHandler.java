/*
 * Receives a value to release; it has the same shape as Releasable but is a separate type.
 */
package unnamed;

public interface ReleaseHandler {
    void release(Object value);
}
