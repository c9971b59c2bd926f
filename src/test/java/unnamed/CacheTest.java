/*
 * Checks how ComponentHolder.release moves CountingCache entries from shared to exclusive. Each
 * entry is put straight into cache.entries with a preset client count. Releasing the last client
 * makes the entry exclusive and reports its key to the tracker; an orphan's value is closed
 * instead. maxEntries reads limit on every call, so lowering it between releases takes effect at
 * the next release.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    /**
     * Counts close calls so the checks can see whether the cache closed the value.
     */
    static class Ref implements SharedRef {
        int closed;

        @Override public void close() {
            closed++;
        }
    }

    /**
     * Read by maxEntries on every call, so changing it during a check changes the cache's limit.
     */
    int limit = 9;
    ExclusiveKeyTracker tracker = new ExclusiveKeyTracker();
    CountingCache cache = new CountingCache(new CacheParamsSupplier() {
        @Override public int maxEntries() {
            return limit;
        }

        @Override public int maxSize() {
            return 100;
        }
    });

    /**
     * Each key is a new anonymous CacheKey with no equals override, so keys compare by identity
     * and never collide.
     */
    CacheEntry entry(int clients, Ref ref) {
        CacheEntry entry = new CacheEntry(new CacheKey() {}, ref, 1, new EntryObserver(tracker));
        entry.clientCount = clients;
        cache.entries.put(entry.key, entry);
        return entry;
    }

    void release(CacheEntry entry) {
        new ComponentHolder(entry, cache).release(null);
    }

    @Test public void lastReleaseMakesEntryExclusiveAndTracked() {
        CacheEntry entry = entry(2, new Ref());
        // With two clients, the first release leaves the entry shared and nothing is tracked.
        release(entry);
        assertFalse(cache.exclusiveEntries.containsKey(entry.key));
        assertTrue(tracker.exclusiveKeys.isEmpty());
        release(entry);
        assertSame(entry, cache.exclusiveEntries.get(entry.key));
        assertTrue(tracker.exclusiveKeys.contains(entry.key));
        // A third release, with no clients left, throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> release(entry));
    }

    @Test public void orphanReleasedByLastClientClosesValue() {
        Ref ref = new Ref();
        CacheEntry entry = entry(1, ref);
        // An orphan released by its last client has its value closed once and is never made
        // exclusive.
        entry.isOrphan = true;
        release(entry);
        assertEquals(1, ref.closed);
        assertTrue(cache.exclusiveEntries.isEmpty());
    }

    @Test public void loweredLimitEvictsOldestExclusiveAtNextRelease() {
        limit = 2;
        Ref first = new Ref();
        Ref second = new Ref();
        CacheEntry older = entry(1, first);
        CacheEntry newer = entry(1, second);
        release(older);
        assertEquals(0, first.closed);
        limit = 1;
        // With limit lowered to 1, this release evicts the older exclusive entry: its value
        // closes, it becomes an orphan and leaves entries, while the newer one stays exclusive.
        release(newer);
        assertEquals(1, first.closed);
        assertEquals(0, second.closed);
        assertTrue(older.isOrphan);
        assertFalse(cache.entries.containsKey(older.key));
        assertSame(newer, cache.exclusiveEntries.get(newer.key));
    }
}
