package unnamed;

import java.util.NoSuchElementException;

public final class ArrayUtils {
    public static Object first(Object[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }
}
