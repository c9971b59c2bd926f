/*
 * Handles an object passed to process, which is the only method the interface declares.
 */
package unnamed;

public interface Stoppable {
    void process(Object obj);
}
