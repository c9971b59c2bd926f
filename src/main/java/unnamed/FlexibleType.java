/*
 * A type that ranges between a lower and an upper simple bound. Its constructor, arguments and
 * nullability all come from the lower bound alone, while equality, hashing and printing use both
 * bounds. FlexibleTypeFactory returns the bare lower bound instead of building one of these when
 * the two bounds are equal.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class FlexibleType extends UnwrappedType {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public ConcreteTypeConstructor getConstructor() {
        return lowerBound.constructor;
    }

    @Override
    public List getArguments() {
        return lowerBound.arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return lowerBound.markedNullable;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to an object of exactly the same class whose two bounds are both equal to
        // these, so an instance of a subclass never matches.
        return other != null && other.getClass() == getClass() && lowerBound.equals(((FlexibleType) other).lowerBound)
                && upperBound.equals(((FlexibleType) other).upperBound);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lowerBound, upperBound);
    }

    @Override
    public String toString() {
        // Printed as (lower..upper), so two types sharing one lower bound still print differently.
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
