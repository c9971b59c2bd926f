/*
 * Work that runs against a task, returns any result and may throw.
 */
package unnamed;

public interface Job {
    Object apply(Task task) throws Exception;
}
