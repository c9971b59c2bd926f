package unnamed;

import java.util.LinkedHashMap;

// Insertion order keeps the oldest entry first, which is the one trimming evicts first.
public class ExclusiveEntryMap extends LinkedHashMap<CacheKey, CacheEntry> {
}
