/*
 * Supplies the entry-count and total-size limits that CountingCache reads on construction and on
 * refreshParams.
 */
package unnamed;

public interface CacheParamsSupplier {
    int maxEntries();

    int maxSize();
}
