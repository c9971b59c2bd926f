package unnamed;

public class CacheEntry {
    public final CacheKey key;
    // Null once the value has been handed out to be closed.
    public SharedRef value;
    public final int size;
    public final EntryObserver observer;
    public int clientCount;
    public boolean isOrphan;

    public CacheEntry(CacheKey key, SharedRef value, int size, EntryObserver observer) {
        this.key = key;
        this.value = value;
        this.size = size;
        this.observer = observer;
    }
}
