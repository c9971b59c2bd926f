/*
 * Interface for items cancelled through a single cancel method.
 */
package unnamed;

public interface CancellableItem {
    void cancel();
}
