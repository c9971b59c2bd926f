/*
 * Static helpers behind the type-system operations: casts between marker interfaces and concrete
 * types, flag and name tests on ConcreteTypeConstructor, and three algorithms. mayBeNull decides
 * whether a type can hold null by walking the bounds of parameter, captured and intersection
 * types, and definitelyNotNullOrNotNullOf relies on it to strip nullability. substitute replaces a
 * constructor's parameters with a type's arguments; supertypePolicyOf wraps that substitution, and
 * supertypeSetOf applies it to each declared supertype. Several helpers take a ComponentHolder to
 * reach its flexible-type and supertype-policy operations.
 */
package unnamed;

import static unnamed.ConcreteTypeConstructor.*;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TypeSystemUtils {
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise the first value's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The helpers built on instanceof return null for any other kind of type, while those using
     * plain casts throw ClassCastException instead.
     */
    public static SimpleType simpleTypeOf(TypeMarker t) { return t instanceof SimpleType x ? x : null; }
    public static SimpleType rigidSimpleTypeOf(RigidTypeMarker t) { return simpleTypeOf(t); }
    public static FlexibleType flexibleTypeOf(TypeMarker t) { return t instanceof FlexibleType x ? x : null; }
    public static UnwrappedType unwrappedTypeOf(TypeMarker t) { return (UnwrappedType) t; }
    public static TypeArgumentListMarker argumentListOf(RigidTypeMarker t) { return (TypeArgumentListMarker) t; }
    public static SimpleType upperBoundOf(FlexibleType t) { return t.upperBound; }
    public static SimpleType lowerBoundOf(FlexibleType t) { return t.lowerBound; }
    public static SimpleType withNullability(RigidTypeMarker t, boolean b) { return ((SimpleType) t).withNullability(b); }
    public static boolean isMarkedNullableType(TypeMarker t) { return ((AbstractType) t).isMarkedNullable(); }
    public static boolean isRigidMarkedNullable(RigidTypeMarker t) { return isMarkedNullableType(t); }
    /**
     * isRigidMarkedNullable only reads the flag, whereas this also asks mayBeNull whether bounds
     * let the type hold null.
     */
    public static boolean isNullableRigidType(RigidTypeMarker t) { return mayBeNull((AbstractType) t); }
    /**
     * For SimpleType, identical means the same class, constructor, arguments and nullable mark.
     */
    public static boolean identicalTypes(RigidTypeMarker a, RigidTypeMarker b) { return areEqual(a, b); }
    public static int argumentCountOf(TypeMarker t) { return ((AbstractType) t).getArguments().size(); }
    public static TypeVariance varianceOf(TypeArgumentMarker a) { return ((TypeProjection) a).variance; }
    public static boolean isStar(TypeArgumentMarker a) { return ((TypeProjection) a).isStar(); }
    public static ConcreteTypeConstructor constructorOf(RigidTypeMarker t) { return ((AbstractType) t).getConstructor(); }
    public static boolean areSameConstructors(TypeConstructorMarker a, TypeConstructorMarker b) { return areEqual(a, b); }
    public static Collection supertypesOf(TypeConstructorMarker c) { return con(c).supertypes; }
    public static int parameterCountOf(TypeConstructorMarker c) { return con(c).parameters.size(); }
    public static boolean isAnyConstructor(TypeConstructorMarker c) { return "kotlin.Any".equals(con(c).name); }
    public static boolean isNothing(TypeConstructorMarker c) { return "kotlin.Nothing".equals(con(c).name); }
    public static boolean isClassConstructor(TypeConstructorMarker c) { return con(c).is(CLASS); }
    public static boolean isCommonFinalClass(TypeConstructorMarker c) { return con(c).is(FINAL_CLASS); }
    public static boolean isIntegerLiteralConstructor(TypeConstructorMarker c) { return con(c).is(INTEGER_LITERAL); }
    public static boolean isIntersectionConstructor(TypeConstructorMarker c) { return con(c).is(INTERSECTION); }
    public static CaptureStatus captureStatusOf(CapturedTypeMarker t) { return captured(t).captureStatus; }
    public static UnwrappedType lowerTypeOf(CapturedTypeMarker t) { return captured(t).lowerType; }
    public static boolean isProjectionNotNullOf(CapturedTypeMarker t) { return captured(t).projectionNotNull; }
    public static DefinitelyNotNullType definitelyNotNullTypeOf(RigidTypeMarker t) { return t instanceof DefinitelyNotNullType x ? x : null; }
    public static DynamicTypeMarker dynamicTypeOf(TypeMarker t) { return t instanceof DynamicTypeMarker x ? x : null; }
    public static CapturedTypeMarker capturedTypeOf(ComponentHolder ctx, SimpleTypeMarker t) { return t instanceof CapturedTypeMarker x ? x : null; }
    public static TypeArgumentMarker argumentAt(TypeMarker t, int i) { return (TypeArgumentMarker) ((AbstractType) t).getArguments().get(i); }
    public static TypeParameterMarker parameterAt(TypeConstructorMarker c, int i) { return (TypeParameterMarker) con(c).parameters.get(i); }
    public static boolean isDenotableConstructor(TypeConstructorMarker c) { return !con(c).is(NOT_DENOTABLE | INTEGER_LITERAL | INTERSECTION | ERROR); }
    public static TypeProjection projectionOf(CapturedTypeConstructorMarker c) { return ((CapturedTypeConstructor) c).projection; }
    public static CapturedTypeConstructor capturedConstructorOf(CapturedTypeMarker t) { return (CapturedTypeConstructor) captured(t).constructor; }
    private static ConcreteTypeConstructor con(TypeConstructorMarker c) { return (ConcreteTypeConstructor) c; }
    private static LegacyCapturedType captured(CapturedTypeMarker t) { return (LegacyCapturedType) t; }

    public static UnwrappedType createFlexibleTypeOf(ComponentHolder ctx, SimpleTypeMarker lower, SimpleTypeMarker upper) {
        return FlexibleTypeFactory.create((SimpleType) lower, (SimpleType) upper);
    }

    public static UnwrappedType argumentTypeOf(ComponentHolder ctx, TypeArgumentMarker a) {
        // A star has no type, so this returns null for it; any other argument's type is converted
        // through ctx.
        return isStar(a) ? null : ctx.toUnwrappedType(((TypeProjection) a).type);
    }

    public static void checkRigidType(RigidTypeMarker t) {
        if (!(t instanceof SimpleType)) {
            Requirements.throwIllegalArgument("Unsupported type: " + t);
        }
    }

    public static void checkRigidTypeArguments(RigidTypeMarker t) {
        checkRigidType(t);
        // checkRigidType runs first, so the cast to SimpleType below cannot fail.
        if (!((SimpleType) t).arguments.stream().allMatch(a -> a instanceof TypeProjection)) {
            Requirements.throwIllegalArgument("Unsupported type arguments: " + t);
        }
    }

    // A parameter, captured or intersection type may be null if a supertype may; none means Any?
    private static boolean mayBeNull(AbstractType t) {
        // A flexible type whose bounds are String and String? answers yes through its upper bound.
        if (t.isMarkedNullable() || t instanceof FlexibleType f && mayBeNull(f.upperBound)) {
            return true;
        }
        ConcreteTypeConstructor c = t.getConstructor();
        boolean bounded = c.declaration instanceof TypeParameter || c instanceof CapturedTypeConstructor || c.is(INTERSECTION);
        // A DefinitelyNotNullType answers no even when its bounds are nullable; a parameter T
        // bounded by CharSequence? may be null, while one bounded by CharSequence may not.
        return bounded && !(t instanceof DefinitelyNotNullType)
                && (c.supertypes.isEmpty() || c.supertypes.stream().anyMatch(s -> mayBeNull((AbstractType) s)));
    }

    public static TypeMarker definitelyNotNullOrNotNullOf(ComponentHolder ctx, TypeMarker t) {
        // A flexible type is handled bound by bound, and the two results are joined again through
        // ctx.
        if (t instanceof FlexibleType f) {
            return ctx.createFlexibleType((SimpleTypeMarker) definitelyNotNullOrNotNullOf(ctx, f.lowerBound),
                    (SimpleTypeMarker) definitelyNotNullOrNotNullOf(ctx, f.upperBound));
        }
        SimpleType simple = (SimpleType) t, notNull = simple.withNullability(false);
        // Only captured types and parameter types can need the wrapper; a class type just has its
        // mark dropped.
        boolean undefined = simple instanceof CapturedTypeMarker || simple.constructor.declaration instanceof TypeParameter;
        // mayBeNull is asked of the original type: T bounded by Any? becomes a
        // DefinitelyNotNullType over T, while T bounded by Any simply loses its mark.
        return undefined && mayBeNull(simple) ? new DefinitelyNotNullType(notNull) : notNull;
    }

    // A bound mentioning the parameter itself (T : Comparable<T>), built on self if given
    public static boolean hasRecursiveBoundsOf(TypeParameterMarker p, TypeConstructorMarker self) {
        // With self given, the bound must also be built on that constructor: for T :
        // Comparable<T>, self Comparable matches and self List does not.
        return ((TypeParameter) p).upperBounds.stream().anyMatch(
                b -> mentions((AbstractType) b, p) && (self == null || ((AbstractType) b).getConstructor().equals(self)));
    }

    private static boolean mentions(AbstractType t, TypeParameterMarker p) {
        // Compares declarations by identity, then searches non-star arguments recursively; stars
        // are skipped because they carry no type.
        return t.getConstructor().declaration == p || t.getArguments().stream()
                .anyMatch(a -> !isStar((TypeProjection) a) && mentions(((TypeProjection) a).type, p));
    }

    public static SupertypesPolicy supertypePolicyOf(ComponentHolder ctx, RigidTypeMarker t) {
        // Captures t's constructor parameters and t's own arguments once, and the returned policy
        // pairs them by index.
        List parameters = constructorOf(t).parameters, arguments = ((AbstractType) t).getArguments();
        return supertype -> {
            SimpleType lower = ctx.lowerBoundIfFlexible(supertype);
            // For t = List<String> and declared supertype Collection<E>, E is replaced by String,
            // giving Collection<String>.
            AbstractType result = substitute(new TypeProjection(lower, TypeVariance.INV), parameters, arguments).type;
            // A null type comes back when the supertype is itself a parameter whose argument is a
            // star, and the unsubstituted lower bound is then returned.
            return result == null ? lower : ctx.lowerBoundIfFlexible(result);
        };
    }

    // A parameter takes its argument (a star stays a star); other types have their arguments substituted,
    // a flexible type in both bounds
    private static TypeProjection substitute(TypeProjection p, List parameters, List arguments) {
        AbstractType t = p.type;
        // Each bound is substituted with the outer variance; a star from the lower bound is
        // returned as it is, and otherwise the bounds are joined again, taking the lower of the
        // new lower bound and the upper of the new upper bound.
        if (t instanceof FlexibleType f) {
            TypeProjection lower = substitute(new TypeProjection(f.lowerBound, p.variance), parameters, arguments);
            TypeProjection upper = substitute(new TypeProjection(f.upperBound, p.variance), parameters, arguments);
            return lower.isStar() ? lower : new TypeProjection(FlexibleTypeFactory.create(
                    (SimpleType) FlexibleTypes.lowerIfFlexible((UnwrappedType) lower.type),
                    (SimpleType) FlexibleTypes.upperIfFlexible((UnwrappedType) upper.type)), lower.variance);
        }
        ClassifierModel declaration = t == null ? null : t.getConstructor().declaration;
        // indexOf uses equals on declarations, and -1 means t is not one of the parameters.
        int index = declaration == null ? -1 : parameters.indexOf(declaration);
        if (index >= 0) {
            TypeProjection r = (TypeProjection) arguments.get(index);
            // A nullable use of a parameter keeps its mark when the argument is a SimpleType, so
            // T? with String gives String?; an outer variance other than INV overrides the
            // argument's variance.
            return r.isStar() ? r : new TypeProjection(t.isMarkedNullable() && r.type instanceof SimpleType s
                    ? s.withNullability(true) : r.type, p.variance == TypeVariance.INV ? r.variance : p.variance);
        }
        // Types that are not SimpleType, and types without arguments, come back with the whole
        // projection unchanged.
        if (!(t instanceof SimpleType) || t.getArguments().isEmpty()) {
            return p;
        }
        List substituted = t.getArguments().stream().map(a -> substitute((TypeProjection) a, parameters, arguments)).toList();
        return new TypeProjection(new SimpleType(t.getConstructor(), substituted, t.isMarkedNullable()), p.variance);
    }

    public static Set supertypeSetOf(ComponentHolder ctx, RigidTypeMarker t) {
        // Takes the policy from ctx rather than calling supertypePolicyOf, then maps each declared
        // supertype; the LinkedHashSet keeps declaration order and merges supertypes that come out
        // equal.
        SupertypesPolicy policy = ctx.substitutionSupertypePolicy(t);
        LinkedHashSet result = new LinkedHashSet<>();
        for (Object supertype : constructorOf(t).supertypes) {
            result.add(policy.transformType((TypeMarker) supertype));
        }
        return result;
    }
}
