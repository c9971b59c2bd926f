/*
 * Base for constants that hold a list of elements; the same list is both the compared value and
 * the elements field.
 */
package unnamed;

import java.util.List;

public abstract class ArrayConstant extends ConstantValue {
    public final List elements;

    protected ArrayConstant(List elements) {
        super(elements, null);
        this.elements = elements;
    }
}
