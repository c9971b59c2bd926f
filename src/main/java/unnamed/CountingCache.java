/*
 * Size-bounded cache mapping keys to entries, plus a separate map of exclusive entries that
 * trimming evicts from in that map's iteration order. Limits are read from the params supplier at
 * construction and again on each refreshParams. trimToSize removes entries while the entry count
 * or the summed size exceeds its limit and marks each one orphan. It collects values no client
 * still holds, and closes them only after leaving the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CountingCache {
    public final HashMap<CacheKey, CacheEntry> entries = new HashMap<>();
    public final ExclusiveEntryMap exclusiveEntries = new ExclusiveEntryMap();
    public final CacheParamsSupplier paramsSupplier;
    public int maxEntries;
    public int maxSize;

    public CountingCache(CacheParamsSupplier paramsSupplier) {
        this.paramsSupplier = paramsSupplier;
        // Called in the constructor so both limits are set before any trim.
        refreshParams();
    }

    public synchronized void refreshParams() {
        maxEntries = paramsSupplier.maxEntries();
        maxSize = paramsSupplier.maxSize();
    }

    public synchronized SharedRef referenceToClose(CacheEntry entry) {
        // Hands out a value at most once. The entry must be an orphan with no clients, and
        // clearing the field makes any later call return null.
        if (!entry.isOrphan || entry.clientCount != 0 || entry.value == null) {
            return null;
        }
        SharedRef value = entry.value;
        entry.value = null;
        return value;
    }

    public void trimToSize() {
        ArrayList<SharedRef> toClose = new ArrayList<>();
        synchronized (this) {
            Iterator<CacheEntry> oldestFirst = exclusiveEntries.values().iterator();
            // Only entries in the exclusive map are evicted here; the loop ends when both limits
            // hold or that map runs out. Example: with maxEntries 2 and three entries, one entry
            // is removed.
            while (oldestFirst.hasNext() && (entries.size() > maxEntries || totalSize() > maxSize)) {
                CacheEntry entry = oldestFirst.next();
                oldestFirst.remove();
                entries.remove(entry.key);
                // The orphan mark must precede referenceToClose, which returns the value only for
                // orphans; for an entry still held by clients it returns null, and that null is
                // added.
                entry.isOrphan = true;
                toClose.add(referenceToClose(entry));
            }
        }
        // Values are closed outside the synchronized block, so close work does not run while the
        // cache lock is held; the list may contain nulls.
        for (SharedRef ref : toClose) {
            SharedRef.closeQuietly(ref);
        }
    }

    /**
     * Walks every entry on each call, so each loop check in trimToSize costs one pass over the
     * map; called only while holding the lock.
     */
    private int totalSize() {
        int total = 0;
        for (CacheEntry entry : entries.values()) {
            total += entry.size;
        }
        return total;
    }
}
