/*
 * Keeps the exclusive cache keys without duplicates, in the order in which they were first added.
 */
package unnamed;

import java.util.LinkedHashSet;

public class ExclusiveKeyTracker {
    public final LinkedHashSet<CacheKey> exclusiveKeys = new LinkedHashSet<>();
}
