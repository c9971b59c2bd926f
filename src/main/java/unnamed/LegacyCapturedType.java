/*
 * A captured type that keeps its capture status, its lower type and a projection-not-null flag,
 * and is always built with no type arguments.
 */
package unnamed;

import java.util.List;

public class LegacyCapturedType extends SimpleType implements CapturedTypeMarker {
    public final CaptureStatus captureStatus;
    public final UnwrappedType lowerType;
    public final boolean projectionNotNull;

    public LegacyCapturedType(CapturedTypeConstructor constructor, CaptureStatus captureStatus, UnwrappedType lowerType,
            boolean markedNullable, boolean projectionNotNull) {
        super(constructor, List.of(), markedNullable);
        this.captureStatus = captureStatus;
        this.lowerType = lowerType;
        this.projectionNotNull = projectionNotNull;
    }

    @Override
    public SimpleType withNullability(boolean nullable) {
        // Returns itself when the nullability already matches, and otherwise a copy that differs
        // only in nullability. The cast holds because the constructor accepts only a
        // CapturedTypeConstructor.
        return nullable == markedNullable ? this
                : new LegacyCapturedType((CapturedTypeConstructor) constructor, captureStatus, lowerType, nullable,
                        projectionNotNull);
    }
}
