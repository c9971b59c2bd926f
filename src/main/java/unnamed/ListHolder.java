/*
 * Wraps a list; EMPTY is one shared holder around the immutable empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListHolder {
    public static final ListHolder EMPTY = new ListHolder(Collections.emptyList());

    public final List list;

    public ListHolder(List list) {
        this.list = list;
    }
}
