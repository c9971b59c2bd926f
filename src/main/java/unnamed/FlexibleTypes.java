/*
 * Picks the lower or the upper bound of a flexible type; either method returns any other type
 * unchanged.
 */
package unnamed;

public final class FlexibleTypes {
    public static UnwrappedType lowerIfFlexible(UnwrappedType type) {
        return type instanceof FlexibleType f ? f.lowerBound : type;
    }

    public static UnwrappedType upperIfFlexible(UnwrappedType type) {
        return type instanceof FlexibleType f ? f.upperBound : type;
    }
}
