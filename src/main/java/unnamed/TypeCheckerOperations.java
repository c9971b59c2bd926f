/*
 * Declares the questions a subtype checker asks about types, constructors, type arguments and
 * captured types, all through marker interfaces so callers need not know the concrete classes.
 * Most are yes-or-no tests; getSupertypes and substitutionSupertypePolicy instead return a type's
 * supertypes and the mapping that specializes them to that type.
 */
package unnamed;

import java.util.Set;

public interface TypeCheckerOperations {
    boolean isDefinitelyNotNullType(TypeMarker t);
    boolean isDefinitelyNotNullRigidType(RigidTypeMarker t);
    boolean isAnyType(RigidTypeMarker t);
    SupertypesPolicy substitutionSupertypePolicy(RigidTypeMarker t);
    Set getSupertypes(RigidTypeMarker t);
    /**
     * self can be null here; TypeSystemUtils.hasRecursiveBoundsOf treats a null self as matching
     * the constructor of any bound.
     */
    boolean hasRecursiveBounds(TypeParameterMarker p, TypeConstructorMarker self);
    boolean areIdenticalTypes(RigidTypeMarker a, RigidTypeMarker b);
    boolean areEqualTypeConstructors(TypeConstructorMarker a, TypeConstructorMarker b);
    boolean isCapturedType(RigidTypeMarker t);
    boolean isRawType(TypeMarker t);
    boolean isStarProjection(TypeArgumentMarker a);
    boolean isOldCapturedType(CapturedTypeMarker t);
    boolean isMarkedNullableRigidType(RigidTypeMarker t);
    boolean isAnyTypeConstructor(TypeConstructorMarker c);
    boolean isClassTypeConstructor(TypeConstructorMarker c);
    boolean isCommonFinalClassConstructor(TypeConstructorMarker c);
    boolean isProjectionNotNull(CapturedTypeMarker t);
    boolean isDenotable(TypeConstructorMarker c);
    boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker c);
    boolean isIntersection(TypeConstructorMarker c);
    boolean isDenotableNotNullType(RigidTypeMarker t);
    boolean isIntegerLiteralType(RigidTypeMarker t);
    boolean isFlexibleWithDifferentTypeConstructors(TypeMarker t);
    boolean hasFlexibleNullability(UnwrappedType t);
    boolean isMarkedNullable(TypeMarker t);
    boolean isNothingConstructor(TypeConstructorMarker c);
}
