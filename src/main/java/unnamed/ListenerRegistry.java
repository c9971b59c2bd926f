/*
 * Lets an activity listener be unregistered.
 */
package unnamed;

public interface ListenerRegistry {
    void removeListener(ActivityListener listener);
}
