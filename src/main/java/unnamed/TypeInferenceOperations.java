/*
 * Declares the type-building steps inference needs: capturing, changing nullability, intersecting,
 * making flexible or definitely-not-null types, and reading the parts of captured types.
 * TypeSystemUtils has static helpers for several of them, such as createFlexibleTypeOf and
 * definitelyNotNullOrNotNullOf.
 */
package unnamed;

import java.util.ArrayList;

public interface TypeInferenceOperations {
    CapturedTypeMarker asCapturedType(SimpleType t);
    SimpleType makeRigidNotNull(RigidTypeMarker t);
    SimpleType makeRigidNullable(RigidTypeMarker t);
    UnwrappedType intersectTypes(ArrayList types);
    CapturedTypeMarker asCapturedTypeUnwrappingDnn(RigidTypeMarker t);
    CapturedTypeConstructor capturedTypeConstructor(CapturedTypeMarker t);
    TypeArgumentMarker getProjection(CapturedTypeConstructorMarker c);
    void recordTypeConstructor(RigidTypeMarker t, TypeConstructorMarker c);
    UnwrappedType createFlexibleType(SimpleTypeMarker lower, SimpleTypeMarker upper);
    TypeMarker makeDefinitelyNotNullOrNotNull(TypeMarker t);
    UnwrappedType lowerType(CapturedTypeMarker t);
    CaptureStatus captureStatus(CapturedTypeMarker t);
}
