/*
 * Projections compare by type and variance, with null types matched through Objects.equals; the
 * utilities cast TypeArgumentMarker to this class.
 */
package unnamed;

import java.util.Objects;

// A type argument: a type with its variance, or a star (type null)
public final class TypeProjection implements TypeArgumentMarker {
    public final AbstractType type;
    public final TypeVariance variance;

    public TypeProjection(AbstractType type, TypeVariance variance) {
        this.type = type;
        this.variance = variance;
    }

    public boolean isStar() {
        return type == null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeProjection && Objects.equals(type, ((TypeProjection) other).type)
                && variance == ((TypeProjection) other).variance;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, variance);
    }

    @Override
    public String toString() {
        // A star prints as *, INV prints only the type, and any other variance prints its
        // lowercase name and a space before the type.
        return type == null ? "*" : (variance == TypeVariance.INV ? "" : variance.name().toLowerCase() + " ") + type;
    }
}
