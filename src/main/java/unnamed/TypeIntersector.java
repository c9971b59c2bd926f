/*
 * Builds the intersection of a list of simple types as one new SimpleType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

public final class TypeIntersector {
    public static final TypeIntersector INSTANCE = new TypeIntersector();

    public SimpleType intersect(List types) {
        // Drops duplicates by equals while keeping first-seen order, so [A, B, A] becomes [A, B].
        List<SimpleType> parts = new ArrayList<>(new LinkedHashSet<SimpleType>(types));
        if (parts.size() == 1) {
            return parts.get(0);
        }
        // The result is nullable only when every part is; an empty list counts as all nullable and
        // gets the name {}.
        boolean nullable = parts.stream().allMatch(part -> part.markedNullable);
        // Parts A and B give the name {A & B}.
        String name = parts.stream().map(String::valueOf).collect(Collectors.joining(" & ", "{", "}"));
        return new SimpleType(new ConcreteTypeConstructor(name, null, List.of(), parts,
                ConcreteTypeConstructor.INTERSECTION), List.of(), nullable);
    }
}
