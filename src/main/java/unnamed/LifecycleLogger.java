/*
 * Records a named lifecycle marker together with any tag object.
 */
package unnamed;

public interface LifecycleLogger {
    void logMarker(String name, Object tag);
}
