/*
 * Interface for keys of CountingCache entries; it declares no methods.
 */
package unnamed;

public interface CacheKey {
}
