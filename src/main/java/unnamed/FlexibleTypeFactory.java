/*
 * Makes a flexible type from two bounds, but returns the lower bound alone when the bounds are
 * equal.
 */
package unnamed;

public final class FlexibleTypeFactory {
    public static UnwrappedType create(SimpleType lowerBound, SimpleType upperBound) {
        return lowerBound.equals(upperBound) ? lowerBound : new FlexibleType(lowerBound, upperBound);
    }
}
