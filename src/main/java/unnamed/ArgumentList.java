/*
 * ArrayList of type arguments that also implements TypeArgumentListMarker; the constructor copies
 * the given collection into the new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class ArgumentList extends ArrayList implements TypeArgumentListMarker {
    public ArgumentList(Collection arguments) {
        super(arguments);
    }
}
