/*
 * An empty marker interface for a database type, declaring no methods.
 */
package unnamed;

public interface SupportDatabase {
}
