package unnamed;

import java.util.Collection;
import java.util.NoSuchElementException;

public final class CollectionUtils {
    public static Object single(Collection collection) {
        if (collection.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        if (collection.size() > 1) {
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return collection.iterator().next();
    }

    public static Object singleOrNull(Collection collection) {
        return collection.size() == 1 ? collection.iterator().next() : null;
    }
}
