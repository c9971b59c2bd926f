/*
 * A FlexibleType subclass that can be told apart by its class and is built from a lower and an
 * upper simple bound.
 */
package unnamed;

public class RawType extends FlexibleType {
    public RawType(SimpleType lowerBound, SimpleType upperBound) {
        super(lowerBound, upperBound);
    }
}
