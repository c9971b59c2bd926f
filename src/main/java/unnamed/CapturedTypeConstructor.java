/*
 * Non-denotable type constructor built from a type projection and named after it. Its only
 * supertype is the projected type when the projection is a non-star OUT projection; otherwise it
 * has no supertypes.
 */
package unnamed;

import java.util.List;

public class CapturedTypeConstructor extends ConcreteTypeConstructor implements CapturedTypeConstructorMarker {
    public final TypeProjection projection;

    public CapturedTypeConstructor(TypeProjection projection) {
        super("Captured(" + projection + ")", null, List.of(),
                projection.variance == TypeVariance.OUT && !projection.isStar() ? List.of(projection.type) : List.of(),
                NOT_DENOTABLE);
        this.projection = projection;
    }
}
