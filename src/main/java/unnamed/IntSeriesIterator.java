/*
 * Walks the ints from first toward last by step. It goes upward for a positive step and downward
 * otherwise, and includes last only when the walk lands on it exactly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntSeriesIterator implements Iterator {
    public final int last;
    public final int step;
    public int next;
    public boolean hasMore;

    public IntSeriesIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        next = first;
        // A series that points away from last starts out exhausted; for example, first 5, last 3,
        // step 1 yields nothing.
        hasMore = step > 0 ? first <= last : first >= last;
    }

    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        // long, so that a series ending at Integer.MAX_VALUE stops
        long following = (long) value + step;
        // For example, first 1, last 6, step 2 yields 1, 3 and 5; the next value, 7, passes 6, so
        // hasMore turns false.
        hasMore = step > 0 ? following <= last : following >= last;
        next = (int) following;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        return nextInt();
    }
}
