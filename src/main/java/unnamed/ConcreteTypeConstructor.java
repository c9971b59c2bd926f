/*
 * Type constructor with a display name, an optional declaring classifier, parameters, supertypes,
 * and a bit set of flags tested with is. Equality is by identity, except that two constructors
 * flagged INTERSECTION are equal when their supertypes form the same set. hashCode follows the
 * same split.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ConcreteTypeConstructor implements TypeConstructorMarker {
    /**
     * Each flag is a distinct power of two, so flags combine with | and is tests whether any bit
     * of its argument is set.
     */
    public static final int CLASS = 1, FINAL_CLASS = 2, NOT_DENOTABLE = 4, INTEGER_LITERAL = 8, INTERSECTION = 16, ERROR = 32;
    public final String name;
    public final ClassifierModel declaration;
    public final List parameters;
    public final Collection supertypes;
    /**
     * Left at 0 by the four-argument constructor, meaning no flag is set; not final, so it can
     * change after construction.
     */
    public int flags;

    public ConcreteTypeConstructor(String name, ClassifierModel declaration, List parameters, Collection supertypes) {
        this.name = name;
        this.declaration = declaration;
        this.parameters = parameters;
        this.supertypes = supertypes;
    }

    public ConcreteTypeConstructor(String name, ClassifierModel declaration, List parameters, Collection supertypes, int flags) {
        this(name, declaration, parameters, supertypes);
        this.flags = flags;
    }

    public boolean is(int flag) {
        return (flags & flag) != 0;
    }

    public ClassifierModel getDeclaration() {
        return declaration;
    }

    // Intersections over the same set of parts are one constructor; others are equal only to themselves
    @Override
    public boolean equals(Object other) {
        // Order and duplicates do not matter: supertypes [A, B] and [B, A, A] compare equal,
        // because Set.copyOf collapses both. Set.copyOf throws NullPointerException on a null
        // element.
        return this == other || is(INTERSECTION) && other instanceof ConcreteTypeConstructor c && c.is(INTERSECTION)
                && Set.copyOf(supertypes).equals(Set.copyOf(c.supertypes));
    }

    @Override
    public int hashCode() {
        // Intersections hash by their set of supertypes, so equal intersections hash alike; every
        // other constructor uses its identity hash.
        return is(INTERSECTION) ? Set.copyOf(supertypes).hashCode() : System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
