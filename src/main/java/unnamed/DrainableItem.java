/*
 * Interface exposing a single drain method.
 */
package unnamed;

public interface DrainableItem {
    void drain();
}
