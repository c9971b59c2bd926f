/*
 * A type built from a constructor, an argument list and a nullable mark, with value equality over
 * all three.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class SimpleType extends UnwrappedType implements SimpleTypeMarker, TypeArgumentListMarker {
    public final ConcreteTypeConstructor constructor;
    public final List arguments;
    public final boolean markedNullable;

    public SimpleType(ConcreteTypeConstructor constructor, List arguments, boolean markedNullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
    }

    @Override
    public ConcreteTypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public List getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return markedNullable;
    }

    public SimpleType withNullability(boolean nullable) {
        // Returns this when the mark already matches, so no copy is made.
        return nullable == markedNullable ? this : new SimpleType(constructor, arguments, nullable);
    }

    @Override
    public boolean equals(Object other) {
        // Requires exactly the same class, so a subclass instance never equals a plain SimpleType
        // even when its fields match.
        if (!(other instanceof SimpleType) || other.getClass() != getClass()) {
            return false;
        }
        SimpleType type = (SimpleType) other;
        return constructor.equals(type.constructor) && arguments.equals(type.arguments) && markedNullable == type.markedNullable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(constructor, arguments, markedNullable);
    }

    @Override
    public String toString() {
        // If the constructor prints as List and its single argument as Int, a nullable type prints
        // as List[Int]?; an empty argument list adds nothing.
        return constructor + (arguments.isEmpty() ? "" : arguments.toString()) + (markedNullable ? "?" : "");
    }
}
