/*
 * Registry of built-in Kotlin classes keyed by QualifiedClassId, filled once in the constructor. A
 * second map links each primitive or unsigned array class to its element type. type(name) finds a
 * class in package kotlin and returns its default type. arrayOf and kClassOf wrap a type as the
 * single invariant argument of Array or KClass. getArrayElementType handles generic Array by
 * reading its first argument, and the specialised arrays through the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuiltInTypes {
    public final Map classes = new HashMap();
    // primitive and unsigned array classes to their element types
    public final Map arrayElements = new HashMap();

    public BuiltInTypes() {
        String primitives = "Byte Char Short Int Long Float Double Boolean UByte UShort UInt ULong";
        // Registers the 12 primitive and unsigned names plus Any, String and Array, all in package
        // kotlin.
        for (String name : (primitives + " Any String Array").split(" ")) {
            add("kotlin", name);
        }
        // Must run after the first loop, since type(name) needs the element class already
        // registered. For example, IntArray maps to the default type of Int.
        for (String name : primitives.split(" ")) {
            arrayElements.put(add("kotlin", name + "Array"), type(name));
        }
        add("kotlin.reflect", "KClass");
    }

    private ClassModel add(String packageName, String name) {
        ClassModel model = new ClassModel(DescriptorKind.CLASS, new QualifiedClassId(packageName, name));
        classes.put(model.id, model);
        return model;
    }

    // The type of the built-in class kotlin.<name>
    public SimpleType type(String name) {
        return ((ClassModel) classes.get(new QualifiedClassId("kotlin", name))).defaultType;
    }

    public SimpleType getAnyType() {
        return type("Any");
    }

    public SimpleType arrayOf(AbstractType elementType) {
        return withArgument(type("Array"), elementType);
    }

    public SimpleType kClassOf(AbstractType type) {
        // If FqNames.kClass is not a key in classes, get returns null and reading defaultType
        // throws NullPointerException.
        return withArgument(((ClassModel) classes.get(FqNames.kClass)).defaultType, type);
    }

    private static SimpleType withArgument(SimpleType type, AbstractType argument) {
        // Keeps the constructor of the given type, never marks the result nullable, and replaces
        // any existing arguments with the one argument.
        return new SimpleType(type.constructor, List.of(new TypeProjection(argument, TypeVariance.INV)), false);
    }

    // Null when the type is no array
    public AbstractType getArrayElementType(AbstractType type) {
        ClassifierModel declaration = type.getConstructor().getDeclaration();
        // Compares declarations by reference. Generic Array yields its first argument's type; any
        // other class goes through the map, which gives null for non-arrays.
        if (declaration == type("Array").constructor.declaration) {
            return ((TypeProjection) type.getArguments().get(0)).type;
        }
        return (AbstractType) arrayElements.get(declaration);
    }

    public static boolean isClassWithName(ClassModel model, QualifiedClassId id) {
        return model.id.equals(id);
    }
}
