package unnamed;

import java.util.Iterator;

// The ints from first to last (inclusive) by step
public class IntSpan implements IntSeries {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new IntSeriesIterator(first, last, step);
    }
}
