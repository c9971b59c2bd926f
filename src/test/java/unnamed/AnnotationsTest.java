/*
 * Drives ComponentHolder's annotation reading against a small module holding an enum Color and an
 * annotation Ann, whose constructor takes x of type Int, s of type String, c of type Color and n
 * of type IntArray. A NameResolver table maps the integer indexes stored in protos to names. The
 * helpers v, g and a build value, argument and annotation protos. The checks cover decoding of
 * each argument kind, type mismatches, an annotation id the module lacks, unsigned values and
 * nested annotations.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ValueKind.*;

import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnnotationsTest {
    BuiltInTypes b = new BuiltInTypes();
    SimpleType intType = b.type("Int");
    ClassModel color = new ClassModel(DescriptorKind.ENUM_CLASS, new QualifiedClassId("a", "Color"));
    ClassModel ann = new ClassModel(DescriptorKind.ANNOTATION_CLASS, new QualifiedClassId("a", "Ann"), new ConstructorModel(
            p("x", intType), p("s", b.type("String")), p("c", color.defaultType), p("n", b.type("IntArray"))));
    ModuleScope module = new ModuleScope(b, color, ann);
    ComponentHolder h = new ComponentHolder(module, new NotFoundClasses());
    /**
     * Indexes: 0 a/Ann, 1 x, 2 s, 3 c, 4 n, 5 hi, 6 a/Color, 7 RED, 8 zz, 9 a/Gone.
     */
    NameResolver r = new NameResolver("a/Ann", "x", "s", "c", "n", "hi", "a/Color", "RED", "zz", "a/Gone");

    static Identifier id(String s) {
        return Identifier.of(s);
    }

    static ValueParameter p(String n, AbstractType t) {
        return new ValueParameter(id(n), t);
    }

    /**
     * One number fills intValue, stringValue and classId, so v(STRING, 5) points at "hi" and
     * v(ENUM, 6) at a/Color; enumValueId is always 7, which is RED.
     */
    static AnnotationValueProto v(ValueKind k, long i, AnnotationValueProto... e) {
        AnnotationValueProto v = new AnnotationValueProto();
        v.kind = k;
        v.intValue = i;
        v.stringValue = v.classId = (int) i;
        v.enumValueId = 7;
        v.arrayElements = List.of(e);
        return v;
    }

    static ArgumentProto g(int n, AnnotationValueProto x) {
        ArgumentProto g = new ArgumentProto();
        g.nameId = n;
        g.value = x;
        return g;
    }

    static AnnotationProto a(int id, ArgumentProto... args) {
        AnnotationProto p = new AnnotationProto();
        p.id = id;
        p.arguments = List.of(args);
        return p;
    }

    @Test
    public void readsAnnotation() {
        // nameId 8 is zz, a name Ann's constructor does not have, so that argument is absent from
        // the result map.
        AnnotationModel m = h.readAnnotationValue(a(0, g(1, v(INT, 5)), g(2, v(STRING, 5)), g(3, v(ENUM, 6)),
                g(4, v(ARRAY, 0, v(INT, 1), v(INT, 2))), g(8, v(INT, 1))), r);
        assertEquals(ann.defaultType, m.type);
        // The array comes back as a TypedArrayConstant carrying the parameter's IntArray type, not
        // just its elements.
        assertEquals(Map.of(id("x"), new IntConstant(5), id("s"), new StringConstant("hi"),
                id("c"), new EnumConstant(color.id, id("RED")), id("n"), new TypedArrayConstant(
                        List.of(new IntConstant(1), new IntConstant(2)), b.type("IntArray"))), m.arguments);
    }

    @Test
    public void refusesMismatches() {
        // A STRING given for Int, and an array with one STRING element given for IntArray, each
        // become an ErrorConstant under the parameter name; the whole array is rejected, not just
        // the bad element.
        Map args = h.readAnnotationValue(a(0, g(1, v(STRING, 5)), g(4, v(ARRAY, 0, v(INT, 1), v(STRING, 5)))), r).arguments;
        String e = "Unexpected argument value: actual type ";
        assertEquals(new ErrorConstant(e + "STRING != expected type Int"), args.get(id("x")));
        assertEquals(new ErrorConstant(e + "ARRAY != expected type IntArray"), args.get(id("n")));
        // Id 9 is a/Gone, which the module lacks: its arguments are dropped, and a second read
        // returns the very same type object.
        AnnotationModel m = h.readAnnotationValue(a(9, g(1, v(INT, 5))), r);
        assertTrue(m.arguments.isEmpty());
        assertSame(m.type, h.readAnnotationValue(a(9), r).type);
    }

    @Test
    public void readsArgument() {
        // Flags 1 makes BYTE 255 read as unsigned: the bits narrow to byte -1 and the constant's
        // type is UByte, not the expected Int.
        AnnotationValueProto u = v(BYTE, 255);
        u.flags = 1;
        ConstantValue c = h.readAnnotationArgument(intType, u, r);
        assertEquals(new UnsignedConstant((byte) -1), c);
        assertEquals(b.type("UByte"), c.typeIn(module));
        // An ANNOTATION value is read recursively into an AnnotationModel wrapped in an
        // AnnotationConstant.
        u = v(ANNOTATION, 0);
        u.annotation = a(0);
        c = h.readAnnotationArgument(intType, u, r);
        assertEquals(ann.defaultType, ((AnnotationModel) ((AnnotationConstant) c).value).type);
        // A proto with no kind fails with IllegalStateException naming the null kind and the
        // expected type.
        assertEquals("Unsupported annotation argument type: null (expected Int)", assertThrows(IllegalStateException.class,
                () -> h.readAnnotationArgument(intType, new AnnotationValueProto(), r)).getMessage());
    }
}
