/*
 * Holds a fixed reference to the exclusive-key tracker it was built with, and no other state.
 */
package unnamed;

public class EntryObserver {
    public final ExclusiveKeyTracker target;

    public EntryObserver(ExclusiveKeyTracker target) {
        this.target = target;
    }
}
