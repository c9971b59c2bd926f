/*
 * Implemented by items that can be handed back for reuse through recycle.
 */
package unnamed;

public interface RecyclableItem {
    void recycle();
}
