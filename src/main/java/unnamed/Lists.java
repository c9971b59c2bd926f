package unnamed;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List singletonOf(Object element) {
        return Collections.singletonList(element);
    }
}
