/*
 * Implemented by anything that can be told to shut down.
 */
package unnamed;

public interface ShutdownTarget {
    void shutdown();
}
