/*
 * Tests ComponentHolder's type-system queries over SimpleType, FlexibleType, intersection,
 * captured and definitely-not-null types, built with small factory helpers. It also covers the
 * lazily built lookup function in ComponentHolder.state.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.TypeVariance.*;

import java.util.*;
import java.util.function.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypesTest {
    /**
     * Shared context built from an empty map and a two-argument function that always returns
     * false.
     */
    final ComponentHolder ctx = new ComponentHolder(new HashMap(), (a, b) -> false);

    /**
     * Builds a non-nullable SimpleType over the given constructor and argument projections.
     */
    static SimpleType type(ConcreteTypeConstructor c, TypeProjection... a) {
        return new SimpleType(c, List.of(a), false);
    }

    static SimpleType type(String name) {
        return type(con(name, null, List.of()));
    }

    /**
     * Returns a mutable ArrayList, the kind of list the intersectTypes calls receive.
     */
    static ArrayList list(Object... x) {
        return new ArrayList<>(List.of(x));
    }

    /**
     * The trailing varargs become the constructor's list of supertypes.
     */
    static ConcreteTypeConstructor con(String n, ClassifierModel d, List p, Object... s) {
        return new ConcreteTypeConstructor(n, d, p, List.of(s));
    }

    /**
     * Passes only on a RuntimeException whose message contains m; fail() throws an AssertionError,
     * which is an Error, so it is not caught here.
     */
    static void fails(Runnable r, String m) {
        try {
            r.run();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains(m));
        }
    }

    @Test
    public void flexibleAndIntersect() {
        // up is the nullable copy of lo, so f is flexible only in nullability and both bounds
        // share one constructor.
        SimpleType lo = type("S"), up = lo.withNullability(true), a = type("A"), b = type("B");
        FlexibleType f = new FlexibleType(lo, up);
        assertSame(lo, ctx.lowerBoundIfFlexible(f));
        assertSame(up, ctx.upperBoundIfFlexible(f));
        assertTrue(ctx.hasFlexibleNullability(f));
        assertSame(lo.constructor, ctx.typeConstructor(f));
        assertFalse(ctx.isFlexibleWithDifferentTypeConstructors(f));
        // An empty list must throw, a single type comes back unchanged, and two or more types give
        // an intersection constructor.
        fails(() -> ctx.intersectTypes(list()), "Expected some types");
        assertSame(a, ctx.intersectTypes(list(a)));
        assertTrue(ctx.isIntersection(ctx.typeConstructor(ctx.intersectTypes(list(a, b)))));
        // Intersections must not depend on order: A&B and B&A are identical and have equal
        // constructors.
        SimpleType ab = (SimpleType) ctx.intersectTypes(list(a, b)), ba = (SimpleType) ctx.intersectTypes(list(b, a));
        assertTrue(ctx.areIdenticalTypes(ab, ba) && ctx.areEqualTypeConstructors(ab.constructor, ba.constructor));
        assertTrue(ctx.isClassTypeConstructor(new ClassModel(DescriptorKind.CLASS, new QualifiedClassId("a", "C")).defaultType.constructor));
        // Intersecting with a flexible type must give a flexible result whose two bounds are both
        // intersections.
        f = (FlexibleType) ctx.intersectTypes(list(a, new FlexibleType(b, b.withNullability(true))));
        assertTrue(ctx.isIntersection(f.lowerBound.constructor) && ctx.isIntersection(f.upperBound.constructor));
        SimpleType e = ErrorTypes.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, "x");
        // An error type among the members makes the whole intersection an error type.
        assertTrue(ErrorTypeChecks.isErrorType(ctx.intersectTypes(list(a, e))));
    }

    @Test
    public void constructorsAndArguments() {
        ConcreteTypeConstructor a = con("A", null, null), b = con("B", null, null), d = con("D", null, null);
        // With a mapped to b in this map, b and a compare equal while a and d do not.
        ComponentHolder h = new ComponentHolder(new HashMap(Map.of(a, b)), (x, y) -> false);
        assertTrue(h.areEqualTypeConstructors(d, d) && h.areEqualTypeConstructors(b, a));
        assertFalse(h.areEqualTypeConstructors(a, d));
        // Comparing with a marker that is not a ConcreteTypeConstructor must fail with the message
        // "Failed requirement.".
        fails(() -> h.areEqualTypeConstructors(a, new TypeConstructorMarker() {}), "Failed requirement.");
        SimpleType t = type(con("L", null, null), new TypeProjection(type("A"), OUT));
        // t has one argument, so indices -1 and 1 are out of range and return null.
        assertNull(ctx.getArgumentOrNull(t, -1));
        assertNull(ctx.getArgumentOrNull(t, 1));
        ArgumentList args = new ArgumentList(t.arguments);
        // The type and the list built from its arguments each have one argument: 1 + 1 = 2.
        assertEquals(2, ctx.argumentListSize(t) + ctx.argumentListSize(args));
        assertSame(ctx.getArgumentFromList(t, 0), ctx.getArgumentFromList(args, 0));
        TypeArgumentListMarker o = new TypeArgumentListMarker() {};
        // An unsupported marker must throw; its message contains the test class name because
        // anonymous classes are named TypesTest$N.
        fails(() -> ctx.argumentListSize(o), "TypesTest");
        fails(() -> ctx.getArgumentFromList(o, 0), "TypesTest");
        // A captured type whose projection has a null type.
        SimpleType c = new LegacyCapturedType(new CapturedTypeConstructor(new TypeProjection(null, OUT)), null, null,
                false, false);
        // Wrapping it in DefinitelyNotNullType must still count as a captured type.
        assertTrue(ctx.isCapturedType(new DefinitelyNotNullType(c)));
        assertTrue(ctx.makeRigidNullable(c).markedNullable);
        assertFalse(ctx.makeRigidNotNull(t.withNullability(true)).markedNullable);
    }

    @Test
    public void supertypesAndStates() {
        TypeParameter p = new TypeParameter("T", null, null);
        SimpleType u = new SimpleType(con("T", p, null), List.of(), true);
        SimpleType i = type(con("I", null, null), new TypeProjection(u, OUT));
        // L declares parameter T and has supertype I<out T?>; substituting A for T gives I<out
        // A?>, and the ? comes from u's nullability.
        SimpleType l = type(con("L", null, List.of(p), i), new TypeProjection(type("A"), INV));
        assertEquals("[I[out A?]]", ctx.getSupertypes(l).toString());
        SimpleType t = new SimpleType(con("T", p, null), List.of(), false), s = type("S");
        SimpleType ht = type(con("H", null, null), new TypeProjection(t, INV));
        SimpleType j = type(con("J", null, null), new TypeProjection(new FlexibleType(t, u), INV),
                new TypeProjection(new FlexibleType(ht, ht.withNullability(true)), INV));
        l = type(con("L", null, List.of(p), j), new TypeProjection(s, INV));
        // The flexible arguments of J are substituted in both bounds: (T..T?) becomes (S..S?) and
        // (H[T]..H[T]?) becomes (H[S]..H[S]?).
        assertEquals("[J[(S..S?), (H[S]..H[S]?)]]", ctx.getSupertypes(l).toString());
        SimpleType b1 = type(con("B", null, null), new TypeProjection(new FlexibleType(s, s.withNullability(true)), INV));
        SimpleType b2 = new SimpleType(b1.constructor, List.of(new TypeProjection(new FlexibleType(s, s.withNullability(true)), INV)), false);
        // Distinct projection objects with equal content must make the two types identical.
        assertTrue(ctx.areIdenticalTypes(b1, b2));
        HashMap states = new HashMap();
        // state holds a Supplier that builds a lookup function from the states map.
        Supplier lazy = (Supplier) new ComponentHolder((Map) states).state;
        states.put("a", 1);
        Function f = (Function) lazy.get();
        states.put("a.b", 2);
        // "a.b.C" must map to 1, the entry put before the first get, not 2, which was put
        // afterwards; a second get returns the same function instance.
        assertEquals(1, f.apply("a.b.C"));
        assertSame(f, lazy.get());
    }
}
