/*
 * Declares the read-side queries on types: converting markers to concrete types, reading flexible
 * bounds, constructors, and parameters and arguments by index, and validating rigid types.
 * TypeSystemUtils holds static counterparts for many of them, such as upperBoundOf, argumentAt and
 * checkRigidType.
 */
package unnamed;

import java.util.Collection;

public interface TypeSystemOperations {
    SimpleType simpleTypeOfKotlinType(AbstractType t);
    TypeVariance getArgumentVariance(TypeArgumentMarker a);
    UnwrappedType toUnwrappedType(TypeMarker t);
    UnwrappedType getArgumentType(TypeArgumentMarker a);
    /**
     * TypeSystemUtils.checkRigidType and checkRigidTypeArguments throw IllegalArgumentException
     * for a type that is not a SimpleType, or for an argument that is not a TypeProjection.
     */
    void validateRigidType(RigidTypeMarker t);
    int getParametersCount(TypeConstructorMarker c);
    SimpleType upperBoundIfFlexible(TypeMarker t);
    DynamicTypeMarker asDynamicType(TypeMarker t);
    SimpleType upperBound(FlexibleType t);
    TypeParameterMarker getParameter(TypeConstructorMarker c, int i);
    void validateRigidTypeArguments(RigidTypeMarker t);
    int argumentsCount(TypeMarker t);
    FlexibleType asFlexibleType(TypeMarker t);
    ConcreteTypeConstructor typeConstructor(TypeMarker t);
    int argumentListSize(TypeArgumentListMarker a);
    SimpleType asRigidSimpleType(RigidTypeMarker t);
    void resolveFlexibleType(TypeMarker t);
    SimpleType asSimpleType(TypeMarker t);
    TypeVariance getParameterVariance(TypeParameterMarker p);
    TypeArgumentMarker getArgumentFromList(TypeArgumentListMarker a, int i);
    TypeArgumentMarker getArgument(TypeMarker t, int i);
    TypeArgumentMarker getArgumentOrNull(RigidTypeMarker t, int i);
    SimpleType lowerBound(FlexibleType t);
    TypeArgumentListMarker asArgumentList(RigidTypeMarker t);
    SimpleType flexibleUpperBound(FlexibleType t);
    SimpleType lowerBoundIfFlexible(TypeMarker t);
    Collection constructorSupertypes(TypeConstructorMarker c);
    SimpleType flexibleLowerBound(FlexibleType t);
    ConcreteTypeConstructor rigidTypeConstructor(RigidTypeMarker t);
}
